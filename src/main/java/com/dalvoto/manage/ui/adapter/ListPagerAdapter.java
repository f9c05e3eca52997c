/*
 * Feeds a ViewPager from a list of BasePager objects. Each page's view is that pager's root view;
 * it is added to the container when the page is built and removed when the page is destroyed. The
 * view itself is returned as the page's key.
 */
package com.dalvoto.manage.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dalvoto.manage.ui.base.BasePager;

import java.util.List;

/**
 * Pages of a ViewPager made from BasePager objects, each showing its own root view.
 */
public class ListPagerAdapter extends PagerAdapter {
    private final List<? extends BasePager> pagers;

    public ListPagerAdapter(List<? extends BasePager> pagers) {
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        return pagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pagers.get(position).getRootView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
