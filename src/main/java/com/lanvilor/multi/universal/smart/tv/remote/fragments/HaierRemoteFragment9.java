/*
 * Shows a TV remote screen whose buttons send infrared codes through an IrManager and vibrate the
 * phone. onCreateView inflates the layout once, and initViews then does three things: it finds the
 * buttons, fills irCodes with each button's Pronto hex code converted by encodeIrPattern into a
 * comma-separated frequency-and-durations string, and makes this fragment every button's click
 * listener. A click goes from onClick to onKeyPress to sendIrCode, which splits the stored string
 * back into a carrier frequency and an int array of durations and hands them to
 * irBlaster.transmit. The numpad_buttton button sends nothing and instead swaps the arrow pad with
 * the number pad. irBlaster is assigned in onCreateView after initViews, so key presses rely on
 * onCreateView having run.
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
import java.util.List;

/**
 * Every field below is filled in onCreateView or initViews, so nothing can be sent before the
 * fragment's view has been created.
 */
public class HaierRemoteFragment9 extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on each onCreateView call and used for system services and toasts, so
     * it is only valid after that call.
     */
    Context context;
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton, chanelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
            upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    LinearLayout topLayout;
    /**
     * Only one of numbersLayout and upDownLayout is meant to be visible at a time; onClick swaps
     * them when numpad_buttton is pressed.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    View rootView;
    /**
     * Raw SparseArray keyed by R.id values; each value is a String in the form built by
     * encodeIrPattern, which sendIrCode reads back and splits.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews; sendIrCode dereferences it on every press, so it
     * must be set before any button is clicked.
     */
    IrManager irBlaster;
    /**
     * Shown by sendIrCode whenever irBlaster reports no emitter; it is created in initViews with
     * the hosting activity.
     */
    NativeAdDialog unsupportedNotifier;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in onCreateView instead.
     */
    public HaierRemoteFragment9() {

    }

    /**
     * Needs rootView already inflated, because every lookup goes through it; an id missing from
     * the layout gives null and the later setOnClickListener call throws. irCodes is built here
     * once, so each code is converted a single time and not on every press.
     */
    private void initViews() {
        unsupportedNotifier = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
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
        topLayout = rootView.findViewById(R.id.top_layout);
        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);
        // Hidden on this screen whatever visibility the layout gives it.
        topLayout.setVisibility(View.GONE);
        // Every key put below is a view id that onClick passes to onKeyPress; numpad_buttton has
        // no entry because it only switches pads.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, encodeIrPattern("0000 006C 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.volup, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.chanel_up, encodeIrPattern("0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.chanel_down, encodeIrPattern("0000 006C 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.mute, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_av, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        irCodes.put(R.id.chanel_list, encodeIrPattern("0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.index, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_one, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_two, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_three, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_four, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_five, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_six, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_seven, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_eight, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_nine, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.btn_zero, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.power, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        irCodes.put(R.id.menu, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        irCodes.put(R.id.r_buttton, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        irCodes.put(R.id.y_buttton, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_left, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_right, encodeIrPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_down, encodeIrPattern("0000 006C 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42"));
        irCodes.put(R.id.button_ok, encodeIrPattern("0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42"));
        // The fragment itself handles every click, and onClick tells the buttons apart by view id,
        // so a button wired here also needs a case there.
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
     * Turns the stored string for buttonId back into numbers. Element 0 of the comma split is the
     * carrier frequency and the rest become the duration array. Example: "38000,500,1500," splits
     * into three elements (split drops the trailing empty piece), giving frequency 38000 and array
     * {500, 1500}. Any exception, including a pattern that encodeIrPattern returned unconverted,
     * ends in the same toast.
     */
    private void sendIrCode(int buttonId) {
        try {
            // Asked on every press; when it reports false nothing is transmitted and the dialog is
            // shown instead.
            if (irBlaster.hasIrEmitter()) {
                // buttonId must be a key put in initViews. For those keys the stored value is
                // already a String, so String.valueOf simply returns it; any other id leads to a
                // parseInt failure below and the toast.
                String irPattern = String.valueOf(irCodes.get(buttonId));
                if (irPattern != null) {
                    String[] patternArray = irPattern.split(",");
                    // One slot shorter than the split because the first element is the frequency,
                    // not a duration.
                    int[] convertedArray = new int[patternArray.length - 1];
                    for (int i = 0; i < convertedArray.length; i++) {
                        convertedArray[i] = Integer.parseInt(patternArray[i + 1]);
                    }
                    // A non-numeric element here or in the loop above throws
                    // NumberFormatException, which the generic catch turns into the toast.
                    int irCarrierFrequency = Integer.parseInt(patternArray[0]);
                    irBlaster.transmit(irCarrierFrequency, convertedArray);
                }
            } else {
                // On this path it only logs and shows the dialog; nothing is transmitted and no
                // toast appears.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        } catch (NullPointerException nullPointerException) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached rootView is returned, so it follows the
        // activity the fragment is currently attached to.
        context = getActivity();
        // The view is inflated and wired only once per fragment instance; later calls return the
        // same view, so irCodes and the listeners are not rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // irBlaster comes from IrManager.create. Every transmit and emitter check in this
            // fragment goes through it, not through the ConsumerIrManager fetched above.
            irBlaster = IrManager.create(context);
            StringBuilder str = new StringBuilder();
            try {
                str.append("ConsumerIrManager.hasIrEmitter()=");
                str.append(irBlaster.hasIrEmitter());
                if (irBlaster.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irBlaster.getCarrierFrequencies()) {
                        str.append(range.getMinFrequency());
                        str.append("/");
                        str.append(range.getMaxFrequency());
                        str.append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if parsing fails.
    protected String encodeIrPattern(String irPattern) {
        // Kept as the return value if any step throws, so bad input comes back as the original
        // space-separated text, which sendIrCode then fails to parse.
        String patternString = irPattern;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove calls below would throw UnsupportedOperationException on it.
            List<String> patternList = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
            // The first word is dropped unread.
            patternList.remove(0);
            // The second word, read as hex, is the carrier word; it stays an int and is the
            // multiplier for every duration in the loop.
            int carrierFrequency = Integer.parseInt(patternList.remove(0), 16);
            // The third and fourth words are dropped unread, so every word after them is converted
            // whatever values they held.
            patternList.remove(0);
            patternList.remove(0);
            // After the four removals, index 0 holds the fifth word of the input; each word is
            // replaced in place and the list size stays the same.
            for (int i = 0; i < patternList.size(); i++) {
                // The factor carrierFrequency * 0.241246 is one carrier period in microseconds
                // (26.055 for 0x006C), so the result is a duration in microseconds. Example with
                // 0x006C: 0x0015 = 21 gives 547, and 0x0040 = 64 gives 1667.
                int newVal = (int) Math.round(Integer.parseInt(patternList.get(i), 16) * carrierFrequency * 0.241246);
                // Stored back as decimal text, so the final join yields plain base-10 numbers that
                // sendIrCode's parseInt can read.
                patternList.set(i, Integer.toString(newVal));
            }
            // Inserted only after the loop, so the frequency is not scaled like the durations. It
            // is 1000000 divided by the period in microseconds, and the int cast truncates it: a
            // carrier word of 100 gives a period of 24.1246 and 41451.46, stored as 41451.
            patternList.add(0, Integer.toString((int) (1000000 / (carrierFrequency * 0.241246))));
            // Each element is followed by a comma, so the result ends with one, for example
            // "41451,507,1544," for words 100, 21 and 64; String.split in sendIrCode drops the
            // trailing empty piece.
            patternString = "";
            for (String a : patternList) {
                patternString = patternString + a + ",";
            }
        } catch (Exception e) {

        }
        return patternString;
    }

    /**
     * Does nothing at all below KitKat (API 19), the level that added ConsumerIrManager. At or
     * above it, sending is attempted and the phone then vibrates for 100 ms whether or not sending
     * worked.
     */
    public void onKeyPress(int buttonId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own exceptions; this extra guard keeps anything
                // that still escapes from skipping the vibration.
                sendIrCode(buttonId);
            } catch (Exception e) {

            }
            // Uses the context set in onCreateView, so this must not run before the view exists.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from Oreo (API 26); older devices use the deprecated
            // duration-only overload with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case except numpad_buttton forwards its own id unchanged, so the view id doubles as
        // the key into irCodes. A new button therefore needs a case here plus a listener and an
        // irCodes entry in initViews.
        switch (view.getId()) {
            case R.id.power:
                onKeyPress(R.id.power);
                break;
            case R.id.voldown:
                onKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                onKeyPress(R.id.volup);
                break;
            case R.id.chanel_up:
                onKeyPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onKeyPress(R.id.chanel_down);
                break;
            case R.id.mute:
                onKeyPress(R.id.mute);
                break;
            case R.id.btn_av:
                onKeyPress(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onKeyPress(R.id.chanel_list);
                break;
            case R.id.index:
                onKeyPress(R.id.index);
                break;
            case R.id.btn_one:
                onKeyPress(R.id.btn_one);
                break;
            case R.id.btn_two:
                onKeyPress(R.id.btn_two);
                break;
            case R.id.btn_three:
                onKeyPress(R.id.btn_three);
                break;
            case R.id.btn_four:
                onKeyPress(R.id.btn_four);
                break;
            case R.id.btn_five:
                onKeyPress(R.id.btn_five);
                break;
            case R.id.btn_six:
                onKeyPress(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onKeyPress(R.id.btn_zero);
                break;
            case R.id.button_up:
                onKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                onKeyPress(R.id.button_left);
                break;
            case R.id.button_right:
                onKeyPress(R.id.button_right);
                break;
            case R.id.button_down:
                onKeyPress(R.id.button_down);
                break;
            case R.id.button_ok:
                onKeyPress(R.id.button_ok);
                break;
            case R.id.menu:
                onKeyPress(R.id.menu);
                break;
            case R.id.r_buttton:
                onKeyPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onKeyPress(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is true only if the pad and all its ancestors are visible. The two
                // branches swap which of upDownLayout and numbersLayout is VISIBLE, so the pads
                // alternate on each press.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The fade animations are static fields of another class; any failure to use
                    // them is swallowed so the visibility change still completes.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // Made visible after the try, so the number pad appears even when the
                    // animation step throws.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // In this branch visibility is set before the animations, so the arrow pad is
                    // shown even if they fail.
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
                onKeyPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onKeyPress(R.id.b_buttton);
                break;
        }
    }
}
