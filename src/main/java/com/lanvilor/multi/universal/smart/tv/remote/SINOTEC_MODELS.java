/*
 * Presents two fragments, titled SINOTEC-GENERIC and SINOTEC-1, as ViewPager pages whose selection
 * is mirrored by a TabLayout, along with a native ad area and a theme background. onCreate
 * inflates the layout and loads the ad before initViews finds the views, hooks up the theme button
 * and applies the saved theme. setupPager runs last and needs the viewPager that initViews
 * assigned. appliedTheme stores the theme key from the last applyTheme call, and onResume compares
 * it with the preference to reload the background only after a change; back navigation finishes
 * the activity.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment34;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment37;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SINOTEC_MODELS extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the two pages; built once by setupPager.
     */
    SINOTEC_MODELS.SinotecPagerAdapter adapter;
    /**
     * Key from the last applyTheme call, used by onResume to detect a theme change.
     */
    String appliedTheme;
    private FrameLayout adContainer;
    RelativeLayout mainLayout;
    ImageView themeButton;


    /**
     * Needs the layout already set by onCreate, and mainLayout must be found before applyTheme
     * runs.
     */
    private void initViews() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(SINOTEC_MODELS.this, themeButton);
        // Launches ThemeListActivity; a theme chosen there is picked up in onResume.
        themeButton.setOnClickListener(v->
                startActivity(new Intent(SINOTEC_MODELS.this, ThemeListActivity.class)));
        applyTheme();

        // Keep the tab strip and the pager in sync
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The page change that follows triggers onPageSelected, which reselects this
                    // tab and reaches the empty onTabReselected, so updates do not bounce back and
                    // forth.
                    viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception e) {
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // getTabAt yields null when no tab exists at this position; the catch absorbs
                    // the resulting exception.
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupPager(ViewPager viewPager) {
        adapter = new SINOTEC_MODELS.SinotecPagerAdapter(getSupportFragmentManager());
        // SINOTEC-GENERIC becomes position 0 and SINOTEC-1 position 1, matching the call order.
        adapter.addFragment(new IrRemoteFragment37(), "SINOTEC-GENERIC");
        adapter.addFragment(new IrRemoteFragment34(), "SINOTEC-1");
        viewPager.setAdapter(adapter);
    }

    void applyTheme() {
        appliedTheme = AppPreference.INSTANCE.getSavedString(SINOTEC_MODELS.this, "applied_theme");
        // A missing or empty key leaves the background and window as the layout defines them.
        if (appliedTheme != null && !appliedTheme.isEmpty()) {
            try {
                Drawable drawable;
                // The cutout field is only available from API 28, so the check keeps older devices
                // on the plain full-screen path.
                if (Build.VERSION.SDK_INT >= 28) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(SINOTEC_MODELS.this);
                WindowHelper.setStatusBarColor(SINOTEC_MODELS.this, 0, false);
                // The file name is the key plus ".jpg" under "background/", so a key "ocean" loads
                // "background/ocean.jpg"; a missing file throws IOException, which is logged, and
                // the old background stays.
                drawable = Drawable.createFromStream(getAssets().open("background/"+AppPreference.INSTANCE.getSavedString(SINOTEC_MODELS.this, "applied_theme").toString() + ".jpg"), null);
                mainLayout.setBackground(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadAd() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(SINOTEC_MODELS.this, adContainer, false);
    }


    /**
     * Takes the clicked View to match the handler signature and routes to onBackPressed.
     */
    public void back_pressed_sinotec(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes without the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinotec);
        // Ad first, then initViews, then setupPager, which needs the viewPager that initViews
        // assigns.
        loadAd();
        initViews();
        setupPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // appliedTheme holds the key read during onCreate; only a differing stored key causes a
        // reload.
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(SINOTEC_MODELS.this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * Two parallel lists, fragments and titles, share page positions; addFragment keeps them the
     * same length.
     */
    public static class SinotecPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SinotecPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Two here, matching the addFragment calls in setupPager.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position throws IndexOutOfBoundsException.
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Gives back the same stored fragment each time; FragmentPagerAdapter only calls this
            // for a position whose fragment its FragmentManager does not already hold.
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }


}
