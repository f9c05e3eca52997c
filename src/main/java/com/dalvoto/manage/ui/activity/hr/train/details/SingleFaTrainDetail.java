/*
 * Shows the detail of one training plan. initView binds the views, keeps only the id of the bean
 * passed under "detailBean", and requests the plan detail with request id 1. The shared onResponse
 * callback turns a 200 reply into a TrainSchemeBean and fills the rows through initData; a 103
 * reply closes all collected activities and opens login, and any other code closes the screen.
 * Clicks handle leaving, viewing or adding approval feedback, and expanding the attachment area.
 * The isUpdate flag records that a child screen changed the data, so RESULT_OK is returned on
 * exit.
 */
package com.dalvoto.manage.ui.activity.hr.train.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainSchemeBean;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 单独培训方案详情页面
 */
public class SingleFaTrainDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so the binder in the same package can assign and clear it; the binder fills
     * this field and the item groups below.
     */
    TextView title_tv;
    /**
     * 左侧按钮
     */
    LinearLayout left_bar_ll;
    /**
     * 培训方案主题
     */
    TextViewDetailItemGroup title_layout;
    /**
     * 计划年份
     */
    TextViewDetailItemGroup year_layout;
    /**
     * 主导人
     */
    TextViewDetailItemGroup name_layout;
    /**
     * 师资类型
     */
    TextViewDetailItemGroup type_layout;
    /**
     * 师资级别
     */
    TextViewDetailItemGroup grade_layout;
    /**
     * 开始时间
     */
    TextViewDetailItemGroup stime_layout;
    /**
     * 结束时间
     */
    TextViewDetailItemGroup etime_layout;
    /**
     * 方案部门
     */
    TextViewDetailItemGroup pland_layout;
    /**
     * 培训课程
     */
    TextViewDetailItemGroup plan_kc_layout;
    /**
     * 讲师报酬
     */
    TextViewDetailItemGroup pay_layout;
    /**
     * 培训分类
     */
    TextViewDetailItemGroup train_type_layout;
    /**
     * 参与人员
     */
    TextViewContentDetailItemGroup users_layout;
    TextViewContentDetailItemGroup content_layout;

    /**
     * 流程审批
     */
    private ImageView imgApprove;
    private int index = 1;

    /**
     * Plan id taken from the incoming bean and sent as the id parameter of each detail request.
     */
    private String ID = "";
    /**
     * Compared with "4" on the feedback click to choose between sending a request directly and
     * opening the approval form.
     */
    private String type = "";

    private String ApplyState = "";

    /**
     * These workflow values are forwarded as extras to the approval form; workflowid also goes
     * into the approval and feedback URLs.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private BaseQuickAdapter khAdapter;

    private PopMenuMoreUtil popupMenuWindow;
    /**
     * 提示框
     */
    private UsualDialogger dialog2 = null;

    private TrainSchemeBean trainSchemeBean = null;
    /**
     * Read once when the activity is constructed and used only for the feedback URL; the other
     * requests read the token again each time.
     */
    private String token = SPUtils.getString("token", "");

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;

    /**
     * Appended unencoded to the attachment lookup URL.
     */
    private String attachId = "";

    private boolean isOpen;

    //点击加载更多的控件
    private LinearLayout layout_info;
    private ImageView image;

    private LinearLayout isShowView;
    private ImageView downInImage, upInImage;
    /**
     * Its size decides whether the file info view is shown on expand and on update.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private boolean isShow = false;

    /**
     * Set when the screen opened with request code 1001 returns OK; makes both exits report
     * RESULT_OK to the caller.
     */
    private boolean isUpdate = false;

    @Override
    protected void initView() {
        // Must run first, since title_tv and left_bar_ll stay null until the binder fills them.
        ButterKnife.bind(this);
        title_tv.setText("单项培训方案详情");
        left_bar_ll.setOnClickListener(this);

        Serializable serializableExtra = getIntent()
                .getSerializableExtra("detailBean");
        // The caller must pass a TrainSchemeBean under "detailBean"; only its id is used, and the
        // shown values come from the fresh request instead.
        TrainSchemeBean beren = (TrainSchemeBean) serializableExtra;

        ID = beren.getId();

        // Request id 1 routes the reply to the branch of onResponse that fills the screen.
        getDetailData(1);
    }

    private void initData() {
        // Does nothing until a successful reply has set the bean, so the rows keep their layout
        // defaults.
        if (trainSchemeBean != null) {
            title_layout.setRightText(trainSchemeBean.getTrainPlanTitle());
            year_layout.setRightText(trainSchemeBean.getTrainPlanYear());
            name_layout.setRightText(trainSchemeBean.getTrainPlanPrincipalName());
            type_layout.setRightText(trainSchemeBean.getLecturerTypeText());
            grade_layout.setRightText(trainSchemeBean.getLecturerLevelText());
            type_layout.setRightText(trainSchemeBean.getLecturerTypeText());
            stime_layout.setRightText(trainSchemeBean.getTrainPlanStartTime());
            etime_layout.setRightText(trainSchemeBean.getTrainPlanEndTime());
            pland_layout.setRightText(trainSchemeBean.getDepartName());
            plan_kc_layout.setRightText(trainSchemeBean.getTrainCourseName());
            pay_layout.setRightText(trainSchemeBean.getLecturerPay());
            train_type_layout.setRightText(trainSchemeBean.getTrainClassifyText());

            // Multi-line values go through setContentText, which also takes this activity.
            users_layout.setContentText(this, trainSchemeBean.getPlanEmplName());
            content_layout.setContentText(this, trainSchemeBean.getRemark());
        }
    }

    public void getAttachData() {
        // Nothing is sent when the helper rejects the URL; request id 5 tags the attachment
        // lookup.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        // 请求普通参数
        netHelper.getOrPostRequest(
                5,
                // 请求地址
                getAttachUrl(),
                // 请求参数
                getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // For token "abc" and workflowid "7" this yields the approveDetial base followed by
        // "?token=abc&workFlowId=7".
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId="
                + workflowid;
    }

    public void getApprovalData() {
        // Same guard as the attachment lookup, with request id 6.
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // 请求普通参数
        netHelper.getOrPostRequest(
                6,
                // 请求地址
                getApprovalUrl(),
                // 请求参数
                getParameter(), null);
    }


    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId="
                + attachId;
    }

    protected List<?> parseList(String data) {
        // Parses the JSON into a FIleMsgBean and returns only its file list.
        FIleMsgBean changeGsonToBean = GsonTools.changeGsonToBean(
                data, FIleMsgBean.class);
        return changeGsonToBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        // Parses the JSON into an ApprovalDetailsBean and returns it.
        ApprovalDetailsBean changeGsonToBean = GsonTools.changeGsonToBean(
                data, ApprovalDetailsBean.class);
        return changeGsonToBean;
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes
        if (isUpdate) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by the clicked view's id.
        switch (v.getId()) {
            case R.id.downInImage://点击向下时
                // Expanding shows the info block, shows the file list only if files exist, swaps
                // the arrows and tells the approval view to drop its top margin.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage://点击向上时
                // Collapsing hides both blocks, swaps the arrows back and restores the approval
                // view's top margin.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            case R.id.left_bar_ll:
                // Same exit rule as the back key: RESULT_OK only when a child screen reported a
                // change.
                if (isUpdate) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;


            case R.id.work_look_evaluate_btn:

                Bundle bundle = new Bundle();
                // Opens the approval detail screen for the current workflow id.
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // 反馈
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {

                    // Request id 2 goes to a URL built from the stored token and workflow id.
                    netHelper.getOrPostRequest(
                            2,
                            // 请求地址
                            HttpManager.getUrl1(token, workflowid),
                            // 请求参数
                            getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 makes onActivityResult close this screen once the form
                    // returns OK.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.right_bar_ll:
                // Shows the popup menu anchored to the clicked view, passing 300 to show.
                popupMenuWindow.show(v, 300);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the approval form (210) returns OK, this screen passes OK with an empty intent and
        // closes; after 1001 returns OK, it marks the data changed and reloads the detail with
        // request id 1.
        if (requestCode == 210 && Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            isUpdate = true;
            getDetailData(1);
        }
    }

    /**
     * 获取详情数据
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 请求参数
        params.put("token", SPUtils.getString("token", ""));
        // 培训方案id
        params.put("id", ID);
        // The result id passed in comes back to onResponse, which is how replies are told apart.
        netHelper.getRequest(resultId, HttpManager.getTrainPlanDetail, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        super.onResponse(response, resultId);
        // Only request id 1 is handled here; replies to the other ids get only the base class
        // handling.
        if (resultId == 1) {
            if (response.getCode() == 200) {
                response.getData();
                trainSchemeBean = response.getJsonToEntityClass(TrainSchemeBean.class, response);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                // Any other code shows the server message and closes the screen, since there is
                // nothing to display.
                UIUtils.showToast(response.getDes());
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_train_fa_detail;
    }

    protected String getParameter() {
        // Returns null for every request built here, so none of them carries an extra parameter
        // string.
        return null;
    }

    @Subscribe
    public void getEventBus(UpdateInfo up) {
        // Reloads the approval info only for an update event and a non-empty workflow id, since
        // that id goes into the approval URL.
        if (up.isUpdate()) {
            if (TextUtils.isEmpty(workflowid)) return;
            getApprovalData();
        }
    }

    public void update() {
        // Shows the file info view and sets its background only when files are present.
        if (fileList.size() > 0) {
            fileinfo_layout.setVisibility(View.VISIBLE);
            fileinfo_layout.setBackgorund();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
    }
}
