/*
 * Binds a list of ThemeEntity records to RecyclerView rows that show the theme's drawable and an
 * apply or applied label. On each bind a holder finds its image and status views, looks up a
 * drawable whose resource name equals the theme name, colours the status by the theme's status,
 * and makes the row open that theme through ThemeViewNavigationKt. updateThemes refills the list
 * the adapter was given instead of swapping in a new list. The Intrinsics calls throw when a
 * parameter or a view lookup is null.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeViewNavigationKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    private Context context;
    /**
     * The list passed to the constructor is read by position and refilled by updateThemes, so a
     * caller that keeps a reference to it sees those changes.
     */
    private ArrayList<ThemeEntity> themeEntityList;

    public ThemeAdapter(Context context, ArrayList<ThemeEntity> themeEntityList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(themeEntityList, "themeEntityList");
        this.context = context;
        this.themeEntityList = themeEntityList;
    }



    /**
     * The view fields stay null until bind first runs, and their getters throw before that.
     */
    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivTheme;
        public TextView tvThemeStatus;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(ThemeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Click handler for a row: opens the theme view for the bound entity with the adapter's
         * context; the clicked view is not used.
         */
        private static final void openTheme(ThemeAdapter themeAdapter, ThemeEntity themeEntity, View view) {
            Intrinsics.checkNotNullParameter(themeAdapter, "this$0");
            Intrinsics.checkNotNullParameter(themeEntity, "$themeEntity");
            ThemeViewNavigationKt.startThemeView(ThemeAdapter.getContext(themeAdapter), themeEntity);
        }

        public final void bind(ThemeEntity themeEntity) {
            Intrinsics.checkNotNullParameter(themeEntity, "themeEntity");
            // Views are looked up on every bind, not in the constructor; the Intrinsics checks
            // throw if the row layout lacks either id.
            View themeImage = this.itemView.findViewById(R.id.iv_theme_image);
            Intrinsics.checkNotNullExpressionValue(themeImage, "itemView.findViewById(R.id.iv_theme_image)");
            setIvTheme((ImageView) themeImage);
            View themeStatus = this.itemView.findViewById(R.id.theme_status);
            Intrinsics.checkNotNullExpressionValue(themeStatus, "itemView.findViewById(R.id.theme_status)");
            setTvThemeStatus((TextView) themeStatus);
            try {
                String themeName = themeEntity.getThemeName();
                // The drawable is looked up by the theme's name. An unknown name yields id 0, and
                // getDrawable then throws. The catch below then skips the status and the listener,
                // so the row keeps whatever it showed before.
                Drawable drawable = ThemeAdapter.getContext(ThemeAdapter.this).getResources().getDrawable(ThemeAdapter.getContext(ThemeAdapter.this).getResources().getIdentifier(themeName, "drawable", ThemeAdapter.getContext(ThemeAdapter.this).getPackageName()));
                Intrinsics.checkNotNullExpressionValue(drawable, "context.resources.getDrawable(imageResource)");
                getIvTheme().setImageDrawable(drawable);
                // Only APPLY and APPLIED change the label, so any other status leaves the previous
                // text and colour; a null status throws here and the catch below swallows it.
                switch (themeEntity.getThemeStatus()) {
                    case APPLY:
                        getTvThemeStatus().setText(ThemeAdapter.getContext(ThemeAdapter.this).getString(R.string.apply));
                        getTvThemeStatus().setTextColor(ThemeAdapter.getContext(ThemeAdapter.this).getResources().getColor(R.color.blue_800));
                        break;
                    case APPLIED:
                        getTvThemeStatus().setText(ThemeAdapter.getContext(ThemeAdapter.this).getString(R.string.applied));
                        getTvThemeStatus().setTextColor(ThemeAdapter.getContext(ThemeAdapter.this).getResources().getColor(R.color.downlaoded_theme_text_color));
                        break;
                }
                // The listener captures this bind's entity, so a tap opens the theme the row shows
                // now.
                View view = this.itemView;
                ThemeAdapter themeAdapter = ThemeAdapter.this;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        openTheme(themeAdapter, themeEntity, it);
                    }
                });
            } catch (Exception e) {
            }
        }

        /**
         * Returns the view set by bind, or throws an uninitialized-property exception if bind has
         * not run yet.
         */
        public final ImageView getIvTheme() {
            ImageView imageView = this.ivTheme;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivTheme");
            throw null;
        }

        public final TextView getTvThemeStatus() {
            TextView textView = this.tvThemeStatus;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvThemeStatus");
            throw null;
        }

        /**
         * The setters reject null, which is why bind checks each findViewById result before
         * storing it.
         */
        public final void setIvTheme(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.ivTheme = imageView;
        }

        public final void setTvThemeStatus(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.tvThemeStatus = textView;
        }
    }

    /**
     * Static accessor the holder uses to reach the adapter's context.
     */
    public static final Context getContext(ThemeAdapter adapter) {
        return adapter.context;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToRoot lets RecyclerView add the row itself while still applying
        // the parent's layout params.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.theme_item_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…item_list, parent, false)");
        return new ThemeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must be below getItemCount, which is the list size; the check throws on a
        // null entry.
        ThemeEntity themeEntity = this.themeEntityList.get(position);
        Intrinsics.checkNotNullExpressionValue(themeEntity, "themeEntityList[position]");
        holder.bind(themeEntity);
    }

    @Override
    public int getItemCount() {
        return this.themeEntityList.size();
    }

    /**
     * Clears and refills the same list without calling any notify method, so the RecyclerView
     * changes only when the caller notifies it; if the argument is this same list, clear empties
     * it first and it stays empty.
     */
    public final void updateThemes(List<ThemeEntity> themeEntityList) {
        Intrinsics.checkNotNullParameter(themeEntityList, "themeEntityList");
        this.themeEntityList.clear();
        this.themeEntityList.addAll(themeEntityList);
    }
}
