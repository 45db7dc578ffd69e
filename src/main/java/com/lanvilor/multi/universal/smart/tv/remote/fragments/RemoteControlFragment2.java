/*
 * Shows a TV remote screen and sends an infrared pattern for each key pressed. onCreateView
 * inflates the layout once, and initViews wires the buttons and fills irCodes. irCodes maps each
 * button's view id to a comma-separated string that parseIrCode builds from a hex code when the
 * view is set up. A click goes onClick → pressKey → sendIrCode, which looks up that string, splits
 * it into a frequency and a duration array, and hands both to IrManager.transmit, or shows a
 * NativeAdDialog when the device reports no emitter. The numpad button does not transmit; it swaps
 * which of two button layouts is visible.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements OnClickListener so this fragment can be registered on every button and route all
 * clicks through one onClick.
 */
public class RemoteControlFragment2 extends Fragment implements View.OnClickListener{

    /**
     * Kept across onCreateView calls; while it is non-null, inflation, initViews and IrManager
     * creation are skipped.
     */
    View rootView;
    /**
     * Set to the host activity at the start of every onCreateView, including calls that return the
     * cached view; used for system services and toasts.
     */
    Context context;
    LinearLayout topLayout;
    /**
     * Raw SparseArray keyed by button view id, holding the strings returned by parseIrCode;
     * sendIrCode reads entries back through String.valueOf.
     */
    SparseArray irCodes ;
    /**
     * Assigned in onCreateView right after initViews; sendIrCode dereferences it on every press,
     * and a null value lands in its NullPointerException handler.
     */
    IrManager irEmitter;
    /**
     * Created in initViews from getActivity and shown by sendIrCode whenever hasIrEmitter() is
     * false.
     */
    NativeAdDialog irSupportNotifier;
    ImageView powerButton, volDownButton,volUpButton, channelUpButton, channelDownButton,
            muteButton, avButton, channelListButton, indexButton, button1, button2, button3, button4,
            button5, button6, button7, button8, button9, button0,upButton,leftButton,rightButton,
            downButton,okButton,menuButton,redButton,greenButton,numpadButton, yellowButton,blueButton;
    /**
     * numbersLayout and upDownLayout are swapped by the numpad button in onClick, so after each
     * press exactly one of them is VISIBLE.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;

    /**
     * No-argument public constructor, which the fragment framework needs in order to re-create the
     * fragment.
     */
    public RemoteControlFragment2() { }

    /**
     * Requires rootView to be inflated already, because every lookup goes through
     * rootView.findViewById; onCreateView calls it only on the first inflation.
     */
    private void initViews() {
        // Built with getActivity, so this must run while the fragment is attached.
        irSupportNotifier = new NativeAdDialog(getActivity());
        powerButton     =   rootView.findViewById(R.id.power);
        volDownButton =   rootView.findViewById(R.id.voldown);
        volUpButton   =   rootView.findViewById(R.id.volup);
        channelUpButton    =   rootView.findViewById(R.id.chanel_up);
        channelDownButton   =   rootView.findViewById(R.id.chanel_down);
        muteButton     =   rootView.findViewById(R.id.mute);
        avButton      =   rootView.findViewById(R.id.btn_av);
        channelListButton     =   rootView.findViewById(R.id.chanel_list);
        indexButton    =   rootView.findViewById(R.id.index);
        button1      =   rootView.findViewById(R.id.btn_one);
        button2       =   rootView.findViewById(R.id.btn_two);
        button3      =   rootView.findViewById(R.id.btn_three);
        button4       =   rootView.findViewById(R.id.btn_four);
        button5      =   rootView.findViewById(R.id.btn_five);
        button6       =   rootView.findViewById(R.id.btn_six);
        button7      =   rootView.findViewById(R.id.btn_seven);
        button8 =   rootView.findViewById(R.id.btn_eight);
        button9  = rootView.findViewById(R.id.btn_nine);
        button0     =   rootView.findViewById(R.id.btn_zero);
        topLayout   = rootView.findViewById(R.id.top_layout);
        upDownLayout   = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout   = rootView.findViewById(R.id.numbers_layout);
        upButton    =   rootView.findViewById(R.id.button_up);
        leftButton      =   rootView.findViewById(R.id.button_left);
        rightButton   =   rootView.findViewById(R.id.button_right);
        downButton    =   rootView.findViewById(R.id.button_down);
        okButton      =   rootView.findViewById(R.id.button_ok);
        menuButton     =   rootView.findViewById(R.id.menu);
        redButton      =   rootView.findViewById(R.id.r_buttton);
        greenButton    =   rootView.findViewById(R.id.g_buttton);
        numpadButton    =   rootView.findViewById(R.id.numpad_buttton);
        yellowButton   =   rootView.findViewById(R.id.y_buttton);
        blueButton     =   rootView.findViewById(R.id.b_buttton);
        // The top section is hidden when the view is first built, and nothing in this class makes
        // it visible again.
        topLayout.setVisibility(View.GONE);

        // Every code is parsed once here, at setup, so a key press only splits a ready string
        // instead of converting hex each time.
        irCodes = new SparseArray<>();
        // Each key is the same view id that onClick later passes to pressKey, so a lookup finds a
        // code only if its id is registered in this block.
        irCodes.put(R.id.voldown,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.volup,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.chanel_up,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.chanel_down,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.mute,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_av,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
        irCodes.put(R.id.chanel_list,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_one,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_two,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_three,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_four,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_five,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_six,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_seven,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_eight,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_nine,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.btn_zero,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.power,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0712"));
        irCodes.put(R.id.menu,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0712"));
        // The four color keys use a header whose second field is 0x6D (109), so their carrier
        // comes out as 1000000 / (109 * 0.241246) ≈ 38028.87, truncated to 38028. Their third and
        // fourth header fields are discarded by parseIrCode whatever their values, so all
        // remaining values are sent as one flat duration array.
        irCodes.put(R.id.r_buttton,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton,
                parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.button_left,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.button_right,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.button_down,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.button_ok,
                parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        // The fragment is the listener for all thirty buttons. The numpad button has no entry in
        // irCodes and is handled separately in onClick.
        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);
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
     * Turns the stored string for a view id back into a frequency and an int duration array, then
     * transmits it. Every failure here ends in a toast instead of propagating to the click
     * handler.
     */
    private void sendIrCode(int irCommand) {
        try {

            // The emitter is checked on every press. When it is absent, nothing is transmitted;
            // the failure is logged and the dialog is shown.
            if (irEmitter.hasIrEmitter()) {
                // This reads the field irCodes, because the local array with the same name is
                // declared only further down. For an id with no entry, String.valueOf yields the
                // text "null", which reaches the parse below and ends in the generic catch with
                // its toast.
                String command = String.valueOf(irCodes.get(irCommand));
                if (command != null) {
                    // parseIrCode ends every string with a comma, and String.split drops trailing
                    // empty strings, so "38380,521,1667," gives exactly three elements and no
                    // empty last one.
                    String[] pattern = command.split(",");
                    // One element shorter than pattern because pattern[0] is the carrier frequency
                    // and only the rest are durations.
                    int[] irCodes = new int[pattern.length - 1];
                    for (int i = 0; i < irCodes.length; i++) {
                        irCodes[i] = Integer.parseInt(pattern[i + 1]);
                    }
                    // The frequency goes first and the duration array second, matching the order
                    // parseIrCode produces.
                    irEmitter.transmit(Integer.parseInt(pattern[0]), irCodes);
                }
            } else {
                Log.e("LOG", "not supported options");
                irSupportNotifier.showDialog();
            }
        }catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed on every call, so context follows the currently attached activity even when
        // the cached view is returned.
        context = getActivity();
        // A second onCreateView on the same instance reuses the existing view hierarchy and keeps
        // the already-built code table and listeners.
        if (rootView == null)
        {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews runs before irEmitter is assigned; clicks cannot arrive until the view is
            // returned, so sendIrCode still sees the emitter set.
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // This is the only place irEmitter is set, and the rest of the class relies on it.
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
            } catch(Exception ex) {}
            try {
                if (irEmitter.hasIrEmitter())
                {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs)
                    {
                        sb.append(range.getMinFrequency()).append("/")
                                .append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch(Exception ex) {}
        }
        // The same view instance is returned for the lifetime of this fragment object.
        return rootView;
    }

    /**
     * Turns a space-separated hex code into a comma-separated string. The first element is the
     * value derived from the second header field, and every value after the four header fields is
     * multiplied by the carrier period, that field times 0.241246, and rounded. With header
     * "0000 006C 0000 0022", 0x6C is 108 and 1000000 / (108 * 0.241246) truncates to 38380. A
     * following "0014" (20) becomes 20 * 26.055, about 521, so the output starts
     * "38380,521,...". If the input cannot be parsed, it is returned unchanged.
     */
    protected String parseIrCode(String code) {
        /* Converts a space-separated hex code into a comma-separated list:
           the carrier frequency first, then each remaining value multiplied by the carrier period.
           The first four values are header fields; the second one gives the frequency.
         */
        try
        {
            // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
            // size, and the remove calls below would throw UnsupportedOperationException on it.
            List<String> elems = new ArrayList<>(Arrays.asList(code.split(" ")));
            // Drops the first header field without reading it.
            elems.remove(0);

            // The second header field, parsed as hex, scales every duration and sets the carrier;
            // for example, "006C" gives 108.
            Integer freq = Integer.parseInt(elems.remove(0),16);
            // The third and fourth header fields are removed without being checked, so their
            // values never affect the output.
            elems.remove(0);
            elems.remove(0);
            // Replaces each element in place, so the list keeps the same order and length as the
            // remaining hex values.
            for (int i = 0; i < elems.size(); i++)
            {
                // Each value is hex; for example, "0040" is 64, and 64 * 108 * 0.241246 = 1667.49
                // becomes 1667 on the next line.
                int t = Integer.parseInt(elems.get(i),16);
                // Math.round returns a long here, which is cast to int. The product is well within
                // int range for four-digit hex values and a small frequency field.
                elems.set(i,Integer.toString((int) Math.round(t * freq * 0.241246)));
            }
            // This is computed after the loop and inserted at index 0, so the loop never scales it
            // by the period.
            int T = (int)(1000000.0 / (freq * 0.241246));

            // Putting the frequency at index 0 gives the layout sendIrCode expects: pattern[0] is
            // the frequency and the rest are durations.
            elems.add(0,Integer.toString(T));
            String res = "";

            // Every element, including the last one, is followed by a comma. sendIrCode's split
            // discards the resulting trailing empty piece.
            for (String e : elems)
            {
                res += e + ",";
            }
            // code is reassigned only after the whole conversion succeeds. If anything throws
            // before this, the input is returned unchanged: an empty string fails when remove is
            // called on an empty list, a non-hex token throws NumberFormatException, and null
            // throws NullPointerException.
            code = res;
        }
        catch (Exception ex)
        { }
        return code;
    }

    /**
     * Public entry point for one key press. It uses the consumer IR API, which exists from KitKat
     * (API 19), so on older versions a press neither transmits nor vibrates.
     */
    public void pressKey(int k) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= android.os.Build.VERSION_CODES.KITKAT)
        {
            try {
                // sendIrCode already catches its own exceptions. This extra guard makes sure the
                // vibration below runs even if something escapes.
                sendIrCode(k);
            }catch (Exception ignored){}

            // The vibration follows every press on supported versions, whether the code was sent,
            // the no-emitter dialog was shown or a toast reported a failure.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect.createOneShot exists only from API 26, so older devices use the 100
            // ms vibrate(long) call instead.
            if (currentApiVersion >= android.os.Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }

        }
    }

    /**
     * Every transmitting case passes its own view id, which is also the key that initViews used in
     * irCodes. Keeping the two lists in step is what makes a press find its code.
     */
    @Override
    public void onClick(View v) {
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
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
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
            case R.id.numpad_buttton:
                // isShown is true only when the view and all its ancestors are visible. In both
                // branches one layout is set VISIBLE and the other GONE, so the press switches
                // between the arrow block and the number pad.
                if(upDownLayout.isShown()){
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of another class. They are wrapped
                        // so that any exception they raise is skipped and numbersLayout is still
                        // made visible on the line after the try.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception ignore){}
                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    // Reverse swap: the arrow block is shown and the number pad is hidden before
                    // the animations are applied, so the visibility change happens even if the
                    // animation calls throw.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception ignore){}
                }
                break;
        }
    }
}
