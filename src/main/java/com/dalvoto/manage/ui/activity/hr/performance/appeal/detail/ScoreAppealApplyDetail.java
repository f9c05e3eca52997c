/*
 * Shows one performance score appeal, fetched by id, and offers the actions allowed for the
 * caller's role and the appeal's state. initView reads the intent extras, sets button visibility
 * from the type and ApplyState extras, and requests the detail under reply id 1. onResponse
 * dispatches every network reply by that id. A successful detail reply fills the fields in
 * initData, which then requests attachments (id 5) and, when there is a workflow id, approval
 * records (id 6), and builds the title-bar menu. Buttons and menu items open other screens or send
 * supervise, revoke or delete requests, and results returned under request code 0xD2 reload the
 * detail.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamineScoreAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplScoreAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ScoreAppealInfo;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.PerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.UpdatePerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Field names match the assignments in the generated ViewBinder, which writes them directly from
 * the same package, so they must stay non-private.
 */
public class ScoreAppealApplyDetail extends BaseActivity implements View.OnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup uname_layout;
    TextViewDetailItemGroup title_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup time_layout;
    TextViewContentDetailItemGroup txt_appeal_remark;
    TextViewContentDetailItemGroup txt_remark;

    //附件
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    private int index = 1;
    /**
     * Appeal id from the intent. It is sent as emplScoreAppealID for the detail, passed as id to
     * the approve screen, and used in the delete URL.
     */
    private String ID = "";
    /**
     * Role code from the intent, compared against the strings "1" to "9". It decides which buttons
     * show in initView, which items initMenu adds, and whether the feedback button supervises or
     * opens the approve screen.
     */
    private String type = "";                     //进入页面的角色类型
    /**
     * State code from the intent. Together with type it picks the buttons and menu items.
     */
    private String ApplyState = "";
    /**
     * Read only when type is "1"; for any other type it stays "" but is still passed to the
     * approve screen.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";//节点ID
    private String workflowid = "";//流程ID
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ScoreAppealInfo detailBean = null;    //申诉详情
    /**
     * Captured once when the activity is created and used by supervise, revoke, delete and
     * updateState. The URL builders below read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Must be assigned from the detail before getAttachData runs, because getAttachUrl builds the
     * URL from it.
     */
    private String attachId = "";
    /**
     * Starts empty, so size checks made before the attachment reply see zero.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set by the approval reply when it has no node records. update() reads it to keep the details
     * expanded with both arrows hidden.
     */
    private boolean isShow = false;              //无审批记录时直接展开详情

    //审批框架
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private BaseQuickAdapter mAdapter;
    private ImageView downInImage;
    private ImageView image;//箭头
    private LinearLayout layout_details;
    private ImageView imgApprove;//审批图片
    private ImageView upInImage;
    private boolean isOpen;         //是否展开
    private LinearLayout isShowView;
    /**
     * Built in initMenu after the detail arrives and null until then, which is why the title-bar
     * button starts disabled.
     */
    private PopMenuMoreUtil popupMenuWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_apply_info_detail;
    }

    @Override
    protected void initView() {
        // Must run first, because every ButterKnife field used below is assigned by it.
        ButterKnife.bind(this);
        title_tv.setText("绩效考核成绩申诉详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Enabled in initData only after initMenu has built the menu; a click before that would
        // call show on a null popupMenuWindow.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        //接受传过来的值
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        ApplyState = intent.getExtras().getString("ApplyState");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Types are compared as strings. A type that has no visibility branch below, such as "1",
        // keeps the layout's default state for both buttons and the menu icon.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For type 4 the state picks the controls. "2" relabels the feedback button, which for
            // this type sends reply id 2, and shows the menu icon. "3" to "6" hide the button row
            // and show only the menu icon. Any other state leaves the defaults.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }

        } else if (type.equals("5")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("6") || type.equals("7") || type.equals("8") || type.equals("9")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are not among the fields the generated binder assigns, so they are looked up
        // here by id.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts collapsed; marginTop true is the same state the up-arrow handler restores.
        approval_layout.setMarginTop(true);

        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        //获取详情
        getDetailData(1);
    }

    /**
     * Runs on every successful detail reply, including reloads after 0xD2 results. Each run
     * re-requests attachments and approval data and rebuilds the menu. Nothing happens while
     * detailBean is null.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());//设置图片
            //设置附件
            if (!detailBean.getAttachId().equals("")) {
                // An empty attach id sends no request 5, so fileList keeps whatever it held
                // before.
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            //获取审批信息
            if (!TextUtils.isEmpty(workflowid)) {
                // Without a workflow id no approval request is sent, so isShow stays false and the
                // details stay collapsed until the down arrow is tapped.
                getApprovalData();
            }

            head_view_layout.setNameText(detailBean.getAppealEmplName());
            head_view_layout.setDeptText("部门:" + detailBean.getAppealDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            uname_layout.setRightText(detailBean.getAppealEmplName());
            // The score goes in the title row. Its left label is replaced here, and its value is
            // made clickable below.
            title_layout.setRightText(detailBean.getScore());
            title_layout.setLeftText("申诉成绩：");
            dept_layout.setRightText(detailBean.getAppealDepartName());
            time_layout.setRightText(detailBean.getAppealTime());
            txt_appeal_remark.setContentText(this, detailBean.getAppealOpinion());
            txt_remark.setContentText(this, detailBean.getRemark());

            //成绩点击跳转
            title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkId", detailBean.getEmplCheckID());
                    // Opens the score record this appeal refers to, keyed by its check id.
                    startActivity(PerforScoreDetailActivity.class, bundle);
                }
            });
            // On first load isShow is still false here, so this collapses the details. The
            // approval and attachment replies re-apply it once isShow is known.
            update();
            //点击跳转
            uname_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getAppealEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });
            // Rebuilt from the fresh detail because the type 2 items depend on the loaded appeal
            // state.
            initMenu(type);     //初始化menu
            right_bar_ll.setEnabled(true);
        }
    }


    //获取附件
    public void getAttachData() {
        // If checkUrl rejects the URL, nothing is sent and no reply 5 arrives.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    //获取审批信息
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        // The reply arrives as id 6. This request is sent again after supervising, on each
        // onResume and on UpdateInfo events, so the approval view can be refilled several times.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    //文件
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    /**
     * Returns the file list from the attachment reply; case 5 casts it to FileMsg items.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean respose = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return respose.getFilelist();
    }

    //解析审批数据
    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean respose = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return respose;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.right_bar_ll:
                // The menu exists by now, because this bar is enabled only after initMenu has run.
                popupMenuWindow.show(v, 350);
                break;
            case R.id.plan_detail_attach_tv:                       //点击跳转到查看附件列表
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:                  //督办或进入审批
                // For type 4 the button sends the supervise request with reply id 2. Every other
                // type opens the approve screen and reloads the detail when it returns under
                // request code 0xD2.
                if (type.equals("4")) {
                    String address = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2, address, getParameter(), null);
                } else {
                    Intent approveIntent = new Intent(this, ApproveAdd.class);
                    approveIntent.putExtra("id", ID);
                    approveIntent.putExtra("isSignature", isSignature);
                    approveIntent.putExtra("workflowid", workflowid);
                    approveIntent.putExtra("insnodeid", insnodeid);
                    approveIntent.putExtra("appuserid", appuserid);
                    startActivityForResult(approveIntent, 0xD2);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.downInImage:          //审批流程下拉
                // The file panel is shown only when attachments exist, so an empty list never
                // shows an empty panel.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:           //审批流程上拉
                // Collapsing hides both panels whatever fileList holds.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0xD2 is used for the approve, edit, score-update and appeal-detail screens, and a result
        // under it reloads the detail. 1001 is used for EmplScoreAppealAddActivity, and a result
        // under it passes RESULT_OK on to this screen's caller and closes this screen.
        if (0xD2 == requestCode && resultCode == RESULT_OK) {
            getDetailData(1);                                                   //刷新详情数据
        } else if (1001 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //查看附件
    private void lookAttach() {
        // Does nothing until the detail has loaded.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定编");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Only types 2 and 4 add items; for any other type the popup is built with an empty list. For
     * type 2 the ApplyState extra must be "3". An appeal state of "1" then adds the item that
     * opens EmplScoreAppealAddActivity, and "2" adds the score-update and appeal-detail items. For
     * type 4, state "2" adds revoke, and "4" to "6" add edit and delete.
     */
    private void initMenu(final String type) {            //按角色和状态设置菜单项
        List<String> datas = new ArrayList<>();
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            if (ApplyState != null && ApplyState.equals("3") && detailBean.getAppealState().equals("1")) {
                button_menu.setVisibility(View.VISIBLE);
                datas.add("申诉处理");
            } else if (ApplyState != null && ApplyState.equals("3") && detailBean.getAppealState().equals("2")) {
                button_menu.setVisibility(View.VISIBLE);
                datas.add("修改成绩");
                datas.add("申诉详情");
            }
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            if (ApplyState.equals("2")) {
                datas.add("撤销");
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                datas.add("编辑");
                datas.add("删除");
            }
        }
        // 弹出标题菜单
        popupMenuWindow = new PopMenuMoreUtil(this, datas);
        // Items are matched by their label text, so a label changed in the list above must also be
        // changed in the matching branch below.
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(position).equals("修改成绩")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkId", detailBean.getEmplCheckID());
                    bundle.putString("listType", "0");
                    bundle.putString("type", "leader");
                    startActivityForResult(UpdatePerforScoreDetailActivity.class, 0xD2, bundle);
                } else if (parent.getItemAtPosition(position).equals("申诉详情")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detailBean.getEmplScoreAppealID());
                    startActivityForResult(EmplScoreAppealHandleDetail.class, 0xD2, bundle);

                } else if (parent.getItemAtPosition(position).equals("申诉处理")) {
                    intent.setClass(ScoreAppealApplyDetail.this, EmplScoreAppealAddActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 1001);

                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(ScoreAppealApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Revoke sends the workflow id under reply id 4, and success there
                                // closes this screen with RESULT_OK.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {

                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("编辑")) {
                    intent.setClass(ScoreAppealApplyDetail.this, EmplExamineScoreAppealAddActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 0xD2);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(ScoreAppealApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Delete sends the appeal id instead of the workflow id, and its
                                // reply is also handled as id 4.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
    }

    //修改申诉状态
    public void updateState(String state) {
        // Posts the new state under reply id 4, so success finishes the activity as a revoke or
        // delete would.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("token", token);
        parameter.put("id", ID);
        parameter.put("tlaState", state);
        parameter.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updateTlaStateByID, parameter, null);
    }


    //获取详情数据
    private void getDetailData(int resultId) {
        // Reads the token from storage again instead of using the field. resultId selects the
        // onResponse branch, and every call here passes 1.
        Map parameter = new HashMap();
        parameter.put("token", SPUtils.getString("token", ""));
        parameter.put("emplScoreAppealID", ID);
        parameter.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getEmplScoreAppealDetail, parameter, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {      //数据获取成功
                    response.getData();
                    // The whole response is converted to ScoreAppealInfo, and initData repaints
                    // the screen; reloads after 0xD2 also come through here.
                    detailBean = response.getJsonToEntityClass(ScoreAppealInfo.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other code closes the screen, because there is no detail to show.
                    finish();
                }
                break;
            //督办
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, only the approval records are reloaded, not
                    // the detail.
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                // Success here shows the message and closes the screen with RESULT_OK, as a
                // finished action does.
                if (response.getCode() == 200) {      //数据获取成功
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {//撤销或删除
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs first for every failure. Only 103 adds the re-login
                    // step; any other failure keeps the screen open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replacing fileList and calling update() lets the file panel appear if the
                    // approval reply has already set isShow.
                    fileList = (List<FileMsg>) parseList(response.getData());           //附件列表
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    } else {
                        UIUtils.showToast(response.getDes());
                        // Unlike a failed approval request, a failed attachment request closes the
                        // screen.
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean respose = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state is treated as 6; otherwise the string is parsed. For example,
                    // "3" picks approve_3 and "" picks approve_6. A value outside 2 to 6 leaves
                    // the image as it was.
                    int applyState = respose.getApplyState().equals("") ? 6 : Integer.parseInt(respose.getApplyState());
                    switch (applyState) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }

                    approval_layout.setElapsedTime(respose.getElapsedTime());
                    approval_layout.setAdapter(respose.getNodeRecordlist());
                    // With no node records there is nothing to expand, so isShow is set and the
                    // details open with both arrows hidden, as update() does.
                    if (respose.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // A failed approval request keeps the screen open unless the code is 103.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    //刷新审批信息
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Reloads only the approval records, and only when the event asks for it and a workflow id
        // exists.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }

    }

    //无审批记录时直接展开详情
    public void update() {
        // Called from initData and from the attachment reply, whichever arrives. When isShow is
        // false it only hides the detail block and leaves the arrows as they are.
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            layout_info.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen first opens, so approval data may be requested both
        // here and from initData. Each request needs a stored token and a workflow id.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
