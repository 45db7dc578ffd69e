/*
 * Drives an on-screen infrared remote: it inflates one layout, routes the clicks of all its
 * buttons to a single handler, and sends a stored IR burst pattern for the pressed button through
 * IrManager. initViews builds a SparseArray from view ids to patterns, converting each Pronto hex
 * string once into a comma-separated list of a frequency followed by microsecond durations. A
 * click runs onClick, then pressButton, then transmitCode, which splits that list back into a
 * carrier frequency and an int array for irEmitter; pressButton then vibrates for 100 ms. The
 * numpad button sends nothing and instead swaps which of two button panels is visible.
 * onCreateView must run first, because it sets context, rootView and irEmitter, which the click
 * path reads.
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
 * The fragment registers itself as the listener for every button, so all clicks arrive in the one
 * onClick below and are told apart only by view id.
 */
public class IrRemoteFragment23 extends Fragment implements View.OnClickListener {

    /**
     * Set to the host activity on every onCreateView call; transmitCode and pressButton use it for
     * toasts and the vibrator service, so a click before onCreateView would fail here.
     */
    Context context;
    /**
     * Inflated once and kept, so if the fragment's view is created again the same view tree and
     * listeners are reused instead of being built a second time.
     */
    View rootView;
    /**
     * Keys are R.id view ids, the same ids onClick passes on; values are the comma-separated
     * strings returned by convertPattern, stored untyped, which is why transmitCode reads them
     * back through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews; transmitCode calls it with no null check of its
     * own, so a press before it exists ends in the NullPointerException catch and a toast.
     */
    IrManager irEmitter;

    ImageView powerButton,voldButton,volupButton,channelupButton,channeldownButton,muteButton,avButton,listButton,indexButton;
    ImageView btnoneButton,btntwoButton,btnthreeButton,btnfourButton,btnfiveButton,btnsixButton,btnsevenButton,btneightButton;
    ImageView btnnineButton,btnzeroButton,btnupButton,btnleftButton,btnrightButton,btndownButton,btnokButton;
    ImageView btnmenuButton,btnrButton,btngButton,btnnumpadButton,btnyButton,btnbButton;
    /**
     * Shown from transmitCode when irEmitter reports that there is no emitter, in place of sending
     * anything.
     */
    NativeAdDialog notifier;

    /**
     * The numbers panel and the up/down panel below are the two views the numpad button toggles,
     * one visible at a time.
     */
    RelativeLayout linearlayoutNumbers;
    ConstraintLayout linearlayoutUpDown;
    LinearLayout linearlayoutButtons;

    /**
     * Needs rootView already inflated, since every lookup goes through it; if the layout lacks an
     * id or holds a different view type, the lookup or cast fails and view creation fails with it.
     */
    private void initViews(){

        // Built with getActivity(), so it takes the activity the fragment is attached to when the
        // view is first created.
        notifier=new NativeAdDialog(getActivity());

        powerButton=(ImageView)rootView.findViewById(R.id.power);
        voldButton=(ImageView)rootView.findViewById(R.id.voldown);
        volupButton=(ImageView)rootView.findViewById(R.id.volup);
        channelupButton=(ImageView)rootView.findViewById(R.id.chanel_up);
        channeldownButton=(ImageView)rootView.findViewById(R.id.chanel_down);
        muteButton=(ImageView)rootView.findViewById(R.id.mute);
        avButton=(ImageView)rootView.findViewById(R.id.btn_av);
        listButton=(ImageView)rootView.findViewById(R.id.chanel_list);
        indexButton=(ImageView)rootView.findViewById(R.id.index);

        btnoneButton=(ImageView)rootView.findViewById(R.id.btn_one);
        btntwoButton=(ImageView)rootView.findViewById(R.id.btn_two);
        btnthreeButton=(ImageView)rootView.findViewById(R.id.btn_three);
        btnfourButton=(ImageView)rootView.findViewById(R.id.btn_four);
        btnfiveButton=(ImageView)rootView.findViewById(R.id.btn_five);
        btnsixButton=(ImageView)rootView.findViewById(R.id.btn_six);
        btnsevenButton=(ImageView)rootView.findViewById(R.id.btn_seven);
        btneightButton=(ImageView)rootView.findViewById(R.id.btn_eight);
        btnnineButton=(ImageView)rootView.findViewById(R.id.btn_nine);
        btnzeroButton=(ImageView)rootView.findViewById(R.id.btn_zero);

        // These three containers are looked up by layout id; their Java types must match the views
        // in activity_haier_1 or the casts throw.
        linearlayoutButtons=(LinearLayout)rootView.findViewById(R.id.top_layout);
        linearlayoutUpDown=(ConstraintLayout)rootView.findViewById(R.id.buttons_layout_up_down);
        linearlayoutNumbers=(RelativeLayout)rootView.findViewById(R.id.numbers_layout);

        btnupButton=(ImageView)rootView.findViewById(R.id.button_up);
        btnleftButton=(ImageView)rootView.findViewById(R.id.button_left);
        btnrightButton=(ImageView)rootView.findViewById(R.id.button_right);
        btndownButton=(ImageView)rootView.findViewById(R.id.button_down);
        btnokButton=(ImageView)rootView.findViewById(R.id.button_ok);
        btnmenuButton=(ImageView)rootView.findViewById(R.id.menu);
        btnrButton=(ImageView)rootView.findViewById(R.id.r_buttton);
        btngButton=(ImageView)rootView.findViewById(R.id.g_buttton);
        btnnumpadButton=(ImageView)rootView.findViewById(R.id.numpad_buttton);
        btnyButton=(ImageView)rootView.findViewById(R.id.y_buttton);
        btnbButton=(ImageView)rootView.findViewById(R.id.b_buttton);

        // The top_layout container is hidden right away and nothing in this code shows it again.
        linearlayoutButtons.setVisibility(View.GONE);

        // Every code string is converted once here, so a click only has to split and parse
        // integers; each entry must use a view id that onClick also forwards, or its pattern is
        // never sent.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.volup,convertPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.chanel_up,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.chanel_down,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.mute,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_av,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        // This entry has a different header than the others, but convertPattern drops header words
        // 1, 3 and 4 whatever they hold and keeps only the second, so every remaining burst word
        // is sent, in order, one time per press.
        irCodes.put(R.id.chanel_list,convertPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
        irCodes.put(R.id.btn_one,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_two,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_three,convertPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.btn_four,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_five,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_six,convertPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CF 014F 0054 0014 0E03"));
        irCodes.put(R.id.btn_seven,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_eight,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.btn_nine,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.btn_zero,convertPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.power,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.menu,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.r_buttton,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.g_buttton,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.y_buttton,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.b_buttton,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));
        irCodes.put(R.id.button_up,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.button_left,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.button_right,convertPattern("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));
        irCodes.put(R.id.button_down,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));
        irCodes.put(R.id.button_ok,convertPattern("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        // The numpad button gets the same listener even though it has no entry in irCodes; onClick
        // gives it its own case instead of calling pressButton.
        powerButton.setOnClickListener(this);
        voldButton.setOnClickListener(this);
        volupButton.setOnClickListener(this);
        channelupButton.setOnClickListener(this);
        channeldownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        btnoneButton.setOnClickListener(this);
        btntwoButton.setOnClickListener(this);
        btnthreeButton.setOnClickListener(this);
        btnfourButton.setOnClickListener(this);
        btnfiveButton.setOnClickListener(this);
        btnsixButton.setOnClickListener(this);
        btnsevenButton.setOnClickListener(this);
        btneightButton.setOnClickListener(this);
        btnnineButton.setOnClickListener(this);
        btnzeroButton.setOnClickListener(this);
        btnupButton.setOnClickListener(this);
        btnleftButton.setOnClickListener(this);
        btnrightButton.setOnClickListener(this);
        btndownButton.setOnClickListener(this);
        btnokButton.setOnClickListener(this);
        btnmenuButton.setOnClickListener(this);
        btnrButton.setOnClickListener(this);
        btngButton.setOnClickListener(this);
        btnnumpadButton.setOnClickListener(this);
        btnyButton.setOnClickListener(this);
        btnbButton.setOnClickListener(this);
    }

    /**
     * Turns a stored "frequency,d1,d2,...," string back into numbers: element 0 is the carrier in
     * Hz and the rest become the on/off durations passed to irEmitter.transmit. All failures end
     * in one toast, so a caller never sees an exception from here.
     */
    private void transmitCode(int id) {

        try {
            // Only with an emitter is any pattern parsed; without one the else branch logs and
            // shows the notifier dialog.
            if (irEmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null", which then fails
                // integer parsing and lands in the generic catch with the same toast as any other
                // error.
                String pattern = String.valueOf(irCodes.get(id));

                if (pattern!=null) {

                    // The trailing comma left by convertPattern adds no empty last element,
                    // because String.split drops trailing empty strings.
                    String[] numbers = pattern.split(",");

                    // One slot fewer than the split, because element 0 is the frequency; a string
                    // with no comma at all, such as an unconverted Pronto input, gives a
                    // zero-length array and then fails on parseInt of element 0.
                    int[] irSignal = new int[numbers.length - 1];
                    for (int i = 0; i < irSignal.length; i++) {
                        irSignal[i] = Integer.parseInt(numbers[i + 1]);
                    }
                    // Parsed after the loop, so a bad duration and a bad frequency both end in the
                    // same catch.
                    int freq = Integer.parseInt(numbers[0]);
                    // For example, a converted 006F code starts "37343,...", so transmit gets
                    // 37343 and the burst list from the second element on.
                    irEmitter.transmit(freq, irSignal);
                }
            }else {
                // Reached on any device where irEmitter reports no emitter, once per press.
                Log.e("LOG", "not supported options");
                notifier.showDialog();
            }
        } catch(NullPointerException npe) {
            // Both catches show the same string resource; context must still be set for the toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs for each view creation but builds the view only while rootView is null, then returns
     * the cached tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Refreshed on every call, outside the null check, so context follows the activity the
        // fragment is attached to at that time.
        context = getActivity();

        // The whole setup, including irEmitter, happens only on the first call; later calls keep
        // the first IrManager and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container,false);
            // initViews does not touch irEmitter, so it can run before irEmitter is assigned; the
            // click path is the only reader of irEmitter.
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // IrManager.create is given the activity context taken above.
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();

            // Builds a text summary of emitter support and each supported carrier range as
            // "min/max : "; any exception from querying the hardware is swallowed, so view
            // creation still returns rootView.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());

                if (irEmitter.hasIrEmitter()){
                    // Asked for only after hasIrEmitter is true, since the ranges only apply to a
                    // device with an emitter.
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/")
                                .append(range.getMaxFrequency()).append(" : ");
                    }
                }

            } catch (Exception ignored) { }
        }
        // The same cached view tree is returned on every call after the first.
        return rootView;
    }

    // Converts a Pronto hex pattern into "frequency,duration,duration,..."; returns the input unchanged if parsing fails
    protected String convertPattern(String pattern) {
        // Starts as the input so that any parsing failure below, caught and ignored, returns the
        // raw Pronto text, which transmitCode later cannot parse.
        String ret = pattern;

        try {
            // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
            // throws on remove and add.
            final List<String> values = new ArrayList<>(Arrays.asList(pattern.split(" ")));
            // The first word is discarded without checking its value.
            values.remove(0);

            // The second word is the carrier divisor, read as hex. It sets the frequency below and
            // the duration scale.
            int freq = Integer.parseInt(values.remove(0), 16);

            // The two count words are dropped unread, so the loop treats every remaining word as a
            // burst length whatever the counts say.
            values.remove(0);
            values.remove(0);

            // Each hex word is converted in place, so after the loop the list holds decimal
            // microsecond values in the same order as the input bursts.
            for (int i = 0; i < values.size(); i++){
                int value = Integer.parseInt(values.get(i), 16);
                // Scales each burst length by the code's own carrier period (freq * 0.241246 µs),
                // so a word of 006D (about 26.296 µs) turns 0x0020 = 32 into 841.
                values.set(i, Integer.toString((int) Math.round(value * freq * 0.241246)));
            }
            // The carrier in Hz is one second divided by the period and truncated by the int cast:
            // for 006F = 111, 111 × 0.241246 = 26.778306 µs, and 1000000 / 26.778306 ≈ 37343.66
            // gives 37343.
            int frequencyInHZ = (int) (1000000 / (freq * 0.241246));
            // The frequency goes in front, so the output reads frequency first and then durations,
            // the order transmitCode expects.
            values.add(0, Integer.toString(frequencyInHZ));

            // Concatenation leaves a trailing comma, for example "37343,536,536,...,"; the 0014
            // bursts become 20 × 26.778306 ≈ 535.57, rounded to 536.
            ret = "";
            for(String value : values) {
                ret += value + ",";
            }

        } catch(Exception ignored) { }
        // Returns either the full converted list or, after any exception, the unchanged input.
        return ret;
    }

    /**
     * Does nothing at all below API 19, the level where ConsumerIrManager appeared; otherwise it
     * sends the code and always vibrates, even when sending failed.
     */
    public void pressButton(int id){
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // transmitCode already catches its own exceptions, so this outer catch only adds a
                // second guard and the vibration below always follows.
                transmitCode(id);
            } catch (Exception ignored) {
            }
            // Uses context from onCreateView; the vibration gives feedback on each press whether
            // or not a signal went out.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From API 26 the one-shot VibrationEffect is used with the default amplitude; older
            // levels fall back to the plain 100 ms call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }
    }

    /**
     * Each case forwards its own view id to pressButton, so an id has to be both registered in
     * initViews and listed here before its code can be sent; an id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        // View ids from R are compared directly in the switch, so this relies on them being
        // constants in this module.
        switch (v.getId()){
            case R.id.power: pressButton(R.id.power); break;
            case R.id.voldown: pressButton(R.id.voldown); break;
            case R.id.volup: pressButton(R.id.volup); break;
            case R.id.chanel_up: pressButton(R.id.chanel_up); break;
            case R.id.chanel_down: pressButton(R.id.chanel_down); break;
            case R.id.mute: pressButton(R.id.mute); break;
            case R.id.btn_av: pressButton(R.id.btn_av); break;
            case R.id.chanel_list: pressButton(R.id.chanel_list); break;
            case R.id.index: pressButton(R.id.index); break;

            case R.id.btn_one: pressButton(R.id.btn_one); break;
            case R.id.btn_two: pressButton(R.id.btn_two); break;
            case R.id.btn_three: pressButton(R.id.btn_three); break;
            case R.id.btn_four: pressButton(R.id.btn_four); break;
            case R.id.btn_five: pressButton(R.id.btn_five); break;
            case R.id.btn_six: pressButton(R.id.btn_six); break;
            case R.id.btn_seven: pressButton(R.id.btn_seven); break;
            case R.id.btn_eight: pressButton(R.id.btn_eight); break;
            case R.id.btn_nine: pressButton(R.id.btn_nine); break;
            case R.id.btn_zero: pressButton(R.id.btn_zero); break;

            case R.id.button_up: pressButton(R.id.button_up); break;

            case R.id.button_left: pressButton(R.id.button_left); break;
            case R.id.button_ok: pressButton(R.id.button_ok); break;
            case R.id.button_right: pressButton(R.id.button_right); break;
            case R.id.button_down: pressButton(R.id.button_down); break;
            case R.id.menu: pressButton(R.id.menu); break;
            case R.id.r_buttton: pressButton(R.id.r_buttton); break;
            case R.id.g_buttton: pressButton(R.id.g_buttton); break;
            case R.id.y_buttton: pressButton(R.id.y_buttton); break;
            case R.id.b_buttton: pressButton(R.id.b_buttton); break;

            // The numpad button flips between the up/down panel and the numbers panel instead of
            // sending a code.
            case R.id.numpad_buttton:

                // isShown is true only when the panel and all its ancestors are visible, so a
                // hidden parent sends the code down the else branch.
                if (linearlayoutUpDown.isShown()) {
                    linearlayoutUpDown.setVisibility(View.GONE);
                    try{
                        // The fade-out starts on the panel just hidden and the fade-in is attached
                        // to the numbers panel to run when it is next drawn; the shared animations
                        // are static fields of another class, and any exception from them is
                        // ignored so the visibility change still happens.
                        linearlayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        linearlayoutNumbers.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){
                    }
                    // Made visible after the animation is attached, so the fade-in plays as the
                    // numbers panel appears.
                    linearlayoutNumbers.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap shows the up/down panel and hides the numbers panel, then
                    // runs the fades the other way round.
                    linearlayoutUpDown.setVisibility(View.VISIBLE);
                    linearlayoutNumbers.setVisibility(View.GONE);
                    try{
                        linearlayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        linearlayoutNumbers.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);}
                    catch (Exception e){
                    }
                }
                // Without this break the numpad case would fall off the end of the switch; it is
                // the last case, so nothing else runs either way.
                break;
        }
    }
}
