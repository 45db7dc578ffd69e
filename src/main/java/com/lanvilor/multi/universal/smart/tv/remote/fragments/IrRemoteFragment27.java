/*
 * Shows a fixed IR remote layout, turns a built-in table of Pronto hex codes into
 * "frequency,duration,..." strings keyed by button view id, and transmits the matching string when
 * a button is tapped. onCreateView inflates the layout once. bindViews then looks up the buttons,
 * fills codeMap and registers the fragment as their click listener, and only after that is the IR
 * emitter created. A tap runs onClick, then pressKey, then sendIrCode, which splits the stored
 * string into a carrier frequency and a pulse pattern for the emitter; pressKey then vibrates for
 * 100 ms. The numpad button is the one case that sends nothing: it swaps the direction pad and the
 * number pad.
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
 * Implements View.OnClickListener so that a single onClick, dispatching on view id, serves every
 * button on the layout.
 */
public class IrRemoteFragment27 extends Fragment implements View.OnClickListener{

    /**
     * Cached across onCreateView calls, so the layout is inflated and bindViews runs only once per
     * fragment instance.
     */
    View rootView;
    /**
     * Set from getActivity on every onCreateView; the toasts in sendIrCode and the vibrator lookup
     * in pressKey use it.
     */
    Context context;
    ImageView power,volDown,volUp,chanelUp,chanelDown,mute,btnAv,chanelList,index,btnOne,btnTwo,btnThree,btnFour,btnFive,btnSix,btnSeven,btnEight,btnNine,btnZero,buttonUp,buttonLeft,buttonRight,buttonDown,buttonOk,menu,rButton,gButton,numpadButton,yButton,bButton;
    RelativeLayout numbersLayout;

    ConstraintLayout buttonsLayoutUpDown;
    /**
     * Stays null until onCreateView has run bindViews and then created it, so sendIrCode relies on
     * the view having been built first.
     */
    IrManager emitter;
    LinearLayout topLayout;
    /**
     * Its dialog is shown by sendIrCode when the emitter reports no IR hardware.
     */
    NativeAdDialog irErrorHandler;
    /**
     * Maps a button's view id to the comma-separated string produced by parseIrCode, e.g.
     * "38028,8983,4470,552,...,"; filled once in bindViews.
     */
    SparseArray<String> codeMap;

    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must remain public and take no arguments.
     */
    public IrRemoteFragment27() {
    }

    /**
     * Needs rootView already inflated and the fragment attached to an activity, because every
     * lookup goes through rootView and the dialog is built with getActivity.
     */
    private void bindViews()
    {
        irErrorHandler = new NativeAdDialog(getActivity());

        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        chanelUp = rootView.findViewById(R.id.chanel_up);
        chanelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        chanelList = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);
        btnOne = rootView.findViewById(R.id.btn_one);
        btnTwo = rootView.findViewById(R.id.btn_two);
        btnThree = rootView.findViewById(R.id.btn_three);
        btnFour = rootView.findViewById(R.id.btn_four);
        btnFive = rootView.findViewById(R.id.btn_five);
        btnSix = rootView.findViewById(R.id.btn_six);
        btnSeven = rootView.findViewById(R.id.btn_seven);
        btnEight = rootView.findViewById(R.id.btn_eight);
        btnNine = rootView.findViewById(R.id.btn_nine);
        btnZero = rootView.findViewById(R.id.btn_zero);
        topLayout = rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menu = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        // Hidden every time the view is bound; nothing in this fragment shows it again.
        topLayout.setVisibility(View.GONE);




        // Each code is parsed once here, so a tap only has to split a string. numpad_buttton gets
        // no entry because onClick toggles layouts for it instead of sending.
        codeMap = new SparseArray<>();
        codeMap.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        // parseIrCode discards the third and fourth words whatever they hold, so this code
        // converts the same way as the volume codes: every burst after the header becomes a
        // duration.
        codeMap.put(R.id.btn_av, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 04F1"));
        // Its frequency word is 006C rather than 006D, so the emitted carrier is 1000000 / (108 ×
        // 0.241246) ≈ 38380 Hz instead of 38028 Hz, and durations scale by 108 rather than 109.
        codeMap.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        codeMap.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        codeMap.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.power, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
        codeMap.put(R.id.menu, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 04F1"));
        // The four colour-button codes are shorter lists, but they take the same path through
        // parseIrCode, giving a frequency followed by one duration per remaining word.
        codeMap.put(R.id.r_buttton, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        codeMap.put(R.id.g_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        codeMap.put(R.id.y_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
        codeMap.put(R.id.b_buttton, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        codeMap.put(R.id.button_up, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 04F1"));
        codeMap.put(R.id.button_left, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0063 0021 0021 0021 0021 0021 04F1"));
        codeMap.put(R.id.button_right, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0021 0021 04F1"));
        codeMap.put(R.id.button_down, parseIrCode("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 04F1"));
        codeMap.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));






        //Click listeners
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        chanelList.setOnClickListener(this);
        index.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnZero.setOnClickListener(this);
        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menu.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        // Registered like the others, but in onClick this button switches between the two button
        // layouts and never reaches pressKey.
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }
    /**
     * Reads the parsed string for the given view id, splits it into carrier frequency and pattern,
     * and hands both to the emitter. Any failure, including a malformed string, is caught here and
     * shown as a toast rather than thrown to the caller.
     */
    private void sendIrCode(int buttonId) {
        try {
            if (emitter.hasIrEmitter()) {
                //Set frequency and pattern
                String codeString = String.valueOf(codeMap.get(buttonId));
                if (codeString != null) {
                    // String.split drops trailing empty strings, so the trailing comma left by
                    // parseIrCode adds no element: codeArray[0] is the frequency and the rest are
                    // durations.
                    String[] codeArray = codeString.split(",");
                    // One shorter than codeArray because the first element is the frequency; e.g.
                    // "38028,8983,4470," gives the pattern {8983, 4470}.
                    int[] pattern = new int[codeArray.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(codeArray[i + 1]);
                    }
                    // The first element, e.g. 38028, is passed as the carrier frequency in Hz
                    // alongside the microsecond pattern.
                    emitter.transmit(Integer.parseInt(codeArray[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                // Without an emitter nothing is transmitted; the log line and the dialog are the
                // only effects.
                irErrorHandler.showDialog();
            }
        } catch (NullPointerException exception) {
            // Both catch blocks show the same toast; getResources needs the fragment to still be
            // attached when the failure happens.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception ex)
        {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the view only on the first call; later calls return the cached rootView unchanged,
     * although context is refreshed each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        context = getActivity();

        // Inflation, binding and emitter creation all happen under this check, so codeMap and the
        // listeners are set up exactly once.
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            bindViews();

            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after bindViews, so the emitter exists before any tap can reach sendIrCode.
            emitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();

            // Exceptions raised while querying the emitter are swallowed, so onCreateView still
            // returns the layout.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(emitter.hasIrEmitter());


                if (emitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = emitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }

        // The same cached view is returned on every call.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; on failure the input is returned unchanged
    protected String parseIrCode(String content) {
        // Starts as the input so that any exception before the rewrite below returns the original
        // text unchanged.
        String result = content;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // would reject the remove calls below.
            List<String> list = new ArrayList<>(Arrays.asList(content.split(" ")));
            // Drops the first word; only the second word, read as hex, is used as the frequency
            // value.
            list.remove(0);
            int frequency = Integer.parseInt(list.remove(0), 16);
            // The third and fourth words are dropped without being read, so every word after them
            // is converted in order regardless of how the code splits its sequences.
            list.remove(0);
            list.remove(0);
            // Each remaining word is a duration counted in carrier periods. Multiplying by the
            // code's own period (frequency × 0.241246 µs) turns it into microseconds. For example,
            // with 006D (about 26.296 µs), 0015 is 21, and 21 × 26.296 ≈ 552 µs.
            for (int i = 0; i < list.size(); i++) {
                list.set(i,Integer.toString((int) Math.round(Integer.parseInt(list.get(i),16)*frequency*0.241246)));
            }
            // Prepends the carrier frequency in Hz, truncated by the int cast rather than rounded.
            // For 006D = 109: 109 × 0.241246 ≈ 26.2958 µs, and 1000000 / 26.2958 ≈ 38028.87, which
            // becomes 38028.
            list.add(0, Integer.toString((int) (1000000.0 / (frequency * 0.241246))));
            // Reset only after every word has converted, so an exception in the loops above still
            // leaves result as the input.
            result = "";
            for (String code: list) {
                // Every value, the last included, is followed by a comma; sendIrCode relies on
                // split discarding that final empty piece.
                result+=code+",";
            }
        } catch (Exception e) {
        }
        // For a word that is not valid hex, Integer.parseInt throws, and the caller gets the
        // space-separated input back. Splitting that on commas in sendIrCode yields a single
        // non-numeric piece, which fails to parse there and ends in the toast.
        return result;
    }
    // Sends the key's IR code, then gives haptic feedback

    public void pressKey(int keyId) {
        // Below KitKat the method does nothing at all, neither sending nor vibrating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own failures; this extra catch keeps any
                // remaining exception from skipping the vibration below.
                sendIrCode(keyId);
            } catch (Exception e) {
            }
            // The vibration runs after the send attempt whether or not a code was transmitted, so
            // the user gets feedback even when the dialog or toast appears.
            Vibrator v1 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From API 26 a 100 ms one-shot VibrationEffect at the default amplitude is used;
            // older versions take the plain duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //deprecated in API 26
                v1.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v1.vibrate(100);
            }
        }
    }
	// Button action on clicks
	
    @Override
    public void onClick(View v) {
        // Each case passes its own view id to pressKey, and that id is also the codeMap key, so
        // one id both chooses the case and selects the code.
        switch (v.getId()){
            case R.id.voldown :
                pressKey(R.id.voldown);
                break;
            case R.id.volup : pressKey(R.id.volup);
                break;
            case R.id.chanel_up : pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down : pressKey(R.id.chanel_down);
                break;
            case R.id.mute : pressKey(R.id.mute);
                break;
            case R.id.btn_av : pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list : pressKey(R.id.chanel_list);
                break;
            case R.id.index : pressKey(R.id.index);
                break;
            case R.id.btn_one : pressKey(R.id.btn_one);
                break;
            case R.id.btn_two : pressKey(R.id.btn_two);
                break;
            case R.id.btn_three : pressKey(R.id.btn_three);
                break;
            case R.id.btn_four : pressKey(R.id.btn_four);
                break;
            case R.id.btn_five : pressKey(R.id.btn_five);
                break;
            case R.id.btn_six : pressKey(R.id.btn_six);
                break;
            case R.id.btn_seven : pressKey(R.id.btn_seven);
                break;
            case R.id.btn_eight : pressKey(R.id.btn_eight);
                break;
            case R.id.btn_nine : pressKey(R.id.btn_nine);
                break;
            case R.id.btn_zero : pressKey(R.id.btn_zero);
                break;
            case R.id.button_up : pressKey(R.id.button_up);
                break;
            case R.id.button_left : pressKey(R.id.button_left);
                break;
            case R.id.button_right : pressKey(R.id.button_right);
                break;
            case R.id.button_down : pressKey(R.id.button_down);
                break;
            case R.id.button_ok : pressKey(R.id.button_ok);
                break;
            case R.id.menu : pressKey(R.id.menu);
                break;
            case R.id.r_buttton : pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton : pressKey(R.id.g_buttton);
                break;
            case R.id.y_buttton : pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton : pressKey(R.id.b_buttton);
                break;
            case R.id.power : pressKey(R.id.power);
                break;
            // Toggles between the direction pad and the number pad instead of sending a code.
            case R.id.numpad_buttton :
                // isShown is true only if this view and all its ancestors are visible, so the
                // first branch runs when the direction pad is actually on screen.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The animations are shared static fields on MD_Select_tv_Brands. Any
                        // exception they raise is swallowed, so the visibility switch still takes
                        // effect without animation.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception ex){}

                    // Made visible after its fade-in is attached, so the number pad appears once
                    // the direction pad is gone.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // The reverse switch sets both visibilities before attaching the animations,
                    // restoring the direction pad and hiding the number pad.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try
                    {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }
                    catch (Exception ex){}
                }
                break;

        }
	}
}
