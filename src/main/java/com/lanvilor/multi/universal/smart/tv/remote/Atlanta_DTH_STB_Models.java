/*
 * Shows five remote-control layouts for one receiver brand as swipeable pages, each page a
 * fragment with its own tab title. onCreate loads the ad, then initViews finds the views, applies
 * the saved theme and wires two listeners that keep the tab strip and the pager on the same index,
 * and only after that does setupViewPager attach the adapter. The theme name stored under
 * "applied_theme" picks a background image from the assets. currentTheme remembers the last name
 * read, so onResume redraws only after that name changes.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment14;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment38;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment21;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment45;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment50;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Atlanta_DTH_STB_Models extends BaseActivity implements View.OnClickListener {
    FragmentTitleAdapter adapter;
    ImageView backButton;
    /**
     * Theme name read by the most recent applyTheme call; onResume compares it with the stored
     * preference to decide whether to redraw.
     */
    String currentTheme;
    private FrameLayout adPlaceholder;
    RelativeLayout rootLayout;
    private TabLayout tabLayout;
    ImageView themeButton;
    private ViewPager viewPager;
    /**
     * The order of calls matters: setupViewPager is handed the viewPager field, which stays null
     * until initViews has looked it up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlanta_dth_stb);
        loadAd();
        initViews();
        setupViewPager(viewPager);
    }

    /**
     * rootLayout is looked up before applyTheme runs further down, because a non-empty theme sets
     * its background.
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
                startActivity(new Intent(Atlanta_DTH_STB_Models.this, ThemeListActivity.class));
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
                // Selecting a tab scrolls the pager. onPageSelected then selects the same tab
                // again, which TabLayout reports as a reselection, so the empty onTabReselected
                // ends the round trip.
                try {
                    Atlanta_DTH_STB_Models.this.viewPager.setCurrentItem(gVar.getPosition(), true);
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
                // getTabAt returns null for an index with no tab. The catch discards that and any
                // other failure, and the tab selection stays as it was.
                try {
                    Atlanta_DTH_STB_Models.this.tabLayout.getTabAt(i).select();
                } catch (Exception unused) {
                }
            }
        });
        this.backButton.setOnClickListener(this);
    }

    /**
     * Page positions follow the order of the addFragment calls: position 0 is "ATLANTA_1-RECEIVER"
     * and position 4 is "ATLANTA_5-RECEIVER", so getCount reports 5. All five fragments are
     * created at once, before the pager shows any of them.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTitleAdapter fragmentTitleAdapter = new FragmentTitleAdapter(getSupportFragmentManager());
        this.adapter = fragmentTitleAdapter;
        fragmentTitleAdapter.addFragment(new HaierRemoteFragment14(), "ATLANTA_1-RECEIVER");
        this.adapter.addFragment(new IrRemoteFragment38(), "ATLANTA_2-RECEIVER");
        this.adapter.addFragment(new RemoteControlFragment21(), "ATLANTA_3-RECEIVER");
        this.adapter.addFragment(new IrRemoteFragment45(), "ATLANTA_4-RECEIVER");
        this.adapter.addFragment(new IrRemoteFragment50(), "ATLANTA_5-RECEIVER");
        viewPager.setAdapter(this.adapter);
    }

    /**
     * Keeps fragments and titles in two lists that only addFragment fills, and it fills both
     * together, so index i in one list always matches index i in the other. getItem and
     * getPageTitle throw IndexOutOfBoundsException for any i outside 0 to getCount()-1.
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
     * Reapplies the theme only when the stored name differs from the one last read. For example, a
     * change from "blue" to "red" made while this screen was hidden is drawn on return, while an
     * unchanged name skips reloading the image.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!this.currentTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * currentTheme is updated before the empty check. A null or empty name therefore returns
     * without touching the window or the background, and that value becomes what onResume compares
     * against.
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
            // The asset path is built from a fresh read of the preference: a theme named "blue"
            // opens "background/blue.jpg". If the open fails, the IOException is only printed and
            // the old background stays, although the full-screen and status-bar changes above have
            // already been made.
            this.rootLayout.setBackground(Drawable.createFromStream(getAssets().open("background/" + appPreference.getSavedString(this, "applied_theme").toString() + ".jpg"), null));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the back button is routed here; the theme button has its own listener, set in
     * initViews.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * Closes this screen directly with finish instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Must run after setContentView, because the placeholder is looked up in the inflated layout
     * before it is handed to AdHelper.
     */
    public void loadAd() {
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.instance.loadNativeAd(this, this.adPlaceholder, false);
    }
}
