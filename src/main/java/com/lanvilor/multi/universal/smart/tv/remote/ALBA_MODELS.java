/*
 * Shows a brand's remote-control screens as swipeable tab pages, with a native ad slot, a back
 * button and a button that opens the theme picker. onCreate inflates the layout and loads the ad.
 * initViews then finds the views, applies the saved theme and links the tab bar and pager both
 * ways. setupPager fills the adapter last because it needs the pager that initViews found. The
 * theme name read from AppPreference is cached in appliedTheme, so onResume reloads the background
 * only when another screen has changed it.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteFragment3;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteKeypadFragment;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ALBA_MODELS extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    AlbaTabAdapter adapter;
    /**
     * Theme name as of the last applyTheme call; onResume compares it with the stored value to see
     * whether the theme changed while this screen was hidden.
     */
    String appliedTheme;
    ImageView themeButton;
    private FrameLayout adPlaceholder;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    RelativeLayout mainLayout;

    private void initViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        backButton.setOnClickListener(this);
        mainLayout = findViewById(R.id.ly_main);
        final ImageView themeBtn = this.findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, themeBtn);
        themeButton = findViewById(R.id.iv_remote_theme);
        themeButton.setOnClickListener(_view -> {
            startActivity(new Intent(ALBA_MODELS.this, ThemeListActivity.class));
        });
        applyTheme();
        // switch the page when a tab is selected
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The tab index is used directly as the page index, so tab i must match the
                    // i-th page added in setupPager; any failure is swallowed and the current page
                    // stays.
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
        // select the tab of the shown page
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                try {
                    // getTabAt returns null when there is no tab at index i; the resulting
                    // exception is caught and ignored, so the tab bar is simply not updated.
                    tabLayout.getTabAt(i).select();

                } catch (Exception e) {


                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Pages go in tab order: index 0 is "ALBA-GENERIC" (RemoteKeypadFragment) and index 1 is
     * "ALBA-1" (RemoteFragment3). Both are added before setAdapter so the pager reads the full
     * count.
     */
    private void setupPager(final ViewPager pager) {

        adapter = new AlbaTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new RemoteKeypadFragment(), "ALBA-GENERIC");
        adapter.addFragment(new RemoteFragment3(), "ALBA-1");

        pager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_a_l_b_a__m_o_d_e_l_s);
        loadAd();
        initViews();
        // viewPager is assigned in initViews, so this call must stay after it.
        setupPager(viewPager);
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment keeps index-aligned; getItem
     * hands back the fragment built up front instead of creating one.
     */
    public static class AlbaTabAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public AlbaTabAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(final int position) {
            return this.fragments.get(position);
        }

        public void addFragment(final Fragment fragment, final String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    /**
     * With a non-empty saved name, extends the layout into the display cutout on API 28 and up,
     * turns on full screen with status bar color 0, and sets "background/<name>.jpg" from assets
     * as the root background; a saved "t5" opens "background/t5.jpg". A null or empty name changes
     * nothing.
     */
    void applyTheme() {
        AppPreference appPreference = AppPreference.INSTANCE;
        appliedTheme = appPreference.getSavedString(ALBA_MODELS.this, "applied_theme");
        if (appliedTheme != null && !appliedTheme.isEmpty()) {

            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(ALBA_MODELS.this);
                WindowHelper.setStatusBarColor(ALBA_MODELS.this, 0, false);
                InputStream ims = getAssets().open("background/" + appPreference.getSavedString(ALBA_MODELS.this, "applied_theme").toString() + ".jpg");
                Drawable d = Drawable.createFromStream(ims, null);
                mainLayout.setBackground(d);

            } catch (IOException ex) {
                // A missing asset ends up here after the window changes above were already made,
                // so the screen goes full screen but keeps its old background.
                ex.printStackTrace();
            }
        }

    }

    //native ad
    public void loadAd() {
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(ALBA_MODELS.this, adPlaceholder, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Right after onCreate the names match and nothing is redone; after the theme picker saves
        // a different name, the background is reloaded.
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(ALBA_MODELS.this, "applied_theme"))) {
            applyTheme();
        }

    }

}
