/*
 * Turns the screen into a TV remote. Each key view id is mapped to an infrared pulse string, and a
 * click transmits that pattern and gives a short vibration. onCreateView inflates the layout once
 * and calls bindViews. bindViews looks up the views, fills irCodes by running convertIrPattern
 * over hex timing strings, and then registers the fragment as the click listener. onClick routes
 * each key id to pressKeyWithVibration, which calls sendIrCode to split the stored string into a
 * carrier frequency and a pulse array before transmitting. The numpad key sends nothing; it swaps
 * the navigation pad and the number pad.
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
 * The fragment is its own click listener for every key view, so a single onClick switch on the
 * view id handles all keys.
 */
public class HaierRemoteFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated on the first onCreateView and kept afterwards; while it is non-null, later calls
     * skip inflation and bindViews.
     */
    View rootView;
    /**
     * Reset to the host activity on every onCreateView. It is used for the error toasts and for
     * the vibrator service.
     */
    Context context;
    /**
     * Hidden in bindViews; nothing in this class shows it again.
     */
    LinearLayout topLayout;
    /**
     * Maps a key view id to the comma string built by convertIrPattern: the carrier frequency in
     * hertz first, then pulse durations in microseconds, with a trailing comma.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after bindViews has run; sendIrCode asks it for an emitter before
     * every transmit.
     */
    IrManager irTransmitter;

    /**
     * All of these are looked up in bindViews. Every one except numpadButton has an irCodes entry
     * stored under its own view id.
     */
    ImageView
            powerButton, voldownButton, volupButton, channelUpButton, channelDownButton, muteButton,
            avButton, channelListButton, indexButton,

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

    upButton, leftButton, rightButton, downButton, enterButton, menuButton,
            redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Only one of numbersLayout and upDownButtonsLayout is meant to be visible; the numpad key
     * swaps them.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownButtonsLayout;

    /**
     * Its dialog is shown by sendIrCode on each key press while the device reports no IR emitter.
     */
    NativeAdDialog irFallback;


    /**
     * Must run after rootView is inflated, because every lookup goes through it; onCreateView
     * calls it once per fragment instance. The view ids used here are also the irCodes keys, so a
     * key view and its code must share the same id.
     */
    private void bindViews() {
        irFallback = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        voldownButton = rootView.findViewById(R.id.voldown);
        volupButton = rootView.findViewById(R.id.volup);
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
        enterButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);
        topLayout.setVisibility(View.GONE);


        // Each code is converted once here. A click then only splits the stored comma string
        // instead of parsing hex again.
        irCodes = new SparseArray<>();

        // The key is the same view id that onClick later passes to pressKeyWithVibration. A new
        // remote key needs an entry here, a lookup above and a case in onClick.
        irCodes.put(R.id.voldown, convertIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0055 0015 0E43"));

        irCodes.put(R.id.volup, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));

        irCodes.put(R.id.chanel_up, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));

        irCodes.put(R.id.chanel_down, convertIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));

        irCodes.put(R.id.mute, convertIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));

        irCodes.put(R.id.btn_av, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));

        irCodes.put(R.id.chanel_list, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"));

        irCodes.put(R.id.index, convertIrPattern("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));

        irCodes.put(R.id.btn_one, convertIrPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));

        irCodes.put(R.id.btn_two, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));

        irCodes.put(R.id.btn_three, convertIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E43"));

        irCodes.put(R.id.btn_four, convertIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));

        irCodes.put(R.id.btn_five, convertIrPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));

        irCodes.put(R.id.btn_six, convertIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0055 0015 0E43"));

        irCodes.put(R.id.btn_seven,
                convertIrPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));

        irCodes.put(R.id.btn_eight,
                convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));

        irCodes.put(R.id.btn_nine,
                convertIrPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));

        irCodes.put(R.id.btn_zero, convertIrPattern("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));

        irCodes
                .put(R.id.power, convertIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));

        irCodes.put(R.id.menu, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));

        irCodes.put(R.id.r_buttton, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"));

        irCodes.put(R.id.g_buttton, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));

        irCodes.put(R.id.y_buttton, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"));

        irCodes.put(R.id.b_buttton, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"));

        irCodes.put(R.id.button_up, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E43"));

        irCodes.put(R.id.button_left, convertIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0156 0055 0015 0E42"));
        irCodes.put(R.id.button_right, convertIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));

        irCodes.put(R.id.button_down, convertIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0641 0155 0056 0015 0E43"));
        irCodes.put(R.id.button_ok, convertIrPattern("0000 006D 0022 0002 0156 00AC 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0641 0156 0055 0014 0E43"));


        // Listeners are registered only after irCodes is filled, so no click can reach a
        // half-built map. numpadButton is registered too, but onClick handles it without sending a
        // code.
        powerButton.setOnClickListener(this);
        voldownButton.setOnClickListener(this);
        volupButton.setOnClickListener(this);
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
        enterButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }


    /**
     * Turns the stored string back into numbers: token 0 is the carrier in hertz and the rest form
     * the on/off pattern in microseconds. For "38028,552,552," the split drops the trailing empty
     * token, giving frequency 38028 and pattern {552, 552}.
     */
    private void sendIrCode(int keyId) {
        try {
            // Without an emitter nothing is transmitted; the fallback dialog appears instead.
            if (irTransmitter.hasIrEmitter()) {
                String strPattern = String.valueOf(irCodes.get(keyId));
                if (strPattern != null) {
                    String[] arr = strPattern.split(",");
                    // One slot shorter than the token array, because token 0 is the frequency
                    // rather than a duration.
                    int[] pattern = new int[arr.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(arr[i + 1]);
                    }
                    // The frequency and the duration array go to the IrManager wrapper as separate
                    // arguments.
                    irTransmitter.transmit(Integer.parseInt(arr[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                irFallback.showDialog();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the cached view when there is one, so views, codes and the transmitter are built
     * only on the first call for this fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned, so toasts and vibration
        // use the current activity.
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            bindViews();

            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendIrCode reads this field on every key press, so it must be set before any key can
            // be sent.
            irTransmitter = IrManager.create(context);

            StringBuilder sb = new StringBuilder();
            // Emitter queries are wrapped so that an exception here does not stop the view from
            // being returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange x : ranges) {
                        sb.append(x.getMinFrequency()).append("/").append(x.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }


    /**
     * Parses space-separated hex words and returns a comma string: the carrier frequency in hertz,
     * then each remaining word scaled to microseconds, with every value followed by a comma. If
     * any parse fails, the input is returned unchanged. sendIrCode then cannot read it as a number
     * and shows its error toast.
     */
    protected String convertIrPattern(String nec) {
        String samsung = nec;
        try {
            // Copied into an ArrayList because the fixed-size list from Arrays.asList does not
            // support the remove and add calls below.
            List<String> arr = new ArrayList<>(Arrays.asList(nec.split(" ")));
            arr.remove(0);// type

            // The second word is read as hex; "006D" gives 109, the value that every later formula
            // multiplies by.
            int freq = Integer.parseInt(arr.remove(0), 16);
            // The next two header words are skipped without being read, so only the words after
            // them are converted to durations.
            arr.remove(0);
            arr.remove(0);

            // burst counts are scaled by the carrier period of this code, freq * 0.241246 µs
            for (int i = 0; i < arr.size(); i++) {
                // Example with freq 109 (26.296 µs): "0015" is 21, and 21 * 26.296 ≈ 552. "0040" is
                // 64, and 64 * 26.296 ≈ 1683.
                int time = (int) Math.round(Integer.parseInt(arr.get(i), 16) * freq * 0.241246);
                arr.set(i, Integer.toString(time));
            }

            // Inserted at index 0 only after the loop, so the frequency is not scaled like a
            // duration. With freq 109 the period is 26.2958 µs, and 1000000 / 26.2958 is about
            // 38028.9, which the int cast truncates to 38028.
            arr.add(0, Integer.toString((int) (1000000 / (freq * 0.241246)))); // Frequency
            // make a pulse string
            samsung = "";
            // Each value gets a trailing comma, including the last one; sendIrCode's split
            // discards the empty final token this leaves.
            Iterator<String> iterator = arr.iterator();
            while (iterator.hasNext()) {
                samsung = samsung.concat(iterator.next() + ",");
            }
        } catch (Exception e) {
        }

        return samsung;
    }


    /**
     * Below API 19 the method does nothing, neither sending nor vibrating. On newer devices it
     * sends and then vibrates for 100 ms whether or not the send succeeded, because sendIrCode
     * handles its own errors.
     */
    public void pressKeyWithVibration(int keyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(keyId);
            } catch (Exception e) {
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26; older devices fall back to the duration-only
            // vibrate call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // A 100 ms buzz, the same length as the one-shot effect used on newer devices.
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Each key case passes its own view id, which is also its irCodes key. Ids with no case reach
     * default and are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_buttton:
                pressKeyWithVibration(R.id.b_buttton);
                break;
            case R.id.btn_av:
                pressKeyWithVibration(R.id.btn_av);
                break;
            case R.id.btn_eight:
                pressKeyWithVibration(R.id.btn_eight);
                break;
            case R.id.btn_five:
                pressKeyWithVibration(R.id.btn_five);
                break;
            case R.id.btn_four:
                pressKeyWithVibration(R.id.btn_four);
                break;
            case R.id.btn_nine:
                pressKeyWithVibration(R.id.btn_nine);
                break;
            case R.id.btn_one:
                pressKeyWithVibration(R.id.btn_one);
                break;
            case R.id.btn_seven:
                pressKeyWithVibration(R.id.btn_seven);
                break;
            case R.id.btn_six:
                pressKeyWithVibration(R.id.btn_six);
                break;
            case R.id.btn_three:
                pressKeyWithVibration(R.id.btn_three);
                break;
            case R.id.btn_two:
                pressKeyWithVibration(R.id.btn_two);
                break;
            case R.id.btn_zero:
                pressKeyWithVibration(R.id.btn_zero);
                break;
            case R.id.button_down:
                pressKeyWithVibration(R.id.button_down);
                break;
            case R.id.button_up:
                pressKeyWithVibration(R.id.button_up);
                break;
            case R.id.button_left:
                pressKeyWithVibration(R.id.button_left);
                break;
            case R.id.button_ok:
                pressKeyWithVibration(R.id.button_ok);
                break;
            case R.id.button_right:
                pressKeyWithVibration(R.id.button_right);
                break;
            case R.id.chanel_down:
                pressKeyWithVibration(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                pressKeyWithVibration(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                pressKeyWithVibration(R.id.chanel_up);
                break;
            case R.id.g_buttton:
                pressKeyWithVibration(R.id.g_buttton);
                break;
            case R.id.index:
                pressKeyWithVibration(R.id.index);
                break;
            case R.id.menu:
                pressKeyWithVibration(R.id.menu);
                break;
            case R.id.mute:
                pressKeyWithVibration(R.id.mute);
                break;
            case R.id.numpad_buttton:
                // toggle between the navigation pad and the number pad
                if (upDownButtonsLayout.isShown()) {
                    // The navigation pad is hidden first, then animated out while the number pad
                    // is given a fade-in.
                    upDownButtonsLayout.setVisibility(View.GONE);
                    // Animation errors are swallowed so the visibility swap still completes.
                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse swap: the navigation pad comes back and the number pad is hidden,
                    // each with the opposite fade.
                    upDownButtonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.power:
                pressKeyWithVibration(R.id.power);
                break;
            case R.id.r_buttton:
                pressKeyWithVibration(R.id.r_buttton);
                break;
            case R.id.voldown:
                pressKeyWithVibration(R.id.voldown);
                break;
            case R.id.volup:
                pressKeyWithVibration(R.id.volup);
                break;
            case R.id.y_buttton:
                pressKeyWithVibration(R.id.y_buttton);
                break;
            default:
                break;
        }
    }


}
