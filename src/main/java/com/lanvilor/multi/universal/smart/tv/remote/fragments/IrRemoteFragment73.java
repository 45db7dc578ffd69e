/*
 * Shows an on-screen TV remote and, when a key is tapped, sends a matching infrared signal through
 * the device's IR emitter. On the first view creation, onCreateView inflates the layout and calls
 * initViews. initViews looks up every key view, hides the top row and fills a table that maps each
 * view id to a comma-separated string, built by parseIrPattern from a hex code list. A tap goes
 * through onClick to sendKey, which calls sendIrCode and then vibrates. sendIrCode splits the
 * stored string into a carrier frequency and a list of durations and passes them to IrManager. If
 * no emitter is reported it shows a NativeAdDialog instead, and any failure shows a toast. The
 * numpad key sends nothing; it swaps the navigation pad for the number pad.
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
 * The fragment is itself the click listener for every key, so a single onClick handles all of
 * them. The views, the code table and the emitter live in instance fields and stay in use for as
 * long as rootView is cached.
 */
@SuppressWarnings("ALL")
public class IrRemoteFragment73 extends Fragment implements View.OnClickListener {

    /**
     * Wrapper around the IR hardware, assigned in onCreateView right after initViews. sendIrCode
     * asks it whether an emitter exists and hands it the frequency and duration array to transmit.
     */
    IrManager irEmitter;

    /**
     * The host activity, taken again on every onCreateView call. It is used for the vibrator
     * service in sendKey and for toast messages, so it stays null until the view has been created
     * once.
     */
    Context context;

    /**
     * One view per remote key, and each registers this fragment as its click listener. Every one
     * except numpadButton has an entry in irCodes under its own view id.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton, oneButton, twoButton,
            threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,

            upButton, leftButton, rightButton, downButton, okButton,

    menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    LinearLayout topLayout;
    /**
     * Navigation pad container; the numpad key shows or hides it, always the opposite of
     * numbersLayout.
     */
    ConstraintLayout upDownLayout;
    /**
     * Number pad container, swapped with upDownLayout on each numpad tap.
     */
    RelativeLayout numbersLayout;


    /**
     * Raw map from view id to the decimal string that parseIrPattern built. It is filled once in
     * initViews and read by sendIrCode using the id that onClick forwards.
     */
    SparseArray irCodes;

    /* Error Notifier */
    NativeAdDialog irFallbackNotifier;
    /* Error Notifier - END */


    View rootView;


    private void initViews() {
        // Built with the host activity. Only sendIrCode uses it, when the emitter check reports no
        // hardware.
        irFallbackNotifier = new NativeAdDialog(getActivity());


        // Each lookup assumes the inflated layout contains that id. If one is missing,
        // findViewById returns null and the matching setOnClickListener call further down throws.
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


        // Hidden during setup and never shown again by this class, so only the key areas remain
        // visible.
        topLayout.setVisibility(View.GONE);


        // Every code is converted once here, so a later transmit only has to split the stored
        // string. A maintainer adding a key must pass the same space-separated hex form, because
        // parseIrPattern relies on the word positions.
        irCodes = new SparseArray();
        // Every entry's second word is 006D, so every stored string starts with the same frequency
        // value, worked out in parseIrPattern.
        irCodes.put(R.id.voldown, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));

        irCodes.put(R.id.volup, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));

        irCodes.put(R.id.chanel_up, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));

        irCodes.put(R.id.chanel_down, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));

        irCodes.put(R.id.mute, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));

        irCodes.put(R.id.btn_av, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));

        irCodes.put(R.id.chanel_list, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));

        irCodes.put(R.id.index, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05E9 0155 0055 0015 0E3D"));


        irCodes.put(R.id.btn_one, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));

        irCodes.put(R.id.btn_two, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));

        irCodes.put(R.id.btn_three, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));

        irCodes.put(R.id.btn_four, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));

        irCodes.put(R.id.btn_five, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));

        irCodes.put(R.id.btn_six, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));

        irCodes.put(R.id.btn_seven, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));

        irCodes.put(R.id.btn_eight, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));

        irCodes.put(R.id.btn_nine, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E43"));

        irCodes.put(R.id.btn_zero, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E44"));

        irCodes.put(R.id.power, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E44"));

        irCodes.put(R.id.menu, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));

        irCodes.put(R.id.r_buttton, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));

        irCodes.put(R.id.g_buttton, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));

        irCodes.put(R.id.y_buttton, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));

        irCodes.put(R.id.b_buttton, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));

        irCodes.put(R.id.button_up, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));

        irCodes.put(R.id.button_left, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E44"));

        irCodes.put(R.id.button_right, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));

        irCodes.put(R.id.button_down, parseIrPattern("" +
                "0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E44"));

        irCodes.put(R.id.button_ok, parseIrPattern("" +
                "0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E43"));


        // All thirty keys share this listener; onClick tells them apart by view id alone.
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
        // Registered like the others but has no irCodes entry. onClick handles it by swapping
        // layouts rather than calling sendKey.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the stored string for a view id and splits it on commas. The first value is used as
     * the carrier frequency and the rest as the duration pattern, and both go to
     * irEmitter.transmit. Any exception ends in the same toast. That includes a
     * NumberFormatException from text that parseIrPattern left unconverted, which contains no
     * commas and so reaches parseInt whole.
     */
    private void sendIrCode(int id) {
        try {
            // With no emitter, nothing is transmitted; the error is logged and the fallback dialog
            // is shown instead.
            if (irEmitter.hasIrEmitter()) {
                String patternString = String.valueOf(irCodes.get(id));
                if (patternString != null) {
                    // First value is the carrier frequency, the rest is the on/off pattern
                    String irData[] = patternString.split(",");
                    // The array is one shorter than the split result because index 0 holds the
                    // frequency. The trailing comma that parseIrPattern leaves adds no extra
                    // element, because String.split drops trailing empty strings.
                    int[] pattern = new int[irData.length - 1];

                    for (int i = 0; i < pattern.length; i++) {
                        // Pattern entry i comes from split position i + 1. For example, with
                        // "38028,552,1683," pattern[0] is 552 and pattern[1] is 1683.
                        pattern[i] = Integer.parseInt(irData[i + 1]);
                    }

                    // Both values are already decimal here because parseIrPattern converted them
                    // from hex when the table was built.
                    irEmitter.transmit(Integer.parseInt(irData[0]), pattern);
                }

            } else {
                Log.e("LOG", "not supported options");
                irFallbackNotifier.showDialog();
            }

        } catch (NullPointerException exp) {
            // Both catches show the same toast. A call made before onCreateView has assigned
            // irEmitter lands in this first branch; parse and transmit failures land in the
            // second.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception exp) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the view only on the first call. Later calls return the cached rootView without
     * inflating or running initViews again, so the button fields, code table and irEmitter from
     * that first call stay in use. context is refreshed before the check on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Must follow the inflate because every lookup goes through rootView. It does not
            // touch irEmitter, which is assigned just below.
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendIrCode and the probe below both depend on this assignment happening before they
            // run.
            irEmitter = IrManager.create(context);

            // The probe appends the hasIrEmitter result and then each supported range as min/max
            // followed by " : ". Any exception it raises is swallowed, so a failed query never
            // stops the view from being returned.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ConsumerIrManager.hasIrEmitter()=");
            try {

                stringBuilder.append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        stringBuilder.append(range.getMinFrequency());
                        stringBuilder.append("/");
                        stringBuilder.append(range.getMaxFrequency());
                        stringBuilder.append(" : ");
                    }
                }
            } catch (Exception excp) {
            }


        }
        return rootView;
    }

    /**
     * Turns a space-separated hex code list into a comma-separated decimal string, with the
     * carrier frequency in Hz first and then every remaining word scaled to a duration. The two
     * count words are dropped without being read, so all words after them end up in one flat list
     * whichever sequence they belong to.
     */
    protected String parseIrPattern(String pattern) {
        // On failure before the result is built, the input is returned unchanged
        String outPattern = pattern;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove calls below would throw on it.
            List<String> irData = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

            // Discard the leading 0000.
            irData.remove(0);

            // Frequency word, followed by the two burst pair counts which are discarded.
            int carrierFrequencyInt = Integer.parseInt(irData.remove(0), 16);
            // Input with fewer than four words, or a frequency word that is not hex, throws in
            // this setup. Control then goes to the catch before any conversion happens.
            irData.remove(0);
            irData.remove(0);

            // Convert the pattern values from hex cycle counts to decimal carrier-period durations.
            for (int i = 0; i < irData.size(); i++) {
                // Each word is a count of carrier periods, scaled by that period. For example 0015
                // is 21, which with a frequency word of 006D (26.296 us) gives 552.
                irData.set(i, Integer.toString((int) Math.round(Integer.parseInt(irData.get(i), 16) * carrierFrequencyInt * 0.241246)));
            }

            // Prepend the carrier frequency in Hz.
            irData.add(0, Integer.toString((int) (1000000 / (carrierFrequencyInt * 0.241246))));

            // The frequency was prepended as 1000000 / (word × 0.241246) and truncated, while
            // durations are rounded. For 006D that is 109 × 0.241246 = 26.2958, and 1000000 /
            // 26.2958 = 38028.86, stored as 38028.
            outPattern = "";
            // Each value gets a trailing comma, so [38028, 552] becomes "38028,552,". sendIrCode
            // depends on split ignoring that final comma.
            for (String s : irData) {
                outPattern += s + ",";
            }
        } catch (Exception excp) {
        }
        return outPattern;
    }

    /**
     * Entry point for every IR key. On API 19 and above it sends the code and then vibrates for
     * 100 ms; below 19 it does nothing, not even vibrate. The vibration happens whether or not the
     * send worked, because sendIrCode reports its own failures.
     */
    public void sendKey(int id) {

        // 19 is the level at which Android added ConsumerIrManager, the type whose frequency
        // ranges IrManager returns.
        if (Build.VERSION.SDK_INT >= 19) {

            try {
                // sendIrCode already catches everything it raises, so this outer catch only guards
                // the call itself.
                sendIrCode(id);


            } catch (Exception exp) {
            }
            //for Vibration
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // api 26 vibration
            if (Build.VERSION.SDK_INT >= 26) {
                // VibrationEffect exists only from API 26, hence the branch. Both paths vibrate
                // for 100 ms at the default strength.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }


        }
    }

    /**
     * Each IR case passes the same id it matched, so the view id doubles as the irCodes key. Views
     * whose id matches no case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Adding a key needs a view field, a findViewById, an irCodes entry, a
            // setOnClickListener call and a case here, all using the same id.
            case R.id.voldown:
                sendKey(R.id.voldown);
                break;
            case R.id.volup:
                sendKey(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKey(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKey(R.id.mute);
                break;
            case R.id.btn_av:
                sendKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendKey(R.id.chanel_list);
                break;
            case R.id.index:
                sendKey(R.id.index);
                break;
            case R.id.btn_one:
                sendKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKey(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKey(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKey(R.id.btn_zero);
                break;
            case R.id.power:
                sendKey(R.id.power);
                break;
            case R.id.menu:
                sendKey(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKey(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKey(R.id.b_buttton);
                break;
            case R.id.button_up:
                sendKey(R.id.button_up);
                break;
            case R.id.button_left:
                sendKey(R.id.button_left);
                break;
            case R.id.button_right:
                sendKey(R.id.button_right);
                break;
            case R.id.button_down:
                sendKey(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKey(R.id.button_ok);
                break;
            // isShown also requires every ancestor to be visible and the view to be attached, so a
            // hidden parent sends the toggle down the else branch.
            case R.id.numpad_buttton:
                // Toggle between the navigation pad and the number pad
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);

                    try {
                        // The animations come from static fields on MD_Select_tv_Brands. Any
                        // exception here is swallowed so the visibility swap still finishes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception exce) {
                    }

                    // Set after the animation block, so numbersLayout becomes visible even if the
                    // animations failed.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {

                    // This branch sets both visibilities before animating, the reverse of the
                    // order in the branch above.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception exce) {
                    }
                }
                break;
        }
    }
}
