/*
 * Shows a TV remote layout and sends infrared codes when its keys are tapped. bindViews, called
 * once from onCreateView when the view is first inflated, looks up the buttons, makes this
 * fragment their click listener, and converts each stored hex code with buildIrPattern into a
 * comma-separated frequency-and-durations string kept in irCodes under the view id. onClick
 * forwards a key's id to sendKeyPress, which on API 19 and above calls transmitIrCode and then
 * vibrates. The numpad key does not send anything; it swaps the arrow-key panel with the number
 * panel. transmitIrCode parses the stored string back into a frequency and an int array for
 * irTransmitter, which onCreateView only creates after bindViews returns, so nothing in bindViews
 * may transmit.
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

public class RemoteControlFragment24 extends Fragment implements View.OnClickListener {
    ImageView b_buttton;
    ImageView btn_av;
    ImageView btn_eight;
    ImageView btn_five;
    ImageView btn_four;
    ImageView btn_nine;
    ImageView btn_one;
    ImageView btn_seven;
    ImageView btn_six;
    ImageView btn_three;
    ImageView btn_two;
    ImageView btn_zero;
    ImageView button_down;
    ImageView button_left;
    ImageView button_ok;
    ImageView button_right;
    ImageView button_up;
    /**
     * Set to the hosting activity on every onCreateView call; used for system services and toasts.
     */
    Context context;
    ImageView chanel_down;

    ImageView chanel_list;
    ImageView chanel_up;
    ConstraintLayout buttonsLayout;
    ImageView g_buttton;
    ImageView index;
    /**
     * Created in onCreateView right after bindViews; while it is still null, a send would fall
     * into transmitIrCode's NullPointerException catch and only show the error toast.
     */
    IrManager irTransmitter;
    LinearLayout top_layout;
    ImageView menu;
    ImageView mute;
    /**
     * Dialog that transmitIrCode shows when the device reports no IR emitter; built in bindViews
     * from the hosting activity.
     */
    NativeAdDialog unsupportedNotifier;
    ImageView power;
    ImageView r_buttton;
    ImageView numpad_buttton;
    RelativeLayout numbersLayout;
    /**
     * Inflated once and kept; later onCreateView calls return this same view without inflating or
     * binding again.
     */
    View rootView;
    ImageView voldown;
    ImageView volup;
    ImageView y_buttton;
    /**
     * Maps a view id to the string made by buildIrPattern: the integer carrier frequency, then the
     * durations, each followed by a comma. Filled once in bindViews and only read after that.
     */
    SparseArray irCodes;

    /**
     * Every lookup goes through rootView, so this must run after inflation; getActivity() must
     * also be non-null here for the dialog to be built.
     */
    private void bindViews() {
        unsupportedNotifier = new NativeAdDialog(getActivity());
        b_buttton = (ImageView) rootView.findViewById(R.id.b_buttton);
        btn_av = (ImageView) rootView.findViewById(R.id.btn_av);
        btn_eight = (ImageView) rootView.findViewById(R.id.btn_eight);
        btn_five = (ImageView) rootView.findViewById(R.id.btn_five);
        btn_four = (ImageView) rootView.findViewById(R.id.btn_four);
        btn_nine = (ImageView) rootView.findViewById(R.id.btn_nine);
        btn_one = (ImageView) rootView.findViewById(R.id.btn_one);
        btn_seven = (ImageView) rootView.findViewById(R.id.btn_seven);
        btn_six = (ImageView) rootView.findViewById(R.id.btn_six);
        btn_three = (ImageView) rootView.findViewById(R.id.btn_three);
        btn_two = (ImageView) rootView.findViewById(R.id.btn_two);
        btn_zero = (ImageView) rootView.findViewById(R.id.btn_zero);
        button_down = (ImageView) rootView.findViewById(R.id.button_down);
        button_left = (ImageView) rootView.findViewById(R.id.button_left);
        button_ok = (ImageView) rootView.findViewById(R.id.button_ok);
        button_right = (ImageView) rootView.findViewById(R.id.button_right);
        button_up = (ImageView) rootView.findViewById(R.id.button_up);
        chanel_down = (ImageView) rootView.findViewById(R.id.chanel_down);
        chanel_list = (ImageView) rootView.findViewById(R.id.chanel_list);
        chanel_up = (ImageView) rootView.findViewById(R.id.chanel_up);
        top_layout = rootView.findViewById(R.id.top_layout);
        buttonsLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);
        g_buttton = (ImageView) rootView.findViewById(R.id.g_buttton);
        index = (ImageView) rootView.findViewById(R.id.index);
        menu = (ImageView) rootView.findViewById(R.id.menu);
        mute = (ImageView) rootView.findViewById(R.id.mute);
        numpad_buttton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        power = (ImageView) rootView.findViewById(R.id.power);
        r_buttton = (ImageView) rootView.findViewById(R.id.r_buttton);
        voldown = (ImageView) rootView.findViewById(R.id.voldown);
        volup = (ImageView) rootView.findViewById(R.id.volup);
        y_buttton = (ImageView) rootView.findViewById(R.id.y_buttton);

        // The top layout stays hidden for this remote; only the key panels below it are shown.
        top_layout.setVisibility(View.GONE);

        irCodes = new SparseArray();
        // Each code is converted once here rather than on every press. The key is the id of the
        // view that sends it, which is the same id onClick passes to sendKeyPress and
        // transmitIrCode looks up.
        irCodes.put(R.id.voldown, buildIrPattern("0000 007D 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0E"));
        irCodes.put(R.id.volup, buildIrPattern("0000 007D 000B 000A 0011 0058 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0C"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 007D 000B 0008 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0057 0011 0023 0022 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0D"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 007D 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0A"));
        irCodes.put(R.id.mute, buildIrPattern("0000 007D 000B 000B 0011 0058 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0290 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F10"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 007D 000B 000A 0011 0058 0012 0011 0012 0012 0012 0012 0011 0013 0011 0012 0011 0012 0011 0013 0011 0012 0012 0012 0012 0292 0012 0058 0012 0023 0011 0012 0023 0024 0012 0012 0011 0012 0011 0012 0011 0012 0011 0012 0012 0F1C"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.index, buildIrPattern("0000 007D 000B 0009 0011 0057 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0011 0012 0011 0012 0012 0012 0012 0011 0012 028F 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F0E"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 007D 000B 000A 0011 0059 0011 0012 0012 0011 0012 0012 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0291 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F15"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 007D 000B 0009 0011 0058 0012 0012 0012 0012 0012 0012 0011 0013 0011 0013 0011 0013 0011 0012 0012 0012 0012 0012 0012 0292 0011 0058 0011 0024 0023 0024 0011 0012 0023 0024 0011 0012 0011 0012 0011 0012 0011 0F1F"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 007D 000B 000A 0012 0058 0011 0013 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0012 0012 0012 0011 0013 0011 0291 0011 0058 0011 0012 0011 0012 0011 0024 0011 0012 0023 0024 0011 0012 0011 0012 0011 0012 0011 0F17"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 007D 000B 0009 0012 0058 0011 0012 0011 0012 0011 0012 0011 0013 0011 0012 0012 0011 0012 0012 0012 0011 0011 0012 0011 0291 0011 0058 0011 0023 0011 0012 0023 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F16"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 007D 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F12"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 007D 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F13"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 007D 000B 000A 0011 0058 0012 0011 0012 0011 0012 0012 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0012 0011 0012 0011 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F13"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 007D 000B 000A 0011 0058 0012 0011 0012 0011 0012 0012 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0023 0011 0012 0011 0012 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0F11"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 007D 000B 000A 0011 0059 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0013 0011 0011 0012 0290 0011 0058 0011 0012 0011 0023 0011 0012 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0F12"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 007D 000B 000A 0011 0057 0012 0012 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0290 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F12"));
        irCodes.put(R.id.power, buildIrPattern("0000 007D 000B 000A 0011 0059 0011 0013 0011 0012 0012 0012 0012 0012 0012 0012 0012 0012 0011 0013 0011 0013 0011 0013 0011 0293 0011 0058 0011 0024 0023 0023 0012 0012 0011 0012 0012 0012 0012 0012 0011 0012 0011 0012 0011 0F20"));
        irCodes.put(R.id.menu, buildIrPattern("0000 007D 000B 0009 0011 0058 0011 0013 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0013 0011 0290 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0023 0024 0011 0012 0011 0012 0011 0F13"));
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 007D 000B 0009 0011 0058 0012 0012 0012 0012 0012 0011 0011 0012 0011 0012 0011 0013 0011 0012 0011 0012 0012 0012 0012 0291 0012 0058 0012 0023 0023 0024 0023 0012 0012 0012 0011 0024 0011 0012 0011 0012 0011 0F15"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 007D 000B 000A 0011 0058 0012 0011 0012 0011 0012 0012 0011 0013 0011 0013 0011 0012 0011 0012 0012 0011 0012 0011 0012 0291 0012 0058 0011 0024 0023 0012 0011 0012 0011 0012 0011 0012 0011 0024 0011 0012 0012 0012 0011 0F17"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 007D 000B 000A 0011 0057 0012 0011 0012 0011 0011 0012 0011 0012 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 028E 0012 0058 0011 0012 0011 0012 0011 0023 0023 0012 0011 0012 0012 0023 0011 0012 0011 0012 0011 0F12"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 007D 000B 0009 0012 0057 0012 0012 0012 0012 0011 0013 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0012 0012 0290 0012 0058 0011 0023 0023 0012 0011 0012 0011 0023 0023 0023 0012 0012 0011 0012 0012 0F0F"));

        // All of these share one listener, so onClick must have a case for each id that should do
        // something; an id with no case reaches the default and is ignored.
        power.setOnClickListener(this);
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
        chanel_up.setOnClickListener(this);
        chanel_down.setOnClickListener(this);
        mute.setOnClickListener(this);
        btn_av.setOnClickListener(this);
        chanel_list.setOnClickListener(this);
        index.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        btn_six.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eight.setOnClickListener(this);
        btn_nine.setOnClickListener(this);
        btn_zero.setOnClickListener(this);
        button_up.setOnClickListener(this);
        button_left.setOnClickListener(this);
        button_right.setOnClickListener(this);
        button_down.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        r_buttton.setOnClickListener(this);
        g_buttton.setOnClickListener(this);
        numpad_buttton.setOnClickListener(this);
        y_buttton.setOnClickListener(this);
        b_buttton.setOnClickListener(this);
    }


    /**
     * Looks up the prepared string for keyid, splits it on commas, takes the first part as the
     * frequency and the rest as the pattern, and hands both to irTransmitter.
     */
    private void transmitIrCode(int keyid) {
        try {
            // Without an emitter nothing is parsed; the method logs and shows the dialog below
            // instead.
            if (this.irTransmitter.hasIrEmitter()) {
                String code = String.valueOf(this.irCodes.get(keyid));
                if (code != null) {
                    // split drops the trailing empty string left by buildIrPattern's final comma,
                    // so every part parses as an integer. Example: "33161,543,2624," gives three
                    // parts, frequency 33161 and a two-element pattern {543, 2624}.
                    String[] codeParts = code.split(",");
                    // One slot fewer than the parts, because part 0 is the frequency and not a
                    // duration.
                    int[] pattern = new int[(codeParts.length - 1)];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(codeParts[i + 1]);
                    }
                    this.irTransmitter.transmit(Integer.parseInt(codeParts[0]), pattern);
                }
                return;
            }
            Log.e("LOG", "not supported options");
            this.unsupportedNotifier.showDialog();
        } catch (NullPointerException e) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e2) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reassigned on each call, since the fragment may be attached to a new activity while
        // rootView is reused.
        context = getActivity();
        // The view is built only once; when the fragment's view is recreated, the same cached view
        // is returned and the listeners and codes from the first bind stay in place.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();


            ConsumerIrManager mCIR = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Must follow bindViews, which does not use the transmitter; every later key press
            // depends on this field.
            this.irTransmitter = IrManager.create(this.context);
            StringBuilder sb = new StringBuilder();
            // Emitter and carrier-range queries run inside a try that ignores every exception, so
            // the view is still returned on devices where these calls fail.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(this.irTransmitter.hasIrEmitter());
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : this.irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }

        }
        return rootView;
    }


    // Converts a hex IR code into "frequency,duration,duration,..." form
    protected String buildIrPattern(String pattern) {
        try {
            // Arrays.asList gives a fixed-size list whose remove throws, so the tokens are copied
            // into an ArrayList before any are removed.
            List<String> codes = new ArrayList(Arrays.asList(pattern.split(" ")));
            // The first token is dropped without being read.
            codes.remove(0);
            // The second token, read as hex, is the frequency code. With 125, 0.241246 × 125 =
            // 30.15575, and 1000000 / 30.15575 ≈ 33161.17.
            int frequencyCode = Integer.parseInt((String) codes.remove(0), 16);
            double frequency = 1000000.0d / (0.241246d * ((double) frequencyCode));
            // The third and fourth tokens are dropped too and are not used to split the remaining
            // values; everything after them becomes one flat duration list.
            codes.remove(0);
            codes.remove(0);
            // Each remaining count is multiplied by 1000000 / frequency, which equals 0.241246 ×
            // frequencyCode, so every duration is the count times one carrier period in
            // microseconds, rounded to the nearest whole number.
            for (int i = 0; i < codes.size(); i++) {
                // Example with 125: "0012" is 18, and 18 * 30.15575 ≈ 543. The results are written
                // back in place, keeping the original order.
                codes.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) codes.get(i), 16) * (1000000.0d / frequency))));
            }
            // The frequency is truncated, not rounded (33161.17 becomes 33161), and goes in front
            // so that transmitIrCode finds it at index 0.
            codes.add(0, Integer.toString((int) frequency));
            // Every value, the last included, gets a comma after it. Example: [33161, 543, 2624]
            // becomes "33161,543,2624,".
            pattern = "";
            for (String strCode : codes) {
                pattern = pattern + strCode + ",";
            }
            return pattern;
        } catch (Exception e) {
            return pattern;
        }
    }

    /**
     * Entry point for every IR key. The id is passed through unchanged as the irCodes key.
     */
    public void sendKeyPress(int keyId) {
        int SDK_INT = Build.VERSION.SDK_INT;
        // ConsumerIrManager exists only from API 19, so below that a press neither transmits nor
        // vibrates.
        if (SDK_INT >= 19) {
            try {
                // transmitIrCode already catches its own exceptions; this outer catch only stops
                // anything else from skipping the vibration below.
                transmitIrCode(keyId);
            } catch (Exception e) {
            }
            // Vibrates for 100 ms after every attempt on API 19 and above, whether or not a code
            // was actually sent.
            Vibrator v = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26 (O); older devices use the plain millisecond
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }
    }

    /**
     * Every IR key case forwards its own view id unchanged. Only numpad_buttton is handled here
     * directly, and unknown ids fall through to the default and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                return;
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);
                return;
            case R.id.btn_eight:
                sendKeyPress(R.id.btn_eight);
                return;
            case R.id.btn_five:
                sendKeyPress(R.id.btn_five);
                return;
            case R.id.btn_four:
                sendKeyPress(R.id.btn_four);
                return;
            case R.id.btn_nine:
                sendKeyPress(R.id.btn_nine);
                return;
            case R.id.btn_one:
                sendKeyPress(R.id.btn_one);
                return;
            case R.id.btn_seven:
                sendKeyPress(R.id.btn_seven);
                return;
            case R.id.btn_six:
                sendKeyPress(R.id.btn_six);
                return;
            case R.id.btn_three:
                sendKeyPress(R.id.btn_three);
                return;
            case R.id.btn_two:
                sendKeyPress(R.id.btn_two);
                return;
            case R.id.btn_zero:
                sendKeyPress(R.id.btn_zero);
                return;
            case R.id.button_down:
                sendKeyPress(R.id.button_down);
                return;
            case R.id.button_up:
                sendKeyPress(R.id.button_up);
                return;
            case R.id.button_left:
                sendKeyPress(R.id.button_left);
                return;
            case R.id.button_ok:
                sendKeyPress(R.id.button_ok);
                return;
            case R.id.button_right:
                sendKeyPress(R.id.button_right);
                return;
            case R.id.chanel_down:
                sendKeyPress(R.id.chanel_down);
                return;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);
                return;
            case R.id.chanel_up:
                sendKeyPress(R.id.chanel_up);
                return;
            case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                return;
            case R.id.index:
                sendKeyPress(R.id.index);
                return;
            case R.id.menu:
                sendKeyPress(R.id.menu);
                return;
            case R.id.mute:
                sendKeyPress(R.id.mute);
                return;
            case R.id.numpad_buttton:

                // isShown is true only when the panel and all of its ancestors are visible, so
                // this picks which panel to swap in.
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    // Animation errors are swallowed, so the number panel still becomes visible on
                    // the next step.
                    try {
                        // Both animations come from static fields on the brand-selection activity,
                        // so they are shared with other screens rather than built here.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // This branch sets both visibilities before animating, so the panels are
                    // already swapped even if the animation calls throw.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e2) {
                    }
                }
                return;
            case R.id.power:
                sendKeyPress(R.id.power);
                return;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                return;
            case R.id.voldown:
                sendKeyPress(R.id.voldown);
                return;
            case R.id.volup:
                sendKeyPress(R.id.volup);
                return;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                return;
            // Ids with no case of their own, including any added to the layout later, are ignored.
            default:
                return;
        }
    }
}
