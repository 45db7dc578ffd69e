/*
 * Turns the screen into an infrared TV remote whose buttons send fixed codes through the device's
 * IR emitter. onCreateView inflates the layout once and calls initViews, which binds 30 buttons
 * and converts each of 29 hex codes with parseIrCode into a comma-separated string in commandMap,
 * keyed by the button's view id. Only after that is the IrManager created. A click goes from
 * onClick to sendIrCommand, which on API 19 and later calls sendCode and then vibrates. sendCode
 * splits the stored string into a carrier frequency and a duration array for IrManager.transmit.
 * The numpad button sends nothing and only swaps the navigation panel with the number panel.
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
 * One listener instance serves every button; onClick tells the buttons apart by view id alone, so
 * these ids are also the keys into commandMap.
 */
public class IrRemoteFragment5 extends Fragment implements View.OnClickListener {

    /**
     * Kept across onCreateView calls, so the layout, the view lookups and the code table are built
     * only once per fragment instance; later calls return this same view.
     */
    View rootView;
    /**
     * Reassigned on every onCreateView call and used for toasts, the vibrator service and
     * IrManager.create.
     */
    Context context;

    /**
     * Thirty buttons, 29 of which have an entry in commandMap under their own view id;
     * numpadButton has no code and toggles panels in onClick instead.
     */
    ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton,
            muteButton, avButton, channelListButton, indexButton, oneButton, twoButton, threeButton,
            fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, upButton,
            leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, yellowButton,
            blueButton, numpadButton;

    LinearLayout topLayout;

    /**
     * The navigation panel; onClick swaps it with numbersLayout so that after a toggle one is
     * visible and the other is gone.
     */
    ConstraintLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;

    /**
     * Shown by sendCode when the IrManager reports no emitter, in place of transmitting.
     */
    NativeAdDialog irErrorNotifier;
    /**
     * Raw SparseArray keyed by view id whose values are the strings returned by parseIrCode; get
     * yields an Object, so sendCode turns it into text with String.valueOf.
     */
    SparseArray commandMap;

    /**
     * Assigned in onCreateView only after initViews has run; sendCode checks it for an emitter and
     * transmits through it.
     */
    IrManager irTransmitter;



    /**
     * Must run after rootView is inflated, because every lookup goes through rootView; an id
     * missing from the layout would leave a field null, and its setOnClickListener call below
     * would then throw.
     */
    private void initViews() {

        irErrorNotifier = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volumeDownButton = rootView.findViewById(R.id.voldown);
        volumeUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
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
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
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

        // The top layout is hidden on every build of the view, whatever the layout file sets.
        topLayout.setVisibility(View.GONE);

        // Codes are converted once here instead of on each press; if parseIrCode cannot parse a
        // string, it stores the hex text unchanged, and sendCode later fails to parse that text
        // and shows its error toast.
        commandMap = new SparseArray();
        commandMap.put(R.id.voldown, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.volup, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.chanel_up, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.chanel_down, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.mute, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_av, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        commandMap.put(R.id.index, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_one, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_two, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_three, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_four, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_five, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_six, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_seven, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_eight, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_nine, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.btn_zero, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.power, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0665"));
        commandMap.put(R.id.menu, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        commandMap.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        commandMap.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        commandMap.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        commandMap.put(R.id.button_up, parseIrCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.button_left, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.button_right, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.button_down, parseIrCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        commandMap.put(R.id.button_ok, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

        // Every button, numpad included, reports to this fragment; a new button needs a listener
        // here, a case in onClick and, to transmit, an entry in commandMap.
        powerButton.setOnClickListener(this);
        volumeDownButton.setOnClickListener(this);
        volumeUpButton.setOnClickListener(this);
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
     * Looks up the converted string for a view id, splits it into frequency and durations and
     * hands both to the IrManager; every failure is reported to the user as a toast, never thrown
     * to the caller.
     */
    private void sendCode(int key) {
        try {
            // Without an emitter nothing is transmitted; the failure is logged and the error
            // dialog is shown.
            if (irTransmitter.hasIrEmitter()) {
                int resId = key;

                // The stored value is the "frequency,duration,...," text from parseIrCode, read
                // back by the same view id used as the put key.
                String pattern = String.valueOf(commandMap.get(resId));

                if (pattern != null) {
                    // String.split drops trailing empty strings, so the trailing comma left by
                    // parseIrCode adds no element: "41451,241,482," gives three parts, not four.
                    String[] frequencyAndPattern = pattern.split(",");

                    // Element 0 is the frequency, so the array holds one fewer entry; for the
                    // three parts above it becomes {241, 482}, copied from indexes 1 and 2.
                    int[] irSignal = new int[frequencyAndPattern.length - 1];
                    for (int i = 0; i < irSignal.length; i++) {
                        int a = i + 1;
                        irSignal[i] = Integer.parseInt(frequencyAndPattern[a]);
                    }

                    // The frequency is parsed only after the durations; for the example it is
                    // 41451 and goes to transmit together with {241, 482}. A non-numeric first
                    // part throws here and reaches the catch below.
                    int freq = Integer.parseInt(frequencyAndPattern[0]);
                    irTransmitter.transmit(freq, irSignal);
                }
            } else {
                Log.e("LOG", "not supported options");
                irErrorNotifier.showDialog();
            }
        } catch (NullPointerException e1) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e3) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the view on the first call only; the context is refreshed every time, before the
     * guard.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // A second call, for example when the view is recreated for the same fragment instance,
        // skips inflation, setup and IrManager creation and returns the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before irTransmitter is assigned; this is harmless because sendCode, the only
            // user of irTransmitter, runs from clicks after this method returns.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter wrapper that sendCode and the probe below query for an emitter and
            // carrier ranges.
            irTransmitter = IrManager.create(context);

            // Builds text holding whether an emitter exists and, if so, each carrier range as
            // "min/max : "; any exception from the query is swallowed so the view is still
            // returned.
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + (irTransmitter.hasIrEmitter()));
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r : irTransmitter.getCarrierFrequencies()) {
                        sb.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ignored) {
            }
        }

        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,...," form
    protected String parseIrCode(String irCode) {
        // Returns the input unchanged if any step throws, for example on fewer than four words or
        // on a word that is not hexadecimal.
        try {
            // Words are split on single spaces; the copy into an ArrayList is needed because the
            // list from Arrays.asList is fixed size and the remove calls below would throw
            // UnsupportedOperationException.
            List<String> commandComponents = new ArrayList<>(Arrays.asList(irCode.split(" ")));
            // drop the leading word, read the frequency word, skip the two sequence lengths
            commandComponents.remove(0);
            // The second word, read as hexadecimal, is the frequency value that every later step
            // scales by; for example "0064" gives 100.
            int frequency = Integer.parseInt(commandComponents.remove(0), 16);
            commandComponents.remove(0);
            commandComponents.remove(0);
            // Every remaining word, from both burst sequences, is treated as a duration count.
            // Each is multiplied by the carrier period (frequency * 0.241246), rounded, and written
            // back as a decimal string.
            for (int c = 0; c < commandComponents.size(); c++) {
                String hex = commandComponents.get(c);
                int bin = Integer.parseInt(hex, 16);
                // Each duration is the hex count times the scaled frequency, rounded: with
                // frequency 100 and word "000A", 10 * 100 * 0.241246 = 241.246, stored as "241".
                commandComponents.set(c, Integer.toString((int) Math.round(bin * frequency * 0.241246)));
            }
            // The leading entry is 1000000 divided by the same scale, truncated by the int cast
            // rather than rounded: with frequency 100, 1000000 / 24.1246 = 41451.46 becomes 41451.
            commandComponents.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            // Each part is appended with a comma, which leaves a trailing comma that split in
            // sendCode discards.
            String decimalString = "";
            for (String component : commandComponents) {
                decimalString += component + ",";
            }
            irCode = decimalString;
        } catch (Exception ignored) {
        }
        // Holds the converted text on success, or the original hex string if the try block threw.
        return irCode;
    }

    /**
     * Entry point for every transmitting button; on API levels below KITKAT it neither sends nor
     * vibrates.
     */
    public void sendIrCommand(int command) {
        // KITKAT, API 19, is the level at which ConsumerIrManager was added to the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // The vibration below follows whatever the outcome of the send, because sendCode
                // reports its own failures by toast or dialog and returns normally.
                sendCode(command);
            } catch (Exception e) {
            }
            // A 100 ms buzz confirms the key press.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From Android O the one-shot VibrationEffect is used; older levels fall back to the
            // vibrate(long) overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Each transmitting case passes the id it matched, so the case label, the commandMap key and
     * the layout id must be the same value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voldown:
                sendIrCommand(R.id.voldown);
                break;

            case R.id.volup:
                sendIrCommand(R.id.volup);
                break;

            case R.id.chanel_up:
                sendIrCommand(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                sendIrCommand(R.id.chanel_down);
                break;

            case R.id.mute:
                sendIrCommand(R.id.mute);
                break;

            case R.id.btn_av:
                sendIrCommand(R.id.btn_av);
                break;

            case R.id.chanel_list:
                sendIrCommand(R.id.chanel_list);
                break;

            case R.id.index:
                sendIrCommand(R.id.index);
                break;

            case R.id.btn_one:
                sendIrCommand(R.id.btn_one);
                break;

            case R.id.btn_two:
                sendIrCommand(R.id.btn_two);
                break;

            case R.id.btn_three:
                sendIrCommand(R.id.btn_three);
                break;

            case R.id.btn_four:
                sendIrCommand(R.id.btn_four);
                break;

            case R.id.btn_five:
                sendIrCommand(R.id.btn_five);
                break;

            case R.id.btn_six:
                sendIrCommand(R.id.btn_six);
                break;

            case R.id.btn_seven:
                sendIrCommand(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                sendIrCommand(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                sendIrCommand(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                sendIrCommand(R.id.btn_zero);
                break;

            case R.id.power:
                sendIrCommand(R.id.power);
                break;

            case R.id.menu:
                sendIrCommand(R.id.menu);
                break;

            // Swaps the navigation panel and the number panel without sending any code.
            case R.id.numpad_buttton:
                // isShown is true only when this view and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The fade animations are static fields of MD_Select_tv_Brands; any exception
                    // from starting them is ignored, so the visibility swap still takes effect.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse swap: the navigation panel comes back, the number panel is hidden,
                    // and the fades run in the opposite direction.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }
                break;

            // The four colour keys transmit like the others, through their own commandMap entries
            // under these ids.
            case R.id.r_buttton:
                sendIrCommand(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                sendIrCommand(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                sendIrCommand(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                sendIrCommand(R.id.b_buttton);
                break;

            case R.id.button_up:
                sendIrCommand(R.id.button_up);
                break;

            case R.id.button_left:
                sendIrCommand(R.id.button_left);
                break;

            case R.id.button_right:
                sendIrCommand(R.id.button_right);
                break;

            case R.id.button_down:
                sendIrCommand(R.id.button_down);
                break;

            // OK transmits its own entry like the arrow keys; ids with no case here, if any
            // reached this method, would do nothing.
            case R.id.button_ok:
                sendIrCommand(R.id.button_ok);
                break;
        }
    }
}
