/*
 * Turns taps on an on-screen TV remote into infrared transmissions. On first creation the fragment
 * inflates its layout once, finds every button and fills a map from each button's view id to a
 * comma-separated pattern converted from a Pronto hex code. A tap runs onClick, then sendCommand,
 * then sendIrCode, which looks up the pattern by that same id, splits it into a carrier frequency
 * and microsecond durations, and hands both to the IrManager. Without an emitter a dialog is shown
 * instead, and any failure shows a toast. The numpad button sends nothing and only swaps which of
 * two panels is visible.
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
 * Registered as the click listener of every button found in init, so one onClick serves the whole
 * remote; the same view id is both the switch label and the codeMap key.
 */
public class HaierRemoteFragment10 extends Fragment implements View.OnClickListener {
    /**
     * Button views found in init; every one of them except numpad also has an entry in codeMap
     * under its view id.
     */
    ImageView mute, power, volUp, volDown, chanelUp, chanelDown, index, chanelList;
    ImageView up, left, right, down, ok;
    ImageView menu;
    ImageView btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero, btnAv;
    /**
     * The two panels that the numpad button switches between; init does not change their
     * visibility, so they start as the layout sets them.
     */
    ConstraintLayout buttonsLayout;
    RelativeLayout numbersLayout;
    ImageView rButton, gButton, yButton, bButton, numpad;
    /**
     * Set to the hosting activity at the start of each onCreateView call; used for the toasts, the
     * vibrator service and IrManager.create.
     */
    Context context;

    LinearLayout topLayout;

    /**
     * Assigned in onCreateView right after init; sendIrCode calls hasIrEmitter and transmit on it.
     */
    IrManager irTransmitter;

    /**
     * Raw SparseArray from view id to the String built by parseIrCode, normally
     * "frequency,duration,duration,...,"; sendIrCode reads it back through String.valueOf.
     */
    SparseArray codeMap;

    NativeAdDialog unsupportedDialog;
    /**
     * Root view kept across onCreateView calls, so a later call returns it without inflating again
     * or running init a second time.
     */
    View view;

    /**
     * Needs view to be inflated first, since every lookup below goes through view.findViewById;
     * the click listeners are attached last, so codeMap is complete before any tap can reach
     * sendIrCode.
     */
    private void init() {
        // Built with getActivity(), so the fragment must already be attached; sendIrCode shows it
        // when the device reports no IR emitter.
        unsupportedDialog = new NativeAdDialog(getActivity());

        power = view.findViewById(R.id.power);
        volDown = view.findViewById(R.id.voldown);
        volUp = view.findViewById(R.id.volup);

        chanelUp = view.findViewById(R.id.chanel_up);
        chanelDown = view.findViewById(R.id.chanel_down);
        mute = view.findViewById(R.id.mute);
        btnAv = view.findViewById(R.id.btn_av);

        chanelList = view.findViewById(R.id.chanel_list);
        index = view.findViewById(R.id.index);

        btnOne = view.findViewById(R.id.btn_one);
        btnTwo = view.findViewById(R.id.btn_two);
        btnThree = view.findViewById(R.id.btn_three);
        btnFour = view.findViewById(R.id.btn_four);
        btnFive = view.findViewById(R.id.btn_five);
        btnSix = view.findViewById(R.id.btn_six);
        btnSeven = view.findViewById(R.id.btn_seven);
        btnEight = view.findViewById(R.id.btn_eight);
        btnNine = view.findViewById(R.id.btn_nine);
        btnZero = view.findViewById(R.id.btn_zero);

        topLayout = view.findViewById(R.id.top_layout);

        buttonsLayout = view.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = view.findViewById(R.id.numbers_layout);

        up = view.findViewById(R.id.button_up);
        left = view.findViewById(R.id.button_left);
        right = view.findViewById(R.id.button_right);
        down = view.findViewById(R.id.button_down);
        ok = view.findViewById(R.id.button_ok);

        menu = view.findViewById(R.id.menu);

        rButton = view.findViewById(R.id.r_buttton);
        gButton = view.findViewById(R.id.g_buttton);
        numpad = view.findViewById(R.id.numpad_buttton);
        yButton = view.findViewById(R.id.y_buttton);
        bButton = view.findViewById(R.id.b_buttton);

        // Hides the top strip; nothing in this class makes it visible again.
        topLayout.setVisibility(View.GONE);

        // Every code is converted once here, so a tap only has to split a ready string.
        codeMap = new SparseArray();

        // Header words 0000 006D 0000 0022 give carrier word 006D, so parseIrCode stores a pattern
        // beginning "38028,9019,4523,552,579," (0157 is 343 cycles, about 9019 µs; 0016 is 22
        // cycles, about 579 µs).
        codeMap.put(R.id.voldown, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.volup, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.chanel_up, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.chanel_down, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.mute, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_av, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        // Uses carrier word 006C rather than 006D, so its stored frequency is 38380 Hz, and its
        // lead-in pair is 00AB 00AB rather than 0157 00AC.
        codeMap.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        codeMap.put(R.id.index, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));

        codeMap.put(R.id.btn_one, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_two, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_three, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_four, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_five, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_six, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_seven, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_eight, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_nine, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.btn_zero, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));

        codeMap.put(R.id.power, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.menu, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.r_buttton, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        codeMap.put(R.id.g_buttton, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.y_buttton, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        codeMap.put(R.id.b_buttton, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));

        codeMap.put(R.id.button_up, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.button_left, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        codeMap.put(R.id.button_right, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        codeMap.put(R.id.button_down, parseIrCode("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        // Its header 0022 0002 gives both a once sequence and a repeat sequence; parseIrCode drops
        // both counts and converts every word, so the repeat frame (from 0155 0055 on) is sent
        // directly after the first frame in one pattern. Carrier word 006E gives 37683 Hz.
        codeMap.put(R.id.button_ok, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

        // numpad is registered here too but has no codeMap entry; onClick handles it with its own
        // case and never calls sendCommand for it.
        mute.setOnClickListener(this);
        power.setOnClickListener(this);
        volUp.setOnClickListener(this);
        volDown.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        chanelList.setOnClickListener(this);
        index.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnZero.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        up.setOnClickListener(this);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        down.setOnClickListener(this);
        ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpad.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    /**
     * Transmits the stored pattern for one view id. The first comma field is the carrier in Hz and
     * the rest are microsecond on/off durations. Parse errors and null references are caught here
     * and turned into a toast, so callers see no exception.
     */
    private void sendIrCode(int btnId) {
        try {
            // Checked on every tap, so nothing is split or sent on a device without an emitter.
            if (irTransmitter.hasIrEmitter()) {

                // A view id with no entry yields the four-letter text "null", which passes the
                // check below; Integer.parseInt then throws NumberFormatException, and the generic
                // catch shows the toast.
                String codes = String.valueOf(codeMap.get(btnId));
                if (codes != null) {
                    String freq = codes.split(",")[0];


                    // String.split drops the trailing empty field left by parseIrCode's final
                    // comma, so the array holds the frequency plus each duration; for
                    // "38028,9019,4523," that is three fields and a two-element irCodes {9019,
                    // 4523}.
                    String codesArr[] = codes.split(",");
                    int[] irCodes = new int[codesArr.length - 1];

                    for (int i = 0; i < irCodes.length; i++) {
                        irCodes[i] = Integer.parseInt(codesArr[i + 1]);
                    }

                    // If the entry is still in raw Pronto form because parseIrCode failed, it has
                    // no commas, so freq is the whole text and this parse throws into the catch
                    // below.
                    irTransmitter.transmit(Integer.parseInt(freq), irCodes);

                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedDialog.showDialog();
            }
        } catch (NullPointerException e) {
            // Both catch branches show the same toast and return normally, so sendCommand still
            // vibrates after a failed send.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and sets up the view only on the first call; later calls refresh context and return
     * the kept view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        if (view == null) {
            view = inflater.inflate(R.layout.activity_haier_1, container, false);
            init();

            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after init, which does not touch irTransmitter; clicks cannot arrive before
            // this line because the view is not returned until the method ends.
            irTransmitter = IrManager.create(context);
            StringBuilder b = new StringBuilder();
            // Any exception thrown while querying the emitter and its carrier ranges is swallowed,
            // so the view is still returned.
            try {
                b.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        b.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return view;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged on failure
    protected String parseIrCode(final String Code) {
        // Default result; it is replaced only after every word has been converted, so a malformed
        // code is returned unchanged.
        String DC = Code;
        try {
            // Copied into an ArrayList because the fixed-size list from Arrays.asList would throw
            // on the remove calls below.
            List<String> Codes = new ArrayList<>(Arrays.asList(Code.split(" ")));
            Codes.remove(0);  // 0000
            // The carrier word as a base-16 integer, for example 006D gives 109; it is kept as a
            // double so the period products below are not truncated.
            double IRT = Integer.parseInt(Codes.remove(0), 16);
            // Both counts are discarded without being checked, so every remaining word, once and
            // repeat, is converted in order.
            Codes.remove(0); // once-sequence length
            Codes.remove(0); // repeat-sequence length
            for (int i = 0; i < Codes.size(); ++i) {
                // Each duration word counts carrier cycles. Multiplying by the carrier period,
                // IRT * 0.241246 µs, turns it into microseconds. For example, with carrier word
                // 006D (26.296 µs), 0015 (21) becomes 552 and 0689 (1673) becomes 43993.
                Codes.set(i, Integer.toString((int) Math.round((Integer.parseInt(Codes.get(i), 16)) * IRT * 0.241246)));
            }
            // Inserts the carrier frequency in Hz at the front, as one second divided by the
            // period; for 006D, 1000000 / 26.295814 is 38028.87, which the int cast truncates to
            // 38028, whereas the durations above are rounded.
            Codes.add(0, Integer.toString((int) (1000000 / (IRT * 0.241246))));
            // Joins the fields with a comma after each one, the last included; the split in
            // sendIrCode discards that trailing empty field.
            String IR = "";
            for (String s : Codes) {
                IR = IR + s + ",";
            }
            DC = IR;
        } catch (Exception ie) {
        }
        return DC;
    }

    /**
     * Sends one button's code, then gives 100 ms of haptic feedback whether or not the send
     * succeeded.
     */
    public void sendCommand(int command) {

        // The consumer IR API needs API level 19; below it this method does nothing at all, not
        // even vibrating.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // sendIrCode already catches its own exceptions, so this outer catch only shields
                // the vibration step from anything that still escapes.
                sendIrCode(command);
            } catch (Exception e) {

            }
            // Looked up on each tap from the activity stored in context.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect exists from API 26, so older devices take the duration-only call
                // below.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }

        }
    }

    /**
     * Each sending case passes its own view id on to sendCommand, so a new button needs a matching
     * case here, a codeMap entry and a listener in init.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.voldown:
                sendCommand(R.id.voldown);
                break;
            case R.id.volup:
                sendCommand(R.id.volup);
                break;
            case R.id.chanel_up:
                sendCommand(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendCommand(R.id.chanel_down);
                break;
            case R.id.mute:
                sendCommand(R.id.mute);
                break;
            case R.id.btn_av:
                sendCommand(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendCommand(R.id.chanel_list);
                break;
            case R.id.index:
                sendCommand(R.id.index);
                break;
            case R.id.btn_one:
                sendCommand(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendCommand(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendCommand(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendCommand(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendCommand(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendCommand(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendCommand(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendCommand(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendCommand(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendCommand(R.id.btn_zero);
                break;
            case R.id.button_up:
                sendCommand(R.id.button_up);
                break;
            case R.id.button_left:
                sendCommand(R.id.button_left);
                break;
            case R.id.button_right:
                sendCommand(R.id.button_right);
                break;
            case R.id.button_down:
                sendCommand(R.id.button_down);
                break;
            case R.id.button_ok:
                sendCommand(R.id.button_ok);
                break;
            case R.id.r_buttton:
                sendCommand(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendCommand(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendCommand(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendCommand(R.id.b_buttton);
                break;

            case R.id.power:
                sendCommand(R.id.power);
                break;

            // Swaps the two panels instead of sending a code.
            case R.id.numpad_buttton:
                // isShown is true only when buttonsLayout and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are shared statics from MD_Select_tv_Brands; any
                        // exception from them is ignored, so the visibility switch still
                        // completes.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // Runs after the try, so the number panel appears even if the animations
                    // failed.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse case: the button panel is shown and the number panel hidden before
                    // the animations are applied.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.menu:
                sendCommand(R.id.menu);
                break;
        }
    }

}
