/*
 * Drives an infrared TV remote screen. It keeps one inflated layout of image buttons, all using
 * this fragment as click listener, and a table from view id to an IR pattern string. onCreateView
 * inflates the layout only once, calls initViews to find the views and fill the table from
 * Pronto-style hex codes via encodeIrCode, and then creates the IrManager. A tap flows onClick →
 * pressKey → sendIrCode, which splits the stored string back into a carrier frequency and
 * microsecond durations, hands them to IrManager.transmit, and then vibrates briefly. The numpad
 * button instead swaps between the arrow-key block and the digit block.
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
 * Serves as the single OnClickListener for every button, so onClick has to tell keys apart by view
 * id alone.
 */
public class IrRemoteFragment13 extends Fragment implements View.OnClickListener {


    /**
     * Shown by sendIrCode when IrManager reports no emitter; built in initViews from the current
     * activity.
     */
    NativeAdDialog unsupportedNotifier;
    /**
     * Set in onCreateView and later read by the sendIrCode toasts and pressKey's vibrator lookup,
     * so it stays null until the first onCreateView.
     */
    Context context;
    /**
     * Kept across onCreateView calls, so the views, listeners and code table are built only on the
     * first call.
     */
    View rootView;

    /**
     * Every key here except numpadButton has an irCodes entry under its own view id; numpadButton
     * only toggles layouts.
     */
    ImageView power, volDown, volUp, chanelUp, chanelDown, mute, btnAv, chanelList, index,
            btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine,
            btnZero, buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk, menu,
            rButton, gButton, bButton, yButton, numpadButton;
    /**
     * Hidden in initViews, and nothing in this class shows it again.
     */
    LinearLayout  topLayout;
    /**
     * numbersLayout and buttonsLayoutUpDown are swapped by the numpad button, which keeps one
     * VISIBLE and the other GONE.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayoutUpDown;

    // Key view id -> "frequency,pattern..." string
    SparseArray irCodes;

    /**
     * Created in onCreateView after initViews returns; sendIrCode uses it both for the emitter
     * check and for transmit.
     */
    IrManager irTransmitter;


    /**
     * Needs rootView inflated first, because every lookup goes through it. A layout lacking one of
     * these ids yields null, and the matching setOnClickListener call below then throws.
     */
    private void initViews() {
        unsupportedNotifier = new NativeAdDialog(getActivity());

        power = rootView.findViewById(R.id.power);
        volDown = rootView.findViewById(R.id.voldown);
        volUp = rootView.findViewById(R.id.volup);
        chanelUp = rootView.findViewById(R.id.chanel_up);
        chanelDown = rootView.findViewById(R.id.chanel_down);
        mute = rootView.findViewById(R.id.mute);
        btnAv = rootView.findViewById(R.id.btn_av);
        chanelList = rootView.findViewById(R.id.chanel_list);
        index = rootView.findViewById(R.id.index);
        btnOne = rootView.findViewById(R.id.btn_one);
        btnTwo = rootView.findViewById(R.id.btn_two);
        btnThree = rootView.findViewById(R.id.btn_three);
        btnFour = rootView.findViewById(R.id.btn_four);
        btnFive = rootView.findViewById(R.id.btn_five);
        btnSix = rootView.findViewById(R.id.btn_six);
        btnSeven = rootView.findViewById(R.id.btn_seven);
        btnEight = rootView.findViewById(R.id.btn_eight);
        btnNine = rootView.findViewById(R.id.btn_nine);
        btnZero = rootView.findViewById(R.id.btn_zero);
        topLayout = rootView.findViewById(R.id.top_layout);
        buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menu = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        topLayout.setVisibility(View.GONE);

        // Raw SparseArray holding the comma-joined strings from encodeIrCode, for example
        // "40244,2336,596,..." for the 0067 codes. sendIrCode parses the string again on every
        // press.
        irCodes = new SparseArray();
        // After the four header words come alternating on and off durations counted in carrier
        // periods; each of these codes has 13 pairs, so 26 durations, which matches its 000D count
        // word.
        irCodes.put(R.id.voldown, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0403"));
        irCodes.put(R.id.volup, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        irCodes.put(R.id.chanel_up, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irCodes.put(R.id.chanel_down, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        irCodes.put(R.id.mute, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        irCodes.put(R.id.btn_av, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0431"));
        // This entry and the four colour keys use frequency word 0068, which gives 39857 Hz
        // instead of the 40244 Hz of the 0067 codes.
        irCodes.put(R.id.chanel_list, encodeIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
        irCodes.put(R.id.index, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
        irCodes.put(R.id.btn_one, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0449"));
        irCodes.put(R.id.btn_two, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irCodes.put(R.id.btn_three, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irCodes.put(R.id.btn_four, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        irCodes.put(R.id.btn_five, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irCodes.put(R.id.btn_six, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        irCodes.put(R.id.btn_seven, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        irCodes.put(R.id.btn_eight, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.btn_nine, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0432"));
        irCodes.put(R.id.btn_zero, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        irCodes.put(R.id.power, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.menu, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 041B"));
        irCodes.put(R.id.r_buttton, encodeIrCode("0000 0068 0000 000D 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        irCodes.put(R.id.g_buttton, encodeIrCode("0000 0068 0000 000D 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        irCodes.put(R.id.y_buttton, encodeIrCode("0000 0068 0000 000D 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03D8"));
        irCodes.put(R.id.b_buttton, encodeIrCode("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 03F1"));
        irCodes.put(R.id.button_up, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
        irCodes.put(R.id.button_left, encodeIrCode("0000 0067 0000 000D 005E 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.button_right, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));
        irCodes.put(R.id.button_down, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03D6"));
        irCodes.put(R.id.button_ok, encodeIrCode("0000 0067 0000 000D 005E 0018 002F 0018 0018 0018 002F 0018 0018 0018 0018 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 03ED"));

        // Because all listeners point at this fragment, adding a key takes both an irCodes entry
        // here and a case in onClick.
        power.setOnClickListener(this);
        volDown.setOnClickListener(this);
        volUp.setOnClickListener(this);
        chanelUp.setOnClickListener(this);
        chanelDown.setOnClickListener(this);
        mute.setOnClickListener(this);
        btnAv.setOnClickListener(this);
        chanelList.setOnClickListener(this);
        index.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnZero.setOnClickListener(this);
        buttonUp.setOnClickListener(this);
        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
        buttonDown.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        menu.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);

    }

    /**
     * Fetches the string stored under the view id and splits it on commas: element 0 is the
     * carrier frequency in Hz, and the rest is the on/off pattern in microseconds. The trailing
     * comma that encodeIrCode adds leaves no empty element, because String.split drops trailing
     * empty strings.
     */
    private void sendIrCode(int code) {
        try {

            // With no emitter, nothing is transmitted and the dialog is shown instead.
            if (irTransmitter.hasIrEmitter()) {
                String patternStr = String.valueOf(irCodes.get(code));
                if (patternStr != null) {
                    String[] intArrayStr = patternStr.split(",");
                    // One slot shorter than the split, since element 0 is the frequency: the 27
                    // elements of a 13-pair code give a 26-entry pattern.
                    int[] pattern = new int[intArrayStr.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(intArrayStr[i + 1]);
                    }
                    // When encodeIrCode failed and returned the raw hex text, there is no comma,
                    // so parsing the whole string as the frequency throws and the catch below
                    // shows the toast.
                    irTransmitter.transmit(Integer.parseInt(intArrayStr[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedNotifier.showDialog();
            }
        } catch (NullPointerException e) {
            // Every parse or transmit failure ends in the same long toast instead of reaching
            // pressKey.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached rootView is returned, so later toasts and
        // vibration use the current context.
        context = getContext();
        // Later calls skip inflation and setup and hand back the same view tree.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();

            final ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created only after initViews has run; clicks are the only path into sendIrCode, and
            // they need the view to be on screen, so the transmitter exists by the time a key is
            // pressed.
            irTransmitter = IrManager.create(context);

            StringBuilder sb = new StringBuilder();

            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {

            }
        }

        return rootView;
    }

    /**
     * Turns a space-separated Pronto hex code into "frequencyHz,d1,d2,...,". It drops the leading
     * 0000 word, reads the frequency word, drops the two burst-pair count words without checking
     * them, and scales every remaining word to microseconds. If any parse fails, the catch leaves
     * patternString as the untouched input, which is returned.
     */
    protected String encodeIrCode(String intervalString) {
        String patternString = intervalString;
        try {
            // Wrapped in an ArrayList because the list from Arrays.asList has a fixed size, so
            // remove would throw on it.
            List<String> list1 = new ArrayList<>(Arrays.asList(intervalString.split(" ")));
            list1.remove(0);
            // The frequency word is read as hex, so "0067" becomes 103 and "0068" becomes 104.
            int freqNum = Integer.parseInt(list1.remove(0), 16);
            list1.remove(0);
            list1.remove(0);
            // Each duration is hex times the carrier period, freqNum * 0.241246 µs. For example,
            // with "0067", "0018" = 24 gives 596 and "005E" = 94 gives 2336. Because the count
            // and freqNum are multiplied as ints, a large word can overflow silently.
            for (int i = 0; i < list1.size(); i++) {
                list1.set(i, Integer.toString((int) Math.round(Integer.parseInt(list1.get(i), 16) * freqNum * 0.241246)));
            }
            // The frequency in Hz is the reciprocal of the carrier period, truncated by the cast:
            // 1000000 / (103 * 0.241246) is about 40244.1, stored as 40244, and 104 gives 39857.
            // Inserting at index 0 puts it first in the string. A frequency word of 0000 divides
            // by 0.0, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
            list1.add(0, Integer.toString((int) (1000000 / (freqNum * 0.241246))));


            // Join frequency and durations as a comma-separated string
            patternString = "";
            // Each value gets a comma after it, the last one included; sendIrCode depends on split
            // discarding that final empty field.
            for (String value : list1) {
                patternString += value + ",";
            }

        } catch (Exception e) {
        }
        return patternString;
    }

    /**
     * Does nothing below API 19, where ConsumerIrManager is unavailable. Otherwise it sends the
     * code and then vibrates for 100 ms. The vibration happens even when nothing was sent, because
     * sendIrCode catches its own failures; the outer catch only covers anything that still
     * escapes.
     */
    public void pressKey(int keycode) {

        int sdkversion = Build.VERSION.SDK_INT;
        if (sdkversion >= 19) {
            try {
                sendIrCode(keycode);
            } catch (Exception e) {
            }
            final Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26 on; older devices use the millisecond overload.
            if (sdkversion >= 26) {
                vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibe.vibrate(100);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Each IR key case passes its own view id, which is also that key's irCodes key, so any
        // new key needs matching ids in both places.
        switch (view.getId()) {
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
            // If the arrow block is on screen, hides it and shows the digits; otherwise shows
            // arrows and hides digits. Either way, exactly one of the two blocks ends up VISIBLE.
            case R.id.numpad_buttton:
                // isShown is also false when an ancestor view is hidden, and in that case the else
                // branch runs and brings the arrow block back.
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        // The animations are static fields on MD_Select_tv_Brands; the catch
                        // swallows any exception here, and the visibility changes around these
                        // calls stand either way.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation); //apply the animation to View
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation); //apply the animation to View
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    buttonsLayoutUpDown.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        // Here visibility is set before the animations start, so the arrow block
                        // fades in from an already visible state.
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation); //apply the animation to View
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation); //apply the animation to View
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }
}
