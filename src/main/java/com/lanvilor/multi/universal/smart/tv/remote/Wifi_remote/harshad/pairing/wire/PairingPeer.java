package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire;

/**
 * The other side of a pairing: the TV at an address.
 */
public class PairingPeer {

    /**
     * RemoteService passes host:port, which toString also returns.
     */
    public final String address;

    public PairingPeer(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return address;
    }
}
