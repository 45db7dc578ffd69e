/*
 * Runs one on-screen TV remote: each key sends a fixed infrared code through IrManager, then gives
 * a short vibration. onCreateView inflates the layout once and keeps it in rootView. It then runs
 * initViews, which finds the buttons, stores one converted code per button id in irCodes and makes
 * the fragment the click listener of every button. A click goes onClick → sendKeyPress →
 * sendIrCode, which looks up the id, splits the stored text into a carrier frequency and a
 * duration list, and hands both to the emitter. When no emitter is present it shows NativeAdDialog
 * instead. The numpad key sends nothing and swaps the arrow-key panel for the digit panel.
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
 * The fragment is its own View.OnClickListener, so one onClick serves every key. A view's id is
 * both its switch case there and its key into irCodes.
 */
public class RemoteControlFragment5 extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and then reused. onCreateView only inflates and initializes while this is
     * still null, so a later call returns the same view with its buttons and listeners already
     * set.
     */
    View rootView;

    /**
     * Created in onCreateView right after initViews. sendIrCode calls hasIrEmitter and transmit on
     * it for each key press.
     */
    IrManager irBlaster;
    /**
     * A raw SparseArray keyed by view id. Each value is the String returned by convertPattern, in
     * the form frequency,duration,duration,...,
     */
    SparseArray irCodes;
    /**
     * Shown on a key press, in place of transmitting, when hasIrEmitter reports false.
     */
    NativeAdDialog unsupportedHandler;

    /**
     * Set from getActivity() on every onCreateView call. sendIrCode uses it for toasts, and
     * sendKeyPress uses it to get the vibrator service.
     */
    Context context;

    /**
     * One ImageView per remote key, each looked up by id in initViews and wired to this fragment's
     * onClick.
     */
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
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * The numpad case in onClick shows one of numbersLayout and buttonsLayoutUpDown and hides the
     * other.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayoutUpDown;
    LinearLayout topLayout;

    /**
     * Needs rootView already inflated, because every lookup goes through it. onCreateView calls it
     * right after inflation, once per cached view, so codes are converted and listeners set only
     * once.
     */
    private void initViews(){

        // The dialog takes the host from getActivity() at view creation time. It is shown by sendIrCode when
        // the device has no IR emitter.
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

        // topLayout is hidden on every setup, and nothing else in this class makes it visible
        // again.
        topLayout.setVisibility(View.GONE);

        // Each entry is converted once here, so a click only splits and parses the stored text.
        // The keys are the same R.id constants that onClick passes to sendKeyPress. numpad_buttton
        // has no entry because its click never transmits.
        irCodes = new SparseArray();

        // convertPattern drops the first header word, reads the second (006D in every entry here)
        // as the frequency word, then drops the third and fourth. So the 0022 0002 in this entry
        // and the 0000 0024 in some later ones give the same kind of output.
        irCodes.put(R.id.voldown,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.volup,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.chanel_up,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.chanel_down,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.mute,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_av,convertPattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.chanel_list,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.index,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_one,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_two,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_three,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_four,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_five,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FF 0156 0055 0015 0E54"));
        irCodes.put(R.id.btn_six,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_seven,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.btn_eight,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_nine,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.btn_zero,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.power,convertPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.menu,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.r_buttton,convertPattern("0000 006D 0000 0024 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.g_buttton,convertPattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.y_buttton,convertPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.b_buttton,convertPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.button_up,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_left,convertPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button_right,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button_down,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FC 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button_ok,convertPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));

        // Registering the fragment on each view routes every click into onClick. numpadButton is
        // registered too, but its case toggles the panels instead of sending a code.
        powerButton.setOnClickListener(this);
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
     * Looks up the converted code for a view id and transmits it when the device reports an IR
     * emitter. Every exception, including a parse failure of the stored text, ends in the same
     * long toast, so callers never see a failure thrown.
     */
    private void sendIrCode(int id){
        try{
            // hasIrEmitter is asked on every press, so on a device without an emitter the dialog
            // comes up again for each key.
            if (irBlaster.hasIrEmitter()) {

                // For an id with no entry, String.valueOf yields the text "null". Parsing that as
                // the frequency below throws, so the press ends in the generic toast.
                String s = String.valueOf(irCodes.get(id));

                if (s != null) {
                    // first entry is the carrier frequency, the rest is the pulse pattern
                    String[] pattern = s.split(",");
                    // On success convertPattern ends its output with a comma, and split drops the
                    // trailing empty piece, so length-1 is the number of durations. For
                    // "38028,552,8993," the pieces are 38028, 552 and 8993, and pat = {552, 8993}.
                    // If convertPattern returned the raw text instead, there is one piece, pat is
                    // empty, and the parseInt below throws.
                    int[] pat = new int[pattern.length-1];
                    for (int k=0;k<pat.length;k++) {
                        pat[k] = Integer.parseInt(pattern[k+1]);
                    }
                    // The frequency is the value convertPattern wrote as 1000000 / (word *
                    // 0.241246). With the word 0x006D that is 38028, and the durations in pat are
                    // in microseconds.
                    irBlaster.transmit(Integer.parseInt(pattern[0]), pat);
                }

            } else {
                // In this branch only a log line and the dialog occur; nothing is transmitted.
                Log.e("LOG","not supported options");
                unsupportedHandler.showDialog();
            }
        }
        catch (NullPointerException e){
            // Both catch blocks show the same string resource, so a NullPointerException and any
            // other exception look the same to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the view only on the first call and returns the cached rootView afterwards. irBlaster
     * is created after initViews, which works because only clicks, and so only a later call, use
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is refreshed before the null check, so it follows the current activity even when
        // the cached view is returned.
        context = getActivity();
        if (rootView == null){
            // Inflated without attaching (false); the view returned from this method is attached
            // by the fragment framework.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            final ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // IrManager.create runs outside the try below, so an exception here is not caught in
            // this method.
            irBlaster = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // The emitter and frequency-range queries run in a try with an empty handler, so a
            // failure there still returns a usable view.
            try{
                sb.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irBlaster.hasIrEmitter());
                if(irBlaster.hasIrEmitter()){
                    ConsumerIrManager.CarrierFrequencyRange[] cfr = irBlaster.getCarrierFrequencies();
                    for(ConsumerIrManager.CarrierFrequencyRange e: cfr){
                        sb.append(e.getMinFrequency())
                                .append("/")
                                .append(e.getMaxFrequency()).append(" : ");
                    }
                }
            }catch (Exception e){

            }
        }

        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...,"; on a parse error the input is returned as is
    protected String convertPattern(String raw) {
        // s starts as raw, so any exception below returns the unconverted text. sendIrCode later
        // fails to parse that text and shows its error toast.
        String s = raw;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the header words are removed in place. Splitting on a single space means a doubled
            // space gives an empty token, which fails parseInt and returns raw.
            List<String> pattern = new ArrayList<>(Arrays.asList(raw.split(" ")));
            // Each remove(0) shifts the list, so these four calls take the first four words in
            // order. After them, index 0 is the first duration word.
            pattern.remove(0);
            int frequency = Integer.parseInt(pattern.remove(0),16);
            pattern.remove(0);
            pattern.remove(0);

            // Each duration is given in carrier cycles and is scaled by the carrier period,
            // frequency * 0.241246, to get microseconds. For example, with 0x006D, 0x0015 = 21
            // becomes 552 and 0x0156 = 342 becomes 8993.
            for (int i=0;i<pattern.size();i++){
                String g = pattern.get(i);
                int x = Integer.parseInt(g,16);
                // Each result is rounded to the nearest microsecond, unlike the frequency below,
                // which is truncated. An input shorter than four words throws on remove and
                // returns raw.
                pattern.set(i,Integer.toString((int) Math.round(x * frequency * 0.241246)));
            }
            // 1000000 / (frequency * 0.241246) is the reciprocal of the per-cycle scale used
            // above, giving a carrier in cycles per second. The int cast truncates: 0x006D gives
            // 38028.87…, written as 38028.
            double d = 1000000d / (frequency * 0.241246d);
            // Inserted at index 0 so the frequency leads, which is what sendIrCode expects when it
            // reads pattern[0].
            pattern.add(0,Integer.toString((int)d));

            // Every token, the frequency included, gets a trailing comma, so a successful result
            // always ends in one.
            s = "";
            for(String a: pattern) {
                s = s + a + ',';
            }

        }
        catch (Exception e_convert){}
        return s;
    }

    /**
     * Public entry for one key press. Below KitKat it returns at once, with neither a send nor a
     * vibration, because ConsumerIrManager first appears at that API level. Otherwise it sends the
     * code and then vibrates for 100 ms.
     */
    public void sendKeyPress(int id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        try {
            // sendIrCode already catches its own exceptions. This outer catch only stops a
            // throwing send from skipping the vibration below.
            sendIrCode(id);
        }
        catch (Exception e){}
        // The vibration comes after the send, so feedback also follows the no-emitter dialog or
        // the error toast.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26 (O). Older devices use the duration-only vibrate;
        // both paths vibrate for 100 ms, the newer one at the default amplitude.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            v.vibrate(100);
        }
        else{
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Each transmit case passes the clicked id unchanged to sendKeyPress. A key works only when
     * its id has both a case here and a code stored under that id in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.power:{
                sendKeyPress(R.id.power);
                break;
            }
            case R.id.voldown:{
                sendKeyPress(R.id.voldown);
                break;
            }
            case R.id.volup:{
                sendKeyPress(R.id.volup);
                break;
            }
            case R.id.chanel_up:{
                sendKeyPress(R.id.chanel_up);
                break;
            }
            case R.id.chanel_down:{
                sendKeyPress(R.id.chanel_down);
                break;
            }
            case R.id.mute:{
                sendKeyPress(R.id.mute);
                break;
            }
            case R.id.btn_av:{
                sendKeyPress(R.id.btn_av);
                break;
            }
            case R.id.chanel_list:{
                sendKeyPress(R.id.chanel_list);
                break;
            }
            case R.id.index:{
                sendKeyPress(R.id.index);
                break;
            }
            case R.id.btn_one:{
                sendKeyPress(R.id.btn_one);
                break;
            }
            case R.id.btn_two:{
                sendKeyPress(R.id.btn_two);
                break;
            }
            case R.id.btn_three:{
                sendKeyPress(R.id.btn_three);
                break;
            }
            case R.id.btn_four:{
                sendKeyPress(R.id.btn_four);
                break;
            }
            case R.id.btn_five:{
                sendKeyPress(R.id.btn_five);
                break;
            }
            case R.id.btn_six:{
                sendKeyPress(R.id.btn_six);
                break;
            }
            case R.id.btn_seven:{
                sendKeyPress(R.id.btn_seven);
                break;
            }
            case R.id.btn_eight:{
                sendKeyPress(R.id.btn_eight);
                break;
            }
            case R.id.btn_nine:{
                sendKeyPress(R.id.btn_nine);
                break;
            }
            case R.id.btn_zero:{
                sendKeyPress(R.id.btn_zero);
                break;
            }

            case R.id.button_up:{
                sendKeyPress(R.id.button_up);
                break;
            }
            case R.id.button_left:{
                sendKeyPress(R.id.button_left);
                break;
            }
            case R.id.button_ok:{
                sendKeyPress(R.id.button_ok);
                break;
            }
            case R.id.button_right:{
                sendKeyPress(R.id.button_right);
                break;
            }
            case R.id.button_down:{
                sendKeyPress(R.id.button_down);
                break;
            }

            case R.id.menu:{
                sendKeyPress(R.id.menu);
                break;
            }
            case R.id.r_buttton:{
                sendKeyPress(R.id.r_buttton);
                break;
            }
            case R.id.g_buttton:{
                sendKeyPress(R.id.g_buttton);
                break;
            }
            case R.id.y_buttton:{
                sendKeyPress(R.id.y_buttton);
                break;
            }
            case R.id.b_buttton:{
                sendKeyPress(R.id.b_buttton);
                break;
            }

            // The numpad key sends no code. It flips which panel is visible, based on whether
            // buttonsLayoutUpDown is currently shown.
            case R.id.numpad_buttton:{

                // isShown is true only if the view and all its ancestors are visible. A panel
                // hidden by its parent therefore takes the else branch.
                if (buttonsLayoutUpDown.isShown()){
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The fade animations come from static fields on MD_Select_tv_Brands. Any
                    // exception while applying them is swallowed, so the visibility switch still
                    // finishes, just without animation.
                    try{
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // startAnimation begins the fade at once. setAnimation only attaches the
                        // fade to the view, leaving when it plays to the animation's own start
                        // time.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception e){}
                    // Here numbersLayout is shown after the animation calls; in the else branch it
                    // is hidden before them. Either way, one of the two panels ends up VISIBLE and
                    // the other GONE.
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else {
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try{
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }
                    catch (Exception e){}
                }
                break;
            }
        }
    }
}
