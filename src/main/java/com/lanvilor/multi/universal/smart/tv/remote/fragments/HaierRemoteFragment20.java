/*
 * Shows a TV remote screen and sends an infrared signal for each key pressed. onCreateView
 * inflates the layout once, then initViews finds the buttons, fills codeMap with one converted
 * signal string per key's view id and registers the fragment as every button's click listener. A
 * click goes through onClick to onRemoteKeyPressed and then to sendIrCode, which splits the stored
 * string into a carrier frequency and a duration array and hands them to IrManager; the device
 * then vibrates. The numpad key sends nothing and instead swaps the d-pad layout with the number
 * layout. codeMap and irEmitterHelper are filled in onCreateView, so clicks are only handled
 * correctly after it has run.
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
 * One listener serves every button on the screen; onClick tells the keys apart by view id, which
 * is also the key used in codeMap.
 */
public class HaierRemoteFragment20 extends Fragment implements View.OnClickListener {
    LinearLayout topLayout;
    View rootView;
    ImageView powerButton, powerOffButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton, chanelListButton, indexButton;
    ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;
    /**
     * Number pad panel; it is shown in turn with upDownButtonsLayout when the numpad key is
     * pressed.
     */
    RelativeLayout numbersLayout;
    /**
     * D-pad panel; only one of the two panels is visible after a toggle.
     */
    ConstraintLayout upDownButtonsLayout;
    ImageView dpadUpButton, dpadLeftButton, dpadRightButton, dpadDownButton, okButton, menuButton;
    ImageView redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Set from getActivity() on each onCreateView call and used for toasts, system services and
     * IrManager creation.
     */
    Context context;
    /**
     * Created in onCreateView after initViews, so it is null until the first inflation finishes.
     */
    IrManager irEmitterHelper;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog errorNotifier;
    /**
     * Raw SparseArray keyed by button view id, whose values are the comma-separated strings
     * produced by buildIrFrames.
     */
    SparseArray codeMap;

    /**
     * Needs rootView already inflated, because every lookup below reads from it; onCreateView
     * calls it once, right after inflating.
     */
    private void initViews() {

        // Built before the lookups so it is ready before any click can reach sendIrCode.
        errorNotifier = new NativeAdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        powerOffButton = rootView.findViewById(R.id.power_off);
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
        upDownButtonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        dpadUpButton = rootView.findViewById(R.id.button_up);
        dpadLeftButton = rootView.findViewById(R.id.button_left);
        dpadRightButton = rootView.findViewById(R.id.button_right);
        dpadDownButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        // The top bar of this shared layout is hidden on this remote.
        topLayout.setVisibility(View.GONE);

        // A fresh map is created on each call, so entries never carry over from an earlier fill.
        codeMap = new SparseArray();

        // Each entry is stored under the same view id that onClick later forwards, so a button
        // finds its own signal. Converting here, once, means a click only has to split a
        // ready-made string.
        codeMap.put(R.id.voldown, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));
        codeMap.put(R.id.volup, buildIrFrames("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));
        codeMap.put(R.id.chanel_up, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02CD"));
        codeMap.put(R.id.chanel_down, buildIrFrames("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02F5"));
        codeMap.put(R.id.mute, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));
        codeMap.put(R.id.btn_av, buildIrFrames("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));
        // This string has a different second word from most others, so buildIrFrames computes a
        // different frequency for it: 0x6C is 108, and 1000000 / (108 * 0.241246) truncates to
        // 38380.
        codeMap.put(R.id.chanel_list, buildIrFrames("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        // This string is shorter than the others; buildIrFrames turns every word after the first
        // four into a duration, so the pattern length simply follows the string length.
        codeMap.put(R.id.index, buildIrFrames("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));

        codeMap.put(R.id.btn_one, buildIrFrames("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 0345"));
        codeMap.put(R.id.btn_two, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        codeMap.put(R.id.btn_three, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        codeMap.put(R.id.btn_four, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        codeMap.put(R.id.btn_five, buildIrFrames("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));
        codeMap.put(R.id.btn_six, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        codeMap.put(R.id.btn_seven, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));
        codeMap.put(R.id.btn_eight, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02CD"));
        codeMap.put(R.id.btn_nine, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0345"));
        codeMap.put(R.id.btn_zero, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));

        codeMap.put(R.id.power, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 02F5"));
        codeMap.put(R.id.power_off, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 02CD"));
        codeMap.put(R.id.menu, buildIrFrames("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0345"));

        // The four colour keys have a nonzero third word, but buildIrFrames drops the third and
        // fourth words whatever their value, so all remaining words go out as a single pattern.
        codeMap.put(R.id.r_buttton, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        codeMap.put(R.id.g_buttton, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        codeMap.put(R.id.y_buttton, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        codeMap.put(R.id.b_buttton, buildIrFrames("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

        codeMap.put(R.id.button_up, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));
        codeMap.put(R.id.button_left, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));
        codeMap.put(R.id.button_right, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));
        codeMap.put(R.id.button_down, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));
        codeMap.put(R.id.button_ok, buildIrFrames("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));

        // The power-off button is forced visible here even if the layout hides it by default.
        powerOffButton.setVisibility(View.VISIBLE);

        // Every button, including the numpad toggle, reports to this fragment's onClick.
        powerButton.setOnClickListener(this);
        powerOffButton.setOnClickListener(this);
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
        dpadUpButton.setOnClickListener(this);
        dpadLeftButton.setOnClickListener(this);
        dpadRightButton.setOnClickListener(this);
        dpadDownButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Takes a button view id, reads the prepared signal string for it and sends it through
     * irEmitterHelper.
     */
    private void sendIrCode(int pojo) {

        try {
            // The emitter is checked before any lookup, so devices without one get the dialog and
            // never parse a signal.
            if (irEmitterHelper.hasIrEmitter()) {
                // String.valueOf turns the stored Object into the text that buildIrFrames
                // produced.
                String buttonCode = String.valueOf(codeMap.get(pojo));
                if (buttonCode != null) {
                    // buildIrFrames leaves a trailing comma, but String.split drops trailing empty
                    // strings, so the last element is a real duration. For example,
                    // "40244,7951,472," splits into three parts.
                    String[] pattern = buttonCode.split(",");
                    // One slot shorter than the split result, because element 0 is the frequency
                    // rather than a duration.
                    int[] patternInt = new int[pattern.length - 1];
                    for (int i = 0; i < pattern.length - 1; i++)
                        patternInt[i] = Integer.parseInt(pattern[i + 1]);
                    // Element 0 is parsed as the carrier frequency in hertz, and the rest are the
                    // on/off durations in microseconds that were computed earlier.
                    irEmitterHelper.transmit(Integer.parseInt(pattern[0]), patternInt);
                }
            } else {
                Log.e("LOG", "not supported options");
                // Only the no-emitter case reaches this branch; parse or transmit failures go to
                // the catch blocks below.
                errorNotifier.showDialog();
            }
        } catch (NullPointerException e) {
            // A null field, such as irEmitterHelper before onCreateView has run, ends up here with
            // a generic toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any other failure, such as a NumberFormatException from a badly converted string or
            // an error thrown by transmit, shows the same toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed on every call, even when the cached view is reused.
        context = getActivity();
        // The view tree is kept in rootView, so inflation, initViews and IrManager creation happen
        // only once for this fragment instance.
        if (rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Must exist before the first click, because sendIrCode calls it without checking for
            // null and relies on the catch blocks instead.
            irEmitterHelper = IrManager.create(context);
            // Collect the minimum and maximum supported carrier frequencies.
            StringBuilder buf = new StringBuilder();
            // Any exception while querying the emitter is swallowed, so the view is still
            // returned.
            try {
                buf.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irEmitterHelper.hasIrEmitter());
                if (irEmitterHelper.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitterHelper.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        buf.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }

        return rootView;
    }

    /**
     * Converts a space-separated hex signal string into "frequency,duration,duration,...," with
     * decimal values.
     */
    protected String buildIrFrames(String pattenString) {

        // On a parse failure the input is returned unchanged.
        String signalString = pattenString;
        try {
            // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
            // would throw on the remove and add calls below.
            List<String> hexValues = new ArrayList<>(Arrays.asList(pattenString.split(" ")));
            // The first word is discarded without being read.
            hexValues.remove(0);
            // The second word gives the frequency factor, and every duration below is scaled by
            // it.
            int frequencyHex = Integer.parseInt(hexValues.remove(0), 16);
            // The third and fourth words are dropped as well, so only duration words stay in the
            // list.
            hexValues.remove(0);
            hexValues.remove(0);


            for (int i = 0; i < hexValues.size(); i++) {
                // Each duration word is scaled by the carrier period, frequencyHex * 0.241246 µs,
                // to get the microsecond values that ConsumerIrManager.transmit expects. For
                // example, with 0067 (24.848 µs), 0013 is 19, and 19 * 24.848 gives about 472.
                hexValues.set(i, Integer.toString((int) Math.round(Integer.parseInt(hexValues.get(i), 16) * frequencyHex * 0.241246)));
            }

            // The frequency is the reciprocal of the carrier period, truncated by the int cast.
            // For example, 0x67 = 103 gives 1000000 / (103 * 0.241246) = 1000000 / 24.848, which
            // becomes 40244.
            int frequency = (int) (1000000 / (frequencyHex * 0.241246));
            // The frequency is placed in front so that sendIrCode can read it as element 0.
            hexValues.add(0, Integer.toString(frequency));

            // signalString is replaced only after every word has parsed, so a failure partway
            // through still returns the untouched input.
            signalString = "";
            for (String s : hexValues) {
                // Every value, the last one included, gets a comma after it; the split in
                // sendIrCode ignores the final empty piece.
                signalString += s + ",";
            }
        } catch (Exception ignored) {
        }
        // Returns either the converted string or, after a parse failure, the original hex text.
        return signalString;
    }

    /**
     * Sends the signal for the given view id and then gives a 100 ms vibration as feedback.
     */
    public void onRemoteKeyPressed(int remoteButton) {
        final int VERSION_CODES = Build.VERSION.SDK_INT;
        // Below KitKat the method does nothing at all, with no transmission and no vibration,
        // since ConsumerIrManager requires API 19.
        if (VERSION_CODES >= Build.VERSION_CODES.KITKAT) {

            // Errors from sending are swallowed here so the vibration still happens afterwards.
            try {
                sendIrCode(remoteButton);
            } catch (Exception ignored) {
            }

            // The vibration runs after the send attempt whether or not it succeeded.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // Vibrate for 100 milliseconds
            if(VERSION_CODES>=Build.VERSION_CODES.O){
                // VibrationEffect exists only from API 26, so newer devices take this path.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }else{
                // Older devices fall back to the duration-only vibrate call.
                v.vibrate(100);
            }
        }
    }

    // Implement the OnClickListener callback
    @Override
    public void onClick(View v) {

        // Each IR case passes its own view id on unchanged; only numpad_buttton has behaviour of
        // its own.
        switch (v.getId()) {
            case R.id.power:
                onRemoteKeyPressed(R.id.power);
                break;
            case R.id.power_off:
                onRemoteKeyPressed(R.id.power_off);
                break;
            case R.id.voldown:
                onRemoteKeyPressed(R.id.voldown);
                break;
            case R.id.volup:
                onRemoteKeyPressed(R.id.volup);
                break;
            case R.id.chanel_up:
                onRemoteKeyPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onRemoteKeyPressed(R.id.chanel_down);
                break;
            case R.id.mute:
                onRemoteKeyPressed(R.id.mute);
                break;
            case R.id.btn_av:
                onRemoteKeyPressed(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onRemoteKeyPressed(R.id.chanel_list);
                break;
            case R.id.index:
                onRemoteKeyPressed(R.id.index);
                break;
            case R.id.menu:
                onRemoteKeyPressed(R.id.menu);
                break;
            case R.id.btn_one:
                onRemoteKeyPressed(R.id.btn_one);
                break;
            case R.id.btn_two:
                onRemoteKeyPressed(R.id.btn_two);
                break;
            case R.id.btn_three:
                onRemoteKeyPressed(R.id.btn_three);
                break;
            case R.id.btn_four:
                onRemoteKeyPressed(R.id.btn_four);
                break;
            case R.id.btn_five:
                onRemoteKeyPressed(R.id.btn_five);
                break;
            case R.id.btn_six:
                onRemoteKeyPressed(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onRemoteKeyPressed(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onRemoteKeyPressed(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onRemoteKeyPressed(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onRemoteKeyPressed(R.id.btn_zero);
                break;
            case R.id.button_up:
                onRemoteKeyPressed(R.id.button_up);
                break;
            case R.id.button_down:
                onRemoteKeyPressed(R.id.button_down);
                break;
            case R.id.button_left:
                onRemoteKeyPressed(R.id.button_left);
                break;
            case R.id.button_ok:
                onRemoteKeyPressed(R.id.button_ok);
                break;
            case R.id.button_right:
                onRemoteKeyPressed(R.id.button_right);
                break;
            case R.id.r_buttton:
                onRemoteKeyPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onRemoteKeyPressed(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown is true only when the view and all of its ancestors are visible, so a
                // hidden parent sends control to the else branch.
                if (upDownButtonsLayout.isShown()) {
                    // The d-pad panel is hidden and the number panel shown, each with a fade
                    // animation.
                    upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields on MD_Select_tv_Brands.
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse swap: the d-pad panel returns and the number panel is hidden.
                    upDownButtonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.y_buttton:
                onRemoteKeyPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onRemoteKeyPressed(R.id.b_buttton);
                break;

            // Clicks from views with no case here are ignored.
            default:
                break;
        }
    }
}
