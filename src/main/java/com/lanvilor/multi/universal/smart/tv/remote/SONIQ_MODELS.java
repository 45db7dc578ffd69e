/*
 * Displays two fragments, SONIQ-GENERIC and SONIQ-1, as ViewPager pages tied to a TabLayout,
 * together with a native ad container, a theme shortcut and a back button. onCreate sets the
 * layout, loads the ad, runs initViews to bind views, click handlers and the saved theme, and then
 * setupPager attaches the adapter to the viewPager that initViews found. The "applied_theme"
 * preference selects a background image from assets, and appliedTheme keeps the last key read so
 * onResume reapplies only when the preference has changed.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment42;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment44;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SONIQ_MODELS extends BaseActivity {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled by setupPager with the two pages in insertion order.
     */
    SONIQ_MODELS.SoniqPagerAdapter adapter;
    /**
     * Theme key from the latest applyTheme call, compared by onResume.
     */
    String appliedTheme;
    private FrameLayout adContainer;
    RelativeLayout mainLayout;
    ImageView themeButton,backButton;


    /**
     * Depends on setContentView having run; mainLayout must be set before applyTheme below.
     */
    private void initViews() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(SONIQ_MODELS.this, themeButton);
        backButton=findViewById(R.id.back_btn);
        // onBackPressed here is overridden to call finish, and finish is then called again
        // directly; either call ends the activity.
        backButton.setOnClickListener(v1 -> {
            SONIQ_MODELS.this.onBackPressed();
            SONIQ_MODELS.this.finish();
        });
        // Opens ThemeListActivity; the theme chosen there is detected in onResume.
        themeButton.setOnClickListener(v->
                startActivity(new Intent(SONIQ_MODELS.this, ThemeListActivity.class)));

        applyTheme();
        // Keep the tab strip and the pager in sync
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Changing the page triggers onPageSelected, which selects this same tab and
                    // lands in the empty onTabReselected, so the sync ends after one round.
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
                    // A position without a tab makes getTabAt return null, and the exception that
                    // follows is swallowed.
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
        adapter = new SONIQ_MODELS.SoniqPagerAdapter(getSupportFragmentManager());
        // Call order sets positions: SONIQ-GENERIC is page 0 and SONIQ-1 is page 1.
        adapter.addFragment(new IrRemoteFragment44(), "SONIQ-GENERIC");
        adapter.addFragment(new IrRemoteFragment42(), "SONIQ-1");
        viewPager.setAdapter(adapter);
    }

    void applyTheme() {
        appliedTheme = AppPreference.INSTANCE.getSavedString(SONIQ_MODELS.this, "applied_theme");
        // Only a non-empty stored key changes the window and background.
        if (appliedTheme != null && !appliedTheme.isEmpty()) {
            try {
                Drawable drawable;
                // Cutout mode can be set only on API 28 and newer.
                if (Build.VERSION.SDK_INT >= 28) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(SONIQ_MODELS.this);
                WindowHelper.setStatusBarColor(SONIQ_MODELS.this, 0, false);
                // Reads "background/" plus the key plus ".jpg", so a key "ocean" opens
                // "background/ocean.jpg"; an IOException from a missing asset is printed, and the
                // background stays unchanged.
                drawable = Drawable.createFromStream(getAssets().open("background/"+AppPreference.INSTANCE.getSavedString(SONIQ_MODELS.this, "applied_theme").toString() + ".jpg"), null);
                mainLayout.setBackground(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadAd() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(SONIQ_MODELS.this, adContainer, false);
    }
    /**
     * Matches the click-handler signature and only calls onBackPressed.
     */
    public void back_pressed_soniq(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of running super.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soniq);
        // setupPager must come after initViews, which assigns the viewPager it receives.
        loadAd();
        initViews();
        setupPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // appliedTheme was set in onCreate; the background is reloaded only when the preference
        // now holds a different key.
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(SONIQ_MODELS.this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * Keeps fragments and titles as parallel lists by page position, appended together in
     * addFragment.
     */
    public static class SoniqPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SoniqPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Two pages, one per addFragment call.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside the list throw IndexOutOfBoundsException.
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; FragmentPagerAdapter asks for it only when its
            // FragmentManager has no fragment for that position yet.
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }


}
