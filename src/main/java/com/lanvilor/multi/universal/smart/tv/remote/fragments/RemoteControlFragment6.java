/*
 * Turns a grid of image buttons into an infrared remote. Each code button's view id is paired with
 * a hex code string, and that string is converted once, when the view is first built, into a
 * comma-separated list of carrier frequency and pulse durations. A tap goes from onClick to
 * pressButton, which checks the platform level and calls sendIrCode. sendIrCode splits the stored
 * string back into integers and hands them to the IrManager, and pressButton then vibrates
 * briefly. The view, the code table and the IR controller are created together in onCreateView and
 * kept for the fragment's life. One button, numpad_buttton, sends nothing and instead swaps which
 * of two button panels is visible.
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
 * Fragment that is its own click listener, so every button routes through the one onClick switch
 * keyed by view id.
 */
public class RemoteControlFragment6 extends Fragment implements View.OnClickListener {

    /**
     * These references are kept only so bindViews can attach this fragment as their listener; the
     * click path works from view ids, not from these fields.
     */
    ImageView avButton, blueButton, channelDownButton, channelListButton, channelUpButton, downButton, powerButton, eightButton, fiveButton, fourButton, greenButton, indexButton, leftButton, menuButton, muteButton, nineButton, numpadButton, okButton, oneButton, redButton, rightButton, sevenButton, sixButton, threeButton, twoButton, upButton, volumeDownButton, volumeUpButton, yellowButton, zeroButton;
    /**
     * Navigation panel toggled against numbersLayout by the numpad button; each toggle leaves one
     * of the two visible and the other gone.
     */
    ConstraintLayout buttonsLayoutUpDown;
    /**
     * Set from getActivity() in onCreateView and used for system services and toasts; it stays
     * null until the view has been created.
     */
    Context context;
    /**
     * Raw SparseArray from view id to the string returned by parseIrCode; sendIrCode reads each
     * value back as text through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after bindViews; if it were null at a press, sendIrCode's
     * NullPointerException catch would show the error toast instead of transmitting.
     */
    IrManager irController;
    LinearLayout topLayout;
    /**
     * Shown by sendIrCode in place of transmitting when the controller reports no emitter.
     */
    NativeAdDialog unsupportedHandler;
    RelativeLayout  numbersLayout;
    /**
     * Cached inflated layout; onCreateView inflates and binds only while this is null, so views,
     * codes and listeners are set up once per fragment instance.
     */
    View rootView;

    /**
     * Must run after rootView is inflated, since every lookup goes through it. It looks up views,
     * hides the top bar, fills irCodes and registers listeners last, so no click can reach onClick
     * before its code is in the table.
     */
    private void bindViews() {
        // Created here so it exists before any click can lead to showDialog.
        this.unsupportedHandler = new NativeAdDialog(getActivity());
        this.powerButton = (ImageView) this.rootView.findViewById(R.id.power);
        this.volumeDownButton = (ImageView) this.rootView.findViewById(R.id.voldown);
        this.volumeUpButton = (ImageView) this.rootView.findViewById(R.id.volup);
        this.channelUpButton = (ImageView) this.rootView.findViewById(R.id.chanel_up);
        this.channelDownButton = (ImageView) this.rootView.findViewById(R.id.chanel_down);
        this.muteButton = (ImageView) this.rootView.findViewById(R.id.mute);
        this.avButton = (ImageView) this.rootView.findViewById(R.id.btn_av);
        this.channelListButton = (ImageView) this.rootView.findViewById(R.id.chanel_list);
        this.indexButton = (ImageView) this.rootView.findViewById(R.id.index);
        this.oneButton = (ImageView) this.rootView.findViewById(R.id.btn_one);
        this.twoButton = (ImageView) this.rootView.findViewById(R.id.btn_two);
        this.threeButton = (ImageView) this.rootView.findViewById(R.id.btn_three);
        this.fourButton = (ImageView) this.rootView.findViewById(R.id.btn_four);
        this.fiveButton = (ImageView) this.rootView.findViewById(R.id.btn_five);
        this.sixButton = (ImageView) this.rootView.findViewById(R.id.btn_six);
        this.sevenButton = (ImageView) this.rootView.findViewById(R.id.btn_seven);
        this.eightButton = (ImageView) this.rootView.findViewById(R.id.btn_eight);
        this.nineButton = (ImageView) this.rootView.findViewById(R.id.btn_nine);
        this.zeroButton = (ImageView) this.rootView.findViewById(R.id.btn_zero);
        this.topLayout = (LinearLayout) this.rootView.findViewById(R.id.top_layout);
        this.buttonsLayoutUpDown = (ConstraintLayout) this.rootView.findViewById(R.id.buttons_layout_up_down);
        this.numbersLayout = (RelativeLayout) this.rootView.findViewById(R.id.numbers_layout);
        this.upButton = (ImageView) this.rootView.findViewById(R.id.button_up);
        this.leftButton = (ImageView) this.rootView.findViewById(R.id.button_left);
        this.rightButton = (ImageView) this.rootView.findViewById(R.id.button_right);
        this.downButton = (ImageView) this.rootView.findViewById(R.id.button_down);
        this.okButton = (ImageView) this.rootView.findViewById(R.id.button_ok);
        this.menuButton = (ImageView) this.rootView.findViewById(R.id.menu);
        this.redButton = (ImageView) this.rootView.findViewById(R.id.r_buttton);
        this.greenButton = (ImageView) this.rootView.findViewById(R.id.g_buttton);
        this.numpadButton = (ImageView) this.rootView.findViewById(R.id.numpad_buttton);
        this.yellowButton = (ImageView) this.rootView.findViewById(R.id.y_buttton);
        this.blueButton = (ImageView) this.rootView.findViewById(R.id.b_buttton);
        // GONE removes the top layout from the arrangement entirely, so it takes no space on this
        // remote.
        this.topLayout.setVisibility(View.GONE);

        // Keys are the same R.id values onClick passes to pressButton, so each tap finds its code
        // directly. The table holds whatever parseIrCode returns; for a string it cannot parse
        // that is the original hex text, which sendIrCode later fails on and reports with a toast.
        irCodes = new SparseArray();
        this.irCodes.put(R.id.power, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0155 0055 0015 0E50"));
        this.irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
        // Its header words differ from the neighbouring entries, but parseIrCode reads only the
        // second word (here 006C, which is 108) as the frequency and drops the first, third and
        // fourth, so everything after them is treated as durations.
        this.irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        this.irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        this.irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0608 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E50"));
        this.irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        this.irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        this.irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        this.irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        this.irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E50"));
        this.irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E50"));

        // Listeners are added only after irCodes is filled. The numpad button is registered too
        // even though it has no code, because onClick handles it as a panel toggle.
        this.powerButton.setOnClickListener(this);
        this.volumeDownButton.setOnClickListener(this);
        this.volumeUpButton.setOnClickListener(this);
        this.channelUpButton.setOnClickListener(this);
        this.channelDownButton.setOnClickListener(this);
        this.muteButton.setOnClickListener(this);
        this.avButton.setOnClickListener(this);
        this.channelListButton.setOnClickListener(this);
        this.indexButton.setOnClickListener(this);
        this.oneButton.setOnClickListener(this);
        this.twoButton.setOnClickListener(this);
        this.threeButton.setOnClickListener(this);
        this.fourButton.setOnClickListener(this);
        this.fiveButton.setOnClickListener(this);
        this.sixButton.setOnClickListener(this);
        this.sevenButton.setOnClickListener(this);
        this.eightButton.setOnClickListener(this);
        this.nineButton.setOnClickListener(this);
        this.zeroButton.setOnClickListener(this);
        this.upButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.downButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        this.redButton.setOnClickListener(this);
        this.greenButton.setOnClickListener(this);
        this.numpadButton.setOnClickListener(this);
        this.yellowButton.setOnClickListener(this);
        this.blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the parsed string for buttonId, splits it on commas, and passes the first value as
     * the carrier frequency and the rest as the pattern to irController.transmit. Exceptions from
     * parsing or transmitting are caught here and turned into a toast.
     */
    private void sendIrCode(int buttonId) {
        try {

            // Checked on every press, not cached, so a device without an emitter gets the dialog
            // on each tap.
            if (irController.hasIrEmitter()) {

                // String.valueOf turns a missing entry into the text "null" rather than a null
                // reference. An id without a code therefore goes on to the parse below, fails
                // there with a NumberFormatException and ends in the toast.
                String patternData = String.valueOf(irCodes.get(buttonId));


                if (patternData != null && !patternData.equals(null)) {

                    // parseIrCode ends every value with a comma, and String.split drops the
                    // trailing empty piece, so pattern holds exactly the frequency followed by the
                    // durations. For example "38028,552,1683," splits into three items: frequency
                    // 38028 and a two-element data array.
                    String pattern[] = patternData.split(",");
                    // One slot fewer than pattern because index 0 is the frequency, not a
                    // duration.
                    int data[] = new int[pattern.length - 1];
                    for (int j = 0; j < data.length; j++) {
                        data[j] = Integer.parseInt(pattern[j + 1]);
                    }
                    // If the stored string was never converted, it has no commas and pattern is a
                    // single space-separated element. The data loop then runs zero times and
                    // parseInt throws here, before transmit is reached.
                    irController.transmit(Integer.parseInt(pattern[0]), data);

                }
            } else {

                // The no-emitter branch logs and shows the dialog; nothing is transmitted and no
                // toast appears.
                Log.e("LOG", "not supported options");
                unsupportedHandler.showDialog();
            }
        } catch (NullPointerException np) {
            // Both catch blocks show the same message; the NullPointerException case covers, among
            // others, a null irController.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and wires the layout only on the first call; later calls return the cached rootView
     * without repeating bindViews or rebuilding irController.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused, so toasts and vibration
        // use the current activity.
        this.context = getActivity();
        if (this.rootView == null) {
            // The layout must contain every id bindViews looks up; a missing one gives a null
            // reference, and the setOnClickListener or setVisibility call on it throws a
            // NullPointerException.
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // bindViews ran before this assignment, which does not matter because its listeners
            // cannot fire until the returned view is on screen.
            irController = IrManager.create(context);

            StringBuilder infoIR = new StringBuilder();
            // Any exception while querying the emitter or its frequency ranges is swallowed, so
            // view creation goes on without IR. The lack of an emitter is reported later, per
            // press, by sendIrCode.
            try {
                infoIR.append("ConsumerIrManager.hasIrEmitter()=" + irController.hasIrEmitter());
                if (irController.hasIrEmitter()) {
                    //get frq ranges
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irController.getCarrierFrequencies();
                    //show freq ranges

                    for (ConsumerIrManager.CarrierFrequencyRange r : freqs) {
                        infoIR.append("" + r.getMinFrequency() + "/" + r.getMaxFrequency() + " : ");
                    }
                }
            } catch (Exception e) {
                //ignore - no ir emitter feature
            }
        }
        // Returned whether freshly inflated or taken from the cache.
        return rootView;
    }

    // Converts a hex IR code into a comma-separated frequency and pulse list;
    // returns the input unchanged if it cannot be parsed.
    protected String parseIrCode(String irCode) {
        // out starts as the input, so any exception below returns the hex text as given; it is
        // replaced only after every word has converted.
        String out = irCode;
        try {
            // Split on single spaces and copied into an ArrayList because the Arrays.asList list
            // is fixed-size and the remove and add calls below would throw
            // UnsupportedOperationException. A doubled space yields an empty word that parseInt
            // rejects, so the whole code is returned unchanged.
            List<String> spattern = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
            // The first word is dropped without being read.
            spattern.remove(0);

            // The second word, read as hex, becomes the frequency factor; "006D" gives 109. A word
            // that is not hex throws here and the input is returned as given.
            int frequency = Integer.parseInt(spattern.remove(0), 16);
            // The third and fourth words are dropped unread, so no header value is checked against
            // the number of remaining words; every word after them is converted.
            spattern.remove(0);
            spattern.remove(0);

            // Each remaining hex word is multiplied by the carrier period, frequency * 0.241246.
            // For example, with "006D", "0015" (21) becomes 552, and "0040" (64) becomes 1683.
            for (int i = 0; i < spattern.size(); i++) {
                int time = Integer.parseInt(spattern.get(i), 16);
                // Math.round gives the nearest whole number as a long, and the cast narrows it to
                // int.
                spattern.set(i, Integer.toString((int) Math.round(time * frequency * 0.241246)));
            }

            // Inserted at the front after the loop so the loop converts only durations. Unlike the
            // durations it is truncated, not rounded: 109 * 0.241246 = 26.295814, and 1000000 /
            // 26.295814 ≈ 38028.9, stored as 38028. A frequency word of 0000 divides by 0.0,
            // giving Infinity, which the cast turns into Integer.MAX_VALUE without an exception.
            spattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

            // Every value, the last included, is followed by a comma, e.g. "38028,552,1683,";
            // sendIrCode relies on split discarding that trailing empty piece.
            out = "";
            for (String c : spattern) {
                out += c + ",";
            }
        } catch (Exception e) {

        }

        return out;
    }

    /**
     * Entry point for every code-sending button. Below API level 19, the level that introduced
     * ConsumerIrManager, it does nothing at all; otherwise it attempts the send and then vibrates
     * for 100 ms whether the send worked, failed with a toast, or showed the dialog.
     */
    public void pressButton(int buttonId) {
        // Read once and reused for both the IR check and the vibration API check.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 19) {
            try {

                // sendIrCode handles its own exceptions with toasts; this outer catch keeps
                // anything that still escapes from skipping the vibration.
                sendIrCode(buttonId);
            } catch (Exception ignored) {
            }
            Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and up take a VibrationEffect; the early return keeps the older vibrate(long)
            // call from also running.
            if (sdkInt >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                return;
            }
            // Older levels get the same 100 ms through the long-argument overload.
            vibrator.vibrate(100);
        }
    }

    /**
     * Dispatches by view id; each code button passes its own id to pressButton, which uses it as
     * the irCodes key. Adding a button therefore needs its code and listener in bindViews and a
     * case here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                return;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
                return;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                return;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                return;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                return;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                return;
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                return;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                return;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                return;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                return;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                return;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                return;
            case R.id.button_down:
                pressButton(R.id.button_down);
                return;
            case R.id.button_up:
                pressButton(R.id.button_up);
                return;
            case R.id.button_left:
                pressButton(R.id.button_left);
                return;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                return;
            case R.id.button_right:
                pressButton(R.id.button_right);
                return;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                return;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                return;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                return;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                return;
            case R.id.index:
                pressButton(R.id.index);
                return;
            case R.id.menu:
                pressButton(R.id.menu);
                return;
            case R.id.mute:
                pressButton(R.id.mute);
                return;
            // Toggles the two panels instead of sending a code: if the navigation panel is on
            // screen it gives way to the number pad, otherwise the reverse.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible, so a
                // hidden parent also sends this to the lower path, which makes the navigation
                // panel visible.
                if (this.buttonsLayoutUpDown.isShown()) {
                    // Visibility changes before the animation calls, and those calls sit in their
                    // own try, so an exception there still leaves the panels switched.
                    this.buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        this.buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // Unlike startAnimation on the other panel, setAnimation only attaches the
                        // animation to numbersLayout without starting it directly.
                        this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Placed after the try, so the number pad appears even if an animation call
                    // throws.
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // The reverse path shows the navigation panel and hides the numbers before
                // animating.
                this.buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                try {
                    this.buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    return;
                } catch (Exception ignored) {
                    // Any exception from the animations is dropped; the visibility change above
                    // already stands.
                    return;
                }
            case R.id.power:
                pressButton(R.id.power);
                return;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                return;
            case R.id.voldown:
                pressButton(R.id.voldown);
                return;
            case R.id.volup:
                pressButton(R.id.volup);
                return;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                return;
            // Ids without a case here do nothing.
            default:
        }
    }
}
