/*
 * Turns the remote-control screen into infrared transmissions. When the view is first built,
 * bindViews finds every button, registers this fragment as their shared click listener, and fills
 * irCodes with one converted code string per button id via convertIrCode. A click goes through
 * onClick to onKeyPressed, which calls sendIrCode to split the stored string into a frequency and
 * a duration pattern for IrManager.transmit, then gives a short vibration. The numpad button sends
 * nothing; it switches between the arrow layout and the number layout. onCreateView must run
 * before any click, because it sets irController, irCodes and every view field that the handlers
 * read.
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
 * Implements View.OnClickListener so that this one instance serves as the listener for every
 * button registered in bindViews.
 */
public class IrRemoteFragment14 extends Fragment implements View.OnClickListener
{
    /**
     * Holds the inflated layout across onCreateView calls, so the fragment inflates and binds its
     * views only once.
     */
    View rootView;
    /**
     * Set in onCreateView after bindViews; sendIrCode relies on it and would throw if a click came
     * before it was set.
     */
    IrManager irController;
    /**
     * Taken from getActivity in each onCreateView call and used for system services and toasts.
     */
    Context context;

    /**
     * Raw SparseArray keyed by button view id; each value is the comma-separated string that
     * convertIrCode produced, read back by sendIrCode.
     */
    SparseArray irCodes;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView chanelUpButton;
    ImageView chanelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView chanelListButton;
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
    /**
     * Hidden by bindViews and never shown again in this fragment.
     */
    LinearLayout topLayout;
    /**
     * Shown at the same time as numbersLayout is hidden, and the reverse; the numpad button swaps
     * the two.
     */
    ConstraintLayout upDownLayout;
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
    /**
     * Dialog shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog errorNotifier;

    /**
     * Requires rootView to be inflated already, because every lookup goes through
     * rootView.findViewById; onCreateView calls it right after inflating.
     */
    private void bindViews()
    {
        errorNotifier = new NativeAdDialog(getActivity());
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
        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);
        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        topLayout = rootView.findViewById(R.id.top_layout);
        // Collapses the top row so it takes no space in the layout.
        topLayout.setVisibility(View.GONE);
        // Each code is converted once here, so a button press only has to split and parse the
        // stored string.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.volup,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.chanel_up,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.chanel_down,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.mute,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_av,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.chanel_list,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.index,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_one,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_two,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_three,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_four,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_five,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_six,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_seven,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_eight,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_nine,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.btn_zero,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.power,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.menu,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        // The four colour-key strings have a different second word and a shorter body than the
        // other keys, so convertIrCode gives them a different frequency and a different duration
        // scale.
        irCodes.put(R.id.r_buttton,convertIrCode("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
        irCodes.put(R.id.g_buttton,convertIrCode("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
        irCodes.put(R.id.y_buttton, convertIrCode("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
        irCodes.put(R.id.b_buttton,convertIrCode("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
        irCodes.put(R.id.button_up,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.button_left,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.button_right,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.button_down,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.button_ok,convertIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        // Every button, including the numpad toggle, shares this fragment as its listener; onClick
        // tells them apart by view id.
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
        // The numpad button has no entry in irCodes; onClick handles it by switching layouts
        // instead of sending a code.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context = getActivity();
        // On later calls the cached view is returned as it is, without another inflate, bindViews
        // or IrManager creation, so all fields keep their first values.
        if (rootView == null) {
            rootView = inflater.inflate( R.layout.activity_haier_1, container, false);
            bindViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // This controller answers hasIrEmitter, reports carrier frequency ranges and sends
            // codes for the whole fragment.
            irController = IrManager.create(context);
            StringBuilder info = new StringBuilder();
            // Any exception while querying the emitter is swallowed, so the method still returns
            // the view even if the query fails.
            try {
                info.append("ConsumerIrManager.hasIrEmitter()=");
                info.append(irController.hasIrEmitter());

                // Frequency ranges are read only when an emitter exists, and each one is appended
                // as "min/max : " to the info text.
                if (irController.hasIrEmitter())
                {
                    for( ConsumerIrManager.CarrierFrequencyRange freq : irController.getCarrierFrequencies() )
                    {
                        info.append(freq.getMinFrequency());
                        info.append("/");
                        info.append(freq.getMaxFrequency());
                        info.append(" : ");
                    }
                }

            } catch (Exception e)
            {

            }
        }
        // Returns the same view object on every call after the first.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; on failure the input is returned
    protected String convertIrCode(String irCodeRaw) {
        // Starts as the raw input, so any exception below returns the unconverted text.
        String irCodeOptimized = irCodeRaw;

        try
        {
            // Splits on single spaces; the first four tokens are header words and the rest are
            // durations. Input with fewer than four tokens throws on remove, and the raw text is
            // returned.
            String[] tmp = irCodeRaw.split(" ");
            List<String> arr = new ArrayList<>(Arrays.asList(tmp));
            // The first word is dropped without being read.
            arr.remove(0);
            // The second word is parsed as hex and sets both the per-unit scale and the output
            // frequency.
            int ccfreq = Integer.parseInt(arr.remove(0), 16);
            arr.remove(0); //seq1
            arr.remove(0); //seq2

            // Each duration goes from hex cycles to whole microseconds at the carrier period,
            // ccfreq * 0.241246: with "0064" (24.125 µs), "0010" (16) becomes 386.
            for (int i = 0; i < arr.size(); ++i)
            {
                // Example: input "0000 0064 0000 0001 0010 0020" leaves durations "0010" and
                // "0020", which parse to 16 and 32 here.
                int oldVal = Integer.parseInt(arr.get(i), 16);
                // The product oldVal * ccfreq is an int; the 0.241246 factor then makes it a
                // double. With ccfreq 100, 16 gives round(385.99) = 386 and 32 gives round(771.99)
                // = 772.
                int newVal = (int) Math.round(oldVal * ccfreq * 0.241246);
                arr.set(i, Integer.toString(newVal));
            }

            // The frequency is put at index 0 and truncated, not rounded: with ccfreq 100 it is
            // (int)(1000000 / 24.1246) = (int)41451.46 = 41451.
            arr.add(0, Integer.toString((int)(1000000 / (ccfreq * 0.241246))));

            // Builds "41451,386,772," for the example, with a trailing comma after the last value;
            // sendIrCode's split drops the empty trailing element.
            irCodeOptimized = "";
            for (String str : arr) {
                irCodeOptimized += (str) + ",";
            }
        }
        catch (Exception e)
        {

        }

        return irCodeOptimized;
    }

    /**
     * Expects a value in the format convertIrCode produces, with the frequency first and the
     * durations after it. Every failure, including a parse error, is turned into a toast and is
     * not rethrown.
     */
    private void sendIrCode(int resId)
    {
        try {
            // The emitter check runs before each send, so on a device without one every press
            // shows the dialog.
            if (irController.hasIrEmitter())
            {
                // String.valueOf turns the stored object into the text that gets split below.
                String irCode = String.valueOf(irCodes.get(resId));
                if (irCode != null)
                {
                    // For "41451,386,772," this gives ["41451", "386", "772"], since Java's split
                    // removes trailing empty strings.
                    String[] irCodeValues = irCode.split(",");

                    // Leaves out element 0, the frequency, so the pattern holds only the
                    // durations: [386, 772] in the example.
                    int[] irCodeValueArray = new int[irCodeValues.length - 1];
                    for (int i = 0; i < irCodeValueArray.length; ++i)
                    {
                        irCodeValueArray[i] = Integer.parseInt(irCodeValues[i + 1]);
                    }

                    // Sends the frequency as the first argument and the duration array as the
                    // pattern, matching the argument order of ConsumerIrManager.transmit.
                    irController.transmit(Integer.parseInt(irCodeValues[0]), irCodeValueArray);
                }
            }
            else
            {
                Log.e("LOG","not supported options");
                errorNotifier.showDialog();
            }
        }catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called by onClick with the id of the clicked view. Sending and vibrating happen only on API
     * 19 or later; on older versions a press does nothing.
     */
    public void onKeyPressed(int id)
    {
        int version = Build.VERSION.SDK_INT;
        // API 19 is the level where ConsumerIrManager became available.
        if (version >= 19)
        {
            // Any exception from sendIrCode is swallowed, so the vibration below still happens
            // even if sending failed.
            try
            {
                sendIrCode(id);
            } catch (Exception e)
            {

            }

            // Looked up on every press from the context saved in onCreateView.
            Vibrator mVibrator  = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // VibrationEffect exists from API 26; older versions fall back to the duration-only
            // vibrate call, which is deprecated. Both vibrate for 100 ms.
            if (version >= 26)
            {
                mVibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else
            {
                mVibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        // Each key case forwards its own id unchanged, so the id must also be a key in irCodes for
        // a code to be found. The numpad case is the only one that does not call onKeyPressed.
        switch (view.getId())
        {
            case R.id.r_buttton:
                onKeyPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onKeyPressed(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                onKeyPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onKeyPressed(R.id.b_buttton);
                break;
            case R.id.power:
                onKeyPressed(R.id.power);
                break;
            case R.id.button_up:
                onKeyPressed(R.id.button_up);
                break;
            case R.id.button_left:
                onKeyPressed(R.id.button_left);
                break;
            case R.id.button_right:
                onKeyPressed(R.id.button_right);
                break;
            case R.id.button_down:
                onKeyPressed(R.id.button_down);
                break;
            case R.id.button_ok:
                onKeyPressed(R.id.button_ok);
                break;
            case R.id.menu:
                onKeyPressed(R.id.menu);
                break;

            case R.id.voldown:
                onKeyPressed(R.id.voldown);
                break;
            case R.id.volup:
                onKeyPressed(R.id.volup);
                break;
            case R.id.chanel_up:
                onKeyPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onKeyPressed(R.id.chanel_down);
                break;
            case R.id.mute:
                onKeyPressed(R.id.mute);
                break;
            case R.id.btn_av:
                onKeyPressed(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onKeyPressed(R.id.chanel_list);
                break;
            case R.id.index:
                onKeyPressed(R.id.index);
                break;
            case R.id.btn_one:
                onKeyPressed(R.id.btn_one);
                break;
            case R.id.btn_two:
                onKeyPressed(R.id.btn_two);
                break;
            case R.id.btn_three:
                onKeyPressed(R.id.btn_three);
                break;
            case R.id.btn_four:
                onKeyPressed(R.id.btn_four);
                break;
            case R.id.btn_five:
                onKeyPressed(R.id.btn_five);
                break;
            case R.id.btn_six:
                onKeyPressed(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onKeyPressed(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onKeyPressed(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onKeyPressed(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onKeyPressed(R.id.btn_zero);
                break;
            // Switches between the arrow pad and the number pad without sending any IR code.
            case R.id.numpad_buttton:
                // isShown also needs every ancestor to be visible, but here it decides which of
                // the two layouts is currently active.
                if (upDownLayout.isShown())
                {
                    // Visibility changes first, and the animations follow inside a try block, so
                    // if an animation fails the layout has still switched.
                    upDownLayout.setVisibility(View.GONE);
                    try
                    {
                        // The fade animations are static fields on MD_Select_tv_Brands; an
                        // exception here, for example if they were never set, is ignored.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the fade-in to numbersLayout; it does not
                        // start it the way startAnimation does.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception e)
                    {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // Reverse path: the arrow pad comes back and the number pad is hidden before
                    // the animations are attached.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try
                    {
                        // Starts the fade-in on the arrow pad and only attaches the fade-out to
                        // the number pad, the mirror of the first branch; exceptions are ignored
                        // here too.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }

                }
                break;
        }
    }
}
