/*
 * Drives one TV remote screen: it inflates a layout, makes itself the click listener for every key
 * and keeps a table from view id to an infrared code. The codes are Pronto-style hex strings,
 * converted once in initViews by parseIrCode into comma-separated frequency and duration lists. A
 * click goes through onClick to onRemoteButtonPressed, which calls sendIrCommand to split the
 * stored string and hand carrier and pattern to irTransmitter, then vibrates. onCreateView must
 * run first, since it sets context, rootView, the views, irCodes and irTransmitter that the click
 * path reads. The numpad key sends nothing and only swaps the navigation pad with the number pad.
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
 * The fragment listens to all of its own keys, so every press enters through onClick; the state
 * those presses read lives in fields that onCreateView fills once per instance.
 */
public class RemoteControlFragment29 extends Fragment implements View.OnClickListener {
    /**
     * Set from getActivity() on each onCreateView call and used for the vibrator service and
     * toasts, so it is null until the first view creation.
     */
    Context context;
    /**
     * Kept across onCreateView calls; once it is non-null, initViews has already run for this
     * instance and is not run again.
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
    ImageView numpadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * Only one of numbersLayout and upDownLayout is meant to show at a time; the numpad key swaps
     * them in onClick.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Created in onCreateView after initViews returns, so it is still null while initViews runs;
     * sendIrCommand reads it on every press.
     */
    IrManager irTransmitter;
    /**
     * Raw SparseArray keyed by view id; each value is the String returned by parseIrCode, either a
     * comma list or the original hex if conversion failed.
     */
    SparseArray irCodes;
    LinearLayout topLayout;
    /**
     * Built in initViews and shown by sendIrCommand when the transmitter reports no emitter.
     */
    NativeAdDialog errorHandler;

    /**
     * Needs rootView already inflated; an id missing from the layout leaves its field null, and
     * the later setOnClickListener call on it throws. It also fills irCodes, so each of the 29
     * codes is converted once here rather than on every press.
     */
    private void initViews() {
        errorHandler = new NativeAdDialog(getActivity());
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

        // topLayout is hidden for this remote, and nothing in this class makes it visible again.
        this.topLayout.setVisibility(View.GONE);
        // Keys are the same R.id values that onClick passes to onRemoteButtonPressed, so a new key
        // needs both an entry here and a case in onClick.
        irCodes = new SparseArray();
        // A malformed string is stored unconverted and only fails when its key is pressed, where
        // sendIrCommand shows the generic toast.
        irCodes.put(R.id.voldown, parseIrCode("0000 0073 0000 000B 0020 0021 0040 0021 0020 0021 0020 0020 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0041 0020 0C9E"));
        irCodes.put(R.id.volup, parseIrCode("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0021 0020 0CC6"));
        irCodes.put(R.id.chanel_up, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0CC2"));
        irCodes.put(R.id.chanel_down, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0CA0"));
        irCodes.put(R.id.mute, parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0041 0020 0021 0040 0041 0020 0CA0"));
        irCodes.put(R.id.btn_av, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.chanel_list, parseIrCode("0000 0073 0000 000B 0020 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0020 0021 0020 0020 0040 0040 0040 0041 0020 0CA2"));
        irCodes.put(R.id.index, parseIrCode("0000 0073 0000 000A 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0021 0020 0041 0040 0CC2"));
        irCodes.put(R.id.btn_one, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0021 0020 0021 0020 0041 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0020 0CA2"));
        irCodes.put(R.id.btn_two, parseIrCode("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0021 0020 0041 0040 0CC0"));
        irCodes.put(R.id.btn_three, parseIrCode("0000 0073 0000 000C 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0CA0"));
        irCodes.put(R.id.btn_four, parseIrCode("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0021 0020 0CC1"));
        irCodes.put(R.id.btn_five, parseIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0041 0020 0CA0"));
        irCodes.put(R.id.btn_six, parseIrCode("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0021 0020 0020 0020 0041 0020 0021 0040 0CC0"));
        irCodes.put(R.id.btn_seven, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0041 0020 0020 0020 0021 0020 0CA3"));
        irCodes.put(R.id.btn_eight, parseIrCode("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0041 0040 0020 0020 0021 0020 0CC3"));
        irCodes.put(R.id.btn_nine, parseIrCode("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0021 0020 0041 0040 0021 0020 0041 0020 0CA4"));
        irCodes.put(R.id.btn_zero, parseIrCode("0000 0073 0000 000C 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0021 0020 0020 0020 0021 0020 0020 0020 0CC3"));
        irCodes.put(R.id.power, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC1"));
        irCodes.put(R.id.menu, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0CC3"));
        irCodes.put(R.id.r_buttton, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA1"));
        irCodes.put(R.id.g_buttton, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0021 0020 0020 0021 0021 0020 0020 0020 0040 0020 0020 0020 0021 0040 0040 0020 0020 0041 0CC3"));
        irCodes.put(R.id.y_buttton, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC1"));
        irCodes.put(R.id.b_buttton, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0021 0040 0040 0040 0020 0020 0CC2"));
        irCodes.put(R.id.button_up, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0040 0021 0020 0CC2"));
        irCodes.put(R.id.button_left, parseIrCode("0000 0073 0000 000A 001F 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0041 0040 0040 0020 0CA1"));
        irCodes.put(R.id.button_right, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0020 0020 0040 0CC3"));
        irCodes.put(R.id.button_down, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0041 0040 0021 0020 0041 0020 0020 0020 0C9F"));
        irCodes.put(R.id.button_ok, parseIrCode("0000 0073 0000 000B 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0040 0040 0041 0020 0CA1"));

        // All 30 keys, numpad_buttton included, use this fragment as listener; numpad_buttton has
        // no irCodes entry and is handled separately in onClick.
        this.powerButton.setOnClickListener(this);
        this.volDownButton.setOnClickListener(this);
        this.volUpButton.setOnClickListener(this);
        this.channelUpButton.setOnClickListener(this);
        this.channelDownButton.setOnClickListener(this);
        this.muteButton.setOnClickListener(this);
        this.avButton.setOnClickListener(this);
        this.channelListButton.setOnClickListener(this);
        this.indexButton.setOnClickListener(this);
        this.oneButton.setOnClickListener(this);
        this.twoButton.setOnClickListener(this);
        this.threeButton.setOnClickListener(this);
        this.fourButton.setOnClickListener(this);
        this.fiveButton.setOnClickListener(this);
        this.sixButton.setOnClickListener(this);
        this.sevenButton.setOnClickListener(this);
        this.eightButton.setOnClickListener(this);
        this.nineButton.setOnClickListener(this);
        this.zeroButton.setOnClickListener(this);
        this.upButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.downButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        this.redButton.setOnClickListener(this);
        this.greenButton.setOnClickListener(this);
        this.numpadButton.setOnClickListener(this);
        this.yellowButton.setOnClickListener(this);
        this.blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the code for viewId and sends it through irTransmitter. If the device has no
     * emitter, it logs and shows the errorHandler dialog. Any exception, including a parse
     * failure, becomes a long toast and is never rethrown.
     */
    private void sendIrCommand(int viewId) {
        try {
            // hasIrEmitter is asked on every press rather than cached; a null irTransmitter at
            // this point throws and lands in the NullPointerException catch.
            if (this.irTransmitter.hasIrEmitter()) {
                String code = String.valueOf(this.irCodes.get(viewId));
                if (code != null) {
                    int index = 0;
                    // first entry is the carrier frequency, the rest is the pulse pattern
                    String[] fields = code.split(",");
                    // The trailing comma from parseIrCode adds no extra element, because split
                    // drops trailing empty strings. For example, "38029,832,858," gives fields
                    // length 3 and a 2-entry pattern.
                    int[] pattern = new int[(fields.length - 1)];
                    while (true) {
                        if (index < pattern.length) {
                            // Entries are shifted by one because fields[0] holds the carrier
                            // frequency.
                            pattern[index] = Integer.parseInt(fields[index + 1]);
                            index = index + 1;
                        } else {
                            // The first field is the carrier in Hz, and pattern holds the
                            // alternating on/off durations.
                            this.irTransmitter.transmit(Integer.parseInt(fields[0]), pattern);
                            return;
                        }
                    }
                }
                return;
            }
            // Reached only when no emitter is reported; nothing is sent and the dialog is shown
            // instead of a toast.
            Log.e("LOG", "not supported options");
            errorHandler.showDialog();
        } catch (NullPointerException nullPointerException) {
            // getResources needs the fragment attached to a host; if it is not, this call throws
            // out of the catch block to the caller.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates and initialises only when rootView is null, so a later call on the same instance
     * returns the cached view without re-running initViews or recreating irTransmitter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is returned below.
        this.context = getActivity();
        if (this.rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            this.rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Must follow the inflate, because initViews looks up every view through rootView.
            initViews();
            ConsumerIrManager consumerIrManager = (ConsumerIrManager) this.context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Assigned after initViews; clicks reach sendIrCommand only after this method has
            // returned the view.
            this.irTransmitter = IrManager.create(this.context);
            StringBuilder stringBuilder = new StringBuilder();
            // Collects the emitter state and each supported carrier range as "min/max : " pairs
            // into stringBuilder; any exception, such as one from getCarrierFrequencies, is
            // swallowed so view creation still completes.
            try {
                stringBuilder.append("ConsumerIrManager.hasIrEmitter()");
                stringBuilder.append("=");
                stringBuilder.append(this.irTransmitter.hasIrEmitter());
                if (this.irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] carrierFrequencies = this.irTransmitter.getCarrierFrequencies();
                    int length = carrierFrequencies.length;
                    for (int i = 0; i < length; i++) {
                        ConsumerIrManager.CarrierFrequencyRange carrierFrequencyRange = carrierFrequencies[i];
                        StringBuilder rangeText = new StringBuilder();
                        rangeText.append(carrierFrequencyRange.getMinFrequency());
                        rangeText.append("/");
                        rangeText.append(carrierFrequencyRange.getMaxFrequency());
                        rangeText.append(" : ");
                        stringBuilder.append(rangeText.toString());
                    }
                }
            } catch (Exception exception) {
            }
        }
        // The same View instance is returned on every call for this fragment.
        return this.rootView;
    }

    /**
     * Converts a Pronto hex code into "frequency,pulse,pulse,...," form.
     * Returns the input unchanged if it can't be parsed.
     */
    protected String parseIrCode(String code) {
        // A null code throws here and is caught, so null is returned. Splitting on a single space
        // means a doubled space yields an empty word, parseInt fails, and the original string
        // comes back.
        try {
            // Copied into an ArrayList because the fixed-size Arrays.asList view does not support
            // the removes and the add below.
            List values = new ArrayList(Arrays.asList(code.split(" ")));
            // Drops the first header word. The second word (the frequency divisor) is kept in
            // frequencyDivisor, and the two sequence-length words after it are dropped, leaving
            // only burst pairs.
            values.remove(0);
            int frequencyDivisor = Integer.parseInt((String) values.remove(0), 16);
            // Fewer than four words makes one of these removes throw IndexOutOfBoundsException.
            // For example, "" splits to one empty word, and the second remove fails, so the input
            // is returned unchanged.
            values.remove(0);
            values.remove(0);
            // Converts in place, so each list entry changes from a hex word to a decimal duration
            // string, in the same order as the bursts.
            for (int i = 0; i < values.size(); i++) {
                // Each burst count is multiplied by the carrier period, frequencyDivisor *
                // 0.241246, to get a duration. For example, with 0x0073, 0x0020 = 32 gives 888 and
                // 0x0CC2 = 3266 gives 90610.
                values.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) values.get(i), 16) * frequencyDivisor * 0.241246)));
            }
            // The carrier is inserted at index 0 and truncated by the int cast rather than
            // rounded. With divisor 0x0073 = 115, the product is about 27.7433, and 1000000 /
            // 27.7433 ≈ 36044.7 becomes 36044.
            values.add(0, Integer.toString((int) (1000000.0d / (((double) frequencyDivisor) * 0.241246d))));
            // From this point code is rebuilt from the list. An exception before this line returns
            // the original hex string, while one after it would return a partial result.
            code = "";
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                // With N burst words left after the header, the result holds N + 1 numbers, each
                // followed by a comma.
                code = code + (String) iterator.next() + ",";
            }
        } catch (Exception exception) {
        }
        // Returns the full converted list, or the untouched input when the failure came before
        // code was reset.
        return code;
    }

    /**
     * Sends the code for viewId and vibrates for 100 ms. Below API 19 nothing happens at all,
     * neither transmit nor vibration. Vibration runs even when the send failed or no emitter
     * exists.
     */
    public void onRemoteButtonPressed(int viewId) {
        // ConsumerIrManager and CONSUMER_IR_SERVICE exist from API 19, so older devices skip the
        // send and the vibration together.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // sendIrCommand catches its own errors, but the toast code in its catches can
                // itself throw, for instance getResources on a detached fragment. This catch
                // absorbs that so vibration still runs.
                sendIrCommand(viewId);
            } catch (Exception e) {
            }
            // The vibrate calls below need the VIBRATE permission; context must be non-null, which
            // holds once onCreateView has run.
            Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26; older devices use the millisecond overload, and
            // both paths give 100 ms.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Dispatches by view id. Every IR key passes its own id to onRemoteButtonPressed,
     * numpad_buttton toggles layouts, and ids matched nowhere fall through to the inner default
     * and do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // power and r_buttton are tested before the switch; r_buttton is handled in the final else
        // branch.
        if (id == R.id.power) {
            onRemoteButtonPressed(R.id.power);
        } else if (id != R.id.r_buttton) {
            switch (id) {
                case R.id.b_buttton:
                    onRemoteButtonPressed(R.id.b_buttton);
                    return;
                case R.id.btn_av:
                    onRemoteButtonPressed(R.id.btn_av);
                    return;
                case R.id.btn_eight:
                    onRemoteButtonPressed(R.id.btn_eight);
                    return;
                case R.id.btn_five:
                    onRemoteButtonPressed(R.id.btn_five);
                    return;
                case R.id.btn_four:
                    onRemoteButtonPressed(R.id.btn_four);
                    return;
                case R.id.btn_nine:
                    onRemoteButtonPressed(R.id.btn_nine);
                    return;
                case R.id.btn_one:
                    onRemoteButtonPressed(R.id.btn_one);
                    return;
                case R.id.btn_seven:
                    onRemoteButtonPressed(R.id.btn_seven);
                    return;
                case R.id.btn_six:
                    onRemoteButtonPressed(R.id.btn_six);
                    return;
                case R.id.btn_three:
                    onRemoteButtonPressed(R.id.btn_three);
                    return;
                case R.id.btn_two:
                    onRemoteButtonPressed(R.id.btn_two);
                    return;
                case R.id.btn_zero:
                    onRemoteButtonPressed(R.id.btn_zero);
                    return;
                case R.id.button_down:
                    onRemoteButtonPressed(R.id.button_down);
                    return;
                case R.id.button_left:
                    onRemoteButtonPressed(R.id.button_left);
                    return;
                case R.id.button_ok:
                    onRemoteButtonPressed(R.id.button_ok);
                    return;
                case R.id.button_right:
                    onRemoteButtonPressed(R.id.button_right);
                    return;
                case R.id.button_up:
                    onRemoteButtonPressed(R.id.button_up);
                    return;
                case R.id.chanel_down:
                    onRemoteButtonPressed(R.id.chanel_down);
                    return;
                case R.id.chanel_list:
                    onRemoteButtonPressed(R.id.chanel_list);
                    return;
                case R.id.chanel_up:
                    onRemoteButtonPressed(R.id.chanel_up);
                    return;
                case R.id.g_buttton:
                    onRemoteButtonPressed(R.id.g_buttton);
                    return;
                case R.id.index:
                    onRemoteButtonPressed(R.id.index);
                    return;
                case R.id.menu:
                    onRemoteButtonPressed(R.id.menu);
                    return;
                case R.id.mute:
                    onRemoteButtonPressed(R.id.mute);
                    return;
                case R.id.numpad_buttton:
                    // toggle between the navigation pad and the number pad
                    if (this.upDownLayout.isShown()) {
                        this.upDownLayout.setVisibility(View.GONE);
                        // The visibility changes stay outside the try, so a null or failing shared
                        // animation still leaves the swap complete.
                        try {
                            this.upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                            // setAnimation only attaches the fade for the next draw of
                            // numbersLayout, while startAnimation on upDownLayout starts its fade
                            // at once.
                            this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        } catch (Exception e) {
                        }
                        this.numbersLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Visibility is switched before the animations, so the pads end up swapped
                    // even if the try below throws.
                    this.upDownLayout.setVisibility(View.VISIBLE);
                    this.numbersLayout.setVisibility(View.GONE);
                    try {
                        this.upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                default:
                    // Ids not matched by the outer switch arrive here; only voldown, volup and
                    // y_buttton send codes, and anything else returns silently.
                    switch (id) {
                        case R.id.voldown:
                            onRemoteButtonPressed(R.id.voldown);
                            return;
                        case R.id.volup:
                            onRemoteButtonPressed(R.id.volup);
                            return;
                        case R.id.y_buttton:
                            onRemoteButtonPressed(R.id.y_buttton);
                            return;
                        default:
                            return;
                    }
            }
        } else {
            // r_buttton sends its code through the same path as every other key, including the
            // vibration.
            onRemoteButtonPressed(R.id.r_buttton);
        }
    }
}
