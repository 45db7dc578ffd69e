/*
 * Turns taps on a TV remote layout into infrared transmissions, with a short vibration as
 * feedback. On first view creation, bindViews looks up the buttons, converts one Pronto hex string
 * per button into a "frequency,duration,..." string with parseIrPattern, stores it in irCodes
 * under the button's view id and registers the fragment as click listener. onClick passes the
 * tapped id to sendCommand, which checks the platform level, calls sendIrCode to split the stored
 * string and hand it to irEmitter, then vibrates. The numpad button instead swaps the direction
 * pad and the number pad. onCreateView runs bindViews first and creates irEmitter only afterwards.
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
 * One instance listens for clicks on all bound buttons; onClick routes by view id, and that same
 * id is the key into irCodes, so layout ids, irCodes keys and switch cases must stay matched for a
 * button to send its code.
 */
public class RemoteControlFragment26 extends Fragment implements View.OnClickListener {

    /**
     * Created in onCreateView after bindViews; sendIrCode asks it whether an emitter exists, then
     * transmits through it. If it is read while still null, sendIrCode's NullPointerException
     * catch shows the error toast.
     */
    IrManager irEmitter;

    /**
     * Raw SparseArray keyed by view id; each value is the String returned by parseIrPattern.
     * Filled once in bindViews and afterwards only read, by sendIrCode.
     */
    SparseArray irCodes;

    /**
     * Reassigned from getActivity on every onCreateView call; sendCommand uses it for the vibrator
     * service and sendIrCode for its toasts.
     */
    Context context;

    /**
     * Shown by sendIrCode when irEmitter reports that no emitter exists.
     */
    NativeAdDialog errorNotifier;

    /**
     * Inflated once and kept, so later onCreateView calls return this same view and skip bindViews
     * with its parsing of every code.
     */
    View rootView;

    /**
     * Each button field is filled in bindViews by findViewById; the casts assume the layout
     * declares these ids as ImageViews, and an id missing from the layout leaves null, making its
     * setOnClickListener call throw.
     */
    ImageView avButton;
    ImageView blueButton;
    ImageView buttonDown;
    ImageView buttonLeft;
    ImageView buttonOk;
    ImageView buttonRight;
    ImageView buttonUp;
    ImageView channelDownButton;
    ImageView channelListButton;
    ImageView channelUpButton;
    ImageView eightButton;
    ImageView fiveButton;
    ImageView fourButton;
    ImageView greenButton;
    ImageView indexButton;
    /**
     * These three containers are not buttons: topLayout is hidden at bind time, and the other two
     * are swapped by the numpad button in onClick.
     */
    ConstraintLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;
    LinearLayout topLayout;

    ImageView menuButton;
    ImageView muteButton;
    ImageView nineButton;
    ImageView numpadButton;
    ImageView oneButton;
    ImageView powerButton;
    ImageView redButton;
    ImageView sevenButton;
    ImageView sixButton;
    ImageView threeButton;
    ImageView twoButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView yellowButton;
    ImageView zeroButton;

    /**
     * Must run after rootView is inflated, since every lookup goes through it. Order inside: find
     * views, hide the top row, build irCodes, then register listeners.
     */
    private void bindViews() {

        // Built from the hosting activity; since bindViews runs only on first view creation, so
        // does this.
        errorNotifier = new NativeAdDialog(getActivity());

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

        // A layout declaring a different container type for these ids makes the cast throw
        // ClassCastException here, at bind time.
        topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

        buttonUp = (ImageView) rootView.findViewById(R.id.button_up);
        buttonLeft = (ImageView) rootView.findViewById(R.id.button_left);
        buttonRight = (ImageView) rootView.findViewById(R.id.button_right);
        buttonDown = (ImageView) rootView.findViewById(R.id.button_down);
        buttonOk = (ImageView) rootView.findViewById(R.id.button_ok);

        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        redButton = (ImageView) rootView.findViewById(R.id.r_buttton);

        greenButton = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        yellowButton = (ImageView) rootView.findViewById(R.id.y_buttton);
        blueButton = (ImageView) rootView.findViewById(R.id.b_buttton);

        // Hidden unconditionally; nothing in this class makes it visible again.
        topLayout.setVisibility(View.GONE);

        // Created fresh here, so the map holds exactly the entries put below. All codes are parsed
        // now rather than per tap, so a tap only splits a comma list.
        irCodes = new SparseArray();


        // This string starts "0000 006E 0022 0002 0154 00AA", so parseIrPattern yields a string
        // starting "37683,9023,4511,": 340 and 170 units of about 26.537 µs, rounded.
        irCodes.put(R.id.voldown, parseIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));


        irCodes.put(R.id.volup, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 066F 0154 0055 0016 066F"));


        irCodes.put(R.id.chanel_up, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 066D 0154 0055 0016 066D"));


        irCodes.put(R.id.chanel_down, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0670 0154 0055 0016 0670"));


        irCodes.put(R.id.mute, parseIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 066E 0154 0055 0016 066E"));


        // Header word 006D instead of 006E gives 109 * 0.241246 ≈ 26.296 µs per unit, so the
        // frequency written is 38028 and every duration scales by that shorter period.
        irCodes.put(R.id.btn_av, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0676"));


        irCodes.put(R.id.chanel_list, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));


        irCodes.put(R.id.index, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0675 0155 0055 0015 0E43"));


        irCodes.put(R.id.btn_one, parseIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066E 0154 0055 0016 0E33"));


        irCodes.put(R.id.btn_two, parseIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670 0154 0055 0016 0670"));


        irCodes.put(R.id.btn_three, parseIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));


        irCodes.put(R.id.btn_four, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0678 0157 0055 0015 0678"));


        irCodes.put(R.id.btn_five, parseIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 067"));


        irCodes.put(R.id.btn_six, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0675"));


        irCodes.put(R.id.btn_seven, parseIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));


        irCodes.put(R.id.btn_eight, parseIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0016 0675"));


        irCodes.put(R.id.btn_nine, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0671 0154 0055 0016 0671"));


        irCodes.put(R.id.btn_zero, parseIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0674 0155 0055 0016 0674"));


        irCodes.put(R.id.power, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 066D 0154 0055 0016 066D"));


        irCodes.put(R.id.menu, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0677 0156 0055 0016 0677"));


        // The four colour keys differ in the third and fourth header words, 0000 and 0013 instead
        // of 0022 and 0002, but parseIrPattern drops both words, so these strings are converted
        // the same way as the others.
        irCodes.put(R.id.r_buttton, parseIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));


        irCodes.put(R.id.g_buttton, parseIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));


        irCodes.put(R.id.y_buttton, parseIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));


        irCodes.put(R.id.b_buttton, parseIrPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));


        irCodes.put(R.id.button_up, parseIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0670 0155 0055 0016 0670"));


        irCodes.put(R.id.button_left, parseIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 066F 0154 0055 0016 066F"));


        irCodes.put(R.id.button_right, parseIrPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));


        irCodes.put(R.id.button_down, parseIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 066F 0155 0055 0015 066F"));


        irCodes.put(R.id.button_ok, parseIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0670 0155 0055 0015 0670"));

        // Listeners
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
        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // Registered like the others, but onClick handles this id without sending a code.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    // Looks up the stored "frequency,duration,..." code for the given button and transmits it
    private void sendIrCode(int id) {
        // Both catches end in the same toast, so a null reference, an unparsable entry or an
        // exception from transmit all look alike to the user; nothing propagates out, so
        // sendCommand still vibrates afterwards.
        try {
            // Asked on every tap rather than cached.
            if (irEmitter.hasIrEmitter()) {
                // String.valueOf renders a missing entry as the text "null", which then fails in
                // parseInt below and lands in the generic catch.
                String code = String.valueOf(irCodes.get(id));
                if (code != null) {
                    // The stored string ends with a comma, and String.split drops trailing empty
                    // strings, so parts holds the frequency followed by exactly the durations.
                    String[] parts = code.split(",");
                    // One less than parts because parts[0] is the frequency. For
                    // "37683,9023,4511," parts has 3 entries, count is 2 and pattern becomes
                    // {9023, 4511}.
                    int count = parts.length - 1;
                    int[] pattern = new int[count];
                    int next;
                    // next doubles as the source index, shifting each duration one slot left past
                    // the frequency.
                    for (int index = 0; index < count; index = next) {
                        next = index + 1;
                        pattern[index] = Integer.parseInt(parts[next]);
                    }
                    // The frequency from parts[0] is passed alongside the pattern, for example
                    // transmit(37683, {9023, 4511, ...}).
                    irEmitter.transmit(Integer.parseInt(parts[0]), pattern);
                }
            } else {
                // Without an emitter nothing is sent; the log line and the dialog are the only
                // outcome.
                Log.e("LOG", "not supported options");
                errorNotifier.showDialog();
            }
        } catch (NullPointerException e) {
            // Covers, for example, irEmitter still being null; the message matches the generic
            // catch below.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called each time the fragment needs its view; context is refreshed on every call, but the
     * view, bindings and codes are built only on the first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            int i = 0;
            // attachToRoot is false, so the fragment framework attaches the returned view to
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must follow the inflate because bindViews searches rootView.
            bindViews();
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews, so nothing in bindViews may touch irEmitter.
            irEmitter = IrManager.create(context);
            // Builds a text of the emitter status and each supported carrier range as "min/max :
            // "; any exception while querying is swallowed so the view is still returned.
            StringBuilder builder = new StringBuilder();
            try {
                builder.append("ConsumerIrManager.hasIrEmitter()=");
                builder.append(irEmitter.hasIrEmitter());
                // The range list is queried only when an emitter exists.
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irEmitter.getCarrierFrequencies();
                    int length = ranges.length;
                    for (; i < length; i++) {
                        ConsumerIrManager.CarrierFrequencyRange range = ranges[i];
                        builder.append(range.getMinFrequency());
                        builder.append("/");
                        builder.append(range.getMaxFrequency());
                        builder.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        // On later calls this is the same view instance as on the first.
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,...," (durations in microseconds)
    protected String parseIrPattern(String pattern) {
        // Any exception leaves pattern unchanged, so malformed input comes back as the original
        // space-separated hex, which sendIrCode then fails to parse as a number and answers with
        // the toast.
        try {
            // Copied into an ArrayList because Arrays.asList is fixed size and the remove and add
            // calls below need a resizable list. Splitting on a single space means a doubled space
            // yields an empty token, whose parseInt throws into the catch.
            List list = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            // Word one is dropped without being read.
            list.remove(0);
            // Word two is the carrier period code, kept as an int for both the duration scaling
            // and the frequency.
            int frequencyCode = Integer.parseInt((String) list.remove(0), 16);
            // In Pronto these two words are the once and repeat burst-pair counts; both are
            // discarded, so all remaining words become one flat duration list.
            list.remove(0);
            list.remove(0);
            // Each duration is hex times one carrier period, frequencyCode * 0.241246 µs. For
            // example, with 0x006E (about 26.537 µs), 0x0015 = 21 gives 557 and 0x003F = 63
            // gives 1672.
            for (int i = 0; i < list.size(); i++) {
                // Math.round of a double returns a long, hence the int cast.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) list.get(i), 16) * frequencyCode * 0.241246)));
            }
            // The frequency is inserted at index 0 after the loop, so it is not scaled by the
            // period like the durations.
            list.add(0, Integer.toString((int) (1E06 / (frequencyCode * 0.241246))));
            // Reuses the parameter as the output; from here on the original text is gone.
            pattern = "";
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Every element, including the last, is followed by a comma, and sendIrCode relies
                // on split to discard the resulting trailing empty piece.
                pattern = pattern + (String) iterator.next() + ",";
            }
        } catch (Exception e) {
        }
        return pattern;
    }

    /**
     * Below KitKat the method does nothing, not even vibrate. From KitKat on it vibrates for 100
     * ms after every send attempt, whether or not a code was sent.
     */
    public void sendCommand(int id) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode catches its own exceptions, so this outer catch only adds a second
                // layer.
                sendIrCode(id);
            } catch (Exception e) {
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from Oreo on; older levels use the deprecated duration
            // overload with the same 100 ms.
            if (sdkInt >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100L);
            }
        }
    }

    /**
     * Every case except the numpad passes its own view id to sendCommand, so the id seen here is
     * the key looked up in irCodes; ids without a case fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_buttton:
                sendCommand(R.id.b_buttton);
                break;
            case R.id.btn_av:
                sendCommand(R.id.btn_av);
                break;
            case R.id.btn_eight:
                sendCommand(R.id.btn_eight);
                break;
            case R.id.btn_five:
                sendCommand(R.id.btn_five);
                break;
            case R.id.btn_four:
                sendCommand(R.id.btn_four);
                break;
            case R.id.btn_nine:
                sendCommand(R.id.btn_nine);
                break;
            case R.id.btn_one:
                sendCommand(R.id.btn_one);
                break;
            case R.id.btn_seven:
                sendCommand(R.id.btn_seven);
                break;
            case R.id.btn_six:
                sendCommand(R.id.btn_six);
                break;
            case R.id.btn_three:
                sendCommand(R.id.btn_three);
                break;
            case R.id.btn_two:
                sendCommand(R.id.btn_two);
                break;
            case R.id.btn_zero:
                sendCommand(R.id.btn_zero);
                break;
            case R.id.button_down:
                sendCommand(R.id.button_down);
                break;
            case R.id.button_up:
                sendCommand(R.id.button_up);
                break;
            case R.id.button_left:
                sendCommand(R.id.button_left);
                break;
            case R.id.button_ok:
                sendCommand(R.id.button_ok);
                break;
            case R.id.button_right:
                sendCommand(R.id.button_right);
                break;
            case R.id.chanel_down:
                sendCommand(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                sendCommand(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                sendCommand(R.id.chanel_up);
                break;
            case R.id.g_buttton:
                sendCommand(R.id.g_buttton);
                break;
            case R.id.index:
                sendCommand(R.id.index);
                break;
            case R.id.menu:
                sendCommand(R.id.menu);
                break;
            case R.id.mute:
                sendCommand(R.id.mute);
                break;
            // isShown also requires every ancestor to be visible, so with a hidden parent this
            // takes the second branch and shows the direction pad.
            case R.id.numpad_buttton:
                // Toggle between the direction pad and the number pad
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The animations are static fields of MD_Select_tv_Brands; any exception while
                    // starting them is swallowed so the layouts still switch.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                    // Returns straight from onClick, skipping the rest of the switch.
                    return;
                }
                // Reverse of the first branch; a break sits in both the try and the catch, so
                // neither path falls through into the power case.
                buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                try {
                    buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    break;
                } catch (Exception e) {
                    break;
                }
            case R.id.power:
                sendCommand(R.id.power);
                break;
            case R.id.r_buttton:
                sendCommand(R.id.r_buttton);
                break;
            case R.id.voldown:
                sendCommand(R.id.voldown);
                break;
            case R.id.volup:
                sendCommand(R.id.volup);
                break;
            case R.id.y_buttton:
                sendCommand(R.id.y_buttton);
                break;
            default:
                break;
        }
    }
}
