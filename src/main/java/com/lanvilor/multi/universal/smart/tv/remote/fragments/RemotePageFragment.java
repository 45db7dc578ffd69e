/*
 * Each key click goes through onClick to sendCommand and then sendIrCode, which reads the code for
 * that view id from codeMap, splits it into numbers and sends it through irTransmitter. The numpad
 * key only swaps the arrow pad and the number pad. The view, its listeners and the transmitter are
 * built once and kept in fields when the view is re-created.
 */
package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.MD_Select_tv_Brands;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.IrManager;
import com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog;


/**
 * The remote page of the IR fragments (layout activity_haier_1, one Pronto code per key sent through IrManager,
 * NativeAdDialog on a phone without an emitter, number pad / arrow pad switch) for the tabs whose code tables are
 * not in the first commit. codeMap starts empty, so a key without a code shows the error toast.
 */
public class RemotePageFragment extends Fragment implements View.OnClickListener {
    /**
     * Every id here gets this fragment as its click listener. A code must be stored in codeMap
     * under the same id, or a press on a phone with an emitter ends in the error toast.
     */
    static final int[] KEYS = {R.id.power, R.id.voldown, R.id.volup, R.id.chanel_up, R.id.chanel_down, R.id.mute,
            R.id.btn_av, R.id.chanel_list, R.id.index, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
            R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_zero, R.id.button_up,
            R.id.button_left, R.id.button_right, R.id.button_down, R.id.button_ok, R.id.menu, R.id.r_buttton,
            R.id.g_buttton, R.id.y_buttton, R.id.b_buttton};

    View rootView;
    Context context;
    IrManager irTransmitter;
    /**
     * Keyed by view id. Each value is comma-separated integers: the first goes to transmit as its
     * first argument and the rest as the pattern, so "38000,100,200" gives transmit(38000, [100,
     * 200]).
     */
    SparseArray<String> codeMap = new SparseArray<>();
    ConstraintLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    NativeAdDialog unsupportedDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Only the first call inflates and wires the views; later calls return the cached rootView
        // and keep the same irTransmitter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            irTransmitter = IrManager.create(context);
        }
        return rootView;
    }

    private void initViews() {
        unsupportedDialog = new NativeAdDialog(getActivity());
        rootView.findViewById(R.id.top_layout).setVisibility(View.GONE);
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        for (int id : KEYS) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        // The numpad key shares this listener, but onClick toggles the layouts for it instead of
        // sending a code.
        rootView.findViewById(R.id.numpad_buttton).setOnClickListener(this);
    }

    private void sendIrCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // With no code for this id, String.valueOf gives "null", which splits into one
                // field, so pattern is empty and parseInt("null") throws into the toast branch.
                String[] values = String.valueOf(codeMap.get(id)).split(",");
                int[] pattern = new int[values.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(values[i + 1]);
                }
                irTransmitter.transmit(Integer.parseInt(values[0]), pattern);
            } else {
                Log.e("LOG", "not supported options");
                unsupportedDialog.showDialog();
            }
        } catch (Exception e) {
            // Any parse error or exception from transmit ends here; the missing-emitter path shows
            // the dialog instead.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    public void sendCommand(int id) {
        // Below KitKat a press neither sends nor vibrates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrCode(id);
            // Vibrates for 100 ms after every attempt, whether it sent, showed the dialog or
            // showed the toast.
            Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibe.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.numpad_buttton) {
            sendCommand(v.getId());
        } else if (buttonsLayoutUpDown.isShown()) {
            buttonsLayoutUpDown.setVisibility(View.GONE);
            // Exceptions from the shared animations are ignored, so the visibility swap still
            // completes.
            try {
                buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
            } catch (Exception e) {
            }
            numbersLayout.setVisibility(View.VISIBLE);
        } else {
            buttonsLayoutUpDown.setVisibility(View.VISIBLE);
            numbersLayout.setVisibility(View.GONE);
            try {
                buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
            } catch (Exception e) {
            }
        }
    }
}
