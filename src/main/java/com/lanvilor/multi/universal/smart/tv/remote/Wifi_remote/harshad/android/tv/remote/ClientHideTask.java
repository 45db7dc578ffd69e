/*
 * Captures a dispatcher and a message when built, so that run, executed later by whatever takes
 * the task, can forward the message to the hide callback.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.core.protocol.messages.ClientMessage;

/**
 * Runnable that hands a {@link ClientMessage} to the service listener's hide callback.
 */
class ClientHideTask implements Runnable {
  final ClientListenerService.ClientDispatcher owner;
  final ClientMessage message;

  ClientHideTask(ClientListenerService.ClientDispatcher owner, ClientMessage message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
    // The listener is read through the dispatcher when run executes, not at construction.
    owner.service.listener.onClientHide(message);
  }
}
