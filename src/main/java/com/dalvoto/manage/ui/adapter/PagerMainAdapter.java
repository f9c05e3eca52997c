/*
 * Hands a FragmentPagerAdapter the given fragments by position, with the page count equal to the
 * list size. The list is kept by reference, not copied.
 */
package com.dalvoto.manage.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages: one fragment per bottom tab, in tab order.
 */
public class PagerMainAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public PagerMainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
