/*
 * Full-screen picture pager: initView binds the AutoViewPager and reads the "list" extra, and
 * onPageSelected keeps a one-based "current/total" counter against the size of list.
 */
package com.dalvoto.manage.ui.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.BasePager;
import com.dalvoto.manage.ui.widget.AutoViewPager;
import com.dalvoto.managezr.R;

import java.util.ArrayList;

public class BigPictureListActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	private AutoViewPager pic_viewPager;
	private TextView size;
	private ArrayList<BasePager> list;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_big_picture;
	}

	@Override
	protected void initView() {

		pic_viewPager = ((AutoViewPager) viewHelper.getView(R.id.pic_viewPager));
		String img_position = getIntent().getStringExtra("list");

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Pages are zero-based, so selecting index 2 of 5 shows "3/5".
		size.setText((position + 1) + "/" + list.size());
	}



}
