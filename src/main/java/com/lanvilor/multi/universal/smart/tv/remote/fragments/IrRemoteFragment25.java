/*
 * Drives an on-screen infrared TV remote. onCreateView inflates the layout once, and initViews
 * binds the image buttons, converts each button's hex IR code into a "frequency,duration,..."
 * string stored under that button's view id, and makes this fragment every button's click
 * listener. onClick passes the clicked id to handleButtonPress. On API 19 and later,
 * handleButtonPress calls transmitCode, which parses the stored string and sends it through
 * IrManager, and then vibrates for 100 ms. The numpad button sends nothing and instead swaps the
 * arrow pad and the number pad. The code table, context and irManager are all set inside
 * onCreateView, so they exist before any press can arrive.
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

public class IrRemoteFragment25 extends Fragment implements View.OnClickListener {
    /**
     * Arrow-pad container. The numpad button shows it and numbersLayout in turn, one at a time.
     */
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Built in initViews and shown by transmitCode whenever the device reports no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;
    /**
     * Created in onCreateView right after initViews. If it were null, transmitCode's
     * NullPointerException handler would show the error toast instead of sending.
     */
    IrManager irManager;
    /**
     * Raw SparseArray keyed by R.id values. Each value is the String returned by convertIrPattern,
     * and transmitCode reads it back with String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Set to the hosting activity on every onCreateView call. It is used for the error toasts and
     * to fetch the vibrator.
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
    ImageView redButton;
    /**
     * Cached inflated layout. While it is non-null, onCreateView returns it without rebinding
     * views or rebuilding the code table.
     */
    View rootView;
    LinearLayout topLayout;
    ImageView blueButton;
    ImageView greenButton;
    ImageView okButton;
    ImageView menuButton;

    ImageView yellowButton;
    ImageView numpadButton;

    /**
     * Must run after rootView has been inflated, because every lookup goes through it. If an id
     * were missing from the layout, its field would stay null and the matching setOnClickListener
     * call below would throw.
     */
    private void initViews() {
        this.unsupportedNotifier = new NativeAdDialog(getActivity());
        this.powerButton = (ImageView) this.rootView.findViewById(R.id.power);
        this.volDownButton = (ImageView) this.rootView.findViewById(R.id.voldown);
        this.volUpButton = (ImageView) this.rootView.findViewById(R.id.volup);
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
        this.upDownLayout = (ConstraintLayout) this.rootView.findViewById(R.id.buttons_layout_up_down);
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
        // Nothing else in this class makes the top layout visible again, so it stays gone for the
        // life of the cached view.
        this.topLayout.setVisibility(View.GONE);
        // Keys are the buttons' own view ids, so onClick can pass view.getId() straight through
        // and transmitCode finds the matching code without any extra mapping.
        this.irCodes = new SparseArray();

        // Every code is converted once, here, when the view is created. A string that fails to
        // convert is stored as the raw hex text, and it only fails later, in transmitCode, where
        // it ends in the error toast. Most codes use carrier word 0x6D, which gives a stored
        // frequency of 38028.
        this.irCodes.put(R.id.voldown, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AE 00AC 0018 003F 0018 0E87"));
        this.irCodes.put(R.id.volup, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0041 0015 0041 0015 05F2 00AE 00AC 0018 003F 0018 0E8A"));
        this.irCodes.put(R.id.chanel_up, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
        this.irCodes.put(R.id.chanel_down, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
        this.irCodes.put(R.id.mute, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F0 00AF 00AC 0018 003F 0018 0E86"));
        // This code uses carrier word 0x67 = 103. Its frequency entry is (int)(1000000 / (103 *
        // 0.241246)) = 40244, and each duration word is scaled by about 24.848 µs.
        this.irCodes.put(R.id.btn_av, (Object) convertIrPattern("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0431"));
        // Carrier word 0x68 = 104 gives a frequency of 39857, and each unit is about 25.090 µs.
        // The four colour-button codes below use the same carrier word.
        this.irCodes.put(R.id.chanel_list, (Object) convertIrPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
        this.irCodes.put(R.id.index, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        this.irCodes.put(R.id.btn_one, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
        this.irCodes.put(R.id.btn_two, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        this.irCodes.put(R.id.btn_three, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0018 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0017 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0018 0015 0042 0015 0018 0015 0017 0015 0017 0015 0042 0015 0042 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0042 0015 05F1 00AF 00AC 0018 003F 0018 0E8D"));
        this.irCodes.put(R.id.btn_four, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AD 0015 0018 0015 0017 0015 0017 0015 0042 0015 0018 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0042 0015 0017 0014 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0042 0014 0018 0015 0018 0015 0018 0015 0018 0015 0017 0015 0042 0014 0042 0015 0018 0015 0042 0015 0042 0015 0041 0015 0042 0015 0042 0015 05F2 00AF 00AC 0018 003F 0018 0E8C"));
        this.irCodes.put(R.id.btn_five, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        this.irCodes.put(R.id.btn_six, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0041 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
        this.irCodes.put(R.id.btn_seven, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        this.irCodes.put(R.id.btn_eight, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
        this.irCodes.put(R.id.btn_nine, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        this.irCodes.put(R.id.btn_zero, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AC 0015 0018 0015 0018 0015 0018 0015 0042 0014 0018 0015 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0016 0015 0042 0015 0017 0015 0018 0015 0017 0015 0018 0015 0016 0015 0042 0015 0017 0015 0042 0015 0017 0015 0016 0015 0018 0015 0018 0015 0042 0015 0017 0015 0042 0015 0016 0015 0042 0015 0042 0015 0042 0015 0041 0015 05F3 00AF 00AC 0018 003F 0018 0E8E"));
        this.irCodes.put(R.id.power, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0018 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0014 05F3 00B0 00AC 0018 003F 0018 05F3"));
        this.irCodes.put(R.id.menu, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        this.irCodes.put(R.id.r_buttton, (Object) convertIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        this.irCodes.put(R.id.g_buttton, (Object) convertIrPattern("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        this.irCodes.put(R.id.y_buttton, (Object) convertIrPattern("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        this.irCodes.put(R.id.b_buttton, (Object) convertIrPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        this.irCodes.put(R.id.button_up, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EE 00AF 00AC 0018 003F 0018 0E87"));
        this.irCodes.put(R.id.button_left, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
        this.irCodes.put(R.id.button_right, (Object) convertIrPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        this.irCodes.put(R.id.button_down, (Object) convertIrPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        this.irCodes.put(R.id.button_ok, (Object) convertIrPattern("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
        // Every button shares this one listener, so all clicks pass through onClick's switch on
        // the view id.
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
        this.redButton.setOnClickListener(this);
        this.greenButton.setOnClickListener(this);
        // The numpad button is registered too, but it has no entry in irCodes. onClick handles it
        // as a layout toggle instead of a transmission.
        this.numpadButton.setOnClickListener(this);
        this.yellowButton.setOnClickListener(this);
        this.blueButton.setOnClickListener(this);
    }

    /**
     * Turns a stored string back into a carrier frequency and a duration array. For
     * "38028,4654,4497,552," the split gives four fields, because String.split drops the trailing
     * empty field. That makes pattern {4654,4497,552}, sent at 38028 Hz.
     */
    private void transmitCode(int viewId) {
        try{
            // When there is no emitter, nothing is sent. The failure is logged and the
            // unsupported-device dialog is shown.
            if (irManager.hasIrEmitter()) {
                // For an id with no entry, get returns null and String.valueOf turns it into the
                // text "null". Parsing that text then throws, which lands in the catch below.
                String code = String.valueOf(this.irCodes.get(viewId));
                if (code != null) {
                    String[] fields = code.split(",");
                    // One slot fewer than the number of fields, because field 0 holds the
                    // frequency and the rest are durations in on/off order.
                    int[] pattern = new int[(fields.length - 1)];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(fields[i + 1]);
                    }
                    // If convertIrPattern had failed, fields[0] is the whole raw hex string with
                    // spaces. parseInt throws NumberFormatException, and the user sees the toast.
                    irManager.transmit(Integer.parseInt(fields[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                this.unsupportedNotifier.showDialog();
            }
        } catch (NullPointerException e){
            // Both handlers show the same toast. A press before irManager is set and a malformed
            // code string therefore look identical to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();

        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();

        }
    }

    /**
     * A fragment can be asked for its view more than once. When rootView is already set, the
     * earlier view, code table and listeners are returned as they are, and nothing inside the
     * block below runs again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned on every call, even when the cached view is returned, so later toasts and
        // vibration use the current activity.
        context = getActivity();

        if (this.rootView == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews but before the view is returned, so irManager is in place
            // before any button can be clicked.
            this.irManager = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception from querying the emitter or its carrier-frequency ranges is
            // swallowed, so view creation still returns the layout.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(this.irManager.hasIrEmitter());
                if (this.irManager.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange : this.irManager.getCarrierFrequencies()) {
                        sb.append(carrierFrequencyRange.getMinFrequency());
                        sb.append("/");
                        sb.append(carrierFrequencyRange.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return this.rootView;
    }

    // Converts a space-separated hex IR code into "frequency,duration,duration,...";
    // returns the input unchanged if it cannot be parsed.
    protected String convertIrPattern(String irCode) {
        // Starting with the input means that any exception below returns the unchanged hex text
        // rather than a partial result.
        String result = irCode;

        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // reject the remove calls below. Input with fewer than four words makes a remove
            // throw, so it is returned unchanged; for example, "" yields "".
            ArrayList values = new ArrayList(Arrays.asList(irCode.split(" ")));
            // The first word is dropped without being read.
            values.remove(0);

            // Each unit of the later words lasts carrierWord * 0.241246 µs. For 0x6D = 109 that is
            // about 26.296 µs.
            int carrierWord = Integer.parseInt((String) values.remove(0), 16);
            // The next two words are also dropped unread. Every word after them is converted as a
            // duration, in order, whatever their count.
            values.remove(0);
            values.remove(0);

            for (int i = 0; i < values.size(); i++) {
                // Cycles are converted to microseconds by the code's own carrier period
                // (carrierWord * 0.241246). For example, with a carrier word of 0x6D (about
                // 26.296 µs), 0x0015 = 21 gives 552 and 0x00AB = 171 gives 4497.
                values.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) values.get(i), 16) * carrierWord * 0.241246)));
            }
            // Inserted after the loop so the loop does not scale it. The cast truncates rather
            // than rounds: 1000000 / 26.2958 = 38028.9 becomes 38028.
            values.add(0, Integer.toString((int) (1000000.0d / (((double) carrierWord) * 0.241246d))));
            // Each value is followed by a comma, so the result ends in ",". transmitCode relies on
            // String.split discarding the empty field this creates.
            result = "";
            Iterator it = values.iterator();
            while (it.hasNext()) {
                result = result + (String) it.next() + ",";
            }

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Called from onClick for every button except numpad. On devices below API 19, where
     * ConsumerIrManager does not exist, a press does nothing at all: no transmission and no
     * vibration.
     */
    public void handleButtonPress(int viewId) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // transmitCode catches its own exceptions, so the vibration below happens whether
                // or not a code was actually sent.
                transmitCode(viewId);

            } catch (Exception e) {

            }
            // Depends on context having been set in onCreateView. The vibrator is looked up again
            // on each press.
            Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26. Older versions fall back to the deprecated
            // duration call.
            if (Build.VERSION.SDK_INT >= 26) {
                // A 100 ms one-shot at the device's default strength, matching the 100 ms used by
                // the legacy call.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                // Returning here keeps the deprecated call below from vibrating a second time on
                // API 26 and later.
                return;
            }
            vibrator.vibrate(100);
        }
    }


    /**
     * Each transmitting case passes the clicked view's own id, which is also its key in irCodes.
     * Only numpad_buttton does anything else.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.mute:
                handleButtonPress(R.id.mute);

                break;
            case R.id.voldown:

                handleButtonPress(R.id.voldown);
                break;
            case R.id.chanel_up:


                handleButtonPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:


                handleButtonPress(R.id.chanel_down);
                break;
            case R.id.volup:


                handleButtonPress(R.id.volup);
                break;
            case R.id.index:


                handleButtonPress(R.id.index);
                break;
            case R.id.btn_av:


                handleButtonPress(R.id.btn_av);
                break;
            case R.id.chanel_list:


                handleButtonPress(R.id.chanel_list);
                break;
            case R.id.power:


                handleButtonPress(R.id.power);
                break;
            case R.id.btn_four:


                handleButtonPress(R.id.btn_four);
                break;
            case R.id.btn_five:


                handleButtonPress(R.id.btn_five);
                break;
            case R.id.btn_six:


                handleButtonPress(R.id.btn_six);
                break;
            case R.id.btn_one:


                handleButtonPress(R.id.btn_one);
                break;
            case R.id.btn_two:

                handleButtonPress(R.id.btn_two);
                break;

            case R.id.btn_three:


                handleButtonPress(R.id.btn_three);
                break;
            case R.id.btn_seven:


                handleButtonPress(R.id.btn_seven);
                break;
            case R.id.btn_eight:


                handleButtonPress(R.id.btn_eight);
                break;
            case R.id.btn_nine:


                handleButtonPress(R.id.btn_nine);
                break;
            case R.id.btn_zero:

                handleButtonPress(R.id.btn_zero);
                break;
            case R.id.button_up:
                handleButtonPress(R.id.button_up);
                break;
            case R.id.button_left:


                handleButtonPress(R.id.button_left);
                break;
            case R.id.button_ok:


                handleButtonPress(R.id.button_ok);
                break;
            case R.id.button_right:

                handleButtonPress(R.id.button_right);
                break;
            case R.id.menu:
                handleButtonPress(R.id.menu);
                break;
            case R.id.button_down:


                handleButtonPress(R.id.button_down);
                break;
            case R.id.r_buttton:


                handleButtonPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:


                handleButtonPress(R.id.g_buttton);
                break;
            case R.id.numpad_buttton:

                // isShown is true only when the arrow pad and all of its ancestors are visible.
                // That decides which pad is currently on screen.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);

                    // Any exception from the animation calls is swallowed, so the visibility swap
                    // still completes without the fade.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the fade-in to the number pad. It plays when
                        // the pad is drawn after being made visible just below.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception e) {
                    }

                    // Always runs, whichever way the animation attempt went, so exactly one of the
                    // two pads is left visible.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {


                    // The reverse swap: the arrow pad comes back and the number pad is hidden
                    // before the fades are attached.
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


                // The yellow and blue buttons send their stored codes like every other button,
                // using the 39857 Hz carrier computed at setup.
                handleButtonPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:


                handleButtonPress(R.id.b_buttton);
                break;

        }
    }
}
