/*
 * Feeds a ViewPager from a list of fragments held by reference. getItem returns the stored
 * instance for a position, and getCount returns the list size.
 */
package com.game.realmoneyplay.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments; only the current page is resumed.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public MyPagerAdapter(@NonNull FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
        // With this behavior, pages other than the current one stop at STARTED, so only the
        // visible page reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment is attached yet for a position,
        // so the list order must not change.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
