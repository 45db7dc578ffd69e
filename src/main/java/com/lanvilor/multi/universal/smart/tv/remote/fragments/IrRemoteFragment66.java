/*
 * Turns a TV remote layout into an infrared remote: each button press sends that button's
 * Pronto-style hex code through the device IR emitter and gives short haptic feedback. setupViews
 * binds the views, fills irCodes with codes already converted by convertCode, and registers the
 * fragment as the click listener for each button. onCreateView runs that setup once and creates
 * irTransmitter. onClick then routes each view id through pressButton to transmitCode, which looks
 * the id up in irCodes. The numpad button is the one exception: it sends nothing and only swaps
 * the arrow-key panel with the number panel.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A single fragment instance is the OnClickListener for every button, so onClick tells the buttons
 * apart only by view id. Each IR button's id is also its key in irCodes.
 */
public class IrRemoteFragment66 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Set from getActivity() at the start of each onCreateView. It is used for system services and
     * toasts, so pressButton and transmitCode need onCreateView to have run first.
     */
    Context context;

    ImageView powerButton;
    ImageView volumeDownButton;
    ImageView volumeUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
    ImageView indexButton;
    ImageView oneButton;
    ImageView twoButton;
    ImageView threeButton;
    ImageView fourButton;
    ImageView fiveButton;
    ImageView sixButton;
    ImageView sevenButton;
    ImageView eightButton;
    ImageView nineButton;
    ImageView zeroButton;

    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;

    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;

    /**
     * topLayout is hidden during setup. upDownLayout and numbersLayout are the two panels the
     * numpad button switches between.
     */
    LinearLayout topLayout;
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;

    /**
     * Built in setupViews and shown by transmitCode when the transmitter reports no IR emitter.
     */
    com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog notSupportedHelper;

    /**
     * Needs rootView to be inflated already, because every lookup goes through
     * rootView.findViewById. It also has to run before any click, so that irCodes and the
     * listeners exist.
     */
    private void setupViews() {
        notSupportedHelper = new com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog(getActivity());

        powerButton = (ImageView) rootView.findViewById(R.id.power);
        volumeDownButton = (ImageView) rootView.findViewById(R.id.voldown);
        volumeUpButton = (ImageView) rootView.findViewById(R.id.volup);
        channelUpButton = (ImageView) rootView.findViewById(R.id.chanel_up);
        channelDownButton = (ImageView) rootView.findViewById(R.id.chanel_down);
        muteButton = (ImageView) rootView.findViewById(R.id.mute);
        avButton = (ImageView) rootView.findViewById(R.id.btn_av);
        channelListButton = (ImageView) rootView.findViewById(R.id.chanel_list);
        indexButton = (ImageView) rootView.findViewById(R.id.index);
        oneButton = (ImageView) rootView.findViewById(R.id.btn_one);
        twoButton = (ImageView) rootView.findViewById(R.id.btn_two);
        threeButton = (ImageView) rootView.findViewById(R.id.btn_three);
        fourButton = (ImageView) rootView.findViewById(R.id.btn_four);
        fiveButton = (ImageView) rootView.findViewById(R.id.btn_five);
        sixButton = (ImageView) rootView.findViewById(R.id.btn_six);
        sevenButton = (ImageView) rootView.findViewById(R.id.btn_seven);
        eightButton = (ImageView) rootView.findViewById(R.id.btn_eight);
        nineButton = (ImageView) rootView.findViewById(R.id.btn_nine);
        zeroButton = (ImageView) rootView.findViewById(R.id.btn_zero);

        topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        upDownLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

        upButton = (ImageView) rootView.findViewById(R.id.button_up);
        leftButton = (ImageView) rootView.findViewById(R.id.button_left);
        rightButton = (ImageView) rootView.findViewById(R.id.button_right);
        downButton = (ImageView) rootView.findViewById(R.id.button_down);
        okButton = (ImageView) rootView.findViewById(R.id.button_ok);

        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        redButton = (ImageView) rootView.findViewById(R.id.r_buttton);
        greenButton = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        yellowButton = (ImageView) rootView.findViewById(R.id.y_buttton);
        blueButton = (ImageView) rootView.findViewById(R.id.b_buttton);

        // The top bar is not used by this layout, so it is removed from the flow with GONE rather
        // than INVISIBLE.
        topLayout.setVisibility(View.GONE);
        // Every code is converted once, here, into the "frequency,duration,duration,...," string
        // that transmitCode expects. A code that fails to parse is stored in its raw hex form.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.voldown, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.volup, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.chanel_up, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.chanel_down, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.mute, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_av, convertCode("0000 006D 0000 0013 0072 0072 0012 0038 0012 0038 0012 0038 0012 0038 0012 0038 0012 0038 0012 005F 0012 0038 0012 0038 0012 0038 0012 0038 0012 0038 0012 005F 0012 005F 0012 005F 0012 005F 0012 0096 0012 036B"));
        irCodes.put(R.id.chanel_list, convertCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.btn_one, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_two, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_three, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_four, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_five, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_six, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_seven, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_eight, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_nine, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.btn_zero, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.power, convertCode("0000 006B 0000 0013 0073 0073 0012 003A 0012 003A 0012 003A 0012 003A 0012 003A 0012 003A 0012 0061 0012 003A 0012 003A 0012 003A 0012 003A 0012 003A 0012 0061 0012 003A 0012 0061 0012 0061 0012 0098 0012 036C"));
        irCodes.put(R.id.menu, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.r_buttton, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, convertCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.button_left, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.button_right, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036C"));
        irCodes.put(R.id.button_down, convertCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036C"));
        irCodes.put(R.id.button_ok, convertCode("0000 006B 0000 0026 015B 00AD 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0041 0015 0625 015B 0056 0015 0E95 015B 0056 0015 04EB"));
        // Each IR button needs three things that must stay in step: an entry in irCodes, a
        // listener here, and a matching case in onClick. If any one is missing, the press does
        // nothing or sends nothing.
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
        // The numpad button gets a listener but has no irCodes entry. Its onClick case only
        // toggles panels.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * A raw SparseArray keyed by view id. Its values are the converted String codes, which
     * transmitCode reads through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Stays null until onCreateView creates it. Until then, any transmitCode call throws, and the
     * catch turns that into the error toast.
     */
    com.lanvilor.multi.universal.smart.tv.remote.ir.IrManager irTransmitter;

    /**
     * Returns the cached rootView when it already exists, so setup, code conversion and
     * transmitter creation happen once per fragment instance, not every time the view is
     * requested.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        // The layout is inflated without attaching it to container (false), because the fragment
        // framework adds the returned view itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            setupViews();

            // This block queries the emitter and collects its supported carrier ranges as "min/max
            // : " pairs into s.
            ConsumerIrManager irC = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = com.lanvilor.multi.universal.smart.tv.remote.ir.IrManager.create(context);
            StringBuilder s = new StringBuilder();
            // Any exception from the capability queries is swallowed, so a device without IR
            // support still gets the fully built remote view.
            try {
                s.append("ConsumerIrManager.hasIrEmitter()=");
                s.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        s.append(range.getMinFrequency());
                        s.append("/");
                        s.append(range.getMaxFrequency());
                        s.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,...," for the IR transmitter.
    protected String convertCode(String code) {
        // The first word is dropped. The second word is the carrier frequency word. The third and
        // fourth (the burst-pair counts) are dropped too, so every remaining word, including any
        // repeat section, becomes a duration. Example with an arbitrary frequency word of 100: the
        // factor is 100 × 0.241246 = 24.1246 microseconds per cycle. A duration word 0x10 (16)
        // becomes round(16 × 24.1246) = 386, and the prepended frequency is (int)(1000000 /
        // 24.1246) = 41451.
        try {
            // The split list is copied into an ArrayList because the list Arrays.asList returns
            // cannot shrink, and the remove(0) calls below need to shrink it.
            List<String> array = new ArrayList<>(Arrays.asList(code.split(" ")));
            // These removals must stay in this order. Each remove(0) shifts the list left, so the
            // second remove always takes the frequency word. A code with fewer than four words
            // throws here and falls through to the catch.
            array.remove(0);
            int freq = Integer.parseInt(array.remove(0), 16);
            array.remove(0);
            array.remove(0);
            // Each duration word is scaled by the carrier period. For example, with 0x006D
            // (26.296 us) 0x13 = 19 becomes 500 and 0x73 = 115 becomes 3024.
            for (int i = 0; i < array.size(); ++i)
                array.set(i, Integer.toString((int) Math.round(Integer.parseInt(array.get(i), 16) * freq * 0.241246)));
            // The cast truncates instead of rounding, so 41451.8 Hz in the example above becomes
            // 41451. The frequency goes in front so transmitCode can read it from index 0.
            array.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            // Every value is written with a trailing comma, for example "41451,386,386,".
            // String.split in transmitCode drops that trailing empty field.
            code = "";
            for (String anArray : array) code += anArray + ",";
            return code;
        } catch (Exception e) {
        }
        // Reached only after a parse failure. It returns the input unchanged, so the hex string is
        // stored and the later parse in transmitCode fails.
        return code;
    }
    /**
     * The stored string is split on commas: field 0 is the carrier frequency in Hz, and the rest
     * become the on/off pattern in microseconds. For "41451,386,386," the split gives three
     * fields, so the transmitter receives frequency 41451 and the pattern {386, 386}.
     */
    private void transmitCode(int code) {
        try {
            // The emitter check is repeated on every press rather than cached, so the
            // not-supported dialog appears each time a button is used on a device without an
            // emitter.
            if (irTransmitter.hasIrEmitter()) {
                String cod = String.valueOf(irCodes.get(code));
                if (cod != null) {
                    String[] split = cod.split(",");
                    // The array is one shorter than the split because index 0 is the frequency,
                    // which is not part of the pattern.
                    int[] pattern = new int[split.length - 1];
                    for (int i = 0; i < pattern.length; ++i) {
                        pattern[i] = Integer.parseInt(split[i + 1]);
                    }
                    // Any failure from here or above is caught below and shown as the same error
                    // toast: a null transmitter, a non-numeric field, or an exception thrown by
                    // transmit.
                    irTransmitter.transmit(Integer.parseInt(split[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                notSupportedHelper.showDialog();
            }
        } catch (NullPointerException npe) {
            // Both catch branches show the same message. The separate NullPointerException branch
            // does not change the behaviour.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Called with the clicked view's id, which is also the irCodes key. Below KitKat the method
     * does nothing at all, with no IR and no vibration, because ConsumerIrManager only exists from
     * that level.
     */
    public void pressButton(int code) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // transmitCode handles its own failures, so this try only guards against anything
                // that escapes. The vibration below therefore runs whether or not the code was
                // sent.
                transmitCode(code);
            } catch (Exception e) {
            }
            // This needs context, which is set in onCreateView, so the method must not be called
            // before the view has been created.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 100 ms at the device default strength. Below O, the duration-only overload is
                // used.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }
    /**
     * Every IR case forwards its own id unchanged. The switch only filters which ids may transmit;
     * ids not listed fall through silently.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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

            case R.id.button_right:
                pressButton(R.id.button_right);
                break;

            case R.id.button_down:
                pressButton(R.id.button_down);
                break;

            // The numpad button toggles which panel is visible and sends no IR code.
            case R.id.numpad_buttton:
                // isShown is true only if the panel and all its ancestors are visible. That
                // decides which way the toggle goes.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // Animation failures are ignored, so the visibility change applied around this
                    // block still takes effect even if the shared animations cannot start.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // This is the reverse path: the arrows come back, the numbers hide, and the
                    // fade directions are swapped.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){}
                }
                break;

            // The OK code is longer than the others because it includes a repeat burst after the
            // main frame. convertCode keeps every word, so the repeat is sent as part of the
            // pattern.
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;

            case R.id.menu:
                pressButton(R.id.menu);
                break;

            // Power goes through the same lookup-and-transmit path as every other IR button.
            case R.id.power:
                pressButton(R.id.power);
                break;

            // The four colour cases use the colour button ids as their irCodes keys, and those ids
            // are spelled with three t's ("buttton"), so a new entry must use the same spelling.
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;

            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;

            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
        }
    }
}
