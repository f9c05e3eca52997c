/*
 * Pages through a list of attachments passed in as JSON. The "list" extra is parsed into FileMsg
 * items, each item becomes one BigPicPager page, and the pager opens at the "position" extra. A
 * counter shows the current page out of the total and is refreshed each time a page is selected.
 * The left bar closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.adapter.ListPagerAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.BasePager;
import com.dalvoto.manage.ui.pager.BigPicPager;
import com.dalvoto.manage.ui.widget.AutoViewPager;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AttachDetailActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private AutoViewPager pic_viewPager;
    private LinearLayout bg_ll;
    private TextView size;
    private ArrayList<BasePager> list;
    private List<FileMsg> newsBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_picture;
    }

    @Override
    protected void initView() {
        TextView title_tv= (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("附件详情");
        left_bar_ll= (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll= (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        bg_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        // The title's radio group is hidden. Both side bars are shown, but only the left one gets
        // a click handler.
        bg_ll.setVisibility(View.GONE);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);

        pic_viewPager = (AutoViewPager) viewHelper.getView(R.id.pic_viewPager);
        String newsList = getIntent().getStringExtra("list");
        newsBeanList = GsonTools.changeGsonToList(newsList, new TypeToken<List<FileMsg>>() {}.getType());
        int position = getIntent().getIntExtra("position", 0);

        list = new ArrayList<BasePager>();
        // Pages keep the JSON array's order, so "position" indexes straight into it.
        for (FileMsg beans : newsBeanList) {
            list.add(new BigPicPager(this, beans));
        }

        ListPagerAdapter ListPagerAdapter = new ListPagerAdapter(list);
        pic_viewPager.setAdapter(ListPagerAdapter);
        // false jumps without animation. The page listener is added only afterwards, so this jump
        // does not reach onPageSelected, and the counter is set by hand below.
        pic_viewPager.setCurrentItem(position,false);
        pic_viewPager.addOnPageChangeListener(this);

        size = (TextView) viewHelper.getView(R.id.size);
        // The counter is 1-based: position 2 with five files shows 3/5, and a missing position
        // extra defaults to 0, showing 1/5.
        size.setText((position+1) + "/" + list.size());
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // i is the 0-based selected page, so swiping to page 3 of 5 shows 4/5.
        size.setText((i+1) + "/" + list.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
