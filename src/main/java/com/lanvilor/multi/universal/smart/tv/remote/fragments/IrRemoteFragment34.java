/*
 * Turns taps on an on-screen TV remote into infrared transmissions, with a short vibration on each
 * press. When the view is first created, initViews binds the buttons, runs one hex pulse string
 * per button (all but the numpad button) through buildIrCode into a comma-separated
 * frequency-and-durations string, and stores it in irCodes under that button's view id. A tap
 * reaches onClick, which passes the same id to pressKey, and pressKey calls sendIrCode, which
 * splits the stored string back into integers and hands them to IrManager.transmit, or shows a
 * dialog when no emitter is reported. The numpad button sends nothing and instead swaps which of
 * two button panels is visible. context, irCodes and irTransmitter are all set in onCreateView, so
 * presses depend on that having run first.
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
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own click listener, so every bound button shares the single onClick switch below.
 */
public class IrRemoteFragment34 extends Fragment implements View.OnClickListener {


    /**
     * Each ImageView is looked up in initViews from the inflated layout, and its view id is also
     * its key in irCodes, so a button and its code are linked only through that id.
     */
    ImageView powerButton;
    ImageView volumeDownButton;
    ImageView volumeUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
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



    /**
     * Navigation keys; their codes are stored and sent the same way as the other keys.
     */
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;

    /**
     * numpadButton sits among the colour keys but has no entry in irCodes; onClick treats it as a
     * panel toggle rather than a key.
     */
    ImageView redButton;
    ImageView greenButton ;
    ImageView numpadButton  ;
    ImageView yellowButton ;
    ImageView blueButton;

    /**
     * The two panels the numpad button swaps; after any toggle exactly one of them is VISIBLE and
     * the other GONE.
     */
    RelativeLayout numbersLayout ;
    ConstraintLayout upDownLayout ;


    /**
     * Built in initViews with the hosting activity and shown by sendIrCode when the device reports
     * no IR emitter.
     */
    NativeAdDialog nativeAdDialog;

    /**
     * Reassigned to the activity on every onCreateView call and used for the toast, the vibrator
     * service and the IR manager.
     */
    Context context;
    /**
     * Cached across onCreateView calls, so the layout is inflated and initViews runs only while
     * this is still null.
     */
    View rootView;
    /**
     * Raw SparseArray keyed by view id; each value is the String returned by buildIrCode, which
     * sendIrCode later turns back into text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView right after initViews; sendIrCode reads it on every press.
     */
    IrManager irTransmitter;
    /**
     * Looked up only so it can be hidden; nothing else in this class uses it.
     */
    LinearLayout topLayout ;

    /**
     * Needs rootView to be inflated already, since every findViewById here runs on it, and the
     * click listeners must be set on non-null views or the call throws.
     */
    private void initViews() {

        // getActivity() is non-null here because initViews is only reached from onCreateView.
        nativeAdDialog = new NativeAdDialog(getActivity());

        powerButton = rootView.findViewById(R.id.power);
        volumeDownButton = rootView.findViewById(R.id.voldown);
        volumeUpButton = rootView.findViewById(R.id.volup);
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
        // These three containers are not clickable keys; two of them are the panels the numpad
        // toggle swaps.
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

        // Hidden from the start, so whatever the layout sets for this container is overridden for
        // this remote.
        topLayout.setVisibility(View.GONE);

        // A fresh map is built once per rootView; because initViews is skipped when rootView is
        // cached, the conversion below costs nothing on later view re-creation.
        irCodes = new SparseArray();


        //ir codes for buttons


        irCodes.put(R.id.voldown, buildIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));

        // Each entry is converted now, at setup, so a press only has to split an already-computed
        // string instead of parsing hex again.
        irCodes.put(R.id.volup, buildIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AC 0017 0E1B"));

        irCodes.put(R.id.chanel_up, buildIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1C"));

        irCodes.put(R.id.chanel_down, buildIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 036B 0157 00AB 0017 0E1D"));

        irCodes.put(R.id.mute, buildIrCode("0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C"));

        irCodes.put(R.id.btn_av, buildIrCode("0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003C 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0364 0154 00AB 0017 0E0C"));

        // Strings with a different third and fourth word still go through the same path, because
        // buildIrCode drops those two words without reading them.
        irCodes.put(R.id.chanel_list, buildIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

        irCodes.put(R.id.index, buildIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0366 0156 00AB 0017 0E12"));

        irCodes.put(R.id.btn_one, buildIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003C 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003C 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AB 0017 0E1C"));

        irCodes.put(R.id.btn_two, buildIrCode("0000 006D 002C 0002 0157 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0369 0156 00AC 0016 0E1F"));

        irCodes.put(R.id.btn_three, buildIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1B"));

        irCodes.put(R.id.btn_four, buildIrCode("0000 006D 002C 0002 0156 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 0368 0156 00AC 0016 0E1A"));

        irCodes.put(R.id.btn_five, buildIrCode("0000 006E 002C 0002 0156 00AC 0017 0013 0017 003C 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0366 0155 00AB 0017 0E11"));

        irCodes.put(R.id.btn_six, buildIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 0367 0156 00AB 0017 0E14"));

        irCodes.put(R.id.btn_seven, buildIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1D"));

        irCodes.put(R.id.btn_eight, buildIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));

        irCodes.put(R.id.btn_nine, buildIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0366 0155 00AB 0017 0E11"));

        irCodes.put(R.id.btn_zero, buildIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036A 0156 00AC 0016 0E1B"));

        irCodes.put(R.id.power, buildIrCode("0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0014 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 0365 0155 00AB 0017 0E0C"));

        irCodes.put(R.id.menu, buildIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0368 0155 00AB 0017 0E11"));

        // The four colour keys use much shorter strings; buildIrCode converts whatever words
        // remain after the first four, so the pulse count simply follows the string length.
        irCodes.put(R.id.r_buttton, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));

        irCodes.put(R.id.g_buttton, buildIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));

        irCodes.put(R.id.y_buttton, buildIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));

        irCodes.put(R.id.b_buttton, buildIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));

        irCodes.put(R.id.button_up, buildIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0016 0E1C"));

        irCodes.put(R.id.button_left, buildIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));

        irCodes.put(R.id.button_right, buildIrCode("0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C"));

        irCodes.put(R.id.button_down, buildIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 036B 0157 00AB 0017 0E1D"));

        // Last mapping; numpad_buttton deliberately gets none because onClick never sends it to
        // pressKey.
        irCodes.put(R.id.button_ok, buildIrCode("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0013 003C 0014 0014 0014 0015 0014 0015 0014 0014 0014 0014 0014 0305"));



        // Every button, the numpad included, routes to this fragment's onClick; the id check there
        // decides what happens.
        powerButton.setOnClickListener(this);
        volumeDownButton.setOnClickListener(this);
        volumeUpButton.setOnClickListener(this);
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
        // Registered like the rest, but its click toggles panels instead of transmitting.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);



    }

    /**
     * Looks up the converted string for a view id, rebuilds the numbers and sends them; every
     * failure inside is caught and shown as a toast, so callers never see an exception.
     */
    private void sendIrCode(int id)  {
        try {
            // Checked on each press rather than once, so the emitter query always reflects
            // IrManager's current answer.
            if (irTransmitter.hasIrEmitter()) {

                // The stored value is already a String from buildIrCode; String.valueOf just types
                // it. For an id with no entry it yields the text "null", whose parse below throws
                // and lands in the generic catch.
                String test = String.valueOf(irCodes.get(id));
                if (test != null) {
                    // buildIrCode leaves a trailing comma, but String.split drops trailing empty
                    // strings, so no empty last element reaches parseInt.
                    String[] str = test.split(",");
                    // One slot fewer than the split parts because the first part is the frequency;
                    // for example "38028,421,842," splits into 3 parts and gives a 2-element
                    // pattern.
                    int[] leds = new int[str.length - 1];

                    for (int i = 0; i < leds.length; i++) {
                        // Shifted by one so leds[0] takes the first duration, str[1], skipping the
                        // frequency; a non-numeric part throws NumberFormatException and the
                        // generic catch shows the toast.
                        leds[i] = Integer.parseInt(str[i + 1]);
                    }
                    // The first number becomes the frequency argument and the rebuilt array the
                    // pattern for IrManager.transmit.
                    irTransmitter.transmit(Integer.parseInt(str[0] ), leds);

                }

            } else {
                // Without an emitter nothing is sent; the press only logs and opens the dialog.
                Log.e("LOG", "not supported options");

                nativeAdDialog.showDialog();
            }
        }catch (NullPointerException e) {
            // Raised when a field such as irTransmitter or irCodes is still null; the same message
            // as the generic catch is shown.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            // Covers parse failures and anything transmit or the dialog throws, so a bad code
            // never crashes the click handler.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        return;
    }


    /**
     * Reuses the cached rootView when present, so buttons, codes and the IR manager are created
     * only for the first inflation, while context is refreshed on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Set before anything else because initViews and the IR setup read it through the helpers
        // below.
        context = getActivity();

        if (rootView == null) {
            // attachToRoot is false; the fragment framework attaches the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Must run before the method returns, since the click listeners it installs are what
            // make the remote respond at all.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews; initViews does not touch irTransmitter, so this order
            // leaves no gap before a press can happen.
            irTransmitter = IrManager.create(context);
            StringBuilder mBuilder = new StringBuilder();

            // Querying the emitter and its frequency ranges is wrapped so any exception here still
            // lets the view be returned.
            try {
                mBuilder.append("ConsumerIrManager.hasIrEmitter()=");
                mBuilder.append(irTransmitter.hasIrEmitter());

                if (irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        mBuilder.append(range.getMinFrequency());
                        mBuilder.append('/');
                        mBuilder.append(range.getMaxFrequency());
                        mBuilder.append(" : ");
                    }
                }

            } catch (Exception e) {
            }
        }

        // The same instance is returned on later calls, keeping the listeners and codes wired up
        // from the first time.
        return rootView;
    }




    /**
     * Converts a space-separated hex pulse string into "frequency,duration,duration,..." text: the
     * first word is dropped, the second is read as the frequency word, the third and fourth are
     * dropped, and each remaining word is scaled; sendIrCode reads exactly this layout back.
     */
    protected String buildIrCode(String brands) {
        // on a parse failure the input is handed back unchanged
        String patternFreePart = brands;
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
            // remove calls below would throw UnsupportedOperationException. Splitting on a single
            // space means a doubled space produces an empty word, which fails to parse and sends
            // back the raw input.
            List<String> pulsesStr = new ArrayList<String>(Arrays.asList(brands.split(" ")));

            // Fewer than four words makes one of these remove calls throw
            // IndexOutOfBoundsException, which is caught below, so the raw string is returned.
            pulsesStr.remove(0);
            // remove(0) both pops the word and returns it for parsing; "006D" parses to 109, and
            // that value drives both the pulse scaling and the frequency figure.
            int carierFreq = Integer.parseInt(pulsesStr.remove(0), 16);
            // The third and fourth words are removed without being read, so the number of
            // durations produced is always just the count of words after them.
            pulsesStr.remove(0);
            pulsesStr.remove(0);


            // Each remaining word is parsed as hex and multiplied by the carrier period
            // (carierFreq * 0.241246), so with "006D" "0010" (16) becomes "421". Any word that
            // isn't hex throws here, and the catch returns the raw input.
            for (int i = 0; i < pulsesStr.size(); i++) {
                pulsesStr.set(i, Integer.toString((int) Math.round(Integer.parseInt(pulsesStr.get(i), 16) * carierFreq * 0.241246)));
            }
            // Worked with "006D": 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which
            // the int cast truncates to 38028 (truncated, while each pulse is rounded). With a
            // frequency word of 0000, every pulse becomes 0 and the double division gives
            // Infinity, which the cast turns into 2147483647 with no exception.
            String MinCarrierFreq = Integer.toString((int)((1000000) / (carierFreq * 0.241246)));
            // Inserted at index 0 so sendIrCode finds the frequency in str[0] and the durations
            // after it.
            pulsesStr.add(0, MinCarrierFreq);

            // Cleared only once every word has parsed, so a failure at any earlier step still
            // returns the untouched input rather than a half-built list.
            patternFreePart = "";

            // Each value is followed by a comma, which leaves a trailing comma, e.g. "38028,421,";
            // the split in sendIrCode ignores it.
            for (String pulse : pulsesStr) {
                patternFreePart += pulse + ",";
            }

        } catch (Exception ignored) {

        }
        // Either the converted comma string or, after any failure, the original hex string, which
        // sendIrCode then cannot parse and answers with a toast.
        return patternFreePart;
    }

    /**
     * Sends the code and then vibrates for 100 ms; both happen only on KitKat or later, so older
     * devices do nothing at all on a press.
     */
    public void pressKey(int id) {


        // ConsumerIrManager and its IR service first appeared at API 19 (KITKAT), which is why
        // sending sits behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own errors; this outer catch means the vibration
                // below still runs whatever the send did.
                sendIrCode(id);
            } catch (Exception ignored) {

            }

            // The vibration runs even when no emitter exists and the dialog was shown, so every
            // press gets haptic feedback.
            Vibrator vibrationService = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and above use a one-shot VibrationEffect at the default amplitude; older
            // versions fall back to the duration-only vibrate call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrationService.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Same 100 ms length as the effect above, so feedback matches across API levels.
                vibrationService.vibrate(100L);
            }
        }
    }



    /**
     * Every key case forwards its own id unchanged; adding a key means adding a matching irCodes
     * entry, a listener in initViews and a case here.
     */
    @Override
    public void onClick(View v) {
        // Ids without a case, including the non-clickable containers, fall through and do nothing.
        switch (v.getId()) {


            case R.id.menu:
            pressKey(R.id.menu);
            break;

            case R.id.button_down:
                pressKey(R.id.button_down);
                break;


            case R.id.button_right:
                pressKey(R.id.button_right);
                break;


            case R.id.button_up:

                pressKey(R.id.button_up);

                break;

            case R.id.button_left:

            pressKey(R.id.button_left);

                break;


            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;


            case R.id.mute:
                pressKey(R.id.mute);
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



            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;


            case R.id.index:
                pressKey(R.id.index);
                break;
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


            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;

            case R.id.power:
                pressKey(R.id.power);
                break;

            // The only case that does not transmit; it flips the visibility of the two panels
            // instead.
            case R.id.numpad_buttton:

                // isShown is true only when the view and all its ancestors are visible, so a panel
                // hidden through a parent counts as not shown and gets re-shown.
                if (upDownLayout.isShown()){

                    // Visibility changes before the animation starts, so the fade-out plays on a
                    // view that is already GONE.
                    upDownLayout.setVisibility(View.GONE);

                    // The animations are static fields on another class; any exception from them
                    // is swallowed so the panel swap below still happens.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}

                    // Set after the animation block, so the numbers panel becomes visible even if
                    // the animations failed.
                    numbersLayout.setVisibility(View.VISIBLE);


                }else {
                    // Both visibilities are set first here, so the swap is complete before either
                    // animation is attached.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    // startAnimation plays the fade-in at once, while setAnimation only attaches
                    // the fade-out to the numbers panel, which is already GONE.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){}

                }
                break;
        }
    }
}
