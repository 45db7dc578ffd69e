/*
 * Drives an on-screen infrared TV remote where each tap on a key image sends one stored infrared
 * pattern through the device's emitter and gives a short vibration. On first creation the fragment
 * inflates its layout once. It converts every key's Pronto hex string into a
 * "frequency,duration,..." string with toIrPattern and stores it in irCodes under the key's view
 * id, then creates the IrManager helper. Clicks arrive in onClick, which passes the view id to
 * pressButton, which calls sendIrCode to split the stored string back into a carrier frequency and
 * an int duration array for transmit. The numpad key is the one exception: it only swaps whether
 * the arrow pad or the number pad is visible.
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
import java.util.List;

/**
 * One instance is the click listener for every key, so all routing happens in onClick by view id.
 */
public class HaierRemoteFragment7 extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and kept across onCreateView calls; initViews looks every key up in it, so it
     * must be assigned before initViews runs.
     */
    View rootView;
    /**
     * Taken from getActivity() on each onCreateView call; used for the toasts, the vibrator and
     * creating the IrManager.
     */
    Context context;
    LinearLayout topLayout;
    /**
     * Raw map from a key's view id to the comma-separated string toIrPattern produced for it;
     * filled once in initViews and afterwards only read in sendIrCode.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews; sendIrCode relies on it, and a null here ends in
     * the NullPointerException branch that shows the toast.
     */
    IrManager irHelper;
    ImageView powerButton,
            volDownButton,
            volUpButton,
            channelUpButton,
            channelDownButton,
            muteButton,
            avButton,
            channelListButton,
            indexButton,
            oneButton,
            twoButton,
            threeButton,
            fourButton,
            fiveButton,
            sixButton,
            sevenButton,
            eightButton,
            nineButton,
            zeroButton,
            upButton,
            leftButton,
            rightButton,
            downButton,
            okButton
            ,menuButton,
            rButton,
            gButton,
            numpadButton,
            yButton,
            bButton;
    /**
     * Only one of this and upDownLayout is meant to be visible at a time; the numpad key in
     * onClick swaps them.
     */
    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Shown by sendIrCode when the device reports no IR emitter.
     */
    NativeAdDialog notifier;
    /**
     * Binds every key image, stores its converted IR pattern and registers this fragment as its
     * listener. It runs once per inflated rootView, from onCreateView, and must finish before any
     * click, since onClick depends on the listeners and sendIrCode on irCodes. Each findViewById
     * result is used without a null check, so every id must exist in activity_haier_1 or
     * registering the listeners throws.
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

        upDownLayout = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);
        upButton = (ImageView) rootView.findViewById(R.id.button_up);
        leftButton = (ImageView) rootView.findViewById(R.id.button_left);
        rightButton = (ImageView) rootView.findViewById(R.id.button_right);
        downButton = (ImageView) rootView.findViewById(R.id.button_down);
        okButton = (ImageView) rootView.findViewById(R.id.button_ok);

        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        rButton = (ImageView) rootView.findViewById(R.id.r_buttton);
        gButton = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpadButton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        yButton = (ImageView) rootView.findViewById(R.id.y_buttton);
        bButton = (ImageView) rootView.findViewById(R.id.b_buttton);

        // Nothing else in this class makes the top layout visible again, so it stays hidden for
        // this remote.
        topLayout.setVisibility(View.GONE);

        // Each put below converts its Pronto string up front, so a press only has to split and
        // parse; voldown, for example, is stored as "35428,452,1722,..." and ends with ",22891,".
        irCodes = new SparseArray();

        irCodes.put(R.id.voldown, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.volup, toIrPattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.chanel_up, toIrPattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.chanel_down, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.mute, toIrPattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329"));
        irCodes.put(R.id.btn_av, toIrPattern("0000 0075 0000 0011 0010 003D 0011 003D 0010 003D 0010 0016 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0016 0010 0016 0014 032B"));
        irCodes.put(R.id.chanel_list, toIrPattern("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        irCodes.put(R.id.index, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 003D 0010 0016 0010 003D 0010 003D 0010 0015 0010 0015 0010 0016 0014 032B"));

        irCodes.put(R.id.btn_one, toIrPattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.btn_two, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0016 0010 003C 0010 0015 0010 0015 0010 0016 0010 0015 0014 032B"));
        irCodes.put(R.id.btn_three, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 0016 0014 032C"));
        irCodes.put(R.id.btn_four, toIrPattern("0000 0074 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C"));
        irCodes.put(R.id.btn_five, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.btn_six, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0016 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 0016 0010 0016 0014 032C"));
        irCodes.put(R.id.btn_seven, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 0016 0010 003D 0010 003D 0010 0016 0010 0015 0014 032B"));
        irCodes.put(R.id.btn_eight, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 0016 0010 0016 0010 003D 0010 003D 0010 003D 0010 0015 0010 0016 0014 032C"));
        irCodes.put(R.id.btn_nine, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003C 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.btn_zero, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0016 0010 0016 0010 0016 0010 0015 0014 032C"));
        irCodes.put(R.id.power, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0011 0015 0011 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 0016 0010 0016 0010 0016 0010 0016 0014 032B"));
        irCodes.put(R.id.menu, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0014 032A"));
        // These four strings have a non-zero third header word and a zero fourth one; toIrPattern
        // drops both count words unread, so every remaining word still becomes one duration.
        irCodes.put(R.id.r_buttton, toIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.g_buttton, toIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.y_buttton, toIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.b_buttton, toIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));



        // The four arrow keys hold exactly the same strings as chanel_up, voldown, volup and
        // chanel_down, so each arrow sends the same signal as that key.
        irCodes.put(R.id.button_up, toIrPattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.button_left, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.button_right, toIrPattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.button_down, toIrPattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.button_ok, toIrPattern("0000 006B 0000 0013 0073 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 003A 0013 003A 0013 0061 0013 003A 0013 0061 0013 0061 0013 0061 0013 0061 0013 0098 0013 036D"));

        // Listeners are registered after irCodes is filled; numpadButton gets one too even though
        // it has no pattern, because onClick handles it without sending anything.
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
        rButton.setOnClickListener(this);
        gButton.setOnClickListener(this);
        numpadButton.setOnClickListener(this);
        yButton.setOnClickListener(this);
        bButton.setOnClickListener(this);
    }

    /**
     * Looks up the stored string for a view id, splits it on commas and sends field 0 as the
     * carrier frequency and the remaining fields as on/off durations. With "35428,452,1722," this
     * gives frequency 35428 and pattern {452, 1722}; the trailing comma adds no field because
     * String.split drops trailing empty strings.
     */
    private void sendIrCode(int id) {
        try {
            // On a device without an emitter nothing is sent and the user gets the notifier dialog
            // instead.
            if (irHelper.hasIrEmitter()) {
                String code = String.valueOf(irCodes.get(id));
                if (code != null) {
                    // If toIrPattern had failed, the stored value is still the original
                    // space-separated hex; it has no commas, so parts[0] is the whole string,
                    // parseInt throws and the press ends in the toast.
                    String[] parts = code.split(",");
                    // One shorter than parts because field 0 is the frequency, not a duration.
                    int[] pattern = new int[parts.length - 1];
                    for (int i = 0; i < pattern.length; i++) {
                        pattern[i] = Integer.parseInt(parts[i + 1]);
                    }
                    irHelper.transmit(Integer.parseInt(parts[0]), pattern);
                }
            } else {
                Log.e("LOG", "not supported options");
                notifier.showDialog();
            }
        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();}
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The view is inflated and wired only once; later onCreateView calls on the same fragment
        // return the cached hierarchy without rerunning initViews or recreating irHelper.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_haier_1,container,false);
            // initViews must follow the inflate because it reads every key from rootView.
            initViews();
            ConsumerIrManager irManager;
            irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            // Created after initViews, which never touches it; sendIrCode is its first user.
            irHelper = IrManager.create(context);

            // IR emitter support check
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=");
                sb.append(irHelper.hasIrEmitter());
                if (irHelper.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] ranges = irHelper.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range : ranges) {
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





    // Converts a Pronto hex code into "frequency,duration,duration,...,"; returns the input unchanged if it cannot be parsed.
    protected String toIrPattern(String inputPattern) {
        try {
            String durations = "";
            // Words are split on single spaces, so a doubled space yields an empty word, parseInt
            // fails and the input comes back unchanged.
            List<String> patternList = new ArrayList<String>(Arrays.asList(inputPattern.split(" ")));
            // The leading header word is discarded without being checked.
            patternList.remove(0);
            // The second header word is the carrier code, e.g. 0x0075 = 117, which sets both the
            // duration scale and the reported frequency.
            int frequency = Integer.parseInt(patternList.remove(0), 16);
            // The two count words are dropped unread, so every word after the header becomes one
            // duration whatever those counts say.
            patternList.remove(0);
            patternList.remove(0);
            // Each hex count is scaled by the carrier period in µs. For example, with 0x0075 the
            // period is about 28.23, so 0x0010 = 16 becomes 452.
            double period = frequency * 0.241246;
            for (int i = 0; i < patternList.size(); i++) {
                // Durations are rounded to the nearest microsecond; the final 0x032B = 811 in the
                // voldown code becomes 811 × 28.2258 ≈ 22891.
                patternList.set(i, Integer.toString((int) Math.round(Integer.parseInt(patternList.get(i), 16) * period)));
            }
            // The frequency is put back at index 0 after the durations are converted, so it is not
            // scaled by the period. sendIrCode reads it from the first comma-separated field.
            patternList.add(0, Integer.toString((int) (1e6 / ((double) frequency * 0.241246))));
            for (String blip : patternList) {
                // Every value gets a trailing comma, including the last one; sendIrCode's split
                // ignores the empty tail this leaves.
                durations += blip + ",";
            }
            return durations;
        } catch (Exception e) {
            // Reached on any parse failure, on null, and on input with fewer than four words,
            // where remove(0) on the emptied list throws.
            return inputPattern;
        }
    }

    /**
     * Sends the key's pattern and gives 100 ms of haptic feedback, but only on API 19 (KitKat) or
     * newer, where ConsumerIrManager exists; on older versions a press does nothing at all. The
     * vibration follows whether the send succeeded, failed into the toast, or showed the
     * no-emitter dialog.
     */
    public void pressButton(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // sendIrCode already catches everything it throws; this outer catch only makes sure
            // the vibration below still runs.
            try {
                sendIrCode(id);
            } catch (Exception e) {
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26; older versions fall back to the millisecond
            // overload of vibrate.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every key except numpad forwards its own view id to pressButton, and each such id has an
        // entry in irCodes; a view id with no case here is ignored.
        switch (v.getId()) {
            case R.id.volup:
                pressButton(R.id.volup);
                break;
            case R.id.voldown:

                pressButton(R.id.voldown);
                break;
            case R.id.btn_zero:


                pressButton(R.id.btn_zero);
                break;
            case R.id.btn_one:

                pressButton(R.id.btn_one);
                break;
            case R.id.btn_two:


                pressButton(R.id.btn_two);
                break;
            case R.id.btn_three:


                pressButton(R.id.btn_three);
                break;
            case R.id.btn_four:


                pressButton(R.id.btn_four);
                break;
            case R.id.btn_five:


                pressButton(R.id.btn_five);
                break;
            case R.id.btn_six:


                pressButton(R.id.btn_six);
                break;
            case R.id.btn_seven:


                pressButton(R.id.btn_seven);
                break;
            case R.id.btn_eight:


                pressButton(R.id.btn_eight);
                break;
            case R.id.btn_nine:


                pressButton(R.id.btn_nine);
                break;
            case R.id.mute:

                pressButton(R.id.mute);
                break;
            case R.id.power:

                pressButton(R.id.power);
                break;
            case R.id.chanel_up:

                pressButton(R.id.chanel_up);
                break;
            case R.id.chanel_down:

                pressButton(R.id.chanel_down);
                break;
            case R.id.index:

                pressButton(R.id.index);
                break;
            case R.id.btn_av:

                pressButton(R.id.btn_av);
                break;
            case R.id.chanel_list:


                pressButton(R.id.chanel_list);
                break;
            case R.id.button_up:
                pressButton(R.id.button_up);
                break;
            case R.id.button_left:
                pressButton(R.id.button_left);
                break;
            case R.id.button_right:
                pressButton(R.id.button_right);
                break;
            case R.id.button_down:
                pressButton(R.id.button_down);
                break;
            case R.id.button_ok:
                pressButton(R.id.button_ok);
                break;
            case R.id.r_buttton:
                pressButton(R.id.r_buttton);
                break;
            case R.id.g_buttton:
                pressButton(R.id.g_buttton);
                break;
            case R.id.menu:
                pressButton(R.id.menu);
                break;

            case R.id.numpad_buttton:
                // isShown() is false when the arrow pad or any of its ancestors is hidden, so
                // whenever it is not on screen the else branch brings it back and hides the
                // numbers.
                if (upDownLayout.isShown()) {
                    upDownLayout.setVisibility(View.GONE);
                    // The fade animations come from static fields of MD_Select_tv_Brands; any
                    // exception they raise is swallowed so the visibility swap around them still
                    // takes effect.
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    } catch (Exception e) {
                    }
                    numbersLayout.setVisibility(View.VISIBLE);
                } else {
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try {
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    } catch (Exception e) {
                    }

                }
                break;
            case R.id.y_buttton:
                pressButton(R.id.y_buttton);
                break;
            case R.id.b_buttton:
                pressButton(R.id.b_buttton);
                break;
        }
    }
}
