/*
 * Shows an infrared TV remote screen and sends a stored IR code when one of its buttons is tapped.
 * On the first onCreateView the layout is inflated and kept in rootView. setupViews then finds
 * every button, converts each hex code string with parseIrPattern into a comma-separated frequency
 * and duration list stored in codeMap under the button's view id, and registers the fragment as
 * click listener. Taps arrive in onClick, which passes the view id to pressButton; pressButton
 * calls sendIrCode and then vibrates. sendIrCode splits the stored list back into a frequency and
 * an int array and hands them to irHelper.transmit, or shows the notifier dialog when hasIrEmitter
 * is false, while the numpad button sends nothing and instead swaps which of two button layouts is
 * visible.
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
 * Acts as the single click listener for every button it wires up, so all taps are routed through
 * the one onClick switch below.
 */
public class IrRemoteFragment46 extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on every onCreateView call and used for the IR and vibrator services
     * and for toasts, so it is null until the view has been created once.
     */
    Context context;
    /**
     * Raw SparseArray from button view id to the String built by parseIrPattern; filled once in
     * setupViews and read in sendIrCode. The numpad button has no entry here.
     */
    SparseArray codeMap;
    /**
     * Created in onCreateView right after setupViews; sendIrCode calls it on every tap, and a null
     * here ends in the caught NullPointerException and a toast.
     */
    IrManager irHelper;
    /**
     * Inflated once and then reused: later onCreateView calls return this same view, so setupViews
     * and the code table are built only once per fragment instance.
     */
    View rootView;
    /**
     * Dialog shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog notifier;
    ImageView chanelDownButton;
    ImageView chanelListButton;
    ImageView chanelUpButton;
    ImageView avButton;
    ImageView blueButton;
    /**
     * Shown and hidden opposite upDownButtonsLayout by the numpad button.
     */
    RelativeLayout numbersLayout;
    ImageView downButton;
    ImageView eightButton;
    ImageView fiveButton;
    ImageView fourButton;
    ImageView greenButton;
    ImageView indexButton;
    ImageView leftButton;
    ImageView menuButton;
    ImageView muteButton;
    ImageView nineButton;
    ImageView numpadButton;
    ImageView okButton;
    ImageView oneButton;
    ImageView powerButton;
    ImageView redButton;
    ImageView rightButton;
    ImageView sevenButton;
    ImageView sixButton;
    ImageView threeButton;
    /**
     * Hidden in setupViews and never made visible again by this class.
     */
    LinearLayout topLayout;
    ImageView twoButton;
    ImageView upButton;
    /**
     * Its current visibility decides which way the numpad toggle in onClick goes.
     */
    ConstraintLayout upDownButtonsLayout;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView yellowButton;
    ImageView zeroButton;

    /**
     * Requires rootView to be inflated first. Every findViewById result is used without a null
     * check, so the layout must contain each of these ids or the setOnClickListener calls below
     * throw.
     */
    private void setupViews() {
        // Built from getActivity(), so this method must run while the fragment is attached to an
        // activity.
        this.notifier = new NativeAdDialog(getActivity());
        // Each lookup is cast directly; a view in the layout whose type differs from the cast
        // throws a ClassCastException here.
        this.powerButton = (ImageView) this.rootView.findViewById(R.id.power);
        this.volDownButton = (ImageView) this.rootView.findViewById(R.id.voldown);
        this.volUpButton = (ImageView) this.rootView.findViewById(R.id.volup);
        this.chanelUpButton = (ImageView) this.rootView.findViewById(R.id.chanel_up);
        this.chanelDownButton = (ImageView) this.rootView.findViewById(R.id.chanel_down);
        this.muteButton = (ImageView) this.rootView.findViewById(R.id.mute);
        this.avButton = (ImageView) this.rootView.findViewById(R.id.btn_av);
        this.chanelListButton = (ImageView) this.rootView.findViewById(R.id.chanel_list);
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
        this.upDownButtonsLayout = (ConstraintLayout) this.rootView.findViewById(R.id.buttons_layout_up_down);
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
        this.topLayout.setVisibility(View.GONE);
        // Keys are view ids so onClick can pass v.getId() straight through; values are converted
        // strings, computed once here rather than on every tap.
        this.codeMap = new SparseArray();
        // Every code is converted at setup time. For codes whose second word is 007E the stored
        // string starts with 32897, the carrier frequency in Hz, followed by durations in
        // microseconds such as 517 for 0011.
        this.codeMap.put(R.id.voldown, parseIrPattern("0000 007E 000B 000A 0011 0058 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0D"));
        this.codeMap.put(R.id.volup, parseIrPattern("0000 007E 000B 000A 0012 0057 0012 0011 0012 0011 0011 0012 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0290 0011 0058 0011 0023 0011 0012 0011 0012 0022 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F11"));
        this.codeMap.put(R.id.chanel_up, parseIrPattern("0000 007E 000B 0008 0011 0059 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0290 0011 0058 0011 0023 0023 0023 0022 0023 0023 0023 0011 0012 0011 0012 0011 0F14"));
        this.codeMap.put(R.id.chanel_down, parseIrPattern("0000 007E 000B 0009 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0E"));
        this.codeMap.put(R.id.mute, parseIrPattern("0000 007E 000B 000B 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0D"));
        this.codeMap.put(R.id.btn_av, parseIrPattern("0000 007E 000B 000A 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0B"));
        // This code has a different second word, 006D (109), so its period is 26.295814
        // microseconds, the leading frequency becomes 38028 and each 0022 (34) word becomes 894.
        this.codeMap.put(R.id.chanel_list, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0A40"));
        this.codeMap.put(R.id.index, parseIrPattern("0000 007E 000B 0009 0012 0058 0011 0013 0011 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0012 0011 0012 0011 0012 0011 0291 0011 0058 0011 0012 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F1A"));
        this.codeMap.put(R.id.btn_one, parseIrPattern("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0012 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F06"));
        this.codeMap.put(R.id.btn_two, parseIrPattern("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0057 0011 0023 0023 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F0C"));
        this.codeMap.put(R.id.btn_three, parseIrPattern("0000 007E 000B 000A 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 028F 0011 0057 0011 0012 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F09"));
        this.codeMap.put(R.id.btn_four, parseIrPattern("0000 007E 000B 0009 0011 0058 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 028E 0011 0057 0011 0023 0011 0012 0022 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F06"));
        this.codeMap.put(R.id.btn_five, parseIrPattern("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0012 0011 0023 0022 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F09"));
        this.codeMap.put(R.id.btn_six, parseIrPattern("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028E 0011 0058 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F07"));
        this.codeMap.put(R.id.btn_seven, parseIrPattern("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 028E 0011 0057 0011 0012 0011 0012 0011 0012 0011 0023 0022 0023 0011 0012 0011 0012 0011 0012 0011 0F05"));
        this.codeMap.put(R.id.btn_eight, parseIrPattern("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0012 0011 0023 0011 0012 0011 0012 0011 0012 0011 0F0B"));
        this.codeMap.put(R.id.btn_nine, parseIrPattern("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028C 0011 0057 0011 0012 0011 0023 0011 0012 0022 0012 0011 0023 0011 0012 0011 0012 0011 0011 0011 0EF8"));
        this.codeMap.put(R.id.btn_zero, parseIrPattern("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0F0C"));
        this.codeMap.put(R.id.power, parseIrPattern("0000 007E 000B 000A 0012 0057 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 028D 0011 0057 0011 0023 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0A"));
        this.codeMap.put(R.id.menu, parseIrPattern("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 028F 0011 0057 0011 0012 0011 0023 0023 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F0C"));
        this.codeMap.put(R.id.r_buttton, parseIrPattern("0000 007E 000B 0009 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028E 0011 0057 0011 0023 0023 0023 0023 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F06"));
        this.codeMap.put(R.id.g_buttton, parseIrPattern("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028E 0011 0058 0011 0023 0023 0012 0011 0012 0011 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F08"));
        this.codeMap.put(R.id.y_buttton, parseIrPattern("0000 007E 000B 000A 0012 0057 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 028F 0011 0058 0011 0012 0011 0012 0011 0023 0023 0012 0011 0012 0011 0023 0011 0012 0011 0012 0011 0F0A"));
        this.codeMap.put(R.id.b_buttton, parseIrPattern("0000 007E 000B 0009 0012 0057 0011 0012 0011 0012 0011 0012 0011 0012 0012 0012 0012 0011 0012 0011 0011 0012 0011 0012 0011 0290 0011 0058 0011 0023 0022 0012 0011 0012 0011 0023 0023 0023 0011 0012 0011 0012 0011 0F11"));
        this.codeMap.put(R.id.button_up, parseIrPattern("0000 007E 000B 0008 0011 0058 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 028F 0011 0058 0011 0023 0023 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0F"));
        this.codeMap.put(R.id.button_left, parseIrPattern("0000 007E 000B 000A 0012 0057 0011 0013 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0013 0011 0012 0011 0290 0011 0058 0011 0012 0011 0023 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F11"));
        this.codeMap.put(R.id.button_right, parseIrPattern("0000 007E 000B 000A 0011 0057 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 028F 0011 0058 0011 0023 0011 0012 0011 0012 0023 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0F"));
        this.codeMap.put(R.id.button_down, parseIrPattern("0000 007E 000B 0009 0011 0057 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0011 0012 0011 0011 0012 0011 0012 0011 0012 0290 0011 0058 0011 0012 0011 0012 0011 0023 0023 0023 0023 0023 0011 0012 0011 0012 0011 0F0F"));
        this.codeMap.put(R.id.button_ok, parseIrPattern("0000 007E 000B 000B 0012 0057 0011 0012 0011 0012 0011 0013 0011 0012 0011 0011 0012 0011 0012 0012 0012 0011 0011 0012 0011 0290 0011 0058 0011 0023 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0012 0011 0F0F"));
        // The numpad button is registered too, even though codeMap holds no code for it; onClick
        // handles it on its own path.
        this.powerButton.setOnClickListener(this);
        this.volDownButton.setOnClickListener(this);
        this.volUpButton.setOnClickListener(this);
        this.chanelUpButton.setOnClickListener(this);
        this.chanelDownButton.setOnClickListener(this);
        this.muteButton.setOnClickListener(this);
        this.avButton.setOnClickListener(this);
        this.chanelListButton.setOnClickListener(this);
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
        this.numpadButton.setOnClickListener(this);
        this.yellowButton.setOnClickListener(this);
        this.blueButton.setOnClickListener(this);
    }

    /**
     * Reverses the stored "frequency,d1,d2,...," string into numbers: split(",") drops the
     * trailing empty element, index 0 is the carrier frequency and the rest become the duration
     * array. Any parse failure or other exception ends in an error toast instead of propagating.
     */
    private void sendIrCode(int id) {
        try {
            if (this.irHelper.hasIrEmitter()) {
                String pattern = String.valueOf(this.codeMap.get(id));
                if (pattern != null) {
                    String[] intPattern = pattern.split(",");
                    // One slot fewer than the split result because element 0 is the frequency; for
                    // example "32897,517,2675," splits into three parts and gives a two-element
                    // duration array.
                    int[] irPattern = new int[(intPattern.length - 1)];
                    for (int i = 0; i < irPattern.length; i++) {
                        irPattern[i] = Integer.parseInt(intPattern[i + 1]);
                    }
                    // The frequency is parsed from element 0 only after the durations, so a bad
                    // frequency still reaches the catch blocks below.
                    this.irHelper.transmit(Integer.parseInt(intPattern[0]), irPattern);
                }
            } else {
                // No emitter: log and show the notifier dialog instead of transmitting anything.
                Log.e("LOG", "not supported options");
                this.notifier.showDialog();
            }
        } catch (NullPointerException e) {
            // Both catch blocks show the same long toast with the generic error string, using the
            // context set in onCreateView.
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * context is refreshed on every call, but the layout, the code table and irHelper are set up
     * only while rootView is still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        if (this.rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            setupViews();
            ConsumerIrManager irManager = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);
            this.irHelper = IrManager.create(this.context);
            StringBuilder builder = new StringBuilder();
            try {
                // Queries emitter presence and, when present, each supported carrier range into a
                // text buffer; any exception from the IR service is swallowed so view creation
                // still completes.
                builder.append("ConsumerIrManager.hasIrEmitter()=").append(this.irHelper.hasIrEmitter());
                if (this.irHelper.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange freq : this.irHelper.getCarrierFrequencies()) {
                        builder.append(freq.getMinFrequency()).append("/").append(freq.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        // On later calls the cached view is returned as it is, with its listeners already set.
        return this.rootView;
    }

    // Turns a hex IR code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed.
    protected String parseIrPattern(String irCode) {
        // Starts as the input so that any exception below leaves the method returning the raw hex
        // text; that text has no commas, so sendIrCode fails to parse it and shows the error
        // toast.
        String irPattern = irCode;
        try {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list and the
            // remove calls below would throw on it.
            List<String> pattern = new ArrayList<>(Arrays.asList(irCode.split(" ")));
            // The first word is skipped without checking its value.
            pattern.remove(0);
            // The second word times 0.241246 gives the carrier period in microseconds: 007E is
            // 126, so 126 * 0.241246 = 30.396996.
            double carrierPeriod = 0.241246d * ((double) Integer.parseInt(pattern.remove(0), 16));
            // The third and fourth words are discarded, so every word after them is converted
            // regardless of what those two words hold.
            pattern.remove(0);
            pattern.remove(0);
            for (int i = 0; i < pattern.size(); i++) {
                // Each remaining hex word is multiplied by the carrier period in microseconds
                // (carrierPeriod) and rounded. Example: "0011" (17) becomes 517 and "0058" (88) becomes
                // 2675.
                pattern.set(i, Integer.toString((int) Math.round(Integer.parseInt(pattern.get(i), 16) * carrierPeriod)));
            }
            // The frequency in Hz is 1000000 divided by the period, truncated by the int cast:
            // 1000000 / 30.396996 is about 32897.99, giving 32897, which is placed in front of the
            // durations.
            pattern.add(0, Integer.toString((int) (1000000.0d / carrierPeriod)));
            // Each element, frequency included, is followed by a comma, so the result ends in a
            // comma, for example "32897,517,2675,...,517,".
            irPattern = "";
            for (String cPat : pattern) {
                irPattern = irPattern + cPat + ",";
            }
        } catch (Exception e) {
        }
        return irPattern;
    }

    /**
     * Public entry point for one button press. On API levels below 19 it does nothing at all,
     * neither transmitting nor vibrating.
     */
    public void pressButton(int button_id) {
        // ConsumerIrManager exists only from API 19, so the whole press is gated on that level.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // sendIrCode already catches its own exceptions; this extra catch keeps the
                // vibration below running in any case.
                sendIrCode(button_id);
            } catch (Exception e) {
            }
            // Vibration follows every attempt, whether the code was sent, the no-emitter dialog
            // was shown or an error toast appeared.
            Vibrator vb = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect.createOneShot needs API 26; older devices use the vibrate overload
            // that takes a duration in milliseconds.
            if (Build.VERSION.SDK_INT >= 26) {
                // Both branches vibrate for 100 ms.
                vb.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vb.vibrate(100);
            }
        }
    }

    /**
     * Every case except numpad_buttton forwards the tapped view's id unchanged to pressButton, so
     * a new button needs a codeMap entry, a listener in setupViews and a case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                return;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
                return;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                return;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                return;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                return;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                return;
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                return;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                return;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                return;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                return;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                return;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                return;
            case R.id.button_down:
                pressButton(R.id.button_down);
                return;
            case R.id.button_left:
                pressButton(R.id.button_left);
                return;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                return;
            case R.id.button_right:
                pressButton(R.id.button_right);
                return;
            case R.id.button_up:
                pressButton(R.id.button_up);
                return;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                return;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                return;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                return;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                return;
            case R.id.index:
                pressButton(R.id.index);
                return;
            case R.id.menu:
                pressButton(R.id.menu);
                return;
            case R.id.mute:
                pressButton(R.id.mute);
                return;
            case R.id.numpad_buttton:
                // isShown is false if this view or any of its ancestors is not visible. When the
                // arrow pad is showing it is hidden and the number pad shown; otherwise the
                // reverse happens.
                if (this.upDownButtonsLayout.isShown()) {
                    this.upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        // Animation failures are swallowed, so the visibility changes still take
                        // effect even when no fade runs.
                        this.upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Reverse direction: the visibility is set before the animations, so it holds even
                // if starting them throws.
                this.upDownButtonsLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                try {
                    this.upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    return;
                } catch (Exception e) {
                    return;
                }
            case R.id.power:
                pressButton(R.id.power);
                return;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                return;
            case R.id.voldown:
                pressButton(R.id.voldown);
                return;
            case R.id.volup:
                pressButton(R.id.volup);
                return;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                return;
            // Ids not listed here are ignored, so a view sending clicks without a case does
            // nothing.
            default:
                return;
        }
    }
}
