/*
 * Presents an infrared TV remote screen: the fragment inflates its layout once, binds thirty image
 * buttons and builds a table from view id to an infrared pattern string converted from Pronto hex.
 * A click goes from onClick to pressButton, which calls sendIrCode to look up that string, split
 * it into a carrier frequency and on/off durations, and pass them to the IrManager created in
 * onCreateView, then vibrates briefly. The numpad button does not transmit; it swaps the arrow-key
 * panel and the digit panel. The views, the code table and the emitter are shared fields set up in
 * onCreateView, and clicks rely on that setup having run first.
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
 * Fragment that is its own click listener for every button. One instance keeps its inflated view,
 * code table and emitter, and hands the same view back on later onCreateView calls.
 */
public class IrRemoteFragment65  extends Fragment implements View.OnClickListener {
    /**
     * Button views bound in initViews by layout id; every one of them is wired to this fragment's
     * onClick.
     */
    ImageView powerButton, volDownButton, volUpButton, channelUpButton, channelDownButton, muteButton, avButton,channelListButton,indexButton;
    ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton,zeroButton;
    ImageView upButton, leftButton, rightButton, downButton, okButton,menuButton;
    ImageView redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Hidden as soon as the views are bound, so this screen does not show it.
     */
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    /**
     * Toggled against numbersLayout by the numpad button; after each toggle one of the two is
     * VISIBLE and the other GONE.
     */
    ConstraintLayout buttonsLayoutUpDown;

    /**
     * Captured in onCreateView and used for toasts and system services, including the vibrator in
     * pressButton.
     */
    Context context;
    /**
     * Inflated only once; a non-null value means initViews and emitter setup have already run.
     */
    View rootView;
    /**
     * Raw SparseArray from view id to the comma-separated string made by buildIrPattern. It is
     * filled once in initViews and read by sendIrCode, which uses the same ids that onClick passes
     * in.
     */
    SparseArray irCodes;

    /**
     * Assigned in onCreateView right after initViews and used by sendIrCode for both the
     * capability check and the transmit.
     */
    IrManager irEmitter;

    /**
     * Shown by sendIrCode whenever the emitter reports that the device has no IR hardware.
     */
    NativeAdDialog unsupportedNotifier;


    /**
     * Binds views, fills irCodes and registers listeners, so it must run after rootView is
     * inflated because every lookup goes through it. All code conversions happen here, once per
     * fragment instance; a code that fails to convert is stored as raw hex and only fails when it
     * is pressed.
     */
    private void initViews() {
        // Built from the host activity here so it already exists before any click can reach
        // sendIrCode.
        unsupportedNotifier = new NativeAdDialog(getActivity());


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
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        upButton=rootView.findViewById(R.id.button_up);
        leftButton=rootView.findViewById(R.id.button_left);
        rightButton=rootView.findViewById(R.id.button_right);
        downButton=rootView.findViewById(R.id.button_down);
        okButton=rootView.findViewById(R.id.button_ok);
        menuButton=rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        topLayout.setVisibility(View.GONE);

        // Every entry is converted eagerly; a well-formed code is stored as the frequency followed
        // by the durations, all comma separated and ending with a comma.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, buildIrPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        irCodes.put(R.id.volup, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        irCodes.put(R.id.chanel_up, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        irCodes.put(R.id.chanel_down, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        irCodes.put(R.id.mute, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        irCodes.put(R.id.btn_av, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        irCodes.put(R.id.chanel_list, buildIrPattern( "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
        irCodes.put(R.id.btn_one, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 046B"));
        irCodes.put(R.id.btn_two, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        irCodes.put(R.id.btn_three, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        irCodes.put(R.id.btn_four, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        irCodes.put(R.id.btn_five, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        irCodes.put(R.id.btn_six, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        irCodes.put(R.id.btn_seven, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        irCodes.put(R.id.btn_eight, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        irCodes.put(R.id.btn_nine, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        irCodes.put(R.id.btn_zero, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        irCodes.put(R.id.power, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        irCodes.put(R.id.menu, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043A"));
        irCodes.put(R.id.r_buttton, buildIrPattern( "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        irCodes.put(R.id.y_buttton, buildIrPattern( "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        irCodes.put(R.id.button_up, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));
        irCodes.put(R.id.button_left, buildIrPattern( "0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        irCodes.put(R.id.button_right, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
        irCodes.put(R.id.button_down, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F2"));
        irCodes.put(R.id.button_ok, buildIrPattern( "0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));

        // All thirty buttons, numpad included, route to onClick; numpad has no entry in irCodes
        // and is handled by its own branch there.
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
     * Looks up the stored pattern for a view id, splits it into a frequency and a duration array,
     * and transmits it. For example, "40244,2385,596," splits into three items because split drops
     * the trailing empty field, giving frequency 40244 and pattern {2385, 596}.
     */
    private void sendIrCode(int action) {
        try {
            // Checked on every press rather than cached, so a device without an emitter gets the
            // dialog each time.
            if (irEmitter.hasIrEmitter()) {

                String sCmd = String.valueOf(irCodes.get(action));
                if (sCmd == null) return;
                String[] sPattern = sCmd.split(",");

                // One slot fewer than the split result, because item 0 is the carrier frequency
                // and only the rest are durations.
                int[] pattern = new int[sPattern.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(sPattern[i + 1]);
                }

                // If buildIrPattern had returned the raw hex unchanged, the string has no commas,
                // sPattern[0] holds the whole code and parseInt throws, which lands in the generic
                // catch.
                irEmitter.transmit(Integer.parseInt(sPattern[0]) , pattern);

            } else {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        } catch(NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch(Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and sets up only on the first call; later calls reuse the same rootView, but
     * context is refreshed each time. initViews runs before the emitter exists, which is harmless
     * because no click can arrive until this method has returned the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager)context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The one emitter used by sendIrCode for this fragment's lifetime.
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Exceptions while querying the emitter's details are swallowed so view creation still
            // returns the layout.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=" + irEmitter.hasIrEmitter());
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency() + "/" + range.getMaxFrequency() + " : ");
                    }
                }
            } catch (Exception e) {
            }

        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form;
    // durations are the burst counts scaled by the code's carrier period.
    protected String buildIrPattern(String content) {
        // Any failure while parsing, such as a non-hex word or fewer than four header words, makes
        // the method return content unchanged.
        try {
            // Copied into an ArrayList because the list returned by Arrays.asList cannot shrink,
            // and remove is called on it below.
            List<String> list = new ArrayList<>(Arrays.asList(content.split(" ")));
            // Drops the first header word; its value is not used.
            list.remove(0);

            // The second word is the frequency code, read as hex; for example 0x0067 is 103.
            int frequencyCode = Integer.parseInt(list.remove(0), 16);

            // The next two words are dropped, so every remaining word is converted and sent as one
            // flat pattern, whichever sequence it belongs to.
            list.remove(0);
            list.remove(0);

            for (int i = 0; i < list.size(); i++) {
                // Each burst word is read as hex and multiplied by the carrier period. For example,
                // with 0x006D (26.296 us), 0x0010 = 16 gives 421.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt(list.get(i), 16) * frequencyCode * 0.241246)));
            }

            // Inserted at index 0 after the loop so it is not scaled like a duration. With 103 the
            // period is 103 × 0.241246 ≈ 24.848 us, and 1000000 / 24.848 truncates to 40244 Hz; a
            // burst word 0x0018 (24) becomes round(596.36) = 596.
            list.add(0, Integer.toString((int)(1000000d / (frequencyCode * 0.241246d))));


            // Every item gets a comma after it, the last one included; split in sendIrCode
            // discards the trailing empty field.
            String _temp = "";
            for (String str : list) {
                _temp += str + ",";
            }
            return (_temp);
        } catch (Exception e) { }

        return content;
    }

    /**
     * Acts only on API 19 and above, the level where ConsumerIrManager was added; below that a
     * press neither transmits nor vibrates. Send failures are handled inside sendIrCode, so the
     * 100 ms vibration follows whether or not a code went out.
     */
    public void pressButton(int action) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                sendIrCode(action);
            }catch (Exception ignored){}
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Android O and later use the one-shot VibrationEffect; older versions fall back to
            // the plain millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Each IR key passes its own view id straight through, so the view id doubles as the irCodes
     * key. A new button needs a case here, an entry in irCodes and a listener in initViews.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.menu:
                pressButton(R.id.menu);
                break;
            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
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
            // Switches between the navigation panel and the digit panel instead of transmitting
            // anything.
            case R.id.numpad_buttton:
                // isShown also requires every ancestor to be visible, so if a parent of the panel
                // were hidden, the else branch would run even though the panel itself is VISIBLE.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    // Exceptions from the shared fade animations are ignored so the visibility
                    // swap still completes.
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Set after the animation calls, so the digit panel becomes visible even if
                    // setting its animation threw.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // Reverse direction: the navigation panel comes back and the digit panel is
                    // removed from layout before the fades start.
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
        }


    }

}
