/*
 * Presents a TV remote as a fragment. It inflates one layout, routes its buttons to a single click
 * handler and turns presses into infrared transmissions. At setup, initViews passes each key's hex
 * pattern through buildIrPattern, which yields a comma-separated carrier frequency followed by
 * pulse durations, and stores the result in irCodes under the button's view id. A press runs
 * onClick, then pressButton, then sendIrCode: the stored string is split back into a frequency and
 * an int array for irTransmitter, and the phone vibrates briefly. The numpad key sends nothing and
 * instead swaps which of two button panels is visible.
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
 * Acts as its own click listener for every key, so all button behaviour lives in onClick and the
 * helpers it calls. View setup and IR setup both happen on the first onCreateView.
 */
public class RemoteControlFragment18 extends Fragment implements View.OnClickListener {

    /**
     * Assigned from getActivity() on every onCreateView call and used for system services,
     * IrManager creation and toasts, so it stays null until onCreateView first runs.
     */
    Context context;

    /**
     * Maps a button's view id to the string buildIrPattern produced, such as "41451,241,482,",
     * with the carrier frequency first and durations after it. Filled once in initViews; onClick
     * only forwards ids that have an entry here.
     */
    SparseArray<String> irCodes;
    /**
     * Created in onCreateView right after initViews; sendIrCode asks it whether an emitter exists
     * before transmitting, and the click path depends on it being set.
     */
    IrManager irTransmitter;
    /**
     * Cached inflated layout: onCreateView inflates and initializes only while this is null, so
     * later calls hand back the same view with its listeners and irCodes already in place.
     */
    View rootView;
    /**
     * Built in initViews with the hosting activity and shown by sendIrCode when irTransmitter
     * reports no emitter.
     */
    NativeAdDialog irSupport;

    /**
     * Must run after rootView is inflated, because every lookup goes through it. Each cast assumes
     * the layout holds a view of that type under that id; a missing id leaves the field null, and
     * the later setOnClickListener call then throws NullPointerException. Widgets are looked up
     * first and listeners attached last, so every field is assigned before it is used.
     */
    private void initViews() {
        irSupport = new NativeAdDialog(getActivity());
        //Get operations buttons Widgets
        power = (ImageView)rootView.findViewById(R.id.power);
        volDown = (ImageView)rootView.findViewById(R.id.voldown);
        volUp = (ImageView) rootView.findViewById(R.id.volup);
        chanelUp = (ImageView)rootView.findViewById(R.id.chanel_up);
        chanelDown = (ImageView)rootView.findViewById(R.id.chanel_down);
        mute = (ImageView)rootView.findViewById(R.id.mute);
        btnAv = (ImageView)rootView.findViewById(R.id.btn_av);


        //Get numbers button Widgets
        chanelList = (ImageView)rootView.findViewById(R.id.chanel_list);
        index = (ImageView)rootView.findViewById(R.id.index);
        btnOne = (ImageView)rootView.findViewById(R.id.btn_one);
        btnTwo = (ImageView)rootView.findViewById(R.id.btn_two);
        btnThree = (ImageView)rootView.findViewById(R.id.btn_three);
        btnFour = (ImageView)rootView.findViewById(R.id.btn_four);
        btnFive = (ImageView)rootView.findViewById(R.id.btn_five);
        btnSix = (ImageView)rootView.findViewById(R.id.btn_six);
        btnSeven = (ImageView)rootView.findViewById(R.id.btn_seven);
        btnEight = (ImageView)rootView.findViewById(R.id.btn_eight);
        btnNine = (ImageView)rootView.findViewById(R.id.btn_nine);
        btnZero = (ImageView)rootView.findViewById(R.id.btn_zero);

        //Get Top Layout Widgets
        topLayout = (LinearLayout)rootView.findViewById(R.id.top_layout);

        //Get Up-Down Layout Widgets
        buttonsLayoutUpDown = (ConstraintLayout)rootView.findViewById(R.id.buttons_layout_up_down);
        // buttonsLayoutUpDown and numbersLayout are the two panels the numpad key switches between
        // in onClick.
        numbersLayout = (RelativeLayout)rootView.findViewById(R.id.numbers_layout);
        buttonUp = (ImageView)rootView.findViewById(R.id.button_up);
        buttonLeft = (ImageView)rootView.findViewById(R.id.button_left);
        buttonRight = (ImageView)rootView.findViewById(R.id.button_right);
        buttonDown = (ImageView)rootView.findViewById(R.id.button_down);
        buttonOk = (ImageView)rootView.findViewById(R.id.button_ok);
        menu = (ImageView)rootView.findViewById(R.id.menu);

        //Get Colored Buttons Widget
        redButton = (ImageView)rootView.findViewById(R.id.r_buttton);
        greenButton = (ImageView)rootView.findViewById(R.id.g_buttton);
        numpadButton = (ImageView)rootView.findViewById(R.id.numpad_buttton);
        yellowButton = (ImageView)rootView.findViewById(R.id.y_buttton);
        blueButton = (ImageView)rootView.findViewById(R.id.b_buttton);

        //hide top layout
        topLayout.setVisibility(View.GONE);

        // Build IR Patterns Sparse Array
        irCodes = new SparseArray<>();

        // Each pattern is a string of space-separated four-digit hex words; buildIrPattern
        // converts it here, once, into the decimal comma list that sendIrCode parses on every
        // press. SparseArray keeps one value per key, so a second put with the same id would
        // replace the first.
        irCodes.put(R.id.voldown, buildIrPattern("0000 006d 0022 0002 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 0e55" ));
        irCodes.put(R.id.volup, buildIrPattern("0000 006d 0022 0002 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 0e55"));
        irCodes.put(R.id.chanel_up, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac" ));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.index, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac" ));
        irCodes.put(R.id.btn_one, buildIrPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac" ));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac" ));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.btn_six,buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac" ));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 006d 0022 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 00ac" ));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.power, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.menu, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac" ));
        // These four strings use upper-case hex digits; buildIrPattern parses with radix 16, which
        // accepts either case, so they convert exactly like the lower-case ones.
        irCodes.put(R.id.r_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42" ));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43" ));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42" ));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42" ));

        irCodes.put(R.id.button_up, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac" ));
        irCodes.put(R.id.button_left,buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        // Set listeners to all button
        power.setOnClickListener(this);
        // All keys share this fragment as listener; onClick tells them apart by view id.
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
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
        menu.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the stored string for the id, splits it on commas, parses field 0 as the carrier
     * frequency and the remaining fields as the pattern array, then passes both to irTransmitter.
     * Exceptions from parsing or transmitting are caught here and turned into a toast, so they do
     * not reach pressButton.
     */
    private void sendIrCode(final int id) {
        try {

            // With no emitter nothing is sent; the log line and irSupport's dialog are the only
            // effects.
            if (irTransmitter.hasIrEmitter()) {
                // Transmit the pattern
                final String pattern = String.valueOf(irCodes.get(id));
                if (pattern != null) {


                    // String.split drops trailing empty strings, so the comma buildIrPattern puts
                    // after its last value adds no empty field: "41451,241,482," splits into three
                    // fields.
                    String[] temp = pattern.split(",");

                    // One slot fewer than the fields, because field 0 is the frequency. For the
                    // three fields above, intpattern becomes {241, 482}.
                    int[] intpattern = new int[temp.length-1];
                    for (int i=1; i<temp.length; i++) {
                        intpattern[i - 1] = Integer.parseInt(temp[i]);
                    }
                    // If buildIrPattern fell back to returning its raw input, that string has no
                    // commas, so temp holds one element, the loop is skipped and this parseInt
                    // throws NumberFormatException on the spaces, which ends in the generic catch.
                    irTransmitter.transmit(Integer.parseInt(temp[0]), intpattern);
                }
            }else{
                Log.e("LOG", "not supported options" );
                irSupport.showDialog();
            }

        } catch (NullPointerException e) {
            // Reached, for example, when irTransmitter is still null. The outcome is the same
            // toast as for any other failure.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    //Define widgets buttons
    ImageView power;
    ImageView volDown;
    ImageView volUp;
    ImageView chanelUp;
    ImageView chanelDown;
    ImageView mute;
    ImageView btnAv;
    ImageView chanelList;
    ImageView index;
    ImageView btnOne;
    ImageView btnTwo;
    ImageView btnThree;
    ImageView btnFour;
    ImageView btnFive;
    ImageView btnSix;
    ImageView btnSeven;
    ImageView btnEight;
    ImageView btnNine;
    ImageView btnZero;
    ImageView buttonUp;
    ImageView buttonLeft;
    ImageView buttonRight;
    ImageView buttonDown;
    ImageView buttonOk;
    ImageView menu;
    ImageView redButton;
    ImageView greenButton;
    /**
     * Unlike the other key fields, this one has no IR pattern. Its clicks only toggle the two
     * panels.
     */
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;

    //Define widgets layouts
    LinearLayout topLayout;
    /**
     * onClick keeps one of these two panels visible and the other gone, switching them on each
     * numpad press.
     */
    ConstraintLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;


    /**
     * Refreshes context on every call, but inflates, runs initViews and creates irTransmitter only
     * the first time. Creating irTransmitter after initViews causes no problem, because initViews
     * only registers listeners and builds strings, and nothing is transmitted until a click
     * arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        if (rootView == null) {
            // Inflated with attachToRoot false; the fragment framework adds the returned view to
            // the container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();

            ConsumerIrManager mCIR = (ConsumerIrManager)
                    context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The transmitter is built from the activity context taken at the top of this method.
            irTransmitter=  IrManager.create(context);

            StringBuilder msg = new StringBuilder(
                    "ConsumerIrManager.hasIrEmitter()=");
            // Exceptions from probing the emitter or reading its frequency ranges are swallowed
            // here, so a device without IR support still gets its view.
            try {
                msg.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    // Each supported range is appended as min/max followed by " : ".
                    for (ConsumerIrManager.CarrierFrequencyRange r
                            : irTransmitter.getCarrierFrequencies()) {
                        msg.append(r.getMinFrequency())
                                .append('/')
                                .append(r.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception x) {
            }

        }

        // After the first call this is the same instance every time.
        return rootView;
    }

    /**
     * Turns a space-separated hex pattern into a decimal comma list. It drops the first word,
     * reads the second as the frequency word, drops the two sequence-length words and scales every
     * remaining word by frequency * 0.241246. It then prepends 1000000 divided by that period as
     * the carrier in hertz. Example: "0000 0064 0001 0000 000a 0014" gives frequency word 100 and
     * period 24.1246, durations round(241.246)=241 and round(482.492)=482, and carrier
     * (int)(41451.4)=41451, so the result is "41451,241,482,".
     */
    protected String buildIrPattern(String irPattern) {
        try{
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
            // remove on it would throw UnsupportedOperationException.
            List<String> result = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
            result.remove(0); // remove leading "0000" part

            // With fewer than four words, one of these removes throws IndexOutOfBoundsException
            // (an empty string splits into one empty word), and a non-hex word makes parseInt
            // throw; either way the catch returns the input unchanged.
            int frequency = Integer.parseInt(result.remove(0), 16);
            result.remove(0); // remove once-sequence length
            result.remove(0); // remove repeat-sequence length

            // Each word is replaced in place, so the durations keep their original order.
            for (int i = 0; i < result.size(); ++i) {
                int value = Integer.parseInt(result.get(i), 16);
                // Each carrier cycle lasts one carrier period, frequency * 0.241246 microseconds.
                // For example, with "006d" the period is about 26.296, so "0015" (21) becomes 552,
                // and "003f" (63) becomes 1657.
                int out = (int) Math.round(value * frequency * 0.241246);
                result.set(i, Integer.toString(out));
            }

            // Added after the loop so that index 0 is not scaled along with the durations. The
            // division is done in double: a frequency word of 0 gives Infinity, which the int cast
            // turns into Integer.MAX_VALUE, while every duration becomes 0.
            result.add(0, Integer.toString((int) (1000000 / (frequency * .241246))));

            // Every value, including the last, gets a comma after it; sendIrCode's split ignores
            // the trailing one.
            String out = "";
            for (String str : result) {
                out = out + str + ",";
            }
            return out;
        }
        catch (Exception e){
            // A pattern that cannot be parsed is stored as it was given and only fails later, when
            // sendIrCode parses it on a press.
            return irPattern;
        }

    }

    /**
     * Below API 19, where ConsumerIrManager first appeared, it does nothing at all: no sending and
     * no vibration. Otherwise it sends the code and then vibrates for 100 ms whether or not the
     * transmission succeeded, since sendIrCode reports its own failures.
     */
    public void pressButton(int id) {

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                sendIrCode(id);
            } catch (Exception ex) {
            }

            // Get instance of Vibrator from current Context
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 100 milliseconds
            if (Build.VERSION.SDK_INT >= 26) {
                // VibrationEffect exists only from API 26; older devices use the millisecond
                // overload in the else branch.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }
    }
    @Override
    public void onClick(View view) {
        // Each IR key's case passes its own view id to pressButton, so the id also serves as the
        // key into irCodes. A view id with no case does nothing.
        switch (view.getId()){
            case R.id.btn_one:
                pressButton(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressButton(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressButton(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressButton(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressButton(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressButton(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressButton(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressButton(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressButton(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressButton(R.id.btn_zero);
                break;
            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.mute:
                pressButton(R.id.mute);
                break;
            case R.id.btn_av:
                pressButton(R.id.btn_av);
                break;
            case R.id.index:
                pressButton(R.id.index);
                break;
            case R.id.volup:
                pressButton(R.id.volup);
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                break;

            case R.id.chanel_up:
                pressButton(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                pressButton(R.id.chanel_down);
                break;

            // The only case that sends no IR code; it swaps which panel is on screen.
            case R.id.numpad_buttton:
                // isShown is true only when the panel and all its ancestors are visible, so this
                // test picks the panel currently on screen. Visibility is set outside the try
                // blocks, so a failure while starting the shared animations still swaps the
                // panels.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands; any
                        // exception from starting them is ignored.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ex) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    // Same animations with their roles reversed: the arrow panel fades in and the
                    // number panel fades out.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ex) {

                    }
                }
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
            case R.id.button_down:
                pressButton(R.id.button_down);

                break;

            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
            case R.id.chanel_list:
                pressButton(R.id.chanel_list);
                break;

            case R.id.menu:
                pressButton(R.id.menu);
                break;

        }
    }
}
