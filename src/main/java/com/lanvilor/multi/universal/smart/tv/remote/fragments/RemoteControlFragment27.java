/*
 * Shows a TV remote screen and sends infrared codes when its buttons are pressed. onCreateView
 * inflates the layout once, and bindViews looks up the buttons, fills irCodes with one converted
 * code per button id, and registers the fragment as each button's click listener. A click goes
 * through onClick to onKeyPressed, which calls sendIrCode and then vibrates. sendIrCode splits the
 * stored string into a carrier frequency and microsecond timings and hands them to irEmitter. The
 * numpad button sends nothing; it swaps the arrow-key layout with the number layout.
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
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick handles every button that bindViews
 * registers, dispatching on the view id.
 */
public class RemoteControlFragment27 extends Fragment implements View.OnClickListener {

    //Views
    View rootView;
    /**
     * Set from getActivity on every onCreateView call; onKeyPressed and the error toasts read it.
     */
    Context context;
    LinearLayout topLayout;
    /**
     * Raw SparseArray keyed by view id, so get returns Object. Each value is the comma-separated
     * string built by buildIrFrames, with the carrier frequency in Hz as its first field.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView. sendIrCode asks it for hasIrEmitter on every press rather than
     * caching the answer.
     */
    IrManager irEmitter;

    // Shown when the device has no IR emitter
    NativeAdDialog unsupportedHandler;

    ImageView powerButton;
    ImageView volDownButton, volUpButton;

    /**
     * All of these are registered for clicks in bindViews. numpadButton alone has no entry in
     * irCodes.
     */
    ImageView channelUpButton,
            channelDownButton, muteButton, avButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton,
            okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;


    /**
     * onClick toggles this and upDownLayout, so that when one is made visible the other is set to
     * GONE.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;


    /**
     * Must run after rootView is inflated, because every lookup goes through it. Codes are
     * converted here once, so a press only has to split and parse an already converted string.
     */
    private void bindViews() {
        // Created before any click can happen, because sendIrCode shows it whenever the device
        // reports no emitter.
        unsupportedHandler = new NativeAdDialog(getActivity());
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

        topLayout = rootView.findViewById(R.id.top_layout);

        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);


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

        // The top_layout section is hidden here and nothing in this class shows it again.
        topLayout.setVisibility(View.GONE);

        // Keys are the same R.id values that onClick passes on, so sendIrCode can look codes up by
        // the pressed view's id.
        irCodes = new SparseArray();

        // Each entry is converted from Pronto hex at bind time. A string that fails to convert is
        // stored unchanged and only fails later, when its button is pressed.
        irCodes.put(R.id.voldown,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CB"));
        irCodes.put(R.id.volup,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CD"));
        irCodes.put(R.id.chanel_up,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04C7"));
        irCodes.put(R.id.chanel_down,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04C8"));
        irCodes.put(R.id.mute,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_av,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04CC"));
        irCodes.put(R.id.chanel_list,buildIrFrames("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.index,buildIrFrames("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));

        irCodes.put(R.id.btn_one,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04CC"));
        irCodes.put(R.id.btn_two,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_three,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_four,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_five,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_six,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_seven,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_eight,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_nine,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.btn_zero,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04CC"));

        irCodes.put(R.id.power,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04CC"));
        irCodes.put(R.id.menu,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04CC"));

        irCodes.put(R.id.r_buttton,buildIrFrames("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.g_buttton,buildIrFrames("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.y_buttton,buildIrFrames("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.b_buttton,buildIrFrames("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.button_up,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04CC"));
        irCodes.put(R.id.button_left,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));
        irCodes.put(R.id.button_right,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04CC"));
        irCodes.put(R.id.button_down,buildIrFrames("0000 0070 0000 001A 0081 0081 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04CC"));
        irCodes.put(R.id.button_ok,buildIrFrames("0000 0070 0022 0002 014B 00A5 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 003E 0014 0014 0014 003E 0014 003E 0014 003E 0014 0014 0014 0014 0014 0014 0014 0014 0014 003E 0014 0014 0014 0014 0014 0014 0014 003E 0014 065B 014B 0052 0014 0DEC"));




        // Each button uses this fragment as its listener, and onClick then dispatches on the id.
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
     * Looks up the converted string for the pressed id and splits it on commas. Field 0 is parsed
     * as the frequency and fields 1 to n-1 fill the timing array. Example: "41451,241,482," splits
     * into three fields, giving frequency 41451 and irCode {241, 482}.
     */
    private void sendIrCode(int buttonId) {
        try {
            // The emitter is checked on every press. Without one, the dialog is shown and nothing
            // is transmitted.
            if (irEmitter.hasIrEmitter()) {
                String irCodeString = String.valueOf(irCodes.get(buttonId));
                if (irCodeString == null) {
                    return;
                }

                String[] irCodeStringArray = irCodeString.split(",");
                // The array is one shorter than the field count because field 0 holds the
                // frequency, not a timing.
                int[] irCode = new int[irCodeStringArray.length - 1];
                for (int i=0; i < irCodeStringArray.length - 1; i++) {
                    irCode[i] = Integer.parseInt(irCodeStringArray[i+1]);
                }
                int frequency = Integer.parseInt(irCodeStringArray[0]);

                irEmitter.transmit(frequency, irCode);
            } else {
                Log.e("LOG","not supported options");
                unsupportedHandler.showDialog();
            }

        } catch (NullPointerException e) {
            // Both catches show the same message. A NumberFormatException from a string that
            // buildIrFrames left in its space-separated form ends up in the second catch.
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inflates and binds only while rootView is null. When this fragment's view is requested
     * again, the same view tree, listeners and irCodes are returned without rebuilding.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // bindViews reads rootView, so it has to follow the inflate.
            bindViews();

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigning irEmitter after bindViews works because bindViews never touches it; only
            // the click path uses it.
            irEmitter = IrManager.create(context);
            StringBuilder returnedVolume = new StringBuilder();
            try {
                returnedVolume.append("ConsumerIrManager.hasIrEmitter()=");
                returnedVolume.append(irEmitter.hasIrEmitter());

                // Carrier frequency ranges are only queried when an emitter exists. Any exception
                // here is swallowed, so a failing query cannot stop the view from being returned.
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        returnedVolume.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
                //
            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,timing,timing,..." with timings in microseconds;
    // on a parse failure the input is returned unchanged
    protected String buildIrFrames(String message) {
        // Starts as the input, so an exception thrown before frames is reassigned leaves the
        // original text as the result.
        String frames = message;
        try {

            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // remove calls below would throw UnsupportedOperationException on it.
            List<String> parts = new ArrayList<>(Arrays.asList(message.split(" ")));
            // The first header word is dropped without being read.
            parts.remove(0);
            // The second header word is the frequency code, parsed as hex; for example, 0x0064
            // gives 100.
            int frequencyCode = Integer.parseInt(parts.remove(0), 16);
            parts.remove(0);// burst pair count
            parts.remove(0);// burst pair count

            // convert timings from carrier cycles to microseconds
            for (int i=0; i<parts.size(); i++) {
                // Each cycle lasts frequencyCode × 0.241246 µs. With code 100 that is 24.1246 µs,
                // so a timing word of 0x000A (10 cycles) becomes round(241.246) = 241.
                int cycles = Integer.parseInt(parts.get(i), 16);
                parts.set(i, Integer.toString(
                        (int) Math.round(cycles * frequencyCode * 0.241246)
                ));
            }

            // carrier frequency in Hz
            parts.add(0, Integer.toString((int) (1000000.0 / (frequencyCode * 0.241246))));

            // The result always ends in a comma, e.g. "37010,3486,3486,865,...,". String.split
            // drops the trailing empty field, so sendIrCode sees only numbers.
            frames = "";
            // By the time this loop runs, the frequency has been inserted at index 0, which is
            // where sendIrCode reads it. For code 100 it is 1000000 / 24.1246 = 41451.8, and the
            // int cast truncates this to 41451, whereas timings are rounded.
            for (String s : parts) {
                frames += s + ",";
            }

        } catch (Exception e) {
            //
        }
        return frames;
    }

    /**
     * Sends the code for buttonId, then vibrates for 100 ms. The vibration happens whether or not
     * a code was sent, because sendIrCode handles its own failures.
     */
    public void onKeyPressed(int buttonId) {


        // Below API 19 (KITKAT) the method does nothing at all, neither sending nor vibrating.
        // ConsumerIrManager was added in that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try{
                sendIrCode(buttonId);
            } catch ( Exception e )
            {
            }
            Vibrator vibrator;
            // Uses the context captured in onCreateView.
            vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);

            // Need to use different way of vibrate if runs on android O
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // createOneShot takes a duration in milliseconds, and DEFAULT_AMPLITUDE leaves the
                // strength to the device.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else {
                vibrator.vibrate(100);
            }
        }// end if
    }


    /**
     * Each IR case passes its own view id on unchanged. For a press to send anything, its id must
     * have a case here and also be a key in irCodes; an id with no case is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.power:
                onKeyPressed(R.id.power);
                break;
            case R.id.voldown:
                onKeyPressed(R.id.voldown);
                break;
            case R.id.volup:
                onKeyPressed(R.id.volup);
                break;
            case R.id.mute:
                onKeyPressed(R.id.mute);
                break;
            case R.id.chanel_up:
                onKeyPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onKeyPressed(R.id.chanel_down);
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
            case R.id.menu:
                onKeyPressed(R.id.menu);
                break;
            case R.id.button_up:
                onKeyPressed(R.id.button_up);
                break;
            case R.id.button_left:
                onKeyPressed(R.id.button_left);
                break;
            case R.id.button_ok:
                onKeyPressed(R.id.button_ok);
                break;
            case R.id.button_right:
                onKeyPressed(R.id.button_right);
                break;
            case R.id.button_down:
                onKeyPressed(R.id.button_down);
                break;
            case R.id.r_buttton:
                onKeyPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onKeyPressed(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                onKeyPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onKeyPressed(R.id.b_buttton);
                break;
            // This is the only case that transmits nothing. It toggles between the arrow-key
            // layout and the number layout.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible and it is
                // attached, so otherwise this takes the else branch.
                if(upDownLayout.isShown())
                {
                    upDownLayout.setVisibility(View.GONE);
                    // The animations come from static fields of MD_Select_tv_Brands. Any exception
                    // while starting them is swallowed, so the visibility change still takes
                    // effect.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                        //
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    // This branch sets visibility before starting the animations, whereas the
                    // branch above makes numbersLayout visible only after them.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                        //
                    }
                }

        }
    }
}
