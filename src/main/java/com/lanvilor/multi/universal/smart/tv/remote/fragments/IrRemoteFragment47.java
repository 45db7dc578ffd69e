/*
 * Shows a TV remote layout and sends an infrared pattern for each button pressed. bindViews runs
 * once per inflated view: it converts every hex code string with parseCode, stores the results in
 * irCodes under the same view ids the buttons carry, and registers this fragment as their click
 * listener. onClick maps a view id to sendIrCommand, which calls sendCode and then vibrates.
 * sendCode splits the stored text into a carrier frequency and a pattern and hands them to
 * IrManager, or opens the NativeAdDialog when no emitter is reported. The numpad button instead
 * swaps which of two button layouts is visible.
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
 * Acts as the click listener for every remote button it binds, so all presses arrive at onClick.
 */
public class IrRemoteFragment47 extends Fragment implements View.OnClickListener {
    View rootView;
    IrManager irTransmitter;
    /**
     * Raw SparseArray keyed by view id; each value is the comma-separated text returned by
     * parseCode, with the carrier frequency first and the durations after it.
     */
    SparseArray irCodes;
    NativeAdDialog irFallbackHelper;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
    ImageView indexButton;
    /**
     * Assigned in onCreateView from getActivity(), so sendCode and sendIrCommand rely on
     * onCreateView having run first.
     */
    Context context;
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
    ConstraintLayout buttonsLayoutUpDown;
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

    public IrRemoteFragment47() {
    }

    /**
     * Reads the stored pattern for button_id, turns it into an int array and transmits it, or
     * falls back to the dialog when the device reports no IR emitter.
     */
    private void sendCode(int button_id) {
        try {
            String pattern;
            if (this.irTransmitter.hasIrEmitter()) {
                pattern = String.valueOf(this.irCodes.get(button_id));
                if (pattern != null) {
                    // The stored text ends with a comma, but String.split drops trailing empty
                    // strings, so values holds only numbers: values[0] is the frequency and the
                    // rest are durations.
                    String[] values = pattern.split(",");
                    // One slot smaller than values because the first entry is the frequency, which
                    // is passed separately; the loop shifts each index by one to skip it.
                    int[] pattrn = new int[values.length - 1];
                    for (int j = 0; j < pattrn.length; j++) {
                        pattrn[j] = Integer.parseInt(values[j + 1]);
                    }
                    // transmit receives the frequency and the pattern as separate arguments; with
                    // a 0x0073 header these are 36044 and the durations such as 888 and 1776.
                    this.irTransmitter.transmit(Integer.parseInt(values[0]), pattrn);
                    return;
                }
                return;
            }
            // Reached only when hasIrEmitter is false; the press is logged and the fallback dialog
            // is shown instead of transmitting anything.
            Log.e("LOG", "not supported options");
            this.irFallbackHelper.showDialog();
        } catch (NullPointerException e) {
            // Both catch branches show the same long toast, so a pattern that fails to parse or a
            // failing transmit ends here instead of propagating to sendIrCommand.
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e2) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConsumerIrManager mCIR;
        StringBuilder infoIr;
        // Refreshed on every call, even when the cached view is returned, so the context always
        // belongs to the current activity.
        this.context = getActivity();
        // Inflation, view binding, code parsing and listener setup happen only while rootView is
        // null; a later call returns the same view without rebuilding irCodes.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            mCIR = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // irTransmitter is created after bindViews, and it must exist before any click reaches
            // sendCode.
            this.irTransmitter = IrManager.create(this.context);
            infoIr = new StringBuilder();
            // Querying the emitter and its carrier ranges sits in a try block with an empty catch,
            // so a failure here never stops the view from being returned.
            try {
                infoIr.append("ConsumerIrManager.hasIrEmitter()=").append(this.irTransmitter.hasIrEmitter());
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange fr : this.irTransmitter.getCarrierFrequencies()) {
                        infoIr.append(fr.getMinFrequency()).append("/").append(fr.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return this.rootView;
    }

    // Converts a space-separated hex IR code into "carrier,duration,duration,...," form.
    protected String parseCode(String code) {
        // result starts as the input, so if any step below throws, the unconverted code string
        // comes back; sendCode then fails to parse it as an integer and shows the error toast.
        String result = code;
        try {
            List<String> irCode = new ArrayList(Arrays.asList(code.split(" ")));
            // The first word is discarded and the second is read as the hex carrier value; the
            // third and fourth words are discarded unused, so only the words after them become
            // durations.
            irCode.remove(0);
            int carrierCode = Integer.parseInt((String) irCode.remove(0), 16);
            irCode.remove(0);
            irCode.remove(0);
            for (int i = 0; i < irCode.size(); i++) {
                // Each cycle count is multiplied by the carrier period (carrierCode * 0.241246). For
                // example, with 0x006D, 0x0020 = 32 becomes 841 and 0x0040 = 64 becomes 1683.
                irCode.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) irCode.get(i), 16) * carrierCode * 0.241246)));
            }
            // The frequency is 1000000 divided by the carrier period and is truncated, not
            // rounded: with 0x0073 (115), 115 * 0.241246 = 27.74329, and 1000000 / 27.74329 =
            // 36044.75 gives 36044.
            irCode.add(0, Integer.toString((int) (1000000.0d / (carrierCode * 0.241246d))));
            result = "";
            Iterator<String> iterator = irCode.iterator();
            while (iterator.hasNext()) {
                // Every entry, including the last, is followed by a comma, so the string ends with
                // a trailing comma, as in "36044,888,888,...,".
                result = new StringBuilder(String.valueOf(result)).append(iterator.next()).append(",").toString();
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Sends the IR code and then vibrates for 100 ms whether or not the send worked; below API 19
     * the method does nothing.
     */
    public void sendIrCommand(int button_id) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // ConsumerIrManager was added in API 19, so older devices neither transmit nor vibrate.
        if (currentapiVersion >= 19) {
            try {
                // sendCode catches its own exceptions, so this outer catch only covers anything
                // that escapes it, and the vibration below still runs.
                sendCode(button_id);
            } catch (Exception e) {
            }
            Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26 on; older releases use the deprecated
            // vibrate(long) with the same 100 ms duration.
            if (currentapiVersion >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Must run after rootView is inflated, since every lookup goes through it; it also builds
     * irCodes, so no button has a code before this has run.
     */
    private void bindViews() {
        // The fallback dialog is created here with the activity, before any click can reach
        // sendCode and need it.
        this.irFallbackHelper = new NativeAdDialog(getActivity());
        this.powerButton = (ImageView) this.rootView.findViewById(R.id.power);
        this.volDownButton = (ImageView) this.rootView.findViewById(R.id.voldown);
        this.volUpButton = (ImageView) this.rootView.findViewById(R.id.volup);
        this.channelUpButton = (ImageView) this.rootView.findViewById(R.id.chanel_up);
        this.channelDownButton = (ImageView) this.rootView.findViewById(R.id.chanel_down);
        this.muteButton = (ImageView) this.rootView.findViewById(R.id.mute);
        this.avButton = (ImageView) this.rootView.findViewById(R.id.btn_av);
        this.channelListButton = (ImageView) this.rootView.findViewById(R.id.chanel_list);
        this.indexButton = (ImageView) this.rootView.findViewById(R.id.index);
        this.oneButton = (ImageView) this.rootView.findViewById(R.id.btn_one);
        this.twoButton = (ImageView) this.rootView.findViewById(R.id.btn_two);
        this.threeButton = (ImageView) this.rootView.findViewById(R.id.btn_three);
        this.fourButton = (ImageView) this.rootView.findViewById(R.id.btn_four);
        this.fiveButton = (ImageView) this.rootView.findViewById(R.id.btn_five);
        this.sixButton = (ImageView) this.rootView.findViewById(R.id.btn_six);
        this.sevenButton = (ImageView) this.rootView.findViewById(R.id.btn_seven);
        this.eightButton = (ImageView) this.rootView.findViewById(R.id.btn_eight);
        this.nineButton = (ImageView) this.rootView.findViewById(R.id.btn_nine);
        this.zeroButton = (ImageView) this.rootView.findViewById(R.id.btn_zero);
        this.topLayout = (LinearLayout) this.rootView.findViewById(R.id.top_layout);
        this.buttonsLayoutUpDown = (ConstraintLayout) this.rootView.findViewById(R.id.buttons_layout_up_down);
        this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.numbers_layout);
        this.upButton = (ImageView) this.rootView.findViewById(R.id.button_up);
        this.leftButton = (ImageView) this.rootView.findViewById(R.id.button_left);
        this.rightButton = (ImageView) this.rootView.findViewById(R.id.button_right);
        this.downButton = (ImageView) this.rootView.findViewById(R.id.button_down);
        this.okButton = (ImageView) this.rootView.findViewById(R.id.button_ok);
        this.menuButton = (ImageView) this.rootView.findViewById(R.id.menu);
        this.redButton = (ImageView) this.rootView.findViewById(R.id.r_buttton);
        this.greenButton = (ImageView) this.rootView.findViewById(R.id.g_buttton);
        this.numpadButton = (ImageView) this.rootView.findViewById(R.id.numpad_buttton);
        this.yellowButton = (ImageView) this.rootView.findViewById(R.id.y_buttton);
        this.blueButton = (ImageView) this.rootView.findViewById(R.id.b_buttton);
        // topLayout is hidden for this remote, and none of the buttons bound here belong to it.
        this.topLayout.setVisibility(View.GONE);
        // Every key in irCodes is the same R.id constant that onClick passes to sendIrCommand, so
        // the view id of a button selects its pattern directly.
        this.irCodes = new SparseArray();
        // Most codes share the 0x0073 header, which parseCode turns into a 36044 frequency; there
        // 0x0020 becomes 888 and 0x0040 becomes 1776.
        this.irCodes.put(R.id.voldown, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
        this.irCodes.put(R.id.volup, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.chanel_up, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.chanel_down, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
        this.irCodes.put(R.id.mute, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 09B7"));
        // Unlike the others, this code uses a 0x006C carrier and a much longer sequence, so its
        // frequency and durations come out differently.
        this.irCodes.put(R.id.btn_av, parseCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        this.irCodes.put(R.id.chanel_list, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.index, parseCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 09B7"));
        this.irCodes.put(R.id.btn_one, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
        this.irCodes.put(R.id.btn_two, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 09B7"));
        this.irCodes.put(R.id.btn_three, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.btn_four, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 09B7"));
        this.irCodes.put(R.id.btn_five, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 09B7"));
        this.irCodes.put(R.id.btn_six, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 09B7"));
        this.irCodes.put(R.id.btn_seven, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.btn_eight, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.btn_nine, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 09B7"));
        this.irCodes.put(R.id.btn_zero, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.power, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 09B7"));
        this.irCodes.put(R.id.menu, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.r_buttton, parseCode("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.g_buttton, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 09B7"));
        this.irCodes.put(R.id.y_buttton, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 09B7"));
        this.irCodes.put(R.id.b_buttton, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 09B7"));
        this.irCodes.put(R.id.button_up, parseCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 09B7"));
        this.irCodes.put(R.id.button_left, parseCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 09B7"));
        this.irCodes.put(R.id.button_right, parseCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 09B7"));
        this.irCodes.put(R.id.button_down, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
        this.irCodes.put(R.id.button_ok, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 09B7"));
        // Listeners are attached only after irCodes is filled, so a click cannot look up a pattern
        // before the codes exist.
        this.powerButton.setOnClickListener(this);
        this.volDownButton.setOnClickListener(this);
        this.volUpButton.setOnClickListener(this);
        this.channelUpButton.setOnClickListener(this);
        this.channelDownButton.setOnClickListener(this);
        this.muteButton.setOnClickListener(this);
        this.avButton.setOnClickListener(this);
        this.channelListButton.setOnClickListener(this);
        this.indexButton.setOnClickListener(this);
        this.oneButton.setOnClickListener(this);
        this.twoButton.setOnClickListener(this);
        this.threeButton.setOnClickListener(this);
        this.fourButton.setOnClickListener(this);
        this.fiveButton.setOnClickListener(this);
        this.sixButton.setOnClickListener(this);
        this.sevenButton.setOnClickListener(this);
        this.eightButton.setOnClickListener(this);
        this.nineButton.setOnClickListener(this);
        this.zeroButton.setOnClickListener(this);
        this.upButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.downButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        this.redButton.setOnClickListener(this);
        this.greenButton.setOnClickListener(this);
        // numpadButton gets the same listener but has no entry in irCodes; onClick handles it
        // separately and never sends an IR code for it.
        this.numpadButton.setOnClickListener(this);
        this.yellowButton.setOnClickListener(this);
        this.blueButton.setOnClickListener(this);
    }

    /**
     * Every IR button case passes its own view id to sendIrCommand; ids not listed fall to default
     * and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_buttton:
                sendIrCommand(R.id.b_buttton);
                return;
            case R.id.btn_av:
                sendIrCommand(R.id.btn_av);
                return;
            case R.id.btn_eight:
                sendIrCommand(R.id.btn_eight);
                return;
            case R.id.btn_five:
                sendIrCommand(R.id.btn_five);
                return;
            case R.id.btn_four:
                sendIrCommand(R.id.btn_four);
                return;
            case R.id.btn_nine:
                sendIrCommand(R.id.btn_nine);
                return;
            case R.id.btn_one:
                sendIrCommand(R.id.btn_one);
                return;
            case R.id.btn_seven:
                sendIrCommand(R.id.btn_seven);
                return;
            case R.id.btn_six:
                sendIrCommand(R.id.btn_six);
                return;
            case R.id.btn_three:
                sendIrCommand(R.id.btn_three);
                return;
            case R.id.btn_two:
                sendIrCommand(R.id.btn_two);
                return;
            case R.id.btn_zero:
                sendIrCommand(R.id.btn_zero);
                return;
            case R.id.button_down:
                sendIrCommand(R.id.button_down);
                return;
            case R.id.button_left:
                sendIrCommand(R.id.button_left);
                return;
            case R.id.button_ok:
                sendIrCommand(R.id.button_ok);
                return;
            case R.id.button_right:
                sendIrCommand(R.id.button_right);
                return;
            case R.id.button_up:
                sendIrCommand(R.id.button_up);
                return;
            case R.id.chanel_down:
                sendIrCommand(R.id.chanel_down);
                return;
            case R.id.chanel_list:
                sendIrCommand(R.id.chanel_list);
                return;
            case R.id.chanel_up:
                sendIrCommand(R.id.chanel_up);
                return;
            case R.id.g_buttton:
                sendIrCommand(R.id.g_buttton);
                return;
            case R.id.index:
                sendIrCommand(R.id.index);
                return;
            case R.id.menu:
                sendIrCommand(R.id.menu);
                return;
            case R.id.mute:
                sendIrCommand(R.id.mute);
                return;
            // Toggles between buttonsLayoutUpDown and numbersLayout so that exactly one of them is
            // visible after each press.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all of its ancestors are visible, so a
                // hidden parent also sends control to the branch that shows the directional
                // layout.
                if (this.buttonsLayoutUpDown.isShown()) {
                    this.buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The animations are static fields on MD_Select_tv_Brands; any exception
                        // from them is ignored, and numbersLayout is still made visible after the
                        // try block.
                        this.buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Reverse case: the directional layout is shown and the number pad hidden before
                // the fades start, so a failing animation still leaves the layouts switched.
                this.buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                try {
                    this.buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case R.id.power:
                sendIrCommand(R.id.power);
                return;
            case R.id.r_buttton:
                sendIrCommand(R.id.r_buttton);
                return;
            // Volume and colour keys use the same path as the other IR buttons: the view id
            // doubles as the key in irCodes.
            case R.id.voldown:
                sendIrCommand(R.id.voldown);
                return;
            case R.id.volup:
                sendIrCommand(R.id.volup);
                return;
            case R.id.y_buttton:
                sendIrCommand(R.id.y_buttton);
                return;
            // Clicks from views without a case here, including any unbound ids, are ignored.
            default:
                return;
        }
    }
}
