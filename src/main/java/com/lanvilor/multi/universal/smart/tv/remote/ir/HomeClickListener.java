/*
 * Click handler for the dialog's home button. It opens Choose_tv_type, finishes the activity held
 * by NativeAdDialog, then dismisses the dialog.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lanvilor.multi.universal.smart.tv.remote.Choose_tv_type;

class HomeClickListener implements View.OnClickListener {

    final NativeAdDialog owner;
    final Dialog dialog;

    HomeClickListener(NativeAdDialog my, Dialog dialog) {
        owner = my;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The new screen is started before the host activity finishes, with that activity as the
        // intent's context.
        owner.activity.startActivity(new Intent(owner.activity, Choose_tv_type.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        owner.activity.finish();
        dialog.dismiss();
    }
}
