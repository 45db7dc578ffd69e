/*
 * Turns taps on an on-screen TV remote into infrared transmissions. The first time its view is
 * created, it inflates a layout, binds 30 image buttons and three panels, and converts 29
 * Pronto-style hex strings into "frequency,duration,...," strings. These are stored in a
 * SparseArray keyed by the buttons' view ids. A tap travels onClick → sendKey → transmitCode,
 * which splits the stored string back into a carrier frequency and a duration array, passes them
 * to IrManager.transmit, and then triggers a short vibration. The numpad button sends nothing and
 * instead swaps which of two button panels is visible. rootView, irCodes, irTransmitter and
 * context are all set in onCreateView and shared by every later call.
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.MD_Select_tv_Brands;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.IrManager;
import com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fragment is itself the single click listener for every button, so one switch in onClick
 * routes all taps by view id.
 */
public class IrRemoteFragment48 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept for the fragment's lifetime; onCreateView returns this same view on
     * later calls instead of inflating again.
     */
    View rootView;
    /**
     * Created in onCreateView after bindViews has run; transmitCode asks it whether an emitter
     * exists and sends through it.
     */
    IrManager irTransmitter;
    /**
     * Its dialog is what transmitCode shows when the device reports no IR emitter.
     */
    NativeAdDialog irNotifier;
    /**
     * Raw SparseArray from a button's view id to its converted code string; transmitCode reads
     * values back by appending "" to them.
     */
    SparseArray irCodes;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView chanelUpButton;
    ImageView chanelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView chanelListButton;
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
    /**
     * topLayout is hidden in bindViews, while upDownLayout and numbersLayout are swapped against
     * each other by the numpad button.
     */
    android.widget.LinearLayout topLayout;
    androidx.constraintlayout.widget.ConstraintLayout upDownLayout;
    android.widget.RelativeLayout numbersLayout;
    android.widget.ImageView upButton;
    android.widget.ImageView leftButton;
    android.widget.ImageView rightButton;
    android.widget.ImageView downButton;
    android.widget.ImageView okButton;
    android.widget.ImageView menuButton;
    android.widget.ImageView redButton;
    android.widget.ImageView greenButton;
    android.widget.ImageView numpadButton;
    android.widget.ImageView yellowButton;
    android.widget.ImageView blueButton;

    /**
     * The hosting activity, stored on every onCreateView call; the toasts and the vibrator lookup
     * both go through it, so it is null before the view exists.
     */
    Context context;

    /**
     * Must run after rootView is inflated, because every lookup goes through it. Each id must
     * exist in the layout, since findViewById returns null for an absent id and the
     * setOnClickListener calls below would then throw.
     */
    private void bindViews() {
        irNotifier = new NativeAdDialog(getActivity());

        // Each cast assumes the id names an ImageView in activity_haier_1; a different view type
        // under that id would throw ClassCastException here.
        powerButton = (ImageView) rootView.findViewById(R.id.power);
        volDownButton = (ImageView) rootView.findViewById(R.id.voldown);
        volUpButton = (ImageView) rootView.findViewById(R.id.volup);
        chanelUpButton = (ImageView) rootView.findViewById(R.id.chanel_up);
        chanelDownButton = (ImageView) rootView.findViewById(R.id.chanel_down);
        muteButton = (ImageView) rootView.findViewById(R.id.mute);
        avButton = (ImageView) rootView.findViewById(R.id.btn_av);
        chanelListButton = (ImageView) rootView.findViewById(R.id.chanel_list);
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

        topLayout = (android.widget.LinearLayout) rootView.findViewById(R.id.top_layout);
        upDownLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (android.widget.RelativeLayout) rootView.findViewById(R.id.numbers_layout);
        upButton = (android.widget.ImageView) rootView.findViewById(R.id.button_up);
        leftButton = (android.widget.ImageView) rootView.findViewById(R.id.button_left);
        rightButton = (android.widget.ImageView) rootView.findViewById(R.id.button_right);
        downButton = (android.widget.ImageView) rootView.findViewById(R.id.button_down);
        okButton = (android.widget.ImageView) rootView.findViewById(R.id.button_ok);
        menuButton = (android.widget.ImageView) rootView.findViewById(R.id.menu);
        redButton = (android.widget.ImageView) rootView.findViewById(R.id.r_buttton);
        greenButton = (android.widget.ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton = (android.widget.ImageView) rootView.findViewById(R.id.numpad_buttton);
        yellowButton = (android.widget.ImageView) rootView.findViewById(R.id.y_buttton);
        blueButton = (android.widget.ImageView) rootView.findViewById(R.id.b_buttton);


        // Hidden unconditionally at bind time, and nothing in this class makes it visible again.
        topLayout.setVisibility(View.GONE);
        // Codes are converted once here, so a click only splits and parses a stored string. Every
        // id that onClick passes to sendKey has an entry below; numpad_buttton has none because it
        // only toggles panels.
        irCodes = new SparseArray();
        // Worked through buildIrPattern: 006E is 110, so the stored frequency is 37683, then 0156
        // (342) becomes 9076, 00AB (171) becomes 4538 and 0015 (21) becomes 557. The result starts
        // "37683,9076,4538,557," and ends with a trailing comma.
        irCodes.put(R.id.voldown, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irCodes.put(R.id.volup, buildIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0673 0155 0055 0016 0673"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0154 0055 0016 066D"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 066E 0154 0055 0016 0E32"));
        // This entry uses 006C and the next uses 006D as the frequency word instead of 006E, so
        // their stored frequency and every duration are scaled by a different factor from the
        // other entries.
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0156 0054 0016 0672"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066E 0154 0055 0015 0E32"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 066F 0155 0055 0015 066F"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0155 0055 0016 066D"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066D 0155 0055 0016 066D"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066F 0154 0055 0016 066F"));
        irCodes.put(R.id.power, buildIrPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0671 0155 0055 0015 0E3A"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0670 0155 0055 0015 0670"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 066F 0155 0055 0015 066F"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066E 0155 0055 0016 066E"));
        irCodes.put(R.id.button_up, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 066E 0155 0055 0015 066E"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 066D 0155 0055 0015 066D"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0154 0055 0015 0E36"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0671 0155 0055 0015 0671"));


        // Thirty buttons share this listener; all but numpad_buttton end up transmitting.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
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
     * Looks up the converted code for a view id and splits it on commas. The first value becomes
     * the carrier frequency and the rest the duration pattern passed to irTransmitter.transmit.
     * Nothing is parsed or sent when hasIrEmitter() is false, and any exception becomes a toast
     * instead of propagating.
     */
    private void transmitCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // The appended "" turns the raw SparseArray value into a String. If buildIrPattern
                // had fallen back to its input, the comma split yields one space-separated
                // element, and parseInt throws into the catch below.
                String code = irCodes.get(id) + "";
                if (code != null) {
                    // String.split drops trailing empty strings, so the trailing comma left by
                    // buildIrPattern adds no element: "37683,9076,4538,557," splits into four
                    // items.
                    String[] irCode = code.split(",");
                    // One slot fewer than the split items because element 0 is the frequency, so
                    // four items give a buffer of three durations taken from indices 1 to 3.
                    int[] buffer = new int[irCode.length - 1];
                    for (int i = 0; i < buffer.length; i++) {
                        buffer[i] = Integer.parseInt(irCode[i + 1]);
                    }
                    // irCode[0] is the frequency that buildIrPattern placed first, for example
                    // 37683 for a 006E code.
                    irTransmitter.transmit(Integer.parseInt(irCode[0]), buffer);
                }
            } else {
                // Without an emitter the user sees irNotifier's dialog, and the stored code is
                // never touched.
                Log.e("LOG", "not supported options");
                irNotifier.showDialog();
            }
        } catch (NullPointerException exception) {
            // Both catch blocks show the same toast, so a NullPointerException is reported exactly
            // like any other failure during lookup, parsing or transmit.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Stores context on every call, but inflates, binds and creates irTransmitter only the first
     * time. Later calls hand back the retained rootView with its listeners and irCodes already in
     * place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed even when the cached view is reused, so toasts and the vibrator lookup use the
        // current activity.
        context = getActivity();
        if (rootView == null) {
            rootView = (View) inflater.inflate(
                    R.layout.activity_haier_1, container, false);
            // Runs before irTransmitter is created, which works because it only touches views,
            // irNotifier and irCodes.
            bindViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // This transmitter is what transmitCode checks and sends through on every later click.
            irTransmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception while querying the emitter is swallowed, so a failing query cannot
            // stop onCreateView from returning the view.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception e) {
            }

        }
        // Returned even when rootView came from an earlier call.
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged on failure.
    protected String buildIrPattern(String irPattern) {
        // The whole conversion sits in this try, so any failure falls through to returning the
        // original string. Examples are a non-hex word, or fewer than four words, where remove(0)
        // on an empty list throws.
        try {
            String code = "";
            // Splits on single spaces, so a double space yields an empty word that parseInt
            // rejects, sending the method to its fallback. The copy into an ArrayList is needed
            // because the list from Arrays.asList is fixed-size and remove would throw.
            final List<String> splittedIrPattern = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
            splittedIrPattern.remove(0);                                          //code type, not used
            // The second word is read as hex: 006E gives 110 and 006D gives 109.
            final int irFrequency = Integer.parseInt(splittedIrPattern.remove(0), 16);
            splittedIrPattern.remove(0);                                          //sequence length, not used
            splittedIrPattern.remove(0);                                          //sequence length, not used

            // The four header words are already removed, so index 0 here is the first duration
            // word and every remaining word is converted in place.
            for (int i = 0; i < splittedIrPattern.size(); i++) {
                // Each duration word becomes a count multiplied by the carrier period (irFrequency ×
                // 0.241246), rounded. For example, with 006D the word "0010" is 16, which gives 421.
                splittedIrPattern.set(i, Integer.toString((int) Math.round(Integer.parseInt(splittedIrPattern.get(i), 16) * irFrequency * 0.241246)));
            }
            // Inserted only after the loop so the frequency itself is not scaled. It is truncated
            // by the cast rather than rounded: 1000000 / (110 × 0.241246) is about 37683.15, which
            // gives 37683.
            splittedIrPattern.add(0, Integer.toString((int) (1000000 / (irFrequency * 0.241246))));


            // Every item, including the last, is followed by a comma; transmitCode depends on
            // split discarding the resulting trailing empty field.
            for (String item : splittedIrPattern) {
                code += item + ",";
            }
            return code;
        } catch (Exception e) {

        }
        // Reached only through the catch. bindViews stores this unconverted string, and a later
        // click on that button fails to parse it and shows the toast.
        return irPattern;

    }

    /**
     * Sends the code bound to a view id and then vibrates for feedback. Below KitKat the method
     * does nothing at all, neither sending nor vibrating.
     */
    public void sendKey(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // transmitCode catches its own exceptions, so the vibration below runs whether or
                // not the send worked, including when there is no emitter.
                transmitCode(id);
            } catch (Exception e) {
            }

            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // From API 26 the vibration is described with a VibrationEffect, and
                // DEFAULT_AMPLITUDE leaves the strength to the device.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Older releases take the plain millisecond-duration overload, which later API
                // levels deprecate.
                v.vibrate(100);
            }
        }
    }

    /**
     * Each key case forwards the clicked view's own id, which is also its key in irCodes. Adding a
     * button means adding a layout id, an irCodes entry, a listener in bindViews and a case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.power:
                sendKey(R.id.power);
                break;
            case R.id.voldown:
                sendKey(R.id.voldown);
                break;
            case R.id.volup:
                sendKey(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKey(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKey(R.id.mute);
                break;
            case R.id.btn_av:
                sendKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendKey(R.id.chanel_list);
                break;
            case R.id.index:
                sendKey(R.id.index);
                break;
            case R.id.btn_one:
                sendKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKey(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKey(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKey(R.id.btn_zero);
                break;
            case R.id.menu:
                sendKey(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKey(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKey(R.id.b_buttton);
                break;
            case R.id.button_up:
                sendKey(R.id.button_up);
                break;
            case R.id.button_left:
                sendKey(R.id.button_left);
                break;
            case R.id.button_right:
                sendKey(R.id.button_right);
                break;
            case R.id.button_down:
                sendKey(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKey(R.id.button_ok);
                break;
            // Sends nothing; it swaps the navigation panel and the number panel so that, after
            // each tap, one of the two is set VISIBLE and the other GONE.
            case R.id.numpad_buttton:
                // isShown also checks ancestors, so if upDownLayout is visible but a parent is
                // hidden, the else branch runs and sets it visible again.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of MD_Select_tv_Brands. The try keeps a
                        // failing animation from stopping the toggle, because the visibility
                        // changes sit outside it.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Set after the fade-in is attached, so numbersLayout appears with that
                    // animation already assigned.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is switched before the animations are assigned in this branch,
                    // the reverse of the order above; either way the same two panels swap.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }

                break;
        }
    }
}
