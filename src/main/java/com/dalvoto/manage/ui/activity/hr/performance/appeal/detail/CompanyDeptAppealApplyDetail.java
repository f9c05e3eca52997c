/*
 * Shows one department appeal's details and offers actions chosen by the "type" and "ApplyState"
 * strings from the launching intent. initView reads the extras, sets which buttons show, and
 * requests the detail with result id 1. onResponse routes every reply by its result id: reply 1
 * fills detailBean and calls initData, which fills the rows, requests attachments (5) and the
 * approval record (6), and builds the popup menu. Buttons and menu items either open other screens
 * with request code 210 or send requests answered as reply 2 or 4; replies 3 and 4 finish with
 * RESULT_OK on success. fileList and isShow are shared by update, the arrow clicks and reply 6 to
 * decide what the info panel shows.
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

import butterknife.BindView;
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
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.DeptExamAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.ExamineAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealInfoBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.CompanyPerforScoreDetailActivity;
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

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 部门申诉评分明细
 */
public class CompanyDeptAppealApplyDetail extends BaseActivity implements View.OnClickListener {

    private int index = 1;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Appeal id from the "id" extra; sent as departAppealID when loading the detail, as "id" for
     * updateState, and in the delete URL.
     */
    private String ID = "";
    /**
     * Decides button and menu visibility in initView, initData and initMenu; for "4" the feedback
     * button sends a request instead of opening the approval page.
     */
    private String type = "";
    /**
     * Compared against "2" to "6"; the null checks in initData and initMenu are there because the
     * extra may be absent.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;//定义一个对话框
    private AppealInfoBean detailBean = null;//详情实体类
    /**
     * Read once when the activity is created and used by the feedback, revoke, delete and
     * updateState calls; the URL builders and onResume read the token again themselves.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays "" unless the detail reply carries a non-empty attachment id; it is appended to the
     * attachment URL.
     */
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and reply 6 can run before reply 5
     * replaces the list.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    @BindView(R.id.uname_layout)
    TextViewDetailItemGroup uname_layout;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.time_layout)
    TextViewDetailItemGroup time_layout;
    @BindView(R.id.txt_appeal_remark)
    TextViewContentDetailItemGroup txt_appeal_remark;
    @BindView(R.id.txt_remark)
    TextViewContentDetailItemGroup txt_remark;//详情
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    private boolean isOpen;
    private LinearLayout layout_info;//审批详情
    private FileInfoView fileinfo_layout;//附件
    private ApprovalInfoView approval_layout;//审批记录
    private ImageView imgApprove, upInImage, downInImage;
    private BaseQuickAdapter mAdapter;
    /**
     * Set to true only by reply 6 when the approval record list is empty; update then keeps the
     * info panel expanded and hides both arrows.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_apply_info_detail;
    }

    @Override
    protected void initView() {
        // Must run before any annotated field is touched below; the generated binder fills them.
        ButterKnife.bind(this);
        title_tv.setText("部门申诉详情");
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData enables it after a successful detail reply.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();

        ID = intent.getExtras().getString("id");//传递过来的ID
        type = intent.getExtras().getString("type");
        //获取审批节点的参数
        appuserid = intent.getExtras().getString("appuserid");
        ApplyState = intent.getExtras().getString("ApplyState");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only type "1" reads isSignature; for other types it stays "" and is passed on to
        // ApproveAdd that way.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Visibility by type: "2" hides the feedback button and the button bar; "3" hides the bar
        // only; "4" depends on ApplyState ("2" relabels the feedback button and shows the menu
        // icon; "3" to "6" hide button and bar); "5" to "9" hide both and show the menu icon.
        if (type.equals("2")) {//待办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//已办
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // Re-reads the same extra already stored in ApplyState above.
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
        // These views have no @BindView annotation, so they are looked up through viewHelper;
        // update and the replies need them assigned.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // true matches the collapsed state that the up arrow restores; expanding sets it to false.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Result id 1 selects the detail branch in onResponse, which leads to initData.
        getDetailData(1);
    }

    /**
     * Does nothing if reply 1 parsed to null. Attachments are requested only for a non-empty
     * attachment id, and the approval record only when a workflow id came with the intent.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());//设置图像
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getAppealEmplName());
            head_view_layout.setDeptText("部门:" + detailBean.getAppealDepartName());

            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            uname_layout.setRightText(detailBean.getAppealEmplName());
            title_layout.setRightText(detailBean.getTitle());
            dept_layout.setRightText(detailBean.getAppealDepartName());
            time_layout.setRightText(detailBean.getAppealTime());
            txt_appeal_remark.setContentText(this, detailBean.getAppealOpinion());
            txt_remark.setContentText(this, detailBean.getRemark());

            // Tapping the title value opens the score detail for this appeal's company check id.
            title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkId", detailBean.getCompanyCheckID());
                    startActivity(CompanyPerforScoreDetailActivity.class, bundle);
                }
            });

            // Applies the current isShow; reply 6 may already have set it, because onResume can
            // request the approval record before this detail arrives.
            update();

            uname_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getAppealEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });
            // The menu is built only for type "2" with ApplyState "3", and for type "4"; for other
            // types popupMenuWindow stays null and a tap on the right bar does nothing.
            if (type.equals("2")) {
                if (ApplyState != null && ApplyState.equals("3")) {
                    initMenu(type);
                }
            } else if (type.equals("3")) {
            } else if (type.equals("4")) {
                initMenu(type);
            }
            // Enabled last, after the menu exists, so the first possible tap finds it.
            right_bar_ll.setEnabled(true);
        }
    }

    //获取附件信息
    public void getAttachData() {
        // No request is sent when netHelper.checkUrl rejects the URL; the reply comes back as
        // result id 5.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Returns null; every getOrPostRequest call in this class passes it as the parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    //获取审批信息链接
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // The token is read fresh for each call; workflowid comes from the intent.
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    //加载审批详情
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        // The reply is handled by branch 6 of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    protected List<?> parseList(String result) {
        // Returns only the file list inside the parsed FIleMsgBean; reply 5 casts it to
        // List<FileMsg>.
        return GsonTools.changeGsonToBean(result, FIleMsgBean.class).getFilelist();
    }

    //审批详情
    protected ApprovalDetailsBean parseApproveList(String result) {
        return GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.right_bar_ll:
                // 菜单只在 initMenu 中创建
                if (popupMenuWindow != null) {
                    popupMenuWindow.show(v, 350);
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.downInImage:
                // Expand: show the info panel, the attachment view only if there are files, swap
                // the arrows and remove the approval view's top margin.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapse: the exact reverse of the expand case.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button sends a request whose reply arrives as result id 2; any
                // other type opens ApproveAdd with request code 210.
                if (type.equals("4")) {
                    String url = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2, url, getParameter(), null);
                } else {
                    //跳转到审批页面
                    Intent intentNew = new Intent(this, ApproveAdd.class);
                    intentNew.putExtra("id", ID);
                    intentNew.putExtra("isSignature", isSignature);
                    intentNew.putExtra("workflowid", workflowid);
                    intentNew.putExtra("insnodeid", insnodeid);
                    intentNew.putExtra("appuserid", appuserid);
                    startActivityForResult(intentNew, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bd = new Bundle();
                bd.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bd);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 comes back from ApproveAdd and from the menu screens; on RESULT_OK this screen
        // passes RESULT_OK on to its own caller and closes. An OK result for 1001 reloads the
        // detail through result id 1.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == RESULT_OK) {
            getDetailData(1);
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Reads detailBean, so it does nothing until the detail reply has been parsed.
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
     * Builds the item list from type, ApplyState and the appeal state. For type "2" with
     * ApplyState "3", appeal state "1" adds 申诉处理 and "2" adds 申诉详情. For type "4", ApplyState "2"
     * gives 撤销, "3" gives 申诉详情, "4" or "6" give 编辑 and 删除, and "5" gives 删除. Other combinations
     * give an empty list, which is still wrapped in a popup.
     */
    private void initMenu(final String type) {
        List<String> menuList = new ArrayList<>();
        if (type.equals("2")) {
            if (ApplyState != null && ApplyState.equals("3")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
                // detailBean is non-null here because initMenu is only called from inside
                // initData's null check.
                if (ApplyState != null && ApplyState.equals("3") && detailBean.getAppealState().equals("1")) {
                    button_menu.setVisibility(View.VISIBLE);
                    menuList.add("申诉处理");
                } else if (ApplyState != null && ApplyState.equals("3") && detailBean.getAppealState().equals("2")) {
                    menuList.add("申诉详情");
                }
            }
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            if (ApplyState != null && ApplyState.equals("2")) {
                menuList.add("撤销");
            } else if (ApplyState != null && ApplyState.equals("3")) {
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
                menuList.add("申诉详情");
            } else if (ApplyState.equals("4") || ApplyState.equals("6")) {
                menuList.add("编辑");
                menuList.add("删除");
            } else if (ApplyState.equals("5")) {
                menuList.add("删除");
            }
        }

        // Replaces any earlier popup, for example when the detail is reloaded after request code
        // 1001.
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // Items are matched by their display text, so these labels must equal the strings
                // added to menuList above.
                if (parent.getItemAtPosition(position).equals("申诉详情")) {
                    Bundle bd = new Bundle();
                    bd.putString("id", detailBean.getDepartAppealID());//申诉ID
                    // Started with 210 so that an OK result from the handling screen also closes
                    // this one.
                    startActivityForResult(DeptAppealHandleDetail.class, 210, bd);
                } else if (parent.getItemAtPosition(position).equals("申诉处理")) {
                    intent.setClass(CompanyDeptAppealApplyDetail.this, DeptExamAppealAddActivity.class);//跳转至申诉处理
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(CompanyDeptAppealApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                String url = HttpManager.getUrl2(token, workflowid);
                                netHelper.getOrPostRequest(4, url, getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            }).build()
                            .shown();

                } else if (parent.getItemAtPosition(position).equals("编辑")) {
                    intent.setClass(CompanyDeptAppealApplyDetail.this, ExamineAppealAddActivity.class);//跳转至申诉申请
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(CompanyDeptAppealApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // Delete is keyed by the appeal ID, unlike revoke, which uses
                                // workflowid; both replies go to branch 4.
                                String url = HttpManager.getUrl3(token, ID);
                                netHelper.getOrPostRequest(4, url, getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            }).build()
                            .shown();
                }
            }
        });
    }

    /**
     * 修改评分计划状本
     */
    public void updateState(String state) {
        // Posts the new state for this ID with result id 4, so its reply is handled like a revoke
        // or delete.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("token", token);
        dataMap.put("id", ID);//评分计划id
        dataMap.put("tlaState", state);
        dataMap.put("userInfoDict", BaseApplication.getUserInfoDict());//用户信息字段
        netHelper.postRequest(4, HttpManager.updateTlaStateByID, dataMap, null);
    }

    /***
     * 获取详情数据
     */
    private void getDetailData(int resultId) {
        // resultId picks the onResponse branch for the reply; every caller here passes 1.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("token", SPUtils.getString("token", ""));
        dataMap.put("departAppealID", ID);//申诉id
        dataMap.put("userInfoDict", BaseApplication.getUserInfoDict());//用户信息字段
        netHelper.getRequest(resultId, HttpManager.getDepartAppealDetail, dataMap, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int resultID) {
        super.onResponse(response, resultID);
        switch (resultID) {
            // Code 200 parses the detail; code 103 closes every activity through ActivityCollector
            // and opens the login screen; any other code shows the message and closes this screen.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(AppealInfoBean.class, response);
                    initData();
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
            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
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
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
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
            // On failure isNotTwohundred runs first; only code 103 then shows a fixed message and
            // goes to login, and any other code leaves the screen open.
            case 4://撤销、删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(CompanyDeptAppealApplyDetail.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Replaces fileList, then calls update so the attachment view appears if the panel is
            // already forced open.
            case 5://获取附件信息
                if (response.getCode()==200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6://获取审批信息
                if (response.getCode()==200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // Defaults to 6 when applyState is empty; "3" would select approve_3. Values
                    // outside 2 to 6 leave the image as it is, and non-numeric text makes parseInt
                    // throw NumberFormatException.
                    int status = 6;
                    if (!bean.getApplyState().equals("")) {
                        status = Integer.parseInt(bean.getApplyState());
                    }
                    switch (status) {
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
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no approval records the panel is opened for good: both arrows are
                    // hidden and isShow is set, so later update calls keep it open.
                    if (bean.getNodeRecordlist().size() == 0) {//如果审批记录为空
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
                    // Failures other than 103 only go through isNotTwohundred; the screen stays
                    // open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * EventBus subscriber: when the event asks for an update, the approval record is reloaded, but
     * only if this appeal has a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {//说明要更新数据
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Called from initData and reply 5. When isShow is false it only hides the info panel; the
     * arrows and margin stay as the click handlers left them.
     */
    public void update() {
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
        String token = SPUtils.getString("token", "");
        // The approval record is refetched every time the screen resumes, so on first launch it
        // can be requested both here and from initData.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int resultID) {
        super.onError(call, e, resultID);
    }

}
