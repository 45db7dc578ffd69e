/*
 * Opens ThemeViewActivity for one theme entity, passed as an extra.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

import android.content.Context;
import android.content.Intent;

import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeViewNavigationKt {
    public static final void startThemeView(Context context, ThemeEntity themeEntity) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(themeEntity, "themeEntity");
        Intent intent = new Intent(context, ThemeViewActivity.class);
        // If the activity is already in the task, the activities above it are closed and the
        // existing instance receives this intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("theme_entity_data", themeEntity);
        context.startActivity(intent);
    }
}
