/*
 * Shows a TV remote screen whose keys send fixed infrared patterns through the device's IR
 * emitter. On the first view creation, initViews finds the buttons and parses one Pronto-style hex
 * string for each key except the numpad toggle. Each parsed pattern is a comma-separated string of
 * carrier frequency and microsecond durations, stored in a SparseArray keyed by the key's view id.
 * A click goes through onClick to pressButton, which calls sendIrCode to look up that string, turn
 * it back into integers and hand it to the IrManager, then vibrates. The numpad key instead swaps
 * the arrow-pad layout for the number layout. The pattern map, transmitter and context are filled
 * in onCreateView and shared by every handler, so clicks rely on that setup having run first.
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
 * Acts as its own click listener, so a single onClick switch serves all thirty buttons registered
 * in initViews.
 */
public class IrRemoteFragment extends Fragment implements View.OnClickListener {
    /**
     * Each field is bound in initViews, and each button's view id is also its key in
     * parseModalHaierCodes and the value onClick passes to pressButton.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton,
            muteButton, avButton, channelListButton, indexButton,
            oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton,
            nineButton, zeroButton, upButton, leftButton, rightButton, downButton, okButton,
            menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Arrow-pad container, which the numpad key swaps with relativeLayout, the number keys
     * container.
     */
    ConstraintLayout constraintLayout;
    RelativeLayout relativeLayout;

    /**
     * Hidden in initViews, and nothing in this class shows it again.
     */
    LinearLayout linearLayout;
    /**
     * Cached inflated layout; a non-null value means initViews has already run, so onCreateView
     * skips setup on later calls.
     */
    View rootView;
    /**
     * Created in onCreateView right after initViews, so it stays null until the first view
     * creation finishes.
     */
    IrManager irTransmitter;
    /**
     * Taken from getActivity in onCreateView and used later for the error toast and the vibrator
     * service.
     */
    Context context;

    /**
     * Untyped map from view id to the String that parseIrCode built, in the form
     * "frequencyHz,duration,duration,...," with a trailing comma.
     */
    SparseArray parseModalHaierCodes;

    /**
     * Shown by sendIrCode whenever the transmitter reports no IR emitter.
     */
    NativeAdDialog irUnsupportedHandler;

    /**
     * Needs rootView to be inflated already, because every lookup goes through it; a missing id
     * would leave a null field and the setOnClickListener calls below would throw.
     */
    private void initViews() {

        irUnsupportedHandler = new NativeAdDialog(getActivity());

        /********************init buttons with layouts ids*******************************/
        powerButton = (ImageView) rootView.findViewById(R.id.power);
        volDownButton = (ImageView) rootView.findViewById(R.id.voldown);
        volUpButton = (ImageView) rootView.findViewById(R.id.volup);
        channelUpButton = (ImageView) rootView.findViewById(R.id.chanel_up);
        channelDownButton = (ImageView) rootView.findViewById(R.id.chanel_down);
        muteButton = (ImageView) rootView.findViewById(R.id.mute);
        avButton = (ImageView) rootView.findViewById(R.id.btn_av);
        channelListButton = (ImageView) rootView.findViewById(R.id.chanel_list);
        indexButton = (ImageView) rootView.findViewById(R.id.index);

        oneButton = (ImageView) rootView.findViewById(R.id.btn_one);
        twoButton = (ImageView) rootView.findViewById(R.id.btn_two);
        threeButton = (ImageView) rootView.findViewById(R.id.btn_three);
        fourButton = (ImageView) rootView.findViewById(R.id.btn_four);
        fiveButton = (ImageView) rootView.findViewById(R.id.btn_five);
        sixButton = (ImageView) rootView.findViewById(R.id.btn_six);
        sevenButton = (ImageView) rootView.findViewById(R.id.btn_seven);
        eightButton = (ImageView) rootView.findViewById(R.id.btn_eight);
        nineButton = (ImageView) rootView.findViewById(R.id.btn_nine);
        zeroButton = (ImageView) rootView.findViewById(R.id.btn_zero);

        linearLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

        upButton = (ImageView) rootView.findViewById(R.id.button_up);
        leftButton = (ImageView) rootView.findViewById(R.id.button_left);
        rightButton = (ImageView) rootView.findViewById(R.id.button_right);
        downButton = (ImageView) rootView.findViewById(R.id.button_down);
        okButton = (ImageView) rootView.findViewById(R.id.button_ok);
        menuButton = (ImageView) rootView.findViewById(R.id.menu);

        redButton = (ImageView) rootView.findViewById(R.id.r_buttton);
        greenButton = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        yellowButton = (ImageView) rootView.findViewById(R.id.y_buttton);
        blueButton = (ImageView) rootView.findViewById(R.id.b_buttton);


        /***************************Init pattern ir requetst as sparse array*******************/
        linearLayout.setVisibility(View.GONE);

        // Keys must be the same R.id values that onClick passes to pressButton, or a press finds
        // no pattern.
        parseModalHaierCodes = new SparseArray();

        // Worked case for the 006D header: the frequency word is 109, so each cycle is 109 *
        // 0.241246 ≈ 26.296 microseconds and the stored carrier is 1000000 / 26.296, truncated to
        // 38028 Hz.
        parseModalHaierCodes.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        parseModalHaierCodes.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        parseModalHaierCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 05F3 0155 0055 0016 0E39"));
        parseModalHaierCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E3A"));
        parseModalHaierCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E3C"));
        // This entry starts with a 006C header, so its frequency word is 108 and its carrier works
        // out to 1000000 / (108 * 0.241246) ≈ 38380 Hz. Each 0014 word (20 cycles) becomes
        // round(20 * 26.0546) = 521 microseconds.
        parseModalHaierCodes.put(R.id.btn_av, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
        // Shares the 006C header with the btn_av entry, so it gets the same 38380 Hz carrier and
        // 521 microsecond short durations.
        parseModalHaierCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        parseModalHaierCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0015 0E40"));
        parseModalHaierCodes.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F4 0155 0055 0015 0E3B"));
        parseModalHaierCodes.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E39"));
        parseModalHaierCodes.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E39"));
        parseModalHaierCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 05F4 0155 0055 0015 0E37"));
        parseModalHaierCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 05F5 0155 0055 0015 0E3B"));
        parseModalHaierCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E45"));
        parseModalHaierCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F6 0155 0055 0015 0E41"));
        parseModalHaierCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F5 0155 0055 0015 0E3E"));
        parseModalHaierCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        parseModalHaierCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F5 0155 0055 0016 0E3D"));
        parseModalHaierCodes.put(R.id.power, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        parseModalHaierCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F7 0155 0055 0015 0E40"));
        parseModalHaierCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        parseModalHaierCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        parseModalHaierCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        parseModalHaierCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        parseModalHaierCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0154 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0055 0016 0E37"));
        parseModalHaierCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0016 0E39"));
        parseModalHaierCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 0E3B"));
        parseModalHaierCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0055 0015 0E38"));
        parseModalHaierCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E3B"));

        /*******************************Set on click listener to buttons**************************************/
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
        // The numpad key has no entry in parseModalHaierCodes; onClick handles it by toggling
        // layouts and never sends a code.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }

    /**
     * Checks for an emitter, fetches the stored string for the id, and splits it on commas. It
     * sends the first value as the carrier frequency and the rest as the on/off durations. It is
     * reached only through pressButton.
     */
    private void sendIrCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // The map holds the comma string that parseIrCode produced for this id.
                String pattern = String.valueOf(parseModalHaierCodes.get(id));
                if (!(pattern == null)) {
                    // String.split drops the trailing empty piece after the final comma. For
                    // example, "38028,552,552," gives three elements, so irSignalInt below gets
                    // length 2.
                    String[] irSignal = pattern.split(",");
                    // One slot shorter than the split array, because element 0 is the frequency,
                    // not a duration.
                    int[] irSignalInt = new int[irSignal.length - 1];
                    for (int i = 0; i < irSignalInt.length; i++) {
                        // Shifted by one so the durations skip the leading frequency element.
                        irSignalInt[i] = Integer.parseInt(irSignal[i + 1]);
                    }
                    // If parseIrCode failed and the map holds the raw hex text instead, splitting
                    // on commas yields one space-filled element. Integer.parseInt then throws, the
                    // empty catch below drops the exception, and nothing is sent.
                    irTransmitter.transmit(Integer.parseInt(irSignal[0]), irSignalInt);
                }
            } else {
                // Without an emitter nothing is sent; the user sees the dialog instead.
                Log.e("LOG", "not supported options");
                irUnsupportedHandler.showDialog();
            }
        } catch (NullPointerException nullPointerException) {
            // Only a NullPointerException produces user feedback; every other exception from the
            // send is silently dropped by the catch that follows.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }


    /**
     * Sets context on every call but builds the layout, pattern map and transmitter only once,
     * reusing rootView when the fragment's view is requested again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();

        // Guards the one-time setup, so initViews does not re-parse every code or re-register
        // listeners on each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before irTransmitter is assigned. That is fine here because initViews only
            // builds views and the pattern map and never touches the transmitter.
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = IrManager.create(context);

            StringBuilder buf = new StringBuilder();
            try {
                buf.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
            } catch (Exception e) {}

            try {
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range: freqs) {
                        buf.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {}
        }

        // Later calls return this same cached view.
        return rootView;
    }

    /**
     * Converts a space-separated Pronto hex code into "carrierHz,micros,micros,...,". The first
     * word is dropped, the second is read as the frequency, and the next two are skipped. Every
     * remaining word becomes a duration in microseconds.
     */
    protected String parseIrCode(String code) {
        // On a parse failure the input code is returned unchanged
        String finalPattern = code;
        try {
            // Wrapped in an ArrayList because the list from Arrays.asList has a fixed size, and
            // the remove calls below would throw UnsupportedOperationException on it.
            List<String> pattern = new ArrayList<>(Arrays.asList(code.split(" ")));
            //Parse Pronto hex: skip the format word, read the frequency word, skip the two sequence lengths
            pattern.remove(0);

            // Read as base 16, so "006D" gives 109 and "006C" gives 108. A frequency word of 0000
            // makes the carrier calculation below divide by zero.
            int frequency = Integer.parseInt(pattern.remove(0), 16);
            pattern.remove(0);
            pattern.remove(0);

            // Each remaining word is a carrier-cycle count in base 16. It is scaled by the carrier
            // period, frequency * 0.241246 microseconds. Example: with 006D (26.296
            // microseconds), a word of 0015 is 21, and 21 * 26.296 ≈ 552.
            for (int i = 0; i < pattern.size(); i++) {

                int c = Integer.parseInt(pattern.get(i), 16);
                // Each word is replaced in place, so after this loop the list holds only decimal
                // microsecond strings, in the same order as the input words.
                pattern.set(i, Integer.toString((int) Math.round(c * frequency * 0.241246)));
            }

            //Calculate carrier Hz based on frequency
            int frequencyPattern = (int) (1000000 / (frequency * 0.241246));
            // Inserted at index 0 so sendIrCode can treat the first comma-separated value as the
            // frequency.
            pattern.add(0, Integer.toString(frequencyPattern));
            // Reset only after every word parsed, so any failure earlier in the try leaves
            // finalPattern as the original input.
            finalPattern = "";
            for (String irPattern : pattern) {
                // Leaves a trailing comma after the last duration, which sendIrCode's split
                // discards.
                finalPattern += irPattern + ",";
            }
        } catch (Exception e) {
        }
        // On success, returns the comma list; on any parse failure, returns the unchanged hex
        // text.
        return finalPattern;
    }







    /**
     * Sends the IR code for the given key and vibrates briefly.
     * @param keyId
     */

    public void pressButton(int keyId) {

        // Below KitKat the method does nothing at all, so there is neither a send nor a vibration;
        // from KitKat on, both happen.
        int currentApiVersion;
        currentApiVersion = Build.VERSION.SDK_INT;

        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(keyId);
            } catch (Exception e) {
            }

            //VIBRATION
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
// Vibrate for 100 milliseconds
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                // The vibration runs after every send attempt, including when there is no emitter
                // or the send failed. VibrationEffect needs API 26, so this branch is limited to
                // Oreo and later.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Older devices use the plain millisecond overload, which gives the same 100 ms
                // pulse.
                v.vibrate(100);
            }
        }
    }
    /**
     * Each code key passes its own view id straight to pressButton, so the case label, the
     * pressButton argument and the map key must all name the same id.
     */
    @Override
    public void onClick(View buttonView) {

        switch (buttonView.getId()) {

            case R.id.power://power


                pressButton(R.id.power);


                break;

            case R.id.voldown://voldown


                pressButton(R.id.voldown);


                break;

            case R.id.volup://volup


                pressButton(R.id.volup);


                break;

            case R.id.chanel_up:


                pressButton(R.id.chanel_up);


                break;

            case R.id.chanel_down:


                pressButton(R.id.chanel_down);


                break;

            case R.id.mute:


                pressButton(R.id.mute);


                break;

            case R.id.btn_av:


                pressButton(R.id.btn_av);


                break;

            case R.id.chanel_list:


                pressButton(R.id.chanel_list);


                break;

            case R.id.index:


                pressButton(R.id.index);


                break;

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

            case R.id.button_up:


                pressButton(R.id.button_up);


                break;

            case R.id.button_down:


                pressButton(R.id.button_down);


                break;

            case R.id.button_left:


                pressButton(R.id.button_left);


                break;

            case R.id.button_right:


                pressButton(R.id.button_right);


                break;

            case R.id.button_ok:


                pressButton(R.id.button_ok);


                break;

            case R.id.menu:


                pressButton(R.id.menu);


                break;

            case R.id.r_buttton:


                pressButton(R.id.r_buttton);


                break;

            case R.id.g_buttton:


                pressButton(R.id.g_buttton);


                break;

            // The only case that does not send a code; it swaps which of the two button panels is
            // visible.
            case R.id.numpad_buttton:
                // isShown is true only if the arrow pad and all its ancestors are visible, so
                // hiding a parent also sends this to the else branch.
                if (constraintLayout.isShown()) {
                    constraintLayout.setVisibility(View.GONE);
                    try {
                        // Both animations are static fields read from another class, and any
                        // exception from these calls is ignored, so the visibility swap still
                        // takes effect without animation.
                        constraintLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        relativeLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Set after the animation attempt, so the number panel becomes visible even
                    // when the animations throw.
                    relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse swap: the arrow pad comes back and the number panel is hidden before
                    // the fade animations are tried.
                    constraintLayout.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                    try {
                        constraintLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        relativeLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;

            case R.id.y_buttton:


                pressButton(R.id.y_buttton);


                break;

            case R.id.b_buttton:


                pressButton(R.id.b_buttton);


                break;
        }
    }

}
