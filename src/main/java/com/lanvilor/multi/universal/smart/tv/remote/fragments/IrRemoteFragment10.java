/*
 * Shows a TV remote screen whose buttons each send a stored infrared pattern through IrManager and
 * then vibrate briefly. onCreateView inflates the layout once, and initViews looks up the buttons
 * and hides the top bar. It also fills irCodes by converting each Pronto hex string with
 * parseIrCode into comma-separated text holding the frequency and then the durations, and makes
 * this fragment the click listener of each looked-up button. A click goes to onClick, which either
 * swaps the arrow pad for the number pad or calls pressKey. pressKey calls sendIrCode, which
 * splits the stored text back into integers and transmits them. irManager is created after
 * initViews inside onCreateView, so a key press only works once that method has returned.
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
 * One listener instance handles every button, and onClick tells the buttons apart by view id. The
 * same view ids are the keys into irCodes.
 */
public class IrRemoteFragment10 extends Fragment
  implements View.OnClickListener
{
  /**
   * Set from getActivity() on every onCreateView call, and used for toasts and the vibrator
   * service.
   */
  Context context;
  /**
   * Maps a button's view id to the text made by parseIrCode, for example "41451,241,482,". The raw
   * SparseArray hands back Object, which sendIrCode turns into a String.
   */
  SparseArray irCodes;
  /**
   * Shown by sendIrCode when irManager reports no emitter.
   */
  NativeAdDialog feedbackHelper;
  ImageView menu;
  ImageView r_buttton;
  ImageView g_buttton;
  ImageView numpad_buttton;
  ImageView y_buttton;
  ImageView b_buttton;

  /**
   * Assigned in onCreateView after initViews, and used by sendIrCode for both the emitter check
   * and the transmit call.
   */
  IrManager irManager;
  LinearLayout topLayout;
  RelativeLayout numbersLayout;
  /**
   * The arrow-pad group and numbersLayout are shown one at a time, and the numpad button swaps
   * them.
   */
  ConstraintLayout buttonsLayoutUpDown;

  ImageView power;
  ImageView voldown;
  ImageView volup;
  ImageView chanel_up;
  ImageView chanel_down;
  ImageView mute;
  ImageView btn_av;
  ImageView chanel_list;
  ImageView index;
  ImageView btn_one;
  ImageView btn_two;
  ImageView btn_three;
  ImageView btn_four;
  ImageView btn_five;
  ImageView btn_six;
  ImageView btn_seven;
  ImageView btn_eight;
  ImageView btn_nine;
  ImageView btn_zero;
  ImageView button_up;
  ImageView button_left;
  ImageView button_right;
  ImageView button_down;
  ImageView button_ok;
  /**
   * Kept across onCreateView calls, so the layout is inflated and initViews runs only while this
   * field is still null.
   */
  View rootView;

  /**
   * Requires rootView to be inflated already, because every lookup goes through it. Every id
   * looked up here must exist in the layout: a missing one leaves a null field, and the
   * setOnClickListener calls further down would then throw.
   */
  private void initViews ()
  {
    // Built from the hosting activity, so this method must run while the fragment is attached.
    feedbackHelper = new NativeAdDialog(getActivity());

    power = (ImageView) rootView.findViewById(R.id.power);
    voldown = (ImageView) rootView.findViewById(R.id.voldown);
    volup = (ImageView) rootView.findViewById(R.id.volup);
    chanel_up = (ImageView) rootView.findViewById(R.id.chanel_up);
    chanel_down = (ImageView) rootView.findViewById(R.id.chanel_down);
    mute = (ImageView) rootView.findViewById(R.id.mute);
    btn_av = (ImageView) rootView.findViewById(R.id.btn_av);
    chanel_list = (ImageView) rootView.findViewById(R.id.chanel_list);
    index = (ImageView) rootView.findViewById(R.id.index);
    btn_one = (ImageView) rootView.findViewById(R.id.btn_one);
    btn_two = (ImageView) rootView.findViewById(R.id.btn_two);
    btn_three = (ImageView) rootView.findViewById(R.id.btn_three);
    btn_four = (ImageView) rootView.findViewById(R.id.btn_four);
    btn_five = (ImageView) rootView.findViewById(R.id.btn_five);
    btn_six = (ImageView) rootView.findViewById(R.id.btn_six);
    btn_seven = (ImageView) rootView.findViewById(R.id.btn_seven);
    btn_eight = (ImageView) rootView.findViewById(R.id.btn_eight);
    btn_nine = (ImageView) rootView.findViewById(R.id.btn_nine);
    btn_zero = (ImageView) rootView.findViewById(R.id.btn_zero);

    topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
    buttonsLayoutUpDown = (ConstraintLayout) rootView.findViewById(R.id.buttons_layout_up_down);
    numbersLayout = (RelativeLayout) rootView.findViewById(R.id.numbers_layout);

    button_up = (ImageView) rootView.findViewById(R.id.button_up);
    button_left = (ImageView) rootView.findViewById(R.id.button_left);
    button_right = (ImageView) rootView.findViewById(R.id.button_right);
    button_down = (ImageView) rootView.findViewById(R.id.button_down);
    button_ok = (ImageView) rootView.findViewById(R.id.button_ok);
    menu = (ImageView) rootView.findViewById(R.id.menu);
    r_buttton = (ImageView) rootView.findViewById(R.id.r_buttton);
    g_buttton = (ImageView) rootView.findViewById(R.id.g_buttton);
    numpad_buttton = (ImageView) rootView.findViewById(R.id.numpad_buttton);
    y_buttton = (ImageView) rootView.findViewById(R.id.y_buttton);
    b_buttton = (ImageView) rootView.findViewById(R.id.b_buttton);


    // The top bar of this layout is not used by this remote, so it is removed from the layout pass
    // rather than only made invisible.
    topLayout.setVisibility(View.GONE);


    // Each Pronto string is converted once here, and every later key press only re-splits the
    // result. The key is the same view id that onClick passes through pressKey.
    irCodes = new SparseArray ();
    irCodes.put (R.id.voldown, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.volup, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.chanel_up, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.chanel_down, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.mute, parseIrCode ("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E40"));
    // parseIrCode drops the third and fourth header fields, so this entry's differing header only
    // changes the carrier value, and every pair after the header is sent as a duration.
    irCodes.put (R.id.btn_av, parseIrCode ("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0702"));
    irCodes.put (R.id.chanel_list, parseIrCode ("0000 006C 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0712"));
    irCodes.put (R.id.index, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_one, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_two, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_three, parseIrCode ("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_four, parseIrCode ("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_five, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_six, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_seven, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_eight, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_nine, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.btn_zero, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.power, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.menu, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.r_buttton, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
    irCodes.put (R.id.g_buttton, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E43"));
    irCodes.put (R.id.y_buttton, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
    irCodes.put (R.id.b_buttton, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0617 0155 0055 0015 0E42"));
    irCodes.put (R.id.button_up, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.button_left, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.button_right, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.button_down, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));
    irCodes.put (R.id.button_ok, parseIrCode ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E40"));


    // Every button, the numpad toggle included, shares this one listener. Any button added to the
    // layout needs a listener here, a case in onClick and, unless it only switches views, an
    // irCodes entry.
    power.setOnClickListener (this);
    voldown.setOnClickListener (this);
    volup.setOnClickListener (this);
    chanel_up.setOnClickListener (this);
    chanel_down.setOnClickListener (this);
    mute.setOnClickListener (this);
    btn_av.setOnClickListener (this);
    chanel_list.setOnClickListener (this);
    index.setOnClickListener (this);
    btn_one.setOnClickListener (this);
    btn_two.setOnClickListener (this);
    btn_three.setOnClickListener (this);
    btn_four.setOnClickListener (this);
    btn_five.setOnClickListener (this);
    btn_six.setOnClickListener (this);
    btn_seven.setOnClickListener (this);
    btn_eight.setOnClickListener (this);
    btn_nine.setOnClickListener (this);
    btn_zero.setOnClickListener (this);
    button_up.setOnClickListener (this);
    button_left.setOnClickListener (this);
    button_right.setOnClickListener (this);
    button_down.setOnClickListener (this);
    button_ok.setOnClickListener (this);
    menu.setOnClickListener (this);
    r_buttton.setOnClickListener (this);
    g_buttton.setOnClickListener (this);
    // numpad_buttton has no irCodes entry. onClick handles it as a layout toggle and never reaches
    // sendIrCode.
    numpad_buttton.setOnClickListener (this);
    y_buttton.setOnClickListener (this);
    b_buttton.setOnClickListener (this);
  }


  /**
   * Takes a view id, looks up its converted code and transmits it. Any failure along the way is
   * turned into a toast instead of being passed up to pressKey.
   */
  private void sendIrCode (int name) {
    try {
      // When irManager reports no emitter, nothing is parsed and the feedback dialog is shown
      // instead.
      if (irManager.hasIrEmitter ()) {

        // String.valueOf on a missing key returns the text "null", not a null reference, so the
        // check below always passes. Parsing "null" then throws NumberFormatException, which ends
        // in the generic catch and its toast.
        String code = String.valueOf (irCodes.get (name));
        if (code != null) {
          // The text ends with a comma, and String.split drops trailing empty strings. For
          // example, "41451,241,482," gives three values: the carrier in Hz first, then the
          // durations.
          String[] values = code.split (",");
          int frequency = Integer.parseInt (values[0]);
          // One slot fewer than the number of values, because values[0] holds the frequency. Each
          // duration is therefore read from index + 1.
          int[] raw_elements = new int[values.length - 1];
          for (int index = 0; index < raw_elements.length; index++) {
            raw_elements[index] = Integer.parseInt (values[index + 1]);
          }

          // The durations alternate between on and off times, in microseconds, in the order the
          // Pronto pairs gave them.
          irManager.transmit (frequency, raw_elements);

        }
      } else {
        Log.e ("LOG", "not supported options");
        feedbackHelper.showDialog ();
      }

    } catch (NullPointerException e) {
      Toast.makeText (context, getResources().getString (R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show ();
    } catch (Exception e) {
      Toast.makeText (context, getResources().getString (R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show ();
    }
  }

  /**
   * Returns the cached rootView when there is one. Views, codes and irManager are therefore set up
   * only on the first call for this instance.
   */
  @Override
  public View onCreateView (LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {
    context = getActivity();
    // Everything inside this block runs once per fragment instance. A later call skips inflating
    // and reuses the old view tree, listeners and irCodes.
    if (rootView == null) {
      rootView = inflater.inflate (R.layout.activity_haier_1, container, false);

      // Runs before irManager exists. This is harmless because nothing in initViews transmits, and
      // transmission only begins with a click.
      initViews ();
      ConsumerIrManager ir = (ConsumerIrManager) context.getSystemService (Context.CONSUMER_IR_SERVICE);
      // Created after initViews but before the view is returned, so irManager is set by the time
      // the user can tap anything.
      irManager = IrManager.create (context);
      StringBuilder sb = new StringBuilder ();
      // The emitter query is wrapped so that a device or service error cannot stop the view from
      // being returned.
      try {
        sb.append ("ConsumerIrManager.hasIrEmitter()=").append (irManager.hasIrEmitter ());
      } catch (Exception e) {
      }
      try {
        // The carrier ranges are read only when an emitter is present, and any exception is
        // swallowed, so inflation still completes on devices without IR hardware.
        if (irManager.hasIrEmitter ()) {

          ConsumerIrManager.CarrierFrequencyRange[] freqs =
            irManager.getCarrierFrequencies ();
          for (ConsumerIrManager.CarrierFrequencyRange freq : freqs) {
            sb.append (freq.getMinFrequency ()).append ("/").append (
              freq.getMaxFrequency ()).append (" : ");
          }
        }
      } catch (Exception e) {
      }
    }
    // The same View object is returned on every call for this fragment instance.
    return rootView;
  }

  // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter.
  protected String parseIrCode (String string) {

    try {
      // Splits on single spaces and copies into an ArrayList so that remove and set are supported.
      // A double space would make an empty token, and parsing that throws.
      List<String> valuesList = new ArrayList<String> (Arrays.asList (string.split (" ")));

      // The first header field is dropped without being checked.
      valuesList.remove (0);
      // The second field, in hex, is the carrier unit used for both the frequency and every
      // duration below. For example, "0064" gives 100.
      int freq = Integer.parseInt (valuesList.remove (0), 16);

      // The third and fourth fields are removed without being read, so every remaining pair is
      // converted and sent, in both its sections.
      valuesList.remove (0);
      valuesList.remove (0);

      for (int index = 0; index < valuesList.size (); index++) {
        // Converts each hex duration to microseconds, scaled by the carrier period freq *
        // 0.241246. For example, with freq 0x6D (26.296 us), "0020" becomes 32 * 26.296 ≈ 841.
        valuesList.set (index, Integer.toString ((int) Math.round (Integer.parseInt (valuesList.get (index), 16) * freq * 0.241246)));
      }
      // The carrier in Hz is one million divided by the period in microseconds, truncated to an
      // integer. For example, freq 100 gives a period of 24.1246 us, so the carrier is 41451.
      int frequency = (int) (1000000 / (freq * 0.241246));
      // The frequency goes in front of the converted durations, which is the order sendIrCode
      // expects: values[0] first, then the durations.
      valuesList.add (0, Integer.toString (frequency));
      // The input is overwritten only once all parsing has succeeded. If an exception happens
      // earlier, the method returns the original Pronto text unchanged, and sendIrCode later fails
      // to parse it and shows its toast.
      string = "";
      Iterator<String> iterator = valuesList.iterator ();
      // Each value is followed by a comma, so the result always ends with one. For example, "0000
      // 0064 0001 0000 000A 0014" becomes "41451,241,482,".
      while (iterator.hasNext ()) {
        string += iterator.next () + ",";
      }
    } catch (Exception e) {
    }
    // On an exception thrown by string.split on null input, this returns null. irCodes would then
    // hold null, which sendIrCode reads as the text "null".
    return string;
  }

  /**
   * Called by onClick with the clicked view's id, which is also the irCodes key. It sends the code
   * first and then vibrates for 100 ms.
   */
  public void pressKey (int id) {
    // Below API 19 nothing happens at all, including the vibration, because ConsumerIrManager only
    // exists from that level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        sendIrCode (id);
      } catch (Exception e) {
      }
      // Vibration runs after every send attempt, including ones that only showed the no-emitter
      // dialog or an error toast.
      Vibrator v = (Vibrator)
        context.getSystemService (Context.VIBRATOR_SERVICE);
      // From API 26 a one-shot VibrationEffect at the default amplitude is used. Older levels use
      // the plain duration overload with the same 100 ms.
      if (Build.VERSION.SDK_INT >= 26) {
        v.vibrate (VibrationEffect.createOneShot (100, VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
        v.vibrate (100);
      }
    }
  }

  @Override
  public void onClick (View v) {
    // Each IR button passes its own id to pressKey, so a case, a listener and an irCodes entry
    // must all agree on that id.
    switch (v.getId ()) {

      case R.id.voldown:
        pressKey (R.id.voldown);
        break;
      case R.id.volup:
        pressKey (R.id.volup);
        break;
      case R.id.chanel_up:
        pressKey (R.id.chanel_up);
        break;
      case R.id.chanel_down:
        pressKey (R.id.chanel_down);
        break;
      case R.id.mute:
        pressKey (R.id.mute);
        break;
      case R.id.btn_av:
        pressKey (R.id.btn_av);
        break;
      case R.id.chanel_list:
        pressKey (R.id.chanel_list);
        break;
      case R.id.index:
        pressKey (R.id.index);
        break;
      case R.id.btn_one:
        pressKey (R.id.btn_one);
        break;
      case R.id.btn_two:
        pressKey (R.id.btn_two);
        break;
      case R.id.btn_three:
        pressKey (R.id.btn_three);
        break;
      case R.id.btn_four:
        pressKey (R.id.btn_four);
        break;
      case R.id.btn_five:
        pressKey (R.id.btn_five);
        break;
      case R.id.btn_six:
        pressKey (R.id.btn_six);
        break;
      case R.id.btn_seven:
        pressKey (R.id.btn_seven);
        break;
      case R.id.btn_eight:
        pressKey (R.id.btn_eight);
        break;
      case R.id.btn_nine:
        pressKey (R.id.btn_nine);
        break;
      case R.id.btn_zero:
        pressKey (R.id.btn_zero);

        break;

      case R.id.power:
        pressKey (R.id.power);
        break;
      case R.id.menu:
        pressKey (R.id.menu);
        break;
      case R.id.r_buttton:
        pressKey (R.id.r_buttton);
        break;
      case R.id.g_buttton:
        pressKey (R.id.g_buttton);
        break;
      case R.id.y_buttton:
        pressKey (R.id.y_buttton);
        break;
      case R.id.b_buttton:
        pressKey (R.id.b_buttton);
        break;
      case R.id.button_up:
        pressKey (R.id.button_up);
        break;
      case R.id.button_left:
        pressKey (R.id.button_left);
        break;
      case R.id.button_right:
        pressKey (R.id.button_right);
        break;
      case R.id.button_down:
        pressKey (R.id.button_down);
        break;
      case R.id.button_ok:
        pressKey (R.id.button_ok);
        break;

      // Swaps the arrow-pad group and the number pad. Which one is shown decides which branch
      // runs.
      case R.id.numpad_buttton:

          // isShown is true only when the view and all its ancestors are visible, so a pad inside
          // a hidden parent counts as not shown and gets made visible.
          if (buttonsLayoutUpDown.isShown ()) {
            buttonsLayoutUpDown.setVisibility (View.GONE);
            try {


              // The fade animations are static fields of MD_Select_tv_Brands. Errors are
              // swallowed, so the visibility swap still completes if they cannot be applied.
              buttonsLayoutUpDown.startAnimation (MD_Select_tv_Brands.fadeOutAnimation);
              numbersLayout.setAnimation (MD_Select_tv_Brands.fadeInAnimation);

            } catch (Exception e) {
            }
            // Set after the animation block, so the number pad appears even when the animation
            // calls throw.
            numbersLayout.setVisibility (View.VISIBLE);
          } else {
            // Both visibilities change before the animations start, so the swap takes effect even
            // if the try block below fails.
            buttonsLayoutUpDown.setVisibility (View.VISIBLE);
            numbersLayout.setVisibility (View.GONE);
            try {


              buttonsLayoutUpDown.startAnimation (MD_Select_tv_Brands.fadeInAnimation);
              numbersLayout.setAnimation (MD_Select_tv_Brands.fadeOutAnimation);

            } catch (Exception e) {
            }
          }

          break;
    }
  }
}
