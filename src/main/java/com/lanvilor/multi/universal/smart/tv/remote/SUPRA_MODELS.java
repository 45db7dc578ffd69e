/*
 * Shows one brand's remote layouts as three swipeable pages with a linked tab strip, a native ad
 * slot, a theme shortcut and a saved theme background. onCreate inflates the layout and loads the
 * ad. initViews then finds the views, wires the theme button, applies the theme and links tabs and
 * pager both ways. setupViewPager fills the pager last. The appliedTheme field caches the theme
 * name read last from AppPreference, and onResume compares it with the stored value so that a
 * theme picked in ThemeListActivity shows when the user returns.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;
import android.graphics.Color;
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment49;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment55;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.SupraTwoFragment;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SUPRA_MODELS extends BaseActivity {

    /**
     * Assigned in initViews and then passed to setupViewPager, so it stays null until initViews
     * has run.
     */
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Theme name as last read by applyTheme; onResume compares the stored name against it to
     * decide whether to reload the background.
     */
    String appliedTheme;
    ImageView themeButton;

    RelativeLayout backgroundLayout;
    SupraPagerAdapter pagerAdapter;
    private FrameLayout adContainer;

    /**
     * Needs setContentView to have run first, since every lookup here searches the inflated
     * layout.
     */
    private void initViews() {

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        backgroundLayout = (RelativeLayout) findViewById(R.id.ly_main);
        themeButton = (ImageView) findViewById(R.id.iv_remote_theme);
        AdHelper.INSTANCE.animateProButton(this,themeButton);
        // ThemeListActivity opens on top of this screen, so onResume runs again when the user
        // comes back from it.
        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SUPRA_MODELS.this, ThemeListActivity.class));
            }
        });
        // Runs only after backgroundLayout has been found, because applyTheme sets its background.
        applyTheme();

        // Selecting tab n pages to n with animation. The two listeners do not loop: setCurrentItem
        // on the page already shown does not fire onPageSelected again, and selecting a tab that
        // is already selected reaches onTabReselected instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception ignored) {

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
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // getTabAt returns null for a position with no tab; the catch swallows the
                    // resulting exception, so the strip just stays where it was.
                    tabLayout.getTabAt(i).select();
                } catch (Exception ignored) {

                }
            }
        });
    }
    /**
     * All pages are added before setAdapter, because after the adapter is attached a count change
     * would need notifyDataSetChanged. Insertion order fixes the position: the first one added
     * becomes page 0 and tab 0.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new SupraPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment55(), "SUPRA-GENERIC");
        pagerAdapter.addFragment(new IrRemoteFragment49(), "SUPRA-1");
        pagerAdapter.addFragment(new SupraTwoFragment(), "SUPRA-2");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * With a stored name of "ocean" it opens the asset "background/ocean.jpg", decodes it and sets
     * it as backgroundLayout's background. A null or empty name only updates the cached field. On
     * P (API 28) and above the window first extends into the short-edge display cutout, and full
     * screen plus a transparent status bar let the image run under the system bars.
     */
    void applyTheme(){
        appliedTheme = AppPreference.INSTANCE.getSavedString(SUPRA_MODELS.this,"applied_theme");

        if(appliedTheme != null && !appliedTheme.isEmpty()){
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper.enableFullScreen(this);
                com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper.setStatusBarColor(this, Color.TRANSPARENT, false);
                Drawable d = Drawable.createFromStream(getAssets().open("background/"+ AppPreference.INSTANCE.getSavedString(SUPRA_MODELS.this,"applied_theme").toString()+".jpg"), null);
                backgroundLayout.setBackground(d);
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadAd and initViews, whose findViewById calls search this layout.
        setContentView(R.layout.activity_supra);
        loadAd();
        initViews();
        // Runs after initViews because viewPager is only assigned there.
        setupViewPager(viewPager);
    }

    public void loadAd(){
        adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(SUPRA_MODELS.this,adContainer,false);
    }

    /**
     * Public, with a single View parameter, which is the form an android:onClick layout attribute
     * can call.
     */
    public void back_pressed_supra(View view) {
        onBackPressed();
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both at once, so
     * index i names the same page in each; an index past the end throws IndexOutOfBoundsException
     * from ArrayList.
     */
    public static class SupraPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SupraPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }

        /**
         * FragmentPagerAdapter asks for an item only when its FragmentManager holds no fragment
         * for that position yet. After the activity is recreated, the restored fragments are used
         * in place of these instances.
         */
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the names differ. For example, a cached "ocean" and a stored "forest"
        // after a pick in ThemeListActivity trigger a reload; equal names skip the asset decode.
        if(!(appliedTheme.equals(AppPreference.INSTANCE.getSavedString(SUPRA_MODELS.this,"applied_theme")))){
            applyTheme();
        }
    }
}
