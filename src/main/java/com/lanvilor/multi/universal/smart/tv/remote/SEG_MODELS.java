/*
 * Shows two fragments in a swipeable ViewPager, titled SEG-GENERIC and SEG-1, with a TabLayout
 * that follows the pager, a native ad container, a theme button and a back button. onCreate sets
 * the layout, requests the ad, runs initViews to look up views, attach click handlers and apply
 * the saved theme, and then calls setupPager with the viewPager field that initViews assigned. The
 * saved "applied_theme" preference chooses a background image from assets, and appliedTheme keeps
 * the last value read so that onResume reapplies it only after a change.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.TvRemoteFragment3;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment29;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SEG_MODELS extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Created in setupPager and holds both pages in insertion order.
     */
    SEG_MODELS.SegPagerAdapter adapter;
    private FrameLayout adContainer;
    /**
     * Last theme key read by applyTheme, compared in onResume against the stored one.
     */
    String appliedTheme;
    RelativeLayout mainLayout;
    ImageView themeButton,backButton;

    /**
     * Relies on setContentView having run, and must assign mainLayout before applyTheme sets its
     * background.
     */
    private void initViews() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(SEG_MODELS.this, themeButton);
        // Starts ThemeListActivity; a new pick there updates the preference that onResume compares
        // on return.
        themeButton.setOnClickListener(v->
                startActivity(new Intent(SEG_MODELS.this, ThemeListActivity.class)));
        backButton=findViewById(R.id.back_btn);
        // Both calls close this screen: onBackPressed here is overridden to call finish, and
        // finish is then called directly as well.
        backButton.setOnClickListener(v1 -> {
            onBackPressed();
            SEG_MODELS.this.finish();
        });
        applyTheme();
        // Keep the tab strip and the pager in sync
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Moving the pager fires onPageSelected, which selects the same tab again;
                    // that goes to the empty onTabReselected, so the listeners stop there.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // For a position with no tab, getTabAt gives null and the exception from
                    // select() is discarded by the catch.
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupPager(ViewPager viewPager) {
        adapter = new SEG_MODELS.SegPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the positions: SEG-GENERIC is page 0 and SEG-1 is page 1.
        adapter.addFragment(new IrRemoteFragment29(), "SEG-GENERIC");
        adapter.addFragment(new TvRemoteFragment3(), "SEG-1");
        viewPager.setAdapter(adapter);
    }

    void applyTheme() {
        appliedTheme = AppPreference.INSTANCE.getSavedString(SEG_MODELS.this, "applied_theme");
        // Nothing changes unless a non-empty key is stored.
        if (appliedTheme != null && !appliedTheme.isEmpty()) {
            try {
                Drawable drawable;
                // The cutout setting is only available from API 28, so older devices go full
                // screen without it.
                if (Build.VERSION.SDK_INT >= 28) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(SEG_MODELS.this);
                WindowHelper.setStatusBarColor(SEG_MODELS.this, 0, false);
                // Opens "background/<key>.jpg", so a key "ocean" reads "background/ocean.jpg"; if
                // the asset is missing, the IOException is printed and mainLayout keeps its
                // current background.
                drawable = Drawable.createFromStream(getAssets().open("background/"+AppPreference.INSTANCE.getSavedString(SEG_MODELS.this, "applied_theme").toString() + ".jpg"), null);
                mainLayout.setBackground(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadAd() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(SEG_MODELS.this, adContainer, false);
    }

    /**
     * Has the View parameter of a click handler and simply defers to onBackPressed.
     */
    public void back_pressed_seg(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Skips super and finishes directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seg);
        // initViews must run before setupPager, which receives the viewPager that initViews finds.
        loadAd();
        initViews();
        setupPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // appliedTheme was filled during onCreate; the background is reloaded only when the saved
        // key no longer matches it.
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(SEG_MODELS.this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * Fragments and titles are parallel lists, kept the same length because addFragment appends to
     * both together.
     */
    public static class SegPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SegPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Two pages here, one per addFragment call.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for a position outside the list.
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the stored fragment; FragmentPagerAdapter requests it only when no
            // fragment for that position is already attached to its FragmentManager.
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }


}
