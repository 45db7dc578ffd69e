/*
 * Shows three remote-control fragments in a ViewPager with a TabLayout, a native ad in a
 * placeholder frame, a button that opens ThemeListActivity, and a background chosen by a saved
 * theme key. onCreate sets the layout and loads the ad. It then runs initViews, which finds the
 * views, applies the theme and wires the tab and page listeners. Only after that does setupTabs
 * fill the pager. applied_theme holds the key last applied, and onResume reapplies the theme when
 * the stored key has changed.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment7;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment8;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment5;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VIORE_MODELS extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView back_btn,iv_remote_theme;
    com.lanvilor.multi.universal.smart.tv.remote.VIORE_MODELS.ViorePagerAdapter pagerAdapter;
    private FrameLayout vTemplate;
    /**
     * Holds the key read by the latest applyTheme call. onResume compares the stored preference
     * against it.
     */
    String applied_theme;
    RelativeLayout ly_main;

    private void initViews(){
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ly_main = findViewById(R.id.ly_main);
        back_btn = findViewById(R.id.back_btn);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });

        iv_remote_theme = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, iv_remote_theme);
        iv_remote_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToactivity = new Intent(VIORE_MODELS.this, ThemeListActivity.class);
                startActivity(goToactivity);
            }
        });
        // Runs after ly_main is found, because applyTheme sets that view's background.
        applyTheme();
        // Keep the selected tab and the visible page in sync
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // The resulting onPageSelected selects this same tab again. TabLayout treats
                    // that as a reselect, so the two listeners do not loop.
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
                    // getTabAt returns null when no tab exists at this index. The catch swallows
                    // the exception, leaving the pager moved with no tab selected.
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

    /**
     * Page order follows the addFragment calls: index 0 is IrRemoteFragment7 and index 1 is
     * IrRemoteFragment8. Tab positions map onto the same indexes.
     */
    private void setupTabs(ViewPager viewPager) {
        pagerAdapter = new com.lanvilor.multi.universal.smart.tv.remote.VIORE_MODELS.ViorePagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment7(), "VIORE-1");
        pagerAdapter.addFragment(new IrRemoteFragment8(), "VIORE-2");
        pagerAdapter.addFragment(new HaierRemoteFragment5(), "VIORE-3");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Finds the fl_adplaceholder frame and hands it to AdHelper.loadNativeAd with false.
     */
    public void loadAdBanner() {
        vTemplate = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, vTemplate, false);
    }

    /**
     * Public with one View parameter, the form a layout onClick handler needs. It routes to
     * onBackPressed.
     */
    public void back_pressed_viore(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back closes this activity directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viore);
        loadAdBanner();
        initViews();
        setupTabs(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so applied_theme already holds the key read there. If the stored
        // key now differs, for example after choosing a theme in ThemeListActivity, the window and
        // background are reapplied.
        if (!applied_theme.equals(AppPreference.INSTANCE.getSavedString(VIORE_MODELS.this, "applied_theme"))){
            applyTheme();
        }
    }

    void applyTheme(){
        applied_theme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        // A null or empty key means no theme: nothing below runs and the layout's own background
        // stays.
        if(applied_theme!=null && !applied_theme.isEmpty()){
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Short-edges cutout mode exists only from API 28, hence the version check.
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);


                // The theme background is loaded from the assets folder
                Drawable drawableBg;
                // With the key "ocean" this opens background/ocean.jpg from the assets. A missing
                // file throws an IOException, caught below, after the window changes above have
                // already been made.
                drawableBg = Drawable.createFromStream(getAssets().open("background/"+AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString()+".jpg"), null);
                ly_main.setBackground(drawableBg);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pager adapter backed by two parallel lists, where index i holds both a fragment and its
     * title.
     */
    public static class ViorePagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ViorePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list. addFragment keeps the titles the same
            // length, so getPageTitle and getItem accept the same indexes.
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
         * Appends to both lists together. After three calls getCount is 3 and getPageTitle(2)
         * returns the third title.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

}
