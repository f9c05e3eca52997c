/*
 * Shows one department 360-degree assessment plan: header details and a list of assessed people
 * with their total scores. initView binds and finds the views, reads the plan id from the
 * launching intent, sets up the list adapter and then calls getData, which sends request id 1 to a
 * URL built from the stored token and that plan id. onResponse parses a 200 reply into
 * performance360CheckPlan, gives its name list to the adapter and calls initData to fill the
 * header. Code 103 closes every activity and opens login, and any other code shows the message and
 * closes this screen. Tapping a row opens one of two score detail screens, chosen by the plan's
 * check type.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360GradeScore;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

public class Performance360DeptDetial extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView perforinfo_title_tv;
    private TextView task_tv, task_tv_data;
    private TextView eval_tv, eval_data_tv;
    private TextView isself_eval_tv, isself_eval_data_tv;
    private TextView leader_tv, leader_tv_data;
    private TextView perfor_typeName_tv, perfor_typeName_tv_data;
    private TextView perfor_perNum_tv, perfor_perNum_tv_data;
    private TextView perfor_sendName_tv, perfor_sendName_tv_data;
    private TextView perfor_tempName_tv, perfor_tempName_tv_data;
    private TextView perfor_isSelf_tv, perfor_isSelf_tv_data;
    private TextView perfor_checkName_tv, perfor_checkName_tv_data;
    private TextView perfor_aim_tv, perfor_aim_tv_data;
    private TextView perfor_startTime_tv, perfor_startTime_tv_data;
    private TextView perfor_endTime_tv, perfor_endTime_tv_data;
    private TextView perfor_text_tv, perfor_text_data_tv;

    private LinearLayout head_two_ll;
    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView targetState;
    private TextView targetType;
    private TextView targetTransmit;
    private TextView targetTitle;
    private LinearLayout head_four_double_ll;
    private TextView waitcheck_tv;
    private LinearLayout head_five_double_ll;
    private LinearLayout totalScore_ll;
    private TextView totalScore_tv_data;
    private TextView check_schedule_tv;
    private TextView check_schedule_tv_data;

    private TextView waitcheck_tv_data;
    private LinearLayout self_ll;
    private ImageView isself_iv;
    private TextView self_tv;
    private TextView self_tv_data;
    private LinearLayout leader_ll;
    private ImageView rate_iv;
    private LinearLayout checkschedule_ll;
    private LinearLayout eval_ll;
    private ImageView eval_iv;
    private ImageView imag1_iv, imag2_iv, imag3_iv;
    private LinearLayout three_list_ll;
    private TextView text_kaohe;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private LinearLayout isself_eval_ll;
    private TextView attach_tv;
    private LinearLayout attach_ll;

    private TextView targetformula;

    private String WaitCheckUserName = "";
    /**
     * Plan id taken from the extra "id" in initView and sent as checkPlanID in getUrl.
     */
    private String ID = "";
    private String type = "";
    private String turnStartActivity = "";
    private String isAddandUpdate = "";
    private String isSearchSelf = "0";
    private String emplType = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Stays null until a 200 response arrives, so initData does nothing before then.
     */
    private Performance360CheckPlan performance360CheckPlan = null;

    /**
     * Read once when the instance is created, so a token saved later is not seen by this screen;
     * getUrl puts it into the query string.
     */
    private String token = SPUtils.getString("token", "");
    private String emplID = SPUtils.getString("emplId", "");
    private BaseQuickAdapter userListAdapter;
    private RecyclerView list_recycler;
    private int index = 0;
    /**
     * These five fields are package-visible, not private, because the generated ViewBinder in this
     * package assigns them directly.
     */
    TextView check_type_tv;
    TextView check_stage_tv;
    LinearLayout item_detail_four_ll;
    LinearLayout selfEvalEndDate_ll;
    TextView selfEvalEndDate_tv;


    @Override
    protected void initView() {
        // Must run before item_detail_four_ll is used below, since that field and the other bound
        // views are only set by the binder.
        ButterKnife.bind(this);
        text_kaohe = (TextView) viewHelper.getView(R.id.kaohexinxi);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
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

        // The starting screen has to supply the plan id under the key "id"; getUrl relies on it.
        Bundle bundle = getIntent().getExtras();
        ID = bundle.getString("id");
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("考核类型:");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("考核阶段:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        targetState = (TextView) viewHelper.getView(R.id.isself_tv);
        targetType = (TextView) viewHelper.getView(R.id.waitcheck_tv);

        targetTransmit = (TextView) viewHelper.getView(R.id.item_detail_four_left_tv);
        perfor_aim_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("考核目的:");
        perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        perfor_startTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
        // The adapter is created and attached before getData, so onResponse can hand it data.
        userListAdapter = new UserListAdapter();
        list_recycler = (RecyclerView) viewHelper.getView(R.id.leader_scoretarget_list_recycler);
        setRecyclerViewManager();
        list_recycler.setAdapter(userListAdapter);
        // The library listener receives touches on the RecyclerView and forwards the tapped row
        // position to onItemClickListener.
        list_recycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // This row starts hidden, and initData does not show it again.
        item_detail_four_ll.setVisibility(View.GONE);
        // Called last, once every view the response fills has been found.
        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    public void initData() {
        if (performance360CheckPlan != null) {
            name_tv_data.setText(performance360CheckPlan.getCheckTypeName());
            perfor_checkName_tv_data.setText(performance360CheckPlan.getGradeStateName());
            // Only the value "1" counts as self-evaluation. In that case the end-date row is made
            // visible with its date, and any other value only changes the label.
            if (performance360CheckPlan.getIsSelfEval().equals("1")) {
                targetState.setText("是否自评:是");
                selfEvalEndDate_ll.setVisibility(View.VISIBLE);
                selfEvalEndDate_tv.setText("自评截止日期:" + performance360CheckPlan.getSelfEvalEndDate());
            } else {
                targetState.setText("是否自评:否");
            }
            text_kaohe.setText("考核信息:");
            // These reuse views found under other ids: targetType shows the head count from
            // getKhrs, and targetTransmit shows the plan title.
            targetType.setText("考核人数" + ": " + performance360CheckPlan.getKhrs());
            targetTransmit.setText("考核名称" + ": " + performance360CheckPlan.getTitle());
            check_type_tv.setText("考核类型:" + performance360CheckPlan.getCheckTypeName());
            check_stage_tv.setText("考核阶段:" + performance360CheckPlan.getGradeStateName());

            // An empty purpose hides only the data view, while the purpose label stays visible.
            if (performance360CheckPlan.getCheckPurpose().equals("")) {
                perfor_aim_tv_data.setVisibility(View.GONE);
            } else {
                perfor_aim_tv_data.setText(performance360CheckPlan.getCheckPurpose());
            }
            perfor_startTime_tv_data.setText(performance360CheckPlan.getStartDate());
            perfor_endTime_tv_data.setText(performance360CheckPlan.getEndDate());
        }
    }

    /**
     * item点击事件
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Position indexes the same name list passed to setNewData in onResponse, so row n maps to
        // entry n.
        Performance360GradeScore grageInfoForAllList = performance360CheckPlan.getnameList().get(position);
        // Check type "0" opens the self-score detail and any other value opens the my-score
        // detail. Both receive the same three extras: plan id, assessed employee id and group id.
        if (performance360CheckPlan.getCheckType().equals("0")) {
            bundle.putString("id", performance360CheckPlan.getId());
            bundle.putString("B_CheckEmplID", grageInfoForAllList.getB_CheckEmplID());
            bundle.putString("groupID", grageInfoForAllList.getGroupID());
            startActivity(Performance360DeptSelfScoreDetial.class, bundle);
        } else {
            bundle.putString("id", performance360CheckPlan.getId());
            bundle.putString("B_CheckEmplID", grageInfoForAllList.getB_CheckEmplID());
            bundle.putString("groupID", grageInfoForAllList.getGroupID());
            startActivity(Performance360DeptMyScoreDetial.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the left bar is matched, and it closes the screen. The right bar is also registered
        // but matches no case.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;


        }
    }

    public void getData() {
        // When netHelper.checkUrl rejects the URL, no request is sent and the screen stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 comes back as id in onResponse and onError. With getParameter returning
        // null, the plan is identified only by the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // For example, token "abc" and ID "42" give the base path followed by
        // "?token=abc&checkPlanID=42".
        return HttpManager.get_360DeptScoreSummaryDetial + "?token=" + token + "&checkPlanID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // The base class handles the response first; this method then branches on the response
        // code.
        super.onResponse(baseResponse, id);
        if (baseResponse.getCode() == 200) {
            performance360CheckPlan = baseResponse.getDataBean(Performance360CheckPlan.class);
            // The list is filled before initData so that rows and header come from the same parsed
            // plan.
            userListAdapter.setNewData(performance360CheckPlan.getnameList());
            initData();
        } else if (baseResponse.getCode() == 103) {
            UIUtils.showToast(baseResponse.getDes());
            // Every collected activity is closed before login opens, so back navigation cannot
            // return to screens from before login.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // For any other code, the server message is shown and the screen is closed.
            UIUtils.showToast(baseResponse.getDes());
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

    /**
     * Each row shows "employee【department】" on the left and the total score plus "分" on the right.
     * For example, name A, department B and score 85 show "A【B】" and "85分".
     */
    public class UserListAdapter extends BaseQuickAdapter<Performance360GradeScore, AutoBaseViewHolder> {

        public UserListAdapter() {
            super(R.layout.item_common_select_icon);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360GradeScore item) {
       helper
                    .setText(R.id.common_select_tv, item.getEmplName() + "【" + item.getDeptName() + "】")
                    .setText(R.id.common_select_right_tv, item.getTotalScore() + "分");
            helper.setGone(R.id.common_select_iv, false);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain every id looked up in initView and by the generated binder.
        return R.layout.activity_performance360_dept_score_list;
    }
}
