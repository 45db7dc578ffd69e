package com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.lanvilor.multi.universal.smart.tv.remote.R;

/**
 * Tells the user the phone has no network, with a way to the Wi-Fi settings. Its activity dismisses
 * it when the network comes back.
 */
public class NoConnectionDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No negative button. The dialog closes on back, on a touch outside, or when its activity
        // dismisses it.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.no_connection_title)
                .setMessage(R.string.no_connection_message)
                .setPositiveButton(R.string.wifi_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system Wi-Fi screen. Tapping the button also closes the
                        // dialog, as AlertDialog buttons do.
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                })
                .create();
    }
}
