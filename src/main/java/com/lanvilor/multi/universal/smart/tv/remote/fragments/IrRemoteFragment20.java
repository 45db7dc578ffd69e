/*
 * Shows an infrared TV remote screen, turns each on-screen key into an IR burst and sends it
 * through the device's emitter. onCreateView inflates the layout once and calls initViews.
 * initViews finds the key images, hides the top strip, fills codeMap with one converted pattern
 * per key id and makes this fragment the click listener of every key; only after that is
 * irTransmitter created. A tap reaches onClick, which either swaps the direction pad and the
 * number pad or calls pressKey, which runs sendCode and then vibrates. parseIrCode runs while
 * codeMap is filled, turning each hex code into the comma-separated frequency-and-durations text
 * that sendCode later splits back into numbers.
 */
package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import android.content.Context;
import android.hardware.ConsumerIrManager;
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
 * Acts as its own click listener, so a single onClick dispatches every key by view id, and those
 * same view ids are the keys of codeMap.
 */
public class IrRemoteFragment20 extends Fragment implements View.OnClickListener {
    /**
     * Key images found in initViews. Every one except numpad_button has a codeMap entry stored
     * under its own view id; numpad_button only swaps the two keypads.
     */
    ImageView button_left,button_right,button_up,button_down,button_ok,button_0,button_1,button_2,
            button_3,button_4,button_5,button_6,button_7,button_8,button_9,r_button,g_button,y_button,b_button,
            power,volup,voldown,chanel_up,chanel_down,main_menu,mute,source,numpad_button,chanel_list,index;


    /**
     * Inflated once and kept across onCreateView calls, so views, listeners and codeMap are built
     * only on the first call for this fragment instance.
     */
    View rootView;
    /**
     * Maps a view id to the text built by parseIrCode: the carrier frequency in Hz followed by
     * on/off durations in microseconds, all comma separated and ending with a trailing comma.
     */
    SparseArray<String> codeMap;
    /**
     * Created in onCreateView right after initViews; sendCode relies on it both for the emitter
     * check and for the transmit call.
     */
    IrManager irTransmitter;
    /**
     * The hosting activity, reassigned on every onCreateView call; later presses use it for
     * toasts, the vibrator service and other system services.
     */
    Context context;
    /**
     * Number pad, shown in place of the direction pad when the numpad key is tapped.
     */
    RelativeLayout numbers_layout;
    /**
     * Direction pad; whether it is currently shown decides which way the numpad toggle switches.
     */
    ConstraintLayout buttons_layout_updown;
    /**
     * Hidden in initViews, and nothing in this class makes it visible again.
     */
    LinearLayout top_layout;
    /**
     * Shown by sendCode whenever the device reports that it has no IR emitter.
     */
    NativeAdDialog unsupportedDialog;

    /**
     * Must run after rootView is inflated, because every lookup goes through it; an id missing
     * from the layout would leave its field null, and the setOnClickListener calls below would
     * then throw.
     */
    private void initViews() {
        // Built with getActivity(), which needs the fragment to be attached; that holds while
        // onCreateView is running.
        unsupportedDialog = new NativeAdDialog(getActivity());


        power = (ImageView) rootView.findViewById(R.id.power);
        volup = (ImageView) rootView.findViewById(R.id.volup);
        voldown = (ImageView) rootView.findViewById(R.id.voldown);
        chanel_up = (ImageView) rootView.findViewById(R.id.chanel_up);
        chanel_down = (ImageView) rootView.findViewById(R.id.chanel_down);
        mute = (ImageView) rootView.findViewById(R.id.mute);
        // The source key is found under the btn_av id, and that same id is its codeMap key and its
        // case in onClick.
        source = (ImageView) rootView.findViewById(R.id.btn_av);
        chanel_list = (ImageView) rootView.findViewById(R.id.chanel_list);
        index = (ImageView) rootView.findViewById(R.id.index);

        //number keypad
        button_1 = (ImageView) rootView.findViewById(R.id.btn_one);
        button_2 = (ImageView) rootView.findViewById(R.id.btn_two);
        button_3 = (ImageView) rootView.findViewById(R.id.btn_three);
        button_4 = (ImageView) rootView.findViewById(R.id.btn_four);
        button_5 = (ImageView) rootView.findViewById(R.id.btn_five);
        button_6 = (ImageView) rootView.findViewById(R.id.btn_six);
        button_7 = (ImageView) rootView.findViewById(R.id.btn_seven);
        button_8 = (ImageView) rootView.findViewById(R.id.btn_eight);
        button_9 = (ImageView) rootView.findViewById(R.id.btn_nine);
        button_0 = (ImageView) rootView.findViewById(R.id.btn_zero);
        top_layout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        buttons_layout_updown = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
        numbers_layout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);


        button_up = (ImageView) rootView.findViewById(R.id.button_up);
        button_left= (ImageView) rootView.findViewById(R.id.button_left);
        button_right= (ImageView) rootView.findViewById(R.id.button_right);
        button_down= (ImageView) rootView.findViewById(R.id.button_down);
        button_ok= (ImageView) rootView.findViewById(R.id.button_ok);
        main_menu = (ImageView) rootView.findViewById(R.id.menu);

        //keypad color
        r_button = (ImageView) rootView.findViewById(R.id.r_buttton);
        g_button = (ImageView) rootView.findViewById(R.id.g_buttton);
        numpad_button = (ImageView) rootView.findViewById(R.id.numpad_buttton);
        y_button = (ImageView) rootView.findViewById(R.id.y_buttton);
        b_button = (ImageView) rootView.findViewById(R.id.b_buttton);

        top_layout.setVisibility(View.GONE);


        // Created fresh here; because initViews runs only while rootView is still null, the map is
        // built once per fragment instance.
        codeMap = new SparseArray<>();

        // Each code is converted once, at startup, by parseIrCode. If a code fails to convert, the
        // raw hex text is stored instead, and it then fails to parse in sendCode, which shows its
        // error toast.
        codeMap.put(R.id.volup,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.voldown,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.chanel_up,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.chanel_down,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.mute,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        // This code and the power code have 0000 0025 as their third and fourth words instead of
        // the 0022 0003 seen elsewhere; parseIrCode drops both words, so this difference does not
        // change how the code is converted.
        codeMap.put(R.id.btn_av,parseIrCode("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
        // Uses a 006C frequency word instead of 006D. Its durations are scaled by 108 × 0.241246 ≈
        // 26.055 µs, and its frequency comes out as 1000000 / 26.054568 ≈ 38380.98, which is
        // truncated to 38380.
        codeMap.put(R.id.chanel_list,parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
        codeMap.put(R.id.index,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));

        //button num codes
        codeMap.put(R.id.btn_one,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_two,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_three,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_four,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_five,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_six,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_seven,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_eight,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_nine,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.btn_zero,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));

        codeMap.put(R.id.power,parseIrCode("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
        codeMap.put(R.id.menu,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));

        //button color keypad
        codeMap.put(R.id.r_buttton,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        codeMap.put(R.id.g_buttton,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        codeMap.put(R.id.y_buttton,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        // Uses 003F where its neighbours use 0040, which gives round(63 × 26.295814) = 1657 µs
        // instead of 1683.
        codeMap.put(R.id.b_buttton,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4C"));

        //button directions codes
        codeMap.put(R.id.button_up,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.button_left,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.button_right,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.button_down,parseIrCode("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        codeMap.put(R.id.button_ok,parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));

        // Every key, including the numpad toggle, is routed to onClick below; a key left out of
        // this list would do nothing when tapped.
        power.setOnClickListener(this);
        voldown.setOnClickListener(this);
        volup.setOnClickListener(this);
        chanel_up.setOnClickListener(this);
        chanel_down.setOnClickListener(this);
        mute.setOnClickListener(this);
        source.setOnClickListener(this);
        chanel_list.setOnClickListener(this);
        index.setOnClickListener(this);
        button_1.setOnClickListener(this);
        button_2.setOnClickListener(this);
        button_3.setOnClickListener(this);
        button_4.setOnClickListener(this);
        button_5.setOnClickListener(this);
        button_6.setOnClickListener(this);
        button_7.setOnClickListener(this);
        button_8.setOnClickListener(this);
        button_9.setOnClickListener(this);
        button_0.setOnClickListener(this);


        button_up.setOnClickListener(this);
        button_left.setOnClickListener(this);
        button_right.setOnClickListener(this);
        button_down.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        main_menu.setOnClickListener(this);

        r_button.setOnClickListener(this);
        g_button.setOnClickListener(this);
        numpad_button.setOnClickListener(this);
        y_button.setOnClickListener(this);
        b_button.setOnClickListener(this);

    }

    /**
     * Looks up the key's stored text, splits it on commas, and sends the first number as the
     * carrier frequency and the rest as the timing pattern. For volup the text begins
     * "38028,4549,4549,579,579,579,1683,". Any exception raised inside ends in the same toast
     * instead of reaching the caller.
     */
    private void sendCode(int keyID) {

        try {
            // Checked on every press, so on a device without an emitter the dialog appears each
            // time a key is tapped.
            if (irTransmitter.hasIrEmitter()) {

                String pattern = String.valueOf(codeMap.get(keyID));
                if (pattern != null) {
                    // The trailing comma left by parseIrCode does not produce an empty last
                    // element, because String.split drops trailing empty strings; otherwise
                    // parseInt would fail on that element.
                    String[] values = pattern.split(",");
                    // One slot shorter than the split result, because index 0 holds the frequency;
                    // values[i + 1] fills pattern1[i].
                    int[] pattern1 = new int[values.length - 1];
                    for (int i = 0; i < pattern1.length; i++) {
                        pattern1[i] = Integer.parseInt(values[i + 1]);
                    }
                    // Passes the frequency in Hz and the microsecond durations in the same order
                    // that parseIrCode produced them.
                    irTransmitter.transmit(Integer.parseInt(values[0]), pattern1);
                }
            } else {
                Log.e("LOG", "not supported options");
                unsupportedDialog.showDialog();
            }

        } catch (NullPointerException e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When rootView already exists, the cached view is returned without rebuilding anything, but
     * context is still refreshed, because later presses use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {

            // Inflated without attaching to the parent; the fragment framework adds the returned
            // view to container itself.
            rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
            // Runs before irTransmitter exists. This works because initViews only registers
            // listeners, and no tap can be handled until this method has returned on the main
            // thread.
            initViews();

                ConsumerIrManager irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

                // Created after initViews; both sendCode and the emitter query below go through
                // this object.
                irTransmitter = IrManager.create(context);


            StringBuilder sb = new StringBuilder();

            // Any failure while querying the emitter is swallowed, so view creation still returns
            // the layout.
            try {
                sb.append("ConsumerIrManager.hasIrEmitter()=").append(irTransmitter.hasIrEmitter());
                if (irTransmitter.hasIrEmitter()) {
                    // Carrier ranges are read only when an emitter is reported.
                    for (ConsumerIrManager.CarrierFrequencyRange range : irTransmitter.getCarrierFrequencies()) {
                        sb.append(range.getMinFrequency()).append("/").append(range.getMaxFrequency()).append(" : ");
                    }
                }
            } catch (Exception ex) {
            }

        }

        // On later calls this is the same view, with its listeners and codeMap left as they were
        // first set up.
        return rootView;
    }

    /**
     * Converts a space-separated hex IR code into text of the form "frequency,duration,...,". It
     * drops the first word, reads the second as the frequency word, drops the next two, and
     * converts every word that remains. Any exception, for example a code with fewer than four
     * words or a word that is not hex, returns the input unchanged. A frequency word of 0000 does
     * not throw: the durations become 0, and the double division gives infinity, which the int
     * cast turns into Integer.MAX_VALUE.
     */
    protected String parseIrCode(String code){
        try {
            String result = "";
            List<String> intList = new ArrayList<>(Arrays.asList(code.split(" ")));
            intList.remove(0); //"0000" - ignore
            // Parsed as hex, so 006D gives 109 and 006C gives 108.
            int freq = Integer.parseInt(intList.remove(0), 16); //use this to evaluate frequency
            intList.remove(0); // ignore
            intList.remove(0); // ignore
            // The loop covers every word after the four header words, including the lead-in pair
            // and the trailing gaps; the header words are never used to limit it.
            for(int i = 0; i<intList.size(); i++){
                // Each word counts carrier cycles. Multiplying by the code's own carrier period
                // (freq * 0.241246 µs) turns it into microseconds. For example, with a frequency
                // word of 006D (109, a period of about 26.296 µs), 0016 (22) becomes 579 and 0040
                // (64) becomes 1683.
                intList.set(i, Integer.toString((int) Math.round(Integer.parseInt(intList.get(i), 16)*freq*0.241246)));
            }
            //calculate frequency
            intList.add(0, Integer.toString((int)((1000000/(freq*0.241246)))));
            // Adds a comma after every value, the last one included; sendCode's split copes with
            // that trailing comma. Example: 109 gives 1000000 / 26.295814 ≈ 38028.9, which is
            // truncated rather than rounded to 38028, and that value leads the string.
            for(String s : intList)
                result+=s+",";

            return result;
        }catch (Exception e){
            // Returning the raw hex keeps the key present in codeMap; sendCode then fails to parse
            // it and shows its toast.
            return code;
        }
    }

    /**
     * Does nothing below API level 19, the level that added ConsumerIrManager: no code is sent and
     * there is no vibration.
     */
    public void pressKey(int keyID) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            try {
                sendCode(keyID);
            } catch (Exception ex) {
            }
            // Vibrates for 100 ms after every send attempt, including when the unsupported dialog
            // or the error toast was shown.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API level 26; older levels use the duration-only
            // overload.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Each key case passes its own view id to pressKey. A new key therefore needs a case here, an
     * entry in codeMap and a listener in initViews. numpad_buttton is the only case that changes
     * the layout instead of sending a code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.power:
                pressKey(R.id.power);
                break;
            case R.id.voldown:
                pressKey(R.id.voldown);
                break;
            case R.id.volup:
                pressKey(R.id.volup);
                break;
            case R.id.chanel_up:
                pressKey(R.id.chanel_up);
                break;
            case R.id.chanel_down:
                pressKey(R.id.chanel_down);
                break;
            case R.id.mute:
                pressKey(R.id.mute);
                break;

            case R.id.btn_av:
                pressKey(R.id.btn_av);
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

            case R.id.index:
                pressKey(R.id.index);
                break;
            case R.id.chanel_list:
                pressKey(R.id.chanel_list);
                break;
            case R.id.numpad_buttton:
                // isShown is true only when the pad and all of its ancestors are visible, so a
                // hidden parent sends the toggle into the else branch, which shows the direction
                // pad.
                if (buttons_layout_updown.isShown()){
                    // switch from the direction pad to the number pad
                    buttons_layout_updown.setVisibility(View.GONE);

                    // The animations come from static fields of another class; if using them
                    // throws, the pads still switch, just without the fade.
                    try {
                        buttons_layout_updown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                        numbers_layout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
                    }catch (Exception e){
                    }
                    // Made visible after the animation calls, so the number pad appears even when
                    // the try block fails.
                    numbers_layout.setVisibility(View.VISIBLE);
                }else{
                    // switch from the number pad back to the direction pad
                    buttons_layout_updown.setVisibility(View.VISIBLE);
                    // The number pad is hidden before the animations start, so this branch does
                    // not depend on them either.
                    numbers_layout.setVisibility(View.GONE);
                    try {
                        buttons_layout_updown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                        numbers_layout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                    }catch (Exception e){
                    }
                }
                break;
        }
    }
}
