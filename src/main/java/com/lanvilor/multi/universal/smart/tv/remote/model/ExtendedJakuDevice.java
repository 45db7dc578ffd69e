/*
 * Device subclass that adds a settable remote name; the static copier turns a plain Device into
 * this type.
 */
package com.lanvilor.multi.universal.smart.tv.remote.model;

import sdk.device.model.Device;

public final class ExtendedJakuDevice extends Device {
    public static final DeviceCopier copier = new DeviceCopier(null);
    /**
     * Null until set; DeviceCopier does not fill it.
     */
    private String remoteName;



    /**
     * @return the remoteName
     */
    public final String getRemoteName() {
        return remoteName;
    }

    /**
     * @param remoteName the remoteName to set
     */
    public final void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

}
