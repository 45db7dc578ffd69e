/*
 * Shows one brand's remote layouts as three swipeable pages with a tab strip kept in sync,
 * alongside a native ad, a theme button, a back button and a background taken from the saved
 * theme. onCreate inflates activity_technika, starts the ad, and calls initViews. initViews wires
 * the buttons, applies the theme and links tabs with pages. setupViewPager then attaches the
 * adapter. The appliedTheme field remembers the last theme name read, and onResume compares it
 * with the stored one so that a change made in ThemeListActivity appears on return.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;
import android.graphics.Color;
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment29;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment70;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment58;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TECHNIKA_MODELS extends BaseActivity {

    /**
     * Found in initViews and then handed to setupViewPager, so that call has to come after
     * initViews.
     */
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Last theme name applyTheme read; onResume decides from it whether the background must be
     * redrawn.
     */
    String appliedTheme;
    ImageView themeButton;
    ImageView backButton;
    RelativeLayout backgroundLayout;
    TechnikaPagerAdapter pagerAdapter;
    private FrameLayout adContainer;

    /**
     * Depends on setContentView having run, since every findViewById here searches the inflated
     * layout.
     */
    private void initViews() {

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        backgroundLayout = (RelativeLayout) findViewById(R.id.ly_main);
        themeButton = (ImageView) findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this,themeButton);
        // Starts the theme picker on top of this screen; returning from it triggers onResume,
        // which reapplies the theme if the name changed.
        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TECHNIKA_MODELS.this, ThemeListActivity.class));
            }
        });
        backButton = (ImageView) findViewById(R.id.back_btn);
        // Both calls finish the activity, so tapping back closes this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Comes after backgroundLayout is looked up because applyTheme sets that view's
        // background.
        applyTheme();

        // Tab n moves the pager to page n with animation. Loops cannot arise: reselecting an
        // already selected tab calls onTabReselected, and paging to the current page does not fire
        // onPageSelected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception ignored) {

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
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // getTabAt returns null when no tab exists at i; the catch hides the
                    // exception, leaving the tab selection unchanged.
                    tabLayout.getTabAt(i).select();
                } catch (Exception ignored) {

                }
            }
        });
    }
    /**
     * The adapter is attached only after all three pages are added; growing it afterwards would
     * need notifyDataSetChanged. The order of addFragment calls gives the indices 0 to 2.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TechnikaPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment70(), "TECHNIKA-GENERIC");
        pagerAdapter.addFragment(new RemoteControlFragment29(), "TECHNIKA-1");
        pagerAdapter.addFragment(new IrRemoteFragment58(), "TECHNIKA-2");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * A stored name such as "ocean" maps to the asset "background/ocean.jpg", which is decoded and
     * set on backgroundLayout. When the name is null or empty, only the cached field changes. From
     * API 28 the window first extends into the short-edge cutout, and full screen plus a
     * transparent status bar put the image behind the system bars.
     */
    void applyTheme(){
        appliedTheme = AppPreference.INSTANCE.getSavedString(TECHNIKA_MODELS.this,"applied_theme");

        if(appliedTheme != null && !appliedTheme.isEmpty()){
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper.enableFullScreen(this);
                com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper.setStatusBarColor(this, Color.TRANSPARENT, false);
                Drawable d = Drawable.createFromStream(getAssets().open("background/"+ AppPreference.INSTANCE.getSavedString(TECHNIKA_MODELS.this,"applied_theme").toString()+".jpg"), null);
                backgroundLayout.setBackground(d);
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before loadAd and initViews, which both look views up in it.
        setContentView(R.layout.activity_technika);
        loadAd();
        initViews();
        // Has to follow initViews, the only place viewPager is assigned.
        setupViewPager(viewPager);
    }

    public void loadAd(){
        adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(TECHNIKA_MODELS.this,adContainer,false);
    }

    /**
     * Public and taking one View, which matches what an android:onClick attribute in a layout
     * calls.
     */
    public void back_pressed_technika(View view) {
        onBackPressed();
    }

    /**
     * Holds the pages and their titles in parallel lists that addFragment fills together, so
     * position i refers to the same entry in both. Reading past the end raises
     * IndexOutOfBoundsException.
     */
    public static class TechnikaPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TechnikaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }

        /**
         * FragmentPagerAdapter requests a position here only if its FragmentManager has no
         * fragment there yet; on recreation the restored fragments are shown instead of these.
         */
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws only on a mismatch. For example, a cached "ocean" with a stored "forest" reloads
        // the background, while identical names skip it.
        if(!(appliedTheme.equals(AppPreference.INSTANCE.getSavedString(TECHNIKA_MODELS.this,"applied_theme")))){
            applyTheme();
        }
    }
}
