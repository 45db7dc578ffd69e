package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.multi.universal.smart.tv.remote.R;

/**
 * A {@link Fragment} subclass that holds two other Fragments: the Terms of Service agreement and
 * the disclosure. It reports the user's choice to its host.
 */
public class TosFragment extends Fragment
    implements TosAgreementFragment.AgreementListener, TosDisclosureFragment.DisclosureListener {
  public interface TosListener {

    void onTosAccepted();

    void onTosDeclined();
  }

  /*
   * The current index for the Terms of Service fragments: 0 for the agreement and 1 for the
   * disclosure. It is updated when transitioning between the fragments.
   */
  private int currentIndex = -1;
  // all the different fragments needed, they are instantiated in onCreate()

  private TosAgreementFragment agreementFragment = null;
  private TosDisclosureFragment disclosureFragment = null;

  private static final String TAG = "AtvRemote.TosFragment";
  private TosListener listener;

  private void showPermissionMessage(int message) {
    if (getActivity() != null) {
      CoreRemoteActivity.logEvent(getActivity(), R.string.category_app_permissions, message);
    }
  }

  private void replaceWithTransition(Fragment newFragment) {
    if (newFragment == null) {
      return;
    }

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // Define the Transition between Fragments, animation varies depending on the API
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      transaction.setCustomAnimations(
          R.anim.enter_from_end, // enter
          R.anim.exit_towards_start); // exit
    } else {
      // Uses the agreement fragment's buttons as the shared element, so its view must already
      // exist; otherwise getButtonsGroup throws.
      transaction.addSharedElement(agreementFragment.getButtonsGroup(),
        getString(R.string.buttons_transition_name));
    }
    // Both paths replace the container contents and commit; only the animation setup differs.
    transaction.replace(R.id.tos_fragment_container, newFragment).commit();
  }

  private void replaceFragment(Fragment newFragment) {
    if (newFragment == null) {
      return;
    }

    getChildFragmentManager().beginTransaction().replace(R.id.tos_fragment_container, newFragment).commit();
  }

  private void restoreCurrentFragment() {
    // Only 0 and 1 are valid; -1 means onCreate has not run yet.
    switch (currentIndex) {
      case 0:
        replaceFragment(agreementFragment);
        break;
      case 1:
        replaceFragment(disclosureFragment);
        break;
      default:
        Log.e(TAG, "Updating to undefined current fragment");
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the child fragments, this fragment's listener is the host context, usually the
    // activity.
    if (context instanceof TosListener) {
      listener = (TosListener) context;
    } else {
      throw new ClassCastException(context.toString() + " must implement TosFragment.Listener.");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // instantiate all of the fragments
    agreementFragment = new TosAgreementFragment();
    disclosureFragment = new TosDisclosureFragment();

    // The disclosure slides in and the agreement slides out only on Lollipop and above; older
    // versions fall back to the animations in replaceWithTransition.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
      disclosureFragment.setSharedElementEnterTransition(
          new AutoTransition());

      disclosureFragment.setEnterTransition(
          TransitionInflater.from(getContext())
              .inflateTransition(R.transition.slide_in_transition));

      agreementFragment.setExitTransition(TransitionInflater.from(getContext())
          .inflateTransition(R.transition.slide_out_transition));
    }

    // should start at the AgreementFragment the first time is run
    if (!isAgreementAccepted())
    {
      currentIndex = 0;
    }
    else
    {
      currentIndex = 1;
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.tos_fragment, container, false);
  }

  @Override
  public void onDetach() {
    listener = null;
    super.onDetach();
  }

  @Override
  public void onResume() {
    super.onResume();

    // When both flags are already stored, the host is told at once and no child fragment is shown.
    if (isAgreementAccepted()&& isDisclosureAccepted()) {
      listener.onTosAccepted();
    } else {
      restoreCurrentFragment();
    }
  }

  @Override
  public void onAgreementAccepted() {
    // store that the agreement was accepted
    setAgreementAccepted();
    showPermissionMessage(R.string.agreement_accept);
    currentIndex = 1;
    replaceWithTransition(disclosureFragment);
  }

  @Override
  public void onAgreementDeclined() {
    showPermissionMessage(R.string.agreement_exit);
    // Nothing is stored on decline, so the agreement is shown again next time.
    listener.onTosDeclined();
  }

  @Override
  public void onDisclosureInformed() {
    // store that the disclosure was accepted
    setDisclosureAccepted();
    showPermissionMessage(R.string.disclosure_informed);
    listener.onTosAccepted();
  }

  @Override
  public void onDisclosureDeclined() {
    showPermissionMessage(R.string.disclosure_exit);
    listener.onTosDeclined();
  }


  /*
   * Utility functions to read and change the stored acceptance flags
   */

  /**
   * Returns true when the user accepted the disclosure.
   */
  public boolean isDisclosureAccepted() {
    return RemoteModeReader.isDisclosureAccepted(getContext());
  }

  /**
   * Returns true when the user accepted the application agreement terms.
   */
  public boolean isAgreementAccepted() {
    return RemoteModeReader.isAgreementAccepted(getContext());
  }

  /**
   * Set to true when the user accepted the disclosure, so it should not display the disclosure
   * again.
   */
  public void setDisclosureAccepted() {
    RemoteModeReader.setDisclosureAccepted(getContext(), true);
  }

  /**
   * Set to true when the user accepted the application agreement terms, so it should not display
   * the agreement again.
   */
  public void setAgreementAccepted() {
    RemoteModeReader.setAgreementAccepted(getContext(), true);
  }
}
