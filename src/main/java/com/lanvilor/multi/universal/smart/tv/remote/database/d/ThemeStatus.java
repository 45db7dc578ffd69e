/*
 * Two theme states, stored as their exact names by ThemeStatusConverter.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.d;

public enum ThemeStatus {
    APPLY,
    APPLIED
}
