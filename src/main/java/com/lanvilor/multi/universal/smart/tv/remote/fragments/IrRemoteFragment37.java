/*
 * Turns a fixed table of hex IR code strings into carrier-plus-duration patterns and sends the
 * right one when an on-screen remote button is tapped. onCreateView inflates the layout once,
 * initViews converts every code with buildIrFrames into irCodes keyed by view id and registers
 * this fragment as the click listener, and then creates irTransmitter. A tap goes from onClick to
 * pressKey, which calls sendIrKey and then vibrates, and sendIrKey parses the stored pattern and
 * hands it to irTransmitter. The numpad button sends nothing and instead swaps which of two button
 * panels is visible.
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
 * One View.OnClickListener (this fragment) serves every button, so onClick tells the buttons apart
 * only by view id.
 */
public class IrRemoteFragment37 extends Fragment implements View.OnClickListener {

    /**
     * Inflated on the first onCreateView and kept, so later calls return the same hierarchy and
     * initViews is not run again.
     */
    View rootView;
    /**
     * Set from getActivity() on each onCreateView and used for the toasts and the vibrator
     * service, so it is null until the first onCreateView.
     */
    Context context;
    LinearLayout  topLayout;
    /**
     * Raw SparseArray keyed by button view id, whose values are the comma-separated strings
     * returned by buildIrFrames.
     */
    SparseArray irCodes;
    /**
     * Stays null until onCreateView has run initViews; sendIrKey depends on it, and a
     * NullPointerException there is caught and shown as a toast.
     */
    IrManager irTransmitter;
    ImageView  powerButton;

    ImageView volDownButton;
    ImageView volUpButton;
    ImageView channelUpButton;
    ImageView channelDownButton;
    ImageView muteButton;
    ImageView avButton;
    ImageView channelListButton;

    ImageView indexButton;
    ImageView oneButton;
    ImageView twoButton;
    ImageView threeButton;
    ImageView fourButton;
    ImageView fiveButton;
    ImageView sixButton;
    ImageView sevenButton;
    ImageView eightButton;
    ImageView nineButton;
    ImageView zeroButton;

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

    /**
     * numbersLayout and upDownLayout are the two panels the numpad button swaps, one shown while
     * the other is GONE.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;



    /**
     * Shown by sendIrKey when irTransmitter reports no emitter.
     */
    NativeAdDialog fallbackNotifier;


    /**
     * Needs rootView to be inflated already, because every findViewById runs against it; a missing
     * id leaves a null field, and the setOnClickListener calls below would then throw.
     */
    private void initViews(){
        // The dialog is built while getActivity() is available, because it is shown later from sendIrKey
        // when there is no emitter.
        fallbackNotifier = new NativeAdDialog(getActivity());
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

        topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        upDownLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout =(RelativeLayout) rootView.findViewById(R.id.numbers_layout);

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


        // The top panel is hidden for this remote, while its children are still looked up above.
        topLayout.setVisibility(View.GONE);

        // Every key here is a view id also handled in onClick; numpad_buttton has no entry because
        // onClick never passes it to pressKey.
        irCodes = new SparseArray();
        // Each code is converted once here rather than on each tap, so sendIrKey only has to split
        // and parse decimal numbers.
        irCodes.put(R.id.voldown, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0015 0013 003C 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0015 0014 003C 0014 0014 0014 0014 0014 0306"));
        irCodes.put(R.id.volup, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0015 0014 0014 0014 0305"));
        irCodes.put(R.id.chanel_up, buildIrFrames("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0305"));
        irCodes.put(R.id.chanel_down, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0306"));
        irCodes.put(R.id.mute, buildIrFrames("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0305"));
        irCodes.put(R.id.btn_av, buildIrFrames("0000 006D 0012 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 012D 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        irCodes.put(R.id.chanel_list, buildIrFrames("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, buildIrFrames("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0305"));
        irCodes.put(R.id.btn_one, buildIrFrames("0000 006E 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0014 0015 0014 0014 0014 0015 0014 0015 0014 0305"));
        irCodes.put(R.id.btn_two, buildIrFrames("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0013 0306"));
        irCodes.put(R.id.btn_three, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014 0015 0014 003C 0014 0015 0014 0014 0014 0015 0014 0306"));
        irCodes.put(R.id.btn_four, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 0306"));
        irCodes.put(R.id.btn_five, buildIrFrames("0000 006D 0000 0011 0014 003C 0013 003C 0013 003C 0014 0015 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0014 0015 0013 003D 0014 0015 0014 0015 0013 0306"));
        irCodes.put(R.id.btn_six, buildIrFrames("0000 006D 0000 0011 0013 003C 0013 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0014 003C 0014 0014 0014 003C 0014 0015 0014 0014 0014 0306"));
        irCodes.put(R.id.btn_seven, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0015 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0015 0014 0014 0014 0306"));
        irCodes.put(R.id.btn_eight, buildIrFrames("0000 006E 0000 0011 0013 003C 0014 003C 0013 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0015 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0305"));
        irCodes.put(R.id.btn_nine, buildIrFrames("0000 006D 0000 0011 0014 003C 0014 003C 0013 003C 0014 0015 0014 0015 0014 0015 0013 003C 0014 0014 0013 003C 0014 0015 0014 0015 0014 0014 0014 0014 0014 0014 0014 0014 0014 0015 0013 0306"));
        irCodes.put(R.id.btn_zero, buildIrFrames("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0014 0014 0015 0014 0306"));

        irCodes.put(R.id.power, buildIrFrames("0000 006D 0000 0011 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0015 0014 0014 0014 003D 0014 0015 0014 0014 0014 0014 0014 0015 0014 0016 0014 0015 0014 0309"));
        irCodes.put(R.id.menu, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0015 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0013 003D 0014 0015 0013 003D 0014 0015 0013 0307"));
        irCodes.put(R.id.r_buttton, buildIrFrames("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, buildIrFrames("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton, buildIrFrames("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton, buildIrFrames("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));

        irCodes.put(R.id.button_up, buildIrFrames("0000 006D 0000 0011 0014 003C 0014 003C 0014 003C 0014 0015 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0305"));
        irCodes.put(R.id.button_left, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0306"));
        irCodes.put(R.id.button_right, buildIrFrames("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0305"));
        irCodes.put(R.id.button_down, buildIrFrames("0000 006D 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0014 0014 0306"));
        irCodes.put(R.id.button_ok, buildIrFrames("0000 006E 0000 0011 0013 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0013 003C 0014 0014 0014 0015 0014 0015 0014 0014 0014 0014 0014 0305"));
        // All thirty buttons, numpad included, route their clicks to onClick.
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
     * Looks up the pattern stored for key, splits it into the carrier frequency and the durations,
     * and transmits it. Any exception, including a failure inside the transmit call, ends in the
     * generic toast.
     */
    private void sendIrKey(int key) {
        try {
                // Checked on every press, so a device without an emitter gets the fallback dialog
                // each time instead of a transmit.
                if (irTransmitter.hasIrEmitter()) {


                    // Stored pattern: carrier frequency followed by the burst durations, comma separated
                    String pattern = String.valueOf(irCodes.get(key));
                    if (pattern != null) {
                        // String.split drops the trailing empty string left by buildIrFrames'
                        // final comma, so "41451,386,386," splits into three parts: the carrier
                        // first, then two durations in pattern_data.
                        String[] patternArr = pattern.split(",");
                        int[] pattern_data = new int[patternArr.length - 1];
                        for (int i = 0; i < pattern_data.length; i++) {
                            pattern_data[i] = Integer.parseInt(patternArr[i + 1]);
                        }
                        // Element 0 is the carrier frequency and pattern_data holds the on/off
                        // durations in the order buildIrFrames produced them.
                        irTransmitter.transmit(Integer.parseInt(patternArr[0]), pattern_data);

                    }
                } else {
                    Log.e("LOG", "not supported options");
                    // No emitter: the press is logged and fallbackNotifier's dialog is shown.
                    fallbackNotifier.showDialog();


                }


        } catch (NullPointerException e) {
            // Reached when irTransmitter or another field is still null, for example before
            // onCreateView has run.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception y) {
            // Also reached when a stored string is not numeric, because buildIrFrames returns its
            // hex input unchanged when conversion fails and Integer.parseInt then throws.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * The rootView null check keeps the view inflation, irCodes setup and irTransmitter creation
     * from running again when the fragment's view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR  = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews has registered the listeners; no click can arrive before
            // this method returns rootView, so irTransmitter is set by the time sendIrKey uses it.
            irTransmitter = IrManager.create(context);
            StringBuilder Info = new StringBuilder();
            // Check if device has IR emitter
            try{
                Info.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());
                // Reading the carrier ranges only when an emitter exists; any exception from these
                // calls is swallowed so the view is still returned.
                if (irTransmitter.hasIrEmitter())
                {
                    for (ConsumerIrManager.CarrierFrequencyRange range: irTransmitter.getCarrierFrequencies())
                    {
                        Info.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            }catch (Exception e){

            }
        }



        return rootView;
    }

    /**
     * Converts a space-separated hex code into "carrier,duration,duration,...," with a trailing
     * comma. For example, a frequency word of hex 0064 (100) gives carrier (int)(1000000 /
     * 24.1246) = 41451, and a duration word of hex 0010 (16) becomes round(16 * 100 * 0.241246) =
     * 386. On any parse error, or on input too short for the four header words, the input string
     * is returned unchanged.
     */
    protected String buildIrFrames(String hexFreqSeq) {
        String pattern = hexFreqSeq;
        try {

            // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
            // throws UnsupportedOperationException on remove and add.
            List<String> listIR = new ArrayList<String>(Arrays.asList(hexFreqSeq.split(" ")));

            //The first value (0000) specifies whether the code is modulated (0000) or unmodulated (0100).
            listIR.remove(0);

            //The second value is the frequency code, which can be calculated: (1000000/ (frequencyCode*0.241246))
            //This gives you the frequency on which the ir signal needs to be played, in this case 38028HZ or 38KHZ.
            int frequencyCode = Integer.parseInt(listIR.remove(0), 16);

            //The third value is a the number of the pairs of sequence numbers in the rest of the pattern.
            listIR.remove(0);
            // The fourth header word is dropped as well, so after four removals the list holds
            // only the duration words, which the loop below converts in place.
            listIR.remove(0);

            //remaining numbers are converted in to decimal values and multiplied by the carrier period (frequencyCode*0.241246).
            for (int x = 0; x < listIR.size(); x++)
                listIR.set(x, Integer.toString((int) Math.round(Integer.parseInt(listIR.get(x), 16) * frequencyCode * 0.241246)));

            // The cast truncates rather than rounds, so 41451.46 becomes 41451; a frequency word
            // of 0 gives division by zero on a double, and the cast turns the resulting infinity
            // into Integer.MAX_VALUE.
            String carrierFrequency = Integer.toString((int) (1000000 / (frequencyCode * 0.241246)));
            listIR.add(0, carrierFrequency); //add carrier frequency at index 0

            // Every value, the last one included, is followed by a comma, which sendIrKey's split
            // tolerates.
            pattern = "";
            for (String s : listIR) {
                pattern+=(s+",");
            }

        } catch (Exception ignored) {
        }
        // Still the untouched hex input if anything above threw, because pattern is only
        // reassigned after every step succeeded.
        return pattern;
    }
    /**
     * On devices below KitKat the press does nothing at all, with neither a transmit nor a
     * vibration.
     */
    public void pressKey(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Any exception not handled inside sendIrKey is ignored here, so the vibration below
            // still runs after a failed or unsupported transmit.
            try { sendIrKey(id); } catch (Exception ignored) {}
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A 100 ms one-shot vibration at the default amplitude on Android O and later.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Before O the VibrationEffect API is missing, so the plain millisecond overload
                // gives the same 100 ms buzz.
                v.vibrate(100);
            }
        }
    }

    /**
     * Each case passes its own view id to pressKey, so a new button needs an id that matches both
     * its irCodes key and a case here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
                // isShown() is true only when the panel and all of its ancestors are visible, so
                // this checks what the user actually sees.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // Animation failures are ignored so the panel swap still completes without
                        // the fade.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                    }catch (Exception ignored){}
                    // Set after the try, so the number panel appears even if starting an animation
                    // threw.
                    numbersLayout.setVisibility(View.VISIBLE);

                } else {
                    // In this branch both visibilities change before the animations start, the
                    // reverse of the branch above.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception ignored){}
                }
                break;

        }
    }
}
