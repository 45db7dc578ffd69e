/*
 * Drives an on-screen infrared remote control. The fragment inflates a fixed button layout, maps
 * each button's view id to a transmit string, and sends that code through the device's IR emitter
 * when the button is tapped. During setup, initViews runs each hard-coded Pronto hex code through
 * parseIrPattern, which turns it into comma-separated text of a carrier frequency followed by
 * durations in microseconds, and stores the result in irCodes. A tap goes from onClick to
 * pressButton to transmitIrCode, which splits that text back into integers, hands them to
 * irEmitter and then vibrates the phone briefly. One extra button switches between the
 * direction-pad and number-pad layouts instead of transmitting.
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
 * Acts as its own click listener for every button, so onClick is the single place where taps are
 * routed, and the view ids double as the keys of irCodes.
 */
public class IrRemoteFragment67 extends Fragment implements View.OnClickListener {

    /**
     * Raw SparseArray keyed by button view id; each value is the String returned by
     * parseIrPattern, and conversion to integers happens again on every press.
     */
    SparseArray irCodes;
    /**
     * Set only inside the first-inflation branch of onCreateView; transmitIrCode depends on it and
     * falls into its catch blocks if it is still null.
     */
    IrManager irEmitter;
    Context context;
    /**
     * Its showDialog is what a press shows when the emitter reports it has no IR hardware.
     */
    NativeAdDialog errorHandler;
    ImageView R_buttton,G_buttton,Y_buttton,B_buttton,chanel_up,chanel_down,volup,voldown,power,mute,btn_av,
            btn_zero,btn_one,btn_two,btn_three,btn_four,btn_five,btn_six,btn_seven,btn_eight,btn_nine,button_up,button_down,
            button_right,button_left,button_ok,index,chanel_list,nmpad,menu;
    LinearLayout topLayout;
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Cached across onCreateView calls so the layout, listeners and code table are built once per
     * fragment instance.
     */
    View rootView;
    /**
     * Returns the cached view tree, inflating it and running initViews only when rootView is still
     * null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        // Refreshed on every call because pressButton and transmitIrCode use it for the vibrator
        // service and for toasts.
        context=getActivity();
        if(rootView==null){

            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            rootView=inflater.inflate(R.layout.activity_haier_1,container,false);
            initViews();


            ConsumerIrManager mCIR=(ConsumerIrManager)context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Must run after initViews has set up the code table; presses made before this line
            // completes would find irEmitter null.
            irEmitter=IrManager.create(context);
            StringBuilder sb=new StringBuilder();
            // Any failure while querying emitter support or carrier ranges is swallowed, so it can
            // never stop the view from being returned.
            try{

                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
                if(irEmitter.hasIrEmitter()){
                    for(ConsumerIrManager.CarrierFrequencyRange range:irEmitter.getCarrierFrequencies()){
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");

                    }

                }
            }catch(Exception ignored){

            }
        }

        return rootView;
    }


    /**
     * Looks up every view, hides the top bar, fills irCodes with one converted code per
     * transmitting button, and registers this fragment as the listener for all thirty image
     * buttons. It expects rootView to be inflated already.
     */
    private void initViews() {


        // Built from getActivity, so it is bound to the hosting activity at first inflation.
        errorHandler=new NativeAdDialog(getActivity());
        power=rootView.findViewById(R.id.power);
        voldown=rootView.findViewById(R.id.voldown);
        volup=rootView.findViewById(R.id.volup);
        chanel_up=rootView.findViewById(R.id.chanel_up);
        chanel_down=rootView. findViewById(R.id.chanel_down);
        mute=rootView.findViewById(R.id.mute);
        btn_av=rootView.findViewById(R.id.btn_av);
        chanel_list=rootView.findViewById(R.id.chanel_list);
        index=rootView. findViewById(R.id.index);
        btn_one=rootView.findViewById(R.id.btn_one);
        btn_two=rootView. findViewById(R.id.btn_two);
        btn_three=rootView. findViewById(R.id.btn_three);
        btn_four=rootView.findViewById(R.id.btn_four);
        btn_five=rootView.findViewById(R.id.btn_five);
        btn_six=rootView.findViewById(R.id.btn_six);
        btn_seven=rootView. findViewById(R.id.btn_seven);
        btn_eight=rootView.findViewById(R.id.btn_eight);
        btn_nine=rootView.findViewById(R.id.btn_nine);
        btn_zero=rootView.findViewById(R.id.btn_zero);
        topLayout=rootView.findViewById(R.id.top_layout);
        upDownLayout=rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout=rootView.findViewById(R.id.numbers_layout);
        button_up=rootView. findViewById(R.id.button_up);
        button_left=rootView. findViewById(R.id.button_left);
        button_right=rootView.findViewById(R.id.button_right);
        button_down=rootView.findViewById(R.id.button_down);
        button_ok=rootView.findViewById(R.id.button_ok);
        menu=rootView. findViewById(R.id.menu);
        R_buttton=rootView.findViewById(R.id.r_buttton);
        G_buttton=rootView.findViewById(R.id.g_buttton);
        nmpad=rootView. findViewById(R.id.numpad_buttton);
        Y_buttton=rootView.findViewById(R.id.y_buttton);
        B_buttton=rootView.findViewById(R.id.b_buttton);


        // Nothing else in this class makes topLayout visible again.
        topLayout.setVisibility(View.GONE);
        // The table starts empty each time initViews runs; a button with no entry here has no code
        // to send when pressed.
        irCodes=new SparseArray();

        // Each code is converted once at setup, and a code that fails to convert is stored as the
        // original space-separated text.
        irCodes.put(R.id.voldown, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.volup, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.chanel_up, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.chanel_down, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.mute, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_av, parseIrPattern("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06EC"));
        irCodes.put(R.id.chanel_list, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        irCodes.put(R.id.index, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        irCodes.put(R.id.btn_one, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_two, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_three, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_four, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_five, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_six, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_seven, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_eight, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_nine, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.btn_zero, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.power, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.menu, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.r_buttton, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        irCodes.put(R.id.g_buttton, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        irCodes.put(R.id.y_buttton, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        irCodes.put(R.id.b_buttton, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        irCodes.put(R.id.button_up, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button_left, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button_right, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button_down, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button_ok, parseIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));



        // Every button, including the number-pad toggle nmpad, is routed to onClick; a new button
        // needs a view lookup, an irCodes entry, a listener here and a case in onClick.
        power.setOnClickListener(this);
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
        chanel_up.setOnClickListener(this);
        chanel_down.setOnClickListener(this);
        mute.setOnClickListener(this);
        btn_av.setOnClickListener(this);
        chanel_list.setOnClickListener(this);
        index.setOnClickListener(this);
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
        button_up.setOnClickListener(this);
        button_left.setOnClickListener(this);
        button_right.setOnClickListener(this);
        button_down.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        menu.setOnClickListener(this);
        R_buttton.setOnClickListener(this);
        G_buttton.setOnClickListener(this);
        nmpad.setOnClickListener(this);
        Y_buttton.setOnClickListener(this);
        B_buttton.setOnClickListener(this);


    }
    /**
     * Sends the stored code for one view id. It splits the stored text on commas, treats the first
     * field as the carrier frequency and the rest as the duration pattern, and passes both to
     * irEmitter. Every exception, including one from a code that never converted, ends in the same
     * long toast.
     */
    private void transmitIrCode(final int id) {
        try {
            // The emitter check runs on each press rather than once, so a device without IR
            // hardware gets the dialog every time.
            if (irEmitter.hasIrEmitter()) {
                String string = String.valueOf(irCodes.get(id));
                if (string != null) {
                    // The trailing comma left by parseIrPattern produces an empty last element,
                    // and String.split drops trailing empty strings, so the array holds only
                    // numbers; for example "41451,552,1709," splits into three fields.
                    String[] values = string.split(",");
                    // Everything after the first field is a duration, so the pattern length is one
                    // less than the field count; with the three fields above, m is 2 and the
                    // pattern is {552, 1709}.
                    int m = values.length - 1;
                    int[] codePattern = new int[m];
                    // An entry that kept its space-separated Pronto form cannot be parsed here,
                    // and the NumberFormatException lands in the generic catch below.
                    for (int i = 0; i < m; i++) codePattern[i] = Integer.parseInt(values[i + 1]);
                    irEmitter.transmit(Integer.parseInt(values[0]), codePattern);
                }

            } else {

                // Logs under the tag "LOG" before showing the dialog.
                Log.e("LOG","not supported options");
                errorHandler.showDialog();
            }


        } catch (NullPointerException np) {
            // Shows the same message as the general catch below, so null and other failures look
            // the same to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();


        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...," (input returned unchanged if it cannot be parsed)
    protected String parseIrPattern(String code) {

        // Any parse failure, such as a non-hex word or fewer than four words, falls to the catch
        // and returns the input unchanged.
        try {
            // Wrapped in an ArrayList because the list returned by Arrays.asList cannot shrink,
            // and the header words are removed from it below.
            List<String> list = new ArrayList<>(Arrays.asList(code.split(" ")));
            // Drops the first Pronto word, the format word, without checking its value.
            list.remove(0);
            // The second Pronto word is the frequency code in hex; it sets the carrier period used
            // for scaling every duration and for the frequency below.
            int konstanta = Integer.parseInt(list.remove(0), 16);
            // These two removals drop the burst-pair counts of the two sequences, so every
            // remaining word is converted and sent as one pattern whatever those counts say.
            list.remove(0);
            list.remove(0);
            for (int i = 0; i < list.size(); i++) {
                // Each duration word is scaled by the carrier period; for example, with "006D"
                // (26.296 us) "0015" is 21 and becomes 552, and "0041" is 65 and becomes 1709.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt(list.get(i), 16) * konstanta * 0.241246)));
            }
            // The frequency is one million divided by the period in microseconds, cut down to an
            // int by the cast rather than rounded; for example a code of "0064" (100) gives a
            // period of 24.1246 and 41451.
            list.add(0, Integer.toString((int) (1000000 / (konstanta * 0.241246))));
            // Builds the output with a comma after every value, including the last one;
            // transmitIrCode depends on split discarding that trailing empty field.
            String vystupnaHodnota = "";
            for (String data : list) {
                vystupnaHodnota += data + ",";
            }
            return vystupnaHodnota;
        } catch (Exception $e) {
            // A null code also ends here, because split throws and the method then returns null.
            return code;
        }
    }
    /**
     * Runs only on API 19 (KitKat) and later, where the consumer IR API first appeared. On older
     * versions a tap does nothing at all, not even the vibration.
     */
    public void pressButton(final int id){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                // transmitIrCode already catches its own failures, so this outer catch only stops
                // any remaining exception from skipping the vibration.
                transmitIrCode(id);
            } catch (Exception e) {
            }

            //Vibrator vibrate
            final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26; older devices use the deprecated
            // vibrate(long). Both give a 100 ms buzz.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else
                vibrator.vibrate(100);

        }
    }


    /**
     * Routes each transmitting button's id straight to pressButton, which uses the same id as the
     * irCodes key. The number-pad button instead switches which of the two button panels is
     * visible. Ids not listed fall through and do nothing.
     */
    @Override
    public void onClick(View view) {

        // Case labels on R.id values compile only while those ids are constant fields, as in an
        // app module's R class.
        switch (view.getId()){
            case R.id.b_buttton:pressButton(R.id.b_buttton); break;
            case R.id.btn_av:pressButton(R.id.btn_av); break;
            case R.id.btn_eight:pressButton(R.id.btn_eight); break;
            case R.id.btn_five:pressButton(R.id.btn_five); break;
            case R.id.btn_four:pressButton(R.id.btn_four); break;
            case R.id.btn_nine:pressButton(R.id.btn_nine); break;
            case R.id.btn_one:pressButton(R.id.btn_one); break;
            case R.id.btn_seven:pressButton(R.id.btn_seven); break;
            case R.id.btn_six:pressButton(R.id.btn_six); break;
            case R.id.btn_three:pressButton(R.id.btn_three); break;
            case R.id.btn_two:pressButton(R.id.btn_two); break;
            case R.id.btn_zero:pressButton(R.id.btn_zero); break;
            case R.id.button_down:pressButton(R.id.button_down); break;
            case R.id.button_up:pressButton(R.id.button_up); break;
            case R.id.button_left:pressButton(R.id.button_left); break;
            case R.id.button_ok:pressButton(R.id.button_ok); break;
            case R.id.button_right:pressButton(R.id.button_right); break;
            case R.id.chanel_down:pressButton(R.id.chanel_down); break;
            case R.id.chanel_list:pressButton(R.id.chanel_list); break;
            case R.id.chanel_up:pressButton(R.id.chanel_up); break;
            case R.id.g_buttton:pressButton(R.id.g_buttton); break;
            case R.id.index:pressButton(R.id.index); break;
            case R.id.menu:pressButton(R.id.menu); break;
            case R.id.mute:pressButton(R.id.mute); break;
            case R.id.power:pressButton(R.id.power); break;
            case R.id.r_buttton:pressButton(R.id.r_buttton); break;
            case R.id.voldown:pressButton(R.id.voldown); break;
            case R.id.volup:pressButton(R.id.volup); break;
            case R.id.y_buttton:pressButton(R.id.y_buttton); break;
            // Has no irCodes entry; it only switches between the direction panel and the number
            // panel.
            case R.id.numpad_buttton:
                // isShown is true only when upDownLayout and all of its ancestors are visible, so
                // a hidden parent also sends control to the else branch.
                if(upDownLayout.isShown())
                {
                    // Visibility is changed outside the try, so the panels still switch even if
                    // the shared animations are null or fail to start.
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields of MD_Select_tv_Brands, so they
                        // are shared with any other code that uses them.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // Shows the direction panel and hides the number panel, with the fades in the
                    // opposite direction from the branch above.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){}
                }


                break;
        }
    }
}
