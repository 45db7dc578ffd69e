/*
 * A Fragment that shows a TV remote layout whose buttons send infrared codes. On the first
 * onCreateView it inflates the layout, binds the buttons and turns each Pronto hex code into a
 * comma-separated decimal string stored under the button's view id. It also creates the IR
 * transmitter. A click hands the view id to pressButton, which on API 19+ calls transmitCode and
 * then vibrates; transmitCode parses the stored string and sends it, or shows a fallback dialog
 * when there is no emitter. The numpad button instead swaps two button layouts.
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

public class IrRemoteFragment24 extends Fragment implements View.OnClickListener {
    /**
     * Set to the host activity on every onCreateView call and used for the error toast and the
     * vibrator service, so pressButton must not run before onCreateView has set it.
     */
    Context context;
    LinearLayout topLayout;
    /**
     * Built by IrManager.create in onCreateView and may be null; transmitCode leaves that case to
     * its NullPointerException handler, which shows the error toast.
     */
    @Nullable
    IrManager irTransmitter;
    /**
     * Inflated once and kept across later onCreateView calls, so initViews and the command table
     * are built only for the first view.
     */
    View rootView;
    /**
     * Raw SparseArray from button view id to a convertPattern result: carrier frequency in Hz,
     * then durations in microseconds, each value followed by a comma. It is filled once in
     * initViews and read by transmitCode with the id that onClick passes through pressButton.
     */
    SparseArray commandMap;
    /**
     * Each ImageView below is looked up in initViews and gets this fragment as its click listener;
     * after that only its view id is used.
     */
    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView chanelUpButton;
    ImageView chanelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView chanelListButton;
    ImageView indexButton;
    ImageView buttonOne;
    ImageView buttonTwo;
    ImageView buttonThree;
    ImageView buttonFour;
    ImageView buttonFive;
    ImageView buttonSix;
    ImageView buttonSeven;
    ImageView buttonEight;
    ImageView buttonNine;
    ImageView buttonZero;
    ImageView buttonUp;
    ImageView buttonLeft;
    ImageView buttonRight;
    ImageView buttonDown;
    ImageView buttonOk;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;


    /**
     * Created in initViews with the host activity; transmitCode calls its showDialog when the
     * device reports no IR emitter.
     */
    com.lanvilor.multi.universal.smart.tv.remote.ir.NativeAdDialog fallbackNotifier;

    /**
     * The number pad and the navigation pad share one area: the numpad toggle in onClick shows one
     * of these two layouts and hides the other.
     */
    RelativeLayout numbersLayout;
    /**
     * Its isShown() result decides which way the numpad toggle goes.
     */
    ConstraintLayout upDownLayout;

    /**
     * Binds every button field to its view in rootView, hides the top layout, fills commandMap and
     * registers this fragment as the click listener for every button. It dereferences rootView, so
     * onCreateView must inflate the layout before calling it, and the layout must contain every id
     * looked up here for the setOnClickListener calls to succeed.
     */
    private void initViews() {
        // getActivity() is read here while onCreateView runs, when the fragment is attached.
        fallbackNotifier = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        buttonOne = rootView.findViewById(R.id.btn_one);
        buttonTwo = rootView.findViewById(R.id.btn_two);
        buttonThree = rootView.findViewById(R.id.btn_three);
        buttonFour = rootView.findViewById(R.id.btn_four);
        buttonFive = rootView.findViewById(R.id.btn_five);
        buttonSix = rootView.findViewById(R.id.btn_six);
        buttonSeven = rootView.findViewById(R.id.btn_seven);
        buttonEight = rootView.findViewById(R.id.btn_eight);
        buttonNine = rootView.findViewById(R.id.btn_nine);
        buttonZero = rootView.findViewById(R.id.btn_zero);

        topLayout = rootView.findViewById(R.id.top_layout);
        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        // The top layout stays hidden for this remote; nothing else in the fragment shows it
        // again.
        topLayout.setVisibility(View.GONE);

        // Each entry is keyed by the same R.id that onClick later passes to pressButton, so a
        // button sends whatever string is stored under its own view id. Conversion happens once
        // here, not on every press.
        commandMap = new SparseArray<>();
        commandMap.put(R.id.voldown, convertPattern(""));
        commandMap.put(R.id.volup, convertPattern(""));
        // With frequency word 006D the carrier is 38028 Hz, and the first pair 0155 00AA becomes
        // 8967 and 4470 µs. So this entry starts 38028,8967,4470,552,552 and ends with its
        // repeated tail words scaled the same way.
        commandMap.put(R.id.chanel_up, convertPattern("0000 006D 002F 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0003 0001 0055 0015 0E60 0155 0055 0015 0E60"));
        commandMap.put(R.id.chanel_down, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));
        commandMap.put(R.id.mute, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0043 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        commandMap.put(R.id.btn_av, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0640 0155 0055 0015 0E41"));
        // This code uses frequency word 006C (period 26.0546 µs, carrier 38380 Hz) and a different
        // header. convertPattern only drops the first four words, so the header's burst counts do
        // not change the result.
        commandMap.put(R.id.chanel_list, convertPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        commandMap.put(R.id.index, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));
        commandMap.put(R.id.btn_one, convertPattern("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0003 0001 0011 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        commandMap.put(R.id.btn_two, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0014 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        commandMap.put(R.id.btn_three, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        commandMap.put(R.id.btn_four, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        commandMap.put(R.id.btn_five, convertPattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60"));
        commandMap.put(R.id.btn_six, convertPattern("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F"));
        commandMap.put(R.id.btn_seven, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        commandMap.put(R.id.btn_eight, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        commandMap.put(R.id.btn_nine, convertPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
        // Frequency word 006E gives a period of 26.537 µs and a carrier of 37683 Hz, so the same
        // 0015 word becomes 557 here rather than 552.
        commandMap.put(R.id.btn_zero, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        commandMap.put(R.id.power, convertPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
        commandMap.put(R.id.menu, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        commandMap.put(R.id.r_buttton, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        commandMap.put(R.id.g_buttton, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        commandMap.put(R.id.y_buttton, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        commandMap.put(R.id.b_buttton, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        commandMap.put(R.id.button_up, convertPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        commandMap.put(R.id.button_left, convertPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        commandMap.put(R.id.button_right, convertPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        commandMap.put(R.id.button_down, convertPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
        commandMap.put(R.id.button_ok, convertPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));


        // Every button, including the numpad toggle, is routed to onClick below; a button not
        // registered here does nothing when tapped.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        buttonOne.setOnClickListener(this);

        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        buttonFour.setOnClickListener(this);
        buttonFive.setOnClickListener(this);

        buttonSix.setOnClickListener(this);
        buttonSeven.setOnClickListener(this);
        buttonEight.setOnClickListener(this);
        buttonNine.setOnClickListener(this);
        buttonZero.setOnClickListener(this);
        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // The numpad button has no entry in commandMap; onClick handles it as a layout toggle
        // rather than a transmit.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the converted string for a button id and splits it on commas into the carrier
     * frequency and the microsecond durations, then hands both to the IR transmitter. When the
     * device reports no emitter it logs and shows the fallback dialog instead. A null transmitter,
     * a NumberFormatException from a non-numeric part, or any other exception from the lookup,
     * parse or transmit is caught below and shown as the same error toast.
     */
    private void transmitCode(int code) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // commandMap is raw, so get returns Object, and String.valueOf gives back the
                // stored text.
                String commandInIPattern = String.valueOf(commandMap.get(code));

                if (commandInIPattern != null) {
                    // String.split drops trailing empty strings, so the comma after the last value
                    // adds no empty element. For power (006E, 0154 00AB) the parts start 37683,
                    // 9023, 4538. Index 0 is the frequency, and everything after it is copied into
                    // irPattern, which is one shorter than the split array.
                    String irPatternArray[] = commandInIPattern.split(",");
                    int irPattern[] = new int[irPatternArray.length - 1];
                    for (int i = 1; i < irPatternArray.length; i++)
                        irPattern[i - 1] = Integer.parseInt(irPatternArray[i]);
                    // The carrier in Hz goes first, followed by the alternating on/off durations
                    // in microseconds.
                    irTransmitter.transmit(Integer.parseInt(irPatternArray[0]), irPattern);

                }
            } else {
                // No emitter: nothing is sent, and the user sees the fallback dialog instead.
                Log.e("LOG", "not supported options");
                fallbackNotifier.showDialog();

            }
        } catch (NullPointerException e) {
            // Both handlers show the same opps_something_went_wrong text; context must already be
            // set for the toast to appear.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Sets context on every call. On the first call it inflates the layout, runs initViews and
     * creates the IR transmitter; later calls return the cached rootView. Setup itself does not
     * touch the transmitter, so initViews can run before irTransmitter is assigned.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        context = getActivity();
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.activity_haier_1, viewGroup, false);
            initViews();
            ConsumerIrManager ir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // This instance is what transmitCode and the checks below call; a failure in those
            // checks, including a null result here, is absorbed by their catch blocks.
            irTransmitter = IrManager.create(context);

            // Collects a description of emitter support and carrier ranges. Each probe has its own
            // try, so a failure in one neither skips the other nor stops the view from being
            // returned.
            StringBuilder log = new StringBuilder();

            // Check IR support
            try {
                log.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());
            } catch (Exception e) {

            }

            // Check available frequency range
            try {
                if (irTransmitter.hasIrEmitter()) {
                    // Each supported range appends its min and max separated by a slash, then " :
                    // "; the loop runs only when an emitter is reported.
                    for (ConsumerIrManager.CarrierFrequencyRange r : irTransmitter.getCarrierFrequencies()) {
                        log.append(r.getMinFrequency())
                                .append("/")
                                .append(r.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }
        // Returned on every call, whether freshly inflated or reused.
        return rootView;
    }

    /**
     * Turns a space-separated Pronto hex code into the comma-separated decimal form that
     * transmitCode parses: carrier frequency in Hz first, then every remaining word as
     * microseconds. The four header words are read by position, so input with fewer than four
     * words throws on remove(0), and a non-hex word throws in parseInt.
     */
    protected String convertPattern(String hexInPronto) {
        // on a parse failure the input is returned unchanged
        String convertedPattern = hexInPronto;
        try {
            String[] ccf = hexInPronto.split(" ");
            // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow the remove
            // calls below.
            List<String> pattern = new ArrayList<String>(Arrays.asList(ccf));
            pattern.remove(0); // ProntoHEX type
            // The frequency word is a period count: 006D is 109, and 109 * 0.241246 is the
            // 26.295814 µs carrier period that every duration is scaled by.
            int frequency = Integer.parseInt(pattern.remove(0), 16); // Frequency
            pattern.remove(0); //FirstBurstPairLength
            pattern.remove(0); //SecondBurstPairLength
            // Every word left after the four header words is a duration. Each one is multiplied by
            // the code's carrier period (frequency * 0.241246 µs), so with a frequency word of 006D
            // (about 26.296 µs) 0015 (21) becomes 552 and 0040 (64) becomes 1683. Odd-length or
            // stray words are scaled like the rest, and pairing is not checked.
            for (int i = 0; i < pattern.size(); ++i)
                pattern.set(i, Integer.toString((int) Math.round(Integer.parseInt(pattern.get(i), 16) * frequency * 0.241246)));
            // The carrier in Hz is the inverse of that period, truncated by the int cast rather
            // than rounded: 1000000 / 26.295814 is 38028.87, so 006D yields 38028. It is inserted
            // at index 0 after the loop, so it is not scaled like a duration.
            pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            // The result is cleared only after every word has parsed, so any earlier throw leaves
            // the caller with the input text.
            convertedPattern = "";
            for (String p : pattern) {
                // Every value, including the last, gets a trailing comma, which transmitCode's
                // split tolerates.
                convertedPattern += p + ",";
            }
        } catch (Exception e) {

        }
        return convertedPattern;
    }

    /**
     * Transmits the code for a button view id and then vibrates for 100 ms. Below API 19 (KitKat),
     * where ConsumerIrManager does not exist, it does nothing, not even vibrate. The vibration
     * runs whether or not the transmit worked, because transmitCode catches its own failures.
     * context must already have been set by onCreateView.
     */
    public void pressButton(int buttonId) {
        int androidVersion = Build.VERSION.SDK_INT;
        if (androidVersion >= Build.VERSION_CODES.KITKAT) {
            try {
                transmitCode(buttonId);
            } catch (Exception e) {

            }

            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // API 26 and above use VibrationEffect with the default amplitude; older versions use
            // the millisecond vibrate(long) overload.
            if (androidVersion >= Build.VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                vib.vibrate(100);
            }
        }
    }

    /**
     * Each transmit case passes the clicked view's own id to pressButton, so every such id needs
     * an entry in commandMap from initViews. The numpad case neither transmits nor vibrates; it
     * swaps the navigation and number layouts. A click on any id not listed here has no effect.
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
            case R.id.numpad_buttton:
                // isShown is true only when upDownLayout and all its ancestors are visible; in
                // that case the navigation pad is hidden and the number pad revealed.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The fade animations are read from static fields on MD_Select_tv_Brands. The
                    // try keeps any failure there from stopping the visibility change, which
                    // happens outside it.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse of the branch above: the navigation pad comes back, the number pad
                    // is hidden, and the fade directions are swapped.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                    } catch (Exception e) {

                    }

                }

                break;

            // The colour keys use codes with frequency word 006D, so they transmit at a 38028 Hz
            // carrier.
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
            // The navigation keys, OK and menu use codes with frequency word 006E, so they
            // transmit at a 37683 Hz carrier.
            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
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
        }
    }
}
