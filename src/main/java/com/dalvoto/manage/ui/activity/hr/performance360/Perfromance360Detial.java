/*
 * Shows the details of one 360 assessment plan and routes the user to its self-evaluation,
 * leader-evaluation or progress screens. initView finds the views, reads the "id", "type" and
 * "emplType" extras, hides the two bound layouts and calls getData. getData requests the plan
 * using the stored token and plan id. On code 200, onResponse parses a Performance360CheckPlan,
 * and initData fills in the texts, shows or hides the entries and sets the isAddandUpdate,
 * isSearchSelf and turnStartActivity flags. onClick reads those flags to choose the next screen
 * and its bundle, and ignores every click except back until a plan has loaded.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 360考核详情
 */
public class Perfromance360Detial extends BaseActivity implements View.OnClickListener{
    private ImageView head_iv;
    private TextView name_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;

    private TextView AB_text_tv, perfor_typeName_tv, perfor_typeName_tv_data;

    private TextView right_tv;
    private TextView AB_text_tv_date, perfor_startTime_tv_data;
    /**
     * These four fields are package-visible because the generated ViewBinder in the same package
     * assigns them directly.
     */
    LinearLayout item_bottom_ll, item_detail_four_ll;
    TextView check_type_tv;
    TextView check_stage_tv;
    private TextView targetTitle, perfor_text_tv, perforinfo_title_tv, perfor_aim_tv;
    private TextView perfor_checkName_tv_data, perfor_text_data_tv, perfor_aim_tv_data;
    private TextView targetState, targetType, perfor_endTime_tv, perfor_isSelf_tv, perfor_perNum_tv, perfor_tempName_tv;
    private TextView targetTransmit, perfor_sendName_tv;
    private TextView perfor_endTime_tv_data, perfor_isSelf_tv_data, perfor_perNum_tv_data, perfor_tempName_tv_data, perfor_sendName_tv_data, perfor_startTime_tv;
    private String WaitCheckUserName = "";

    private String ID = "";
    private String type = "";
    private String turnStartActivity = "";//为 center 时，自评跳转到自评新增界面
    /**
     * initData sets this to "3" or "0", and it is forwarded to the self-detail and leader lists.
     * With type "0" and a plan without self-evaluation, it keeps this empty value.
     */
    private String isAddandUpdate = "";
    /**
     * Stays "0" unless initData switches it to "1". Only the self-detail list receives it; the
     * leader list always gets "0".
     */
    private String isSearchSelf = "0";
    private String emplType = "";

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Performance360CheckPlan performance360CheckPlan = null;
    /**
     * Both values are read once, when the instance is created. The token goes into the request
     * URL, and emplID is sent as both evaluator and evaluated employee when opening the
     * self-evaluation add screen.
     */
    private String token = SPUtils.getString("token", "");
    private String emplID = SPUtils.getString("emplId", "");
    private int index = 0;
    private ImageView eval_iv, isself_iv, rate_iv;
    private TextView eval_tv, eval_data_tv, check_schedule_tv, isself_eval_tv, isself_eval_data_tv, self_tv, leader_tv;
    private TextView task_tv, task_tv_data, waitcheck_tv, waitcheck_tv_data, attach_tv;
    private LinearLayout eval_ll, isself_eval_ll, leader_ll, checkschedule_ll, self_ll, attach_ll;
    private LinearLayout head_two_ll, head_four_double_ll, head_five_double_ll, three_list_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance360_detial;
    }

    @Override
    protected void initView() {
        // Must run before item_detail_four_ll and item_bottom_ll are used below; until then those
        // fields are null.
        ButterKnife.bind(this);
        final TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("考核详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        Intent intent = getIntent();
        // The caller must pass extras. "type" in particular must be non-null, because initData and
        // onClick call type.equals on it.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        emplType = intent.getExtras().getString("emplType");
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("考核类型:");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);

        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("考核阶段:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        self_ll = (LinearLayout) viewHelper.getView(R.id.checkbyself);
        self_tv = (TextView) viewHelper.getView(R.id.self_tv);
        leader_ll = (LinearLayout) viewHelper.getView(R.id.checkbyleader);
        leader_tv = (TextView) viewHelper.getView(R.id.leader_tv);
        checkschedule_ll = (LinearLayout) viewHelper.getView(R.id.checkschedule);
        check_schedule_tv = (TextView) viewHelper.getView(R.id.check_schedule);
        self_tv.setOnClickListener(this);
        leader_tv.setOnClickListener(this);
        check_schedule_tv.setOnClickListener(this);
        perfor_aim_tv = (TextView) viewHelper.getView(R.id.checkmessage_tv);
        perfor_aim_tv.setText("考核信息:");
        targetTitle = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv);
        targetState = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv);
        targetType = (TextView) viewHelper.getView(R.id.detail_muit_icon_two_left_tv_data);
        targetTransmit = (TextView) viewHelper.getView(R.id.item_detail_four_left_tv);
        targetTransmit.setText("");
        // This reassigns perfor_aim_tv to a second view. The first view, at checkmessage_tv, keeps
        // its "考核信息:" label but is no longer referenced.
        perfor_aim_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("考核目的:");
        perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        perfor_startTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
        // Both layouts stay hidden until data arrives. initData later reveals only item_bottom_ll,
        // so item_detail_four_ll remains gone.
        item_detail_four_ll.setVisibility(View.GONE);
        item_bottom_ll.setVisibility(View.GONE);
        // The request is fired last, so every view looked up above already exists when onResponse
        // calls initData.
        getData();
    }

    public void initData() {
        // A failed parse leaves the plan null, and the screen then keeps its initial hidden state.
        if (performance360CheckPlan != null) {
            item_bottom_ll.setVisibility(View.VISIBLE);
            name_tv_data.setText(performance360CheckPlan.getCheckTypeName());
            perfor_checkName_tv_data.setText(performance360CheckPlan.getGradeStateName());

            targetTitle.setText("考核名称:" + performance360CheckPlan.getTitle());
            check_type_tv.setText("考核类型:" + performance360CheckPlan.getCheckTypeName());
            check_stage_tv.setText("考核阶段:" + performance360CheckPlan.getGradeStateName());
            // The flag must be non-null. Any value other than "1" also hides the self-evaluation
            // entry.
            if (performance360CheckPlan.getIsSelfEval().equals("1")) {
                targetState.setText("是否自评:是");
            } else {
                targetState.setText("是否自评:否");
                self_ll.setVisibility(View.GONE);
            }
            targetType.setText("考核人数: " + performance360CheckPlan.getKhrs());
            // An empty purpose hides its text view rather than showing a blank line.
            if (performance360CheckPlan.getCheckPurpose().equals("")) {
                perfor_aim_tv_data.setVisibility(View.GONE);
            } else {
                perfor_aim_tv_data.setText(performance360CheckPlan.getCheckPurpose());
            }
            perfor_startTime_tv_data.setText(performance360CheckPlan.getStartDate());//  开始时间
            perfor_endTime_tv_data.setText(performance360CheckPlan.getEndDate());

            //自评开始//

            if (type.equals("0")) {
                // For type "0", grade state "1" lets the user add a self-evaluation:
                // turnStartActivity "center" routes the self click to the add screen, with
                // isAddandUpdate "3". Any other state opens the read-only self-detail list with
                // isAddandUpdate "0".
                if (performance360CheckPlan.getIsSelfEval().equals("1")) {
                    if (performance360CheckPlan.getGradeState().equals("1")) { //   考核阶段为1，可以新增自评项
                        self_tv.setText("自评");
                        isAddandUpdate = "3";
                        isSearchSelf = "1";
                        turnStartActivity = "center";
                    } else {
                        self_tv.setText("自评明细");
                        isAddandUpdate = "0";
                    }
                }
                // parseInt throws on a non-numeric grade state. For example, "2" shows the leader
                // entry, while "1" leaves it as the layout defines.
                if (Integer.parseInt(performance360CheckPlan.getGradeState()) >= 2) {// 显示主管考核入口
                    leader_ll.setVisibility(View.VISIBLE);
                }
            } else {
                // Every type other than "0" opens lists in read-only mode (isAddandUpdate "0"),
                // and turnStartActivity is never set.
                isAddandUpdate = "0";
                if (performance360CheckPlan.getIsSelfEval().equals("1")) {
                    self_tv.setText("自评明细");
                    // Because of short-circuiting, PFCount is parsed only when the grade state is
                    // 2 or more. For example, state "3" with PFCount "0" sets isSearchSelf to "1",
                    // while state "3" with PFCount "2" leaves it "0".
                    if (performance360CheckPlan.getGradeState().equals("1")
                            || Integer.parseInt(performance360CheckPlan.getGradeState()) < 2
                            || Integer.parseInt(performance360CheckPlan.getPFCount()) <= 0) {
                        isSearchSelf = "1";
                    }
                }
                // Both conditions are needed. State "2" with PFCount "0" keeps the leader entry as
                // the layout defines, while state "2" with PFCount "1" shows it.
                if (Integer.parseInt(performance360CheckPlan.getGradeState()) >= 2 && Integer.parseInt(performance360CheckPlan.getPFCount()) > 0) { //有有效考核人数
                    leader_ll.setVisibility(View.VISIBLE);
                }
            }

        }
    }



    @Override
    public void onClick(View v) {
        // Every target below reads the plan, so a click that arrives before the response loads is
        // dropped. Back still works.
        if (performance360CheckPlan == null && v.getId() != R.id.left_bar_ll) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.check_schedule:
                Bundle bundle4 = new Bundle();
                bundle4.putString("id", performance360CheckPlan.getId());
                bundle4.putString("checkType", performance360CheckPlan.getCheckType());
                startActivity(Performance360EvalueRate.class, bundle4);
                break;
            case R.id.self_tv:
                //自评进入
                if (type.equals("0") && turnStartActivity.equals("center")) { //自评跳到自评界面
                    // turnStartActivity is "center" only when initData saw type "0",
                    // self-evaluation enabled and grade state "1". Only then does the add screen
                    // open, with the current employee as both evaluator and evaluated.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", performance360CheckPlan.getId());
                    bundle.putString("isAddandUpdate", "1");
                    bundle.putString("emplID", emplID);
                    bundle.putString("checkemplID", emplID);
                    bundle.putString("checkType", performance360CheckPlan.getCheckType());
                    bundle.putString("gradeState", "0");
                    bundle.putString("state", "0");
                    bundle.putString("emplType", performance360CheckPlan.getEmplType());
                    bundle.putString("groupID", performance360CheckPlan.getGroupID());
                    startActivity(Performance360CheckAdd.class, bundle);
                } else {  //自评明细
                    // In every other case the self-detail list opens with the isSearchSelf and
                    // isAddandUpdate values worked out in initData, plus a fixed gradeState "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", performance360CheckPlan.getId());
                    bundle.putString("isSearchSelf", isSearchSelf);
                    bundle.putString("emplType", performance360CheckPlan.getEmplType());
                    bundle.putString("isAddandUpdate", isAddandUpdate);
                    bundle.putString("checkType", performance360CheckPlan.getCheckType());
                    bundle.putString("gradeState", "1");
                    startActivity(Performance360SelfSelectUserList.class, bundle);
                }
                break;
            case R.id.leader_tv:
                //主管考核
                Bundle bundle2 = new Bundle();
                // The leader list gets the same isAddandUpdate as the self list, but always
                // isSearchSelf "0".
                bundle2.putString("id", performance360CheckPlan.getId());
                bundle2.putString("isSearchSelf", "0");
                bundle2.putString("emplType", performance360CheckPlan.getEmplType());
                bundle2.putString("isAddandUpdate", isAddandUpdate);
                bundle2.putString("gradeState", "1");
                bundle2.putString("checkType", performance360CheckPlan.getCheckType());
                startActivity(Performance360LeaderSelectUserList.class, bundle2);
                break;
        }
    }

    protected String getUrl() {
        // The token and plan id are appended as they are. For example, ID "15" ends the URL with
        // "&checkPlanID=15".
        return HttpManager.get_Perfromance360Detial + "?token=" + token + "&checkPlanID=" + ID;
    }

    protected String getParameter() {
        // All request data is in the query string from getUrl; this adds no parameters.
        return null;
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is made and the layouts stay hidden.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // The request id 1 comes back to onResponse, which does not branch on it.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            response.getData();
            // initData runs right after parsing and itself handles a null result.
            performance360CheckPlan = response.getDataBean(Performance360CheckPlan.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other non-200 code shows the server message and closes the screen, because there
            // is no plan to display.
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
