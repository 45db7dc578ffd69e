/*
 * Turns taps on an on-screen TV remote into infrared transmissions. onCreateView inflates the
 * layout once and caches it, then initViews finds every button, fills keyCodes with each button's
 * code already passed through convertIrCode, and registers this fragment as the click listener. A
 * tap flows onClick → pressKey → sendIrCode, which splits the stored comma string back into a
 * carrier frequency and an int pattern for irTransmitter, and the phone then vibrates. The numpad
 * button sends nothing and instead swaps which of two button panels is shown. irTransmitter is
 * created in onCreateView only after initViews has run, so it must be used only from clicks, which
 * always come later.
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
 * Serves as the click listener for every button in its own layout, so onClick must tell buttons
 * apart by view id.
 */
public class RemoteControlFragment8 extends Fragment implements  View.OnClickListener {

    /**
     * Button views found in initViews; each one except numpadButton has an entry in keyCodes under
     * its own view id.
     */
    ImageView powerButton,volumeDownButton,volumeUpButton,channelUpButton,channelDownButton,muteButton,avButton,channelListButton,indexButton;
    ImageView oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton,zeroButton;
    ImageView numpadButton, upButton,leftButton,rightButton,downButton,okButton,menuButton,redButton,greenButton,yellowButton,blueButton;

    /**
     * Containers shown or hidden as a group: topLayout is hidden at setup, and upDownLayout and
     * numbersLayout are swapped by the numpad button.
     */
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Set from getActivity() at the start of every onCreateView call and used for system services
     * and toasts.
     */
    Context context;
    /**
     * Kept across onCreateView calls so the layout is inflated and wired only the first time.
     */
    View rootView;

    /**
     * Maps a view id to its converted code string, "frequency,duration,duration,...,"; raw
     * SparseArray, so get returns Object and sendIrCode turns it back into a String.
     */
    SparseArray keyCodes;
    /**
     * Null until onCreateView creates it after initViews; sendIrCode catches the
     * NullPointerException a call would raise before then.
     */
    IrManager irTransmitter;
    /**
     * Dialog shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog irFeedback;

    /**
     * Requires rootView to be inflated first, since every lookup goes through it; a missing id
     * would give null and the setOnClickListener calls below would throw.
     */
    private void initViews() {
        // Built from getActivity(), so initViews must run while the fragment is attached.
        irFeedback = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volumeDownButton = rootView.findViewById(R.id.voldown);
        volumeUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton= rootView.findViewById(R.id.chanel_list);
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

        // topLayout is hidden on this remote; the other two panels keep their layout-defined
        // visibility until the numpad button swaps them.
        topLayout.setVisibility(View.GONE);

        // Every code is converted here once, at setup, so a key press only has to split a ready
        // string instead of parsing hex again.
        keyCodes = new SparseArray();

        // If convertIrCode cannot parse a string it returns it unchanged, and the failure only
        // shows up later when sendIrCode parses it and shows the error toast.
        keyCodes.put(R.id.voldown,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 020D"));
        keyCodes.put(R.id.volup,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 020D"));
        keyCodes.put(R.id.chanel_up,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 020D"));
        keyCodes.put(R.id.chanel_down,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 020D"));
        keyCodes.put(R.id.mute,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 020D"));
        keyCodes.put(R.id.btn_av,convertIrCode("0000 0048 0000 001A 00E4 00E4 001B 0072 001B 0072 001B 0072 001B 0072 001B 0072 001B 0039 001B 0072 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0072 001B 0039 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 020B"));
        keyCodes.put(R.id.chanel_list,convertIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        keyCodes.put(R.id.index,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 020D"));
        keyCodes.put(R.id.btn_one,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 020D"));
        keyCodes.put(R.id.btn_two,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 020D"));
        keyCodes.put(R.id.btn_three,convertIrCode("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 020D"));
        keyCodes.put(R.id.btn_four,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 020D"));
        keyCodes.put(R.id.btn_five,convertIrCode("0000 0048 0000 001A 00E4 00E4 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 020D"));
        keyCodes.put(R.id.btn_six,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 020D"));
        keyCodes.put(R.id.btn_seven,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 020D"));
        keyCodes.put(R.id.btn_eight,convertIrCode("0000 0048 0000 001A 00E4 00E4 001B 0072 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 0072 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0039 001B 0039 001B 0039 001B 0072 001B 0072 001B 0072 001B 020B"));
        keyCodes.put(R.id.btn_nine,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 020D"));
        keyCodes.put(R.id.btn_zero,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 020D"));
        keyCodes.put(R.id.power,convertIrCode("0000 0048 0022 0002 0204 0101 001F 0061 001F 0061 001F 0061 001F 001F 001F 0061 001F 0061 001F 0061 001F 001F 001F 001F 001F 001F 001F 001F 001F 0061 001F 001F 001F 001F 001F 001F 001F 0061 001F 0061 001F 0061 001F 0061 001F 0061 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 001F 0061 001F 0061 001F 0061 001F 0061 001F 092F 0204 0080 001F 15BA"));

        keyCodes.put(R.id.menu,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 020D"));
        keyCodes.put(R.id.button_up,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0039 001C 020D"));
        keyCodes.put(R.id.button_left,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 020D"));
        keyCodes.put(R.id.button_right,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 020D"));
        keyCodes.put(R.id.button_down,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0072 001C 0072 001C 0072 001C 020D"));
        keyCodes.put(R.id.button_ok,convertIrCode("0000 0048 0000 001A 00E5 00E5 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0072 001C 0039 001C 0072 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0039 001C 0072 001C 0039 001C 0072 001C 0072 001C 020D"));

        keyCodes.put(R.id.r_buttton,convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        keyCodes.put(R.id.g_buttton,convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        keyCodes.put(R.id.y_buttton,convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        keyCodes.put(R.id.b_buttton,convertIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

        // All buttons share this fragment as listener, so adding a button means a listener call
        // here, a keyCodes entry above and a case in onClick.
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
        // Registered like the others, but onClick gives it its own case that toggles panels and
        // never calls pressKey.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * Sends the code stored for a view id; every failure ends in a toast, so callers never see an
     * exception.
     */
    private void sendIrCode(int id) {

        try {
            // Emitter support is checked on each press, so a device without one gets the feedback
            // dialog instead of a transmit attempt.
            if (irTransmitter.hasIrEmitter()) {
                String temp = String.valueOf(keyCodes.get(id));
                if (temp != null) {
                    // Java's split drops trailing empty strings, so the trailing comma from
                    // convertIrCode adds no element: "41451,241,482," gives three parts.
                    String[] arr1 = temp.split(",");
                    // The first part is the frequency, so the pattern has one slot fewer than the
                    // parts; with three parts it becomes {241, 482} and freq becomes 41451.
                    int[] arr2 = new int[arr1.length - 1];
                    for (int i = 0; i < arr2.length; i++) {
                        arr2[i] = Integer.parseInt(arr1[i + 1]);
                    }
                    int freq = Integer.parseInt(arr1[0]);
                    irTransmitter.transmit(freq, arr2);
                }

            } else {
                // Logged and shown only when the device reports no IR emitter; nothing is sent.
                Log.e("LOG", "not supported options");
                irFeedback.showDialog();
            }
        } catch(NullPointerException e){
            // Reached when irTransmitter is still null or a lookup returns null; the user sees a
            // generic error instead of a crash.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception e){
            // Catches NumberFormatException from a string convertIrCode could not convert, still
            // holding spaces, and any exception from transmit.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * May run several times over the fragment's life; the cached rootView keeps the views,
     * listeners and key map from being rebuilt each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, before the rootView check, so toasts and system services use
        // the current activity.
        context = getActivity();

        // Only the first call inflates; later calls return the same view tree with its listeners
        // still set.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Wires views and codes before irTransmitter exists, which works because only click
            // handlers, running later, touch the transmitter.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned on the first inflation only, and kept with rootView for later calls.
            irTransmitter = IrManager.create(context);
            StringBuilder builder = new StringBuilder();
            // Any exception while querying the emitter or its carrier ranges is swallowed, so view
            // creation still returns rootView.
            try {
                builder.append("ConsumerIrManager.hasIrEmitter()=");
                builder.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        builder.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }

        }

        // Returns the cached view even when this call did not inflate it.
        return rootView;
    }


    // Converts a space-separated hex IR code into "frequency,duration,duration,...";
    // returns the input unchanged if it cannot be parsed.
    protected String convertIrCode(String irCode) {
        // Starts as the input, so the catch below leaves the original space-separated text as the
        // result.
        String outCode = irCode;
        try {
            // Expects space-separated hex words: four header words, then the burst durations in
            // carrier cycles.
            String[] arr1 = irCode.split(" ");
            List<String> result = new ArrayList<>(Arrays.asList(arr1));
            // Drops the first header word without reading it.
            result.remove(0);
            // The second header word becomes fre, which both the durations below and the frequency
            // placed in front are computed from.
            double fre = Integer.parseInt(result.remove(0), 16);
            // The third and fourth header words are dropped as well, so only durations remain in
            // result.
            result.remove(0);
            result.remove(0);
            for (int i = 0; i < result.size(); i++) {
                // Each word is a count of carrier cycles, and times the carrier period from the
                // header gives microseconds. For example "0010" is 16, which with a period word
                // of 006D (about 26.3 microseconds) becomes about 421.
                result.set(i, Integer.toString((int) Math.round(Integer.parseInt(result.get(i), 16) * fre * 0.241246)));
            }
            // The frequency is 1000000 over (fre × 0.241246), truncated by the int cast; with a
            // made-up header word 0064, fre is 100 and the result is 41451.
            int lastVar =(int) (1000000 / (fre * 0.241246));
            // Put in front so sendIrCode can read the frequency as part 0 and the durations as
            // parts 1 onward.
            result.add(0, Integer.toString(lastVar));
            // Rebuilt by string concatenation, so the result always ends with a comma that
            // sendIrCode's split ignores.
            outCode = "";
            for (String s : result) {
                outCode += s + ",";
            }

        } catch (Exception e) {
        }
        // For made-up input "0000 0064 0000 0001 000A 0014" this returns "41451,241,482,": 10 ×
        // 100 × 0.241246 rounds to 241 and 20 × 100 × 0.241246 rounds to 482.
        return outCode;
    }


    /**
     * Sends the code for btnId and then vibrates for 100 ms; on Android below API 19 it does
     * nothing at all.
     */
    public void pressKey(int btnId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) // 19
        {
            try {
                // sendIrCode already catches its own exceptions, so this extra try only matters if
                // one escapes, and the vibration still follows.
                sendIrCode(btnId);
            } catch (Exception e) {

            }

            // Vibrates after every send attempt, whether or not a signal went out.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From Android O a VibrationEffect is used; older versions fall back to vibrate(long).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Same 100 ms pulse through the older vibrate(long) call.
                v.vibrate(100);
            }

        }
    }

    /**
     * Each case passes its own view id to pressKey, so the id used for keyCodes and the id of the
     * tapped view must match.
     */
    @Override
    public void onClick(View v) {

        // Switching on R.id values needs them to be compile-time constants; an id with no case,
        // such as a view not set up here, is ignored.
        switch (v.getId()) {

            case R.id.power: {
                pressKey(R.id.power);
                break;
            }
            case R.id.voldown: {
                pressKey(R.id.voldown);
                break;
            }
            case R.id.volup: {
                pressKey(R.id.volup);
                break;
            }
            case R.id.chanel_up: {
                pressKey(R.id.chanel_up);
                break;
            }
            case R.id.chanel_down: {
                pressKey(R.id.chanel_down);
                break;
            }
            case R.id.mute: {
                pressKey(R.id.mute);
                break;
            }
            case R.id.btn_av: {
                pressKey(R.id.btn_av);
                break;
            }
            case R.id.chanel_list: {
                pressKey(R.id.chanel_list);
                break;
            }
            case R.id.index: {
                pressKey(R.id.index);
                break;
            }
            case R.id.btn_one: {
                pressKey(R.id.btn_one);
                break;
            }
            case R.id.btn_two: {
                pressKey(R.id.btn_two);
                break;
            }
            case R.id.btn_three: {
                pressKey(R.id.btn_three);
                break;
            }
            case R.id.btn_four: {
                pressKey(R.id.btn_four);
                break;
            }
            case R.id.btn_five: {
                pressKey(R.id.btn_five);
                break;
            }
            case R.id.btn_six: {
                pressKey(R.id.btn_six);
                break;
            }
            case R.id.btn_seven: {
                pressKey(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight: {
                pressKey(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine: {
                pressKey(R.id.btn_nine);
                break;
            }
            case R.id.btn_zero: {
                pressKey(R.id.btn_zero);
                break;
            }
            case R.id.menu: {
                pressKey(R.id.menu);
                break;
            }
            case R.id.button_up: {
                pressKey(R.id.button_up);
                break;
            }
            case R.id.button_left: {
                pressKey(R.id.button_left);
                break;
            }
            case R.id.button_right: {
                pressKey(R.id.button_right);
                break;
            }
            case R.id.button_down: {
                pressKey(R.id.button_down);
                break;
            }
            case R.id.button_ok: {
                pressKey(R.id.button_ok);
                break;
            }
            case R.id.r_buttton: {
                pressKey(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton: {
                pressKey(R.id.g_buttton);
                break;
            }
            case R.id.b_buttton: {
                pressKey(R.id.b_buttton);
                break;
            }
            case R.id.y_buttton: {
                pressKey(R.id.y_buttton);
                break;
            }

            // The only case that does not send: it swaps which panel is visible, and has no break
            // because it is last.
            case R.id.numpad_buttton: {
                // isShown is true only when upDownLayout and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // Animation failures are swallowed so the visibility change still
                        // completes; the animations are shared static fields owned by
                        // MD_Select_tv_Brands.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Set after the animation calls so numbersLayout becomes visible even if they
                    // throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse swap: both visibilities are set first, then the fade-in and fade-out
                    // animations are attached.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
            }
        }

    }
}
