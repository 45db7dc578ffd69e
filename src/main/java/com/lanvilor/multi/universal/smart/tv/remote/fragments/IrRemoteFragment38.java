/*
 * Turns a phone with an infrared emitter into a TV remote screen. On the first onCreateView,
 * initViews binds the buttons and fills commandMap with each button's Pronto hex code.
 * encodeIrSignal converts each code into a comma-separated string of a carrier frequency followed
 * by microsecond durations. A click runs onClick → pressButton → sendIrCode, which looks up that
 * string by view id, splits it back into integers and hands them to IrManager, then the phone
 * vibrates briefly. The numpad button sends nothing and only swaps the direction pad for the digit
 * pad.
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
 * One fragment instance holds one remote layout; its view id constants serve both as click
 * dispatch keys in onClick and as keys into commandMap.
 */
public class IrRemoteFragment38 extends Fragment implements View.OnClickListener {

    /**
     * Kept across onCreateView calls, so the layout, listeners and commandMap are built once per
     * fragment instance and later calls return this same view.
     */
    View rootView;

    ImageView powerButton, volDownButton, volUpButton, channelUpButton,
            channelDownButton, muteButton, avButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton, upButton;

    LinearLayout topLayout;
    ImageView leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton;
    ConstraintLayout upDownLayout;
    /**
     * Keyed by view id, with values holding the String made by encodeIrSignal; because the
     * SparseArray is raw, reads come back as Object and sendIrCode turns them back into text with
     * String.valueOf.
     */
    SparseArray commandMap;
    RelativeLayout numbersLayout;
    ImageView yellowButton, blueButton, numpadButton;

    /**
     * Refreshed from getActivity() on every onCreateView; pressButton and sendIrCode use it for
     * the vibrator service and toasts.
     */
    Context context;
    IrManager irTransmitter;

    /**
     * Shown by sendIrCode whenever the transmitter reports no IR emitter.
     */
    NativeAdDialog notifier;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Assigned before the cache check, so context is current even when the cached rootView is
        // returned.
        context = getActivity();
        // Only the first call inflates and wires views; after that the same view, listeners and
        // codes are reused.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mgr = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // sendIrCode calls hasIrEmitter and transmit on this object for every press.
            irTransmitter = IrManager.create(context);
            StringBuilder stringBuilder = new StringBuilder();

            try {
                stringBuilder.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());
            } catch (Exception e) {

            }

            try {
                if (irTransmitter.hasIrEmitter()) {
                    final ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (final ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        stringBuilder.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        // On later calls this is the view inflated the first time.
        return rootView;
    }

    private void initViews() {
        // Created before any listener is set, so the no-emitter branch in sendIrCode always has a
        // dialog to show.
        notifier = new NativeAdDialog(getActivity());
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

        // The top bar is hidden from the start and nothing in this class shows it again.
        topLayout.setVisibility(View.GONE);

        // Filled before the click listeners are attached at the end of this method, so no click
        // can reach sendIrCode with an empty map.
        commandMap = new SparseArray();

        // Each code is converted once here, so a click only splits an already converted string. A
        // code that fails to parse is stored unchanged with its spaces, and then Integer.parseInt
        // fails in sendIrCode, whose catch shows the error toast.
        commandMap.put(R.id.voldown, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.volup, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.chanel_up, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.chanel_down, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.mute, encodeIrSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        commandMap.put(R.id.btn_av, encodeIrSignal("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        // This entry's third and fourth words differ from the others, but encodeIrSignal drops
        // those two words without reading them and converts every word after them as a duration.
        // Here that gives 22 durations.
        commandMap.put(R.id.chanel_list, encodeIrSignal("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        commandMap.put(R.id.index, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_one, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_two, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_three, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_four, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_five, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_six, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_seven, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_eight, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_nine, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0650 0155 0055 0015 0E4C"));
        commandMap.put(R.id.btn_zero, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));
        // The power and colour-key entries also have different third and fourth words and a
        // different last word, yet they go through the same conversion as every other entry.
        commandMap.put(R.id.power, encodeIrSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0156 0055 0015 04D7"));
        commandMap.put(R.id.menu, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.r_buttton, encodeIrSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 04D7"));
        commandMap.put(R.id.g_buttton, encodeIrSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0651 0156 0055 0015 04D7"));
        commandMap.put(R.id.y_buttton, encodeIrSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0156 0055 0015 04D7"));
        commandMap.put(R.id.b_buttton, encodeIrSignal("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0650 0156 0055 0015 04D7"));
        commandMap.put(R.id.button_up, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0650 0155 0055 0015 0E4C"));
        commandMap.put(R.id.button_left, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.button_right, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.button_down, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
        commandMap.put(R.id.button_ok, encodeIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0651 0155 0055 0015 0E4C"));

        // Every button uses this fragment as its listener, and onClick decides what each view id
        // does.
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
        // The numpad button has no entry in commandMap; onClick handles it as a layout toggle
        // instead of a send.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." (each entry followed by a comma).
    // On a parse failure the input is returned unchanged.
    protected String encodeIrSignal(String data) {

        // Starts as the input, so any exception before the rebuild below returns the code
        // unchanged.
        String irData = data;

        try {
            // The words are copied into an ArrayList because the list from Arrays.asList has a
            // fixed size, and the remove calls below would throw on it.
            List pattern = new ArrayList(Arrays.asList(data.split(" ")));
            // The first word is dropped unread. Input with fewer than four words throws
            // IndexOutOfBoundsException here or below, which the catch absorbs.
            pattern.remove(0);
            // The second word is parsed as hex. Each remove(0) shifts the list, so index 0 always
            // holds the next header word.
            int frequencyData = Integer.parseInt((String) pattern.remove(0),16);
            // These two removals leave only duration words in the list, whatever values the
            // dropped words held.
            pattern.remove(0);
            pattern.remove(0);

            // Each hex word counts carrier cycles. Multiplying by the code's own carrier period
            // (frequencyData × 0.241246 µs) gives microseconds. For example, with 006D (about
            // 26.296 µs), 0015 is 21, which becomes 552. 0155 is 341, which becomes 8967.
            for(int i = 0; i < pattern.size(); ++i)
                pattern.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) pattern.get(i), 16) * frequencyData * 0.241246)));

            // The carrier is inserted at the front after the loop so the loop does not scale it.
            // With 006D, 109 × 0.241246 ≈ 26.2958 µs, and 1000000 / 26.2958 ≈ 38028.9, which the
            // cast truncates (not rounds) to 38028. A frequency word of 0000 throws nothing: the
            // division gives Infinity, the cast gives Integer.MAX_VALUE, and every duration
            // becomes 0.
            pattern.add(0, Integer.toString((int) (1000000 / (frequencyData * 0.241246))));

            // The output is cleared only after every word has parsed, so a failure never returns
            // partly built text.
            irData = "";
            Iterator countpattern = pattern.iterator();

            // Each value is followed by a comma, for example "38028,8967,4497,552,...,".
            // String.split discards trailing empty strings, so sendIrCode gets no empty last
            // element.
            while(countpattern.hasNext())
                irData = irData + (String) countpattern.next() + ",";

        } catch (Exception e) {

        }

        return irData;

    }

    /**
     * Looks up the converted string for the given view id, rebuilds the integer pattern and sends
     * it, or shows the notifier dialog when there is no emitter. Every failure ends in a toast,
     * and nothing is thrown to the caller.
     */
    private void sendIrCode(final int buttonName) {

        try{
            // Checked on every press rather than cached, so the no-emitter dialog appears each
            // time a button is tapped.
            if (irTransmitter.hasIrEmitter()) {

                final String irData = String.valueOf(commandMap.get(buttonName));

                if (irData != null) {

                    // Index 0 is the carrier frequency in Hz written by encodeIrSignal, and each
                    // later element is one duration in microseconds.
                    final String[] pattern = irData.split(",");
                    final int carrierFrequency = Integer.parseInt(pattern[0]);
                    // One slot shorter than the split result, because the carrier is passed
                    // separately from the timing pattern.
                    final int[] pattern_i = new int[pattern.length - 1];
                    for (int i = 0; i < pattern_i.length; i++)
                        pattern_i[i] = Integer.parseInt(pattern[i + 1]);

                    // The durations are passed in stored order: the first duration after the
                    // carrier string becomes pattern_i[0].
                    irTransmitter.transmit(carrierFrequency,
                            pattern_i);
                }

            } else {
                // Reached when the device reports no IR emitter; it logs and then opens the
                // dialog.
                Log.e("LOG", "not supported options");
                notifier.showDialog();
            }
        } catch (NullPointerException nex) {
            // The null-pointer case and every other exception show the same toast and send
            // nothing.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    public void pressButton(int resourceId) {
        // Below API 19 a press does nothing at all, with no send and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrCode(resourceId);
            // Vibrates after sendIrCode returns, even if sending failed, because sendIrCode
            // handles its own errors.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                // API 26 and later use VibrationEffect for the same 100 ms pulse; older versions
                // use the deprecated millisecond overload below.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each send case forwards its own view id, so the id doubles as the commandMap key.
        switch (v.getId()) {

            case R.id.power:
                pressButton(R.id.power);
                break;

            case R.id.voldown:
                pressButton(R.id.voldown);
                break;

            case R.id.volup:
                pressButton(R.id.volup);
                break;

            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;

            case R.id.mute:
                pressButton(R.id.mute);
                break;

            case R.id.btn_av:
                pressButton(R.id.btn_av);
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

            case R.id.numpad_buttton:
                // Toggle between the direction pad and the number pad
                if (upDownLayout.isShown()) {
                    // Visibility is changed before the animation attempt, so the swap still
                    // happens if the animation throws.
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations come from shared static fields in
                        // MD_Select_tv_Brands; any exception from them is swallowed.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ex) {

                    }
                    // Set after the try, so the digit pad appears even when the animations fail.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Both visibilities are set before the animations, so a thrown animation
                    // cannot leave both pads hidden.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ex) {

                    }
                }
                break;

            // Yellow and blue follow the same send path as the other colour keys; their case order
            // after the numpad toggle does not matter to the switch.
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
        }
    }

}
