/*
 * Shows one project plan's details. initView binds the views and sends a detail request for the
 * intent's "id". A 200 reply in onResponse is turned into a bean, which initData spreads over the
 * item rows, and its stage list goes to the inner ExamineAdapter. The right-hand menu is wired
 * only after that data arrives, and only when the launching intent carries "type". Screens opened
 * from the menu or the feedback button use request code 210, and an OK result from them is passed
 * back before this screen closes.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.integral.ProjectPlanUpdateManageList;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectPlanDetailsBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 项目计划详情
 */
public class ProjectPlanDetail extends BaseActivity implements View.OnClickListener {
    private int index = 1;
    /**
     * Taken from the "id" extra; sent as projectPlanID in the detail request and forwarded as "ID"
     * to the adjustment-record list.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ProjectPlanDetailsBean detailBean = null;//数据实体类
    /**
     * Read once when the activity object is created, whereas getDetailData reads the stored token
     * again for each request.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    private BaseQuickAdapter mAdapter;
    /**
     * Package-visible rather than private because ProjectPlanDetail$$ViewBinder, in the same
     * package, assigns these fields directly.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextViewDetailItemGroup type_layout;
    TextViewDetailItemGroup project_type_layout;
    TextViewDetailItemGroup xsgs_layout;
    TextViewDetailItemGroup xstype_layout;
    TextViewDetailItemGroup title_layout;
    TextViewDetailItemGroup gread_layout;
    TextViewDetailItemGroup project_num_layout;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup jcf_layout;
    TextViewDetailItemGroup ydf_layout;
    RecyclerView mRecyclerView;
    private PopMenuMoreUtil popupMenuWindow;

    @Override
    protected void initView() {
        // Must come first: every view field used below stays null until binding has run.
        ButterKnife.bind(this);
        title_tv.setText("项目计划提报详情");
        left_bar_ll.setOnClickListener(this);
        ID = getIntent().getStringExtra("id");
        mAdapter = new ExamineAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The "update" extra only changes the title; the same detail request follows either way.
        if (getIntent().hasExtra("update")) {
            title_tv.setText("项目计划提报调整记录");
        }
        // Request id 1 routes the reply to the id == 1 branch of onResponse, which calls initData.
        getDetailData(1);
    }

    private void initData() {
        // Null when the reply could not be converted; then no row is filled and the menu is never
        // set up.
        if (detailBean != null) {
            type_layout.setRightText(detailBean.getPointsTypeName());
            project_type_layout.setRightText(detailBean.getProjectTypeName());
            xsgs_layout.setRightText(detailBean.getFactorFormula());
            xstype_layout.setRightText(detailBean.getFactorTypeName());
            title_layout.setRightText(detailBean.getProjectName());
            gread_layout.setRightText(detailBean.getFactorLevel());
            project_num_layout.setRightText(detailBean.getFactorValue());
            name_layout.setRightText(detailBean.getEmployeeName());
            time_layout.setRightText(detailBean.getProjectPlanDate());
            jcf_layout.setRightText(detailBean.getTotalBaseScore());
            ydf_layout.setRightText(detailBean.getTotalYdScore());
            // Replaces the adapter's whole list with the plan's stages, one row per stage rendered
            // by ExamineAdapter.convert.
            mAdapter.setNewData(detailBean.getProjectPlanStage());
            // The click listener and popupMenuWindow are both created here on the main thread
            // before control returns, so popupMenuWindow is already built by the time the
            // right_bar_ll case in onClick can run.
            if (getIntent().hasExtra("type")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setEnabled(true);
                initMenu();
            }
        }
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // This label is also the value that onItemClick compares against, so the two strings must
        // stay identical.
        List<String> list = new ArrayList<>();
        list.add("调整记录");
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("调整记录")) {
                    BaseApplication.isEditData = true;
                    Intent mIntent = new Intent(ProjectPlanDetail.this, ProjectPlanUpdateManageList.class);
                    mIntent.putExtra("ID", ID);
                    // Uses the same request code 210 as the ApproveAdd launch, so a RESULT_OK from
                    // either screen closes this one in onActivityResult.
                    startActivityForResult(mIntent, 210);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 400);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" posts to the workflow url with request id 2, which onResponse has no
                // branch for. Any other type opens ApproveAdd and hands it the plan id and the
                // workflow fields.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent2 = new Intent(ProjectPlanDetail.this, ApproveAdd.class);
                    intent2.putExtra("id", ID);
                    intent2.putExtra("isSignature", isSignature);
                    intent2.putExtra("workflowid", workflowid);
                    intent2.putExtra("insnodeid", insnodeid);
                    intent2.putExtra("appuserid", appuserid);
                    startActivityForResult(intent2, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves this screen open with the data it already
        // shows.
        if (210 == requestCode && resultCode == RESULT_OK) {
            // Reports success to the screen that started this one before closing, so the caller
            // can react to the change.
            setResult(RESULT_OK, new Intent());
            ProjectPlanDetail.this.finish();
        }
    }

    /**
     * code comes back as the id in onResponse; initView passes 1. The token is read fresh from
     * SPUtils here rather than taken from the token field.
     */
    private void getDetailData(int code) {
        HashMap<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("token", SPUtils.getString("token", ""));
        mapParams.put("projectPlanID", ID);
        mapParams.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(code, HttpManager.getPointsManageProjectPlanDetail, mapParams, null);
    }


    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            // On success the bean is built from the response and the views are filled.
            if (response.getCode() == 200) {
                response.getData();
                detailBean = response.getJsonToEntityClass(ProjectPlanDetailsBean.class, response);
                initData();
            } else if (response.getCode() == 103) {//token过期，重新登录
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                // Any other code shows the server's message and closes, since there is no detail
                // to display.
                UIUtils.showToast(response.getDes());
                finish();
            }
        }
    }

    /**
     * Renders one project stage per row. The local view variables in convert shadow the activity's
     * fields of the same names and refer to views inside the item layout.
     */
    public class ExamineAdapter extends BaseQuickAdapter<ProjectPlanDetailsBean.PlanBean, AutoBaseViewHolder> {
        public ExamineAdapter() {
            super(R.layout.item_project_plan_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProjectPlanDetailsBean.PlanBean item) {
            TextViewDetailItemGroup type_layout = helper.getView(R.id.item_name_type_layout);
            TextViewDetailItemGroup name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup daoxiang_layout = helper.getView(R.id.item_daoxiang_layout);
            TextViewDetailItemGroup lydept_layout = helper.getView(R.id.lydept_layout);
            type_layout.setRightText(item.getProjectStageName());
            name_layout.setRightText(item.getBaseScore());
            daoxiang_layout.setRightText(item.getPlanYearMonth());
            // The left label of this row is set in code for every item instead of coming from the
            // item layout.
            lydept_layout.setLeftText("人员占比情况(%):");
            lydept_layout.setRightText(item.getEmlpRatioDesc());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_plan_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {

    }
}
