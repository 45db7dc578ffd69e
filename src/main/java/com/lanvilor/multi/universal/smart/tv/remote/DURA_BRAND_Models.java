/*
 * Shows two remote layouts for one TV brand as swipeable tabs, with a native ad and an optional
 * theme background. onCreate loads the ad, then initViews binds the views, applies the saved theme
 * and links tabs to pages both ways, and then setupViewPager fills the pager. applyTheme records
 * the theme name in appliedTheme, and onResume compares that with the stored value to re-apply a
 * changed theme.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment2;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment5;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DURA_BRAND_Models extends BaseActivity implements View.OnClickListener {

    TabPagerAdapter pagerAdapter;

    ImageView backButton;

    private TabLayout tabLayout;
    private ViewPager viewPager;



    private FrameLayout adContainer;
    RelativeLayout mainLayout;

    /**
     * Name last read by applyTheme, kept even when null or empty, so onResume can tell whether the
     * stored theme has since changed.
     */
    String appliedTheme;

    ImageView themeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dura_brand__models);


        loadAds();

        initViews();

        // Must run after initViews, which assigns the viewPager field passed here.
        setupViewPager(viewPager);

    }



    private void initViews() {

        backButton = findViewById(R.id.back_btn);


        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

        mainLayout = findViewById(R.id.ly_main);

        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, themeButton);

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DURA_BRAND_Models.this, ThemeListActivity.class));
            }
        });


        // Placed after mainLayout is bound, since applyTheme sets its background.
        applyTheme();


        // Switch to the page of the selected tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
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

        // Select the tab of the shown page
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                try {
                    // getTabAt returns null when no tab exists at index i, so select() would
                    // throw; the catch drops that and the tabs stay as they are.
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

        backButton.setOnClickListener(this);

    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the page index: the generic remote is page 0 and "DURA_BRAND-1"
        // page 1, which are the tab positions the listeners map.
        pagerAdapter.addFragment(new IrRemoteFragment5(), "DURA_BRAND-GENERIC");
        pagerAdapter.addFragment(new IrRemoteFragment2(), "DURA_BRAND-1");
        viewPager.setAdapter(pagerAdapter);

    }


    void applyTheme() {

        //Apply Theme
        String savedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        // Stored before the empty check so onResume compares against exactly what was read.
        appliedTheme = savedTheme;
        if (savedTheme != null && !savedTheme.isEmpty()) {

            Drawable drawable = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);



                // Reads the preference again to build the asset path, e.g. a saved theme "ocean"
                // opens "background/ocean.jpg"; a missing file throws IOException.
                drawable = Drawable.createFromStream(this.getAssets().open("background/" + (AppPreference.INSTANCE.getSavedString(this, "applied_theme")).toString() + ".jpg" ), null);
                mainLayout.setBackground(drawable);

            } catch (IOException e) {
                // On a failed read the background is unchanged, but the full-screen and status-bar
                // changes above are already made.
                e.printStackTrace();
            }

        }
    }

    /**
     * Fragments and titles sit in parallel lists, so index i of one always belongs with index i of
     * the other.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Adds to both lists together to keep them the same length; call before the adapter is set
         * on a pager.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

    public void loadAds() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, adContainer, false);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so the back key and the back button both just close this
        // screen.
        finish();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.back_btn) {

            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        //Verify Theme
        super.onResume();

        // Re-applies only when the stored theme differs from the last applied one; equals is
        // called on appliedTheme, so this relies on applyTheme having stored a non-null name.
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            applyTheme();
        }
    }
}
