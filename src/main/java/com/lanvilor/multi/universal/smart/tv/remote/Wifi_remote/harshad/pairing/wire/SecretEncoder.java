package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging.XmlConverter;

/**
 * Turns the code the TV shows (hex digits, two per byte) into the secret bytes sent back.
 */
public class SecretEncoder {

    private final int length;

    public SecretEncoder(int length) {
        this.length = length;
    }

    /**
     * @throws IllegalArgumentException for a code of another length or with a non-hex character
     */
    public byte[] decode(String code) {
        // The length counts characters, so 4 gives 2 bytes: "0a1B" gives {0x0A, 0x1B}. An odd
        // length passes this check but fromHex refuses it.
        if (code == null || code.length() != length) {
            throw new IllegalArgumentException("The code must have " + length + " characters");
        }
        return XmlConverter.fromHex(code);
    }
}
