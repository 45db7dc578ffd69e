/*
 * Turns a phone with an infrared emitter into a TV remote screen. Each button's view id is mapped
 * to a ready-to-send string converted from a Pronto hex code, and that code is sent when the
 * button is tapped. onCreateView sets context, inflates and caches rootView, runs initViews to
 * fill irCodes and register this fragment as each button's click listener, and then creates
 * irEmitter. onClick passes the tapped id to pressKey, which calls sendCode and then vibrates;
 * sendCode splits the stored string into a carrier frequency and a duration array for
 * irEmitter.transmit. One extra button swaps the arrow-key panel with the number panel instead of
 * transmitting.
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
 * IR remote fragment: maps each button to a Pronto hex code and transmits it.
 */
public class IrRemoteFragment53 extends Fragment implements View.OnClickListener {
    /**
     * Every button in this group has an irCodes entry keyed by its own view id, and onClick passes
     * that same id to pressKey.
     */
    ImageView powerButton,volUpButton,volDownButton,avButton,channelUpButton,channelDownButton,channelListButton,
            upButtonIndex,upButton,leftButton,rightButton,downButton,okButton,menuButton,redButton,greenButton,
            yellowButton,blueButton;
    /**
     * numpadButton is the one button with no irCodes entry; onClick handles it as a panel toggle,
     * and the other buttons here transmit like the first group.
     */
    ImageView numpadButton,muteButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,
            sevenButton,eightButton, nineButton,zeroButton;
    /**
     * Hidden in initViews and not shown again anywhere in this class.
     */
    LinearLayout topLayout;
    /**
     * This panel and numbersLayout are the two panels the numpad button swaps. Their visibility is
     * changed only in onClick.
     */
    ConstraintLayout upDownButtonsLayout;
    RelativeLayout numbersLayout;
    /**
     * Cached across onCreateView calls, so the layout is inflated and initViews runs once per
     * fragment instance.
     */
    View rootView;
    /**
     * Raw SparseArray from view id to the String built by convertPattern. sendCode reads it back
     * through String.valueOf, so each value must stay a comma-separated string of integers.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews. sendCode calls hasIrEmitter on it before each
     * transmission.
     */
    IrManager irEmitter;
    /**
     * Shown by sendCode when the device reports no IR emitter.
     */
    NativeAdDialog irNotifier;
    /**
     * The host activity, captured in onCreateView. pressKey uses it for the vibrator service and
     * sendCode uses it for toasts.
     */
    Context context;
    /**
     * Needs rootView already inflated, because every lookup below goes through it. A layout
     * missing any of these ids would make the setOnClickListener calls further down fail.
     */
    private void initViews()
    {
        // The notifier is built from getActivity() before context is read; onCreateView sets context just before
        // calling initViews.
        irNotifier = new NativeAdDialog(getActivity());
        //MARK: initializing buttons

        powerButton = (ImageView)rootView.findViewById(R.id.power);
        // The casts are kept here, but the layouts below show that findViewById's generic return
        // type also works without them.
        volDownButton = (ImageView)rootView.findViewById(R.id.voldown);
        volUpButton = (ImageView)rootView.findViewById(R.id.volup);
        channelUpButton = (ImageView)rootView.findViewById(R.id.chanel_up);
        channelDownButton = (ImageView)rootView.findViewById(R.id.chanel_down);
        muteButton = (ImageView)rootView.findViewById(R.id.mute);
        avButton = (ImageView)rootView.findViewById(R.id.btn_av);
        channelListButton = (ImageView)rootView.findViewById(R.id.chanel_list);
        upButtonIndex = (ImageView)rootView.findViewById(R.id.index);

        oneButton = (ImageView)rootView.findViewById(R.id.btn_one);
        twoButton = (ImageView)rootView.findViewById(R.id.btn_two);
        threeButton = (ImageView)rootView.findViewById(R.id.btn_three);
        fourButton = (ImageView)rootView.findViewById(R.id.btn_four);
        fiveButton = (ImageView)rootView.findViewById(R.id.btn_five);
        sixButton = (ImageView)rootView.findViewById(R.id.btn_six);
        sevenButton = (ImageView)rootView.findViewById(R.id.btn_seven);
        eightButton = (ImageView)rootView.findViewById(R.id.btn_eight);
        nineButton = (ImageView)rootView.findViewById(R.id.btn_nine);
        zeroButton = (ImageView)rootView.findViewById(R.id.btn_zero);

        // Looked up without casts, relying on the generic return type of findViewById.
        topLayout = rootView.findViewById(R.id.top_layout);
        upDownButtonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        upButton = (ImageView)rootView.findViewById(R.id.button_up);
        leftButton = (ImageView)rootView.findViewById(R.id.button_left);
        rightButton = (ImageView)rootView.findViewById(R.id.button_right);
        downButton = (ImageView)rootView.findViewById(R.id.button_down);
        okButton = (ImageView)rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = (ImageView)rootView.findViewById(R.id.r_buttton);
        greenButton = (ImageView)rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = (ImageView)rootView.findViewById(R.id.y_buttton);
        blueButton = (ImageView)rootView.findViewById(R.id.b_buttton);

        // Hidden before any click can happen, so the top strip never appears on this remote.
        topLayout.setVisibility(View.GONE);

        // Every code is converted once here, so a tap only has to split and parse the stored
        // string.
        irCodes = new SparseArray();
        // Each string begins with four preamble words. convertPattern keeps only the second as the
        // frequency, and every word after the preamble becomes a duration.
        irCodes.put(R.id.voldown,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.volup,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_up,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.chanel_down,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        // Mute and AV use a different frequency word from the entries around them, so
        // convertPattern gives them their own carrier value; each string is converted
        // independently.
        irCodes.put(R.id.mute,convertPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.btn_av,convertPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030E"));
        irCodes.put(R.id.chanel_list,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.index,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_one,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_two,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_three,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_four,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_five,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_six,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_seven,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_eight,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_nine,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.btn_zero,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.power,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.menu,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        // The four colour keys also carry their own frequency word and a shorter body than the
        // other keys. Conversion treats them the same way.
        irCodes.put(R.id.r_buttton,convertPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
        irCodes.put(R.id.g_buttton,convertPattern("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
        irCodes.put(R.id.y_buttton,convertPattern("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
        irCodes.put(R.id.b_buttton,convertPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
        irCodes.put(R.id.button_up,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_left,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_right,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_down,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));
        irCodes.put(R.id.button_ok,convertPattern("0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 05CB 015B 0057 0016 0E6C"));

        //MARK: setting click listeners on buttons

        powerButton.setOnClickListener( this);
        // Each button routes clicks to onClick in this fragment, which dispatches on the view id.
        volDownButton.setOnClickListener( this);
        volUpButton.setOnClickListener( this);
        channelUpButton.setOnClickListener( this);
        channelDownButton.setOnClickListener( this);
        muteButton.setOnClickListener( this);
        avButton.setOnClickListener( this);
        channelListButton.setOnClickListener( this);
        upButtonIndex.setOnClickListener( this);

        oneButton.setOnClickListener( this);
        twoButton.setOnClickListener( this);
        threeButton.setOnClickListener( this);
        fourButton.setOnClickListener( this);
        fiveButton.setOnClickListener( this);
        sixButton.setOnClickListener( this);
        sevenButton.setOnClickListener( this);
        eightButton.setOnClickListener( this);
        nineButton.setOnClickListener( this);
        zeroButton.setOnClickListener( this);

        upButton.setOnClickListener( this);
        leftButton.setOnClickListener( this);
        rightButton.setOnClickListener( this);
        downButton.setOnClickListener( this);
        okButton.setOnClickListener( this);
        menuButton.setOnClickListener( this);
        redButton.setOnClickListener( this);
        greenButton.setOnClickListener( this);
        // Registered like the others, but onClick uses it only to swap the two panels.
        numpadButton.setOnClickListener( this);
        yellowButton.setOnClickListener( this);
        blueButton.setOnClickListener( this);


    }

    /**
     * Runs on every view creation, but only the first call builds the view and the emitter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set on every call, including calls that reuse a cached rootView. initViews and pressKey
        // depend on it being set first.
        context = getActivity();
        // A later call returns the existing view, so listeners and codes are not registered twice.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager manager = (ConsumerIrManager)context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews has registered the listeners. Clicks are only delivered
            // later on the main thread, so irEmitter is set before sendCode can read it.
            irEmitter = IrManager.create( context);
            StringBuilder out = new StringBuilder();
            // Any exception from querying the emitter is swallowed, so view creation still returns
            // rootView.
            try {
                out.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());

                // The carrier-frequency ranges are queried only when an emitter exists.
                if (irEmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range: irEmitter.getCarrierFrequencies())
                        out.append(String.valueOf(range.getMinFrequency())).append('/').append(range.getMaxFrequency()).append(" : ");
                }
            }
            catch (Exception ex) {
            }
        }
        // The same cached view is returned on every call after the first.
        return rootView;
    }



    /**
     * Turns a Pronto hex string into "carrier,d1,d2,...," with the carrier in Hz and each duration
     * scaled by the code's carrier period. On any parse failure the input is returned unchanged,
     * and sendCode would then fail parsing its first field and show the error toast instead of
     * transmitting.
     */
    protected String convertPattern(String pattern) {
        // Example with a frequency word of 0064 (100): the product 100 * 0.241246 = 24.1246 serves
        // as the carrier period in microseconds. The carrier becomes (int)(1000000 / 24.1246) =
        // 41451, and a duration word 000A becomes round(10 * 24.1246) = 241. The output then
        // starts "41451,241,".
        try {
            // The list is copied into an ArrayList because Arrays.asList is fixed-size. Calling
            // remove on it directly would throw, and the catch would return the raw hex string.
            List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
            // preamble: format, frequency, burst pair counts
            list.remove(0);
            // Only this second word is used; it sets both the carrier frequency and the scale for
            // every duration.
            int frequency = (int)Integer.parseInt(list.remove(0), 16);
            // Both burst-pair counts are dropped without being checked, so the once and repeat
            // sequences are sent together as one flat pattern.
            list.remove(0);
            list.remove(0);
// pulse duration
            for (int i=0; i<list.size(); i++)
                list.set(i, String.valueOf( (int) Math.round(Integer.parseInt(list.get(i), 16)*frequency*0.241246) ));
// carrier frequency in Hz goes first
            list.add(0, String.valueOf((int) (1000000 / (frequency*0.241246) )));
// getting string result
            String result = "";
            // Each value gets a trailing comma, including the last. String.split in sendCode drops
            // the resulting empty last field, so the parsed length equals the number of values.
            for (String each: list) result += each+",";
            return (result);
        }
        catch (Exception ex) { return (pattern); }
    }
    /**
     * Called from onClick with the view id, which is also the irCodes key.
     */
    public void pressKey(int keyID) {

        // ConsumerIrManager exists only from API 19. Below that, a tap does nothing at all, not
        // even vibrate.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // sendCode already handles its own failures. This catch only keeps any leftover
                // exception from stopping the vibration.
                sendCode(keyID);
            }catch (Exception e){

            }
            //vibrateDevice
            Vibrator vs = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The device vibrates for 100 ms after every tap on API 19 and above, whether or not a
            // code was sent.
            if (Build.VERSION.SDK_INT >= 26){
                vs.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }else {
                // Before API 26 only the plain millisecond overload is available.
                vs.vibrate(100);
            }
        }
    }


    /**
     * Example: the stored string "41451,241,482," splits into three fields. The first gives the
     * carrier 41451 and the rest give the pattern {241, 482}.
     */
    private void sendCode(int keyID) {

        try {
            // With no emitter, nothing is sent: the error is logged and irNotifier's dialog is
            // shown instead.
            if (irEmitter.hasIrEmitter()) {
                // String.valueOf turns the stored String back into text for splitting.
                String scode = String.valueOf(irCodes.get(keyID));
                if (scode != null) {
                    // The split drops the trailing empty field left by convertPattern's final
                    // comma.
                    String[] list = scode.split(",");
                    // The array is one shorter than the split result because field 0 is the
                    // carrier frequency, not a duration.
                    int[] pattern = new int[list.length-1];
                    for (int i=0; i<pattern.length; i++)
                        pattern[i] = Integer.parseInt(list[i+1]);
                    // The carrier is parsed from field 0 and passed as the first argument; the
                    // durations follow in stored order.
                    irEmitter.transmit(Integer.parseInt(list[0]), pattern);
                }
            }else {
                Log.e("LOG", "not supported options");
                irNotifier.showDialog();
            }
        }catch (NullPointerException e){
            // This toast needs getResources() to return the fragment's resources; the same message is shown
            // for any other exception.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            // This branch also catches a NumberFormatException. That happens when convertPattern
            // returned the raw hex unchanged: the whole space-separated string becomes field 0 and
            // cannot be parsed as an int.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }


    //MARK: Implementing OnClickListener interface ----------------*

    @Override
    public void onClick(View view) {
        // Each transmit case passes the same id it matched. Adding a button means adding its view
        // id to both irCodes and this switch.
        switch (view.getId()){
            //series one buttons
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
            case R.id.index:
                pressKey(R.id.index);
                break;
                //number buttons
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
            //planar up down key
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;

            // Menu and the four colour keys follow the same pattern as the keys above: matched id
            // in, same id to pressKey.
            case R.id.menu:
                pressKey(R.id.menu);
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

            // This case sends no IR code. It only swaps which of the two button panels is visible.
            case R.id.numpad_buttton:
                // isShown is true only when the panel and all of its ancestors are visible. This
                // decides which way the toggle goes.
                if(upDownButtonsLayout.isShown()){
                    //if up button show then set gone and apply fadeout animation on it
                    upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        // startAnimation plays the fade-out right away. setAnimation attaches the
                        // fade-in to numbersLayout so it plays when that layout is next drawn.
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){
                        //don't do any thing
                    }

                    //set visible numbers layout and apply fadein animation on it
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    //if up button does't show then set visible and apply fadein animation on it
                    upDownButtonsLayout.setVisibility(View.VISIBLE);

                    // Both visibility changes happen before the try in this branch. If an
                    // animation call throws, the swap still takes effect and only the fade is
                    // lost.
                    numbersLayout.setVisibility(View.GONE);
                    // and apply    fadeout animation on it
                    try {
                        // This mirrors the first branch, with fade-in and fade-out swapped between
                        // the two panels.
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    }catch (Exception e){
                        //donot do any thing
                    }

                }
                // Any id not listed above falls through the switch without doing anything.
                break;
        }
    }
}
