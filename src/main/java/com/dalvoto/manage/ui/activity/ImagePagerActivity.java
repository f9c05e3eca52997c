/*
 * Builds a list of picture sources from the intent extras and shows them one per page in a
 * ViewPager, updating a position counter on each page change. The adapter creates a full-size
 * ImageView per page, loads it with Glide (an error icon when loading fails) and removes the view
 * when the pager drops the page. The urls list is filled once in initView before the adapter is
 * attached.
 */
package com.dalvoto.manage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through pictures: the extras "image_urls" (paths or links) and "image_index" (the one to
 * open at), with a "3/5" counter; a tap on a picture closes the screen.
 */
public class ImagePagerActivity extends BaseActivity {

    private ArrayList<String> urls;
    private TextView indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView() {
        // Most callers pass a list of pictures and an int index; the forum passes one picture and
        // the index as text.
        Bundle extras = getIntent().getExtras();
        // A list is copied item by item as strings, any other non-null value becomes a single
        // picture, and a missing extra leaves the list empty.
        Object images = extras == null ? null : extras.get("image_urls");
        urls = new ArrayList<>();
        if (images instanceof List) {
            for (Object image : (List<?>) images) {
                urls.add(String.valueOf(image));
            }
        } else if (images != null) {
            urls.add(String.valueOf(images));
        }
        Object position = extras == null ? null : extras.get("image_index");
        // Accepts an Integer or text such as "2"; text that is not a number makes parseInt throw;
        // no extra means the first picture.
        int index = position instanceof Integer ? (Integer) position
                : position != null ? Integer.parseInt(position.toString()) : 0;
        indicator = viewHelper.getView(R.id.image_pager_indicator_tv);
        ViewPager pager = viewHelper.getView(R.id.image_pager_vp);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Without smooth scrolling, so the pager opens straight on the chosen page; ViewPager
        // clamps an index past the end to the last page.
        pager.setCurrentItem(index, false);
        // Read back from the pager rather than from index, so the counter shows the clamped page:
        // index 7 with 5 pictures shows "5/5".
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Empty when there are no pictures, otherwise 1-based: position 2 of 5 reads "3/5".
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class ImageAdapter extends PagerAdapter {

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
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(ImagePagerActivity.this).load(urls.get(position)).error(R.mipmap.menu_error_icon).into(imageView);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
