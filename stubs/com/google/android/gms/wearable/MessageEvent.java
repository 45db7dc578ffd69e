// Stand-in for play-services-wearable's com.google.android.gms.wearable.MessageEvent (not served):
// one message from a watch node. Only the members the app calls.
package com.google.android.gms.wearable;

public interface MessageEvent {

    String getSourceNodeId();

    String getPath();

    byte[] getData();
}
