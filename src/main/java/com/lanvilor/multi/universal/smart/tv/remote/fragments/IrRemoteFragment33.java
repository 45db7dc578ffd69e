/*
 * Shows a TV remote screen whose buttons send infrared signals. On first view creation, initViews
 * binds the buttons and converts each hard-coded hex code with parseIrCode into a comma string
 * keyed by the button's view id. It also registers this fragment as the click listener. onClick
 * routes a key press to pressKey, which calls transmitCode to split the stored string into a
 * carrier frequency and a duration pattern for IrManager, then vibrates briefly; the numpad button
 * instead swaps the arrow pad and number pad. irController must exist before the first click, and
 * onCreateView creates it right after initViews.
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
import java.util.List;

/**
 * Keeps its inflated view in rootView, so a re-created view reuses the same buttons, codes and
 * listeners instead of building them again.
 */
public class IrRemoteFragment33 extends Fragment implements View.OnClickListener {
    ImageView powerButton, volDownButton, volUpButton, chanelUpButton;
    ImageView chanelDownButton, muteButton, avButton, chanelListButton;
    ImageView indexButton, oneButton, twoButton, threeButton;
    ImageView fourButton, fiveButton, sixButton, sevenButton;
    ImageView eightButton, nineButton, zeroButton;

    ImageView upButton, leftButton, rightButton, downButton, okButton;
    ImageView menuButton, rButton, gButton, numpadButton;
    ImageView yButton, bButton;
    /**
     * Stays non-null once inflated, which makes onCreateView skip inflation and initViews on every
     * later call.
     */
    View rootView;
    LinearLayout topLayout;
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;

    IrManager irController;
    /**
     * Raw map from button view id to the converted string produced by parseIrCode; only the ids
     * put in initViews have entries, and numpad_buttton has none.
     */
    SparseArray irCodes;
    /**
     * Reassigned to the activity on every onCreateView call, even when rootView is reused; used
     * for toasts and the vibrator service.
     */
    Context context;
    /**
     * Shown by transmitCode when the device reports no IR emitter.
     */
    NativeAdDialog irNotifier;

    /**
     * Needs rootView already inflated, since every lookup goes through it; an id missing from the
     * layout leaves a null field, and the matching setOnClickListener call below would throw.
     */
    private void initViews() {
        irNotifier = new NativeAdDialog(getActivity());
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

        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);

        upButton = rootView.findViewById(R.id.button_up);
        leftButton = rootView.findViewById(R.id.button_left);
        rightButton = rootView.findViewById(R.id.button_right);
        downButton = rootView.findViewById(R.id.button_down);
        okButton = rootView.findViewById(R.id.button_ok);

        menuButton = rootView.findViewById(R.id.menu);
        rButton = rootView.findViewById(R.id.r_buttton);
        gButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yButton = rootView.findViewById(R.id.y_buttton);
        bButton = rootView.findViewById(R.id.b_buttton);

        // The top row is hidden on this layout, so its buttons are neither looked up nor given
        // codes here.
        topLayout.setVisibility(View.GONE);

        // Rebuilt on each call, so running initViews again replaces every entry rather than adding
        // to an old map.
        irCodes = new SparseArray();


        // Each string is four header words (a leading word, the carrier word and two words that
        // parseIrCode drops) followed by hex durations; parseIrCode turns carrier word 0073 into
        // 36044 and each 0020 into 888.
        String powerString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7";
        String volDownString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7";
        String volUpString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7";
        String chanelUpString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7";
        String chanelDownString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7";
        String muteString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7";
        // The string starts directly with the leading word, so no empty first token shifts the
        // fields in parseIrCode.
        String avString = "0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 09B7";
        // This code and yString use other carrier words (006C, 006D) and longer bodies;
        // parseIrCode treats them the same way because it ignores the two count words and converts
        // every remaining word.
        String chanelListString = "0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712";
        String indexString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09B7";
        String oneString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09B7";
        String twoString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09B7";
        String threeString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 09B7";
        String fourString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7";
        String fiveString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7";
        String sixString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09B7";
        String sevenString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7";
        String eightString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7";
        String nineString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09B7";
        String zeroString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09B7";


        String menuString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 09B7";
        String rString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7";
        String gString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 09B7";
        String yString = "0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4";
        String bString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09B7";

        // upString, leftString, rightString and downString hold the same text as chanelUpString,
        // volDownString, volUpString and chanelDownString, so those button pairs transmit
        // identical patterns.
        String upString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7";
        String leftString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7";
        String rightString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7";
        String downString = "0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7";
        String okString = "0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7";


        // Keys are the same view ids that onClick passes to pressKey, so each entry is found by
        // the clicked view's id.
        irCodes.put(R.id.voldown, parseIrCode(volDownString));
        irCodes.put(R.id.volup, parseIrCode(volUpString));
        irCodes.put(R.id.chanel_up, parseIrCode(chanelUpString));
        irCodes.put(R.id.chanel_down, parseIrCode(chanelDownString));
        irCodes.put(R.id.mute, parseIrCode(muteString));
        irCodes.put(R.id.btn_av, parseIrCode(avString));
        irCodes.put(R.id.chanel_list, parseIrCode(chanelListString));
        irCodes.put(R.id.index, parseIrCode(indexString));
        irCodes.put(R.id.btn_one, parseIrCode(oneString));
        irCodes.put(R.id.btn_two, parseIrCode(twoString));
        irCodes.put(R.id.btn_three, parseIrCode(threeString));
        irCodes.put(R.id.btn_four, parseIrCode(fourString));
        irCodes.put(R.id.btn_five, parseIrCode(fiveString));
        irCodes.put(R.id.btn_six, parseIrCode(sixString));
        irCodes.put(R.id.btn_seven, parseIrCode(sevenString));
        irCodes.put(R.id.btn_eight, parseIrCode(eightString));
        irCodes.put(R.id.btn_nine, parseIrCode(nineString));
        irCodes.put(R.id.btn_zero, parseIrCode(zeroString));
        irCodes.put(R.id.power, parseIrCode(powerString));

        irCodes.put(R.id.menu, parseIrCode(menuString));
        irCodes.put(R.id.r_buttton, parseIrCode(rString));
        irCodes.put(R.id.y_buttton, parseIrCode(yString));
        irCodes.put(R.id.g_buttton, parseIrCode(gString));
        irCodes.put(R.id.b_buttton, parseIrCode(bString));

        irCodes.put(R.id.button_up, parseIrCode(upString));
        irCodes.put(R.id.button_left, parseIrCode(leftString));
        irCodes.put(R.id.button_right, parseIrCode(rightString));
        irCodes.put(R.id.button_down, parseIrCode(downString));
        irCodes.put(R.id.button_ok, parseIrCode(okString));


        // Every button shares this fragment as its listener; onClick tells them apart by view id.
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
        menuButton.setOnClickListener(this);
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // The numpad button has no code entry; onClick handles it by toggling layouts instead of
        // transmitting.
        numpadButton.setOnClickListener(this);
    }


    /**
     * Looks up the converted string for a view id and sends it. For a 0073 code, the stored string
     * "36044,888,888,1776,..." splits into the frequency at index 0 and the durations after it;
     * split drops the empty piece after the trailing comma, so pattern holds only durations.
     */
    private void transmitCode(int id) {
        try {
            if (irController.hasIrEmitter()) {
                // The stored value is the comma form built by parseIrCode, or the raw hex text if
                // that conversion failed; raw text has no commas, so the parse of index 0 below
                // throws and the catch shows the toast.
                String irCodeValue = String.valueOf(irCodes.get(id));
                if (irCodeValue != null) {
                    String[] patternString = irCodeValue.split(",");
                    // One slot fewer than the pieces, because piece 0 is the frequency and not a
                    // duration.
                    int[] pattern = new int[patternString.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(patternString[i + 1]);
                    }
                    // Parsed after the durations; any non-numeric piece in either place lands in
                    // the generic catch.
                    int frequency = Integer.parseInt(patternString[0]);
                    irController.transmit(frequency, pattern);
                }
            } else {
                // Without an emitter nothing is sent, and the user sees irNotifier's dialog
                // instead.
                Log.e("LOG", "not supported options");
                irNotifier.showDialog();
            }
        } catch (NullPointerException e) {
            // A failure here only shows a long toast; nothing is retried, and the caller is not
            // told.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Set before the rootView check, so context always points at the current activity even
        // when the cached view is returned.
        context = getActivity();
        // Inflation, initViews and IrManager creation happen only the first time; later calls
        // return the cached view as is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            initViews();

            ConsumerIrManager manager = ((ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE));
            // Created after initViews but before any click can reach transmitCode, which relies on
            // it.
            irController = IrManager.create(context);
            StringBuilder BR = new StringBuilder();
            try {
                BR.append("ConsumerIrManager.hasIrEmitter()=" + irController.hasIrEmitter());
                if (irController.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irController.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange r : freqs) {
                        BR.append(r.getMinFrequency());
                        BR.append("/");
                        BR.append(r.getMaxFrequency());
                        BR.append(" : ");
                    }
                }
            } catch (Exception ex) {

            }
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parseIrCode(String irCode) {
        // The output ends with a trailing comma, e.g. "36044,888,888,1776,...,"; transmitCode
        // relies on split dropping that last empty piece.
        StringBuilder ir = new StringBuilder();
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
            // the removes below would throw on it.
            List<String> pattern = new ArrayList<>(Arrays.asList(irCode.split(" ")));
            // The first removed word is discarded and the next is the carrier word, read as hex;
            // the two words after it are dropped, so the loop sees only durations.
            pattern.remove(0);
            double frequency = Integer.parseInt(pattern.remove(0), 16);
            pattern.remove(0);
            pattern.remove(0);
            for (int i = 0; i < pattern.size(); i++) {
                // Each count is scaled by the code's carrier period (frequency * 0.241246 µs) and
                // rounded, e.g. with 006D 0x0020 = 32 becomes 841. Values stay hex-parsed, so the
                // words must be valid hex or the whole code falls back.
                pattern.set(i, Integer.toString(((int) Math.round(Integer.parseInt(pattern.get(i), 16) * frequency * 0.241246))));
            }
            // Turns the carrier word into Hz: 0x0073 = 115 gives 1000000 / (115 × 0.241246) =
            // 1000000 / 27.743 = 36044 after the int cast truncates, while durations are rounded.
            frequency = 1000000 / (frequency * 0.241246);
            // Prepended only after the loop, so the frequency is not itself scaled as a duration.
            pattern.add(0, Integer.toString((int) frequency));
            for (String ir_part : pattern) ir.append(ir_part + ",");
        } catch (Exception e) {
            // On any parse failure the original hex text is returned unchanged; transmitCode then
            // fails on it and shows its toast.
            return irCode;
        }
        return ir.toString();
    }

    /**
     * Does nothing below KitKat, the level where the platform IR service appears, so such devices
     * neither transmit nor vibrate. Otherwise it vibrates for 100 ms after the transmit attempt,
     * whether or not the send worked.
     */
    public void pressKey(int id) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // transmitCode catches its own exceptions; this outer catch also covers failures
                // thrown while it shows the toast, so the vibration step is still reached.
                transmitCode(id);
            } catch (Exception e) {
            }
            // A device without a vibrator still returns the service here, and the call below then
            // has no effect.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from Android O; older versions use the duration-only call
            // with the same 100 ms length.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each key case forwards its own view id, which is also its key in irCodes; a clicked view
        // with no case here does nothing.
        switch (v.getId()) {
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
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
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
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

            // Toggles between the arrow pad and the number pad; isShown also requires every
            // ancestor to be visible, so a hidden parent sends this down the else branch.
            case R.id.numpad_buttton:
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields on MD_Select_tv_Brands; any
                        // failure is ignored, and the visibility changes still take effect.
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        // setAnimation only attaches the animation, so it runs when numbersLayout
                        // is next drawn, which happens once the line below makes it visible.
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Brings the arrow pad back and hides the number pad, so only one of the two
                    // shows after each press.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
        }

    }
}
