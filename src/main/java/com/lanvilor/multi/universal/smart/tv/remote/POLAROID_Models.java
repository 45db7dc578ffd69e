/*
 * Shows a tabbed screen of seven remote-control pages for one TV brand, with a theme button, a
 * native ad slot and an optional themed background. onCreate sets the layout and loads the ad. It
 * then calls initViews, which binds the views, applies any saved theme and links the tab strip and
 * pager both ways. Finally setupPages fills the pager, which needs the pager field that initViews
 * bound. applyTheme and onResume share the appliedTheme field, so a theme chosen elsewhere is
 * applied when the screen comes back.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment4;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment6;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.InfraredRemoteFragment3;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment66;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment69;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment73;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class POLAROID_Models extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ModelTabAdapter pagerAdapter;
    RelativeLayout mainLayout;
    /**
     * Theme name last read by applyTheme; onResume compares it with the saved value to decide
     * whether to re-apply.
     */
    String appliedTheme;
    ImageView themeButton;
    private FrameLayout adContainer;

    public POLAROID_Models() {
    }

    private void initViews() {
        this.tabLayout = (TabLayout)this.findViewById(R.id.tablayout);
        this.viewPager = (ViewPager)this.findViewById(R.id.view_pager);
        this.mainLayout = (RelativeLayout)this.findViewById(R.id.ly_main);
        this.themeButton = (ImageView)this.findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, this.themeButton);
        // Opens the theme list; on return, onResume sees the changed theme and redraws the
        // background.
        this.themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                POLAROID_Models.this.startActivity(new Intent(POLAROID_Models.this, ThemeListActivity.class));
            }
        });
        // Runs only after mainLayout is bound above, because a saved theme is drawn onto it.
        this.applyTheme();
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    POLAROID_Models.this.viewPager.setCurrentItem(tab.getPosition(), true);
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
                    // Mirrors swipes onto the tab strip. getTabAt returns null when the strip has
                    // no tab at this position, and the resulting exception is swallowed. Selecting
                    // a tab that is already current only fires onTabReselected, which does
                    // nothing, so the two listeners do not bounce.
                    POLAROID_Models.this.tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupPages(ViewPager pager) {
        this.pagerAdapter = new POLAROID_Models.ModelTabAdapter(this.getSupportFragmentManager());
        // Page order is tab order: position 0 is the generic remote, and, for example, position 3
        // shows IrRemoteFragment69 under "POLAROID-3".
        this.pagerAdapter.addFragment(new RemoteControlFragment6(), "POLAROID-GENERIC");
        this.pagerAdapter.addFragment(new IrRemoteFragment66(), "POLAROID-1");
        this.pagerAdapter.addFragment(new InfraredRemoteFragment3(), "POLAROID-2");
        this.pagerAdapter.addFragment(new IrRemoteFragment69(), "POLAROID-3");
        this.pagerAdapter.addFragment(new IrRemoteFragment73(), "POLAROID-4");
        this.pagerAdapter.addFragment(new HaierRemoteFragment(), "POLAROID-5");
        this.pagerAdapter.addFragment(new RemoteControlFragment4(), "POLAROID-6");
        // All addFragment calls come before this, since the pager reads the page count from the
        // adapter when it is attached.
        pager.setAdapter(this.pagerAdapter);
    }

    /**
     * Reads the saved theme name and, only when it is non-empty, switches the window to full
     * screen and loads the matching JPEG from assets as the main layout's background. With no
     * theme saved, the window and background are left unchanged.
     */
    void applyTheme() {
        this.appliedTheme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        if (this.appliedTheme != null && !this.appliedTheme.isEmpty()) {
            try {
                // The cutout field exists only from API 28, so older devices skip it.
                if (Build.VERSION.SDK_INT >= 28) {
                    // let the layout extend into the display cutout
                    this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                }

                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);
                // Example: a saved theme "blue" opens background/blue.jpg from the app's assets.
                Drawable background = Drawable.createFromStream(this.getAssets().open("background/" + AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString() + ".jpg"), null);
                this.mainLayout.setBackground(background);
            } catch (IOException e) {
                // A missing asset lands here and is only logged, leaving the old background while
                // the full-screen and status-bar changes above stay applied.
                e.printStackTrace();
            }
        }

    }

    public void loadAd() {
        this.adContainer = (FrameLayout)this.findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, this.adContainer, false);
    }

    /**
     * Its View parameter matches the signature Android needs for a click handler named in a
     * layout's onClick attribute.
     */
    public void back_pressed_polaroid(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes the screen directly, without calling the superclass handler.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_polaroid_models);
        this.loadAd();
        this.initViews();
        this.setupPages(this.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies only when the saved name differs from the one last applied, e.g. after
        // picking a new theme in the theme list.
        if (!this.appliedTheme.equals(AppPreference.INSTANCE.getSavedString(this, "applied_theme"))) {
            this.applyTheme();
        }

    }

    /**
     * Pager adapter over pages registered in advance. addFragment appends to the fragment and
     * title lists in step, so index i in one always matches index i in the other.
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
            // Returns the instance passed to addFragment rather than building a new one.
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
