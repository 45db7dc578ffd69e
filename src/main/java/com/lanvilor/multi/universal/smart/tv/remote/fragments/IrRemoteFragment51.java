/*
 * Drives an on-screen infrared remote: onCreateView inflates the layout once, and bindViews looks
 * up the buttons, hides the top bar, converts a fixed table of Pronto hex strings into
 * comma-separated timing strings keyed by view id, and makes the fragment the click listener for
 * every button. A click goes through onClick to pressButton, which on KitKat and later calls
 * transmitCode and then vibrates for 100 ms. transmitCode looks the id up in irCodes, splits the
 * string back into a frequency and a pattern of durations, and hands them to the IrManager created
 * in onCreateView, or shows the NativeAdDialog when the device reports no emitter. The numpad
 * button transmits nothing and instead swaps the arrow pad for the number pad.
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

public class IrRemoteFragment51 extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView after the view is bound; transmitCode reads it on every press, and
     * if it were null the NullPointerException catch there would turn the press into the generic
     * error toast.
     */
    IrManager irTransmitter;
    /**
     * Activity taken at the start of every onCreateView call; pressButton uses it to get the
     * vibrator service and transmitCode uses it for the error toast.
     */
    Context context;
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
    LinearLayout topLayout;
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;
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
     * Shown by transmitCode whenever the device reports no IR emitter, in place of any
     * transmission.
     */
    NativeAdDialog irUnsupportedHandler;
    /**
     * Raw SparseArray from view id to the string made by convertCode, filled once in bindViews;
     * numpad_buttton and any id not listed there have no entry.
     */
    SparseArray irCodes;
    /**
     * Inflated root kept across onCreateView calls, so the layout, the bindings and the code table
     * are built only once per fragment instance.
     */
    View v;

    /**
     * Needs v already inflated, since every lookup runs against it; each cast assumes the layout's
     * view type, and an id absent from the layout leaves a null field whose setOnClickListener
     * call below throws.
     */
    private void bindViews() {
        irUnsupportedHandler = new NativeAdDialog(getActivity());
        powerButton = (ImageView) v.findViewById(R.id.power);
        volDownButton = (ImageView) v.findViewById(R.id.voldown);
        volUpButton = (ImageView) v.findViewById(R.id.volup);
        chanelUpButton = (ImageView) v.findViewById(R.id.chanel_up);
        chanelDownButton = (ImageView) v.findViewById(R.id.chanel_down);
        muteButton = (ImageView) v.findViewById(R.id.mute);
        avButton = (ImageView) v.findViewById(R.id.btn_av);
        chanelListButton = (ImageView) v.findViewById(R.id.chanel_list);
        indexButton = (ImageView) v.findViewById(R.id.index);
        oneButton = (ImageView) v.findViewById(R.id.btn_one);
        twoButton = (ImageView) v.findViewById(R.id.btn_two);
        threeButton = (ImageView) v.findViewById(R.id.btn_three);
        fourButton = (ImageView) v.findViewById(R.id.btn_four);
        fiveButton = (ImageView) v.findViewById(R.id.btn_five);
        sixButton = (ImageView) v.findViewById(R.id.btn_six);
        sevenButton = (ImageView) v.findViewById(R.id.btn_seven);
        eightButton = (ImageView) v.findViewById(R.id.btn_eight);
        nineButton = (ImageView) v.findViewById(R.id.btn_nine);
        zeroButton = (ImageView) v.findViewById(R.id.btn_zero);

        topLayout = (LinearLayout) v.findViewById(R.id.top_layout);
        // Hidden each time the view is bound, so nothing inside the top bar can be reached from
        // this layout.
        topLayout.setVisibility(View.GONE);

        upDownLayout = (ConstraintLayout) v.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) v.findViewById(R.id.numbers_layout);
        upButton = (ImageView) v.findViewById(R.id.button_up);
        leftButton = (ImageView) v.findViewById(R.id.button_left);
        rightButton = (ImageView) v.findViewById(R.id.button_right);
        downButton = (ImageView) v.findViewById(R.id.button_down);
        okButton = (ImageView) v.findViewById(R.id.button_ok);
        menuButton = (ImageView) v.findViewById(R.id.menu);
        redButton = (ImageView) v.findViewById(R.id.r_buttton);
        greenButton = (ImageView) v.findViewById(R.id.g_buttton);
        numpadButton = (ImageView) v.findViewById(R.id.numpad_buttton);
        yellowButton = (ImageView) v.findViewById(R.id.y_buttton);
        blueButton = (ImageView) v.findViewById(R.id.b_buttton);


        // Every code is converted once here rather than at press time, so transmitCode only has to
        // split and parse numbers.
        irCodes = new SparseArray();

        irCodes.put(R.id.voldown, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.volup, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.chanel_up, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.chanel_down, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.mute, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 09B7"));
        irCodes.put(R.id.btn_av, convertCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_list, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.index, convertCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 09B7"));
        irCodes.put(R.id.btn_one, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.btn_two, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 09B7"));
        irCodes.put(R.id.btn_three, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.btn_four, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.btn_five, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.btn_six, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.btn_seven, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.btn_eight, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.btn_nine, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.btn_zero, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.power, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 09B7"));
        irCodes.put(R.id.menu, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.r_buttton, convertCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.g_buttton, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.y_buttton, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 09B7"));
        irCodes.put(R.id.b_buttton, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.button_up, convertCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.button_left, convertCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.button_right, convertCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.button_down, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.button_ok, convertCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 09B7"));

        // Every button, the numpad included, routes to onClick on this fragment; the numpad has no
        // irCodes entry because onClick handles it in its own case.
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
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }
    /**
     * The emitter is checked first, so devices without one get the dialog and no parsing happens.
     * String.valueOf turns a missing entry into the text null, which then fails Integer.parseInt
     * and ends in the toast like any other failure.
     */
    private void transmitCode(final int buttonID) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                String irCode = String.valueOf(irCodes.get(buttonID));
                if (irCode != null) {
                    // Splitting on commas undoes convertCode: element 0 is the carrier in Hz and
                    // the rest are durations. For 41451,386,772, this gives frequency 41451 and
                    // pattern {386, 772}; the trailing comma adds no empty element because split
                    // drops trailing empty strings.
                    String[] pattern = irCode.split(",");
                    // One shorter than the split result because the first element is the
                    // frequency. If convertCode had failed and kept the spaced Pronto text, there
                    // are no commas, the array is empty and parsing element 0 throws.
                    int[] irCodePattern = new int[pattern.length - 1];
                    for (int i = 0; i < irCodePattern.length; i++) {
                        irCodePattern[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // The frequency goes in Hz and the pattern as the microsecond durations
                    // produced by convertCode.
                    irTransmitter.transmit(Integer.parseInt(pattern[0]), irCodePattern);
                }
            } else {
                // Reported through the log and the dialog only; no toast appears in this branch.
                Log.e("LOG", "not supported options");
                irUnsupportedHandler.showDialog();
            }

        } catch (NullPointerException e) {
            // Any failure, such as a null transmitter or an unparsable code, ends in the same long
            // toast instead of reaching the click handler.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Because the view is cached in v, a recreated fragment view gets the same tree back, and
     * bindViews, the code table and IrManager.create run only on the first call; context is still
     * refreshed every time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if(v == null) {
            v = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = IrManager.create(context);

            // The emitter queries are wrapped so that an exception from them cannot stop the
            // cached view from being returned.
            StringBuilder builder = new StringBuilder();
            try {
                builder.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] supportedFreqRanges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange r : supportedFreqRanges) {
                        builder.append(r.getMinFrequency()).append("/").append(r.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return v;
    }
    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged on failure
    protected String convertCode(String pronto) {
        // On any exception, such as a word that is not hex or fewer than four header words, the
        // builder is discarded and pronto is returned as it came in.
        StringBuilder builder = new StringBuilder();
        try {
            // Words must be separated by exactly one space; a double space yields an empty word
            // that fails parseInt and sends the method to the catch.
            List<String> blocks = new ArrayList<>(Arrays.asList(pronto.split(" ")));
            //first block - type of coding, 0x0000 means learned code
            blocks.remove(0);
            //second block - carrier frequency
            int carrierFreq = Integer.parseInt(blocks.remove(0), 16);
            //third block - number of bursts in the first sequence
            blocks.remove(0);
            //fourth block - number of bursts in the second sequence
            blocks.remove(0);
            // Every remaining word is multiplied by the carrier period (carrierFreq * 0.241246); a
            // word that is not hex throws and leaves the input returned as given.
            for (int i = 0; i < blocks.size(); i++) {
                // With a carrier word of 0x0064 (100) the unit is 24.1246 microseconds, so a word
                // 0x0010 (16) becomes round(16 × 100 × 0.241246) = round(385.99) = 386. A carrier
                // word of zero makes every duration 0.
                blocks.set(i, Integer.toString((int) Math.round(Integer.parseInt(blocks.get(i), 16) * carrierFreq * 0.241246)));
            }
            //carrier frequency in Hz goes first
            blocks.add(0, Integer.toString((int) (1E06 / (carrierFreq * 0.241246))));
            // Each value, the last included, is followed by a comma, as in 41451,386,772, which
            // transmitCode's split tolerates.
            for (String block : blocks) {
                builder.append(block).append(",");
            }
            pronto = builder.toString();
        } catch (Exception e) {
        }
        return pronto;
    }
    /**
     * Below KitKat the method does nothing, neither transmitting nor vibrating. Otherwise it
     * vibrates for 100 ms whatever transmitCode did, so the user feels the press even when the
     * dialog or the error toast appears.
     */
    public void pressButton(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                transmitCode(id);
            } catch (Exception e) {

            }
            // This local v shadows the fragment's view field inside this block only.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect needs API 26; older versions use the millisecond overload with the
            // same 100 ms duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each IR button passes its own view id straight to pressButton, so a button sends a
        // signal only if its id has both a case here and an irCodes entry; ids with no case are
        // ignored.
        switch (v.getId()) {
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
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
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
            case R.id.numpad_buttton:
                // Toggles the pads: isShown is true only when upDownLayout and all its ancestors
                // are visible, and after each press exactly one of the two layouts is visible.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations come from static fields on MD_Select_tv_Brands; any
                        // exception from starting them is swallowed, so the visibility switch
                        // still completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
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
