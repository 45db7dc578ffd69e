/*
 * Drives an on-screen TV infrared remote: on first view creation it looks up the remote's buttons,
 * turns each button's hex pulse description into a ready-to-send string of carrier frequency and
 * pulse durations, and stores it keyed by the button's view id. A click goes from onClick to
 * onKeyPressed, which checks the API level, calls sendIrCode and then vibrates; sendIrCode splits
 * the stored string back into numbers and hands them to the IR emitter wrapper. The numpad button
 * instead swaps the navigation pad for the digit pad. onCreateView must run before any click,
 * because it sets the context, the view tree and the emitter that the click path reads.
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
 * Each button registers this fragment as its click listener, so every press arrives at onClick and
 * is routed by view id.
 */
public class IrRemoteFragment60 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept, so a later onCreateView on the same instance returns the same tree
     * without running initViews again.
     */
    View rootView;
    ConstraintLayout upDownLayout;
    /**
     * Thirty buttons; twenty-nine of them have an entry in irCodes, and numpadButton has none
     * because it only switches which pad is visible.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton, digitOneButton, digitTwoButton, digitThreeButton, digitFourButton, digitFiveButton, digitSixButton, digitSevenButton, digitEightButton, digitNineButton, digitZeroButton, upButton, leftButton, rightButton, downButton, okButton, menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Created in onCreateView after initViews, so it is null until that point; a send attempted
     * while it is null throws a NullPointerException inside sendIrCode, which that method catches.
     */
    IrManager irEmitter;
    /**
     * Raw SparseArray keyed by view id; every value put here is the String returned by
     * parseIrCode, in the form "frequency,duration,duration,...," with a trailing comma.
     */
    SparseArray irCodes;
    /**
     * Shown by sendIrCode when the emitter reports it has no IR hardware.
     */
    NativeAdDialog unsupportedNotifier;
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    /**
     * Set from getActivity() at the start of each onCreateView; onKeyPressed uses it for the
     * vibrator service and sendIrCode uses it for its error toasts.
     */
    Context context;


    //find all view
    private void initViews() {
        // The notifier is created before the view lookups so that it exists even if a later lookup
        // fails.
        unsupportedNotifier = new NativeAdDialog(getActivity());
        powerButton = (ImageView) rootView.findViewById(R.id.power);
        volDownButton = (ImageView) rootView.findViewById(R.id.voldown);
        volUpButton = (ImageView) rootView.findViewById(R.id.volup);
        channelUpButton = (ImageView) rootView.findViewById(R.id.chanel_up);
        channelDownButton = (ImageView) rootView.findViewById(R.id.chanel_down);
        muteButton = (ImageView) rootView.findViewById(R.id.mute);
        avButton = (ImageView) rootView.findViewById(R.id.btn_av);
        channelListButton = (ImageView) rootView.findViewById(R.id.chanel_list);
        indexButton = (ImageView) rootView.findViewById(R.id.index);

        digitOneButton = (ImageView) rootView.findViewById(R.id.btn_one);
        digitTwoButton = (ImageView) rootView.findViewById(R.id.btn_two);
        digitThreeButton = (ImageView) rootView.findViewById(R.id.btn_three);
        digitFourButton = (ImageView) rootView.findViewById(R.id.btn_four);
        digitFiveButton = (ImageView) rootView.findViewById(R.id.btn_five);
        digitSixButton = (ImageView) rootView.findViewById(R.id.btn_six);
        digitSevenButton = (ImageView) rootView.findViewById(R.id.btn_seven);
        digitEightButton = (ImageView) rootView.findViewById(R.id.btn_eight);
        digitNineButton = (ImageView) rootView.findViewById(R.id.btn_nine);
        digitZeroButton = (ImageView) rootView.findViewById(R.id.btn_zero);

        // The three container layouts are found here because the numpad case in onClick shows and
        // hides upDownLayout and numbersLayout against each other.
        topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        upDownLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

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


        // Hidden up front; nothing else in this class shows it again.
        topLayout.setVisibility(View.GONE);

        //declare the raw description of the ir codes
        irCodes = new SparseArray();
        // All codes are converted now, once, so a button press only splits an already decimal
        // string. Each string holds four header words and then the mark and space words;
        // parseIrCode reads only the second header word and sends every word after the fourth.
        irCodes.put(R.id.voldown, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.volup, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.mute, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 03dd"));
        // This code's header differs from the ones above, but parseIrCode drops the third and
        // fourth header words without reading them, so all of the following words are transmitted
        // regardless of the counts they hold.
        irCodes.put(R.id.btn_av, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        // A longer code than the single-frame ones above; the same parse applies, and the whole
        // run of words becomes one pattern array.
        irCodes.put(R.id.index, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 03dd"));


        // The digit codes are keyed by the same ids that onClick passes to onKeyPressed, so a
        // digit press finds its code directly by view id.
        irCodes.put(R.id.btn_one, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 03dd"));


        //declare the rest  keys of the remote
        irCodes.put(R.id.power, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 03dd"));
        // Like the index key, the menu key and the four colour keys use the longer header form,
        // and each is converted into one longer pattern.
        irCodes.put(R.id.menu, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 0068 0000 0044 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 03dd 0168 00b4 0016 0043 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        // The navigation keys sit in upDownLayout, which the numpad toggle hides when
        // numbersLayout is shown.
        irCodes.put(R.id.button_up, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.button_left, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.button_right, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.button_down, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 0068 0000 0022 0168 00b4 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0016 0016 0016 0016 0043 0016 0016 0016 0043 0016 0016 0016 0016 0016 0043 0016 0043 0016 0043 0016 0016 0016 0043 0016 0016 0016 0043 0016 0043 0016 03dd"));

        //set our listeners
        powerButton.setOnClickListener(this);
        // Listeners are set only after irCodes is filled, so no click can be dispatched before its
        // code exists.
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);

        digitOneButton.setOnClickListener(this);
        digitTwoButton.setOnClickListener(this);
        digitThreeButton.setOnClickListener(this);
        digitFourButton.setOnClickListener(this);
        digitFiveButton.setOnClickListener(this);
        digitSixButton.setOnClickListener(this);
        digitSevenButton.setOnClickListener(this);
        digitEightButton.setOnClickListener(this);
        digitNineButton.setOnClickListener(this);
        digitZeroButton.setOnClickListener(this);

        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // numpadButton gets the same listener but is handled by a separate branch in onClick that
        // sends no IR signal.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Turns the stored string for a view id back into numbers and transmits it. Example: the
     * stored value "39857,552,1681," splits into ["39857","552","1681"] because String.split drops
     * the trailing empty piece, giving a frequency of 39857 and a pattern of {552, 1681}. Any
     * failure ends in a toast rather than a crash.
     */
    private void sendIrCode(int id) {
        try {

            // The hardware check runs before anything is parsed, so a device without an emitter
            // gets the dialog even for a key whose stored code would fail to parse.
            if (irEmitter.hasIrEmitter()) {
                int[] pattern;
                // String.valueOf turns the stored object into text; an id with no entry produces
                // the text "null", whose later parseInt throws and reaches the generic catch
                // below.
                String codes = String.valueOf(irCodes.get(id));
                if (codes != null) {
                    // Index 0 is the carrier frequency in hertz, and every later index is one on
                    // or off duration in microseconds, in the order parseIrCode wrote them.
                    String[] hexarra = codes.split(",");
                    // The pattern is one shorter than the split result because the frequency
                    // occupies the first slot; each pattern element is copied from the position
                    // one ahead of it.
                    pattern = new int[hexarra.length - 1];
                    for (int i = 0; i < hexarra.length - 1; i++) {
                        pattern[i] = Integer.parseInt(hexarra[i + 1]);
                    }

                    // If parseIrCode failed and returned its input unchanged, the string holds no
                    // commas, so the pattern is empty and this parseInt of the whole
                    // space-separated text throws NumberFormatException, which the generic catch
                    // turns into a toast.
                    int frequency = Integer.parseInt(hexarra[0]);
                    // The carrier frequency and the microsecond pattern are passed together to the
                    // wrapper's transmit method.
                    irEmitter.transmit(frequency, pattern);


                }

            } else {
                // Logged and shown to the user; no code is parsed or sent in this branch.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();

            }
        }catch (NullPointerException npe){
            // context is taken from getActivity() in onCreateView. If a click somehow arrives before that,
            // this toast itself relies on that field.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

        catch (Exception e) {
            // Any other failure, such as a malformed number in the stored string or an exception
            // thrown by transmit, is reported with the same toast as the null case.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when rootView is reused, so context always points to the
        // activity the fragment is currently attached to.
        context = getActivity();
        // The null check makes the inflation, the view lookups and the code parsing happen once
        // per fragment instance.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must follow the inflation, because every lookup in initViews reads rootView.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews; this is safe because no click can reach sendIrCode before
            // the view is returned and shown.
            irEmitter = IrManager.create(context);

            StringBuilder buff = new StringBuilder();
            try {
                buff.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        buff.append(range.getMinFrequency()).append("/");
                        buff.append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ex) {
            }
        }

        // The same cached tree is returned on every call.
        return rootView;
    }

    /**
     * Converts a space-separated hex pulse description into "frequency,d1,d2,...,". The first word
     * is ignored, the second is the carrier word used for every conversion, the third and fourth
     * are discarded, and each remaining word becomes a duration in microseconds. Example: carrier
     * word 0068 is 104, and 104 times 0.241246 is about 25.09 microseconds; word 0016 (22) becomes
     * 552, word 0043 (67) becomes 1681, and the carrier is written as 39857.
     */
    protected String parseIrCode(String code) {
        // on a parse failure the input is returned unchanged
        String irCodeHex = code;

        // A failure anywhere before the string is rebuilt, such as a non-hex word or fewer than
        // four words, leaves irCodeHex as the original input; sendIrCode then fails on it and
        // shows its toast.
        try {

            //Convert hex IR code to string for transmission
            List<String> pulses = new ArrayList<String>(Arrays.asList(code.split(" ")));


            //Remove protocol field
            pulses.remove(0);

            //Get frequency and remove the field
            int frequency = Integer.parseInt(pulses.remove(0), 16);

            //Remove sequence pair info and repeat info fields
            pulses.remove(0);
            // After the four header removals, index 0 of the list is the first duration word, so
            // the loop below converts the list in place from the start.
            pulses.remove(0);


            //Convert pulse pairs into decimal
            for (int i = 0; i < pulses.size(); i++) {
                // Each duration word is read as hex and multiplied by the carrier period. Example,
                // with 006D (26.296 us): 0016 is 22, which gives 579, and 0043 is 67, which gives
                // 1762.
                pulses.set(i, Integer.toString((int) Math.round(Integer.parseInt(pulses.get(i), 16) * frequency * 0.241246)));
            }

            //calculate frequency and insert at index 0.
            pulses.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

            // The output is rebuilt only after every word has converted, so a parse failure never
            // returns a half-converted string.
            irCodeHex = "";
            Iterator<String> iterator = pulses.iterator();
            while (iterator.hasNext()) {
                irCodeHex += iterator.next() + ",";
            }
        } catch (Exception e) {

        }

        // Every value returned on success ends in a comma, which sendIrCode depends on
        // String.split to discard.
        return irCodeHex;
    }

    /**
     * Public entry for sending the code stored under a view id; onClick calls it for every button
     * except the numpad toggle.
     */
    public void onKeyPressed(int id) {
        //send corresponding ir code
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Below KitKat the call does nothing at all: no send, no vibration and no message.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {

            sendIrCode(id);

            // The vibration follows the send attempt, so it happens even when the send failed and
            // a dialog or toast was shown.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                // From Android O the one-shot VibrationEffect form is used; older releases take
                // the plain millisecond duration in the other branch.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Every IR case passes its own view id on unchanged, so the id that was clicked is also the
     * key looked up in irCodes.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // The cases are ordered differently from the listener setup, but each of the thirty
            // buttons given a listener in initViews has a case here.
            case R.id.btn_av:
                onKeyPressed(R.id.btn_av);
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


            // The channel, volume and navigation cases below follow the same pattern: each one
            // forwards the clicked view's id to onKeyPressed.
            case R.id.chanel_list:
                onKeyPressed(R.id.chanel_list);
                break;

            case R.id.chanel_up:
                onKeyPressed(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                onKeyPressed(R.id.chanel_down);
                break;

            case R.id.volup:
                onKeyPressed(R.id.volup);
                break;

            case R.id.voldown:
                onKeyPressed(R.id.voldown);
                break;

            case R.id.button_up:
                onKeyPressed(R.id.button_up);
                break;

            case R.id.button_left:
                onKeyPressed(R.id.button_left);
                break;


            case R.id.button_ok:
                onKeyPressed(R.id.button_ok);
                break;


            case R.id.button_right:
                onKeyPressed(R.id.button_right);
                break;


            case R.id.button_down:
                onKeyPressed(R.id.button_down);
                break;


            case R.id.mute:
                onKeyPressed(R.id.mute);
                break;


            // The power key has no special handling and goes through the same send-then-vibrate
            // path as every other key.
            case R.id.power:
                onKeyPressed(R.id.power);
                break;


            case R.id.menu:
                onKeyPressed(R.id.menu);
                break;


            case R.id.r_buttton:
                onKeyPressed(R.id.r_buttton);
                break;


            case R.id.g_buttton:
                onKeyPressed(R.id.g_buttton);
                break;


            // The only case that sends no IR signal: it switches between the navigation pad and
            // the digit pad.
            case R.id.numpad_buttton:
                // isShown checks the view and all of its ancestors, so upDownLayout counts as
                // hidden if it or any ancestor is not visible, and that case goes to the else
                // branch.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The two animations are static fields of another class; any exception
                        // thrown while applying them is swallowed, and the visibility changes
                        // around them still take effect.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // The digit pad is made visible after the animation calls, so it still appears
                    // when those calls throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse switch: the navigation pad is shown and the digit pad hidden before
                    // the animations are applied, so the final state does not depend on whether
                    // they succeed.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }

                break;


            // The yellow and blue keys use the longer header form, like the red and green keys
            // above.
            case R.id.y_buttton:
                onKeyPressed(R.id.y_buttton);
                break;


            // The last case; a click from any view id not listed here falls through the switch and
            // does nothing.
            case R.id.b_buttton:
                onKeyPressed(R.id.b_buttton);
                break;

        }
    }
}
