/*
 * Shows an infrared remote-control screen and sends a fixed set of IR codes when its buttons are
 * tapped. The first onCreateView inflates the layout and calls initViews, which finds the buttons,
 * converts each stored Pronto hex string into a comma-separated frequency-and-durations string
 * keyed by the button's view id, and makes this fragment the click listener for all of them.
 * onClick passes the button id to pressButton, which calls sendIrCode and then vibrates.
 * sendIrCode splits the stored string back into a carrier frequency and an int array for
 * IrManager.transmit, or opens the fallback dialog when no emitter is reported. The numpad button
 * transmits nothing; it swaps which of two button panels is visible.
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
 * One instance is the click listener for every button, so the ids handled in onClick and the keys
 * put into irCodes must be the same view ids.
 */
public class IrRemoteFragment11 extends Fragment implements View.OnClickListener {

    /**
     * Cached across onCreateView calls. While it is non-null the layout is not inflated again and
     * initViews does not rerun, so the buttons, listeners and irCodes built the first time are
     * reused.
     */
    View rootView;
    /**
     * Taken from getActivity on every onCreateView and used for system services and toasts. It is
     * null until the first onCreateView, so pressButton and sendIrCode depend on that call having
     * happened.
     */
    Context context;

    /**
     * Created only on the first inflation. sendIrCode asks it whether an emitter exists before
     * every transmit.
     */
    IrManager irEmitter;

    ImageView volDownButton, volUpButton, channelUpButton, powerButton, channelDownButton, muteButton, avButton,
            channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton,
            menuButton, redButton, greenButton, yellowButton, blueButton, numpadButton;

    /**
     * The number panel and the buttons panel below are swapped by the numpad button: each toggle
     * makes one of them visible and the other gone.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayout;
    LinearLayout topLayout;
    /**
     * Maps a button's view id to the string built by buildIrPattern, in the form
     * frequency,duration,...,duration with a trailing comma. It is a raw SparseArray, so get
     * returns an Object, which sendIrCode turns into text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Built with the hosting activity in initViews; sendIrCode calls showDialog on it instead of
     * transmitting when irEmitter reports no emitter.
     */
    NativeAdDialog irFallback;

    /**
     * Must run after rootView is inflated, because every lookup goes through it. A layout without
     * one of these ids would leave that field null and its setOnClickListener call below would
     * throw. All hex strings are converted here once, on the first inflation, rather than on each
     * click.
     */
    private void initViews() {
        irFallback = new NativeAdDialog(getActivity());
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

        // The top strip is hidden on this screen, and nothing in this class makes it visible
        // again.
        topLayout.setVisibility(View.GONE);

        // Save the data to irCodes.
        irCodes = new SparseArray();
        // Every view id that onClick forwards to pressButton gets an entry here, so a press from
        // the layout always finds a pattern. If buildIrPattern throws while converting a string,
        // the raw hex string is stored instead; it contains no commas, so parsing it in sendIrCode
        // fails and shows the error toast.
        irCodes.put(R.id.voldown,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));

        irCodes.put(R.id.volup,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));

        irCodes.put(R.id.chanel_up,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));

        irCodes.put(R.id.chanel_down,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));

        irCodes.put(R.id.mute,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.btn_av,
                buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E43"));
        irCodes.put(R.id.chanel_list,
                buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
        irCodes.put(R.id.index,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_one,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.btn_two,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_three,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.btn_four,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_five,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.btn_six,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.btn_seven,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.btn_eight,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_nine,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.btn_zero,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.power,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.menu,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.r_buttton,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.g_buttton,
                buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EE 0155 0056 0015 0E46"));
        irCodes.put(R.id.y_buttton,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.b_buttton,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));
        irCodes.put(R.id.button_up,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.button_left,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.button_right,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.button_down,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0056 0015 0E46"));
        irCodes.put(R.id.button_ok,
                buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0156 0055 0015 0E46"));


        // Set Click Listener on buttons.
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
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
        // The numpad button has no entry in irCodes. onClick handles its id separately, toggling
        // the panels instead of calling pressButton.
        numpadButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed even when the cached view is returned, so later toasts and vibration use the
        // currently attached activity.
        context = getActivity();

        // Guards the one-time setup. On later calls the existing view is returned as it is, with
        // its listeners and codes already in place.
        if (rootView == null) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Runs before irEmitter is assigned. Clicks are only delivered after onCreateView has
            // returned, so irEmitter is set by the time sendIrCode reads it.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created only inside this first-inflation branch, in step with the rootView cache;
            // sendIrCode depends on it being non-null.
            irEmitter = IrManager.create(context);

            StringBuilder sBuffer = new StringBuilder();
            // Any exception from querying the emitter here is swallowed, so setup still returns
            // the view. sendIrCode queries the emitter again on every press.
            try {
                sBuffer.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        sBuffer.append(range.getMinFrequency());
                        sBuffer.append("/");
                        sBuffer.append(range.getMaxFrequency());
                        sBuffer.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    /**
     * Converts a Pronto hex code into "frequency,duration,duration,..." form.
     * On failure the input string is returned unchanged.
     */
    protected String buildIrPattern(String string) {
        String irPattern = string;
        try {

            final double factor = 0.241246;
            // Splits on single spaces. A doubled space would produce an empty token that parseInt
            // rejects, which sends control to the catch and returns the input unchanged.
            List<String> pattern = new ArrayList<String>(Arrays.asList(string.split(" ")));
            // Drops the first header word without reading it.
            pattern.remove(0);

            // The second header word is the frequency code, parsed as hex: 006D becomes 109. It
            // sets the period used both for the durations and for the frequency added at the
            // front.
            int frequencyCode = Integer.parseInt(pattern.remove(0), 16);

            // The two burst-pair counts of the Pronto header are discarded unread, so every
            // remaining word, from both the once and the repeat sequence, is converted and later
            // transmitted in order.
            pattern.remove(0);
            pattern.remove(0);

            // A word that is not valid hex throws here. Because irPattern is only reassigned after
            // this loop, such a failure returns the original string and never a partly converted
            // one.
            for (int i = 0; i < pattern.size(); i++) {
                // Each duration is counted in carrier periods. Multiplying by the period,
                // frequencyCode * factor, gives microseconds, so with 006D, 0015 (21) becomes 552
                // and 0040 (64) becomes 1683.
                pattern.set(i, Integer.toString((int) Math.round(Integer.parseInt(pattern.get(i), 16) * frequencyCode * factor)));
            }
            // Inserted at index 0 after the loop so that it is not converted as a duration. It is
            // the reciprocal of the period in microseconds, giving hertz, and the int cast
            // truncates rather than rounds: with 006D, 1000000 / (109 * 0.241246) is about
            // 38028.9, which gives 38028.
            pattern.add(0, Integer.toString((int) (1000000 / (frequencyCode * factor))));

            irPattern = "";
            for (String value : pattern) {
                // Each value, including the last, gets a comma after it, giving a string such as
                // 38028,552,1683, with a trailing comma. sendIrCode relies on String.split
                // dropping the trailing empty token.
                irPattern += value + ",";
            }
        } catch (Exception e) {
            // Ничего не делаем.;
        }
        return irPattern;
    }

    /**
     * Get IR code and transmit it.
     * If the buttonId has no code in irCodes, nothing is transmitted and an error toast is shown.
     *
     * @param buttonId - clicked button ID.
     */
    private void sendIrCode(int buttonId) {
        // All failures below are caught inside this method, so a bad or missing pattern ends in a
        // toast and never propagates into the click handling.
        try {
            // Checked on every press. When it is false nothing is transmitted; the error is logged
            // and the fallback dialog opens instead.
            if (irEmitter.hasIrEmitter()) {
                int freq, itemsSize;
                String[] items;
                int[] pattern;
                // String.valueOf turns a missing entry into the text "null". That text fails to
                // parse below and reaches the catch that shows the toast.
                String strPattern = String.valueOf(irCodes.get(buttonId));
                if (strPattern != null) {
                    // items[0] is the frequency and the rest are durations, so the int array is
                    // one shorter than items. For example, 38028,552,1683, splits into three
                    // items, because the trailing empty string is dropped, and gives pattern {552,
                    // 1683} with frequency 38028.
                    items = strPattern.split(",");
                    itemsSize = items.length - 1;
                    pattern = new int[itemsSize];
                    for (int i = 0; i < itemsSize; ++i) {
                        pattern[i] = Integer.parseInt(items[i + 1]);
                    }
                    freq = Integer.parseInt(items[0]);
                    // Receives the frequency in hertz and the durations exactly as buildIrPattern
                    // computed them.
                    irEmitter.transmit(freq, pattern);
                }

            } else {
                Log.e("LOG", "not supported options");
                irFallback.showDialog();
            }
        } catch (NullPointerException ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Check version api-19 and get ir code on clicked button and make short vibration.
     *
     * @param buttonId - button ID.
     */
    public void pressButton(int buttonId) {
        // Below API 19 the method does nothing at all: there is no transmit and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // sendIrCode already catches its own exceptions; this outer catch also keeps the
            // vibration below running if anything escapes it.
            try {
                sendIrCode(buttonId);
            } catch (Exception e) {

            }
            // On API 19 and above the vibration happens on every press, whether the code was sent,
            // the fallback dialog opened or an error toast appeared.
            int duration = 100;
            // Uses the context set in onCreateView. Vibrating requires the app to hold the VIBRATE
            // permission.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26. Older versions use the plain millisecond
            // overload, so both paths vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(duration);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Every transmitting id takes the same path and is forwarded unchanged to pressButton;
        // only numpad_buttton behaves differently, and ids not listed fall to default and are
        // ignored. A new transmitting button needs a case here, an irCodes entry and a listener in
        // initViews.
        switch (v.getId()) {
            case R.id.btn_av:
                pressButton(v.getId());
                break;
            case R.id.btn_eight:
                pressButton(v.getId());
                break;
            case R.id.btn_five:
                pressButton(v.getId());
                break;
            case R.id.btn_four:
                pressButton(v.getId());
                break;
            case R.id.btn_nine:
                pressButton(v.getId());
                break;
            case R.id.btn_one:
                pressButton(v.getId());
                break;
            case R.id.btn_seven:
                pressButton(v.getId());
                break;
            case R.id.btn_six:
                pressButton(v.getId());
                break;
            case R.id.btn_three:
                pressButton(v.getId());
                break;
            case R.id.btn_two:
                pressButton(v.getId());
                break;
            case R.id.btn_zero:
                pressButton(v.getId());
                break;
            case R.id.chanel_down:
                pressButton(v.getId());
                break;
            case R.id.chanel_list:
                pressButton(v.getId());
                break;
            case R.id.chanel_up:
                pressButton(v.getId());
                break;
            case R.id.index:
                pressButton(v.getId());
                break;
            case R.id.button_up:
                pressButton(v.getId());
                break;
            case R.id.button_left:
                pressButton(v.getId());
                break;
            case R.id.button_ok:
                pressButton(v.getId());
                break;
            case R.id.button_right:
                pressButton(v.getId());
                break;
            case R.id.button_down:
                pressButton(v.getId());
                break;
            case R.id.menu:
                pressButton(v.getId());
                break;
            case R.id.r_buttton:
                pressButton(v.getId());
                break;
            case R.id.g_buttton:
                pressButton(v.getId());
                break;
            case R.id.y_buttton:
                pressButton(v.getId());
                break;
            case R.id.b_buttton:
                pressButton(v.getId());
                break;
            case R.id.mute:
                pressButton(v.getId());
                break;
            case R.id.volup:
                pressButton(v.getId());
                break;
            case R.id.voldown:
                pressButton(v.getId());
                break;
            case R.id.power:
                pressButton(v.getId());
                break;
            case R.id.numpad_buttton:
                // isShown also requires every ancestor to be visible, so the else branch also runs
                // when the panel's parent is hidden.
                if (buttonsLayout.isShown()) {
                    // Visibility changes before the animations, so the swap still happens if the
                    // animation calls throw and are swallowed by the catch below.
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the fade-in, which plays when the number
                        // panel is next drawn after becoming visible. startAnimation starts the
                        // fade-out on the buttons panel at once.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }

                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // In this branch both visibilities change before any animation: the buttons
                    // panel returns and the number panel is hidden, so the swap also holds if the
                    // animation calls throw.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }
                break;
            default:
                break;
        }
    }
}
