package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.view.KeyEvent;

import com.lanvilor.multi.universal.smart.tv.remote.R;

/**
 * Turns the remote pad's local broadcasts (volume, power, digits, mute, channel, AV) into keys for
 * the TV. Power and mute are held from their broadcast until the matching stop broadcast; the
 * others are a click (DOWN then UP).
 */
class RemoteButtonReceiver extends BroadcastReceiver {

  private final RemoteKeyListener keys;

  RemoteButtonReceiver(RemoteKeyListener keys) {
    this.keys = keys;
  }

  static IntentFilter filter(Context context) {
    Resources res = context.getResources();
    IntentFilter filter = new IntentFilter(res.getString(R.string.volume_down_broadcast_intent));
    filter.addAction(res.getString(R.string.power_off_intent_broadcast_intent));
    filter.addAction(res.getString(R.string.numbers_intent_broadcast_intent));
    filter.addAction(res.getString(R.string.av_tv_intent_broadcast_intent));
    filter.addAction(res.getString(R.string.stop_mute_broadcast_intent));
    return filter;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Resources res = context.getResources();
    String action = intent.getAction();
    if (res.getString(R.string.volume_down_broadcast_intent).equals(action)) {
      click(intent.getBooleanExtra(res.getString(R.string.is_volume_down), false)
          ? KeyEvent.KEYCODE_VOLUME_DOWN : KeyEvent.KEYCODE_VOLUME_UP);
    } else if (res.getString(R.string.power_off_intent_broadcast_intent).equals(action)) {
      keys.sendKey(KeyEvent.KEYCODE_POWER,
          intent.getBooleanExtra(res.getString(R.string.stop_power_off_intent), false)
              ? KeyEvent.ACTION_UP : KeyEvent.ACTION_DOWN);
    } else if (res.getString(R.string.numbers_intent_broadcast_intent).equals(action)) {
      int value = intent.getIntExtra(res.getString(R.string.number_value_intent), -1);
      if (value >= 0 && value <= 9) {
        click(KeyEvent.KEYCODE_0 + value);
      } else if (value == 10) {
        keys.sendKey(KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.ACTION_DOWN);
      } else if (value == 11) {
        click(KeyEvent.KEYCODE_CHANNEL_UP);
      } else if (value == 12) {
        click(KeyEvent.KEYCODE_CHANNEL_DOWN);
      }
    } else if (res.getString(R.string.av_tv_intent_broadcast_intent).equals(action)) {
      click(KeyEvent.KEYCODE_TV_INPUT);
    } else if (res.getString(R.string.stop_mute_broadcast_intent).equals(action)) {
      keys.sendKey(KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.ACTION_UP);
    }
  }

  private void click(int keyCode) {
    keys.sendKey(keyCode, KeyEvent.ACTION_DOWN);
    keys.sendKey(keyCode, KeyEvent.ACTION_UP);
  }
}
