/*
 * Shows a TV remote screen whose buttons send infrared signals through the device emitter.
 * onCreateView inflates the layout once, and initViews finds the buttons, hides the top layout and
 * fills irCodes by turning each button's hex code, through buildIrPattern, into a comma-separated
 * string of carrier frequency and durations. A click goes from onClick to pressButton, which on
 * API 19 and up calls transmitCode and then vibrates for 100 ms. transmitCode splits the stored
 * string and passes the numbers to IrManager, or shows irNotifier's dialog when there is no
 * emitter. The numpad button instead swaps the arrow-pad layout with the number layout.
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
 * The fragment is the one click listener for every button, so a single switch in onClick routes
 * all presses.
 */
public class RemoteControlFragment4 extends Fragment implements View.OnClickListener{

    /**
     * Inflated once and then kept: later onCreateView calls return this same view, so initViews
     * and the code table are built only on the first call.
     */
    View rootView;
    /**
     * Set to the hosting activity on each onCreateView; pressButton and transmitCode use it for
     * the vibrator service and toasts, so onCreateView must have run first.
     */
    Context context;

    /**
     * Created in onCreateView after initViews returns and null until then, so a transmitCode call
     * before that ends in its NullPointerException handler.
     */
    IrManager irTransmitter;
    /**
     * Raw SparseArray keyed by button view id; each value is the string buildIrPattern returned
     * for that button. numpad_buttton has no entry because onClick never sends a code for it.
     */
    SparseArray irCodes;
    LinearLayout topLayout;
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;
    /**
     * Dialog that transmitCode shows when the device reports no IR emitter.
     */
    NativeAdDialog irNotifier;

    ImageView powerButton,volDownButton,volUpButton,
            channelUpButton,channelDownButton,muteButton,
            avButton,channelListButton,indexButton,
            oneButton,twoButton,threeButton,
            fourButton,fiveButton,sixButton,
            sevenButton,eightButton,nineButton,
            zeroButton,upButton,leftButton,
            rightButton,downButton,okButton,
            menuButton,redButton,greenButton,numpadButton,
            yellowButton,blueButton;

    /**
     * Must run after rootView is inflated, since every lookup goes through it; each id must exist
     * in the layout, or the matching setOnClickListener call below throws.
     */
    private void initViews(){
        irNotifier = new NativeAdDialog(getActivity());
        powerButton=  rootView.findViewById(R.id.power);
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
        topLayout = rootView.findViewById(R.id.top_layout);
        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        upButton = rootView.findViewById(R.id.button_up);
        leftButton =  rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton =  rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);
        // The top layout is hidden from the start on this screen.
        topLayout.setVisibility(View.GONE);


        // Codes are converted once here, so each press only splits an already built string instead
        // of parsing hex again.
        irCodes = new SparseArray();

        // Each entry converts its hex text right away; here the second word 006D gives a carrier
        // of 1000000 / (109 * 0.241246), truncated to 38028, which becomes the first number of the
        // stored string.
        irCodes.put(R.id.voldown,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0304"
        ));
        irCodes.put(R.id.volup,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0303"
        ));
        irCodes.put(R.id.chanel_up,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0304"
        ));
        irCodes.put(R.id.chanel_down,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"
        ));
        irCodes.put(R.id.mute,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0301"
        ));

        irCodes.put(R.id.btn_av,buildIrPattern(
                "0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0304"
        ));
        // This code and the four colour keys use longer hex strings; buildIrPattern treats them
        // the same way and turns every word after the fourth into a duration.
        irCodes.put(R.id.chanel_list,buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E46"
        ));

        irCodes.put(R.id.index,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0013 003C 0014 0015 0013 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0015 0013 0305"
        ));

        irCodes.put(R.id.btn_one,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0015 0014 0014 0014 0015 0014 0015 0013 0305"
        ));
        irCodes.put(R.id.btn_two,buildIrPattern(
                "0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0013 0305"
        ));
        // Unlike its neighbours, this code's second word is 006E, so its carrier works out to
        // 1000000 / (110 * 0.241246), truncated to 37683, and its durations are scaled by about
        // 26.537 instead of 26.296.
        irCodes.put(R.id.btn_three,buildIrPattern(
                "0000 006E 0000 0011 0014 003C 0014 003C 0013 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0301"
        ));
        irCodes.put(R.id.btn_four,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"
        ));
        irCodes.put(R.id.btn_five,buildIrPattern(
                "0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0014 0014 0015 0014 0014 0013 003C 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0304"
        ));
        irCodes.put(R.id.btn_six,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0015 0013 0304"
        ));
        irCodes.put(R.id.btn_seven,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003D 0014 003C 0014 0015 0014 0014 0014 0015 0013 003C 0014 0015 0014 0014 0014 0015 0014 0015 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0306"
        ));
        irCodes.put(R.id.btn_eight,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0304"
        ));
        irCodes.put(R.id.btn_nine,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 0015 0014 0015 0014 0014 0014 0305"
        ));
        irCodes.put(R.id.btn_zero,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0013 003C 0014 0014 0014 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0305"
        ));

        irCodes.put(R.id.power,buildIrPattern(
                "0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0305"
        ));
        irCodes.put(R.id.menu,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0303"
        ));
        irCodes.put(R.id.r_buttton,buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E47"
        ));
        irCodes.put(R.id.g_buttton,buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"
        ));
        irCodes.put(R.id.y_buttton,buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0056 0015 0E46"
        ));
        irCodes.put(R.id.b_buttton,buildIrPattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EE 0156 0055 0015 0E47"
        ));
        irCodes.put(R.id.button_up,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0305"
        ));
        irCodes.put(R.id.button_left,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0304"
        ));
        irCodes.put(R.id.button_right,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 0304"
        ));
        irCodes.put(R.id.button_down,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 003C 0014 0015 0014 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0014 0015 0014 0305"
        ));
        irCodes.put(R.id.button_ok,buildIrPattern(
                "0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0014 0014 0014 0013 003C 0014 0014 0014 0015 0014 0014 0014 0014 0014 0014 0014 0305"
        ));
        // Every button, numpadButton included, reports to this fragment's onClick.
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
     * Sends the stored code for a view id. The string from irCodes is split on commas, and
     * String.split drops the empty piece after the final comma, so the first element is the
     * carrier frequency and the rest form the duration array, one shorter than the split result.
     */
    private void transmitCode(int buttonId){
        try {
            // The emitter check runs on every press rather than once at start-up; without an
            // emitter nothing is sent and the dialog appears.
            if (irTransmitter.hasIrEmitter()) {
                String pattern = String.valueOf(irCodes.get(buttonId));
                if(pattern != null) {
                    String[] irStringArray = pattern.split(",");

                    // Worked example: "38028,526,1578," splits into three pieces, which gives
                    // carrier 38028 and the pattern {526, 1578}.
                    int[] mpattern = new int[irStringArray.length-1];
                    for (int j = 0; j < mpattern.length; j++) {
                        mpattern[j] = Integer.parseInt(irStringArray[j+1]);
                    }

                    int carrierFrequency = Integer.parseInt(irStringArray[0]);
                    irTransmitter.transmit(carrierFrequency, mpattern);


                }
            }
            else {
                Log.e("LOG","not supported options");
                irNotifier.showDialog();
            }

        }catch (NullPointerException e){
            // Reached when irTransmitter or another field is still null, for example when a press
            // arrives before onCreateView has set them.
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();

        }
        catch (Exception e){
            // Shows the same toast as the handler above; a string that buildIrPattern left in hex
            // form cannot be parsed as an int and ends up here.
            Toast.makeText(context,getResources().getString(R.string.opps_something_went_wrong),Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Sets context every time but builds the view only while rootView is null, so a recreated
     * fragment view gets back the same view object with its listeners already attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if(rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews runs before irTransmitter exists; it only wires views and codes, and
            // nothing is sent until a click arrives.
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // IrManager.create supplies the emitter that transmitCode checks and transmits
            // through.
            irTransmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // The probe below only reads emitter support and carrier ranges into a local builder;
            // any exception is swallowed, so view creation still returns rootView.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency())
                                .append("/")
                                .append(range.getMaxFrequency())
                                .append(" : ");
                    }
                }
            } catch (Exception ex) {
            }
        }
        return  rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...,"; returns the input unchanged if it cannot be parsed
    protected String buildIrPattern(String panasonicHex) {

        // Works on a mutable list of the space-separated words: the first is dropped, the second
        // is read as the hex frequency word, the third and fourth are dropped, every remaining
        // word becomes a rounded duration, and the carrier is then put back at index 0.
        String  ir_Code = panasonicHex;
        try{
            // Splitting on a single space expects exactly one space between words; a doubled space
            // among the durations gives an empty word, parseInt throws, and the method returns its
            // input unchanged.
            List<String> parts = new ArrayList<>(Arrays.asList(panasonicHex.split(" ")));

            parts.remove(0);
            double frequency = Integer.parseInt(parts.remove(0), 16);
            parts.remove(0);
            parts.remove(0);
            double i;
            // Each remaining hex word is scaled by the carrier period, frequency * 0.241246, to get
            // a duration. For example, with 006D, 0014 is 20, and 20 * 26.296 ≈ 526.
            for (i = 0; i < parts.size(); ++i) {
                // Math.round rounds half up: 003C is 60, and 60 * 26.296 ≈ 1577.7 gives 1578.
                parts.set((int)i, Integer.toString((int) Math.round(Integer.parseInt(parts.get((int)i), 16) * frequency * 0.241246)));
            }
            // The carrier is truncated, not rounded: 1000000 / 26.296 ≈ 38028.9 becomes 38028. It
            // is inserted after the loop so that the loop scales only durations.
            parts.add(0, Integer.toString((int) (1000000 / (frequency*0.241246))));


            // Cleared only after all parsing has succeeded, so an earlier exception leaves ir_Code
            // holding the original hex text; every number, the last one included, gets a trailing
            // comma.
            ir_Code = "";
            for (String part : parts) {
                ir_Code += part + ",";
            }
        }catch (Exception e){}
        return ir_Code;
    }
    /**
     * Entry point for a code button. On API 19 and up it tries transmitCode and then vibrates for
     * 100 ms, whether or not a signal went out; below 19 it does nothing.
     */
    public void pressButton(int m){
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // transmitCode handles its own errors with a toast; this catch only keeps any
                // other throw from skipping the vibration.
                transmitCode(m);
            } catch (Exception e) {
            }
        // The vibration also runs when transmitCode showed the no-emitter dialog or an error
        // toast.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // VibrationEffect exists only from API 26, so older devices use the long-duration
            // overload with the same 100 ms.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
             } else {
            //deprecated in API 26
                vibrator.vibrate(100);
             }
        }
    }

    /**
     * Each code-button case passes its own view id, which is also its key in irCodes; a new button
     * needs an entry there, a listener in initViews and a case here. Unlisted ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.power:
                pressButton(R.id.power);
                break;
            case R.id.voldown:
                pressButton(R.id.voldown);
                break;
            case R.id.volup:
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
            case R.id.numpad_buttton:
                // isShown is true only when upDownLayout and all its ancestors are visible; after
                // either branch exactly one of the two layouts is visible.
                if(upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields on MD_Select_tv_Brands; any
                        // failure there is swallowed, so the visibility swap still completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception e){

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }else{
                    // Reverse case: the arrow pad comes back and the number layout hides, with the
                    // fade animations swapped.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }
                    catch (Exception e){

                    }
                }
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
            case R.id.menu:
                pressButton(R.id.menu);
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

        }
    }

}
