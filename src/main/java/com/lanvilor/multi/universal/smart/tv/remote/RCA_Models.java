/*
 * Builds a screen that pages through five fragments in a ViewPager, titled RCA-GENERIC through
 * RCA-TV-5, with a TabLayout kept in step with the pager, a native ad slot and a background picked
 * by the saved theme. onCreate inflates the layout, then loads the ad, then initViews looks up
 * views, wires the theme button and applies the theme, and setupPager fills the adapter last.
 * setupPager has to follow initViews because it receives the viewPager field that initViews
 * assigns. The appliedTheme field remembers the theme key last read, so onResume can reload the
 * background only when the saved key has changed. Both the back key and the back_pressed_rca
 * handler end in finish().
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment8;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment17;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment9;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment13;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment17;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RCA_Models extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the pages in the order setupPager adds them; it is created once per onCreate.
     */
    RCA_Models.RcaPagerAdapter adapter;
    /**
     * Theme key last read by applyTheme; onResume compares it with the stored preference to decide
     * whether to reload the background.
     */
    String appliedTheme;
    private FrameLayout adContainer;
    RelativeLayout mainLayout;
    ImageView themeButton;


    /**
     * Must run after setContentView, since every lookup reads the inflated layout, and mainLayout
     * has to be assigned before applyTheme uses it.
     */
    private void initViews() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        mainLayout = findViewById(R.id.ly_main);
        themeButton = findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(RCA_Models.this, themeButton);
        // Opens the theme list; choosing a theme there changes the saved preference that onResume
        // checks when this screen returns.
        themeButton.setOnClickListener(v->
                startActivity(new Intent(this, ThemeListActivity.class)));
        applyTheme();

        // Keep the tab strip and the pager in sync
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Selecting a tab scrolls the pager, which fires onPageSelected; that selects
                    // the tab that is already selected, which reaches the empty onTabReselected,
                    // so the two listeners do not keep calling each other.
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
                    // getTabAt returns null for a position with no tab, and the catch below
                    // discards the resulting exception, leaving the tab strip unchanged.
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
        adapter = new RCA_Models.RcaPagerAdapter(getSupportFragmentManager());
        // Pages keep insertion order: RCA-GENERIC is position 0 and RCA-TV-5 is position 4, so tab
        // n shows the fragment from the nth addFragment call.
        adapter.addFragment(new RemoteControlFragment8(), "RCA-GENERIC");
        adapter.addFragment(new RemoteControlFragment17(), "RCA-TV");
        adapter.addFragment(new IrRemoteFragment17(), "RCA-TV-1");
        adapter.addFragment(new HaierRemoteFragment9(), "RCA-TV-4");
        adapter.addFragment(new RemoteControlFragment13(), "RCA-TV-5");
        viewPager.setAdapter(adapter);
    }

    void applyTheme() {
        // A null or empty key skips everything below, keeping the layout's own background and the
        // default window flags.
        appliedTheme = AppPreference.INSTANCE.getSavedString(RCA_Models.this, "applied_theme");
        if (appliedTheme != null && !appliedTheme.isEmpty()) {
            try {
                Drawable drawable;
                // Display-cutout mode exists from API 28; setting it before going full screen lets
                // the content extend into the cutout along the short screen edges.
                if (Build.VERSION.SDK_INT >= 28) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(RCA_Models.this);
                WindowHelper.setStatusBarColor(RCA_Models.this, 0, false);
                // The asset path is built from the key, so a key "ocean" opens
                // "background/ocean.jpg"; a missing asset throws IOException, which is printed,
                // and the background stays as it was.
                drawable = Drawable.createFromStream(getAssets().open("background/"+AppPreference.INSTANCE.getSavedString(RCA_Models.this, "applied_theme").toString() + ".jpg"), null);
                mainLayout.setBackground(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadAd() {
        adContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(RCA_Models.this, adContainer, false);
    }

    /**
     * Takes a View so it fits the click-handler signature; it only forwards to onBackPressed.
     */
    public void back_pressed_rca(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so the back key and back_pressed_rca close this screen
        // the same way.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rca_models);
        // The ad request does not depend on the pager; initViews then assigns viewPager, which
        // setupPager needs.
        loadAd();
        initViews();
        setupPager(viewPager);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // appliedTheme was set by applyTheme during onCreate, which runs before onResume; the
        // background is reloaded only when the stored key differs, for example after a pick in
        // ThemeListActivity.
        if (!appliedTheme.equals(AppPreference.INSTANCE.getSavedString(RCA_Models.this, "applied_theme"))) {
            applyTheme();
        }
    }

/**
 * Keeps fragments and titles in two parallel lists indexed by page position; addFragment appends
 * to both, so their sizes stay equal.
 */
public static class RcaPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public RcaPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Equals the number of addFragment calls, five for this screen.
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one; FragmentPagerAdapter asks for it only
        // when its FragmentManager does not already hold a fragment for that position.
        return this.fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}


}
