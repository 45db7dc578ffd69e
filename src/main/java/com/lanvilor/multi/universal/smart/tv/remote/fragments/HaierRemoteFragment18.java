/*
 * Shows a TV remote screen that sends infrared commands when its buttons are tapped. onCreateView
 * inflates the layout once and calls initViews, which looks up the buttons, fills a table from
 * view id to a converted IR code, and registers the fragment as their click listener; onCreateView
 * then creates the IrManager. A click goes through onClick to pressButton, which calls sendIrCode
 * and then vibrates; sendIrCode splits the stored string into a carrier frequency and a pulse
 * array and transmits them. The numpad button does not send anything: it swaps the direction-pad
 * panel and the digit panel. The code table, transmitter and context are set up in onCreateView
 * and read at click time, so clicks depend on that setup having run.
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
 * Acts as the single click listener for every button in its layout, so one onClick method
 * dispatches all presses by view id.
 */
public class HaierRemoteFragment18 extends Fragment implements View.OnClickListener {

    /**
     * Button views found in initViews; each is registered with this fragment as its listener, so
     * they stay null until the view has been created.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Header area that initViews hides, so it never shows on this remote.
     */
    LinearLayout topLayout;
    /**
     * Digit panel that the numpad button shows and hides, in turn with buttonsLayout.
     */
    RelativeLayout numbersLayout;

    /**
     * Direction-pad panel; whether it is shown decides which way the numpad toggle goes.
     */
    ConstraintLayout buttonsLayout;
    /**
     * Cached inflated layout; once it is set, onCreateView returns the same view instead of
     * inflating and wiring it again.
     */
    View rootView;

    /**
     * Created in onCreateView after initViews, and used by sendIrCode at click time to check for
     * an emitter and to transmit.
     */
    IrManager irTransmitter;
    /**
     * Raw SparseArray from a button's view id to the comma-separated string produced by
     * encodeIrCode: carrier frequency first, then the pulse durations.
     */
    SparseArray irCodes;
    /**
     * Set to the host activity on every onCreateView, and used for system services and toasts.
     */
    Context context;
    /**
     * Dialog shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog notifier;

    /**
     * Must run after rootView is inflated, because every lookup here goes through it; a missing id
     * in the layout would leave a field null and make the matching setOnClickListener call throw.
     */
    private void initViews() {
        notifier = new NativeAdDialog(getActivity());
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
        buttonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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


        // Hiding this with GONE removes its space from the layout as well as hiding it.
        topLayout.setVisibility(View.GONE);


        // Every Pronto string is converted once here, when the view is first built, so a button
        // press only has to split the ready-made string. Ids with no entry in this table are never
        // passed to pressButton by onClick.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.volup, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.chanel_up, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.chanel_down, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.mute, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        // This code has a different carrier word (007F) than the volume codes (006D), so
        // encodeIrCode gives it a lower carrier frequency; the frequency is worked out from each
        // code, not fixed.
        irCodes.put(R.id.btn_av, encodeIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
        // Unlike most of the others, this code has a non-zero once-burst count and a lead-in pair
        // of long durations; encodeIrCode drops the count words and converts all the remaining
        // words in order.
        irCodes.put(R.id.chanel_list, encodeIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.index, encodeIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_one, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_two, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_three, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_four, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_five, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_six, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_seven, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_eight, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_nine, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.btn_zero, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.power, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.menu, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.r_buttton, encodeIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.g_buttton, encodeIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.y_buttton, encodeIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 030E"));
        // Uses a third carrier word (0073) and variable-length bursts rather than the fixed 000A
        // marks of the other codes.
        irCodes.put(R.id.b_buttton, encodeIrCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
        irCodes.put(R.id.button_up, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.button_left, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.button_right, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.button_down, encodeIrCode("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0677 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0677"));
        irCodes.put(R.id.button_ok, encodeIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));


        // The numpad button is registered here too, but it has no entry in irCodes; onClick
        // handles it as a panel toggle instead.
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
     * Looks up the converted string for the given view id, parses it back into numbers, and hands
     * it to the transmitter. Any exception during parsing or transmission ends in a toast rather
     * than propagating to pressButton.
     */
    private void sendIrCode(int id) {
        try {
            // When the device reports no IR emitter, the notifier dialog is shown in place of a
            // transmission.
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf of the stored object gives the comma-separated text built by
                // encodeIrCode.
                String code = String.valueOf(irCodes.get(id));

                if (code != null) {
                    // first entry is the carrier frequency, the rest are the pulse durations
                    String[] parts = code.split(",");
                    // The first element is the frequency, so the pulse array holds one fewer
                    // element. The trailing comma left by encodeIrCode adds no empty element,
                    // because String.split drops trailing empty strings; for example,
                    // "38028,262,1833," splits into three parts and gives a two-element array.
                    int size = parts.length - 1;
                    int cnt = 1;
                    int[] irintarray = new int[size];
                    for (int i = 0; i < size; i++) {
                        // cnt starts at 1, so the pulse values are copied from parts[1] onward and
                        // parts[0] is skipped.
                        irintarray[i] = Integer.parseInt(parts[cnt]);
                        cnt++;
                    }
                    // If encodeIrCode fell back to returning the raw Pronto text, it contains no
                    // commas, so parts[0] is the whole text and parseInt throws; the generic catch
                    // below then shows the toast.
                    irTransmitter.transmit(Integer.parseInt(parts[0]), irintarray);
                }
            } else {
                // Only a log entry and the dialog result here; nothing is transmitted.
                Log.e("LOG", "not supported options");

                notifier.showDialog();
            }
        } catch (NullPointerException ex) {
            // Both catch branches show the same message, so a failed press never crashes the
            // fragment.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reassigned on each call, so it follows the current host activity even when the cached
        // rootView is reused.
        context = getActivity();
        // The inflating and wiring below happen only the first time; later calls skip straight to
        // returning the cached view, so the listeners and the code table are not built twice.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);


            // Runs before irTransmitter is assigned, which is fine because the transmitter is only
            // read later, when a button is clicked.
            initViews();
            final ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Must be in place before any click reaches sendIrCode, since sendIrCode calls
            // hasIrEmitter on it without a null check of its own.
            irTransmitter = IrManager.create(context);
            StringBuilder stringBuilder = new StringBuilder();
            try {
                stringBuilder.append("ConsumerIrManager.hasIrEmitter()=").append(this.irTransmitter.hasIrEmitter());
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irTransmitter.getCarrierFrequencies()) {
                        stringBuilder.append(carrierFrequencyRange.getMinFrequency()).append("/").append(carrierFrequencyRange.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returns the same view object on every call once it has been inflated.
        return this.rootView;
    }

    /**
     * Converts a hex Pronto code into a comma separated list: carrier frequency first,
     * then the pulse durations.
     */
    protected String encodeIrCode(String pattern) {
        // Any exception while parsing falls through to the catch below, which returns the input
        // unchanged.
        try {

            // Wrapped in a new ArrayList because the list returned by Arrays.asList does not
            // support remove; the header words are removed from the front below.
            List<String> values = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

            // toss the first word, the code format
            values.remove(0);

            // second index is the frequency
            int freqIdx = Integer.parseInt(values.remove(0), 16);

            //toss the sequence length index
            values.remove(0);

            //toss the offset index
            values.remove(0);

            // Index kept in step with the for-each loop so each element can be overwritten in
            // place; set is allowed during iteration because it does not change the list's size,
            // whereas an add or remove here would throw.
            Integer cnt = 0;

            for (String value : values) {
                // Each pulse word counts carrier cycles; multiplying by the carrier period gives an
                // approximate duration in microseconds. For example, word 000A at 006D becomes 262.
                values.set(cnt, Integer.toString((int) (Integer.parseInt(value, 16) * freqIdx * 0.241246)));
                cnt++;
            }

            // add our newly calculated freq into the front
            values.add(0, Integer.toString(((int) (1000000 / (freqIdx * 0.241246)))));


            String returnStr = "";
            for (String value : values) {
                // Every value, the last one included, gets a trailing comma; sendIrCode relies on
                // split ignoring the final empty field.
                returnStr += value + ",";
            }

            return returnStr;


        } catch (Exception ex) {
            // On a parse failure the raw Pronto string is stored instead, which later makes
            // sendIrCode fail and show its toast.
            return pattern;
        }


    }

    /**
     * Handles one button press: it tries to send the code for the given view id and then gives a
     * 100 ms vibration as feedback.
     */
    public void pressButton(int id) {


        // Below API 19 the platform has no ConsumerIrManager, so nothing happens at all, not even
        // the vibration.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // sendIrCode already catches its own exceptions, so this extra catch only guards
                // the call itself; either way the vibration below still runs.
                sendIrCode(id);
            } catch (Exception ex) {
            }

            // Vibrates whether or not the transmission succeeded or an emitter exists.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                // API 26 and above need a VibrationEffect; older levels use the duration-only
                // overload.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //noinspection deprecation
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each sending case passes its own view id through unchanged, so adding a button takes a
        // layout id, an irCodes entry, listener registration in initViews and a case here.
        switch (view.getId()) {
            case R.id.power:
                pressButton(R.id.power);

                break;
            case R.id.voldown:
                pressButton(R.id.voldown);

                break;
            case R.id.volup:
                pressButton(R.id.volup);

                break;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);

                break;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);

                break;
            case R.id.mute:
                pressButton(R.id.mute);

                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);

                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);

                break;
            case R.id.index:
                pressButton(R.id.index);

                break;
            case R.id.btn_one:
                pressButton(R.id.btn_one);

                break;
            case R.id.btn_two:
                pressButton(R.id.btn_two);

                break;
            case R.id.btn_three:
                pressButton(R.id.btn_three);

                break;
            case R.id.btn_four:
                pressButton(R.id.btn_four);

                break;
            case R.id.btn_five:
                pressButton(R.id.btn_five);

                break;
            case R.id.btn_six:
                pressButton(R.id.btn_six);

                break;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);

                break;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);

                break;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);

                break;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);

                break;
            case R.id.button_up:
                pressButton(R.id.button_up);

                break;
            case R.id.button_left:
                pressButton(R.id.button_left);

                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);

                break;
            case R.id.button_right:
                pressButton(R.id.button_right);

                break;
            case R.id.button_down:
                pressButton(R.id.button_down);

                break;
            case R.id.menu:
                pressButton(R.id.menu);

                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);

                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);

                break;
            // Toggles between the direction-pad panel and the digit panel instead of sending a
            // code; isShown also takes the visibility of ancestor views into account.
            case R.id.numpad_buttton:

                if (buttonsLayout.isShown()) {
                    // Visibility is changed before the animations start, so the panels swap even
                    // if the animation calls throw and are swallowed.
                    buttonsLayout.setVisibility(View.GONE);

                    try {
                        // The fade animations are shared static fields on MD_Select_tv_Brands; any
                        // exception from using them is ignored so the toggle still completes.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);


                    } catch (Exception ex) {

                    }
                    // The digit panel is made visible outside the try block, so it appears even
                    // when the animation setup fails.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse direction: the direction pad comes back and the digit panel is
                    // hidden straight away, before the fades are applied.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    } catch (Exception ex) {
                    }

                }

                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);

                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);

                break;

        }
    }
}
