/*
 * Supplies the sliding menu's page and fills its four text views with fixed labels for profile,
 * messages, settings and more.
 */
package com.dalvoto.manage.ui.pager;

import android.content.Context;

import com.dalvoto.manage.ui.base.BasePager;
import com.dalvoto.managezr.R;

public class SlidingMenuPager extends BasePager {

    public SlidingMenuPager(Context context) {
        super(context, R.layout.pager_sliding_menu);
    }

    /**
     * Left empty, so a refresh forwarded to this pager has no effect.
     */
    @Override
    public void onRefreshData() {
    }

    @Override
    protected void initView() {
        viewHelper.setText(R.id.s_text1, "个人资料")
                .setText(R.id.s_text2, "我的消息")
                .setText(R.id.s_text3, "设置中心")
                .setText(R.id.s_text4, "更多");
    }
}
