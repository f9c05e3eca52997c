/*
 * Shows a form for one qualification-certificate record and either creates it for an employee or
 * updates an existing one. initView reads the extras. In edit mode it sends the detail request
 * tagged 2, and onResponse passes that reply to initData to fill the fields. submit checks the
 * required fields and posts the form tagged 1: a 200 reply returns RESULT_OK and closes the
 * screen, 103 sends the user to login, and any other code shows the server message. The recordId
 * field is the shared switch: "" means add and anything else means edit, for both the title and
 * the endpoint.
 */
package com.dalvoto.manage.ui.activity.hr.empl.certificate;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.certificate.CertificateExpBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 资格证书新增、修改. Started with "id" (the employee when adding, the record when editing), "type"
 * and "certificateId" (empty to add; the record's id to edit, whose saved values are loaded first). A
 * saved record answers RESULT_OK.
 */
public class CertificateExpAddActivity extends BaseActivity implements View.OnClickListener {
    private EditText qCName_et;    //证书名称
    private EditText qCNum_et;    //证书编号
    private EditText qCSpecies_et;    //证书种类
    private EditText qCIssuingAuthority_et;    //发证机关
    private TextView qCRegistrationTime_tv;    //注册日期
    private TextView qCDueTime_tv;    //到期日期
    private EditText qCExplain_et;    //证书说明
    private EditText qCRemark_et;    //备注
    private Button submit_btn;
    /**
     * Read from the "id" extra; sent to the server only when recordId is "", that is, when adding.
     */
    private String emplId = "";
    /**
     * "" in add mode. initView turns a missing extra into "", so the equals checks in submit never
     * meet null.
     */
    private String recordId = "";
    /**
     * Forwarded unchanged as the "type" form parameter on save or update.
     */
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_exp_add;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getExtras returns null when the activity was started without extras. Callers must always
        // pass a Bundle, or these three reads throw NullPointerException.
        emplId = intent.getExtras().getString("id");
        recordId = intent.getExtras().getString("certificateId");
        type = intent.getExtras().getString("type");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        qCName_et = viewHelper.getView(R.id.certificate_add_qcname);
        qCNum_et = viewHelper.getView(R.id.certificate_add_qcnum);
        qCSpecies_et = viewHelper.getView(R.id.certificate_add_qcspecies);
        qCIssuingAuthority_et = viewHelper.getView(R.id.certificate_add_qcissuingauthority);
        qCRegistrationTime_tv = viewHelper.getView(R.id.certificate_add_qcregistrationtime);
        qCRegistrationTime_tv.setOnClickListener(this);
        qCDueTime_tv = viewHelper.getView(R.id.certificate_add_qcduetime);
        qCDueTime_tv.setOnClickListener(this);
        qCExplain_et = viewHelper.getView(R.id.certificate_add_qcexplain);
        qCRemark_et = viewHelper.getView(R.id.certificate_add_qcremark);
        submit_btn = viewHelper.getView(R.id.certificate_add_submit_btn);
        submit_btn.setOnClickListener(this);
        // getString gives null for an absent key, hence the null test before equals. A non-empty
        // id switches the screen to edit mode and loads the saved values.
        if (recordId != null && !recordId.equals("")) {
            title_tv.setText("资格证书编辑");
            // The token from shared preferences and the record id are appended as query
            // parameters. Tag 2 lets onResponse tell this reply from the save reply.
            netHelper.getOrPostRequest(2, HttpManager.getQualificationCertificateInfoDetial + "?token=" + SPUtils.getString("token", "") + "&id=" + recordId, null, null);
        } else {
            // Normalises null to "", so recordId.equals("") in submit cannot throw. An Intent
            // without "certificateId" still opens in add mode.
            recordId = "";
            title_tv.setText("资格证书新增");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.certificate_add_qcregistrationtime:
                // The picker writes the chosen date into this TextView, and submit later reads
                // that text.
                UIUtils.showDateSelect(this, qCRegistrationTime_tv);
                break;
            case R.id.certificate_add_qcduetime:
                UIUtils.showDateSelect(this, qCDueTime_tv);
                break;
            case R.id.certificate_add_submit_btn:
                submit();
                break;
        }
    }

    /** Checks the required fields in order; the first one left empty is named and nothing is sent. */
    private void submit() {
        // Only name, number and registration date are required. trim makes a field of spaces count
        // as empty, so "  " fails this check.
        if (qCName_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入证书名称");
            return;
        }
        if (qCNum_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入证书编号");
            return;
        }
        if (qCRegistrationTime_tv.getText().toString().trim().equals("")) {
            UIUtils.showToast("请选择注册日期");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        // id is always sent: "" when adding, the record id when editing.
        params.put("id", recordId);
        // emplId goes along only for a new record; an update is identified by the record id alone.
        if (recordId.equals("")) {
            params.put("emplId", emplId);
        }
        params.put("QCName", qCName_et.getText().toString().trim());
        params.put("QCNum", qCNum_et.getText().toString().trim());
        params.put("QCSpecies", qCSpecies_et.getText().toString().trim());
        params.put("QCIssuingAuthority", qCIssuingAuthority_et.getText().toString().trim());
        // Dates are sent as the displayed text, trimmed, without any reformatting.
        params.put("QCRegistrationTime", qCRegistrationTime_tv.getText().toString().trim());
        params.put("QCDueTime", qCDueTime_tv.getText().toString().trim());
        params.put("QCExplain", qCExplain_et.getText().toString().trim());
        params.put("QCRemark", qCRemark_et.getText().toString().trim());
        params.put("type", type);
        // Disabled so that a second tap cannot post the same form twice while the request is
        // pending.
        submit_btn.setEnabled(false);
        // A recordId of "" selects the save endpoint, any other value the update endpoint. Both
        // replies come back tagged 1.
        netHelper.postRequest(1, recordId.equals("") ? HttpManager.saveQualificationCertificateInfo : HttpManager.updateQualificationCertificateInfo, params, null);
    }

    /**
     * Copies the loaded record into the form, including both date TextViews. Saving without
     * touching a field resends its stored value.
     */
    private void initData(CertificateExpBean.CertificateExp record) {
        qCName_et.setText(record.getQCName());
        qCNum_et.setText(record.getQCNum());
        qCSpecies_et.setText(record.getQCSpecies());
        qCIssuingAuthority_et.setText(record.getQCIssuingAuthority());
        qCRegistrationTime_tv.setText(record.getQCRegistrationTime());
        qCDueTime_tv.setText(record.getQCDueTime());
        qCExplain_et.setText(record.getQCExplain());
        qCRemark_et.setText(record.getQCRemark());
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
                initData(response.getDataBean(CertificateExpBean.CertificateExp.class));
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
        super.onAfter(id);
        if (id == 1) {
            submit_btn.setEnabled(true);
        }
    }
}
