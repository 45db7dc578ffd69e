/*
 * Shows a TV remote screen and sends an infrared command for each key pressed. On the first
 * onCreateView, initViews binds the buttons. initIRCodes then turns each key's space-separated hex
 * code into a comma-separated string of carrier frequency and microsecond durations with
 * buildIrPattern, and stores it in irCodes under the button's view id. A tap goes from onClick to
 * pressKey, which calls sendIrCode to look up that string, parse it back into integers and pass it
 * to irEmitter, then vibrates briefly. The numpad key sends nothing and instead swaps the
 * navigation panel and the number panel.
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
 * The fragment is its own click listener for every remote button, so all key handling goes through
 * onClick and shares the fields set up during onCreateView.
 */
public class HaierRemoteFragment6 extends Fragment implements View.OnClickListener {

    /**
     * Kept across calls to onCreateView. Once set, the same inflated view, with its bindings and
     * irCodes, is returned again instead of being rebuilt.
     */
    View rootView;
    /**
     * The host activity, reassigned on every onCreateView. pressKey and the error toasts read it,
     * so they depend on onCreateView having run first.
     */
    Context context;

    /**
     * topLayout is hidden in initViews. numbersLayout and buttonsLayoutUpDown are the two panels
     * the numpad key switches between, and after each toggle one is visible and the other gone.
     */
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayoutUpDown;

    //button views
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton,
            chanelDownButton, muteButton, avButton, chanelListButton,
            indexButton, oneButton, twoButton, threeButton,
            fourButton,
            fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton,
            upButton,leftButton, rightButton,
            downButton, okButton,
            menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    //maps each button id to its decoded ir pattern string
    SparseArray irCodes;

    /**
     * Set once in onCreateView. sendIrCode asks it for an emitter on every press and sends the
     * parsed pattern through it.
     */
    IrManager irEmitter;
    /**
     * Created in initViews. Its dialog is shown whenever the device reports no IR emitter at the
     * moment a key is pressed.
     */
    NativeAdDialog unsupportedHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Only the first call inflates and wires the layout. Later calls skip all setup and hand
        // back the same rootView, so listeners are not attached twice and irCodes is not converted
        // again.
        if (rootView == null) {

            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews runs before irEmitter is assigned below. Clicks can only arrive after
            // onCreateView returns, and by then both are set.
            initViews();

            //get instance of ir transponder
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

            // Builds the emitter wrapper that every later sendIrCode call queries and transmits
            // through.
            irEmitter = IrManager.create(context);
            // Builds text giving emitter presence and, when one exists, each supported carrier
            // range as a min/max pair followed by " : ". Any exception from these queries is
            // caught, so view creation still returns the layout.
            StringBuilder b = new StringBuilder();
            try {
                b.append("ConsumerIrManager.hasIrEmitter()=");
                b.append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter())
                    for (ConsumerIrManager.CarrierFrequencyRange range : irEmitter.getCarrierFrequencies()) {
                        b.append(range.getMinFrequency());
                        b.append("/");
                        b.append(range.getMaxFrequency());
                        b.append(" : ");
                    }
            } catch (Exception e) {
            }
        }

        return rootView;
    }

    /**
     * Binds every view from rootView, so it must run after inflation. An id missing from the
     * inflated layout would leave a null field that fails when its listener is set below.
     */
    private void initViews() {
        // Created before any listener is attached, so the unsupported-device path in sendIrCode
        // always has a dialog to show.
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
        // The top layout starts hidden. Nothing in this class makes it visible again.
        topLayout.setVisibility(View.GONE);

        //load the SparseArray that stores all the codes corresponding to the buttons used in the remote
        initIRCodes();

        // Listeners are attached only after initIRCodes has filled irCodes, so the first tap
        // already finds its pattern. Every button, numpadButton included, routes to onClick.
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
     * Converts every key's hex code once, at view creation, so a key press only has to split and
     * parse the stored decimal text.
     */
    private void initIRCodes() {
        // A raw SparseArray keyed by view id. Its values are the Strings returned by
        // buildIrPattern. If a conversion fails, the original hex text is stored instead, which
        // sendIrCode cannot parse, so that key shows the error toast.
        irCodes = new SparseArray<>();
        //IR PACKAGE FOR VOLUME DOWN
        String VOLUME_DOWN_PACKAGE = "0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E";
        //IR PACKAGE FOR VOLUME UP.
        String VOLUME_UP_PACKAGE = "0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061D 0154 0055 0016 061D";
        //IR PACKAGE FOR CHANNEL UP
        String CHANNEL_UP_PACKAGE = "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621";
        //IR PACKAGE FOR CHANNEL DOWN
        String CHANNEL_DOWN_PACKAGE = "0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620";
        //IR PACKAGE FOR MUTE
        String MUTE_PACKAGE = "0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A";
        //IR PACKAGE FOR AV
        String AV_PACKAGE = "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622";
        //IR PACKAGE FOR CHANNEL LIST
        String CHANEL_LIST_PACKAGE = "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712";
        //IR PACKAGE FOR INDEX
        String INDEX_PACKAGE = "0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E44";
        //IR PACKAGE FOR 1
        String ONE_PACKAGE = "0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061A 0154 0055 0016 061A";
        //IR PACKAGE FOR 2
        String TWO_PACKAGE = "0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0154 0055 0016 061F";
        //IR PACKAGE FOR 3
        String THREE_PACKAGE = "0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 061F 0155 0055 0016 061F";
        //IR PACKAGE FOR 4
        String FOUR_PACKAGE = "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620";
        //IR PACKAGE FOR 5
        String FIVE_PACKAGE = "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621";
        //IR PACKAGE FOR 6
        String SIX_PACKAGE = "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623";
        //IR PACKAGE FOR 7
        String SEVEN_PACKAGE = "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621";
        //IR PACKAGE FOR 8
        String EIGHT_PACKAGE = "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623";
        //IR PACKAGE FOR 9
        String NINE_PACKAGE = "0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 061B 0155 0055 0015 061B";
        //IR PACKAGE FOR 0
        String ZERO_PACKAGE = "0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620";
        //IR PACKAGE FOR POWER
        String POWER_PACKAGE = "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0016 0622";
        //IR PACKAGE FOR MENU
        String MENU_PACKAGE = "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621";
        //IR PACKAGE FOR RED
        String RED_PACKAGE = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42";
        //IR PACKAGE FOR GREEN
        String GREEN_PACKAGE = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43";
        //IR PACKAGE FOR YELLOW
        String YELLOW_PACKAGE = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42";
        //IR PACKAGE FOR BLUE
        String BLUE_PACKAGE = "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42";
        //IR PACKAGE FOR UP
        String UP_PACKAGE = "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43";
        //IR PACKAGE FOR LEFT
        String LEFT_PACKAGE = "0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061D 0156 0054 0016 061D";
        //IR PACKAGE FOR RIGHT
        String RIGHT_PACKAGE = "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621";
        //IR PACKAGE FOR DOWN
        String DOWN_PACKAGE = "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621";
        //IR PACKAGE FOR OK
        String OK_PACKAGE = "0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F";

        // The keys are the same view ids that onClick passes to pressKey. A new IR button needs an
        // entry here under its own id. Otherwise the lookup yields null, String.valueOf turns it
        // into the text "null", parsing fails, and the press ends in the error toast.
        irCodes.put(R.id.voldown, buildIrPattern(VOLUME_DOWN_PACKAGE));
        irCodes.put(R.id.volup, buildIrPattern(VOLUME_UP_PACKAGE));
        irCodes.put(R.id.chanel_up, buildIrPattern(CHANNEL_UP_PACKAGE));
        irCodes.put(R.id.chanel_down, buildIrPattern(CHANNEL_DOWN_PACKAGE));
        irCodes.put(R.id.mute, buildIrPattern(MUTE_PACKAGE));
        irCodes.put(R.id.btn_av, buildIrPattern(AV_PACKAGE));
        irCodes.put(R.id.chanel_list, buildIrPattern(CHANEL_LIST_PACKAGE));
        irCodes.put(R.id.index, buildIrPattern(INDEX_PACKAGE));
        irCodes.put(R.id.btn_one, buildIrPattern(ONE_PACKAGE));
        irCodes.put(R.id.btn_two, buildIrPattern(TWO_PACKAGE));
        irCodes.put(R.id.btn_three, buildIrPattern(THREE_PACKAGE));
        irCodes.put(R.id.btn_four, buildIrPattern(FOUR_PACKAGE));
        irCodes.put(R.id.btn_five, buildIrPattern(FIVE_PACKAGE));
        irCodes.put(R.id.btn_six, buildIrPattern(SIX_PACKAGE));
        irCodes.put(R.id.btn_seven, buildIrPattern(SEVEN_PACKAGE));
        irCodes.put(R.id.btn_eight, buildIrPattern(EIGHT_PACKAGE));
        irCodes.put(R.id.btn_nine, buildIrPattern(NINE_PACKAGE));
        irCodes.put(R.id.btn_zero, buildIrPattern(ZERO_PACKAGE));
        irCodes.put(R.id.power, buildIrPattern(POWER_PACKAGE));
        irCodes.put(R.id.menu, buildIrPattern(MENU_PACKAGE));
        irCodes.put(R.id.r_buttton, buildIrPattern(RED_PACKAGE));
        irCodes.put(R.id.g_buttton, buildIrPattern(GREEN_PACKAGE));
        irCodes.put(R.id.y_buttton, buildIrPattern(YELLOW_PACKAGE));
        irCodes.put(R.id.b_buttton, buildIrPattern(BLUE_PACKAGE));
        irCodes.put(R.id.button_up, buildIrPattern(UP_PACKAGE));
        irCodes.put(R.id.button_left, buildIrPattern(LEFT_PACKAGE));
        irCodes.put(R.id.button_right, buildIrPattern(RIGHT_PACKAGE));
        irCodes.put(R.id.button_down, buildIrPattern(DOWN_PACKAGE));
        irCodes.put(R.id.button_ok, buildIrPattern(OK_PACKAGE));
    }
    /**
     * Transmits the stored pattern for id, or logs and shows the unsupported dialog when no
     * emitter is reported. Any exception raised while parsing or transmitting is caught here and
     * shown as a long error toast, so nothing propagates to pressKey.
     */
    private void sendIrCode(int id) {
        boolean canTransmit = true;
        try {
            // Emitter presence is queried on every press rather than remembered from onCreateView.
            if (!irEmitter.hasIrEmitter()) {
                canTransmit = false;
            }
            if (canTransmit) {
                // Because irCodes is a raw SparseArray, the stored value comes back as Object and
                // is converted to a String before splitting.
                String pattern = String.valueOf(irCodes.get(id));
                if (pattern != null) {
                    // The stored pattern ends with a comma. String.split drops the trailing empty
                    // field, so for "38029,8993,4497," the slots are the frequency and two
                    // durations.
                    String[] slots = pattern.split(",");
                    // slots[0] holds the frequency, so results is one element shorter than slots.
                    // Each results[i] takes slots[i + 1], which keeps the durations in their
                    // stored order.
                    int[] results = new int[slots.length - 1];

                    for (int i = 0; i < results.length; i++) {
                        results[i] = Integer.parseInt(slots[i + 1]);
                    }

                    // The frequency and every duration must be plain decimal integers.
                    // buildIrPattern writes them that way, and a NumberFormatException from any
                    // slot drops to the general catch below.
                    int carrierFreq = Integer.parseInt(slots[0]);
                    irEmitter.transmit(carrierFreq, results);
                }
            } else {
                // Reached only when hasIrEmitter reports false. No transmit is attempted, and
                // pressKey still vibrates afterwards.
                Log.e("LOG","not supported options");
                unsupportedHandler.showDialog();
            }
        }
        catch (NullPointerException e) {
            // Both catch blocks show the same long toast, so a missing object and a parse or
            // transmit failure look identical to the user.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the pattern from given input string: the carrier frequency followed by
     * the pulse durations, comma separated. On failure the input is returned unchanged.
     *
     * @return the pattern
     */
    protected String buildIrPattern(String irpl) {
        // Starts as the input, so an exception thrown before pattern is reassigned returns the
        // original text unchanged.
        String pattern = irpl;

        try {
            // Copies into an ArrayList because the list from Arrays.asList is fixed-size and
            // remove would throw. A doubled space produces an empty token that fails to parse, and
            // fewer than four tokens makes remove(0) throw. Either case returns the input
            // unchanged.
            List<String> numbers = new ArrayList<>(Arrays.asList(irpl.split(" ")));

            // Remove the first number (type of encoding)
            numbers.remove(0);

            // First number should now be the carrier frequency
            int carrierFreq = Integer.parseInt(numbers.remove(0), 16);

            // Next two numbers are one time and the repeat sequence
            // These are skipped
            numbers.remove(0);
            // After these four removals, numbers holds only duration words, so index 0 in the loop
            // below is the first duration and the loop converts every one through to the last.
            numbers.remove(0);

            //run through all following numbers and calculate the actual length of a step
            for (int i = 0; i < numbers.size(); i++) {
                // Each word is parsed as hexadecimal. A word that is not hex throws, and the whole
                // conversion is abandoned rather than leaving a partly converted list.
                int ir_num = Integer.parseInt(numbers.get(i), 16);
                // Multiplying by the period of the code's own carrier, carrierFreq * 0.241246 µs,
                // gives microseconds. For example, with 006D (26.296 µs), 0015 = 21 cycles becomes
                // 552 µs, and 0156 = 342 becomes 8993 µs.
                numbers.set(i, Integer.toString((int) Math.round(ir_num * carrierFreq * 0.241246)));
            }

            // Insert Header with carrier frequency
            numbers.add(0, Integer.toString((int) (1000000 / (carrierFreq * 0.241246))));

            // The header inserted above uses an int cast, which truncates, while the durations use
            // Math.round. For carrier word 006C = 108, the period is 108 * 0.241246 = 26.054568 µs
            // and 1000000 / 26.054568 = 38380.99, so the header is 38380, not 38381.
            pattern = "";
            // Each value, header included, is followed by a comma, so the result always ends in
            // one. sendIrCode's split discards that trailing empty field.
            for (String number : numbers) {
                pattern += number + ",";
            }
        } catch (Exception e) {
        }
        // Returns the converted decimal text on success, or the untouched hex input if anything
        // above threw.
        return pattern;
    }

    /**
     * Below KitKat nothing happens: no transmit and no vibration. From KitKat on, the send is
     * attempted and a 100 ms vibration follows whether or not it succeeded, because sendIrCode
     * reports its own failures through a toast or dialog.
     */
    public void pressKey(int id) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(id);
            }catch (Exception e){
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Android O and later take a VibrationEffect at the default amplitude. Older versions
            // use the duration-only call. Both vibrate for 100 ms.
            if (sdk >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each IR key passes its own view id to pressKey, and that id is also its key in irCodes.
        // Ids that match no case fall to the empty default and are ignored.
        switch (v.getId()) {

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
            case R.id.power:
                pressKey(R.id.power);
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
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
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
            case R.id.numpad_buttton:
                // isShown is true only when the panel and all its ancestors are visible. If the
                // navigation panel is showing, it switches to the number panel; otherwise the
                // navigation panel comes back.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // The animations are static fields of MD_Select_tv_Brands. Any exception from
                    // starting or setting them is caught, so the visibility swap still takes
                    // effect.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap sets both visibilities before the animations run, while the
                    // branch above shows numbersLayout only after them.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }
                }
                break;

            default:
        }
    }
}
