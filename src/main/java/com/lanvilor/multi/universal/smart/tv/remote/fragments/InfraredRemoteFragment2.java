/*
 * Turns the phone into an infrared TV remote: button taps become IR signals sent from the device's
 * emitter. onCreateView inflates the layout once, and bindViews looks up the buttons, hides the
 * top strip, and converts a table of Pronto hex strings into "frequency,duration,..." text keyed
 * by view id. It also registers the fragment as each button's click listener. A click runs
 * onClick, then pressKey, then sendIrCommand, which splits the stored text back into a carrier
 * frequency and a microsecond pattern for IrManager.transmit; pressKey then vibrates. The numpad
 * button instead swaps the arrow-pad layout and the number-pad layout, and irCodes and irHelper
 * must be set in onCreateView before any click.
 */
package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.MD_Select_tv_Brands;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.IrManager;
import com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One fragment object is the click listener for all its buttons, so onClick tells them apart by
 * view id, and that id is also the key for the IR code.
 */
public class InfraredRemoteFragment2 extends Fragment implements View.OnClickListener {
    /**
     * Kept across onCreateView calls so the layout is inflated, and bindViews run, only once per
     * fragment instance.
     */
    View rootView;
    Context context;
    LinearLayout topLayout;
    /**
     * Maps a button's view id to its converted code text, for example "38028,8862,4444,..." with
     * the carrier frequency first; filled only in bindViews.
     */
    SparseArray<String> irCodes;
    /**
     * Created in onCreateView and used by sendIrCommand for the emitter check and the transmit
     * call.
     */
    IrManager irHelper;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
    ImageView indexButton;
    ImageView oneButton;
    ImageView twoButton;
    ImageView threeButton;
    ImageView fourButton;
    ImageView fiveButton;
    ImageView sixButton;
    ImageView sevenButton;
    ImageView eightButton;
    ImageView nineButton;
    ImageView zeroButton;
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * numbersLayout and buttonsLayout are swapped by the numpad button, so at most one of them is
     * left visible by that handler.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayout;
    /**
     * Shown by sendIrCommand when the device reports no IR emitter.
     */
    NativeAdDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set on each call, even when rootView is reused, so Toast and vibrator calls use the
        // current activity.
        context = getActivity();
        // On later calls the cached view is returned as is; the codes, listeners and IrManager
        // from the first call stay in place.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must come after the inflate, because variableSetData reads every view from rootView.
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irHelper = IrManager.create(context);

            // Builds a text of whether an emitter exists, then each supported carrier range as
            // "min/max : "; the empty catch keeps a failing query from stopping view creation.
            String emitterInfo = "";
            try {
                emitterInfo += ("ConsumerIrManager.hasIrEmitter()=" + irHelper.hasIrEmitter());
                // The frequency ranges are only read when an emitter is present.
                if (irHelper.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange cfr : irHelper.getCarrierFrequencies()) {
                        emitterInfo += (cfr.getMinFrequency() + "/" + cfr.getMaxFrequency()) + " : ";
                    }
                }
            } catch (Exception e) {
            }

        }
        // Returns the same view object on every call after the first.
        return rootView;
    }

    /**
     * Order matters here: variableSetData must fill the view fields before topLayout is hidden and
     * before any listener is set, or those calls would hit null fields.
     */
    private void bindViews() {
        dialog = new NativeAdDialog(getActivity());
        variableSetData();
        // The top strip is hidden and nothing in this code shows it again.
        topLayout.setVisibility(View.GONE);
        // Each put below uses the same id as the button it belongs to, so onClick's view id finds
        // the matching code; the numpad button has no entry because it only toggles layouts.
        irCodes = new SparseArray();
        // Each string is converted once here, not on every press; if one cannot be parsed,
        // parseIrCode stores the hex text unchanged and that button later fails in sendIrCommand's
        // parseInt.
        this.irCodes.put(R.id.voldown, parseIrCode("0000 006D 0000 0022 0151 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0016 0015 003F 0015 0015 0015 003F 0015 0015 0015 0040 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05B8"));
        this.irCodes.put(R.id.volup, parseIrCode("0000 006D 0000 0022 0153 00AA 0015 0016 0015 0016 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0015 0016 0015 0040 0015 0015 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0015 0040 0015 05BE"));
        this.irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0016 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 05BD"));
        this.irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0000 0022 0152 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 003F 0015 003F 0015 0015 0015 0016 0015 0015 0015 003F 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 003F 0015 003F 0015 003F 0015 0040 0015 003F 0015 003F 0015 0015 0015 05B9"));
        this.irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0016 0015 003F 0015 0040 0015 0015 0015 0015 0016 003F 0015 0015 0015 0016 0015 003F 0015 0015 0016 0015 0015 0015 0015 0040 0015 0015 0015 003F 0016 003F 0015 0015 0015 0040 0015 003F 0016 003F 0015 05BE"));
        // This entry's second word is 006C rather than 006D, so parseIrCode gives it its own
        // carrier frequency and time unit.
        this.irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        this.irCodes.put(R.id.index, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.power, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05C4"));
        this.irCodes.put(R.id.menu, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0000 0022 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));
        this.irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C5"));
        this.irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        this.irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));
        this.irCodes.put(R.id.button_up, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));
        this.irCodes.put(R.id.button_left, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.button_right, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));
        this.irCodes.put(R.id.button_down, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));
        this.irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));
        // Every button below uses this fragment as listener; onClick decides what each one does.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // The numpad button shares the listener but onClick handles it without sending any IR
        // code.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Finds each view by id inside rootView, so it works only after the layout has been inflated;
     * a missing id would leave the field null and the setOnClickListener call in bindViews would
     * throw.
     */
    private void variableSetData() {
        // Looked up only so bindViews can hide it.
        topLayout = rootView.findViewById(R.id.top_layout);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        // The arrow-pad container that the numpad button swaps with numbersLayout.
        buttonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);

        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);

        okButton = rootView.findViewById(R.id.button_ok);


        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        upButton = rootView.findViewById(R.id.button_up);
        downButton = rootView.findViewById(R.id.button_down);


        channelDownButton = rootView.findViewById(R.id.chanel_down);
        channelListButton = rootView.findViewById(R.id.chanel_list);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        indexButton = rootView.findViewById(R.id.index);



        //numbers
        oneButton = rootView.findViewById(R.id.btn_one);
        twoButton = rootView.findViewById(R.id.btn_two);
        threeButton = rootView.findViewById(R.id.btn_three);
        fourButton = rootView.findViewById(R.id.btn_four);
        fiveButton = rootView.findViewById(R.id.btn_five);
        sixButton = rootView.findViewById(R.id.btn_six);
        sevenButton = rootView.findViewById(R.id.btn_seven);
        eightButton = rootView.findViewById(R.id.btn_eight);
        nineButton = rootView.findViewById(R.id.btn_nine);
        zeroButton = rootView.findViewById(R.id.btn_zero);


        // The id that the numpad case in onClick handles.
        numpadButton =  rootView.findViewById(R.id.numpad_buttton);


        muteButton = rootView.findViewById(R.id.mute);
        powerButton = rootView.findViewById(R.id.power);
        avButton = rootView.findViewById(R.id.btn_av);
        volDownButton =  rootView.findViewById(R.id.voldown);
        volUpButton =  rootView.findViewById(R.id.volup);
    }

    /**
     * Looks up the converted text for the given view id and sends it. With no emitter it logs and
     * shows the dialog instead.
     */
    private void sendIrCommand(int sID) {
        try {
            // Checked before every send, so a device without an emitter gets the dialog rather
            // than a transmit attempt.
            if (irHelper.hasIrEmitter()) {

                String code = String.valueOf(irCodes.get(sID));
                if (code != null) {
                    // parseIrCode leaves a trailing comma, but String.split drops trailing empty
                    // strings, so the last field is still a number.
                    String[] fields = code.split(",");
                    // fields.length - 1 leaves out the frequency field. For example,
                    // "38028,8862,4444" gives the pattern {8862, 4444}.
                    int[] pattern = new int[(fields.length - 1)];
                    for (int i = 0; i < pattern.length; i++) {
                        // The +1 skips the frequency in fields[0], so pattern[i] holds the (i+1)th
                        // field.
                        pattern[i] = Integer.parseInt(fields[i + 1]);
                    }
                    // The first field is the carrier frequency in hertz; the pattern alternates on
                    // and off durations in microseconds, starting with on.
                    irHelper.transmit(Integer.parseInt(fields[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                dialog.showDialog();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    protected String parseIrCode(String irCode) {
        // Set to the input first, so if any step below throws, the caller gets the original hex
        // string back rather than a partly converted one.
        String result = irCode;
        try {
            String[] words = irCode.split(" ");
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // remove would throw UnsupportedOperationException.
            List values = new ArrayList(Arrays.asList(words));
            // Drops the leading format word without checking its value.
            values.remove(0);
            // After the first removal, index 0 holds the second word, which is parsed as hex. For
            // example, "006D" gives 109 and "006C" gives 108.
            int frequencyWord = Integer.parseInt((String) values.remove(0), 16);
            // Drops the two sequence-count words, so the loop below converts every remaining word
            // and the whole sequence goes out as one pattern.
            values.remove(0);
            values.remove(0);
            // Converts each word in place, so the list order, on then off, is kept for the
            // pattern.
            for (int i = 0; i < values.size(); i++) {
                // Each duration word is a count of carrier cycles; multiplying by the carrier
                // period, frequencyWord * 0.241246 µs, gives microseconds. For example, with 006D,
                // 0x0015 = 21 gives 552 and 0x0151 = 337 gives 8862.
                values.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) values.get(i), 16) * frequencyWord * 0.241246)));
            }
            // The carrier frequency in hertz is inserted at index 0. It is cast to int, which
            // truncates rather than rounds. For example, 108 * 0.241246 = 26.0546 and 1000000 /
            // 26.0546 = 38380.98, which gives 38380.
            values.add(0, Integer.toString((int) (1000000.0d / (((double) frequencyWord) * 0.241246d))));
            // Reset only after every word has converted; nothing past this point throws.
            result = "";
            Iterator it = values.iterator();
            while (it.hasNext()) {
                // Each value is followed by a comma, including the last, for example
                // "38028,8862,4444,".
                result = result + ((String) it.next()) + ",";
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Called by onClick with the clicked view's id, which is also the irCodes key. On API levels
     * below 19, where ConsumerIrManager is not available, it neither sends nor vibrates.
     */
    public void pressKey(int viewId) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 19) {
            try {
                // sendIrCommand handles its own failures with a toast, so the vibration below
                // still runs after a failed send.
                sendIrCommand(viewId);
            } catch (Exception e) {
            }
            // Vibrates after each press on API 19 and later, whether or not the emitter exists or
            // the send worked.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later take a VibrationEffect: 100 ms at the default amplitude. Older
            // versions use the deprecated millisecond call.
            if (sdkVersion >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case passes the same id it matched, so the switch only filters to known buttons; an
        // id with no case does nothing.
        switch (view.getId()) {
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            // Toggles between the arrow pad and the number pad instead of sending a code.
            case R.id.numpad_buttton:
                // isShown is true only when buttonsLayout and all its ancestors are visible and it
                // is attached to a window. In that case the number pad is shown.
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    // The animations are static fields of MD_Select_tv_Brands. The try lets the
                    // visibility change go ahead even if starting an animation throws.
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                    // Returns so the code below, which shows the arrow pad again, does not run.
                    return;
                }
                // Reached when the arrow pad is not shown: it becomes visible and the number pad
                // is hidden.
                buttonsLayout.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                try {
                    buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    // Both paths return, because the case has no break and would otherwise fall
                    // into the power case below.
                    return;
                } catch (Exception e) {
                    return;
                }
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
        }

    }
}
