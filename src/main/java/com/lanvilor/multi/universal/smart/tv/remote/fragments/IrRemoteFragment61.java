/*
 * Turns presses on a TV remote layout into infrared transmissions followed by a short vibration.
 * onCreateView inflates the layout once and keeps it in rootView, then runs initViews to find each
 * button, hide the top strip, fill irCodes with one converted pattern per button id and register
 * the fragment as click listener, and then creates the IrManager. buildPulsePattern converts each
 * hex code string once, up front, into "frequency,duration,duration,...,"; onClick passes the
 * clicked id to pressKey, which calls sendKey to look that string up, split it into a frequency
 * and an int pattern, and hand both to the transmitter. The numpad button sends nothing and
 * instead swaps the arrow pad for the number pad, and the shared fields context, irCodes and
 * irTransmitter are all set in onCreateView before any click can be handled.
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
 * Remote control fragment that sends an IR code
 * for each button of its layout.
 * */
public class IrRemoteFragment61 extends Fragment implements View.OnClickListener {
    /**
     * Host activity, assigned at the start of every onCreateView; used for the vibrator service
     * and for the toasts in sendKey.
     */
    Context context;
    /**
     * Cached inflated layout; once it is non-null, later onCreateView calls skip inflation,
     * initViews and transmitter setup and return this same view, so the buttons and the code table
     * are built only once per fragment instance.
     */
    View rootView;
    /**
     * Button views bound in initViews; each view's id is also its key in irCodes and its case
     * label in onClick, which is how a click finds its code.
     */
    ImageView powerButton,
            volDownButton,
            volUpButton,
            chanelUpButton,
            chanelDownButton,
            muteButton,
            avButton,
            chanelListButton,
            indexButton,
            oneButton,
            twoButton,
            threeButton,
            fourButton,
            fiveButton,
            sixButton,
            sevenButton,
            eightButton,
            nineButton,
            zeroButton,
            upButton,
            leftButton,
            rightButton,
            downButton,
            okButton,
            menuButton,
            redButton,
            greenButton,
            numpadButton,
            yellowButton,
            blueButton;
    /**
     * Hidden in initViews; nothing in this class shows it again.
     */
    LinearLayout topLayout;
    /**
     * Arrow pad that the numpad button toggles against numbersLayout; after each toggle only one
     * of the two is set visible.
     */
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Raw map from a button's view id to the comma-separated string returned by buildPulsePattern;
     * sendKey reads entries back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Must run after rootView is inflated, because every lookup goes through
     * rootView.findViewById; an id missing from the layout gives null, and the matching
     * setOnClickListener call below then throws a NullPointerException.
     */
    private void initViews() {
        // Created here so it already exists when sendKey reports a device without an emitter;
        // getActivity() is non-null because this runs inside onCreateView.
        unsupportedNotifier = new NativeAdDialog(getActivity());
        /*initialize button views*/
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
        /*top layout visibility gone*/
        topLayout.setVisibility(View.GONE);
        /*initializing SparseArray Container*/
        irCodes = new SparseArray();
        // Every code is converted right here rather than per press; with the "006D" frequency word
        // each entry's first value becomes 38029, the carrier in hertz that sendKey later passes
        // to transmit.
        irCodes.put(R.id.voldown, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.volup, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.chanel_up, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.chanel_down, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.mute, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        // These two entries use the "006C" frequency word and a different pair of count words;
        // buildPulsePattern ignores the counts, so they convert the same way, only with a carrier
        // of 38380 instead of 38029.
        irCodes.put(R.id.btn_av, buildPulsePattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
        irCodes.put(R.id.chanel_list, buildPulsePattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_one, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_two, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_three, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_four, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_five, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_six, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_seven, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_eight, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_nine, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_zero, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        // The power and colour entries also carry different count words, which are dropped by
        // buildPulsePattern, so every duration after the four header words still goes into the
        // pattern in order.
        irCodes.put(R.id.power, buildPulsePattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.menu, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.r_buttton, buildPulsePattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.g_buttton, buildPulsePattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        irCodes.put(R.id.y_buttton, buildPulsePattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.b_buttton, buildPulsePattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.button_up, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button_left, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button_right, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_down, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button_ok, buildPulsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
/*clicklisteners*/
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
     * Created in onCreateView after initViews; clicks are only delivered once that method has
     * returned, so sendKey sees it set.
     */
    IrManager irTransmitter;
    /**
     * Looks up the converted string for keyId, splits it on commas, treats the first number as the
     * carrier frequency and the rest as the on/off durations, and transmits them; without an
     * emitter it logs and shows the notifier dialog instead, and any exception ends in a toast.
     */
    private void sendKey(int keyId) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                String data = String.valueOf(irCodes.get(keyId));
                if (data != null) {
                    // String.split drops trailing empty strings, so the comma that
                    // buildPulsePattern leaves at the end adds no element: "38029,552,1683," gives
                    // three parts, frequency 38029 and pattern {552, 1683}.
                    String[] irData = data.split(",");
                    // One slot fewer than the parts, because part 0 is the frequency and is read
                    // separately below.
                    int[] pattern = new int[irData.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(irData[i + 1]);
                    }
                    int frequency = Integer.parseInt(irData[0]);
                    irTransmitter.transmit(frequency, pattern);
                }
            } else {
                // No emitter: nothing is transmitted, and the user is told through the dialog
                // built in initViews.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        } catch (NullPointerException x) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception x) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Dialog shown by sendKey when the transmitter reports no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;
    /**
     * Builds the view only on the first call: inflate, then initViews, then create the
     * transmitter; on every call it refreshes context and returns the cached rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before the transmitter exists; that is harmless because initViews only binds
            // views, fills the code table and registers listeners, and no click can arrive until
            // this method returns.
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter that sendKey checks with hasIrEmitter and calls transmit on.
            irTransmitter = IrManager.create(context);
            StringBuilder str = new StringBuilder();
            // Any exception thrown while querying the emitter and its carrier ranges is swallowed,
            // so view creation always finishes and returns the layout.
            try {
                str.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange rg : freqs) {
                        str.append(rg.getMinFrequency()).append("/").append(rg.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception x) {

            }
        }
        return rootView;
    }
    /**
     * Converts a space-separated hex code whose first four words are type, frequency code and two
     * pair counts into "frequencyHz,d1,d2,...,", with each later word scaled by the carrier period
     * so the durations come out in microseconds.
     */
    protected String buildPulsePattern(String res) {
        // on a parse failure the input is returned unchanged
        String hexaPatternString = res;
        // Any parse error or a list with fewer than four words throws inside this block, and the
        // method then returns res as given.
        try {
            String[] values = res.split(" ");
            List<String> tab = new ArrayList<String>(Arrays.asList(values));

            tab.remove(0); // remove type.
            int frequencyCode = Integer.parseInt(tab.remove(0), 16); // extract frequency code.

            tab.remove(0); // remove the first burst pair count.
            tab.remove(0); // remove the second burst pair count.
            // Each duration is multiplied by the carrier period in place. For example, with a code
            // of 109 (26.296 us) "0015" (21) becomes 552 and "0040" (64) becomes 1683.
            for (int x = 0; x < tab.size(); x++) {
                // Math.round of a double returns a long, hence the cast; values stay small enough
                // for int, for example "0E4E" (3662) times 26.2958 gives 96295.
                tab.set(x, Integer.toString((int) Math.round(Integer.parseInt(tab.get(x), 16) * frequencyCode * 0.241246)));
            }

            // Inserted at the front after the loop so it is not itself rescaled; this is
            // truncated, not rounded: 1000000 / 26.2958 = 38029.05 gives 38029 for code 109, and
            // code 108 gives 38380.
            tab.add(0, Integer.toString((int) (1000000 / (frequencyCode * 0.241246))));
            // Cleared only after every word has been converted, so a failure earlier in the loop
            // still leaves the original input to be returned.
            hexaPatternString = "";
            Iterator<String> iterator = tab.iterator();
            while (iterator.hasNext()) {
                // Every value, the last one included, is followed by a comma; sendKey's split
                // copes with the trailing one.
                hexaPatternString += iterator.next() + ",";
            }

        } catch (Exception e) {
        }
        return hexaPatternString;
    }
    /**
     * Sends the IR code registered under code and then vibrates for 100 ms, whether the send
     * succeeded, showed the no-emitter dialog or fell into sendKey's toast.
     */
    public void pressKey(int code) {
        // On versions below KitKat the method does nothing at all, not even the vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Exceptions that escape sendKey are discarded here so the vibration still runs.
                sendKey(code);
            } catch (Exception e) {
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26; older versions use the plain vibrate(long)
            // overload with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }
    /**
     * Maps each clicked view to an action: every case except the numpad passes its own view id to
     * pressKey, and that id is also the key under which initViews stored the code.
     */
    @Override
    public void onClick(View v) {
        // Ids without a case fall through the switch and nothing happens.
        switch (v.getId()){
            case R.id.power:{
                pressKey(R.id.power);
                break;
            }
            case R.id.r_buttton:{
                pressKey(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton:{
                pressKey(R.id.g_buttton);
                break;
            }
            case R.id.y_buttton:{
                pressKey(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton:{
                pressKey(R.id.b_buttton);
                break;
            }
            case R.id.voldown:{
                pressKey(R.id.voldown);
                break;
            }
            case R.id.volup:{
                pressKey(R.id.volup);
                break;
            }
            case R.id.chanel_up:{
                pressKey(R.id.chanel_up);
                break;
            }
            case R.id.chanel_down:{
                pressKey(R.id.chanel_down);
                break;
            }
            case R.id.mute:{
                pressKey(R.id.mute);
                break;
            }
            case R.id.btn_av:{
                pressKey(R.id.btn_av);
                break;
            }
            case R.id.chanel_list:{
                pressKey(R.id.chanel_list);
                break;
            }

            case R.id.index:{
                pressKey(R.id.index);
                break;
            }
            case R.id.btn_one:{
                pressKey(R.id.btn_one);
                break;
            }
            case R.id.btn_two:{
                pressKey(R.id.btn_two);
                break;
            }
            case R.id.btn_three:{
                pressKey(R.id.btn_three);
                break;
            }
            case R.id.btn_four:{
                pressKey(R.id.btn_four);
                break;
            }
            case R.id.btn_five:{
                pressKey(R.id.btn_five);
                break;
            }
            case R.id.btn_six:{
                pressKey(R.id.btn_six);
                break;
            }
            case R.id.btn_seven:{
                pressKey(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight:{
                pressKey(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine:{
                pressKey(R.id.btn_nine);
                break;
            }
            case R.id.btn_zero:{
                pressKey(R.id.btn_zero);
                break;
            }
            case R.id.button_left:{
                pressKey(R.id.button_left);
                break;
            }
            case R.id.button_right:{
                pressKey(R.id.button_right);
                break;
            }
            case R.id.button_up:{
                pressKey(R.id.button_up);
                break;
            }
            case R.id.button_down:{
                pressKey(R.id.button_down);
                break;
            }
            case R.id.button_ok:{
                pressKey(R.id.button_ok);
                break;
            }
            case R.id.menu:{
                pressKey(R.id.menu);
                break;
            }
            // Toggles between the arrow pad and the number pad and sends no IR code; this id has
            // no entry in irCodes.
            case R.id.numpad_buttton:{
                // isShown() is true only if the view and all of its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if(upDownLayout.isShown()){
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // startAnimation runs at once on the pad being hidden, while setAnimation
                        // only attaches the fade-in, which plays when numbersLayout is next drawn.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception x){}
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    // Showing the arrow pad: both visibilities are set first, then the animations
                    // are applied, the reverse of the order in the branch above.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception x){}
                }
                break;
            }

        }
    }
}
