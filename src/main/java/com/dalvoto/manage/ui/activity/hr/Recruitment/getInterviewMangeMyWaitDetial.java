/*
 * Reuses the interview detail screen for an interview the user still has to conduct. It changes
 * the title and the URL and adds a 面试评分 button, which opens InterViewScoreAdd with the loaded
 * interView. The score button follows the same rule as the parent's button: it stays disabled
 * until the data arrives.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.managezr.R;

/**
 * 我的待面试详情：面试安排，面试官由此为应聘者评分（InterViewScoreAdd 保存后回到待面试列表）
 */
public class getInterviewMangeMyWaitDetial extends getInterviewMangeDetial {

    private Button button_score;

    @Override
    protected void initView() {
        // The button is set up before super.initView sends the request, so it already exists,
        // disabled, when initData enables it.
        button_score = viewHelper.getView(R.id.button_scoreDetial);
        button_score.setText("面试评分");
        button_score.setOnClickListener(this);
        button_score.setEnabled(false);
        super.initView();
    }

    @Override
    protected String getTitleText() {
        return "待面试详情";
    }

    @Override
    protected String getUrl() {
        return HttpManager.getInterviewMangeMyWaitDetial + "?token=" + token + "&ID=" + ID;
    }

    @Override
    protected void initData() {
        super.initData();
        button_score.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_scoreDetial) {
            Intent intent = new Intent(this, InterViewScoreAdd.class);
            intent.putExtra("interViewData", interView);
            startActivity(intent);
        } else {
            // Other clicks, back and 简历信息, fall through to the parent's handler.
            super.onClick(v);
        }
    }
}
