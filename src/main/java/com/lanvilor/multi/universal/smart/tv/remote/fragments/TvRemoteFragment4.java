/*
 * Turns a grid of on-screen remote buttons into infrared transmissions through the device's IR
 * emitter. onCreateView inflates the layout once and calls initViews, which looks up the buttons,
 * hides the top bar, and fills irCodes with one Pronto hex code per button, each converted by
 * encodeIrPattern into a "frequency,duration,..." string. A click goes through onClick to
 * pressKey, which calls sendIrCode and then vibrates. sendIrCode parses that string back into a
 * carrier frequency and an int pattern for irTransmitter. The numpad button sends nothing; it
 * swaps between the arrow-key panel and the number panel.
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
 * Acts as its own click listener for every button, so each tap reaches onClick, which dispatches
 * on the view id.
 */
public class TvRemoteFragment4 extends Fragment implements View.OnClickListener {

    /**
     * Kept across onCreateView calls, so inflation and initViews run only the first time; later
     * calls return this same view.
     */
    View rootView;

    /**
     * Reassigned from getActivity() on every onCreateView; the toasts and the vibrator lookup in
     * pressKey use it.
     */
    Context context;

    ImageView powerButton;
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
     * The number panel and the arrow/OK panel share screen space; the numpad button shows one and
     * hides the other.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayout;

    /**
     * Keys are button view ids; values are the strings produced by encodeIrPattern. sendIrCode
     * reads them with String.valueOf, so each value is handled as text.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews has already attached the listeners; this works
     * because clicks arrive only after the view is shown.
     */
    IrManager irTransmitter;

    LinearLayout topLayout;

    /**
     * Its showDialog is called by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog feedbackHelper;


    /**
     * Must run after rootView is inflated, because every findViewById here reads from it; a view
     * missing from the layout would fail at its setOnClickListener call.
     */
    private void initViews() {
        feedbackHelper = new NativeAdDialog(getActivity());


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
        buttonsLayout = rootView.findViewById(R.id.buttons_layout_up_down);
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


        // The top bar is hidden for this remote and is not shown anywhere else in this class.
        topLayout.setVisibility(View.GONE);


        // Each entry is encoded once here, not on every press. If a code fails to parse,
        // encodeIrPattern stores the raw hex text instead, and pressing that button ends in the
        // error toast from sendIrCode.
        irCodes = new SparseArray();
        irCodes.put(R.id.voldown, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.volup, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_up, encodeIrPattern("0000 006D 0000 000C 0021 0021 0021 0021 0043 0021 0021 0021 0021 0021 0021 0021 0021 0043 0043 0021 0021 0021 0021 0021 0021 0021 0021 0DD6"));
        irCodes.put(R.id.chanel_down, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.mute, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_av, encodeIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_list, encodeIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.index, encodeIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));

        irCodes.put(R.id.btn_one, encodeIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_two, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_three, encodeIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_four, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.btn_five, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_six, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.btn_seven, encodeIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_eight, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_nine, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_zero, encodeIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.power, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));


        irCodes.put(R.id.menu, encodeIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.r_buttton, encodeIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, encodeIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.y_buttton, encodeIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.b_buttton, encodeIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"));

        irCodes.put(R.id.button_up, encodeIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_left, encodeIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_right, encodeIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_down, encodeIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button_ok, encodeIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"));

        // Every button with an entry in irCodes gets this listener, and so does numpadButton,
        // which has no code and is handled separately in onClick.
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
     * Reads the stored string for id and splits it on commas. The first field becomes the carrier
     * frequency in Hz and the rest become the pulse durations. The trailing comma left by
     * encodeIrPattern causes no empty field, because String.split drops trailing empty strings.
     */
    private void sendIrCode(int id) {
        int[] pattern;
        try {
            if (irTransmitter.hasIrEmitter()) {
                // An id with no entry becomes the text "null". It then fails Integer.parseInt and
                // ends in the generic toast below.
                String length = String.valueOf(irCodes.get(id));
                if (length != null) {
                    // First item is the carrier frequency, the rest are the pulse durations
                    String[] items = length.split(",");
                    // The pattern is one shorter than items because items[0] is the frequency. For
                    // "38028,894,894,1788," items has 4 entries and pattern is {894, 894, 1788}.
                    pattern = new int[items.length - 1];
                    for (int i = 0; i < items.length - 1; i++) {
                        pattern[i] = Integer.parseInt(items[i+1]);
                    }
                    // Frequency and pattern go to IrManager.transmit. An unsupported frequency or
                    // any other exception from the call is caught below and shown as the same
                    // toast.
                    irTransmitter.transmit(Integer.parseInt(items[0]), pattern);
                }
            } else {
                // Without an emitter nothing is transmitted; the user sees feedbackHelper's dialog
                // instead.
                Log.e("LOG", "not supported options");
                feedbackHelper.showDialog();
            }
        } catch (NullPointerException e) {
            // A null field, such as irTransmitter, context or a missing code, and any other
            // exception both lead to the same long toast. The second catch handles everything the
            // first does not.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * On the first call this inflates the layout, wires the buttons and creates irTransmitter. On
     * every later call it returns the cached rootView unchanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The null check keeps initViews and the irCodes table from being rebuilt when the
        // fragment's view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);


            initViews();

            ConsumerIrManager devIr = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created here rather than in initViews, so any use of irTransmitter has to wait until
            // onCreateView has run.
            irTransmitter = IrManager.create(context);
            // Collects the emitter status and each supported carrier range as min/max text. Any
            // exception from querying the hardware is swallowed, so view creation always reaches
            // the return.
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange m :ranges) {
                        sb.append(m.getMinFrequency()).append("/").append(m.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ex) {
            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,...," string;
    // on failure the input is returned unchanged.
    protected String encodeIrPattern(String sharpPattern) {
        // Starts as the input, so an exception at any point returns the raw Pronto text.
        String manuallyCraftedPattern = sharpPattern;
        // In Pronto codes the frequency word times 0.241246 gives the carrier period in
        // microseconds. For 006D, which is 109, that is about 26.3 µs.
        final double pulse = 0.241246;
        try {
            // The list is copied into an ArrayList because Arrays.asList is fixed-size and the
            // remove calls below would otherwise throw.
            List<String> patternList = new ArrayList<>(Arrays.asList(sharpPattern.split(" ")));
            // The first word is the Pronto format marker and is discarded without being checked.
            patternList.remove(0);
            // The second word is the frequency code, parsed as hex: "006D" gives 109.
            double irFreqCode = Integer.parseInt(patternList.remove(0), 16);
            // The third and fourth words are the two sequence counts. They are dropped unread, so
            // every remaining word is treated as a duration.
            patternList.remove(0);
            patternList.remove(0);
            // The for-each loop keeps its own index because it writes results back with set. That
            // call does not change the list's size, so the iteration stays valid.
            int i = 0;
            double temp;
            // Each duration word is hex and is scaled by the carrier period, irFreqCode *
            // 0.241246, replacing the list entry in place. For example, with 006D, 0022 is 34,
            // which gives 894.
            for (String item : patternList) {
                // For example, "0044" is 68, and 68 × 109 × 0.241246 ≈ 1788.1, which rounds to
                // 1788 µs.
                temp = Integer.parseInt(item, 16);
                temp = (int) Math.round(temp * irFreqCode * 0.241246);
                patternList.set(i++, Integer.toString((int) temp));
            }
            // Frequency in Hz is one million divided by the period in microseconds. Here the int
            // cast truncates rather than rounds: for 109, 1000000 / 26.2958 ≈ 38028.9 becomes
            // 38028.
            temp = (int) (1000000 / (irFreqCode * pulse));
            // The frequency is placed at index 0, where sendIrCode expects it.
            patternList.add(0, Integer.toString((int) temp));
            // The result is reset only after every word has parsed, so a failure in the loops
            // above leaves the original input as the return value.
            manuallyCraftedPattern = "";
            for (final String s : patternList) {
                manuallyCraftedPattern += (s + ",");
            }
        } catch (Exception ex) {
        }
        // On success every field, including the last, ends with a comma, for example
        // "38028,894,894,...,69000,".
        return manuallyCraftedPattern;
    }

    /**
     * Does nothing below API 19, because the consumer IR API does not exist there. On API 19 and
     * above it always vibrates for 100 ms after the send attempt, even if sending failed or no
     * emitter exists.
     */
    public void pressKey(int id) {
        if (Build.VERSION.SDK_INT >= 19) {
            sendIrCode(id);
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26; older devices use the deprecated
            // vibrate(long) call with the same 100 ms duration.
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every button except numpad forwards its own id to pressKey, so adding a button means
        // adding an irCodes entry, a listener and a case here.
        switch (v.getId()) {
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


            // This toggle sends no IR code and does not vibrate; it only swaps which of the two
            // panels is visible.
            case R.id.numpad_buttton:
                // isShown is true only if the panel and all its ancestors are visible. If an
                // ancestor is hidden, the else branch runs even while the panel itself is visible.
                if (buttonsLayout.isShown()) {
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // The fade animations are static fields on MD_Select_tv_Brands. If using
                        // them throws, the exception is ignored and the visibility changes still
                        // take effect.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception ignored){

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // In this branch numbersLayout is hidden before its fade-out animation is set.
                    // In the branch above, buttonsLayout is likewise hidden before its fade-out is
                    // started.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception ignored){

                    }
                }
                break;
        }
    }
}
