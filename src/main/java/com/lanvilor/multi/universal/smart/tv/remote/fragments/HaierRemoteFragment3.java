/*
 * Turns taps on an on-screen remote into infrared transmissions. On the first view creation,
 * setupViews binds the buttons, converts a table of Pronto hex strings with buildIrPattern and
 * stores each result in irCodes under a button's view id. onClick passes that id to pressButton,
 * which calls sendIrCode and then vibrates briefly. sendIrCode splits the stored string back into
 * a carrier frequency in hertz and a list of microsecond durations and hands them to irController,
 * or shows a dialog when no emitter is reported. The numpad key sends nothing; it only swaps the
 * navigation pad for the digit pad.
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
 * A single listener serves all thirty buttons. onClick tells them apart by view id, and the same
 * id is the key for irCodes.
 */
public class HaierRemoteFragment3 extends Fragment implements View.OnClickListener {

    /**
     * Multiplying a carrier word from the hex table by this factor gives the carrier period in
     * microseconds: 0x6D (109) × 0.241246 ≈ 26.296 µs. buildIrPattern scales every duration by
     * that period and derives the frequency from it.
     */
    private static final double ITU = 0.241246;
    /**
     * Host activity, reassigned on every onCreateView even when rootView is reused. It is used to
     * create irController, to get the vibrator service and to show toasts.
     */
    Context context;
    /**
     * Created in onCreateView only after setupViews has run, so nothing in setupViews may use it.
     * sendIrCode needs it to be set before the first tap.
     */
    IrManager irController;
    /**
     * Inflated once and then kept. Later onCreateView calls return this same view and do not
     * rebind buttons or rebuild irCodes.
     */
    View rootView;
    /**
     * Raw SparseArray keyed by button view id. Each value is the comma-joined String returned by
     * buildIrPattern, and sendIrCode reads it back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Dialog that sendIrCode shows whenever irController reports no IR emitter.
     */
    NativeAdDialog fallbackHandler;

    /**
     * topLayout is hidden in setupViews and nothing in this class shows it again. numbersLayout
     * and upDownLayout are swapped by the numpad key in onClick.
     */
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Every one of these thirty buttons except numpadButton has an IR pattern registered in
     * irCodes under its own view id.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton,
            avButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
            upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton,
            greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Looks up every button, registers the IR codes and attaches this fragment as the click
     * listener. It needs rootView to be inflated first, and getActivity() must already return a usable
     * context for the dialog.
     */
    private void setupViews() {
        // Built from getActivity(), the same host that onCreateView stores in context.
        fallbackHandler = new NativeAdDialog(getActivity());

        // Each lookup is cast without a check. A missing id leaves the field null, and the
        // matching setOnClickListener call below then throws a NullPointerException.
        powerButton = (ImageView) rootView.findViewById(R.id.power);
        volDownButton = (ImageView) rootView.findViewById(R.id.voldown);
        volUpButton = (ImageView) rootView.findViewById(R.id.volup);
        channelUpButton = (ImageView) rootView.findViewById(R.id.chanel_up);
        channelDownButton = (ImageView) rootView.findViewById(R.id.chanel_down);
        muteButton = (ImageView) rootView.findViewById(R.id.mute);
        avButton = (ImageView) rootView.findViewById(R.id.btn_av);
        channelListButton = (ImageView) rootView.findViewById(R.id.chanel_list);
        indexButton = (ImageView) rootView.findViewById(R.id.index);
        oneButton = (ImageView) rootView.findViewById(R.id.btn_one);
        twoButton = (ImageView) rootView.findViewById(R.id.btn_two);
        threeButton = (ImageView) rootView.findViewById(R.id.btn_three);
        fourButton = (ImageView) rootView.findViewById(R.id.btn_four);
        fiveButton = (ImageView) rootView.findViewById(R.id.btn_five);
        sixButton = (ImageView) rootView.findViewById(R.id.btn_six);
        sevenButton = (ImageView) rootView.findViewById(R.id.btn_seven);
        eightButton = (ImageView) rootView.findViewById(R.id.btn_eight);
        nineButton = (ImageView) rootView.findViewById(R.id.btn_nine);
        zeroButton = (ImageView) rootView.findViewById(R.id.btn_zero);

        topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        upDownLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

        upButton = (ImageView) rootView.findViewById(R.id.button_up);
        leftButton = (ImageView) rootView.findViewById(R.id.button_left);
        rightButton = (ImageView) rootView.findViewById(R.id.button_right);
        downButton = (ImageView) rootView.findViewById(R.id.button_down);
        okButton = (ImageView) rootView.findViewById(R.id.button_ok);

        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        redButton = (ImageView) rootView.findViewById(R.id.r_buttton);
        greenButton = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        yellowButton = (ImageView) rootView.findViewById(R.id.y_buttton);
        blueButton = (ImageView) rootView.findViewById(R.id.b_buttton);

        // This hides the whole top row for this remote. The buttons inside it are still looked up
        // and still get listeners.
        topLayout.setVisibility(View.GONE);

        // All 29 keys except the numpad toggle get one entry here. Most use carrier word 006D,
        // which buildIrPattern turns into 38028 Hz with a period of about 26.296 µs.
        irCodes = new SparseArray();
        // Traced through buildIrPattern, the closing word 05E3 (1507) becomes 1507 × 26.296 ≈
        // 39628 µs, the last value in the pattern.
        irCodes.put(R.id.power, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.volup, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        irCodes.put(R.id.voldown, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));

        // This is the only entry with carrier word 006C. Its period is 108 × 0.241246 ≈ 26.055 µs,
        // so it goes out at 38380 Hz, and 0x0014 becomes 521 µs instead of 526.
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

        irCodes.put(R.id.index, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.menu, buildIrPattern("0000 006D 0000 0022 0156 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        // The colour keys use carrier word 006E. They get their own frequency (about 37683 Hz) and
        // their durations are scaled by its own period of about 26.537 µs.
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));

        // Under the 006E period, 0x0014 (20) becomes 531 µs, 0x003F (63) becomes 1672 µs and the
        // closing 0x05C4 (1476) becomes 39169 µs.
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));

        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));

        // Here the short counts are 0x0015 (21), which gives 557 µs under the same 006E period.
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05C4"));

        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        irCodes.put(R.id.button_ok, buildIrPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));

        // Registration happens only once per fragment instance, because setupViews runs only while
        // rootView is still null.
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
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Sends the pattern that buildIrPattern stored for key. A failure anywhere, such as a
     * NumberFormatException from a string that cannot be parsed, is caught and shown as the
     * generic toast instead of being passed on to pressButton.
     */
    private void sendIrCode(int key) {
        try {
            // The emitter check runs on every press, so on a device without IR the dialog appears
            // each time a key is tapped.
            if (irController.hasIrEmitter()) {
                String pattern = String.valueOf(irCodes.get(key));
                if (pattern != null) {
                    // buildIrPattern ends with a comma, and String.split drops the trailing empty
                    // piece. So "38028,8993,4523," gives three pieces: the frequency followed only
                    // by durations.
                    String[] s = pattern.split(",");
                    // The array has one slot fewer than s, because s[0] is the frequency. Pattern
                    // element i comes from s[i + 1].
                    int[] irPattern = new int[s.length - 1];
                    for (int i = 0; i < s.length - 1; i++) {
                        irPattern[i] = Integer.parseInt(s[i + 1]);
                    }
                    // The frequency is parsed last but is already in hertz. It goes to transmit
                    // together with the durations, which buildIrPattern has already expressed in
                    // microseconds.
                    int irFrequency = Integer.parseInt(s[0]);
                    irController.transmit(irFrequency, irPattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                // On this branch nothing is transmitted. The caller pressButton still vibrates
                // afterwards.
                fallbackHandler.showDialog();
            }

        } catch (NullPointerException e) {
            // Both catch branches show the same toast. It needs context and getResources(), so the
            // fragment must still be attached when a press arrives.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, so toasts and the vibrator always use the current host even
        // when the cached view is returned.
        context = getActivity();

        // The view, its listeners and irCodes are built only on the first call. Later calls return
        // the same rootView unchanged.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // This must follow inflation, because setupViews looks up every view in rootView.
            setupViews();

            ConsumerIrManager irEmitter = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after setupViews, which means the buttons already have listeners before this
            // controller exists.
            irController = IrManager.create(context);

            // Collects emitter details; the text is not shown anywhere
            StringBuilder sb = new StringBuilder();
            // Any exception from querying the emitter is swallowed, so onCreateView still returns
            // the view.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irController.hasIrEmitter());

                if (irController.hasIrEmitter()) {
                    // Carrier ranges are queried only when an emitter is reported. Each range is
                    // written as "min/max : ".
                    for (ConsumerIrManager.CarrierFrequencyRange range : irController.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }

        }
        // On the first call this view is freshly built; on later calls it is the cached one.
        return rootView;
    }


    /**
     * Converts a Pronto hex code into "frequency,duration,duration,..." for sendIrCode. The first
     * word is dropped, the second is the carrier word, and the two sequence-length words are
     * discarded. For example, "0000 006D 0000 0022 0156 00AC ..." gives "38029,8993,4523,...,".
     */
    protected String buildIrPattern(String irCode) {
        // Starts as the raw input, so if any step below throws, the unchanged hex text is
        // returned. sendIrCode then cannot parse it and shows its toast.
        String hexString = irCode;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove calls below would throw on it. Words must be separated by single spaces;
            // a double space yields an empty word, parseInt fails and the raw text is returned.
            List<String> hex = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
            // The leading word is dropped without being checked.
            hex.remove(0);
            // This keeps the raw carrier word, not hertz. For example, "006D" becomes 109 and is
            // used below both as a duration scale and to compute the frequency.
            int frequency = Integer.parseInt(hex.remove(0), 16); // frequency
            hex.remove(0); // sequence1Length
            hex.remove(0); // sequence2Length

            // scale every remaining count by the carrier period
            for (int i = 0; i < hex.size(); i++) {
                // Each count is multiplied by the carrier period, frequency * ITU microseconds.
                // With 006D, 0x0014 (20) becomes 526 and 0x0040 (64) becomes 1683. Carrier words
                // 006C and 006E give their own periods.
                hex.set(i, Integer.toString((int) Math.round(Integer.parseInt(hex.get(i), 16) * frequency * ITU)));
            }
            // The frequency is inserted at index 0 so sendIrCode reads it as s[0]. The cast
            // truncates instead of rounding: 1000000 / (109 × 0.241246) ≈ 38028.87 gives 38028,
            // and carrier word 006E gives 37683.
            hex.add(0, Integer.toString((int) (1000000d / (frequency * ITU))));
            hexString = "";
            // Every value, including the last, gets a trailing comma. sendIrCode relies on split
            // dropping the final empty piece.
            for (String tmp : hex) {
                hexString += tmp + ",";
            }
        } catch (Exception ignored) {
        }

        // Either the converted "frequency,duration,...," string or, after any failure, the
        // original input.
        return hexString;
    }

    /**
     * Entry point for every IR key in onClick: it tries to transmit, then vibrates for 100 ms.
     */
    public void pressButton(int key) {
        // Below API 19 nothing happens at all, neither transmission nor vibration. The
        // ConsumerIrManager types this class uses exist only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Wrapped again so that an exception escaping sendIrCode, for example one thrown while
            // showing its toast, cannot skip the vibration below.
            try {
                sendIrCode(key);
            } catch (Exception e) {
            }
            // The vibration follows every press at API 19 and above, whether the code was sent,
            // the dialog was shown or the toast was raised.
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26. Older devices use the plain millisecond
            // overload, and both paths vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vib.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each IR case passes its own view id, which is also the key setupViews used in irCodes. A
        // view id with no case here does nothing.
        switch (view.getId()) {
            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                break;
            case R.id.volup:
                pressButton(R.id.volup);
                break;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.index:
                pressButton(R.id.index);
                break;
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                break;
            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;
            case R.id.menu:
                pressButton(R.id.menu);
                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown() is false whenever upDownLayout or any ancestor is not visible. In that
                // case the else branch brings the navigation pad back.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields on MD_Select_tv_Brands. Any
                        // exception they raise is swallowed, so the visibility change still takes
                        // effect.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception e) {
                    }
                    // This runs whether or not the animations above threw, so the digit pad always
                    // appears after the navigation pad is hidden.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap sets visibility first and only then tries the animations,
                    // so a failed animation still leaves the navigation pad showing.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.y_buttton:
                // The yellow and blue keys use carrier word 006E, like red and green. They go out
                // at 37683 Hz.
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
        }
    }
}
