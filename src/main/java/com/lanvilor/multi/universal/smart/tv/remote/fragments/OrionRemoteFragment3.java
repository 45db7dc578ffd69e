/*
 * Turns the buttons of an on-screen TV remote into infrared transmissions. When the view is first
 * created, initViews binds each button, makes this fragment its click listener, and fills codeMap
 * with one timing string per button id, each built by convertCodeToTimings from a Pronto-style hex
 * code. A click goes from onClick to pressKey, which calls sendCode to split the stored string
 * into a carrier frequency and microsecond durations and hand them to IrManager, then vibrates
 * briefly. If the device reports no IR emitter, nativeAdDialog is shown instead of sending. The
 * numpad button sends nothing and only swaps the direction pad for the number pad.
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
 * One instance listens for every button it binds, so all presses arrive in onClick and are told
 * apart only by the clicked view's id.
 */
public class OrionRemoteFragment3 extends Fragment implements View.OnClickListener {

    //    View private variables
    View rootView;
    /**
     * Bound in initViews and then set to GONE there, so this layout stays hidden in this remote.
     */
    LinearLayout topLayout;
    ImageView powerButton;

    //    the other buttons layout
    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;
    ImageView indexButton;

    //    Here are the buttons for numberic keys
    ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton;

    ImageView upButton,leftButton,rightButton,downButton,okButton;
    ImageView menuButton,redButton,greenButton,yellowButton,blueButton,numpadButton;


    /**
     * The number pad and the direction pad are toggled against each other by the numpad button;
     * initViews leaves their starting visibility to the layout file.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayoutUpDown;

    //    Some Global variables for infrared Operations
    IrManager irManager;
    /**
     * Set to the hosting activity on every onCreateView call; sendCode and pressKey use it for
     * toasts and the vibrator service, so they rely on the fragment being attached.
     */
    Context context;
    /**
     * Maps a button's view id to its comma-separated timing string. Because it is a raw
     * SparseArray, values come back as Object and sendCode turns them into text with
     * String.valueOf.
     */
    SparseArray codeMap;
    /**
     * Created in initViews and shown by sendCode each time a press finds no IR emitter.
     */
    NativeAdDialog nativeAdDialog;


//     Private variables end here ....

    private void initViews() {

        // Must run after rootView is inflated, since every lookup below goes through
        // rootView.findViewById; onCreateView calls it right after inflating, when getActivity()
        // is available.
        nativeAdDialog=new NativeAdDialog(getActivity());

        // The findViewById results are used without null checks, so each id must exist in the
        // inflated layout or the setOnClickListener calls further down throw.
        powerButton=rootView.findViewById(R.id.power);

//        initializing the other buttons
        volDownButton=rootView.findViewById(R.id.voldown);
        volUpButton=rootView.findViewById(R.id.volup);
        channelUpButton=rootView.findViewById(R.id.chanel_up);
        channelDownButton=rootView.findViewById(R.id.chanel_down);
        muteButton=rootView.findViewById(R.id.mute);
        avButton=rootView.findViewById(R.id.btn_av);
        channelListButton=rootView.findViewById(R.id.chanel_list);
        indexButton=rootView.findViewById(R.id.index);

//        now initialize the numbers buttons
        oneButton=rootView.findViewById(R.id.btn_one);
        twoButton=rootView.findViewById(R.id.btn_two);
        threeButton=rootView.findViewById(R.id.btn_three);
        fourButton=rootView.findViewById(R.id.btn_four);
        fiveButton=rootView.findViewById(R.id.btn_five);
        sixButton=rootView.findViewById(R.id.btn_six);
        sevenButton=rootView.findViewById(R.id.btn_seven);
        eightButton=rootView.findViewById(R.id.btn_eight);
        nineButton=rootView.findViewById(R.id.btn_nine);
        zeroButton=rootView.findViewById(R.id.btn_zero);
//        now bind the top layout
        topLayout=rootView.findViewById(R.id.top_layout);


//        layouts toggled by the numpad button

        buttonsLayoutUpDown=rootView.findViewById(R.id.buttons_layout_up_down);
        // These two layouts share the screen area swapped by the numpad button in onClick.
        numbersLayout=rootView.findViewById(R.id.numbers_layout);

        upButton=rootView.findViewById(R.id.button_up);
        leftButton=rootView.findViewById(R.id.button_left);
        rightButton=rootView.findViewById(R.id.button_right);
        downButton=rootView.findViewById(R.id.button_down);
        okButton=rootView.findViewById(R.id.button_ok);

        menuButton=rootView.findViewById(R.id.menu);
        redButton=rootView.findViewById(R.id.r_buttton);
        greenButton=rootView.findViewById(R.id.g_buttton);

        // The numpad button is bound and listened to like the others but gets no entry in codeMap;
        // onClick handles it by swapping layouts instead of sending.
        numpadButton=rootView.findViewById(R.id.numpad_buttton);
        yellowButton=rootView.findViewById(R.id.y_buttton);
        blueButton=rootView.findViewById(R.id.b_buttton);


//        hide the top layout
        topLayout.setVisibility(View.GONE);

//         For infrared operation
        codeMap = new SparseArray();
        // Each key is the same R.id that onClick passes to pressKey, so a button sends only if its
        // id is stored here. Each value is the comma-separated output of convertCodeToTimings,
        // computed once per inflation rather than on each press.
        codeMap.put(R.id.voldown,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0157 0055 0015 0623"));
        codeMap.put(R.id.volup,convertCodeToTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
        codeMap.put(R.id.chanel_up,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));
        codeMap.put(R.id.chanel_down,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        codeMap.put(R.id.mute,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));
        codeMap.put(R.id.btn_av,convertCodeToTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        // The header words of this code differ from the entries around it, but
        // convertCodeToTimings reads only the second word as the carrier and discards the first,
        // third and fourth, so it is processed by the same steps.
        codeMap.put(R.id.chanel_list,convertCodeToTimings("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        codeMap.put(R.id.index,convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
        codeMap.put(R.id.btn_one,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0E47"));
        codeMap.put(R.id.btn_two,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48"));
        codeMap.put(R.id.btn_three,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E46"));
        codeMap.put(R.id.btn_four,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
        codeMap.put(R.id.btn_five,convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));
        codeMap.put(R.id.btn_six,convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E45"));
        codeMap.put(R.id.btn_seven,convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));
        codeMap.put(R.id.btn_eight,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0623 0156 0055 0016 0E46"));
        codeMap.put(R.id.btn_nine,convertCodeToTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));


        codeMap.put(R.id.btn_zero,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));

//       Power button
        codeMap.put(R.id.power,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        // Menu and the four colour keys below follow the same pattern: one hex string per id,
        // converted here at setup.
        codeMap.put(R.id.menu,convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0621 0155 0055 0016 0E42"));
        codeMap.put(R.id.r_buttton,convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        codeMap.put(R.id.g_buttton,convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

        codeMap.put(R.id.y_buttton,convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        codeMap.put(R.id.b_buttton,convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));



//        final buttons pad
        codeMap.put(R.id.button_up,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));
        // The direction pad entries are stored under their own ids, so onClick can forward
        // button_left and the others to pressKey just like the volume and channel keys.
        codeMap.put(R.id.button_left,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0157 0055 0015 0623"));
        codeMap.put(R.id.button_right,convertCodeToTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
        codeMap.put(R.id.button_down,convertCodeToTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        codeMap.put(R.id.button_ok,convertCodeToTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));


        // Registering this fragment on each bound button is what routes presses into onClick; a
        // button left out here would do nothing even if codeMap held a code for it.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);

        // The digit keys are registered one by one, matching the btn_one to btn_zero cases in
        // onClick.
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

        // The direction pad buttons live inside buttonsLayoutUpDown, so they can only be pressed
        // while that layout is visible.
        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // The numpad button shares the same listener; its case in onClick toggles layouts rather
        // than calling pressKey.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);


    }

    /**
     * Splits the stored string on commas. The first field is the carrier frequency in Hz and the
     * rest are alternating on and off durations in microseconds. For example "38028,552,4497,"
     * splits into three fields, because String.split drops the trailing empty one, giving
     * frequency 38028 and the array {552, 4497}.
     */
    private void sendCode(int view) {
        try {
            // Checked on every press, so a device without an emitter gets the dialog each time
            // rather than an attempted transmit.
            if (irManager.hasIrEmitter()) {
                String code = String.valueOf(codeMap.get(view));
                if (code != null) {
                    String[] codeStrings = code.split(",");
                    int frequency = Integer.parseInt(codeStrings[0]);
                    // One slot smaller than the field count because field zero is the frequency
                    // and is not part of the pattern.
                    int[] codeArr = new int[codeStrings.length - 1];
                    for (int i = 0; i < codeArr.length; i++) {
                        codeArr[i] = Integer.parseInt(codeStrings[i + 1]);
                    }
                    // transmit receives the frequency in Hz and the durations in microseconds,
                    // which are the units convertCodeToTimings produced.
                    irManager.transmit(frequency, codeArr);
                }
            } else {
                // When there is no emitter, the press is logged and reported through
                // nativeAdDialog, and nothing is transmitted.
                Log.e("LOG", "not supported options");
                nativeAdDialog.showDialog();
            }

        } catch (NullPointerException e) {
            // Any failure in lookup, parsing or transmit ends in the same long toast, for example
            // a value that is still raw hex because conversion threw. Nothing is rethrown to
            // pressKey.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }

    }

    //    method to initiate the fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned even when the cached rootView is reused, so context follows the activity that
        // is current at this call.
        context = getActivity();
        // The inflated view is kept across calls, so initViews, the codeMap build and IrManager
        // creation run only the first time; later calls return the same view with its listeners
        // already attached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
//           Now for infrared
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, but sendCode reads it only when a button is clicked, after
            // this method has returned the view.
            irManager = IrManager.create(context);
            StringBuilder out = new StringBuilder();
            out.append("ConsumerIrManager.hasIrEmitter()=");
            try {
                out.append(irManager
                        .hasIrEmitter());
                // The carrier frequency ranges are only queried when an emitter exists, and any
                // exception while querying them is swallowed so view creation still returns
                // normally.
                if (irManager.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] a = irManager
                            .getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange r : a) {
                        out.append(r.getMinFrequency());
                        out.append("/");
                        out.append(r.getMaxFrequency());
                        out.append(" : ");
                    }
                }
            } catch (Exception e) {
            }


        }

        return rootView;
    }


    /**
     * Converts a space-separated Pronto hex string into "frequency,duration,duration,...," with
     * durations in microseconds. It takes the second word as the carrier word, drops the first,
     * third and fourth, and scales every remaining word by the carrier period. The once and repeat
     * sections therefore end up in one flat list that is sent once per press.
     */
    protected String convertCodeToTimings(String pulseString) {
        // Starts as the input, so if anything below throws, the raw hex string is returned
        // unchanged and sendCode later fails to parse it.
        String out = pulseString;
        try {
            // Arrays.asList alone gives a fixed-size list that throws on remove, so it is copied
            // into an ArrayList before the header words are popped.
            List<String> pulses = new ArrayList<String>(Arrays.asList(pulseString
                    .split(" "))); // Create arraylist from input string
            pulses.remove(0); // Pop away useless start
            // After the first remove this is the second word, parsed as base 16; for example 006D
            // gives 109, which is reused both to scale durations and to compute the frequency in
            // Hz.
            int frequency = Integer.parseInt(pulses.remove(0), 16); // Grab carrier
            // frequency
            pulses.remove(0);
            pulses.remove(0); // Pop away length of lead in and lead out pairs
            // Each duration word is multiplied by the carrier period the frequency word gives.
            // For example, with "006D" (26.296 us) "0015" is 21, so it becomes 552, and "00AB" is
            // 171, so it becomes 4497.
            for (int i = 0; i < pulses.size(); i++) {
                // Math.round returns a long, which is cast to int. Each value replaces its hex
                // word in place, so the order and count of durations are kept. A word that is not
                // valid hex throws NumberFormatException and aborts the whole conversion.
                pulses.set(i, Integer.toString((int) Math.round(Integer.parseInt(
                        pulses.get(i), 16) * frequency * 0.241246))); // Convert IR code to micro timings
            }

            // Carrier frequency in Hz from the Pronto frequency word
            pulses.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

            // The output keeps a trailing comma, as in "38029,9019,4497,...,". String.split in
            // sendCode drops trailing empty strings, so this does not add an extra empty element.
            out = "";
            // The frequency comes out first because pulses.add put it at index 0, which is the
            // order sendCode expects.
            for (String s : pulses) {
                out += s + ","; // Format output
            }

        } catch (Exception ignored) {
        }

        // This is either the converted comma string or, after an exception, the original hex text.
        return out;
    }

    /**
     * Sends a key and then vibrates for 100 ms. All of it is skipped below KitKat, the API level
     * where ConsumerIrManager transmit became available.
     */
    public void pressKey(int view) {

        // Perform action on key press
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // sendCode already catches its own errors; this outer catch adds a further guard so
            // the vibration still runs.
            try {
                sendCode(view);
            } catch (Exception e) {
            }
            // The vibration follows sendCode no matter the outcome: whether the code was sent, the
            // dialog was shown or a toast was raised.
            Vibrator vibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device's default strength is
                // used for the 100 ms pulse.
                vibrator.vibrate(VibrationEffect.createOneShot(	100,
                        -1));
            } else {
                // Before API level O, only the duration in milliseconds can be given.
                vibrator.vibrate(100);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Every case except numpad forwards its own id, which is also its codeMap key. An id with
        // no case matches nothing and the click is ignored.
        switch (v.getId()){

            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;

//          Toggle between the direction pad and the number pad
            case R.id.numpad_buttton:

                // isShown is false if this view or any ancestor is not visible; in that case the
                // else branch brings the direction pad back.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // startAnimation runs the fade-out at once, while setAnimation only
                        // attaches the fade-in to numbersLayout for its next draw, which comes
                        // when it is made VISIBLE below. The animations are static fields of
                        // MD_Select_tv_Brands, and any exception here is ignored so the swap still
                        // completes.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // This is the reverse swap: the direction pad reappears and the number pad is
                    // hidden before the fade animations are attached.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }

                }
                // Without this break nothing further would run anyway, since numpad is the last
                // case.
                break;
        }
    }
}
