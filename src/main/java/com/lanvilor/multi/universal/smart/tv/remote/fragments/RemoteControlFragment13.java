/*
 * Shows a TV remote screen and sends an infrared code for each button press. On first view
 * creation it inflates the layout and looks up every button. It converts each button's hex code
 * string once, through toPattern, into comma-separated text holding a frequency followed by
 * durations, stores that text in commandCodes keyed by the button's view id, and makes the
 * fragment the listener for all buttons. A click runs onClick, then pressKey, then sendKey, which
 * looks the text up by the same id, parses it into ints and hands it to the IrManager's transmit;
 * pressKey then vibrates. The numpad button sends nothing and instead swaps between the arrow-key
 * layout and the digit layout. irEmitter is only created after initViews has run in onCreateView,
 * so presses depend on that call having happened.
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
 * The fragment is the click listener for every remote button, so all presses arrive at the single
 * onClick switch below.
 */
public class RemoteControlFragment13 extends Fragment implements View.OnClickListener {
    /**
     * Taken from getActivity on every onCreateView call; used for the vibrator service and for
     * toasts, so it is null until the first onCreateView.
     */
    Context c;
    /**
     * Inflated once and kept, so later onCreateView calls return the same view without inflating
     * again or repeating initViews.
     */
    View v;
    LinearLayout topLayout;
    ConstraintLayout upDownLayout;
    RelativeLayout numbersLayout;
    ImageView volumeDownButton;
    ImageView channelDownButton;
    ImageView channelListButton;
    ImageView channelUpButton;
    ImageView threeButton;
    ImageView volumeUpButton;
    ImageView muteButton;
    ImageView oneButton;
    ImageView avButton;
    ImageView twoButton;
    ImageView fourButton;
    ImageView fiveButton;
    ImageView sixButton;
    ImageView sevenButton;
    ImageView eightButton;
    ImageView nineButton;
    ImageView zeroButton;
    ImageView indexButton;
    ImageView powerButton;
    ImageView upButton;
    ImageView leftButton;
    ImageView rightButton;
    ImageView downButton;
    ImageView okButton;
    ImageView menuButton;
    ImageView redButton;
    ImageView greenButton;
    ImageView numPadButton;
    ImageView yellowButton;
    ImageView blueButton;
    /**
     * Created in initViews; sendKey shows it when the device reports no infrared emitter.
     */
    NativeAdDialog nativeAdDialog;
    /**
     * Maps a button's view id to the frequency-and-durations text from toPattern; the numpad
     * button has no entry because it only switches layouts.
     */
    SparseArray<String> commandCodes;
    /**
     * Assigned in onCreateView after initViews; until then it is null, and a sendKey call would
     * end in its NullPointerException catch.
     */
    IrManager irEmitter;


    /**
     * Needs v to be inflated first, because every lookup goes through it; onCreateView calls it
     * right after inflating and only once per kept view.
     */
    private void initViews() {
        this.nativeAdDialog = new NativeAdDialog(getActivity());
        this.powerButton = (ImageView) this.v.findViewById(R.id.power);
        this.volumeDownButton = (ImageView) this.v.findViewById(R.id.voldown);
        this.volumeUpButton = (ImageView) this.v.findViewById(R.id.volup);
        this.channelUpButton = (ImageView) this.v.findViewById(R.id.chanel_up);
        this.channelDownButton = (ImageView) this.v.findViewById(R.id.chanel_down);
        this.muteButton = (ImageView) this.v.findViewById(R.id.mute);
        this.avButton = (ImageView) this.v.findViewById(R.id.btn_av);
        this.channelListButton = (ImageView) this.v.findViewById(R.id.chanel_list);
        this.indexButton = (ImageView) this.v.findViewById(R.id.index);
        this.oneButton = (ImageView) this.v.findViewById(R.id.btn_one);
        this.twoButton = (ImageView) this.v.findViewById(R.id.btn_two);
        this.threeButton = (ImageView) this.v.findViewById(R.id.btn_three);
        this.fourButton = (ImageView) this.v.findViewById(R.id.btn_four);
        this.fiveButton = (ImageView) this.v.findViewById(R.id.btn_five);
        this.sixButton = (ImageView) this.v.findViewById(R.id.btn_six);
        this.sevenButton = (ImageView) this.v.findViewById(R.id.btn_seven);
        this.eightButton = (ImageView) this.v.findViewById(R.id.btn_eight);
        this.nineButton = (ImageView) this.v.findViewById(R.id.btn_nine);
        this.zeroButton = (ImageView) this.v.findViewById(R.id.btn_zero);
        this.topLayout = (LinearLayout) this.v.findViewById(R.id.top_layout);
        this.upDownLayout = (ConstraintLayout) this.v.findViewById(R.id.buttons_layout_up_down);
        this.numbersLayout = (RelativeLayout) this.v.findViewById(R.id.numbers_layout);
        this.upButton = (ImageView) this.v.findViewById(R.id.button_up);
        this.leftButton = (ImageView) this.v.findViewById(R.id.button_left);
        this.rightButton = (ImageView) this.v.findViewById(R.id.button_right);
        this.downButton = (ImageView) this.v.findViewById(R.id.button_down);
        this.okButton = (ImageView) this.v.findViewById(R.id.button_ok);
        this.menuButton = (ImageView) this.v.findViewById(R.id.menu);
        this.redButton = (ImageView) this.v.findViewById(R.id.r_buttton);
        this.greenButton = (ImageView) this.v.findViewById(R.id.g_buttton);
        this.numPadButton = (ImageView) this.v.findViewById(R.id.numpad_buttton);
        this.yellowButton = (ImageView) this.v.findViewById(R.id.y_buttton);
        this.blueButton = (ImageView) this.v.findViewById(R.id.b_buttton);
        // The top layout starts hidden and nothing shown here makes it visible again.
        this.topLayout.setVisibility(View.GONE);
        // The patterns are converted here, once, so each press only has to split and parse the
        // stored text.
        this.commandCodes = new SparseArray<>();
        this.commandCodes.put(R.id.voldown, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 040C"));
        this.commandCodes.put(R.id.volup, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041C"));
        this.commandCodes.put(R.id.chanel_up, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
        this.commandCodes.put(R.id.chanel_down, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0421"));
        this.commandCodes.put(R.id.mute, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0421"));
        this.commandCodes.put(R.id.btn_av, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03DB"));
        this.commandCodes.put(R.id.chanel_list, toPattern("0000 006C 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0156 0055 0015 0E42"));
        this.commandCodes.put(R.id.index, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F3"));
        this.commandCodes.put(R.id.btn_one, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 044A"));
        this.commandCodes.put(R.id.btn_two, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0439"));
        this.commandCodes.put(R.id.btn_three, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0439"));
        this.commandCodes.put(R.id.btn_four, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
        this.commandCodes.put(R.id.btn_five, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
        this.commandCodes.put(R.id.btn_six, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0423"));
        this.commandCodes.put(R.id.btn_seven, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
        this.commandCodes.put(R.id.btn_eight, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 040C"));
        this.commandCodes.put(R.id.btn_nine, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 043B"));
        this.commandCodes.put(R.id.btn_zero, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
        this.commandCodes.put(R.id.power, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 0403"));
        this.commandCodes.put(R.id.menu, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
        this.commandCodes.put(R.id.r_buttton, toPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        this.commandCodes.put(R.id.g_buttton, toPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        this.commandCodes.put(R.id.y_buttton, toPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        this.commandCodes.put(R.id.b_buttton, toPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        this.commandCodes.put(R.id.button_up, toPattern("0000 0068 0000 000D 0060 0017 0017 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F5"));
        this.commandCodes.put(R.id.button_left, toPattern("0000 006C 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        this.commandCodes.put(R.id.button_right, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 002E 0017 0017 0017 0017 0017 002E 0017 002E 0017 0017 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03F4"));
        this.commandCodes.put(R.id.button_down, toPattern("0000 0068 0000 000D 005F 0017 002E 0017 0017 0017 002E 0017 0017 0017 002E 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 03DD"));
        this.commandCodes.put(R.id.button_ok, toPattern("0000 0068 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002E 0017 002E 0017 002E 0017 0017 0017 0017 0017 0017 0017 0017 041D"));
        // Every button, including the numpad one, reports to onClick; adding a button needs a
        // lookup, a commandCodes entry, a listener here and a case in onClick, all using the same
        // id.
        this.powerButton.setOnClickListener(this);
        this.volumeDownButton.setOnClickListener(this);
        this.volumeUpButton.setOnClickListener(this);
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
        this.numPadButton.setOnClickListener(this);
        this.yellowButton.setOnClickListener(this);
        this.blueButton.setOnClickListener(this);
    }

    /**
     * Looks up the stored text for a view id, turns it into a frequency plus an int array of
     * durations, and transmits it when the device has an emitter. If there is no emitter, it logs
     * and shows the dialog instead. Any exception, including parse failures, is caught here and
     * becomes the same toast, so callers never see an error.
     */
    private void sendKey(int key) {
        try {
            // The emitter check comes before any parsing, so a device without one never touches
            // commandCodes.
            if (this.irEmitter.hasIrEmitter()) {
                String pattern = String.valueOf(this.commandCodes.get(key));
                if (pattern != null) {
                    // toPattern ends every item with a comma, but String.split drops trailing
                    // empty strings. For example, "38000,577,577," splits into exactly
                    // ["38000","577","577"].
                    String[] values = pattern.split(",");
                    // One shorter than values, because values[0] is the frequency and not a
                    // duration.
                    int[] pattern1 = new int[(values.length - 1)];
                    for (int i = 0; i < pattern1.length; i++) {
                        // Offset by one so the durations start after the frequency; with
                        // ["38000","577","577"] this fills {577,577}.
                        pattern1[i] = Integer.parseInt(values[i + 1]);
                    }
                    // The first value is passed as the carrier frequency and the rest as the
                    // on/off durations, in order.
                    this.irEmitter.transmit(Integer.parseInt(values[0]), pattern1);
                    return;
                }
                return;
            }
            // Reached only when hasIrEmitter is false; nothing is sent and the dialog is shown
            // instead.
            Log.e("LOG", "not supported options");
            this.nativeAdDialog.showDialog();
        } catch (NullPointerException e) {
            Toast.makeText(this.c, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e2) {
            // Catches, for example, a NumberFormatException. This happens when toPattern failed
            // and returned the original space-separated hex text, which split(",") leaves as one
            // unparseable value.
            Toast.makeText(this.c, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call, even when the cached view is reused, so toasts and vibration
        // use the current activity.
        this.c = getActivity();
        // The guard keeps initViews and the emitter setup to the first call; later calls just hand
        // back the same view.
        if (this.v == null) {
            this.v = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();
            ConsumerIrManager mCIR = (ConsumerIrManager) this.c.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, so the buttons are wired before the emitter exists; this is
            // safe only because clicks cannot arrive before the view is returned.
            this.irEmitter = IrManager.create(this.c);
            // Collects emitter details; the text is not used further.
            StringBuilder sb = new StringBuilder();
            // Any failure while querying the emitter is ignored, so the view is still returned.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(this.irEmitter.hasIrEmitter());
                if (this.irEmitter.hasIrEmitter()) {
                    // Runs only when an emitter exists, so the ranges are never requested from a
                    // device without one.
                    for (ConsumerIrManager.CarrierFrequencyRange range : this.irEmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency());
                        sb.append("/");
                        sb.append(range.getMaxFrequency());
                        sb.append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }

        return this.v;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,...," form.
    protected String toPattern(String slice_code) {
        try {
            // Splits on single spaces. The words are copied into an ArrayList because the list
            // from Arrays.asList has a fixed size, and the remove calls below would throw on it.
            List<String> binary = new ArrayList(Arrays.asList(slice_code.split(" ")));
            // The first word is dropped without being read.
            binary.remove(0);
            // The second word, read as hex, becomes head. It scales every duration below and also
            // sets the frequency.
            int head = Integer.parseInt((String) binary.remove(0), 16);
            // The third and fourth words are discarded too, so all words after them are converted
            // without checking their number against those header words.
            binary.remove(0);
            binary.remove(0);
            // Each remaining hex word is multiplied by the carrier period to get a duration. For
            // example, with "0068" (25.090 us) "0017" = 23 gives 577 and "005F" = 95 gives 2384.
            for (int i = 0; i < binary.size(); i++) {
                // Math.round gives a long, which is cast to int. Each entry is replaced in place,
                // keeping its order in the list.
                binary.set(i, Integer.toString((int) Math.round(Integer.parseInt((String) binary.get(i), 16) * head * 0.241246)));
            }
            // The cast truncates instead of rounding. With head 0x68 = 104, 104 × 0.241246 ≈
            // 25.0896, and 1000000 / 25.0896 ≈ 39857.2, which becomes 39857.
            int f = (int) (1000000.0d / (((double) head) * 0.241246d));
            // Put at the front so sendKey reads it as values[0] and the durations follow it.
            binary.add(0, Integer.toString(f));
            slice_code = "";
            // Each item, including the last, is followed by a comma, for example
            // "39857,2384,577,...,"; sendKey's split copes with that final comma.
            for (String item : binary) {
                slice_code = slice_code + item + ",";
            }
            return slice_code;
        } catch (Exception e) {
            return slice_code;
        }
    }

    /**
     * Sends the key and then always vibrates for 100 ms, whether the code was transmitted, the
     * dialog was shown or an error toast appeared.
     */
    public void pressKey(int key) {
        // Below API 19 a press does nothing at all: no send and no vibration.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // sendKey already catches its own exceptions, so this empty catch changes nothing
                // and the vibration below still runs.
                sendKey(key);
            } catch (Exception e) {
            }
            // Uses the context set in onCreateView, so a press before the view exists would throw
            // here outside any catch.
            Vibrator vibrator = (Vibrator) this.c.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                // The one-shot form is used from API 26 onward and the plain duration call before
                // that.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }



    @Override
    public void onClick(View view) {

        // Ids not listed fall to default and are ignored.
        switch (view.getId()) {
            case R.id.btn_av:
                pressKey(R.id.btn_av);
                return;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                return;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                return;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                return;
            case R.id.index:
                pressKey(R.id.index);
                return;
            case R.id.mute:
                pressKey(R.id.mute);
                return;
            case R.id.power:
                pressKey(R.id.power);
                return;
            case R.id.voldown:
                pressKey(R.id.voldown);
                return;
            case R.id.volup:
                pressKey(R.id.volup);
                return;
            case R.id.btn_one:
                pressKey(R.id.btn_one);
                return;
            case R.id.btn_two:
                pressKey(R.id.btn_two);
                return;
            case R.id.btn_three:
                pressKey(R.id.btn_three);
                return;
            case R.id.btn_four:
                pressKey(R.id.btn_four);
                return;
            case R.id.btn_five:
                pressKey(R.id.btn_five);
                return;
            case R.id.btn_six:
                pressKey(R.id.btn_six);
                return;
            case R.id.btn_seven:
                pressKey(R.id.btn_seven);
                return;
            case R.id.btn_eight:
                pressKey(R.id.btn_eight);
                return;
            case R.id.btn_nine:
                pressKey(R.id.btn_nine);
                return;
            case R.id.btn_zero:
                pressKey(R.id.btn_zero);
                return;
            case R.id.menu:
                pressKey(R.id.menu);
                return;
            // Toggles between the arrow-key layout and the digit layout, fading one out and the
            // other in.
            case R.id.numpad_buttton:
                // isShown is true only when this view and all its ancestors are visible, so the
                // first press shows the digits when the arrow layout is on screen.
                if (this.upDownLayout.isShown()) {
                    this.upDownLayout.setVisibility(View.GONE);
                    try {
                        // Both fades are static fields of MD_Select_tv_Brands. Any exception from
                        // starting them is swallowed, so only the animation is skipped.
                        this.upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    // Set after the try, so the digit layout still appears if starting the
                    // animations threw.
                    this.numbersLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // The reverse swap: visibility changes first, so a failure in the animation block
                // cannot stop the layouts from switching.
                this.upDownLayout.setVisibility(View.VISIBLE);
                this.numbersLayout.setVisibility(View.GONE);
                try {
                    this.upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    this.numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case R.id.r_buttton:
                pressKey(R.id.r_buttton);
                return;
            case R.id.g_buttton:
                pressKey(R.id.g_buttton);
                return;
            case R.id.y_buttton:
                pressKey(R.id.y_buttton);
                return;
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                return;
            case R.id.button_up:
                pressKey(R.id.button_up);
                return;
            case R.id.button_left:
                pressKey(R.id.button_left);
                return;
            case R.id.button_right:
                pressKey(R.id.button_right);
                return;
            case R.id.button_down:
                pressKey(R.id.button_down);
                return;
            case R.id.button_ok:
                pressKey(R.id.button_ok);
                return;
            // The ids not handled above end here.
            default:
                return;
        }
    }
}
