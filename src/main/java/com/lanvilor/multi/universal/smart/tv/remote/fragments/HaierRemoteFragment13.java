/*
 * Implements one TV remote screen as a fragment that turns taps on its image buttons into infrared
 * transmissions. On the first view creation it inflates the layout, looks up every button and
 * registers this fragment as the click listener for each. In the same pass it fills a SparseArray
 * with one pattern per button id, each produced once by buildIrPattern from a hex code string. A
 * tap flows from onClick to pressButton to sendIrCode, which splits the stored pattern into a
 * carrier frequency and a duration array and hands both to IrManager.transmit, after which the
 * phone vibrates briefly. The number-pad button transmits nothing and instead swaps which of two
 * button panels is visible.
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
 * The fragment is its own View.OnClickListener, so one onClick serves all thirty buttons by view
 * id. Because rootView is cached, the view, the pattern table and the IR manager are built once
 * and kept for the life of this fragment instance.
 */
public class HaierRemoteFragment13 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and reused on later onCreateView calls; a non-null value means initViews has
     * already run.
     */
    View rootView;
    /**
     * Assigned in onCreateView right after initViews; if it were still null when sendIrCode runs,
     * the NullPointerException branch there would show the error toast.
     */
    IrManager mIrss;
    ImageView power, volDown, volup, chlUp, chlDown, mute, btn_av, chnlLst, indx, btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9, btn_0, btn_up, btn_left, btn_right, btn_down, btn_ok, menu, btn_r, btn_g, numPad, btn_y, btn_b;
    LinearLayout top_layout;
    /**
     * Panel of navigation buttons; the number-pad button toggles it against numbers_layout so that
     * exactly one of the two is visible.
     */
    ConstraintLayout buttons_layout_up_down;
    RelativeLayout numbers_layout;
    /**
     * Created in initViews from the current activity; sendIrCode shows it when the device reports
     * no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;
    /**
     * Raw SparseArray keyed by button view id; each value is the string from buildIrPattern, with
     * the carrier first, then the durations, then a trailing comma.
     */
    SparseArray infraData;
    /**
     * Refreshed from getContext() on every onCreateView and used for toasts and the vibrator
     * service, so pressButton depends on onCreateView having run first.
     */
    Context context;

    /**
     * Must run after rootView is inflated, because every findViewById goes through it;
     * onCreateView guarantees this and calls it only once per instance. The table is filled before
     * any listener is attached, so no tap can find it empty.
     */
    private void initViews() {
        // Built from getActivity(), which is why this runs from onCreateView while the fragment is
        // attached.
        unsupportedNotifier = new NativeAdDialog(getActivity());
        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volup = rootView.findViewById(R.id.volup);
        chlUp = rootView.findViewById(R.id.chanel_up);
        chlDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        btn_av = rootView.findViewById(R.id.btn_av);
        chnlLst = rootView.findViewById(R.id.chanel_list);
        indx = rootView.findViewById(R.id.index);
        btn_1 = rootView.findViewById(R.id.btn_one);
        btn_2 = rootView.findViewById(R.id.btn_two);
        btn_3 = rootView.findViewById(R.id.btn_three);
        btn_4 = rootView.findViewById(R.id.btn_four);
        btn_5 = rootView.findViewById(R.id.btn_five);
        btn_6 = rootView.findViewById(R.id.btn_six);
        btn_7 = rootView.findViewById(R.id.btn_seven);
        btn_8 = rootView.findViewById(R.id.btn_eight);
        btn_9 = rootView.findViewById(R.id.btn_nine);
        btn_0 = rootView.findViewById(R.id.btn_zero);
        top_layout = rootView.findViewById(R.id.top_layout);
        buttons_layout_up_down = rootView.findViewById(R.id.buttons_layout_up_down);
        numbers_layout = rootView.findViewById(R.id.numbers_layout);
//for  navigation buttons
        btn_up = rootView.findViewById(R.id.button_up);
        btn_left = rootView.findViewById(R.id.button_left);
        btn_right = rootView.findViewById(R.id.button_right);
        btn_down = rootView.findViewById(R.id.button_down);
        btn_ok = rootView.findViewById(R.id.button_ok);
        menu = rootView.findViewById(R.id.menu);
        btn_r = rootView.findViewById(R.id.r_buttton);
        btn_g = rootView.findViewById(R.id.g_buttton);
        numPad = rootView.findViewById(R.id.numpad_buttton);
        btn_y = rootView.findViewById(R.id.y_buttton);
        btn_b = rootView.findViewById(R.id.b_buttton);
        // initilazing variables
        top_layout.setVisibility(View.GONE);
        // Receives 29 entries, one per transmitting button; numPad gets no entry because its
        // onClick case never sends. Each code string is converted here once instead of on every
        // press.
        infraData = new SparseArray();
        // If a code string fails to parse, buildIrPattern returns it unchanged. sendIrCode then
        // fails in parseInt on that entry and shows the error toast instead of transmitting.
        infraData.put(R.id.voldown, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        infraData.put(R.id.volup, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.chanel_up, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.chanel_down, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.mute, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        // The entries do not all share the same first four words. buildIrPattern reads only the
        // second word and drops the third and fourth, so every word from the fifth on becomes a
        // duration either way.
        infraData.put(R.id.btn_av, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        infraData.put(R.id.chanel_list, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
        infraData.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        infraData.put(R.id.btn_one, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        infraData.put(R.id.btn_two, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.btn_three, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.btn_four, buildIrPattern("0000 006D 0000 0022 0149 00A6 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 002B 0015 002B 0015 002B 0015 006F 0015 002B 0015 006F 0015 006F 0015 002B 0015 0906"));
        infraData.put(R.id.btn_five, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.btn_six, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.btn_seven, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        infraData.put(R.id.btn_eight, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.btn_nine, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.btn_zero, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 0909"));
        infraData.put(R.id.power, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.menu, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        infraData.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
        infraData.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
        infraData.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0611 0154 0056 0015 0E52"));
        infraData.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0611 0154 0056 0015 0E52"));
        infraData.put(R.id.button_up, buildIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        infraData.put(R.id.button_left, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909"));
        infraData.put(R.id.button_right, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.button_down, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));
        infraData.put(R.id.button_ok, buildIrPattern("0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909"));

        // Adding a button means a listener line here and a case in onClick, plus an infraData
        // entry above if it transmits.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volup.setOnClickListener(this);
        chlUp.setOnClickListener(this);
        chlDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        btn_av.setOnClickListener(this);
        chnlLst.setOnClickListener(this);
        indx.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_9.setOnClickListener(this);
        btn_0.setOnClickListener(this);
        btn_up.setOnClickListener(this);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_down.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        btn_r.setOnClickListener(this);
        btn_g.setOnClickListener(this);
        // numPad is wired like the rest but has no pattern; its onClick case toggles panels
        // instead.
        numPad.setOnClickListener(this);
        btn_y.setOnClickListener(this);
        btn_b.setOnClickListener(this);

    }

    // sends the IR pattern stored for the given button id
    private void sendIrCode(int id) {
        // check that mobile have ir or not
        try {
            // Without an emitter, nothing is transmitted and the dialog is shown. Exceptions
            // thrown by hasIrEmitter or transmit land in the catches below.
            if (mIrss.hasIrEmitter()) {
                // String.valueOf yields a non-null string even for an id without an entry. For
                // such an id the parseInt below throws, and the generic catch shows the toast.
                String data = String.valueOf(infraData.get(id));
                if (data != null) {
                    // String.split drops the empty piece after the final comma, so
                    // "41451,241,482," becomes ["41451","241","482"].
                    String[] pattern = data.split(",");
                    // One slot shorter than the split array because index 0 holds the carrier
                    // frequency, not a duration; in the example the durations are [241, 482].
                    int[] newpattern = new int[pattern.length - 1];
                    for (int i = 0; i < pattern.length - 1; i++) {
                        newpattern[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // The carrier and the duration array are passed on exactly as buildIrPattern
                    // computed them.
                    mIrss.transmit(Integer.parseInt(pattern[0]), newpattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        } catch (NullPointerException nullPointerException) {
            // Every failure, whether from a missing IrManager or a malformed stored pattern,
            // produces the same long toast, and nothing is rethrown to pressButton.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Number-format and transmit errors end here with the same message as the null case.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the layout and all state only on the first call; later calls, such as when the
     * fragment's view is created again, return the cached rootView. The context field is refreshed
     * before the cache check on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getContext();

        if (rootView == null) {

            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before mIrss exists, which is fine because it needs only rootView and
            // getActivity(). No tap can reach sendIrCode until this method has returned on the
            // main thread.
            initViews(); // get ids from xml file
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The single IrManager used for every emitter check and every transmission from this
            // fragment.
            mIrss = IrManager.create(context);
            String s_TEXTVIEW = "";
            try {
                // Builds a text describing emitter availability; any exception from the query is
                // swallowed so that view creation continues.
                s_TEXTVIEW += "ConsumerIrManager.hasIrEmitter()=" + mIrss.hasIrEmitter();
            } catch (Exception e2) {
            }
            try {
                // Supported carrier ranges are appended as min/max pairs only when an emitter is
                // present, and failures are ignored for the same reason.
                if (mIrss.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange r : mIrss.getCarrierFrequencies()) {
                        s_TEXTVIEW += r.getMinFrequency() + "/" + r.getMaxFrequency() + " : ";
                    }
                }
            } catch (Exception e2) {
            }
        }

        // After the first call this is always the same instance.
        return rootView;
    }

    // converts a hex Pronto code into "frequency,duration,duration,...," for sendIrCode
    protected String buildIrPattern(String irPattern) {
        // A parse failure leaves irPattern untouched, so the original hex string is returned. A
        // null input makes split throw, and null is returned.
        try {
            // Copied into an ArrayList because Arrays.asList is fixed-size, and the remove and add
            // calls below would throw on it.
            List<String> sArray = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
            // The first word is discarded unread.
            sArray.remove(0);
            // The second word, read as hex, is the frequency word f; it sets the carrier below and
            // scales every duration.
            int frequency = Integer.parseInt(sArray.remove(0), 16);
            // The third and fourth words are dropped as well, so only the duration words remain,
            // in their original order.
            sArray.remove(0);
            sArray.remove(0);
            for (int i = 0; i < sArray.size(); i++) {
                // Each hex word w becomes round(w * f * 0.241246). For example, with f = 100 the
                // word 000A gives round(10 * 24.1246) = round(241.246) = 241.
                sArray.set(i, Integer.toString((int) Math.round(Integer.parseInt(sArray.get(i), 16) * frequency * 0.241246)));
            }
            // The carrier goes in at index 0 as 1000000 / (f * 0.241246), truncated by the int
            // cast; with f = 100 that is 41451.3, stored as 41451. If f is 0, the double division
            // yields Infinity, which casts to Integer.MAX_VALUE, and every duration becomes 0,
            // with no exception.
            sArray.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
            irPattern = "";
            // Every element, the last included, is followed by a comma, giving for example
            // "41451,241,482,". sendIrCode relies on split discarding that trailing empty piece.
            for (String s : sArray) irPattern += s + ",";
        } catch (Exception e) {
        }
        return irPattern;
    }

    // this is our main method that helps in vibrate and calling send Ir method
    public void pressButton(int id) {
        // Below KitKat a tap does nothing at all: no transmission and no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // this try catch is used to avoide crashing app if Ir code is not perfect
            try {
                // sendIrCode handles its own failures with a toast. This catch also absorbs
                // anything thrown while showing that toast, such as getResources on a detached
                // fragment, so the vibration below still runs.
                sendIrCode(id);
            } catch (Exception e) {
            }
            // Vibrates after every attempt, whether the code was sent, refused for lack of an
            // emitter, or failed.
            Vibrator v = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
            // this if statment is helpfull in supporting vibration for OREO version and above devices
            if (Build.VERSION.SDK_INT >= 26) {
                // API 26 and later use a one-shot VibrationEffect, while older releases fall back
                // to vibrate(long). Both give the same 100 ms at default strength.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Maps the tapped view's id to an action; ids not listed are ignored. Each IR case passes its
     * own R.id constant, which is also its infraData key, so the case label, the argument and the
     * table key must stay identical.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                break;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                break;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                break;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                break;
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                break;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                break;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                break;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                break;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                break;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case R.id.index:
                pressButton(R.id.index);
                break;
            case R.id.menu:
                pressButton(R.id.menu);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;
            case R.id.numpad_buttton:
                // isShown is true only when the panel and all its ancestors are visible. Either
                // branch leaves the two panels with opposite visibility.
                if (buttons_layout_up_down.isShown()) {
                    buttons_layout_up_down.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields on MD_Select_tv_Brands. Any
                        // exception while applying them is ignored, and the visibility changes
                        // still take effect because they are set outside the try.
                        buttons_layout_up_down.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the animation to the view, whereas
                        // startAnimation also starts it right away.
                        numbers_layout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbers_layout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse direction: both visibilities are set first, then the fade animations
                    // are applied.
                    buttons_layout_up_down.setVisibility(View.VISIBLE);
                    numbers_layout.setVisibility(View.GONE);
                    try {
                        buttons_layout_up_down.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbers_layout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                break;
            case R.id.volup:
                pressButton(R.id.volup);
                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
        }
    }
}
