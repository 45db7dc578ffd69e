/*
 * Presents a grid of TV remote buttons and turns each tap into an infrared transmission.
 * onCreateView inflates the layout once. initViews then looks up the buttons, fills a map from
 * each button's view id to a pattern string, and registers the fragment as their click listener.
 * parseIrPattern runs at setup and turns each hex code into comma-separated decimal numbers;
 * sendIrCode splits that string back into a frequency and an int array at tap time. onClick routes
 * every IR button through vibrateAndSend, while the numpad button only swaps which of two button
 * panels is visible.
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
 * Acts as its own click listener, so a single onClick dispatches for every button registered in
 * initViews.
 */
public class IrRemoteFragment59 extends Fragment implements View.OnClickListener {
    /**
     * Views for the IR buttons; each is wired to this fragment in initViews, and each one's view
     * id doubles as its key in commandMap.
     */
    ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton,
            channelDownButton, muteButton, avButton, channelListButton, indexButton, oneButton, twoButton,
            threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;
    /**
     * Navigation and colour buttons; numpadButton among them has no map entry and only toggles the
     * two panels declared below.
     */
    ImageView upButton, leftButton, rightButton, downButton, okButton,
            menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Cached inflated view; once it is non-null, onCreateView skips inflating and wiring a second
     * time.
     */
    View rootView;
    LinearLayout topLayout;
    /**
     * Set to the host activity in onCreateView and used later for system services and toasts, so
     * it holds nothing before the first view creation.
     */
    Context context;
    /**
     * Emitter built in onCreateView; sendIrCode asks it whether hardware exists before each
     * transmission.
     */
    IrManager irEmitter;
    /**
     * Raw map from view id to the decimal string produced by parseIrPattern, shaped like
     * "38028,552,..." with a trailing comma; filled once in initViews and read on every tap.
     */
    SparseArray commandMap;
    /**
     * Dialog that sendIrCode shows when the emitter reports no IR hardware.
     */
    NativeAdDialog irFallbackHandler;

    /**
     * Panel that the numpad button swaps with upDownButtonsLayout.
     */
    RelativeLayout numbersLayout;
    /**
     * Panel that the numpad button swaps with numbersLayout; onClick decides the direction of the
     * swap from whether this one is shown.
     */
    ConstraintLayout upDownButtonsLayout;

    /**
     * Runs once per fragment instance from onCreateView, after rootView exists, because every
     * lookup below searches that view; a missing id would leave a field null and its
     * setOnClickListener call would throw.
     */
    private void initViews() {
        // Built with the activity so sendIrCode can show it at any later tap on a device without
        // an emitter.
        irFallbackHandler = new NativeAdDialog(getActivity());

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

        upDownButtonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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

        // The top section of the inflated layout is hidden for this remote, and nothing here shows
        // it again.
        topLayout.setVisibility(View.GONE);

        // Every pattern is converted here at setup, so a malformed code only shows up when its
        // button is tapped and sendIrCode fails to parse the stored text.
        commandMap = new SparseArray();
        commandMap.put(R.id.voldown, parseIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 05F2 0154 0055 0016 05F2"));
        commandMap.put(R.id.volup, parseIrPattern("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F0 0155 0054 0016 05F0"));
        commandMap.put(R.id.chanel_up, parseIrPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F1 0155 0055 0016 05F1"));
        commandMap.put(R.id.chanel_down, parseIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        commandMap.put(R.id.mute, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        // This code and the channel list code use 006C as their second word, so parseIrPattern
        // derives 38380 Hz for them instead of the 38028 Hz that 006D gives.
        commandMap.put(R.id.btn_av, parseIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
        commandMap.put(R.id.chanel_list, parseIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        commandMap.put(R.id.index, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        commandMap.put(R.id.btn_one, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        commandMap.put(R.id.btn_two, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F5 0156 0055 0015 05F5"));
        commandMap.put(R.id.btn_three, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        commandMap.put(R.id.btn_four, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F4 0156 0055 0015 05F4"));
        commandMap.put(R.id.btn_five, parseIrPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05EF 0154 0055 0016 0E30"));
        commandMap.put(R.id.btn_six, parseIrPattern("0000 006D 0022 0002 0153 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0153 0055 0016 05EE"));
        commandMap.put(R.id.btn_seven, parseIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD"));
        commandMap.put(R.id.btn_eight, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0016 0E46"));
        commandMap.put(R.id.btn_nine, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0016 0E41"));
        commandMap.put(R.id.btn_zero, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F9"));
        commandMap.put(R.id.power, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        commandMap.put(R.id.menu, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 05FA 0156 0055 0015 0E4A"));
        commandMap.put(R.id.r_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        commandMap.put(R.id.g_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        commandMap.put(R.id.y_buttton, parseIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        commandMap.put(R.id.b_buttton, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F4 0156 0055 0015 05F4"));
        commandMap.put(R.id.button_up, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));
        commandMap.put(R.id.button_left, parseIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        commandMap.put(R.id.button_right, parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        commandMap.put(R.id.button_down, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));
        commandMap.put(R.id.button_ok, parseIrPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F3 0154 0055 0016 05F3"));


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
        // The numpad button has no entry in commandMap; onClick handles it separately and never
        // sends IR for it.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused.
        context = getActivity();
        // The view, map and listeners are built only on the first call; later calls return the
        // same rootView and keep the map and emitter from that first setup.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager irManager =
                    (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created in the same first pass as the map, so it is set before any tap can reach
            // sendIrCode, which reads this field.
            irEmitter = IrManager.create(context);
            StringBuilder freqsInfo = new StringBuilder();
            // Reads the reported carrier ranges into freqsInfo; any exception from these emitter
            // queries is swallowed so view creation still returns the layout.
            try {
                freqsInfo.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs =
                            irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        freqsInfo.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }

            } catch (Exception ignored) {

            }
        }
        // Returned on every call, whether just inflated or cached.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parseIrPattern(String keyPressed) {
        List<String> list = null;
        // Starts as the input, so a failure before the join below returns the hex string
        // unchanged.
        String convertedCodePattern = keyPressed;
        try {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList before the removals
            // below; a doubled space would leave an empty token that later fails parseInt.
            list = new ArrayList<>(Arrays.asList(keyPressed.split(" ")));
            // The first word is dropped unread.
            list.remove(0);

            // The second word, read as hex, is the factor reused for both the durations and the
            // frequency header; 006D gives 109.
            int frequency = Integer.parseInt(list.remove(0), 16);
            // The third and fourth words are discarded, so the number of durations is simply
            // whatever follows and is not checked against them.
            list.remove(0);
            list.remove(0);

            // Each remaining word is a duration in carrier cycles. It is multiplied by the carrier
            // period, frequency * 0.241246 microseconds. For example, with 006D (26.296 us) 0015 =
            // 21 becomes 552 and 003F = 63 becomes 1657.
            for (int i = 0; i < list.size(); i++) {
                String temp = list.get(i);
                // Math.round on a double yields a long, hence the int cast back to int before
                // formatting.
                temp = Integer.toString((int) Math.round(Integer.parseInt(temp, 16) * frequency * 0.241246));
                list.set(i, temp);
            }
            // Inserted at the front after the loop, so it is not itself scaled: 1000000 / (109 *
            // 0.241246) is about 38028.9, and the int cast truncates it to 38028.
            list.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

            // Builds text such as "38028,552,552," with a comma after every number, the last
            // included; String.split in sendIrCode drops that trailing empty field.
            convertedCodePattern = "";
            for (String i : list) {
                convertedCodePattern = convertedCodePattern + i + ",";
            }
        } catch (Exception e) {
            // An empty string, a non-hex word or fewer than four words lands here; the returned
            // text then fails to parse in sendIrCode instead of here.
            return convertedCodePattern;
        }
        return convertedCodePattern;
    }

    /**
     * Called from vibrateAndSend with a view id; turns that id's stored string back into numbers
     * and hands them to the emitter.
     */
    private void sendIrCode(int keypressed) {
        try {
            // Checked on every tap, so a device without hardware gets the fallback dialog each
            // time rather than a transmit attempt.
            if (irEmitter.hasIrEmitter()) {
                String irPattern = commandMap.get(keypressed) + "";
                if (irPattern != null) {
                    final String[] irString = irPattern.split(",");
                    // The first field is the carrier frequency already in Hz and written in
                    // decimal, so it is parsed base 10.
                    int hex = Integer.parseInt(irString[0]);
                    // One slot shorter than the split, since field 0 is the frequency;
                    // "38028,552,552," splits into three fields and gives a two-element pattern.
                    int[] pattern = new int[irString.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(irString[i + 1]);
                    }
                    // Passes the frequency and the durations in the same order they appear in the
                    // hex code.
                    irEmitter.transmit(hex, pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                irFallbackHandler.showDialog();
            }
        } catch (NullPointerException nullPointerException) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Entry point for every IR button: only on API 19 and above, where ConsumerIrManager exists,
     * does it send and then vibrate; on older devices a tap does nothing.
     */
    public void vibrateAndSend(int keypressed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode catches its own failures, so the vibration below still runs when
                // sending fails or the fallback dialog is shown.
                sendIrCode(keypressed);
            } catch (Exception ignored) {

            }
            // Uses the activity captured in onCreateView.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a one-shot effect with default amplitude is used; earlier versions
                // fall back to the duration-only call.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each IR case passes its own view id, which is the same key used in commandMap, so a new
        // button needs a map entry, a listener and a case here; an id with no case is ignored.
        switch (v.getId()) {
            case R.id.btn_av:
                vibrateAndSend(R.id.btn_av);
                break;
            case R.id.btn_eight:
                vibrateAndSend(R.id.btn_eight);
                break;
            case R.id.btn_five:
                vibrateAndSend(R.id.btn_five);
                break;
            case R.id.btn_four:
                vibrateAndSend(R.id.btn_four);
                break;
            case R.id.btn_nine:
                vibrateAndSend(R.id.btn_nine);
                break;
            case R.id.btn_one:
                vibrateAndSend(R.id.btn_one);
                break;
            case R.id.btn_seven:
                vibrateAndSend(R.id.btn_seven);
                break;
            case R.id.btn_six:
                vibrateAndSend(R.id.btn_six);
                break;
            case R.id.btn_three:
                vibrateAndSend(R.id.btn_three);
                break;
            case R.id.btn_two:
                vibrateAndSend(R.id.btn_two);
                break;
            case R.id.btn_zero:
                vibrateAndSend(R.id.btn_zero);
                break;
            case R.id.b_buttton:
                vibrateAndSend(R.id.b_buttton);
                break;
            case R.id.button_down:
                vibrateAndSend(R.id.button_down);
                break;
            case R.id.button_up:
                vibrateAndSend(R.id.button_up);
                break;
            case R.id.button_left:
                vibrateAndSend(R.id.button_left);
                break;
            case R.id.button_ok:
                vibrateAndSend(R.id.button_ok);
                break;
            case R.id.button_right:
                vibrateAndSend(R.id.button_right);
                break;
            case R.id.chanel_down:
                vibrateAndSend(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                vibrateAndSend(R.id.chanel_list);
                break;
            case R.id.index:
                vibrateAndSend(R.id.index);
                break;
            case R.id.g_buttton:
                vibrateAndSend(R.id.g_buttton);
                break;
            case R.id.menu:
                vibrateAndSend(R.id.menu);
                break;
            case R.id.chanel_up:
                vibrateAndSend(R.id.chanel_up);
                break;
            case R.id.mute:
                vibrateAndSend(R.id.mute);
                break;
            case R.id.volup:
                vibrateAndSend(R.id.volup);
                break;
            case R.id.voldown:
                vibrateAndSend(R.id.voldown);
                break;
            case R.id.r_buttton:
                vibrateAndSend(R.id.r_buttton);
                break;
            case R.id.power:
                vibrateAndSend(R.id.power);
                break;
            case R.id.y_buttton:
                vibrateAndSend(R.id.y_buttton);
                break;
            // Sends nothing; swaps which of the two panels is visible, using fade animations held
            // as static fields on MD_Select_tv_Brands.
            case R.id.numpad_buttton:
                // isShown also requires every ancestor to be visible, so the arrows panel counts
                // as hidden whenever its parent is hidden, and the else branch runs.
                if (upDownButtonsLayout.isShown()) {
                    // Visibility changes before animating, and animation errors are swallowed, so
                    // the swap still completes if the shared animations cannot be used.
                    upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                        // ignore animation error
                    }
                    // Made visible only after the animation calls, whereas the other branch hides
                    // numbersLayout before them.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse swap: the arrows panel comes back and the numbers panel is hidden,
                    // leaving exactly one of the two visible.
                    upDownButtonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                        // ignore animation error
                    }
                }
                break;
        }
    }
}
