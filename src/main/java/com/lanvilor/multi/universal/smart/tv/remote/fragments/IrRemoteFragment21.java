/*
 * Drives a TV remote screen that sends infrared key codes through the device's IR emitter. On
 * first view creation, initButtons finds each button and converts one fixed Pronto hex string per
 * key into a "frequency,duration,..." string stored under that button's view id. It also registers
 * the fragment as the click listener, and onCreateView then creates the IrManager. A press goes
 * from onClick to sendKey, which on KitKat and later calls transmitCode and then vibrates;
 * transmitCode splits the stored string into a carrier and a duration pattern for
 * IrManager.transmit. The numpad button sends nothing and instead swaps the direction pad with the
 * number pad.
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
 * Acts as its own click listener, so onClick receives every button press and tells keys apart by
 * view id; the same ids are the keys of irCodes.
 */
public class IrRemoteFragment21 extends Fragment implements View.OnClickListener {
	/**
	 * Maps a button's view id to the string parseIrCode produced for it, such as
	 * "38028,894,894,..." for codes whose carrier word is 006D; filled once in initButtons and
	 * read by transmitCode.
	 */
	SparseArray irCodes;
	/**
	 * Holds the inflated layout; onCreateView inflates and wires it only while this is null, so a
	 * recreated view reuses the same buttons, code table and listeners.
	 */
	View rootView;
	LinearLayout topLayout;
	ImageView power;
	ImageView volDown;
	ImageView volUp;
	ImageView chanelUp;
	ImageView chanelDown;
	ImageView mute;
	ImageView btnAv;
	ImageView chanelList;
	ImageView index;
	ImageView btnOne;
	ImageView btnTwo;
	ImageView btnThree;
	ImageView btnFour;
	ImageView btnFive;
	ImageView btnSix;
	ImageView btnSeven;
	ImageView btnEight;
	ImageView btnNine;
	ImageView btnZero;
	ImageView buttonUp;
	ImageView buttonLeft;
	ImageView buttonRight;
	ImageView buttonDown;
	ImageView buttonOk;
	ImageView menu;
	ImageView rButton;
	ImageView gButton;
	ImageView numpadButton;
	ImageView yButton;
	ImageView bButton;
	/**
	 * Its showDialog is called by transmitCode when the device reports no IR emitter.
	 */
	NativeAdDialog fallbackHandler;
	/**
	 * Assigned in onCreateView after initButtons has run; transmitCode asks it whether an emitter
	 * exists and sends through it.
	 */
	IrManager irTransmitter;
	/**
	 * The host activity captured in onCreateView, used for toasts and for looking up the vibrator
	 * service.
	 */
	Context context;
	RelativeLayout numbersLayout;
	ConstraintLayout buttonsLayoutUpDown;

	/**
	 * Must run after rootView is inflated, since every lookup goes through it; a view id absent
	 * from the layout would leave a field null and make its setOnClickListener call below throw.
	 */
	private void initButtons() {
		fallbackHandler = new NativeAdDialog(getActivity());
		power = rootView.findViewById(R.id.power);
		volDown = rootView.findViewById(R.id.voldown);
		volUp = rootView.findViewById(R.id.volup);
		chanelUp = rootView.findViewById(R.id.chanel_up);
		chanelDown = rootView.findViewById(R.id.chanel_down);
		mute = rootView.findViewById(R.id.mute);
		btnAv = rootView.findViewById(R.id.btn_av);
		chanelList = rootView.findViewById(R.id.chanel_list);
		index = rootView.findViewById(R.id.index);
		btnOne = rootView.findViewById(R.id.btn_one);
		btnTwo = rootView.findViewById(R.id.btn_two);
		btnThree = rootView.findViewById(R.id.btn_three);
		btnFour = rootView.findViewById(R.id.btn_four);
		btnFive = rootView.findViewById(R.id.btn_five);
		btnSix = rootView.findViewById(R.id.btn_six);
		btnSeven = rootView.findViewById(R.id.btn_seven);
		btnEight = rootView.findViewById(R.id.btn_eight);
		btnNine = rootView.findViewById(R.id.btn_nine);
		btnZero = rootView.findViewById(R.id.btn_zero);
		topLayout = rootView.findViewById(R.id.top_layout);
		buttonsLayoutUpDown = rootView.findViewById(R.id.buttons_layout_up_down);
		numbersLayout = rootView.findViewById(R.id.numbers_layout);
		buttonUp = rootView.findViewById(R.id.button_up);
		buttonLeft = rootView.findViewById(R.id.button_left);
		buttonRight = rootView.findViewById(R.id.button_right);
		buttonDown = rootView.findViewById(R.id.button_down);
		buttonOk = rootView.findViewById(R.id.button_ok);
		menu = rootView.findViewById(R.id.menu);
		rButton = rootView.findViewById(R.id.r_buttton);
		gButton = rootView.findViewById(R.id.g_buttton);
		numpadButton = rootView.findViewById(R.id.numpad_buttton);
		yButton = rootView.findViewById(R.id.y_buttton);
		bButton = rootView.findViewById(R.id.b_buttton);
		// The top bar is hidden on this remote whatever the layout declares for it.
		topLayout.setVisibility(View.GONE);
		// Each Pronto string is converted once here, so a press only has to split and parse
		// decimal numbers; numpad_buttton gets no entry because onClick handles it without
		// sending.
		irCodes = new SparseArray();
		// parseIrCode drops each code's third and fourth words, so whatever single-burst and
		// repeat sections a code has are joined into one transmitted pattern.
		irCodes.put(R.id.voldown, parseIrCode("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
		irCodes.put(R.id.volup, parseIrCode("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
		irCodes.put(R.id.chanel_up, parseIrCode("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
		irCodes.put(R.id.chanel_down, parseIrCode("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
		irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
		irCodes.put(R.id.btn_av, parseIrCode("0000 006D 0000 000B 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0044 0D78"));
		irCodes.put(R.id.chanel_list, parseIrCode("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
		// Unlike the short codes above, this header has a nonzero third word, so the repeat pair
		// after the first frame is sent as part of the same pattern.
		irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));
		irCodes.put(R.id.btn_one, parseIrCode("0000 006D 0000 000D 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
		irCodes.put(R.id.btn_two, parseIrCode("0000 006D 0000 000C 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
		irCodes.put(R.id.btn_three, parseIrCode("0000 006D 0000 000D 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
		irCodes.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
		// The header's fourth word is 0010, so sixteen repeat pairs follow the first frame, and
		// all eight repeated four-word groups are sent on every press.
		irCodes.put(R.id.btn_five, parseIrCode("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60 0155 0055 0015 0E60"));
		irCodes.put(R.id.btn_six, parseIrCode("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F 0155 0055 0015 0E5F"));
		irCodes.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
		irCodes.put(R.id.btn_eight, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
		irCodes.put(R.id.btn_nine, parseIrCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));
		// Codes with 006E as the carrier word use 110 × 0.241246 ≈ 26.537 µs per cycle, giving
		// 37683 Hz after the int cast, slightly below the 006D codes.
		irCodes.put(R.id.btn_zero, parseIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
		irCodes.put(R.id.power, parseIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0615 0154 0056 0015 0E3F"));
		irCodes.put(R.id.menu, parseIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
		irCodes.put(R.id.r_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.g_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
		irCodes.put(R.id.y_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.b_buttton, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
		irCodes.put(R.id.button_up, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));
		irCodes.put(R.id.button_left, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
		irCodes.put(R.id.button_right, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
		irCodes.put(R.id.button_down, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3E"));
		irCodes.put(R.id.button_ok, parseIrCode("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0615 0155 0055 0015 0E3F"));

		// Every button, including the numpad toggle, routes its clicks to onClick on this
		// fragment.
		power.setOnClickListener(this);
		volDown.setOnClickListener(this);
		volUp.setOnClickListener(this);
		chanelUp.setOnClickListener(this);
		chanelDown.setOnClickListener(this);
		mute.setOnClickListener(this);
		btnAv.setOnClickListener(this);
		chanelList.setOnClickListener(this);
		index.setOnClickListener(this);
		btnOne.setOnClickListener(this);
		btnTwo.setOnClickListener(this);
		btnThree.setOnClickListener(this);
		btnFour.setOnClickListener(this);
		btnFive.setOnClickListener(this);
		btnSix.setOnClickListener(this);
		btnSeven.setOnClickListener(this);
		btnEight.setOnClickListener(this);
		btnNine.setOnClickListener(this);
		btnZero.setOnClickListener(this);
		buttonUp.setOnClickListener(this);
		buttonLeft.setOnClickListener(this);
		buttonRight.setOnClickListener(this);
		buttonDown.setOnClickListener(this);
		buttonOk.setOnClickListener(this);
		menu.setOnClickListener(this);
		rButton.setOnClickListener(this);
		gButton.setOnClickListener(this);
		numpadButton.setOnClickListener(this);
		yButton.setOnClickListener(this);
		bButton.setOnClickListener(this);

	}

	/**
	 * Element 0 of the stored string is the carrier in Hz and the rest are durations; String.split
	 * drops the empty item after parseIrCode's trailing comma, so "38028,894,894," yields three
	 * items and a pattern of two.
	 */
	private void transmitCode(int stbId) {
		try {
			// Without an emitter nothing is sent; the error is logged and the fallback dialog is
			// shown instead.
			if (irTransmitter.hasIrEmitter()) {
				String ircode = String.valueOf(irCodes.get(stbId));
				if (ircode != null) {
					// "frequency,duration,duration,..."
					String[] arr = ircode.split(",");
					// Sized one less than the split array to leave out the leading frequency.
					int[] pattern = new int[arr.length - 1];
					for (int i = 0; i < pattern.length; i++) {
						pattern[i] = Integer.parseInt(arr[i + 1]);
					}
					// A code left in hex by a failed parse contains no commas, so arr[0] is the
					// whole hex string and parseInt throws here, which the catch below turns into
					// the error toast.
					irTransmitter.transmit(Integer.parseInt(arr[0]), pattern);
				}
			} else {
				Log.e("LOG", "not supported options");
				fallbackHandler.showDialog();
			}
		} catch (NullPointerException e) {
			Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Refreshed on every call, even when rootView is reused, so context follows the activity
		// currently hosting the fragment.
		context = getActivity();
		// Inflates and wires only on first creation; later calls skip straight to returning the
		// cached view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_haier_1, container, false);
			// Runs before irTransmitter exists; it only builds the table and listeners, and
			// sending needs the IrManager created just below.
			initButtons();
			ConsumerIrManager mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
			irTransmitter = IrManager.create(context);
			// Builds a readable summary of emitter support followed by one "min/max : " entry per
			// supported carrier range; each query has its own try so a failure in one does not
			// stop view creation.
			StringBuilder sb = new StringBuilder();
			try {
				sb.append("ConsumerIrManager.hasIrEmitter()=");
				sb.append(irTransmitter.hasIrEmitter());
			} catch (Exception e) {
			}
			// Carrier ranges are requested only when an emitter exists, and any exception from the
			// query is ignored.
			try {
				if (irTransmitter.hasIrEmitter()) {
					for (ConsumerIrManager.CarrierFrequencyRange r : irTransmitter.getCarrierFrequencies()) {
						sb.append(r.getMinFrequency());
						sb.append("/");
						sb.append(r.getMaxFrequency());
						sb.append(" : ");
					}
				}
			} catch (Exception e) {
			}
		}
		return rootView;
	}

	// Converts a Pronto hex code into "frequency,duration,duration,...";
	// a malformed code is returned unchanged.
	protected String parseIrCode(String bitPattern) {
		String result = bitPattern;
		try {
			// The list copy is needed because Arrays.asList is fixed size and the removes below
			// would throw on it; words are separated by single spaces.
			List<String> l = new ArrayList<String>(Arrays.asList(bitPattern.split(" ")));
			// Pronto word 0 is the format marker and is discarded.
			l.remove(0);
			// Word 1 is the carrier word in hex; for 006D, freq becomes 109.
			int freq = Integer.parseInt(l.remove(0), 16);
			// Words 2 and 3 are the burst-pair counts of the first and repeat sequences; dropping
			// both means every remaining word is converted as a duration.
			l.remove(0);
			l.remove(0);
			for (int i = 0; i < l.size(); i++) {
				// Each duration word counts carrier cycles. Multiplying by the code's own carrier
				// period (freq * 0.241246 µs) turns it into microseconds. For example, with a
				// carrier word of 006D (109, about 26.296 µs), 0022 = 34 becomes 894.
				l.set(i, Integer.toString((int) Math.round(Integer.parseInt(l.get(i), 16) * freq * 0.241246)));
			}
			// carrier frequency in Hz from the Pronto frequency word
			l.add(0, Integer.toString((int) ((1000000) / (freq * 0.241246))));
			// Reached only when every word parsed, so a failure midway still returns the original
			// string. The frequency inserted above is truncated by the int cast rather than
			// rounded: 1000000 / 26.295814 ≈ 38028.9 becomes 38028. A carrier word of 0000 does
			// not throw; durations become 0 and the division gives infinity, which the cast clamps
			// to Integer.MAX_VALUE.
			result = "";
			// Each value is followed by a comma, including the last, giving "freq,d1,d2,...," as
			// transmitCode expects.
			for (String s : l) {
				result = result + s + ",";
			}
		} catch (Exception e) {
		}
		// Malformed input, such as a non-hex word or fewer than four words, lands in the empty
		// catch and comes back exactly as given.
		return result;
	}

	/**
	 * Sends a key and gives 100 ms of haptic feedback; below API 19 (KitKat), where
	 * ConsumerIrManager is not available, the whole call does nothing.
	 */
	public void sendKey(final int stb) {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// Errors are already handled inside transmitCode, so the vibration below runs
				// whether or not the send succeeded.
				transmitCode(stb);
			} catch (Exception e) {

			}
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// VibrationEffect needs API 26; older devices use the duration-only vibrate call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				v.vibrate(100);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Each sending case passes the clicked id straight to sendKey, where it is also the
		// irCodes key, so a new button needs a matching table entry in initButtons as well as a
		// case here.
		switch (view.getId()) {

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
			// Toggles between the direction pad and the number pad instead of sending a code.
			case R.id.numpad_buttton:
				// isShown is true only when the layout and all its ancestors are visible, so a
				// hidden parent would also send the toggle into the else branch.
				if (buttonsLayoutUpDown.isShown()) {
					buttonsLayoutUpDown.setVisibility(View.GONE);
					// Animation failures are ignored so the visibility switch still completes; the
					// animations come from static fields on MD_Select_tv_Brands.
					try {
						buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
					} catch (Exception ignored) {
					}
					numbersLayout.setVisibility(View.VISIBLE);
				} else {
					// Restores the direction pad and hides the numbers, the reverse of the branch
					// above.
					buttonsLayoutUpDown.setVisibility(View.VISIBLE);
					numbersLayout.setVisibility(View.GONE);
					try {
						buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
					} catch (Exception ignored) {
					}
				}
				break;
			case R.id.y_buttton:
				sendKey(R.id.y_buttton);
				break;
			case R.id.b_buttton:
				sendKey(R.id.b_buttton);
				break;
		}
	}

}
