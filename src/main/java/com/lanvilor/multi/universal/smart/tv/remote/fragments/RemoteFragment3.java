/*
 * Shows a TV remote screen whose buttons each send a fixed infrared code through IrManager and
 * give a short vibration. initViews binds the button views, converts each button's Pronto-style
 * hex string once into a "carrier,timing,..." string with buildIrPattern, stores it in irCodes
 * under the view ID, and registers this fragment as the click listener. onClick sends every key to
 * onKeyPressed, which calls sendIrCode to look up, parse and transmit the stored pattern. The
 * numpad button instead swaps the arrow block and the number block. onCreateView inflates the
 * layout and creates the IrManager once, and keeps both for later calls.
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
 * Acts as the click listener for all its buttons, so one onClick handles every tap.
 */
public class RemoteFragment3 extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView on the first inflation; sendIrCode asks it for an emitter before
     * each transmit.
     */
    IrManager irTransmitter;
    View rootView;
    /**
     * Reset to the hosting activity on every onCreateView and used for toasts and the vibrator
     * service.
     */
    Context context;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog adDialog;

    /**
     * Maps a view ID to the comma string from buildIrPattern; filled once in initViews and read on
     * each key press by sendIrCode.
     */
    SparseArray irCodes;

    LinearLayout topLayout;

    /**
     * Needs rootView already inflated, because every lookup goes through it; onCreateView calls it
     * once, right after inflating. The views are looked up before their listeners are added, since
     * setOnClickListener is called on these fields.
     */
    private void initViews() {

        adDialog = new NativeAdDialog(getActivity());


        this.power = rootView.findViewById(R.id.power);

        this.volDown = rootView.findViewById(R.id.voldown);
        this.volUp = rootView.findViewById(R.id.volup);

        this.channelUp = rootView.findViewById(R.id.chanel_up);
        this.channelDown =  rootView.findViewById(R.id.chanel_down);

        this.mute =  rootView.findViewById(R.id.mute);

        this.btnAv = rootView.findViewById(R.id.btn_av);
        this.channelList = rootView.findViewById(R.id.chanel_list);

        this.index =  rootView.findViewById(R.id.index);
        this.btnOne = rootView.findViewById(R.id.btn_one);
        this.btnTwo =  rootView.findViewById(R.id.btn_two);
        this.btnThree = rootView.findViewById(R.id.btn_three);
        this.btnFour = rootView.findViewById(R.id.btn_four);
        this.btnFive = rootView.findViewById(R.id.btn_five);
        this.btnSix =  rootView.findViewById(R.id.btn_six);
        this.btnSeven =  rootView.findViewById(R.id.btn_seven);
        this.btnEight = rootView.findViewById(R.id.btn_eight);
        this.btnNine =  rootView.findViewById(R.id.btn_nine);
        this.btnZero =  rootView.findViewById(R.id.btn_zero);

        topLayout =  rootView.findViewById(R.id.top_layout);



        upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = rootView.findViewById(R.id.numbers_layout);


        this.buttonUp = rootView.findViewById(R.id.button_up);
        this.buttonLeft = rootView.findViewById(R.id.button_left);
        this.buttonRight = rootView.findViewById(R.id.button_right);
        this.buttonDown =  rootView.findViewById(R.id.button_down);
        this.buttonOk =  rootView.findViewById(R.id.button_ok);

        this.menu =  rootView.findViewById(R.id.menu);
        this.rButton =  rootView.findViewById(R.id.r_buttton);
        this.gButton =  rootView.findViewById(R.id.g_buttton);
        this.numpadButton = rootView.findViewById(R.id.numpad_buttton);
        this.yButton =  rootView.findViewById(R.id.y_buttton);
        this.bButton =  rootView.findViewById(R.id.b_buttton);

        // Hides the top block for this screen; nothing in this class shows it again.
        topLayout.setVisibility(View.GONE);


        // #region Click

        irCodes = new SparseArray<String>();

        // In every string the second word is the frequency word, the third and fourth are pair
        // counts that buildIrPattern drops, and the remaining words become the on/off durations.
        irCodes.put(R.id.voldown, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.volup, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));

        irCodes.put(R.id.chanel_up, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.chanel_down, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        irCodes.put(R.id.mute, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.btn_av, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        // This entry has a different frequency word from the rest, so buildIrPattern converts its
        // timings with a different carrier period and gives it a different carrier.
        irCodes.put(R.id.chanel_list, buildIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));

        irCodes.put(R.id.index, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC8"));

        irCodes.put(R.id.btn_one, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.btn_two, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.btn_three, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.btn_four, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.btn_five, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.btn_six, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.btn_seven, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.btn_eight, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.btn_nine, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.btn_zero, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));


        // numpad_buttton gets no entry here, because onClick handles it without sending a code.
        irCodes.put(R.id.power, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.menu, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));

        irCodes.put(R.id.r_buttton, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.g_buttton, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.y_buttton, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.b_buttton, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8"));

        irCodes.put(R.id.button_up, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button_left, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button_right, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button_down, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button_ok, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8"));


        // Every listener is this fragment, so all taps land in onClick and are told apart by view
        // ID.
        this.power.setOnClickListener(this);
        this.volDown.setOnClickListener(this);
        this.volUp.setOnClickListener(this);

        this.channelUp.setOnClickListener(this);
        this.channelDown.setOnClickListener(this);

        this.mute.setOnClickListener(this);

        this.btnAv.setOnClickListener(this);
        this.channelList.setOnClickListener(this);

        this.index.setOnClickListener(this);

        this.btnOne.setOnClickListener(this);
        this.btnTwo.setOnClickListener(this);
        this.btnThree.setOnClickListener(this);
        this.btnFour.setOnClickListener(this);
        this.btnFive.setOnClickListener(this);
        this.btnSix.setOnClickListener(this);
        this.btnSeven.setOnClickListener(this);
        this.btnEight.setOnClickListener(this);
        this.btnNine.setOnClickListener(this);
        this.btnZero.setOnClickListener(this);

        this.buttonUp.setOnClickListener(this);
        this.buttonLeft.setOnClickListener(this);
        this.buttonRight.setOnClickListener(this);
        this.buttonDown.setOnClickListener(this);
        this.buttonOk.setOnClickListener(this);

        this.menu.setOnClickListener(this);
        this.rButton.setOnClickListener(this);
        this.gButton.setOnClickListener(this);
        this.numpadButton.setOnClickListener(this);
        this.yButton.setOnClickListener(this);
        this.bButton.setOnClickListener(this);
        // #endregion


    }

    /**
     * Bound in initViews; each view's ID is also its key in irCodes.
     */
    ImageView power, volDown, volUp, channelUp, channelDown, mute, btnAv, channelList, index;
    ImageView btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;
    ImageView buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk;
    ImageView menu, rButton, gButton, numpadButton, yButton, bButton;

    /**
     * Swapped against each other by the numpad button in onClick.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;


    /**
     * Sends the stored pattern for a view ID: the comma string is split, element 0 is parsed as
     * the carrier in Hz and the rest as durations in microseconds, then both go to transmit.
     * Without an emitter it logs and shows the ad dialog instead. Any exception, including a parse
     * error, ends in the same long toast, so a bad table entry does not crash the tap.
     */
    private void sendIrCode(int id) {
        try {
            if (irTransmitter.hasIrEmitter()) {
                String irString = String.valueOf(irCodes.get(id));
                if (irString != null) {
                    // The trailing comma from buildIrPattern adds no empty last part, because
                    // String.split drops trailing empty strings. If buildIrPattern returned the
                    // raw hex string, split gives one part, pattern is empty, and parsing the
                    // whole string as the carrier throws, which leads to the toast.
                    String[] sp = irString.split(",");
                    // Part 0 is the carrier, so the array is one shorter than the split parts and
                    // the loop reads from index k + 1.
                    int[] pattern = new int[sp.length-1];
                    for (int k = 0; k < pattern.length; k++) {
                        pattern[k] = Integer.parseInt(sp[k + 1]);
                    }
                    int carrier = Integer.parseInt(sp[0]);
                    irTransmitter.transmit(carrier, pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                adDialog.showDialog();
            }
        } catch (NullPointerException npException){
            Toast.makeText(context, this.getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception fpException) {
            Toast.makeText(context, this.getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Refreshed on every call so toasts and vibration use the current activity.
        context = getActivity();

        // A later call reuses the cached view, so initViews and the IrManager setup run only once
        // per fragment instance.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);

            // Must run after inflation so the lookups find the new layout's views.
            initViews();


            ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Set here after initViews; taps can only arrive once the returned view is on screen,
            // by which time this field holds the manager.
            irTransmitter = IrManager.create(context);
            StringBuilder sb = new StringBuilder();
            // Both emitter probes sit in empty catch blocks, so a failing query never stops the
            // view from being returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irTransmitter.hasIrEmitter());
            } catch (Exception e) {
            }
            try {
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    ConsumerIrManager.CarrierFrequencyRange freq;
                    // Appends each supported range as min/max text followed by a separator.
                    for (int i = 0, n = freqs.length; i < n; i++) {
                        freq = freqs[i];
                        sb.append(freq.getMinFrequency());
                        sb.append("/");
                        sb.append(freq.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }

        return rootView;
    }


    // Converts a Pronto hex code into "carrier,timing,timing,..."; returns the input unchanged if parsing fails
    protected String buildIrPattern(String timingsString) {
        // Starts as the input so that any failure below returns the hex string unchanged;
        // sendIrCode then fails to parse it and shows its toast.
        String timingsString1 = timingsString;
        try {
            // Copied into an ArrayList because the fixed-size list from Arrays.asList cannot
            // remove elements.
            List<String> timings = new ArrayList<String>(Arrays.asList(timingsString.split(" ")));
            timings.remove(0); // format word
            // Read as hex: "0073" gives 115 and "006C" gives 108.
            int frequency = Integer.parseInt(timings.remove(0), 16);
            timings.remove(0); // the two burst pair counts are not used
            timings.remove(0);
            int timing;
            for (int i = 0; i < timings.size(); i++) {
                // Each hex timing is multiplied by the carrier period, frequency * 0.241246. With
                // "0073" that is about 27.743: "0020" becomes 32 * 27.743 ≈ 888, "0040" becomes
                // 1776, and "0CA8" becomes 3240 * 27.743 ≈ 89888.
                timing = (int) Math.round(Integer.parseInt(timings.get(i), 16) * frequency * 0.241246);
                // Replaced in place, so after the loop the list holds decimal microsecond strings
                // in the original order.
                timings.set(i, Integer.toString(timing));
            }
            // The carrier in Hz is one million over the period in microseconds, truncated by the
            // cast: 1000000 / (115 * 0.241246) ≈ 1000000 / 27.743 ≈ 36044, and for 108 it comes to
            // about 38380. It is inserted at index 0 only after the loop, so the loop converts
            // timings alone.
            timings.add(0, Integer.toString((int) (1000000.0 / (frequency * 0.241246))));

            // Each value is followed by a comma, so the result ends with one, for example
            // "36044,888,888,...,".
            timingsString1 = "";
            for (String ii : timings) {
                timingsString1 = timingsString1 + ii + ",";
            }
        } catch (Exception e) {
        }
        return timingsString1;
    }

    /**
     * Sends and vibrates only on API 19 or later, where the consumer IR service exists; on older
     * versions a tap does nothing. The 100 ms vibration follows sendIrCode, which catches its own
     * exceptions, so it runs whether or not a code went out.
     */
    public void onKeyPressed(int id) {

        if (Build.VERSION.SDK_INT >= 19) {
            sendIrCode(id);
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later use a one-shot VibrationEffect at default amplitude; earlier
            // versions use the plain millisecond call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //deprecated in API 26
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(100);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Each IR key passes its own ID, which is also its irCodes key; a new key needs a case
        // here, an entry and a listener in initViews.
        switch (view.getId()) {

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

            case R.id.button_up:

                onKeyPressed(R.id.button_up);
                break;
            case R.id.button_left:

                onKeyPressed(R.id.button_left);
                break;
            case R.id.button_right:

                onKeyPressed(R.id.button_right);
                break;
            case R.id.button_down:

                onKeyPressed(R.id.button_down);
                break;
            case R.id.button_ok:

                onKeyPressed(R.id.button_ok);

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
            case R.id.y_buttton:

                onKeyPressed(R.id.y_buttton);
                break;
            case R.id.b_buttton:

                onKeyPressed(R.id.b_buttton);
                break;





            // Toggles between the arrow block and the number block. isShown is false when the view
            // or any ancestor is not visible, and that decides which block to reveal. The
            // animation calls sit in try blocks with empty catches, and every visibility change is
            // made outside them, so a failed animation still leaves the blocks swapped.
            case R.id.numpad_buttton:

                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception ignored) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception ignored) {
                    }
                }

                break;

        }

    }
}
