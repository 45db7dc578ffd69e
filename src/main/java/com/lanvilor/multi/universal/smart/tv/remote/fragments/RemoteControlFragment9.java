/*
 * Builds an infrared TV remote screen in which each button press sends a stored code through the
 * device's IR emitter. initViews binds the buttons, hides the top row, converts every Pronto hex
 * string once into "frequency,duration,..." text stored in commandMap under the button's view id,
 * and makes the fragment the click listener. onClick passes the clicked id to sendKeyWithFeedback,
 * which calls sendCommand and then vibrates. sendCommand looks up the text, splits it into a
 * carrier frequency and a pattern of durations, and hands both to irEmitter, or shows the
 * irSupport dialog when no emitter exists. The numpad button sends nothing and instead swaps the
 * arrow-key block with the number block. onCreateView must run before any press, since it sets
 * context and irEmitter, which sending and vibrating use.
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
 * Implementing View.OnClickListener lets one onClick serve all thirty buttons, which initViews
 * registers with setOnClickListener(this).
 */
public class RemoteControlFragment9 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once in onCreateView and kept across later calls, so the views, listeners and
     * commandMap are built a single time per fragment instance.
     */
    View rootView;
    /**
     * Assigned from getActivity() on each onCreateView call, and used for the error toasts and the
     * vibrator service.
     */
    Context context;
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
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
     * Created in onCreateView after initViews; until then it is null, and sendCommand would reach
     * its NullPointerException catch.
     */
    IrManager irEmitter;
    /**
     * Raw SparseArray keyed by view id, holding the comma-separated strings from
     * convertProntoCode; get returns Object, so sendCommand turns the value back into text with
     * String.valueOf.
     */
    SparseArray commandMap;
    LinearLayout topLayout;
    /**
     * upDownLayout and numbersLayout form a pair that the numpad button toggles, so only one is
     * visible after a toggle.
     */
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Dialog shown by sendCommand when the device reports no IR emitter.
     */
    NativeAdDialog irSupport;


    /**
     * Must run after rootView is inflated, because every lookup goes through
     * rootView.findViewById; a missing id would leave a null field and the matching
     * setOnClickListener call would throw.
     */
    private void initViews() {
        // getActivity() is used here, so this runs while the fragment is attached, which holds
        // inside onCreateView.
        irSupport = new NativeAdDialog(getActivity());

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

        // The top row is hidden for this remote, and nothing in the file shows it again.
        topLayout.setVisibility(View.GONE);


        // Every button except numpad gets an entry here: 29 keys in total, each converted once at
        // setup rather than on every press.
        commandMap = new SparseArray();
        commandMap.put(R.id.voldown, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.volup, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.chanel_up, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0015 0E48"));
        commandMap.put(R.id.chanel_down, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0015 0E48"));
        commandMap.put(R.id.mute, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.btn_av, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.chanel_list, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
        commandMap.put(R.id.index, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.btn_one, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.btn_two, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
        commandMap.put(R.id.btn_three, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0015 0E48"));
        commandMap.put(R.id.btn_four, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.btn_five, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
        commandMap.put(R.id.btn_six, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.btn_seven, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
        commandMap.put(R.id.btn_eight, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.btn_nine, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.btn_zero, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E47"));
        commandMap.put(R.id.power, convertProntoCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.menu, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0156 0056 0015 0E48"));

        // The four coloured keys use a different Pronto carrier word and a shorter burst list than
        // the rest, and convertProntoCode derives each code's own frequency and scaling from its
        // header.
        commandMap.put(R.id.r_buttton, convertProntoCode("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        commandMap.put(R.id.g_buttton, convertProntoCode("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        commandMap.put(R.id.y_buttton, convertProntoCode("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        commandMap.put(R.id.b_buttton, convertProntoCode("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));

        // Arrow and OK keys follow the same header layout as the volume, channel and digit keys
        // above.
        commandMap.put(R.id.button_up, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.button_left, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FA 0156 0056 0015 0E48"));
        commandMap.put(R.id.button_right, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.button_down, convertProntoCode("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0156 0056 0015 0E48"));
        commandMap.put(R.id.button_ok, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FA 0156 0056 0015 0E47"));


        // numpadButton is the only registered button without a commandMap entry, and onClick
        // handles it separately.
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
     * Takes a view id, reads its converted string, and transmits it; all failures are caught here
     * and shown as a toast, so callers never see an exception.
     */
    private void sendCommand(int key) {
        try {
            // Checked before each send, so a device without an emitter gets the support dialog
            // instead of a transmit call.
            if (irEmitter.hasIrEmitter()) {
                // A key with no entry makes get return null, which String.valueOf turns into the
                // text "null"; parsing that text throws, and the generic catch shows the toast.
                String command = String.valueOf(commandMap.get(key));
                if (command != null) {
                    // A string such as "38028,8993,4497," splits into three fields because split
                    // drops the trailing empty piece, giving frequency 38028 and a pattern of
                    // length 2: 8993, 4497.
                    String[] sArray = command.split(",");
                    // If conversion had failed, the stored value is the raw Pronto text with no
                    // commas, so sArray has one element, pattern is empty, and parsing sArray[0]
                    // throws into the catch.
                    int[] pattern = new int[sArray.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(sArray[i + 1]);
                    }
                    // The first field is the carrier frequency in hertz and the pattern holds the
                    // alternating on/off durations in microseconds that convertProntoCode
                    // produced.
                    irEmitter.transmit(Integer.parseInt(sArray[0]), pattern);
                }

            } else {
                Log.e("LOG", "not supported options");
                // The log line and the dialog are the only feedback on this path, and no code is
                // sent.
                irSupport.showDialog();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on each call, so the toasts and the vibrator use the activity attached at the
        // time.
        context = getActivity();
        // On a later call rootView is already set, so inflation, initViews and emitter creation
        // are skipped and the same view tree is returned.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            this.initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, which does not touch irEmitter; no click can reach
            // sendCommand before this method returns.
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();

            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception ex) {

            }
        }
        // Returns the cached view on every call, whether new or reused.
        return rootView;
    }

    /**
     * Turns a Pronto hex string into the comma-separated form that sendCommand splits: the carrier
     * frequency in hertz first, then each burst length in microseconds, with a trailing comma. For
     * example, "0000 006D 0022 0002 0156 00AB ..." gives a first field of 1000000 / (0x6D *
     * 0.241246) = 1000000 / (109 * 0.241246), which is about 38029. After that, 0x0156 becomes 342
     * * 1000000 / 38028, about 8993. The first four words are consumed here, so an input with
     * fewer than four words throws, and the exception is swallowed.
     */
    protected String convertProntoCode(String prontoHex) {
        // Starts as the input, so any exception below leaves the original Pronto text as the
        // return value.
        String result = prontoHex;
        try {
            // Arrays.asList gives a fixed-size list whose remove throws
            // UnsupportedOperationException, so it is copied into an ArrayList before the four
            // header words are removed.
            List<String> intarray = new ArrayList<>(Arrays.asList(prontoHex.split(" ")));
            //Remove first pronto start value
            intarray.remove(0);
            //Determine Frequency (first real pronto value) and invert it
            int frequency = (int) (1000000 / (Integer.parseInt(intarray.remove(0), 16) * 0.241246));
            //Remove sequence1, sequence2
            intarray.remove(0);
            intarray.remove(0);
            // After the four removals, index 0 is the first burst word, and every remaining word
            // is converted in place.
            for (int i = 0; i < intarray.size(); i++) {
                //convert from hex
                int j = Integer.parseInt(intarray.get(i), 16);
                //Scale by the carrier period to get microseconds for CIR
                j = (int) Math.round(j * 1000000.0 / frequency);
                // The period follows the carrier the code declares. For example, at 38028 Hz
                // 0x0015 = 21 becomes 552 and 0x0040 = 64 becomes 1683. The 0x0068 codes used for
                // the coloured keys work out to about 39857 Hz, so each of their cycles counts
                // about 25.09.
                intarray.set(i, Integer.toString(j));
            }
            //Put frequency value back as first value for CIR
            intarray.add(0, Integer.toString(frequency));
            // Cleared only after every word has parsed, so a bad word partway through still
            // returns the untouched input.
            result = "";
            for (String s : intarray) {
                // Each value is followed by a comma, including the last, which sendCommand's split
                // discards.
                result += s + ",";
            }
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * keyCode is a view id, the same key used in commandMap, not an Android KeyEvent code.
     */
    public void sendKeyWithFeedback(int keyCode) {
        int sdk = Build.VERSION.SDK_INT;
        // On SDK levels below 19 this method does nothing: no code is sent and no vibration
        // occurs.
        if (sdk >= 19) {
            try {
                // sendCommand handles its own errors with a toast, so the vibration below runs
                // whether the send worked or not.
                sendCommand(keyCode);
            } catch (Exception ex) {

            }

            // The buzz lasts 100 milliseconds and confirms the press even when the IR send failed
            // or showed the support dialog.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from SDK 26; older levels use the deprecated vibrate(long)
            // overload with the same 100 ms length.
            if (sdk >= 26) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each sending case passes back the exact id it matched, so the view id, the commandMap
        // key and the case label must stay the same for a key to work.
        switch (view.getId()) {
            case R.id.voldown:
                sendKeyWithFeedback(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyWithFeedback(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyWithFeedback(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKeyWithFeedback(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKeyWithFeedback(R.id.mute);
                break;
            case R.id.btn_av:
                sendKeyWithFeedback(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendKeyWithFeedback(R.id.chanel_list);
                break;
            case R.id.index:
                sendKeyWithFeedback(R.id.index);
                break;
            case R.id.btn_one:
                sendKeyWithFeedback(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyWithFeedback(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyWithFeedback(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyWithFeedback(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyWithFeedback(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyWithFeedback(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyWithFeedback(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyWithFeedback(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyWithFeedback(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyWithFeedback(R.id.btn_zero);
                break;

            case R.id.button_left:
                sendKeyWithFeedback(R.id.button_left);
                break;
            case R.id.button_up:
                sendKeyWithFeedback(R.id.button_up);
                break;
            case R.id.button_down:
                sendKeyWithFeedback(R.id.button_down);
                break;
            case R.id.button_right:
                sendKeyWithFeedback(R.id.button_right);
                break;
            case R.id.r_buttton:
                sendKeyWithFeedback(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyWithFeedback(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKeyWithFeedback(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyWithFeedback(R.id.b_buttton);
                break;
            case R.id.button_ok:
                sendKeyWithFeedback(R.id.button_ok);
                break;
            case R.id.menu:
                sendKeyWithFeedback(R.id.menu);
                break;

            // Toggles between the arrow block and the number block instead of sending a code, and
            // gives no vibration.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations come from static fields on MD_Select_tv_Brands; if
                        // using them throws, the catch swallows it and the visibility changes
                        // still take effect.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the fade-in, which plays when numbersLayout
                        // is drawn after it becomes visible on the next line.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ex) {

                    }
                    // Set after the animation calls, so the number block becomes visible whether
                    // or not the animations succeeded.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Both visibilities are set before the animations here, the reverse of the
                    // branch above, so a failed animation still leaves the arrow block showing and
                    // the numbers hidden.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ex) {

                    }
                }
                break;
            // Power is handled last but goes through the same sendKeyWithFeedback path as every
            // other code-sending key.
            case R.id.power:
                sendKeyWithFeedback(R.id.power);
                break;

        }
    }
}
