/*
 * Shows a TV remote screen whose buttons send infrared codes through the device's IR emitter.
 * onCreateView inflates the layout once. initViews then looks up every button and hides the top
 * bar. It converts each hard-coded Pronto hex string with parseIrCode into a
 * "carrier,duration,...," string, stores it in codeMap under the button's view id, and makes this
 * fragment the click listener. A press flows onClick → sendCommand → sendIrCode, which splits the
 * stored string back into a carrier frequency and an int array for IrManager.transmit, and
 * sendCommand then vibrates. The numpad button sends nothing and instead swaps the direction-pad
 * and number-pad layouts.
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.MD_Select_tv_Brands;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.IrManager;
import com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteControlFragment31 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Assigned in onCreateView only after initViews has run. sendIrCode reads it on every press,
     * and if it is still null the NullPointerException is caught there and shown as the error
     * toast.
     */
    IrManager irTransmitter;
    /**
     * Raw SparseArray keyed by view id, whose values are the Strings returned by parseIrCode. It
     * is filled once in initViews, and sendIrCode reads it back and splits it on commas.
     */
    SparseArray codeMap;
    ImageView avButton;
    Context context;

    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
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
    ImageView menuButton;
    ImageView okButton;
    ImageView downButton;
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView yellowButton;
    ImageView blueButton;
    ImageView numpadButton;
    LinearLayout topLayout;
    ConstraintLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    /**
     * Built in initViews and shown by sendIrCode whenever the transmitter reports no IR emitter.
     */
    NativeAdDialog unsupportedDialog;

    /**
     * Needs rootView already inflated, because every lookup goes through it. Each cast assumes the
     * id names a view of that type in the inflated layout, otherwise a ClassCastException stops
     * setup before any listener is set.
     */
    private void initViews() {


        // Built from getActivity(), so the fragment must be attached when this runs.
        unsupportedDialog = new NativeAdDialog(getActivity());


        powerButton = (ImageView) rootView.findViewById(R.id.power);
        volDownButton = (ImageView) rootView.findViewById(R.id.voldown);
        volUpButton = (ImageView) rootView.findViewById(R.id.volup);
        channelUpButton = (ImageView) rootView.findViewById(R.id.chanel_up);
        channelDownButton = (ImageView) rootView.findViewById(R.id.chanel_down);
        muteButton = (ImageView) rootView.findViewById(R.id.mute);
        avButton = (ImageView) rootView.findViewById(R.id.btn_av);
        channelListButton = (ImageView) rootView.findViewById(R.id.chanel_list);
        indexButton = (ImageView) rootView.findViewById(R.id.index);
        oneButton = (ImageView) rootView.findViewById(R.id.btn_one);
        twoButton = (ImageView) rootView.findViewById(R.id.btn_two);
        threeButton = (ImageView) rootView.findViewById(R.id.btn_three);
        fourButton = (ImageView) rootView.findViewById(R.id.btn_four);
        fiveButton = (ImageView) rootView.findViewById(R.id.btn_five);
        sixButton = (ImageView) rootView.findViewById(R.id.btn_six);
        sevenButton = (ImageView) rootView.findViewById(R.id.btn_seven);
        eightButton = (ImageView) rootView.findViewById(R.id.btn_eight);
        nineButton = (ImageView) rootView.findViewById(R.id.btn_nine);
        zeroButton = (ImageView) rootView.findViewById(R.id.btn_zero);

        topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        // No cast here, because the generic findViewById infers ConstraintLayout from the field
        // type.
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);
        //////////////buttons layout up and down
        upButton = (ImageView) rootView.findViewById(R.id.button_up);
        leftButton = (ImageView) rootView.findViewById(R.id.button_left);
        rightButton = (ImageView) rootView.findViewById(R.id.button_right);
        downButton = (ImageView) rootView.findViewById(R.id.button_down);
        okButton = (ImageView) rootView.findViewById(R.id.button_ok);


        menuButton = (ImageView) rootView.findViewById(R.id.menu);

        redButton = (ImageView) rootView.findViewById(R.id.r_buttton);
        greenButton = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        yellowButton = (ImageView) rootView.findViewById(R.id.y_buttton);
        blueButton = (ImageView) rootView.findViewById(R.id.b_buttton);

        // The top bar stays hidden for this remote, and nothing else in this class shows it again.
        topLayout.setVisibility(View.GONE);

        // map each button id to its IR code
        codeMap = new SparseArray();

        // Each parseIrCode call runs here during view setup, so the hex-to-duration conversion
        // happens once per entry and not on each press. The key must match the id that onClick
        // passes to sendCommand, or the press has no code to send.
        codeMap.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        // This entry's third and fourth words differ from the other entries. parseIrCode discards
        // both of those words unread, though, so the rest of the string is converted exactly like
        // the others.
        codeMap.put(R.id.btn_av, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));//AV
        codeMap.put(R.id.chanel_list, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        codeMap.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.power, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        codeMap.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        codeMap.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));

        // Every button, numpad included, routes to onClick. numpad has no codeMap entry because
        // its onClick case toggles layouts instead of calling sendCommand.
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
     * Reads the string built by parseIrCode for this view id. Index 0 becomes the carrier
     * frequency and the rest become the int pattern handed to IrManager.transmit. Any failure ends
     * in the generic error toast, so nothing propagates up to sendCommand.
     */
    private void sendIrCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing map entry into the text "null". Parsing that as a
                // number then throws, which lands in the generic catch and shows the toast.
                String string = String.valueOf(codeMap.get(id));
                if (string != null) {
                    // parseIrCode ends its output with a comma, but String.split drops trailing
                    // empty strings, so no empty element appears. For example "41451,386,193,"
                    // splits to ["41451","386","193"].
                    String[] stringArray = string.split(",");
                    // One slot shorter than the split result because element 0 is the carrier.
                    // Continuing the example, intArray becomes [386, 193] and the carrier is
                    // 41451.
                    int[] intArray = new int[stringArray.length - 1];
                    for (int i = 0; i < intArray.length; i++) {
                        intArray[i] = Integer.parseInt(stringArray[i + 1]);
                    }

                    // The carrier is parsed from element 0 only at send time. A malformed stored
                    // string therefore fails here and is reported through the catch blocks, not at
                    // setup.
                    irTransmitter.transmit(Integer.parseInt(stringArray[0]), intArray);
                }
            } else {
                // When no emitter is reported, the dialog is shown and nothing is transmitted.
                Log.e("LOG", "not supported options");
                unsupportedDialog.showDialog();
            }
        } catch (NullPointerException e) {
            // Both catch branches show the same long toast. The NullPointerException branch covers
            // cases such as irTransmitter or codeMap not yet being set.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed on every onCreateView call, including when the cached rootView is returned.
        // sendIrCode and sendCommand use it for toasts and system services.
        context = getActivity();
        // rootView is kept across view recreation, so layout inflation, the code map and the
        // listeners are built once per fragment instance. Later calls return the same view
        // untouched.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();

            final ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created only after initViews, which means the code map and listeners exist before
            // the transmitter. sendIrCode tolerates this order through its catch blocks.
            irTransmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Querying emitter support and carrier ranges may throw. The empty catch keeps view
            // creation going, and the view is returned either way.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange i : irTransmitter.getCarrierFrequencies()) {
                        sb.append(i.getMinFrequency()).append("/").append(i.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ex) {
            }
        }
        return rootView;
    }

    /**
     * Converts a space-separated Pronto hex string into "carrier,d1,d2,...," with decimal values.
     * Word 0 is dropped, word 1 is the frequency word, words 2 and 3 are dropped, and every
     * remaining word is scaled into a duration.
     */
    protected String parseIrCode(String pronto) {

        try {

            // split each word
            List<String> words = new ArrayList<String>(Arrays.asList(pronto.split(" ")));

            // remove that first "word" which is useless
            words.remove(0);

            // grab the pronto frequency word; used for the carrier frequency below
            int frequency = Integer.parseInt(words.remove(0), 16);

            // the two burst-pair counts are ignored
            words.remove(0);
            // After four removals, words holds only the period words, so the loop below converts
            // all of them and nothing else.
            words.remove(0);

            // now we have a list of periods to convert to decimal
            for (int i = 0; i < words.size(); i++)
                words.set(i, Integer.toString((int) Math.round(Integer.parseInt(words.get(i), 16) * frequency * 0.241246)));

            // add the carrier frequency to the start of the array
            words.add(0, Integer.toString((int) (1000000 / (.241246 * frequency))));

            // The input parameter is reused as the output buffer. If an exception is thrown before
            // this point, the catch leaves it unchanged and the original hex string is returned.
            pronto = "";

            // Every number, including the last, is followed by a comma. sendIrCode's split
            // tolerates the trailing comma.
            for (String num : words) pronto = pronto + num + ",";
        } catch (Exception ex) {
        }

        // On a parse failure this is either the untouched input or a partly built string. In both
        // cases sendIrCode's parsing fails later and shows the toast.
        return pronto;
    }

    /**
     * On devices below KitKat this does nothing at all, with no send and no vibration. On KitKat
     * and later it always vibrates after the send attempt, whether or not a code was transmitted.
     */
    public void sendCommand(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(id);
            } catch (Exception e) {
                // error occurred
            }
            // The vibration comes after sendIrCode returns, so each press gets the same 100 ms
            // buzz even when the emitter dialog or the error toast appears instead.
            Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect exists only from API level O, so older versions fall back to the
                // millisecond overload below.
                vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibe.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each mapped case forwards its own id, so adding a button needs three matching pieces: a
        // codeMap entry in initViews, a listener registration, and a case here.
        switch (v.getId()) {

            case R.id.power: {
                sendCommand(R.id.power);
                break;
            }
            case R.id.voldown: {
                sendCommand(R.id.voldown);
                break;
            }
            case R.id.volup: {
                sendCommand(R.id.volup);
                break;
            }
            case R.id.chanel_up: {
                sendCommand(R.id.chanel_up);
                break;
            }
            case R.id.chanel_down: {
                sendCommand(R.id.chanel_down);
                break;
            }
            case R.id.mute: {
                sendCommand(R.id.mute);
                break;
            }
            case R.id.btn_av: {
                sendCommand(R.id.btn_av);
                break;
            }
            case R.id.chanel_list: {
                sendCommand(R.id.chanel_list);
                break;
            }
            case R.id.index: {
                sendCommand(R.id.index);
                break;
            }
            case R.id.btn_one: {
                sendCommand(R.id.btn_one);
                break;
            }
            case R.id.btn_two: {
                sendCommand(R.id.btn_two);
                break;
            }
            case R.id.btn_three: {
                sendCommand(R.id.btn_three);
                break;
            }
            case R.id.btn_four: {
                sendCommand(R.id.btn_four);
                break;
            }
            case R.id.btn_five: {
                sendCommand(R.id.btn_five);
                break;
            }
            case R.id.btn_six: {
                sendCommand(R.id.btn_six);
                break;
            }
            case R.id.btn_seven: {
                sendCommand(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight: {
                sendCommand(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine: {
                sendCommand(R.id.btn_nine);
                break;
            }
            case R.id.btn_zero: {
                sendCommand(R.id.btn_zero);
                break;
            }
            case R.id.button_up: {
                sendCommand(R.id.button_up);
                break;
            }
            case R.id.button_left: {
                sendCommand(R.id.button_left);
                break;
            }
            case R.id.button_ok: {
                sendCommand(R.id.button_ok);
                break;
            }
            case R.id.button_right: {
                sendCommand(R.id.button_right);
                break;
            }
            case R.id.button_down: {
                sendCommand(R.id.button_down);
                break;
            }
            case R.id.menu: {
                sendCommand(R.id.menu);
                break;
            }
            case R.id.r_buttton: {
                sendCommand(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton: {
                sendCommand(R.id.g_buttton);
                break;
            }
            case R.id.y_buttton: {
                sendCommand(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton: {
                sendCommand(R.id.b_buttton);
                break;
            }
            case R.id.numpad_buttton: {
                // isShown is true only when the view and all its ancestors are visible. The first
                // branch hides the direction pad and shows the numbers, and the second branch
                // reverses that.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields on MD_Select_tv_Brands. The try
                        // keeps a failure there from skipping the visibility change, because
                        // numbersLayout is made visible after this block.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                        // error occurred
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // In this branch both visibility changes happen before the animations are
                    // applied, so the layouts switch even if the try below fails.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                        // error occurred
                    }
                }
                break;
            }

        }
    }
}
