/*
 * Hosts three remote-control fragments in a ViewPager kept in step with a TabLayout, with a native
 * ad in a placeholder frame and a theme button that starts ThemeListActivity. onCreate must set
 * the layout before loadAdBanner and initViews look up views. initViews must run before setupTabs,
 * because setupTabs uses the viewPager it assigns. The saved theme key drives the window mode and
 * a background image loaded from the assets. The applied_theme field lets onResume detect a
 * changed key and reapply the theme.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment13;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment9;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment18;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WESTING_HOUSE_MODELS extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView backButton,iv_remote_theme;
    com.lanvilor.multi.universal.smart.tv.remote.WESTING_HOUSE_MODELS.WestingPagerAdapter pagerAdapter;
    private FrameLayout vTemplate;
    RelativeLayout ly_main;
    /**
     * The theme key as of the last applyTheme call. onResume compares the stored preference
     * against it.
     */
    String applied_theme;

    private void initViews(){
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ly_main = findViewById(R.id.ly_main);

        iv_remote_theme = findViewById(R.id.iv_remote_theme);
        // AdHelper is handed the theme button and this activity. The click listener below opens
        // ThemeListActivity.
        AdHelper.INSTANCE.animateProButton(this, iv_remote_theme);
        iv_remote_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToactivity = new Intent(WESTING_HOUSE_MODELS.this, ThemeListActivity.class);
                startActivity(goToactivity);
            }
        });

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed already calls finish in this class, so this handler ends the
                // activity either way.
                onBackPressed();
                finish();
            }
        });
        // Placed after ly_main is assigned, since applyTheme sets its background.
        applyTheme();
        // Keep the selected tab and the visible page in sync
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Selecting a tab smooth-scrolls the pager. The onPageSelected that follows
                    // reselects the same tab, which TabLayout reports as a reselect, so the
                    // listeners stop there.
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
                    // If getTabAt finds no tab for this page index it returns null, and the caught
                    // exception leaves the tab bar unchanged.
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
        pagerAdapter = new com.lanvilor.multi.universal.smart.tv.remote.WESTING_HOUSE_MODELS.WestingPagerAdapter(getSupportFragmentManager());
        // The insertion order fixes the page indexes: IrRemoteFragment13 is page 0,
        // RemoteControlFragment9 is page 1 and IrRemoteFragment18 is page 2.
        pagerAdapter.addFragment(new IrRemoteFragment13(), "WESTING-1");
        pagerAdapter.addFragment(new RemoteControlFragment9(), "WESTING-2");
        pagerAdapter.addFragment(new IrRemoteFragment18(), "WESTING-3");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Finds the fl_adplaceholder frame and passes it to AdHelper.loadNativeAd together with false.
     */
    public void loadAdBanner() {
        vTemplate = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, vTemplate, false);
    }

    /**
     * Takes a View and is public, which matches a layout onClick handler. It just calls
     * onBackPressed.
     */
    public void back_pressed_westing_house(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Skips super and finishes this activity directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_westing_house);
        // Loading the ad needs only the layout from setContentView above.
        loadAdBanner();
        initViews();
        setupTabs(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // applied_theme was set by applyTheme during onCreate. A different stored key, such as one
        // chosen in ThemeListActivity, triggers a reapply on return.
        if (!applied_theme.equals(AppPreference.INSTANCE.getSavedString(WESTING_HOUSE_MODELS.this, "applied_theme"))){
            applyTheme();
        }
    }

    void applyTheme(){
        applied_theme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        // A null or empty key leaves the window and the layout background untouched.
        if(applied_theme!=null && !applied_theme.isEmpty()){
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The cutout field exists only from API 28, hence the SDK check.
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);


                // The theme background is loaded from the assets folder
                Drawable drawableBg;
                // For the key "ocean" the asset path is background/ocean.jpg. If that asset is
                // absent, the IOException is caught after the full-screen and status-bar calls
                // have already run, so only the background is skipped.
                drawableBg = Drawable.createFromStream(getAssets().open("background/"+AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString()+".jpg"), null);
                ly_main.setBackground(drawableBg);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps fragments and titles in two lists aligned by index.
     */
    public static class WestingPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public WestingPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list. Titles always grow alongside it through
            // addFragment, so both getters share the range 0 to count-1.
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
         * Adds to both lists in one step. After the three calls in setupTabs, getCount is 3 and
         * getItem(2) returns IrRemoteFragment18.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

}
