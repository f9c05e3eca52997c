/*
 * Creates or edits one family-relation record. initView reads the extras and, in edit mode, loads
 * the record as request 2, which initData copies into the seven inputs. submit checks the name and
 * the relation, disables the button and posts request 1 to the add or the update URL. onResponse
 * routes by request id: a save closes the screen with RESULT_OK, a load fills the form, code 103
 * leads to login, and other codes show the message and re-enable submit. The birthday is a
 * TextView that is filled through a date selector rather than typed.
 */
package com.dalvoto.manage.ui.activity.hr.empl.social;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.SocialExp;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 家庭关系新增、修改. Started with "id" (the employee when adding, the record when editing), "type"
 * and "socialId" (empty to add; the record's id to edit, whose saved values are loaded first). A
 * saved record answers RESULT_OK.
 */
public class SocialExpAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Required, together with relWithMe_et. The other inputs may be left empty.
     */
    private EditText name_et;    //姓名
    private EditText relWithMe_et;    //与本人关系
    private EditText idCard_et;    //身份证号
    private EditText linkTel_et;    //联系电话
    /**
     * A TextView, not an EditText. Its text comes from the date selector opened in onClick, or
     * from a loaded record.
     */
    private TextView birthday_tv;    //出生日期
    private EditText workUnit_et;    //工作单位
    private EditText remark_et;    //备注
    private Button submit_btn;
    private String emplId = "";
    /**
     * Stays "" in add mode; submit uses that value to choose between add and update.
     */
    private String recordId = "";
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_socialexp_add;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getExtras() is used without a null check, so callers must pass a Bundle.
        emplId = intent.getExtras().getString("id");
        recordId = intent.getExtras().getString("socialId");
        type = intent.getExtras().getString("type");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        name_et = viewHelper.getView(R.id.social_add_name);
        relWithMe_et = viewHelper.getView(R.id.social_add_relwithme);
        idCard_et = viewHelper.getView(R.id.social_add_idcard);
        linkTel_et = viewHelper.getView(R.id.social_add_linktel);
        birthday_tv = viewHelper.getView(R.id.social_add_birthday);
        birthday_tv.setOnClickListener(this);
        workUnit_et = viewHelper.getView(R.id.social_add_workunit);
        remark_et = viewHelper.getView(R.id.social_add_remark);
        submit_btn = viewHelper.getView(R.id.social_add_submit_btn);
        submit_btn.setOnClickListener(this);
        // Edit mode only for a socialId that is present and not empty. Request id 2 lets
        // onResponse route the answer to initData.
        if (recordId != null && !recordId.equals("")) {
            title_tv.setText("家庭关系编辑");
            netHelper.getOrPostRequest(2, HttpManager.EMPLSOCIALDETAIL_URL + "?token=" + SPUtils.getString("token", "") + "&id=" + recordId, null, null);
        } else {
            // A missing socialId arrives as null; "" keeps the equals calls in submit from failing
            // and is the value sent as "id".
            recordId = "";
            title_tv.setText("家庭关系新增");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.social_add_birthday:
                // Hands birthday_tv to UIUtils.showDateSelect. submit later sends whatever text
                // birthday_tv holds at that moment.
                UIUtils.showDateSelect(this, birthday_tv);
                break;
            case R.id.social_add_submit_btn:
                submit();
                break;
        }
    }

    /** Checks the required fields in order; the first one left empty is named and nothing is sent. */
    private void submit() {
        // Checked in order, and only the first empty field is reported. A name of only spaces
        // counts as empty because of trim().
        if (name_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入姓名");
            return;
        }
        if (relWithMe_et.getText().toString().trim().equals("")) {
            UIUtils.showToast("请输入与本人关系");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", recordId);
        // emplId is added only for a new record. An update is identified by "id" alone.
        if (recordId.equals("")) {
            params.put("emplId", emplId);
        }
        params.put("name", name_et.getText().toString().trim());
        params.put("relWithMe", relWithMe_et.getText().toString().trim());
        // The optional fields are sent even when empty, for example idCard "" when nothing was
        // typed.
        params.put("idCard", idCard_et.getText().toString().trim());
        params.put("linkTel", linkTel_et.getText().toString().trim());
        // If no date was chosen, this sends the TextView's current text trimmed, which may be "".
        params.put("birthday", birthday_tv.getText().toString().trim());
        params.put("workUnit", workUnit_et.getText().toString().trim());
        params.put("remark", remark_et.getText().toString().trim());
        params.put("type", type);
        // Disabled until the request ends, so repeated taps cannot post duplicates.
        submit_btn.setEnabled(false);
        // An empty recordId selects EMPLSOCIALADD_URL; any other value selects
        // EMPLSOCIALUPDATE_URL.
        netHelper.postRequest(1, recordId.equals("") ? HttpManager.EMPLSOCIALADD_URL : HttpManager.EMPLSOCIALUPDATE_URL, params, null);
    }

    private void initData(SocialExp record) {
        name_et.setText(record.getName());
        relWithMe_et.setText(record.getRelWithMe());
        idCard_et.setText(record.getIdCard());
        linkTel_et.setText(record.getLinkTel());
        birthday_tv.setText(record.getBirthday());
        workUnit_et.setText(record.getWorkUnit());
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
                // The answer's data is parsed as a SocialExp and copied into the inputs, birthday
                // included.
                initData(response.getDataBean(SocialExp.class));
            }
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // Closes every tracked activity before opening login, so the stale screens are gone.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            // Reached by a failed load as well as a failed save. In both cases the message is
            // shown and submit is enabled.
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Only the save request (id 1) re-enables the button here.
        if (id == 1) {
            submit_btn.setEnabled(true);
        }
    }
}
