/*
 * Shows a TV remote keypad and sends an infrared pattern for each key pressed. onCreateView
 * inflates the layout once and calls initViews, which looks up the views, fills irCodes with view
 * id to converted pattern strings built by parseIrSignal, and registers the fragment as the click
 * listener of each key. onClick passes the pressed view's id to vibrateAndSend, which calls
 * sendIrCode and then gives a short vibration. sendIrCode splits the stored string and hands it to
 * irHelper, or opens the unsupportedHandler dialog when no emitter is reported. The numpad key
 * sends nothing and instead swaps two button panels. context, irHelper and irCodes are all set in
 * onCreateView, so clicks rely on it having run first.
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
 * Acts as the single OnClickListener for every key, so each key's action is chosen in onClick by
 * its view id.
 */
public class RemoteControlFragment10 extends Fragment implements View.OnClickListener {
    /**
     * Inflated only on the first onCreateView call and then reused, so initViews and the IR setup
     * run once per fragment instance.
     */
    View rootView;
    
    
    /**
     * Reassigned to the host activity on every onCreateView call, and used for system services and
     * toasts.
     */
    Context context;
    LinearLayout topLayout;

    //IR stuff
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews; sendIrCode reaches it through the same fields, so
     * sending before onCreateView has run fails.
     */
    IrManager irHelper;

    ImageView powerButton;
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView chanelUpButton;
    ImageView chanelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView chanelListButton;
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
     * Shown in place of buttonsLayoutUpDown when the numpad key toggles the view; the two panels
     * are kept opposite in visibility.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayoutUpDown;

    /**
     * Built in initViews and shown by sendIrCode when irHelper reports no emitter.
     */
    NativeAdDialog unsupportedHandler;

    /**
     * Needs rootView already inflated. Every id looked up here must exist in the layout, because
     * each view is used below without a null check.
     */
    private void initViews() {
        // getActivity() is non-null here because initViews is only called from onCreateView.
        unsupportedHandler = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volDownButton = rootView.findViewById(R.id.voldown);
        volUpButton = rootView.findViewById(R.id.volup);
        chanelUpButton = rootView.findViewById(R.id.chanel_up);
        chanelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelListButton = rootView.findViewById(R.id.chanel_list);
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

        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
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

        powerButton.setBackgroundResource(R.drawable.ic_circle_2);
        powerButton.setImageResource(R.drawable.ic_power_btn_icon);

        // The top bar is hidden in this remote variant; the fragment does not show it again.
        topLayout.setVisibility(View.GONE);

        //IR codes
        irCodes = new SparseArray();
        // Each entry's key is the view id that onClick later passes in, and its value is the
        // comma-separated string from parseIrSignal, so sendIrCode only has to split it and needs
        // no hex parsing.
        irCodes.put(R.id.voldown, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.volup, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.chanel_up, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.chanel_down, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.mute, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_av, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.chanel_list, parseIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E47"));
        irCodes.put(R.id.index, parseIrSignal("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));

        irCodes.put(R.id.btn_one, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_two, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_three, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_four, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_five, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_six, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_seven, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_eight, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_nine, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.btn_zero, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));

        irCodes.put(R.id.power, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.menu, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));

        // The four colour keys use shorter codes in the same space-separated hex input form; they
        // go through the same conversion.
        irCodes.put(R.id.r_buttton, parseIrSignal("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
        irCodes.put(R.id.g_buttton, parseIrSignal("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
        irCodes.put(R.id.y_buttton, parseIrSignal("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));
        irCodes.put(R.id.b_buttton, parseIrSignal("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));

        irCodes.put(R.id.button_up, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.button_left, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.button_right, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.button_down, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));
        irCodes.put(R.id.button_ok, parseIrSignal("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));

        // set click listeners on buttons.
        powerButton.setOnClickListener(this);
        // numpadButton is registered too, but it has no entry in irCodes; onClick handles it
        // separately.
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        chanelUpButton.setOnClickListener(this);
        chanelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelListButton.setOnClickListener(this);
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

        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);

        menuButton.setOnClickListener(this);

        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);

        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the pattern string stored for a view id, splits it on commas, passes the first
     * value as the first transmit argument and the remaining values as the int pattern. Any
     * exception, such as a non-numeric part, is caught and shown as a toast instead of crashing
     * the click.
     */
    private void sendIrCode(int button) {
        try {
            // Checked on every send rather than cached, so the dialog is shown on each press when
            // no emitter is reported.
            if(irHelper.hasIrEmitter()){
                String signalFromArray = String.valueOf(irCodes.get(button));

                if (signalFromArray != null) {
                    String signal = signalFromArray;
                    // For the stored string "39857,416,832," this gives ["39857","416","832"];
                    // String.split drops the trailing empty part produced by the final comma.
                    String[] signalParts = signal.split(",");

                    // One slot fewer than the parts, because part 0 is passed separately; for the
                    // example above patternData is [416, 832].
                    int[] patternData = new int[signalParts.length - 1];
                    for (int j = 0; j < patternData.length; j++) {
                        patternData[j] = Integer.parseInt(signalParts[j + 1]);
                    }
                    // Here the first value, 39857 in the example, is passed as the int that
                    // precedes the pattern.
                    irHelper.transmit(Integer.parseInt(signalParts[0]), patternData);
                }
            }
            else {
                // Reached when no emitter is reported, and the user sees the dialog rather than a
                // toast.
                Log.e("LOG","not supported options");
                unsupportedHandler.showDialog();
            }
        }catch (NullPointerException e){
            // Both catch branches show the same message; getResources() needs the fragment to
            // still be attached.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception ex){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and initialises the view only when rootView is still null, and returns the cached
     * view on later calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Has to come after the inflate because it looks views up in rootView.
            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irHelper = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Exceptions raised while querying the emitter and its frequency ranges are swallowed,
            // so the view is still returned.
            try
            {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + irHelper.hasIrEmitter());
                if (irHelper.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irHelper.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            }
            catch (Exception ignored){ }

        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."; returns the input unchanged if parsing fails early.
    protected String parseIrSignal(String sign){
        // Holds the input until the rebuild step, so the method returns the original string
        // whenever parsing throws.
        String irSignalString=sign;
        try {
            int count = 0, i=0;
            int multiplier = 26;

            // Copied into an ArrayList because the list returned by Arrays.asList cannot have
            // items removed or inserted.
            List<String> irSignalstr = new ArrayList<>(Arrays.asList(sign.split(" ")));

            // The first four tokens are removed as a header. Only the second token is kept, for
            // the leading value, and the first, third and fourth are dropped. An input with fewer
            // than four tokens throws here and the original string is returned.
            irSignalstr.remove(0);
            String startBit = irSignalstr.remove(0);
            irSignalstr.remove(0);
            irSignalstr.remove(0);

            // Read as hex, so "0068" becomes 104.
            count = Integer.parseInt(startBit, 16);
            for(i=0; i<irSignalstr.size(); i++){
                // Each remaining token is read as hex and multiplied by 26, so "0010" becomes 16 *
                // 26 = 416 and "0020" becomes 32 * 26 = 832. A token that is not hex throws, and
                // the original input is returned.
                String temstr = Integer.toString(Integer.parseInt(irSignalstr.get(i),16)*multiplier);
                irSignalstr.set(i,temstr);
            }
            // With count 104: 104 * 0.241246 = 25.089584, and 1000000 / 25.089584 = 39857.18,
            // which truncates to 39857. A count of 0 divides by 0.0, giving Infinity, which the
            // int cast turns into Integer.MAX_VALUE.
            count = (int)(1000000 / (((double)count)*0.241246));
            String temstr1 = Integer.toString(count);
            // Inserted at index 0 so the derived value leads the string, matching the way
            // sendIrCode reads part 0 apart from the rest.
            irSignalstr.add(0,temstr1);
            // Every step that can throw comes before this reset, so a failure never leaves a
            // partly built string. For "0000 0068 0000 0001 0010 0020" the result is
            // "39857,416,832,", and its trailing comma is harmless to sendIrCode.
            irSignalString = "";
            for(String str : irSignalstr){
                irSignalString = irSignalString + str + ",";
            }
        }catch (Exception e){
            return irSignalString;
        }
        return irSignalString;
    }

    /**
     * Does nothing at all below KitKat: no send and no vibration. From KitKat on it sends first
     * and vibrates afterwards, so the vibration still happens when the send fails.
     */
    public void vibrateAndSend(int button) {
        // Vibration length in milliseconds, used by both vibrate calls.
        int duration=100;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            try{
                // sendIrCode already catches its own exceptions; this outer catch also keeps
                // anything else from skipping the vibration.
                sendIrCode(button);
            }catch (Exception e){

            }
            // Fetched again on each press and not null-checked, so a device without a vibrator
            // service would throw here.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect needs API 26, so older devices use the long-duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            }else{
                // on below android version 26 we will use this method to vibrate
                vibrator.vibrate(duration);
            }
        }
    }

    /**
     * Runs for every registered key. Each IR key passes its own view id, which is the same key
     * used when irCodes was filled. An id with no case is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.power:
                vibrateAndSend(R.id.power);
                break;

            case R.id.voldown:
                vibrateAndSend(R.id.voldown);
                break;

            case R.id.volup:
                vibrateAndSend(R.id.volup);
                break;

            case R.id.chanel_up:
                vibrateAndSend(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                vibrateAndSend(R.id.chanel_down);
                break;

            case R.id.mute:
                vibrateAndSend(R.id.mute);
                break;

            case R.id.btn_av:
                vibrateAndSend(R.id.btn_av);
                break;

            case R.id.chanel_list:
                vibrateAndSend(R.id.chanel_list);
                break;

            case R.id.index:
                vibrateAndSend(R.id.index);
                break;

            case R.id.btn_one:
                vibrateAndSend(R.id.btn_one);
                break;

            case R.id.btn_two:
                vibrateAndSend(R.id.btn_two);
                break;

            case R.id.btn_three:
                vibrateAndSend(R.id.btn_three);
                break;

            case R.id.btn_four:
                vibrateAndSend(R.id.btn_four);
                break;

            case R.id.btn_five:
                vibrateAndSend(R.id.btn_five);
                break;

            case R.id.btn_six:
                vibrateAndSend(R.id.btn_six);
                break;

            case R.id.btn_seven:
                vibrateAndSend(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                vibrateAndSend(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                vibrateAndSend(R.id.btn_nine);
                break;

            case R.id.btn_zero:
                vibrateAndSend(R.id.btn_zero);
                break;

            case R.id.menu:
                vibrateAndSend(R.id.menu);
                break;

            case R.id.r_buttton:
                vibrateAndSend(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                vibrateAndSend(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                vibrateAndSend(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                vibrateAndSend(R.id.b_buttton);

                break;

            // Swaps which panel is visible and sends no IR code. isShown also takes ancestor
            // visibility into account, not only the panel's own flag.
            case R.id.numpad_buttton:
                if(buttonsLayoutUpDown.isShown()){
                    // The visibility is changed before the animations start and outside their try
                    // block, so the panels still swap if the shared animations throw.
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    // This is the reverse path, bringing the direction buttons back and hiding the
                    // number pad with the opposite fades.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }
                }
                break;

            case R.id.button_up:
                vibrateAndSend(R.id.button_up);
                break;

            case R.id.button_left:
                vibrateAndSend(R.id.button_left);
                break;

            case R.id.button_right:
                vibrateAndSend(R.id.button_right);
                break;

            case R.id.button_down:
                vibrateAndSend(R.id.button_down);
                break;

            case R.id.button_ok:
                vibrateAndSend(R.id.button_ok);
                break;
        }
    }
}
