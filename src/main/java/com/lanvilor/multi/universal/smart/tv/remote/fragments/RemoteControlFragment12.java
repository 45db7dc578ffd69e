/*
 * Shows a remote-control screen whose buttons each send one fixed infrared pattern through the
 * device's IR emitter. onCreateView inflates the layout once and calls bindViews, which looks up
 * the buttons, converts each button's hex code with parseIrCode into a frequency-and-microsecond
 * string stored under the button's view id, and registers the fragment as click listener. A click
 * goes from onClick to pressKey to sendCommand, which looks the string up, splits it back into
 * numbers and hands them to the emitter, then pressKey vibrates. One button instead swaps the
 * standard button area for the number pad and back.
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

public class RemoteControlFragment12 extends Fragment implements View.OnClickListener {


    /**
     * Inflated layout, kept across onCreateView calls so that views are looked up and codes
     * converted only once; bindViews reads it and must run after it is set.
     */
    View root;

    // declare all views
    ImageView powerImageView;
    ImageView btnVolumeDown;
    ImageView btnVolumeUp;
    ImageView btnChannelUp;
    ImageView btnChannelDown;
    ImageView btnMute;
    ImageView btnAV;
    ImageView btnChannelList;
    ImageView btnIndex;
    ImageView btnOne;
    ImageView btnTwo;
    ImageView btnThree;
    ImageView btnFore;
    ImageView btnFive;
    ImageView btnSix;
    ImageView btnSeven;
    ImageView btnEight;
    ImageView btnNine;
    ImageView btnZero;
    ImageView btnUp;
    ImageView btnLeft;
    ImageView btnRight;
    ImageView btnDown;
    ImageView btnOk;
    ImageView btnMenu;
    ImageView btnRed;
    ImageView btnGreen;
    ImageView btnYellow;
    ImageView btnBlue;
    ImageView btnChange;
    /**
     * Looked up only to be hidden in bindViews.
     */
    LinearLayout dots;
    /**
     * Number pad and standard button area; the numpad_buttton case in onClick shows one as it
     * hides the other.
     */
    RelativeLayout numpad_layout;
    ConstraintLayout stabdard_layout;

    /**
     * Set from getActivity() on every onCreateView and used for system services and toasts, so
     * pressKey and sendCommand rely on onCreateView having run.
     */
    Context context;
    /**
     * Shown by sendCommand when the emitter reports no IR hardware.
     */
    NativeAdDialog native_add;


    /**
     * Bind all views
     */
    private void bindViews() {

        // getActivity() is passed to NativeAdDialog here and is also stored as context in onCreateView. The
        // dialog is created before any views are bound.
        native_add = new NativeAdDialog(getActivity());

        // root must already be inflated here; findViewById returns null for an id the layout
        // lacks, and the getId and setOnClickListener calls below would then throw.
        powerImageView = root.findViewById(R.id.power);
        btnVolumeDown = root.findViewById(R.id.voldown);
        btnVolumeUp = root.findViewById(R.id.volup);
        btnChannelUp = root.findViewById(R.id.chanel_up);
        btnChannelDown = root.findViewById(R.id.chanel_down);
        btnMute = root.findViewById(R.id.mute);
        btnAV = root.findViewById(R.id.btn_av);
        btnChannelList = root.findViewById(R.id.chanel_list);
        btnIndex = root.findViewById(R.id.index);
        btnOne = root.findViewById(R.id.btn_one);
        btnTwo = root.findViewById(R.id.btn_two);
        btnThree = root.findViewById(R.id.btn_three);
        btnFore = root.findViewById(R.id.btn_four);
        btnFive = root.findViewById(R.id.btn_five);
        btnSix = root.findViewById(R.id.btn_six);
        btnSeven = root.findViewById(R.id.btn_seven);
        btnEight = root.findViewById(R.id.btn_eight);
        btnNine = root.findViewById(R.id.btn_nine);
        btnZero = root.findViewById(R.id.btn_zero);
        dots = root.findViewById(R.id.top_layout);
        stabdard_layout = root.findViewById(R.id.buttons_layout_up_down);
        numpad_layout = root.findViewById(R.id.numbers_layout);
        btnUp = root.findViewById(R.id.button_up);
        btnLeft = root.findViewById(R.id.button_left);
        btnRight = root.findViewById(R.id.button_right);
        btnDown = root.findViewById(R.id.button_down);
        btnOk = root.findViewById(R.id.button_ok);
        btnMenu = root.findViewById(R.id.menu);
        btnRed = root.findViewById(R.id.r_buttton);
        btnGreen = root.findViewById(R.id.g_buttton);
        btnChange = root.findViewById(R.id.numpad_buttton);
        btnYellow = root.findViewById(R.id.y_buttton);
        btnBlue = root.findViewById(R.id.b_buttton);

        // Hidden before any code is stored, so this screen never shows that row.
        dots.setVisibility(View.GONE);

        // Created before any put. Keys are view ids, which equal the R.id constants that onClick
        // passes to pressKey, so sendCommand finds each entry by the id it receives.
        commandCodes = new SparseArray();


        // Codes are converted once here, so a press only splits and parses the stored text; if a
        // code cannot be parsed, parseIrCode returns it unchanged and that raw text is what gets
        // stored.
        commandCodes.put(btnVolumeDown.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        commandCodes.put(btnVolumeUp.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));


        commandCodes.put(btnChannelUp.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));

        commandCodes.put(btnChannelDown.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));

        commandCodes.put(btnMute.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));

        commandCodes.put(btnAV.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));

        // This entry's header words differ from the others, but parseIrCode discards the third and
        // fourth words regardless, so only its frequency word changes how it is converted.
        commandCodes.put(btnChannelList.getId(), parseIrCode("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C1"));

        commandCodes.put(btnIndex.getId(), parseIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));


        // Numbers
        commandCodes.put(btnOne.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));

        commandCodes.put(btnTwo.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));

        commandCodes.put(btnThree.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));

        commandCodes.put(btnFore.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));

        commandCodes.put(btnFive.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));

        commandCodes.put(btnSix.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));

        commandCodes.put(btnSeven.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));

        commandCodes.put(btnEight.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));

        commandCodes.put(btnNine.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));

        commandCodes.put(btnZero.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));


        commandCodes.put(powerImageView.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));


        commandCodes.put(btnMenu.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));

        commandCodes.put(btnRed.getId(), parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));

        commandCodes.put(btnGreen.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));

        commandCodes.put(btnYellow.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));

        commandCodes.put(btnBlue.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));



        commandCodes.put(btnUp.getId(), parseIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));

        commandCodes.put(btnLeft.getId(), parseIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));

        commandCodes.put(btnRight.getId(), parseIrCode("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));

        commandCodes.put(btnDown.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));

        commandCodes.put(btnOk.getId(), parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));



        // Every button, btnChange included, routes clicks to onClick below.
        powerImageView.setOnClickListener(this);
        btnVolumeDown.setOnClickListener(this);
        btnVolumeUp.setOnClickListener(this);
        btnChannelUp.setOnClickListener(this);
        btnChannelDown.setOnClickListener(this);
        btnMute.setOnClickListener(this);
        btnAV.setOnClickListener(this);
        btnChannelList.setOnClickListener(this);
        btnIndex.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFore.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnZero.setOnClickListener(this);

        btnUp.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnDown.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        btnRed.setOnClickListener(this);
        btnGreen.setOnClickListener(this);
        // btnChange has no entry in commandCodes; onClick handles its id with the layout toggle
        // and never calls pressKey for it.
        btnChange.setOnClickListener(this);
        btnYellow.setOnClickListener(this);
        btnBlue.setOnClickListener(this);


    }


    /**
     * Created in onCreateView after bindViews returns, so it is null during bindViews; sendCommand
     * dereferences it, and a null here lands in the NullPointerException handler.
     */
    IrManager irEmitter;

    /**
     * Sends the code stored for view id _v. The stored text is "frequency,d1,d2,...,dn," as built
     * by parseIrCode: the first number becomes the carrier frequency and the rest become the
     * on/off pattern in microseconds passed to transmit.
     */
    private void sendCommand(int _v) {
        int frequency, i;

        String code;
        int[] values;

        try {
            if (irEmitter.hasIrEmitter()) {
                code = String.valueOf(commandCodes.get(_v));
                if (code == null) {
                    return;
                }
                // String.split drops trailing empty strings, so the comma parseIrCode leaves after
                // the last item adds no empty element that parseInt would reject.
                String[] items = code.split(",");
                // One slot fewer than items, because items[0] is the frequency and is read
                // separately.
                values = new int[items.length - 1];

                for (i = 0; i < values.length; i++) {
                    values[i] = Integer.parseInt(items[i + 1]);
                }
                // Example: a code stored as "38028,894,...,69000," gives frequency 38028 and a
                // pattern starting with 894.
                frequency = Integer.parseInt(items[0]);
                irEmitter.transmit(frequency, values);
            } else {
                // Without an emitter nothing is parsed or sent; the dialog is shown instead.
                Log.e("LOG", "not supported options");
                native_add.showDialog();

            }
        } catch (NullPointerException e) {
            // Both handlers show the same toast, so any failure in lookup, parsing or transmission
            // ends the press quietly with that message.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Raw SparseArray mapping a view id to the converted code string; it is filled only in
     * bindViews and read only in sendCommand.
     */
    SparseArray commandCodes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Refreshed on every call, even when root is reused, so context follows the current
        // activity.
        context = getActivity();
        // Inflate the layout for this fragment
        // Collects IR emitter info; the text is not used further
        StringBuilder strBurMsg = new StringBuilder();
        // The whole setup runs only on the first call; later calls return the cached root with its
        // listeners and codes already attached.
        if (root == null) {
            root = inflater.inflate(R.layout.activity_haier_1, container, false);
            bindViews();
            ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // The emitter is created last, after bindViews has filled commandCodes, and is used by
            // every later press.
            irEmitter = IrManager.create(context);
            try {
                strBurMsg.append("ConsumerIrManager.hasIrEmitter()=").append(irEmitter.hasIrEmitter());
                // getCarrierFrequencies is asked for only when an emitter exists; any exception
                // from these queries is swallowed and the view is still returned.
                if (irEmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irEmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
                        strBurMsg.append(range.getMinFrequency()).append('/').append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ignore) {
            }
        }


        return root;
    }


    /**
     * Converts a space-separated hex code into the comma-separated text that sendCommand expects.
     * The first word is dropped, the second gives the frequency word, the third and fourth are
     * dropped, and every remaining word is scaled to microseconds. On any exception the input is
     * returned as it came, so sendCommand would later fail to parse it.
     */
    protected String parseIrCode(String rawCode) {
        // on a parse error the raw code is returned unchanged
        String parsedString = rawCode;
        try {
            // split on spaces
            String[] split = rawCode.split(" ");
            // Arrays.asList has a fixed size, so it is copied into an ArrayList before the remove
            // and add calls below.
            List<String> items = new ArrayList<>(Arrays.asList(split)); // because it is immutable...
            items.remove(0); // delete type
            // Parsed as hex. The same integer is used both to scale durations and to derive the
            // frequency in hertz.
            final int frequency = Integer.parseInt(items.remove(0), 16);
            // The two words after the frequency are removed without being read, so every word that
            // remains, from both sequences, is treated as one duration.
            items.remove(0);
            items.remove(0);


            for (int i = 0; i < items.size(); i++) {
                // Each duration word is a count of carrier cycles. Multiplying by the carrier
                // period (frequency * 0.241246 µs) turns it into microseconds. Example: with
                // 0x006D (26.296 µs), 0x0022 = 34 gives 894 µs. The trailing gap 0x0A40 = 2624
                // gives 69000 µs.
                final int v = (int) Math.round(Integer.parseInt(items.get(i), 16) * frequency * 0.241246);
                // Durations are rounded with Math.round, while the frequency below is truncated by
                // an int cast.
                items.set(i, Integer.toString(v));
            }
            //add frequency to begin
            items.add(0, Integer.toString((int) (1000000.0 / (0.241246 * frequency))));


            // Each item is followed by a comma, the last one included, so the result ends in a
            // comma.
            parsedString = "";
            for (String item : items) {
                parsedString += item + ",";
            }
        } catch (Exception e) {

        }

        return parsedString;

    }


    /**
     * Sends and then vibrates, both only on API 19 or higher, the level that added
     * ConsumerIrManager; on older versions a press does nothing. The vibration runs whether or not
     * the send succeeded, since sendCommand catches its own failures.
     */
    public void pressKey(int v) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                sendCommand(v);
            } catch (Exception e) {
            }
            // context must be set by onCreateView before any press, or this line throws.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                // VibrationEffect needs API 26; older versions use the deprecated duration-only
                // call with the same 100 ms.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }


    }


    @Override
    public void onClick(View v) {

        // Each sending case passes the same id it matched, which is also the key under which
        // bindViews stored that view's code.
        switch (v.getId()) {
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.btn_av:
                pressKey(R.id.btn_av);

                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;

            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            // This button sends nothing; it swaps which button area is visible.
            case R.id.numpad_buttton:
                // isShown is true only if the view and all of its ancestors are visible, so the
                // layout is checked as it appears on screen.
                if (stabdard_layout.isShown()) {
                    stabdard_layout.setVisibility(View.GONE);

                    try {
                        // The animations are static fields of another class and may be unset; any
                        // exception is swallowed so the visibility change still happens.
                        stabdard_layout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numpad_layout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }

                    numpad_layout.setVisibility(View.VISIBLE);

                } else {
                    // The reverse swap sets visibility before starting the animations, the
                    // opposite order from the branch above.
                    stabdard_layout.setVisibility(View.VISIBLE);
                    numpad_layout.setVisibility(View.GONE);
                    try {
                        stabdard_layout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numpad_layout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {

                    }

                }
                break;

            // The digit buttons sit in numpad_layout, so they can be pressed only while the number
            // pad is shown.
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
            case R.id.index:
                pressKey(R.id.index);
                break;

            case R.id.button_up:
                pressKey(R.id.button_up);
                break;
            case R.id.button_left:
                pressKey(R.id.button_left);
                break;
            case R.id.button_down:
                pressKey(R.id.button_down);
                break;

            case R.id.button_right:
                pressKey(R.id.button_right);
                break;

            case R.id.button_ok:
                pressKey(R.id.button_ok);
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
            // Ids with no case, such as a view that was not given this listener, fall through the
            // switch and do nothing.
            case R.id.b_buttton:
                pressKey(R.id.b_buttton);
                break;


        }
    }



}
