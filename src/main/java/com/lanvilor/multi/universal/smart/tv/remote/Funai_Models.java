/*
 * Presents a two-page remote screen where a tab strip and a swipeable pager stay in step, one
 * remote fragment per page, together with a native ad slot, a theme button and a back button. In
 * onCreate the layout is set, the ad is loaded, initViews finds views and attaches listeners, and
 * setupViewPager then attaches the adapter to the pager initViews found. appliedTheme holds the
 * theme name read from preferences; applyTheme uses it to set a background image from assets, and
 * onResume repeats this only after the saved name changes.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment14;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment27;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Funai_Models extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    FunaiPagerAdapter pagerAdapter;
    private FrameLayout adPlaceholder;
    ImageView themeButton;
    /**
     * Holds the theme applied most recently, for the comparison in onResume.
     */
    String appliedTheme;
    RelativeLayout mainLayout;

    /**
     * Pages come from two parallel lists filled before the adapter reaches the pager; the same
     * position indexes both.
     */
    public static class FunaiPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public FunaiPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // number of pages
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        // title of the page at the given position
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        // fragment of the page at the given position
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * Adds fragment and title in one step so the lists never differ in length and page order
         * follows call order.
         */
        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.instance.animateProButton(this, themeButton);
        this.themeButton.setOnClickListener(view -> startActivity(new Intent(Funai_Models.this, ThemeListActivity.class)));
        // Placed after mainLayout is looked up, because the theme background goes on that view.
        applyTheme();
        // Tab and page are matched by position. Selecting a tab that is already selected reaches
        // the empty onTabReselected, so tab and page listeners don't bounce calls back and forth.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // tab selected: show the matching page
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

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            // page selected: select the matching tab
            @Override
            public void onPageSelected(int position) {
                try {
                    // getTabAt returns null when no tab sits at this position; the exception is
                    // caught and the selected tab stays as before.
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                           int positionOffsetPixels) {
            }
        });
        backButton.setOnClickListener(this);
    }


    /**
     * Creates the two fragments once, in page order; getItem returns these same instances.
     */
    private void setupViewPager(ViewPager funaiViewPager) {
        pagerAdapter = new FunaiPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment27(),
                "FUNAI-GENERIC");
        pagerAdapter.addFragment(new RemoteControlFragment14(),
                "FUNAI-1");
        funaiViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funai__models);
        // Comes after setContentView because the ad slot lives in the inflated layout.
        initAds();
        initViews();
        // Uses the viewPager field initViews assigned, so this must stay last.
        setupViewPager(viewPager);
    }

    void applyTheme() {
        this.appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        // A null or empty theme name skips all window and background changes.
        if (this.appliedTheme != null && !this.appliedTheme.isEmpty()) {
            try {
                // layoutInDisplayCutoutMode was added in API 28, so older devices skip it.
                if (Build.VERSION.SDK_INT >= 28) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);
                // The file name is the theme name plus .jpg under background/, for example
                // background/ocean.jpg for ocean.
                this.mainLayout.setBackground(Drawable.createFromStream(getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg"), null));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        String newTheme = AppPreference.INSTANCE.getSavedString(this,
                "applied_theme");

        // With appliedTheme dark and a stored light, applyTheme runs again; equal names leave
        // everything as is.
        if (!appliedTheme.equals(newTheme)) {
            applyTheme();
        }
    }

    public void initAds() {
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.instance.loadNativeAd(this, this.adPlaceholder, false);    }

    @Override
    public void onBackPressed() {
        // Only finishes this screen; the superclass handler is not called.
        finish();
    }

    @Override
    public void onClick(View v) {
        // backButton is the one view registered here; other ids do nothing.
        final int id = v.getId();
        if (id == R.id.back_btn) {
            onBackPressed();
        }
    }
}
