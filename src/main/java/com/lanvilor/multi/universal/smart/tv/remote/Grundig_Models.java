/*
 * Presents four Grundig remote layouts as tabbed pages in a ViewPager, plus a native ad slot and a
 * background chosen by the saved theme. Setup runs once in onCreate: layout, ad, view wiring with
 * tab and page listeners, then the adapter. The tab strip and pager mirror each other's selected
 * index through their listeners. applyTheme caches the "applied_theme" preference in appliedTheme,
 * and onResume compares that cache with the stored value so the background is rebuilt only after
 * the theme actually changed.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment22;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment46;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment24;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment16;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Grundig_Models extends BaseActivity implements View.OnClickListener {
    GrundigPagerAdapter adapter;
    ImageView backButton;
    /**
     * Copy of the theme preference taken at the last applyTheme call, used by onResume to spot a
     * change made elsewhere.
     */
    String appliedTheme;
    ImageView themeButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout adLayout;
    RelativeLayout mainLayout;


    /**
     * setContentView has to come first so the lookups in loadAd and initViews find their views;
     * setupViewPager needs the viewPager field that initViews sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grundig__models);
        loadAd();
        initViews();
        setupViewPager(this.viewPager);
    }

    /**
     * Returning from ThemeListActivity with a new choice makes the strings differ and triggers
     * applyTheme; an unchanged choice skips the asset read.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            applyTheme();
        }
    }
    /**
     * Hands the ad container to AdHelper; the container comes from the layout set in onCreate.
     */
    public void loadAd() {
        this.adLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);

        AdHelper.INSTANCE.loadNativeAd(this, adLayout, false);
    }

    /**
     * Binds views, starts the theme button animation, opens the theme list on tap, applies the
     * current theme, and links the tab strip with the pager.
     */
    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, themeButton);

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Grundig_Models.this, ThemeListActivity.class));
            }
        });


        // Runs during creation so appliedTheme already holds a value when onResume first checks
        // it.
        applyTheme();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Moves the pager to the tapped tab's index with animation; exceptions are swallowed,
            // leaving the page as it was.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    Grundig_Models.this.viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception e) {
                }
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Mirrors a swipe onto the tab strip. Selecting the tab that is already current is
            // reported as a reselect, which is ignored, so this and the tab listener do not loop.
            @Override
            public void onPageSelected(int i) {
                try {
                    Grundig_Models.this.tabLayout.getTabAt(i).select();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The activity itself handles the back arrow through onClick.
        this.backButton.setOnClickListener(this);
    }

    /**
     * Four pages in order, indexes 0 to 3, titled "GRUNDIG-1" to "GRUNDIG -4" as written; the
     * adapter is set on the pager only after all are added.
     */
    private void setupViewPager(ViewPager viewPager) {
        this.adapter = new GrundigPagerAdapter(getSupportFragmentManager());

        this.adapter.addFragment(new RemoteControlFragment22(), "GRUNDIG-1");
        this.adapter.addFragment(new IrRemoteFragment46(), "GRUNDIG -2");
        this.adapter.addFragment(new RemoteControlFragment24(), "GRUNDIG -3");
        this.adapter.addFragment(new HaierRemoteFragment16(), "GRUNDIG -4");
        viewPager.setAdapter(this.adapter);
    }

    /**
     * Ends this activity directly with finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only the back arrow is registered with this listener; its id check routes it to
     * onBackPressed.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }


    /**
     * Two parallel lists, filled together by addFragment, give each position both its fragment and
     * its title.
     */
    public static class GrundigPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public GrundigPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    /**
     * A null or empty preference leaves the screen untouched; otherwise window flags are set first
     * and the background image loaded after.
     */
    void applyTheme() {
        appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (appliedTheme != null && !appliedTheme.isEmpty()) {

            try {
                // The cutout field is only available from API 28 (P), hence the version check;
                // short-edges lets content reach into the cutout.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }

                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);

                // For theme "night" this opens "background/night.jpg" from assets; if the file is
                // absent, IOException is printed and the old background stays.
                InputStream is = getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg");
                Drawable ds = Drawable.createFromStream(is, null);
                mainLayout.setBackground(ds);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
