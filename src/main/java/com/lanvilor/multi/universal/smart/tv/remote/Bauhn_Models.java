/*
 * Presents two remote-control layouts for one TV brand as tabbed, swipeable fragment pages.
 * onCreate loads the ad first, then initViews looks up the views, applies the saved theme and
 * links the tab strip and pager so each follows the other, and then setupViewPager installs the
 * adapter. The stored "applied_theme" name selects a background image from the assets, and
 * currentTheme lets onResume skip redrawing when that name has not changed.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment15;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment17;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Bauhn_Models extends BaseActivity implements View.OnClickListener {
    FragmentTitleAdapter adapter;
    ImageView backButton;
    /**
     * Last theme name applyTheme read from preferences, kept so onResume can detect a change.
     */
    String currentTheme;
    private FrameLayout adPlaceholder;
    RelativeLayout rootLayout;
    private TabLayout tabLayout;
    ImageView themeButton;
    private ViewPager viewPager;
    /**
     * setupViewPager receives the viewPager field, so initViews has to run first or the field
     * would still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bauhn_models);
        loadAd();
        initViews();
        setupViewPager(viewPager);
    }

    /**
     * rootLayout is assigned before the applyTheme call below, which may set its background.
     */
    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.rootLayout = (RelativeLayout) findViewById(R.id.ly_main);
        ImageView imageView = (ImageView) findViewById(R.id.iv_remote_theme);
        this.themeButton = imageView;
        AdHelper.instance.animateProButton(this,imageView);
        this.themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Bauhn_Models.this, ThemeListActivity.class));
            }
        });
        applyTheme();
        // Move the pager to the selected tab
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab gVar) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab gVar) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab gVar) {
                // Moves the pager to the tapped tab. The resulting onPageSelected selects that
                // same tab again, which arrives as onTabReselected and does nothing, so the two
                // listeners do not loop.
                try {
                    Bauhn_Models.this.viewPager.setCurrentItem(gVar.getPosition(), true);
                } catch (Exception unused) {
                }
            }
        });
        // Select the tab matching the current page
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Any failure here is swallowed, such as the null that getTabAt returns for a
                // position without a tab, so the tab strip simply keeps its current selection.
                try {
                    Bauhn_Models.this.tabLayout.getTabAt(i).select();
                } catch (Exception unused) {
                }
            }
        });
        this.backButton.setOnClickListener(this);
    }

    /**
     * The generic layout is added first, so it is page 0 and the screen opens on it; "BAUHN-1" is
     * page 1, and getCount reports 2.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTitleAdapter fragmentTitleAdapter = new FragmentTitleAdapter(getSupportFragmentManager());
        this.adapter = fragmentTitleAdapter;
        fragmentTitleAdapter.addFragment(new HaierRemoteFragment17(), "BAUHN-GENERIC");
        this.adapter.addFragment(new HaierRemoteFragment15(), "BAUHN-1");
        viewPager.setAdapter(this.adapter);
    }

    /**
     * addFragment appends to both lists in one step, keeping a fragment and its title at the same
     * index. Positions outside 0 to getCount()-1 make getItem and getPageTitle throw
     * IndexOutOfBoundsException.
     */
    public static class FragmentTitleAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public FragmentTitleAdapter(FragmentManager g1Var) {
            super(g1Var);
        }

        public void addFragment(Fragment fragment, String str) {
            this.fragments.add(fragment);
            this.titles.add(str);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }

    /**
     * Redraws the theme only if the preference no longer equals currentTheme, so returning with
     * the same theme does not reload the background image.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!this.currentTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * The name is stored in currentTheme before the empty check. A null or empty value leaves the
     * window flags and the layout's own background untouched.
     */
    void applyTheme() {
        AppPreference appPreference = AppPreference.INSTANCE;
        String savedString = appPreference.getSavedString(this, "applied_theme");
        this.currentTheme = savedString;
        if (savedString == null || savedString.isEmpty()) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // Let the window extend into the display cutout area
                getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
            }
            WindowHelper.enableFullScreen(this);
            WindowHelper.setStatusBarColor(this, 0, false);
            // The image comes from "background/" plus the name plus ".jpg", so "red" loads
            // "background/red.jpg". A missing asset raises IOException, which is printed while the
            // background stays unchanged. The full-screen and status-bar calls above have already
            // run by then.
            this.rootLayout.setBackground(Drawable.createFromStream(getAssets().open("background/" + appPreference.getSavedString(this, "applied_theme").toString() + ".jpg"), null));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the back button only; clicks on other views that use this listener are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * Ends the activity with finish rather than the inherited back behaviour.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Looks up the ad container in the already inflated layout and passes it to AdHelper, so it
     * has to be called after setContentView.
     */
    public void loadAd() {
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.instance.loadNativeAd(this, this.adPlaceholder, false);
    }
}
