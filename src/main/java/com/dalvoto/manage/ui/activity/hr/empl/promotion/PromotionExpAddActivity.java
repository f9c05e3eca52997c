/*
 * Collects and submits an employee promotion (transfer) record. In add mode it loads the employee
 * named by the "id" extra and posts a new record. In edit mode it loads the record named by
 * "promotionId" and posts an update. Every request goes through netHelper, and its answer returns
 * to onResponse keyed by interface number: 1 for detail loads, 2 for the position list, 3 for save
 * or update. The department and position views hold display names as text and server ids as hints,
 * which getUrl and submitFeedBack read back.
 */
package com.dalvoto.manage.ui.activity.hr.empl.promotion;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.model.bean.hr.empl.PromotionExpBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself with EventBus in initView and unregisters in onDestroy, so department picks
 * from SelectDeptListActivity reach getEventBus only while this screen exists.
 */
public class PromotionExpAddActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private Dialog mLoadingDialog;
    private TextView empl_name_tv, empl_no_tv, empl_phone_tv, old_empl_tv, new_empl_tv,
            old_position_tv, new_position_tv, old_salary_tv, new_salary_tv, mobilizeDate_tv, mobilizeDate_right_tv, mobilize_reason_tv,required_tv,required_tv3;
    private Button submit_btn;
    private ImageView mobilizeDate_right_iv;
    private EditText mobilizeDate_select_tv, common_add_et;


    /**
     * Employee loaded in add mode; it fills the name, number, phone, old department and old
     * position fields.
     */
    private Employee empl = null;
    /**
     * Both come from intent extras; an empty promotionId means add mode, any other value means
     * edit mode.
     */
    private String emplId = "", promotionId = "";
    /**
     * Existing record loaded in edit mode; initData copies it into the form.
     */
    private PromotionExpBean.PromotionExp promotionExp = null;

    private String type = "", token = SPUtils.getString("token", "");
    /**
     * Latest position list for the chosen department, replaced on every interface 2 answer.
     */
    private List<Position> position = null;
    /**
     * Tells interface 1 answers apart: 1 after a record detail request, 3 after an employee detail
     * request, 2 after an update submit; reset to 0 once the employee arrives, which later routes
     * submit to the save endpoint.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_exp_add;
    }



    /**
     * Binds the views, reads the extras and, based on promotionId, starts either the employee load
     * or the record load; the result comes back later in onResponse.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // Every clickable view gets an Integer tag because onClick unboxes the tag before checking
        // anything; 20 means no extra action and 2 marks the date field.
        left_bar_ll.setTag(20);
        Intent intent = getIntent();
        emplId = intent.getExtras().getString("id");
        promotionId = intent.getExtras().getString("promotionId");
        type = intent.getExtras().getString("type");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        empl_name_tv = viewHelper.getView(R.id.empl_name_tv);
        empl_no_tv = viewHelper.getView(R.id.empl_no_tv);
        empl_phone_tv = viewHelper.getView(R.id.empl_phone_tv);
        old_empl_tv = viewHelper.getView(R.id.old_empl_tv);
        new_empl_tv = viewHelper.getView(R.id.new_empl_tv);
        new_empl_tv.setOnClickListener(this);
        new_empl_tv.setTag(20);
        // The reason, date and required-mark widgets come from shared included layouts, so they
        // are found inside their container ids rather than directly.
        mobilize_reason_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
        mobilize_reason_tv.setText("调动原因");
        required_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        common_add_et = (EditText) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et);
        common_add_et.setHint("请输入调动原因...");
        old_position_tv = viewHelper.getView(R.id.old_position_tv);
        new_position_tv = viewHelper.getView(R.id.new_position_tv);
        new_position_tv.setOnClickListener(this);
        new_position_tv.setTag(20);
        old_salary_tv = viewHelper.getView(R.id.old_salary_tv);
        new_salary_tv = viewHelper.getView(R.id.new_salary_tv);
        mobilizeDate_tv = (TextView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        findViewById(R.id.select2).findViewById(R.id.line_view).setVisibility(View.GONE);
        mobilizeDate_tv.setText("调动日期");
        // The same common_input_top_r_right_et view is looked up again below as
        // mobilizeDate_select_tv; the hint set here shows on that date field.
        mobilizeDate_right_tv = (TextView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        mobilizeDate_right_tv.setHint("请选择");
        mobilizeDate_right_iv = (ImageView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_insert_tv);
        mobilizeDate_right_iv.setVisibility(View.VISIBLE);
        required_tv3 = (TextView) findViewById(R.id.select2).findViewById(R.id.must);
        required_tv3.setVisibility(View.VISIBLE);
        mobilizeDate_select_tv = (EditText) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        // Not focusable, so tapping it does not open the keyboard and only fires the click that
        // opens the date picker.
        mobilizeDate_select_tv.setFocusable(false);
        mobilizeDate_select_tv.setOnClickListener(this);
        mobilizeDate_select_tv.setTag(2);

        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);
        // Add mode fetches the employee here; edit mode fetches the record in the next check
        // instead.
        if (!promotionId.equals("")) {
            title_tv.setText("员工晋升编辑");
        } else {
            title_tv.setText("员工晋升新增");
            getEmplDetailData();
        }
        if (!promotionId.equals("")) {
            getDetailData();
        }

    }

    /**
     * Fills every form field from the loaded record; does nothing if no record was parsed.
     */
    private void initData() {
        if (promotionExp != null) {
            empl_name_tv.setText(promotionExp.getEmplName());
            empl_no_tv.setText(promotionExp.getEmplNo());
            empl_phone_tv.setText(promotionExp.getLinkTel());
            old_empl_tv.setText(promotionExp.getOldDepartName());
            new_empl_tv.setText(promotionExp.getNewDepartName());
            old_position_tv.setText(promotionExp.getOldPosition());
            new_position_tv.setText(promotionExp.getNewPosition());
            old_salary_tv.setText(promotionExp.getOldPay());
            new_salary_tv.setText(promotionExp.getNewPay());
            mobilizeDate_select_tv.setText(promotionExp.getChangeDate());
            common_add_et.setText(promotionExp.getPromotionExplain());
        }
    }

    /**
     * Only writes in add mode, so an employee answer can never overwrite fields loaded from an
     * existing record.
     */
    private void initEmplData() {
        if (empl != null && promotionId.equals("")) {
            empl_name_tv.setText(empl.getEmplName());
            empl_no_tv.setText(empl.getEmplNo());
            empl_phone_tv.setText(empl.getMobilePhone());
            old_empl_tv.setText(empl.getDepartName());
            old_position_tv.setText(empl.getPositionName());
        }
    }


    /**
     * No request body parameters are sent with the GET-style detail and position requests; all
     * values travel in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * The department id is taken from the department view's hint, which getEventBus sets; before
     * any pick it is whatever hint the layout gives.
     */
    protected String getUrl() {
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + new_empl_tv.getHint();
    }

    /**
     * checkUrl and the request each call getDetailUrl, so index is set to 1 before the answer can
     * arrive.
     */
    public void getDetailData() {
        if (!netHelper.checkUrl(getDetailUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getDetailUrl(), getParameter(), null);
    }

    /**
     * Sets index as a side effect so the interface 1 answer is read as a promotion record; reads
     * the token fresh rather than using the field.
     */
    protected String getDetailUrl() {
        index = 1;
        String token = SPUtils.getString("token", "");
        // The record is requested by promotionId.
        return HttpManager.getPromotionPositionRecordDetailByID + "?token=" + token + "&id=" + promotionId;
    }

    /**
     * Same pattern as getDetailData, but getEmplDetailUrl sets index to 3 so the answer is read as
     * an Employee.
     */
    public void getEmplDetailData() {
        if (!netHelper.checkUrl(getEmplDetailUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getEmplDetailUrl(), getParameter(), null);
    }

    protected String getEmplDetailUrl() {
        index = 3;
        String token = SPUtils.getString("token", "");
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + emplId;
    }

    /**
     * Parses the interface 2 answer into the position list via PositionBean.
     */
    protected List<Position> parseList(String json) {
        PositionBean bean = GsonTools.changeGsonToBean(json, PositionBean.class);
        return bean.getList();
    }

    @Override
    public void onClick(View view) {
        // Read before the switch; a click on a view without an Integer tag would fail here.
        int tag = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Opens the department list with role "all"; the pick is not returned as a result but
            // arrives through getEventBus.
            case R.id.new_empl_tv:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            // Requests the positions of the currently chosen department; the list is shown in
            // onResponse under interface 2.
            case R.id.new_position_tv:
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.common_select_three_bottom_right_tv:
                UIUtils.showShiftSelect(this, mobilizeDate_tv);
                break;
        }
        // Tag 2 belongs only to the date field, so this opens the date picker for it in addition
        // to the switch above.
        if (tag == 2) {
            UIUtils.showShiftSelect(this, mobilizeDate_select_tv);
        }
    }

    /**
     * Dispatches each server answer by interface number; in every branch code 103 clears all
     * activities via ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int whichInterface) {
        super.onResponse(response, whichInterface);
        new LoadingDialog(this).dismiss();
        switch (whichInterface) {
            // Position list: a non-empty list opens a selection dialog bound to the position view;
            // any code other than 200 or 103 shows the message and closes the screen.
            case 2:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    if (position.size() != 0) {
                        UIUtils.showSelectDialog(this, getDiaLog1(position), new_position_tv);
                    } else {
                        // With an empty list, the choice between the two messages depends on the
                        // position view's hint, not the department's.
                        if (!new_position_tv.getHint().toString().equals("")) {
                            UIUtils.showToast("当前部门没有对应岗位");
                        } else {
                            UIUtils.showToast("请先选择部门");
                        }
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    Log.e("eduAdd==", "成功！");
                    // The meaning of the answer depends on which request last set index, as both
                    // detail loads share interface 1.
                    if (index == 1) {
                        promotionExp = response.getDataBean(PromotionExpBean.PromotionExp.class);
                        initData();
                    } else if (index == 2) {
                        Bundle bundle1 = new Bundle();
                        UIUtils.showToast("修改成功");
                        bundle1.putString("id", promotionId);
                        setResult(RESULT_OK);
                        finish();
                    } else if (index == 3) {
                        empl = response.getDataBean(Employee.class);
                        initEmplData();
                        // Reset so a later submit uses the save endpoint rather than update.
                        index = 0;
                    } else {
                        // Reached when index is 0 or any other value; the bundle is built but not
                        // passed to setResult.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", emplId);
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(PromotionExpAddActivity.this, LoginActivity.class));
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Save or update answer: on success the caller gets RESULT_OK and the screen closes;
            // on a plain failure the dialog is dismissed and the button re-enabled so the user can
            // retry.
            case 3:
                if (response.getCode() == 200) {
                    Log.e("addWorkPlan", "成功！");
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(PromotionExpAddActivity.this, LoginActivity.class));
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }

    }

    /**
     * Network failure restores the submit button only when a submit created the loading dialog;
     * detail and position loads leave the screen as it is.
     */
    @Override
    protected void onError(Call call, Exception e, int whichInterface) {
        super.onError(call, e, whichInterface);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * Matches the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps each Position to a dialog entry: its value becomes the key, its text the label, and the
     * count stays empty.
     */
    private List<DiaLogBean> getDiaLog1(List<Position> position) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < position.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(position.get(i).getValue());
            bean.setValue(position.get(i).getText());
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }

    /**
     * Checks the new department, new salary, change date and reason in that order, showing a
     * message for the first empty one and sending nothing.
     */
    private void submitFeedBack() {
        if (!new_empl_tv.getText().toString().equals("")) {
            if (!new_salary_tv.getText().toString().equals("")) {
                if (!mobilizeDate_select_tv.getText().toString().equals("")) {
                    if (!common_add_et.getText().toString().equals("")) {
                        HashMap<String, String> modParams = new HashMap<>();
                        modParams.put("token", SPUtils.getString("token", ""));
                        // The record id is sent when an existing record was loaded (index 1) or
                        // an update was already tried (index 2).
                        if (index == 1 || index == 2) {
                            modParams.put("id", promotionId);
                            modParams.put("emplId", emplId);
                        } else {
                            modParams.put("emplId", emplId);
                        }
                        modParams.put("oldDepartName", old_empl_tv.getText().toString());
                        modParams.put("newDepartName", new_empl_tv.getText().toString());
                        // Department and position ids come from the view hints set by the
                        // department event and the position dialog.
                        modParams.put("deptId", new_empl_tv.getHint().toString());
                        modParams.put("oldPosition", old_position_tv.getText().toString());
                        modParams.put("newPosition", new_position_tv.getText().toString());
                        modParams.put("positionId", new_position_tv.getHint().toString());
                        modParams.put("oldPay", old_salary_tv.getText().toString());
                        modParams.put("newPay", new_salary_tv.getText().toString());
                        modParams.put("changeDate", mobilizeDate_select_tv.getText().toString());
                        modParams.put("promotionExplain", common_add_et.getText().toString());
                        modParams.put("emplName", empl_name_tv.getText().toString());
                        modParams.put("type", "1");
                        // Setting index to 2 keeps a retry after a failed update on the update
                        // endpoint.
                        if (index == 1 || index == 2) {
                            index = 2;
                            netHelper.postRequest(3, HttpManager.updatePromotionPositionRecord, modParams, null);
                        } else {
                            netHelper.postRequest(3, HttpManager.savePromotionPositionRecord, modParams, null);
                        }
                        // The dialog and disabled button stay until interface 3 answers with a
                        // failure or onError runs; a success closes the screen.
                        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                        mLoadingDialog.show();
                        submit_btn.setEnabled(false);
                    } else {
                        UIUtils.showToast("调动原因不能为空");
                    }
                } else {
                    UIUtils.showToast("请选择调动日期");
                }
            } else {
                UIUtils.showToast("晋升岗位薪酬不能为空");
            }
        } else {
            UIUtils.showToast("请选择晋升部门");
        }
    }

    //使用EventBus获取其他活动的数据
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only department events of type "1" are taken; the name is shown as text and the id kept
        // in the hint for getUrl and submitFeedBack.
        if (deptEvb.getType().equals("1")) {
            new_empl_tv.setText(deptEvb.getDeptName());
            new_empl_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

}
