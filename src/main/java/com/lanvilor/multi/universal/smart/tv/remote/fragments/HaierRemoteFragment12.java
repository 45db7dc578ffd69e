/*
 * Shows a TV remote-control screen whose image buttons send infrared codes through the device's
 * emitter. On first creation it looks up each button, fills a table keyed by view id with hex code
 * strings that parseIrCode turns into "frequency,duration,..." text, and registers the fragment as
 * the click listener for every button. A click goes from onClick to sendKeyPress, which calls
 * sendIrCode to split the stored text back into a carrier frequency and an int pattern for
 * IrManager.transmit, then vibrates briefly. The numpad button sends nothing; it swaps the
 * direction-pad layout with the digit layout. irCodes, irEmitter and the view fields are shared
 * state, set up in onCreateView and read on every click.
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
 * The fragment is its own View.OnClickListener, so one onClick serves all buttons by switching on
 * the clicked view's id, and that same id is also the key into irCodes.
 */
public class HaierRemoteFragment12 extends Fragment implements View.OnClickListener {

    /**
     * Raw SparseArray from a button's view id to the comma-separated string built by parseIrCode.
     * It is filled once in initViews and has no entry for the numpad button, which onClick handles
     * without sending.
     */
    SparseArray irCodes;
    /**
     * Assigned only in onCreateView, after initViews, and read by sendIrCode on every press; if it
     * were still null there, the press would end in sendIrCode's NullPointerException catch.
     */
    IrManager irEmitter;
    /**
     * Shown by sendIrCode each time the device reports that it has no IR emitter.
     */
    NativeAdDialog notifier;

    /**
     * Found in initViews. For a press to send anything, a button's id must match both an irCodes
     * key and a case in onClick.
     */
    ImageView
            powerButton,
            volDownButton,
            volUpButton,
            channelUpButton,
            channelDownButton,
            muteButton,
            avButton,
            channelListButton,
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
            zeroButton,
            upButton,
            leftButton,
            rightButton,
            downButton,
            okButton,
            menuButton,
            redButton,
            greenButton,
            numpadButton,
            yellowButton,
            blueButton;

    /**
     * Inflated once and kept, so a later onCreateView returns this same view and does not run
     * initViews again.
     */
    View rootView;
    /**
     * Set to the hosting activity on every onCreateView call; used for toasts, system services and
     * IrManager.create.
     */
    Context context;
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    /**
     * The numpad case in onClick swaps this layout with numbersLayout, setting one to VISIBLE and
     * the other to GONE.
     */
    ConstraintLayout upDownButtonsLayout;

    //Init view elements of the fragment
    private void initViews() {
        // Runs from onCreateView right after inflation, so rootView is non-null here. Each
        // findViewById below assumes the layout holds that id; a missing one leaves the field
        // null, and its setOnClickListener call further down then fails.
        notifier = new NativeAdDialog(getActivity());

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
        topLayout = rootView.findViewById(R.id.top_layout);
        upDownButtonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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


        // The top layout is hidden for this screen, and nothing else in the file shows it again.
        topLayout.setVisibility(View.GONE);

        //Init hex ir codes of remote controller
        irCodes = new SparseArray();

        // Each code is converted once at setup, so a click only has to split and parse decimal
        // text. The keys are the same R.id values the buttons carry. If a string fails to parse,
        // parseIrCode stores it unchanged; sendIrCode then throws NumberFormatException on its
        // space-separated text and shows the error toast.
        irCodes.put(R.id.voldown, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.volup, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.mute, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        // The strings differ in their header words and length. parseIrCode reads the second word
        // of each string as that string's own frequency word, so codes with different carrier
        // values can share one table.
        irCodes.put(R.id.chanel_list, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, parseIrCode("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.power, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.menu, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0055 0015 0E44"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05F5 0156 0056 0015 0E44"));
        irCodes.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 060C 0156 0055 0015 0E5B"));
        irCodes.put(R.id.button_left, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        irCodes.put(R.id.button_right, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        irCodes.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0607 0155 0055 0015 0E4F"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));


        //Set click listeners for views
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
        // The numpad button has no irCodes entry; onClick handles its id on its own to switch
        // layouts.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
    }


    //Method for sending codes from array by frequency
    private void sendIrCode(int key) {
        // Any failure below is caught and ends in the same long toast, including a null irEmitter
        // or a stored string that is not comma-separated numbers. Nothing is rethrown to
        // sendKeyPress.
        try {

            // The emitter is checked on every press, not cached, so a device without one gets the
            // notifier dialog each time.
            if (irEmitter.hasIrEmitter()) {
                // String.valueOf turns the stored Object back into the "frequency,duration,...,"
                // text built by parseIrCode.
                String stringpattern = String.valueOf(irCodes.get(key));
                if (stringpattern != null) {
                    // The trailing comma from parseIrCode would leave an empty last piece, but
                    // split drops it, so the array is the frequency followed by the durations. For
                    // example, "38028,421,421," gives three parts.
                    String[] stringarray = stringpattern.split(",");
                    // The pattern is one slot shorter than the parts because part 0 is the
                    // frequency, not a duration. With three parts, the loop copies parts 1 and 2,
                    // giving {421, 421}.
                    int[] pattern = new int[stringarray.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(stringarray[i + 1]);
                    }
                    // Part 0 is parsed separately as the carrier frequency, and the duration
                    // pattern goes alongside it.
                    irEmitter.transmit(Integer.parseInt(stringarray[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                notifier.showDialog();
            }
        }catch (NullPointerException e){
            // Both catches show the same message, using the context saved in onCreateView, and
            // return without sending anything.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
            return;
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
            return;
        }
    }


    /**
     * Inflates and wires the remote only on the first call. Later calls reuse rootView, so the
     * buttons, irCodes and irEmitter keep the values set the first time.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Updated before the null check so that toasts and vibration use the current activity even
        // when the cached view is reused.
        context = getActivity();

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews has to come after inflation because every view lookup it makes goes
            // through rootView.
            initViews();

            String sir = Context.CONSUMER_IR_SERVICE;
            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(sir);
            // irEmitter is set here, after the listeners are already attached. Clicks cannot
            // arrive before this method returns the view, so it is ready before any sendIrCode
            // call.
            irEmitter = IrManager.create(context);

            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] frequencies = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : frequencies) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception e) {}
        }
        return rootView;
    }

    /**
     * Converts a Pronto hex string into "frequency,duration,duration,...," for sendIrCode. The
     * first word is skipped, the second gives the carrier frequency, and the next two are skipped.
     * Every remaining word is read as hex and multiplied by the carrier period, word * 0.241246
     * µs. A trailing comma is left on the result; String.split drops the empty last piece, so the
     * reader never sees it.
     */
    protected String parseIrCode(String raw) {
        // On a parse failure the input is returned unchanged
        String blasterString = raw;
        // Fewer than four words makes a remove(0) throw IndexOutOfBoundsException, and a non-hex
        // word throws NumberFormatException. blasterString is reassigned only after all parsing
        // succeeds, so either failure leaves it as the raw input.
        try {
            // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
            // size, and remove on it would throw UnsupportedOperationException.
            List<String> parts = new ArrayList<>(Arrays.asList(raw.split(" ")));
            parts.remove(0); // pronto hex marker
            // Parsed in radix 16, so "006D" gives 109. This value is both the multiplier in the
            // loop and the divisor for the frequency below.
            int baseFreq = Integer.parseInt(parts.remove(0), 16);
            parts.remove(0); // read seq 1
            parts.remove(0); // read seq 2
            // Each word is replaced in place by its scaled decimal value, so the list keeps its
            // length and order.
            for (int i = 0; i < parts.size(); i++) {
                int p = Integer.parseInt(parts.get(i), 16);
                // Each duration word is scaled by the carrier period of the frequency read above,
                // baseFreq * 0.241246 µs. For example, with baseFreq 0x006D a word of 0x0010 (16)
                // becomes 421.
                p = (int) Math.round(p * baseFreq * 0.241246);
                parts.set(i, Integer.toString(p));
            }
            // The frequency is the inverse of the carrier period in microseconds. With baseFreq
            // 0x006D, 1000000 / (109 * 0.241246) ≈ 38028.9, and the int cast truncates it to
            // 38028.
            double frequency = (double) 1000000 / (baseFreq * 0.241246);
            // The frequency is inserted at the front only after the loop, so it is not scaled like
            // a duration. sendIrCode relies on it being part 0.
            parts.add(0, Integer.toString((int) frequency));
            blasterString = "";
            // Every part, the last one included, gets a comma after it. A frequency of 38028 with
            // one duration of 421 becomes "38028,421,".
            for (String s : parts) {
                blasterString += s;
                blasterString += ",";
            }
        }catch (Exception e){}

        return blasterString;
    }


    //Call sendIrCode method by pressing the button
    public void sendKeyPress(int key) {
        // Only runs on API 19 or later, where ConsumerIrManager exists. On older versions a press
        // does nothing at all, not even a vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode already catches its own exceptions. This outer catch also keeps
                // anything thrown from its toast handling away from the click, so the vibration
                // below still runs.
                sendIrCode(key);
            }catch (Exception e){}
            // Vibrates for 100 ms on every press, whether a code was sent or the error or
            // no-emitter path ran.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect is available from API 26. Older versions fall back to the vibrate
            // overload that takes a duration in milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }


    /**
     * Every send case passes its own view id. Adding a button means adding a lookup and listener
     * in initViews, an irCodes entry and a case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.voldown:
                sendKeyPress(R.id.voldown);
                break;
            case R.id.volup:
                sendKeyPress(R.id.volup);
                break;
            case R.id.chanel_up:
                sendKeyPress(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                sendKeyPress(R.id.chanel_down);
                break;
            case R.id.mute:
                sendKeyPress(R.id.mute);
                break;
            case R.id.index:
                sendKeyPress(R.id.index);
                break;
            case R.id.btn_av:
                sendKeyPress(R.id.btn_av);
                break;
            case R.id.chanel_list:
                sendKeyPress(R.id.chanel_list);
                break;
            case R.id.btn_one:
                sendKeyPress(R.id.btn_one);
                break;
            case R.id.btn_two:
                sendKeyPress(R.id.btn_two);
                break;
            case R.id.btn_three:
                sendKeyPress(R.id.btn_three);
                break;
            case R.id.btn_four:
                sendKeyPress(R.id.btn_four);
                break;
            case R.id.btn_five:
                sendKeyPress(R.id.btn_five);
                break;
            case R.id.btn_six:
                sendKeyPress(R.id.btn_six);
                break;
            case R.id.btn_seven:
                sendKeyPress(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                sendKeyPress(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                sendKeyPress(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                sendKeyPress(R.id.btn_zero);
                break;
            case R.id.button_up:
                sendKeyPress(R.id.button_up);
                break;
            case R.id.button_left:
                sendKeyPress(R.id.button_left);
                break;
            case R.id.button_right:
                sendKeyPress(R.id.button_right);
                break;
            case R.id.button_down:
                sendKeyPress(R.id.button_down);
                break;
            case R.id.button_ok:
                sendKeyPress(R.id.button_ok);
                break;
            case R.id.menu:
                sendKeyPress(R.id.menu);
                break;
            case R.id.r_buttton:
                sendKeyPress(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                sendKeyPress(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                sendKeyPress(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                sendKeyPress(R.id.b_buttton);
                break;
            case R.id.power:
                sendKeyPress(R.id.power);
                break;

            case R.id.numpad_buttton:
                // isShown is true only when this layout and all its ancestors are visible, so it
                // decides which of the two layouts gets swapped in.
                if(upDownButtonsLayout.isShown()) {
                    upDownButtonsLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields on MD_Select_tv_Brands. The try stops a
                        // failing animation call from blocking the visibility change, which is
                        // made outside it.
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){ }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap brings back the direction pad and hides the digits before
                    // the fade animations start.
                    upDownButtonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownButtonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){ }
                }
                break;

            // Any id without a case, such as the top or container layouts, is ignored.
            default:
                break;
        }
    }
}
