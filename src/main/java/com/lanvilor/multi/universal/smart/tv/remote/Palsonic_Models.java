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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment48;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment52;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tabbed screen of two remote-control pages, with a theme button, a native ad slot and an
 * optional themed background. onCreate sets the layout and loads the ad. It then calls initViews,
 * which binds the views, applies any saved theme and links the tab strip and pager in both
 * directions. setupPages comes last because it needs the bound pager. applyTheme records the
 * applied name in appliedTheme, and onResume compares against it to pick up a theme chosen on
 * another screen.
 */
public class Palsonic_Models extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ModelTabAdapter pagerAdapter;
    RelativeLayout mainLayout;
    /**
     * Theme name from the last applyTheme call; onResume checks it against the stored preference.
     */
    String appliedTheme;
    ImageView themeButton;
    private FrameLayout adContainer;

    public Palsonic_Models() {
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
                // Starts the theme list screen; a new choice there is applied by onResume on
                // return.
                Palsonic_Models.this.startActivity(new Intent(Palsonic_Models.this, ThemeListActivity.class));
            }
        });
        // Placed after the view lookups, since the background is set on mainLayout.
        this.applyTheme();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Moves the pager to the tapped tab's index with a smooth scroll; exceptions
                    // are ignored.
                    Palsonic_Models.this.viewPager.setCurrentItem(tab.getPosition(), true);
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
                    // Keeps the tab strip in step with swipes. A null tab from getTabAt throws,
                    // and that exception is swallowed here. Re-selecting the current tab only
                    // fires the empty reselect callback, so no loop arises.
                    Palsonic_Models.this.tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupPages(ViewPager pager) {
        this.pagerAdapter = new Palsonic_Models.ModelTabAdapter(this.getSupportFragmentManager());
        // Position 0 is IrRemoteFragment52 titled "PALSONIC-GENERIC", and position 1 is
        // IrRemoteFragment48 titled "PALSONIC-1"; tabs follow this order.
        this.pagerAdapter.addFragment(new IrRemoteFragment52(), "PALSONIC-GENERIC");
        this.pagerAdapter.addFragment(new IrRemoteFragment48(), "PALSONIC-1");
        pager.setAdapter(this.pagerAdapter);
    }

    /**
     * With a non-empty saved theme, enters full screen and sets mainLayout's background from
     * background/<name>.jpg in assets. With none saved, nothing changes.
     */
    void applyTheme() {
        this.appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (this.appliedTheme != null && !this.appliedTheme.isEmpty()) {
            try {
                // The cutout attribute appeared in API 28, so it is set only there and above.
                if (Build.VERSION.SDK_INT >= 28) {
                    // let the layout extend into the display cutout
                    this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                }

                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);
                Drawable background = Drawable.createFromStream(this.getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg"), null);
                this.mainLayout.setBackground(background);
            } catch (IOException e) {
                // If the asset for that name is missing, the error is just logged and the previous
                // background stays.
                e.printStackTrace();
            }
        }

    }

    public void loadAd() {
        this.adContainer = (FrameLayout)this.findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, this.adContainer, false);
    }

    /**
     * The View argument matches what Android expects of a method wired through a layout onClick
     * attribute.
     */
    public void back_pressed_palsonic(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so later findViewById calls succeed; initViews must
        // precede setupPages, which uses viewPager.
        this.setContentView(R.layout.activity_palsonic__models);
        this.loadAd();
        this.initViews();
        this.setupPages(this.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the redraw when the saved name still equals the one applied, e.g. when the theme
        // list was left without a new choice.
        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            this.applyTheme();
        }

    }

    /**
     * Adapter over fragments registered ahead of time. addFragment appends a fragment and its
     * title together, keeping both lists the same length and aligned by index.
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
            // Call only before the adapter is attached, since the pager takes the page count when
            // it is set.
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
