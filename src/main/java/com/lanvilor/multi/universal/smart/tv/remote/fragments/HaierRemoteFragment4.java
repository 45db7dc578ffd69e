/*
 * Turns a phone's infrared emitter into a TV remote screen in which each image button is tied, by
 * its view id, to a stored pulse pattern. On the first view creation the layout is inflated and
 * initViews looks up the buttons. It converts every Pronto hex code into a
 * "frequency,duration,...," string with buildIrPattern, stores it in irCodes under the button's
 * id, and registers the fragment as the click listener. A click runs onClick → pressButton →
 * sendIr, which parses that string back into a carrier frequency and a microsecond array, hands
 * them to the IrManager, and then vibrates the phone briefly. The numpad button sends nothing and
 * only swaps which of two button panels is visible. The inflated view, the code table and the
 * transmitter are built once and kept in fields for later onCreateView calls.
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
 * Acts as its own View.OnClickListener so that one onClick serves every button. The switch cases
 * use the same ids that key irCodes, so a button's id both selects its case and finds its code.
 */
public class HaierRemoteFragment4 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to the converted pattern string from buildIrPattern. It is declared
     * raw, so get returns an Object and sendIr turns it into text. It stays null until initViews
     * creates and fills it.
     */
    SparseArray irCodes;
    /**
     * Wrapper over the device's IR hardware, created in onCreateView after initViews; sendIr asks
     * it hasIrEmitter before each transmit.
     */
    IrManager irTransmitter;
    /**
     * One ImageView per remote key, all found in initViews. All of them except numpadButton have
     * an entry in irCodes, 29 codes for 30 buttons.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton,
            channelListButton,
            indexButton, oneButton, twoButton, threeButton,
            fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton,
            zeroButton, upButton, leftButton,
            rightButton,downButton,okButton,
            menuButton,redButton,greenButton,numpadButton,yellowButton,blueButton;

    /**
     * Hidden right after lookup in initViews; nothing in this fragment shows it again.
     */
    LinearLayout topLayout;
    /**
     * buttonsLayout and numbersLayout are the two panels the numpad button swaps between; after
     * each toggle exactly one of them is visible.
     */
    ConstraintLayout buttonsLayout;
    /**
     * Digit panel, made visible when the numpad toggle hides buttonsLayout.
     */
    RelativeLayout numbersLayout;
    /**
     * Inflated once and reused: when the fragment's view is created again, onCreateView returns
     * this same view, so initViews and the code table are not rebuilt.
     */
    View rootView;
    /**
     * Reassigned from getActivity on every onCreateView. It is used for the IrManager, the toast
     * and the vibrator service.
     */
    Context context;
    /**
     * Dialog that sendIr shows when the device reports no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;



    /**
     * Must run after rootView is inflated, because every lookup goes through
     * rootView.findViewById. An id absent from the layout would leave its field null, and the
     * setOnClickListener call below would then throw. The Pronto strings are converted once here
     * rather than on each press.
     */
    private void initViews() {
        // Built from getActivity, so the fragment must be attached to an activity when initViews
        // runs.
        unsupportedNotifier = new NativeAdDialog(getActivity());
        powerButton=rootView.findViewById(R.id.power);
        volDownButton=rootView.findViewById(R.id.voldown);
        volUpButton=rootView.findViewById(R.id.volup);
        channelUpButton=rootView.findViewById(R.id.chanel_up);
        channelDownButton=rootView.findViewById(R.id.chanel_down);
        muteButton=rootView.findViewById(R.id.mute);
        avButton=rootView.findViewById(R.id.btn_av);
        channelListButton=rootView.findViewById(R.id.chanel_list);
        indexButton=rootView.findViewById(R.id.index);
        oneButton=rootView.findViewById(R.id.btn_one);
        twoButton=rootView.findViewById(R.id.btn_two);
        threeButton=rootView.findViewById(R.id.btn_three);
        fourButton=rootView.findViewById(R.id.btn_four);
        fiveButton=rootView.findViewById(R.id.btn_five);
        sixButton=rootView.findViewById(R.id.btn_six);
        sevenButton=rootView.findViewById(R.id.btn_seven);
        eightButton=rootView.findViewById(R.id.btn_eight);
        nineButton=rootView.findViewById(R.id.btn_nine);
        zeroButton=rootView.findViewById(R.id.btn_zero);
        topLayout =rootView.findViewById(R.id.top_layout);
        buttonsLayout=rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout=rootView.findViewById(R.id.numbers_layout);
        upButton=rootView.findViewById(R.id.button_up);
        leftButton=rootView.findViewById(R.id.button_left);
        rightButton=rootView.findViewById(R.id.button_right);
        downButton=rootView.findViewById(R.id.button_down);
        okButton=rootView.findViewById(R.id.button_ok);
        menuButton=rootView.findViewById(R.id.menu);
        redButton=rootView.findViewById(R.id.r_buttton);
        greenButton=rootView.findViewById(R.id.g_buttton);
        numpadButton=rootView.findViewById(R.id.numpad_buttton);
        yellowButton=rootView.findViewById(R.id.y_buttton);
        blueButton=rootView.findViewById(R.id.b_buttton);
        topLayout.setVisibility(View.GONE);

        // Each entry below stores buildIrPattern's output under the same id that onClick later
        // passes on. The power code, for example, becomes "38028,8941,4470,552,552,552,1683,...,".
        irCodes = new SparseArray<String>();

        // All these strings begin with the same four-word header 0000 006D 0022 0002 and differ
        // only in the duration words after it, so every key gets the same carrier frequency.
        irCodes.put(R.id.voldown, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.volup, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E51"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.power, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));


        // The colour keys differ from the codes above in their lead-in and gap words.
        // buildIrPattern only rescales each word, so they need no special handling.
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));


        // Direction and OK keys. numpad_buttton has no entry here because onClick handles it
        // without sending IR.
        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        // Every button, numpad included, routes its clicks to this fragment's onClick.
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
     * Reverses the string form made by buildIrPattern: piece 0 is the carrier frequency in Hz and
     * the rest are on/off durations in microseconds. For "38028,8941,4470,552," split drops the
     * trailing empty piece and gives four pieces, so irCode becomes {8941,4470,552} and transmit
     * receives 38028.
     */
    private void sendIr(int btn){
        try {
            // Without an emitter nothing is parsed and the dialog is shown instead.
            if(irTransmitter.hasIrEmitter()){
                String pattern = String.valueOf(irCodes.get(btn));
                if(pattern!=null){
                    String[] code = pattern.split(",");
                    // One slot fewer than the split pieces, because the first piece is the
                    // frequency, not a duration.
                    int[] irCode = new int[code.length-1];
                    for(int i=0; i<irCode.length; i++){
                        irCode[i] = Integer.parseInt(code[i+1]);
                    }
                    int carrierFrequency = Integer.parseInt(code[0]);
                    irTransmitter.transmit(carrierFrequency, irCode);
                }
            }else {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        }catch (NullPointerException e){
            // Failures reach the user as a toast here instead of reaching pressButton's catch,
            // which would ignore them silently.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            // A pattern that buildIrPattern returned unconverted is still space-separated hex. It
            // splits into one piece, Integer.parseInt fails on it, and the failure ends up in this
            // toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Inflates and wires the screen only while rootView is still null. Later calls reuse it, so
     * button lookups, code conversion and transmitter creation each happen once per fragment
     * instance. context is set before the check so that it always refers to the current activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context=getActivity();
        if(rootView==null){
            // attachToRoot is false because the fragment machinery adds the returned view to
            // container itself.
            rootView=inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews. sendIr reads it only from click handlers, which cannot run
            // before this method returns, so that order works.
            irTransmitter = IrManager.create(context);
            StringBuilder sb;
            boolean hasIrEmitter = false;
            // Queries whether an emitter exists and, if so, its supported carrier ranges as
            // min/max text. Any exception from these queries is swallowed, so view creation still
            // returns rootView.
            try {
                 sb = new StringBuilder();
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                hasIrEmitter = irTransmitter.hasIrEmitter();
                sb.append(hasIrEmitter);
                if (irTransmitter.hasIrEmitter()){
                    ConsumerIrManager.CarrierFrequencyRange[] rs = irTransmitter.getCarrierFrequencies();
                    for(ConsumerIrManager.CarrierFrequencyRange r: rs){
                        sb.append(r.getMinFrequency());
                        sb.append("/");
                        sb.append(r.getMaxFrequency());
                        sb.append(" : ");
                    }

                }
            } catch (Exception e) {

            }
        }
        return rootView;
    }



    // Converts a Pronto hex code into "frequency,pulse,pulse,...," form
    protected String buildIrPattern(String pronto) {
        // Expects Pronto's learned layout: word 0 is the format, word 1 the frequency word, words
        // 2 and 3 the sequence lengths, and then the durations. On any exception, such as a
        // non-hex word or fewer than four words, it returns the input unchanged.
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove calls below would throw on it.
            List<String> intList = new ArrayList<>(Arrays.asList(pronto.split(" ")));

            // Drops the leading format word; its value is not checked.
            intList.remove(0);

            // Parsed as hex, so 006D gives 109. It stays a raw word until the carrier is computed
            // after the loop.
            int frequency = Integer.parseInt(intList.remove(0), 16);

            // Drops the two sequence-length words without using them. All remaining durations,
            // from the once and repeat sequences alike, therefore go into one list and are sent in
            // a single transmit.
            intList.remove(0);
            intList.remove(0);

            // Replaces each element in place, so after the loop the list holds microsecond
            // durations in their original order.
            for (int i = 0; i < intList.size(); i++) {
                int value = Integer.parseInt(intList.get(i), 16);
                // Each duration is a count of carrier cycles. One cycle lasts frequency * 0.241246
                // µs (frequency still holds the raw word here), so multiplying by that gives
                // microseconds, which is what the transmit call receives. For example, with
                // 0x006D, 0x0015 = 21 becomes 552 and 0x0040 = 64 becomes 1683.
                value = (int) Math.round(value * frequency * 0.241246);
                intList.set(i, Integer.toString(value));
            }

            // Carrier in Hz, since one cycle lasts frequency * 0.241246 µs. For 0x006D = 109 that
            // is 1000000 / 26.2958 ≈ 38028.9, and the cast truncates it to 38028, while the
            // durations above are rounded.
            frequency = (int) (1000000.0 / (frequency * 0.241246));
            // Placed at the front so that sendIr reads it as piece 0.
            intList.add(0, Integer.toString(frequency));
            // Every value, the last one included, is followed by a comma; sendIr's split discards
            // the empty tail this leaves.
            String result = "";
            for (String s : intList) {
                result+=s+",";
            }

            return result;
        } catch (Exception e) {
            // The unchanged Pronto text is then stored in irCodes, and sendIr shows its error
            // toast when that button is pressed.
            return pronto;
        }
    }

    /**
     * Sends the code for the given view id and then vibrates for 100 ms. The vibration happens
     * even when sending fails, since sendIr reports its own errors and any other exception is
     * ignored here. Below Android 4.4 (KitKat) the method does nothing, not even vibrate.
     */
    public void pressButton(int btn){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            try {
                sendIr(btn);
            } catch (Exception e) {
            }

            Vibrator v = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);

            // VibrationEffect exists only from Android 8.0 (O); older releases use the vibrate
            // overload that takes a length in milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100,
                        VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }

    }

    /**
     * Each key case forwards its own id, which is also its irCodes key. A view id with no case
     * falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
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
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_up:
                pressButton(R.id.button_up);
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
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
            // Numpad toggle: sends no IR and only swaps the two panels.
            case R.id.numpad_buttton:
                // isShown is also false when an ancestor view is hidden; in that case the else
                // branch runs and shows buttonsLayout.
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    // The fade animations are shared static fields on MD_Select_tv_Brands. Any
                    // exception from them is ignored, and numbersLayout is still shown because its
                    // visibility is set after this block.
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the animation; it plays when numbersLayout is
                        // next drawn, which the VISIBLE change below brings about.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Here the visibility is set before the animations, the reverse of the branch
                    // above, so the swap completes even if they throw.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }

                }
                break;
        }

    }
}
