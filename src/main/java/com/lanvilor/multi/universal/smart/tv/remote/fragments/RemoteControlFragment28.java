/*
 * Turns taps on an on-screen remote layout into infrared transmissions. The first time the view is
 * created, initViews finds each button and runs one Pronto hex string per button through
 * parseIrCode. The result, a comma-separated frequency-and-durations string, is stored in irCodes
 * under that button's view id. onClick hands each id to sendKeyPress, which on API 19 and up calls
 * sendIrCode and then vibrates; sendIrCode splits the stored string back into a carrier value and
 * an int pattern and passes both to irEmitter. The numpad button sends nothing and instead swaps
 * which of two button groups is visible. context and irEmitter are only set in onCreateView, so
 * that must run before any click reaches sendKeyPress.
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

public class RemoteControlFragment28 extends Fragment implements View.OnClickListener {

    /**
     * Reassigned from getActivity() on every onCreateView call, even when rootView is reused.
     * sendIrCode uses it for its error toasts and sendKeyPress uses it to look up the vibrator
     * service.
     */
    Context context;
    /**
     * Created once in onCreateView, after initViews has run. sendIrCode asks it whether an emitter
     * exists and gives it the decoded pattern; if it were still null there, the
     * NullPointerException branch would show the error toast instead.
     */
    IrManager irEmitter;
    /**
     * Maps a button's view id to the string parseIrCode built for it, carrier value first, such as
     * "38028,552,552,...,". It is a raw SparseArray, so get returns Object and sendIrCode turns it
     * back into text with String.valueOf; an id with no entry comes back as the text "null".
     */
    SparseArray irCodes;
    /**
     * Inflated only once per fragment instance; later onCreateView calls return this same view and
     * skip initViews, so listeners and codes are set up a single time.
     */
    View rootView;
    /**
     * Number pad group, switched on and off opposite upDownButtonsLayout by the numpad button in
     * onClick.
     */
    RelativeLayout numbersLayout;
    LinearLayout topLayout;
    /**
     * Direction pad group; onClick checks isShown on this one to decide which way the swap goes.
     */
    ConstraintLayout upDownButtonsLayout;
    /**
     * Created in initViews; sendIrCode calls showDialog on it when irEmitter reports that the
     * device has no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;

    /**
     * Needs rootView already inflated, since every lookup goes through rootView.findViewById. An
     * id absent from the layout would leave its field null, and the matching setOnClickListener
     * call below would then throw and stop the setup part way.
     */
    private void initViews() {
        unsupportedNotifier = new NativeAdDialog(getActivity());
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
        upDownButtonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        // The top layout is hidden every time the views are initialised, so it never appears
        // unless other code shows it again.
        topLayout.setVisibility(View.GONE);
        // Must be created before the puts below. parseIrCode runs here once per key, so a click
        // only has to split an already converted string rather than parse hex again.
        irCodes = new SparseArray();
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


        ////////IR Codes//////////////////////////////////////////////////////////////////////

        this.irCodes.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        // Each key must be the same view id that onClick passes to sendKeyPress; a code stored
        // under any other id would never be sent. Putting an id a second time replaces the earlier
        // code.
        this.irCodes.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        this.irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        this.irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));

        this.irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));

        this.irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));

        this.irCodes.put(R.id.chanel_list, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));

        this.irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        this.irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        this.irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        this.irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        this.irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        this.irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        this.irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        this.irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        this.irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        this.irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        this.irCodes.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        this.irCodes.put(R.id.power, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));

        this.irCodes.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        this.irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        this.irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        this.irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        this.irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        this.irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        this.irCodes.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        this.irCodes.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        this.irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3"));
        this.irCodes.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));

        // Every button field, numpadButton included, sends its clicks to this fragment's onClick.
        // numpadButton is the only one with no entry in irCodes, and onClick handles it without
        // transmitting.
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
     * Looks up the converted code for a view id and transmits it. The stored text splits into a
     * carrier value and a pattern of durations, and both go to irEmitter. Every failure is caught
     * here and shown as a toast, so callers never see an exception from this method.
     */
    private void sendIrCode(int id) {
        try {
            if (this.irEmitter.hasIrEmitter()) {
                // String.split drops trailing empty strings, so the trailing comma parseIrCode
                // adds does not yield an empty last entry. For example, "38028,552,1683," splits
                // into ["38028", "552", "1683"].
                String[] irCode = String.valueOf(this.irCodes.get(id)).split(",");
                // The first entry is the carrier value, so the pattern is one element shorter than
                // the split result; with the example above, ir becomes {552, 1683}.
                int[] ir = new int[(irCode.length - 1)];
                for (int i = 0; i < irCode.length - 1; i++) {
                    ir[i] = Integer.parseInt(irCode[i + 1]);
                }
                // Returning here keeps the unsupported-device log and dialog below from running
                // after a transmission.
                this.irEmitter.transmit(Integer.parseInt(irCode[0]), ir);
                return;
            }
            // Reached only when hasIrEmitter() is false; the user gets the dialog, not a toast.
            Log.e("LOG", "not supported options");
            this.unsupportedNotifier.showDialog();
        } catch (NullPointerException e) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this.context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds context on every call but inflates and wires the layout only while rootView is
     * still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (this.rootView == null) {

            // attachToRoot is false because the fragment framework adds the returned view to its
            // container itself.
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();


            int i = 0;
            ConsumerIrManager irService = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after initViews has run, yet before the view is returned and can receive
            // clicks, so sendIrCode sees it set in normal use.
            this.irEmitter = IrManager.create(context);

            StringBuilder info = new StringBuilder();
            try {
                info.append("ConsumerIrManager.hasIrEmitter()=").append(this.irEmitter.hasIrEmitter());
                if (this.irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] irRanges = this.irEmitter.getCarrierFrequencies();
                    int rangeCount = irRanges.length;
                    while (i < rangeCount) {
                        ConsumerIrManager.CarrierFrequencyRange range = irRanges[i];
                        info.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                        i++;
                    }
                }
            } catch (Exception e) {
            }

        }
        // Returns the cached view on every call after the first.
        return this.rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form; returns the input unchanged if parsing fails
    protected String parseIrCode(String pronto) {
        // Starts as the input so that any exception before the result is rebuilt leaves the
        // original string. A too-short input makes a remove(0) throw; for example, an empty string
        // splits to [""] and the second remove fails.
        String result = pronto;
        try {
            // Splits on single spaces only; two spaces in a row would create an empty word,
            // parseInt("") would throw, and the input would come back unchanged.
            String[] words = pronto.split(" ");
            List<String> buffer = new ArrayList<>(Arrays.asList(words));
            // The first word is discarded without being read.
            buffer.remove(0);
            // Read as hex, so "006D" becomes 109; this value drives both the duration scaling
            // below and the carrier value put at the front.
            int defFreq = Integer.parseInt(buffer.remove(0), 16);
            // The third and fourth words are dropped without being checked against how many words
            // remain, so every remaining word is treated as a duration.
            buffer.remove(0);
            buffer.remove(0);
            // Any word that is not valid hex throws here and aborts the whole conversion, with
            // result still holding the input.
            for (int i = 0; i < buffer.size(); i++) {
                // Each duration word is scaled by the carrier period, defFreq * 0.241246 per
                // carrier cycle. For example, with "006D", "0015" is 21 and becomes 552, and
                // "0040" is 64 and becomes 1683.
                buffer.set(i, Integer.toString((int) Math.round(Integer.parseInt(buffer.get(i), 16) * defFreq * 0.241246)));
            }
            // Inserted at index 0 so sendIrCode can read it as irCode[0]. The cast truncates
            // instead of rounding; with 109, 1,000,000 / (109 × 0.241246) is about 38028.87, and
            // 38028 is stored.
            buffer.add(0, Integer.toString((int) (1.0E6d / (((double) defFreq) * 0.241246d))));
            // From here on result is rebuilt, so a completed conversion never returns the hex
            // input.
            result = "";
            Iterator<String> iterator = buffer.iterator();
            while (iterator.hasNext()) {
                // Appends a comma after every entry, the last one included; sendIrCode's split
                // discards the resulting empty tail.
                result = result + iterator.next() + ",";
            }
        } catch (Exception e) {
        }
        // Either the converted list, such as "38028,552,1683,...,", or the untouched input when
        // parsing failed early.
        return result;
    }


    /**
     * Sends the code for a key and gives haptic feedback. On devices below API 19 it does nothing
     * at all, with no transmission and no vibration.
     */
    public void sendKeyPress(int keyId) {
        int callbackVersion = Build.VERSION.SDK_INT;
        // ConsumerIrManager is only present from API 19 on, so sendIrCode is never reached on
        // older devices.
        if (callbackVersion >= 19) {
            try {
                sendIrCode(keyId);
            } catch (Exception e) {
            }
            // Vibration follows the call whatever its outcome, including when the unsupported
            // dialog or the error toast was shown, since sendIrCode handles its own failures.
            Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26; older devices use the deprecated
            // vibrate(long) with the same 100 ms length.
            if (callbackVersion >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Dispatches a tapped view by its id. Every transmitting case passes its own id to
     * sendKeyPress, which must match the key it was stored under in irCodes. Ids not listed here
     * fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                break;
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);
                break;
            case R.id.btn_eight:
                sendKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_five:
                sendKeyPress(R.id.btn_five);
                break;
            case R.id.btn_four:
                sendKeyPress(R.id.btn_four);
                break;
            case R.id.btn_nine:
                sendKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_one:
                sendKeyPress(R.id.btn_one);
                break;
            case R.id.btn_seven:
                sendKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_six:
                sendKeyPress(R.id.btn_six);
                break;
            case R.id.btn_three:
                sendKeyPress(R.id.btn_three);
                break;
            case R.id.btn_two:
                sendKeyPress(R.id.btn_two);
                break;
            case R.id.btn_zero:
                sendKeyPress(R.id.btn_zero);
                break;
            case R.id.button_down:
                sendKeyPress(R.id.button_down);
                break;
            case R.id.button_up:
                sendKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                sendKeyPress(R.id.button_left);
                break;
            case R.id.button_ok:
                sendKeyPress(R.id.button_ok);
                break;
            case R.id.button_right:
                sendKeyPress(R.id.button_right);
                break;
            case R.id.chanel_down:
                sendKeyPress(R.id.chanel_down);
                break;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);
                break;
            case R.id.chanel_up:
                sendKeyPress(R.id.chanel_up);
                break;
            case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                break;
            case R.id.index:
                sendKeyPress(R.id.index);
                break;
            case R.id.menu:
                sendKeyPress(R.id.menu);
                break;
            case R.id.mute:
                sendKeyPress(R.id.mute);
                break;
            // Swaps between the direction pad group and the number pad group instead of
            // transmitting anything.
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible and it is
                // attached, so this branch runs when the direction pad is actually on screen.
                if (this.upDownButtonsLayout.isShown()) {
                    this.upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands; any
                        // exception from them is ignored, and the visibility change still happens.
                        this.upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // The break inside the if keeps control from falling into the reverse branch
                    // below.
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    break;
                }
                // Reverse path: show the direction pad and hide the numbers. Both paths of the try
                // below break out of the switch, so control never falls through into the power
                // case.
                this.upDownButtonsLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                try {
                    this.upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    break;
                } catch (Exception e) {
                    break;
                }
            case R.id.power:
                sendKeyPress(R.id.power);
                break;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                break;
            case R.id.voldown:
                sendKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyPress(R.id.volup);
                break;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                break;
        }
    }


    /**
     * Button views found in initViews by id and wired to onClick there; fields are declared after
     * the methods that use them, which Java allows.
     */
    ImageView
            powerButton,
            volDownButton,
            volUpButton,
            chanelUpButton,
            chanelDownButton,
            muteButton,
            avButton,
            chanelListButton,
            indexButton,
            oneButton,
            twoButton,
            threeButton,
            fourButton,
            fiveButton,
            sixButton,
            sevenButton,
            eightButton,
            nineButton,
            zeroButton;
    /**
     * Direction pad, menu, colour and numpad buttons, also assigned and wired in initViews; only
     * numpadButton lacks a code in irCodes.
     */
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

}
