/*
 * Turns a fixed table of hex IR codes into carrier-and-duration strings when the view is first
 * built, then sends the matching code each time a remote button is tapped. onCreateView inflates
 * the layout once and calls initViews, which looks up every button, fills irCodes keyed by view id
 * and registers this fragment as the click listener; it then creates the IR transmitter. onClick
 * forwards each key id to sendKey, which calls transmitIr and then vibrates, and transmitIr parses
 * the stored string back into a frequency and an int array. The numpad button does not transmit;
 * it swaps the arrow block and the digit block. Clicks rely on context and irTransmitter having
 * been set in onCreateView.
 */
package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import android.content.Context;
import android.hardware.ConsumerIrManager;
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
 * One listener serves every button: initViews registers this fragment on all thirty buttons, and
 * onClick tells them apart by view id.
 */
public class RemoteFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated only on the first onCreateView call and kept afterwards, so every view field below
     * stays bound to this same view tree for the fragment's lifetime.
     */
    View rootView;
    /**
     * All of these are wired to onClick; every one except numpadButton sends an IR code whose id
     * matches its view id.
     */
    ImageView powerButton, volDownButton,volUpButton,channelUpButton,channelDownButton,muteButton,avButton,channelListButton,indexButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton,zeroButton,
    upButton,leftButton,rightButton,downButton,okButton,menuButton,redButton,greenButton,numpadButton,yellowButton,blueButton;
    /**
     * Host activity, reassigned on every onCreateView call; transmitIr uses it for toasts and
     * sendKey uses it to get the vibrator, so it is null until the view has first been created.
     */
    Context context;

    /**
     * Shown or hidden by the numpad button, always in the opposite state to numbersLayout after a
     * toggle.
     */
    ConstraintLayout upDownButtonsLayout;
    RelativeLayout numbersLayout;
/**
 * Looked up only so initViews can hide it.
 */
LinearLayout topLayout;



    /**
     * Built in initViews and shown by transmitIr when the device reports no IR emitter.
     */
    NativeAdDialog unsupportedDialog;

    /**
     * Created in onCreateView after initViews has run; transmitIr checks hasIrEmitter on it before
     * each transmit call.
     */
    IrManager irTransmitter;

    /**
     * Raw map from button view id to the output of toPulseString; values come back as Object and
     * are turned into text with String.valueOf before parsing.
     */
    SparseArray irCodes;
    /**
     * Precondition: rootView is already inflated. If the layout lacks any of these ids,
     * findViewById returns null and the later setVisibility or setOnClickListener call throws,
     * which aborts view creation.
     */
    private void initViews(){
        // Uses getActivity, so this only works while the fragment is attached to an activity.
        unsupportedDialog=new NativeAdDialog(getActivity());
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

         topLayout=rootView.findViewById(R.id.top_layout);
         upDownButtonsLayout=rootView.findViewById(R.id.buttons_layout_up_down);
         numbersLayout=rootView.findViewById(R.id.numbers_layout);

         upButton = rootView.findViewById(R.id.button_up);
         leftButton = rootView.findViewById(R.id.button_left);
         rightButton = rootView.findViewById(R.id.button_right);
         downButton = rootView.findViewById(R.id.button_down);
         okButton = rootView.findViewById(R.id.button_ok);
         menuButton=rootView.findViewById(R.id.menu);
         redButton=rootView.findViewById(R.id.r_buttton);
         greenButton=rootView.findViewById(R.id.g_buttton);
         numpadButton=rootView.findViewById(R.id.numpad_buttton);
         yellowButton=rootView.findViewById(R.id.y_buttton);
         blueButton=rootView.findViewById(R.id.b_buttton);



        // Hidden at setup, so the top row is never shown by this fragment.
        topLayout.setVisibility(View.GONE);


        // Every code is converted once, here, instead of on each press; if a conversion fails,
        // toPulseString stores the original hex text, and that entry fails later when transmitIr
        // tries to parse it.
        irCodes=new SparseArray();
        // Each concatenated fragment begins with one space, so the joined text has single spaces
        // between words; toPulseString splits on a single space, so a doubled space would produce
        // an empty word, fail the hex parse and leave the raw text stored.
        irCodes.put(R.id.voldown,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 003F 0015 0625"
                +" 0155 0055 0015 0E49"));
        irCodes.put(R.id.volup,toPulseString("0000 006D 0022 0002 0155 00AC 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 0015 0015 003F 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 003F"
                +" 0015 003F 0015 0015 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 003F 0015 0626"
                +" 0155 0055 0015 0E49"));
        irCodes.put(R.id.chanel_up,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 003F"
                +" 0015 003F 0015 003F 0015 003F 0015 0626"
                +" 0155 0055 0015 0E49"));
        irCodes.put(R.id.chanel_down,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 0015 0015 003F 0015 003F 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 003F"
                +" 0015 003F 0015 0015 0015 0015 0015 003F"
                +" 0015 003F 0015 003F 0015 003F 0015 0625"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.mute,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0015 0015 0015"
                +" 0015 0040 0015 0015 0015 0040 0015 0040"
                +" 0015 0015 0015 0015 0015 0015 0015 0040"
                +" 0015 0015 0015 0040 0015 0015 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_av,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0015 0015 0015"
                +" 0015 0040 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0040"
                +" 0015 0015 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0040 0015 0626"
                +" 0155 0055 0015 0E49"));

        // This entry has a different header and word layout from the others, but it goes through
        // the same conversion rules: its first word is dropped, its second word sets the carrier,
        // the next two are dropped and the rest become durations.
        irCodes.put(R.id.chanel_list,toPulseString("0000 006C 0000 0022 00AB 00AB"
                +" 0014 0040 0014 0040 0014 0040"
                +" 0014 0014 0014 0014 0014 0014"
                +" 0014 0014 0014 0014 0014 0040"
                +" 0014 0040 0014 0040 0014 0014"
                +" 0014 0014 0014 0014 0014 0014"
                +" 0014 0014 0014 0040 0014 0040"
                +" 0014 0014 0014 0040 0014 0014"
                +" 0014 0040 0014 0040 0014 0014"
                +" 0014 0014 0014 0014 0014 0040"
                +" 0014 0014 0014 0040 0014 0014"
                +" 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index,toPulseString("0000 006D 0022 0002 0155 00AC 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 0015 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 0015 0015 0015 0015 003F"
                +" 0015 003F 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 003F 0015 003F 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_one,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0015 0015 0015"
                +" 0015 0015 0015 0040 0015 0015 0015 0040"
                +" 0015 0015 0015 0040 0015 0015 0015 0040"
                +" 0015 0040 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0015 0015 0040 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_two,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 0625"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_three,toPulseString("0000 006D 0022 0002 0155 00AC 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_four,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0015 0015 0040"
                +" 0015 0040 0015 0040 0015 0015 0015 0040"
                +" 0015 0015 0015 0040 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0015 0015 0040 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_five,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 0625"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_six,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 0015 0015 003F 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_seven,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 003F"
                +" 0015 0015 0015 0015 0015 0015 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 0625"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_eight,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0015 0015 0040"
                +" 0015 0040 0015 0015 0015 0040 0015 0040"
                +" 0015 0015 0015 0040 0015 0015 0015 0015"
                +" 0015 0015 0015 0040 0015 0015 0015 0015"
                +" 0015 0040 0015 0015 0015 0040 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_nine,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 0015 0015 003F 0015 003F"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 0625"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.btn_zero,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 003F 0015 0015 0015 0015"
                +" 0015 003F 0015 0015 0015 003F 0015 0625"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.power,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0015 0015 0040"
                +" 0015 0040 0015 0040 0015 0015 0015 0040"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.menu,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 003F"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 003F 0015 0625"
                +" 0155 0055 0015 0E49"));
        irCodes.put(R.id.r_buttton,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0040 0015 0015 0015 0040"
                +" 0015 0015 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0015 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0040 0015 0015"
                +" 0015 0015 0015 0040 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0040"
                +" 0015 0040 0015 0015 0015 0040 0015 0617"
                +" 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0040 0015 0015 0015 0040"
                +" 0015 0015 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0015 0015 0040 0015 0040"
                +" 0015 0015 0015 0040 0015 0040 0015 0040"
                +" 0015 0015 0015 0040 0015 0015 0015 0015"
                +" 0015 0040 0015 0015 0015 0015 0015 0015"
                +" 0015 0040 0015 0015 0015 0040 0015 0617"
                +" 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0040 0015 0015 0015 0040"
                +" 0015 0015 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0015 0015 0040 0015 0015"
                +" 0015 0040 0015 0040 0015 0040 0015 0040"
                +" 0015 0015 0015 0040 0015 0015 0015 0040"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0040 0015 0015 0015 0040 0015 0617"
                +" 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0040 0015 0015 0015 0040"
                +" 0015 0015 0015 0040 0015 0040 0015 0040"
                +" 0015 0040 0015 0015 0015 0040 0015 0040"
                +" 0015 0040 0015 0040 0015 0040 0015 0040"
                +" 0015 0015 0015 0040 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0040 0015 0015 0015 0040 0015 0617"
                +" 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 003F 0015 003F 0015 003F 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 0015"
                +" 0015 0015 0015 0015 0015 003F 0015 0015"
                +" 0015 0015 0015 0015 0015 0015 0015 003F"
                +" 0015 003F 0015 003F 0015 0015 0015 003F"
                +" 0015 003F 0015 003F 0015 003F 0015 0626"
                +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.button_left,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                        +" 0015 0015 0015 0015 0015 0015 0015 0015"
                        +" 0015 0015 0015 0015 0015 0040 0015 0015"
                        +" 0015 0040 0015 0040 0015 0040 0015 0040"
                        +" 0015 0040 0015 0040 0015 0015 0015 0040"
                        +" 0015 0015 0015 0015 0015 0015 0015 0040"
                        +" 0015 0015 0015 0015 0015 0015 0015 0015"
                        +" 0015 0040 0015 0040 0015 0040 0015 0015"
                        +" 0015 0040 0015 0040 0015 0040 0015 0626"
                        +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.button_right,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                        +" 0015 0015 0015 0015 0015 0015 0015 0015"
                        +" 0015 0015 0015 0015 0015 003F 0015 0015"
                        +" 0015 003F 0015 003F 0015 003F 0015 003F"
                        +" 0015 003F 0015 003F 0015 0015 0015 0015"
                        +" 0015 0015 0015 0015 0015 0015 0015 003F"
                        +" 0015 0015 0015 0015 0015 0015 0015 003F"
                        +" 0015 003F 0015 003F 0015 003F 0015 0015"
                        +" 0015 003F 0015 003F 0015 003F 0015 0625"
                        +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.button_down,toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015"
                        +" 0015 0015 0015 0015 0015 0015 0015 0015"
                        +" 0015 0015 0015 0015 0015 0040 0015 0015"
                        +" 0015 0040 0015 0040 0015 0040 0015 0040"
                        +" 0015 0040 0015 0040 0015 0015 0015 0040"
                        +" 0015 0015 0015 0015 0015 0040 0015 0015"
                        +" 0015 0015 0015 0015 0015 0015 0015 0015"
                        +" 0015 0040 0015 0040 0015 0015 0015 0040"
                        +" 0015 0040 0015 0040 0015 0040 0015 0625"
                        +" 0155 0055 0015 0E49"));

        irCodes.put(R.id.button_ok, toPulseString("0000 006D 0022 0002 0155 00AC 0015 0015"
                        +" 0015 0015 0015 0015 0015 0015 0015 0015"
                        +" 0015 0015 0015 0015 0015 003F 0015 0015"
                        +" 0015 003F 0015 003F 0015 003F 0015 003F"
                        +" 0015 003F 0015 003F 0015 0015 0015 003F"
                        +" 0015 0015 0015 003F 0015 003F 0015 0015"
                        +" 0015 0015 0015 0015 0015 0015 0015 0015"
                        +" 0015 003F 0015 0015 0015 0015 0015 003F"
                        +" 0015 003F 0015 003F 0015 003F 0015 0626"
                        +" 0155 0055 0015 0E49"));

        // numpadButton is registered like the others, but onClick gives it its own case, which
        // toggles layouts and sends nothing.
        powerButton.setOnClickListener(this);
         volDownButton.setOnClickListener(this);
         volUpButton.setOnClickListener(this);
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
     * Sends the stored code for buttonId. It reads the string built by toPulseString, splits off
     * the frequency, parses the remaining fields into ints and hands both to irTransmitter;
     * failures are reported by a toast and do not propagate.
     */
    private void transmitIr(int buttonId) {

        try{

            // Checked on every press, so a device without an emitter always gets the dialog and
            // never reaches the parsing below.
            if (irTransmitter.hasIrEmitter()) {
                // Nothing in onClick sends an id without a table entry, so this lookup finds a
                // stored string for every key that reaches it from a button press.
                String pulse=String.valueOf(irCodes.get(buttonId));
                if (pulse != null) {
                    // The stored string ends with a comma, and String.split drops trailing empty
                    // strings, so "38029,552,552," becomes ["38029","552","552"]: the frequency is
                    // 38029 and pulseData is [552, 552].
                    String[]parser=pulse.split(",");
                    int freq=Integer.parseInt(parser[0]);
                    // One slot fewer than parser, because index 0 holds the frequency and every
                    // later field is a duration.
                    int[] pulseData=new int[parser.length-1];
                    for (int i = 0; i < pulseData.length; i++)
                        pulseData[i]=Integer.parseInt(parser[i+1]);
                    // irTransmitter is expected to use this frequency as the carrier and the
                    // durations as the pulse pattern.
                    irTransmitter.transmit(freq, pulseData) ;
                }
            } else {
                // No emitter on this device: logs the case and shows the dialog, and nothing is
                // sent.
                Log.e("LOG","not supported options");
                unsupportedDialog.showDialog();
            }

        }catch (NullPointerException e){
            // Covers a null context or irTransmitter, for example when a press arrives before
            // onCreateView has set them; the user gets the same message as for any other failure.
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();

        }catch (Exception e){
            // Catches parse failures as well. When the stored value is raw hex text because
            // conversion failed, splitting on commas leaves one field containing spaces, so
            // parseInt throws NumberFormatException and only this toast results.
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();


        }





    }

    /**
     * Builds the view only on the first call; later calls return the cached rootView, so initViews
     * and IrManager.create run once per fragment instance while context is refreshed every time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the cache check so that a later call, which skips setup, still refreshes the
        // context used by sendKey and transmitIr.
        context = getActivity();
        if (rootView==null){
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
        // Must come after inflation, since initViews looks up every button and layout from
        // rootView.
        initViews();

        ConsumerIrManager mCIR =(ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Created after initViews; presses handled before this point would hit a null
            // irTransmitter and end in the NullPointerException toast in transmitIr.
            irTransmitter = IrManager.create(context);

            // Collects the emitter status and, when there is an emitter, one "min/max : " segment
            // per supported carrier frequency range.
            StringBuilder builder = new StringBuilder();

            try {

                builder.append("ConsumerIrManager.hasIrEmitter()=");
                builder.append(this.irTransmitter.hasIrEmitter());
                // The frequency ranges are queried only when hasIrEmitter reports true.
                if (this.irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] carrierFrequencyRanges = this.irTransmitter.getCarrierFrequencies();
                    int length = carrierFrequencyRanges.length;
                    int i = 0;
                    while (i < length) {
                        ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange = carrierFrequencyRanges[i];
                        builder.append(carrierFrequencyRange.getMinFrequency());
                        builder.append("/");
                        builder.append(carrierFrequencyRange.getMaxFrequency());
                        builder.append(" : ");
                        i++;
                    }
                }
            }catch (Exception e){

            }
        }

        // On later calls this returns the same view object that was inflated on the first call.
        return rootView;
    }





    // Converts a Pronto hex code into "frequency,pulse,pulse,...," form; returns the input unchanged if it cannot be parsed
    protected String toPulseString (String hexCode) {
    // Worked example for the common header "0000 006D 0022 0002": the first word is dropped, and
    // 0x006D = 109 gives 1e6 / (109 * 0.241246) ≈ 38029 Hz. The next two words are dropped, and
    // every remaining word becomes a duration scaled by the carrier period, for example 0x0015 =
    // 21 → 552 and 0x0155 = 341 → 8967.
    try {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove and add calls below would otherwise throw UnsupportedOperationException.
        List<String> pulse = new ArrayList<String>(
                Arrays.asList(hexCode.split(" ")));

        // Fewer than four words makes one of the removes here or below throw
        // IndexOutOfBoundsException, which the catch turns into returning the input unchanged.
        pulse.remove(0); // ignore the first entry

        // The cast truncates toward zero. A carrier word of zero does not throw: the double
        // division gives Infinity, and the int cast turns that into Integer.MAX_VALUE, so every
        // duration then rounds to 0.
        int freqHz = (int) (1E06 / (Integer.parseInt(pulse.remove(0), 16) * 0.241246));

        // After these removes, only the duration words are left, in their original order.
        pulse.remove(0); pulse.remove(0); // ignore two entries

        // Each word is parsed as hex; a word that is not valid hex, such as an empty string from a
        // doubled space, throws NumberFormatException and the whole conversion falls back to the
        // raw input.
        for( int ii=0; ii < pulse.size(); ++ii) {
            // Every duration is scaled by the carrier period, 1000000 / freqHz, so it follows the
            // carrier word just as the frequency field does.
            pulse.set(ii,Integer.toString((int) Math.round(Integer.parseInt(pulse.get(ii),16) * 1000000.0 / freqHz)));

        }

        // The frequency goes in front so transmitIr can read it as field 0 and every later field
        // as a duration.
        pulse.add(0, Integer.toString(freqHz));
            // Every value, including the last, is followed by a comma; transmitIr depends on
            // String.split discarding the resulting trailing empty field.
            String pulseString = "" ;
        for (String pulseValue : pulse)
            pulseString = pulseString + pulseValue + ',';


        // With exactly four input words the result is just the frequency and a comma, which
        // transmitIr turns into an empty pulse array.
        return pulseString;
    }
    catch (Exception e){
        // A failed conversion returns the hex text itself, which goes into irCodes unchanged and
        // makes the later parse in transmitIr fail with a toast.
        return hexCode;

    }

    }




    /**
     * Entry point for every IR button. It tries to transmit and then gives 100 ms of haptic
     * feedback; the vibration happens whether or not the transmission worked.
     */
    public void  sendKey(int buttonId) {

        // On devices older than KitKat, the release that introduced ConsumerIrManager, this method
        // does nothing at all, so there is no transmission and no vibration.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // transmitIr catches its own exceptions, but its toast path can itself throw, for
            // example from getResources while the fragment is detached; this catch keeps that from
            // reaching the click handler.
            try {
                transmitIr(buttonId);

            } catch (Exception ignored) {
            }

            // Uses the context set in onCreateView; if that is null, this line throws and the
            // click handler does not catch it.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from Android O, so older releases fall through to the
            // millisecond overload in the else branch.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    //noinspection deprecation
                v.vibrate(100);
            }
        }
    }


    /**
     * Every case for an IR key passes its own view id to sendKey, so the view id and the irCodes
     * key must stay the same; clicks from ids with no case are ignored.
     */
    @Override
    public void onClick(View v) {
        // Keys are matched on resource ids used as case labels, which compiles only while those
        // ids are constant values.
        switch (v.getId()){
            case R.id.power:
                sendKey(R.id.power);

                break;

            case R.id.mute:
                sendKey(R.id.mute);

                break;
            case R.id.chanel_up:
                sendKey(R.id.chanel_up);

                break;
            case R.id.chanel_down:
                sendKey(R.id.chanel_down);

                break;
            case R.id.voldown:
                sendKey(R.id.voldown);

                break;
            case R.id.volup:
                sendKey(R.id.volup);

                break;
            case R.id.btn_av:
                sendKey(R.id.btn_av);

                break;
            case R.id.chanel_list:
                sendKey(R.id.chanel_list);

                break;
            case R.id.index:
                sendKey(R.id.index);

                break;


            case R.id.btn_one:
                sendKey(R.id.btn_one);

                break;
            case R.id.btn_two:
                sendKey(R.id.btn_two);

                break;
            case R.id.btn_three:
                sendKey(R.id.btn_three);

                break;
            case R.id.btn_four:
                sendKey(R.id.btn_four);

                break;
            case R.id.btn_five:
                sendKey(R.id.btn_five);

                break;
            case R.id.btn_six:
                sendKey(R.id.btn_six);

                break;
            case R.id.btn_seven:
                sendKey(R.id.btn_seven);

                break;
            case R.id.btn_eight:
                sendKey(R.id.btn_eight);

                break;
            case R.id.btn_nine:
                sendKey(R.id.btn_nine);

                break;
            case R.id.btn_zero:
                sendKey(R.id.btn_zero);

                break;
            case R.id.button_up:
                sendKey(R.id.button_up);

                break;
            case R.id.button_left:
                sendKey(R.id.button_left);

                break;
            case R.id.button_down:
                sendKey(R.id.button_down);

                break;
            case R.id.button_right:
                sendKey(R.id.button_right);

                break;
            case R.id.button_ok:
                sendKey(R.id.button_ok);

                break;
                // The only button that does not transmit: it switches between the arrow block and
                // the digit block.
                case R.id.numpad_buttton:
                    // isShown is true only if the view and all of its ancestors are visible, so a
                    // hidden parent also sends control to the else branch and shows the arrow
                    // block.
                    if (upDownButtonsLayout.isShown()){
                        // The arrow block is hidden before its fade-out animation starts; any
                        // exception from the animation calls is ignored, so the visibility switch
                        // still happens.
                        upDownButtonsLayout.setVisibility(View.GONE);
                        try{
                            upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                            numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);


                        }catch (Exception e){

                        }

                        // Set outside the try, so the digit block becomes visible even if the
                        // animation calls threw.
                        numbersLayout.setVisibility(View.VISIBLE);

                    }else{
                        // Reverse switch: arrows visible and digits gone, set before the
                        // animations so a failing animation still leaves the final layout correct.
                        upDownButtonsLayout.setVisibility(View.VISIBLE);
                        numbersLayout.setVisibility(View.GONE);
                        try{
                            upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                            numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);


                        }catch (Exception e){

                        }
                    }

                    // Ends the numpad case so it does not fall through into the menu case and send
                    // that code.
                    break;
            // Unlike the other cases, this one has no blank line before its break, but it behaves
            // the same way.
            case R.id.menu:
                sendKey(R.id.menu);
                break;
            // The red, green, yellow and blue keys follow the same pattern; their table entries
            // have slightly different trailing words from the other keys' entries, but they go
            // through the same conversion and send path.
            case R.id.r_buttton:
                sendKey(R.id.r_buttton);

                break;
            case R.id.g_buttton:
                sendKey(R.id.g_buttton);

                break;
            case R.id.y_buttton:
                sendKey(R.id.y_buttton);

                break;
            case R.id.b_buttton:
                sendKey(R.id.b_buttton);

                break;


        }

    }
}
