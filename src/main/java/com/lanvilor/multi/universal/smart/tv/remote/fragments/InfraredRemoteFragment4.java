/*
 * Turns a screen of TV remote buttons into infrared sends through an IrManager. onCreateView
 * inflates the layout once and keeps it in rootView. initViews then looks up each button and
 * converts every key's Pronto hex string with parseCode into comma-separated frequency and
 * duration text, stored in irCodes under that button's view id. A tap goes through onClick to
 * sendButtonCommand, which calls transmitCode and then vibrates. transmitCode splits the stored
 * text back into a frequency and an int pattern for the emitter, or shows the notifier dialog when
 * no emitter is reported. The numpad button does not send anything; it swaps between the
 * direction-pad layout and the number layout.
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

public class InfraredRemoteFragment4 extends Fragment implements View.OnClickListener {


    /**
     * Button views looked up in initViews; every one of them, numpadButton included, gets this
     * fragment as its click listener, so onClick must route by view id.
     */
    ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton,
            muteButton, avButton, channelListButton, indexButton, oneButton, twoButton,
            threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton,
            zeroButton, upButton, leftButton, rightButton, downButton,
            okButton, menuButton, redButton, greenButton, yellowButton, blueButton , numpadButton;
    /**
     * Hidden in initViews right after lookup, so it never shows on this screen.
     */
    LinearLayout topLayout;
    /**
     * Direction-pad area that the numpad button toggles against numbersLayout; the two are kept in
     * opposite visibility states by onClick.
     */
    ConstraintLayout buttonsLayout;

    /**
     * Number-key area shown in place of buttonsLayout when the numpad button is pressed.
     */
    RelativeLayout numbersLayout;
    /**
     * Raw SparseArray keyed by view id; each value is the text produced by parseCode, read back by
     * transmitCode through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Created in onCreateView after initViews; clicks only arrive once the view has been returned,
     * so transmitCode finds it set.
     */
    IrManager irEmitter;

    /**
     * Dialog that transmitCode shows when the emitter reports no IR hardware.
     */
    NativeAdDialog notifier;
    /**
     * Set to the host activity at the start of every onCreateView call; used for the vibrator
     * service and for the error toasts.
     */
    Context context;
    /**
     * Cached inflated layout; while it is non-null, onCreateView returns it as is and skips
     * inflation, initViews and emitter creation, so the fields below are built once per fragment
     * instance.
     */
    View rootView;


    private void initViews() {
        // getActivity() supplies the context for the dialog here and in onCreateView. It must be non-null
        // before the views are wired.
        notifier = new NativeAdDialog(getActivity());
        // Each lookup must find its id in the inflated layout, because the listener registration
        // at the end of this method calls a method on every field without a null check.
        powerButton = rootView.findViewById(R.id.power);
        volumeDownButton = rootView.findViewById(R.id.voldown);
        volumeUpButton = rootView.findViewById(R.id.volup);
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

        buttonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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

        // Only the top bar is hidden; every other area keeps the visibility the layout gives it.
        topLayout.setVisibility(View.GONE);

        // A fresh table each time initViews runs, which happens only when rootView was still null.
        irCodes = new SparseArray<String>();

        // Each key is the same view id that onClick passes on to sendButtonCommand, so a table key
        // and its button id must match for a press to find its code. Each string is converted once
        // here, not on every press.
        irCodes.put(R.id.voldown, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015" +
                " 0016 0015 0015" +
                " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015" +
                " 0016 0015 0015" +
                " 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016" +
                " 0015" +
                " 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9" +
                " 0157" +
                " 0055 0015 05F9"));
        irCodes.put(R.id.volup, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015" +
                " 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040" +
                " 0015 0040 0015" +
                " 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016" +
                " 0015 0016 0015" +
                " 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040" +
                " 0015 0040" +
                " 0015 05F8 0157 0055 0016 05F8"));
        irCodes.put(R.id.chanel_up, parseCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016" +
                " 0015 0016 0015 0015" +
                " 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0040 0016 003F 0016 0040 0016" +
                " 0015 0016 0016" +
                " 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015" +
                " 0016 0016 0015" +
                " 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016" +
                " 05FA 0156" +
                " 0056 0016 0E4B"));
        irCodes.put(R.id.chanel_down, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016 0015" +
                " 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040" +
                " 0015 0015" +
                " 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015" +
                " 0015 0015 0016" +
                " 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016" +
                " 003F 0016 05F8" +
                " 0156 0055 0016 0E45"));
        irCodes.put(R.id.mute, parseCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0015" +
                " 0016 0015 0015 0040" +
                " 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015" +
                " 0016 0015 0015" +
                " 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016" +
                " 0015 0015 0040" +
                " 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0040 0016 05FA" +
                " 0157 0056" +
                " 0015 05FA"));


        // These shorter entries go through the same conversion: parseCode discards the first,
        // third and fourth words and reads the second as the frequency divisor whatever their
        // values, then converts every remaining word as a duration.
        irCodes.put(R.id.btn_av, parseCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022" +
                " 0022 0022 0022 0022" +
                " 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_list, parseCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040" +
                " 0014 0014 0014 0014 0014 0014" +
                " 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014" +
                " 0014 0014" +
                " 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040" +
                " 0014 0014" +
                " 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040" +
                " 0014 0712"));
        irCodes.put(R.id.index, parseCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022" +
                " 0022 0022 0022 0022" +
                " 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));


        irCodes.put(R.id.btn_one, parseCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015" +
                " 0016 0015 0016 003F" +
                " 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015" +
                " 0016 0015 0016" +
                " 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016" +
                " 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                " 05F9 0156 0055" +
                " 0016 0E44"));
        irCodes.put(R.id.btn_two, parseCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015" +
                " 0016 0015 0016 003F" +
                " 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015" +
                " 0016 0015 0016" +
                " 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016" +
                " 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                " 05F9 0155 0055" +
                " 0016 0E43"));
        irCodes.put(R.id.btn_three, parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016" +
                " 0015 0015 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0015 0015" +
                " 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015" +
                " 0015 0016 0015" +
                " 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 05F7 0155" +
                " 0055 0015 0E42"));
        irCodes.put(R.id.btn_four, parseCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015" +
                " 0016 0015 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0015 0015" +
                " 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015" +
                " 0016 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015" +
                " 05F9 0155 0055" +
                " 0015 0E43"));
        irCodes.put(R.id.btn_five, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0015 0016" +
                " 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015" +
                " 0016 0015 0015" +
                " 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 05F7 0156" +
                " 0055 0015 0E43"));
        irCodes.put(R.id.btn_six, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016" +
                " 0015 0016 0015 0015" +
                " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0016 0015" +
                " 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015" +
                " 0016 0015 0016" +
                " 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 05F8 0156" +
                " 0055 0016 0E45"));
        irCodes.put(R.id.btn_seven, parseCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015" +
                " 0016 0015 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0015 0015" +
                " 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015" +
                " 0016 0015 0015" +
                " 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015" +
                " 05FB 0156 0055" +
                " 0015 0E49"));
        irCodes.put(R.id.btn_eight, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0015 0015" +
                " 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015" +
                " 0015 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 05F7 0156 0055" +
                " 0015 0E43"));
        irCodes.put(R.id.btn_nine, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0015 0016 0015" +
                " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0016 0015" +
                " 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015" +
                " 0016 0015 0015" +
                " 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 05F7 0156 0055" +
                " 0015 0E43"));
        irCodes.put(R.id.btn_zero, parseCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016 0015 0015" +
                " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0016 0015" +
                " 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015" +
                " 0015 0015 0016" +
                " 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 05F6 0155 0055" +
                " 0016 0E43"));

        // Order of entries in the table has no effect; SparseArray lookup is by key alone, and a
        // second put with the same id would replace the first.
        irCodes.put(R.id.power, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016" +
                " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                " 0015 0016 0015" +
                " 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016" +
                " 0015 0015 0016" +
                " 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                " 05FB 0156 0055" +
                " 0016 05FB"));
        irCodes.put(R.id.menu, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015" +
                " 0016 0015 0015" +
                " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0016 0015" +
                " 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040" +
                " 0015 0015 0016" +
                " 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016" +
                " 05F8 0157 0055" +
                " 0015 05F8"));


        irCodes.put(R.id.r_buttton, parseCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0016 0015 0015" +
                " 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016" +
                " 0015 0016 0015" +
                " 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015" +
                " 0016 0015 0016" +
                " 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016" +
                " 05F9 0157 0055" +
                " 0015 05F9"));
        irCodes.put(R.id.g_buttton, parseCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016" +
                " 0015 0015 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0015 0015" +
                " 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015" +
                " 0016 0015 0016 0015" +
                " 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA" +
                " 0156 0055" +
                " 0016 05FA"));
        irCodes.put(R.id.y_buttton, parseCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015" +
                " 0016 0015 0015 0016" +
                " 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016" +
                " 0015 0015 0015" +
                " 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F" +
                " 0016 0015 0016" +
                " 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016" +
                " 05F7 0155 0055" +
                " 0016 05F7"));
        irCodes.put(R.id.b_buttton, parseCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015" +
                " 0015 0016 0015 0016" +
                " 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015" +
                " 0015 0016 0015" +
                " 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015" +
                " 0016 0015 0016" +
                " 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015" +
                " 05FA 0156 0055" +
                " 0016 05FA"));

        irCodes.put(R.id.button_up, parseCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016" +
                " 0016 0016 0015 0015" +
                " 0040 0015 0040 0015 0015 0016 0040 0016 0040 0016 003F 0016 003F 0016 0040 0016" +
                " 0015 0016 0015" +
                " 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040" +
                " 0016 0015 0016" +
                " 0015 0015 0015 0016 0016 0016 0015 0015 0017 0015 0041 0015 0015 0016 0040 0016" +
                " 05FA 0156 0056" +
                " 0015 0E4D"));
        irCodes.put(R.id.button_left, parseCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016" +
                " 0015 0016 0016 0015" +
                " 0041 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 003F 0016" +
                " 0016 0016 0016" +
                " 0016 0040 0016 003F 0016 0016 0015 0016 0016 0040 0016 003F 0016 0016 0016 0040" +
                " 0016 0015 0015" +
                " 0015 0016 003F 0016 0040 0016 0016 0016 0015 0015 0041 0015 0015 0016 0040 0016" +
                " 05FA 0156 0056" +
                " 0016 0E4B"));
        irCodes.put(R.id.button_right, parseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016" +
                " 0015 0016 0015 0015" +
                " 0041 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016" +
                " 0015 0016 0015" +
                " 0015 0040 0015 0015 0016 0016 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040" +
                " 0016 0015 0016" +
                " 0040 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016" +
                " 05F9 0156 0055" +
                " 0015 0E4B"));
        irCodes.put(R.id.button_down, parseCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0016 0015" +
                " 0015 0016 0015 0016" +
                " 003F 0016 003F 0016 0016 0015 0041 0015 0040 0015 0041 0015 0041 0015 0040 0015" +
                " 0015 0016 0015" +
                " 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 003F" +
                " 0016 0015 0015" +
                " 0041 0015 0041 0015 0015 0016 003F 0016 0016 0016 003F 0016 0015 0015 0040 0015" +
                " 05FC 0156 0055" +
                " 0015 0E4D"));
        irCodes.put(R.id.button_ok, parseCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016" +
                " 0015 0015 0015 0016" +
                " 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016" +
                " 0015 0015 0015" +
                " 0016 003F 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0016 003F 0016 0040" +
                " 0016 0015 0015" +
                " 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016" +
                " 05F9 0156 0055" +
                " 0015 0E4B"));

        // Registration comes after the table is filled. numpadButton shares this listener but has
        // no irCodes entry; onClick handles its id separately and never calls sendButtonCommand
        // for it.
        powerButton.setOnClickListener(this);
        volumeDownButton.setOnClickListener(this);
        volumeUpButton.setOnClickListener(this);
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
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the converted text for one view id and hands the frequency and the duration pattern
     * to irEmitter.transmit. Any exception thrown inside, including a bad number or a missing
     * emitter, ends in the same long toast instead of reaching the caller.
     */
    private void transmitCode(int irCodesId) {
        try {
            // Hardware presence is checked on every press rather than once at creation.
            if (irEmitter.hasIrEmitter()) {
                String irCodes = String.valueOf(this.irCodes.get(irCodesId));

                if (irCodes != null) {
                    // parseCode ends its output with a comma; String.split drops trailing empty
                    // strings, so arr holds just the frequency and the durations. For example,
                    // "38000,500,600," gives arr of length 3 and a pattern of {500, 600}.
                    String[] arr = irCodes.split(",");

                    // One slot shorter than arr because index 0 is the frequency; pattern[i] takes
                    // arr[i + 1], so the durations keep their order.
                    int[] pattern = new int[arr.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(arr[i + 1]);
                    }

                    // A field that is not a plain decimal integer makes parseInt throw
                    // NumberFormatException, which the generic catch below turns into the toast.
                    irEmitter.transmit(Integer.parseInt(arr[0]), pattern);
                }
            } else {
                // No IR hardware: the press is logged and the notifier dialog is shown instead of
                // sending.
                Log.e("LOG", "not supported options");
                notifier.showDialog();
            }
        } catch (NullPointerException ignored) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates the layout only on the first call and reuses rootView afterwards, so buttons, codes
     * and emitter are set up once. context is refreshed on every call before anything else reads
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // Assigned before the rootView check so that later toasts and vibration use the current
        // activity even when the cached view is returned.
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false; the fragment machinery adds the returned view to container
            // itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Must run after rootView is assigned, since every lookup in initViews goes through
            // rootView.
            initViews();

            ConsumerIrManager cir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after initViews; the click listeners are already registered, but no click
            // can reach transmitCode before this method returns.
            irEmitter = IrManager.create(context);

            StringBuilder sb = new StringBuilder();
            // Any failure while querying the emitter is swallowed so the view is still returned.
            try {
                sb.append(
                        "ConsumerIrManager.hasIrEmitter()=" + "" + irEmitter.hasIrEmitter());


                // Carrier ranges are only asked for once the emitter reports that it exists.
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(
                                range.getMinFrequency() + "/" + range.getMaxFrequency() + " : ");
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }

        return rootView;
    }


    // Converts a Pronto hex code into "frequency,duration,duration,..." text.
    protected String parseCode(String s) {
        // Any exception during conversion is swallowed; if it comes before s is reassigned, the
        // input string is returned unchanged.
        try {
            // Wrapped in an ArrayList because the list from Arrays.asList has a fixed size and its
            // remove calls would throw UnsupportedOperationException.
            List<String> stringList = new ArrayList<String>(Arrays.asList(s.split(" ")));
            // Drops the first header word without reading it.
            stringList.remove(0);
            // The second word, read as hex, is the frequency divisor used for every duration below
            // and for the carrier frequency.
            int carrierFreq = Integer.parseInt(stringList.remove(0), 16);
            // The third and fourth header words are dropped unread, so every word left in the list
            // is converted as a duration.
            stringList.remove(0);
            stringList.remove(0);

            // Indexes shift after the four removals, so index 0 here is the first burst word.
            for (int i = 0; i < stringList.size(); i++) {
                // Each burst word counts carrier cycles. Multiplying by the carrier period,
                // carrierFreq * 0.241246 µs (carrierFreq is still the divisor here), gives
                // microseconds. For example, with 0x006D, 0x0016 = 22 becomes 579 and 0x003F = 63
                // becomes 1657.
                stringList.set(i, Integer.toString((int) Math.round(Integer.parseInt(stringList.get(i), 16) * carrierFreq * 0.241246)));
            }
            // Turns the divisor into a carrier frequency in hertz, truncated rather than rounded.
            // For example, a divisor of 0x0064 = 100 gives 1000000 / 24.1246 = 41451.46, stored as
            // 41451.
            carrierFreq = (int) (1000000 / (carrierFreq * 0.241246));
            // Putting the frequency at the front gives the layout transmitCode expects: arr[0] is
            // the frequency and the rest is the pattern.
            stringList.add(0, Integer.toString(carrierFreq));
            // Rebuilds s as the joined result; every element, including the last, is followed by a
            // comma.
            s = "";
            for (String i : stringList) {
                s += i + ',';
            }
        } catch (Exception e) {
            //ignored
        }
        // On success this is "frequency,duration,...," with a trailing comma.
        return s;
    }

    /**
     * Sends the code stored for one view id and gives haptic feedback. Below API level 19, where
     * ConsumerIrManager first appeared, nothing happens: no send and no vibration.
     */
    public void sendButtonCommand(int irCommand) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // transmitCode already catches its own exceptions; this outer handler only
                // silences anything that escapes it.
                transmitCode(irCommand);
            } catch (Exception exception) {
                //ignored
            }
            // Vibrates for 100 ms after every attempt, whether the code was sent, failed with a
            // toast, or led to the no-emitter dialog.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26 (O); older devices use the plain duration
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Every IR button passes its own view id as the irCodes key. The numpad button instead toggles
     * the two key areas, and ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Case labels on R.id values compile in a switch only while those ids are constant
            // expressions.
            case R.id.power:
                sendButtonCommand(R.id.power);
                break;
            case R.id.voldown:
                sendButtonCommand(R.id.voldown);
                break;
            case R.id.volup:
                sendButtonCommand(R.id.volup);
                break;
            case R.id.chanel_up:
                sendButtonCommand(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendButtonCommand(R.id.chanel_down);
                break;
            case R.id.mute:
                sendButtonCommand(R.id.mute);
                break;
            case R.id.btn_av:
                sendButtonCommand(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendButtonCommand(R.id.chanel_list);
                break;
            case R.id.index:
                sendButtonCommand(R.id.index);
                break;
            case R.id.btn_one:
                sendButtonCommand(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendButtonCommand(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendButtonCommand(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendButtonCommand(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendButtonCommand(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendButtonCommand(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendButtonCommand(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendButtonCommand(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendButtonCommand(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendButtonCommand(R.id.btn_zero);
                break;
            case R.id.button_up:
                sendButtonCommand(R.id.button_up);
                break;
            case R.id.button_left:
                sendButtonCommand(R.id.button_left);
                break;
            case R.id.button_right:
                sendButtonCommand(R.id.button_right);
                break;
            case R.id.button_down:
                sendButtonCommand(R.id.button_down);
                break;
            case R.id.button_ok:
                sendButtonCommand(R.id.button_ok);
                break;
            case R.id.menu:
                sendButtonCommand(R.id.menu);
                break;
            case R.id.r_buttton:
                sendButtonCommand(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendButtonCommand(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendButtonCommand(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendButtonCommand(R.id.b_buttton);
                break;
            // Swaps the direction-pad area and the number area; isShown is true only when
            // buttonsLayout and all its ancestors are visible.
            case R.id.numpad_buttton:
                if (buttonsLayout.isShown()) {
                    // The pad area is hidden before its fade-out animation starts.
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // Both animations are static fields of MD_Select_tv_Brands; any exception
                        // while setting them is swallowed, so the visibility swap still completes.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    // Set after the animation attempt, so the number area appears even when the
                    // animation step threw.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse swap: both visibilities are set before the animations, unlike the
                    // branch above.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }
                break;

        }
    }
}
