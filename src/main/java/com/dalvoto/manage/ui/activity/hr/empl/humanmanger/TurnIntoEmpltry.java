/*
 * Moves an employee due to join into probation. initView loads that person's record (tag 1) only
 * to show the name, and the user picks the probation start and end dates. submit sends the ID and
 * both dates tagged 2. A 200 reply to that request returns RESULT_OK and closes the screen, 103
 * leads to login, and any other code shows the message and re-enables the button.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 转入试用期: moves an employee due to join (extra "ID", from EmoliyeeWillEntryDetail) into
 * probation with the probation start and end dates picked here.
 */
public class TurnIntoEmpltry extends BaseActivity implements View.OnClickListener {
    private TextView name_tv, start_tv, end_tv;
    private Button submit_btn;
    /**
     * The employee's ID from the "ID" extra. It is used both to load the name and as the key of
     * the transfer request.
     */
    private String ID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_into_empl_try;
    }

    @Override
    protected void initView() {
        // getExtras must be non-null, so the caller has to start this screen with a Bundle holding
        // "ID".
        ID = getIntent().getExtras().getString("ID");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("转入试用期");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        name_tv = viewHelper.getView(R.id.turn_try_name_tv);
        start_tv = viewHelper.getView(R.id.turn_try_start_tv);
        end_tv = viewHelper.getView(R.id.turn_try_end_tv);
        submit_btn = viewHelper.getView(R.id.turn_try_submit_btn);
        start_tv.setOnClickListener(this);
        end_tv.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // Tag 1 is the name lookup. Its reply only sets name_tv and does not affect the submit
        // button.
        netHelper.getOrPostRequest(1, HttpManager.get_EmployeeWill_Detial + "?token=" + SPUtils.getString("token", "") + "&ID=" + ID, null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.turn_try_start_tv:
                // Each picker writes its date into the TextView, and submit sends that text as is.
                UIUtils.showDateSelect(this, start_tv);
                break;
            case R.id.turn_try_end_tv:
                UIUtils.showDateSelect(this, end_tv);
                break;
            case R.id.turn_try_submit_btn:
                submit();
                break;
        }
    }

    private void submit() {
        // Both dates are required. Only completely empty text is rejected, since the value is not
        // trimmed.
        if (start_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择试用期开始时间");
            return;
        }
        if (end_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择试用期结束时间");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("ID", ID);
        // The dates are sent exactly as displayed, without any check that the end follows the
        // start.
        param.put("EmplTryStarttime", start_tv.getText().toString());
        param.put("EmplTryEndtime", end_tv.getText().toString());
        // Disabled until a reply arrives. No onAfter override exists here, so only the non-200,
        // non-103 branch enables it again.
        submit_btn.setEnabled(false);
        // Sent with getRequest and the parameter map, tagged 2.
        netHelper.getRequest(2, HttpManager.EmployeeWill_turninto_try, param, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // Tag 1 fills in the name. Any other tag with code 200, here only the transfer, shows
            // the message and closes with RESULT_OK.
            if (id == 1) {
                name_tv.setText(response.getDataBean(EmployeeWillEnter.class).getEmplName());
            } else {
                UIUtils.showToast(response.getDes());
                setResult(RESULT_OK);
                finish();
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
}
