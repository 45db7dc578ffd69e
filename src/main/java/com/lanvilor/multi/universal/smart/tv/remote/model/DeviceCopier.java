/*
 * Builds an ExtendedJakuDevice from a Device by copying its properties one setter at a time. The
 * result has the same host, identity, software and feature values, and an empty remote name.
 * ExtendedJakuDevice holds the only instance, reached through the marker constructor because the
 * no-argument constructor is private.
 */
package com.lanvilor.multi.universal.smart.tv.remote.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sdk.device.model.Device;

public final class DeviceCopier {

    private DeviceCopier() {
    }

    public final ExtendedJakuDevice copyDevice(Device jakuDevice) {
        // A null device is rejected before any copying.
        Intrinsics.checkNotNullParameter(jakuDevice, "jakuDevice");

        // The copy is a fresh extended device, so it can carry a remote name and fill DeviceAdapter.
        ExtendedJakuDevice copy = new ExtendedJakuDevice();
        copy.setHost(jakuDevice.getHost());
        copy.setUdn(jakuDevice.getUdn());
        copy.setSerialNumber(jakuDevice.getSerialNumber());

        copy.setDeviceId(jakuDevice.getDeviceId());

        copy.setVendorName(jakuDevice.getVendorName());
        copy.setModelNumber(jakuDevice.getModelNumber());

        copy.setModelName(jakuDevice.getModelName());
        copy.setWifiMac(jakuDevice.getWifiMac());
        copy.setEthernetMac(jakuDevice.getEthernetMac());

        copy.setNetworkType(jakuDevice.getNetworkType());
        copy.setUserDeviceName(jakuDevice.getUserDeviceName());

        // Software, locale, time zone and power state are carried over unchanged, so the copy
        // reports the same settings as the source.
        copy.setSoftwareVersion(jakuDevice.getSoftwareVersion());
        copy.setSoftwareBuild(jakuDevice.getSoftwareBuild());
        copy.setSecureDevice(jakuDevice.getSecureDevice());
        copy.setLanguage(jakuDevice.getLanguage());
        copy.setCountry(jakuDevice.getCountry());
        copy.setLocale(jakuDevice.getLocale());
        copy.setTimeZone(jakuDevice.getTimeZone());
        copy.setTimeZoneOffset(jakuDevice.getTimeZoneOffset());
        copy.setPowerMode(jakuDevice.getPowerMode());
        copy.setSupportsSuspend(jakuDevice.getSupportsSuspend());

        // Feature and setting flags follow; any Device property not listed in this method keeps
        // the value a new ExtendedJakuDevice starts with.
        copy.setSupportsFindRemote(jakuDevice.getSupportsFindRemote());
        copy.setSupportsAudioGuide(jakuDevice.getSupportsAudioGuide());
        copy.setDeveloperEnabled(jakuDevice.getDeveloperEnabled());
        copy.setKeyedDeveloperId(jakuDevice.getKeyedDeveloperId());
        copy.setSearchEnabled(jakuDevice.getSearchEnabled());
        copy.setVoiceSearchEnabled(jakuDevice.getVoiceSearchEnabled());
        copy.setNotificationsEnabled(jakuDevice.getNotificationsEnabled());
        copy.setNotificationsFirstUse(jakuDevice.getNotificationsFirstUse());
        copy.setSupportsPrivateListening(jakuDevice.getSupportsPrivateListening());
        copy.setHeadphonesConnected(jakuDevice.getHeadphonesConnected());
        copy.setIsTv(jakuDevice.getIsTv());
        copy.setIsStick(jakuDevice.getIsStick());
        // remoteName is never set here and stays null until setRemoteName is called.
        return copy;
    }

    /**
     * The marker argument is ignored; this constructor just delegates to the private one.
     */
    public DeviceCopier(DefaultConstructorMarker marker) {
        this();
    }
}
