/*
 * Shows a TV remote layout and sends an infrared code when one of its buttons is pressed.
 * initViews turns each Pronto hex frame into a "frequency,d1,d2,..." string through convertIrFrame
 * and stores it under the button's view id. A click goes onClick → sendKey → transmitKey, which
 * looks that string up, splits it, and hands the carrier frequency and durations to
 * IrManager.transmit. The numpad button sends nothing and instead swaps the arrow pad for the
 * digit panel. codeMap is filled in initViews and irTransmitter is created just after it, so both
 * exist before the returned view can deliver a click.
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
import java.util.Iterator;

/**
 * One fragment instance is the click listener for every button, so onClick tells them apart by
 * view id.
 */
public class TvRemoteFragment2 extends Fragment implements View.OnClickListener {


    /**
     * These views are looked up once in initViews. Their ids double as the keys of codeMap.
     */
    ImageView power, volDown, volUp, chanelUp, chanelDown, mute, btnAv, chanelList, index;
    ImageView buttonUp, buttonDown, buttonLeft, buttonRight, buttonOk, menu;
    ImageView btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    ImageView rButton, gButton, yButton, bButton, numpadButton;


    /**
     * topLayout is hidden in initViews. The other two layouts are swapped in and out by the numpad
     * button.
     */
    LinearLayout topLayout;
    ConstraintLayout buttonsLayoutUpDown;
    RelativeLayout numbersLayout;


    /**
     * Shown by transmitKey when the device reports no IR emitter.
     */
    NativeAdDialog unsupportedHandler;

    /**
     * A raw SparseArray from button view id to the comma-separated string built by convertIrFrame.
     * Values come back as Object and are turned into text with String.valueOf.
     */
    SparseArray codeMap;
    /**
     * Created in onCreateView after initViews. transmitKey uses it on every key press.
     */
    IrManager irTransmitter;

    /**
     * Kept across calls to onCreateView, so the layout, the views and codeMap are built only once
     * per fragment instance.
     */
    View rootView;
    Context context;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed on every onCreateView, even when the cached view is reused, because sendKey
        // and transmitKey read it for system services and toasts.
        context = getContext();
        // On a later onCreateView call, for example after the fragment returns from the back
        // stack, this block is skipped and the same view tree is returned.
        if (rootView == null) {
            /*Inflate View*/
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Must run before the view is returned, because it registers the click listeners and
            // fills codeMap.
            initViews();

            ConsumerIrManager ir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Creating this after initViews is still safe, because initViews does not touch it and
            // clicks can only arrive after the view is returned.
            irTransmitter = IrManager.create(context);

            // Probes the emitter and its carrier frequency ranges into a local builder. Any
            // exception is swallowed so that a failing probe still lets the view be returned.
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ignored) {
            }
        }


        return rootView;
    }

    /**
     * Binds the views, hides the top bar, builds the id-to-code table and registers this fragment
     * as the listener for every button.
     */
    private void initViews() {

        // Built with the host activity, so getActivity() must be non-null by the time onCreateView
        // runs.
        unsupportedHandler = new NativeAdDialog(getActivity());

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

        // Uses GONE rather than INVISIBLE, so the top bar also takes no layout space.
        topLayout.setVisibility(View.GONE);


        // Every view id that sendKey can receive has an entry below. numpad_buttton has none,
        // because onClick handles it locally.
        codeMap = new SparseArray();

        // Each entry is converted at setup, so key presses only split and parse an already-decimal
        // string. With the 006E frequency word, a group of 0022 becomes 902 and the frequency
        // becomes 37683.
        codeMap.put(R.id.voldown, convertIrFrame("0000 006E 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0023 0021 0022 0022 0045 0021 0DAB"));
        codeMap.put(R.id.volup, convertIrFrame("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0022 0022 0044 0022 0DAA"));

        codeMap.put(R.id.chanel_up, convertIrFrame("0000 006E 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0023 0021 0DCC"));
        codeMap.put(R.id.chanel_down, convertIrFrame("0000 006E 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0022 0022 0023 0022 0044 0022 0DAA"));

        // This frame uses 006D and a nonzero third header word. convertIrFrame ignores both count
        // words and converts every remaining group, and the frequency comes out as 38028.
        codeMap.put(R.id.mute, convertIrFrame("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        codeMap.put(R.id.btn_av, convertIrFrame("0000 006E 0000 000D 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0021 0023 0021 0022 0022 0022 0022 0DAB"));

        // A 0068 frequency word gives 1000000 / (104 * 0.241246), which truncates to 39857, with a
        // shorter period for each group.
        codeMap.put(R.id.chanel_list, convertIrFrame("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));
        codeMap.put(R.id.index, convertIrFrame("0000 006E 0000 000B 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0043 0023 0021 0045 0043 0DCB"));

        codeMap.put(R.id.btn_one, convertIrFrame("0000 006E 0000 000D 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0022 0DA9"));
        codeMap.put(R.id.btn_two, convertIrFrame("0000 006E 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0043 0DCC"));

        codeMap.put(R.id.btn_three, convertIrFrame("0000 006E 0000 000D 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0021 0F6E"));
        codeMap.put(R.id.btn_four, convertIrFrame("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0DC5"));

        codeMap.put(R.id.btn_five, convertIrFrame("0000 006E 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0022 0DA3"));
        codeMap.put(R.id.btn_six, convertIrFrame("0000 006E 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0045 0022 0022 0043 0DCB"));

        codeMap.put(R.id.btn_seven, convertIrFrame("0000 006E 0000 000D 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0021 0DA9"));
        codeMap.put(R.id.btn_eight, convertIrFrame("0000 006E 0000 000C 0022 0022 0021 0023 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0DC8"));

        codeMap.put(R.id.btn_nine, convertIrFrame("0000 006E 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0044 0022 0DA3"));
        codeMap.put(R.id.btn_zero, convertIrFrame("0000 006E 0000 000D 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0DC5"));

        codeMap.put(R.id.power, convertIrFrame("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0022 0021 0DCA"));


        codeMap.put(R.id.menu, convertIrFrame("0000 006E 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0022 0023 0022 0022 0043 0045 0021 0022 0022 0DA8"));
        codeMap.put(R.id.r_buttton, convertIrFrame("0000 006E 0000 000B 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0045 0022 0023 0022 0DAB"));
        codeMap.put(R.id.g_buttton, convertIrFrame("0000 006E 0000 000B 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0045 0043 0045 0021 0023 0043 0023 0021 0DCC"));
        codeMap.put(R.id.y_buttton, convertIrFrame("0000 006E 0000 000B 0044 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0045 0043 0045 0022 0022 0043 0045 0021 0DA9"));
        codeMap.put(R.id.b_buttton, convertIrFrame("0000 006E 0000 000B 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0045 0022 0023 0022 0022 0043 0DCC"));

        codeMap.put(R.id.button_up, convertIrFrame("0000 006E 0000 000C 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCD"));


        // Like mute, this is a 006D frame whose counts are discarded. All twenty groups after the
        // header are converted.
        codeMap.put(R.id.button_left, convertIrFrame("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
        codeMap.put(R.id.button_right, convertIrFrame("0000 006E 0000 000B 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0045 0043 0045 0043 0044 0022 0DA7"));


        codeMap.put(R.id.button_down, convertIrFrame("0000 006E 0000 000C 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));
        codeMap.put(R.id.button_ok, convertIrFrame("0000 006E 0000 000C 0043 0023 0021 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0022 0022 0022 0023 0022 0DAB"));


        // Every button, including numpad_buttton, routes to this fragment's onClick.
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
     * Reads the converted string for keyCode and sends it. A missing emitter leads to the dialog,
     * and any exception during lookup, parsing or transmitting is caught here and shown as a
     * toast.
     */
    private void transmitKey(int keyCode) {
        try {

            // Checked on every press, not cached, so the result follows whatever IrManager reports
            // at that moment.
            if (irTransmitter.hasIrEmitter()) {
                String pattern = String.valueOf(codeMap.get(keyCode));
                if (pattern != null) {
                    // convertIrFrame ends the string with a comma, and String.split drops trailing
                    // empty strings. So "37683,902,902," splits into three parts and yields no
                    // empty element.
                    String[] splitted = pattern.split(",");
                    // One slot fewer than the parts, because part 0 is the carrier frequency. For
                    // example, three parts give two durations.
                    int[] data = new int[splitted.length - 1];
                    /*parse the pulse durations that follow the frequency*/
                    for (int i = 0; i < data.length; i++) {
                        data[i] = Integer.parseInt(splitted[i + 1]);
                    }
                    // Durations are already in microseconds, each Pronto group times the carrier
                    // period in µs. Their order is the on/off order of the frame.
                    irTransmitter.transmit(Integer.parseInt(splitted[0]), data);
                }
            } else {
                // The fallback for devices without an emitter: a log line plus the dialog, and no
                // toast.
                Log.e("LOG", "not supported options");
                unsupportedHandler.showDialog();
            }
        } catch (NullPointerException np) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Turns a Pronto hex frame into "frequency,d1,d2,...," for transmitKey. Four header words are
     * dropped and the rest are multiplied by the carrier period, frequency word * 0.241246.
     * Example: a frequency word of 006E (110) gives 1000000 / (110 * 0.241246), about 37682, and
     * 0022 (34) becomes 902. If any group fails to parse, the exception is swallowed and the
     * Pronto text comes back unchanged, so transmitKey then fails on the space-separated text.
     */
    protected String convertIrFrame(String pronto) {
        // Starts as the input so that the catch block can leave it as the return value.
        String converted = pronto;
        try {
            // Groups must be separated by single spaces. A double space yields an empty group, and
            // parsing it throws.
            String[] splitted = pronto.split(" ");
            ArrayList list = new ArrayList(Arrays.asList(splitted));
            /*drop the format word*/
            list.remove(0);
            /* The second group is the frequency word */
            int frequencyWord = Integer.parseInt((String) list.remove(0), 16);
            /* The third group is the "intro-sequence" length */
            list.remove(0);
            /*then last group is the "repeat-sequence" length */
            list.remove(0);

            /*calc frequency*/
            double frequency = 1000000 / (frequencyWord * 0.241246);
            /*apply conversion to table*/
            for (int i = 0; i < list.size(); i++) {
                // Each duration is scaled by the carrier period of the frame's own frequency word,
                // so frames with 006D or 0068 get a shorter period than 006E frames.
                list.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) list.get(i), 16) * frequencyWord * 0.241246)));
            }
            /*insert frequency at beginning*/
            list.add(0, Integer.toString((int) frequency));

            /*reset converted*/
            converted = "";
            /*add commas between values*/
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                // Every value, including the last, is followed by a comma. transmitKey relies on
                // split discarding that trailing empty part.
                converted += (String) iterator.next() + ",";
            }
        } catch (Exception ex) {

        }
        return converted;
    }

    /**
     * Called by onClick for every button except numpad_buttton. It transmits and then vibrates for
     * 100 ms, but only on KitKat or later, where consumer IR exists.
     */
    public void sendKey(int keyCode) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Below KitKat, nothing happens at all: no transmit and no vibration.
        if (sdk >= android.os.Build.VERSION_CODES.KITKAT) {

            try {
                // transmitKey already catches its own exceptions, so this catch only covers what
                // escapes it. The vibration runs whether or not the send succeeded.
                transmitKey(keyCode);
            } catch (Exception e) {

            }

            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // From Oreo on, the one-shot VibrationEffect is used with the default amplitude. Older
            // levels take the plain duration in milliseconds.
            if (sdk >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each sending case passes its own id as the key, so the case label, the view id and the
        // codeMap key must stay the same value.
        switch (v.getId()) {

            case R.id.power:
                sendKey(R.id.power);
                break;

            case R.id.voldown:
                sendKey(R.id.voldown);
                break;

            case R.id.volup:
                sendKey(R.id.volup);
                break;

            case R.id.chanel_up:
                sendKey(R.id.chanel_up);
                break;

            case R.id.chanel_down:
                sendKey(R.id.chanel_down);
                break;

            case R.id.mute:
                sendKey(R.id.mute);
                break;

            case R.id.btn_av:
                sendKey(R.id.btn_av);
                break;

            case R.id.chanel_list:
                sendKey(R.id.chanel_list);
                break;

            case R.id.index:
                sendKey(R.id.index);
                break;

            case R.id.btn_one:
                sendKey(R.id.btn_one);
                break;

            case R.id.btn_two:
                sendKey(R.id.btn_two);
                break;

            case R.id.btn_three:
                sendKey(R.id.btn_three);
                break;

            case R.id.btn_four:
                sendKey(R.id.btn_four);
                break;

            case R.id.btn_five:
                sendKey(R.id.btn_five);
                break;

            case R.id.btn_six:
                sendKey(R.id.btn_six);
                break;

            case R.id.btn_seven:
                sendKey(R.id.btn_seven);
                break;

            case R.id.btn_eight:
                sendKey(R.id.btn_eight);
                break;

            case R.id.btn_nine:
                sendKey(R.id.btn_nine);
                break;

            case R.id.r_buttton:
                sendKey(R.id.r_buttton);
                break;

            case R.id.g_buttton:
                sendKey(R.id.g_buttton);
                break;

            case R.id.y_buttton:
                sendKey(R.id.y_buttton);
                break;

            case R.id.b_buttton:
                sendKey(R.id.b_buttton);
                break;

            case R.id.btn_zero:
                sendKey(R.id.btn_zero);
                break;

            case R.id.button_up:
                sendKey(R.id.button_up);
                break;

            case R.id.button_left:
                sendKey(R.id.button_left);
                break;

            case R.id.button_right:
                sendKey(R.id.button_right);
                break;

            case R.id.button_down:
                sendKey(R.id.button_down);
                break;

            case R.id.button_ok:
                sendKey(R.id.button_ok);
                break;

            case R.id.menu:
                sendKey(R.id.menu);
                break;

            // Visibility is set directly and the fades are only decoration. The animations are
            // static fields of MD_Select_tv_Brands, and any exception from them is ignored.
            case R.id.numpad_buttton:
                //toggle between the arrow buttons and the numbers panel
                if (buttonsLayoutUpDown.isShown()) {
                    buttonsLayoutUpDown.setVisibility(View.GONE);
                    try {
                        buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }

                    // Set after the animation calls, so the digit panel still appears even if the
                    // animations throw.
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // The arrow pad comes back and the digit panel goes GONE before the fades are
                    // started.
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
