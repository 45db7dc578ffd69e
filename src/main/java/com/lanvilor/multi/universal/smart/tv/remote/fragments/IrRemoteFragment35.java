/*
 * Drives an on-screen infrared TV remote. The fragment inflates a button layout, builds a table
 * from each button's view id to a pulse string ready to send, and sends the matching pattern
 * through the device's IR emitter when that button is tapped. initViews converts every hex code
 * once with buildPulseString and registers this fragment as the click listener. onClick routes
 * each id to sendButton, which calls transmitKey and then vibrates; transmitKey splits the stored
 * text back into a carrier frequency and a duration array for IrManager. The view, the code table
 * and the transmitter are built once per fragment instance and reused on later onCreateView calls.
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
 * Acts as its own click listener for all thirty image buttons, so every press reaches onClick
 * carrying the view's id. The same ids are the keys of irCodes, which is what ties each layout
 * button to its pulse string.
 */
public class IrRemoteFragment35 extends Fragment implements View.OnClickListener{
    /**
     * Inflated once and kept, so later onCreateView calls return the same view with its listeners
     * and code table already in place.
     */
    View rootView;

    /**
     * Looked up in initViews; every view on this line and the next gets this fragment as its click
     * listener.
     */
    ImageView power, voldown, volup, chanelUp, chanelDown, mute, btnAv, chanelList, index, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero,  buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk;
    ImageView menu, rButton, gButton, numpadButton, yButton, bButton;
    /**
     * numbersLayout and upDownButtonsLayout are the two panels the numpad button swaps between;
     * onClick keeps one visible and the other gone.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownButtonsLayout;

    /**
     * Reassigned on every onCreateView call and used later for the error toast and for the
     * vibrator service.
     */
    Context appContext;
    /**
     * Raw SparseArray that holds String values. Each key is a button's view id and each value is
     * the "frequency,duration,..." text from buildPulseString; the numpad button has no entry.
     */
    SparseArray irCodes;
    /**
     * Set in onCreateView after initViews has run; transmitKey dereferences it on every press, so
     * it must exist before any click arrives.
     */
    IrManager transmitter;

    /**
     * Shown by transmitKey whenever the device reports no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;

    LinearLayout topLayout;

    /**
     * Must run after rootView is inflated, because every lookup goes through it; it also fills
     * irCodes and wires the listeners, so it runs once per fragment instance.
     */
    private void initViews() {

        // Built from the hosting activity, so initViews assumes the fragment is attached when it
        // is called.
        unsupportedNotifier = new NativeAdDialog(getActivity());

        power = rootView.findViewById(R.id.power);
        voldown = rootView.findViewById(R.id.voldown);
        volup = rootView.findViewById(R.id.volup);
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
        upDownButtonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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

        // Hides the top bar for this remote while the rest of the layout stays visible.
        topLayout.setVisibility(View.GONE);

        // Each put below converts one hex code up front, so a press only has to split text and
        // parse integers. Every code has the layout buildPulseString expects: a record word, the
        // carrier word, two count words, then durations. A code that fails to convert is stored as
        // its original hex text and later fails in transmitKey, which shows the error toast.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.voldown,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.volup,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.chanel_up,
                buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C")
        );

        irCodes.put(R.id.chanel_down,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.mute,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_av,
                buildPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94")
        );

        irCodes.put(R.id.chanel_list,
                buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F")
        );

        irCodes.put(R.id.index,
                buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_one,
                buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0155 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_two,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_three,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_four,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_five,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_six,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_seven,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_eight,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_nine,
                buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C")
        );

        irCodes.put(R.id.btn_zero,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.power,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.menu,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.r_buttton,
                buildPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0155 0055 0015 0E4C")
        );

        irCodes.put(R.id.g_buttton,
                buildPulseString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.y_buttton,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.b_buttton,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.button_up,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.button_left,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.button_right,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.button_down,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        irCodes.put(R.id.button_ok,
                buildPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FA 0156 0055 0015 0E4C")
        );

        // All thirty buttons report to onClick, the numpad toggle included even though it has no
        // code.
        power.setOnClickListener(this);
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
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
     * Looks up the pulse string for a view id, splits it at commas into the carrier frequency
     * (field 0) and the on/off durations (the rest), and hands both to the emitter. For example,
     * "38028,552,552," splits into ["38028","552","552"] because String.split drops the trailing
     * empty field, giving frequency 38028 and the array {552, 552}.
     */
    private void transmitKey(int codeId) {
        try{
            // Checked on every press rather than once, so on a device without an emitter each tap
            // shows the dialog again.
            if (transmitter.hasIrEmitter()) {
                String pattern = String.valueOf(irCodes.get(codeId));
                if (pattern != null) {
                    String[] stringArray = pattern.split(",");
                    // One slot shorter than the split result because index 0 is the frequency; the
                    // loop shifts every later field down by one.
                    int[] array = new int[stringArray.length - 1];
                    for (int x = 0; x < array.length; x++) {
                        array[x] = Integer.parseInt(stringArray[x + 1]);
                    }
                    // A stored string that is still the raw space-separated hex code has no
                    // commas, so parsing field 0 throws NumberFormatException and lands in the
                    // generic catch below.
                    transmitter.transmit(Integer.parseInt(stringArray[0]), array);
                }
            }
            else {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        }catch(NullPointerException e){
            // Both catch branches show the same toast, using the context saved by the latest
            // onCreateView.
            Toast.makeText(appContext, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(appContext, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Saves the context on every call, but inflates, wires the buttons and creates the transmitter
     * only the first time for this instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getContext();
        // Null only on the first call, which is what keeps initViews and the transmitter setup
        // from running twice.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) appContext.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, so the listeners exist before the transmitter does. That
            // order holds only because no click can be delivered until the view is returned below.
            transmitter = IrManager.create(appContext);
            StringBuilder sb = new StringBuilder();
            // Failures while querying the emitter or its carrier ranges are swallowed so that view
            // creation still finishes.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(transmitter.hasIrEmitter());
                if (transmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs)
                        sb.append(range.getMinFrequency()).append("/")
                                .append(range.getMaxFrequency()).append(" : ");
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }
    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if parsing fails
    protected String buildPulseString(String codeInput) {
        // Starts as the input, so any exception thrown before the rebuild below leaves the
        // unmodified hex code as the result.
        String callback = codeInput;
        try {
            // Copied into an ArrayList because the fixed-size list from Arrays.asList does not
            // support remove.
            List<String> list = new ArrayList<String>(Arrays.asList(codeInput.split(" ")));
            list.remove(0); //record type
            // The second word is the carrier code in hex; it scales every duration and also yields
            // the frequency that is prepended below.
            int frequencyCode = Integer.parseInt(list.remove(0), 16);
            // After these four removals the list holds only durations. Both sequences are
            // converted together in one pass and are not kept apart.
            list.remove(0);//sequence one to pair
            list.remove(0);//sequence two to pair
            // Overwrites each entry in place, so the durations keep their original order and
            // positions.
            for(int i = 0; i < list.size(); i++){
                // Each Pronto duration is a count of carrier cycles; multiplying by the code's own
                // carrier period (frequencyCode × 0.241246 µs) turns it into microseconds. Example
                // with 0x006D (one cycle ≈ 26.296 µs): 0x0015 = 21 → 552, 0x0040 = 64 → 1683.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt(list.get(i), 16) * frequencyCode * 0.241246)));
            }
            // Prepends the carrier frequency in hertz, computed as one second divided by the cycle
            // period; unlike the durations it is truncated, not rounded. With code 109: 1,000,000
            // / (109 × 0.241246) ≈ 38028.9, which is stored as 38028.
            list.add(0, Integer.toString((int)(1000.0 * 1000.0 / (frequencyCode * 0.241246))));
            callback = "";
            // Every item, the last one included, gets a trailing comma, as in "38028,552,552,".
            // transmitKey relies on String.split discarding that final empty field.
            for(String item:list){
                callback += item + ",";
            }
        } catch (Exception e) { }
        return callback;
    }

    /**
     * Entry point for a key press. It only acts on API level 19 and above, where ConsumerIrManager
     * exists; below that a press does nothing, not even vibrate.
     */
    public void sendButton(int codeId) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            try{
                // transmitKey handles its own errors; this outer catch still ensures no exception
                // from it can skip the vibration.
                transmitKey(codeId);
            }catch(Exception e){}
            // Vibrates for 100 ms after every press on API 19 and above, whether the transmit
            // succeeded, failed with a toast, or showed the no-emitter dialog.
            Vibrator v = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect needs API 26; older devices use the millisecond overload instead.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            else v.vibrate(100);
        }
    }

    @Override
    public void onClick(View view) {
        // Each sending case passes the clicked view's own id to sendButton. Adding a button
        // therefore takes its view lookup, a listener registration, an irCodes entry and a case
        // here.
        switch(view.getId()){
            case R.id.power:
                sendButton(R.id.power);
                break;

            case R.id.voldown:
                sendButton(R.id.voldown);
                break;

            case R.id.volup:
                sendButton(R.id.volup);
                break;

            case R.id.chanel_up:
                sendButton(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                sendButton(R.id.chanel_down);
                break;

            case R.id.mute:
                sendButton(R.id.mute);
                break;

            case R.id.btn_av:
                sendButton(R.id.btn_av);
                break;

            case R.id.chanel_list:
                sendButton(R.id.chanel_list);
                break;

            case R.id.index:
                sendButton(R.id.index);
                break;

            case R.id.btn_one:
                sendButton(R.id.btn_one);
                break;

            case R.id.btn_two:
                sendButton(R.id.btn_two);
                break;

            case R.id.btn_three:
                sendButton(R.id.btn_three);
                break;

            case R.id.btn_four:
                sendButton(R.id.btn_four);
                break;

            case R.id.btn_five:
                sendButton(R.id.btn_five);
                break;

            case R.id.btn_six:
                sendButton(R.id.btn_six);
                break;

            case R.id.btn_seven:
                sendButton(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                sendButton(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                sendButton(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                sendButton(R.id.btn_zero);
                break;

            case R.id.button_up:
                sendButton(R.id.button_up);
                break;

            case R.id.button_left:
                sendButton(R.id.button_left);
                break;

            case R.id.button_right:
                sendButton(R.id.button_right);
                break;
            case R.id.button_down:
                sendButton(R.id.button_down);
                break;

            case R.id.button_ok:
                sendButton(R.id.button_ok);
                break;

            // The only case that sends nothing; it swaps which pad is visible.
            case R.id.numpad_buttton:

                // isShown is false if the panel or any ancestor is not visible, so which branch
                // the first tap takes depends on the layout's initial visibility.
                if (upDownButtonsLayout.isShown()) {
                    upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of MD_Select_tv_Brands. The try keeps a
                        // failure there from stopping the swap, and in this branch numbersLayout
                        // is made visible after its animation is attached.
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception e){}
                    numbersLayout.setVisibility(View.VISIBLE);
                }

                else {
                    // Reverse swap: the arrow panel comes back, the number panel goes, and the
                    // fade directions are exchanged.
                    upDownButtonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }
                    catch (Exception e){}
                }
                break;

            // The remaining cases follow the same id-to-id pattern as the cases above, and each of
            // these ids has an irCodes entry.
            case R.id.menu:
                sendButton(R.id.menu);
                break;

            case R.id.r_buttton:
                sendButton(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                sendButton(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                sendButton(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                sendButton(R.id.b_buttton);
                break;
        }
    }
}
