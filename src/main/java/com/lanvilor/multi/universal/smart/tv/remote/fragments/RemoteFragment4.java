/*
 * Shows a TV remote screen and turns taps on its buttons into infrared transmissions. When the
 * view is first built, initViews looks up every button, fills irCodes with one converted code
 * string per view id through parseIrPattern, and makes this fragment the click listener of each
 * button. A tap goes from onClick to pressButton with the tapped view's id, then to transmitCode,
 * which splits the stored string into a carrier frequency and a duration array and hands them to
 * IrManager. The numpad button instead swaps which of two button panels is visible. rootView,
 * irCodes and irTransmitter are built once per fragment instance and then reused.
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
 * Acts as its own click listener, so one onClick serves all thirty image buttons.
 */
public class RemoteFragment4 extends Fragment implements View.OnClickListener {

    /**
     * Inflated only on the first onCreateView call and kept, so later calls return the same
     * widgets, listeners and code table.
     */
    View rootView;
    /**
     * Reassigned from getActivity() on every onCreateView call, even when rootView is reused; used
     * for system services, toasts and the vibrator.
     */
    Context context;

    /**
     * Created together with rootView; transmitCode checks it for an emitter before every send.
     */
    IrManager irTransmitter;
    /**
     * Raw SparseArray keyed by view id. Each value is the string parseIrPattern returned, normally
     * a carrier frequency in hertz followed by mark and space durations in microseconds, comma
     * separated. The numpad id has no entry because that button never transmits.
     */
    SparseArray irCodes;

    /**
     * Shown by transmitCode when the device reports no IR emitter.
     */
    NativeAdDialog notSupportedHelper;

    /**
     * Each of these is found in initViews and routed to onClick. Of the thirty, all but
     * numpadButton have an entry in irCodes.
     */
    ImageView powerButton,
            volDownButton,
            volUpButton,
            channelUpButton,
            channelDownButton,
            muteButton,
            avButton,
            channelListButton,
            indexButton,
            button1,
            button2,
            button3,
            button4,
            button5,
            button6,
            button7,
            button8,
            button9,
            button0,
            upButton,
            leftButton,
            rightButton,
            downButton,
            okButton,
            menuButton,
            redButton,
            greenButton,
            numpadButton,
            yellowButton,
            blueButton;

    /**
     * Hidden in initViews; nothing in this class makes it visible again.
     */
    LinearLayout topLayout;
    /**
     * numbersLayout and directionsLayout share one area: the numpad button keeps one of them
     * visible and the other gone.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout directionsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        // Setup runs only while rootView is null. The view is inflated with attachToRoot false
        // because the fragment manager attaches the returned view itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must follow the inflate call, since initViews reads every widget from rootView.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, which does not use it; only a click needs it, through
            // transmitCode.
            irTransmitter = IrManager.create(context);
            StringBuilder builder = new StringBuilder();
            // Any exception while querying the emitter is swallowed here, so the view is still
            // returned.
            try {
                builder.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());

                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] rangeArray = irTransmitter.getCarrierFrequencies();
                    // Each supported carrier range adds its minimum and maximum as "min/max : ".
                    for (ConsumerIrManager.CarrierFrequencyRange range : rangeArray) {
                        builder.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    /**
     * Binds the widgets, hides the top bar, builds the code table and registers listeners.
     * findViewById returns null for an id missing from the layout, so every id used here must
     * exist there or the later setOnClickListener calls throw NullPointerException.
     */
    private void initViews() {
        // Built with the activity here so transmitCode can show it later without creating it
        // again.
        notSupportedHelper = new NativeAdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);

        button1 = rootView.findViewById(R.id.btn_one);
        button2 = rootView.findViewById(R.id.btn_two);
        button3 = rootView.findViewById(R.id.btn_three);
        button4 = rootView.findViewById(R.id.btn_four);
        button5 = rootView.findViewById(R.id.btn_five);
        button6 = rootView.findViewById(R.id.btn_six);
        button7 = rootView.findViewById(R.id.btn_seven);
        button8 = rootView.findViewById(R.id.btn_eight);
        button9 = rootView.findViewById(R.id.btn_nine);
        button0 = rootView.findViewById(R.id.btn_zero);

        topLayout = rootView.findViewById(R.id.top_layout);

        directionsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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

        topLayout.setVisibility(View.GONE);

        // Every Pronto string is converted once at setup, so a click only has to split and parse
        // the stored decimal list.
        irCodes = new SparseArray();

        // Each key is the view id that onClick forwards, so a key must match its button's id for a
        // tap to send that code.
        irCodes.put(R.id.voldown,
                parseIrPattern("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.volup,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));
        irCodes.put(R.id.chanel_up,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0324"));
        irCodes.put(R.id.chanel_down,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.mute,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_av,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        // Its second word, 006C, is what parseIrPattern reads as the frequency word: 108 ×
        // 0.241246 = 26.054568, and 1000000 / 26.054568 truncates to 38380. It also has more words
        // than the neighbouring codes, which needs no special handling because every word after
        // the header is converted.
        irCodes.put(R.id.chanel_list,
                parseIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index,
                parseIrPattern("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_one,
                parseIrPattern("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
        irCodes.put(R.id.btn_two,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
        irCodes.put(R.id.btn_three,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_four,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
        irCodes.put(R.id.btn_five,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_six,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_seven,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 034B"));
        irCodes.put(R.id.btn_eight,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0397"));
        irCodes.put(R.id.btn_nine,
                parseIrPattern("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.btn_zero,
                parseIrPattern("0000 006D 0000 0013 0134 009D 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03BD"));
        irCodes.put(R.id.power,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));
        irCodes.put(R.id.menu,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0371"));
        // In this and the next three codes the third header word is nonzero, but parseIrPattern
        // drops the third and fourth words unread, so every word after them becomes one continuous
        // pattern.
        irCodes.put(R.id.r_buttton,
                parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton,
                parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton,
                parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton,
                parseIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0324"));
        irCodes.put(R.id.button_left,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        irCodes.put(R.id.button_right,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 034B"));
        irCodes.put(R.id.button_down,
                parseIrPattern("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0371"));
        // This code's frequency word is 0x6E rather than 0x6D, so it is converted to a slightly
        // different carrier frequency. Its durations use its own, slightly longer period.
        irCodes.put(R.id.button_ok,
                parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

        // Every button gets this fragment as its listener, including numpadButton, which onClick
        // handles apart from the rest.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);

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

    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // on a parse failure the input is returned unchanged
    protected String parseIrPattern(String pattern) {
        String remoteCon = pattern;
        String msg = pattern;
        // Fewer than four words makes a remove call throw IndexOutOfBoundsException, and a word
        // that is not hex makes parseInt throw NumberFormatException; both end in the empty catch
        // below.
        try {
            // Splits on single spaces only; a doubled space yields an empty word, which parseInt
            // rejects.
            String[] irData = msg.split(" ");
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // its remove would throw UnsupportedOperationException.
            List<String> irDataList = new ArrayList(Arrays.asList(irData));
            // The first header word is dropped without being read.
            irDataList.remove(0);
            // Second header word, read as hex; for 006D this is 109.
            int irFreq = Integer.parseInt(irDataList.remove(0), 16);

            // Carrier frequency in hertz, truncated toward zero: 109 × 0.241246 = 26.295814, and
            // 1000000 / 26.295814 ≈ 38028.87 gives 38028. A frequency word of 0000 divides by 0.0,
            // giving Infinity, which the cast turns into Integer.MAX_VALUE, while every duration
            // then becomes 0.
            int timeBase = (int) (1000000 / (irFreq * 0.241246));
            // The two count words are dropped unread, so the pattern length comes from the words
            // actually present, not from the counts.
            irDataList.remove(0);
            irDataList.remove(0);
            // Each duration is scaled by one carrier period, irFreq * 0.241246 µs. For example,
            // with 0x006D, 0x0013 = 19 becomes 500 and 0x0134 = 308 becomes 8099.
            for (int i = 0; i < irDataList.size(); i++) {
                // Replaced in place. Math.round returns a long here, so the cast to int is needed
                // before toString.
                irDataList.set(i, Integer.toString((int) Math.round((Integer.parseInt(irDataList.get(i),
                        16)) * irFreq * 0.241246)));
            }
            // Inserted only after the loop, so the loop converts durations alone and the frequency
            // stays at index 0.
            irDataList.add(0, Integer.toString(timeBase));

            // Cleared only once conversion has succeeded; until this point a failure still returns
            // the original text.
            remoteCon = "";
            for (String item : irDataList) {
                // Leaves a trailing comma, for example "38028,500,8099,"; transmitCode's split
                // drops the empty field after it.
                remoteCon = remoteCon + item + ",";
            }
        } catch (Exception e) {
        }

        return (remoteCon);
    }

    /**
     * Looks up the stored string for a view id, splits it into frequency and durations, and sends
     * them. When the device has no emitter it shows the not-supported dialog instead. Any
     * exception, including a malformed stored string, ends in a long toast.
     */
    private void transmitCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                String code = String.valueOf(irCodes.get(id));
                if (code != null) {
                    // For "38028,500,8099," this gives three fields, since String.split drops
                    // trailing empty strings.
                    String[] irData = code.split(",");
                    // One slot less than the field count, because field 0 is the frequency; the
                    // example above gives the pattern {500, 8099}.
                    int pattern[] = new int[irData.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(irData[i + 1]);
                    }
                    // Field 0 holds the frequency, 38028 in the example. A string left in Pronto
                    // form has no commas, so this parse fails and the toast appears.
                    int irFreq = Integer.parseInt(irData[0]);
                    irTransmitter.transmit(irFreq, pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                // The dialog was created in initViews, so it exists whenever a click can arrive.
                notSupportedHelper.showDialog();
            }
        } catch (NullPointerException e) {
            // Both catch branches show the same message, so the user cannot tell a null reference
            // from a parse failure.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Public entry for sending the code stored under a view id, followed by haptic feedback. Below
     * KitKat (API 19) it does nothing at all, neither transmitting nor vibrating.
     */
    public void pressButton(int resourceId) {
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // transmitCode catches its own exceptions, so this outer guard only adds a second
                // layer.
                transmitCode(resourceId);
            } catch (Exception ignored) {
            }
            // Vibration follows every press that reaches this point, whether the code was sent,
            // the dialog was shown or the toast appeared.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From Oreo the VibrationEffect overload is used; older releases take the plain
            // duration in milliseconds. Both vibrate for 100 ms.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else v.vibrate(100);
        }
    }

    /**
     * Routes each tap by the tapped view's id. An id with no case is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Each case forwards the same id it matched, because pressButton uses that id as the
        // irCodes key.
        switch (id) {
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;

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

            case R.id.menu:
                pressButton(R.id.menu);
                break;

            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;

            // Toggles between the direction pad and the number pad instead of transmitting
            // anything.
            case R.id.numpad_buttton:
                // isShown is true only when this layout and all of its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if (directionsLayout.isShown()) {
                    // Visibility changes before the animation starts; if starting the animations
                    // throws, the catch still lets the panels swap.
                    directionsLayout.setVisibility(View.GONE);
                    try {
                        directionsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // The reverse swap: directions return and numbers hide, with the fade
                    // animations exchanged.
                    directionsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        directionsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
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
        }
    }
}
