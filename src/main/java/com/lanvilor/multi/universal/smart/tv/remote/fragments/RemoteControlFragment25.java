/*
 * Drives an on-screen infrared TV remote. onCreateView inflates the layout once and calls
 * initViews, which finds 30 buttons and stores a converted Pronto hex code for 29 of them in
 * irCodes, keyed by view id. initViews also makes the fragment the click listener for all of them.
 * A click goes from onClick to pressButton, which on KitKat or later calls sendIrCode and then
 * vibrates for 100 ms. sendIrCode splits the stored string back into a carrier frequency and an
 * int pattern and passes them to the IrManager, or opens notSupportedDialog when no emitter is
 * reported. The numpad button transmits nothing and instead swaps the navigation panel with the
 * number panel.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * The fragment is the single click listener for every button, so one onClick switch decides what
 * each press does.
 */
public class RemoteControlFragment25 extends Fragment implements View.OnClickListener{

    /**
     * Inflated once and then kept, so later onCreateView calls reuse the same buttons, listeners
     * and code table instead of rebuilding them.
     */
    View rootView;

    /**
     * Created in onCreateView right after initViews, and used by sendIrCode both for the emitter
     * check and for the actual transmit call.
     */
    IrManager irTransmitter;
    /**
     * Raw SparseArray from a button's view id to the comma-separated string parseIrCode produced.
     * get returns Object, so sendIrCode turns it back into text with String.valueOf. The numpad
     * button has no entry.
     */
    SparseArray irCodes;
    /**
     * Reassigned on every onCreateView call, even when the cached view is reused; it is used for
     * system services and for the error toasts.
     */
    Context context;
    LinearLayout topLayout;
    ImageView powerButton,volDownButton,volUpButton,channelUpButton,channelDownButton,muteButton
            ,avButton,channelListButton,indexButton,oneButton,twoButton, threeButton,
            fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
            upButton,
            leftButton,
            rightButton,
            downButton,
            okButton,menuButton,redButton,greenButton,numpadButton, yellowButton,blueButton;

    /**
     * Shares screen space with buttonsLayout; each numpad toggle shows one of the two and hides
     * the other.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayout;


    /**
     * Built in initViews, because getActivity is available by then. sendIrCode shows it when the
     * IrManager reports no emitter.
     */
    NativeAdDialog notSupportedDialog;

    /**
     * Every lookup goes through rootView, so this must run after inflation. onCreateView
     * guarantees that and runs it once per fragment instance because the inflated view is cached.
     */
    private void initViews() {

        notSupportedDialog = new NativeAdDialog(getActivity());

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

        // The top panel of this shared layout is hidden for this remote and never shown again by
        // this class.
        topLayout.setVisibility(View.GONE);

        // Keys are the same R.id values that onClick passes to pressButton. A table key must
        // therefore equal the clicked view's id, or sendIrCode finds no entry for it.
        irCodes = new SparseArray();

        // Each code is converted once here rather than on every press. If parseIrCode cannot parse
        // a code, the raw hex text is stored. The failure then only surfaces later, inside
        // sendIrCode, as the error toast.
        irCodes.put(R.id.voldown, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.volup, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.mute, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));

        // Its header words differ from most entries, but parseIrCode reads only the second word as
        // the frequency and drops the first, third and fourth, so it takes the same conversion
        // path.
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));

        irCodes.put(R.id.index, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));

        irCodes.put(R.id.btn_three, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.power, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.menu, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 030E"));
        // Another entry with a different frequency word; the carrier frequency is computed per
        // code, so entries need not share one.
        irCodes.put(R.id.b_buttton, parseIrCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
        irCodes.put(R.id.button_up, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.button_left, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.button_right, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.button_down, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030E"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));

        // All 30 buttons route here, including numpadButton, which onClick handles separately
        // because it has no stored code.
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
     * Reads the stored string for buttonId, rebuilds the carrier frequency and on/off pattern from
     * it, and transmits. Any failure is reported to the user as a toast rather than thrown to
     * pressButton.
     */
    private void sendIrCode(int buttonId) {


        try {

            if(irTransmitter.hasIrEmitter()) {
                // String.valueOf of the stored Object gives back the text parseIrCode built for
                // this id.
                String val = String.valueOf(irCodes.get(buttonId));
                if (val != null) {
                    // For a stored string such as "32638,306,2083,...,306," the split drops the
                    // empty piece after the trailing comma. separated[0] is then the carrier
                    // frequency and every later piece is one duration.
                    String[] separated = val.split(",");
                    // One slot fewer than the pieces, because the first piece is the frequency
                    // rather than a duration.
                    int[] pattern = new int[separated.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(separated[i + 1]);
                    }
                    // If the entry was left in raw hex form, the first piece is the whole
                    // space-separated code. parseInt then throws NumberFormatException, which the
                    // general catch below turns into the toast.
                    irTransmitter.transmit(Integer.parseInt(separated[0]), pattern);
                }
            }else{
                // Without an emitter nothing is transmitted; the press only logs and shows the
                // dialog.
                Log.e("LOG","not supported options");
                notSupportedDialog.showDialog();
            }

        } catch (NullPointerException e) {
            // Both catch blocks show the same localized message, so the user sees one error for
            // every failure kind.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getActivity is used as the context for system services and toasts later on.
        context = getActivity();

        // This guard makes inflation, view binding and building the code table happen only once
        // per fragment instance.
        if (rootView == null) {

            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews; initViews never touches irTransmitter, so this order works.
            irTransmitter = IrManager.create(context);

            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());

                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception e) {

            }

        }
        // On later calls this returns the same view built earlier, with its listeners still set.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged if it cannot be parsed
    protected String parseIrCode(String code) {
        // genCode starts as the input and is replaced only after every word converts, so any
        // exception returns the original hex text unchanged.
        String genCode = code;
        try {
            List<String> parsed = new ArrayList<String>(
                    Arrays.asList(code.split(" ")));
            // Pronto layout: the first word is dropped, the second is the frequency word, and the
            // third and fourth (the sequence lengths) are dropped. What remains are on/off
            // durations counted in carrier periods.
            parsed.remove(0);
            // Parsed as hex, so "007F" gives 127.
            int frequency = Integer.parseInt(parsed.remove(0), 16);
            parsed.remove(0);
            parsed.remove(0);
            // Each duration is overwritten in place with its microsecond value, keeping the list
            // order that transmit expects.
            for (int i = 0; i < parsed.size(); i++) {
                int x = Integer.parseInt(parsed.get(i), 16);
                // Each hex duration is multiplied by the carrier period in microseconds,
                // frequency * 0.241246. For a frequency word of 127, "000A" is 10 and becomes
                // 306, "0044" is 68 and becomes 2083, and "001D" is 29 and becomes 888.
                int y = (int) (x * frequency * 0.241246);
                parsed.set(i, Integer.toString(y));
            }
            // For a frequency word of 127 the period is 30.638242 µs. 1000000 / 30.638242 is about
            // 32638.9, which is truncated to 32638 Hz.
            int carrierFrequency = (int) (1000000 / (frequency * 0.241246));
            // The frequency goes first so that sendIrCode finds it at index 0 after splitting.
            parsed.add(0, Integer.toString(carrierFrequency));
            genCode = "";
            for (String i : parsed) {
                // Every value, including the last, is followed by a comma. sendIrCode relies on
                // split dropping the resulting trailing empty piece.
                genCode += i + ",";
            }
        } catch (Exception e) {

        }
        return genCode;
    }

    /**
     * Public entry point for one key press. Below KitKat it does nothing at all, neither sending
     * nor vibrating.
     */
    public void pressButton(int buttonId) {

        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {

            try {

                sendIrCode(buttonId);

            } catch (Exception e) {

            }

            // The vibration follows the send attempt whatever its outcome: success, missing
            // emitter, or a parse failure that showed a toast.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Android O; older versions use the millisecond
            // overload with the same 100 ms length.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each transmitting id is passed through unchanged, so pressButton's argument is the same
        // key used in irCodes.
        switch (v.getId()) {

            case R.id.voldown:
                pressButton(R.id.voldown);
                break;

            case R.id.volup:
                pressButton(R.id.volup);
                break;

            case R.id.mute:
                pressButton(R.id.mute);
                break;

            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;

            case R.id.power:
                pressButton(R.id.power);
                break;

            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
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

                // isShown is true only when buttonsLayout and all its ancestors are visible.
                // Otherwise the else branch brings the navigation panel back.
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands. Any
                        // exception from starting them is ignored, so the panels still swap
                        // without animation.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception ignored){}
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {

                    // The navigation panel is made visible before its fade-in starts, while the
                    // number panel is hidden and only gets the fade-out set on it.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception ignored){}


                }
                break;

        }
    }
}
