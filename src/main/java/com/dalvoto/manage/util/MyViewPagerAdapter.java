/*
 * PagerAdapter that creates one ImageView for each entry of the url list when the pager asks for
 * that page. Glide loads the entry's address into the view and falls back to an error icon. The
 * page is removed again when the pager drops it. The ImageView itself is the page key, which
 * isViewFromObject matches by identity.
 */
package com.dalvoto.manage.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dalvoto.managezr.R;

import java.util.List;

/**
 * Pages of full-size pictures, one per image address.
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The caller's list is held as given, so any change to it must be followed by
     * notifyDataSetChanged to keep getCount in step.
     */
    private final List<String> urls;

    public MyViewPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(urls.get(position)).error(R.mipmap.menu_error_icon).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
