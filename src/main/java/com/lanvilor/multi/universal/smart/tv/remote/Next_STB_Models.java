/*
 * Builds a screen of three swipeable remote fragment pages under a tab row, with a back button, a
 * theme button and a native ad slot. onCreate inflates the layout and loads the ad. initViews then
 * finds the views, installs listeners and applies the saved theme, and setupPager follows, relying
 * on the viewPager field that initViews set. The theme is an image asset named by the
 * "applied_theme" preference and drawn as the root background. appliedTheme keeps the last applied
 * name so onResume reloads only when the preference changed.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment3;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment5;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteFragment2;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Next_STB_Models extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView backButton;
    private FrameLayout adContainer;
    TitledFragmentAdapter pagerAdapter;
    ImageView themeButton;
    RelativeLayout mainLayout;
    /**
     * Last theme name read by applyTheme, possibly null or empty; onResume uses it to detect a
     * newly saved theme.
     */
    String appliedTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_stb);
        // Must come after setContentView, since the ad container is found by id in the inflated
        // layout.
        loadAd();
        initViews();
        // Runs after initViews because viewPager is null until initViews assigns it.
        setupPager(viewPager);
    }

    private void setupPager(ViewPager viewPager) {
        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager());
        // Pages appear in the order added: position 0 is RemoteControlFragment3, position 1 is
        // RemoteControlFragment5 and position 2 is RemoteFragment2, each with the title string
        // given here.
        pagerAdapter.addFragment(new RemoteControlFragment3(), "Next_2000_Series_XCI_Satellite_Receivers");
        pagerAdapter.addFragment(new RemoteControlFragment5(), "Next_Minix_HD_YE_Series_Satellite_Receivers");
        pagerAdapter.addFragment(new RemoteFragment2(), "Next_YE_15000HD_Satellite_Receiver");
        // Attached once all three pages are present, so the pager's first count read already
        // returns 3.
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Stores the saved theme name in appliedTheme and, only when it is non-empty, turns on full
     * screen and loads that name's image as the mainLayout background; a null or empty name leaves
     * everything unchanged.
     */
    void applyTheme() {
        String areaName = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        appliedTheme = areaName;

        if (areaName != null && !areaName.isEmpty()) {
            try {
                // The cutout field exists only from API 28; short-edges mode lets the window draw
                // into cutouts on the screen's short edges.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0x00000000, false);
                // The path is built from the saved name, so "sunset" opens "background/sunset.jpg"
                // from the assets.
                InputStream inputStream = getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg");
                Drawable d = Drawable.createFromStream(inputStream, null);
                mainLayout.setBackground(d);
            } catch (IOException ex) {
                // If the asset is missing, only the trace is printed; the window changes above
                // stay in effect and the previous background is kept.
                ex.printStackTrace();
            }
        }
    }

    public void loadAd() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, adContainer, false);
    }


    private void initViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        mainLayout = (RelativeLayout) findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(Next_STB_Models.this, themeButton);
        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Next_STB_Models.this, ThemeListActivity.class));
            }
        });
        // Follows the mainLayout lookup above, because applyTheme sets that view's background.
        applyTheme();
        // Keep the pager and the tabs in sync in both directions
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Moves the pager to the selected tab's index with animation; any exception is
                    // caught and ignored, so the page stays where it was.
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
            public void onPageSelected(int position) {
                try {
                    // getTabAt yields null for an index with no tab, so select throws there; the
                    // catch ignores it and the tabs stay as they were.
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        // The activity is the click listener for the back button only, which is why onClick checks
        // just that id.
        backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of running the inherited back handling.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * Adapter pairing each page with a title through two lists that addFragment always appends to
     * together, so both stay aligned by index.
     */
    public static class TitledFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TitledFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions beyond the list throw IndexOutOfBoundsException.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in setupPager; FragmentPagerAdapter calls this only when
            // its FragmentManager has no fragment yet for that position.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    protected void onResume() {
        // On first start, this runs after initViews has set appliedTheme through applyTheme.
        super.onResume();
        // Reload the background when another theme was picked meanwhile
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            // applyTheme overwrites appliedTheme with the newly saved name, so later resumes
            // compare against that one.
            applyTheme();
        }
    }
}
