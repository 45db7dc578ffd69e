/*
 * Shows a tabbed screen of two remote-control pages, with a theme button, a native ad slot and an
 * optional themed background. onCreate sets the layout and loads the ad. It then calls initViews,
 * which binds views, applies any saved theme and keeps tabs and pages in sync both ways.
 * setupPages runs last because it uses the pager that initViews bound. The appliedTheme field lets
 * onResume detect a theme changed elsewhere and re-apply it.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment7;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment7;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PRIMA_MODELS extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ModelTabAdapter pagerAdapter;
    RelativeLayout mainLayout;
    /**
     * Name of the theme applied last; read back by onResume to spot a change.
     */
    String appliedTheme;
    ImageView themeButton;
    private FrameLayout adContainer;

    public PRIMA_MODELS() {
    }

    private void initViews() {
        this.tabLayout = (TabLayout)this.findViewById(R.id.tablayout);
        this.viewPager = (ViewPager)this.findViewById(R.id.view_pager);
        this.mainLayout = (RelativeLayout)this.findViewById(R.id.ly_main);
        this.themeButton = (ImageView)this.findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, this.themeButton);
        this.themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PRIMA_MODELS.this.startActivity(new Intent(PRIMA_MODELS.this, ThemeListActivity.class));
            }
        });
        // Needs mainLayout bound first, because the saved theme's background is set on it.
        this.applyTheme();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Tapping a tab scrolls the pager to the same index with animation. Any
                    // exception is discarded, so a tap with no matching page does nothing.
                    PRIMA_MODELS.this.viewPager.setCurrentItem(tab.getPosition(), true);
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
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Swipes select the matching tab. An already selected tab only gets a reselect
                    // callback, which is empty, so the listeners do not call each other in a loop.
                    PRIMA_MODELS.this.tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupPages(ViewPager pager) {
        this.pagerAdapter = new PRIMA_MODELS.ModelTabAdapter(this.getSupportFragmentManager());
        // Tab index equals page index: position 0 shows HaierRemoteFragment7 as "PRIMA-GENERIC",
        // and position 1 shows RemoteControlFragment7 as "ALBA-1".
        this.pagerAdapter.addFragment(new HaierRemoteFragment7(), "PRIMA-GENERIC");
        this.pagerAdapter.addFragment(new RemoteControlFragment7(), "ALBA-1");
        pager.setAdapter(this.pagerAdapter);
    }

    /**
     * Does nothing unless a non-empty theme name is saved. Otherwise it goes full screen, sets the
     * status bar colour and paints mainLayout with the asset background/<name>.jpg.
     */
    void applyTheme() {
        this.appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (this.appliedTheme != null && !this.appliedTheme.isEmpty()) {
            try {
                // layoutInDisplayCutoutMode only exists from API 28, hence the guard.
                if (Build.VERSION.SDK_INT >= 28) {
                    // let the layout extend into the display cutout
                    this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                }

                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);
                Drawable background = Drawable.createFromStream(this.getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg"), null);
                this.mainLayout.setBackground(background);
            } catch (IOException e) {
                // Reached when no asset exists for the saved name; only logged, and the window
                // changes made above remain.
                e.printStackTrace();
            }
        }

    }

    /**
     * Must follow setContentView, since the ad placeholder is looked up in the content view.
     */
    public void loadAd() {
        this.adContainer = (FrameLayout)this.findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, this.adContainer, false);
    }

    /**
     * Takes a View so it fits the form Android requires of a layout onClick handler.
     */
    public void back_pressed_prima(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, so loadAd and initViews can find their views; setupPages last, because it
        // needs the viewPager field set by initViews.
        this.setContentView(R.layout.activity_prima);
        this.loadAd();
        this.initViews();
        this.setupPages(this.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a differing saved name triggers a redraw, for example after returning from the
        // theme list.
        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            this.applyTheme();
        }

    }

    /**
     * Keeps pages and their titles in two lists that addFragment always grows together, so a
     * position indexes both. Positions outside the added range make get throw.
     */
    public static class ModelTabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ModelTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
}
