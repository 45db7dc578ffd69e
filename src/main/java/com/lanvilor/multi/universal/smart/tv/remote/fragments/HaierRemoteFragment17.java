/*
 * Turns taps on a Haier TV remote screen into infrared transmissions. When the view is first
 * built, initViews binds the buttons, hides the top strip and fills irCodes, keyed by view id,
 * with Pronto hex codes that buildIrPattern has already turned into "frequency,duration,..."
 * strings. A tap goes from onClick to pressKey, which on API 19 and later calls sendIrCode and
 * then vibrates; sendIrCode splits the stored string back into a carrier frequency and an int
 * array and hands both to IrManager. The numpad button sends nothing and instead swaps the
 * arrow-key panel for the digit panel.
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
 * Acts as its own click listener for every button, so all taps arrive in onClick and are routed
 * there by view id.
 */
public class HaierRemoteFragment17 extends Fragment implements View.OnClickListener
{
    /**
     * Set from getContext on each onCreateView call and used for system services and toasts, so it
     * is null until the first view creation.
     */
    Context context;
    /**
     * Created in onCreateView, only on the first creation and only after initViews has run; if it
     * is still null when a key is sent, sendIrCode catches the NullPointerException and shows a
     * toast.
     */
    IrManager irTransmitter;
    /**
     * Raw SparseArray from a button's view id to the converted pattern string returned by
     * buildIrPattern; the numpad button has no entry because its click never reaches sendIrCode.
     */
    SparseArray irCodes;
    /**
     * One field per remote key; each is looked up once in initViews and given this fragment as its
     * click listener.
     */
    ImageView powerButton, volUpButton, volDownButton, channelUpButton, channelDownButton, avButton, muteButton, channelListButton, indexButton, oneButton, twoButton, threeButton,
            fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, okButton, rightButton, downButton, menuButton, redButton, greenButton,
            yellowButton, blueButton, numpadButton;

    /**
     * The digit panel and the arrow panel below are shown one at a time; the numpad case in
     * onClick swaps them.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    LinearLayout topLayout;
    /**
     * Shown by sendIrCode each time a key is pressed on a device that reports no IR emitter.
     */
    NativeAdDialog fallbackNotifier;
    /**
     * Inflated once and kept, so a later onCreateView on the same fragment instance returns the
     * same views without running initViews again.
     */
    View rootView;

    /**
     * Must run after rootView is inflated, since every lookup goes through it; an id missing from
     * the layout leaves its field null, and the setOnClickListener call on it further down then
     * throws.
     */
    private void initViews()
    {

        // Built with getActivity(), so the fragment has to be attached when this runs, as it is
        // during onCreateView.
        fallbackNotifier = new NativeAdDialog(getActivity());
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

        // The top strip starts hidden and no code here makes it visible again.
        topLayout.setVisibility(View.GONE);

        // Each Pronto string is converted once here rather than on every tap, so a press only has
        // to split and parse stored text. If a string fails to convert, buildIrPattern stores it
        // unchanged, and sending that key later fails inside sendIrCode and shows the error toast.
        irCodes = new SparseArray();
        // Every entry has the same shape: a preamble word, the frequency word 006D, two
        // sequence-length words, then the duration words; buildIrPattern drops the preamble and
        // the two length words and keeps the rest.
        irCodes.put(R.id.voldown, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F" +
                " 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015" +
                " 0040 0015 0040 0015 0040 0015 0040 0015 0676 0156 0055 0015 0676"));

        irCodes.put(R.id.volup, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040" +
                " 0015 0040 0015 0040 0015 0040 0015 0675 0155 0055 0016 0675"));

        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F" +
                " 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015" +
                " 0040 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3B"));

        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F" +
                " 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F" +
                " 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0E45"));

        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015" +
                " 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0E39"));

        irCodes.put(R.id.btn_av, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015" +
                " 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040" +
                " 0015 0040 0015 0040 0015 0672 0155 0055 0016 0672"));

        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016" +
                " 003F 0016 0015 0016 003F 0015 0670 0154 0055 0016 0670"));

        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));

        irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015" +
                " 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F" +
                " 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E43"));

        irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                " 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E44"));

        irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F" +
                " 0016 003F 0016 003F 0016 003F 0016 0676 0155 0055 0016 0676"));

        irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F" +
                " 0016 003F 0016 003F 0016 003F 0016 0677 0155 0055 0015 0E45"));

        irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                " 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F" +
                " 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E42"));

        irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 0677 0156 0055 0016 0E46"));

        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015" +
                " 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E46"));

        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015" +
                " 0040 0015 0040 0015 0040 0015 0678 0156 0055 0016 0678"));

        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0015 0675 0155 0055 0016 0E40"));

        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3D"));

        irCodes.put(R.id.power, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016" +
                " 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));

        irCodes.put(R.id.menu, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015" +
                " 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F" +
                " 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));

        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015" +
                " 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));

        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016" +
                " 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016" +
                " 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));

        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016" +
                " 003F 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));

        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016" +
                " 003F 0016 0015 0015 0040 0015 066D 0154 0055 0016 066D"));

        irCodes.put(R.id.button_up, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015" +
                " 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015" +
                " 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));

        irCodes.put(R.id.button_left, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F" +
                " 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040" +
                " 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));

        irCodes.put(R.id.button_right, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F" +
                " 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F" +
                " 0016 003F 0016 0015 0015 0040 0015 0676 0156 0055 0016 0676"));

        irCodes.put(R.id.button_down, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F" +
                " 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016" +
                " 0015 0040 0015 003F 0016 003F 0016 0676 0155 0055 0016 0E43"));

        irCodes.put(R.id.button_ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F" +
                " 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015" +
                " 0015 0040 0015 0040 0015 0040 0015 0677 0157 0055 0015 0677"));

        // Every button, numpadButton included, is routed to onClick; without these calls the views
        // would draw but do nothing when tapped.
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
        // numpadButton shares the listener, but onClick gives it its own case that swaps panels
        // instead of sending a code.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);

    }

    /**
     * Looks up the stored pattern for key and sends it; any failure, including a stored string
     * that cannot be parsed, ends in a long toast instead of an exception reaching pressKey.
     */
    private void sendIrCode(int key)
    {
        try
        {
            // Checked on every press rather than once, so the fallback dialog appears each time a
            // key is tapped on a device without an emitter.
            if (irTransmitter.hasIrEmitter())
            {
                String irCode = String.valueOf(irCodes.get(key));
                if (irCode != null)
                {
                    // The stored text ends with a comma, but String.split drops trailing empty
                    // strings, so the last element is the final duration and not an empty field.
                    // For "38028,552,..." element 0 is 38028.
                    String[] patternString = irCode.split(",");
                    // One slot fewer than the split result because element 0 is the carrier
                    // frequency; slot n of pattern is filled from element n + 1.
                    int[] pattern = new int[patternString.length - 1];
                    for (int n = 0; n < pattern.length; n++)
                    {
                        pattern[n] = Integer.parseInt(patternString[n + 1]);
                    }
                    // Passes the frequency in Hz and the durations in the units buildIrPattern
                    // produced. If the stored text is still the unconverted Pronto string, it has
                    // no commas, the array is empty, and parsing element 0 throws
                    // NumberFormatException, which the catch below turns into the toast.
                    irTransmitter.transmit(Integer.parseInt(patternString[0]), pattern);
                }
            }
            else
            {
                // With no emitter nothing is transmitted; the press is only logged and the
                // fallback dialog is shown.
                Log.e("LOG", "not supported options");
                fallbackNotifier.showDialog();
            }
        }
        catch (NullPointerException ne)
        {
            // Both catches show the same long toast: this one covers a null irTransmitter, and the
            // general one covers parse errors from a malformed stored pattern and anything
            // transmit throws.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inflates and wires the view only on the first call; later calls reuse rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        // Read fresh on every call, before the null check, so toasts and services use the current
        // context even when the cached view is reused.
        context = getContext();
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews runs before irTransmitter exists; that order works because it only binds
            // views and builds the code table and never transmits.
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created once alongside the view; sendIrCode depends on it for both the emitter check
            // and the transmission.
            irTransmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // The emitter check and the carrier range query are wrapped so that any failure while
            // probing the hardware does not stop view creation.
            try
            {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter())
                {
                    ConsumerIrManager.CarrierFrequencyRange[] carrierFreqRanges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange carrierRange : carrierFreqRanges)
                    {
                        sb.append(carrierRange.getMinFrequency()).append("/").append(carrierRange.getMaxFrequency()).append(" : ");
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
        // The same cached view is returned on every call.
        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..."; on failure the input is returned unchanged
    protected String buildIrPattern(String pIrHash)
    {
        // ret starts as the input, so any exception during parsing leaves the original Pronto text
        // as the result.
        String ret = pIrHash;
        try
        {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
            // remove calls would throw. Words are split on single spaces, so a double space yields
            // an empty element that makes parseInt fail, and the input is returned unchanged.
            List<String> irCodeList = new ArrayList<>(Arrays.asList(pIrHash.split(" ")));
            irCodeList.remove(0); // preamble

            // Fewer than four words make one of these removes throw, which also returns the input
            // unchanged.
            int irFreq = Integer.parseInt(irCodeList.remove(0), 16); // frequency word
            irCodeList.remove(0);						    // skip first sequence length
            irCodeList.remove(0);							// skip repeat sequence length

            // Because both length words are thrown away, the durations of the first sequence and
            // the repeat sequence are all kept in order and sent as one pattern.
            for (int i = 0; i < irCodeList.size(); i++)   // transform the other HEX elements
            {
                // Each duration is counted in carrier periods. Multiplying by the period, irFreq *
                // 0.241246 µs, turns it into microseconds. For example, with 006D (26.296 µs) hex
                // 0015 is 21, and 21 * 26.296 ≈ 552 µs.
                irCodeList.set(i, Integer.toString((int) Math.round(Integer.parseInt(irCodeList.get(i), 16) * irFreq * 0.241246)));
            }

            // The carrier frequency is put in front after the loop, so it is not converted as a
            // duration. Unlike the durations, it is truncated by the cast rather than rounded:
            // 006D is 109, and 1E06 / (109 * 0.241246) ≈ 38028.9, stored as 38028.
            irCodeList.add(0, Integer.toString((int) (1E06 / (irFreq * 0.241246))));
            // Each value gets a trailing comma, the last one included; sendIrCode relies on
            // String.split dropping the resulting empty final field.
            ret = "";
            for (String str : irCodeList)
            {
                ret += str + ",";
            }
        }
        catch (Exception ignored)
        {
        }
        return ret;
    }

    /**
     * Public entry point for a key press by view id. Below API 19 it returns without sending or
     * vibrating; from 19 on it sends and then vibrates for 100 ms whether or not the send worked,
     * since sendIrCode reports its own failures.
     */
    public void pressKey(int key)
    {

        // API 19 is the level at which the platform ConsumerIrManager API, used in onCreateView,
        // was added.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 19)
        {
            try
            {
                // Wrapped again so that nothing escaping sendIrCode can skip the vibration below.
                sendIrCode(key);
            }
            catch (Exception e)
            {

            }

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26; older levels use the deprecated millisecond
            // overload with the same 100 ms length.
            if (sdkVersion >= 26)
            {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else
            {
                vibrator.vibrate(100);
            }

        }
    }

    /**
     * Passes each remote key's view id straight to pressKey with that same id, which is also its
     * key in irCodes; an id with no case does nothing.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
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
            // Toggles between the arrow panel and the digit panel instead of sending a code.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so the
                // current panel state, not a stored flag, decides which way to switch.
                if (upDownLayout.isShown())
                {
                    upDownLayout.setVisibility(View.GONE);

                    try
                    {
                        // The fade-out runs on the panel being hidden and the fade-in is attached
                        // to the panel being shown; both animations are static fields of
                        // MD_Select_tv_Brands, and any exception from them is ignored so the swap
                        // still completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception ignored) {
                    }

                    // Set after the animation attempt so the digit panel becomes visible even if
                    // the animation calls throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    // The reverse swap brings the arrow panel back and hides the digit panel, with
                    // the fade directions exchanged.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);

                    try
                    {                upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }
                    catch (Exception ignored) {
                    }

                }
                break;
        }
    }
}
