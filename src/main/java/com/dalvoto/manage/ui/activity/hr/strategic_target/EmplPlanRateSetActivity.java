/*
 * Lets the user enter the actual value for one monthly row of a plan and submit it together with
 * the resulting completion rate. initView reads three intent extras: completionRatePage, dataBean
 * for the month row and actionTaskListBean for the parent plan. It fills the display rows from
 * them and attaches a watcher that recomputes the ratio as the value is typed. The submit button
 * calls submitData, which sends the form as request 1 to the endpoint chosen by
 * completionRatePage, then shows a loading dialog and disables the button. onResponse and onError
 * for request 1 either close the screen with RESULT_OK or restore the button for another try.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionTaskListBean;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionTaskListDetailBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 完成率设置 页面
 */
public class EmplPlanRateSetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by ButterKnife.bind at the start of initView, so none of these views may be used
     * before that call.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    Button submit_btn;

    TextViewItemGroup year_layout;//年份
    TextViewItemGroup employeeName_layout;//员工姓名
    TextViewItemGroup departName_layout;//所属部门
    TextViewItemGroup totalAmount_layout;//金额
    TextViewItemGroup month_layout;//月份
    TextViewItemGroup plan_layout;//计划值
    ItemGroup practical_layout;//实际值
    TextViewItemGroup ratio_layout;//完成率


    /**
     * Read once, when the activity object is created, and sent with every submit.
     */
    private String token = SPUtils.getString("token", "");
    private Dialog mLoadingDialog;//Loading动画
    private String completionRatePage = "";//0：员工 1:部门
    /**
     * The month row being edited; its plan value drives the ratio calculation, and its number is
     * sent as the month key.
     */
    private ActionTaskListDetailBean.DataBean dataBean;
    /**
     * The parent plan; it supplies year, department and amount for display, and the id, employee
     * id and department id sent on submit.
     */
    private ActionTaskListBean.DataBean actionTaskListBean;
    EditText practical_et;//实际值 输入框

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_plan_rate_set;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("完成率设置");
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // All three extras are dereferenced below without checks, so the caller must supply each
        // of them.
        completionRatePage = getIntent().getStringExtra("completionRatePage");
        dataBean = (ActionTaskListDetailBean.DataBean) getIntent().getSerializableExtra("dataBean");
        actionTaskListBean = (ActionTaskListBean.DataBean) getIntent().getSerializableExtra("actionTaskListBean");
        // On the department page ("1") the employee row is hidden; only the employee page ("0")
        // fills in a name.
        switch (completionRatePage){
            case "0":
                employeeName_layout.setText(actionTaskListBean.getEmployeeName());
                break;
            case "1":
                employeeName_layout.setVisibility(View.GONE);
                break;
        }

        year_layout.setText(actionTaskListBean.getYear());
        departName_layout.setText(actionTaskListBean.getDepartName());//所属部门
        totalAmount_layout.setText(actionTaskListBean.getTotalAmount());//金额

        month_layout.setText(dataBean.getMonth());//月份
        plan_layout.setText(dataBean.getPlan());//计划值
        practical_layout.setText(dataBean.getPractical());//实际值
        // The first ratio shown is the stored one. The watcher is attached after these setText
        // calls, so it recomputes only once the user edits the actual value.
        ratio_layout.setText(dataBean.getRatio());//完成率
        practical_et = practical_layout.getEditText();
        practical_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The ratio is actual divided by plan times 100: plan 200 and actual 50 give 25
                // before UIUtils.formatDouble. An empty field counts as 0.
                double planVlue;
                double practicalVlue;
                // If either parse fails, for the plan or for typed text such as "1a", the ratio
                // shows "0" and the calculation stops.
                try {
                    planVlue = Double.parseDouble(dataBean.getPlan());//计划值
                    practicalVlue = Double.parseDouble(practical_layout.getText().equals("") ? "0" :practical_layout.getText());//实际值
                } catch (NumberFormatException e) {
                    ratio_layout.setText("0");
                    return;
                }
                // A plan of 0 or below would divide by zero or flip the sign, so the ratio is
                // forced to "0" instead.
                if(planVlue > 0){
                    ratio_layout.setText(String.valueOf(UIUtils.formatDouble(practicalVlue/planVlue * 100)));//完成率
                }else{
                    ratio_layout.setText("0");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back bar and the submit button register this listener, both in initView.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {

        // practical and ratio are sent as the two rows show them at the moment of the tap. The
        // ratio is therefore the last one the watcher wrote, or the stored value if nothing was
        // edited.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", new HttpManager().getUserInfoDict());
        map.put("id", actionTaskListBean.getId());//ID
        map.put("number", dataBean.getNumber());//月份
        map.put("emplID", actionTaskListBean.getEmplID());//员工ID
        map.put("departID", actionTaskListBean.getDepartID());//部门ID
        map.put("practical", practical_layout.getText());//实际值
        map.put("ratio", ratio_layout.getText());//完成率

        // Request id 1 is what onResponse and onError match on; "0" posts to the employee endpoint
        // and "1" to the department task endpoint.
        switch (completionRatePage){
            case "0":
                netHelper.getRequest(1, HttpManager.setEmplPlanRate, map, null);
                break;
            case "1":
                netHelper.getRequest(1, HttpManager.setTaskPlanRate, map, null);
                break;
        }

        // The dialog and the disabled button block a second submit until a response or an error
        // comes back and restores them.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        super.onResponse(response, resultId);

        // Code 200 returns RESULT_OK to the caller and closes the screen. Code 103 tears down
        // every activity held by ActivityCollector and opens the login screen.
        if (resultId == 1) {
            if (response.getCode() == 200) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                // Any other code shows the server message and re-enables submit for a retry;
                // submitData sets mLoadingDialog before any response can arrive.
                UIUtils.showToast(response.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        // A failed request gets the same recovery as a rejected one: the dialog is closed and
        // submit is enabled again.
        super.onError(call, e, resultId);

        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
