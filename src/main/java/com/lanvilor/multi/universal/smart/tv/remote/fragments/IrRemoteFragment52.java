/*
 * Drives an on-screen TV remote that sends infrared codes through the phone's IR emitter.
 * onCreateView inflates the layout once and calls initViews, which looks up the buttons, fills
 * irCodes with one converted pattern per button id and registers this fragment as each button's
 * click listener; onCreateView then creates the IrManager. A click goes from onClick to
 * sendAndVibrate, which calls sendIrCode to split the stored pattern into a carrier frequency and
 * a list of microsecond durations for IrManager.transmit, and then vibrates for 100 ms. The numpad
 * button sends nothing and instead swaps the arrow pad for the number pad. sendIrCode depends on
 * irCodes and irEmitter, which are set only in onCreateView.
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
 * Acts as its own View.OnClickListener, so one onClick serves every button and picks the action
 * from the clicked view's id.
 */
public class IrRemoteFragment52 extends Fragment implements View.OnClickListener {

    /**
     * Set to the hosting activity on every onCreateView call. Used for the IR manager, the
     * vibrator service and toasts.
     */
    Context context;
    /**
     * Created in onCreateView right after initViews. sendIrCode reaches it through clicks on views
     * that initViews wired up.
     */
    IrManager irEmitter;
    ImageView powerButton;
    ImageView volUpButton;
    ImageView volDownButton;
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

    ImageView menuButton;
    ImageView rButton;
    ImageView bButton;
    ImageView yButton;
    ImageView gButton;
    ImageView upButton;
    ImageView downButton;
    ImageView okButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView numpadButton;
    RelativeLayout numbersLayout;
    /**
     * Raw SparseArray that maps a button's view id to the comma-separated string built by
     * buildIrPattern. Filled once in initViews and read by sendIrCode.
     */
    SparseArray irCodes;

    LinearLayout topLayout;
    ConstraintLayout buttonsLayoutUpDown;
    /**
     * Kept after the first inflate, so later onCreateView calls return the same view tree instead
     * of rebuilding it and rerunning initViews.
     */
    View rootView;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog fallbackNotifier;
    /**
     * Needs rootView to be inflated already, because every lookup goes through it. onCreateView
     * calls it only right after inflating, so it runs once per view tree.
     */
    private void initViews()
    {

        // Built from getActivity here, so it exists before any click can reach sendIrCode's
        // no-emitter branch.
        fallbackNotifier=new NativeAdDialog(getActivity());
        powerButton =rootView.findViewById(R.id.power);
        volDownButton =rootView.findViewById(R.id.voldown);
        volUpButton =rootView.findViewById(R.id.volup);
        chanelUpButton =rootView.findViewById(R.id.chanel_up);
        chanelDownButton =rootView.findViewById(R.id.chanel_down);
        muteButton =rootView.findViewById(R.id.mute);
        avButton =rootView.findViewById(R.id.btn_av);

        chanelListButton =rootView.findViewById(R.id.chanel_list);
        indexButton =rootView.findViewById(R.id.index);
        oneButton =rootView.findViewById(R.id.btn_one);
        twoButton =rootView.findViewById(R.id.btn_two);
        threeButton =rootView.findViewById(R.id.btn_three);
        fourButton =rootView.findViewById(R.id.btn_four);
        fiveButton =rootView.findViewById(R.id.btn_five);
        sixButton =rootView.findViewById(R.id.btn_six);
        sevenButton =rootView.findViewById(R.id.btn_seven);
        eightButton =rootView.findViewById(R.id.btn_eight);
        nineButton =rootView.findViewById(R.id.btn_nine);
        zeroButton =rootView.findViewById(R.id.btn_zero);


        topLayout= rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown= rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout= rootView.findViewById(R.id.numbers_layout);
        upButton=rootView.findViewById(R.id.button_up);
        leftButton=rootView.findViewById(R.id.button_left);
        rightButton=rootView.findViewById(R.id.button_right);
        downButton=rootView.findViewById(R.id.button_down);
        okButton=rootView.findViewById(R.id.button_ok);

        menuButton=rootView.findViewById(R.id.menu);
        rButton=rootView.findViewById(R.id.r_buttton);
        gButton=rootView.findViewById(R.id.g_buttton);
        numpadButton=rootView.findViewById(R.id.numpad_buttton);
        yButton=rootView.findViewById(R.id.y_buttton);
        bButton=rootView.findViewById(R.id.b_buttton);
        // Hides the top layout. Nothing else shown here makes it visible again.
        topLayout.setVisibility(View.GONE);
        // Codes are converted once at set-up rather than on each press, so a click only has to
        // split an already-built decimal string.
        irCodes=new SparseArray();
        // Each entry is a Pronto hex string. buildIrPattern turns it into "hz,us,us,...," with a
        // trailing comma, and the result is stored under the button's own view id.
        irCodes.put(R.id.voldown,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.volup,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.chanel_up,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.chanel_down,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.mute,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        // This code uses frequency word 006C instead of 006D. buildIrPattern therefore gives it a
        // carrier of 38380 Hz instead of the 38028 Hz of its neighbours.
        irCodes.put(R.id.btn_av,buildIrPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_list,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_one,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_two,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_three,buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_four,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_five,buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_six,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_seven,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_eight,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_nine,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_zero,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        // Power and the r, g, y and b keys carry 0000 0024 as their count words, while the others
        // carry 0022 0002. buildIrPattern throws both counts away, so only the duration words that
        // follow shape the pattern.
        irCodes.put(R.id.power,buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));

        irCodes.put(R.id.menu,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));

        irCodes.put(R.id.r_buttton,buildIrPattern("0000 006D 0000 0024 0157 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));

        irCodes.put(R.id.g_buttton,buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.y_buttton,buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.b_buttton,buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.button_up,buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_left,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_right,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button_down,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_ok,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));




        //set on click listeners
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
        // numpad gets the same listener but has no entry in irCodes. onClick handles it separately
        // and never calls sendAndVibrate for it.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }
    /**
     * Looks up the stored pattern for a view id, splits it and transmits it. When there is no
     * emitter it logs and shows fallbackNotifier instead. Any exception, including one from
     * parsing, ends as a long toast rather than a crash.
     */
    private void sendIrCode(int id){

        try {
            if (irEmitter.hasIrEmitter()) {
                String irData = null;
                irData = String.valueOf(irCodes.get(id));
                if (irData != null) {

                    // first entry is the carrier frequency, the rest is the on/off pattern
                    String[] irDataList = irData.split(",");
                    // split drops the empty tail left by buildIrPattern's final comma, so the
                    // array holds exactly the frequency plus the durations. For example,
                    // "38028,8993,4497," gives three items and a two-entry pattern of 8993 and
                    // 4497.
                    int[] irDataCons = new int[irDataList.length - 1];
                    for (int i = 0; i < irDataList.length - 1; i++)
                        irDataCons[i] = Integer.parseInt(irDataList[i + 1]);
                    // Index 0 is the carrier in Hz. If buildIrPattern had returned its raw Pronto
                    // input, there are no commas, the array has one item, and parsing that whole
                    // space-separated text throws NumberFormatException, which the generic catch
                    // turns into the toast.
                    irEmitter.transmit(Integer.parseInt(irDataList[0]), irDataCons);
                }
            } else {
                // Only this branch shows fallbackNotifier. Transmit errors go to the catch blocks
                // instead.
                Log.e("LOG", "not supported options");
                fallbackNotifier.showDialog();
            }
        } catch (NullPointerException exception){

            // For example, irEmitter still being null when this runs lands here and gives the same
            // toast as any other failure.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception exception){

            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, so context follows the current activity even when the cached
        // rootView is returned.
        context = getActivity();

        // Inflation, initViews and IrManager set-up run only on the first call. Later calls skip
        // straight to returning the cached rootView.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

                //initialize ids
                initViews();
                ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

                // Created after initViews; sendIrCode uses it on every click that reaches it.
                irEmitter = IrManager.create(context);

                StringBuilder sb = new StringBuilder();
            // Builds a text describing emitter support and the supported carrier ranges. Any
            // exception from these queries is swallowed so the view is still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {

                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    // Each supported range is appended as min/max followed by a " : " separator.
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            }catch (Exception ex){
            }



        }




        return rootView;
    }
    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if parsing fails
    protected String buildIrPattern(String pPattern) {
        try {
            String Temppattern = "";
            // Splits on single spaces, so words must be separated by exactly one space. A double
            // space yields an empty word whose hex parse throws, sending the method to its
            // fallback.
            List<String> Pronto = new ArrayList<String>(Arrays.asList(pPattern.split(" ")));
            // Drops the leading format word, which is 0000 in every code here.
            Pronto.remove(0);

            // Carrier frequency from the second word is 1e6 / (word × 0.241246), truncated to int.
            // For 006D (109): 109 × 0.241246 = 26.2958, giving 38028 Hz. A word of 0000 divides by
            // zero in double arithmetic, and the cast yields Integer.MAX_VALUE instead of
            // throwing.
            int hz = (int)(1E06 / (Integer.parseInt(Pronto.remove(0),16) * 0.241246));
            // Discards the two count words. Every remaining word becomes a duration, so both burst
            // sequences that follow are sent back to back as one pattern.
            Pronto.remove(0);
            Pronto.remove(0);
            for (int mCount = 0; mCount < Pronto.size(); mCount++) {
                // Each duration word is parsed as hex and multiplied by the carrier period (1e6 /
                // hz). For example, at 38028 Hz (code 006D), 0010 (16) becomes 421.
                // ConsumerIrManager expects pattern entries in microseconds, alternating on and off.
                Pronto.set(mCount,Integer.toString((int) Math.round(Integer.parseInt(Pronto.get(mCount),16) * 1000000.0 / hz)));
            }
            // The frequency is put in front so sendIrCode can read index 0 as the carrier and the
            // rest as durations.
            Pronto.add(0, Integer.toString(hz));

            // Every item, including the last, is followed by a comma. Example output begins
            // "38028,8993,4497,552,1683," for words 0156, 00AB, 0015, 0040.
            for (String i : Pronto)
                Temppattern += i + ",";
            return Temppattern;
        }catch (Exception e){
            // On any parse failure the Pronto text is stored unchanged. The failure then shows up
            // later, as a toast, when that button is pressed.
            return pPattern;
        }
    }

    /**
     * Does nothing at all below API 19, where ConsumerIrManager is unavailable. Otherwise it
     * attempts the send and then vibrates even if the send failed, because sendIrCode reports its
     * own errors and this catch swallows anything else.
     */
    public void sendAndVibrate(int id){
        if (Build.VERSION.SDK_INT>=19){
            try {
                sendIrCode(id);
            }catch (Exception e){
            }

            // Gets the Vibrator from the stored activity context. On API 26 and above it plays a
            // 100 ms one-shot at default amplitude; below that it uses the older duration-only
            // call.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each IR key passes its own view id, which is also its key in irCodes. Ids not listed
        // here fall through with no effect.
        switch (view.getId()){

            // Power's pattern has no once-sequence words of its own in the Pronto header, but it
            // is sent the same way as every other key.
            case R.id.power:{

                sendAndVibrate(R.id.power);
                break;
            }
            case R.id.btn_av:{

                sendAndVibrate(R.id.btn_av);
                break;
            }
            case R.id.menu:{

                sendAndVibrate(R.id.menu);
                break;
            }

            case R.id.volup:{

                sendAndVibrate(R.id.volup);
                break;
            }
            case R.id.chanel_up:{

                sendAndVibrate(R.id.chanel_up);
                break;
            }
            case R.id.mute:{
                sendAndVibrate(R.id.mute);

                break;
            }

            case R.id.voldown:{

                sendAndVibrate(R.id.voldown);
                break;
            }
            case R.id.chanel_down:{

                sendAndVibrate(R.id.chanel_down);
                break;
            }

            case R.id.chanel_list:{

                sendAndVibrate(R.id.chanel_list);
                break;
            }

            case R.id.btn_one:{

                sendAndVibrate(R.id.btn_one);
                break;
            }
            case R.id.btn_two:{

                sendAndVibrate(R.id.btn_two);
                break;
            }
            case R.id.btn_three:{

                sendAndVibrate(R.id.btn_three);
                break;
            }

            case R.id.btn_four:{

                sendAndVibrate(R.id.btn_four);
                break;
            }

            case R.id.btn_five:{

                sendAndVibrate(R.id.btn_five);
                break;
            }
            case R.id.btn_six:{

                sendAndVibrate(R.id.btn_six);
                break;
            }

            case R.id.btn_seven:{

                sendAndVibrate(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight:{

                sendAndVibrate(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine:{

                sendAndVibrate(R.id.btn_nine);
                break;
            }

            // index uses a separate code from menu even though the two strings differ only
            // slightly, so each keeps its own irCodes entry.
            case R.id.index:{

                sendAndVibrate(R.id.index);
                break;
            }
            case R.id.btn_zero:{

                sendAndVibrate(R.id.btn_zero);
                break;
            }


            case R.id.button_up:{

                sendAndVibrate(R.id.button_up);
                break;
            }
            case R.id.button_left:{

                sendAndVibrate(R.id.button_left);
                break;
            }
            case R.id.button_down:{

                sendAndVibrate(R.id.button_down);
                break;
            }
            case R.id.button_right:{

                sendAndVibrate(R.id.button_right);
                break;
            }
            case R.id.button_ok:{

                sendAndVibrate(R.id.button_ok);
                break;
            }

            case R.id.r_buttton:{

                sendAndVibrate(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton:{

                sendAndVibrate(R.id.g_buttton);
                break;
            }
            case R.id.y_buttton:{

                sendAndVibrate(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton:{

                sendAndVibrate(R.id.b_buttton);
                break;
            }

            // Sends nothing. It toggles between the arrow pad and the number pad, based on whether
            // the arrow pad is showing right now.
            case R.id.numpad_buttton:{

                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if ( buttonsLayoutUpDown.isShown()){
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The animations are static fields of MD_Select_tv_Brands. Any failure using
                    // them is ignored, and the visibility changes around this block still apply.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){


                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    // Restores the arrow pad and hides the number pad, then tries the reverse
                    // fade.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){
                    }
                }

                break;
            }


        }

    }
}
