/*
 * Turns a screen of remote-control buttons into infrared transmissions. When the view is first
 * created, each button is bound and a table is filled that maps each button's view id to a
 * comma-separated pattern converted from a Pronto hex code. A click goes through onClick to
 * pressKey, which calls sendIrCode to look up the pattern, split it into a carrier frequency and a
 * list of durations, and hand them to the IR transmitter, then vibrates briefly. The numpad button
 * does not transmit; it swaps the directional pad for the number pad and back.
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

public class RemoteControlFragment22 extends Fragment implements View.OnClickListener {

    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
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
     * Inflated once and kept, so a second onCreateView on the same fragment instance returns this
     * view without rebinding buttons or rebuilding the code table.
     */
    View rootView;
    /**
     * The number pad and the directional pad share screen space; the numpad button keeps exactly
     * one of them visible at a time.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Created in onCreateView after bindViews, so it is set before any click can reach sendIrCode.
     */
    IrManager irTransmitter;
    /**
     * Keys are view ids and values are Strings from buildIrPattern, such as "36044,888,888,...",
     * built once so a click only needs to split and parse.
     */
    SparseArray<Object> irCodes;
    /**
     * Refreshed from getActivity() on every onCreateView and used for system services and toasts.
     */
    Context context;
    LinearLayout topLayout;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog alertHelper;

    // Binds the views and builds the IR code table
    private void bindViews() {

        // Created here rather than in a constructor because it needs the hosting activity, which
        // only exists once the fragment is attached.
        alertHelper=new NativeAdDialog(getActivity());

        powerButton             = (ImageView) rootView.findViewById(R.id.power);
        volUpButton              = (ImageView) rootView.findViewById(R.id.volup);
        volDownButton            = (ImageView) rootView.findViewById(R.id.voldown);
        channelUpButton        = (ImageView) rootView.findViewById(R.id.chanel_up);
        channelDownButton      = (ImageView) rootView.findViewById(R.id.chanel_down);
        muteButton             = (ImageView) rootView.findViewById(R.id.mute);
        avButton                = (ImageView) rootView.findViewById(R.id.btn_av);
        channelListButton      = (ImageView) rootView.findViewById(R.id.chanel_list);
        indexButton             = (ImageView) rootView.findViewById(R.id.index);
        oneButton                = (ImageView) rootView.findViewById(R.id.btn_one);
        twoButton                = (ImageView) rootView.findViewById(R.id.btn_two);
        threeButton             = (ImageView) rootView.findViewById(R.id.btn_three);
        fourButton              = (ImageView) rootView.findViewById(R.id.btn_four);
        fiveButton               = (ImageView) rootView.findViewById(R.id.btn_five);
        sixButton                = (ImageView) rootView.findViewById(R.id.btn_six);
        sevenButton             = (ImageView) rootView.findViewById(R.id.btn_seven);
        eightButton               = (ImageView) rootView.findViewById(R.id.btn_eight);
        nineButton               = (ImageView) rootView.findViewById(R.id.btn_nine);
        zeroButton                   = (ImageView) rootView.findViewById(R.id.btn_zero);
        topLayout                = (LinearLayout) rootView.findViewById(R.id.top_layout);
        upDownLayout            = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout            = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

        upButton                  = (ImageView) rootView.findViewById(R.id.button_up);
        leftButton               = (ImageView) rootView.findViewById(R.id.button_left);
        rightButton              = (ImageView) rootView.findViewById(R.id.button_right);
        downButton              = (ImageView) rootView.findViewById(R.id.button_down);
        okButton                 = (ImageView) rootView.findViewById(R.id.button_ok);
        menuButton                = (ImageView) rootView.findViewById(R.id.menu);
        redButton               = (ImageView) rootView.findViewById(R.id.r_buttton);
        greenButton              = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton              = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        yellowButton             = (ImageView) rootView.findViewById(R.id.y_buttton);
        blueButton                = (ImageView) rootView.findViewById(R.id.b_buttton);


        // The top layout of this shared layout is hidden for this remote.
        topLayout.setVisibility(View.GONE);

        // Every button that gets a click listener below has an entry here except the numpad
        // button, which onClick handles on its own. Each string is a Pronto code: a 0000 word, a
        // frequency word, two pair-count words, then burst durations. The 006D codes use a
        // different carrier than the 0073 ones (about 38028 Hz against 36044 Hz after conversion).
        irCodes = new SparseArray<>();
        irCodes.put(R.id.voldown, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09b7"));
        irCodes.put(R.id.volup, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 09b7"));
        irCodes.put(R.id.mute, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 09b7"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.index, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09b7"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09b7"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 09b7"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09b7"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 09b7"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 09b7"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 09b7"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 09b7"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.power, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 09b7"));
        irCodes.put(R.id.menu, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09b7"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 09b7"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 09b7"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 09b7"));

        irCodes.put(R.id.button_up, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09b7"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 09b7"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09b7"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09b7"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 09b7"));


        // All buttons share this fragment as their listener, so onClick must tell them apart by
        // view id.
        powerButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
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
     * Looks up the converted pattern for view id k and transmits it. Its first comma-separated
     * field is the carrier frequency in Hz and the rest are mark and space durations in
     * microseconds. Any exception, including a parse failure, is caught here and shown as a
     * generic toast, so callers never see a failure.
     */
    private void sendIrCode(int k) {
        try {
            // Without an emitter, nothing is parsed and the user gets the dialog instead.
            if (irTransmitter.hasIrEmitter()) {
                String s = String.valueOf(irCodes.get(k));
                if (s != null) {
                    // The trailing comma left by buildIrPattern yields an empty last element,
                    // which String.split drops, so every element parses as a number.
                    String[] pat = s.split(",");
                    // One slot fewer than the fields, because field 0 is the frequency. For
                    // "36044,888,888,1776" the array becomes {888, 888, 1776}.
                    int pattern[] = new int[pat.length - 1];
                    for (int j = 0; j < pattern.length; j++) {
                        pattern[j] = Integer.parseInt(pat[j + 1]);
                    }
                    // If buildIrPattern had failed and returned the raw space-separated Pronto
                    // text, the whole string is one field, parseInt throws NumberFormatException,
                    // and the generic catch below shows the toast.
                    irTransmitter.transmit(Integer.parseInt(pat[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                alertHelper.showDialog();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {

            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and binds the remote only the first time, then returns the cached rootView on later
     * calls. bindViews must run before the transmitter is created, and both must be in place
     * before the view is returned and can receive clicks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.activity_haier_1, container,
                    false);


            // Fills the button fields and irCodes and registers listeners, so rootView must
            // already be inflated here.
            bindViews();

            ConsumerIrManager cir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // This wrapper, not the raw system service, is what sendIrCode and the emitter checks
            // below use.
            irTransmitter = IrManager.create(context);

            StringBuilder s = new StringBuilder();
            try {
                s.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] r = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange frequencyRange : r) {
                        s.append(frequencyRange.getMinFrequency()).append("/").append(frequencyRange.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }


        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged on failure
    protected String buildIrPattern(String pronto) {
        // Starts as the input so that any parse failure in the try block returns the Pronto text
        // unchanged.
        String conv = pronto;
        int carrierFre = 0;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // reject the remove and add calls below.
            List<String> list = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
            // Drops the leading 0000 word. The next word is the frequency word, read as hex: 0073
            // gives 115 and 006D gives 109.
            list.remove(0);
            carrierFre = Integer.parseInt(list.remove(0), 16);
            // The two pair-count words are dropped unread, so the number of durations converted is
            // set by how many words the string holds, not by those counts.
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                int s = Integer.parseInt(list.get(i), 16);
                // Each burst word counts carrier cycles, and this multiplies it by the carrier
                // period, carrierFre * 0.241246 µs. For example, with 0x0073 the period is about
                // 27.74 µs, so 0x0020 = 32 becomes 888 and 0x0040 = 64 becomes 1776.
                list.set(i, Integer.toString((int) Math.round(s * carrierFre * 0.241246)));
            }
            // Despite its name, this value is the carrier frequency in Hz: 1000000 divided by the
            // period in microseconds. For 0x0073 that is 1000000 / 27.7433 ≈ 36044.7, truncated to
            // 36044; for 0x006D it is 1000000 / 26.2958 ≈ 38028.9, giving 38028.
            double microseconds = 1000000 / (carrierFre * 0.241246);
            // Put at index 0 so sendIrCode can read the frequency as the first field and treat
            // every later field as a duration.
            list.add(0, Integer.toString((int) (microseconds)));
            // Every value, including the last, gets a trailing comma, so the output looks like
            // "36044,888,888,...,2469,".
            conv = "";
            for (String s : list) {
                conv += s + ",";
            }
        } catch (Exception e) {
        }
        return conv;
    }

    /**
     * Called from onClick with the clicked view's id. On API levels below 19 nothing is sent and
     * the phone does not vibrate, because the whole body is inside the version check.
     */
    public void pressKey(int viewId) {
        // API level 19 is where the platform's consumer IR service became available.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // sendIrCode already catches its own exceptions, so the vibration below runs
                // whether or not the transmission succeeded.
                sendIrCode(viewId);
            } catch (Exception e) {
            }
            // A 100 ms vibration gives tactile feedback on every key press, including presses on a
            // device with no emitter.
            Vibrator v = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API level 26; older devices use the plain duration
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Sends the IR code for the clicked button or, for the numpad button, swaps the two pads. A
     * view id that is not listed falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        // Every transmitting case passes its own id to pressKey, so a new button needs a matching
        // irCodes entry, a listener in bindViews and a case here.
        switch (v.getId()) {
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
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
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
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
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;

            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;



            // The numpad button has no IR code; it only toggles which pad is shown.
            case R.id.numpad_buttton:

                // isShown is true only if the view and all its ancestors are visible, so the test
                // follows what is actually on screen, not just this view's own visibility flag.
                if (upDownLayout.isShown()) {

                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields on the brand-selection class.
                        // Failures while applying them are ignored, so the visibility changes
                        // still happen when an animation is unavailable.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap: the directional pad comes back, the number pad is hidden,
                    // and the fades are applied in the opposite direction.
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
