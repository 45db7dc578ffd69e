/*
 * Forwards an overflow-button tap on a device row to the DeviceAdapter's Handler.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.os.Message;
import android.view.View;

import com.lanvilor.multi.universal.smart.tv.remote.model.ExtendedJakuDevice;

class DeviceOverflowListener implements View.OnClickListener {
    final DeviceAdapter adapter;
    final ExtendedJakuDevice device;

    DeviceOverflowListener(DeviceAdapter adapter, ExtendedJakuDevice device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        Message msg = adapter.handler.obtainMessage();
        // The device goes into the clicked view's tag and the view is sent as msg.obj, so the
        // handler reads the device back from that tag.
        view.setTag(device);
        msg.obj = view;
        adapter.handler.sendMessage(msg);
    }
}
