/*
 * Empty abstract base type, visible only inside this package, declaring no members.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

abstract class BaseRemoteHelper { }
