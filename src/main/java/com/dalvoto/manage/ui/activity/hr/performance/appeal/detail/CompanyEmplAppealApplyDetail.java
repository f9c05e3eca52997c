/*
 * Shows one employee appeal record and lets the user act on it, depending on the launching
 * screen's type and ApplyState extras. initView reads the extras, hides or relabels buttons, then
 * requests the record with result id 1. onResponse dispatches on that id, and a successful detail
 * load runs initData, which fills the rows, fetches attachments (id 5) and the approval trail (id
 * 6), and builds the top-right menu. Menu and button actions post revoke, delete or supervise
 * requests (ids 4 and 2), or open other screens with request code 210, whose OK result closes this
 * screen with OK too. fileList and isShow, set by responses 5 and 6, decide with update() and the
 * arrow icons whether the info and attachment blocks are shown.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.detail;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealInfoBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.CompanyPerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.MasterApplyEdit;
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

public class CompanyEmplAppealApplyDetail extends BaseActivity implements View.OnClickListener {

    /**
     * These package-visible fields are filled by the companion ViewBinder and must keep names and
     * types matching its lookups.
     */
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
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private int index = 1;

    /**
     * Copied from the launching Intent in initView; ID keys the detail request and the delete URL,
     * workflowid keys the approval, revoke and supervise URLs.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2 = null;
    private AppealInfoBean detailBean = null;
    private BaseQuickAdapter mAdapter;
    private ImageView image;
    private boolean isOpen;
    private LinearLayout isShowView;
    private LinearLayout layout_details;

    /**
     * Read once when the activity object is created; the URL builders below read the stored token
     * again at each call instead.
     */
    private String token = SPUtils.getString("token", "");

    private String attachId = "";
    /**
     * Starts empty so size checks are safe before the attachment response arrives; replaced
     * wholesale by response 5.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Becomes true only when the approval trail has no node records, which forces the info block
     * to stay expanded.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_apply_info_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every line below uses the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("员工申诉详情");
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has built popupMenuWindow, so a tap before the detail loads
        // cannot reach a null menu in onClick.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so this screen expects to be started with extras
        // present.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        ApplyState = intent.getExtras().getString("ApplyState");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Only type "1" carries isSignature; it is later forwarded to ApproveAdd when the approve
        // button is used.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types and states here only set initial visibility; initMenu repeats part of this once
        // the record is loaded and decides the menu entries. For example, type "4" with ApplyState
        // "2" relabels the feedback button so it sends a supervise request instead of opening
        // ApproveAdd.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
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

        // These views are not in the ViewBinder, so they are fetched through viewHelper instead
        // and must exist before update() or any response handler runs.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);

        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Result id 1 is routed to the detail branch of onResponse, which is what eventually calls
        // initData.
        getDetailData(1);
    }

    /**
     * Does nothing until the detail response has been parsed into detailBean.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // The attachment request (id 5) is sent only when the record has a non-empty attachId;
            // otherwise fileList stays empty and the attachment block is never shown.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval URL, so the approval trail (id 6) is not
            // requested.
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

            // Tapping the title opens the scored performance record this appeal refers to, keyed
            // by the record's FK ID.
            title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkId",detailBean.getFkID());
                    startActivity(CompanyPerforScoreDetailActivity.class, bundle);
                }
            });

            // Applies the current isShow state to the info block; it runs again when attachments
            // or the approval trail arrive.
            update();

            uname_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getAppealEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });
            // Built only now, because the menu's actions read detailBean.
            initMenu(type);

            // Enabled only after popupMenuWindow exists, the guard that initView set up.
            right_bar_ll.setEnabled(true);

        }
    }

    /**
     * Builds the popup entries from type and ApplyState; for any other combination the list stays
     * empty and the menu opens with no entries. Example: type "4" with ApplyState "5" gives the
     * edit and delete entries, with "2" only the revoke entry.
     */
    private void initMenu(String type) {
        List<String> list = new ArrayList<>();

        if (type.equals("2")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            // The null check matters because ApplyState comes from an Intent extra that may be
            // absent for this type.
            if (ApplyState != null && ApplyState.equals("3")) {
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
                list.add("申诉详情");
            }
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            if (ApplyState.equals("2")) {
                list.add("撤销");
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                list.add("编辑");
                list.add("删除");
            }
        }
        // A new menu is created each time the detail is loaded, replacing any earlier one.
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // Entries are matched by their label text, so these strings must stay identical to
                // those added above.
                if (parent.getItemAtPosition(position).equals("申诉详情")) {
                    Bundle bd = new Bundle();
                    bd.putString("id", detailBean.getId());
                    // Request code 210 ties this screen to onActivityResult, which closes it with
                    // RESULT_OK when the detail screen reports OK.
                    startActivityForResult(AppealHandleDetail.class, 210, bd);
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(CompanyEmplAppealApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", v -> {
                        // Revoke is posted as result id 4, whose success branch closes this screen
                        // with RESULT_OK so the caller can refresh.
                        netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                    }).setOnCancelClickListener("取消", v -> {
                    }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("编辑")) {
                    intent.setClass(CompanyEmplAppealApplyDetail.this, MasterApplyEdit.class);
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(CompanyEmplAppealApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v -> {
                        // Delete uses the appeal ID rather than the workflow id, and shares result
                        // id 4 with revoke.
                        netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                    }).setOnCancelClickListener("取消", v -> {
                    }).build().shown();
                }
            }
        });
    }

    /**
     * resultId selects the onResponse branch; every call here passes 1. The token is read fresh
     * from storage, not from the field.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("emplAppealID", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getEmplAppealDetail, map, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 covers ApproveAdd, MasterApplyEdit and AppealHandleDetail; an OK from any of
        // them is passed up and this screen closes.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            getDetailData(1);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.right_bar_ll:
                // Safe only because right_bar_ll is enabled after initMenu has set
                // popupMenuWindow.
                popupMenuWindow.show(v, 350);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();//附件
                break;
            // The up arrow collapses the info and attachment blocks and swaps in the down arrow;
            // the down arrow reverses it, showing attachments only when there are any.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.work_plan_feedback_btn://审批
                // For type "4" the button sends a supervise request (id 2) instead of opening the
                // approval form.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {

                    // The form gets the workflow node data read in initView; its OK result comes
                    // back through request code 210.
                    intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn://查看
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int result) {
        super.onResponse(response, result);
        // result is the id passed with the request: 1 detail, 2 supervise, 4 revoke or delete, 5
        // attachments, 6 approval trail.
        switch (result) {
            // Code 200 is success and 103 sends the user back to login after closing every tracked
            // activity; for any other code this branch shows the message and closes the screen.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = (AppealInfoBean) response.getJsonToEntityClass(AppealInfoBean.class, response);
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
            // A successful supervise keeps the screen open and reloads the approval trail to show
            // the new state.
            case 2:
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
                    setResult(Activity.RESULT_OK);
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
            // Revoke and delete close the screen with RESULT_OK on success; on failure
            // isNotTwohundred runs first and only 103 also forces login.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(CompanyEmplAppealApplyDetail.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // The unchecked cast relies on parseList returning FileMsg items; update() is rerun so
            // the attachment block appears if isShow is already set.
            case 5:
                if (response.getCode() == 200) {
                    // A failed attachment load closes the whole screen, unlike the approval branch
                    // below.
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approveDetialBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int state;
                    // An empty ApplyState is shown with the state-6 image; for example, "3" parses
                    // to 3 and shows approve_3. A value outside 2 to 6 leaves imgApprove visible
                    // but with whatever image it already had.
                    if (approveDetialBean.getApplyState().equals("")) {
                        state = 6;
                    } else {
                        state = Integer.parseInt(approveDetialBean.getApplyState());
                    }
                    switch (state) {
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
                    approval_layout.setElapsedTime(approveDetialBean.getElapsedTime());
                    approval_layout.setAdapter(approveDetialBean.getNodeRecordlist());
                    // With no node records the approval block has nothing to expand, so isShow is
                    // set and the info block is forced open with both arrows hidden.
                    if (approveDetialBean.getNodeRecordlist().size() == 0) {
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
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * 附件
     */
    private void lookAttach() {
        // The attachment link can be tapped before the detail arrives, so a missing record is
        // ignored.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定编");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /*************
     * 审批详情
     ********************/
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ImageView upInImage, downInImage;

    /**
     * checkUrl gates the request; result id 6 routes the reply to the approval branch.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * @return url
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?" + "token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Always returns null; every request in this class passes it as the parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?" + "token=" + token + "&attachId=" + attachId;
    }

    /**
     * Pulls the file list out of the response's FIleMsgBean wrapper, which is why response 5 can
     * cast the result to List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        List<FileMsg> list = fIleMsgBean.getFilelist();
        return list;
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean approveDetialBean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return approveDetialBean;
    }

    /**
     * Reloads the approval trail when another screen posts an UpdateInfo flagged as an update, as
     * long as this record has a workflow.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Shows the info block only once isShow is true; until then it is hidden and the arrow icons
     * control it.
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
        // Refreshes the approval trail on every resume when a token is stored and the record has a
        // workflow, so changes made on other screens appear on return.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }
}
