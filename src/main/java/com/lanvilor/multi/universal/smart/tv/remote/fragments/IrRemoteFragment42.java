/*
 * Shows an infrared TV remote layout and, on each button tap, sends that button's IR signal
 * through the device's emitter. onCreateView inflates the layout once and calls initViews, which
 * binds the buttons, turns each button's Pronto hex code into a "frequency,duration,..." string
 * stored in irCodes under the button's view id, and registers the fragment as the click listener.
 * onClick passes the tapped view id to sendKeyPress, which calls transmitKey and then vibrates.
 * transmitKey looks up the string, splits it into a carrier frequency and an on/off pattern, and
 * hands both to irHelper. irHelper is only assigned in onCreateView, so transmitting depends on
 * the view having been created first.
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
 * Acts as the single click listener for every remote button, including the numpad toggle, which
 * sends no IR signal and only swaps two layouts.
 */
public class IrRemoteFragment42 extends Fragment implements View.OnClickListener {
    /**
     * Inflated layout kept across onCreateView calls, so the views, codes and listeners are built
     * only once per fragment instance.
     */
    View rootView;
    /**
     * Raw SparseArray keyed by view id; each value is the string returned by convertToIrSignal,
     * which transmitKey reads back as text.
     */
    SparseArray irCodes;
    /**
     * Set to the hosting activity on every onCreateView call and used for system services and
     * toasts.
     */
    Context context;
    /**
     * Shown by transmitKey when irHelper reports no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton,
            channelListButton, indexButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton,
            sevenButton, eightButton, nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton,
            menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;
    /**
     * Created in onCreateView after initViews and used by transmitKey for every emitter check and
     * transmission.
     */
    IrManager irHelper;
    /**
     * Hidden at the end of view binding and not shown again anywhere in this class.
     */
    LinearLayout topLayout;
    /**
     * The number pad and the navigation pad (upDownLayout) share screen space, and the numpad case
     * in onClick keeps one of the two visible.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;

    /**
     * Must run after rootView is inflated, because every lookup goes through rootView; each
     * findViewById result must exist in the layout, or the setOnClickListener calls below throw.
     */
    private void initViews() {
        // Built from getActivity(), so it is tied to the activity the fragment is attached to when
        // the view is first created.
        unsupportedNotifier = new NativeAdDialog(getActivity());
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
        // The top bar is removed from layout space (GONE, not INVISIBLE), so the remaining
        // controls take its room.
        topLayout.setVisibility(View.GONE);
        // Pronto hex codes, keyed by button id
        irCodes = new SparseArray();
        // Each entry is converted once, here, so later taps only split an already decimal string;
        // the map has an entry for every IR button except numpad_buttton, which the numpad case in
        // onClick handles.
        irCodes.put(R.id.voldown, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E4A"));
        irCodes.put(R.id.volup, convertToIrSignal("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E43"));
        irCodes.put(R.id.chanel_up, convertToIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        irCodes.put(R.id.chanel_down, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        irCodes.put(R.id.mute, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E47"));
        irCodes.put(R.id.btn_av, convertToIrSignal("0000 0075 0022 0002 0140 00A1 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0015 0014 0014 0015 0014 0015 0014 0014 0014 0015 003B 0007 0022 0015 003B 0015 003B 0015 003B 0015 003B 0002 004E 0015 003B 0001 0027 0014 003C 0014 0596 0140 004F 0015 0596"));
        irCodes.put(R.id.chanel_list, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        irCodes.put(R.id.index, convertToIrSignal("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F1 0155 0055 0015 05F1"));
        irCodes.put(R.id.btn_one, convertToIrSignal("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E4A"));
        irCodes.put(R.id.btn_two, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_three, convertToIrSignal("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_four, convertToIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_five, convertToIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));
        irCodes.put(R.id.btn_six, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));
        irCodes.put(R.id.btn_seven, convertToIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
        irCodes.put(R.id.btn_eight, convertToIrSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0015 0E45"));
        irCodes.put(R.id.btn_nine, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));
        irCodes.put(R.id.btn_zero, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49"));
        irCodes.put(R.id.power, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        irCodes.put(R.id.menu, convertToIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        irCodes.put(R.id.r_buttton, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0054 0016 05F8"));
        irCodes.put(R.id.g_buttton, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.y_buttton, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.b_buttton, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));
        irCodes.put(R.id.button_up, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0054 0016 05F8"));
        irCodes.put(R.id.button_left, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        irCodes.put(R.id.button_right, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0056 0016 05FA"));
        irCodes.put(R.id.button_down, convertToIrSignal("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.button_ok, convertToIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));

        // Listeners are set only after irCodes is filled, so a tap can never reach transmitKey
        // before its code is in the map.
        powerButton.setOnClickListener(IrRemoteFragment42.this);
        volDownButton.setOnClickListener(IrRemoteFragment42.this);
        volUpButton.setOnClickListener(IrRemoteFragment42.this);
        channelUpButton.setOnClickListener(IrRemoteFragment42.this);
        channelDownButton.setOnClickListener(IrRemoteFragment42.this);
        muteButton.setOnClickListener(IrRemoteFragment42.this);
        avButton.setOnClickListener(IrRemoteFragment42.this);
        channelListButton.setOnClickListener(IrRemoteFragment42.this);
        indexButton.setOnClickListener(IrRemoteFragment42.this);
        oneButton.setOnClickListener(IrRemoteFragment42.this);
        twoButton.setOnClickListener(IrRemoteFragment42.this);
        threeButton.setOnClickListener(IrRemoteFragment42.this);
        fourButton.setOnClickListener(IrRemoteFragment42.this);
        fiveButton.setOnClickListener(IrRemoteFragment42.this);
        sixButton.setOnClickListener(IrRemoteFragment42.this);
        sevenButton.setOnClickListener(IrRemoteFragment42.this);
        eightButton.setOnClickListener(IrRemoteFragment42.this);
        nineButton.setOnClickListener(IrRemoteFragment42.this);
        zeroButton.setOnClickListener(IrRemoteFragment42.this);
        upButton.setOnClickListener(IrRemoteFragment42.this);
        leftButton.setOnClickListener(IrRemoteFragment42.this);
        rightButton.setOnClickListener(IrRemoteFragment42.this);
        downButton.setOnClickListener(IrRemoteFragment42.this);
        okButton.setOnClickListener(IrRemoteFragment42.this);
        menuButton.setOnClickListener(IrRemoteFragment42.this);
        redButton.setOnClickListener(IrRemoteFragment42.this);
        greenButton.setOnClickListener(IrRemoteFragment42.this);
        // The numpad button shares this listener but has no IR entry; onClick sends it to the
        // layout toggle rather than to sendKeyPress.
        numpadButton.setOnClickListener(IrRemoteFragment42.this);
        yellowButton.setOnClickListener(IrRemoteFragment42.this);
        blueButton.setOnClickListener(IrRemoteFragment42.this);
    }

    /**
     * Turns the stored string into a carrier frequency and a pattern and transmits it. For
     * example, "38028,9019,552," splits into ["38028","9019","552"], because String.split drops
     * the trailing empty piece; the pattern becomes [9019, 552] and the frequency 38028.
     */
    private void transmitKey(int keyCode) {

        try {
            // The emitter is checked on every key press, not once at startup, so a device without
            // an emitter gets the dialog on each tap.
            if (irHelper.hasIrEmitter()) {

                // The SparseArray is untyped, so the value is turned back into a String before
                // parsing.
                String data = String.valueOf(irCodes.get(keyCode));

                if (data != null) {
                    // The first field is the carrier frequency and the rest are durations, so the
                    // pattern array is one shorter than the split result.
                    String[] array = data.split(",");
                    int[] pattern = new int[array.length - 1];

                    for (int i = 0; i < pattern.length; i++) {
                        // Offset by one to skip the frequency at index 0; an unparsable field
                        // throws NumberFormatException, which the generic catch below handles.
                        pattern[i] = Integer.parseInt(array[i + 1]);
                    }
                    // Parsed after the pattern, so a bad duration fails before the frequency is
                    // read; in both cases nothing is transmitted.
                    int carrierFrequency = Integer.parseInt(array[0]);
                    // The pattern keeps the alternating on/off order from the Pronto code,
                    // starting with an on burst, in microseconds as convertToIrSignal produced
                    // them.
                    irHelper.transmit(carrierFrequency, pattern);
                }

            } else {
                // Both the log line and the dialog fire on every tap while no emitter is reported.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        } catch (NullPointerException e) {
            // Any failure in lookup, parsing or transmission ends with the same long toast and is
            // not rethrown, so sendKeyPress still goes on to vibrate.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflation, view binding and IR setup happen only on the first call; later calls refresh
     * context and return the same cached view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The null check is what keeps initViews, and with it the code conversion and listener
        // registration, from running more than once.
        if (rootView == null) {
            // Inflated with attachToRoot false so the fragment manager attaches the view itself.
            rootView = inflater.inflate(R.layout.activity_haier_1,
                    container, false);
            // Runs before irHelper is assigned; nothing in initViews uses irHelper, so this order
            // is allowed.
            initViews();
            ConsumerIrManager ir = (ConsumerIrManager)
                    context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // From here on, transmitKey can use irHelper; a tap is only possible once this view is
            // returned and shown.
            irHelper = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irHelper.hasIrEmitter());
                // The carrier frequency ranges are read only when an emitter is present, and any
                // exception while querying is swallowed so the view is still returned.
                if (irHelper.hasIrEmitter()) {

                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irHelper.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }

            } catch (Exception e) {
            }
        }
        // Returns the cached view whether it was just inflated or kept from an earlier call.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    protected String convertToIrSignal(String tx) {
        // Starts as the input, so if any parsing step throws, the raw hex text is returned and
        // later fails to parse in transmitKey, which shows the error toast.
        String str = tx;

        try {
            // Copied into an ArrayList because the list returned by Arrays.asList has a fixed size
            // and would reject the remove calls below.
            List<String> list = new ArrayList<>(Arrays.asList(tx.split(" ")));
            // Drops the first word of the Pronto code (0000 in every code here) without checking
            // it.
            list.remove(0);
            // The second word is the frequency code in hex; it scales every duration and also
            // gives the carrier frequency.
            final int frequencyCode = Integer.parseInt(list.remove(0), 16);
            // The third and fourth words are dropped without use, so the durations of both burst
            // sequences that follow are converted and sent together as one pattern.
            list.remove(0);
            list.remove(0);

            for (int i = 0; i < list.size(); i++) {
                // Each duration count is multiplied by the code's carrier period (frequencyCode ×
                // .241246) to give microseconds. For example, with 006D, 0157 is 343, which becomes
                // 9019, and 0015 is 21, which becomes 552.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt(list.get(i), 16) * frequencyCode * .241246)));
            }
            // Carrier frequency in hertz is one second divided by the carrier period and is
            // truncated, not rounded: with 006D (109) the period is 109 × .241246 ≈ 26.2958 µs,
            // giving 1000000 / 26.2958 ≈ 38028.9, stored as 38028.
            list.add(0, Integer.toString((int) (1000000 / (frequencyCode * .241246))));
            // Cleared only after every conversion has succeeded, so a partial result is never
            // returned.
            str = "";
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Leaves a trailing comma after the last value, which String.split in transmitKey
                // ignores.
                str += iterator.next() + ",";
            }
        } catch (Exception e) {
        }
        // Yields "frequency,duration,...," on success or the original hex string on failure.
        return str;
    }

    /**
     * Called by onClick with a view id, which is also the irCodes key; on API levels below KITKAT
     * it does nothing at all, neither transmitting nor vibrating.
     */
    public void sendKeyPress(int key) {
        // The guard matches the API level at which Android added ConsumerIrManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // transmitKey catches its own exceptions; this extra catch ensures the vibration
                // below still runs whatever happens.
                transmitKey(key);
            } catch (Exception e) {

            }
            // Vibrates for 100 ms after every attempt, whether or not a signal was actually sent.
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26; older versions use the deprecated
            // duration-only vibrate call.
            if (Build.VERSION.SDK_INT >= 26) {
                vib.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vib.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every IR case passes its own view id on to sendKeyPress; an id with no case is ignored.
        switch (v.getId()) {
            case R.id.power:
                sendKeyPress(R.id.power);
                break;
            case R.id.voldown:
                sendKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyPress(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKeyPress(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKeyPress(R.id.mute);
                break;
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);
                break;
            case R.id.index:
                sendKeyPress(R.id.index);
                break;
            case R.id.btn_one:
                sendKeyPress(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyPress(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyPress(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyPress(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyPress(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyPress(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyPress(R.id.btn_zero);
                break;
            case R.id.button_up:
                sendKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                sendKeyPress(R.id.button_left);
                break;
            case R.id.button_down:
                sendKeyPress(R.id.button_down);
                break;
            case R.id.button_right:
                sendKeyPress(R.id.button_right);
                break;
            case R.id.button_ok:
                sendKeyPress(R.id.button_ok);
                break;
            case R.id.menu:
                sendKeyPress(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                break;
            // Instead of transmitting, swaps which of the navigation pad and the number pad is
            // visible, using upDownLayout's on-screen state to decide the direction.
            case R.id.numpad_buttton:
                // Toggles between the navigation pad and the number pad
                if (upDownLayout.isShown()) {
                    // Visibility is changed before the animations are applied, so the swap takes
                    // effect even if an animation call fails.
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // Uses the fade animations stored on MD_Select_tv_Brands; any exception
                        // from them is ignored so the layout swap still completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // Made visible after the animation attempt, so the number pad shows even when
                    // the try block failed.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse direction: the navigation pad comes back and the number pad is
                    // removed from layout space before the animations run.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }

                }
                break;
        }
    }
}
