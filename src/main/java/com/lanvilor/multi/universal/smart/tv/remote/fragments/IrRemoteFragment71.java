/*
 * A TV remote screen that turns fixed infrared code strings into a carrier frequency plus a list
 * of pulse durations, and sends them through the device's IR emitter when the matching on-screen
 * button is tapped. onCreateView inflates the layout once, and initViews binds the buttons,
 * converts every code string through parseIrCode into a map keyed by view id, and registers the
 * fragment as each button's click listener. A tap runs onClick, then pressButton, then sendCode,
 * which looks up the converted string, splits it and hands it to the emitter, and is followed by a
 * short vibration. The numpad button instead swaps which of two button panels is visible. The
 * view, the id-to-code map and the emitter wrapper are all set up inside onCreateView before the
 * view is returned, so they exist before any click can arrive.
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
 * The fragment listens to its own buttons and routes each click by view id, which is also the key
 * into the code map, so layout ids, switch cases and map entries have to stay in step.
 */
public class IrRemoteFragment71 extends Fragment implements View.OnClickListener {
/**
 * Inflated once and then kept, so coming back to this fragment reuses the same view tree, bindings
 * and parsed codes instead of building them again.
 */
View rootView;
/**
 * Reassigned from getActivity() on every onCreateView call; used for system services and toasts.
 */
Context context;

    @Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	context=getActivity();
    
    
		// Everything inside this block runs only on the first call; later calls skip setup and
		// just return the cached view.
		if(rootView==null) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.activity_haier_1,container,false);
		// Must follow inflation because it looks up every button in rootView; it parses codes but
		// does not touch the emitter, which is created just below.
		initViews();


		ConsumerIrManager m = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
		// The wrapper that sendCode checks and transmits through; it is assigned before the view
		// is returned, so it exists before any tap.
		irEmitter = IrManager.create(context);
		// Collects the emitter flag followed by each supported carrier range written as "min/max :
		// ".
		StringBuilder sb = new StringBuilder();
		sb.append("ConsumerIrManager.hasIrEmitter()=");
		// Any exception while querying the emitter or its ranges is ignored, so the screen still
		// appears on devices where the query fails.
		try {

			sb.append(irEmitter.hasIrEmitter());
			if (irEmitter.hasIrEmitter()) {
				// Ranges are read only when an emitter is reported, since there is nothing to
				// query otherwise.
				ConsumerIrManager.CarrierFrequencyRange[] cfRanges = irEmitter.getCarrierFrequencies();
				for (ConsumerIrManager.CarrierFrequencyRange range : cfRanges) {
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
    
    
    /**
     * Bound in initViews; every one of them uses this fragment as its click listener.
     */
    ImageView powerButton,volDownButton,volUpButton,channelUpButton,channelDownButton,muteButton,avButton,channelListButton;
ImageView indexButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton;
ImageView nineButton,zeroButton,upButton,leftButton,rightButton,downButton,okButton,menuButton;
ImageView redButton,greenButton,numpadButton,yellowButton,blueButton;

/**
 * topLayout is hidden during setup, and the other two layouts are the panels that the numpad
 * button swaps between.
 */
LinearLayout topLayout;
ConstraintLayout upDownLayout;
RelativeLayout numbersLayout;
    /**
     * Shown by sendCode whenever the device reports that it has no IR emitter.
     */
    NativeAdDialog unsupportedNotifier;


/**
 * Binds the views, fills commandMap and attaches listeners. It assumes rootView is already
 * inflated and that each id exists in the layout; a view that is not found would make its later
 * setOnClickListener call throw.
 */
private void initViews(){
    unsupportedNotifier = new NativeAdDialog(getActivity());
powerButton=rootView.findViewById(R.id.power);
volDownButton=rootView.findViewById(R.id.voldown);
volUpButton=rootView.findViewById(R.id.volup);
channelUpButton=rootView.findViewById(R.id.chanel_up);
channelDownButton=rootView.findViewById(R.id.chanel_down);
muteButton=rootView.findViewById(R.id.mute);
avButton=rootView.findViewById(R.id.btn_av);
channelListButton=rootView.findViewById(R.id.chanel_list);
indexButton=rootView.findViewById(R.id.index);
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
upButton=rootView.findViewById(R.id.button_up);
leftButton=rootView.findViewById(R.id.button_left);
rightButton=rootView.findViewById(R.id.button_right);
downButton=rootView.findViewById(R.id.button_down);
okButton=rootView.findViewById(R.id.button_ok);
menuButton=rootView.findViewById(R.id.menu);
redButton=rootView.findViewById(R.id.r_buttton);
greenButton=rootView.findViewById(R.id.g_buttton);
numpadButton=rootView.findViewById(R.id.numpad_buttton);
yellowButton=rootView.findViewById(R.id.y_buttton);
blueButton=rootView.findViewById(R.id.b_buttton);
topLayout = rootView.findViewById(R.id.top_layout);
upDownLayout = rootView.findViewById(R.id.buttons_layout_up_down);
numbersLayout = rootView.findViewById(R.id.numbers_layout);
// The top row of the layout is removed from the screen for this remote.
topLayout.setVisibility(View.GONE);

//Commands Map
commandMap = new SparseArray<>();

// Each entry stores the comma-separated result of parseIrCode, so the conversion happens once here
// rather than on every tap; a string that cannot be converted is stored in its original
// space-separated form.
commandMap.put(R.id.voldown, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E46"));
commandMap.put(R.id.volup, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0E44"));
commandMap.put(R.id.chanel_up, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
commandMap.put(R.id.chanel_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
commandMap.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
commandMap.put(R.id.btn_av, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0625 0156 0055 0016 0625"));
// The second word here is 006E (110), so this entry converts to a 37683 Hz carrier instead of the
// 38028 Hz most other entries get.
commandMap.put(R.id.chanel_list, parseIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
commandMap.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0016 0E43"));
commandMap.put(R.id.btn_one, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 162E 0156 0055 0015 0E48"));
commandMap.put(R.id.btn_two, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E49"));
commandMap.put(R.id.btn_three, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
commandMap.put(R.id.btn_four, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0015 0E45"));
commandMap.put(R.id.btn_five, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
commandMap.put(R.id.btn_six, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0E46"));
commandMap.put(R.id.btn_seven, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0623 0156 0055 0015 0E49"));
commandMap.put(R.id.btn_eight, parseIrCode("0000 006D 0000 0022 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 0F78"));
// Like the channel-list entry, this one starts with 006E and so ends up with a 37683 Hz carrier.
commandMap.put(R.id.btn_nine, parseIrCode("0000 006E 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 061E 0155 0055 0015 0E3B"));
commandMap.put(R.id.btn_zero, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
commandMap.put(R.id.power, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
commandMap.put(R.id.menu, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
// The four colour buttons get empty strings: parseIrCode("") throws on its second remove and hands
// back "", and when the emitter is present sendCode then fails to read a frequency from it, so a
// tap shows the error toast.
commandMap.put(R.id.r_buttton, parseIrCode(""));
commandMap.put(R.id.g_buttton, parseIrCode(""));
commandMap.put(R.id.y_buttton, parseIrCode(""));
commandMap.put(R.id.b_buttton, parseIrCode(""));

// The navigation entries use the same layout as the others: two dropped words around a frequency
// word, then the duration words.
commandMap.put(R.id.button_up, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E46"));
commandMap.put(R.id.button_left, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0155 0055 0016 0E42"));
commandMap.put(R.id.button_right, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0E47"));
commandMap.put(R.id.button_down, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0622 0155 0055 0015 0E43"));
commandMap.put(R.id.button_ok, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
//Buttons Listeners
    powerButton.setOnClickListener(this);
    // Every bound button, the numpad button included, reports to onClick.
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
     * Raw SparseArray keyed by view id; its values are the strings that parseIrCode returned, read
     * back through String.valueOf in sendCode.
     */
    SparseArray commandMap;
    /**
     * Created in onCreateView, used only by sendCode.
     */
    IrManager irEmitter;
/**
 * Sends the code stored for one view id by turning the "frequency,duration,...," text back into a
 * frequency and an int array. Split drops the empty field after the trailing comma, so for example
 * "38028,579,552," gives three fields and becomes transmit(38028, [579, 552]).
 */
private void sendCode(int id) {
	try
	{
		// The hardware is checked before every send; without an emitter nothing is transmitted and
		// the notice dialog appears instead.
		if (irEmitter.hasIrEmitter()) {

			String codes =String.valueOf(commandMap.get(id));

			if (codes != null) {
				String[] ircodes = codes.split(",");
				// The array is one shorter than the field count because field 0 holds the
				// frequency, not a duration.
				int[] IRCODE = new int[ircodes.length - 1];
				for (int i = 1; i < ircodes.length; i++) {
					// A field that is not a decimal integer throws NumberFormatException here,
					// which the generic catch below turns into the toast.
					IRCODE[i - 1] = Integer.parseInt(ircodes[i]);
				}
				// The frequency in hertz goes first, followed by the durations in the order
				// parseIrCode produced them, which ConsumerIrManager treats as alternating on and
				// off times in microseconds.
				irEmitter.transmit(Integer.parseInt(ircodes[0]), IRCODE);

			}
		}
		else {
			// This branch is reached only when the device reports no emitter, not when a send
			// fails.
			Log.e("LOG", "not supported options");
			unsupportedNotifier.showDialog();
			
	}
	}catch (NullPointerException e) {

		// Both catch blocks end the same way, with one long toast; nothing is retried and the tap
		// is simply lost.
		Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
	}
	catch (Exception e) {
		Toast.makeText(context, getResources().getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();
	}
}
    
    
    /**
     * Converts a space-separated string of hex words into "frequency,d1,d2,...," text. Word 0 is
     * dropped, word 1 sets the carrier frequency, words 2 and 3 are dropped, and each remaining
     * word becomes a whole number of microseconds; any exception along the way returns the input
     * untouched.
     */
    protected String parseIrCode(String code) {
try{
        // Wrapped in an ArrayList because Arrays.asList is fixed-size and the removes below need a
        // list that can shrink.
        List<String> codesList = new ArrayList(Arrays.asList(code.split(" ")));
        codesList.remove(0);
        // The second word is read as hex, so "006D" gives 109.
        double frequency = Integer.parseInt(codesList.remove(0), 16);
        // The frequency is 1000000 divided by (word × 0.241246), cut to whole hertz but still kept
        // in the double that the loop divides by.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // The next two words are discarded, which leaves only duration words for the loop.
        codesList.remove(0);
        codesList.remove(0);
        for (int i = 0; i < codesList.size(); i++) {
            int value = Integer.parseInt(codesList.get(i), 16);
            // Each remaining word is scaled by the carrier period (1000000 / frequency) to give the
            // microsecond duration that transmit expects. For example, with 006D (38028 Hz) 0016
            // (22) becomes 579.
            value = (int) Math.round(value * 1000000.0 / frequency);
            // Each word is replaced in place, so after the loop the list holds only decimal
            // durations, in their original order.
            codesList.set(i, Integer.toString(value));
        }
        // The frequency is put back at index 0 so that sendCode can read it as the first field.
        codesList.add(0, Integer.toString((int) frequency));
        String Code = "";
        for (String anArray : codesList) {
            // Every element, the last one included, is followed by a comma; split in sendCode
            // ignores that trailing one.
            Code += anArray + ",";
        }
        return Code;
        }catch(Exception e){
            // malformed input is handed back unchanged
            return code;
        }
    }
    

    /**
     * Sends the code and then vibrates, but only on KitKat or later, where ConsumerIrManager
     * exists; on older versions a tap does nothing at all.
     */
    public void pressButton(int id){
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
        try {
            // sendCode already catches its own errors; this outer catch keeps any other failure
            // from skipping the vibration below.
            sendCode(id);
        } catch (Exception e){}
         // The 100 ms vibration runs whether the send succeeded, failed or was refused for lack of
         // an emitter, so every tap gives feedback.
         Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //Vibrate for 100 millisecond
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        { v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        else{ v.vibrate(100); }
    }
    }
    @Override
    public void onClick(View v) {
    // Each code button passes its own id on; the numpad button is handled inline, and ids without
    // a case are ignored.
    switch (v.getId()){
        case R.id.b_buttton : pressButton(R.id.b_buttton);
        break;
        case R.id.g_buttton : pressButton(R.id.g_buttton);
            break;
        case R.id.voldown : pressButton(R.id.voldown);
            break;
        case R.id.volup : pressButton(R.id.volup);
        break;
        case R.id.r_buttton : pressButton(R.id.r_buttton);
        break;
        case R.id.y_buttton : pressButton(R.id.y_buttton);
        break;
        case R.id.chanel_up : pressButton(R.id.chanel_up);
        break;
        case R.id.chanel_down : pressButton(R.id.chanel_down);
        break;
        case R.id.chanel_list : pressButton(R.id.chanel_list);
        break;
        case R.id.power : pressButton(R.id.power);
        break;
        case R.id.menu : pressButton(R.id.menu);
        break;
        case R.id.mute : pressButton(R.id.mute);
        break;
        case R.id.btn_av : pressButton(R.id.btn_av);
        break;
        case R.id.index : pressButton(R.id.index);
        break;
        case R.id.btn_one : pressButton(R.id.btn_one);
        break;
        case R.id.btn_two : pressButton(R.id.btn_two);
        break;
        case R.id.btn_three : pressButton(R.id.btn_three);
        break;
        case R.id.btn_four : pressButton(R.id.btn_four);
        break;
        case R.id.btn_five : pressButton(R.id.btn_five);
        break;
        case R.id.btn_six : pressButton(R.id.btn_six);
        break;
        case R.id.btn_seven : pressButton(R.id.btn_seven);
        break;
        case R.id.btn_eight : pressButton(R.id.btn_eight);
        break;
        case R.id.btn_nine : pressButton(R.id.btn_nine);
        break;
        case R.id.btn_zero : pressButton(R.id.btn_zero);
        break;
        case R.id.button_up : pressButton(R.id.button_up);
        break;
        case R.id.button_left : pressButton(R.id.button_left);
        break;
        case R.id.button_right : pressButton(R.id.button_right);
        break;
        case R.id.button_down : pressButton(R.id.button_down);
        break;
        case R.id.button_ok : pressButton(R.id.button_ok);
        break;
        // isShown also requires the parent views to be visible. When the arrow panel is showing it
        // is hidden and the number panel is shown; in every other case the arrow panel is shown
        // and the numbers are hidden.
        case R.id.numpad_buttton : if(upDownLayout.isShown()){
                                        //now hiding
                                        upDownLayout.setVisibility(View.GONE);
                                        // Any exception from the shared fade animations is
                                        // swallowed, so the number panel still becomes visible on
                                        // the next line.
                                        try { upDownLayout.startAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                                              numbersLayout.setAnimation(MD_Select_tv_Brands.fadeInAnimation);

                                        }catch (Exception e){}
                                        numbersLayout.setVisibility(View.VISIBLE);
                                        
                                        }else {
                                        // Visibility is switched before the animations are
                                        // started, so the panels change even if the animation
                                        // calls throw.
                                        upDownLayout.setVisibility(View.VISIBLE);
                                        numbersLayout.setVisibility(View.GONE);
                                        // The same fade pair as above in reverse; failures are
                                        // ignored here too.
                                        try { upDownLayout.startAnimation(MD_Select_tv_Brands.fadeInAnimation);
                                                numbersLayout.setAnimation(MD_Select_tv_Brands.fadeOutAnimation);
                                              
                                        } catch (Exception e){}
                                        }
        break;
    }
    }
}
