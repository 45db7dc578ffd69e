package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

/**
 * Runnable that forwards a selection position to the owner's client listener.
 */
class SelectionPositionTask implements Runnable {

    final InputSession inputSession;

    final int position;

    SelectionPositionTask(InputSession inputSession, int i) {
        this.inputSession = inputSession;
        this.position = i;
    }

    @Override
    public void run() {
        this.inputSession.owner.clientListener.onSelectionPosition(this.position);
    }
}
