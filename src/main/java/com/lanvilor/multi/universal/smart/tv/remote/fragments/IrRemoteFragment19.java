/*
 * Drives an on-screen TV remote that sends infrared commands through the phone's IR emitter. On
 * first creation, onCreateView inflates the layout once and calls initViews. initViews finds the
 * buttons, hides the top bar and, for each button that sends a code, uses parseIrCode to turn a
 * space-separated hex pattern into a comma-separated "frequency,duration,..." string stored in
 * irCodes under that button's view id; it then makes the fragment every button's click listener. A
 * click goes onClick → onButtonPressed → sendIrCode, which looks up the string, splits it and
 * hands the numbers to the IrManager, then the phone vibrates. The numpad key instead swaps the
 * arrow pad and the number pad.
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
 * One OnClickListener serves every button, so the view id is the only thing that tells the keys
 * apart. Everything built in onCreateView is kept for the fragment instance's life because
 * rootView is cached.
 */
public class IrRemoteFragment19 extends Fragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView only after initViews has run; until then it is null, and sendIrCode
     * turns the resulting NullPointerException into a toast.
     */
    IrManager irEmitter;

    /**
     * Set from getActivity() on every onCreateView call, including calls that reuse the cached
     * view; used for toasts and for the vibrator service.
     */
    Context context;
    /**
     * A non-null value means the layout is inflated and the views, codes and listeners are already
     * set up, so onCreateView skips that work.
     */
    View rootView;

    /**
     * Maps a button's view id to the string parseIrCode produced for it. The raw type makes get
     * return Object, so sendIrCode builds its String by concatenation.
     */
    SparseArray irCodes;
    /**
     * Created in initViews with the host activity; sendIrCode shows it when the device reports no
     * IR emitter.
     */
    NativeAdDialog notifier;
    /**
     * Each of these is looked up by id in initViews and gets this fragment as its click listener.
     */
    ImageView powerButton,volDownButton,volUpButton,chanelUpButton,chanelDownButton,muteButton,avButton,chanelListButton,indexButton,
            oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton,zeroButton;

    /**
     * numpadButton is the only button here with no irCodes entry; onClick uses it to switch
     * between the arrow pad and the number pad.
     */
    ImageView upButton,leftButton,rightButton,downButton,okButton,menuButton,rButton,gButton,numpadButton,yButton,bButton;

    /**
     * topLayout is hidden in initViews. upDownLayout and numbersLayout are swapped by the numpad
     * key so that after a toggle only one of them is visible.
     */
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;


    /**
     * Needs rootView to be inflated first. Every id looked up must exist in that layout, because a
     * missing one leaves a null field and the later setOnClickListener call throws. onCreateView
     * calls it only once per instance.
     */
    private void initViews() {
        // Created before any listener is registered, so it already exists when a click reaches
        // sendIrCode.
        notifier = new NativeAdDialog(getActivity());

        powerButton = (ImageView) rootView.findViewById(R.id.power);
        volDownButton = (ImageView) rootView.findViewById(R.id.voldown);
        volUpButton = (ImageView) rootView.findViewById(R.id.volup);
        chanelUpButton = (ImageView) rootView.findViewById(R.id.chanel_up);
        chanelDownButton = (ImageView) rootView.findViewById(R.id.chanel_down);
        muteButton = (ImageView) rootView.findViewById(R.id.mute);
        avButton = (ImageView) rootView.findViewById(R.id.btn_av);
        chanelListButton = (ImageView) rootView.findViewById(R.id.chanel_list);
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
        upDownLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

        upButton = (ImageView) rootView.findViewById(R.id.button_up);
        leftButton = (ImageView) rootView.findViewById(R.id.button_left);
        rightButton = (ImageView) rootView.findViewById(R.id.button_right);
        downButton = (ImageView) rootView.findViewById(R.id.button_down);
        okButton = (ImageView) rootView.findViewById(R.id.button_ok);
        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        rButton = (ImageView) rootView.findViewById(R.id.r_buttton);
        gButton = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        yButton = (ImageView) rootView.findViewById(R.id.y_buttton);
        bButton = (ImageView) rootView.findViewById(R.id.b_buttton);

        // The top bar stays hidden for the whole life of the view, because nothing else in this
        // class makes it visible again.
        topLayout.setVisibility(View.GONE);

        // All patterns are converted once here, so a click only has to split the stored string.
        // The keys are the same view ids that onClick passes on, which lets sendIrCode find a code
        // straight from the clicked id.
        irCodes = new SparseArray<>();
        // Each pattern is a list of four-digit hex words separated by single spaces. parseIrCode
        // reads the second word as the carrier value and scales every word from the fifth on into
        // a duration.
        irCodes.put(R.id.voldown, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C"));
        irCodes.put(R.id.volup,parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.mute, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_av, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F" ));
        irCodes.put(R.id.index, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.power, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.menu, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 064D 015B 0057 0016 0E6C" ));

        irCodes.put(R.id.r_buttton, parseIrCode(""));
        irCodes.put(R.id.g_buttton, parseIrCode(""));
        irCodes.put(R.id.y_buttton, parseIrCode(""));
        irCodes.put(R.id.b_buttton, parseIrCode(""));


        irCodes.put(R.id.button_up, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.button_left, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.button_right, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.button_down, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 064D 015B 0057 0016 0E6C" ));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006C 0022 0002 015B 00AD 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 064D 015B 0057 0016 0E6C" ));

        // Listeners go on last, after irCodes and notifier are filled, so that every click reaches
        // onClick with the code table ready.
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // The numpad key shares the same listener, but onClick treats it as a layout toggle and
        // never sends a code for it.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);


    }


    /**
     * Gets the stored string for the id, for example "41451,241,241,". String.split(",") drops the
     * trailing empty token, which gives ["41451","241","241"]. The first token becomes the carrier
     * frequency and the rest become the int pattern [241,241] passed to transmit. Nothing is sent
     * when there is no emitter.
     */
    private void sendIrCode(int id) {

        try {

            // The emitter check runs on every press, so a device without IR never reaches the
            // parsing and gets the dialog instead.
            if (irEmitter.hasIrEmitter()) {
                String irc =""+irCodes.get(id);
                if (irc != null) {
                    String[] irCodeArray = irc.split(",");

                    // The array is one shorter than the token count because token 0 is the
                    // frequency, not a duration; each pattern entry i comes from token i+1.
                    int[] temp = new int[irCodeArray.length - 1];
                    for (int i = 0; i < irCodeArray.length - 1; i++) {
                        temp[i] = Integer.parseInt(irCodeArray[i + 1]);
                    }
                    // The frequency is parsed only here, after the durations. A first token that
                    // is not a number throws here, and the toast below reports it.
                    irEmitter.transmit(Integer.parseInt(irCodeArray[0]), temp);
                }
            } else {
                // No IR hardware: the failure is logged and the notifier dialog is shown, and no
                // code is sent.
                Log.e("LOG", "not supported options");
                notifier.showDialog();
            }
        }
        catch (NullPointerException e){
            // A null emitter or a null notifier ends up here.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Parse failures and anything thrown by transmit end up here, with the same toast.
            // getResources() needs the fragment to be attached to an activity.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The first call inflates the layout, runs initViews and creates the emitter. Later calls only
     * refresh context and return the cached rootView, so listeners and codes are not rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Refreshed before the cache check so that toasts and the vibrator use the current
        // activity even when the view is reused.
        context=getActivity();
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);


            // Runs before irEmitter exists, which is fine because clicks cannot arrive until this
            // method has returned the view.
            initViews();


            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // sendIrCode calls this object for both the emitter check and the transmit.
            irEmitter = IrManager.create(context);
            StringBuilder msg = new StringBuilder();
            // Any exception from querying the emitter is swallowed, so view creation still returns
            // rootView even when the IR queries fail.
            try {
                msg.append("ConsumerIrManager.hasIrEmitter()=" + irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {

                    // Reads each carrier frequency range the hardware reports and adds its minimum
                    // and maximum to msg.
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        msg.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }

            } catch (Exception e) {
            }
        }
        // This is the same view object on every call after the first.
        return rootView;
    }


    // Turns a hex pattern into "frequency,duration,duration,..." form
    protected String parseIrCode(String code) {
        // Drops word 1, reads word 2 as hex carrier value f, drops words 3 and 4, scales every
        // remaining word, then puts the frequency in front. If any step throws, for example
        // because there are too few words or a word is not hex, the catch leaves code unchanged
        // and the original input is returned.
        try {
            // The split uses a single space, so a double space yields an empty token whose parse
            // throws, and the input comes back unconverted.
            String[] irc = code.split(" ");
            List<String> strings = new ArrayList<>(Arrays.asList(irc));
            // Each remove(0) shifts the list left, so after this first removal index 0 holds word
            // 2, which the next line reads as f.
            strings.remove(0);
            int f = Integer.parseInt(strings.remove(0), 16);
            // These two removals discard words 3 and 4, so the list now starts with the first
            // timing word.
            strings.remove(0);
            strings.remove(0);
            // The words are scaled in place, so the list keeps the same order and count. Rounding
            // is used here, e.g. f = 100 and word "000A" (10) give round(10 * 100 * 0.241246) =
            // round(241.246) = 241.
            for (int i = 0; i < strings.size(); i++) {
                // Each hex timing word is scaled by the carrier period f * 0.241246, e.g. with
                // f = 0x006D, "0016" is 22, giving 579.
                strings.set(i, Integer.toString((int) Math.round(Integer.parseInt(strings.get(i), 16) * f * 0.241246)));
            }
            // The frequency is inserted after the loop so that it is not scaled with the
            // durations. The cast truncates rather than rounds: f = 100 gives 1000000 / 24.1246 ≈
            // 41451.46, which becomes 41451.
            strings.add(0, Integer.toString((int) (1000000 / (f * 0.241246))));
            // The input variable is reused for the output, and every token, the last one included,
            // is followed by a comma. The trailing comma is harmless because sendIrCode's split
            // discards the empty trailing token.
            code = "";
            for (String s : strings) {
                code = code + s + ",";
            }
        } catch (Exception e) {
        }
        // Returns either the converted comma form or the untouched input if conversion failed.
        return code;
    }

    public void onButtonPressed(int id) {

        // Below API 19 (KitKat, where ConsumerIrManager appeared) a press does nothing at all:
        // nothing is sent and the phone does not vibrate.
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(id);
            } catch (Exception e) {
            }
            // The vibration runs after every send attempt on API 19 and above, even when the send
            // failed, because sendIrCode handles its own errors.
            Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // VibrationEffect exists only from API 26; older devices use the plain vibrate(long)
            // call for the same 100 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vb.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                vb.vibrate(100);
            }
        }
    }


    /**
     * Each sending case passes its own view id on unchanged, so adding a key needs a matching
     * irCodes entry in initViews as well as a case here. An id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.button_up:
                onButtonPressed(R.id.button_up);
                break;
            case R.id.button_left:
                onButtonPressed(R.id.button_left);
                break;
            case R.id.button_right:
                onButtonPressed(R.id.button_right);
                break;
            case R.id.button_down:
                onButtonPressed(R.id.button_down);
                break;
            case R.id.button_ok:
                onButtonPressed(R.id.button_ok);
                break;

            case R.id.menu:
                onButtonPressed(R.id.menu);
                break;
            case R.id.r_buttton:
                onButtonPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onButtonPressed(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:
                // isShown() is false when the pad or any of its parents is not visible, so in that
                // case the press brings the arrow pad back and hides the numbers.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations are wrapped so that a failure there is ignored.
                        // numbersLayout is made visible after the try, so the swap still happens.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Both visibilities are set before the animations in this branch, so a failing
                    // animation still leaves the arrow pad showing and the numbers hidden.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }
                break;
            case R.id.y_buttton:
                onButtonPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onButtonPressed(R.id.b_buttton);
                break;


            // The remaining cases, for power, volume, channel, mute, AV, list, index and the
            // digits, all send the code stored under the clicked id.
            case R.id.power:
                onButtonPressed(R.id.power);
                break;
            case R.id.voldown:
                onButtonPressed(R.id.voldown);
                break;
            case R.id.volup:
                onButtonPressed(R.id.volup);
                break;
            case R.id.chanel_up:
                onButtonPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onButtonPressed(R.id.chanel_down);
                break;
            case R.id.mute:
                onButtonPressed(R.id.mute);
                break;
            case R.id.btn_av:
                onButtonPressed(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onButtonPressed(R.id.chanel_list);
                break;
            case R.id.index:
                onButtonPressed(R.id.index);
                break;
            case R.id.btn_one:
                onButtonPressed(R.id.btn_one);
                break;
            case R.id.btn_two:
                onButtonPressed(R.id.btn_two);
                break;
            case R.id.btn_three:
                onButtonPressed(R.id.btn_three);
                break;
            case R.id.btn_four:
                onButtonPressed(R.id.btn_four);
                break;
            case R.id.btn_five:
                onButtonPressed(R.id.btn_five);
                break;
            case R.id.btn_six:
                onButtonPressed(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onButtonPressed(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onButtonPressed(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onButtonPressed(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onButtonPressed(R.id.btn_zero);
                break;

        }
    }
}
