/*
 * Exposes one fixed UUID through a static final field, parsed once when the class loads.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import java.util.UUID;

public abstract class WearUuids {
    public WearUuids() {
    }

    public static final UUID uuid = UUID.fromString("CBBFE0E1-F7F3-4206-84E0-84CBB3D09DFC");
}
