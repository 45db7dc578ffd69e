package com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;

/**
 * Asks the user to confirm the new widget, then tells its activity.
 */
public class WidgetConfigFragment extends Fragment {
    /** The hosting activity, told once the user has confirmed. */
    public interface ConfigListener {
        /**
         * Called on the main thread from the confirm button's click.
         */
        void onConfigured();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_widget_config, container, false);
        // The host activity must implement ConfigListener. Any other host throws
        // ClassCastException at the tap, not when the fragment is attached.
        view.findViewById(R.id.widget_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ConfigListener) requireActivity()).onConfigured();
            }
        });
        return view;
    }
}
