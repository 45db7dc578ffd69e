/*
 * Parses a capabilities message into RemoteFeatures. A null buffer, or a leading version int below
 * 1, leaves the defaults. Any version of 1 or more is clamped to 1, and the features are read.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.util.Log;

import java.nio.ByteBuffer;

public class RemoteCapabilities {

  private final RemoteFeatures features;

  public RemoteCapabilities(ByteBuffer buf) {
    features = new RemoteFeatures();

    if (buf == null)
    {
      Log.e("AtvRemote.Capabilities", "Null ByteBuffer");
      return;
    }

    int protocolVersion = Math.min(buf.getInt(), 1);
    if(protocolVersion != 1)
      return;

    features.readFrom(buf);
  }

  public RemoteFeatures getFeatures() {
    return features;
  }
}
