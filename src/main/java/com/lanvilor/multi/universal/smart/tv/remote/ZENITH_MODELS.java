/*
 * Displays four remote-control fragments in a ViewPager that a TabLayout mirrors, along with a
 * native ad frame, a back button and a theme button that opens ThemeListActivity. onCreate sets
 * the layout, loads the ad, then initViews looks up the views, applies the saved theme and links
 * tab and page selection. After that, setupTabs gives the pager its adapter, which needs the
 * viewPager found in initViews. applied_theme remembers the applied key, and onResume reapplies
 * the theme when the stored key differs.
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
import com.lanvilor.multi.universal.smart.tv.remote.fragments.IrRemoteFragment28;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.HaierRemoteFragment12;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.ZenithPageFragment3;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.RemoteControlFragment20;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZENITH_MODELS extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView backButton,iv_remote_theme;
    com.lanvilor.multi.universal.smart.tv.remote.ZENITH_MODELS.ZenithPagerAdapter pagerAdapter;
    private FrameLayout vTemplate;
    RelativeLayout ly_main;
    /**
     * The key from the most recent applyTheme call. onResume compares the stored value against
     * this field.
     */
    String applied_theme;

    private void initViews(){
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ly_main = findViewById(R.id.ly_main);

        iv_remote_theme = findViewById(R.id.iv_remote_theme);
        // AdHelper receives the theme button along with this activity. Tapping the button starts
        // ThemeListActivity.
        AdHelper.INSTANCE.animateProButton(this, iv_remote_theme);
        iv_remote_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToactivity = new Intent(ZENITH_MODELS.this, ThemeListActivity.class);
                startActivity(goToactivity);
            }
        });


        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because onBackPressed here already calls finish, the activity ends after this
                // first call.
                onBackPressed();
                finish();
            }
        });
        // Called only after ly_main is assigned, since applyTheme sets its background.
        applyTheme();
        // Keep the selected tab and the visible page in sync
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Scrolls to the chosen tab's page. The page listener then re-selects the same
                    // tab, which TabLayout reports as a reselect, so the two listeners do not
                    // bounce.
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
            public void onPageSelected(int position) {
                try {
                    // When no tab exists at this position, getTabAt yields null and the exception
                    // is swallowed.
                    tabLayout.getTabAt(position).select();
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
    }

    /**
     * Four pages in insertion order: IrRemoteFragment28 at 0 and RemoteControlFragment20 at 3,
     * with the two others at 1 and 2. Tab positions use the same indexes.
     */
    private void setupTabs(ViewPager viewPager) {
        pagerAdapter = new ZenithPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment28(), "ZENITH_1_FRAG");
        pagerAdapter.addFragment(new HaierRemoteFragment12(), "ZENITH_2_FRAG");
        pagerAdapter.addFragment(new ZenithPageFragment3(), "ZENITH_3_FRAG");
        pagerAdapter.addFragment(new RemoteControlFragment20(), "ZENITH_4_FRAG");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Gives the fl_adplaceholder frame to AdHelper.loadNativeAd with false.
     */
    public void loadAdBanner() {
        vTemplate = findViewById(R.id.fl_adplaceholder);
        AdHelper.INSTANCE.loadNativeAd(this, vTemplate, false);
    }

    /**
     * Public with a single View argument, as a layout onClick handler must be. It forwards to
     * onBackPressed.
     */
    public void back_pressed_zenith(View view) {
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // Finishes straight away without calling super.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenith);
        loadAdBanner();
        initViews();
        setupTabs(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already set applied_theme through applyTheme. A different stored key, for
        // example one picked in ThemeListActivity, causes a reapply when the activity resumes.
        if (!applied_theme.equals(AppPreference.INSTANCE.getSavedString(ZENITH_MODELS.this, "applied_theme"))){
            applyTheme();
        }
    }

    void applyTheme(){
        applied_theme = AppPreference.INSTANCE.getSavedString(this, "applied_theme");
        // For a null or empty key the method does nothing, so the layout keeps its own background.
        if(applied_theme!=null && !applied_theme.isEmpty()){
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // This cutout attribute is available only on API 28 and above.
                    getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                WindowHelper.enableFullScreen(this);
                WindowHelper.setStatusBarColor(this, 0, false);


                // The theme background is loaded from the assets folder
                Drawable drawableBg;
                // The key "ocean" maps to background/ocean.jpg in the assets. If that file is
                // missing, the IOException is caught and only the background stays as it was,
                // while the earlier window calls remain applied.
                drawableBg = Drawable.createFromStream(getAssets().open("background/"+AppPreference.INSTANCE.getSavedString(this, "applied_theme").toString()+".jpg"), null);
                ly_main.setBackground(drawableBg);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter holding fragments and titles in two index-aligned lists.
     */
    public static class ZenithPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ZenithPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Count comes from the fragment list. With four addFragment calls it is 4, so valid
            // positions for getItem and getPageTitle are 0 to 3.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Adds the fragment and its title at the same new index, which keeps the two lists
         * aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

}
