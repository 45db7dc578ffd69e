/*
 * Drives a fixed set of TV remote buttons through the phone's infrared emitter. On the first view
 * creation the layout is inflated, the views are looked up, and each button id is paired with a
 * hex code string that parsePattern turns into comma-separated text: a carrier value followed by
 * on/off durations. Later view creations reuse the same view. A click passes from onClick to
 * pressButton, which calls transmitCode to split the stored text and hand it to the IrManager
 * wrapper, then vibrates briefly. One button instead swaps the navigation pad for the number pad,
 * and send failures end in a toast or, with no emitter, a dialog.
 */
package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import android.content.Context;
import android.hardware.ConsumerIrManager;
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
 * Acts as its own View.OnClickListener, so every button registered in bindViews shares the single
 * onClick dispatcher below.
 */
public class IrRemoteFragment54 extends Fragment implements View.OnClickListener {

    /**
     * Maps a view id to the text parsePattern returns, for example "38028,8993,4523,...," for the
     * volume-down key. Values are held as Object, so transmitCode turns them back into a String
     * with String.valueOf.
     */
    SparseArray<Object> irPatterns;

    /**
     * Inflated once and then kept across onCreateView calls; a non-null value means bindViews has
     * already run for this fragment instance.
     */
    View rootView;

    /**
     * Reset from getActivity() on each onCreateView, and used for the toasts and for the vibrator
     * service lookup.
     */
    Context context;


    /**
     * Assigned in onCreateView only after bindViews has run, and queried again on each transmit
     * for emitter support.
     */
    IrManager irEmitter;
    LinearLayout topLayout;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton;

    ImageView upButton, leftButton, rightButton, downButton, okButton;
    ImageView menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * The numpad button toggles between this layout and upDownLayout, making one visible and the
     * other gone.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Shown by transmitCode when the device reports no IR emitter, in place of sending anything.
     */
    NativeAdDialog irNotifier;

    /**
     * Looks up every view, hides the top bar, fills irPatterns and registers this fragment as the
     * click listener. It must run after rootView is inflated, because each lookup goes through
     * rootView. The codes are parsed here once, so a click only has to split text that is already
     * prepared.
     */
    private void bindViews() {
        irNotifier = new NativeAdDialog(getActivity());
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
        // Hidden as soon as it is found; nothing else in this class makes it visible again.
        topLayout.setVisibility(View.GONE);

        // A fresh map on each call, but onCreateView only calls bindViews while rootView is null,
        // so the map is built once per instance.
        irPatterns = new SparseArray<>();


        // Each entry is keyed by the same id the button carries, so onClick can pass v.getId()
        // straight through to the lookup.
        irPatterns.put(R.id.voldown,
                parsePattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 003F 0016 0015 0016 0040 0016 0040 0016 0015 0015 0040 0015 0016 0016 003F 0016 0016 0016 0016 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0040 0015 0041 0015 05FD 0156 0056 0016 05FD"));

        irPatterns.put(R.id.volup,
                parsePattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0016 0016 0016 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD"));


        irPatterns.put(R.id.chanel_up,
                parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));

        irPatterns.put(R.id.chanel_down,
                parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));

        irPatterns.put(R.id.mute,
                parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        irPatterns.put(R.id.btn_av,
                parsePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 05F7 0157 0055 0015 05F7"));
        // Unlike its neighbours, this string has a different carrier code (006C) and a
        // first-sequence length of zero. parsePattern ignores both length words, so every
        // remaining word is still sent as one list.
        irPatterns.put(R.id.chanel_list,
                parsePattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

        irPatterns.put(R.id.index,
                parsePattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0015 0016 0016 0015 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0015 0016 0015 0016 0016 0015 0016 0016 0015 0041 0015 0015 0016 0015 0016 0016 0015 0040 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FB 0157 0056 0015 05FB"));

        irPatterns.put(R.id.btn_one,
                parsePattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0016 0016 003F 0016 0016 0016 0040 0016 003F 0016 0040 0016 003F 0016 0015 0015 0040 0015 0016 0016 003F 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0041 0015 0015 0016 0016 0016 0040 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0056 0015 0E4B"));



        irPatterns.put(R.id.btn_two,
                parsePattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0054 0016 05F9"));
        irPatterns.put(R.id.btn_three,
                parsePattern("0000 006D 0022 0002 0157 00AC 0015 0017 0015 0016 0016 0015 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0015 0015 0016 0016 0016 0016 0015 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05FC 0156 0056 0015 0E4E"));
        irPatterns.put(R.id.btn_four,
                parsePattern("0000 006D 0022 0002 0157 00AC 0016 0016 0015 0015 0016 0016 0016 0015 0015 0041 0015 0017 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05FC 0157 0056 0015 05FC"));
        irPatterns.put(R.id.btn_five,
                parsePattern("0000 006D 0022 0002 0158 00AC 0016 0015 0015 0016 0016 0016 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0017 0015 0016 0016 0016 0016 0040 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05FC 0157 0056 0016 05FC"));
        irPatterns.put(R.id.btn_six,
                parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0016 0016 0015 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0015 0015 0017 0015 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 05FC 0156 0056 0016 05FC"));
        irPatterns.put(R.id.btn_seven,
                parsePattern("0000 006D 0022 0002 0157 00AD 0015 0016 0016 0015 0016 0015 0015 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0016 0016 0016 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FE 0156 0056 0016 05FE"));
        irPatterns.put(R.id.btn_eight,
                parsePattern("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0040 0016 0016 0016 0015 0015 0017 0015 0015 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FE 0157 0056 0016 05FE"));
        irPatterns.put(R.id.btn_nine,
                parsePattern("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0015 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0041 0015 0017 0015 0041 0015 0041 0015 0040 0016 0040 0016 0040 0016 05FC 0158 0056 0016 05FC"));
        irPatterns.put(R.id.btn_zero,
                parsePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));


        irPatterns.put(R.id.power,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));


        irPatterns.put(R.id.menu,
                parsePattern("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0015 0041 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0016 0016 003F 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E4B"));


        // The four colour keys use short strings whose second-sequence length is zero and whose
        // first length is 000C (twelve pairs) or 000B (eleven pairs). The red entry has 24 words
        // after the header, matching twelve pairs, and parsePattern reads all of them either way.
        irPatterns.put(R.id.r_buttton,
                parsePattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));

        irPatterns.put(R.id.g_buttton,
                parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));

        irPatterns.put(R.id.y_buttton,
                parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));

        irPatterns.put(R.id.b_buttton,
                parsePattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));

        irPatterns.put(R.id.button_up,
                parsePattern("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0016 0016 003F 0016 0040 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0015 0015 0041 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 05FA 0157 0056 0015 05FA"));

        irPatterns.put(R.id.button_left,
                parsePattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));

        irPatterns.put(R.id.button_right,
                parsePattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 05FA 0157 0056 0015 05FA"));

        irPatterns.put(R.id.button_down,
                parsePattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0016 0040 0015 0040 0015 0041 0015 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 05FB 0157 0056 0015 05FB"));

        irPatterns.put(R.id.button_ok,
                parsePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));


        // numpadButton is registered below as well, but it has no entry in irPatterns; onClick
        // handles it apart from the transmit cases.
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
     * Looks up the prepared text for a view id, splits off the carrier value and sends the
     * remaining durations. For "38028,8993,4523,...," the carrier is 38028 and the pattern array
     * starts with 8993 and 4523.
     */
    private void transmitCode(int Id) {
        try {

            // With no emitter, nothing is sent: the failure is logged and the dialog is shown
            // instead.
            if (!irEmitter.hasIrEmitter()) {
                Log.e("LOG", "not supported options");
                irNotifier.showDialog();
            } else {
                String pattern = String.valueOf(irPatterns.get(Id));
                if (pattern != null) {
                    // String.split drops trailing empty strings, so the trailing comma added by
                    // parsePattern does not produce an extra element, and intpattern gets exactly
                    // one slot per duration.
                    String[] strpattern = pattern.split(",");
                    int[] intpattern = new int[strpattern.length - 1];
                    for (int i = 0; i < intpattern.length; i++) intpattern[i] = Integer.parseInt(strpattern[i + 1]);
                    // Element zero goes out as the carrier argument, and the rest go out in order
                    // as the alternating on/off pattern.
                    irEmitter.transmit(Integer.parseInt(strpattern[0]), intpattern);
                }
            }
        } catch (NullPointerException e) {

            // Both catch blocks show the same long toast, so a failure in lookup, number parsing
            // or transmission is reported the same way and never propagates to onClick or
            // pressButton.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (Exception ee) {

            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Returns the cached root view, and builds it only on the first call. Because of this,
     * listeners, patterns and the emitter wrapper survive the fragment's view being requested
     * again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        context = getActivity();
        // Inflating and binding only when rootView is null keeps the patterns and click listeners
        // from being rebuilt on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();

            ConsumerIrManager irm = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews. No click can arrive in between, because both happen inside
            // this one synchronous call.
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();

            // Collects emitter support and each carrier range as min/max pairs into the builder.
            // Any exception from these queries is swallowed, so the view is still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {

                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }

            } catch (Exception e) {
            }
        }
        return rootView;

    }

    /**
     * Turns a space-separated hex code string into comma-separated decimal text: the carrier value
     * first, then every duration word rounded to whole microseconds. For example, 0156 is 342, and
     * 342 × 26.296 ≈ 8993.2, which rounds to 8993.
     */
    protected String parsePattern(String pattern) {
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // reject the remove calls that follow.
            final List<String> pCodes = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            pCodes.remove(0); // Type of pattern
            // Read as hex, so 006D yields 109, which the duration loop and the carrier computation
            // below both use.
            final int frequency = Integer.parseInt(pCodes.remove(0), 16); // Carrier frequency code
            // Both sequence-length words are dropped unread, so the words of both sequences end up
            // in the output in their written order.
            pCodes.remove(0); // Sequence 1 length (S1)
            pCodes.remove(0); // Sequence 2 length (S2)
            // Each remaining word is a cycle count scaled by the carrier period, so with code
            // 0x006D (26.296 us) 0x0016 (22) becomes 579 microseconds and 0x05FA (1530) becomes
            // 40233.
            for (int i = 0; i < pCodes.size(); i++) {
                // Math.round gives the nearest whole microsecond, unlike the carrier below, which
                // is truncated by a plain int cast.
                pCodes.set(i, Integer.toString((int) Math.round(Integer.parseInt(pCodes.get(i), 16) * frequency * 0.241246))); // Convert hex cycle count to microseconds, one carrier period per cycle
            }
            // Added at the front after the loop, so it sits before the durations. With code 109
            // this is 1000000 / 26.296 ≈ 38028.8, and the cast truncates it to 38028.
            pCodes.add(0, Integer.toString((int) ((1000000.0 / (frequency * 0.241246)))));
            // reform numbers for transmit()
            pattern = "";
            for (String s : pCodes) {
                pattern += s + ",";
            }
        } catch (Exception e) {
        }
        // If any word fails to parse, the exception is swallowed before pattern is reassigned, so
        // the original space-separated input is returned. transmitCode then fails on parseInt and
        // shows its toast.
        return pattern;
    }

    /**
     * Sends the code for one button and then gives haptic feedback; exceptions from transmitCode
     * are swallowed here too, so the vibration still happens.
     */
    public void pressButton(int id) {
        // On API levels below KITKAT a press does nothing at all, neither sending nor vibrating;
        // ConsumerIrManager exists only from that level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                transmitCode(id);
            } catch (Exception e) {
            }
            // Vibrates for 100 ms after every attempt, whether the code was sent, the no-emitter
            // dialog appeared or a toast reported an error.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // VibrationEffect exists only from API 26, so older devices fall back to the plain
            // millisecond overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }

        }

    }

    /**
     * Routes every transmit button to pressButton with the view's own id, which works because
     * irPatterns is keyed by those same ids. The numpad button only switches layouts, and any id
     * without a case is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voldown:
                pressButton(v.getId());
                break;
            case R.id.volup:
                pressButton(v.getId());
                break;
            case R.id.chanel_up:
                pressButton(v.getId());
                break;
            case R.id.chanel_down:
                pressButton(v.getId());
                break;
            case R.id.mute:
                pressButton(v.getId());
                break;
            case R.id.btn_av:
                pressButton(v.getId());
                break;
            case R.id.chanel_list:
                pressButton(v.getId());
                break;
            case R.id.index:
                pressButton(v.getId());
                break;
            case R.id.power:
                pressButton(v.getId());
                break;
            case R.id.btn_one:
                pressButton(v.getId());
                break;
            case R.id.btn_two:
                pressButton(v.getId());
                break;
            case R.id.btn_three:
                pressButton(v.getId());
                break;
            case R.id.btn_four:
                pressButton(v.getId());
                break;
            case R.id.btn_five:
                pressButton(v.getId());
                break;
            case R.id.btn_six:
                pressButton(v.getId());
                break;
            case R.id.btn_seven:
                pressButton(v.getId());
                break;
            case R.id.btn_eight:
                pressButton(v.getId());
                break;
            case R.id.btn_nine:
                pressButton(v.getId());
                break;
            case R.id.btn_zero:
                pressButton(v.getId());
                break;

            case R.id.button_up:
                pressButton(v.getId());
                break;
            case R.id.button_left:
                pressButton(v.getId());
                break;
            case R.id.button_right:
                pressButton(v.getId());
                break;
            case R.id.button_down:
                pressButton(v.getId());
                break;
            case R.id.button_ok:
                pressButton(v.getId());
                break;
            case R.id.menu:
                pressButton(v.getId());
                break;

            case R.id.r_buttton:
                pressButton(v.getId());
                break;
            case R.id.g_buttton:
                pressButton(v.getId());
                break;
            case R.id.numpad_buttton:
                // Toggle between the navigation pad and the number pad
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // Any exception from the shared animations held on MD_Select_tv_Brands is
                    // swallowed, so the visibility switch still completes.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Here both visibilities are set before the animations start, while the first
                    // branch sets numbersLayout visible only after its animation calls.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }

                break;
            case R.id.y_buttton:
                pressButton(v.getId());
                break;
            case R.id.b_buttton:
                pressButton(v.getId());
                break;
        }
    }
}
