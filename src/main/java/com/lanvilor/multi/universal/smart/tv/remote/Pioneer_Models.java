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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment60;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment63;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tabbed screen of two remote-control pages, with a theme button, a native ad slot and an
 * optional themed background. onCreate sets the layout and loads the ad. It then calls initViews,
 * which binds views, applies any saved theme and links tab taps and page swipes both ways.
 * setupPages then fills the pager that initViews bound. The appliedTheme field, written by
 * applyTheme, is what onResume checks to redraw after the theme changes elsewhere.
 */
public class Pioneer_Models extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ModelTabAdapter pagerAdapter;
    RelativeLayout mainLayout;
    /**
     * Theme last applied; compared in onResume with the current saved preference.
     */
    String appliedTheme;
    ImageView themeButton;
    private FrameLayout adContainer;

    public Pioneer_Models() {
    }

    private void initViews() {
        this.tabLayout = (TabLayout)this.findViewById(R.id.tablayout);
        this.viewPager = (ViewPager)this.findViewById(R.id.view_pager);
        this.mainLayout = (RelativeLayout)this.findViewById(R.id.ly_main);
        this.themeButton = (ImageView)this.findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, this.themeButton);
        this.themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the theme picker; onResume applies any new choice when this screen
                // resumes.
                Pioneer_Models.this.startActivity(new Intent(Pioneer_Models.this, ThemeListActivity.class));
            }
        });
        // Called after mainLayout is found, because the themed background is set on it.
        this.applyTheme();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Follows a tapped tab with an animated page change; a failure is silently
                    // ignored.
                    Pioneer_Models.this.viewPager.setCurrentItem(tab.getPosition(), true);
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
                    // Selects the tab at the swiped page. getTabAt gives null for a position
                    // without a tab, and the exception from that is swallowed. A tab that is
                    // already selected only gets the empty reselect callback, so the listeners do
                    // not ping-pong.
                    Pioneer_Models.this.tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupPages(ViewPager pager) {
        this.pagerAdapter = new Pioneer_Models.ModelTabAdapter(this.getSupportFragmentManager());
        // Tabs follow this order: position 0 is IrRemoteFragment63 as "PIONEER-GENERIC", and
        // position 1 is IrRemoteFragment60 as "PIONEER-1".
        this.pagerAdapter.addFragment(new IrRemoteFragment63(), "PIONEER-GENERIC");
        this.pagerAdapter.addFragment(new IrRemoteFragment60(), "PIONEER-1");
        pager.setAdapter(this.pagerAdapter);
    }

    /**
     * Only a non-empty saved theme name has any effect: it enables full screen, sets the status
     * bar and loads background/<name>.jpg from assets onto mainLayout.
     */
    void applyTheme() {
        this.appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (this.appliedTheme != null && !this.appliedTheme.isEmpty()) {
            try {
                // layoutInDisplayCutoutMode is only available from API 28, so the guard keeps
                // older devices from touching it.
                if (Build.VERSION.SDK_INT >= 28) {
                    // let the layout extend into the display cutout
                    this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                }

                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);
                Drawable background = Drawable.createFromStream(this.getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg"), null);
                this.mainLayout.setBackground(background);
            } catch (IOException e) {
                // A theme name without a matching asset ends here; logged only, with the earlier
                // background left in place.
                e.printStackTrace();
            }
        }

    }

    public void loadAd() {
        this.adContainer = (FrameLayout)this.findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, this.adContainer, false);
    }

    /**
     * The View parameter fits the method shape Android requires for a handler named in a layout's
     * onClick attribute.
     */
    public void back_pressed_pioneer(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first for every later findViewById, and setupPages runs after
        // initViews because it reads viewPager.
        this.setContentView(R.layout.activity_pioneer__models);
        this.loadAd();
        this.initViews();
        this.setupPages(this.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws only when the stored name no longer matches the applied one, such as after a new
        // pick in the theme list.
        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            this.applyTheme();
        }

    }

    /**
     * Adapter over pre-built pages. The fragment and title lists are filled together by
     * addFragment, so one position indexes both. Out-of-range positions make get throw.
     */
    public static class ModelTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ModelTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
            // Returns the exact instance that was registered, not a new fragment.
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
