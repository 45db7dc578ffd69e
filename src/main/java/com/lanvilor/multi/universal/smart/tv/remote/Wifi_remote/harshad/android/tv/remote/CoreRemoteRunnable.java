/*
 * Runnable that calls updateUi on the listener's owner each time it runs, so a UI refresh can be
 * posted elsewhere.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

class CoreRemoteRunnable implements Runnable {

  final CoreRemoteActivity.RemoteListener listener;

  CoreRemoteRunnable(CoreRemoteActivity.RemoteListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.owner.updateUi();
  }
}
