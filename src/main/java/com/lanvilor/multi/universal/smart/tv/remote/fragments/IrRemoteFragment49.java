/*
 * Drives an on-screen infrared remote: it inflates a remote layout, builds a table of IR patterns
 * keyed by each button's view id, and sends the matching pattern when a button is tapped. Patterns
 * are written as space-separated hex words, and parseIrCode turns them into comma-separated
 * decimal strings once, when the views are bound. A tap goes from onClick to sendKey to
 * transmitCode, which splits the stored string into a leading number and a duration array, hands
 * them to IrManager.transmit, and then the phone vibrates. The numpad key transmits nothing; it
 * swaps the navigation layout for the number layout. The view, the code table and the IR helper
 * are built once and reused while the fragment keeps its rootView.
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
 * Acts as its own click listener, so every button goes through the single onClick switch, keyed by
 * view id.
 */
public class IrRemoteFragment49 extends Fragment implements View.OnClickListener {
    /**
     * Set to the hosting activity on each onCreateView call and used for system services and
     * toasts, so it is null until the view is first created.
     */
    Context context;
    /**
     * Created in onCreateView after bindViews; transmitCode asks it before each send whether the
     * device has an emitter.
     */
    IrManager irEmitterHelper;
    /**
     * Each of these is found in bindViews and given this fragment as its click listener.
     */
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton, chanelDownButton, muteButton, avButton, chanelListButton
            , indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton
            , zeroButton, upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * numbersLayout and upDownButtonsLayout are toggled against each other by the numpad key:
     * making one visible sets the other to GONE.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownButtonsLayout;
    /**
     * Raw map from button view id to the string built by parseIrCode: a leading number, then the
     * durations, comma separated with a trailing comma.
     */
    SparseArray irCodeMap;
    /**
     * Looked up only so it can be hidden in bindViews.
     */
    LinearLayout topLayout;
    /**
     * Cached inflated layout, kept across onCreateView calls so that binding and the code table
     * are built only once per fragment instance.
     */
    View rootView;
    /**
     * Shown by transmitCode when the device reports no IR emitter.
     */
    NativeAdDialog fallbackNotifier;

    /**
     * Must run after rootView is inflated, because every lookup goes through it. If an id were
     * missing from the layout, its field would be null and the setOnClickListener calls below
     * would throw.
     */
    private void bindViews() {
        // Built from getActivity, so this needs the fragment to be attached when bindViews runs.
        fallbackNotifier = new NativeAdDialog(getActivity());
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
        upDownButtonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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
        // Hidden as soon as it is found, so that part of the layout does not show in this remote.
        topLayout.setVisibility(View.GONE);

        // Every button except the numpad gets an entry here. The strings come in two header
        // shapes: most carry 0022 0002 as their third and fourth words, while a few carry 0000
        // 0013. parseIrCode throws both of those words away, so both shapes go through the same
        // conversion.
        irCodeMap = new SparseArray();
        irCodeMap.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodeMap.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.btn_av, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodeMap.put(R.id.chanel_list, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        // This entry, and the colour and arrow entries below, use the second, shorter header
        // shape. The conversion does not check that the number of words matches the header.
        irCodeMap.put(R.id.index, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodeMap.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodeMap.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodeMap.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodeMap.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodeMap.put(R.id.power, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodeMap.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FC 0156 0055 0015 0E4E"));
        irCodeMap.put(R.id.r_buttton, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodeMap.put(R.id.g_buttton, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodeMap.put(R.id.y_buttton, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodeMap.put(R.id.b_buttton, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodeMap.put(R.id.button_up, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        irCodeMap.put(R.id.button_left, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        irCodeMap.put(R.id.button_right, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
        irCodeMap.put(R.id.button_down, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        irCodeMap.put(R.id.button_ok, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));

        // numpadButton is registered too, even though it has no IR entry; onClick handles it
        // separately and never sends it.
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
     * Looks up the converted string for id and splits it on commas. The first field becomes
     * transmit's first argument and the remaining fields become the int pattern. String.split
     * drops the empty field left by parseIrCode's final comma, so the array is one shorter than
     * the number of fields.
     */
    private void transmitCode(int id) {

        try {
            // Devices without an emitter get the fallback dialog and no send is attempted.
            if (irEmitterHelper.hasIrEmitter()) {
                String temp = String.valueOf(irCodeMap.get(id));
                if (temp != null) {


                    String splittedString[] = temp.split(",");
                    int irCodes[] = new int[splittedString.length - 1];
                    for (int i = 0; i < irCodes.length; i++) {
                        irCodes[i] = Integer.parseInt(splittedString[i + 1]);
                    }
                    // For a 006D pattern, field zero is 38028 and goes first; the durations,
                    // starting with values such as 8996 and 4497 from 0156 and 00AB, go second.
                    irEmitterHelper.transmit(Integer.parseInt(splittedString[0]), irCodes);
                }
            } else {
                Log.e("LOG", "not supported options");
                fallbackNotifier.showDialog();
            }
        } catch (NullPointerException e) {
            // A null helper or a null table value, for example, ends in the same user-facing toast
            // as any other failure.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Reached, for example, when parseIrCode left a pattern as raw hex: the string has no
            // commas, so parseInt is given the whole hex text and throws NumberFormatException.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inflates and binds only on the first call. Later calls return the same cached view, so
     * irCodeMap and the listeners are not rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call so that context follows the current activity, even when the
        // cached view is reused.
        context = getActivity();
        if (rootView == null) {
            {

                // Passing false for attachToRoot leaves attaching the returned view to the
                // fragment machinery.
                rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

                // Must follow the inflate, because bindViews reads every view from rootView.
                bindViews();

                // Get a reference to system-level IR Manager.
                ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
                // Assigned before the view is returned, so the helper already exists by the time a
                // button can be tapped.
                irEmitterHelper = IrManager.create(context);

                StringBuilder sb = new StringBuilder();

                // Exceptions from querying the emitter here are swallowed, so view creation still
                // returns the layout.
                try {
                    sb.append("ConsumerIrManager.hasIrEmitter()=" + irEmitterHelper.hasIrEmitter());


                    if (irEmitterHelper.hasIrEmitter()) {
                        for (ConsumerIrManager.CarrierFrequencyRange range : irEmitterHelper.getCarrierFrequencies()) {
                            sb.append(range.getMinFrequency()).append("/").
                                    append(range.getMaxFrequency()).append(" : ");
                        }
                    }

                } catch (Exception e) {

                }

            }
        }
        // With rootView already set, none of the setup above runs again and the same view comes
        // back.
        return rootView;
    }

    /**
     * Converts a space-separated hex pattern into a comma-separated decimal string. The first
     * output field comes from the second input word, and every word from the fifth onward becomes
     * a scaled duration. With 006D, the first field is 1000000 / (109 * 0.241246) = 38028.8,
     * truncated to 38028, and 0015 (21) becomes round(21 * 26.2958) = 552.
     */
    protected String parseIrCode(String irCode) {
        // On a parse failure the input is returned unchanged
        String intCode = irCode;
        try {
            // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
            // size, and the remove calls below would throw on it.
            List codes = new ArrayList(Arrays.asList(irCode.split(" ")));
            // Order matters here: each remove(0) shifts the list, so these four calls take input
            // words one to four in turn.
            codes.remove(0);
            // The second word, parsed as hex, drives both the duration scaling and the leading
            // output field.
            int frequencyInt = Integer.parseInt((String) codes.remove(0), 16);
            codes.remove(0);
            codes.remove(0);
            // Replaces each remaining hex word in place with its rounded decimal value, so the
            // list keeps its length and order.
            for (int i = 0; i < codes.size(); i++) {
                int nextValIntVal = (Integer.parseInt((String) codes.get(i), 16));
                // Each duration word is scaled by the carrier period (frequencyInt * 0.241246). For
                // example, with 006D, hex 0010 = 16 becomes 421.
                codes.set(i, Integer.toString((int) Math.round(nextValIntVal * frequencyInt * 0.241246)));
            }

            // The division is in double arithmetic, so the fraction is kept until the cast below
            // truncates it. If the second word is 0000, the divisor is zero, the quotient is
            // positive infinity and the cast gives Integer.MAX_VALUE, while every duration becomes
            // 0.
            double pulseUsec = 1000000 / (frequencyInt * 0.241246);
            // Inserted at index 0 so that transmitCode finds this value as field zero.
            codes.add(0, Integer.toString((int) (pulseUsec)));

            // Cleared only after all parsing has succeeded; an exception before this point leaves
            // intCode holding the raw input.
            intCode = "";
            Iterator iterator = codes.iterator();
            while (iterator.hasNext()) {
                // Every field gets a trailing comma, including the last one; transmitCode relies
                // on String.split dropping that final empty field.
                intCode = intCode + ((String) iterator.next()) + ",";
            }
        } catch (Exception e) {
        }
        return intCode;
    }

    /**
     * Sends the key, then vibrates for 100 ms. The vibration happens whether or not the send
     * worked, because transmitCode handles its own failures and anything else is swallowed here.
     * Below KitKat, the API level where ConsumerIrManager appears, neither the send nor the
     * vibration happens.
     */
    public void sendKey(int id) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            try {
                // Exceptions are caught here so that a failed send never skips the vibration
                // feedback.
                transmitCode(id);
            } catch (Exception e) {

            }
            // To make Vibrate
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (sdkVersion >= Build.VERSION_CODES.O) {
                // VibrationEffect exists only from Oreo onward; DEFAULT_AMPLITUDE leaves the
                // strength to the device.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Older versions use the overload that takes a duration in milliseconds.
                v.vibrate(100);
            }
        }
    }

    /**
     * Each IR case passes its own view id to sendKey, so the view id is also the irCodeMap key. A
     * new button needs both a map entry in bindViews and a case here. Ids with no case are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_buttton:
                sendKey(R.id.b_buttton);
                break;
            case R.id.btn_av:
                sendKey(R.id.btn_av);
                break;
            case R.id.btn_eight:
                sendKey(R.id.btn_eight);
                break;
            case R.id.btn_five:
                sendKey(R.id.btn_five);
                break;
            case R.id.btn_four:
                sendKey(R.id.btn_four);
                break;
            case R.id.btn_nine:
                sendKey(R.id.btn_nine);
                break;
            case R.id.btn_one:
                sendKey(R.id.btn_one);
                break;
            case R.id.btn_seven:
                sendKey(R.id.btn_seven);
                break;
            case R.id.btn_six:
                sendKey(R.id.btn_six);
                break;
            case R.id.btn_three:
                sendKey(R.id.btn_three);
                break;
            case R.id.btn_two:
                sendKey(R.id.btn_two);
                break;
            case R.id.btn_zero:
                sendKey(R.id.btn_zero);
                break;
            case R.id.button_up:
                sendKey(R.id.button_up);
                break;
            case R.id.button_left:
                sendKey(R.id.button_left);
                break;
            case R.id.button_down:
                sendKey(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKey(R.id.button_ok);
                break;
            case R.id.button_right:
                sendKey(R.id.button_right);
                break;
            case R.id.chanel_down:
                sendKey(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                sendKey(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                sendKey(R.id.chanel_up);
                break;
            case R.id.g_buttton:
                sendKey(R.id.g_buttton);
                break;
            case R.id.index:
                sendKey(R.id.index);
                break;
            case R.id.menu:
                sendKey(R.id.menu);
                break;
            case R.id.mute:
                sendKey(R.id.mute);
                break;
            case R.id.numpad_buttton:
                // isShown is false if the view or any of its ancestors is not visible, so a hidden
                // parent also leads to the else branch, which shows the navigation layout.
                if (upDownButtonsLayout.isShown()) {
                    upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        // The shared animations come from static fields on MD_Select_tv_Brands.
                        // Failures while applying them are swallowed, so the visibility switch
                        // still completes.
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse direction: navigation becomes visible, the numbers are hidden,
                    // and the fade-in and fade-out are swapped.
                    upDownButtonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.power:
                sendKey(R.id.power);
                break;
            case R.id.r_buttton:
                sendKey(R.id.r_buttton);
                break;
            case R.id.voldown:
                sendKey(R.id.voldown);
                break;
            case R.id.volup:
                sendKey(R.id.volup);
                break;
            case R.id.y_buttton:
                sendKey(R.id.y_buttton);
                break;
        }
    }
}
