/*
 * Covers the theme grid, its preview screen, applying a theme and the screen-mirroring button.
 * Theme rows live in the Room database obtained from Koin; rows() reads them with a raw query,
 * while the grid and preferences are checked through the UI. The applied theme is held twice, as
 * the "applied_theme" preference and as the APPLIED status in the table, and the tests check that
 * the two agree. waitFor polls until the grid and the table have caught up. Native graphics mode
 * decodes the theme bitmaps into real pixels, which the brand-screen pixel check needs.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.multi.universal.smart.tv.remote.MainAct;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.database.ThemeDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Theme list (Room), preview and apply, screen mirroring. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesAndMirroringTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This version ends with an assertion instead of fail; it runs up to 250 rounds of 20 ms.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** themeName:themeStatus of every stored row, in grid (rowid) order. */
    private static String rows() {
        ThemeDataBase db = (ThemeDataBase) KoinJavaComponent.get(ThemeDataBase.class, null, null);
        StringBuilder out = new StringBuilder();
        // Output is space-separated "name:status" pairs, e.g. "theme_11:APPLIED theme_1:APPLY …".
        try (Cursor c = db.query("select themeName, themeStatus from ThemeEntity", null)) {
            while (c.moveToNext()) {
                out.append(c.getString(0)).append(':').append(c.getString(1)).append(' ');
            }
        }
        return out.toString().trim();
    }

    private static RecyclerView openList() throws InterruptedException {
        ThemeListActivity list = Robolectric.buildActivity(ThemeListActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rv_theme_list);
        // Waits for all 11 seeded themes, then measures and lays out the grid at 1080×4000 px so
        // that view holders exist for the rows looked up by position.
        waitFor(() -> grid.getAdapter().getItemCount() == 11);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    private static String status(RecyclerView grid, int position) {
        View row = grid.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.theme_status)).getText().toString();
    }

    private ThemeViewActivity openPreview(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Clicking a row starts the preview; the captured intent is used to build that activity
        // here, since Robolectric only records the start.
        Intent preview = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ThemeViewActivity.class, preview).setup().get();
    }

    @Test
    public void listSeedsElevenThemesOnceAndShowsWhichIsApplied() throws Exception {
        RecyclerView grid = openList();
        // Opening the list a second time must not seed again, so the table still holds 11 rows.
        openList();
        String stored = rows();
        assertEquals(11, stored.split(" ").length);
        // theme_11 comes first in the grid and is the one applied; position 1 is theme_1.
        assertTrue(stored.startsWith("theme_11:APPLIED theme_1:APPLY"));
        assertEquals("Applied", status(grid, 0));
        assertEquals("Apply", status(grid, 1));
        ImageView picture = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_theme_image);
        // Comparing constant states shows that the row displays the theme_1 drawable resource.
        assertSame(grid.getResources().getDrawable(R.drawable.theme_1).getConstantState(), picture.getDrawable().getConstantState());
    }

    @Test
    public void applyingAThemeMarksItAloneAppliedAndBrandScreensShowIt() throws Exception {
        AppPreference.INSTANCE.saveString(app, "theme_11", "applied_theme");
        RecyclerView grid = openList();
        // In grid order (theme_11, theme_1, theme_2, theme_3) position 3 is theme_3.
        ThemeViewActivity preview = openPreview(grid, 3);
        assertTrue(preview.findViewById(R.id.ly_main).getBackground() instanceof BitmapDrawable);

        preview.findViewById(R.id.btn_apply_background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View finish = ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish);
        // The finish button stays hidden while applying; after 2100 ms of looper time the
        // preference holds theme_3.
        assertEquals(View.GONE, finish.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("theme_3", AppPreference.INSTANCE.getSavedString(app, "applied_theme"));
        finish.performClick();
        assertTrue(preview.isFinishing());
        waitFor(() -> rows().contains("theme_3:APPLIED"));
        // Counts APPLIED by splitting with limit -1, which keeps trailing empty pieces: one match
        // gives two pieces, so exactly one theme is applied; "APPLY" does not contain "APPLIED",
        // so rows waiting to be applied don't count.
        assertEquals(1, rows().split("APPLIED", -1).length - 1);
        // The trailing space makes the match cover theme_11's whole status, APPLY.
        assertTrue(rows().contains("theme_11:APPLY "));
        waitFor(() -> "Applied".equals(status(grid, 3)));
        assertEquals("Apply", status(grid, 0));

        // A brand screen opened afterwards uses the applied theme's picture as its background.
        Intent brand = new Intent(app, MainAct.class).putExtra("brand_name", "Akai");
        MainAct remote = Robolectric.buildActivity(MainAct.class, brand).setup().get();
        Bitmap background = ((BitmapDrawable) remote.findViewById(R.id.ly_main).getBackground()).getBitmap();
        int pixel = background.getPixel(10, 10);
        // theme_3.jpg is solid #6A1B9A; JPEG may shift a channel by a step or two.
        assertTrue(Math.abs(((pixel >> 16) & 0xFF) - 0x6A) < 6 && Math.abs((pixel & 0xFF) - 0x9A) < 6);
    }

    @Test
    public void applyingTheAppliedThemeOrApplyingOfflineChangesNothing() throws Exception {
        AppPreference.INSTANCE.saveString(app, "theme_11", "applied_theme");
        RecyclerView grid = openList();
        // Position 0 is theme_11, which is already applied, so only a toast appears.
        openPreview(grid, 0).findViewById(R.id.btn_apply_background).performClick();
        assertEquals("Already Applied", ShadowToast.getTextOfLatestToast());

        // With no active network, applying theme_5 is refused after the 2 s wait, and both the
        // preference and the table stay unchanged.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        openPreview(grid, 5).findViewById(R.id.btn_apply_background).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("Please check your internet connection...!", ShadowToast.getTextOfLatestToast());
        assertEquals("theme_11", AppPreference.INSTANCE.getSavedString(app, "applied_theme"));
        assertTrue(rows().contains("theme_5:APPLY ") && rows().startsWith("theme_11:APPLIED"));
    }

    @Test
    public void mirroringOpensCastSettingsOrSaysItIsNotSupported() {
        ScreenMirrioringActivity mirror = Robolectric.buildActivity(ScreenMirrioringActivity.class).setup().get();
        mirror.findViewById(R.id.btn_start_mirroring).performClick();
        // The first click starts the cast settings screen, which Robolectric records without
        // resolving it.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(mirror).getNextStartedActivity().getAction());

        // With activity checking on, starting an intent that nothing resolves throws, so the
        // screen shows the not-supported toast and no start is recorded.
        shadowOf(app).checkActivities(true);
        mirror.findViewById(R.id.btn_start_mirroring).performClick();
        assertNull(shadowOf(mirror).getNextStartedActivity());
        assertEquals("Device not supported Screencast Feature", ShadowToast.getTextOfLatestToast());
    }
}
