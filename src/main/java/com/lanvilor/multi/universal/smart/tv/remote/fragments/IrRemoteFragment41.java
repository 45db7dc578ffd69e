/*
 * Drives an on-screen TV remote: it inflates a button layout once, stores a converted infrared
 * signal for each transmitting button, and sends the matching signal through the device emitter
 * when a button is tapped. Each signal starts as a space-separated hex string, is turned into
 * comma-separated decimal text by buildIrSignal during setup, and is parsed back into a frequency
 * and a duration array by transmitKey at send time. Taps flow from onClick to sendKey, which calls
 * transmitKey and then vibrates briefly. A button's view id is also its key in the signal table,
 * so the table, the listener registrations and the switch must all use the same ids. One button
 * swaps two panels instead of sending a signal.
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
 * Implements View.OnClickListener itself, so a single onClick serves every button, and the button
 * is identified by view id rather than by separate listener objects.
 */
public class IrRemoteFragment41 extends Fragment implements View.OnClickListener {
    /**
     * Kept across onCreateView calls; a non-null value means inflation, lookups, the signal table
     * and the listeners are already set up, so setup is skipped on later calls.
     */
    View rootView;
    /**
     * Assigned in onCreateView only after initViews has run; transmitKey reads it on every send,
     * and a null value ends in its NullPointerException handler with a toast.
     */
    IrManager irEmitter;
    /**
     * Refreshed from getActivity() on every onCreateView call and used for toasts, the vibrator
     * service and the emitter setup.
     */
    Context context;

    ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton, chanelListButton, indexButton, oneButton,
            twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton,
            downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Keys are R.id values of the transmitting buttons; values are the strings buildIrSignal
     * returns, normally "frequency,duration,duration,...," with a trailing comma, or the raw hex
     * input if conversion failed.
     */
    SparseArray irCodes;
    /**
     * Shown or hidden opposite upDownButtonsLayout by the numpad button in onClick.
     */
    RelativeLayout numbersLayout;
    LinearLayout topLayout;
    ConstraintLayout upDownButtonsLayout;
    /**
     * Shown by transmitKey each time a send is attempted on a device without an emitter.
     */
    NativeAdDialog supportNotifier;

    /**
     * Reads every view from rootView, so it must run only after rootView is inflated; it finds the
     * views, fills irCodes, then registers the listeners.
     */
    private void initViews() {
        supportNotifier = new NativeAdDialog(getActivity());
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
        // The top panel is hidden as soon as the views are found, so it never shows for this
        // layout.
        topLayout.setVisibility(View.GONE);

        // Built only once per view because initViews runs only while rootView is still null.
        irCodes = new SparseArray();


        // Each signal is converted once here, so a tap only splits and parses decimal text; the
        // key must match the id that onClick later passes to sendKey.
        irCodes.put(R.id.voldown, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.volup, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_up, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.chanel_down, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.mute, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_av, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_list, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.index, this.buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 064B 0156 0055 0015 0E41"));
        irCodes.put(R.id.btn_one, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_two, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_three, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065E 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_four, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.btn_five, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_six, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_seven, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.btn_eight, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.btn_nine, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_zero, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));

        // The power key is stored like every other key; no key is sent on setup, only on taps.
        irCodes.put(R.id.power, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.menu, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));

        irCodes.put(R.id.r_buttton, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.g_buttton, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.y_buttton, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.b_buttton, this.buildIrSignal("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        // The five navigation keys share the same table and are looked up by the same ids in
        // onClick.
        irCodes.put(R.id.button_up, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        irCodes.put(R.id.button_left, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.button_right, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.button_down, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        irCodes.put(R.id.button_ok, this.buildIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));


        // Every found button, the numpad toggle included, routes to onClick; a button found above
        // but not registered here would never react to taps.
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
        // The numpad button has no entry in irCodes; onClick handles it by swapping panels and
        // never calls sendKey for it.
        numpadButton.setOnClickListener(this);

        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the stored text for a button id, splits it into the carrier frequency and an int
     * array of durations, and hands both to irEmitter; with no emitter it shows the support dialog
     * instead. Every exception ends in the same toast, so callers never see a failure.
     */
    private void transmitKey(int resId) {
        try {

            // Checked on every send, so a device without an emitter gets the dialog again on each
            // tap rather than once.
            if (irEmitter.hasIrEmitter()) {
                int frequency;
                // irCodes is untyped, so get returns an Object and String.valueOf turns it into
                // the text to split.
                String irCode = String.valueOf(irCodes.get(resId));

                if (irCode != null) {
                    // String.split drops trailing empty strings, so the trailing comma from
                    // buildIrSignal adds no element. For example, "38028,552,1683," splits into
                    // three elements, giving frequency 38028 and durations {552, 1683}.
                    String pattern[] = irCode.split(",");
                    // One shorter than the split result because element 0 is the frequency, not a
                    // duration; element i + 1 fills slot i.
                    int patternInt[] = new int[pattern.length - 1];
                    for (int i = 0; i < patternInt.length; i++) {
                        patternInt[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // If the stored text is the raw hex fallback, splitting on commas yields one
                    // element holding spaces, the duration array is empty, and this parse throws
                    // NumberFormatException, which the general handler turns into a toast.
                    frequency = Integer.parseInt(pattern[0]);

                    // Only reached after both parses succeed, so a malformed entry never reaches
                    // the emitter.
                    irEmitter.transmit(frequency, patternInt);

                }
            } else {

                Log.e("LOG", "not supported options");
                // Logged and shown instead of transmitting; nothing else happens for this tap
                // inside this method.
                supportNotifier.showDialog();

            }
        } catch (NullPointerException nup) {
            // Raised when irEmitter or another needed object is null; it shows the same message as
            // the general handler below.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Inflates and sets up the remote only on the first call and returns the same view on later
     * calls, so the table and listeners are not rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the null check so later toasts and the vibrator use the current activity
        // even when the view is reused.
        context = getActivity();
        if (rootView == null) {
            // Inflated with attachToRoot false because the fragment's returned view is attached by
            // the fragment framework, not here.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Registers listeners before irEmitter is assigned a few lines below; transmitKey
            // depends on that assignment having happened before any tap is handled.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The created object is what transmitKey later queries and transmits through.
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();

            // Querying the emitter and its carrier ranges is wrapped so that any exception is
            // swallowed and the view is still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    // Asked for only when an emitter is reported, so the loop never runs on
                    // devices without one.
                    ConsumerIrManager.CarrierFrequencyRange[] frequencies = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : frequencies) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }

            } catch (Exception oop) {


            }

        }
        // On a repeated call this is the view built earlier, with its table and listeners
        // untouched.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrSignal(String irCode) {

        // Any failure, such as fewer than four words or a word that is not hex, lands in the catch
        // and returns the input unchanged.
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
            // remove and add calls below would throw UnsupportedOperationException on it.
            List<String> pattern = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

            // The four header words are removed one at a time from index 0, so each remove shifts
            // the next word to the front; after the fourth, index 0 is the first duration.
            pattern.remove(0); // 0: not used
            // Parsed as hex before the loop because every duration conversion below multiplies by
            // it; for 006D this gives 109.
            int frequency = Integer.parseInt(pattern.remove(0), 16);
            // The third and fourth header words are dropped without being read, and every
            // remaining word is treated as a duration.
            pattern.remove(0); // not used
            pattern.remove(0); // not used

            for (int p = 0; p < pattern.size(); p++) {
                int i = Integer.parseInt(pattern.get(p), 16);
                // Each duration word is scaled by the carrier period (frequency * 0.241246) from
                // carrier cycles to microseconds. For example, with 006D, 0015 (21) becomes 552 and
                // 0040 (64) becomes 1683. The result is written back as decimal text, so the list
                // holds only decimal strings after this loop.
                pattern.set(p, Integer.toString((int) Math.round(i * frequency * 0.241246)));
            }

            // Inverse of the same carrier period, giving a frequency in hertz. With 109: 109 *
            // 0.241246 = 26.295814, and 1000000 / 26.295814 is about 38028.87, which the int cast
            // truncates to 38028.
            double pulse = 1000000 / (frequency * 0.241246);
            // Placed at index 0 so transmitKey reads it as the first comma-separated element.
            pattern.add(0, Integer.toString((int) pulse));
            // Appends a comma after every element, the last included, which is why the result ends
            // with a comma.
            String signal = "";
            for (String sub : pattern) {
                signal += (sub + ",");
            }
            return signal;
        } catch (Exception r) {

            // Returned unconverted so that setup continues; transmitKey later rejects this text
            // when it parses it.
            return irCode;
        }
    }

    /**
     * Entry point for each transmitting tap; it acts only on API 19 and above, and below that
     * neither a signal nor a vibration is produced.
     */
    public void sendKey(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {

                // transmitKey catches its own exceptions, so this outer catch only guards anything
                // that escapes them.
                transmitKey(resId);

            } catch (Exception e) {

            }


            // Runs after every send attempt on API 19 and above, whether a signal went out, the
            // support dialog was shown, or a toast reported an error.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26, so older versions take the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The device uses its default strength. The else branch uses the older API, which
                // has no amplitude setting.
                VibrationEffect v = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(v);
            } else {
                // Same 100 millisecond length as the one-shot effect above.
                vibrator.vibrate(100);

            }

        }

    }


    /**
     * Each transmitting case passes the tapped view's id to sendKey, where it is the lookup key
     * into irCodes. Case labels must be compile-time constants, so this switch relies on the R.id
     * values being constant.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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

            // Toggles between the up/down panel and the number panel without sending any signal.
            case R.id.numpad_buttton:

                // isShown is true only when the panel and all of its ancestors are visible, so a
                // hidden ancestor also sends control to the else branch.
                if (upDownButtonsLayout.isShown()) {


                    // Visibility changes before the animation is started, and a failing animation
                    // is swallowed, so the panel switch still completes.
                    upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);


                    } catch (Exception code) {

                    }
                    // Set outside the try so the number panel appears even when the animations
                    // throw.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {


                    // Reverse of the first branch: the up/down panel is shown, the number panel
                    // hidden, then the animations run.
                    upDownButtonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    } catch (Exception oop) {
                    }


                }
                break;

            // The navigation keys follow the same pattern as the other transmitting cases: same id
            // in, same id used as the table key.
            case R.id.button_up:

                sendKey(R.id.button_up);

                break;
            case R.id.button_ok:

                sendKey(R.id.button_ok);

                break;

            case R.id.button_down:

                sendKey(R.id.button_down);

                break;
            case R.id.button_left:

                sendKey(R.id.button_left);

                break;
            case R.id.button_right:

                sendKey(R.id.button_right);

                break;


        }
    }

}
