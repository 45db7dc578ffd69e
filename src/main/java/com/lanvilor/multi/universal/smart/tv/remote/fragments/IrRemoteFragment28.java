/*
 * Drives a fixed set of on-screen remote buttons that send infrared codes through the device's IR
 * emitter, with a button that swaps between a direction pad and a number pad. `onCreateView`
 * inflates the layout once and calls `initViews`, which looks up the buttons and builds `irCodes`
 * from view ids to converted code strings. `parseIrCode` turns each space-separated hex string
 * into a comma-separated list: the carrier frequency first, then the pulse timings. A click goes
 * from `onClick` to `handleKeyPress`, which calls `sendIrCode` and then vibrates. `sendIrCode`
 * splits the stored string back into a frequency and an int pattern for `irEmitter`.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the single click listener for every button, telling them apart by view id. Its view is
 * cached in `rootView`, so setup runs only on the first `onCreateView` call.
 */
public class IrRemoteFragment28 extends Fragment implements View.OnClickListener {
    /**
     * Taken from `getContext()` in `onCreateView`; the toasts in `sendIrCode` and the vibrator
     * lookup in `handleKeyPress` both rely on it, so clicks only work after the view has been
     * created.
     */
    Context context;
    /**
     * Its `showDialog()` is called from `sendIrCode` when `irEmitter` reports no emitter.
     */
    com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog errorNotifier;
    /**
     * Assigned in `onCreateView` after `initViews`, and only used later from click handling
     * through `sendIrCode`.
     */
    com.lanvilor.multi.universal.smart.tv.remote.ir.IrManager irEmitter;
    /**
     * Raw-typed map from view id to the comma-separated string returned by `parseIrCode`; `get`
     * therefore returns `Object`, which `sendIrCode` turns back into text.
     */
    SparseArray irCodes;
    /**
     * Holds the inflated layout; a non-null value makes `onCreateView` skip inflation and setup
     * and return the same view again.
     */
    View rootView;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, channelListButton,
            indexButton, oneButton, twoButton, threeButton, avButton,
            fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, menuButton;


    /**
     * Requires `rootView` to be inflated already, since every lookup goes through it; it fills the
     * view fields, hides the top layout, builds `irCodes` and then attaches this fragment as
     * listener.
     */
    private void initViews() {
        // Built with the hosting activity rather than `context`.
        errorNotifier = new com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog(getActivity());

        //top_buttons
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

        // These three layouts are used by the numpad toggle in `onClick`; the direction buttons
        // below live inside the up/down layout's group.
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

        // The top layout is hidden on every first setup, so its contents never show in this
        // screen.
        topLayout.setVisibility(View.GONE);


        // Every code is converted once here, not on each press. Each key is the same view id that
        // `onClick` passes on, so every button routed to `handleKeyPress` has an entry;
        // `numpad_buttton` has none because it only toggles layouts.
        irCodes = new SparseArray<>();
        // Each literal is a space-separated list of four-digit hex words. `parseIrCode` ignores
        // the first, third and fourth words, uses the second as the carrier value, and converts
        // every word after the fourth into a pulse length.
        irCodes.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E51"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 060C 0155 0055 0015 0E5B"));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0155 0055 0015 0E5B"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0155 0055 0015 0E5B"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.power, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0155 0055 0015 0E52"));
        irCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E51"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E4F"));


        // Only views registered here ever reach `onClick`; a new button needs a lookup above, an
        // entry in `irCodes`, a listener here and a case in the switch.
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

        menuButton.setOnClickListener(this);
        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // The numpad button is registered like the others but is handled separately in `onClick`,
        // where it toggles layouts instead of sending a code.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);


    }


    /**
     * Rebuilds the transmit arguments from the stored string: the first comma field becomes the
     * frequency and the remaining fields become the pattern. Every failure inside ends in the same
     * long toast instead of reaching the caller.
     */
    private void sendIrCode(int code) {
        try {
            // With no emitter, nothing is parsed or sent and the `else` branch shows the dialog
            // instead.
            if (irEmitter.hasIrEmitter()) {
                // `String.valueOf` never yields null, so for an id with no entry this becomes the
                // text "null", which then fails in `parseInt` and is reported by the generic
                // catch.
                String irCode = String.valueOf(irCodes.get(code));
                if (irCode != null) {
                    // `split` drops trailing empty strings, so the trailing comma left by
                    // `parseIrCode` adds no empty field.
                    String[] irCodeArr = irCode.split(",");
                    // One slot fewer than the fields, because field 0 is the frequency, not a
                    // pulse; for "259071,8,15" the pattern is `[8, 15]`.
                    int[] pattern = new int[irCodeArr.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(irCodeArr[i + 1]);
                    }
                    // A string that `parseIrCode` could not convert still contains spaces, so this
                    // `parseInt` throws and the toast is shown.
                    int frequency = Integer.parseInt(irCodeArr[0]);
                    // On Android the transmit pattern is a series of alternating on/off durations
                    // in microseconds, which is the unit `parseIrCode` produces.
                    irEmitter.transmit(frequency, pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                // Runs on every press while no emitter is reported, not only the first time.
                errorNotifier.showDialog();
            }
        } catch (NullPointerException e) {
            // Both catch blocks show the same message, so the user sees no difference between
            // failure kinds.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflation and setup happen only while `rootView` is null; later calls return the cached view
     * with its listeners and codes already in place.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Refreshed on every call, even when the cached view is returned.
        context = getContext();

        if (rootView == null) {
            // Passing `false` leaves attaching to the fragment machinery; the view is only
            // returned.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // `initViews` does not use `irEmitter`, so it can run before the emitter is created
            // below.
            initViews();


            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Later sends depend on this assignment. The block below only queries it.
            irEmitter = com.lanvilor.multi.universal.smart.tv.remote.ir.IrManager.create(context);
            boolean hasIrEmitter = false;
            StringBuilder freqBuilder = new StringBuilder();


            // Any exception while querying the emitter is swallowed, so the view is still returned
            // even if these calls fail.
            try {

                freqBuilder.append("ConsumerIrManager.hasIrEmitter()=");
                freqBuilder.append(irEmitter.hasIrEmitter());


                hasIrEmitter = irEmitter.hasIrEmitter();
                // Carrier ranges are read only when an emitter is reported, so
                // `getCarrierFrequencies` is never asked for without one.
                if (hasIrEmitter) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        freqBuilder.append(range.getMinFrequency());
                        freqBuilder.append("/");
                        freqBuilder.append(range.getMaxFrequency());
                        freqBuilder.append(" : ");
                    }
                }
            } catch (Exception e) {
            }


        }
        // The same instance is returned on every call once it has been inflated.
        return rootView;
    }

    /**
     * Converts a space-separated hex code into "frequency,pulse,pulse,...". For the input "0000
     * 0010 0000 0000 0002 0004", the carrier word is 0x10 = 16. That gives a period of 16 ×
     * 0.241246 = 3.859936, a frequency of 1000000 / 3.859936 truncated to 259071, and pulses
     * round(2 × 3.859936) = 8 and round(4 × 3.859936) = 15. The result is "259071,8,15,". If
     * anything fails, the input is returned unchanged.
     */
    protected String parseIrCode(String code) {
        String irCode = code;
        try {
            // Copied into an `ArrayList` because the list from `Arrays.asList` has a fixed size
            // and would reject the `remove` calls below.
            List<String> pulses = new ArrayList<String>(Arrays.asList(code.split(" ")));
            // Each `remove(0)` shifts the list left, so these four calls drop word 1, take word 2
            // as the frequency word, then drop words 3 and 4, in that order.
            pulses.remove(0);
            int frequency = Integer.parseInt(pulses.remove(0), 16);
            pulses.remove(0);
            pulses.remove(0);
            for (int i = 0; i < pulses.size(); i++)
                pulses.set(i, Integer.toString((int) Math.round(Integer.parseInt(pulses.get(i), 16) * frequency * 0.241246)));
            // The frequency is placed at index 0 only after the pulse loop, so the loop never
            // converts it; unlike the pulses, it is truncated by the cast, not rounded.
            pulses.add(0, Integer.toString((int) (1000000d / (frequency * 0.241246))));
            // Reset only after every conversion succeeded, so a failure part way through keeps the
            // original input rather than a partial result.
            irCode = "";
            for (String p : pulses)
                irCode += (p + ",");
        } catch (Exception ex) {
        }
        return irCode;
    }


    /**
     * Entry point for every code-sending button. Sending and vibrating happen only on KitKat or
     * newer. Below that, a press does nothing at all.
     */
    public void handleKeyPress(int code) {
        int version = Build.VERSION.SDK_INT;
        // `ConsumerIrManager` exists only from API 19 (KitKat), so older devices skip both the
        // send and the vibration.
        if (version >= Build.VERSION_CODES.KITKAT) {
            try {
                // `sendIrCode` already reports its own errors, so the vibration below runs whether
                // or not a code was sent.
                sendIrCode(code);
            } catch (Exception e) {
            }
            // Uses the `context` saved in `onCreateView` to look up the vibrator.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Android O and newer take a `VibrationEffect`; older versions get the plain 100 ms
            // `vibrate` call. Both give a 100 ms buzz at default strength.
            if (version >= Build.VERSION_CODES.O)
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                v.vibrate(100);
        }
    }

    /**
     * Declared here but assigned in `initViews` together with the other view fields.
     */
    LinearLayout topLayout;
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * `numpadButton` is the layout toggle; the rest send codes through `handleKeyPress`.
     */
    ImageView upButton, leftButton, rightButton, downButton, okButton, redButton, greenButton, yellowButton, blueButton, numpadButton;


    /**
     * Each code case passes its own view id on unchanged, so the id doubles as the `irCodes` key.
     * A view whose id matches no case is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_up:
                handleKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                handleKeyPress(R.id.button_left);
                break;
            case R.id.button_right:
                handleKeyPress(R.id.button_right);
                break;
            case R.id.button_down:
                handleKeyPress(R.id.button_down);
                break;
            case R.id.button_ok:
                handleKeyPress(R.id.button_ok);
                break;
            case R.id.r_buttton:
                handleKeyPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                handleKeyPress(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                handleKeyPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                handleKeyPress(R.id.b_buttton);
                break;
            case R.id.voldown:
                handleKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                handleKeyPress(R.id.volup);
                break;
            case R.id.chanel_up:
                handleKeyPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                handleKeyPress(R.id.chanel_down);
                break;
            case R.id.mute:
                handleKeyPress(R.id.mute);
                break;
            case R.id.btn_av:
                handleKeyPress(R.id.btn_av);
                break;
            case R.id.chanel_list:
                handleKeyPress(R.id.chanel_list);
                break;
            case R.id.index:
                handleKeyPress(R.id.index);
                break;
            case R.id.btn_one:
                handleKeyPress(R.id.btn_one);
                break;
            case R.id.btn_two:
                handleKeyPress(R.id.btn_two);
                break;
            case R.id.btn_three:
                handleKeyPress(R.id.btn_three);
                break;
            case R.id.btn_four:
                handleKeyPress(R.id.btn_four);
                break;
            case R.id.btn_five:
                handleKeyPress(R.id.btn_five);
                break;
            case R.id.btn_six:
                handleKeyPress(R.id.btn_six);
                break;
            case R.id.btn_seven:
                handleKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                handleKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                handleKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                handleKeyPress(R.id.btn_zero);
                break;
            case R.id.power:
                handleKeyPress(R.id.power);
                break;
            case R.id.menu:
                handleKeyPress(R.id.menu);
                break;
            // Switches between the direction pad and the number pad, based on whether the up/down
            // layout is currently on screen.
            case R.id.numpad_buttton:
                // `isShown()` also needs every ancestor to be visible, so a hidden parent would
                // send this to the `else` branch and show the direction pad.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of `MD_Select_tv_Brands`. Any
                        // exception from them is swallowed, so the visibility swap still
                        // completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // The number pad is made visible after its fade-in animation is set.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Both visibilities are set before the animations here, the reverse order of
                    // the branch above.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    } catch (Exception e) {
                    }

                }
                break;


        }
    }
}
