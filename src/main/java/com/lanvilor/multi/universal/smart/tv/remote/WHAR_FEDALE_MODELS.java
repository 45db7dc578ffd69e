/*
 * Presents three remote-control fragments in a ViewPager synchronised with a TabLayout, plus a
 * native ad frame and a theme button that opens ThemeListActivity. onCreate sets the layout, loads
 * the ad, then calls initViews, which finds the views, applies the saved theme and adds the tab
 * and page listeners. Next, setupTabs installs the adapter on the viewPager that initViews found.
 * The applied_theme field remembers the applied key so that onResume can reapply the theme when
 * the stored key changes.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment12;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.TvRemoteFragment2;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment25;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WHAR_FEDALE_MODELS extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView iv_remote_theme;
    com.lanvilor.multi.universal.smart.tv.remote.WHAR_FEDALE_MODELS.WharFedalePagerAdapter pagerAdapter;
    private FrameLayout vTemplate;
    RelativeLayout ly_main;
    /**
     * Stores the key last applied. onResume reapplies the theme only when the stored preference no
     * longer equals it.
     */
    String applied_theme;

    private void initViews(){
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ly_main = findViewById(R.id.ly_main);

        iv_remote_theme = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, iv_remote_theme);
        iv_remote_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToactivity = new Intent(WHAR_FEDALE_MODELS.this, ThemeListActivity.class);
                startActivity(goToactivity);
            }
        });
        // Must follow the ly_main lookup above, because applyTheme sets that view's background.
        applyTheme();
        // Keep the selected tab and the visible page in sync
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Moves the pager to the tapped tab with animation. Its page callback then
                    // selects the already selected tab, which TabLayout handles as a reselect,
                    // ending the exchange.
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
            public void onPageSelected(int position) {
                try {
                    // A page index with no matching tab makes getTabAt return null. The exception
                    // is caught, so the pager still shows the page.
                    tabLayout.getTabAt(position).select();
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

    private void setupTabs(ViewPager viewPager) {
        pagerAdapter = new WharFedalePagerAdapter(getSupportFragmentManager());
        // Pages take the order of these calls: IrRemoteFragment25 at index 0,
        // RemoteControlFragment12 at 1 and TvRemoteFragment2 at 2.
        pagerAdapter.addFragment(new IrRemoteFragment25(), "WHAR_FEDALE_GENERIC_FRAG");
        pagerAdapter.addFragment(new RemoteControlFragment12(), "WHAR_FEDALE -1");
        pagerAdapter.addFragment(new TvRemoteFragment2(), "WHAR_FEDALE-2");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Passes the fl_adplaceholder frame to AdHelper.loadNativeAd with false.
     */
    public void loadAdBanner() {
        vTemplate = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, vTemplate, false);
    }

    /**
     * A public method with one View parameter, the shape a layout onClick handler requires. Back
     * navigation from the layout comes through here.
     */
    public void back_pressed_whar_fedale(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Does not call super. It simply finishes the activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whar_fedale);
        loadAdBanner();
        initViews();
        setupTabs(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, when applied_theme already holds the key read then. A key changed
        // elsewhere, such as in ThemeListActivity, leads to a fresh applyTheme.
        if (!applied_theme.equals(AppPreference.INSTANCE.getSavedString(WHAR_FEDALE_MODELS.this, "applied_theme"))){
            applyTheme();
        }
    }

    void applyTheme(){
        applied_theme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        // Nothing changes for a null or empty key.
        if(applied_theme!=null && !applied_theme.isEmpty()){
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Short-edges cutout mode needs API 28 or later.
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);


                // The theme background is loaded from the assets folder
                Drawable drawableBg;
                // With the key "ocean" the stream comes from background/ocean.jpg in the assets. A
                // missing asset raises an IOException, which is caught below, leaving the previous
                // background while the window changes above stay in effect.
                drawableBg = Drawable.createFromStream(getAssets().open("background/"+AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString()+".jpg"), null);
                ly_main.setBackground(drawableBg);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter storing each page's fragment and title at the same index of two lists.
     */
    public static class WharFedalePagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public WharFedalePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // getPageTitle and getItem index the lists directly, so valid positions are 0 to this
            // count minus one.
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
         * Appends to both lists together. After setupTabs, getCount is 3 and getPageTitle(0)
         * returns the first title added.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

}
