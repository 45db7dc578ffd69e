/*
 * Builds the About screen as a four-row list whose items are string resource ids: terms of
 * service, privacy policy, open source licenses and version. An overridden getView draws each row
 * from its id, shows the installed version name under the version row and hides the divider after
 * the last row. Tapping terms or privacy opens a browser on a localized URL, tapping licenses asks
 * the hosting CoreRemoteActivity to show them, and tapping the version row does nothing.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class AboutFragment extends Fragment {
    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // The array holds resource ids rather than text, so its order is the on-screen order and
        // the click switch below matches on the same ids; rows are built by the getView override.
        ArrayAdapter adapter = new ArrayAdapter<Integer>(this.getActivity(), -1, new Integer[]{Integer.valueOf(R.string.terms_of_service), Integer.valueOf(R.string.privacy_policy), Integer.valueOf(R.string.open_source_licenses), Integer.valueOf(R.string.version)}) {
            public View getView(int position, View convertView, ViewGroup parent) {
                Integer item = (Integer)this.getItem(position);
                LinearLayout view = (LinearLayout)convertView;
                // A fresh row is inflated only when the list passes no convertView; recycled rows
                // arrive with the state of a previous item, which is why every branch below sets
                // visibility explicitly.
                if (view == null) {
                    view = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_about, parent, false);
                }

                TextView titleView = (TextView)view.findViewById(R.id.title);
                titleView.setText(getString(item));
                TextView descriptionView = (TextView)view.findViewById(R.id.description);
                // item is an Integer and R.string.version an int, so this unboxes and compares
                // values, not references.
                if (item == R.string.version) {
                    // Starting from the "unknown" text means the row still shows something when no
                    // PackageManager is available or the package lookup throws.
                    String versionNameS = AboutFragment.this.getString(R.string.version_unknown);
                    PackageManager pm = parent.getContext().getPackageManager();
                    if (pm != null) {
                        try {
                            // Flag 0 requests only the basic PackageInfo for this app's own
                            // package, which already carries versionName.
                            PackageInfo info = pm.getPackageInfo(parent.getContext().getPackageName(), 0);
                            versionNameS = info.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            // keep the "unknown" version text
                        }
                    }

                    descriptionView.setText(versionNameS);
                    descriptionView.setVisibility(View.VISIBLE);
                } else {
                    // Other rows use GONE rather than INVISIBLE, so a recycled version row neither
                    // keeps its text nor reserves space for it.
                    descriptionView.setVisibility(View.GONE);
                }

                View separator = view.findViewById(R.id.separator);
                // With four items only index 3, the version row, drops its separator.
                if (position == this.getCount() - 1) {
                    separator.setVisibility(View.GONE);
                } else {
                    separator.setVisibility(View.VISIBLE);
                }

                return view;
            }
        };
        ListView disclaimer = (ListView)rootView.findViewById(R.id.about_list);
        disclaimer.setAdapter(adapter);
        disclaimer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final FragmentActivity context = AboutFragment.this.getActivity();
                // The tapped row's resource id picks the action; the version row has no case, so
                // taps on it are ignored.
                int selectionType = ((Integer)adapter.getItem(i)).intValue();
                switch (selectionType) {
                    case R.string.terms_of_service:
                        // The terms and privacy URLs take the locale tag that LocaleUtils gives for selectors 1 and 2.
                        Intent browserTosIntent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.terms_of_service_url, LocaleUtils.getLocaleTag(context, 1))));
                        AboutFragment.this.startActivity(browserTosIntent);
                        break;
                    case R.string.privacy_policy:
                        // The locale tag is passed to getString as a format argument and
                        // substituted into the privacy URL string resource, as with terms of
                        // service above.
                        Intent browserPrivacyIntent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.about_privacy_policy_url, LocaleUtils.getLocaleTag(context, 2))));
                        AboutFragment.this.startActivity(browserPrivacyIntent);
                        break;
                    case R.string.open_source_licenses:
                        // The licenses screen is shown by the host activity; under any other host
                        // the tap has no effect.
                        if(context instanceof CoreRemoteActivity) {
                            ((CoreRemoteActivity)context).showLicenses();
                        }
                }

            }
        });
        return rootView;
    }
}
