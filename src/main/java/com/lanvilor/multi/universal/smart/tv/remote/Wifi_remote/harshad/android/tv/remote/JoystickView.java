/*
 * An ImageView that takes its diameter in pixels from the gp_joystick_diameter dimension resource
 * and, on API 21 and above, clips its outline to a circle of that size anchored at the top-left
 * corner.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class JoystickView extends ImageView {

  public int diameter;

  public JoystickView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadDiameter();
  }

  @TargetApi(21)
  private void applyOvalOutline() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        // The oval spans diameter by diameter from (0,0), so it fits the view only when the view
        // is laid out square at that size.
        outline.setOval(0, 0, diameter, diameter);
      }
    });
  }

  public void loadDiameter() {
    diameter = getContext().getResources().getDimensionPixelSize(R.dimen.gp_joystick_diameter);
    applyOvalOutline();
  }
}
