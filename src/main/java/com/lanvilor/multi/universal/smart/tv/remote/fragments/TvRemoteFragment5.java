/*
 * Turns taps on an on-screen TV remote into IR transmissions. The layout is inflated once and
 * cached in rootView. initViews then binds the buttons, fills codeMap with each button's code as
 * converted by buildIrPattern, and makes this fragment the click listener of every button. A tap
 * goes from onClick to pressKey, which on KitKat and later calls transmitCode and then vibrates.
 * transmitCode looks up the converted string by view id, splits it into a carrier frequency and a
 * duration array, and passes both to IrManager. The numpad button sends nothing; it swaps the
 * navigation and number panels.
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
 * Views, the code table and the IR helpers are all kept in fields, so the cached rootView that
 * onCreateView hands back keeps its listeners and codes without being set up again.
 */
public class TvRemoteFragment5 extends Fragment implements View.OnClickListener {
    /**
     * Keyed by view id, with values such as "38028,8993,4497,...," built by buildIrPattern; filled
     * once in initViews and read by transmitCode on each tap.
     */
    SparseArray<String> codeMap;
    /**
     * Reassigned from getActivity on every onCreateView call, and used for system services and
     * Toasts.
     */
    Context context;
    /**
     * Created only on the first onCreateView; transmitCode asks it about the emitter before every
     * send.
     */
    IrManager irTransmitter;
    /**
     * Built in initViews and shown by transmitCode each time the device reports no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;
    /**
     * Its null check in onCreateView is what stops initViews from running a second time and
     * re-registering every listener and code.
     */
    View rootView;
    // views
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton, oneButton, twoButton,
            threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton,
            menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * numbersLayout and upDownLayout are swapped by the numpad case of onClick, while topLayout is
     * only ever hidden, in initViews.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    LinearLayout topLayout;

    // override methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed even when the cached view is reused, so Toasts and services below use the
        // activity of the current call.
        context = getActivity();
        // Only the first call inflates and wires the views; every later call skips to the return
        // and hands back the same rootView with its listeners and codeMap intact.
        if (rootView == null) {
            // attachToRoot is false because the fragment's host adds the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Needs rootView from the line above; it registers click listeners, but no click can
            // arrive before this method returns, and by then irTransmitter is set.
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // This IrManager, not mCIR, is the object transmitCode uses for both the emitter check
            // and the send.
            irTransmitter = IrManager.create(context);
            // collects IR emitter info; the result is not used
            StringBuilder sb = new StringBuilder();
            // Any failure while querying the emitter is swallowed, so creating the view cannot
            // fail at this step.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] cfrs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange cfr : cfrs) {
                        sb.append(cfr.getMinFrequency()).append("/").append(cfr.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returned on every call, whether it was inflated just now or on an earlier call.
        return rootView;

    }
    /**
     * Called only from the first onCreateView, after rootView is inflated; each lookup assumes its
     * id exists in that layout, otherwise the setOnClickListener calls below throw
     * NullPointerException.
     */
    private void initViews() {
        // Built before any listener is registered, so it exists by the time transmitCode may need
        // to show it.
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
        // hide the top layout
        topLayout.setVisibility(View.GONE);
        // put the ir codes to the map
        codeMap = new SparseArray<String>();
        // Every string is converted once here at setup, so a tap only splits and parses decimal
        // text instead of redoing the hex arithmetic each time.
        codeMap.put(R.id.voldown, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.volup, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.chanel_up, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.chanel_down, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.mute, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_av, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        // Shorter strings work the same way, because buildIrPattern ignores the third and fourth
        // words and converts every word after them, however many there are; here "0073" gives a
        // period of 115 × 0.241246 ≈ 27.743 and a frequency of 36044.
        codeMap.put(R.id.index, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09B7"));
        codeMap.put(R.id.btn_one, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_two, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_three, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_four, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_five, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_six, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_seven, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_eight, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_nine, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.btn_zero, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.power, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0665"));
        codeMap.put(R.id.menu, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.r_buttton, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
        codeMap.put(R.id.y_buttton, buildIrPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        codeMap.put(R.id.g_buttton, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 09B7"));
        codeMap.put(R.id.b_buttton, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09B7"));
        codeMap.put(R.id.button_up, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.button_left, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.button_right, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.button_down, buildIrPattern("0000 006D 0000 0022 0156 00AB 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0600"));
        codeMap.put(R.id.button_ok, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));
        // set up click listeners
        powerButton.setOnClickListener(this);
        // Each button below, like powerButton above, reports to onClick, which tells them apart by
        // view id.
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
        // numpadButton has no entry in codeMap; onClick handles it as a layout toggle and never
        // calls pressKey for it.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
        // end on click
    }

    // custom methods

    private void transmitCode(int buttonId) {
        // Any exception inside the send ends in the same long Toast and never reaches the caller;
        // that includes a NumberFormatException when buildIrPattern returned its unconverted hex
        // input, because "0000 006D ..." is not an integer.
        try {
            // Checked on every press, so on a device without an emitter each tap shows
            // unsupportedNotifier again instead of sending.
            if (irTransmitter.hasIrEmitter()) {
                String irPattern = String.valueOf(codeMap.get(buttonId));
                if (irPattern != null) {
                    // With "38028,8993,4497,579," this gives carrierFrequency 38028 and irSignal
                    // {8993, 4497, 579}.
                    String[] irNumbers = irPattern.split(",");
                    int carrierFrequency = Integer.parseInt(irNumbers[0]);
                    // One shorter than the element count, because element 0 is the frequency and
                    // not a duration.
                    int[] irSignal = new int[irNumbers.length - 1];
                    for (int i = 0; i < irSignal.length; i++) {
                        irSignal[i] = Integer.parseInt(irNumbers[i + 1]);
                    }
                    // transmit IR
                    irTransmitter.transmit(carrierFrequency, irSignal);
                }

            } else {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }

        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Converts a space-separated hex IR code into a comma-separated string
     * of the carrier frequency followed by the signal durations.
     *
     * @param preview the space-separated hex IR code
     * @return the converted IR signal, or the input unchanged if it could not be parsed
     */
    protected String buildIrPattern(String preview) {
        // ir is replaced only after every word has converted, so an exception anywhere in the
        // parsing leaves the caller with the original hex string.
        String ir = preview;
        try {
            // Splits on single spaces only, so a leading or doubled space creates an empty word;
            // Integer.parseInt then fails on it and the input comes back unchanged.
            String[] parts = preview.split(" "); // 1) split string to elements based on space
            List<String> listIR = new ArrayList<>(Arrays.asList(parts)); // 2) convert string array to arrayList object
            // The first word is thrown away without being read. With fewer than four words, one of
            // these remove(0) calls throws IndexOutOfBoundsException, which the catch below
            // absorbs.
            listIR.remove(0); // 3) remove first element from list
            // With "006D", pulseTime is 109, so the carrier period used below is 109 × 0.241246 ≈
            // 26.296.
            int pulseTime = Integer.parseInt(listIR.remove(0), 16); // 4) get pulseTime for calculation under step 8 and remove it from the list
            // The third and fourth words are discarded unread, so their values never limit how
            // many of the following words get converted.
            listIR.remove(0);// 5) remove second element from list which is not needed
            // Durations are rounded but the frequency is truncated: "0016" is 22 × 26.296 = 578.5,
            // which becomes 579, while 1000000 / 26.296 = 38028.9 becomes 38028. A pulseTime of
            // zero throws nothing: every duration becomes 0, and the double division by zero gives
            // Infinity, which the int cast turns into Integer.MAX_VALUE.
            listIR.remove(0);// 6) remove third element from list which is also not needed
            // 7) convert all other elements from HEX to INT then multiply it by the carrier period (pulseTime * 0.241246) to use them instead of IR hex values
            for (int i = 0; i < listIR.size(); i++) {
                // Each remaining word is read as hex and multiplied by the carrier period, so with
                // "006D" "0010" becomes 421 and "0020" becomes 841.
                listIR.set(i, Integer.toString((int) Math.round(Integer.parseInt(listIR.get(i), 16) * pulseTime * 0.241246)));
            }
            // 8) add first element which is 1000000 divided by (pulseTime * 0.241246) as carrier frequency
            listIR.add(0, Integer.toString((int) (1000000 / (pulseTime * 0.241246))));
            // 9) join the values into one comma-separated string
            ir = "";
            // The frequency comes out first because add(0, ...) put it at the front of the list,
            // and transmitCode relies on that order when it reads element 0 as the frequency.
            for (String sn : listIR) {
                // This leaves a trailing comma, for example "41451,386,772,". String.split drops
                // the trailing empty string, so transmitCode does not see an extra element.
                ir = ir + sn + ",";
            }
        } catch (Exception e) {

        }
        return ir; // this value is parsed and sent by transmitCode
    }
    /**
     * Sends the IR code of a button and vibrates.
     *
     * @param id: view id of the pressed button, used as the key for its IR code
     */
    public void pressKey(int id) {
        // Below KitKat this method does nothing at all: no IR send and no vibration.
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            // Vibration below runs in every outcome of transmitCode: a successful send, a failure
            // with a Toast, or the unsupported dialog.
            try {
                // transmitCode method is responsible of sending relevant IR signal to IrTransmitter
                transmitCode(id);

            } catch (Exception e) {
            }
            // next we can vibrate with slight differences between API 26- and 26+
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long duration = 100; // vibration length in millis
            // VibrationEffect exists only from API 26, so older versions fall back to the plain
            // duration overload of vibrate.
            if (apiVersion >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(duration);
            }
        }
    }
    /**
     * Handles clicks on all remote buttons.
     *
     * @param v: the clicked view
     */
    @Override
    public void onClick(View v) {
        // Each transmitting case passes the id it matched, which is also its codeMap key. Adding a
        // button therefore takes a layout id, a codeMap entry, a listener in initViews and a case
        // here.
        switch (v.getId()) {
            //////////////////////////// top ones ///////////////////////////////////

            case R.id.power:
                pressKey(R.id.power);
                break;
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
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
//////////////////////////// numbers /////////////////////////////////////////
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

            ////////////////// navigation and color buttons ////////////////////////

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
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;

            /////////////////// channel list and index ///////////////////////////
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;

            // toggles between the navigation layout and the numbers layout
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible and it is
                // attached to a window, so this branch switches to the numbers whenever the
                // navigation panel is currently on screen.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade-out starts on the panel just set to GONE, while the fade-in is
                        // only attached to numbersLayout before it becomes visible. An exception
                        // from the static animations of MD_Select_tv_Brands is swallowed, so the
                        // visibility change after the try still happens.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Both visibilities change before the animations here, so an animation failure
                    // cannot leave the two panels half swapped.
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
    // end custom methods
}
