/*
 * Hosts the medal hall. initView wires the back bar and places a new MedalHallFragment in the
 * medal_hall_content container; that fragment fills the page.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.view.View;
import android.widget.LinearLayout;

import com.dalvoto.manage.ui.activity.forum.personage.MedalHallFragment;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

/**
 * 勋章大厅：围观论坛个人页的“勋章大厅”，页面内容是 MedalHallFragment（全部勋章，点开看详情）。
 */
public class MedalHallActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal_hall;
    }

    @Override
    protected void initView() {
        LinearLayout left_bar_ll = findViewById(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        // It uses replace rather than add, so whatever the container held is swapped for this one
        // fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.medal_hall_content, new MedalHallFragment())
                .commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
