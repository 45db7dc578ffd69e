/*
 * Turns the fragment into an infrared TV remote: it inflates the keypad layout once, builds a
 * table that maps each button's view id to a converted infrared code, and registers itself as
 * every button's click listener. A click goes from onClick to pressKey, which calls sendIrCode and
 * then vibrates; sendIrCode reads the button's entry from irCodes, splits it into a carrier
 * frequency and a duration array, and passes both to transmitter. Setup order matters:
 * onCreateView must run initViews, which fills irCodes and the listeners, before it creates
 * transmitter, and both must exist before any click arrives. The numpad button sends no code; it
 * swaps the navigation block and the number pad.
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
 * Acts as the single click listener for all of its buttons, so one onClick dispatches every press
 * by view id.
 */
public class InfraredRemoteFragment  extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() on each onCreateView call and used for toasts and the vibrator
     * service, so it is null until the view has been created once.
     */
    Context context;
    /**
     * Button views found in initViews; every one of them gets this fragment as its click listener
     * there, and a button left unregistered would never reach onClick.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton,
            channelDownButton, muteButton, avButton, channelListButton,
            indexButton, oneButton, twoButton, threeButton,
            fourButton, fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton, upButton, leftButton,
    rightButton, downButton, okButton, menuButton, redButton,
            greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Hidden as soon as it is found in initViews and never shown again by this class.
     */
    LinearLayout topLayout;
    /**
     * Shown in place of buttonsLayout when the numpad button toggles; the two are kept in opposite
     * visibility states.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayout;
    /**
     * Dialog that sendIrCode shows when the transmitter reports no infrared emitter.
     */
    NativeAdDialog fallback;
    /**
     * Raw-typed map from button view id to the comma-separated string built by parseIrCode; values
     * come back as Object, so sendIrCode turns them into text with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Cached inflated layout; once it is non-null, onCreateView skips inflation and initViews, so
     * fields and listeners are set up only once per fragment instance.
     */
    View rootView;
    /**
     * Created in onCreateView after initViews, and used both to check for an emitter and to send
     * codes.
     */
    IrManager transmitter;

    /**
     * Needs rootView to be inflated already, since every lookup goes through it. It fills the view
     * fields, the code table and the listeners, all in one pass.
     */
    private void initViews() {
        // Built from getActivity() rather than the context field, so it doesn't depend on
        // onCreateView having set context first.
        fallback = new NativeAdDialog(getActivity());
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

        // Done before any listener is attached, so the top row is never visible while the keypad
        // is in use.
        topLayout.setVisibility(View.GONE);

        // A fresh map on each call; since initViews runs once per inflated view, each key is
        // stored exactly once.
        irCodes = new SparseArray();
        // Each Pronto string is converted here, once, at view creation, so a press only splits and
        // parses a ready string. With the header word 006D, every entry starts with the frequency
        // 38028 (1000000 / (109 × 0.241246) ≈ 38028.9, truncated), followed by the scaled
        // durations.
        irCodes.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0157 0055 0015 04D8"));
        // Its header word is 006C rather than 006D, so parseIrCode gives this key its own carrier
        // frequency and scale factor.
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.power, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0157 0055 0015 04D8"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));

        // The same listener instance is shared by every button, and onClick tells them apart only
        // by view id, so each id here must also appear as a case there.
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
        // Registered like the others but has no entry in irCodes; onClick treats it as a layout
        // toggle and never passes its id to pressKey.
        numpadButton.setOnClickListener(this);
    }

    /**
     * Looks up the converted code for a view id and sends it. The stored form is
     * "frequency,duration,duration,...,", so the first field becomes the carrier argument and the
     * rest become the pattern array.
     */
    private void sendIrCode(int toint) {
        try {
            // The emitter check comes before any parsing, so on a device without infrared hardware
            // no code is ever read or parsed.
            if (transmitter.hasIrEmitter()) {
                // The key is the same view id that onClick received, so irCodes must hold an entry
                // under exactly that id.
                String pair = String.valueOf(irCodes.get(toint));
                if (pair != null) {
                    // String.split drops trailing empty strings, so the trailing comma left by
                    // parseIrCode adds no empty field. For example "38028,552,1683," splits into
                    // three parts.
                    String[] pattern = pair.split(",");

                    // One slot fewer than the fields, because field 0 is the frequency; in the
                    // example above the array is {552, 1683}.
                    int[] irSignal = new int[pattern.length - 1];
                    for (int i = 0; i < irSignal.length; i++) {
                        irSignal[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // Any field that isn't a decimal integer throws here or in the loop and ends
                    // in the toast below. That includes an entry that parseIrCode returned
                    // unconverted, since its spaces leave the whole hex string as one field.
                    transmitter.transmit(Integer.parseInt(pattern[0]), irSignal);
                }
            }else{
                // The no-emitter case only logs and shows the dialog; pressKey still vibrates
                // afterwards.
                Log.e("LOG","not supported options");
                fallback.showDialog();
            }
        }
        catch (NullPointerException e) {
            // Both catch blocks show the same message, so failures in lookup, parsing and
            // transmission all look the same to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Can run again for the same fragment instance, for example when its view is recreated; the
     * rootView guard makes the second run reuse the existing view and its listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused, so toasts and vibration
        // use the current activity.
        context = getActivity();
        if(rootView==null)
        {
            // Passes false for attachToRoot because the fragment manager attaches the returned
            // view itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before transmitter exists; that is fine because initViews only builds strings
            // and listeners, and no click can arrive until the view is returned.
            initViews();
            ConsumerIrManager ir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created only on the first inflation, alongside the view, so it lives as long as the
            // cached rootView.
            transmitter = IrManager.create(context);

                    StringBuilder sb = new StringBuilder();
                    try {
                        sb.append("ConsumerIrManager.hasIrEmitter()=");
                        sb.append(transmitter.hasIrEmitter());
                        if (transmitter.hasIrEmitter()) {
                            ConsumerIrManager.CarrierFrequencyRange[] freqs = transmitter.getCarrierFrequencies();
                            for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                                sb.append(range.getMinFrequency());
                                sb.append("/");
                                sb.append(range.getMaxFrequency());
                                sb.append(" : ");
                            }
                        }

                    } catch (Exception e) {

                    }
        }

        // Returns the same cached view on every call after the first.
        return rootView;
    }

    /**
     * Reads and writes no fields, so initViews can call it before transmitter or context is ready.
     */
    protected String parseIrCode(String _raw) {
        // Converts a Pronto hex code into "frequency,duration,duration,...":
        // the four header words are dropped, the second one gives the carrier frequency,
        // and every remaining word is scaled by that carrier's period.
        // On a malformed code the input is returned unchanged.
        String result = _raw;
        // Any exception from splitting, list removal or hex parsing skips the rest and leaves
        // result as the original string.
        try {
            // Splits on single spaces only, so a doubled space creates an empty word that fails
            // hex parsing and sends the whole code down the unchanged-input path.
            List<String> _tab = new ArrayList<String>(Arrays.asList(_raw.split(" ")));
            // The first header word is discarded without being checked, so a code whose first word
            // is not 0000 is still treated as raw bursts.
            _tab.remove(0);
            // Parsed as hex, so 006D becomes 109; this value sets both the duration scale and the
            // carrier frequency added at the front.
            int freq = Integer.parseInt(_tab.remove(0), 16);
            // The two sequence-length words are removed but not used. Every remaining duration is
            // therefore sent in its listed order, whatever the once and repeat counts say.
            _tab.remove(0);
            _tab.remove(0);
            // Each duration word is multiplied by the carrier period, freq * 0.241246 µs, and
            // rounded. For example, with 0x6D, 0x15 is 21, which becomes 552, and 0x40 is 64,
            // which becomes 1683.
            for (int i = 0; i < _tab.size(); i++) {
                // Rounding keeps each duration to the nearest whole microsecond; an odd word count
                // is kept as it is, since the list is not checked for pairs.
                _tab.set(i,
                        Integer.toString((int) Math.round(Integer.parseInt(_tab.get(i), 16)
                                * freq * 0.241246)));
            }
            // Inserted at index 0 after the loop, so the loop never scales it. The cast truncates
            // rather than rounds; for 006C it gives 1000000 / 26.054568 ≈ 38380.98, which becomes
            // 38380.
            _tab.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
            // Cleared only after every word has been converted, so a failure earlier can never
            // return a half-built string.
            result = "";
            for (String elt : _tab) {
                // Every element, the last one included, gets a comma after it; the reader in
                // sendIrCode relies on split dropping that final empty field.
                result += elt + ",";
            }
        } catch (Exception e) {
        }
        // Either the full "frequency,durations," string or, on any failure, the untouched Pronto
        // text.
        return result;
    }

    /**
     * Sends the code for a view id and then gives the user haptic feedback. On devices below
     * KitKat it does nothing at all, with no send and no vibration.
     */
    public void pressKey(int viewId) {
        // KitKat (API 19) is the level where Android's consumer infrared API first appears, so the
        // whole press is gated on it.
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
                        try {
                            // sendIrCode catches its own exceptions and shows a toast, so this
                            // outer catch only matters for anything thrown outside its try block.
                            sendIrCode(viewId);
                        }
                        catch (Exception actionE){
                        }

                        // Vibration follows the send attempt whatever its outcome, so the user
                        // feels a tap even when no emitter exists or the code failed to parse.
                        Vibrator v = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
                            //deprecated in API 26
                    if (currentApiVersion >= android.os.Build.VERSION_CODES.O) {
                        // On Android O and above the VibrationEffect form is used, with a 100 ms
                        // pulse at the device's default amplitude.
                        v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));

                    } else {
                        // Older devices use the plain duration overload, with the same 100 ms
                        // length.
                        v.vibrate(100);
                    }
        }
    }

    /**
     * Dispatches by the clicked view's id; for every key except numpad, the id is passed straight
     * on as the irCodes key.
     */
    @Override
    public void onClick(View v) {

        // Case labels need the R.id values to be compile-time constants; adding a button means
        // adding an irCodes entry and a listener in initViews, plus a case here.
        switch (v.getId()) {
            // Each key case calls pressKey with its own id, so a case and its irCodes entry must
            // use the same id or the lookup in sendIrCode finds nothing.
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

            case R.id.mute:
                pressKey(R.id.mute);
                break;

            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;

            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;

            case R.id.menu:
                pressKey(R.id.menu);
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
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;

            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;

            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            // Swaps which block of keys is on screen instead of sending a code.
            case R.id.numpad_buttton:
                // isShown also checks ancestor visibility, so if buttonsLayout is visible but its
                // parent is hidden, this takes the else branch and shows it.
                if(buttonsLayout.isShown()){
                    // Visibility is changed outside the try, so the toggle still happens even when
                    // starting an animation throws.
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields read from another class; if they are
                        // missing or fail, the exception is swallowed and the layouts just switch
                        // without fading.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // Uses setAnimation rather than startAnimation for the incoming layout, so
                        // its fade is only attached here, before the view becomes visible.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception a){
                    }
                    // Shown last in this branch, so the number pad replaces the navigation block
                    // after both animations are set.
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    // Reverse toggle: the navigation block comes back and the number pad is hidden
                    // before the animations are attached.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        // The fade-in here is started on buttonsLayout, which was made visible
                        // just above, while numbersLayout, now gone, only gets the fade-out
                        // attached.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception a){
                    }
                }


                // No default branch, so a click from any view not listed above is ignored.
                break;
        }
    }
}
