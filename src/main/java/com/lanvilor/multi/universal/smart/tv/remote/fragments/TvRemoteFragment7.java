/*
 * Drives an on-screen TV remote: it inflates a layout of image buttons, stores one infrared
 * pattern per button id, and transmits that pattern when the button is tapped. onCreateView
 * inflates the layout, then bindViews looks up the views, fills irCodes by converting each hex
 * code string through toIrPattern, and registers the fragment as click listener for each button it
 * binds. A tap goes from onClick to pressKey to sendIrCode, which splits the stored comma string
 * into a carrier value and a duration array for IrManager.transmit; pressKey then vibrates
 * briefly. The numpad button sends nothing and instead swaps which button panel is visible.
 * rootView, irCodes, irManager and context are shared fields set during onCreateView, so the click
 * path depends on that call having run.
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
 * Acts as the single click listener for all of its buttons; onClick dispatches on the tapped
 * view's id.
 */
public class TvRemoteFragment7 extends Fragment implements View.OnClickListener {

    /**
     * Hosting activity, reassigned from getActivity() on every onCreateView; used for the error
     * toasts and for looking up the vibrator service.
     */
    Context context;
    /**
     * Maps a view id to the comma string built by toIrPattern, with the carrier value first and
     * durations after it. The raw type makes reads return Object, which sendIrCode turns into text
     * with String.valueOf. Rebuilt from scratch each time bindViews runs.
     */
    SparseArray irCodes;
    /**
     * Null until onCreateView creates it; sendIrCode asks it for an emitter and transmits through
     * it.
     */
    IrManager irManager;

    /**
     * Inflated once and kept; while it is non-null, onCreateView skips inflating and binding
     * again.
     */
    View rootView;
    /**
     * Built in bindViews from the activity; sendIrCode calls its showDialog when no emitter is
     * reported.
     */
    NativeAdDialog irErrorHandler;
    /**
     * One field per button image. Each gets this fragment as click listener in bindViews, and
     * every id except the numpad one is also a key in irCodes.
     */
    ImageView
            power,
            volDown,
            volup,
            chanelUp,
            chanelDown,
            mute,
            avButton,
            chanelList,
            index,
            btnOne,
            btnTwo,
            btnThree,
            btnFour,
            btnFive,
            btnSix,
            btnSeven,
            btnEight,
            btnNine,
            btnZero,
            buttonUp,
            buttonLeft,
            buttonRight,
            buttonDown,
            menuButton,
            buttonOk,
            buttonR, buttonG, buttonY, buttonB, buttonNumpad;
    /**
     * Looked up only to be hidden in bindViews.
     */
    LinearLayout topLayout;
    /**
     * Panel swapped with numbersLayout by the numpad button; its isShown() state decides which way
     * the swap goes.
     */
    ConstraintLayout buttonsLayoutUpDown;
    /**
     * Counterpart of buttonsLayoutUpDown in the numpad toggle; it is shown whenever that panel is
     * hidden, and hidden whenever that panel is shown.
     */
    RelativeLayout numbersLayout;

    /**
     * Looks up views inside rootView, so it must run after inflation. It also creates the error
     * dialog, hides the top layout, fills irCodes and sets the click listeners. A lookup that
     * returns null would make the matching setOnClickListener call throw, so the layout must
     * contain every id used here.
     */
    private void bindViews() {

        // Created before any listener is set, so the no-emitter branch in sendIrCode always has a
        // dialog to call.
        irErrorHandler = new NativeAdDialog(getActivity());

        // These view ids double as irCodes keys and onClick cases, because the tapped view's id is
        // passed straight through as the lookup key.
        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volup = rootView.findViewById(R.id.volup);
        chanelUp = rootView.findViewById(R.id.chanel_up);
        chanelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        chanelList = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);
        btnOne = rootView.findViewById(R.id.btn_one);
        btnTwo = rootView.findViewById(R.id.btn_two);
        btnThree = rootView.findViewById(R.id.btn_three);
        btnFour = rootView.findViewById(R.id.btn_four);
        btnFive = rootView.findViewById(R.id.btn_five);
        btnSix = rootView.findViewById(R.id.btn_six);
        btnSeven = rootView.findViewById(R.id.btn_seven);
        btnEight = rootView.findViewById(R.id.btn_eight);
        btnNine = rootView.findViewById(R.id.btn_nine);
        btnZero = rootView.findViewById(R.id.btn_zero);
        topLayout = rootView.findViewById(R.id.top_layout);

        // Both panels are kept so the numpad button can swap them without re-inflating anything.
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);


        // Arrow and OK ids, each with its own irCodes entry and onClick case.
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);

        // Colour-key and numpad ids are used exactly as spelled here, in the map and in onClick
        // alike.
        buttonR = rootView.findViewById(R.id.r_buttton);
        buttonG = rootView.findViewById(R.id.g_buttton);
        buttonNumpad = rootView.findViewById(R.id.numpad_buttton);
        buttonY = rootView.findViewById(R.id.y_buttton);
        buttonB = rootView.findViewById(R.id.b_buttton);

        // Hidden on every bind, whatever visibility the layout file gives it.
        topLayout.setVisibility(View.GONE);

        // A fresh map on each bind. Each entry holds the toIrPattern result for one
        // space-separated hex string. Only the second word of the header is read as a number; the
        // first, third and fourth are discarded, so the durations are every word after the fourth.
        // If a string fails to parse, its raw hex text is stored instead, and sendIrCode later
        // fails on it and shows the error toast.
        irCodes = new SparseArray();


        //Volume Down
        irCodes.put(R.id.voldown, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));

        //Volume Up
        irCodes.put(R.id.volup, toIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));


        //Chanel Up
        irCodes.put(R.id.chanel_up, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));

        //Chanel Down
        irCodes.put(R.id.chanel_down, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));


        //Mute
        irCodes.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));

        //AV Button
        irCodes.put(R.id.btn_av, toIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));

        //List
        irCodes.put(R.id.chanel_list, toIrPattern("0000 0073 0000 000B 0020 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0020 0021 0020 0020 0040 0040 0040 0041 0020 0CA2"));

        //Index

        irCodes.put(R.id.index, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0015 0619"));


        //One
        irCodes.put(R.id.btn_one, toIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));

        //Two
        irCodes.put(R.id.btn_two, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));

        //Three
        irCodes.put(R.id.btn_three, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));

        //Four
        irCodes.put(R.id.btn_four, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0021 0020 0CC1"));

        //Five
        irCodes.put(R.id.btn_five, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061F 0155 0055 0016 061F"));

        //Six
        irCodes.put(R.id.btn_six, toIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061E 0156 0054 0016 061E"));

        //Seven
        irCodes.put(R.id.btn_seven, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0623"));

        //Eight
        irCodes.put(R.id.btn_eight, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));

        //Nine
        irCodes.put(R.id.btn_nine, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));

        //Zero
        irCodes.put(R.id.btn_zero, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0016 0620"));

        //Power
        irCodes.put(R.id.power, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));

        //Menu
        irCodes.put(R.id.menu, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));

        //Red Buttoons
        irCodes.put(R.id.r_buttton, toIrPattern("0000 006E 0022 0002 0153 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0618 0154 0055 0015 0618"));

        //Green Buttoons
        irCodes.put(R.id.g_buttton, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));

        //Yellow Buttoons
        irCodes.put(R.id.y_buttton, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));

        //Blue Buttoons
        irCodes.put(R.id.b_buttton, toIrPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0619 0154 0055 0016 0619"));

        //Up
        irCodes.put(R.id.button_up, toIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0155 0055 0015 0E3F"));

        //Left
        irCodes.put(R.id.button_left, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 061C 0155 0055 0016 061C"));

        //Right
        irCodes.put(R.id.button_right, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));

        //Down
        irCodes.put(R.id.button_down, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));

        //Enter
        irCodes.put(R.id.button_ok, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E43"));


        // Every bound button, the numpad toggle included, routes its taps to onClick in this
        // fragment.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volup.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        avButton.setOnClickListener(this);
        chanelList.setOnClickListener(this);
        index.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnZero.setOnClickListener(this);
        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        buttonR.setOnClickListener(this);
        buttonG.setOnClickListener(this);
        // The numpad button has no irCodes entry; onClick handles it by swapping panels instead of
        // calling pressKey.
        buttonNumpad.setOnClickListener(this);
        buttonY.setOnClickListener(this);
        buttonB.setOnClickListener(this);


    }

    /**
     * Inflates and binds only while rootView is still null, so a later call returns the same tree
     * with the same listeners and codes. context is refreshed on every call, even when the cached
     * view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned before the null check, so it tracks the current activity even when nothing
        // else is rebuilt.
        context = getActivity();
        // Keeps binding to one run per fragment instance: listeners, irCodes and irManager are not
        // recreated while the view is kept.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created once together with the view and reused for every press afterwards.
            irManager = IrManager.create(context);

            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irManager.hasIrEmitter());
                if (irManager.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencies = irManager.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : frequencies) {
                        sb.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }

            } catch (Exception ce) {

            }
        }


        // Returns the cached tree on every call after the first.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...";
    // on a parse failure the input is returned unchanged.
    protected String toIrPattern(String beautify) {
        // Starts as the input, so any exception before the rebuild below leaves the caller with
        // the original hex text. A null input makes split throw, and null is returned.
        String value = beautify;
        try {

            // Copied into an ArrayList because Arrays.asList is fixed-size, and remove on it would
            // throw UnsupportedOperationException.
            List<String> parts = new ArrayList<>(Arrays.asList(beautify.split(" ")));
            // First word discarded unread.
            parts.remove(0);

            // Second word parsed as base 16; for example 006D gives 109 and 0073 gives 115. This
            // single number drives both the duration scaling and the carrier value put in front.
            int frequency = Integer.parseInt(parts.remove(0), 16);
            // Third and fourth words are dropped unread; nothing checks how many words remain, so
            // every later word becomes a duration.
            parts.remove(0);
            parts.remove(0);

            // Each duration is hex times the carrier period, frequency * 0.241246. For example,
            // with 006E, hex 0010 gives 16 * 26.537 ≈ 425. The result is what
            // ConsumerIrManager.transmit takes as on/off times in microseconds.
            for (int i = 0; i < parts.size(); i++) {
                // Each product is rounded to the nearest integer. For example, 0CA2 under 0073
                // gives 3234 * 115 * 0.241246 ≈ 89721.8, stored as 89722. A word that is not valid
                // hex throws NumberFormatException, which the catch below swallows, leaving the
                // original string as the result.
                parts.set(i, Integer.toString((int) Math.round(Integer.parseInt(parts.get(i), 16) * frequency * 0.241246)));
            }

            // Inserted at index 0 after the loop, so it is not scaled itself. It is 1000000.0 /
            // (frequency * 0.241246), truncated by the int cast: with 006E (110) that is 1000000 /
            // 26.53706 ≈ 37683.15, stored as 37683. A zero frequency divides to Infinity, and the
            // cast gives Integer.MAX_VALUE without throwing.
            parts.add(0, Integer.toString((int) (1000000.0 / (frequency * 0.241246))));

            // Reset only after all parsing has succeeded; nothing after this point parses, so the
            // result is either fully converted or the untouched input.
            value = "";
            for (String part : parts) {
                // Each element, the last included, gets a trailing comma, as in "37683,425,430,".
                // String.split in sendIrCode drops the trailing empty piece, so no empty duration
                // appears.
                value += part + ",";
            }
        } catch (Exception ignore) {
        }
        return value;
    }


    /**
     * Turns the stored comma string for a view id into a carrier value and an int array, and hands
     * both to IrManager.transmit. With no emitter it logs and shows irErrorHandler's dialog
     * instead. Exceptions raised in the body are caught here and reported with the same long
     * toast.
     */
    private void sendIrCode(int buttonRes) {

        // The stored pattern holds the carrier frequency first, followed by the on/off durations.

        try {
            // Checked on every press, before the stored pattern is read.
            if (irManager.hasIrEmitter()) {
                // For an id with no entry, String.valueOf yields the text "null"; it has no comma,
                // fails at the first parseInt and ends in the generic catch's toast.
                String irPattern = String.valueOf(irCodes.get(buttonRes));
                if (irPattern != null) {
                    // Element 0 is the carrier value that toIrPattern wrote first, and the rest
                    // are durations. A string that toIrPattern left as raw hex has no commas, so
                    // element 0 holds the whole text and fails to parse.
                    String[] traits = irPattern.split(",");
                    // One slot shorter than the split result, because element 0 is passed
                    // separately.
                    int[] irData = new int[traits.length - 1];
                    for (int i = 0; i < irData.length; i++) {
                        // Offset by one to skip the carrier value; for example, "37683,425,430,"
                        // splits into three pieces and gives irData {425, 430}.
                        irData[i] = Integer.parseInt(traits[i + 1]);
                    }
                    // The carrier value is parsed only here, after the loop has parsed every
                    // duration; both go out together in one transmit call per press.
                    irManager.transmit(Integer.parseInt(traits[0]), irData);
                }
            } else {
                Log.e("LOG", "not supported options");
                // Shown again on every key press while no emitter is reported.
                irErrorHandler.showDialog();
            }
        } catch (NullPointerException n) {
            // Both catches show the same message. Resources are read through getResources(), so
            // the fragment must still be attached; if that throws inside this block, the exception
            // leaves sendIrCode and reaches pressKey's catch.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any other failure, such as a NumberFormatException from a malformed stored pattern,
            // ends here with the same toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Public entry point for one key press: it sends the pattern for the given view id, then
     * vibrates for 100 ms whether or not the send worked. Below API 19 (KitKat), where
     * ConsumerIrManager does not exist, the method does nothing at all, neither sending nor
     * vibrating.
     */
    public void pressKey(int buttonRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Anything escaping sendIrCode, such as an exception thrown while building its
                // toast, is absorbed here so that the vibration still follows.
                sendIrCode(buttonRes);
            } catch (Exception ignored) {

            }
            // Looked up on each press through context, which onCreateView sets.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            int duration = 100;
            // API 26 and later take a VibrationEffect; older versions use the plain millisecond
            // overload with the same 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(duration);
            }
        }
    }


    /**
     * Passes the tapped view's id unchanged to pressKey, which works only because that id is also
     * the irCodes key. The numpad case toggles panels instead of sending, and an id with no case
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each sending case below has this same shape: call pressKey with its own id, then
            // break.
            case R.id.power: {
                pressKey(R.id.power);

                break;
            }

            case R.id.voldown: {
                pressKey(R.id.voldown);

                break;
            }

            case R.id.volup: {
                pressKey(R.id.volup);

                break;
            }

            case R.id.chanel_up: {
                pressKey(R.id.chanel_up);

                break;
            }
            case R.id.chanel_down: {
                pressKey(R.id.chanel_down);

                break;
            }

            case R.id.mute: {
                pressKey(R.id.mute);
                break;
            }
            case R.id.btn_av: {
                pressKey(R.id.btn_av);
                break;
            }
            case R.id.chanel_list: {
                pressKey(R.id.chanel_list);
                break;
            }

            case R.id.index: {
                pressKey(R.id.index);
                break;
            }
            case R.id.btn_one: {
                pressKey(R.id.btn_one);
                break;
            }
            case R.id.btn_two: {
                pressKey(R.id.btn_two);
                break;
            }
            case R.id.btn_three: {
                pressKey(R.id.btn_three);
                break;
            }
            case R.id.btn_four: {
                pressKey(R.id.btn_four);
                break;
            }
            case R.id.btn_five: {
                pressKey(R.id.btn_five);
                break;
            }
            case R.id.btn_six: {
                pressKey(R.id.btn_six);
                break;
            }
            case R.id.btn_seven: {
                pressKey(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight: {
                pressKey(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine: {
                pressKey(R.id.btn_nine);
                break;
            }
            case R.id.btn_zero: {
                pressKey(R.id.btn_zero);
                break;
            }

            case R.id.menu: {
                pressKey(R.id.menu);
                break;
            }
            case R.id.r_buttton: {
                pressKey(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton: {
                pressKey(R.id.g_buttton);
                break;
            }
            case R.id.y_buttton: {
                pressKey(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton: {
                pressKey(R.id.b_buttton);
                break;
            }


            case R.id.numpad_buttton: {

                // isShown() is true only when the panel and all its ancestors are visible, so a
                // hidden parent also sends control to the else branch, which shows the arrow
                // panel.
                if (buttonsLayoutUpDown.isShown()) {
                    // Visibility changes sit outside the try, so a failing animation still leaves
                    // the panels swapped.
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);

                        // setAnimation only attaches the fade-in; unlike startAnimation it does
                        // not start it at once, and the view becomes visible just after the try.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    } catch (Exception ignored) {
                    }

                    // Runs even when the shared animations throw, because it is outside the try.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse swap: the arrow panel comes back, the digit panel is hidden, and the
                    // two animations are mirrored.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);

                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }


                break;
            }

            case R.id.button_ok: {
                pressKey(R.id.button_ok);
                break;
            }
            case R.id.button_up: {
                pressKey(R.id.button_up);
                break;
            }

            case R.id.button_left: {
                pressKey(R.id.button_left);
                break;
            }
            case R.id.button_right: {
                pressKey(R.id.button_right);
                break;
            }
            case R.id.button_down: {
                pressKey(R.id.button_down);
                break;
            }


        }
    }
}
