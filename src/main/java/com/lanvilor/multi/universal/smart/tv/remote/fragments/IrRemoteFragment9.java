/*
 * Shows a TV remote screen and sends infrared signals when its buttons are tapped. bindViews looks
 * up each button view and builds a SparseArray from view id to a code string converted by
 * parseIrCode. It also registers this fragment as the click listener of each button it looks up.
 * onClick passes the tapped view's id to sendIrCodeWithFeedback, which calls transmitIrCode and
 * then vibrates. transmitIrCode looks that id up, splits the string into a frequency and a list of
 * durations, and hands them to the IrManager, while the numpad button sends nothing and swaps
 * which of two button panels is visible.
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
 * The view id of each button serves both as the click switch value and as the key into irCodes, so
 * a button only transmits if bindViews stored a code under exactly the id that onClick passes on.
 */
public class IrRemoteFragment9 extends Fragment implements View.OnClickListener {
    /**
     * Kept across onCreateView calls, so inflation, bindViews and the code table are built only
     * the first time and reused when the fragment's view is recreated.
     */
    View rootView;
    LinearLayout topLayout;

    IrManager irTransmitter;
    /**
     * Raw SparseArray keyed by view id whose values are the comma-joined strings from parseIrCode;
     * transmitIrCode reads them back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Reassigned from getActivity() at the start of every onCreateView and used for system
     * services and toasts.
     */
    Context context;
    /**
     * Shown by transmitIrCode when the IrManager reports no emitter.
     */
    NativeAdDialog irSupportDialog;

    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;

    ImageView chanelUpButton;
    ImageView chanelDownButton;

    ImageView muteButton;
    ImageView avButton;
    ImageView chanelListButton;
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

    ImageView buttonUp;
    ImageView buttonLeft;
    ImageView buttonRight;
    ImageView buttonDown;
    ImageView buttonOk;
    ImageView menuButton;
    ImageView rButton;
    ImageView gButton;
    ImageView numpadButton;
    ImageView yButton;
    ImageView bButton;
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayoutUpDown;

    /**
     * Must run only after rootView is inflated, because every lookup goes through
     * rootView.findViewById.
     */
    private void bindViews() {

        irSupportDialog = new NativeAdDialog(getActivity());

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
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);
        // The top layout is hidden for this remote and never made visible again anywhere in this
        // fragment.
        topLayout.setVisibility(View.GONE);


        // Filled once per cached rootView, since bindViews runs only when rootView was null.
        irCodes = new SparseArray();


        // Each entry is converted once here rather than on every tap; a code that fails to parse
        // is stored as the original hex string unchanged.
        irCodes.put(R.id.voldown, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036E"));
        irCodes.put(R.id.volup, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036E"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.mute, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0000 0013 0071 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 005F 0013 003A 0013 0095 0013 036C"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.power, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0098 0013 036E"));
        irCodes.put(R.id.menu, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 003A 0013 0061 0013 0098 0013 036D"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 003A 0013 003A 0013 0098 0013 036D"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));





        // This fragment handles every click itself and dispatches on the view id in onClick.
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

        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // The numpad button has no entry in irCodes; onClick handles it by toggling panels instead
        // of transmitting.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached rootView is returned, so later toasts and
        // services use the current activity.
        context = getActivity();
        // Inflating and binding only when rootView is null keeps the same views and listeners
        // across repeated onCreateView calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // transmitIrCode relies on this field; if it were null there, hasIrEmitter would throw
            // NullPointerException, which that method's catch turns into a toast.
            irTransmitter = IrManager.create(context);

            StringBuilder sb = new StringBuilder();

            // Each emitter query sits in its own try with an empty catch, so a failure while
            // querying does not stop the view from being returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
            } catch (java.lang.Exception e) {

            }
            try {
                if (irTransmitter.hasIrEmitter()) {
                    // Carrier ranges are only read when an emitter is reported, because the second
                    // try checks hasIrEmitter first.
                    for (ConsumerIrManager.CarrierFrequencyRange freq : irTransmitter.getCarrierFrequencies()) {
                        sb.append(freq.getMinFrequency()).append("/").append(freq.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (java.lang.Exception e) {
            }


        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged if parsing fails.
    protected String parseIrCode(String code) {
        // Starts as the input so that any exception in the parsing below falls through the empty
        // catch and the caller gets the original string back.
        String irCode = code;
        try {

            // Words must be separated by single spaces; a double space yields an empty word that
            // parseInt rejects, which sends the whole input back unchanged.
            String[] parts = code.split(" ");
            List<String> rtn = new ArrayList(Arrays.asList(parts));
            // The first word is discarded without being checked.
            rtn.remove(0);
            // The second word, read as hex, is the carrier value FR that scales every duration and
            // sets the frequency.
            int FR = Integer.parseInt(rtn.remove(0), 16);

            // The third and fourth words are dropped as well; their counts are not checked against
            // the words that remain, and every later word is treated as a duration.
            rtn.remove(0);
            rtn.remove(0);

            // Each duration word is multiplied by the carrier period. For example, with a carrier
            // word of 006D (26.296 us), 0010 (16) becomes 421.
            for (int x = 0; x < rtn.size(); x++) {
                // Worked example with FR of 100 and a word of 0020 (32): 32 * 100 * 0.241246 =
                // 771.99, which Math.round makes 772.
                int cpt = (int) Math.round(Integer.parseInt(rtn.get(x), 16) * FR * 0.241246);
                rtn.set(x, Integer.toString(cpt));
            }


            // The frequency is inserted at index 0 so transmitIrCode can read it as the first
            // field; the cast truncates rather than rounds, so FR of 100 gives 1000000 / 24.1246 =
            // 41451.5, stored as 41451. An FR of 0 divides by 0.0, giving Infinity, which the int
            // cast turns into Integer.MAX_VALUE without an exception.
            rtn.add(0, Integer.toString((int) (1000000 / (FR * 0.241246))));

            // Concatenation leaves a trailing comma after the last duration, for example
            // "41451,772,"; String.split drops the empty trailing field, so transmitIrCode never
            // sees it.
            irCode = "";
            for (String s : rtn) {
                irCode += s + ",";
            }
        } catch (java.lang.Exception e) {
        }
        return irCode;
    }


    /**
     * Looks up the stored string for a view id and sends it; exceptions raised during lookup,
     * parsing or transmission are caught here and shown as a toast, so callers never see them.
     */
    private void transmitIrCode(int irCode) {
        try {

            // With no emitter nothing is parsed or sent; the user is told through the dialog
            // instead.
            if (irTransmitter.hasIrEmitter()) {

                // SparseArray.get returns an Object, so the value is turned into a String before
                // splitting.
                String result = String.valueOf(irCodes.get(irCode));


                if (result != null) {


                    // Field 0 is the frequency and each later field is one duration, since
                    // parseIrCode put the frequency first.
                    String[] paramsArray = result.split(",");
                    // One slot shorter than the split result because the frequency is passed
                    // separately; for "41451,772," the split gives two fields and irParams holds
                    // just 772.
                    int[] irParams = new int[paramsArray.length - 1];
                    for (int i = 0; i < irParams.length; i++) {
                        irParams[i] = Integer.parseInt(paramsArray[i + 1]);
                    }

                    // Passes the frequency and the whole duration array in one call, so the signal
                    // goes out as a single transmission.
                    irTransmitter.transmit(Integer.parseInt(paramsArray[0]), irParams);
                }


            } else {

                // Logged as well as shown so that the missing emitter also appears in logcat.
                Log.e("LOG", "not supported options");
                irSupportDialog.showDialog();

            }
        } catch (NullPointerException e) {
            // A NullPointerException, for example from a missing transmitter, gets the same toast
            // as any other exception below.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (java.lang.Exception e) {

            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Entry point used by onClick; the view id is passed straight through as the irCodes key.
     */
    public void sendIrCodeWithFeedback(int irCode) {

        // Below API level 19 neither transmission nor vibration happens, because both sit inside
        // this check.
        if (Build.VERSION.SDK_INT >= 19) {
            // Vibration length in milliseconds, shared by both vibrate branches below.
            int interval = 100;
            try {
                // transmitIrCode already catches its own exceptions, so the vibration below
                // follows whether or not the send succeeded.
                transmitIrCode(irCode);

            } catch (java.lang.Exception e) {

            }

            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From API 26 a one-shot VibrationEffect at default amplitude is used; older releases
            // fall back to the plain duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(interval, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(interval);
            }
        }
    }

    @Override

    public void onClick(View view) {


        // Every transmitting case passes its own id unchanged, so adding a button means adding a
        // view lookup, an irCodes entry and a case with the same id.
        switch (view.getId()) {
            case R.id.power:
                sendIrCodeWithFeedback(R.id.power);
                break;
            case R.id.voldown:
                sendIrCodeWithFeedback(R.id.voldown);

                break;

            case R.id.volup:
                sendIrCodeWithFeedback(R.id.volup);

                break;

            case R.id.chanel_up:
                sendIrCodeWithFeedback(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendIrCodeWithFeedback(R.id.chanel_down);
                break;

            case R.id.mute:
                sendIrCodeWithFeedback(R.id.mute);

                break;

            case R.id.btn_av:
                sendIrCodeWithFeedback(R.id.btn_av);

                break;
            case R.id.chanel_list:
                sendIrCodeWithFeedback(R.id.chanel_list);
                break;

            case R.id.index:
                sendIrCodeWithFeedback(R.id.index);
                break;

            case R.id.btn_one:
                sendIrCodeWithFeedback(R.id.btn_one);

                break;

            case R.id.btn_two:
                sendIrCodeWithFeedback(R.id.btn_two);
                break;

            case R.id.btn_three:
                sendIrCodeWithFeedback(R.id.btn_three);
                break;

            case R.id.btn_four:
                sendIrCodeWithFeedback(R.id.btn_four);
                break;

            case R.id.btn_five:
                sendIrCodeWithFeedback(R.id.btn_five);
                break;

            case R.id.btn_six:
                sendIrCodeWithFeedback(R.id.btn_six);
                break;

            case R.id.btn_seven:
                sendIrCodeWithFeedback(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                sendIrCodeWithFeedback(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                sendIrCodeWithFeedback(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                sendIrCodeWithFeedback(R.id.btn_zero);
                break;

            case R.id.button_ok:
                sendIrCodeWithFeedback(R.id.button_ok);
                break;
            case R.id.menu:
                sendIrCodeWithFeedback(R.id.menu);

                break;
            case R.id.r_buttton:
                sendIrCodeWithFeedback(R.id.r_buttton);

                break;
            case R.id.g_buttton:
                sendIrCodeWithFeedback(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendIrCodeWithFeedback(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendIrCodeWithFeedback(R.id.b_buttton);
                break;

            case R.id.button_up:
                sendIrCodeWithFeedback(R.id.button_up);
                break;

            case R.id.button_left:
                sendIrCodeWithFeedback(R.id.button_left);
                break;
            case R.id.button_right:
                sendIrCodeWithFeedback(R.id.button_right);
                break;
            case R.id.button_down:
                sendIrCodeWithFeedback(R.id.button_down);
                break;
            // Toggles between the arrow and colour panel and the number panel rather than sending
            // a code.
            case R.id.numpad_buttton:

                // isShown is true only when the panel and all its ancestors are visible and
                // attached, so a hidden parent also sends control to the else branch.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);

                    try {
                        // Animations come from static fields of MD_Select_tv_Brands; any exception
                        // while starting them is ignored so the visibility change below still
                        // happens.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    // The number panel is made visible after the animations are set up, whether or
                    // not that step threw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is changed before the animations start, so the panels switch even
                    // if starting the animations fails.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }


                break;


            // Clicks from views without a case are ignored.
            default:
                break;

        }

    }


}
