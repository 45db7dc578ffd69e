package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;

import java.util.Objects;

/**
 * A subclass of {@link Fragment} that shows the terms of service agreement links and buttons and
 * reports the user's choice to its parent fragment.
 */
public class TosAgreementFragment extends Fragment {
  public interface AgreementListener {

    void onAgreementAccepted();

    void onAgreementDeclined();
  }


  private View buttonsGroup;


  public AgreementListener listener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The listener is the parent fragment, not the host activity, so this fragment must be nested
    // as a child.
    Fragment parentFragment = getParentFragment();
    Objects.requireNonNull(parentFragment, "TosAgreementFragment is not attached to a parent fragment.");

    if (parentFragment instanceof AgreementListener) {
      listener = (AgreementListener) parentFragment;
    } else {
      // Failing at attach time surfaces a wrongly nested fragment at once instead of on the first
      // button click.
      throw new ClassCastException(
          parentFragment.toString() + " must implement TosAgreementFragment.Listener.");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    View view = layoutInflater.inflate(R.layout.tos_agreement_fragment, container, false);

    final TextView agreementLinksTextView = view.findViewById(R.id.tos_agreement_links);
    // add an html span in the string
    agreementLinksTextView.setText(Html.fromHtml(
        getString(
            R.string.tos_agreement_links,
            LocaleUtils.getLocaleTag(getActivity(), 1),
            LocaleUtils.getLocaleTag(getActivity(), 2))));

    // Enables hyperlinks
    agreementLinksTextView.setMovementMethod(LinkMovementMethod.getInstance());

    // same as above, embed an HTML span
    final TextView learnMoreTextView = view.findViewById(R.id.tos_learn_more);
    learnMoreTextView.setText(Html.fromHtml(getString(R.string.tos_learn_more, LocaleUtils.getLocaleTag(getActivity(),3))));


    // Enables hyperlinks
    learnMoreTextView.setMovementMethod(LinkMovementMethod.getInstance());
    // Kept so the parent can use it as a shared element in its transition; it stays null until the
    // view is created.
    buttonsGroup = view.findViewById(R.id.buttons_group);

    Button positiveButton = view.findViewById(R.id.positive_button);
    positiveButton.setText(R.string.tos_yes);
    positiveButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The listener is cleared in onDetach, so a click arriving after that is ignored instead of
            // throwing.
            if (listener != null) {
              // hide the learn more section
              learnMoreTextView.setVisibility(View.GONE);
              // The learn-more text is hidden before the parent is told, so it is already gone
              // when the parent replaces this fragment.
              listener.onAgreementAccepted();
            }
          }
        });

    Button negativeButton = view.findViewById(R.id.negative_button);
    negativeButton.setText(R.string.tos_no);
    negativeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (listener != null) {
              listener.onAgreementDeclined();
            }
          }
        });

    return view;
  }

  @Override
  public void onDetach() {
    // Dropping the parent reference here means later clicks do nothing.
    listener = null;
    super.onDetach();
  }

  /**
   * On API 21 and above the buttons group is used as a shared element in the fragment transition.
   * This method gives access to the buttons group in the view for that purpose.
   *
   * @return the View with the TOS agreement buttons
   * @throws NullPointerException if the {@link View} has not been set
   */
  public View getButtonsGroup() {
    return Objects.requireNonNull(buttonsGroup, "SharedPreference view is null.");
  }
}
