/*
 * Forwards an overflow tap on a grid cell to the ImageGridAdapter's Handler.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.os.Message;
import android.view.View;

import sdk.device.model.GridItem;

class OverflowClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final GridItem item;

    OverflowClickListener(ImageGridAdapter adapter, GridItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Message msg = adapter.handler.obtainMessage();
        // The handler gets the clicked view as msg.obj and finds the GridItem in its tag.
        view.setTag(item);
        msg.obj = view;
        adapter.handler.sendMessage(msg);
    }
}
