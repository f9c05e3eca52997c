/*
 * Serves one form for both creating and editing a reward or punishment record. initView reads the
 * intent extras; a non-empty rewardId loads the saved record with request 2, and onResponse copies
 * it into the fields. The type is chosen from two fixed options and the date through a picker,
 * while the other fields are typed. submit checks the title, type and date, then posts request 1
 * to the add or update endpoint. onResponse and onAfter route results by request id and code,
 * sharing the submit button's enabled state and recordId.
 */
package com.dalvoto.manage.ui.activity.hr.empl.reward;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.RewardExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奖惩记录新增、修改. Started with "id" (the employee when adding, the record when editing), "type"
 * and "rewardId" (empty to add; the record's id to edit, whose saved values are loaded first). A
 * saved record answers RESULT_OK.
 */
public class RewardExpAddActivity extends BaseActivity implements View.OnClickListener {
    private EditText title_et;    //标题
    private TextView type_tv;    //奖惩类型
    private EditText unit_et;    //奖惩单位
    private TextView time_tv;    //奖惩日期
    private EditText content_et;    //奖惩内容
    private EditText measures_et;    //奖惩措施
    private Button submit_btn;
    /**
     * Taken from the "id" extra and sent as emplId only when adding.
     */
    private String emplId = "";
    /**
     * "" means add mode; any other value selects the update URL and is sent as id.
     */
    private String recordId = "";
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_rewardexp_add;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Requires extras on the starting intent; a null getExtras() would throw.
        emplId = intent.getExtras().getString("id");
        recordId = intent.getExtras().getString("rewardId");
        type = intent.getExtras().getString("type");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        title_et = viewHelper.getView(R.id.reward_add_title);
        type_tv = viewHelper.getView(R.id.reward_add_type);
        type_tv.setOnClickListener(this);
        unit_et = viewHelper.getView(R.id.reward_add_unit);
        time_tv = viewHelper.getView(R.id.reward_add_time);
        time_tv.setOnClickListener(this);
        content_et = viewHelper.getView(R.id.reward_add_content);
        measures_et = viewHelper.getView(R.id.reward_add_measures);
        submit_btn = viewHelper.getView(R.id.reward_add_submit_btn);
        submit_btn.setOnClickListener(this);
        // Edit mode: request 2 GETs the saved record with the token and id in the query string,
        // and onResponse fills the fields on code 200.
        if (recordId != null && !recordId.equals("")) {
            title_tv.setText("奖惩记录编辑");
            netHelper.getOrPostRequest(2, HttpManager.EMPLREWARDDETAIL_URL + "?token=" + SPUtils.getString("token", "") + "&id=" + recordId, null, null);
        } else {
            // Normalizes a missing rewardId to "" so the equals checks in submit are safe.
            recordId = "";
            title_tv.setText("奖惩记录新增");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.reward_add_type:
                // type_tv goes to the dialog helper with two fixed labels, and submit later reads
                // its text as the type.
                UIUtils.showSelectDialog(this, getOptions("奖励", "惩罚"), type_tv);
                break;
            case R.id.reward_add_time:
                UIUtils.showDateSelect(this, time_tv);
                break;
            case R.id.reward_add_submit_btn:
                submit();
                break;
        }
    }

    /**
     * Wraps each label in a DiaLogBean whose two constructor arguments are both the label. For
     * example, getOptions("奖励", "惩罚") yields two entries in that order, and no arguments yield an
     * empty list.
     */
    private List<DiaLogBean> getOptions(String... values) {
        List<DiaLogBean> list = new ArrayList<>();
        for (String value : values) {
            list.add(new DiaLogBean(value, value));
        }
        return list;
    }

    /** Checks the required fields in order; the first one left empty is named and nothing is sent. */
    private void submit() {
        // Title, type and date are required, checked in that order; trim makes whitespace-only
        // input count as empty.
        if (title_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入标题");
            return;
        }
        if (type_tv.getText().toString().trim().equals("")) {
            UIUtils.showToast("请选择奖惩类型");
            return;
        }
        if (time_tv.getText().toString().trim().equals("")) {
            UIUtils.showToast("请选择奖惩日期");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        // id is always present, and emplId is added only for a new record. With recordId "" the
        // post carries id="" plus emplId, and with recordId "9" it carries id=9 alone.
        params.put("id", recordId);
        if (recordId.equals("")) {
            params.put("emplId", emplId);
        }
        params.put("title", title_et.getText().toString().trim());
        // The type sent is the selected label text, not the "type" intent extra.
        params.put("type", type_tv.getText().toString().trim());
        params.put("unit", unit_et.getText().toString().trim());
        params.put("time", time_tv.getText().toString().trim());
        params.put("content", content_et.getText().toString().trim());
        params.put("measures", measures_et.getText().toString().trim());
        // Disabled to block duplicate posts while request 1 is in flight; onAfter and the error
        // branch re-enable it.
        submit_btn.setEnabled(false);
        // The same recordId test picks the add or update endpoint, matching whether emplId was
        // sent.
        netHelper.postRequest(1, recordId.equals("") ? HttpManager.EMPLREWARDADD_URL : HttpManager.EMPLREWARDUPDATE_URL, params, null);
    }

    /**
     * Writes the loaded values into the views submit reads, including the type and date TextViews.
     */
    private void initData(RewardExp record) {
        title_et.setText(record.getTitle());
        type_tv.setText(record.getType());
        unit_et.setText(record.getUnit());
        time_tv.setText(record.getTime());
        content_et.setText(record.getContent());
        measures_et.setText(record.getMeasures());
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // On code 200, request 1 means the save finished and request 2 means the record loaded for
        // editing.
        if (response.getCode() == 200) {
            if (id == 1) {
                UIUtils.showToast(response.getDes());
                // Reports RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
            } else if (id == 2) {
                initData(response.getDataBean(RewardExp.class));
            }
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Other codes show the server message and re-enable submit, including when the initial
            // load fails.
            UIUtils.showToast(response.getDes());
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Only the save request re-enables the button here, so the load request (id 2) leaves it
        // unchanged.
        if (id == 1) {
            submit_btn.setEnabled(true);
        }
    }
}
