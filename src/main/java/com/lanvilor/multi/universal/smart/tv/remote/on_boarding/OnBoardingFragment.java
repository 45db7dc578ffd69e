/*
 * Shows one onboarding page made of an image, a title and a description. FACTORY.newInstance packs
 * the three values into the fragment's arguments, onCreate copies them back into fields, and
 * onViewCreated looks up the three views, stores them and fills each one whose value is present.
 * Because the values travel in the arguments Bundle, a fragment the framework recreates shows the
 * same content. The view getters throw if they are called before onViewCreated has stored the
 * views.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OnBoardingFragment extends Fragment {
    /**
     * These are filled from the arguments in onCreate. They stay null when the fragment has no
     * arguments, and onViewCreated then leaves the matching view as the layout defines it.
     */
    private Integer imageResId;

    private String description;
    private String title;

    public static final Companion FACTORY = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set in onViewCreated through the setters and read through the getters, which throw while a
     * field is still null.
     */
    public ImageView ivImage;
    public TextView tvText;
    public TextView tvTitle;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only lets FACTORY be created through
         * the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both strings must be non-null or the checks throw before any fragment is built. The
         * Bundle keys written here must match the keys read back in onCreate.
         */
        public final OnBoardingFragment newInstance(int imageId, String description, String title) {
            Intrinsics.checkNotNullParameter(description, "param2");
            Intrinsics.checkNotNullParameter(title, "title");

            OnBoardingFragment fragment = new OnBoardingFragment();
            Bundle args = new Bundle();
            args.putInt("param1", imageId);
            args.putString("param2", description);
            args.putString("title", title);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key, so whenever arguments exist imageResId is never
            // null.
            this.imageResId = arguments.getInt("param1");
            this.description = arguments.getString("param2");
            this.title = arguments.getString("title");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_on_boarding, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View foundView = view.findViewById(R.id.iv_on_board_image);
        // Each check throws if the inflated layout lacks the id, so the layout must contain all
        // three views.
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.iv_on_board_image)");
        this.setIvImage((ImageView) foundView);
        foundView = view.findViewById(R.id.tv_on_board_desc);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.tv_on_board_desc)");
        this.setTvText((TextView) foundView);
        foundView = view.findViewById(R.id.tv_on_board_title);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.tv_on_board_title)");
        this.setTvTitle((TextView) foundView);
        Integer imageResId = this.imageResId;
        if (imageResId != null) {
            int it = ((Number) imageResId).intValue();
            this.getIvImage().setImageResource(it);
        }

        String description = this.description;
        if (description != null) {
            this.getTvText().setText(description);
        }

        String title = this.title;
        if (title != null) {
            this.getTvTitle().setText(title);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until setIvImage has run, meaning before
     * onViewCreated; the two text getters below behave the same way.
     */
    public final ImageView getIvImage() {
        ImageView view = this.ivImage;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivImage");
        }

        return view;
    }

    public final TextView getTvText() {
        TextView view = this.tvText;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvText");
        }

        return view;
    }

    public final TextView getTvTitle() {
        TextView view = this.tvTitle;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
        }

        return view;
    }

    /**
     * The setters reject null, so these fields only ever change from null to a view.
     */
    public final void setIvImage(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.ivImage = view;
    }

    public final void setTvText(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.tvText = view;
    }

    public final void setTvTitle(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.tvTitle = view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
