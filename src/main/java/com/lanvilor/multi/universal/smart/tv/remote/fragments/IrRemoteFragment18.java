/*
 * Turns on-screen remote buttons into infrared transmissions and gives a short vibration on each
 * press. onCreateView inflates the layout once and calls initViews, which binds every button,
 * converts one hex code string per button with buildPattern and stores the result in irCodes under
 * that button's view id. A tap goes through onClick and pressButton to sendIrCode, which reads the
 * stored string back and hands a frequency and an int array to irTransmitter. The numpad button
 * sends nothing and instead swaps which of two button panels is visible.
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
 * Registers itself as the click listener of every bound button, so all taps share one onClick
 * dispatcher and the same irCodes and irTransmitter state.
 */
public class IrRemoteFragment18 extends Fragment implements View.OnClickListener {


    /**
     * Cached inflated layout, so a second onCreateView call reuses it and skips all setup.
     */
    View rootView;

    /**
     * Set to the host activity at the start of every onCreateView call. It is used for toasts and
     * for the vibrator service, and it is null before the first call.
     */
    Context context;


    LinearLayout topLayout;

    /**
     * Raw SparseArray keyed by view id, holding the comma-separated strings built by buildPattern.
     * It is filled once in initViews, and numpad_buttton has no entry.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView only after initViews has run. A send before that reaches a null
     * reference, and sendIrCode catches the resulting NullPointerException.
     */
    IrManager irTransmitter;


    ImageView powerButton;
    ImageView volDownButton, volUpButton;
    ImageView chanelUpButton, chanelDownButton, muteButton;
    ImageView avButton, chanelListButton, indexButton;

    ImageView oneButton, twoButton, threeButton;
    ImageView fourButton, fiveButton, sixButton;
    ImageView sevenButton, eightButton, nineButton;
    ImageView zeroButton;

    ImageView upButton, leftButton, rightButton, downButton, okButton;
    ImageView menuButton;
    ImageView rButton, gButton, numpadButton, yButton, bButton;

    /**
     * This layout and upDownLayout are toggled by the numpad button so that at most one of them is
     * visible after each toggle.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Dialog shown by sendIrCode when irTransmitter reports no emitter.
     */
    NativeAdDialog irFallback;



    /**
     * Requires rootView to be inflated already. Every id looked up here must exist in that layout,
     * or the matching setOnClickListener call below throws NullPointerException.
     */
    private void initViews() {


        // Built from getActivity(), so the fragment must already be attached when initViews runs.
        irFallback = new NativeAdDialog(getActivity());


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

        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);


        // The top strip is hidden for this remote and never shown again by this code.
        topLayout.setVisibility(View.GONE);


        // Conversion happens once per inflation, so each tap only parses the prepared decimal
        // string rather than reconverting hex.
        irCodes = new SparseArray();


        // buildPattern discards the first token without reading it, so a three-digit first token
        // here is treated the same as the four-digit one in the other entries.
        irCodes.put(R.id.voldown, buildPattern("000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB"));
        irCodes.put(R.id.volup,buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 06EA"));
        irCodes.put(R.id.chanel_up,buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9"));
        irCodes.put(R.id.chanel_down,buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9"));
        irCodes.put(R.id.mute, buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));

        irCodes.put(R.id.btn_av, buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 06E9"));
        irCodes.put(R.id.chanel_list,buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9"));
        // Unlike the other entries, the third and fourth tokens here are nonzero. buildPattern
        // discards both unread, so every value after them, including the final four, is
        // transmitted in order.
        irCodes.put(R.id.index,buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));

        irCodes.put(R.id.btn_one, buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EA"));
        irCodes.put(R.id.btn_two, buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.btn_three, buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06E9"));

        irCodes.put(R.id.btn_four, buildPattern("0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB"));
        irCodes.put(R.id.btn_five, buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EA"));
        irCodes.put(R.id.btn_six, buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9"));

        irCodes.put(R.id.btn_seven, buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB"));
        irCodes.put(R.id.btn_eight, buildPattern("0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EB"));
        irCodes.put(R.id.btn_nine, buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9"));

        irCodes.put(R.id.btn_zero, buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9"));
        irCodes.put(R.id.power,buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 06E9"));
        irCodes.put(R.id.menu, buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 06E9"));

        irCodes.put(R.id.r_buttton, buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 06ED"));
        irCodes.put(R.id.g_buttton, buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 06E9"));
        irCodes.put(R.id.y_buttton, buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9"));
        irCodes.put(R.id.b_buttton, buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 06E9"));

        irCodes.put(R.id.button_up, buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9"));
        irCodes.put(R.id.button_left,buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9"));
        irCodes.put(R.id.button_right,buildPattern("0000 006D 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EA"));
        irCodes.put(R.id.button_down, buildPattern("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 06E9"));
        irCodes.put(R.id.button_ok,buildPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EB"));

        // Each button passes this fragment as its listener, so adding a button requires both a
        // listener call here and a case in onClick.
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // Registered like the others, but onClick routes it to the panel toggle instead of
        // pressButton.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    /**
     * Expects the stored string in the form "frequency,d1,d2,...," as produced by buildPattern.
     * Parse failures and runtime errors end in a toast rather than propagating to pressButton.
     */
    private void sendIrCode (int buttonID) {
        try {

            if (irTransmitter.hasIrEmitter()) {
                // For an id with no entry, get returns null and String.valueOf turns it into
                // "null". That value fails parseInt below and lands in the generic catch. An entry
                // that buildPattern left as raw hex fails the same way, because it contains no
                // commas.
                String ircode = String.valueOf(irCodes.get(buttonID));
                if (ircode != null) {
                    // The trailing comma from buildPattern yields no empty last element, because
                    // split drops trailing empty strings.
                    String[] pattern = ircode.split(",");
                    // Index 0 holds the frequency, so the duration array is one shorter and is
                    // filled from index 1 onward.
                    int[] patt = new int[pattern.length - 1];
                    for (int i = 0; i < pattern.length - 1; i++) {
                        patt[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // Example: voldown gives frequency 38028 and an array starting with 4470 and
                    // 4470. Those come from 0x00AA = 170 and 170 × 26.296 ≈ 4470.
                    irTransmitter.transmit(Integer.parseInt(pattern[0]), patt);
                }
            } else {
                // Without an emitter nothing is transmitted. The log line and the dialog are the
                // only effects, and pressButton still vibrates afterwards.
                Log.e("LOG", "not supported options");
                irFallback.showDialog();
            }

        } catch (NullPointerException e) {

            // Reached, for example, when irTransmitter or irCodes is still null because
            // onCreateView has not run.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {

            // Catches NumberFormatException from malformed entries and any other failure from the
            // transmitter.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * initViews must run before irTransmitter is created only for ordering of setup. Neither
     * depends on the other, but both depend on context being set first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed even when rootView is cached, so toasts and vibration use the current host
        // activity.
        context = getActivity();

        // Inflation, view binding, code conversion and transmitter creation all happen only on the
        // first call for this fragment instance. Later calls return the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();


            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // After this line sendIrCode can reach the emitter, since the earlier null state is
            // replaced here.
            irTransmitter = IrManager.create(context);

            StringBuilder sb = new StringBuilder();

            // Failures while querying the emitter or its frequency ranges are swallowed, so the
            // view is still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());

                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }

        return rootView;
    }

    /**
     * Converts a space-separated hex code into "frequency,durations...," with a trailing comma.
     * The first token is dropped, the second is the carrier base, and the third and fourth are
     * discarded. Each remaining token becomes a rounded microsecond count. For example, "0000 006D
     * 0000 0001 0015 0040" becomes "38028,552,1683,".
     */
    protected String buildPattern(String pattern) {
        try {
            List<String> pat = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
            // The list must be a mutable ArrayList copy, because the Arrays.asList view throws on
            // remove and add. An input with fewer than four tokens throws
            // IndexOutOfBoundsException here and falls to the catch.
            pat.remove(0); // this zero (it apears that the first value is disposible)

            // get the base freq
            Integer baseFreq = Integer.parseInt(pat.remove(0), 16);

            // The two count tokens are removed without being read, so their values never limit how
            // many durations are converted.
            pat.remove(0);
            pat.remove(0);

            // now multiply all the values by the carrier period
            for (int i = 0; i < pat.size(); i++) {
                // Converts a cycle count to microseconds. One carrier cycle lasts baseFreq *
                // 0.241246 µs. Example with 0x006D (26.296 µs): 0x0015 = 21 gives 552, and 0x0040
                // = 64 gives 1683.
                pat.set(i, Integer.toString((int) Math.round(Integer.parseInt(pat.get(i), 16) * baseFreq * 0.241246)));
            }

            // get the freq
            int freq = (int) (1000000 / (baseFreq * 0.241246));
            // The frequency is truncated, not rounded. With base 109, 1000000 / 26.295814 is about
            // 38028.9 and becomes 38028, while durations above use Math.round. Inserting at index
            // 0 puts the frequency first, where sendIrCode expects it.
            pat.add(0, Integer.toString(freq)); // add the freq and move the other values up one

            // construct string
            pattern = "";
            // Every value, including the last, is followed by a comma.
            for (String s : pat)
                pattern += s + ",";

        } catch (Exception e) {

        }
        // If any parse failed, pattern was never reassigned, so the original hex input comes back
        // unchanged. For example, a token such as "00G1" throws NumberFormatException before the
        // rebuild starts.
        return pattern;
    }

    /**
     * Does nothing at all below API 19 (KitKat), neither transmitting nor vibrating. On newer
     * devices it vibrates after every send attempt, whether or not the code was sent.
     */
    public void pressButton(int buttonID) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches Exception internally, so this outer catch only adds a
                // second layer.
                sendIrCode(buttonID);
            } catch (Exception e) {

            }
            // Uses context from onCreateView. A null context here throws outside any try, unlike
            // failures in sendIrCode.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 is where VibrationEffect was added. Older versions fall back to the
            // long-argument vibrate call with the same 100 ms duration.
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Every remote-key case passes its own view id, which is also its key in irCodes. A new
        // button therefore needs a matching irCodes entry or the send fails into the toast path.
        switch (v.getId()) {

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
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;


            // Toggles between the arrow panel and the number panel instead of transmitting
            // anything.
            case R.id.numpad_buttton:
                // isShown also requires every ancestor to be visible, so a hidden parent sends
                // control to the else branch.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);

                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands. Any
                        // exception from them is ignored, so the visibility switch still
                        // completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                    // The break sits inside each branch, so both paths leave the switch after the
                    // toggle.
                    break;
                } else {
                    // Both visibilities are set before the animations are attached, so the panel
                    // switch does not depend on the animations succeeding.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                    break;
                }
        }
    }
}
