/*
 * Shows an infrared TV remote screen whose buttons send stored codes through an IrManager.
 * onCreateView inflates the layout once, and initViews looks up the buttons, converts each
 * button's space-separated hex code with convertIrCode into a comma-separated
 * frequency-and-durations string stored in irCodes under that button's view id, and registers this
 * fragment as click listener. onClick passes the clicked id to sendKey, which calls sendIrCode to
 * parse the stored string back into a carrier frequency and an int pattern for transmit, then
 * vibrates. The numpad button sends nothing and instead swaps the arrow-key panel for the number
 * panel.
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
 * One inflated view and one code table are kept for the life of this instance; the fields below
 * are filled by onCreateView and initViews, and sendIrCode and onClick rely on both having run.
 */
public class IrRemoteFragment29 extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on every onCreateView call and used for system services and toasts.
     */
    Context context;
    /**
     * Created in onCreateView; sendIrCode checks hasIrEmitter on it before each transmit.
     */
    IrManager irTransmitter;
    /**
     * Key is a button's view id. Value is the string from convertIrCode: the carrier frequency
     * first, then one duration per hex word, each followed by a comma.
     */
    SparseArray<String> irCodes;
    View rootView;

    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog irErrorHandler;
    /**
     * All of these are registered with this fragment as click listener in initViews; every one
     * except numpadButton sends a code.
     */
    ImageView powerButton,volDownButton,volUpButton,channelUpButton,channelDownButton,muteButton,avButton,channelListButton,indexButton,
    oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton,zeroButton,upButton,
    leftButton,rightButton,downButton,okButton,menuButton,redButton,greenButton,yellowButton,blueButton,numpadButton;
    /**
     * numbersLayout and upDownLayout are swapped in and out by the numpad button in onClick.
     */
    RelativeLayout numbersLayout;
ConstraintLayout upDownLayout;
    LinearLayout topLayout;
    /**
     * Must run after rootView is inflated, because every lookup goes through rootView;
     * onCreateView calls it once, right after inflating.
     */
    private void initViews(){
        irErrorHandler = new NativeAdDialog(getActivity());
        powerButton=rootView.findViewById(R.id.power);
        volDownButton=rootView.findViewById(R.id.voldown);
        volUpButton=rootView.findViewById(R.id.volup);
        channelUpButton=rootView.findViewById(R.id.chanel_up);
        channelDownButton=rootView.findViewById(R.id.chanel_down);
        muteButton=rootView.findViewById(R.id.mute);
        avButton=rootView.findViewById(R.id.btn_av);
        channelListButton =rootView.findViewById(R.id.chanel_list);
        indexButton =rootView.findViewById(R.id.index);
        oneButton=rootView.findViewById(R.id.btn_one);
        twoButton=rootView.findViewById(R.id.btn_two);
        threeButton=rootView.findViewById(R.id.btn_three);
        fourButton=rootView.findViewById(R.id.btn_four);
        fiveButton=rootView.findViewById(R.id.btn_five);
        sixButton=rootView.findViewById(R.id.btn_six);
        sevenButton=rootView.findViewById(R.id.btn_seven);
        eightButton=rootView.findViewById(R.id.btn_eight);
        nineButton=rootView.findViewById(R.id.btn_nine);
        zeroButton=rootView.findViewById(R.id.btn_zero);
        topLayout=rootView.findViewById(R.id.top_layout);
        upDownLayout=rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout=rootView.findViewById(R.id.numbers_layout);
        upButton=rootView.findViewById(R.id.button_up);
        leftButton=rootView.findViewById(R.id.button_left);
        rightButton=rootView.findViewById(R.id.button_right);
        downButton=rootView.findViewById(R.id.button_down);
        okButton=rootView.findViewById(R.id.button_ok);
        menuButton=rootView.findViewById(R.id.menu);
        redButton=rootView.findViewById(R.id.r_buttton);
        greenButton=rootView.findViewById(R.id.g_buttton);
        yellowButton=rootView.findViewById(R.id.y_buttton);
        blueButton=rootView.findViewById(R.id.b_buttton);
        numpadButton=rootView.findViewById(R.id.numpad_buttton);
        // The top row is hidden for this remote, and nothing else in this class shows it again.
        topLayout.setVisibility(View.GONE);
        // Codes are converted once here, so each press only has to split and parse the stored
        // string.
        irCodes = new SparseArray<>();
        // Each entry is stored under the same id that onClick later passes to sendKey, so a
        // button's view id and its table key must match.
        irCodes.put(R.id.voldown,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.volup,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_up,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.chanel_down,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.mute,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_av,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        // This entry's frequency word differs from the others: 006C = 108 gives 1000000 / (108 *
        // 0.241246) = 38380.99, which the int cast in convertIrCode truncates to 38380. Its two
        // count words also differ, but convertIrCode drops them whatever they hold.
        irCodes.put(R.id.chanel_list,  convertIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index,  convertIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_one,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_two,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.btn_three,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_four,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.btn_five,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.btn_six,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.btn_seven,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_eight,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.btn_nine,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.btn_zero,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.power,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.menu,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.r_buttton,  convertIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));

        // The arrow keys and OK sit in upDownLayout, which the numpad button hides in favour of
        // the number keys.
        irCodes.put(R.id.button_up,  convertIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button_left,  convertIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button_right,  convertIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button_down,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.button_ok,  convertIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));

        // Every button routes to onClick, including numpadButton, which onClick treats as a panel
        // toggle rather than a code.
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
     * Rebuilds the transmit arguments from the stored string. Element 0 is the carrier frequency,
     * and every later element becomes one entry of the pattern.
     */
    private void sendIrCode(int id) {
        try {
            // Without an emitter nothing is sent, and the error dialog is shown instead.
            if (irTransmitter.hasIrEmitter()) {
                String key = irCodes.get(id) + "";
                if (key != null) {
                    // String.split drops the trailing empty string left by convertIrCode's final
                    // comma. For example, "38028,894,894," gives three elements and a two-entry
                    // pattern.
                    String[] dataArray = key.split(",");
                    // The pattern has one slot per duration, which is every element after the
                    // frequency.
                    int[] pattern = new int[dataArray.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(dataArray[i + 1]);
                    }
                    // The frequency is parsed from text again here, so it must be a plain decimal
                    // integer.
                    irTransmitter.transmit(Integer.parseInt(dataArray[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                irErrorHandler.showDialog();
            }
        }
        catch (NullPointerException e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Inflates and wires the remote only on the first call. Later calls return the cached
     * rootView, so initViews and IrManager.create run once per fragment instance.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed even when the cached view is returned.
        context = getActivity();
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // initViews reads rootView, so it has to follow the inflate.
            initViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(android.content.Context.CONSUMER_IR_SERVICE);
            // Assigned after the listeners are registered. Clicks can only reach sendIrCode once
            // this method has returned the view, and by then this is set.
            irTransmitter=IrManager.create(context);


            StringBuilder sb = new StringBuilder();
            // Exceptions from the emitter queries are swallowed so that view creation still
            // completes.
            try {

                sb.append("ConsumerIrManager.hasIrEmitter()=" + irTransmitter.hasIrEmitter());
                if(irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();

                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        sb.append(range.getMinFrequency() + "/" + range.getMaxFrequency() + " : ");
                    }
                }
            } catch (Exception e) {

            }

        }
        return rootView;
    }

    /**
     * Turns a space-separated hex code into "frequency,duration,duration,...," for sendIrCode. The
     * first word is discarded unread, the second is the frequency word, the next two are dropped,
     * and every remaining word becomes one duration. Word counts are not checked against the
     * header.
     */
    protected String convertIrCode(String defaultCode) {
        // on a parse failure the input is returned unchanged
        String irCode = defaultCode;
        try {
            // The words are copied into an ArrayList because Arrays.asList returns a fixed-size
            // list whose remove would throw.
            List<String> split = new ArrayList<>(Arrays.asList(defaultCode.split(" ")));
            // The leading word is dropped without being read.
            split.remove(0);
            String firstElem = split.remove(0);
            // The int cast truncates rather than rounds. For example, 006D = 109 gives 1000000 /
            // (109 * 0.241246) = 38028.87, which is stored as 38028.
            int frequency = Integer.parseInt(firstElem, 16); // Read the frequency
            frequency = (int) (1000000 / (frequency * 0.241246));
            // skip the two burst pair counts
            split.remove(0);
            split.remove(0);

            // Now lets go for the conversion, from hex to dec
            for (int i = 0; i < split.size(); i++) {
                String s = split.get(i);
                // Durations are rounded with Math.round, unlike the truncated frequency. At 38380
                // Hz, 0014 = 20 becomes 521 (20000000 / 38380 = 521.1) and 0040 = 64 becomes 1668
                // (1667.5).
                int result = Integer.parseInt(s, 16);
                // Each hex word becomes a duration by scaling by the carrier period (1000000 /
                // frequency). Example: at 38028 Hz, 0022 = 34 becomes 894, and 0A40 = 2624
                // becomes 69002.
                split.set(i, Integer.toString((int) Math.round(result * 1000000.0 / frequency))); // Multiply by the carrier period
            }
            // Add the carrierFrequency as the first element in the list
            split.add(0, Integer.toString(frequency));
            // irCode is only replaced after every word has converted, and the loop appends a comma
            // after each element, including the last.
            irCode = "";
            Iterator<String> itrIrCode = split.iterator();
            while (itrIrCode.hasNext()) {
                irCode += itrIrCode.next() + ",";
            }
        } catch (Exception e) {
        }
        // After an exception this is still the original hex text. That text then sits in irCodes,
        // and sendIrCode cannot parse it, so the press ends in a toast.
        return irCode;
    }



    /**
     * Sends the code stored under key and gives a 100 ms vibration. Below API level 19, where
     * ConsumerIrManager is not available, it does nothing at all.
     */
    public void sendKey(int key) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                sendIrCode(key);
            } catch (Exception ignored) {
            }
            // The vibration happens whether or not the send succeeded, because sendIrCode handles
            // and reports its own errors.
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26; older devices use the plain millisecond
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }
    }

    /**
     * Every transmit case passes the clicked view's own id, which is used directly as the irCodes
     * key, so adding a button needs a case here, a table entry and a listener.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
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
            // This button sends no code; it toggles which of the two panels is visible.
            case R.id.numpad_buttton:
                // isShown is true only if the view and all its ancestors are visible, so a hidden
                // parent also leads to the else branch.
                if(upDownLayout.isShown()){
                    upDownLayout.setVisibility(View.GONE);
                    try {
                    // The animations are shared static fields on MD_Select_tv_Brands. If starting
                    // them throws, the error is ignored and the visibility swap still completes.
                    upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }
                    catch (Exception ignored){

                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // Both visibilities are switched before the animations are attached, so the
                    // panels end up in the right state even if the animation calls fail.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }
                    catch (Exception ignored){

                    }
                }
                break;
        }
    }
}
