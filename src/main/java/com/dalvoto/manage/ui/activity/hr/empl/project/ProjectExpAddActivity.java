/*
 * Serves one form for both creating and editing a project-experience record. initView reads the
 * intent extras and decides the mode: a non-empty projectId triggers request 2 to load the saved
 * record, which onResponse copies into the fields. submit validates three fields, builds the
 * parameter map and posts request 1 to the add or update endpoint. onResponse and onAfter then
 * route results by request id and response code, sharing the submit button's enabled state and
 * recordId across these steps.
 */
package com.dalvoto.manage.ui.activity.hr.empl.project;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.ProjectExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目经历新增、修改. Started with "id" (the employee when adding, the record when editing), "type"
 * and "projectId" (empty to add; the record's id to edit, whose saved values are loaded first). A
 * saved record answers RESULT_OK.
 */
public class ProjectExpAddActivity extends BaseActivity implements View.OnClickListener {
    private EditText projectName_et;    //项目名称
    private EditText trade_et;    //所属行业
    private EditText customerName_et;    //客户名称
    private EditText field_et;    //项目领域
    private EditText role_et;    //担任角色
    private EditText task_et;    //项目职责
    private TextView startDate_tv;    //开始日期
    private TextView endDate_tv;    //结束日期
    private EditText projectDesc_et;    //项目描述
    private EditText remark_et;    //备注
    private Button submit_btn;
    /**
     * Comes from the "id" extra and is sent as emplId only when adding.
     */
    private String emplId = "";
    /**
     * Empty means add mode; a non-empty value picks the update endpoint and is sent as id.
     */
    private String recordId = "";
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_projectexp_add;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Requires the starting intent to carry extras; getExtras() returning null would throw
        // here.
        emplId = intent.getExtras().getString("id");
        recordId = intent.getExtras().getString("projectId");
        type = intent.getExtras().getString("type");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        projectName_et = viewHelper.getView(R.id.project_add_projectname);
        trade_et = viewHelper.getView(R.id.project_add_trade);
        customerName_et = viewHelper.getView(R.id.project_add_customername);
        field_et = viewHelper.getView(R.id.project_add_field);
        role_et = viewHelper.getView(R.id.project_add_role);
        task_et = viewHelper.getView(R.id.project_add_task);
        startDate_tv = viewHelper.getView(R.id.project_add_startdate);
        startDate_tv.setOnClickListener(this);
        endDate_tv = viewHelper.getView(R.id.project_add_enddate);
        endDate_tv.setOnClickListener(this);
        projectDesc_et = viewHelper.getView(R.id.project_add_projectdesc);
        remark_et = viewHelper.getView(R.id.project_add_remark);
        submit_btn = viewHelper.getView(R.id.project_add_submit_btn);
        submit_btn.setOnClickListener(this);
        // Edit mode: request 2 is a GET with the token and record id in the query string, and
        // onResponse fills the form when it returns with code 200.
        if (recordId != null && !recordId.equals("")) {
            title_tv.setText("项目经历编辑");
            netHelper.getOrPostRequest(2, HttpManager.EMPLPROJECTETAIL_URL + "?token=" + SPUtils.getString("token", "") + "&id=" + recordId, null, null);
        } else {
            // A missing projectId becomes "" so the recordId.equals calls in submit cannot throw.
            recordId = "";
            title_tv.setText("项目经历新增");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.project_add_startdate:
                // The start and end dates are TextViews set through the date helper rather than
                // typed, and submit reads their text as is.
                UIUtils.showDateSelect(this, startDate_tv);
                break;
            case R.id.project_add_enddate:
                UIUtils.showDateSelect(this, endDate_tv);
                break;
            case R.id.project_add_submit_btn:
                submit();
                break;
        }
    }

    /** Checks the required fields in order; the first one left empty is named and nothing is sent. */
    private void submit() {
        // Only the project name, role and start date are required, and whitespace-only input
        // counts as empty because of trim.
        if (projectName_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入项目名称");
            return;
        }
        if (role_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入担任角色");
            return;
        }
        if (startDate_tv.getText().toString().trim().equals("")) {
            UIUtils.showToast("请选择开始日期");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        // id is always sent, even when empty, while emplId is added only for a new record. For
        // example, recordId "" sends id="" plus emplId, and recordId "17" sends id=17 without
        // emplId.
        params.put("id", recordId);
        if (recordId.equals("")) {
            params.put("emplId", emplId);
        }
        params.put("projectName", projectName_et.getText().toString().trim());
        params.put("trade", trade_et.getText().toString().trim());
        params.put("customerName", customerName_et.getText().toString().trim());
        params.put("field", field_et.getText().toString().trim());
        params.put("role", role_et.getText().toString().trim());
        params.put("task", task_et.getText().toString().trim());
        params.put("startDate", startDate_tv.getText().toString().trim());
        params.put("endDate", endDate_tv.getText().toString().trim());
        params.put("projectDesc", projectDesc_et.getText().toString().trim());
        params.put("remark", remark_et.getText().toString().trim());
        // Passes through the "type" extra unchanged.
        params.put("type", type);
        // Disabled before posting so a second tap cannot send a duplicate; onAfter and the error
        // branch of onResponse turn it back on.
        submit_btn.setEnabled(false);
        // The same emptiness test that decided whether to send emplId also picks the add or update
        // URL, so the two stay consistent.
        netHelper.postRequest(1, recordId.equals("") ? HttpManager.EMPLPROJECTADD_URL : HttpManager.EMPLPROJECTUPDATE_URL, params, null);
    }

    /**
     * Copies the loaded record into the same views that submit reads, so an unchanged form posts
     * the saved values back.
     */
    private void initData(ProjectExp record) {
        projectName_et.setText(record.getProjectName());
        trade_et.setText(record.getTrade());
        customerName_et.setText(record.getCustomerName());
        field_et.setText(record.getField());
        role_et.setText(record.getRole());
        task_et.setText(record.getTask());
        startDate_tv.setText(record.getStartDate());
        endDate_tv.setText(record.getEndDate());
        projectDesc_et.setText(record.getProjectDesc());
        remark_et.setText(record.getRemark());
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 is split by request id: 1 is a finished save and 2 is the loaded record for
        // edit mode.
        if (response.getCode() == 200) {
            if (id == 1) {
                UIUtils.showToast(response.getDes());
                // RESULT_OK lets the caller know a record was saved before this screen closes.
                setResult(RESULT_OK);
                finish();
            } else if (id == 2) {
                initData(response.getDataBean(ProjectExp.class));
            }
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other code shows the server message and re-enables submit; this also runs for a
            // failed load (id 2).
            UIUtils.showToast(response.getDes());
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Only the save request (id 1) touches the button here, so finishing the initial load
        // never re-enables it.
        if (id == 1) {
            submit_btn.setEnabled(true);
        }
    }
}
