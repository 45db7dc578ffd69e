/*
 * Drives an on-screen infrared remote for a television. It inflates a layout of button images,
 * converts a fixed table of Pronto hex codes into comma-separated frequency and microsecond
 * strings keyed by view id, and sends the matching code when a button is tapped. onCreateView
 * inflates the view once and calls initViews, which finds the buttons, fills irCodes and registers
 * this fragment as the click listener; onCreateView then creates irController. Each tap goes from
 * onClick to handleButtonPress, which calls sendIrCode and then vibrates for 100 ms. sendIrCode
 * splits the stored string back into a carrier frequency and an int pattern for irController,
 * while the numpad button sends nothing and instead swaps the arrow pad and the number pad.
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
 * One instance is its own click listener for every button, so onClick tells buttons apart by view
 * id, and the same ids are the keys of irCodes. A new button therefore needs a put in initViews, a
 * setOnClickListener call and a case in onClick before a tap on it sends anything.
 */
public class HaierRemoteFragment19 extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() on every onCreateView call and read later for system services, toasts
     * and the vibrator, so it is null until the view has been created once.
     */
    Context context;
    /**
     * Inflated only on the first onCreateView and kept afterwards, so later calls return the same
     * view tree without running initViews again.
     */
    View rootView;

    /**
     * This panel and upDownLayout are shown one at a time by the numpad button; onClick picks the
     * branch by whether upDownLayout is currently shown.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Created in onCreateView after initViews; sendIrCode asks it for an emitter before each
     * transmit.
     */
    IrManager irController;

    /**
     * Found and hidden in initViews; nothing else in this class makes it visible again.
     */
    LinearLayout topLayout;
    /**
     * Raw SparseArray from view id to the string built by parseIrCode, such as "38380,547,...".
     * sendIrCode reads values back through String.valueOf, so the stored type is not checked by
     * the compiler.
     */
    SparseArray irCodes;

    /**
     * Dialog that sendIrCode shows when the device reports no IR emitter.
     */
    NativeAdDialog notifier;

    /**
     * One field per button image, filled by findViewById in initViews; every one except
     * numpadButton has an entry in irCodes.
     */
    ImageView
            eightButton,
            sevenButton,
            nineButton,
            fourButton,
            fiveButton,
            sixButton,
            oneButton,
            twoButton,
            threeButton,
            zeroButton,
            powerButton,
            downButton,
            channelDownButton,

            volDownButton,
            okButton,
            leftButton,
            muteButton,
            indexButton,
            rightButton,
            bButton,
            gButton,
            rButton,
            channelListButton,
            yButton,
            channelUpButton,
            volUpButton,
            upButton,
            menuButton,
            numpadButton,
            avButton;

    /**
     * Must run after rootView is inflated, since every lookup reads from it. It finds the views,
     * builds irCodes and then attaches the listeners, in that order; a layout lacking one of these
     * ids leaves a null field, and the setOnClickListener call on it throws a
     * NullPointerException.
     */
    private void initViews() {
        // Built before any code can be sent, so sendIrCode can show it on the very first tap.
        notifier = new NativeAdDialog(getActivity());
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

        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        topLayout.setVisibility(View.GONE);

        // Must exist before the puts below, and each call to initViews replaces the whole table.
        irCodes = new SparseArray();

        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);


        // IR codes in Pronto hex format, converted to "frequency,pattern..." strings
        irCodes.put(R.id.voldown, parseIrCode("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        // Volume down and volume up share the header words "0000 006C 0000 0022" and the lead
        // burst; they differ only in the data words, so parseIrCode gives both the same carrier
        // frequency.
        irCodes.put(R.id.volup, parseIrCode("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        // A frequency word of "006D" gives a slightly lower carrier: 109 × 0.241246 = 26.296 µs
        // per cycle, so the header field becomes 1000000 / 26.296, truncated to 38028, against
        // 38380 for "006C".
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.index, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        // The mark words here are "0014" rather than "0015". parseIrCode scales each word on its
        // own, so with "006D" a 20-cycle mark becomes round(20 × 109 × 0.241246) = 526 µs.
        irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06EA"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.power, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        // The third and fourth header words are nonzero here. parseIrCode discards both count
        // words, so every burst pair after the header, the one-time part and the repeat part
        // alike, goes into one pattern in order.
        irCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));

        // The direction and OK codes share the menu code's header, its lead burst "0154 00AA" and
        // its trailing "05F9 0154 0055 0015 0E2F" words; only the data words between them differ.
        irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));


        // HANDLE THE CLICKS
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // numpadButton is registered like the others but has no irCodes entry; onClick toggles the
        // panels for it instead of calling handleButtonPress.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }

    /**
     * Looks up the converted string for a view id and splits it on commas into the carrier
     * frequency (the first field) and the remaining microsecond durations, then hands both to
     * irController.transmit. Every exception, including a bad number in the string, is caught here
     * and shown as a toast, so callers never see one.
     */
    private void sendIrCode(int id) {
        try {

            // Checked on each send rather than once, so on a device without an emitter every tap
            // opens the dialog instead of reaching transmit.
            if (irController.hasIrEmitter() == true) {

                // For an id with no entry, String.valueOf yields the text "null", Integer.parseInt
                // then throws, and the general catch shows the toast. Every id that onClick passes
                // here has an entry.
                String str = String.valueOf(irCodes.get(id));

                if (str != null) {

                    // The trailing comma left by parseIrCode adds no empty last element, because
                    // String.split drops trailing empty strings: "38380,547,547," gives
                    // ["38380","547","547"].
                    String[] split = str.split(",");

                    int frequency = Integer.parseInt(split[0]);

                    // One slot fewer than the fields because the first field is the frequency,
                    // which is why pattern[i] is read from split[i + 1].
                    int[] pattern = new int[split.length - 1];

                    for (int i = 0; i < pattern.length; i++) {

                        pattern[i] = Integer.parseInt(split[i + 1]);

                    }

                    irController.transmit(frequency, pattern);
                }

            } else {
                // Nothing is transmitted on this path; the log line comes before the dialog.
                Log.e("LOG", "not supported options");
                notifier.showDialog();
            }
        } catch (NullPointerException e) {
            // Both catch blocks show the same localized message, so the NullPointerException
            // branch behaves exactly like the general one.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Reuses the cached view when there is one, so initViews, the irCodes table and irController
     * are set up only once per fragment instance. context is refreshed on every call because later
     * taps read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();

        if (rootView == null) {
            // Inflated with attachToRoot false; the fragment system adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();


            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after initViews. That order holds because the listeners set there cannot
            // fire until this method has returned the view.
            irController = IrManager.create(context);

            StringBuilder sb = new StringBuilder();

            try {
                // Only queries the emitter state and the carrier ranges into a local builder; the
                // empty catch below lets view creation finish even if these queries throw.
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irController.hasIrEmitter());

                if (irController.hasIrEmitter() == true) {



                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irController.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {

                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");

                    }
                }

            } catch (Exception e) {

            }
        }


        // Returned both when freshly inflated and when cached.
        return rootView;
    }

    /**
     * Converts a space-separated Pronto hex string into the comma-separated form sendIrCode
     * expects: the first field is the carrier frequency in hertz, each later field is one burst
     * duration in microseconds, and a trailing comma follows. If any step throws, the input is
     * returned unchanged; sendIrCode then fails to parse it and reports that with its toast.
     */
    protected String parseIrCode(String input) {
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // its remove would throw UnsupportedOperationException.
            List<String> items = new ArrayList<String>(Arrays.asList(input.split(" ")));
            // Drops the leading format word; the word after it is the frequency word, read as
            // hexadecimal, so "006C" becomes 108.
            items.remove(0);
            int frequency = Integer.parseInt(items.remove(0), 16);
            // Drops the two burst-pair count words. The split between the one-time and the repeat
            // sequence is lost, and every remaining word becomes part of the pattern.
            items.remove(0);
            items.remove(0);
            for (int i = 0; i < items.size(); i++) {
                int value = Integer.parseInt(items.get(i), 16);
                // Each word counts carrier cycles and is scaled by the carrier period, frequency *
                // 0.241246 µs, to give microseconds. For example, with "006C", "0015" is 21 and
                // gives 547.
                items.set(i, Integer.toString((int) Math.round(value * frequency * 0.241246)));
            }
            // The carrier period is frequency × 0.241246 µs, and its reciprocal gives hertz. The
            // int cast truncates rather than rounds, so "006C" gives 1000000 / 26.054568 =
            // 38380.99, stored as 38380.
            int patternFrequency = (int) (1000000 / (frequency * 0.241246));
            // Inserted at index 0 only after the loop, so the loop converts burst words alone and
            // the frequency still ends up as the first field.
            items.add(0, Integer.toString(patternFrequency));
            // Rebuilt by repeated concatenation; every item, the last included, is followed by a
            // comma.
            input = "";
            for (String item : items) {
                input += item + ",";
            }
            return input;
        } catch (Exception e) {

        }
        // Reached only after an exception, returning the original Pronto text.
        return input;
    }

    /**
     * Acts only on API 19 (KitKat) and later, where ConsumerIrManager exists; on older versions a
     * tap neither sends nor vibrates. The vibration follows the send attempt whatever its outcome,
     * because sendIrCode catches its own failures.
     */
    public void handleButtonPress(int buttonId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                sendIrCode(buttonId);
            } catch (Exception e) {

            }

            // Reads the context set in onCreateView, so this must not run before the view has been
            // created.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // VibrationEffect exists from API 26; older versions use the millisecond overload with
            // the same 100 ms length.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                vibrator.vibrate(100);
            }

        }
    }


    /**
     * Dispatches on the clicked view's id. Every case except numpad_buttton forwards that same id
     * to handleButtonPress, so the layout id doubles as the irCodes key.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.power:

                handleButtonPress(R.id.power);
                break;

            case R.id.voldown:

                handleButtonPress(R.id.voldown);

                break;

            case R.id.volup:
                handleButtonPress(R.id.volup);
                break;

            case R.id.chanel_up:

                handleButtonPress(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                handleButtonPress(R.id.chanel_down);
                break;

            case R.id.btn_av:
                handleButtonPress(R.id.btn_av);
                break;
            case R.id.chanel_list:

                handleButtonPress(R.id.chanel_list);
                break;
            case R.id.index:
                handleButtonPress(R.id.index);
                break;

            case R.id.btn_one:
                handleButtonPress(R.id.btn_one);
                break;

            case R.id.btn_two:
                handleButtonPress(R.id.btn_two);
                break;

            case R.id.btn_three:
                handleButtonPress(R.id.btn_three);
                break;


            case R.id.btn_four:
                handleButtonPress(R.id.btn_four);
                break;

            case R.id.btn_five:
                handleButtonPress(R.id.btn_five);
                break;

            case R.id.btn_six:
                handleButtonPress(R.id.btn_six);
                break;

            case R.id.btn_seven:
                handleButtonPress(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                handleButtonPress(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                handleButtonPress(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                handleButtonPress(R.id.btn_zero);
                break;


            case R.id.mute:
                handleButtonPress(R.id.mute);
                break;

            case R.id.button_up:

                handleButtonPress(R.id.button_up);
                break;

            case R.id.button_left:

                handleButtonPress(R.id.button_left);
                break;

            case R.id.button_right:
                handleButtonPress(R.id.button_right);
                break;

            case R.id.button_ok:
                handleButtonPress(R.id.button_ok);
                break;

            case R.id.button_down:
                handleButtonPress(R.id.button_down);
                break;


            case R.id.r_buttton:
                handleButtonPress(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                handleButtonPress(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                handleButtonPress(R.id.y_buttton);
                break;


            case R.id.b_buttton:
                handleButtonPress(R.id.b_buttton);
                break;


            case R.id.menu:
                handleButtonPress(R.id.menu);
                break;

            case R.id.numpad_buttton:
                // layouts visibility change
                if (upDownLayout.isShown()) {
                    // The animations come from static fields of MD_Select_tv_Brands. Any exception
                    // from them is swallowed, so the visibility swap still takes effect without
                    // animation.
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap shows the arrows and hides the numbers, then applies the
                    // same two animations with fade-in and fade-out exchanged.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){}
                }


                break;


            // Each view registered in initViews has its own case above, so this branch is reached
            // only by a view added later without one.
            default:
                break;

        }
    }
}
