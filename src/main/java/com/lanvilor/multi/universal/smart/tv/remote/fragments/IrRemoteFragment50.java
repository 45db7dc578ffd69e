/*
 * Shows a TV remote screen whose buttons send infrared patterns. The first time the view is
 * created, bindViews looks up every button, fills irCodes with one pattern per button id and
 * registers the fragment as the click listener. Each pattern is converted once by buildCodeString
 * from space-separated hex words into a comma-separated list of decimal numbers, and onCreateView
 * then creates irTransmitter. A click goes through onClick to pressKey, which on API 19 or later
 * calls sendIrCode to split the stored list and hand it to irTransmitter, then vibrates briefly.
 * The numpad button sends nothing; it swaps the arrow-key panel for the number panel and back.
 */
package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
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
 * The fragment itself is the single OnClickListener for every button bound in bindViews, so
 * onClick has to tell buttons apart by view id alone.
 */
public class IrRemoteFragment50 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and kept across later onCreateView calls, so bindViews, the listener
     * registration and the code table run only the first time for this fragment instance.
     */
    View rootView;
    /**
     * Refreshed from getContext() on every onCreateView. sendIrCode and pressKey use it for toasts
     * and for the vibrator service, so they depend on onCreateView having run first.
     */
    Context context;

    /**
     * Stays null until onCreateView creates it after bindViews. sendIrCode calls hasIrEmitter and
     * transmit on it for every press.
     */
    IrManager irTransmitter;
    /**
     * Built in bindViews from the hosting activity and shown by sendIrCode each time irTransmitter
     * reports no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;
    /**
     * Maps a button's view id to the pattern string produced by buildCodeString. The numpad button
     * has no entry because onClick never sends a pattern for it.
     */
    SparseArray irCodes;

    //layout views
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
    ImageView rButton;
    ImageView gButton;
    ImageView numpadButton;
    ImageView yButton;
    ImageView bButton;

    /**
     * topLayout is hidden in bindViews. upDownLayout and numbersLayout are the two panels the
     * numpad button switches between, setting one to GONE and the other to VISIBLE.
     */
    LinearLayout topLayout;
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;


    /**
     * Must run after rootView is inflated, since every lookup goes through rootView.findViewById.
     * It builds irCodes before registering any listener.
     */
    private void bindViews(){
        // Created from getActivity(), so the fragment must be attached to an activity when
        // bindViews runs.
        this.unsupportedNotifier = new NativeAdDialog(getActivity());

        this.powerButton = rootView.findViewById(R.id.power);
        this.volDownButton = rootView.findViewById(R.id.voldown);
        this.volUpButton = rootView.findViewById(R.id.volup);
        this.channelUpButton = rootView.findViewById(R.id.chanel_up);
        this.channelDownButton = rootView.findViewById(R.id.chanel_down);
        this.muteButton = rootView.findViewById(R.id.mute);
        this.avButton = rootView.findViewById(R.id.btn_av);
        this.channelListButton = rootView.findViewById(R.id.chanel_list);
        this.indexButton = rootView.findViewById(R.id.index);
        this.oneButton = rootView.findViewById(R.id.btn_one);
        this.twoButton = rootView.findViewById(R.id.btn_two);
        this.threeButton = rootView.findViewById(R.id.btn_three);
        this.fourButton = rootView.findViewById(R.id.btn_four);
        this.fiveButton = rootView.findViewById(R.id.btn_five);
        this.sixButton = rootView.findViewById(R.id.btn_six);
        this.sevenButton = rootView.findViewById(R.id.btn_seven);
        this.eightButton = rootView.findViewById(R.id.btn_eight);
        this.nineButton = rootView.findViewById(R.id.btn_nine);
        this.zeroButton = rootView.findViewById(R.id.btn_zero);
        this.topLayout = rootView.findViewById(R.id.top_layout);
        this.upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        this.numbersLayout = rootView.findViewById(R.id.numbers_layout);
        this.upButton = rootView.findViewById(R.id.button_up);
        this.leftButton = rootView.findViewById(R.id.button_left);
        this.rightButton = rootView.findViewById(R.id.button_right);
        this.downButton = rootView.findViewById(R.id.button_down);
        this.okButton = rootView.findViewById(R.id.button_ok);
        this.menuButton = rootView.findViewById(R.id.menu);
        this.rButton = rootView.findViewById(R.id.r_buttton);
        this.gButton = rootView.findViewById(R.id.g_buttton);
        this.numpadButton = rootView.findViewById(R.id.numpad_buttton);
        this.yButton = rootView.findViewById(R.id.y_buttton);
        this.bButton = rootView.findViewById(R.id.b_buttton);

        // The top row is looked up but hidden immediately, and none of its views get a listener
        // here.
        this.topLayout.setVisibility(View.GONE);

        // Each put below runs its hex text through buildCodeString once at bind time. Clicks then
        // only split and parse the already converted decimal list.
        this.irCodes = new SparseArray();

        this.irCodes.put(R.id.voldown,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.volup,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.chanel_up,buildCodeString("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        this.irCodes.put(R.id.chanel_down,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.mute,buildCodeString("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
        this.irCodes.put(R.id.btn_av,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        // This entry has fewer words than the others. buildCodeString still drops the first, third
        // and fourth words by position and converts whatever remains, so the shorter length needs
        // no special case.
        this.irCodes.put(R.id.chanel_list,buildCodeString("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        this.irCodes.put(R.id.index,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.btn_one,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        this.irCodes.put(R.id.btn_two,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.btn_three,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
        this.irCodes.put(R.id.btn_four,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.btn_five,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.btn_six,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.btn_seven,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.btn_eight,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        this.irCodes.put(R.id.btn_nine,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.btn_zero,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.power,buildCodeString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 04D8"));
        this.irCodes.put(R.id.menu,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        this.irCodes.put(R.id.r_buttton,buildCodeString("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8") );
        this.irCodes.put(R.id.g_buttton,buildCodeString("0000 006D 0000 0024 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0157 0055 0015 04D8") );
        this.irCodes.put(R.id.y_buttton,buildCodeString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8") );
        this.irCodes.put(R.id.b_buttton,buildCodeString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8") );
        this.irCodes.put(R.id.button_up,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
        this.irCodes.put(R.id.button_left,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.button_right,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.button_down,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        this.irCodes.put(R.id.button_ok,buildCodeString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));

        // Every bound button, the numpad button included, routes its clicks to onClick. Ids
        // present in irCodes send a pattern; the numpad id toggles panels instead.
        this.powerButton.setOnClickListener(this);
        this.volDownButton.setOnClickListener(this);
        this.volUpButton.setOnClickListener(this);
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
        this.rButton.setOnClickListener(this);
        this.gButton.setOnClickListener(this);
        // numpadButton has no entry in irCodes; onClick handles its id in a separate case.
        this.numpadButton.setOnClickListener(this);
        this.yButton.setOnClickListener(this);
        this.bButton.setOnClickListener(this);

    }

    /**
     * Looks up the converted pattern for a view id and splits it on commas. The first number is
     * passed to irTransmitter.transmit as the frequency and the rest as the int array.
     */
    private void sendIrCode(int id){
        String pattern;
        try{
            // The hardware check runs on every press rather than once at startup, so a device
            // without an emitter gets the dialog on each press and nothing is parsed.
            if(irTransmitter.hasIrEmitter()){
                // String.valueOf turns the stored value into its string form; the values put into
                // irCodes are the strings returned by buildCodeString.
                pattern = String.valueOf(this.irCodes.get(id));
                if(pattern != null){
                    // buildCodeString ends its output with a comma, and String.split drops
                    // trailing empty strings, so the last element is the final duration rather
                    // than "". Example: "41451,241," splits to ["41451","241"], giving freq 41451
                    // and pare [241].
                    String[] split = pattern.split(",");
                    int freq = Integer.parseInt(split[0]);
                    // pare holds every element after the frequency, so its length is one less than
                    // split's length.
                    int[] pare = new int[split.length-1];
                    for (int i = 0; i < pare.length; i++) {
                        pare[i] = Integer.parseInt(split[i+1]);
                    }

                    // If buildCodeString could not convert a code, it returned the hex text
                    // unchanged, which contains no commas. parseInt of split[0] then throws
                    // NumberFormatException before this call, and the generic catch shows the
                    // toast instead of transmitting.
                    irTransmitter.transmit(freq,pare);

                }
            }else{
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();// no IR emitter on this device

            }
        }catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Inflates and binds only while rootView is null. A recreated view therefore reuses the same
     * buttons, listeners and code table, and the returned view is always the cached one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.context = getContext();
        if(rootView == null){
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created only after bindViews, so irTransmitter is null while bindViews runs. Clicks
            // can only arrive once this method has returned the view.
            irTransmitter = IrManager.create(context);

            StringBuilder builder = new StringBuilder();

            try {
                builder.append("ConsumerIrManager.hasIrEmitter()=");
                builder.append(irTransmitter.hasIrEmitter());

            }catch (Exception e){
            }
            // Exceptions from querying the emitter or its carrier ranges are swallowed, so view
            // creation still reaches the return of rootView.
            try{

                if (irTransmitter.hasIrEmitter()) {

                    ConsumerIrManager.CarrierFrequencyRange ranges[] = irTransmitter.getCarrierFrequencies();


                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        builder.append(range.getMinFrequency());
                        builder.append("/");
                        builder.append(range.getMaxFrequency());
                        builder.append(" : ");
                    }
                }
            }catch (Exception e){
            }
        }
        return rootView;

    }

    // converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it can't be parsed
    protected String buildCodeString(String code) {
        // Works on a copy of the words. pattern keeps the input until every word has been
        // converted, so any failure returns the input unchanged; failures include fewer than four
        // words or a word that is not hex. sendIrCode later rejects that unchanged text with its
        // toast.
        String pattern=code;
        try {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow
            // the remove and add calls below.
            List<String> list = new ArrayList<String>(Arrays.asList(code.split(" ")));
            // The first word is dropped without being read.
            list.remove(0);
            // The second word is parsed as hex and kept as a double, so the products below are
            // computed in floating point before rounding.
            double freq = Integer.parseInt(list.remove(0),16);
            // The third and fourth words are also dropped unread. After these four removals the
            // list holds only the words that become durations.
            list.remove(0);
            list.remove(0);
            // Each remaining hex word d becomes round(d * freq * 0.241246). Example with a second
            // word of 0064 (100): the factor is 24.1246, so a word 000A (10) becomes
            // round(241.246) = 241.
            for(int i=0; i<list.size(); i++)
                list.set(i, Integer.toString((int)Math.round(Integer.parseInt(list.get(i),16)*freq*0.241246)));
            // The head value is 1000000 / (freq * 0.241246), truncated by the int cast and
            // inserted at index 0. With freq 100 that is 1000000 / 24.1246 = 41451.3, stored as
            // 41451. A second word of 0000 divides by zero in double arithmetic, giving Infinity,
            // which the cast turns into Integer.MAX_VALUE.
            list.add(0,Integer.toString((int)(1000000/ (freq*0.241246))));
            pattern="";
            // Appends a comma after every value, the last included, so [41451, 241] becomes
            // "41451,241,". sendIrCode relies on String.split dropping that trailing empty field.
            for(String value : list) {
                pattern+=value+",";
            }
        } catch (Exception e){}
        return pattern;
    }

    //send IR patterns with little vibrate.
    public void pressKey(int id) {
        // Below API 19, where ConsumerIrManager does not exist, a press does nothing at all: no
        // pattern is sent and no vibration happens.
        if (Build.VERSION.SDK_INT >= 19) {
            // Sends first and vibrates afterwards. sendIrCode catches its own exceptions, so the
            // vibration still runs when sending failed or when the no-emitter dialog was shown.
            sendIrCode(id);
            android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later use a 100 ms one-shot VibrationEffect at default amplitude. Older
            // versions use the millisecond overload with the same length.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every case except the numpad one passes its own id to pressKey, which equals v.getId().
        // An id without a case falls through the switch and is ignored.
        switch (v.getId()){
            case R.id.power:{
                pressKey(R.id.power);
                break;
            }
            case R.id.voldown:{
                pressKey(R.id.voldown);
                break;
            }

            case R.id.volup:{
                pressKey(R.id.volup);
                break;
            }

            case R.id.chanel_up:{
                pressKey(R.id.chanel_up);
                break;
            }
            case R.id.chanel_down:{
                pressKey(R.id.chanel_down);
                break;
            }
            case R.id.mute:{
                pressKey(R.id.mute);
                break;
            }
            case R.id.btn_av:{
                pressKey(R.id.btn_av);
                break;
            }
            case R.id.chanel_list:{
                pressKey(R.id.chanel_list);
                break;
            }
            case R.id.index:{
                pressKey(R.id.index);
                break;
            }
            case R.id.btn_one:{
                pressKey(R.id.btn_one);
                break;
            }
            case R.id.btn_two:{
                pressKey(R.id.btn_two);
                break;
            }
            case R.id.btn_three:{
                pressKey(R.id.btn_three);
                break;
            }
            case R.id.btn_four:{
                pressKey(R.id.btn_four);
                break;
            }
            case R.id.btn_five:{
                pressKey(R.id.btn_five);
                break;
            }

            case R.id.btn_six:{
                pressKey(R.id.btn_six);
                break;
            }

            case R.id.btn_seven:{
                pressKey(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight:{
                pressKey(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine:{
                pressKey(R.id.btn_nine);
                break;
            }
            case R.id.btn_zero:{
                pressKey(R.id.btn_zero);
                break;
            }

            case R.id.button_up:{
                pressKey(R.id.button_up);
                break;
            }
            case R.id.button_left:{
                pressKey(R.id.button_left);
                break;
            }
            case R.id.button_right:{
                pressKey(R.id.button_right);
                break;
            }
            case R.id.button_down:{
                pressKey(R.id.button_down);
                break;
            }
            case R.id.button_ok:{
                pressKey(R.id.button_ok);
                break;
            }

            case R.id.menu:{
                pressKey(R.id.menu);
                break;
            }
            case R.id.r_buttton:{
                pressKey(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton:{
                pressKey(R.id.g_buttton);
                break;
            }

            case R.id.y_buttton:{
                pressKey(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton:{
                pressKey(R.id.b_buttton);
                break;
            }

            // This button sends no IR code; it only switches which of the two key panels is
            // visible.
            case R.id.numpad_buttton:{

                // isShown is true only when upDownLayout is attached and it and all its ancestors
                // are visible. If a parent is hidden, control also goes to the else branch.
                if(upDownLayout.isShown()){
                    upDownLayout.setVisibility(View.GONE);
                    // The animations are static fields of MD_Select_tv_Brands. Any exception from
                    // starting them is swallowed, so the visibility switch still completes.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    // The else branch restores the arrow panel and hides the number panel before
                    // starting the reverse animations.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){
                    }
                }


                break;

            }



        }
    }
}
