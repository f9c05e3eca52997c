/*
 * Shows one employee's talent-inventory details, lets the user pick one of nine category labels
 * and write an evaluation, then posts it. initView fills the read-only rows from the detail bean
 * passed in the intent and wires the clicks. The submit button sends request id 1, and onResponse
 * or onError for that id closes the screen, sends the user to login, or unlocks the form for
 * another try. mLoadingDialog and submit_btn's enabled state together mark a submit in flight.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventoryResultsDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Describe:人才盘点评价
 */
public class TalentInventoryEvaluationActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    LinearLayout left_bar_ll;    //返回键
    TextView title_tv;           //标题
    TextViewItemGroup employeeNO_layout, employeeName_layout, positionName_layout, department_layout, dimension_type_layout;
    EditTextItemGroup evaluation_layout;
    Button submit_btn;

    /**
     * Read once when the instance is created, so every submit from this screen sends that stored
     * value.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays null until initView reads it from the intent; submit later takes emplID from it.
     */
    private TalentInventoryResultsDetailBean resultsDetailData = null;
    private Dialog mLoadingDialog;
    /**
     * Text view inside the dimension group; the select dialog writes the chosen label into it.
     */
    TextView dimension_type_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_evaluation;
    }

    @Override
    protected void initView() {
        // Must run before any field is used, since every view field is null until bound.
        ButterKnife.bind(this);
        title_tv.setText("评价");
        // The caller must put a TalentInventoryResultsDetailBean under "resultsDetailData"; if it
        // is absent, the setText calls below throw NullPointerException.
        resultsDetailData = (TalentInventoryResultsDetailBean) getIntent().getSerializableExtra("resultsDetailData");

        employeeNO_layout.setText(resultsDetailData.getEmployeeNo());
        employeeName_layout.setText(resultsDetailData.getEmployeeName());
        positionName_layout.setText(resultsDetailData.getPositionName());
        department_layout.setText(resultsDetailData.getDepartName());
        dimension_type_layout.setItemOnClickListener(this);
        dimension_type_tv = dimension_type_layout.getTextView();

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitInventoryEvaluationData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.dimension_type_layout:
                // Passes the nine category labels to the select dialog, which writes the choice
                // into dimension_type_tv. Submit then finds the group non-empty and allows the
                // request.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"潜力员工", "明日之星", "明星员工", "待提高员工", "晋升员工", "核心人才", "待优化员工", "合格员工", "专业人才"}), dimension_type_tv);
                break;
        }
    }

    //添加评价
    private void submitInventoryEvaluationData() {
        // An empty selection stops here with a toast and sends nothing; the evaluation text may be
        // empty.
        if (!dimension_type_layout.getText().equals("")) {
            HashMap map = new HashMap<>();
            map.put("token", token);
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            map.put("emplID", resultsDetailData.getEmplID());
            map.put("potentialType", dimension_type_layout.getHint());
            map.put("evaluateContent", evaluation_layout.getText());

            // Id 1 ties the reply to case 1 in onResponse and to onError.
            netHelper.postRequest(1, HttpManager.addTalentInventoryEvaluation, map, null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            // Stays disabled until a failure path re-enables it, so a pending submit cannot be
            // sent twice.
            submit_btn.setEnabled(false);
        } else {
            UIUtils.showToast("请选择九宫格维度");
        }

    }

    @Override
    protected void onResponse(BaseResponse responseBean, int id) {
        super.onResponse(responseBean, id);
        switch (id) {
            case 1:
                // Success closes the screen directly without re-enabling the form.
                if (responseBean.getCode() == 200) {
                    finish();
                } else if (responseBean.getCode() == 103) {
                    UIUtils.showToast(responseBean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(responseBean.getDes());
                    // The null check matters because mLoadingDialog exists only after a submit was
                    // sent.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the JSON text into a CountBeanList and returns its data list.
     */
    public static List<?> parseList(String result) {
        CountBeanList countBeanList = GsonTools.changeGsonToBean(result, CountBeanList.class);
        return countBeanList.getData();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure unlocks the form the same way a rejected reply does, so the user can
        // resubmit.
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
