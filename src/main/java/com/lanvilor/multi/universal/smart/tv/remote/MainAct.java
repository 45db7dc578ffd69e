/*
 * Shows a remote screen titled with the brand_name extra, with a native ad slot and an optional
 * background picture named by the saved applied_theme preference. onCreate sets the layout, loads
 * the ad, then wires the views; applyTheme runs during that wiring. onResume runs applyTheme again
 * only when the saved theme name has changed, such as after a visit to ThemeListActivity. Back,
 * from the icon or the system key, just finishes the activity.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;

/**
 * Remote screen for a brand without its own model screen, opened with the extra brand_name. It shows
 * the brand as its title and one remote page (RemotePageFragment). The first commit holds no IR code table
 * for these brands, so the page's keys send nothing, as on the codeless tab pages.
 */
public class MainAct extends BaseActivity implements View.OnClickListener {
    RelativeLayout mainLayout;
    /**
     * Holds the theme name read by the most recent applyTheme call. onResume compares it with the
     * stored value to decide whether the background must be reloaded.
     */
    String appliedTheme;
    ImageView backButton;
    ImageView themeButton;
    TextView titleView;
    private FrameLayout adContainer;

    private void initViews() {
        this.backButton = (ImageView) this.findViewById(R.id.back_btn);
        this.mainLayout = (RelativeLayout) this.findViewById(R.id.ly_main);
        this.titleView = (TextView) this.findViewById(R.id.tv_title);
        this.titleView.setText(getIntent().getStringExtra("brand_name"));
        // Putting the title in the selected state lets a marquee ellipsize, if the layout sets
        // one, scroll brand names that are too long to fit.
        this.titleView.setSelected(true);
        this.themeButton = (ImageView) this.findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, this.themeButton);
        this.themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainAct.this.startActivity(new Intent(MainAct.this, ThemeListActivity.class));
            }
        });
        // applyTheme draws into mainLayout, so it must run after mainLayout is looked up above.
        this.applyTheme();
        this.backButton.setOnClickListener(this);
    }

    void applyTheme() {
        // A null or empty saved name means no theme. The whole branch is then skipped and the
        // layout keeps its own background and window mode.
        this.appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (this.appliedTheme != null && !this.appliedTheme.isEmpty()) {
            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    // The value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which exists from
                    // API 28. It lets the full-screen background reach into a display cutout.
                    this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);
                // Theme names map to assets/background/<name>.jpg; for example, "sky" opens
                // background/sky.jpg. A missing file throws IOException, which is only logged. The
                // full-screen and status-bar changes made above stay in place, and the old
                // background is kept.
                Drawable background = Drawable.createFromStream(this.getAssets().open("background/" + this.appliedTheme + ".jpg"), null);
                this.mainLayout.setBackground(background);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadAd() {
        // loadAd runs before initViews in onCreate, so it looks up its own container rather than
        // relying on a field set there.
        this.adContainer = (FrameLayout) this.findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, this.adContainer, false);
    }

    @Override
    public void onClick(View v) {
        // Only back_btn is registered with this listener; clicks from any other id are ignored.
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the back icon and just closes this screen.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_act);
        // The ad is requested before the views are wired, so loading starts as early as possible
        // in onCreate.
        this.loadAd();
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the theme "wood" was applied, then "sky" is saved in ThemeListActivity. On
        // return the two names differ, so sky.jpg is loaded. If the saved name becomes empty,
        // applyTheme records it but leaves the current background untouched.
        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            this.applyTheme();
        }
    }
}
