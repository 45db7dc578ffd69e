/*
 * Turns taps on an on-screen TV remote into infrared transmissions. bindViews looks up 30 image
 * buttons and fills a table that maps each button's view id to a code string, which parseIrCode
 * converts from Pronto hex. It then registers the fragment as the click listener for all of them.
 * onClick sends each button's own id to vibrateAndSend, which calls sendIrCode and then vibrates
 * for 100 ms; sendIrCode splits the stored string into a carrier frequency and a duration array
 * for the IrManager, or shows a dialog when no emitter is reported. The numpad button sends
 * nothing and instead swaps the direction pad and the number pad. onCreateView inflates, binds and
 * creates the IrManager once, then reuses the cached view.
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
 * Implements View.OnClickListener so that one handler, switching on view id, serves every button
 * on the remote.
 */
public class RemoteControlFragment32 extends Fragment implements View.OnClickListener {
    /**
     * Keys are view ids and values are the comma-separated strings from parseIrCode, filled once
     * in bindViews. The SparseArray is raw, so get returns Object, which is why sendIrCode goes
     * through String.valueOf.
     */
    SparseArray irCodes;
    /**
     * Inflated once in onCreateView and kept. A non-null value makes later onCreateView calls skip
     * inflation, binding and IrManager setup.
     */
    View rootView;
    /**
     * Each of these 19 views is looked up and given this fragment as its click listener in
     * bindViews.
     */
    ImageView powerButton, volumeDownButton, volumeUpButton, channelUpButton, channelDownButton, muteButton, avButton, channelListButton, indexButton,buttonOne,
            buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine, buttonZero;
    /**
     * Created in onCreateView after bindViews and read by sendIrCode on every click without a null
     * check. A null value would end in the NullPointerException toast.
     */
    IrManager irTransmitter;
    /**
     * Set to the host activity on every onCreateView call and used for the error toast and the
     * vibrator service.
     */
    Context context;

    /**
     * Must run after rootView is inflated. Every looked-up id must exist in the layout, because
     * the setOnClickListener calls below dereference each result and would throw
     * NullPointerException on a missing one.
     */
    private void bindViews(){
        unsupportedHandler = new NativeAdDialog(getActivity());
        powerButton = rootView.findViewById(R.id.power);
        volumeDownButton = rootView.findViewById(R.id.voldown);
        volumeUpButton = rootView.findViewById(R.id.volup);
        channelUpButton = rootView.findViewById(R.id.chanel_up);
        channelDownButton = rootView.findViewById(R.id.chanel_down);
        muteButton = rootView.findViewById(R.id.mute);
        avButton = rootView.findViewById(R.id.btn_av);
        channelListButton = rootView.findViewById(R.id.chanel_list);
        indexButton = rootView.findViewById(R.id.index);
        buttonOne = rootView.findViewById(R.id.btn_one);
        buttonTwo = rootView.findViewById(R.id.btn_two);
        buttonThree = rootView.findViewById(R.id.btn_three);
        buttonFour = rootView.findViewById(R.id.btn_four);
        buttonFive = rootView.findViewById(R.id.btn_five);
        buttonSix = rootView.findViewById(R.id.btn_six);
        buttonSeven = rootView.findViewById(R.id.btn_seven);
        buttonEight = rootView.findViewById(R.id.btn_eight);
        buttonNine = rootView.findViewById(R.id.btn_nine);
        buttonZero = rootView.findViewById(R.id.btn_zero);
        topLayout = rootView.findViewById(R.id.top_layout);
        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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

        // This remote hides the layout's top row, and nothing else in the fragment shows it again.
        topLayout.setVisibility(View.GONE);

        // Rebuilt only when bindViews runs, which is once per inflated rootView. Every id that
        // onClick sends for has an entry here; the numpad id has none because it only toggles
        // layouts.
        irCodes = new SparseArray<>();
        // For this family, parseIrCode drops the first word, reads 0x0068 = 104 as the carrier
        // factor and drops the next two words. It converts all 26 remaining words, so the stored
        // string holds the frequency 39857 followed by 26 durations.
        irCodes.put(R.id.voldown, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
        irCodes.put(R.id.volup, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        irCodes.put(R.id.mute, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 " +
                "0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
        irCodes.put(R.id.index, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 " +
                "0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0451"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0439"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        irCodes.put(R.id.power, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
        irCodes.put(R.id.menu, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 " +
                "0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0421"));
        // These four use 0x006D = 109 as the carrier factor: 109 * 0.241246 = 26.2958, so the
        // frequency is 1000000 / 26.2958 = 38028.9, truncated to 38028. Here 0x0015 = 21 becomes
        // 552 and 0x0040 = 64 becomes 1683. The third and fourth header words are dropped unread,
        // so all 72 words after the header are converted and sent.
        irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015" +
                " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015" +
                " 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040" +
                " 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015" +
                " 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015" +
                " 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015" +
                " 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015" +
                " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015" +
                " 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F" +
                " 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015" +
                " 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015" +
                " 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015" +
                " 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015" +
                " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015" +
                " 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040" +
                " 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015" +
                " 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015" +
                " 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015" +
                " 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015" +
                " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015" +
                " 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040" +
                " 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015" +
                " 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015" +
                " 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015" +
                " 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button_up, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 " +
                "0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
        irCodes.put(R.id.button_left, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0409"));
        irCodes.put(R.id.button_right, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 " +
                "0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));
        irCodes.put(R.id.button_down, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 " +
                "0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D9"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 0068 0000 000D" +
                " 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 " +
                "0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F1"));

        // All 30 views share this fragment as their listener, and onClick tells them apart only by
        // view id.
        powerButton.setOnClickListener(this);
        volumeDownButton.setOnClickListener(this);
        volumeUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        buttonFour.setOnClickListener(this);
        buttonFive.setOnClickListener(this);
        buttonSix.setOnClickListener(this);
        buttonSeven.setOnClickListener(this);
        buttonEight.setOnClickListener(this);
        buttonNine.setOnClickListener(this);
        buttonZero.setOnClickListener(this);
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
     * Looks up the stored string for the id, splits it into a frequency and a duration array, and
     * hands both to irTransmitter.transmit. Every failure inside, including parse errors, ends in
     * the same toast instead of propagating to the caller.
     */
    private void sendIrCode(int resourceId) {
        try {
            // Checked on every send. When it is false, no lookup happens and the dialog built in
            // bindViews is shown instead.
            if (irTransmitter.hasIrEmitter()) {
                // For an id with no entry, String.valueOf yields the text "null", which passes the
                // next check and then fails in parseInt below, so the toast is shown.
                String code = String.valueOf(irCodes.get(resourceId));
                if (code != null) {
                    // This local array shadows the field of the same name for the rest of the
                    // method. Splitting "39857,2384,602,...," gives the frequency at index 0 and
                    // one piece per duration.
                    String[] irCodes = code.split(",");
                    // One slot fewer than the number of pieces, because index 0 holds the
                    // frequency. For the 26-duration codes, 27 pieces give 26 ints.
                    int codes[] = new int[irCodes.length -1];
                    for (int i = 0; i < irCodes.length -1 ; i++) {
                        // The i+1 offset skips the frequency. The values are already decimal, so
                        // parseInt needs no radix here.
                        codes[i] = Integer.parseInt(irCodes[i+1]);
                    }
                    // If parseIrCode failed and stored its unchanged hex input, the string has no
                    // commas and codes is empty. This parseInt of the whole string then throws
                    // NumberFormatException, which is caught below.
                    irTransmitter.transmit((Integer.parseInt(irCodes[0])), codes);
                }
            }else {
                Log.e("LOG", "not supported options");
                unsupportedHandler.showDialog();
            }
        } catch (NullPointerException exception) {
            // Both handlers show the same message. getResources throws IllegalStateException when
            // the fragment is not attached, and that exception escapes to the try in
            // vibrateAndSend.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Built in bindViews from the activity and shown by sendIrCode whenever no emitter is
     * reported.
     */
    NativeAdDialog unsupportedHandler;
    /**
     * topLayout is hidden at bind time, while numbersLayout and upDownLayout are swapped by the
     * numpad button in onClick.
     */
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * These 11 views complete the 30 that bindViews wires. numpadButton is the one among them that
     * toggles layouts instead of sending.
     */
    ImageView upButton, leftButton, rightButton, downButton, okButton,
            menuButton, redButton, greenButton, numpadButton, yellowButton, blueButton;

    /**
     * Inflates, binds and creates the IrManager only on the first call. Later calls only refresh
     * context and return the same view object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getActivity();
        // Caching the view keeps irCodes, the listeners and irTransmitter from being rebuilt when
        // the view is requested again.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();

            ConsumerIrManager irManager = (ConsumerIrManager)
                    context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Nothing in bindViews uses this, so creating it afterwards only has to happen before
            // the first click.
            irTransmitter= IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs =
                            irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency()).append("/")
                                .append(range.getMaxFrequency()).append(" : ");
                    }
                }
            }
            catch (Exception e) {
            }

        }


        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...,"; returns the input unchanged if parsing fails
    protected String parseIrCode(String input) {
        String out = input;
        try {
            // The copy into an ArrayList is needed because the list from Arrays.asList is
            // fixed-size, and the remove calls below would throw UnsupportedOperationException.
            // Splitting on a single space means a doubled space yields an empty word that parseInt
            // rejects.
            List<String> arr = new ArrayList<>(Arrays.asList(input.split(" ")));
            arr.remove(0);
            // After the first word is removed, the second word, read as hex, becomes the carrier
            // factor. A zero factor makes the frequency Infinity, which the int cast turns into
            // Integer.MAX_VALUE, while every duration becomes 0.
            int carrierNumber = Integer.parseInt(arr.remove(0), 16);
            // The third and fourth header words are discarded unread, so every word after them
            // counts as a duration.
            arr.remove(0);
            arr.remove(0);
            for (int i = 0; i < arr.size(); i++) {

                // Each remaining hex word is a count of carrier periods, and it is converted to
                // microseconds by multiplying by the period, carrierNumber * 0.241246. For example,
                // with 0x0068 (about 25.09), 0x0018 = 24 becomes 602, and 0x005F = 95 becomes 2384.
                arr.set(i, Integer.toString((int) Math.round(Integer.parseInt(arr.get(i), 16) * carrierNumber * 0.241246)));
            }
            // Uses the same period as the durations: for 0x0068, 1000000 / 25.0896 = 39857.2. The
            // int cast below truncates this value, whereas the durations are rounded.
            double frequency = 1000000 / (carrierNumber * 0.241246);
            // The frequency is inserted at index 0 only after the loop, so the loop's indices
            // covered durations alone.
            arr.add(0, Integer.toString((int) frequency));
            // out is overwritten only after every word has parsed, so a failure earlier leaves it
            // equal to the input.
            out = "";
            // Every value is followed by a comma, so the result always ends with a trailing comma.
            // For example, "39857,2384,602,...,". The split in sendIrCode drops the empty last
            // piece.
            for (String s : arr) {
                out += s + ",";
            }
        } catch (Exception ex) {
        }
        return out;
    }

    /**
     * Sends first and then vibrates for 100 ms, whether or not the send succeeded. Below KitKat,
     * where ConsumerIrManager does not exist, the method does nothing at all, not even vibrate.
     */
    public void vibrateAndSend(int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // sendIrCode handles its own errors. This try catches anything thrown from its
                // catch blocks, such as the exception from getResources on a detached fragment.
                sendIrCode(resourceId);
            }
            catch (Exception ex) {
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect needs API 26; older versions use the deprecated overload that takes
            // milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Each sending case passes the same id it matched, and that id must be a key in irCodes.
        // Ids with no case fall to default and are ignored.
        switch (view.getId()) {
            case R.id.voldown:
                vibrateAndSend(R.id.voldown);
                break;
            case R.id.volup:
                vibrateAndSend(R.id.volup);
                break;
            case R.id.chanel_up:
                vibrateAndSend(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                vibrateAndSend(R.id.chanel_down);
                break;
            case R.id.mute:
                vibrateAndSend(R.id.mute);
                break;
            case R.id.btn_av:
                vibrateAndSend(R.id.btn_av);
                break;
            case R.id.chanel_list:
                vibrateAndSend(R.id.chanel_list);
                break;
            case R.id.index:
                vibrateAndSend(R.id.index);
                break;
            case R.id.btn_one:
                vibrateAndSend(R.id.btn_one);
                break;
            case R.id.btn_two:
                vibrateAndSend(R.id.btn_two);
                break;
            case R.id.btn_three:
                vibrateAndSend(R.id.btn_three);
                break;
            case R.id.btn_four:
                vibrateAndSend(R.id.btn_four);
                break;
            case R.id.btn_five:
                vibrateAndSend(R.id.btn_five);
                break;
            case R.id.btn_six:
                vibrateAndSend(R.id.btn_six);
                break;
            case R.id.btn_seven:
                vibrateAndSend(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                vibrateAndSend(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                vibrateAndSend(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                vibrateAndSend(R.id.btn_zero);
                break;
            case R.id.power:
                vibrateAndSend(R.id.power);
                break;
            case R.id.menu:
                vibrateAndSend(R.id.menu);
                break;
            case R.id.r_buttton:
                vibrateAndSend(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                vibrateAndSend(R.id.g_buttton);
                break;
            case R.id.y_buttton:
                vibrateAndSend(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                vibrateAndSend(R.id.b_buttton);
                break;
            case R.id.button_up:
                vibrateAndSend(R.id.button_up);
                break;
            case R.id.button_left:
                vibrateAndSend(R.id.button_left);
                break;
            case R.id.button_right:
                vibrateAndSend(R.id.button_right);
                break;
            case R.id.button_down:
                vibrateAndSend(R.id.button_down);
                break;
            case R.id.button_ok:
                vibrateAndSend(R.id.button_ok);
                break;
            case R.id.numpad_buttton:
                // isShown is true only if the view and all its ancestors are visible. With a
                // hidden ancestor, this takes the else branch even when upDownLayout itself is
                // visible.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of MD_Select_tv_Brands. Any exception
                        // from them is swallowed, so the visibility swap still completes.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The reverse swap brings the direction pad back and hides the number pad, so
                    // repeated taps alternate between the two.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                break;
        }
    }
}
