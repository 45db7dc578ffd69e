/*
 * Shows Gold Star remote layouts as swipeable tabs, one fragment per tab, with a native ad slot
 * and a themed background. onCreate sets the layout, starts the ad, wires views and listeners in
 * initViews, then fills the pager. Two listeners keep the tab strip and the pager on the same
 * index. The "applied_theme" preference drives applyTheme, and onResume reapplies it only when the
 * stored value differs from the copy cached in appliedTheme, for example after the user returns
 * from the theme list.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment31;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.TvRemoteFragment4;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GOLD_STAR_MODELS extends BaseActivity implements View.OnClickListener {
    GoldStarPagerAdapter      adapter;
    ImageView                 backButton;
    /**
     * Theme name last read by applyTheme; onResume compares the stored preference against it to
     * detect a change.
     */
    String                    appliedTheme;
    ImageView                 themeButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout adLayout;
    RelativeLayout mainLayout;

    /**
     * Looks up the ad container by id, so it must run after setContentView, otherwise findViewById
     * returns null.
     */
    public void loadAd(){
        adLayout = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, adLayout, false);

    }

    /**
     * The layout must be set before any view lookup, and setupViewPager reads the viewPager field
     * that initViews assigns, so these three calls must stay in this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_star_models);
        loadAd();
        initViews();
        setupViewPager(viewPager);
    }
    /**
     * Example: cached "a", preference now "b" gives not equal, so the window flags and background
     * are redone; equal values skip reloading the image asset.
     */
    @Override protected void onResume() {
        super.onResume();

        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            applyTheme();
        }
    }
    private void initViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        this.mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, themeButton);

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GOLD_STAR_MODELS.this, ThemeListActivity.class));
            }
        });

        // Called here so appliedTheme is filled before the first onResume compares against it.
        applyTheme();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // A tab tap moves the pager to the same index with a smooth scroll; any exception
            // thrown here is caught and dropped.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    GOLD_STAR_MODELS.this.viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception e) {
                }
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // A swipe selects the matching tab; getTabAt returns null for an index with no tab,
            // and that exception is caught. Selecting a tab that is already selected is reported
            // as a reselect, whose handler is empty, so the two listeners do not trigger each
            // other endlessly.
            @Override
            public void onPageSelected(int i) {
                try {
                    GOLD_STAR_MODELS.this.tabLayout.getTabAt(i).select();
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

        backButton.setOnClickListener(this);

    }

    /**
     * Pages keep insertion order: index 0 is "GOLDSTAR-GENERIC" and index 1 is "GOLDSTAR-1"; the
     * adapter is attached only after both are added.
     */
    private void setupViewPager(ViewPager viewPager) {
        this.adapter = new GoldStarPagerAdapter(getSupportFragmentManager());
        this.adapter.addFragment(new IrRemoteFragment31(), "GOLDSTAR-GENERIC");

        this.adapter.addFragment(new TvRemoteFragment4(), "GOLDSTAR-1");


        viewPager.setAdapter(this.adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so any
     * index valid for getItem is also valid for getPageTitle.
     */
    public static class GoldStarPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public GoldStarPagerAdapter(FragmentManager fm) {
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
     * Does nothing when the preference is null or empty, leaving the layout's own background and
     * the default window flags.
     */
    void applyTheme() {
        appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (appliedTheme != null && !appliedTheme.isEmpty()) {

            try {
                // Cutout modes exist from API 28 (P); short-edges lets the window draw into the
                // cutout area so the background can extend there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }

                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);

                // The asset path comes from the theme name, e.g. "ocean" gives
                // "background/ocean.jpg"; a missing file throws IOException, caught below, and the
                // background stays unchanged while the window flags set above remain applied.
                InputStream is = getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg");
                Drawable ds = Drawable.createFromStream(is, null);
                mainLayout.setBackground(ds);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
