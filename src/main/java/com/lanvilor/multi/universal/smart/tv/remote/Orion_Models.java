/*
 * Presents three Orion remote pages as swipeable ViewPager pages linked to a TabLayout, over an
 * optional saved theme picture and beside a native ad. onCreate loads the ad, then initViews finds
 * the views, applies the theme and installs the tab/page listeners, then setupPages fills an
 * OrionPagerAdapter. The adapter holds the fragments in the order added, and that order defines
 * each page's position. onResume redraws the background only when the stored applied_theme name
 * differs from the one last applied.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment23;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment16;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.OrionRemoteFragment3;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen with one tab per Orion remote page, with a native ad slot and the saved background theme.
 */
public class Orion_Models extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled with three fragments in setupPages, so getCount returns 3.
     */
    OrionPagerAdapter pagerAdapter;
    RelativeLayout mainLayout;
    String appliedTheme;
    ImageView backButton;
    ImageView themeButton;
    private FrameLayout adContainer;

    private void initViews() {
        this.backButton = (ImageView) this.findViewById(R.id.back_btn);
        this.tabLayout = (TabLayout) this.findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        this.mainLayout = (RelativeLayout) this.findViewById(R.id.ly_main);
        this.themeButton = (ImageView) this.findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, this.themeButton);
        this.themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Orion_Models.this.startActivity(new Intent(Orion_Models.this, ThemeListActivity.class));
            }
        });
        // mainLayout was assigned just above, so applyTheme can set its background here.
        this.applyTheme();
        // The TabLayout is not connected to the adapter here, so the ORION-n titles reach the tabs
        // only if the layout declares matching tabs. The listeners map tab i to page i.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Tapping the tab at position 2 scrolls to the third page,
                    // OrionRemoteFragment3. Any exception from the pager is caught and dropped.
                    Orion_Models.this.viewPager.setCurrentItem(tab.getPosition(), true);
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
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // A page whose index has no tab makes getTabAt return null; the
                    // NullPointerException is swallowed and the tab bar stays as it was. Selecting
                    // an already selected tab only reaches the empty onTabReselected, so no loop
                    // forms.
                    Orion_Models.this.tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.backButton.setOnClickListener(this);
    }

    private void setupPages(ViewPager pager) {
        this.pagerAdapter = new OrionPagerAdapter(this.getSupportFragmentManager());
        // The order of these calls sets the positions: ORION-1 is page 0, ORION-2 is page 1 and
        // ORION-3 is page 2. Inserting a page shifts every later index, and with it the tab that
        // maps to it.
        this.pagerAdapter.addFragment(new IrRemoteFragment23(), "ORION-1");
        this.pagerAdapter.addFragment(new RemoteControlFragment16(), "ORION-2");
        this.pagerAdapter.addFragment(new OrionRemoteFragment3(), "ORION-3");
        // All fragments are added before the adapter is attached, so ViewPager sees a fixed count
        // of 3 and never needs notifyDataSetChanged.
        pager.setAdapter(this.pagerAdapter);
    }

    void applyTheme() {
        this.appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (this.appliedTheme != null && !this.appliedTheme.isEmpty()) {
            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);
                // For a saved name such as "sky", this reads background/sky.jpg from assets. A
                // missing file only logs its IOException, so the screen stays full screen on the
                // previous background.
                Drawable background = Drawable.createFromStream(this.getAssets().open("background/" + this.appliedTheme + ".jpg"), null);
                this.mainLayout.setBackground(background);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadAd() {
        this.adContainer = (FrameLayout) this.findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, this.adContainer, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_orion_models);
        // loadAd runs first. setupPages must follow initViews because it is handed the viewPager
        // field that initViews assigns.
        this.loadAd();
        this.initViews();
        this.setupPages(this.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a change in the stored theme name triggers applyTheme, so returning without a new
        // choice makes no asset read.
        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            this.applyTheme();
        }
    }

    /**
     * Parallel lists give each page index one fragment and one title. FragmentPagerAdapter keeps
     * each fragment it creates in the FragmentManager and calls getItem again only for a position
     * it does not yet hold.
     */
    public static class OrionPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public OrionPagerAdapter(FragmentManager fm) {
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
            // This returns the very instance passed to addFragment, so each page is backed by the
            // fragment object created in setupPages.
            return this.fragments.get(position);
        }

        /**
         * Fragment and title are appended together, which keeps both lists the same length and
         * their indexes aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
