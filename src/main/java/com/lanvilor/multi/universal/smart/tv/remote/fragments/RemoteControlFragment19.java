/*
 * Turns taps on a TV remote layout into infrared sends, each followed by a short vibration. On the
 * first onCreateView, the layout is inflated and initViews binds the buttons. initViews also
 * converts a hex code for each key button into a comma-separated string of a carrier value and
 * burst durations, stores it in irCodes under that button's view id, and makes this fragment the
 * listener of every button. The transmitter is created after that. onClick maps a view id to
 * pressButton, which on API 19 and up calls sendIrCode to split the stored string and pass the
 * carrier value and duration array to the transmitter, then vibrates. The numpad button instead
 * swaps which button panel is visible.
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
 * One fragment instance is the click listener for all thirty bound buttons and tells them apart by
 * view id. Its state is held in fields that onCreateView and initViews fill once, and sendIrCode
 * and onClick rely on that setup having run.
 */
public class RemoteControlFragment19 extends Fragment implements View.OnClickListener {
    /**
     * Only initViews touches this field; it hides the layout, and nothing in this class shows it
     * again.
     */
    LinearLayout topLayout;
    ImageView btn_av;

    /**
     * Holds the view with id chanel_up, while forward holds chanel_down. onClick sends by view id,
     * so these field names have no effect on which code goes out.
     */
    ImageView backward;
    ImageView forward;
    ImageView btn_b;
    ImageView btn_eight;
    ImageView btn_five;
    ImageView btn_four;
    ImageView btn_nine;
    ImageView btn_one;
    ImageView btn_r;
    ImageView btn_seven;
    ImageView btn_six;
    ImageView btn_three;
    ImageView btn_two;
    ImageView btn_y;
    ImageView btn_zerro;

    /**
     * Reset to the host activity at the start of every onCreateView call. sendIrCode uses it for
     * its toasts and pressButton uses it to get the vibrator service.
     */
    Context context;
    /**
     * Raw SparseArray from a button's view id to the string buildIrPattern returns: the carrier
     * value first, then the burst durations, each followed by a comma. It is filled once in
     * initViews and only read afterwards.
     */
    SparseArray irCodes;

    ImageView button_down;

    ImageView button_left;
    ImageView button_ok;
    ImageView button_right;

    ImageView button_up;
    ImageView chanellist;
    ImageView g_buttton;

    ImageView index;
    /**
     * Created in onCreateView after initViews has run. sendIrCode asks it for an emitter before
     * every send and then transmits through it.
     */
    IrManager irTransmitter;
    ImageView menu;
    /**
     * Shown by sendIrCode in place of a send whenever the transmitter reports that there is no
     * emitter.
     */
    NativeAdDialog fallbackHandler;

    ImageView mute;

    /**
     * Toggled against upDownLayout by the numpad case in onClick; after each toggle exactly one of
     * the two is visible.
     */
    RelativeLayout numbersLayout;

    ImageView numpadButton;

    ImageView powerButton;

    /**
     * Cached across onCreateView calls. Once it is inflated, the same view is returned again, so
     * views, codes and listeners are set up only on the first call.
     */
    View rootView;

    /**
     * The navigation panel that the numpad button swaps with numbersLayout.
     */
    ConstraintLayout upDownLayout;

    ImageView voldown;
    ImageView volup;

    /**
     * Must run after rootView is inflated, because every view lookup goes through it. It binds the
     * controls, hides topLayout, fills irCodes and only then registers the listeners.
     */
    private void initViews() {
        // getActivity is the host activity here, so this call assumes the fragment is attached,
        // which holds inside onCreateView.
        fallbackHandler = new NativeAdDialog(getActivity());
        this.powerButton = this.rootView.findViewById(R.id.power);
        this.voldown = this.rootView.findViewById(R.id.voldown);
        this.volup = this.rootView.findViewById(R.id.volup);
        this.backward = this.rootView.findViewById(R.id.chanel_up);
        this.forward = this.rootView.findViewById(R.id.chanel_down);
        this.mute = this.rootView.findViewById(R.id.mute);
        this.btn_av = this.rootView.findViewById(R.id.btn_av);
        this.chanellist = this.rootView.findViewById(R.id.chanel_list);
        this.index = this.rootView.findViewById(R.id.index);
        this.btn_one = this.rootView.findViewById(R.id.btn_one);
        this.btn_two = this.rootView.findViewById(R.id.btn_two);
        this.btn_three = this.rootView.findViewById(R.id.btn_three);
        this.btn_four = this.rootView.findViewById(R.id.btn_four);
        this.btn_five = this.rootView.findViewById(R.id.btn_five);
        this.btn_six = this.rootView.findViewById(R.id.btn_six);
        this.btn_seven = this.rootView.findViewById(R.id.btn_seven);
        this.btn_eight = this.rootView.findViewById(R.id.btn_eight);
        this.btn_nine = this.rootView.findViewById(R.id.btn_nine);
        this.btn_zerro = this.rootView.findViewById(R.id.btn_zero);
        this.topLayout = this.rootView.findViewById(R.id.top_layout);
        this.upDownLayout = this.rootView.findViewById(R.id.buttons_layout_up_down);
        this.numbersLayout = this.rootView.findViewById(R.id.numbers_layout);
        this.button_up = this.rootView.findViewById(R.id.button_up);
        this.button_left = this.rootView.findViewById(R.id.button_left);
        this.button_right = this.rootView.findViewById(R.id.button_right);
        this.button_down = this.rootView.findViewById(R.id.button_down);
        this.button_ok = this.rootView.findViewById(R.id.button_ok);
        this.menu = this.rootView.findViewById(R.id.menu);
        this.btn_r = this.rootView.findViewById(R.id.r_buttton);
        this.g_buttton = this.rootView.findViewById(R.id.g_buttton);
        this.numpadButton = this.rootView.findViewById(R.id.numpad_buttton);
        this.btn_y = this.rootView.findViewById(R.id.y_buttton);
        this.btn_b = this.rootView.findViewById(R.id.b_buttton);
        this.topLayout.setVisibility(View.GONE);
        // Each entry is keyed by the same R.id that onClick later passes to pressButton, so every
        // button with a case in onClick except numpad has a code here. Each hex string is
        // converted once at setup rather than on every press.
        this.irCodes = new SparseArray();
        this.irCodes.put(R.id.voldown, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        this.irCodes.put(R.id.volup, buildIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F3 0156 0055 0015 05F3"));
        this.irCodes.put(R.id.chanel_up, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        this.irCodes.put(R.id.chanel_down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        this.irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0016 05FB"));
        this.irCodes.put(R.id.btn_av, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        this.irCodes.put(R.id.chanel_list, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        this.irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        this.irCodes.put(R.id.btn_one, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        this.irCodes.put(R.id.btn_two, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E45"));
        this.irCodes.put(R.id.btn_three, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        this.irCodes.put(R.id.btn_four, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E45"));
        this.irCodes.put(R.id.btn_five, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E46"));
        this.irCodes.put(R.id.btn_six, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        this.irCodes.put(R.id.btn_seven, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E41"));
        this.irCodes.put(R.id.btn_eight, buildIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0015 0E3F"));
        this.irCodes.put(R.id.btn_nine, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0015 0E43"));
        this.irCodes.put(R.id.btn_zero, buildIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0155 0055 0016 0E3F"));
        this.irCodes.put(R.id.power, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        this.irCodes.put(R.id.menu, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        this.irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        this.irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        this.irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        this.irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        this.irCodes.put(R.id.button_up, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        this.irCodes.put(R.id.button_left, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        this.irCodes.put(R.id.button_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        this.irCodes.put(R.id.button_down, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        this.irCodes.put(R.id.button_ok, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E46"));
        // All thirty bound buttons, numpad included, share this fragment as their listener, and
        // onClick tells them apart by view id.
        this.button_up.setOnClickListener(this);
        this.button_left.setOnClickListener(this);
        this.button_right.setOnClickListener(this);
        this.button_down.setOnClickListener(this);
        this.button_ok.setOnClickListener(this);
        this.menu.setOnClickListener(this);
        this.btn_r.setOnClickListener(this);
        this.g_buttton.setOnClickListener(this);
        this.btn_y.setOnClickListener(this);
        this.btn_b.setOnClickListener(this);
        this.numpadButton.setOnClickListener(this);
        this.powerButton.setOnClickListener(this);
        this.voldown.setOnClickListener(this);
        this.volup.setOnClickListener(this);
        this.backward.setOnClickListener(this);
        this.forward.setOnClickListener(this);
        this.mute.setOnClickListener(this);
        this.btn_av.setOnClickListener(this);
        this.chanellist.setOnClickListener(this);
        this.index.setOnClickListener(this);
        this.btn_one.setOnClickListener(this);
        this.btn_two.setOnClickListener(this);
        this.btn_three.setOnClickListener(this);
        this.btn_four.setOnClickListener(this);
        this.btn_five.setOnClickListener(this);
        this.btn_six.setOnClickListener(this);
        this.btn_seven.setOnClickListener(this);
        this.btn_eight.setOnClickListener(this);
        this.btn_nine.setOnClickListener(this);
        this.btn_zerro.setOnClickListener(this);
    }

    /**
     * Sends the stored pattern for one view id. When there is no emitter, it logs and shows
     * fallbackHandler instead. Any exception inside the try, including a parse failure or a
     * transmitter not yet created, is caught here and reported with the same long toast.
     */
    private void sendIrCode(int key) {
        try {
            if (this.irTransmitter.hasIrEmitter()) {
                // Every id that onClick passes has an entry in irCodes. For a key without one,
                // String.valueOf yields the text "null", whose parse below throws and reaches the
                // toast.
                String pattern = String.valueOf(this.irCodes.get(key));
                if (pattern != null) {

                    // buildIrPattern ends the string with a comma, and String.split drops trailing
                    // empty strings, so pairs holds only numbers. pairs[0] is the carrier value
                    // and the rest become the durations, hence the length minus one. For
                    // "38028,552,1657," pairs has three items and irarray is {552, 1657}.
                    String[] pairs = pattern.split(",");
                    int[] irarray = new int[(pairs.length - 1)];
                    for (int i = 0; i < irarray.length; i++) {
                        irarray[i] = Integer.parseInt(pairs[i + 1]);
                    }
                    this.irTransmitter.transmit(Integer.parseInt(pairs[0]), irarray);
                }
            } else {
                Log.e("LOG", "not supported options");
                fallbackHandler.showDialog();
            }
        } catch (NullPointerException e) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e1) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Refreshes context on every call but inflates activity_haier_1 and runs setup only while
     * rootView is null. initViews may run before IrManager.create because it never touches the
     * transmitter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);
            this.irTransmitter = IrManager.create(this.context);
            StringBuilder sb = new StringBuilder();
            // Carrier ranges are queried only when an emitter exists. Any exception from these
            // queries is swallowed so that the view is still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(this.irTransmitter.hasIrEmitter());
                if (this.irTransmitter.hasIrEmitter()) {
                    for (ConsumerIrManager.CarrierFrequencyRange range : this.irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }
        return this.rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter.
    protected String buildIrPattern(String irData) {
        // frequency is used as a multiplier: each hex word times frequencyWord times it gives a
        // duration, and BASE_FREQUENCY divided by frequencyWord times it gives the carrier value
        // placed first. For frequencyWord 109 the product is about 26.2958, and the carrier value
        // is (int)(1000000 / 26.2958) = 38028. For 110 the product is 26.5371 and the carrier
        // value is 37683.
        final double frequency = 0.241246;
        final int BASE_FREQUENCY = 1000000;

        // out starts as the input, so if anything throws before it is reset below, the caller gets
        // the raw hex string back unchanged. sendIrCode then fails to parse that string and shows
        // its toast.
        String out = irData;
        try {
            // A mutable copy is needed because header words are removed from the front. The first
            // word is dropped unread, the second is kept, and the third and fourth are dropped, so
            // only burst words remain for the loop. An input with fewer than four words throws on
            // a remove and is returned as it came.
            List irPattern = new ArrayList<String>(Arrays.asList(irData.split(" ")));
            irPattern.remove(0);

            // Parsed as base 16, so 006D becomes 109 and 006E becomes 110. This one value scales
            // every burst and also sets the carrier value.
            int frequencyWord = Integer.parseInt((String)irPattern.remove(0), 16);
            irPattern.remove(0);
            irPattern.remove(0);

            // Converts in place, replacing each hex word with its decimal duration string, so the
            // list keeps its length and order. For 0x003F, 63 * 26.2958 = 1656.64, which rounds to
            // 1657. For 0x00AB, 171 * 26.2958 = 4496.58, which rounds to 4497.
            for (int i = 0; i < irPattern.size(); i++) {
                int x = Integer.parseInt((String)irPattern.get(i), 16);
                // Every burst word is multiplied by the carrier period, frequencyWord * 0.241246. For
                // example, with 0x006D, 0x0015 is 21, and 21 * 26.296 gives about 552.
                x = (int) Math.round(x * frequencyWord * 0.241246);
                irPattern.set(i, Integer.toString(x));
            }

            // Inserted after the loop so that the loop never converts it, and it becomes pairs[0]
            // in sendIrCode. Unlike the durations, which are rounded, the cast truncates, so
            // 38028.87 becomes 38028.
            irPattern.add(0, Integer.toString((int) (BASE_FREQUENCY / (frequencyWord * frequency))));
            out = "";
            Iterator<String> i = irPattern.iterator();

            // Each item, the last included, is followed by a comma, so carrier 38028 with bursts
            // 552 and 1657 gives "38028,552,1657,".
            while(i.hasNext()) {
                out = out + (String)i.next() + ",";
            }
        } catch (Exception e) {
        }

        return out;
    }

    /**
     * Below API 19, where ConsumerIrManager does not exist, this does nothing at all, not even
     * vibrate. Otherwise it sends and then vibrates for 100 ms whether or not the send worked,
     * because sendIrCode shows its own toast or dialog on failure.
     */
    public void pressButton(int id) {
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= 19) {
            try {
                sendIrCode(id);
            } catch (Exception e2) {
            }
            // VibrationEffect exists only from API 26, so older devices use the long-argument
            // vibrate for the same 100 ms.
            Vibrator v = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            if (SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate((long) 100);
            }
        }
    }

    /**
     * Dispatches by view id. Power is the only case that breaks out of the outer switch, and it
     * reaches the pressButton call after the switch; every other matched case returns. Ids the
     * outer switch does not list fall to a second switch on the same id, and an id found in
     * neither switch does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.power:
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                return;
            case R.id.volup:
                pressButton(R.id.volup);
                return;
            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                return;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                return;
            case R.id.index:
                pressButton(R.id.index);
                return;
            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                return;
            case R.id.mute:
                pressButton(R.id.mute);
                return;
            default:
                // Second switch on the same id, holding the remaining buttons. Its default returns
                // without sending anything.
                switch (v.getId()) {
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
                    case R.id.button_left:
                        pressButton(R.id.button_left);
                        return;
                    case R.id.button_ok:
                        pressButton(R.id.button_ok);
                        return;
                    case R.id.button_right:
                        pressButton(R.id.button_right);
                        return;
                    case R.id.button_up:
                        pressButton(R.id.button_up);
                        return;
                    case R.id.b_buttton:
                        pressButton(R.id.b_buttton);
                        return;
                    case R.id.g_buttton:
                        pressButton(R.id.g_buttton);
                        return;
                    // The numpad button sends no IR code and gives no vibration; it only swaps the
                    // two panels. isShown also requires visible ancestors, so under a hidden
                    // parent this case takes the branch that shows upDownLayout.
                    case R.id.numpad_buttton:
                        if (this.upDownLayout.isShown()) {
                            this.upDownLayout.setVisibility(View.GONE);
                            // The shared fade animations come from MD_Select_tv_Brands. A failure
                            // there is swallowed, and numbersLayout is still made visible after
                            // the try.
                            try {
                                this.upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                                this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                            } catch (Exception e) {
                            }
                            this.numbersLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        this.upDownLayout.setVisibility(View.VISIBLE);
                        this.numbersLayout.setVisibility(View.GONE);
                        // Both visibilities are already set before this try, so a failed animation
                        // leaves the swap in place.
                        try {
                            this.upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                            this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                            return;
                        } catch (Exception e2) {
                            return;
                        }
                    case R.id.menu:
                        pressButton(R.id.menu);
                        return;
                    case R.id.r_buttton:
                        pressButton(R.id.r_buttton);
                        return;
                    case R.id.y_buttton:
                        pressButton(R.id.y_buttton);
                        return;
                    default:
                        return;
                }
        }
        // Reached only from the power case, which breaks instead of returning.
        pressButton(R.id.power);
    }
}
