/*
 * Callback pair for pairing: onStart when a secret is requested, onResult with the outcome.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

public interface PairingListener {

    void onResult(PairingContext pairingContext,
                  PairingResult pairingResult);

    void onStart(PairingContext pairingContext);
}
