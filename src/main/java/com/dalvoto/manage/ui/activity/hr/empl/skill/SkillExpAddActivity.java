/*
 * Creates or edits one skill record. initView reads the extras and, in edit mode, fetches the
 * record as request 2; initData then copies it into the fields. submit checks the required fields,
 * disables the button and posts request 1 to the add or the update URL. onResponse tells the two
 * requests apart by id: a saved record closes the screen with RESULT_OK, a loaded one fills the
 * form, code 103 sends the user to login, and any other code shows the server message and
 * re-enables submit.
 */
package com.dalvoto.manage.ui.activity.hr.empl.skill;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.SkillExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人特长新增、修改. Started with "id" (the employee when adding, the record when editing), "type"
 * and "skillId" (empty to add; the record's id to edit, whose saved values are loaded first). A
 * saved record answers RESULT_OK.
 */
public class SkillExpAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Required: submit stops while this field is blank.
     */
    private EditText skillName_et;    //特长名称
    /**
     * Required as well; remark_et is optional and is sent even when empty.
     */
    private EditText skillDesc_et;    //特长描述
    private EditText remark_et;    //备注
    private Button submit_btn;
    private String emplId = "";
    /**
     * The record id; it is "" in add mode, and the checks in submit depend on that value.
     */
    private String recordId = "";
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_skillexp_add;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getExtras() is not null-checked, so this screen must be started with a Bundle.
        emplId = intent.getExtras().getString("id");
        recordId = intent.getExtras().getString("skillId");
        type = intent.getExtras().getString("type");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        skillName_et = viewHelper.getView(R.id.skill_add_skillname);
        skillDesc_et = viewHelper.getView(R.id.skill_add_skilldesc);
        remark_et = viewHelper.getView(R.id.skill_add_remark);
        submit_btn = viewHelper.getView(R.id.skill_add_submit_btn);
        submit_btn.setOnClickListener(this);
        // Edit mode needs a skillId that is present and not empty. Request id 2 marks the detail
        // load so that onResponse fills the form instead of treating the answer as a save.
        if (recordId != null && !recordId.equals("")) {
            title_tv.setText("个人特长编辑");
            netHelper.getOrPostRequest(2, HttpManager.EMPLSkillDETAIL_URL + "?token=" + SPUtils.getString("token", "") + "&id=" + recordId, null, null);
        } else {
            // A missing skillId comes back from getString as null; storing "" lets submit call
            // recordId.equals and send "id" without hitting null.
            recordId = "";
            title_tv.setText("个人特长新增");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.skill_add_submit_btn:
                submit();
                break;
        }
    }

    /** Checks the required fields in order; the first one left empty is named and nothing is sent. */
    private void submit() {
        // trim() makes a name of only spaces count as empty. For example, "   " fails here, and "
        // Java " is sent as "Java".
        if (skillName_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入特长名称");
            return;
        }
        if (skillDesc_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入特长描述");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        // "id" is always sent; it is "" when adding.
        params.put("id", recordId);
        if (recordId.equals("")) {
            // emplId goes out only when adding. An update names its record through "id" alone.
            params.put("emplId", emplId);
        }
        params.put("skillName", skillName_et.getText().toString().trim());
        params.put("skillDesc", skillDesc_et.getText().toString().trim());
        params.put("remark", remark_et.getText().toString().trim());
        params.put("type", type);
        // The button stays disabled while the request is out, so a second tap cannot post the same
        // record twice.
        submit_btn.setEnabled(false);
        // An empty recordId chooses EMPLSKILLADD_URL; any other value chooses EMPLSKILLUPDATE_URL.
        netHelper.postRequest(1, recordId.equals("") ? HttpManager.EMPLSKILLADD_URL : HttpManager.EMPLSKILLUPDATE_URL, params, null);
    }

    private void initData(SkillExp record) {
        skillName_et.setText(record.getSkillName());
        skillDesc_et.setText(record.getSkillDesc());
        remark_et.setText(record.getRemark());
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            if (id == 1) {
                UIUtils.showToast(response.getDes());
                setResult(RESULT_OK);
                finish();
            } else if (id == 2) {
                // The answer's data is read as a SkillExp and shown in the three fields.
                initData(response.getDataBean(SkillExp.class));
            }
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // Every open activity is closed before login opens, so Back cannot lead into screens
            // that need the token.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            // This branch runs for a failed load (request 2) as well as a failed save. Enabling
            // the button is harmless in either case.
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onAfter(int id) {
        // For request 1, onAfter enables the button again, in addition to the failure branch in
        // onResponse.
        super.onAfter(id);
        if (id == 1) {
            submit_btn.setEnabled(true);
        }
    }
}
