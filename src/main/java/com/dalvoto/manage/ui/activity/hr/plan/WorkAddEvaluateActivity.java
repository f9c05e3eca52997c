/*
 * Collects a written evaluation for one work plan or summary and posts it with the item's id and
 * type. initView fills workId and type from the extras and shows the title and employee name; a
 * tap on submit checks that text was typed and sends the request. Every answer shows the server's
 * message; 200 closes with RESULT_OK, 103 sends the user to log in, and any other code keeps the
 * screen open.
 */
package com.dalvoto.manage.ui.activity.hr.plan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates a work plan or summary: extras "Id" (the item), "type" ("workplan" or "summary"),
 * "emplName" and "title"; the evaluation is saved and the screen closes with RESULT_OK.
 */
public class WorkAddEvaluateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both default to "" so the request never carries null when an extra is missing.
     */
    private String workId = "", type = "";
    private EditText evaluate_content_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_add_evaluate;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // The two-argument getString returns "" for a missing key instead of null.
        workId = extras.getString("Id", "");
        type = extras.getString("type", "");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("评价");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        ((TextView) viewHelper.getView(R.id.evaluate_title_tv)).setText(extras.getString("title", ""));
        ((TextView) viewHelper.getView(R.id.evaluate_name_tv)).setText(extras.getString("emplName", ""));
        evaluate_content_et = viewHelper.getView(R.id.evaluate_content_et);
        viewHelper.getView(R.id.evaluate_submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.evaluate_submit_btn:
                // Trimmed first, so input made only of spaces counts as empty.
                String content = evaluate_content_et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    UIUtils.showToast("请输入评价内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("workId", workId);
                map.put("type", type);
                map.put("evaluateContent", content);
                // Request id 1 is the only request this screen makes.
                netHelper.postRequest(1, HttpManager.ADDEVALUATE_URL, map, v);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // onResponse does not check the id, since only one request is ever sent.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            // The caller gets RESULT_OK with no data and must reload on its own.
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other code keeps the typed text so the user can retry.
            UIUtils.showToast(response.getDes());
        }
    }
}
