/*
 * Turns a TV remote layout into an infrared sender. The first time the view is created, each
 * button's hex code is converted once into a comma-separated string holding a carrier frequency
 * and pulse durations. These strings are stored by view id, and every button gets this fragment as
 * its click listener. A click looks up the string for the clicked id, splits it back into numbers,
 * hands them to IrManager's transmit and then vibrates briefly. The numpad button sends nothing
 * and instead swaps the arrow-key panel for the digit panel.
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
 * Acts as the single click listener for every remote button, so onClick tells buttons apart only
 * by view id, and that same id is the key into irCodes.
 */
public class IrRemoteFragment57 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept for the fragment's life; onCreateView returns this same view on later
     * calls instead of building a new one.
     */
    View rootView;
    /**
     * Maps a button's view id to the string built by buildIrPattern, such as "38028,894,894,...";
     * it is filled only in bindViews and read only in sendIrCode, and the raw type makes each
     * lookup return a plain Object.
     */
    SparseArray irCodes;
    IrManager irTransmitter;
    /**
     * Set again on every onCreateView call; the toasts in sendIrCode and the vibrator lookup in
     * sendKeyWithHaptic depend on it being set before they run.
     */
    Context context;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView muteButton;
    ImageView powerButton;
    ImageView oneButton;
    ImageView twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, avButton, channelListButton, indexButton, menuButton, upButton, leftButton, rightButton, downButton, okButton;
    ImageView redButton, greenButton, yellowButton, blueButton, numpadButton;
    /**
     * buttonsLayout and numbersLayout are the two panels the numpad button swaps, so that one is
     * shown while the other is gone.
     */
    ConstraintLayout buttonsLayout;
    RelativeLayout numbersLayout;
    ImageView channelDownButton;

    LinearLayout topLayout;

    /**
     * Created in bindViews and shown by sendIrCode on each press made while the device reports no
     * IR emitter.
     */
    NativeAdDialog unsupportedNotifier;


    /**
     * Needs rootView already inflated, because every lookup here goes through it; onCreateView
     * calls it right after inflating, so it runs once per fragment instance.
     */
    private void bindViews() {
        unsupportedNotifier = new NativeAdDialog(getActivity());
        powerButton = (ImageView) rootView.findViewById(R.id.power);
        volDownButton = (ImageView) rootView.findViewById(R.id.voldown);
        volUpButton = (ImageView) rootView.findViewById(R.id.volup);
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

        topLayout = rootView.findViewById(R.id.top_layout);

        buttonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);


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

        // topLayout is hidden on the one run of this method, so it stays gone for the fragment's
        // life unless other code shows it.
        topLayout.setVisibility(View.GONE);

        // Codes are converted here, once, so a click only has to split and parse decimal numbers.
        // Every button given a listener below has an entry except the numpad button, which onClick
        // handles without sending anything.
        irCodes = new SparseArray();
        // Each value is hex words separated by single spaces; buildIrPattern splits on exactly one
        // space, so the spacing must stay as it is.
        irCodes.put(R.id.voldown, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));
        irCodes.put(R.id.volup, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0DCB"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 0000 000C 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCC"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0023 0021 0022 0022 0045 0021 0DA9"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0F75"));

        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 0000 000C 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0022 0043 0023 0021 0022 0022 0DCB"));
        // This code's carrier word is 006C rather than 006D, so its frequency comes out as 38380
        // instead of 38028, and its durations are scaled by about 26.05 instead of about 26.30.
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        // Here the third header word is nonzero and the fourth is zero; buildIrPattern drops both
        // without reading them, so every word after them is converted the same way.
        irCodes.put(R.id.index, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));

        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 0000 000D 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0021 0DA9"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0043 0DCB"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 0000 000D 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0DAA"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0DC8"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0DAA"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 0000 000C 0022 0023 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0DCE"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 0000 000D 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0022 0DAC"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0045 0043 0023 0021 0023 0021 0DCF"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0021 0DAD"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006D 0000 000D 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0DCF"));

        irCodes.put(R.id.power, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0022 0021 0DCC"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0023 0021 0023 0021 0045 0043 0045 0021 0022 0022 0022 0043 0DCC"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));

        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0022 0022 0043 0023 0021 0DCD"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0022 0022 0043 0023 0021 0DCB"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 0000 000B 0021 0022 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0045 0043 0045 0043 0045 0021 0023 0021 0DAB"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0044 0044 0022 0DAA"));
        // The first duration word 0157 (343) becomes round(343 x 26.2958) = 9019 after conversion.
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));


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
        // numpadButton gets a listener like the others but has no irCodes entry; its click toggles
        // the panels instead.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Splits the stored string on commas, parses the first token as the frequency and the rest as
     * the durations passed to transmit. The trailing comma left by buildIrPattern adds no empty
     * token, since String.split drops trailing empty strings. If buildIrPattern had failed, the
     * stored value is still the space-separated hex text, so parsing throws NumberFormatException
     * and the catch shows the error toast.
     */
    private void sendIrCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                String pattern = String.valueOf(irCodes.get(id));
                if (pattern == null) return;
                String[] tokens = pattern.split(",");

                int frequency = Integer.parseInt(tokens[0]);
                // Sized one less than the token count because the first token is the frequency;
                // for example "38028,894,894," gives three tokens and a two-element duration
                // array.
                int[] pattern2 = new int[tokens.length - 1];

                for (int i = 0; i < pattern2.length; i++) {
                    pattern2[i] = Integer.parseInt(tokens[i + 1]);
                }

                irTransmitter.transmit(frequency, pattern2);
            } else {
                // Without an emitter nothing is transmitted, and the dialog comes up again on
                // every such press.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }

        } catch (NullPointerException e) {
            // Both catches show the same toast, so any failure while reading, parsing or
            // transmitting ends in a message rather than an uncaught exception.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sets context on every call, but inflates, binds and creates the transmitter only while
     * rootView is still null, so the code table and listeners are built once per fragment
     * instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        context = getContext();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must follow the inflate, since all its view lookups go through rootView.
            bindViews();

            ConsumerIrManager cir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews but before the view is returned, so it is set before any
            // button can be clicked.
            irTransmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception from querying the emitter or its frequency ranges is swallowed, so
            // view creation still returns rootView.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        sb.append(range.getMinFrequency() + "/" + range.getMaxFrequency() + " : ");
                    }
                }
            } catch (Exception ex) {
            }
        }
        return rootView;
    }

    // Converts a hex code into "frequency,duration,duration,..."; on failure the input is returned unchanged
    protected String buildIrPattern(String textPattern) {
        String irPattern = textPattern;
        try {
            // The copy into an ArrayList is needed because the list from Arrays.asList is
            // fixed-size and would throw on remove and add.
            List<String> pulses = new ArrayList<String>(Arrays.asList(textPattern.split(" ")));
            // Drops the first header word, reads the second as the carrier word, then drops the
            // next two, so only duration words are left in the list.
            pulses.remove(0);
            // Parsed as hex, so 006D becomes 109 and 006C becomes 108.
            int sourceIrFrequency = Integer.parseInt(pulses.remove(0), 16);
            pulses.remove(0);
            pulses.remove(0);

            for (int i = 0; i < pulses.size(); i++) {
                // Each duration word is scaled by the carrier period of this code. For example,
                // with carrier word 006D (26.296 us), 0022 (34) becomes 894 and 0DA8 (3496)
                // becomes 91930.
                pulses.set(i, Integer.toString((int) Math.round(Integer.parseInt(pulses.get(i), 16) * sourceIrFrequency * 0.241246)));
            }

            // For 006D, 109 x 0.241246 = 26.2958, and 1000000 / 26.2958 = 38028.9, which the int
            // cast truncates to 38028 instead of rounding as the durations are.
            double irFrequency = sourceIrFrequency * 0.241246;
            // The frequency goes in front only after the duration loop, so that the loop never
            // scales it by the carrier period.
            pulses.add(0, Integer.toString((int) (1000000 / irFrequency)));

            // Each entry is followed by a comma, so the result ends with one, for example
            // "38028,894,894,...,91930,".
            irPattern = "";
            Iterator pulsesIter = pulses.iterator();
            while (pulsesIter.hasNext()) {
                irPattern += (String) pulsesIter.next() + "" + ",";
            }

        } catch (Exception e) {
        }
        return irPattern;
    }

    /**
     * Does nothing below KitKat. From KitKat up it sends the code, then vibrates for 100 ms
     * whether or not the send worked, since sendIrCode handles its own errors. From API 26 it uses
     * a one-shot effect at default amplitude, and otherwise the older vibrate(long) call.
     */
    public void sendKeyWithHaptic(int key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(key);
            } catch (Exception ex) {
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26)
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            else v.vibrate(100);
        }
    }


    /**
     * Each IR button passes its own view id straight to sendKeyWithHaptic, so a new button needs
     * both a case here and an irCodes entry under the same id. An id without an entry ends in the
     * error toast, because parsing its looked-up value fails.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.power:
                sendKeyWithHaptic(R.id.power);
                break;

            case R.id.voldown:
                sendKeyWithHaptic(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyWithHaptic(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyWithHaptic(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                sendKeyWithHaptic(R.id.chanel_down);
                break;

            case R.id.mute:
                sendKeyWithHaptic(R.id.mute);
                break;


            case R.id.btn_av:
                sendKeyWithHaptic(R.id.btn_av);
                break;

            case R.id.chanel_list:
                sendKeyWithHaptic(R.id.chanel_list);
                break;

            case R.id.index:
                sendKeyWithHaptic(R.id.index);
                break;


            case R.id.btn_one:
                sendKeyWithHaptic(R.id.btn_one);
                break;

            case R.id.btn_two:
                sendKeyWithHaptic(R.id.btn_two);
                break;

            case R.id.btn_three:
                sendKeyWithHaptic(R.id.btn_three);
                break;

            case R.id.btn_four:
                sendKeyWithHaptic(R.id.btn_four);
                break;

            case R.id.btn_five:
                sendKeyWithHaptic(R.id.btn_five);
                break;

            case R.id.btn_six:
                sendKeyWithHaptic(R.id.btn_six);
                break;

            case R.id.btn_seven:
                sendKeyWithHaptic(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                sendKeyWithHaptic(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                sendKeyWithHaptic(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                sendKeyWithHaptic(R.id.btn_zero);
                break;


            case R.id.button_up:
                sendKeyWithHaptic(R.id.button_up);
                break;
            case R.id.button_left:
                sendKeyWithHaptic(R.id.button_left);
                break;

            case R.id.button_right:
                sendKeyWithHaptic(R.id.button_right);
                break;

            case R.id.button_down:
                sendKeyWithHaptic(R.id.button_down);
                break;

            case R.id.button_ok:
                sendKeyWithHaptic(R.id.button_ok);
                break;

            case R.id.menu:
                sendKeyWithHaptic(R.id.menu);
                break;

            case R.id.r_buttton:
                sendKeyWithHaptic(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                sendKeyWithHaptic(R.id.g_buttton);
                break;

            case R.id.numpad_buttton:

                // isShown is true only when buttonsLayout and all its ancestors are visible, so
                // the else branch runs whenever the panel is hidden for any reason, and it makes
                // buttonsLayout the visible one.
                if (buttonsLayout.isShown()) {  // keys layout is visible
                    buttonsLayout.setVisibility(View.GONE);
                    // The fade animations come from static fields of MD_Select_tv_Brands. Any
                    // exception from them is swallowed while the visibility changes around the try
                    // still take effect, so the panels swap even without animation.
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Both visibilities are set before animating here, whereas the other branch
                    // shows numbersLayout only after starting its animations.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    } catch (Exception e) {
                    }
                }
                break;

            // These cases sit after the numpad case; their place in the switch has no effect,
            // since every case ends with break.
            case R.id.y_buttton:
                sendKeyWithHaptic(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                sendKeyWithHaptic(R.id.b_buttton);
                break;


        }
    }


}
