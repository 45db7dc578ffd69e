/*
 * Turns taps on a TV remote layout into infrared transmissions, each followed by a short
 * vibration. onCreateView inflates the layout once and calls initViews, which finds every button,
 * converts each hex code string into a comma-separated frequency-and-microseconds string with
 * buildIrPattern, stores it in irCodes under the button's view id, and registers the fragment as
 * click listener. onClick sends each remote key id to sendAndVibrate, which calls sendIrCode to
 * split the stored string back into a carrier frequency and an int array for IrManager.transmit.
 * The numpad button is the exception: instead of sending a code, it swaps the d-pad layout for the
 * number pad. irCodes and irTransmitter are both set inside onCreateView before the view is
 * returned, so they exist before any click can arrive.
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

public class RemoteControlFragment20 extends Fragment implements View.OnClickListener {

    /**
     * Inflated only on the first onCreateView call; later calls return this same view without
     * inflating it again or rerunning initViews.
     */
    View rootView;
    Context context;
    LinearLayout topLayout;
    /**
     * Raw SparseArray holding Strings: view id to the output of buildIrPattern, such as
     * "36044,888,888,...,". sendIrCode reads it back by the same id that onClick passes.
     */
    SparseArray irCodes;
    /**
     * Assigned in onCreateView after initViews. sendIrCode dereferences it, so a call before that
     * point would end in its NullPointerException catch.
     */
    IrManager irTransmitter;


    ImageView powerButton,volDownButton,volUpButton,channelUpButton,channelDownButton,muteButton,avButton,channelListButton;
    ImageView indexButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton, nineButton;
    ImageView zeroButton,upButton,leftButton,rightButton,downButton,okButton,menuButton,redButton,greenButton;
    ImageView numpadButton,yellowButton,blueButton;

    RelativeLayout numbersLayout;
    ConstraintLayout upDownLayout;
    /**
     * Shown by sendIrCode whenever the transmitter reports no IR emitter.
     */
    NativeAdDialog noIrNotifier;




    /**
     * Needs rootView already inflated, because every lookup goes through it. If the layout lacks
     * one of these ids, findViewById returns null and the matching setOnClickListener call below
     * throws.
     */
    private void initViews(){

        noIrNotifier = new NativeAdDialog(getActivity());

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
        numbersLayout = rootView.findViewById(R.id.numbers_layout);//layout containing the number pad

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


        // The top layout is hidden for this remote; its child buttons are still looked up and
        // wired below.
        topLayout.setVisibility(View.GONE);

        String strPowerOn="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8";

        //Sound Settings
        String strMute="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8";

        //input Source
        String strInput="0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43";

        String strCguide="0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E";
        String strBack="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8";


        String strUp="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8";
        String strDown="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8";
        String strLeft="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8";
        String strRight="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8";
        String strOk="0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8";
        String strRed="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8";
        String strGreen="0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8";
        String strYellow="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8";
        String strBlue="0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8";



        // The keys are the same view ids that onClick passes to sendAndVibrate, so a key sends a
        // signal only if its id is put here. Each buildIrPattern call runs once per view creation,
        // not once per tap.
        irCodes = new SparseArray<String>();

        irCodes.put(   R.id.voldown, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8") );
        irCodes.put(   R.id.volup, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8") );
        // The channel up/down keys reuse strUp and strDown, which the d-pad up and down keys also
        // use further below, so both pairs transmit identical signals.
        irCodes.put(   R.id.chanel_up, buildIrPattern(strUp) );
        irCodes.put(   R.id.chanel_down, buildIrPattern(strDown) );
        irCodes.put(   R.id.mute,buildIrPattern(strMute));
        irCodes.put(   R.id.btn_av, buildIrPattern(strInput));
        irCodes.put(   R.id.chanel_list, buildIrPattern(strCguide) ); //This is equivalent to cguide
        irCodes.put(   R.id.index, buildIrPattern("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333") );
        irCodes.put(   R.id.btn_one, buildIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8") );
        irCodes.put(   R.id.btn_two, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8") );
        irCodes.put(   R.id.btn_three, buildIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8") );
        irCodes.put(   R.id.btn_four, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8") );
        irCodes.put(   R.id.btn_five, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8") );
        irCodes.put(   R.id.btn_six, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8") );
        irCodes.put(   R.id.btn_seven, buildIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8") );
        irCodes.put(   R.id.btn_eight, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8") );
        irCodes.put(   R.id.btn_nine, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8") );
        irCodes.put(   R.id.btn_zero, buildIrPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8") );
        irCodes.put(   R.id.power, buildIrPattern(strPowerOn) );

        // The menu key is mapped to the strBack code.
        irCodes.put(   R.id.menu, buildIrPattern(strBack) );
        irCodes.put(   R.id.r_buttton, buildIrPattern(strRed) );
        irCodes.put(   R.id.g_buttton, buildIrPattern(strGreen) );
        irCodes.put(   R.id.y_buttton, buildIrPattern(strYellow) );
        irCodes.put(   R.id.b_buttton, buildIrPattern(strBlue) );



        // The d-pad keys share the same hex-code format and go through the same conversion as the
        // keys above.
        irCodes.put(   R.id.button_up,  buildIrPattern(strUp) );
        irCodes.put(   R.id.button_left,  buildIrPattern(strLeft) );
        irCodes.put(   R.id.button_right,  buildIrPattern(strRight) );
        irCodes.put(   R.id.button_down,  buildIrPattern(strDown) );
        irCodes.put(   R.id.button_ok,  buildIrPattern(strOk) );


        /////////////////////////////////////////////////////////////////
        /////////// ATTACH CLICK LISTENERS ON BUTTONS //////////////////
        ////////////////////////////////////////////////////////////////

        powerButton.setOnClickListener(this);
        volDownButton.setOnClickListener(this);
        volUpButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        avButton.setOnClickListener(this);
        channelListButton.setOnClickListener(this);
        indexButton.setOnClickListener(this);
        oneButton.setOnClickListener(this) ;
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this) ;
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);

        // d-pad buttons
        upButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        // top buttons
        menuButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        // The numpad button gets the listener too, but it has no entry in irCodes; onClick handles
        // it by toggling layouts instead of transmitting.
        numpadButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this) ;
        blueButton.setOnClickListener(this);

    }



    /**
     * Looks up the converted string for resId, splits it on commas, parses element 0 as the
     * carrier frequency in Hz, parses the rest as the on/off durations, and passes both to
     * irTransmitter.transmit. If the device has no emitter, it logs and shows the dialog instead.
     * Any exception, including a parse failure on a malformed stored string, becomes a long toast
     * rather than propagating.
     */
    private void sendIrCode(int resId){

        try{
            if(irTransmitter.hasIrEmitter()){
                String pattern = String.valueOf( irCodes.get(resId) );
                if( pattern != null )
                {
                    // split drops the trailing empty string produced by the final comma from
                    // buildIrPattern. So "36044,888,888," gives three elements: one frequency and
                    // two durations.
                    String[] arrPtn = pattern.split(",");
                    // The length minus one leaves out the frequency at index 0, so rawPtn holds
                    // only the durations, shifted down by one index.
                    int arrLen = arrPtn.length - 1;
                    int rawPtn [] = new int[ arrLen ];
                    for (int i = 0 ; i < arrLen ; i++)
                        rawPtn[ i ] = Integer.parseInt(arrPtn[ i + 1 ]);
                    // Example: "36044,888,888,..." transmits at 36044 Hz with bursts {888, 888,
                    // ...} in microseconds.
                    irTransmitter.transmit( Integer.parseInt( arrPtn[0] ), rawPtn);
                }
            }
            else {
                Log.e("LOG", "not supported options");
                noIrNotifier.showDialog();
            }

        }catch (NullPointerException e){
            // Both catch branches show the same toast. A missing emitter object or an unmapped
            // entry lands here as well as in the general catch.
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Sets context before anything else, because initViews and the IR setup below both use it. The
     * whole setup runs only while rootView is still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getActivity();

        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            initViews();



            ConsumerIrManager ir = (ConsumerIrManager)context.getSystemService( Context.CONSUMER_IR_SERVICE);



            // Created after initViews; this is safe because no click can reach sendIrCode until
            // the view has been returned and attached.
            irTransmitter = IrManager.create( context );

            // Collect the carrier frequencies supported by the IR blaster
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=")
                        .append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
                    for (ConsumerIrManager.CarrierFrequencyRange range: freqs) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).
                                append(" : ");
                    }
                }
            } catch (Exception e) {
            }
        }

        return rootView;
    }



    /**
     * Converts a space-separated hex code into "frequency,duration,duration,...,". The first word
     * is dropped, the second is the frequency code, and the third and fourth are dropped. Each
     * remaining word is converted to microseconds, and the frequency in Hz is put at the front.
     * sendIrCode depends on exactly this comma layout, with the frequency first.
     */
    protected String buildIrPattern( String pattern ) {
        try {
            // The list is copied into an ArrayList because the list from Arrays.asList is
            // fixed-size and the remove calls below would throw UnsupportedOperationException.
            List<String> patternArray = new ArrayList(Arrays.asList(pattern.split(" ")));
            patternArray.remove(0);
            // After the first removal, index 0 holds the frequency code; it is parsed as hex, so
            // "0073" gives 115.
            int freqCode = Integer.parseInt(patternArray.remove(0), 16);
            // These two removals drop the two words that follow the frequency code, leaving only
            // burst values in the list.
            patternArray.remove(0);
            patternArray.remove(0);
            for (int i = 0; i < patternArray.size(); i++) {
                int ptn = Integer.parseInt(patternArray.get(i), 16);
                // Each hex burst count becomes microseconds at one carrier period, freqCode *
                // 0.241246, per unit. Example with 0x0073: 0x0020 = 32 becomes 888, and 0x0040 =
                // 64 becomes 1776.
                patternArray.set(i, Integer.toString((int) Math.round(ptn * freqCode * 0.241246)));
            }
            // Worked example with code 115: 115 * 0.241246 = 27.7433, and 1E06 / 27.7433 =
            // 36044.7, which the int cast truncates to 36044. The bursts above are rounded
            // instead, so the two conversions can differ by a fraction.
            int freq = (int) (1E06 / (freqCode * 0.241246));
            patternArray.add(0, Integer.toString(freq));

            // pattern is overwritten only after all the parsing succeeds, so an exception anywhere
            // above leaves the input string to be returned unchanged.
            pattern = "";
            for (String s : patternArray) {
                // Each value gets a trailing comma, including the last one; split(",") in
                // sendIrCode discards the resulting empty tail.
                pattern += (s + ",");
            }

        }catch (Exception e){

        }
        // On failure this is still the original space-separated text. Parsing it in sendIrCode
        // then throws, and that path ends in the toast.
        return pattern;
    }






    /**
     * Called by onClick for every remote key. Below API 19 it does nothing at all: no transmission
     * and no vibration.
     */
    public void sendAndVibrate(int id){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // ConsumerIrManager needs API 19
            try {
                // sendIrCode already catches its own exceptions; this outer catch means the
                // vibration below still runs whatever happens during the send.
                sendIrCode( id  );
            } catch (Exception message) {
            }


            // Vibrate on keypress
            Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
            // The same 100 ms is used on both branches; API 26 and later need a VibrationEffect,
            // while older levels take the length directly.
            final int EFFECT_LENGTH = 100;  // 100 ms
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // Check whether it requires the newer method
                vibrator.vibrate
                        (VibrationEffect.createOneShot
                                (EFFECT_LENGTH, VibrationEffect.DEFAULT_AMPLITUDE));
            } else vibrator.vibrate(EFFECT_LENGTH);                 // Deprecated in API 26
        }

    }


    @Override
    public void onClick(View v) {
        // Every remote key case forwards its own id unchanged, and that id is the key used in
        // irCodes. A new key needs its view, its irCodes entry and a case here.
        switch (  v.getId()  ){

            case R.id.power:
                sendAndVibrate( R.id.power  );
                break;
            case R.id.voldown:
                sendAndVibrate( R.id.voldown  );
                break;
            case R.id.volup:
                sendAndVibrate( R.id.volup  );
                break;
            case R.id.chanel_up:
                sendAndVibrate( R.id.chanel_up  );
                break;
            case R.id.chanel_down:
                sendAndVibrate( R.id.chanel_down  );
                break;
            case R.id.mute:
                sendAndVibrate( R.id.mute  );
                break;
            case R.id.btn_av:
                sendAndVibrate( R.id.btn_av  );
                break;
            case R.id.chanel_list:
                sendAndVibrate( R.id.chanel_list  );
                break;
            case R.id.index:
                sendAndVibrate( R.id.index  );
                break;
            case R.id.btn_one:
                sendAndVibrate( R.id.btn_one  );
                break;
            case R.id.btn_two:
                sendAndVibrate( R.id.btn_two  );
                break;
            case R.id.btn_three:
                sendAndVibrate( R.id.btn_three  );
                break;
            case R.id.btn_four:
                sendAndVibrate( R.id.btn_four  );
                break;
            case R.id.btn_five:
                sendAndVibrate( R.id.btn_five  );
                break;
            case R.id.btn_six:
                sendAndVibrate( R.id.btn_six  );
                break;
            case R.id.btn_seven:
                sendAndVibrate( R.id.btn_seven  );
                break;
            case R.id.btn_eight:
                sendAndVibrate( R.id.btn_eight  );
                break;
            case R.id.btn_nine:
                sendAndVibrate( R.id.btn_nine  );
                break;
            case R.id.btn_zero:
                sendAndVibrate( R.id.btn_zero  );
                break;
            case R.id.button_up:
                sendAndVibrate( R.id.button_up  );
                break;
            case R.id.button_left:
                sendAndVibrate( R.id.button_left  );
                break;
            case R.id.button_right:
                sendAndVibrate( R.id.button_right  );
                break;
            case R.id.button_down:
                sendAndVibrate( R.id.button_down  );
                break;
            case R.id.button_ok:
                sendAndVibrate( R.id.button_ok  );
                break;
            case R.id.menu:
                sendAndVibrate( R.id.menu  );
                break;
            case R.id.r_buttton:
                sendAndVibrate( R.id.r_buttton  );
                break;
            case R.id.g_buttton:
                sendAndVibrate( R.id.g_buttton  );
                break;

            case R.id.y_buttton:
                sendAndVibrate( R.id.y_buttton  );
                break;

            case R.id.b_buttton:
                sendAndVibrate( R.id.b_buttton  );
                break;


            // Toggles between the d-pad group and the number pad, so exactly one of the two is
            // visible after each tap. isShown also turns false if an ancestor is hidden, which
            // sends the tap into the else branch.
            case R.id.numpad_buttton:
                //perform fade effects
                if (upDownLayout.isShown()){
                    // The visibility change comes before the animation calls, and the animation
                    // calls are wrapped in try, so the layouts still switch even if the shared
                    // animations from MD_Select_tv_Brands are unavailable.
                    upDownLayout.setVisibility(View.GONE);
                    try{
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){}

                    numbersLayout.setVisibility(View.VISIBLE);
                }else {
                    // This reverse branch sets both visibilities first and then animates,
                    // mirroring the branch above.
                    upDownLayout.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    try{
                        upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);}
                    catch (Exception e){}
                }
                break;
        }
    }
}
