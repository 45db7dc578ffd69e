/*
 * Presents several remote-control layouts as pages in a ViewPager, kept in step with a TabLayout,
 * above a native ad slot and beside a button that opens the theme list. onCreate sets the layout,
 * loads the ad, runs initViews (view lookups, listeners and the first applyTheme), then
 * setupViewPager, which adds four fragments to the nested adapter in tab order. A tab tap scrolls
 * the pager and a swipe selects the tab at the new index. On each resume the stored theme name is
 * compared with appliedTheme, and the background is rebuilt only when they differ.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;
import android.content.res.AssetManager;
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.InfraredRemoteFragment;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment16;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment20;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment10;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Logik_Models extends BaseActivity implements View.OnClickListener {

    /**
     * Last theme name seen by applyTheme, kept so onResume can tell whether the theme list stored
     * a different one.
     */
    String appliedTheme;
    ImageView themeButton;
    RelativeLayout mainLayout;
    ImageView backButton;

    private FrameLayout adContainer;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Filled in setupViewPager, which onCreate calls after initViews, so it is still null while
     * the listeners are being wired.
     */
    TabAdapter pagerAdapter;

    /**
     * Every lookup searches the layout inflated in onCreate, so this must run after
     * setContentView; the theme is applied here, before the pager gets its adapter.
     */
    private void initViews() {

        backButton = findViewById(R.id.back_btn);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this, themeButton);

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Logik_Models.this, ThemeListActivity.class));
            }
        });

        applyTheme();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Moves the pager to the tapped tab's position with a smooth scroll. When the
                // pager then reports that page, the tab is already selected, so TabLayout routes
                // it to onTabReselected and no second selection is fired.
                try {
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
            public void onPageSelected(final int position) {
                // A page index beyond the tab count makes getTabAt return null; the exception from
                // select is swallowed and the tab strip keeps its current selection.
                try {
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        backButton.setOnClickListener(this);
    }

    /**
     * Tab index follows the add order, from index 0 for the first fragment to index 3 for the
     * fourth, each paired with the title passed beside it. Attaching the adapter last matters
     * because additions after setAdapter are not announced to the pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new HaierRemoteFragment10(), "LOGIK-GENERIC");
        pagerAdapter.addFragment(new InfraredRemoteFragment(), "LOGIK-1");
        pagerAdapter.addFragment(new IrRemoteFragment16(), "LOGIK-2");
        pagerAdapter.addFragment(new IrRemoteFragment20(), "LOGIK-3");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Reads the stored theme name and, only if it is non-null and non-empty, switches the window
     * to full screen and paints the main layout with the matching asset image; otherwise the
     * default background stays.
     */
    void applyTheme() {
        appliedTheme = AppPreference.INSTANCE.getSavedString(Logik_Models.this, "applied_theme");
        if (appliedTheme != null && !appliedTheme.isEmpty()) {

            try {
                // Let content extend into the display cutout on Android 9 or higher
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams
                            .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, View.VISIBLE, false);

                AssetManager assetManager = getAssets();
                // The asset path is built from the stored name, so a name of dark opens
                // background/dark.jpg.
                InputStream ims = assetManager.open("background/" + AppPreference.INSTANCE.getSavedString(Logik_Models.this, "applied_theme").toString() + ".jpg");
                Drawable d = Drawable.createFromStream(ims, null);
                mainLayout.setBackground(d);
            } catch (IOException ex) {
                // A missing or unreadable image is only logged; appliedTheme already holds the new
                // name, so a later onResume sees no difference and does not try again.
                ex.printStackTrace();
            }
        }
    }

    public void loadAd() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, adContainer, false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only the back button uses this listener; the theme button has its own anonymous one, so any
     * other id is ignored.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * loadAd finds its own container, so it can run before initViews; initViews must still precede
     * setupViewPager, which receives the viewPager field it assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logik_models);

        loadAd();
        initViews();
        setupViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on applyTheme having run in onCreate, which assigns appliedTheme before the first
        // onResume; an unchanged name skips reopening the asset.
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(Logik_Models.this, "applied_theme"))) {
            applyTheme();
        }
    }

    /**
     * Two parallel lists, one of fragments and one of titles, are grown together by addFragment so
     * that the same index yields a page and its tab text; getCount reports the fragment list size.
     */
    public static class TabAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        /**
         * Must be called before the adapter is set on the pager, since nothing here calls
         * notifyDataSetChanged.
         */
        public void addFragment(final Fragment fragment, final String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

}
