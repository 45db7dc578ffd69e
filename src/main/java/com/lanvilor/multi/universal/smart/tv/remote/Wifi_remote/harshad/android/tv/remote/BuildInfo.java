/*
 * Plain holder of device build details in package-private fields; toString renders all five on one
 * debug line, quoting the string values.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

/**
 * Build info for debugging.
 */
public class BuildInfo {

  String fingerprint;
  String id;
  String manufacturer;
  String model;
  int sdk;

  @Override
  public String toString() {
    return "BuildInfo{"
        + "fingerprint='" + fingerprint + '\''
        + ", id='" + id + '\''
        + ", manufacturer='" + manufacturer + '\''
        + ", model='" + model + '\''
        + ", sdk=" + sdk
        + '}';
  }
}
