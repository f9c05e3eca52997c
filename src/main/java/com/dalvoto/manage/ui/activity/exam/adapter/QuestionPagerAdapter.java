/*
 * Serves the caller's fragment list to a ViewPager by position, reading the list live so that a
 * change shows after notifyDataSetChanged.
 */
package com.dalvoto.manage.ui.activity.exam.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalvoto.manage.ui.activity.exam.fragment.QuestionFragment;

import java.util.List;

/**
 * One page per exam question: the pages are the given question fragments, in order.
 */
public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
    private final List<QuestionFragment> fragments;

    public QuestionPagerAdapter(FragmentManager fm, Context context, List<QuestionFragment> fragments) {
        super(fm);
        // The list is held by reference, not copied: the activity refills it and the page count
        // follows.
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
