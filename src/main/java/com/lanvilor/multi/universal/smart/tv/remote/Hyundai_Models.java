/*
 * Displays three Hyundai remote layouts in a tabbed ViewPager, with a native ad area and a
 * background image picked from the saved theme. onCreate sets the layout and then runs loadAd,
 * initViews and setupViewPager in order. Listeners on the tab strip and the pager push each
 * selection to the other, so both stay on the same index. The "applied_theme" preference is cached
 * in appliedTheme by applyTheme, and onResume reapplies the theme only when the stored value
 * differs from that cache.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment6;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment3;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Hyundai_Models extends BaseActivity implements View.OnClickListener {
    HyundaiPagerAdapter adapter;
    ImageView backButton;
    private FrameLayout adLayout;
    /**
     * Theme name read by the last applyTheme; onResume uses it to tell whether the preference
     * changed.
     */
    String appliedTheme;
    ImageView themeButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    RelativeLayout mainLayout;

    /**
     * Views can only be looked up after setContentView, and setupViewPager needs the viewPager
     * field that initViews fills, so this order is required.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyundai_models);
        loadAd();
        initViews();
        setupViewPager(this.viewPager);
    }

    /**
     * Passes the ad placeholder from the inflated layout to AdHelper.
     */
    public void loadAd() {
        this.adLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);

        AdHelper.INSTANCE.loadNativeAd(this, this.adLayout, false);
    }

    /**
     * Looks up the views, animates and wires the theme button, applies the saved theme, and links
     * tab and page selection.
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
                startActivity(new Intent(Hyundai_Models.this, ThemeListActivity.class));
            }
        });

        // Running applyTheme here gives appliedTheme a value before onResume first compares it.
        applyTheme();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Scrolls the pager to the index of the tapped tab; any exception is caught and the
            // page stays put.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    Hyundai_Models.this.viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception e) {
                }
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Selects the tab at the swiped-to index. A null from getTabAt raises an exception
            // that is caught. Because selecting the current tab counts as a reselect, which does
            // nothing here, the two listeners never bounce back and forth.
            @Override
            public void onPageSelected(int i) {
                try {
                    Hyundai_Models.this.tabLayout.getTabAt(i).select();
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

        this.backButton.setOnClickListener(this);

    }

    /**
     * Three pages in order: index 0 "Hyundai-GENERIC", 1 "Hyundai-1", 2 "Hyundai-2"; the pager
     * receives the adapter only after all are added.
     */
    private void setupViewPager(ViewPager viewPager) {
        this.adapter = new HyundaiPagerAdapter(getSupportFragmentManager());
        this.adapter.addFragment(new HaierRemoteFragment3(), "Hyundai-GENERIC");

        this.adapter.addFragment(new RemoteControlFragment(), "Hyundai-1");
        this.adapter.addFragment(new IrRemoteFragment6(), "Hyundai-2");

        viewPager.setAdapter(this.adapter);
    }

    /**
     * Finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The back arrow is the only view registered with this listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * Example: after picking a new theme in ThemeListActivity, the stored value no longer equals
     * appliedTheme, so applyTheme runs; otherwise nothing is reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * Keeps fragments and titles in parallel lists; addFragment appends to both, so positions line
     * up.
     */
    public static class HyundaiPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public HyundaiPagerAdapter(FragmentManager fm) {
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

        /**
         * Appends the pair; page order equals call order.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    /**
     * A null or empty preference means no theme, and the method returns without touching the
     * window or background.
     */
    void applyTheme() {
        appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (appliedTheme != null && !appliedTheme.isEmpty()) {

            try {
                // The cutout setting only exists from API 28 (P); short-edges lets the window
                // extend into the cutout.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }

                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);

                // Theme "forest" resolves to "background/forest.jpg" in assets; if it is missing,
                // IOException is printed, the old background remains, and the window flags set
                // above stay applied.
                InputStream is = getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg");
                Drawable ds = Drawable.createFromStream(is, null);
                mainLayout.setBackground(ds);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
