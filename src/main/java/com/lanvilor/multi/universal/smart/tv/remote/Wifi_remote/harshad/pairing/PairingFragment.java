/*
 * Collects a four-character pairing code and hands it to the hosting activity, which must
 * implement OnPairingListener or attaching throws. A valid tap on OK sets the submitting flag and
 * reports the code. Any pause of the fragment reports a cancel unless a code was already sent.
 * Each resume clears the flag and the field and raises the soft keyboard.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class PairingFragment extends Fragment {
	public interface OnPairingListener {
		void onPairingCancelled();
		void onCodeEntered(String code);
	}

	/**
	 * Set in onAttach; the button handlers and cancelPairing call it without a null check.
	 */
	public OnPairingListener listener;

	private View rootView;
	private EditText otpView;
	private Button cancelButton;
	public Button okButton;

	/**
	 * Set when a valid code is sent so the following pause does not also report a cancel; reset on
	 * every resume.
	 */
	public boolean submitting;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_pairing, container, false);
		otpView = rootView.findViewById(R.id.otp_view);

		cancelButton = rootView.findViewById(R.id.pairing_cancel);
		cancelButton.setOnClickListener(v -> {
			hideKeyboard();
			listener.onPairingCancelled();
		});

		okButton = rootView.findViewById(R.id.pairing_ok);
		okButton.setOnClickListener(v -> {
			// The pairing code must be exactly four characters long
			if (otpView.getText().toString().equals("") || otpView.getText().toString().length() != 4) {
				Toast.makeText(requireContext(), "Please Enter Correct Code", Toast.LENGTH_SHORT).show();
			} else {
				submitting = true;
				hideKeyboard();
				// Blocks a second submission of the same code.
				okButton.setEnabled(false);
				otpView.setEnabled(true);
				listener.onCodeEntered(otpView.getText().toString());
			}
		});

		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof OnPairingListener) {
			listener = (OnPairingListener)activity;
		} else {
			throw new ClassCastException(activity.toString() + " must implement OnPairingListener");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen counts as cancelling unless a code was just submitted.
		cancelPairing();
	}

	@Override
	public void onResume() {
		super.onResume();
		submitting = false;
		otpView.setText("");
		showKeyboard();
	}

	// Notifies the listener of cancellation unless a code was already submitted
	public void cancelPairing() {
		if (! submitting) listener.onPairingCancelled();
		hideKeyboard();
	}

	private void showKeyboard() {
		otpView.requestFocus();
		// Needs the fragment attached, since getActivity supplies the system service.
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(otpView, 0);
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(otpView.getWindowToken(), 0);
	}
}
