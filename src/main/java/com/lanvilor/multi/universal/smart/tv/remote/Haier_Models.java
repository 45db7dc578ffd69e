/*
 * Lists seven Haier remote layouts as pages of a ViewPager with a matching tab strip, along with a
 * native ad and a theme-based background. onCreate sets the content view, then loadAd, initViews
 * and setupViewPager, in an order each step depends on. Tab taps move the pager and swipes select
 * the tab, so both show the same index. applyTheme reads the "applied_theme" preference into
 * appliedTheme and redraws window and background; onResume repeats that only when the stored theme
 * no longer equals the cached one.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment56;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.TvRemoteFragment6;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment19;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment28;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment67;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment31;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment32;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Haier_Models extends BaseActivity  implements View.OnClickListener {
    HaierPagerAdapter adapter;
    ImageView backButton;
    /**
     * Theme value seen by the most recent applyTheme; onResume checks the preference against it.
     */
    String appliedTheme;
    ImageView themeButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout adLayout;
    RelativeLayout mainLayout;

    /**
     * The views looked up later only exist after setContentView, and setupViewPager depends on
     * viewPager being assigned in initViews, so the order of these calls matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haier__models);
        loadAd();
        initViews();
        setupViewPager(this.viewPager);
    }

    /**
     * Finds the ad placeholder and passes it to AdHelper; it needs the layout from onCreate to be
     * set already.
     */
    public void loadAd() {
        this.adLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);

        AdHelper.INSTANCE.loadNativeAd(this, this.adLayout, false);
    }

    /**
     * Wires the back arrow, theme button and both selection listeners, and applies the saved theme
     * once.
     */
    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, themeButton);

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Haier_Models.this, ThemeListActivity.class));
            }
        });

        // Fills appliedTheme during creation so the comparison in onResume has a value to check.
        applyTheme();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Tab to pager: scrolls smoothly to the tab's position; anything thrown is caught and
            // ignored.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    Haier_Models.this.viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception e) {
                }
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Pager to tab: picks the tab at the new page index. getTabAt yields null when no tab
            // exists at that index, and the resulting exception is caught. Re-selecting the
            // current tab only reaches onTabReselected, which is empty, so the listeners do not
            // keep calling each other.
            @Override
            public void onPageSelected(int i) {
                try {
                    Haier_Models.this.tabLayout.getTabAt(i).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The activity is the click listener for the back arrow.
        this.backButton.setOnClickListener(this);

    }

    /**
     * Seven pages at indexes 0 to 6, titled "Haier_1" then "HAIER_2" to "HAIER_7"; all are added
     * before the adapter is handed to the pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        this.adapter = new HaierPagerAdapter(getSupportFragmentManager());

        this.adapter.addFragment(new IrRemoteFragment56(), "Haier_1");
        this.adapter.addFragment(new TvRemoteFragment6(), "HAIER_2");
        this.adapter.addFragment(new HaierRemoteFragment19(), "HAIER_3");
        this.adapter.addFragment(new RemoteControlFragment28(), "HAIER_4");
        this.adapter.addFragment(new IrRemoteFragment67(), "HAIER_5");
        this.adapter.addFragment(new RemoteControlFragment31(), "HAIER_6");
        this.adapter.addFragment(new RemoteControlFragment32(), "HAIER_7");

        viewPager.setAdapter(this.adapter);
    }

    /**
     * Closes the screen with finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only the back arrow is registered here; the id check sends it to onBackPressed.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * For example, if ThemeListActivity saved "b" while appliedTheme still holds "a", equals fails
     * and the theme is reapplied; matching strings skip the work.
     */
    @Override protected void onResume() {
        super.onResume();

        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * Fragments and their titles sit in two lists kept the same length by addFragment, so one
     * index reads both.
     */
    public static class HaierPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public HaierPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    /**
     * Skips everything when the preference is null or empty, so the layout keeps its default
     * background.
     */
    void applyTheme() {
        appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (appliedTheme != null && !appliedTheme.isEmpty()) {

            try {
                // Cutout modes only exist from API 28 (P); short-edges allows drawing into the
                // cutout region.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }

                // Window changes come first, so they stay applied even if loading the image fails
                // below.
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);

                // Theme name "sand" maps to the asset "background/sand.jpg"; a missing asset
                // raises IOException, which is printed while the previous background stays in
                // place.
                InputStream is = getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg");
                Drawable ds = Drawable.createFromStream(is, null);
                mainLayout.setBackground(ds);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
