/*
 * Drives a screen of infrared remote buttons. Each button's view id is tied to a Pronto hex code,
 * and each code is converted once, when the view is built, into a carrier frequency followed by
 * microsecond durations. The layout is inflated and wired on the first onCreateView and is then
 * kept in rootView for later calls. A click goes through onClick to pressKey, which calls
 * sendIrCode to split the stored string into a frequency and an int pattern for the IrManager
 * transmitter, then vibrates briefly. The numpad button sends nothing and instead swaps the d-pad
 * and number layouts.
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
 * Implements View.OnClickListener so that a single onClick serves every button. The fields below
 * are filled by onCreateView and bindViews and read again on each later click.
 */
public class IrRemoteFragment64 extends Fragment implements View.OnClickListener {
    /**
     * Holds the activity from getActivity(), assigned in onCreateView. It is used for the vibrator
     * service and the error toasts, so a key press needs onCreateView to have run first.
     */
    Context context;
    /**
     * Built in bindViews from the hosting activity. sendIrCode shows its dialog whenever the
     * transmitter reports no IR emitter.
     */
    NativeAdDialog unsupportedHandler;
    /**
     * Every one of these buttons is found in bindViews and shares this fragment's onClick. Each
     * one except numpadButton has a code in codeMap under its own view id.
     */
    ImageView oneButton
            ,twoButton
            ,threeButton
            ,fourButton
            ,fiveButton
            ,sixButton
            ,sevenButton
            ,eightButton
            ,nineButton
            ,zeroButton
             ,powerButton
            ,volDownButton
            ,volUpButton
            ,channelUpButton
            ,channelDownButton
            ,muteButton
            ,avButton
            ,channelListButton
            ,indexButton
            ,buttonUp
            ,buttonLeft
            ,buttonRight
            ,buttonDown
            ,buttonOk
            ,menuButton
            ,redButton
            ,greenButton
            ,yellowButton
            ,blueButton
            ,numpadButton;
    LinearLayout topLayout;
    /**
     * numbersLayout and dpadLayout are swapped by the numpad button, and after each toggle only
     * one of the two is set visible.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout dpadLayout;

    /**
     * Keyed by button view id. Each value is the comma-joined string from buildIrCode, such as
     * "38028,4470,4470,552,...,". The map is a raw SparseArray, so sendIrCode reads its values
     * back through String.valueOf.
     */
    SparseArray codeMap;
    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once. A later call
     * returns this same view.
     */
    View rootView;
    /**
     * Created in onCreateView after bindViews has run, and read by sendIrCode on each key press.
     */
    IrManager irTransmitter;

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrCode(String IR_ID) {
        // If any step throws, the input itself is returned unchanged, for example on a word that
        // is not hex or a code with fewer than four header words. A null input throws on split and
        // so comes back as null.
        String returnIrCode = IR_ID;
        try {
            // Words are split on single spaces, so a stored code must have exactly one space
            // between words.
            String[] IRCodeSplit = IR_ID.split(" ");
            // The words are copied into an ArrayList because the list from Arrays.asList has a
            // fixed size and its remove would throw.
            List<String> list = new ArrayList<String>(Arrays.asList(IRCodeSplit));
            list.remove(0); //Always 0000.
            // The second header word is the carrier divisor: frequency = 1000000 / (word *
            // 0.241246). For 006D (109) that gives 1000000 / 26.2958, about 38028.87 Hz. 006C
            // gives about 38380.99 Hz, and 006E about 37683.15 Hz.
            double frequency = 1000000 / ((Integer.parseInt(list.remove(0), 16)) * 0.241246);
            // The next two header words, the burst-pair counts, are removed without being read.
            // Every word after them is therefore converted as a duration, whatever the counts say.
            list.remove(0);
            list.remove(0);

            for(int i=0; i < list.size(); i++) {
                // Each burst count becomes microseconds at one carrier period (1000000 / frequency)
                // per cycle. For example, with 006D (26.296 us) 0015 = 21 gives 552 and 003F = 63
                // gives 1657. Codes with other carriers (006C, 006E) use their own period.
                int slot = (int) Math.round(Integer.parseInt(list.get(i),16) * 1000000.0 / frequency);
                list.set(i, Integer.toString(slot));
            }

            // The frequency goes first and is truncated, so 38028.87 becomes 38028. The durations
            // above were computed from the untruncated double.
            list.add(0, Integer.toString((int) frequency));
            returnIrCode = "";
            // Every entry, the last one included, is followed by a comma, so the result ends in
            // ",". String.split in sendIrCode drops that trailing empty field, so it does not turn
            // into an extra pattern slot.
            for (String hexDigit : list) {
                returnIrCode += hexDigit + ",";
            }
        } catch (Exception e) {

        }
        return returnIrCode;
    }


    /**
     * Sends the code stored for a view id and then vibrates for 100 ms. Below API 19 (KITKAT),
     * where ConsumerIrManager does not exist, the method does nothing at all, not even vibrate.
     */
    public void pressKey(int key) {
        int actualAPI = Build.VERSION.SDK_INT;
        if (actualAPI >= Build.VERSION_CODES.KITKAT) {
            try {
                // Any exception from sending is swallowed here so the vibration still runs.
                // sendIrCode already reports its own failures by toast or dialog.
                sendIrCode(key);
            } catch (Exception ex) {

            }
            // The phone vibrates after every press on API 19 and above, whether or not a signal
            // was actually transmitted.
            int vibrationTime = 100; //Time in millis
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect only exists from API 26 (O), so older versions fall back to the
            // plain vibrate(long) call with the same 100 ms.
            if(actualAPI >= Build.VERSION_CODES.O) { //Running on new API?
                vibrator.vibrate(VibrationEffect.createOneShot(vibrationTime, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(vibrationTime);
            }
        }
    }

    /**
     * Must run after rootView is inflated, since every lookup goes through it. It also has to
     * finish before any click, because it fills codeMap and attaches the listener that sends
     * codes.
     */
    private void bindViews() {
        unsupportedHandler = new NativeAdDialog(getActivity());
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
        dpadLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);
        buttonUp = rootView.findViewById(R.id.button_up);
        buttonLeft = rootView.findViewById(R.id.button_left);
        buttonRight = rootView.findViewById(R.id.button_right);
        buttonDown = rootView.findViewById(R.id.button_down);
        buttonOk = rootView.findViewById(R.id.button_ok);
        menuButton = rootView.findViewById(R.id.menu);
        redButton = rootView.findViewById(R.id.r_buttton);
        greenButton = rootView.findViewById(R.id.g_buttton);
        numpadButton = rootView.findViewById(R.id.numpad_buttton);
        yellowButton = rootView.findViewById(R.id.y_buttton);
        blueButton = rootView.findViewById(R.id.b_buttton);

        // Only topLayout is hidden in code. The d-pad and number layouts keep whatever visibility
        // the XML gives them until the numpad button is pressed.
        topLayout.setVisibility(View.GONE);

        // Converting each code here means a click only has to split an already built string. Most
        // codes start 006D 0022 0003. The channel list uses 006C 0000 0022, menu uses 006D 0000
        // 0013, the coloured keys use 006D 0022 0002, and OK uses 006E 0022 0002. buildIrCode
        // skips the counts in every case.
        codeMap = new SparseArray<>();
        codeMap.put(R.id.voldown,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.volup,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.chanel_up,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.chanel_down,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.mute,buildIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AB 00AB 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_av,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        // At 006C one carrier period is about 26.05 us, so 0014 (20) becomes 521 and 0040 (64)
        // becomes 1667.
        codeMap.put(R.id.chanel_list,buildIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        codeMap.put(R.id.index,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_one,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_two,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_three,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_four,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_five,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_six,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_seven,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_eight,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.btn_nine,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E69"));
        codeMap.put(R.id.btn_zero,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.power,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E69"));
        // At 006D, 0134 (308) becomes 8099 and 009C (156) becomes 4102, so this frame opens with a
        // longer lead-in than the 00AA pair (4470 each) used by most keys.
        codeMap.put(R.id.menu,buildIrCode("0000 006D 0000 0013 0134 009C 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 009C 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0371"));
        // The coloured keys open with 0155 (341), which becomes 8967 us, and 00AB (171), which
        // becomes 4497. Their long gaps are 0040 (64), which becomes 1683.
        codeMap.put(R.id.r_buttton,buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        codeMap.put(R.id.g_buttton,buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
        codeMap.put(R.id.y_buttton,buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        codeMap.put(R.id.b_buttton,buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
        codeMap.put(R.id.button_up,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0753 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.button_left,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.button_right,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        codeMap.put(R.id.button_down,buildIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0752 00AA 00AA 0015 0015 0015 0E68"));
        // At 006E the period is about 26.54 us, so 0015 (21) becomes 557 and 0040 (64) becomes
        // 1698. The same words give different microseconds than under 006D.
        codeMap.put(R.id.button_ok,buildIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
        // Every button, the numpad included, is routed to onClick. The method reference behaves
        // the same as passing this.
        powerButton.setOnClickListener(this::onClick);
        volDownButton.setOnClickListener(this::onClick);
        volUpButton.setOnClickListener(this::onClick);
        channelUpButton.setOnClickListener(this::onClick);
        channelDownButton.setOnClickListener(this::onClick);
        muteButton.setOnClickListener(this::onClick);
        avButton.setOnClickListener(this::onClick);
        channelListButton.setOnClickListener(this::onClick);
        indexButton.setOnClickListener(this::onClick);
        oneButton.setOnClickListener(this::onClick);
        twoButton.setOnClickListener(this::onClick);
        threeButton.setOnClickListener(this::onClick);
        fourButton.setOnClickListener(this::onClick);
        fiveButton.setOnClickListener(this::onClick);
        sixButton.setOnClickListener(this::onClick);
        sevenButton.setOnClickListener(this::onClick);
        eightButton.setOnClickListener(this::onClick);
        nineButton.setOnClickListener(this::onClick);
        zeroButton.setOnClickListener(this::onClick);
        buttonUp.setOnClickListener(this::onClick);
        buttonLeft.setOnClickListener(this::onClick);
        buttonRight.setOnClickListener(this::onClick);
        buttonDown.setOnClickListener(this::onClick);
        buttonOk.setOnClickListener(this::onClick);
        menuButton.setOnClickListener(this::onClick);
        redButton.setOnClickListener(this::onClick);
        greenButton.setOnClickListener(this::onClick);
        // numpadButton has no entry in codeMap. onClick handles it by toggling layouts and never
        // calls pressKey for it.
        numpadButton.setOnClickListener(this::onClick);
        yellowButton.setOnClickListener(this::onClick);
        blueButton.setOnClickListener(this::onClick);
    }

    /**
     * Rebuilds the frequency and an int pattern from the stored string and hands both to
     * irTransmitter.transmit.
     */
    private void sendIrCode(int buttonId) {
        try {
            // On a device without an emitter nothing is sent. The log line and the dialog from
            // unsupportedHandler stand in for the signal.
            if (irTransmitter.hasIrEmitter()) {
                String irPattern = String.valueOf(codeMap.get(buttonId));
                if(irPattern!=null) {
                    String[] values = irPattern.split(",");
                    // values[0] is the frequency, so the pattern is one slot shorter than values.
                    // For example, "38028,4470,4470,552," yields a frequency of 38028 and the
                    // pattern {4470, 4470, 552}.
                    int[] pattern = new int[values.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        // Each duration is read from the slot after it in values, which skips the
                        // frequency at index 0.
                        pattern[i] = Integer.parseInt(values[i + 1]);
                    }
                    irTransmitter.transmit(Integer.parseInt(values[0]), pattern);
                }
            } else {
                 Log.e("LOG", "not supported options");
                unsupportedHandler.showDialog();

            }
        }catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the view only on the first call. Later calls reuse rootView and do not bind or create
     * the transmitter again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // context is refreshed on every call, even when the cached view is returned.
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // bindViews runs before irTransmitter exists. That order is safe because no click can
            // reach sendIrCode until this method has returned the view.
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            irTransmitter = IrManager.create(context);
            StringBuilder irFeatures = new StringBuilder();
            // The emitter and carrier frequency queries are wrapped in a try so that a failure in
            // them never stops the view from being returned.
            try {
                irFeatures.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        irFeatures.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return rootView;
    }

    /**
     * Every case except the numpad passes the clicked id straight to pressKey, so the same id both
     * picks the case and keys codeMap. An id with no case does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                break;
            case R.id.menu:
                pressKey(R.id.menu);
                break;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                break;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                break;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                break;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                break;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                break;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                break;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                break;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                break;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                break;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                break;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_right:
                pressKey(R.id.button_right);
                break;
            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.numpad_buttton:
                // isShown is true only when dpadLayout and all its ancestors are visible. A d-pad
                // hidden for any reason therefore takes the else branch, which shows it again.
                if(dpadLayout.isShown()) {
                    dpadLayout.setVisibility(View.GONE);
                    try {
                        // The animations come from static fields on MD_Select_tv_Brands. Any
                        // exception from applying them is swallowed so that the visibility swap
                        // still completes.
                        dpadLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){

                    }
                    numbersLayout.setVisibility(View.VISIBLE);}
                else{
                    // This is the reverse swap: the d-pad becomes visible and the numbers are
                    // hidden. Here both visibilities are set before the animations, while the
                    // branch above shows numbersLayout only after them.
                    dpadLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        dpadLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){

                    }
                }
                break;
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                break;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                break;
        }
    }
}
