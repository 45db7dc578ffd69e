/*
 * Shows a TV remote keypad and sends an infrared signal for each key tap. On the first
 * onCreateView, initViews finds the buttons, fills irCodes by converting each hex code string
 * through parseIrPattern into a comma-separated frequency and duration list, and registers the
 * fragment as every button's click listener; the IR emitter is created right after. A tap goes
 * from onClick to onKeyPressed, which calls sendIrCode to split the stored string back into a
 * frequency and an int pattern for IrManager.transmit, then vibrates. The numpad button sends
 * nothing and instead swaps the arrow-key layout for the number layout.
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
 * Handles every button through one onClick, which uses the tapped view's id both to pick the case
 * and as the key into irCodes.
 */
public class RemoteKeypadFragment extends Fragment implements View.OnClickListener {
    /**
     * Stays null until the first onCreateView creates it; sendIrCode catches the
     * NullPointerException a press would otherwise cause.
     */
    IrManager irEmitter;
    /**
     * Set to the hosting activity on each onCreateView and used for toasts, the vibrator and the
     * emitter.
     */
    Context context;
    /**
     * Maps a view id to the String that parseIrPattern produced for it; the raw SparseArray type
     * means get returns Object.
     */
    SparseArray irCodes;
    /**
     * Kept across onCreateView calls so the layout is inflated and initViews runs only once per
     * fragment instance.
     */
    View rootView;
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
    /**
     * The only wired button with no irCodes entry; onClick uses it to toggle layouts instead.
     */
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    LinearLayout topLayout;
    RelativeLayout numbersLayout;
    ConstraintLayout buttonsLayout;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog notifier;

    /**
     * Requires rootView to be inflated already, so it is called only from onCreateView right after
     * inflate.
     */
    private void initViews() {

        notifier = new NativeAdDialog(getActivity());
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
        buttonsLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);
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
        topLayout.setVisibility(View.GONE);

        // IR code for each button, keyed by the button's view id
        irCodes = new SparseArray();
        // Traced through parseIrPattern, this entry becomes "38028," followed by its 24 remaining
        // tokens scaled, ending with 0A40 (2624), which becomes 69000.
        irCodes.put(R.id.voldown, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.volup, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_up, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_down, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.mute, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_av, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        // Unlike most entries, this one has 006C as its second token, so its frequency becomes
        // 38380 and its durations use a different scale; the third and fourth tokens are dropped,
        // so the whole rest of the sequence is kept.
        irCodes.put(R.id.chanel_list, parseIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_one, parseIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_two, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_three, parseIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_four, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.btn_five, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_six, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.btn_seven, parseIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_eight, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_nine, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_zero, parseIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.power, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.menu, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.r_buttton, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));


        irCodes.put(R.id.button_up, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_left, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_right, parseIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_down, parseIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        // Uses 006B as its second token, so as with chanel_list its frequency and durations differ
        // from the 006D entries.
        irCodes.put(R.id.button_ok, parseIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));


        // A button left out here would never reach onClick, even if it has an irCodes entry and a
        // case there.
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
     * Takes a view id; the matching irCodes entry must be in the "frequency,duration,..." form, or
     * parseInt throws and the generic toast is shown.
     */
    private void sendIrCode(int id) {
        try {
            // Check for an emitter
            if (irEmitter.hasIrEmitter()) {
                // An entry that parseIrPattern could not convert still holds the original hex text
                // with spaces, so the parseInt calls below fail on it.
                String patternString = String.valueOf(irCodes.get(id));
                if (patternString != null) {
                    // The stored string ends with a comma, but Java's split drops trailing empty
                    // strings, so no empty last element reaches parseInt; for "38028,894,894,"
                    // comps is three items.
                    String[] comps = patternString.split(",");
                    int freq = Integer.parseInt(comps[0]);
                    // One slot shorter than comps because comps[0] is the carrier frequency, not a
                    // duration.
                    int[] pattern = new int[comps.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(comps[i + 1]);
                    }
                    // The frequency passed is the value parseIrPattern computed and placed at the
                    // head of the list.
                    irEmitter.transmit(freq, pattern);
                }
            } else {
                // Without an emitter nothing is transmitted; the dialog is shown and the case is
                // logged.
                notifier.showDialog();
                Log.e("LOG", "not supported options");

            }

        } catch (NullPointerException e) {
            // A missing irEmitter or context lands here; any other failure, such as a bad number,
            // falls to the next catch with the same toast.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached rootView is returned, so toasts and
        // vibration use the current activity.
        context = getActivity();

        // On later calls the view, listeners, codes and emitter from the first call are reused
        // unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, which is fine because no click can arrive before this
            // method returns the view.
            irEmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // hasIrEmitter is queried inside try so a failing emitter query cannot stop the view
            // from being returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irEmitter.hasIrEmitter());
            } catch (Exception e) {
            }
            try {
                if (irEmitter.hasIrEmitter()) {
                    // Appends one "min/max : " group per carrier frequency range the emitter
                    // reports.
                    ConsumerIrManager.CarrierFrequencyRange[] cfs = irEmitter.getCarrierFrequencies();
                    int num = 0;
                    int len = cfs.length;
                    while (num < len) {
                        ConsumerIrManager.CarrierFrequencyRange cf = cfs[num];
                        sb.append(cf.getMinFrequency());
                        sb.append("/");
                        sb.append(cf.getMaxFrequency());
                        sb.append(" : ");
                        num++;
                    }
                }
            } catch (Exception e) {
            }


        }
        // Returns the same view object on every call after the first.
        return rootView;

    }


    // Converts a hex IR code into "frequency,duration,duration,..."; returns the input unchanged if it cannot be parsed
    protected String parseIrPattern(String irCodes) {
        // Starts as the input so that any failure below returns the original string unchanged.
        String irString = irCodes;
        try {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // remove would throw UnsupportedOperationException.
            List<String> cmds = new ArrayList(Arrays.asList(irCodes.split(" ")));
            // The first token is discarded; the second is read as the hex frequency value, and the
            // third and fourth are discarded too, so a code with fewer than four tokens throws
            // IndexOutOfBoundsException and is returned unchanged.
            cmds.remove(0);
            int freq = Integer.parseInt(cmds.remove(0), 16);
            cmds.remove(0);
            cmds.remove(0);


            // Every token after the four header tokens, including the last one, is treated as a
            // duration and scaled.
            for (int i = 0; i < cmds.size(); i++) {
                int next = Integer.parseInt(cmds.get(i), 16);
                // Each duration is multiplied by the carrier period, freq * 0.241246. For example,
                // with 0x6D, 0x22 is 34, which becomes 894, and 0x44 is 68, which becomes 1788.
                cmds.set(i, Integer.toString((int) Math.round(next * freq * 0.241246)));
            }
            // The cast truncates instead of rounding: for 0x6D (109) the divisor is 26.295814,
            // 1000000 divided by it is about 38028.9, and 38028 is stored.
            int count = (int) (1000000D / ((double) freq * 0.241246));
            // Put at index 0 so that sendIrCode reads it as comps[0] and treats the rest as the
            // pattern.
            cmds.add(0, Integer.toString(count));
            irString = "";
            // Each item, the last one included, gets a trailing comma, which sendIrCode's split
            // tolerates.
            for (String s : cmds) {
                irString += s + ",";
            }
        } catch (Exception e) {

        }
        return irString;
    }

    /**
     * Below API 19, where ConsumerIrManager does not exist, a press does nothing at all, not even
     * vibrate.
     */
    public void onKeyPressed(int key) {
        int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            try {
                // sendIrCode already catches its own exceptions, so this outer try only guards
                // anything left over.
                this.sendIrCode(key);
            } catch (Exception e) {
            }
            // Vibrates after every press on API 19 and above, whether or not the transmit
            // succeeded or an emitter exists.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (version >= 26) {
                // API 26 and above take a VibrationEffect for the 100 ms pulse; older versions use
                // the deprecated duration overload.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each IR case passes its own id on, so adding a key needs a matching irCodes entry, a
        // listener in initViews and a case here.
        switch (v.getId()) {
            case R.id.power:
                onKeyPressed(R.id.power);
                break;
            case R.id.voldown:
                onKeyPressed(R.id.voldown);
                break;
            case R.id.volup:
                onKeyPressed(R.id.volup);
                break;
            case R.id.chanel_up:
                onKeyPressed(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                onKeyPressed(R.id.chanel_down);
                break;
            case R.id.mute:
                onKeyPressed(R.id.mute);
                break;
            case R.id.btn_av:
                onKeyPressed(R.id.btn_av);
                break;
            case R.id.chanel_list:
                onKeyPressed(R.id.chanel_list);
                break;
            case R.id.index:
                onKeyPressed(R.id.index);
                break;
            case R.id.btn_one:
                onKeyPressed(R.id.btn_one);
                break;
            case R.id.btn_two:
                onKeyPressed(R.id.btn_two);
                break;
            case R.id.btn_three:
                onKeyPressed(R.id.btn_three);
                break;
            case R.id.btn_four:
                onKeyPressed(R.id.btn_four);
                break;
            case R.id.btn_five:
                onKeyPressed(R.id.btn_five);
                break;
            case R.id.btn_six:
                onKeyPressed(R.id.btn_six);
                break;
            case R.id.btn_seven:
                onKeyPressed(R.id.btn_seven);
                break;
            case R.id.btn_eight:
                onKeyPressed(R.id.btn_eight);
                break;
            case R.id.btn_nine:
                onKeyPressed(R.id.btn_nine);
                break;
            case R.id.btn_zero:
                onKeyPressed(R.id.btn_zero);
                break;
            case R.id.button_ok:
                onKeyPressed(R.id.button_ok);
                break;
            case R.id.button_left:
                onKeyPressed(R.id.button_left);
                break;
            case R.id.button_up:
                onKeyPressed(R.id.button_up);
                break;
            case R.id.button_right:
                onKeyPressed(R.id.button_right);
                break;
            case R.id.button_down:
                onKeyPressed(R.id.button_down);
                break;
            case R.id.menu:
                onKeyPressed(R.id.menu);
                break;
            case R.id.r_buttton:
                onKeyPressed(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                onKeyPressed(R.id.g_buttton);
                break;

            case R.id.numpad_buttton:
                // isShown is false if this layout or any ancestor is not visible, so in that state
                // the else branch runs and shows the arrow-key layout.
                if (buttonsLayout.isShown()) {
                    // The layout is hidden before its fade-out starts, so the fade-out may not be
                    // seen.
                    buttonsLayout.setVisibility(View.GONE);
                    try {
                        // The animations are static fields of MD_Select_tv_Brands; the try keeps a
                        // failure there from blocking the visibility swap that follows.
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reverse swap: shows the arrow-key layout and hides the numbers right away,
                    // then starts the animations.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        buttonsLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.y_buttton:
                onKeyPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                onKeyPressed(R.id.b_buttton);
                break;

            // Ids with no case, such as views that never had a listener, are ignored.
            default:
                break;
        }
    }
}
