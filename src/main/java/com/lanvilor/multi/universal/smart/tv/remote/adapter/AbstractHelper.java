/*
 * Declares an empty package-private abstract class with no members or behavior.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

abstract class AbstractHelper {
}
