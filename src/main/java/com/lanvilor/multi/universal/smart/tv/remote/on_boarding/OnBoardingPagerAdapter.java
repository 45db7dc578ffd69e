/*
 * Feeds a fixed list of page fragments to a ViewPager2: the page count is the list size, and each
 * position returns the fragment already built at that index.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnBoardingPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public OnBoardingPagerAdapter(FragmentActivity fragmentActivity, List<Fragment> fragArray) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(fragArray, "fragArray");
        // Kept by reference, so later changes to the list change the count and the pages this
        // adapter reports.
        this.fragments = fragArray;
    }

}
