/*
 * Screen where a reviewer settles one office-supply return record, named by the ID extra, by
 * picking one of two options and entering a required remark. initView binds the views, reads ID
 * and preselects the bottom-row option with state "0". Taps on the two rows swap the selected icon
 * and set state to "0" or "1". Submit builds a URL from token, ID, state and the encoded remark
 * and sends it as request 1. onResponse then routes on the result code: back to the list, to
 * login, or just closing.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 办公用品 -- 归还审核
 */
public class OfficeSupReturnAuditActivity extends BaseActivity implements View.OnClickListener {

    // Views are bound by OfficeSupReturnAuditActivity$$ViewBinder
    LinearLayout left_bar_ll;
    TextView title_tv;

    TextView common_add_title_tv;
    TextView required_tv;
    EditText common_add_et;
    ImageView imageView3;
    ImageView imageView4;
    LinearLayout common_add_bottom_ll;
    LinearLayout common_add_center_ll;
    Button submit_btn;

    /**
     * Read once when the activity object is constructed, so every request uses that stored value;
     * it defaults to an empty string.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set in initView from the launching intent's extras, so the intent must carry extras.
     */
    private String ID = "";
    /**
     * Holds "0" or "1" from the last row tapped; returnAuditApprove reads it at submit time.
     */
    private String state = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_return_audit;
    }

    @Override
    protected void initView() {
        // Must run before any view field is touched, since the fields stay null until bound.
        ButterKnife.bind(OfficeSupReturnAuditActivity.this);
        title_tv.setText("办公用品归还审核");
        Bundle bundle = getIntent().getExtras();
        ID = bundle.getString("ID");
        left_bar_ll.setOnClickListener(this);

        common_add_bottom_ll.setOnClickListener(this);
        common_add_center_ll.setOnClickListener(this);

        imageView4.setImageResource(R.mipmap.select_after_icon);
        imageView4.setColorFilter(getResources().getColor(R.color.small_icon_color));
        imageView3.setImageResource(R.mipmap.select_pre_icon);
        imageView3.setColorFilter(getResources().getColor(R.color.transparent));
        // Same icons and value as tapping common_add_bottom_ll, so a form whose rows were never
        // tapped submits "0".
        state = "0";

        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");
        required_tv.setVisibility(View.VISIBLE);

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_feedback_submit_btn:
                returnAudit();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_add_bottom_ll:
                imageView4.setImageResource(R.mipmap.select_after_icon);
                imageView4.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView3.setImageResource(R.mipmap.select_pre_icon);
                imageView3.setColorFilter(getResources().getColor(R.color.transparent));
                state = "0";
                break;
            case R.id.common_add_center_ll:
                imageView3.setImageResource(R.mipmap.select_after_icon);
                imageView3.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView4.setImageResource(R.mipmap.select_pre_icon);
                imageView4.setColorFilter(getResources().getColor(R.color.transparent));
                state = "1";
                break;
        }
    }

    private void returnAudit() {
        // Only an exactly empty remark is refused; a remark of spaces alone passes and is sent.
        if (!common_add_et.getText().toString().equals("")) {
            // Request id 1 is the one onResponse acts on. getParameter supplies null, so all data
            // travels in the URL.
            netHelper.getOrPostRequest(1, returnAuditApprove(common_add_et.getText().toString()),
                    getParameter(), null);
        } else {
            UIUtils.showToast("备注不能为空");
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Responses for any other request id get only the base-class handling.
        if (id == 1) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                Intent intent = new Intent(this, OfficeSupReturnAuditListActivity.class);
                // With CLEAR_TOP, if the list screen is already in the task, the activities above
                // it, this one included, are closed and the list is brought forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // Code 103 closes every collected activity before opening login, then finishes
                // this one as well.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                OfficeSupReturnAuditActivity.this.finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        }
    }

    /**
     * Uses state as it is at submit time and appends the remark URL-encoded. Example: ID "5", state
     * "1", remark "ok" gives "...?token=<token>&ID=5&state=1&remark=ok".
     */
    public String returnAuditApprove(String remark) {
        return HttpManager.get_BG_OfficeSup_ReturnAudit_approve
                + "?token=" + token
                + "&ID=" + ID
                + "&state=" + state
                + "&remark=" + Uri.encode(remark);
    }

    /**
     * Returns null, so the request carries no parameters beyond the query string.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
