/*
 * Shows the bundled license text. Creating the view hides the web view behind a progress bar,
 * starts a background thread running LicenseFileLoader, and handles its reply on a handler. A
 * reply with what 0 carries the HTML and swaps the progress bar for the web view. Any other reply
 * shows a long toast instead.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;

/**
 * This class displays the license text loaded by {@link LicenseFileLoader}.
 */
public class LicenseFragment extends Fragment {

  private WebView webView;
  private ProgressBar progressBar;
  private Handler handler;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_license, container, false);
    webView = view.findViewById(R.id.license);
    webView.setVisibility(View.INVISIBLE);

    progressBar = view.findViewById(R.id.license_progress);
    progressBar.setVisibility(View.VISIBLE);

    // The no-argument Handler binds to the looper of the thread calling onCreateView, so
    // showLicense and the toast run there rather than on the loader thread.
    handler = new Handler() {
      @Override
      public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
          showLicense((String) message.obj);
        } else {
          showUnavailableToast();
        }
      }
    };

    new Thread(new LicenseFileLoader(this.handler, getResources())).start();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public void showUnavailableToast() {
    Toast.makeText(getActivity(), R.string.license_activity_unavailable, Toast.LENGTH_LONG).show();
  }

  public void showLicense(String license) {
    webView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    webView.loadDataWithBaseURL(null, license, "text/html", "utf-8", null);
  }


}
