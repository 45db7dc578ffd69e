/*
 * Outcomes reported through PairingListener.onResult: SUCCEEDED and four non-success values.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

public enum PairingResult {

    SUCCEEDED,

    FAILED_CONNECTION,

    FAILED_CANCELED,

    FAILED_SECRET,

    ALREADY_PAIRING
}
