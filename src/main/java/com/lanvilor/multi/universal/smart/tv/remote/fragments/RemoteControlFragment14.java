/*
 * Turns taps on the buttons of a remote-control layout into infrared transmissions. The first time
 * the view is created, initViews finds the buttons and fills irCommands. It converts each hex
 * pattern string with buildIrCode into "frequency,duration,...," text keyed by the button's view
 * id, then registers the fragment as every button's click listener. A tap runs onClick → sendKey →
 * transmitCode, which parses that text back into a carrier frequency and an int pattern and hands
 * them to irEmitter. It shows irFallback when no emitter is reported and a toast when anything
 * throws. The numpad button sends nothing and instead swaps the direction pad for the number pad,
 * and irEmitter is created right after initViews, so it exists before any tap can reach
 * transmitCode.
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
 * Remote control {@link Fragment} that sends an IR code for each button of its layout.
 */
public class RemoteControlFragment14 extends Fragment implements View.OnClickListener {


    /**
     * Inflated once and kept: a non-null value means the buttons, codes and emitter are already
     * set up, so onCreateView returns it as is.
     */
    View rootView;
    /**
     * Set from getContext at the start of onCreateView and used later by sendKey for the vibrator
     * service and by transmitCode's toasts.
     */
    Context context;

    /**
     * Raw SparseArray keyed by view id; each value is the String returned by buildIrCode, and get
     * returns Object, which is why transmitCode reads it through String.valueOf.
     */
    SparseArray irCommands;
    /**
     * Created in onCreateView after initViews; transmitCode asks it whether an emitter exists
     * before sending.
     */
    IrManager irEmitter;

    /**
     * Button views found in initViews; each one gets this fragment as its click listener, and
     * onClick tells them apart only by view id.
     */
    ImageView powerButton, voldownButton, volupButton, chanel_up_button, chanel_down_button, muteButton, av_button, chanel_list_button,
            indexButton, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six, btn_seven, btn_eight, btn_nine, btn_zero, p, v, menu, btn_ok,
            delete, y_button, b_button;

    /**
     * Found only so initViews can hide it; nothing else in this class reads it.
     */
    LinearLayout topLayout;

    /**
     * Dialog built from the activity in initViews and shown by transmitCode whenever irEmitter
     * reports no IR emitter.
     */
    NativeAdDialog irFallback;

    /**
     * Needs rootView already inflated, since every lookup goes through it; runs once per fragment
     * instance because onCreateView calls it only while rootView is null. Order inside is views,
     * then codes, then listeners, so a tap can never find an empty code table.
     */
    private void initViews() {
        // Uses getActivity, so this must run while the fragment is attached, as it is during
        // onCreateView.
        irFallback = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        voldownButton = rootView.findViewById(R.id.voldown);
        volupButton = rootView.findViewById(R.id.volup);
        chanel_up_button = rootView.findViewById(R.id.chanel_up);
        chanel_down_button = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        av_button = rootView.findViewById(R.id.btn_av);
        chanel_list_button = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        btn_one = rootView.findViewById(R.id.btn_one);
        btn_two = rootView.findViewById(R.id.btn_two);
        btn_three = rootView.findViewById(R.id.btn_three);
        btn_four = rootView.findViewById(R.id.btn_four);
        btn_five = rootView.findViewById(R.id.btn_five);
        btn_six = rootView.findViewById(R.id.btn_six);
        btn_seven = rootView.findViewById(R.id.btn_seven);
        btn_eight = rootView.findViewById(R.id.btn_eight);
        btn_nine = rootView.findViewById(R.id.btn_nine);
        btn_zero = rootView.findViewById(R.id.btn_zero);
        topLayout = rootView.findViewById(R.id.top_layout);

        // These two containers are the ones the numpad case in onClick swaps between.
        buttonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        up = rootView.findViewById(R.id.button_up);
        left = rootView.findViewById(R.id.button_left);
        right = rootView.findViewById(R.id.button_right);
        down = rootView.findViewById(R.id.button_down);
        btn_ok = rootView.findViewById(R.id.button_ok);
        menu = rootView.findViewById(R.id.menu);
        p = rootView.findViewById(R.id.r_buttton);
        v = rootView.findViewById(R.id.g_buttton);
        // Bound to the numpad id; onClick handles that id as the pad toggle rather than as a code,
        // and irCommands has no entry for it.
        delete = rootView.findViewById(R.id.numpad_buttton);
        y_button = rootView.findViewById(R.id.y_buttton);
        b_button = rootView.findViewById(R.id.b_buttton);

        // The top strip is hidden on this layout; the rest of the screen stays as inflated.
        topLayout.setVisibility(View.GONE);

        // A fresh table is built on each call; the key for every entry below is the same id
        // onClick passes to sendKey, so a button works only if its view id and its key match.
        irCommands = new SparseArray();

        // voldownButton

        irCommands.put(R.id.voldown, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        //volupButton
        irCommands.put(R.id.volup, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));


        // Each put runs buildIrCode once here, so the hex parsing and scaling happen at setup and
        // a tap only has to split the stored text.
        irCommands.put(R.id.chanel_up, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));


        irCommands.put(R.id.chanel_down, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.mute, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_av, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCommands.put(R.id.chanel_list, buildIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irCommands.put(R.id.index, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 067B 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_one, buildIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067B 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_two, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4B"));

        irCommands.put(R.id.btn_three, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_four, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067B 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_five, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_six, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_seven, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_eight, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_nine, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.btn_zero, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.power, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCommands.put(R.id.menu, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4B"));

        // These four strings carry a different pair of count words in the header ("0000 0022"
        // after the frequency), but buildIrCode drops those two words unread, so they convert
        // exactly like the rest.
        irCommands.put(R.id.r_buttton, buildIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB"));

        irCommands.put(R.id.g_buttton, buildIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));

        irCommands.put(R.id.y_buttton, buildIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));

        irCommands.put(R.id.b_buttton, buildIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));

        irCommands.put(R.id.button_up, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));

        irCommands.put(R.id.button_left, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));


        irCommands.put(R.id.button_right, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));


        irCommands.put(R.id.button_down, buildIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067B 0155 0055 0015 0E4A"));


        irCommands.put(R.id.button_ok, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067B 0155 0055 0015 0E4A"));

        // Every button found above, the numpad one included, gets this listener; onClick then
        // switches on the view id.
        powerButton.setOnClickListener(this);
        voldownButton.setOnClickListener(this);
        volupButton.setOnClickListener(this);
        chanel_up_button.setOnClickListener(this);
        chanel_down_button.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        av_button.setOnClickListener(this);
        chanel_list_button.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        btn_six.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eight.setOnClickListener(this);
        btn_nine.setOnClickListener(this);
        btn_zero.setOnClickListener(this);
        up.setOnClickListener(this);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        down.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        p.setOnClickListener(this);
        v.setOnClickListener(this);
        delete.setOnClickListener(this);
        y_button.setOnClickListener(this);
        b_button.setOnClickListener(this);
    }

    /**
     * Reads the stored text for the button, splits it on commas, takes the first value as the
     * carrier frequency and the rest as the pattern, and passes both to irEmitter.transmit. Any
     * exception inside ends in a toast, so nothing propagates to sendKey.
     */
    private void transmitCode(int buttonId) {
        try {
            if (irEmitter.hasIrEmitter()) {
                // The value is the "freq,dur,dur,...," text from buildIrCode; String.valueOf turns
                // the Object from the SparseArray into that String.
                String cmdString = String.valueOf(irCommands.get(buttonId));
                if (cmdString != null) {
                    // first value is the carrier frequency, the rest are the pattern durations
                    String[] values = cmdString.split(",");
                    // One slot fewer than the split result because index 0 is the frequency. For
                    // "38028,552,...,", the trailing comma yields no empty element, since
                    // String.split drops trailing empty strings.
                    int[] cmdValues = new int[values.length - 1];
                    for (int i = 0; i < cmdValues.length; i++) {
                        cmdValues[i] = Integer.parseInt(values[i + 1]);

                    }
                    // Integer.parseInt throws NumberFormatException on any non-numeric piece,
                    // which lands in the generic catch below. If buildIrCode fell back to the raw
                    // hex string, splitting gives one element, the pattern is empty, and parsing
                    // the whole string as the frequency throws.
                    irEmitter.transmit(Integer.parseInt(values[0]), cmdValues);
                }
            } else {
                Log.e("LOG", "not supported options");
                // No IR hardware: logs and shows the dialog instead of sending anything.
                irFallback.showDialog();
            }
        } catch (NullPointerException e) {
            // Both catch blocks show the same long toast built from context, so they differ only
            // in the exception type they match.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so all setup
     * lives in onCreateView, not here.
     */
    public RemoteControlFragment14() {
        // Required empty public constructor
    }


    /**
     * Declared here but assigned in initViews and used by onClick's numpad toggle and the
     * direction-pad listeners.
     */
    ConstraintLayout buttonsLayout;
    RelativeLayout numbersLayout;
    ImageView up, left, right, down;

    /**
     * Inflates and sets up the view on the first call only; later calls hand back the same
     * rootView without rebuilding codes or recreating irEmitter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getContext();

        // Guard that makes initViews and IrManager.create run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews; clicks can only arrive after this method returns, so
            // transmitCode always sees a set irEmitter.
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Querying the emitter and its carrier frequency ranges is wrapped so that any
            // exception here is swallowed and view creation still returns rootView.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    // Each range's min and max frequency is appended to sb, separated by "/" and
                    // followed by " : ".
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {
            }

        }


        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrCode(String cmdString) {
        try {
            StringBuilder builder = new StringBuilder("");
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
            // remove and add calls below would throw on it.
            List<String> code = new ArrayList(Arrays.asList(cmdString.split(" ")));
            // The leading word is discarded without being read, so its value has no effect on the
            // result.
            code.remove(0);
            // Parsed as base 16, so "006D" gives 109; each remove(0) shifts the list, and the next
            // word is then at index 0.
            int freq = Integer.parseInt(code.remove(0), 16);
            // The two count words that follow are discarded unread, so the number of durations
            // comes from the string's own length, not from the header.
            code.remove(0);
            code.remove(0);
            for (int i = 0; i < code.size(); i++) {
                // Each cycle count is scaled by the carrier period, freq * 0.241246 microseconds.
                // For example, with "006D" (26.296 us) "0015" is 21 cycles, giving 552.
                int codeval = (int) Math.round(Integer.parseInt(code.get(i), 16) * freq * 0.241246);
                // Values are replaced in place, so after the loop the list holds only microsecond
                // durations in their original order.
                code.set(i, Integer.toString(codeval));
            }
            // With freq 109 the period is 109 × 0.241246 = 26.2958 µs, and 1000000 / 26.2958 ≈
            // 38028.4.
            double timebase = 1000000 / (freq * 0.241246);
            // The cast truncates, so 38028.4 becomes 38028; the frequency goes to index 0, ahead
            // of the durations, which is where transmitCode reads it from.
            code.add(0, Integer.toString((int) timebase));
            for (String str : code) {
                // Every value, the last one too, is followed by a comma; transmitCode relies on
                // String.split dropping that trailing empty piece.
                builder.append(str).append(",");
            }
            return builder.toString();
        } catch (Exception e) {


        }

        // Any parse or format failure above returns the input unchanged, which transmitCode cannot
        // parse, so that button ends in the error toast.
        return cmdString;
    }

    /**
     * Sends the code for the given view id and then vibrates for 100 ms; on devices below KitKat
     * it does nothing at all, neither sending nor vibrating.
     */
    public void sendKey(int buttonId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // transmitCode catches its own exceptions, so the vibration below runs whether the
                // send worked, failed or found no emitter.
                transmitCode(buttonId);
            } catch (Exception e) {

            }
            // Uses context from onCreateView, so this needs the view to have been created first.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect exists only from Android O; older versions use the deprecated
                // vibrate(long) with the same 100 ms length.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Each code case passes on exactly the id it matched, so the key looked up in irCommands
        // is the tapped view's own id; a button whose id has no case here does nothing.
        switch (v.getId()) {
            case R.id.power:
                sendKey(R.id.power);
                break;
            case R.id.voldown:
                sendKey(R.id.voldown);
                break;
            case R.id.volup:
                sendKey(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKey(R.id.chanel_down);
                break;
            case R.id.mute:

                sendKey(R.id.mute);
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
            case R.id.menu:
                sendKey(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKey(R.id.r_buttton);
                break;


            case R.id.g_buttton:
                sendKey(R.id.g_buttton);
                break;
            case R.id.b_buttton:
                sendKey(R.id.b_buttton);
                break;
            case R.id.y_buttton:
                sendKey(R.id.y_buttton);
                break;

            case R.id.button_up:
                sendKey(R.id.button_up);
                break;
            case R.id.button_left:
                sendKey(R.id.button_left);
                break;


            case R.id.button_right:
                sendKey(R.id.button_right);
                break;
            case R.id.button_down:
                sendKey(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKey(R.id.button_ok);
                break;

            // Swaps which pad is visible: if the direction pad is on screen it is hidden and the
            // number pad shown, otherwise the reverse. isShown also checks ancestors, so a pad
            // inside a hidden parent counts as not shown and takes the else branch.
            case R.id.numpad_buttton:
                // toggles between the direction pad and the number pad
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields on MD_Select_tv_Brands; any
                        // exception from starting them is ignored, and the visibility change still
                        // happens because it runs outside the try.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Shows the direction pad and hides the number pad before starting the fades,
                    // which is the reverse order of the branch above.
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
