/*
 * Offers two remote-control layouts for one TV brand as tabbed pages in a ViewPager, with a
 * scrolling title above them. After the ad is requested, initViews looks up the views, applies the
 * saved theme and keeps the tab strip and pager on the same position. setupViewPager then fills
 * and attaches the adapter. The stored "applied_theme" name chooses a background image from the
 * assets, and currentTheme lets onResume reapply it only when that name has changed.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment59;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment61;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Changhong_Models extends BaseActivity implements View.OnClickListener {
    FragmentTitleAdapter adapter;
    ImageView backButton;
    /**
     * Theme name from the last applyTheme call, which onResume checks against the current
     * preference.
     */
    String currentTheme;
    private FrameLayout adPlaceholder;
    RelativeLayout rootLayout;
    private TabLayout tabLayout;
    /**
     * Title text view, kept selected so a marquee-ellipsized title can scroll.
     */
    TextView titleView;
    ImageView themeButton;
    private ViewPager viewPager;
    /**
     * initViews must run before setupViewPager, because it is what assigns the viewPager field
     * passed in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changhong__models);
        loadAd();
        initViews();
        setupViewPager(viewPager);
    }

    /**
     * rootLayout has to be assigned before applyTheme runs, since a non-empty theme replaces its
     * background.
     */
    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.rootLayout = (RelativeLayout) findViewById(R.id.ly_main);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        this.titleView = textView;
        // A TextView scrolls a marquee only while selected, so this lets a long title scroll if
        // the layout sets marquee ellipsizing.
        textView.setSelected(true);
        ImageView imageView = (ImageView) findViewById(R.id.iv_remote_theme);
        this.themeButton = imageView;
        AdHelper.instance.animateProButton(this,imageView);
        this.themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Changhong_Models.this, ThemeListActivity.class));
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
                // Switching tabs scrolls the pager, and its onPageSelected then selects the
                // already selected tab. That comes back as onTabReselected, which is empty, so the
                // exchange stops after one round.
                try {
                    Changhong_Models.this.viewPager.setCurrentItem(gVar.getPosition(), true);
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
                // getTabAt yields null when no tab exists at that position. The catch drops that
                // exception and any other, leaving the tab highlight as it was.
                try {
                    Changhong_Models.this.tabLayout.getTabAt(i).select();
                } catch (Exception unused) {
                }
            }
        });
        this.backButton.setOnClickListener(this);
    }

    /**
     * The generic layout is added first and becomes page 0, where the screen opens; "CHANGHONG-1"
     * is page 1, so getCount is 2.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTitleAdapter fragmentTitleAdapter = new FragmentTitleAdapter(getSupportFragmentManager());
        this.adapter = fragmentTitleAdapter;
        fragmentTitleAdapter.addFragment(new IrRemoteFragment61(), "CHANGHONG-GENERIC");
        this.adapter.addFragment(new IrRemoteFragment59(), "CHANGHONG-1");
        viewPager.setAdapter(this.adapter);
    }

    /**
     * Each addFragment call appends one fragment and one title, so both lists share indices.
     * Indices outside 0 to getCount()-1 throw IndexOutOfBoundsException from getItem or
     * getPageTitle.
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
     * Compares the stored theme with currentTheme and reloads only on a difference. A name changed
     * from "blue" to "red" while this screen was in the background is drawn when it resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!this.currentTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * currentTheme is set before the check, so even a null or empty name is remembered. Such a
     * name returns early, leaving the window and background as the layout defines them.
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
            // The file name is the preference read again plus ".jpg" under "background/"; for
            // "green" that is "background/green.jpg". If opening it fails, the exception is
            // printed and the old background remains, though the window has already gone full
            // screen.
            this.rootLayout.setBackground(Drawable.createFromStream(getAssets().open("background/" + appPreference.getSavedString(this, "applied_theme").toString() + ".jpg"), null));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to the back button; the theme button uses its own anonymous listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * Finishes the activity directly instead of running the inherited back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Must follow setContentView, since the ad placeholder is looked up in the inflated layout
     * before AdHelper fills it.
     */
    public void loadAd() {
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.instance.loadNativeAd(this, this.adPlaceholder, false);
    }
}
