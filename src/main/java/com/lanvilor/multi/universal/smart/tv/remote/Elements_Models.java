/*
 * Shows a three-page remote screen in which a tab strip and a swipeable pager are kept in step,
 * with one remote fragment per page, plus a native ad slot, a theme button and a back button.
 * onCreate inflates the layout, fills the ad slot, finds views and wires listeners in initViews,
 * and only then builds the adapter, because setupViewPager needs the pager found there. The saved
 * theme name is the shared state: applyTheme copies it into appliedTheme and sets a matching asset
 * background, and onResume reapplies it only when the saved name has changed.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment11;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.TvRemoteFragment;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment15;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Elements_Models extends BaseActivity implements View.OnClickListener {
    ImageView backButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ElementsPagerAdapter pagerAdapter;
    private FrameLayout adPlaceholder;
    ImageView themeButton;
    /**
     * Theme name last read by applyTheme; onResume compares it with the saved value to decide
     * whether to reload.
     */
    String appliedTheme;
    RelativeLayout mainLayout;

    /**
     * Adapter over a fixed list of fragments built up front; page i shows fragmentList[i] under
     * titleList[i].
     */
    public static class ElementsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public ElementsPagerAdapter(FragmentManager fragmentManager) {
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
         * Adds to both lists together so they stay the same length and each title keeps its
         * fragment's index; call order sets page order.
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
        this.themeButton.setOnClickListener(view -> startActivity(new Intent(Elements_Models.this, ThemeListActivity.class)));
        // Must come after mainLayout is found, since applyTheme sets that view's background.
        applyTheme();
        // Tabs and pages match by position only, so tab 1 opens page 1. Selecting an already
        // selected tab goes to onTabReselected, which does nothing, so this listener and the page
        // listener below don't keep calling each other.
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
                // getTabAt gives null for a position with no tab; the exception that follows is
                // caught and the tab strip keeps its old selection.
                try {
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        backButton.setOnClickListener(this);
    }


    /**
     * Builds three pages in fixed order; each fragment is created once here and the same instance
     * is returned by getItem.
     */
    private void setupViewPager(ViewPager elementsViewPager) {
        pagerAdapter = new ElementsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment15(),
                "ELEMENTS-GENERIC");
        pagerAdapter.addFragment(new IrRemoteFragment11(),
                "ELEMENTS-1");
        pagerAdapter.addFragment(new TvRemoteFragment(),
                "ELEMENTS-2");
        elementsViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elements_models);
        // Must follow setContentView, since the ad slot is looked up in the inflated layout.
        initAds();
        initViews();
        // Reads the viewPager field set by initViews, so these two calls can't swap places.
        setupViewPager(viewPager);
    }

    void applyTheme() {
        this.appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        // A null or empty saved name leaves the layout's own background and window settings
        // untouched.
        if (this.appliedTheme != null && !this.appliedTheme.isEmpty()) {
            try {
                // The display-cutout field exists only from API 28, hence the version check.
                if (Build.VERSION.SDK_INT >= 28) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);
                // The theme name picks the asset: a saved name of ocean opens
                // background/ocean.jpg.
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

        // For example, appliedTheme dark with a saved value of light reloads; an unchanged name
        // skips the asset read.
        if (!appliedTheme.equals(newTheme)) {
            applyTheme();
        }
    }


    public void initAds() {
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.instance.loadNativeAd(this, this.adPlaceholder, false);}


    @Override
    public void onBackPressed() {
        // Finishes only this screen and does not call the superclass handler.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; other ids fall through and do
        // nothing.
        final int id = v.getId();
        if (id == R.id.back_btn) {
            onBackPressed();
        }
    }
}
