/*
 * Shows the disclosure screen and forwards the user's button choice to the parent fragment.
 * onAttach binds the parent as the listener, the positive button reports that the user was
 * informed, the negative button reports a decline, and onDetach clears the listener so the click
 * handlers stop forwarding.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;

import java.util.Objects;

/**
 * This {@link Fragment} holds the view logic for displaying the disclosure and reports the user's
 * choice to its parent fragment.
 */
public class TosDisclosureFragment extends Fragment{
    /**
     * Implemented by the parent fragment; onAttach rejects any parent that does not implement it.
     */
    public interface DisclosureListener {

    void onDisclosureInformed();

    void onDisclosureDeclined();
  }

  /**
   * Set in onAttach and nulled in onDetach, so it is non-null only while the fragment is attached,
   * which is why both click handlers check it.
   */
  public DisclosureListener listener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Fragment parentFragment = getParentFragment();
    // Throws NullPointerException when the fragment is attached directly to an activity instead of
    // being nested in a parent fragment.
    Objects.requireNonNull(parentFragment, "TosDisclosureFragment is not attached to a parent fragment.");
    if (parentFragment instanceof DisclosureListener) {
      this.listener = (DisclosureListener) parentFragment;
    } else {
      throw new ClassCastException(
          parentFragment.toString() + " must implement TosDisclosureFragment.Listener.");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = layoutInflater.inflate(R.layout.tos_disclosure_fragment, container, false);
    // set up the buttons and the listeners
    Button agreeButton = view.findViewById(R.id.positive_button);
    agreeButton.setText(R.string.disclosure_yes);
    agreeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Ignores clicks after onDetach has cleared the listener.
            if (listener != null) {
              listener.onDisclosureInformed();
            }
          }
        });

    Button disagreeButton = view.findViewById(R.id.negative_button);
    disagreeButton.setText(R.string.disclosure_no);
    disagreeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Ignores clicks after onDetach has cleared the listener.
            if (listener != null) {
              listener.onDisclosureDeclined();
            }
          }
        });

    return view;
  }

  @Override
  public void onDetach() {
    // Cleared before super.onDetach so that no click arriving after detachment reaches the old
    // parent.
    listener = null;
    super.onDetach();
  }
}
