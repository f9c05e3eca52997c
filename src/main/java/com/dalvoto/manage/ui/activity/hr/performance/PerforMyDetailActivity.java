package com.dalvoto.manage.ui.activity.hr.performance;

import android.os.Bundle;

import com.dalvoto.manage.ui.activity.hr.performance.score.detail.PerforScoreDetailActivity;

/**
 * 我的考核详情: one of the user's own checks, opened from the "my" check lists with checkId,
 * listType and summary "my". It is the check detail screen in its "my" mode; those callers give
 * no "type", so "my" is supplied as the type that screen reads.
 */
public class PerforMyDetailActivity extends PerforScoreDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("type")) {
            getIntent().putExtra("type", "my");
        }
        super.onCreate(savedInstanceState);
    }
}
