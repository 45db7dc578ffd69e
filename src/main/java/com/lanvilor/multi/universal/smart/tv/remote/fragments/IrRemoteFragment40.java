/*
 * Shows an infrared remote-control screen and sends an IR pattern when one of its image buttons is
 * tapped. initViews converts each stored Pronto hex code once into a comma-separated string: a
 * carrier frequency followed by microsecond durations. These strings are kept in irCodes under the
 * view id of their button. A tap goes from onClick to pressKey, which calls transmitCode to turn
 * the string back into numbers and pass them to the IrManager, then vibrates briefly. The
 * transmitter field is assigned only in onCreateView, and one button swaps the arrow-key panel for
 * the number pad instead of sending a code.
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

public class IrRemoteFragment40 extends Fragment implements View.OnClickListener {
    /**
     * Inflated view kept across calls to onCreateView, so the layout is inflated and wired only
     * once per fragment instance.
     */
    View rootView;
    Context context;
    /**
     * Set in onCreateView and used by transmitCode both to check for an emitter and to send
     * patterns.
     */
    IrManager transmitter;
    /**
     * Raw SparseArray keyed by button view id whose values are the strings returned by
     * buildPattern, so get returns Object and transmitCode converts it back with String.valueOf.
     */
    SparseArray irCodes;
    LinearLayout topLayout;
    ConstraintLayout buttonsLayout;
    RelativeLayout numbersLayout;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton
            , channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton
            ,sevenButton, eightButton, nineButton, zeroButton,upButton, leftButton, rightButton,
            downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    NativeAdDialog nativeAdDialog;

    /**
     * Needs rootView already inflated; every view looked up here is dereferenced further down, so
     * an id missing from the layout fails with a NullPointerException when its listener is set.
     */
    private void initViews() {
        nativeAdDialog = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        //123 numbers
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

        // The top layout is hidden on this screen and none of its contents are wired.
        topLayout.setVisibility(View.GONE);

        // Built fresh each time initViews runs, which happens once per inflated rootView.
        irCodes = new SparseArray();

        // Each key is the same view id that onClick passes to pressKey, and pressKey hands it on
        // to transmitCode for the lookup. numpad_buttton gets no entry because its tap toggles
        // panels instead of sending.
        irCodes.put(R.id.voldown, buildPattern("0000 0073 0000 000B 0022 0023 0021 0023 0043 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0045 0044 0045 0022 0DAD"));
        irCodes.put(R.id.volup, buildPattern("0000 0073 0000 000B 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0022 0022 0DCE"));
        irCodes.put(R.id.chanel_up, buildPattern("0000 0073 0000 000C 0022 0022 0043 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0022 0021 0045 0022 0022 0021 0023 0043 0023 0022 0DCF"));
        irCodes.put(R.id.chanel_down, buildPattern("0000 0073 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0023 0021 0DAD"));
        irCodes.put(R.id.mute, buildPattern("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0045 0043 0045 0043 0044 0022 0022 0022 0DAD"));
        irCodes.put(R.id.btn_av, buildPattern("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0DCB"));
        irCodes.put(R.id.chanel_list, buildPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.index, buildPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0043 0DCA"));

        irCodes.put(R.id.btn_one, buildPattern("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0022 0021 0023 0021 0045 0021 0DA8"));
        irCodes.put(R.id.btn_two, buildPattern("0000 0073 0000 000B 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0043 0DCE"));
        irCodes.put(R.id.btn_three, buildPattern("0000 0073 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0044 0043 0023 0021 0045 0021 0023 0021 0DAB"));
        irCodes.put(R.id.btn_four, buildPattern("0000 0073 0000 000B 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0043 0023 0021 0DC5"));
        irCodes.put(R.id.btn_five, buildPattern("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0044 0044 0022 0DA7"));
        irCodes.put(R.id.btn_six, buildPattern("0000 0073 0000 000B 0021 0022 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0045 0021 0023 0043 0DC8"));
        irCodes.put(R.id.btn_seven, buildPattern("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0022 0022 0022 0022 0022 0DA8"));
        irCodes.put(R.id.btn_eight, buildPattern("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0043 0022 0022 0022 0021 0DC9"));
        irCodes.put(R.id.btn_nine, buildPattern("0000 0073 0000 000C 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0043 0023 0021 0045 0021 0DA5"));
        irCodes.put(R.id.btn_zero, buildPattern("0000 0073 0000 000C 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0023 0021 0DC9"));

        // If buildPattern fails to parse a code, the entry holds the raw Pronto text; transmitCode
        // then cannot parse it and shows its error toast.
        irCodes.put(R.id.power, buildPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCE"));
        irCodes.put(R.id.menu, buildPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0022 0021 0045 0022 0DAA"));
        irCodes.put(R.id.r_buttton, buildPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
        irCodes.put(R.id.g_buttton, buildPattern("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
        irCodes.put(R.id.y_buttton, buildPattern("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
        irCodes.put(R.id.b_buttton, buildPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));

        irCodes.put(R.id.button_up, buildPattern("0000 0073 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0045 0022 0023 0022 0022 0043 0022 0022 0DD0"));
        irCodes.put(R.id.button_left, buildPattern("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0045 0021 0DAD"));
        irCodes.put(R.id.button_right, buildPattern("0000 0073 0000 000B 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0043 0023 0022 0DCE"));
        irCodes.put(R.id.button_down, buildPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0022 0023 0022 0DAE"));
        irCodes.put(R.id.button_ok, buildPattern("0000 0073 0000 000B 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 0023 0021 0045 0043 0045 0044 0022 0021 0023 0021 0DCE"));

        // All thirty image buttons report to this fragment's onClick, which tells them apart by
        // view id.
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
     * Looks up the pattern string for a view id and splits it on commas. String.split drops the
     * empty piece after the trailing comma, so values is the frequency followed by the durations.
     * Example: "259071,4,8," gives values ["259071","4","8"], irData [4,8], and transmit(259071,
     * [4,8]).
     */
    private void transmitCode(int selectedDevice) {
        // Check if the device has an IR emitter.
        try {
            // Without an emitter nothing is sent; the failure is logged and the NativeAdDialog is
            // shown instead.
            if (transmitter.hasIrEmitter()) {
                // An id with no entry gives the text "null" here, which fails in parseInt and ends
                // in the error toast below.
                String pattern = String.valueOf(irCodes.get(selectedDevice));
                if(pattern!=null){
                    String[] values = pattern.split(",");
                    int irData[] = new int[values.length - 1];
                    for (int i = 0; i < irData.length; i++) {
                        irData[i] = Integer.parseInt(values[i + 1]);
                    }
                    transmitter.transmit(Integer.parseInt(values[0]), irData);
                }
            } else {
                Log.e("LOG", "not supported options");
                nativeAdDialog.showDialog();
            }
        }catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached rootView is returned unchanged.
        context = getActivity();
        // Only the first call inflates and wires the views and creates the transmitter; later
        // calls skip straight to returning the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();

            // Check if the device has an IR emitter.
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The only place transmitter is assigned; transmitCode depends on it being set.
            transmitter = IrManager.create(context);

            // Collects whether an emitter exists and each supported carrier range as "min/max : "
            // into sb. Exceptions from these queries are swallowed so creating the view does not
            // fail on them.
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(transmitter.hasIrEmitter());
                if (transmitter.hasIrEmitter()) {

                    ConsumerIrManager.CarrierFrequencyRange[] frequencies = transmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : frequencies) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        return rootView;
    }

    /**
     * Converts a Pronto hex string into "carrier,duration,duration,..." with a trailing comma. Any
     * exception, such as a non-hex word or fewer than four words, leaves the input returned
     * unchanged.
     */
    protected String buildPattern(String pronto) {
        // On a parse error the input is returned unchanged
        String irCodes = pronto;
        try {
            // Split pattern to array and remove header
            List<String> prontoArray = new ArrayList<>(Arrays.asList(pronto.split(" ")));
            // Drops the first header word; the next word is the carrier code, parsed as hex.
            prontoArray.remove(0);
            // Set frequency
            int frequency = (int) Integer.parseInt(prontoArray.remove(0), 16);
            // Drops the third and fourth header words, so every word left is treated as a duration
            // regardless of those counts.
            prontoArray.remove(0);
            prontoArray.remove(0);

            // Each duration is multiplied by the carrier period (frequency * 0.241246). For
            // example, with 0x6D, 0x0022 = 34 gives 894 and 0x0DAD = 3501 gives 92062.
            for (int i = 0; i < prontoArray.size(); i++) {
                // Rounds each product to a whole number in place, keeping the list order of the
                // durations.
                prontoArray.set(i, Integer.toString((int) Math.round(Integer.parseInt(prontoArray.get(i), 16) * frequency * 0.241246)));
            }
            // Puts the carrier frequency in hertz first, 1000000 divided by the carrier period,
            // truncated by the int cast. Example: input "0000 0010 0000 0001 0001 0002" gives code
            // 16 and period 3.859936, so durations 4 and 8 and carrier 259071, returned as
            // "259071,4,8,".
            prontoArray.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            // Joins with a comma after every value, leaving the trailing comma that transmitCode's
            // split ignores.
            irCodes = "";
            for (String codes : prontoArray) {
                irCodes += codes + ",";
            }
        } catch (Exception e) {
        }
        return irCodes;
    }


    /**
     * Below KitKat, where ConsumerIrManager is unavailable, a tap does nothing at all, not even
     * vibrate.
     */
    public void pressKey(int reference) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // transmitCode already catches its own exceptions, so this catch only covers anything
            // thrown outside those handlers.
            try {
                transmitCode(reference);
            } catch (Exception e) {
            }

            // Vibrates for 100 ms after each attempt, whether the code was sent, the dialog shown
            // or the error toast raised.
            Vibrator _vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from Android O; older versions use the deprecated
            // duration-only vibrate call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                _vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                _vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every key case forwards its own view id, which doubles as the irCodes key; ids not
        // listed here are ignored.
        switch (view.getId()) {

            case R.id.voldown:
                pressKey(R.id.voldown);
                break;

            case R.id.volup:
                pressKey(R.id.volup);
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

            case R.id.power:
                pressKey(R.id.power);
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

            case R.id.button_ok:
                pressKey(R.id.button_ok);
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

            case R.id.button_up:
                pressKey(R.id.button_up);
                break;

            // Toggles between the arrow-key panel and the number pad, fading one out and the other
            // in, using animations held in static fields of MD_Select_tv_Brands.
            case R.id.numpad_buttton:
                // isShown is also false when an ancestor is hidden, in which case the else branch
                // shows the arrow-key panel.
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // Any animation failure is swallowed here, so the visibility swap around
                        // it still completes.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // Shown after the animations are set, so the number pad appears even if
                    // setting them threw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    // Visibility is swapped before the animations here, so a failure in them
                    // cannot leave both panels hidden.
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }

}
