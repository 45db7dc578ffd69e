/*
 * Empty package-private abstract class; it defines no fields or methods.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

abstract class AbstractRemoteAdapter {
}
