/*
 * Shows a form for one honour-certificate record and either adds it for an employee or updates an
 * existing one. initView reads the extras and, when a record id is given, fetches the stored
 * record tagged 2. onResponse sends that reply to initData, which fills the fields. submit
 * validates and posts tagged 1; success returns RESULT_OK and closes, 103 leads to login, and
 * other codes show the message. recordId holds the mode for the whole screen: "" for add, a real
 * id for edit.
 */
package com.dalvoto.manage.ui.activity.hr.empl.honorcertificate;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.HonorCertificateDetialBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 荣誉证书新增、修改. Started with "id" (the employee when adding, the record when editing), "type"
 * and "honorCertificateId" (empty to add; the record's id to edit, whose saved values are loaded first). A
 * saved record answers RESULT_OK.
 */
public class HonorCertificateAddActivity extends BaseActivity implements View.OnClickListener {
    private EditText certName_et;    //证书名称
    private EditText certType_et;    //证书类型
    private EditText issuingAuthority_et;    //颁发单位
    private TextView buildDate_tv;    //颁发日期
    private EditText certExplain_et;    //证书说明
    private EditText remark_et;    //备注
    private Button submit_btn;
    /**
     * From the "id" extra; included in the post only for a new record.
     */
    private String emplId = "";
    /**
     * Never null after initView: either the record id being edited or "".
     */
    private String recordId = "";
    /**
     * Passed back to the server untouched as the "type" parameter.
     */
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_honor_certificate_add;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // All three reads need extras on the Intent. With none, getExtras returns null and the
        // call throws NullPointerException.
        emplId = intent.getExtras().getString("id");
        recordId = intent.getExtras().getString("honorCertificateId");
        type = intent.getExtras().getString("type");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        certName_et = viewHelper.getView(R.id.honor_add_certname);
        certType_et = viewHelper.getView(R.id.honor_add_certtype);
        issuingAuthority_et = viewHelper.getView(R.id.honor_add_issuingauthority);
        buildDate_tv = viewHelper.getView(R.id.honor_add_builddate);
        buildDate_tv.setOnClickListener(this);
        certExplain_et = viewHelper.getView(R.id.honor_add_certexplain);
        remark_et = viewHelper.getView(R.id.honor_add_remark);
        submit_btn = viewHelper.getView(R.id.honor_add_submit_btn);
        submit_btn.setOnClickListener(this);
        // A null or empty id means a new record. Any other value loads that record and titles the
        // screen as editing.
        if (recordId != null && !recordId.equals("")) {
            title_tv.setText("荣誉证书编辑");
            // Token and record id go into the query string. Tag 2 marks this reply as the detail
            // load.
            netHelper.getOrPostRequest(2, HttpManager.getHonorCertificateDetial + "?token=" + SPUtils.getString("token", "") + "&id=" + recordId, null, null);
        } else {
            // Turns a missing "honorCertificateId" (null) into "", so the later
            // recordId.equals("") calls are safe.
            recordId = "";
            title_tv.setText("荣誉证书新增");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.honor_add_builddate:
                // The date chosen in the picker becomes the TextView text, which is what gets
                // posted.
                UIUtils.showDateSelect(this, buildDate_tv);
                break;
            case R.id.honor_add_submit_btn:
                submit();
                break;
        }
    }

    /** Checks the required fields in order; the first one left empty is named and nothing is sent. */
    private void submit() {
        // Required in this order: certificate name, issuing authority, issue date. A field holding
        // only spaces counts as empty because of trim.
        if (certName_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入证书名称");
            return;
        }
        if (issuingAuthority_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入颁发单位");
            return;
        }
        if (buildDate_tv.getText().toString().trim().equals("")) {
            UIUtils.showToast("请选择颁发日期");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", recordId);
        // Only a new record carries emplId; an update is addressed by id alone.
        if (recordId.equals("")) {
            params.put("emplId", emplId);
        }
        params.put("certName", certName_et.getText().toString().trim());
        params.put("certType", certType_et.getText().toString().trim());
        params.put("issuingAuthority", issuingAuthority_et.getText().toString().trim());
        params.put("buildDate", buildDate_tv.getText().toString().trim());
        params.put("certExplain", certExplain_et.getText().toString().trim());
        params.put("remark", remark_et.getText().toString().trim());
        params.put("type", type);
        // Prevents a repeat tap from posting twice while the request is in flight.
        submit_btn.setEnabled(false);
        // "" chooses the save endpoint, a real id the update endpoint. Either reply is tagged 1.
        netHelper.postRequest(1, recordId.equals("") ? HttpManager.saveHonorCertificate : HttpManager.updateHonorCertificate, params, null);
    }

    /**
     * Puts the loaded values back into the form, so an edit that changes only one field still
     * resends the others as stored.
     */
    private void initData(HonorCertificateDetialBean record) {
        certName_et.setText(record.getCertName());
        certType_et.setText(record.getCertType());
        issuingAuthority_et.setText(record.getIssuingAuthority());
        buildDate_tv.setText(record.getBuildDate());
        certExplain_et.setText(record.getCertExplain());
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
                initData(response.getDataBean(HonorCertificateDetialBean.class));
            }
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onAfter(int id) {
        // Request 1 re-enables the button here; the detail request (2) never touched it.
        super.onAfter(id);
        if (id == 1) {
            submit_btn.setEnabled(true);
        }
    }
}
