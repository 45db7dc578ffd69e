/*
 * Drives one infrared TV remote screen. onCreateView inflates the layout once and calls initViews,
 * which looks up the key views, hides the top strip, fills irCodes with a pattern string per key
 * id and registers this fragment as the click listener; an IrManager is created afterwards for
 * sending. A tap reaches onClick, which passes the view id to pressButton; on API 19 and above
 * that calls sendIrCode and then vibrates for 100 ms. sendIrCode looks the id up in irCodes,
 * splits the stored "frequency,duration,..." string and hands the frequency and duration array to
 * the IrManager. buildIrPattern turns each space-separated hex code into that comma-separated
 * form, and the numpad key swaps the arrow pad and the number pad instead of sending.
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
 * Views, codes and the IR sender are kept in fields because onCreateView builds them once and then
 * keeps returning the same rootView.
 */
public class RemoteControlFragment15 extends Fragment implements View.OnClickListener {

	/**
	 * Inflated on the first onCreateView and kept. While it is non-null, onCreateView returns it
	 * without running initViews again, so the code table, listeners and IrManager are set up only
	 * once per fragment instance.
	 */
	View rootView;
	/**
	 * Reassigned from getActivity() on each onCreateView. pressButton reads it for the vibrator
	 * service and sendIrCode reads it for its error toasts.
	 */
	Context context;
	/**
	 * Created in onCreateView right after initViews. sendIrCode uses it both to check for an
	 * emitter and to transmit, so it must be assigned before the first tap.
	 */
	IrManager irTransmitter;
	/**
	 * Maps a view id (R.id.*) to the string produced by buildIrPattern. The same id is used as the
	 * click source in onClick and as the lookup key in sendIrCode. The numpad key has no entry
	 * because it never sends a code.
	 */
	SparseArray irCodes;

	/**
	 * Set to GONE during initViews.
	 */
	LinearLayout topLayout;

	ImageView power, voldown, volup, chanelUp, chanelDown, mute, btnAv, chanelList, index, btnOne, btnTwo,
			btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero;

	/**
	 * Shares the screen with buttonsLayoutUpDown; each numpad tap shows one of the two and hides
	 * the other.
	 */
	RelativeLayout numbersLayout;
	ConstraintLayout buttonsLayoutUpDown;

	ImageView buttonUp, buttonLeft, buttonRight, buttonDown, buttonOk;
	ImageView menuButton, rButton, gButton, numpadButton, yButton, bButton;

	/**
	 * Built in initViews from the activity; sendIrCode shows it when the device reports no IR
	 * emitter.
	 */
	NativeAdDialog unsupportedNotifier;

/**
 * Must run after rootView is inflated, because every lookup goes through rootView.findViewById.
 * Each cast assumes the layout declares that id with that view type. A missing id leaves the field
 * null, so the matching setOnClickListener call further down would throw.
 */
private void initViews(){
	unsupportedNotifier = new NativeAdDialog(getActivity());

	power = (ImageView) rootView.findViewById(R.id.power);
	voldown = (ImageView) rootView.findViewById(R.id.voldown);
	volup = (ImageView) rootView.findViewById(R.id.volup);
	chanelUp = (ImageView) rootView.findViewById(R.id.chanel_up);
	chanelDown = (ImageView) rootView.findViewById(R.id.chanel_down);
	mute = (ImageView) rootView.findViewById(R.id.mute);
	btnAv = (ImageView) rootView.findViewById(R.id.btn_av);
	chanelList = (ImageView) rootView.findViewById(R.id.chanel_list);
	index = (ImageView) rootView.findViewById(R.id.index);
	btnOne = (ImageView) rootView.findViewById(R.id.btn_one);
	btnTwo = (ImageView) rootView.findViewById(R.id.btn_two);
	btnThree = (ImageView) rootView.findViewById(R.id.btn_three);
	btnFour = (ImageView) rootView.findViewById(R.id.btn_four);
	btnFive = (ImageView) rootView.findViewById(R.id.btn_five);
	btnSix = (ImageView) rootView.findViewById(R.id.btn_six);
	btnSeven = (ImageView) rootView.findViewById(R.id.btn_seven);
	btnEight = (ImageView) rootView.findViewById(R.id.btn_eight);
	btnNine = (ImageView) rootView.findViewById(R.id.btn_nine);
	btnZero = (ImageView) rootView.findViewById(R.id.btn_zero);


	topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);

	buttonsLayoutUpDown = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
	numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

	buttonUp = (ImageView) rootView.findViewById(R.id.button_up);
	buttonLeft = (ImageView) rootView.findViewById(R.id.button_left);
	buttonRight = (ImageView) rootView.findViewById(R.id.button_right);
	buttonDown = (ImageView) rootView.findViewById(R.id.button_down);
	buttonOk = (ImageView) rootView.findViewById(R.id.button_ok);

	menuButton = (ImageView) rootView.findViewById(R.id.menu);
	rButton = (ImageView) rootView.findViewById(R.id.r_buttton);
	gButton = (ImageView) rootView.findViewById(R.id.g_buttton);
	numpadButton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
	yButton = (ImageView) rootView.findViewById(R.id.y_buttton);
	bButton =  (ImageView) rootView.findViewById(R.id.b_buttton);

	// Hidden before any listener is attached, so this screen starts without the top strip.
	topLayout.setVisibility(View.GONE);


	// Each entry is converted from hex here, once at setup, so a tap only has to split the string
	// and parse integers. Every value starts with the same four header words, so all keys get the
	// same carrier frequency from buildIrPattern and differ only in the timing words after those
	// four.
	irCodes = new SparseArray();
	irCodes.put(R.id.voldown,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));
	irCodes.put(R.id.volup,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 05F7 0156 0055 0015 0E45"));
	irCodes.put(R.id.chanel_up,buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));
	irCodes.put(R.id.chanel_down,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
	irCodes.put(R.id.mute,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E40"));
	irCodes.put(R.id.btn_av,buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
	irCodes.put(R.id.chanel_list,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F4 0156 0055 0016 06F4"));
	irCodes.put(R.id.index,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
	irCodes.put(R.id.btn_one,buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
	irCodes.put(R.id.btn_two,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E45"));
	irCodes.put(R.id.btn_three,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
	irCodes.put(R.id.btn_four,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
	irCodes.put(R.id.btn_five,buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
	irCodes.put(R.id.btn_six,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
	irCodes.put(R.id.btn_seven,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
	irCodes.put(R.id.btn_eight,buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
	irCodes.put(R.id.btn_nine,buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
	irCodes.put(R.id.btn_zero,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
	irCodes.put(R.id.power,buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
	irCodes.put(R.id.menu,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
	irCodes.put(R.id.r_buttton,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
	irCodes.put(R.id.g_buttton,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
	irCodes.put(R.id.y_buttton,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
	irCodes.put(R.id.b_buttton,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
	irCodes.put(R.id.button_up,buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0015 0016 0016 0016 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 003F 0016 0016 0015 0016 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0015 0E4D"));
	irCodes.put(R.id.button_left,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
	irCodes.put(R.id.button_right,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E47"));
	irCodes.put(R.id.button_down,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
	irCodes.put(R.id.button_ok,buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));

	// This fragment is the one listener for all keys, and onClick tells them apart by view id. The
	// numpad key is registered too, but it toggles layouts instead of sending.
	power.setOnClickListener(this);
	voldown.setOnClickListener(this);
	volup.setOnClickListener(this);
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


	menuButton.setOnClickListener(this);
	rButton.setOnClickListener(this);
	gButton.setOnClickListener(this);
	numpadButton.setOnClickListener(this);
	yButton.setOnClickListener(this);
	bButton.setOnClickListener(this);

}

	/**
	 * Expects the stored string in buildIrPattern's output form, with the frequency in Hz first
	 * and then durations in microseconds, all comma-separated. The whole body is inside a try, so
	 * any failure ends in a long toast rather than an exception reaching the caller.
	 */
	private void sendIrCode(int buttonId) {

		try {
			// Checked on every tap. Without an emitter nothing is sent and the notifier dialog is
			// shown instead.
			if (irTransmitter.hasIrEmitter()) {

				String irData = String.valueOf(irCodes.get(buttonId));

				if (irData != null) {
					// String.split drops the trailing empty item left by the final comma. For
					// "38028,552,1683," pattern has three items, irSignal gets length 2 and holds
					// 552 and 1683, and 38028 becomes the frequency.
					String[] pattern = irData.split(",");

					// Prepare the output
					int[] irSignal = new int[pattern.length - 1];

					// Put the IR pattern in a int[] format object
					for (int i = 0; i < irSignal.length; i++) {
						// Offset by one because pattern[0] holds the frequency, so irSignal[i] is
						// the i-th duration.
						irSignal[i] = Integer.parseInt(pattern[i + 1]);
					}

					// The carrier frequency goes in as the first argument and the on/off durations
					// as the second, in the order they were listed.
					irTransmitter.transmit(Integer.parseInt(pattern[0]),
							irSignal);

				}

			} else {
				// Logs under the tag "LOG" before showing the dialog.
				Log.e("LOG" , "not supported options");
				unsupportedNotifier.showDialog();
			}
		} catch (NullPointerException e){
			Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Builds the view only on the first call. Later calls return the same rootView, so views,
	 * codes, listeners and the IrManager keep their state between calls.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Refreshed before anything else runs, because pressButton and sendIrCode read this field.
		context = getActivity();
		if (rootView == null) {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			rootView = inflater.inflate(R.layout.activity_haier_1, container,
					false);


			// Runs before irTransmitter exists. That order works because the listeners it
			// registers only fire after this method has returned.
			initViews();



			ConsumerIrManager mCIR = (ConsumerIrManager) context
					.getSystemService(Context.CONSUMER_IR_SERVICE);

			// The sender that sendIrCode uses for both the emitter check and the transmit call.
			irTransmitter = IrManager.create(context);


			StringBuilder out = new StringBuilder();
			// Any exception from querying the emitter or its frequency ranges is caught and
			// ignored, so the view is still returned.
			try {
			out.append("ConsumerIrManager.hasIrEmitter()=")
					.append(irTransmitter.hasIrEmitter());
			if (irTransmitter.hasIrEmitter()) {
				ConsumerIrManager.CarrierFrequencyRange[] freqs = irTransmitter.getCarrierFrequencies();
				for (ConsumerIrManager.CarrierFrequencyRange range : freqs) {
					out.append(range.getMinFrequency());
					out.append("/");
					out.append(range.getMaxFrequency());
					out.append(" : ");
				}

			}
			} catch (Exception e){

			}
		}


		return rootView;
	}

	/**
	 * Turns a space-separated hex code into "frequency,duration,duration,...," with the frequency
	 * in Hz and each duration in whole microseconds. On success the result always ends with a
	 * comma, and sendIrCode relies on split to drop it. The first four words are removed in order:
	 * the type, the frequency word and then the two sequence words; the remaining words are
	 * converted.
	 */
	protected String buildIrPattern(String hex) {

		// Each duration is the hex word multiplied by 1000000 / hz and rounded, so every duration
		// shares the one carrier period. A word that is not valid hex, or fewer than four words,
		// throws inside this try, and the method falls through to return its input.
		try {
			List<String> pattern = new ArrayList<String>(
					Arrays.asList(hex.split(" ")));

			// Remove the type
			pattern.remove(0);

			// Get the frequency of the code
			// NB: When building own hex pattern, this is the number of pulses
			// for a given time
			int hz = (int) (1000000 / (0.241246 * Integer.parseInt(
					pattern.remove(0), 16)));

			// Remove Seq1 and Seq2.
			// Don't use but may be necessary for others
			pattern.remove(0);
			// After this removal only timing words remain, so the loop below converts every item
			// left in the list.
			pattern.remove(0);

			// Build the pattern in duration (micro second).
			// Values are multiplied by the carrier period
			for (int i = 0; i < pattern.size(); i++) {
				// Each word is a count of carrier cycles, scaled by the carrier period, 1000000 / hz
				// µs. For example, with hz = 38028 (word 0x006D), 0x0015 (21) becomes 552 and 0x0040
				// (64) becomes 1683.
				pattern.set(
						i,
						Integer.toString((int) Math.round(Integer.parseInt(pattern.get(i), 16)
								* 1000000.0 / hz)));
			}

			// Add the frequency at the beginning of the pattern
			pattern.add(0, Integer.toString(hz));

			// Build the output string
			String output = "";
			// Each item, including the last, is followed by a comma, which gives the trailing
			// comma described above.
			for (String st : pattern) {
				output += st + ",";
			}

			return output;
		} catch (Exception e) {
		}
		// On a parse failure the input is returned unchanged
		return hex;

	}

	/**
	 * Takes the same view id that keys irCodes. Below API 19 (KITKAT) nothing happens at all, not
	 * even the vibration. From API 19 the code is sent first and the phone then vibrates for 100
	 * ms, whether or not sending succeeded or a dialog was shown.
	 */
	public void pressButton(int buttonId) {

		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
			try {
				// sendIrCode already catches its own errors; this catch keeps the vibration step
				// running if anything still escapes it.
				sendIrCode(buttonId);
			} catch (Exception e) {
			}

			// provide feedback about the output
			Vibrator v = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);

			// VibrationEffect exists only from API 26 (O), so older versions use vibrate(long)
			// with the same 100 ms.
			if (currentapiVersion >= android.os.Build.VERSION_CODES.O) {
				v.vibrate(VibrationEffect.createOneShot(100,
						VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				v.vibrate(100);
			}

		}
	}
	/**
	 * Single click handler for every registered key. The id of the tapped view decides between
	 * sending a code and toggling the pads.
	 */
	@Override
	public void onClick(View v) {
		// Each key case forwards its own id to pressButton. Adding a key takes an irCodes entry
		// and a listener in initViews plus a case here. An id without a case falls to default and
		// does nothing.
		switch (v.getId()) {
		case R.id.power:
			pressButton(R.id.power);
			break;

		case R.id.voldown:
			pressButton(R.id.voldown);
			break;

		case R.id.volup:
			pressButton(R.id.volup);
			break;

		case R.id.btn_av:
			pressButton(R.id.btn_av);
			break;

		case R.id.chanel_up:
			pressButton(R.id.chanel_up);
			break;

		case R.id.chanel_down:
			pressButton(R.id.chanel_down);
			break;

		case R.id.mute:
			pressButton(R.id.mute);
			break;

		case R.id.chanel_list:
			pressButton(R.id.chanel_list);
			break;

		case R.id.index:
			pressButton(R.id.index);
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

		case R.id.btn_zero:
			pressButton(R.id.btn_zero);
			break;
		case R.id.menu:
			pressButton(R.id.menu);
			break;

			case R.id.r_buttton:
				pressButton(R.id.r_buttton);
				break;

			case R.id.g_buttton:
				pressButton(R.id.g_buttton);
				break;

			case R.id.y_buttton:
				pressButton(R.id.y_buttton);
				break;

			case R.id.b_buttton:
				pressButton(R.id.b_buttton);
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

			case R.id.button_up:
				pressButton(R.id.button_up);
				break;

			// Toggles between the arrow pad and the number pad instead of sending an IR code.
			case R.id.numpad_buttton:


				// isShown is true only when the view and all its ancestors are visible, so this
				// branch is taken only while the arrow pad is actually on screen.
				if(buttonsLayoutUpDown.isShown()){
					buttonsLayoutUpDown.setVisibility(View.GONE);
					// Exceptions from the animation calls are ignored, so the visibility switch
					// still completes.
					try {
						buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);
					} catch (Exception e){}

					// Set after the animation calls, so the number pad appears even if they throw.
					numbersLayout.setVisibility(View.VISIBLE);
				}
				else{
					// In this branch visibility is switched before the animations, the reverse of
					// the order in the branch above.
					buttonsLayoutUpDown.setVisibility(View.VISIBLE);
					numbersLayout.setVisibility(View.GONE);
					try {
						buttonsLayoutUpDown.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
						numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
					} catch (Exception e){}

				}


				break;

	// Ids not listed above, including views registered but not handled here, are ignored.
	default:
	break;
}
}

}
