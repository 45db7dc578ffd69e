/*
 * Lets the user swipe between five remote-control layouts through a tab bar and pager that follow
 * each other, with a native ad area, a back button and a theme shortcut. onCreate inflates the
 * layout and runs initViews, which also applies the saved theme. It then loads the ad and finally
 * builds the pager adapter. The theme name is kept in appliedTheme so that onResume can reload the
 * background image only after the saved preference has changed.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment8;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment2;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment9;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment10;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Akai_Models extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    AkaiTabAdapter adapter;
    ImageView themeButton;
    private FrameLayout adPlaceholder;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    RelativeLayout mainLayout;
    /**
     * Set by applyTheme on each call, including when the saved name is null or empty; onResume
     * reads it.
     */
    String appliedTheme;

    private void initViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Found before applyTheme below, which draws the theme image onto this layout.
        mainLayout = findViewById(R.id.ly_main);
        final ImageView themeBtn = this.findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, themeBtn);
        themeButton = findViewById(R.id.iv_remote_theme);
        themeButton.setOnClickListener(_view -> {
            startActivity(new Intent(Akai_Models.this, ThemeListActivity.class));
        });
        // The theme is applied before the listeners and adapter exist; it touches only the window
        // and mainLayout.
        applyTheme();
        // switch the page when a tab is selected
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Tab position doubles as page index, so the tab order must match the pages
                    // added in setupPager; exceptions are dropped silently.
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
        // select the tab of the shown page
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                try {
                    // A null tab at index i raises an exception that is caught here, leaving the
                    // tab bar as it was.
                    tabLayout.getTabAt(i).select();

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
        backButton.setOnClickListener(this);
    }

    private void setupPager(final ViewPager pager) {

        // Five pages, index by index: 0 "AKAI-GENERIC" (HaierRemoteFragment8), 1 "AKAI-1"
        // (IrRemoteFragment), 2 "AKAI-2" (RemoteControlFragment2), 3 "AKAI-3" (IrRemoteFragment9),
        // 4 "AKAI-4" (IrRemoteFragment10).
        adapter = new AkaiTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new HaierRemoteFragment8(), "AKAI-GENERIC");
        adapter.addFragment(new IrRemoteFragment(), "AKAI-1");
        adapter.addFragment(new RemoteControlFragment2(), "AKAI-2");
        adapter.addFragment(new IrRemoteFragment9(), "AKAI-3");
        adapter.addFragment(new IrRemoteFragment10(), "AKAI-4");

        // Set after all five pages are added, since addFragment does not notify the pager of
        // changes.
        pager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            // Routes the on-screen button through onBackPressed so both exits finish the activity.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_akai__models);
        initViews();
        // initViews does not use adPlaceholder, so running it first does not affect the ad lookup
        // here.
        loadAd();
        setupPager(viewPager);

    }

    /**
     * Two parallel lists, fragments and titles, are filled together by addFragment so each
     * position yields a matching pair; getCount is the fragment list size.
     */
    public static class AkaiTabAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public AkaiTabAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(final int position) {
            return this.fragments.get(position);
        }

        public void addFragment(final Fragment fragment, final String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    //native ad
    public void loadAd() {
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(Akai_Models.this, adPlaceholder, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Equal names mean no new theme was saved, so the background is not decoded again; a
        // different name triggers applyTheme.
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(Akai_Models.this, "applied_theme"))) {
            applyTheme();
        }

    }

    /**
     * Reads "applied_theme". If it is non-empty, enables cutout drawing on API 28+, full screen
     * and status bar color 0, then loads "background/<name>.jpg" from assets as mainLayout's
     * background; for example, "t7" gives "background/t7.jpg".
     */
    void applyTheme() {
        AppPreference appPreference = AppPreference.INSTANCE;
        appliedTheme = appPreference.getSavedString(Akai_Models.this, "applied_theme");
        if (appliedTheme != null && !appliedTheme.isEmpty()) {

            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(Akai_Models.this);
                WindowHelper.setStatusBarColor(Akai_Models.this, 0, false);
                InputStream ims = getAssets().open("background/" + appPreference.getSavedString(Akai_Models.this, "applied_theme").toString() + ".jpg");
                Drawable d = Drawable.createFromStream(ims, null);
                mainLayout.setBackground(d);

            } catch (IOException ex) {
                // An asset that cannot be opened leaves the earlier window changes in place and
                // the background untouched.
                ex.printStackTrace();
            }
        }

    }

}
