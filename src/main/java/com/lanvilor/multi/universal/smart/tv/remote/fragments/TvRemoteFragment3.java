/*
 * Shows a TV remote layout and sends an infrared signal when one of its buttons is tapped.
 * onCreateView inflates and caches the layout once, and initViews looks up the buttons, fills a
 * table from view id to an IR code and registers this fragment as the click listener for every
 * button. Each table entry is a Pronto hex code that parseIrCode has already turned into a
 * "frequency,pulse,pulse,..." string. onClick forwards the tapped id to pressKey, which calls
 * transmitKey to split that string into a carrier frequency and a microsecond pattern for
 * IrManager, then vibrates. The numpad button swaps the navigation panel and the number panel
 * instead of sending a code. irTransmitter and context are set only in onCreateView, so key
 * presses depend on the view having been created first.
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

public class TvRemoteFragment3 extends Fragment implements View.OnClickListener {
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton;
    ImageView chanelDownButton, muteButton, avButton, chanelListButton;
    ImageView indexButton, oneButton, twoButton, threeButton, fourButton;
    ImageView fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;
    ImageView upButton, leftButton, rightButton, downButton, okButton, menuButton;
    ImageView redButton, greenButton, yellowButton, blueButton, numpadButton;

    /**
     * The numpad button shows one of these two panels and hides the other.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    LinearLayout topLayout;
    /**
     * Cached view: once non-null, later onCreateView calls return it as is, without running
     * initViews or rebuilding the code table again.
     */
    View rootView;

    /**
     * Assigned in onCreateView just after initViews. It is null before then, and transmitKey's
     * NullPointerException catch covers that case.
     */
    IrManager irTransmitter;
    /**
     * The hosting activity, captured again on every onCreateView call. It is used for the vibrator
     * service and for the error toasts.
     */
    Context context;
    /**
     * Raw SparseArray keyed by view id. Each value is whatever parseIrCode returned, which is read
     * back as text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Dialog shown by transmitKey when the device reports no IR emitter.
     */
    NativeAdDialog irFallback;

    /**
     * Every lookup goes through rootView, so this must run after inflation. Because onCreateView
     * calls it only while rootView is null, it runs once per fragment instance.
     */
    private void initViews() {
        // Built from the activity attached at this moment, before any key can be pressed.
        irFallback = new NativeAdDialog(getActivity());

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

        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);

        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        menuButton = rootView.findViewById(R.id.menu);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);

        // This layout has no top row, so the shared container is hidden.
        topLayout.setVisibility(View.GONE);


        // Each Pronto string is converted once here, so a key press only splits the text and
        // parses decimal numbers. If a conversion fails, the raw hex is stored instead, and
        // parsing it in transmitKey throws, which shows the error toast.
        irCodes = new SparseArray();
        //pressed button ir code is mapped here
        //button id and ir key is mapped here


        //Voldown (Decrease Volume)
        irCodes.put(R.id.voldown, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAC"));

        //Volup (Increase Volume)
        irCodes.put(R.id.volup, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCC"));

        //Channel Up
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));

        //Channel Down
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0045 0021 0DAC"));

        //Mute
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 000C 0021 0023 0021 0023 0043 0022 0021 0022 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0021 0DA9"));

        //Av
        irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0000 000D 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0022 0022 0022 0023 0022 0023 0021 0DAE"));

        //Chanel List
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

        //Index
        irCodes.put(R.id.index, parseIrCode("0000 006D 0000 000B 0021 0023 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0045 0043 0DD2"));

        //One
        irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0DAA"));

        //Two
        irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0DCE"));

        //Three
        irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0000 000D 0021 0023 0043 0022 0021 0022 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0DA8"));

        //Four
        irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0DCD"));

        //Five
        irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0DAA"));

        //Six
        irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0DCD"));

        //Seven
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0021 0DAC"));

        //Eight
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0022 0021 0045 0043 0023 0021 0023 0021 0DCC"));

        //Nine
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0045 0021 0DAA"));

        //Zero
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));

        //Power
        irCodes.put(R.id.power, parseIrCode("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0022 0021 0DCC"));

        //Menu
        irCodes.put(R.id.menu, parseIrCode("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0045 0021 0022 0021 0DA9"));

        //Red
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0000 000A 0043 0045 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0045 0043 0045 0021 0023 0021 0DAB"));

        //Green
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0000 000A 0043 0045 0043 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0045 0022 0022 0043 0023 0021 0DCD"));

        //Yellow
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0000 000A 0043 0045 0043 0022 0022 0022 0022 0023 0022 0022 0021 0045 0043 0045 0021 0023 0043 0045 0022 0DAA"));

        //Blue
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0000 000A 0044 0044 0043 0023 0021 0022 0022 0022 0022 0023 0022 0044 0043 0045 0022 0022 0021 0023 0043 0DCD"));

        //Up
        irCodes.put(R.id.button_up, parseIrCode("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DD1"));

        //Left
        irCodes.put(R.id.button_left, parseIrCode("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0043 0045 0021 0DAB"));

        //Right
        irCodes.put(R.id.button_right, parseIrCode("0000 006D 0000 000B 0022 0022 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0045 0021 0023 0043 0DCF"));

        //Down
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAB"));

        //Ok
        irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0023 0021 0023 0021 0DAC"));

        // Each of the 29 ids keyed in irCodes gets this listener. numpad_buttton is registered
        // too, but onClick treats it as a panel toggle rather than a key.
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
     * Looks up the converted code for a view id and hands the carrier frequency and pulse pattern
     * to irTransmitter. Without an emitter it shows the fallback dialog instead. Any failure ends
     * in the same toast.
     */
    private void transmitKey(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // For a converted entry this yields text such as "38028,868,920,...,".
                String irCode = String.valueOf(irCodes.get(id));
                if (irCode != null) {
                    // String.split drops trailing empty strings, so the trailing comma adds no
                    // element. For example, "38028,868,920," becomes three fields.
                    String[] array = irCode.split(",");
                    int Freq = Integer.parseInt(array[0]);
                    // The pattern is one shorter than the field list because field 0 is the
                    // frequency. A Pronto body of 24 words gives 24 durations, alternating on and
                    // off and starting with on.
                    int Pattern[] = new int[array.length - 1];
                    for (int i = 0; i < Pattern.length; i++)
                        Pattern[i] = Integer.parseInt(array[i + 1]);
                    // The frequency is in Hz and the durations are in microseconds, as parseIrCode
                    // produced them.
                    irTransmitter.transmit(Freq, Pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                // Nothing is transmitted on this path. The user sees the dialog instead.
                irFallback.showDialog();
            }
        }catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Also stores the activity as context on every call, even when the cached view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();

            StringBuilder sb = new StringBuilder();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, which does not use it. Clicks can only arrive after this
            // view is returned, so the field is set by then.
            irTransmitter= IrManager.create(context);
            // Exceptions while querying the emitter are swallowed here, so the layout is still
            // returned.
            try{
            sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
            if (irTransmitter.hasIrEmitter()) {
                for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                    sb.append(range.getMinFrequency());
                    sb.append("/");
                    sb.append(range.getMaxFrequency());
                    sb.append(" : ");
                }
            }}catch (Exception e){
            }
        }
        return this.rootView;
    }


    // Convert a Pronto hex code to "frequency,pulse,pulse,..." string
    // On a parse failure the input is returned unchanged
    protected String parseIrCode(String irCode) {
        // Starts as the input, so any exception below returns the Pronto string unchanged.
        String Code=irCode;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
            // remove calls below would throw UnsupportedOperationException on it.
            List<String> array = new ArrayList<>(Arrays.asList(irCode.split(" ")));

            // The first word of a Pronto code is the format word. It is discarded without
            // checking.
            array.remove(0);
            // The second word is the carrier word, read as hex. For example, 006D gives 109. A
            // word of 0000 gives 0, which makes every pulse 0 and turns the frequency into
            // Integer.MAX_VALUE, because 1000000 / 0.0 is Infinity.
            double freq = Integer.parseInt(array.remove(0), 16);
            // The third and fourth words are the burst-pair counts. They are dropped unread, so
            // every remaining word is converted, whatever count the header states.
            array.remove(0);
            array.remove(0);


            // Each burst word counts carrier cycles; multiplying by the carrier period, freq *
            // 0.241246, turns it into microseconds. For example, with 006D, 0x0021 = 33 gives 868.
            for (int i = 0; i < array.size(); i++)
                array.set(i, Integer.toString((int) Math.round(Integer.parseInt(array.get(i), 16) * freq * 0.241246)));
            // The frequency in Hz is inserted at index 0 after the pulses are scaled, so it is not
            // scaled by the period. For 109: 109 * 0.241246 = 26.296, and 1000000 / 26.296 gives
            // 38028.
            array.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            // Reached only when every word parsed. The frequency above was truncated rather than
            // rounded, so 38028.87 becomes 38028. Joining leaves a trailing comma, for example
            // "38028,868,920,", which transmitKey's split tolerates.
            Code = "";
            for (String s : array) Code += s + ",";
        } catch (Exception ignored) {
        }
        return Code;
    }

    //Sends the IR pulses for a button via transmitKey and vibrates
    public void pressKey(int id) {
        // ConsumerIrManager is only available from API 19
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // transmitKey already catches its own exceptions. This outer catch also keeps the
            // vibration running whether a signal was sent or the fallback dialog was shown.
            try {
                transmitKey(id);
            } catch (Exception ignored) {

            }
            // Uses the context stored in onCreateView. On API levels below KITKAT, this branch is
            // skipped, so a press neither transmits nor vibrates.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // check vibrator api version for  use vibrate
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 100 ms one-shot at the device's default strength.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // The older call with the same 100 ms duration, for API levels before O.
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each key case passes on the same id it matched, so the table lookup in transmitKey uses
        // the button's own view id.
        switch (v.getId()) {
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            // This id has no entry in irCodes. It only toggles which of the two panels is visible.
            case R.id.numpad_buttton:
                //if buttons_layout_up_down layer show -> hide it else show and do quick animation
                if (upDownLayout.isShown()) {
                    // Hidden before the fade-out starts, so the panel is already gone for layout
                    // while the animation is requested.
                    upDownLayout.setVisibility(View.GONE);
                    // The animations are static fields of another class. Any exception is ignored
                    // so that the visibility changes still complete.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception ex){

                    }
                    // Shown after the fade-in is attached, so the number panel animates in when it
                    // is next drawn.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Also taken when upDownLayout is visible itself but an ancestor is hidden,
                    // because isShown checks the whole parent chain.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception ex){

                    }
                }
                break;
            // Case order does not matter here. The yellow and blue keys work exactly like the
            // other colour keys.
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
        }
    }
}
