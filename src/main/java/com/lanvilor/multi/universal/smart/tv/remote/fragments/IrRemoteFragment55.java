/*
 * Shows an infrared TV remote screen and sends a fixed IR pattern for each button tap. When the
 * view is first created it inflates the layout, binds the buttons, converts every stored Pronto
 * hex string into a comma-joined "carrier,duration,..." string with buildPattern, and stores it in
 * irCodes under the button's view id. A tap goes to onClick, which either swaps the arrow pad and
 * the number pad or calls onKeyPress. onKeyPress sends the stored pattern through the IrManager
 * and then vibrates briefly. On a device with no IR emitter a dialog is shown instead of sending,
 * and a failed send ends in a toast.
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
 * The fragment is the click listener for every button. All of its state lives in fields that
 * onCreateView and bindViews fill once, so onClick, onKeyPress and sendCode depend on that setup
 * having run first.
 */
public class IrRemoteFragment55 extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity on every onCreateView call. It is used to reach system services and to
     * show toasts.
     */
    Context context;
    View rootView;
    /**
     * Created once, when the layout is first inflated. sendCode asks it whether an emitter exists
     * before every send.
     */
    IrManager irTransmitter;
    /**
     * Shown by sendCode when the device reports no IR emitter, once for each such tap.
     */
    NativeAdDialog unsupportedNotifier;

    /**
     * Hidden at bind time. numbersLayout and upDownLayout are the two pads that the numpad button
     * swaps.
     */
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;

    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton;
    ImageView channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton;
    ImageView sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton;
    ImageView okButton, menuButton, redButton, greenButton, yellowButton, blueButton, numpadButton;

    /**
     * Maps a button's view id to the string built by buildPattern: the carrier frequency in hertz
     * first, then alternating on and off durations in microseconds, all comma-separated. It is
     * filled once in bindViews, and every id that onClick passes to onKeyPress has an entry.
     */
    SparseArray irCodes;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused, so toasts and the vibrator
        // use the activity the fragment is attached to now.
        context = getActivity();
        // The inflated view is kept in a field and returned on later calls. That way the lookups,
        // the code table and the listeners in bindViews are set up only once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Must run after inflation, because it looks up every button in rootView and registers
            // this fragment as their listener.
            bindViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = IrManager.create(context);

            StringBuilder sb = new StringBuilder();
            // Reads whether an emitter is present and lists each supported carrier range as
            // min/max text. Any exception from the query is swallowed, so creating the view never
            // fails here.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] cfranges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : cfranges) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    private void bindViews() {
        // Created here, before any tap can reach sendCode, which shows it when there is no
        // emitter.
        unsupportedNotifier = new NativeAdDialog(getActivity());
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


        // The top section is always hidden in this remote. The pads and the colour and control
        // keys stay as the layout defines them.
        topLayout.setVisibility(View.GONE);
        irCodes = new SparseArray();
        // Initialize IR Commands

        irCodes.put(R.id.voldown, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        // Each string is in Pronto format: four header words, with 006D as the carrier word,
        // followed by pairs of on and off carrier-cycle counts in hex. Only the carrier word and
        // the pairs reach the transmitter.
        irCodes.put(R.id.volup, buildPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));
        irCodes.put(R.id.chanel_up, buildPattern("0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
        irCodes.put(R.id.chanel_down, buildPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.mute, buildPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_av, buildPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        // This code's header declares a main sequence and a second short sequence. buildPattern
        // skips both count words, so all the values after the header, the trailing sequence
        // included, are sent as one transmission.
        irCodes.put(R.id.chanel_list, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.index, buildPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_one, buildPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.btn_two, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.btn_three, buildPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_four, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
        irCodes.put(R.id.btn_five, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_six, buildPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_seven, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
        irCodes.put(R.id.btn_eight, buildPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.btn_nine, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.btn_zero, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
        // Power and the colour keys use 0013 for their short counts where most other keys use
        // 0012. After scaling, these give about 500 and 473 microseconds.
        irCodes.put(R.id.power, buildPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.menu, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.r_buttton, buildPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.g_buttton, buildPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.y_buttton, buildPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.b_buttton, buildPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.button_up, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        irCodes.put(R.id.button_left, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        irCodes.put(R.id.button_right, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
        irCodes.put(R.id.button_down, buildPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        irCodes.put(R.id.button_ok, buildPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));

        // Set onclick listeners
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
        // The numpad button has no entry in irCodes. onClick handles it by swapping the pads
        // instead of sending anything.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /*
       * Send IR command using Transmitter.
       */
    private void sendCode(int id) {

        // Looks up the prepared string for the view id and splits it on commas. It takes the first
        // number as the carrier in hertz and the remaining numbers as on/off durations, then hands
        // both to the transmitter. For example, "38028,7994,4023,473,..." gives carrier 38028 and
        // pattern {7994, 4023, 473, ...}.
        try {
            int carrierFreq;

            if (irTransmitter.hasIrEmitter()) {
                String rawPattern = String.valueOf(irCodes.get(id));
                if (rawPattern != null) {
                    // The trailing comma left by buildPattern produces no empty last element,
                    // because String.split drops trailing empty strings.
                    String patternParts[] = rawPattern.split(",");
                    // If buildPattern could not parse a code, the table holds the raw hex text,
                    // which has no commas. Parsing that text here throws NumberFormatException,
                    // and the user sees the toast from the generic handler.
                    carrierFreq = Integer.parseInt(patternParts[0]);

                    // One shorter than the number of parts, because the first part is the carrier
                    // and not a duration.
                    int intPattern[] = new int[patternParts.length - 1];
                    for (int i = 1; i < patternParts.length; i++)
                        intPattern[i - 1] = Integer.parseInt(patternParts[i]);
                    irTransmitter.transmit(carrierFreq, intPattern);
                }
            } else {
                // Nothing is transmitted on a device without an emitter. Every such tap logs this
                // message and opens the dialog.
                Log.e("LOG", "not supported options");

                unsupportedNotifier.showDialog();
            }
        } catch (NullPointerException e) {
            // Both handlers show the same long toast, so a missing object and a parsing or
            // transmit error look the same to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /*
     * Convert a Pronto hex code to a "frequency,pattern" string; returns the input unchanged if parsing fails.
     */
    protected String buildPattern(String irData) {
        // Starts as the input, so the catch path returns the unparsed text unchanged.
        String pattern = irData;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // remove calls below would throw on it.
            List<String> irSlices = new ArrayList<String>(Arrays.asList(irData.split(" ")));
            irSlices.remove(0); //Ignore the first byte
            // The carrier word is read as hex. For example, 006D becomes 109, which the loop and
            // the formula below turn into a carrier period of 109 * 0.241246, about 26.296
            // microseconds.
            int frequency = Integer.parseInt(irSlices.remove(0), 16);
            irSlices.remove(0); //Ignore the next byte
            irSlices.remove(0); //Ignore the next byte

            // Scale each hex count by the carrier period
            for (int i = 0; i < irSlices.size(); i++) {
                // Each Pronto value counts carrier cycles of frequency * 0.241246 microseconds.
                // For example, with 0x006D (26.296 us) 0x0012 = 18 cycles gives 473 and 0x0039 =
                // 57 gives 1499, in microseconds as transmit expects.
                irSlices.set(i, Integer.toString((int) Math.round(Integer.parseInt(irSlices.get(i), 16) * frequency * 0.241246)));
            }

            // Calculate frequency
            frequency = (int) (1000000 / (frequency * 0.241246));
            // The frequency above comes out as 1000000 / 26.296, about 38028.6, which the int cast
            // truncates to 38028 Hz. It goes at the front because sendCode reads the first value
            // as the carrier.
            irSlices.add(0, Integer.toString(frequency));

            // Joins every value with a comma after each one, for example
            // "38028,7994,4023,473,...,". The last comma is harmless, as sendCode's split ignores
            // it.
            pattern = "";
            Iterator<String> iterator = irSlices.iterator();
            while (iterator.hasNext())
                pattern = pattern + iterator.next() + ",";
        } catch (Exception e) {
        }
        // Returns the joined string. If any step threw, it returns the original input instead.
        // That happens, for example, on a word that is not hex or on fewer than four header words,
        // where remove(0) on an empty list throws.
        return pattern;
    }

    /*
     * On key press event.
     */
    public void onKeyPress(int code) {
        // Consumer IR sending exists from Android 4.4 (API 19). Below that a tap does nothing at
        // all, not even vibrate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        try {

            // sendCode catches its own exceptions. This outer catch also keeps the vibration below
            // running whether or not the send succeeded.
            sendCode(code);
        } catch (Exception e) {
        }

        // Vibrator effect
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26. Older versions use the duration-only call, and both
        // paths vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100L);
        }

    }

    @Override
    public void onClick(View v) {
        // Each IR key passes its own view id to onKeyPress, because irCodes is keyed by view id.
        // Adding a key means adding both a case here and an entry in bindViews; a view id with no
        // case is ignored.
        switch (v.getId()) {

            case R.id.b_buttton:
                onKeyPress(R.id.b_buttton);
                break;
            case R.id.btn_av:
                onKeyPress(R.id.btn_av);
                break;
            case R.id.btn_eight:
                onKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_five:
                onKeyPress(R.id.btn_five);
                break;
            case R.id.btn_four:
                onKeyPress(R.id.btn_four);
                break;
            case R.id.btn_nine:
                onKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_one:
                onKeyPress(R.id.btn_one);
                break;
            case R.id.btn_seven:
                onKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_six:
                onKeyPress(R.id.btn_six);
                break;
            case R.id.btn_three:
                onKeyPress(R.id.btn_three);
                break;
            case R.id.btn_two:
                onKeyPress(R.id.btn_two);
                break;
            case R.id.btn_zero:
                onKeyPress(R.id.btn_zero);
                break;
            case R.id.chanel_down:
                onKeyPress(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                onKeyPress(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                onKeyPress(R.id.chanel_up);
                break;
            case R.id.button_down:
                onKeyPress(R.id.button_down);
                break;
            case R.id.button_up:
                onKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                onKeyPress(R.id.button_left);
                break;
            case R.id.button_ok:
                onKeyPress(R.id.button_ok);
                break;
            case R.id.button_right:
                onKeyPress(R.id.button_right);
                break;
            case R.id.g_buttton:
                onKeyPress(R.id.g_buttton);
                break;
            case R.id.index:
                onKeyPress(R.id.index);
                break;
            case R.id.menu:
                onKeyPress(R.id.menu);
                break;
            case R.id.mute:
                onKeyPress(R.id.mute);
                break;
            case R.id.numpad_buttton:
                // isShown is true only when the view and all of its ancestors are visible. Each
                // tap makes exactly one of the two pads visible and hides the other.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands. Any
                        // exception from starting them is swallowed, so the visibility change
                        // still completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // The number pad is made visible after the animations are attached, so it
                    // fades in as it appears.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap sets both visibilities before attaching the animations.
                    // Either way, one pad ends visible and the other gone.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            // Power, like every other IR key, vibrates after sending even when the send failed,
            // but only on API 19 and above.
            case R.id.power:
                onKeyPress(R.id.power);
                break;
            case R.id.r_buttton:
                onKeyPress(R.id.r_buttton);
                break;
            case R.id.voldown:
                onKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                onKeyPress(R.id.volup);
                break;
            case R.id.y_buttton:
                onKeyPress(R.id.y_buttton);
                break;
        }
    }
}
