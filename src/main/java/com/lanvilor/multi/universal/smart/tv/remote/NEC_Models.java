/*
 * Builds a screen of six swipeable remote fragment pages with a tab row, a back button, a theme
 * button and a native ad slot. onCreate sets the layout, loads the ad, runs initViews to find
 * views, register listeners and apply the saved theme, then runs setupPager. That order matters
 * because setupPager uses the viewPager field that initViews assigns. The background comes from an
 * asset image named by the "applied_theme" preference. appliedTheme records the name last used so
 * onResume redraws only when the saved name has changed.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment3;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment62;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment65;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment68;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment20;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment72;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NEC_Models extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView backButton;
    TitledFragmentAdapter pagerAdapter;
    private FrameLayout adContainer;
    ImageView themeButton;
    RelativeLayout mainLayout;
    /**
     * Name most recently read by applyTheme, which may be null or empty; it is the reference
     * onResume checks against the stored preference.
     */
    String appliedTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nec__models);
        // Needs the layout from setContentView in place, because loadAd finds its container by id.
        loadAd();
        initViews();
        // Depends on initViews having assigned viewPager; called earlier, it would receive null.
        setupPager(viewPager);
    }

    private void setupPager(ViewPager viewPager) {
        // Order of addFragment calls fixes page order: position 0 is IrRemoteFragment62 ("NEC -1")
        // through position 5, IrRemoteFragment3 ("NEC -6"), so the class numbers do not follow
        // page order.
        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment62(), "NEC -1");
        pagerAdapter.addFragment(new IrRemoteFragment65(), "NEC -2");
        pagerAdapter.addFragment(new IrRemoteFragment68(), "NEC -3");
        pagerAdapter.addFragment(new HaierRemoteFragment20(), "NEC -4");
        pagerAdapter.addFragment(new IrRemoteFragment72(), "NEC -5");
        pagerAdapter.addFragment(new IrRemoteFragment3(), "NEC -6");

        // Attached after all six pages are added, so the pager sees the full count of 6 from its
        // first read.
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Reads the saved theme name into appliedTheme; when it is non-empty, makes the window full
     * screen and sets the image asset of that name as the background of mainLayout, and a null or
     * empty name changes nothing.
     */
    void applyTheme() {
        String areaName = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        appliedTheme = areaName;

        if (areaName != null && !areaName.isEmpty()) {
            try {
                // Display cutout mode is only available from API 28; short-edges lets the window
                // extend into cutouts on the short edges of the screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(this);
                // 0x00000000 is an ARGB colour with zero alpha.
                WindowHelper.setStatusBarColor(this, 0x00000000, false);
                // Builds the asset path from the saved name, so a saved "forest" opens
                // "background/forest.jpg".
                InputStream inputStream = getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg");
                Drawable d = Drawable.createFromStream(inputStream, null);
                mainLayout.setBackground(d);
            } catch (IOException ex) {
                // When the asset cannot be opened, only the stack trace is printed; the
                // full-screen call has already run and the old background remains.
                ex.printStackTrace();
            }
        }
    }

    public void loadAd() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, adContainer, false);
    }


    private void initViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        mainLayout = (RelativeLayout) findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(NEC_Models.this, themeButton);
        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NEC_Models.this, ThemeListActivity.class));
            }
        });
        // Placed after mainLayout is looked up, because applyTheme sets its background.
        applyTheme();
        // Keep the pager and the tabs in sync in both directions
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Scrolls the pager, with animation, to the tapped tab's position; any
                    // exception is swallowed so the current page stays.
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
                    // A missing tab at this position makes getTabAt return null and select throw;
                    // the catch drops that and the tab row stays as it was.
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        // The activity listens only to the back button, so onClick needs to check only that id.
        backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly through finish rather than the default back handling.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * Adapter holding pages and titles in two lists that addFragment fills together, keeping each
     * title at the same index as its page.
     */
    public static class TitledFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TitledFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // An adapter with no pages added reports zero, leaving the pager empty.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position throws IndexOutOfBoundsException from the list.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance created in setupPager; FragmentPagerAdapter asks for it only
            // when its FragmentManager has no fragment stored for that position.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    protected void onResume() {
        // By the first resume, initViews has already run applyTheme, so appliedTheme holds the
        // name read then.
        super.onResume();
        // Reload the background when another theme was picked meanwhile
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            // Reapplying also updates appliedTheme to the new name, so an unchanged name on later
            // resumes skips the reload.
            applyTheme();
        }
    }
}
