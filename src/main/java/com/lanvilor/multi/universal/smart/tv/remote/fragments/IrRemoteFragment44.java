/*
 * Turns taps on a TV remote layout into infrared transmissions. On the first view creation,
 * initViews finds every button, converts one hex pattern per button with toPulseString, stores it
 * in irCodes under that button's view id, and registers the fragment as click listener; the
 * emitter wrapper is created afterwards. A click goes from onClick to onKeyPressed, which calls
 * sendCode to parse the stored string back into a frequency and an int array for
 * IrManager.transmit, then vibrates. The numpad button instead swaps the navigation pad and the
 * number pad.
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
 * Caches one inflated view in rootView and reuses it across onCreateView calls, so the view
 * lookups, code table and listeners are built once per fragment instance.
 */
public class IrRemoteFragment44 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept for the fragment's lifetime; its being non-null is what stops
     * onCreateView from rebuilding the views and the code table.
     */
    View rootView;
    /**
     * Set from getContext() each time onCreateView runs; sendCode and onKeyPressed read it for
     * toasts and the vibrator service.
     */
    Context context;

    ImageView power;
    ImageView volDown;
    ImageView volUp;
    ImageView chanelUp;
    ImageView chanelDown;
    ImageView mute;
    ImageView btnAv;
    ImageView chanelList;
    ImageView index;
    ImageView btnOne;
    ImageView btnTwo;
    ImageView btnThree;
    ImageView btnFour;
    ImageView btnFive;
    ImageView btnSix;
    ImageView btnSeven;
    ImageView btnEight;
    ImageView btnNine;
    ImageView btnZero;
    LinearLayout topLayout;


    ImageView buttonUp;
    ImageView buttonLeft;
    ImageView buttonRight;
    ImageView buttonDown;
    ImageView buttonOk;
    ConstraintLayout buttonsLayoutUpDown;

    ImageView menu;
    ImageView rButton;
    ImageView gButton;
    ImageView numpadButton;
    ImageView yButton;
    ImageView bButton;
    RelativeLayout numbersLayout;

    /**
     * Dialog that sendCode shows whenever the emitter wrapper reports no IR hardware.
     */
    NativeAdDialog notifier;


    /**
     * Raw SparseArray keyed by view id; each value is the String returned by toPulseString,
     * frequency first and then burst durations, each followed by a comma.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews; if it were still null, sendCode would raise a
     * NullPointerException, which it catches and shows as the error toast.
     */
    IrManager irEmitter;

    /**
     * Must run after rootView is inflated, since every findViewById reads it. It builds the whole
     * code table eagerly, converting all 29 patterns at once, so the cost of toPulseString is paid
     * at view creation rather than on each press.
     */
    private void initViews() {
        notifier = new NativeAdDialog(getActivity());
        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        chanelUp = rootView.findViewById(R.id.chanel_up);
        chanelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        chanelList = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);
        btnOne = rootView.findViewById(R.id.btn_one);
        btnTwo = rootView.findViewById(R.id.btn_two);
        btnThree = rootView.findViewById(R.id.btn_three);
        btnFour = rootView.findViewById(R.id.btn_four);
        btnFive = rootView.findViewById(R.id.btn_five);
        btnSix = rootView.findViewById(R.id.btn_six);
        btnSeven = rootView.findViewById(R.id.btn_seven);
        btnEight = rootView.findViewById(R.id.btn_eight);
        btnNine = rootView.findViewById(R.id.btn_nine);
        btnZero = rootView.findViewById(R.id.btn_zero);

        topLayout = rootView.findViewById(R.id.top_layout);

        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);

        menu = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        // Hidden before anything else is wired; nothing later in this class makes it visible
        // again.
        topLayout.setVisibility(View.GONE);
        // A fresh table per call; because initViews only runs while rootView is null, this happens
        // once per fragment instance.
        irCodes = new SparseArray();

        // Each entry keys the converted pattern by the same view id that onClick later passes
        // through onKeyPressed to sendCode, so the id used in put must match the case label for a
        // button to send anything.
        irCodes.put(R.id.voldown, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A5 0155 0055 0015 0E45"));
        irCodes.put(R.id.volup, toPulseString("0000 006D 0022 0002 0153 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003E 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003E 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0598 0153 0054 0016 0E2A"));
        irCodes.put(R.id.chanel_up, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.chanel_down, toPulseString("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 059E 0154 0055 0016 0E36"));
        irCodes.put(R.id.mute, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 05A5 0156 0055 0015 0E47"));
        irCodes.put(R.id.btn_av, toPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.chanel_list, toPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.index, toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 05A1 0155 0055 0016 0E3D"));
        irCodes.put(R.id.btn_one, toPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A1 0155 0055 0015 0E3E"));
        irCodes.put(R.id.btn_two, toPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_three, toPulseString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05A5 0156 0055 0015 0E45"));
        irCodes.put(R.id.btn_four, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_five, toPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_six, toPulseString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A4 0156 0055 0015 0E47"));
        irCodes.put(R.id.btn_seven, toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A2 0155 0055 0015 0E3F"));
        irCodes.put(R.id.btn_eight, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_nine, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E49"));
        irCodes.put(R.id.btn_zero, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A3 0156 0055 0015 0E47"));


        // Same scheme for power, menu and the four colour keys; the ids spelled with three t's are
        // the ones onClick uses too, so the spelling must stay identical in the layout, here and
        // in onClick.
        irCodes.put(R.id.power, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        irCodes.put(R.id.menu, toPulseString("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 059B 0154 0055 0016 0E32"));
        irCodes.put(R.id.r_buttton, toPulseString("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 059D 0154 0055 0016 0E34"));
        irCodes.put(R.id.g_buttton, toPulseString("0000 006D 0022 0002 0154 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0599 0153 0054 0015 0E2B"));
        irCodes.put(R.id.y_buttton, toPulseString("0000 006D 0022 0002 0154 00AA 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 059E 0155 0055 0016 0E39"));
        irCodes.put(R.id.b_buttton, toPulseString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 05A5 0156 0055 0015 0E47"));


        // Navigation pad codes, keyed the same way as the rest.
        irCodes.put(R.id.button_up, toPulseString("0000 006D 0022 0002 0157 00AB 0015 0016 0015 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 05A5 0156 0055 0015 0E45"));
        irCodes.put(R.id.button_left, toPulseString("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0155 0055 0016 0E40"));
        irCodes.put(R.id.button_right, toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 059F 0155 0055 0015 0E3B"));
        irCodes.put(R.id.button_down, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E47"));
        irCodes.put(R.id.button_ok, toPulseString("0000 006D 0022 0002 0156 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05A5 0155 0055 0015 0E43"));


        // Every button with a table entry gets this fragment as its listener, plus numpadButton,
        // which has no entry because onClick handles it by toggling layouts instead of
        // transmitting.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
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
        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menu.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }


    /**
     * Reads the converted string for a view id, splits it on commas, parses element 0 as the
     * carrier frequency and the rest as the pattern, and hands both to the emitter. Example:
     * "41451,386,386," splits into three elements, because String.split drops the trailing empty
     * one, giving frequency 41451 and pattern {386, 386}. Every failure, including a null emitter
     * or text that will not parse, ends in the same long toast instead of propagating.
     */
    private void sendCode(int irCode) {
        try {
            // Checked on each press, so a device without IR shows the notifier dialog every time
            // instead of attempting transmit.
            if (irEmitter.hasIrEmitter()) {
                String check = String.valueOf(irCodes.get(irCode));

                if (check != null) {

                    // When toPulseString fell back to the raw space-separated pattern there are no
                    // commas, so this yields one element, the pattern array is empty, and parsing
                    // the whole text as the frequency throws NumberFormatException, which the
                    // generic catch turns into a toast.
                    String[] seq = check.split(",");
                    // One slot fewer than the split, because element 0 is the frequency and not a
                    // duration.
                    int[] irSeq = new int[seq.length - 1];
                    for (int i = 0; i < irSeq.length; i++) {
                        irSeq[i] = Integer.parseInt(seq[i + 1]);
                    }
                    // Parsed after the durations but before transmit, so a bad frequency element
                    // still aborts before anything is sent.
                    int IR_FREQ = Integer.parseInt(seq[0]);
                    irEmitter.transmit(IR_FREQ, irSeq);
                }
            } else {
                Log.e("LOG", "not supported options");
                notifier.showDialog();
            }
        } catch (NullPointerException ne) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Inflates and initialises only on the first call; later calls, for example when the
     * fragment's view is recreated, return the same cached rootView without rebinding anything.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the null check, so even a call that returns the cached view refreshes
        // the context used by later presses.
        context = getContext();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before irEmitter is created; initViews only wires views and codes, and the
            // emitter is first needed when a click reaches sendCode.
            initViews();

            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Probes the emitter and its supported carrier ranges into a local StringBuilder, each
            // range written as min/max followed by a separator; any exception here is swallowed so
            // a failing probe still lets the view be returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irEmitter.hasIrEmitter());

                if (irEmitter.hasIrEmitter()) {

                    ConsumerIrManager.CarrierFrequencyRange[] cfranges = irEmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange cfrange : cfranges) {
                        sb.append(cfrange.getMinFrequency());
                        sb.append("/");
                        sb.append(cfrange.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception ignored) {
            }

        }
        return rootView;
    }

    // Converts a Pronto hex pattern into a comma-separated list: the carrier frequency
    // first, then each burst length scaled by the code's carrier period. On a parse error the input is returned unchanged.
    protected String toPulseString(String irPattern) {
        try {


            // Wrapped in an ArrayList because Arrays.asList is fixed-size and the remove and add
            // calls below need a resizable list. Splitting on a single space means a doubled space
            // would produce an empty token that fails in parseInt.
            List<String> tokens = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
            tokens.remove(0); // ignore

            // After the first remove, index 0 holds the second word, read here as hex; a
            // hypothetical word 0064 gives 100.
            int frequency = Integer.parseInt(tokens.remove(0), 16);
            // The two words between the frequency word and the durations are dropped unread, so
            // every remaining word is scaled and emitted whatever those two words hold.
            tokens.remove(0);
            tokens.remove(0);
            // Captured after the four removals, so the loop covers exactly the duration words.
            int count = tokens.size();
            for (int i = 0; i < count; i++) {
                // Each hex word is multiplied by the frequency word and by 0.241246, then rounded.
                // Example with frequency word 100: word 0010 is 16, and 16 × 100 × 0.241246 =
                // 385.99, which rounds to 386.
                tokens.set(i, Integer.toString((int) Math.round(Integer.parseInt(tokens.get(i), 16) * frequency * 0.241246)));
            }
            // The frequency is inserted at index 0 only after the scaling loop, so it is never
            // scaled. A frequency word of zero divides by 0.0 and yields Infinity. The
            // int cast turns that into Integer.MAX_VALUE rather than throwing.
            tokens.add(0, Integer.toString((int) (1000000.0 / (frequency * 0.241246))));

            // Builds the result by plain concatenation with every token followed by a comma, so
            // the string always ends in one. With frequency word 100 and a single word 0010 it
            // reads "41451,386,": the frequency is 1000000 / 24.1246 = 41451.46, truncated by the
            // cast rather than rounded like the durations.
            String finalCode = "";
            for (String token : tokens) {
                finalCode = finalCode + (token + ",");
            }


            return finalCode;

        } catch (Exception e) {
            // The raw pattern has spaces and no commas, so sendCode cannot parse it and shows its
            // error toast whenever that button is pressed.
            return irPattern;
        }
    }


    /**
     * Public entry point that takes a view id; below KitKat, the release that added the consumer
     * IR service, nothing is sent and nothing vibrates.
     */
    public void onKeyPressed(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {

                // The vibration below follows whether or not a code was sent, including when the
                // no-emitter dialog was shown.
                sendCode(id);
            } catch (Exception e) {
            }
            // Vibrates for 100 ms on every press; the one-shot effect API exists only from Android
            // O, so older releases use the millisecond overload.
            Vibrator myVib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                myVib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else
                myVib.vibrate(100);
        }
    }

    /**
     * Maps each button's view id straight to the same id for onKeyPressed; an id with no case here
     * is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.power:
                onKeyPressed(R.id.power);
                break;
            case R.id.voldown:

                onKeyPressed(R.id.voldown);

                break;
            case R.id.volup:

                onKeyPressed(R.id.volup);
                break;

            case R.id.chanel_up:

                onKeyPressed(R.id.chanel_up);

                break;
            case R.id.chanel_down:
                onKeyPressed(R.id.chanel_down);


                break;
            case R.id.mute:
                onKeyPressed(R.id.mute);


                break;

            case R.id.btn_av:
                onKeyPressed(R.id.btn_av);

                break;
            case R.id.chanel_list:

                onKeyPressed(R.id.chanel_list);

                break;
            case R.id.index:
                onKeyPressed(R.id.index);

                break;
            case R.id.btn_one:
                onKeyPressed(R.id.btn_one);

                break;
            case R.id.btn_two:
                onKeyPressed(R.id.btn_two);

                break;
            case R.id.btn_three:
                onKeyPressed(R.id.btn_three);

                break;
            case R.id.btn_four:

                onKeyPressed(R.id.btn_four);

                break;
            case R.id.btn_five:

                onKeyPressed(R.id.btn_five);

                break;
            case R.id.btn_six:
                onKeyPressed(R.id.btn_six);

                break;
            case R.id.btn_seven:

                onKeyPressed(R.id.btn_seven);


                break;

            case R.id.btn_eight:
                onKeyPressed(R.id.btn_eight);

                break;
            case R.id.btn_nine:
                onKeyPressed(R.id.btn_nine);

                break;
            case R.id.btn_zero:
                onKeyPressed(R.id.btn_zero);


                break;
            case R.id.button_up:
                onKeyPressed(R.id.button_up);
                break;
            case R.id.button_left:
                onKeyPressed(R.id.button_left);

                break;
            case R.id.button_right:
                onKeyPressed(R.id.button_right);

                break;
            case R.id.button_down:
                onKeyPressed(R.id.button_down);

                break;
            case R.id.button_ok:
                onKeyPressed(R.id.button_ok);

                break;
            case R.id.r_buttton:
                onKeyPressed(R.id.r_buttton);


                break;
            case R.id.y_buttton:
                onKeyPressed(R.id.y_buttton);

                break;

            case R.id.g_buttton:
                onKeyPressed(R.id.g_buttton);

                break;

            case R.id.b_buttton:
                onKeyPressed(R.id.b_buttton);

                break;
            case R.id.menu:
                onKeyPressed(R.id.menu);

                break;

            // Toggles between the navigation pad and the number pad instead of transmitting;
            // isShown also accounts for ancestors, so if a parent is hidden this takes the else
            // branch and shows the navigation pad.
            case R.id.numpad_buttton:
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of another screen; if using them
                        // throws, the exception is ignored and only the visibility change applies.
                        // setAnimation on the number pad schedules it for its next draw, unlike
                        // startAnimation, which starts at once.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    // Set after the animation try so the number pad appears even when the
                    // animations fail.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse of the branch above: navigation pad shown, number pad hidden, with
                    // the fade-in and fade-out swapped.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }

                }
                break;
        }

    }
}
