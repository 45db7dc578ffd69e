/*
 * Click handler that closes the given dialog; the NativeAdDialog argument is accepted but not
 * stored.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissClickListener(NativeAdDialog my, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
