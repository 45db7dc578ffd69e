/*
 * Turns taps on an on-screen remote into infrared transmissions. On first view creation it
 * inflates the layout, wires every button to this fragment as click listener, and builds
 * commandMap, which maps each button's view ID to a comma-separated string of carrier frequency
 * followed by on/off timings, converted once from space-separated hex code words. A tap goes from
 * onClick to pressKey, which calls transmitCode to look the string up, split it into frequency and
 * pattern and pass both to irTransmitter, then vibrates briefly. The number-pad button instead
 * swaps the directional block for the digit block. The view, map and transmitter are built once
 * and reused for as long as this fragment instance lives.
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
 * Serves as the click listener for all 30 buttons, so every tap funnels into onClick and is told
 * apart only by view ID.
 */
public class ZenithPageFragment3 extends Fragment implements View.OnClickListener {
    public ZenithPageFragment3() {
    }

    /**
     * Cached inflated view; onCreateView inflates and binds only while this is null, so a
     * recreated view hierarchy reuses the same buttons, listeners and commandMap.
     */
    View rootView;
    /**
     * Refreshed from getContext() on every onCreateView; transmitCode's toasts and pressKey's
     * vibrator lookup both depend on it.
     */
    Context context;
    /**
     * Each of these is bound in bindViews and given this fragment as listener; all but
     * numpadButton send an IR code, while numpadButton toggles between the two layouts below.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Shown in place of upDownLayout when the number pad is toggled on; the two are kept in
     * opposite visibility states by onClick.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    LinearLayout topLayout;
    /**
     * Shown by transmitCode when the emitter check reports no IR hardware.
     */
    NativeAdDialog nativeAdDialog;

    /**
     * Must run after rootView is inflated, since every lookup goes through it, and needs the
     * fragment attached because the dialog is built from getActivity(). findViewById returns null
     * for an ID missing from the layout, so the layout must contain every ID used here or the
     * matching setOnClickListener call below throws NullPointerException.
     */
    private void bindViews() {
        nativeAdDialog = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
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

        // The top bar is always hidden on this page, before any listener is attached.
        topLayout.setVisibility(View.GONE);
        // Filled here rather than per tap, so each hex string is parsed and scaled only once and a
        // click only has to split and parse decimals.
        commandMap = new SparseArray<>();
        // Keys are the same view IDs onClick passes to pressKey, so an ID without an entry here
        // sends nothing. The codes do not share one header: several different second words appear,
        // so carrier frequency and timings are computed separately for each key by
        // convertCodeToTimings. If a string ever failed to convert, the method would store it
        // unchanged and transmitCode would fail to parse it and show the error toast.
        commandMap.put(R.id.voldown, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.volup, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(R.id.chanel_up, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(R.id.chanel_down, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.mute, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.btn_av, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.chanel_list, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandMap.put(R.id.index, convertCodeToTimings("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        commandMap.put(R.id.btn_one, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.btn_two, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.btn_three, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.btn_four, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.btn_five, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.btn_six, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(R.id.btn_seven, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(R.id.btn_eight, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.btn_nine, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(R.id.btn_zero, convertCodeToTimings("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AA 00AA 0015 0040 0015 0E44"));
        commandMap.put(R.id.power, convertCodeToTimings("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(R.id.menu, convertCodeToTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        commandMap.put(R.id.r_buttton, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        commandMap.put(R.id.g_buttton, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        commandMap.put(R.id.y_buttton, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        commandMap.put(R.id.b_buttton, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        commandMap.put(R.id.button_up, convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        commandMap.put(R.id.button_left, convertCodeToTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        commandMap.put(R.id.button_right, convertCodeToTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        commandMap.put(R.id.button_down, convertCodeToTimings("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));
        commandMap.put(R.id.button_ok, convertCodeToTimings("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        // Every bound button gets this fragment as listener; numpadButton has no commandMap entry
        // and is handled separately in onClick.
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
     * Assigned in onCreateView only after bindViews has run; clicks cannot arrive earlier because
     * listeners live on views that exist only once the fragment view is built. If it were still
     * null, transmitCode's NullPointerException handler would show a toast.
     */
    IrManager irTransmitter;

    /**
     * Looks up the converted string for view ID k, splits off the first field as carrier frequency
     * and parses the rest into the pattern array before transmitting. Every failure (missing
     * transmitter, parse error, failed transmit) ends in one of the two catch blocks and shows the
     * same toast instead of crashing the click handler.
     */
    private void transmitCode(int k) {
        try {
            // Checked on every press rather than cached, so a device without an emitter always
            // gets the dialog instead of a send attempt.
            boolean supported = irTransmitter.hasIrEmitter();
            if (supported) {
                // Concatenating with "" turns a missing entry into the text "null", which splits
                // into one element; parsing it as the frequency then throws NumberFormatException
                // and the generic catch shows the toast.
                String hexCode = commandMap.get(k) + "";
                if (hexCode != null) {
                    // The stored string ends with a comma, but String.split drops trailing empty
                    // strings. For example "38028,552,1683," becomes ["38028","552","1683"], so
                    // arr holds exactly one frequency followed by the timings.
                    String[] arr = hexCode.split(",");
                    // One slot smaller than arr because index 0 is the frequency; pattern[i] reads
                    // arr[i + 1], so the example above gives frequency 38028 and pattern {552,
                    // 1683}.
                    int[] pattern = new int[arr.length - 1];
                    for (int i = 0; i < pattern.length; i = i + 1) {
                        pattern[i] = Integer.parseInt(arr[1 + i]);
                    }
                    // The frequency is parsed last, from the same array, and the call happens only
                    // after the whole pattern parsed, so a bad field aborts before anything is
                    // sent.
                    irTransmitter.transmit(Integer.parseInt(arr[0]), pattern);
                }

            } else {
                // Reached only when the emitter check answers false; the user then sees
                // nativeAdDialog instead of any error toast.
                Log.e("LOG", "not supported options");
                nativeAdDialog.showDialog();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and binds only on the first call for this instance; later calls just refresh
     * context and return the cached rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getContext();
        // Guards bindViews, so listeners and commandMap are set up once per fragment instance even
        // if the view is requested again.
        if (rootView == null) {

            // Inflated without attaching (false), because the fragment framework attaches the
            // returned view to container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            // Collects whether the device has an infrared emitter and which carrier frequencies it supports.
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews, so the map exists before any transmitter does; transmitCode
            // needs both.
            irTransmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception from the emitter or frequency queries is swallowed here, so a failing
            // IR service never stops the view from being returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] fr = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : fr) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }

        }
        // Returns the same view object on every call for this fragment instance.
        return rootView;
    }

    /**
     * Raw SparseArray keyed by view ID; values are the comma-separated strings built by
     * convertCodeToTimings, read back with get() and turned into text in transmitCode.
     */
    SparseArray commandMap;

    /**
     * Parses a space-separated hex code: drops the first word, reads the second as the carrier
     * period in multiples of 0.241246, skips the next two, scales every remaining word to a
     * timing, and puts the derived frequency first. All words after the four header words become
     * timings, in order, whatever the third and fourth words say. On any exception it returns
     * irCode unchanged, still space-separated, which transmitCode cannot split into numbers.
     */
    protected String convertCodeToTimings(String irCode) {
        try {
            // Split the code on spaces
            List<String> hexList = new ArrayList(Arrays.asList(irCode.split(" ")));

            // Remove the first element
            hexList.remove(0);

            // The second element is the frequency code; parse it and remove it
            int frequencyTime = Integer.parseInt(hexList.remove(0), 16);

            // Skip the next two header elements
            hexList.remove(0);
            // After these four removals index 0 is the first timing word, so the loop below
            // converts only timings and never a header word.
            hexList.remove(0);

            // Convert each hex value into decimal and scale it by the carrier period
            for (int i = 0; i < hexList.size(); i++) {

                // Each word counts carrier cycles, and the cycle length is the carrier period,
                // frequencyTime * 0.241246. For example, with 006D, 0015 (21) becomes 552 and 0040
                // (64) becomes 1683.
                hexList.set(i, Integer.toString((int) Math.round(Integer.parseInt(hexList.get(i), 16) * frequencyTime * 0.241246)));
            }

            // Calculate the frequency and add it as the first element
            hexList.add(0, Integer.toString((int) (1000000 / (frequencyTime * 0.241246))));


            // The list now holds the frequency followed by the timings. With second word 006D
            // (109) the period is 109 * 0.241246 = 26.295814, and 1000000 / 26.295814 = 38028.87
            // is truncated to 38028 by the int cast, while the timings are rounded. Since the
            // frequency is 1000000 divided by the period, the period and every timing are in
            // microseconds.
            StringBuilder sb = new StringBuilder();
            // A comma follows every element, including the last, so the result always ends in a
            // comma; transmitCode relies on split dropping that trailing empty field.
            for (String s : hexList) {
                sb.append(s);
                sb.append(",");
            }

            // Replaces the parameter only after every word converted, so a failure partway leaves
            // irCode as the original text.
            irCode = sb.toString();
        } catch (Exception e) {

        }


        // Returns either the converted "frequency,t1,t2,...," string or, after an exception, the
        // untouched input.
        return irCode;
    }

    /**
     * Sends the IR code for the given view ID, then vibrates for 100 ms. The vibration follows
     * whether or not the send succeeded, so the user feels every press on supported versions.
     */
    public void pressKey(int key) {
        // Below KitKat the method does nothing at all: no transmission and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {

                // Send IR code
                transmitCode(key);


            } catch (Exception e) {

            }

            // Short vibration as feedback for the key press
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From Oreo the one-shot VibrationEffect form is used with the default amplitude;
            // older versions take the plain millisecond duration, and both give 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Every IR button passes its own view ID as the key, so the case list and commandMap's keys
     * must stay in step; the number-pad case is the only one that does not transmit.
     */
    @Override
    public void onClick(View v) {
        // IDs with no case here fall through the switch and do nothing.
        int selectedId = v.getId();
        switch (selectedId) {
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;

            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            // Toggles between the directional block and the number pad: isShown() on upDownLayout
            // decides which one is swapped in, and each branch leaves exactly one of the two
            // visible.
            case R.id.numpad_buttton:
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations are shared fields of MD_Select_tv_Brands; any exception
                        // from them is ignored so the visibility change still takes effect without
                        // animation.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}
                    // Set after the animation block so the digits appear even if the animation
                    // calls threw.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Visibility is switched before the animations here, so the directional block
                    // returns even if the animation calls fail.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        // setAnimation only attaches the fade-out to the now-hidden numbersLayout;
                        // it is not started here as startAnimation is for upDownLayout.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){}
                }
                break;

        }

    }
}
