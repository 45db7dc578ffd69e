/*
 * Drives an on-screen TV remote that sends infrared patterns when its image buttons are tapped.
 * onCreateView inflates one layout, and bindViews looks up thirty buttons, turns 29 Pronto hex
 * strings into "frequency,duration,..." text once, stores each in irCodes under its button's view
 * id, and makes this fragment every button's click listener. A tap flows onClick → pressIrButton →
 * transmitIrCode, which splits the stored text into integers and hands them to IrManager, then the
 * phone vibrates briefly. The numpad button sends nothing and instead swaps the navigation pad for
 * the digit pad. irTransmitter, irCodes and context are all set in onCreateView, so clicks rely on
 * it having run first.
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

public class IrRemoteFragment68 extends Fragment implements View.OnClickListener {

    /**
     * Raw SparseArray keyed by a button's R.id; each value is the String returned by parseIrCode.
     * transmitIrCode reads it back through String.valueOf, since the raw type gives only Object.
     */
    SparseArray irCodes;
    /**
     * Set to the host activity at the start of every onCreateView; used for system services and
     * toasts, so it is null until the first onCreateView call.
     */
    Context context;
    /**
     * Kept across onCreateView calls, so inflation, view lookup and code parsing happen once per
     * fragment instance and later calls return the same view tree.
     */
    View rootView;
    IrManager irTransmitter;
    LinearLayout topLayout;
    /**
     * Shown from transmitIrCode whenever IrManager reports no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;
    /**
     * numbersLayout and upDownLayout are shown one at a time; the numpad button toggles between
     * them in onClick.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    ImageView powerButton,volDownButton,volUpButton,channelUpButton,channelDownButton,muteButton,avButton,channelListButton,indexButton,button1,
            button2,button3,button4,button5,button6,button7,button8,button9,button0,upButton,leftButton,rightButton,downButton,okButton,menuButton
            ,redButton,greenButton,numpadButton,yellowButton,blueButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the cache check, so the context is refreshed even when the cached view
        // is returned.
        context=getActivity();
        // Only the first call builds the view; later calls skip straight to the return with the
        // existing rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must follow the inflate, because bindViews looks up every button through
            // rootView.findViewById.
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Every emitter check and transmit in this class goes through this IrManager instance.
            irTransmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Any exception from the emitter queries is swallowed by the empty catch, so the view
            // is still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    final ConsumerIrManager.CarrierFrequencyRange[] freqs =
                            irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range :freqs) {
                        sb.append(range.getMinFrequency()).append('/')
                                .append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {

            }

        }
        return rootView;
    }

    private void bindViews() {
        // Built from the activity once per view creation and reused for every later "no emitter"
        // case.
        unsupportedNotifier=new NativeAdDialog(getActivity());
        powerButton=rootView.findViewById(R.id.power);
        volDownButton=rootView.findViewById(R.id.voldown);
        volUpButton=rootView.findViewById(R.id.volup);
        channelUpButton=rootView.findViewById(R.id.chanel_up);
        channelDownButton=rootView.findViewById(R.id.chanel_down);
        muteButton=rootView.findViewById(R.id.mute);
        avButton=rootView.findViewById(R.id.btn_av);
        channelListButton=rootView.findViewById(R.id.chanel_list);
        indexButton=rootView.findViewById(R.id.index);
        button1=rootView.findViewById(R.id.btn_one);
        button2=rootView.findViewById(R.id.btn_two);
        button3=rootView.findViewById(R.id.btn_three);
        button4=rootView.findViewById(R.id.btn_four);
        button5=rootView.findViewById(R.id.btn_five);
        button6=rootView.findViewById(R.id.btn_six);
        button7=rootView.findViewById(R.id.btn_seven);
        button8=rootView.findViewById(R.id.btn_eight);
        button9=rootView.findViewById(R.id.btn_nine);
        button0=rootView.findViewById(R.id.btn_zero);
        topLayout=rootView.findViewById(R.id.top_layout);
        upDownLayout=rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout=rootView.findViewById(R.id.numbers_layout);
        upButton=rootView.findViewById(R.id.button_up);
        leftButton=rootView.findViewById(R.id.button_left);
        rightButton=rootView.findViewById(R.id.button_right);
        downButton=rootView.findViewById(R.id.button_down);
        okButton=rootView.findViewById(R.id.button_ok);
        menuButton=rootView.findViewById(R.id.menu);
        redButton=rootView.findViewById(R.id.r_buttton);
        greenButton=rootView.findViewById(R.id.g_buttton);
        numpadButton=rootView.findViewById(R.id.numpad_buttton);
        yellowButton=rootView.findViewById(R.id.y_buttton);
        blueButton=rootView.findViewById(R.id.b_buttton);
        // The top layout from the shared layout file is hidden and never shown again by this
        // class.
        topLayout.setVisibility(View.GONE);

        // All 29 codes are parsed here, once, so a click only has to split a ready string. A
        // string parseIrCode cannot handle is stored unchanged and only fails later, at click
        // time, inside transmitIrCode.
        irCodes=new SparseArray();

            // ============= volume =====================
            irCodes.put(R.id.voldown,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
            irCodes.put(R.id.volup,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));

            // ================ chanel ===================
            irCodes.put(R.id.chanel_up,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
            irCodes.put(R.id.chanel_down,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4B"));



            // ================= MUTE =======================
            irCodes.put(R.id.mute,parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));

            // ================= AV SOURCE ==================
            irCodes.put(R.id.btn_av,parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E50"));

            // =================== CHANNEL LIST ==============
            irCodes.put(R.id.chanel_list,parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

            // ====================INDEX==========================
            irCodes.put(R.id.index,parseIrCode("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));

            //===========================================NUMBERS===============================================
            irCodes.put(R.id.btn_one,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btn_two,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btn_three,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btn_four,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
            irCodes.put(R.id.btn_five,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btn_six,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btn_seven,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btn_eight,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btn_nine,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
            irCodes.put(R.id.btn_zero,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));

            // =============== ALL OPTIONS ==================
            irCodes.put(R.id.power,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"));
            irCodes.put(R.id.menu,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
            irCodes.put(R.id.r_buttton,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.g_buttton,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
            irCodes.put(R.id.y_buttton,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
            irCodes.put(R.id.b_buttton,parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));

            irCodes.put(R.id.button_up,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4C"));
            irCodes.put(R.id.button_left,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
            irCodes.put(R.id.button_right,parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
            irCodes.put(R.id.button_down,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
            irCodes.put(R.id.button_ok,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 06A6 0156 0055 0015 0E4B"));

        // Listeners are attached after irCodes is filled. All thirty buttons route to onClick;
        // numpad_buttton is the only one with no entry in irCodes.
        powerButton.setOnClickListener(this);volDownButton.setOnClickListener(this);volUpButton.setOnClickListener(this);channelUpButton.setOnClickListener(this);channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);avButton.setOnClickListener(this);channelListButton.setOnClickListener(this);indexButton.setOnClickListener(this);
        button1.setOnClickListener(this);button2.setOnClickListener(this);button3.setOnClickListener(this);button4.setOnClickListener(this);button5.setOnClickListener(this);button6.setOnClickListener(this);
        button7.setOnClickListener(this);button8.setOnClickListener(this);button9.setOnClickListener(this);button0.setOnClickListener(this);
        upButton.setOnClickListener(this);leftButton.setOnClickListener(this);rightButton.setOnClickListener(this);downButton.setOnClickListener(this);okButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);redButton.setOnClickListener(this);greenButton.setOnClickListener(this);numpadButton.setOnClickListener(this);yellowButton.setOnClickListener(this);blueButton.setOnClickListener(this);

    }

    /**
     * Looks up the stored text for buttonId, splits it on commas, sends the first field as the
     * carrier frequency and the rest as the pattern. With no emitter it logs and shows the dialog
     * instead. Every exception on the way ends in the same long toast.
     */
    private void transmitIrCode(int buttonId) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                // String.valueOf turns a missing entry into the text "null". That passes the check
                // below, and the parse of codes[0] then throws NumberFormatException, which ends
                // in the generic toast.
                String ircode = String.valueOf(irCodes.get(buttonId));
                if (ircode != null) {
                    String codes[] = ircode.split(",");
                    // The array is one shorter than codes because codes[0] holds the frequency.
                    // String.split drops the trailing empty field, so for "38028,8967,4497," codes
                    // has 3 elements and codeValues gets 2. A stored raw Pronto string has no
                    // commas, so codeValues is empty and parsing codes[0] throws.
                    int[] codeValues = new int[codes.length-1];
                    for (int i = 0; i < codeValues.length; i++) {
                        codeValues[i] = Integer.parseInt(codes[i+1]);
                    }
                    // The truncated frequency goes as the first argument and the rounded durations
                    // as the pattern, in the same order parseIrCode wrote them.
                    irTransmitter.transmit(Integer.parseInt(codes[0]), codeValues);
                }
            } else {
                // Reached whenever IrManager reports no emitter; nothing is sent, and
                // pressIrButton still vibrates afterwards.
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        } catch (NullPointerException ex) {
            // Both handlers show the same message. This one catches a null reached above, such as
            // a null irTransmitter, and the general one catches parse and transmit failures.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string;
    // returns the input unchanged if it cannot be parsed.
    protected String parseIrCode(String code) {
        // Starts as the input, so any exception thrown before updated is reset leaves the original
        // Pronto string as the result.
        String updated = code;
        try{
            List<String> tokens = new ArrayList<String>(Arrays.asList(code.split(" ")));
            // The first word is discarded. Input with fewer than four space-separated words makes
            // one of these remove calls throw, and the input comes back unchanged.
            tokens.remove(0);
            // The second word is the carrier word, read as hex. The third and fourth words are
            // dropped unread, so every remaining word is converted and sent as one flat pattern.
            int freq = Integer.parseInt(tokens.remove(0), 16); tokens.remove(0); tokens.remove(0);
            // Each duration is multiplied by the real cycle length, freq * 0.241246 us. For
            // example, with 006D (26.296 us) 0015 = 21 becomes 552 and 003F = 63 becomes 1657.
            for (int i=0; i<tokens.size();i++)
                tokens.set(i, Integer.toString((int) Math.round(Integer.parseInt(tokens.get(i), 16) * freq * 0.241246)));
            // The frequency in Hz is put in front and truncated by the int cast, whereas durations
            // are rounded. For 006D, 1E06 / (109 * 0.241246) is about 38028.9, which becomes
            // 38028.
            tokens.add(0, Integer.toString((int) (1E06 / (freq * 0.241246))));
            // Cleared only after every token has parsed, so a bad hex word in the loop above still
            // yields the unchanged input rather than a partial result.
            updated = "";
            Iterator<String> iterator = tokens.iterator();
            // The output ends with a trailing comma, as in "38028,8967,4497,...". String.split
            // drops the trailing empty field, so the transmit side never sees it.
            while (iterator.hasNext())
                updated += iterator.next() + ",";
        }catch (Exception ex){

        }
        return updated;
    }

    /**
     * Entry point for every code-sending button: it attempts the transmit, then gives 100 ms of
     * haptic feedback whatever the outcome.
     */
    public void pressIrButton(int buttonId) {
        // ConsumerIrManager is a public API from level 19 onward. On older devices a tap does
        // nothing at all, with no transmit, no dialog and no vibration.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // transmitIrCode already handles its own exceptions; this outer catch also keeps
                // anything that escapes from stopping the vibration below.
                transmitIrCode(buttonId);
            } catch (Exception ex) {
            }
            // Runs after the transmit attempt, so the phone also buzzes when the no-emitter dialog
            // or the error toast has been shown.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from level 26; older devices use the duration-only
            // vibrate call, with the same 100 ms.
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case passes on the same view id it matched, and that id is the key under which
        // bindViews stored the button's code.
        switch (v.getId()){
            case R.id.power:pressIrButton(R.id.power); break;
            case R.id.voldown:pressIrButton(R.id.voldown); break;
            case R.id.volup:pressIrButton(R.id.volup); break;
            case R.id.chanel_up:pressIrButton(R.id.chanel_up); break;
            case R.id.chanel_down:pressIrButton(R.id.chanel_down); break;
            case R.id.mute:pressIrButton(R.id.mute); break;
            case R.id.btn_av:pressIrButton(R.id.btn_av); break;
            case R.id.chanel_list:pressIrButton(R.id.chanel_list); break;
            case R.id.index:pressIrButton(R.id.index); break;
            case R.id.btn_one:pressIrButton(R.id.btn_one); break;
            case R.id.btn_two:pressIrButton(R.id.btn_two); break;
            case R.id.btn_three:pressIrButton(R.id.btn_three); break;
            case R.id.btn_four:pressIrButton(R.id.btn_four); break;
            case R.id.btn_five:pressIrButton(R.id.btn_five); break;
            case R.id.btn_six:pressIrButton(R.id.btn_six); break;
            case R.id.btn_seven:pressIrButton(R.id.btn_seven); break;
            case R.id.btn_eight:pressIrButton(R.id.btn_eight); break;
            case R.id.btn_nine:pressIrButton(R.id.btn_nine); break;
            case R.id.btn_zero:pressIrButton(R.id.btn_zero); break;
            case R.id.button_up:pressIrButton(R.id.button_up); break;
            case R.id.button_left:pressIrButton(R.id.button_left); break;
            case R.id.button_right:pressIrButton(R.id.button_right); break;
            case R.id.button_down:pressIrButton(R.id.button_down); break;
            case R.id.button_ok:pressIrButton(R.id.button_ok); break;
            case R.id.menu:pressIrButton(R.id.menu); break;
            case R.id.r_buttton:pressIrButton(R.id.r_buttton); break;
            case R.id.g_buttton:pressIrButton(R.id.g_buttton); break;
            case R.id.y_buttton:pressIrButton(R.id.y_buttton); break;
            case R.id.b_buttton:pressIrButton(R.id.b_buttton); break;
            // The numpad button sends nothing; it flips which of the two pads is visible.
            case R.id.numpad_buttton:
                // isShown is true only when upDownLayout and all its ancestors are visible, so the
                // first tap after creation swaps to the digit pad if the navigation pad starts out
                // visible.
                if(upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The fade animations come from static fields on MD_Select_tv_Brands. Any
                    // exception from them is swallowed, so the visibility change still happens
                    // without animation.
                    try{upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);}catch(Exception e){}
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try{upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);}catch(Exception e){}
                }
                break;

        }
    }
}
