/*
 * Shows one go-out application and the actions allowed on it. initView reads the record id, a type
 * code and workflow ids from the intent, sets button visibility and requests the record.
 * onResponse dispatches each reply by request id: 1 record, 2 supervise, 4 delete, revoke or state
 * change, 5 attachments, 6 approval history. The record reply fills the fields, requests
 * attachments and approval history, and builds the popup menu that opens the edit screen or
 * confirms a delete or revoke. fileList and isShow let the attachment and approval replies, which
 * can arrive in either order, agree on the expanded layout.
 */
package com.dalvoto.manage.ui.activity.oa.zr.goout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.zr.goout.bean.GoOutInfoBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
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

public class EmplGoOutApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields without private are assigned by the generated ViewBinder, so their names and
     * types must keep matching it.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;//申请人信息

    TextViewDetailItemGroup serial_number_layout;//单据编号
    TextViewDetailItemGroup apply_date_layout;//申请日期
    TextViewDetailItemGroup apply_people_layout;//申请人
    TextViewDetailItemGroup job_title;//职位
    TextViewDetailItemGroup number_layout;//工号
    TextViewDetailItemGroup stime_layout;//开始时间
    TextViewDetailItemGroup etime_layout;//结束时间
    TextViewContentDetailItemGroup txt_name_remark;//外出事由

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Views from here down are looked up through viewHelper in initView instead of by the binder.
     */
    private ApprovalInfoView approval_layout;//审批信息
    private BaseQuickAdapter reasonAdapter;
    private BaseQuickAdapter mAdapter;
    private boolean isOpen;
    private LinearLayout layout_details;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ImageView imgApprove;

    private ImageView upInImage;
    private ImageView downInImage;

    private ImageView image;
    private LinearLayout isShowView;

    private int index = 1;
    private String ID = "";
    private String type = "";
    /**
     * Read from the intent only when type is "4"; otherwise it stays "" and no state branch in
     * initMenu or onClick matches.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";//用户ID
    private String insnodeid = "";//申请ID
    private String workflowid = "";//流程ID
    private PopupWindow popupWindow = null;
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2 = null;
    private GoOutInfoBean goOutInfoBean = null;

    /**
     * Read once when the activity is constructed; getUrl and the menu actions use this copy, while
     * getApprovalUrl and getAttachUrl read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the attachment reply; each visibility check uses its size to
     * decide whether the file section may appear.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Set when the approval history has no node records; update() then forces the expanded layout
     * once attachments arrive.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_goout_apply_detail;
    }


    @Override
    protected void initView() {
        // Must run before any bound field is used; until then title_tv and the other bound views
        // are null.
        ButterKnife.bind(this);
        title_tv.setText("外出申请详情");
        title_tv.setTextSize(18);

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);

        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // The intent must carry extras with a "type" string, since equals is called on it, and an
        // "ApplyState" string when type is "4".
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            // Only type "1" reads this flag, which is later forwarded to ApproveAdd.
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Each type code picks which buttons remain. For example, type "4" with ApplyState "2"
        // relabels the button to 督办 and keeps the button row, and its click then sends request 2
        // instead of opening ApproveAdd.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
            // Type "3" opens with details already expanded and both arrows hidden, so the section
            // cannot be collapsed.
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {//待提交
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {//审批中---待审核
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//以驳回---撤回---待编辑---可编辑可撤销   4-已驳回 5已取消 6-待编辑
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//已审核---撤回审核已经结束
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }

        // Called last because the request URL needs ID and the reply handling depends on the type
        // read above.
        getData();
    }

    /**
     * Runs only after a successful record reply. It requests attachments when attachId is not ""
     * and approval history when both token and workflowid are non-empty, then builds the menu
     * last.
     */
    private void initData() {
        if (goOutInfoBean != null) {
            head_view_layout.setHeadImageView(this, goOutInfoBean.getPicturePath());
            if (!goOutInfoBean.getAttachId().equals("")) {
                attachId = goOutInfoBean.getAttachId();
                // attachId must be stored before the request, because getAttachUrl reads the
                // field.
                getAttachData();
            }
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {//token不为空，workflowid不为空才请求数据
                getApprovalData();
            }
            head_view_layout.setNameText(goOutInfoBean.getApplyEmplName());
            head_view_layout.setDeptText(goOutInfoBean.getApplyDepartName());
            serial_number_layout.setRightText(goOutInfoBean.getSerialNum());//单据编号
            apply_date_layout.setRightText(goOutInfoBean.getCreateTime()); //申请时间
            job_title.setRightText(goOutInfoBean.getPositionName()); //职位
            stime_layout.setRightText(goOutInfoBean.getGoOutStartTime());//开始时间
            number_layout.setRightText(goOutInfoBean.getEmployeeNO());//工号
            etime_layout.setRightText(goOutInfoBean.getGoOutEndTime());//结束时间
            txt_name_remark.setContentText(EmplGoOutApplyDetailActivity.this, goOutInfoBean.getGoOutOpinion());
            // Until this runs, popupMenuWindow is null and taps on the right bar are ignored.
            initMenu();
        }
    }

    /**
     * 获取附件
     */
    public void getAttachData() {
        //检查url是否为空
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        // Request id 5 routes the reply to the attachment case in onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String tokenValue = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * 获取审批信息
     */
    public void getApprovalData() {
        //检查url是否为空
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // Request id 6 routes the reply to the approval-history case in onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        // Depends on attachId having been set from the loaded record.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
        return url;
    }

    protected List<?> parseList(String data) {
        // Deserialises the reply data into FIleMsgBean and returns its file list, which case 5
        // casts to List<FileMsg>.
        FIleMsgBean fileBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fileBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean specialPass = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return specialPass;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll://菜单弹窗

                // The menu exists only after the record has loaded.
                if (popupMenuWindow == null) {
                    break;
                }
                // Type "6" always shows the menu; other types show it only for states 0, 2, 4, 5
                // and 6, so state "3" or "" shows nothing.
                if (type.equals("6")) {//已删除
                    popupMenuWindow.show(v, 300);
                } else {
                    if (ApplyState.equals("0")) {//待提交
                        popupMenuWindow.show(v, 300);

                    } else if (ApplyState.equals("2")) {//审批中-待审核
                        popupMenuWindow.show(v, 300);
                    } else if (ApplyState.equals("4")) {//以驳回---待编辑----以退回---可编辑可撤销
                        popupMenuWindow.show(v, 300);
                    } else if (ApplyState.equals("5")) {//已经撤回----可删除
                        popupMenuWindow.show(v, 300);
                    } else if (ApplyState.equals("6")) {//待编辑-----可编辑可撤销
                        popupMenuWindow.show(v, 300);
                    }

                }
                break;
            case R.id.work_plan_feedback_btn://督办或审批
                // For type "4" the button supervises, sending request 2 built from workflowid.
                // Other types open ApproveAdd with request code 0x0D2, so a successful approval is
                // handled in onActivityResult.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);

                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 0x0D2);
                }
                break;
            case R.id.work_look_evaluate_btn://查看审批详情
                Bundle bb = new Bundle();
                // The approval detail screen receives only the workflow id.
                bb.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bb);
                break;
            case R.id.upInImage:
                // Collapses the details, leaving only the approval section, whose top margin is
                // switched to suit.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file section is shown only if the attachment reply has already filled
                // fileList.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x0D2 is shared by ApproveAdd and the edit screen; on RESULT_OK this screen passes
        // RESULT_OK back to its own caller and closes.
        if (requestCode == 0x0D2 && RESULT_OK == resultCode) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * 获取外出申请详情
     */
    public void getData() {
        //检查url是否为空
        if (!netHelper.checkUrl(getUrl()))
            return;

        // Request id 1 routes the reply to the record case in onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Every request in this class passes this value as its parameter argument; subclasses may
        // override it.
        return null;
    }

    protected String getUrl() {
        // Uses the token captured at construction, not a fresh read.
        String url = HttpManager.getGoOutApplyDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first. Code 200 is success; 103 means the login has expired, which
        // shows a toast, closes all activities through ActivityCollector, opens LoginActivity and
        // finishes. Other codes close the screen in cases 1, 2, 3 and 5.
        super.onResponse(response, id);
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {
                    response.getData();
                    // The record is converted to a bean before initData, which is the only place
                    // the first attachment request and the menu are started.
                    goOutInfoBean = response.getJsonToEntityClass(GoOutInfoBean.class, response);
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
            }
            case 2: {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval history is re-requested so the
                    // view reflects it.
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
            }
            case 3: {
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
            }
            case 4: {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Case 4 covers delete, revoke and state-change replies. On failure,
                    // isNotTwohundred handles the reply and only code 103 also sends the user to
                    // login, with a fixed message.
                    isNotTwohundred(response);
                    if (103 == (response.getCode())) {//身份过期,返回login
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            }
            case 5: {
                if (response.getCode() == 200) {
                    // Replaces the shared list, gives it to the view, then calls update() in case
                    // the approval reply already asked for the expanded layout.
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
            }
            case 6: {
                if (response.getCode() == 200) {
                    ApprovalDetailsBean specialPass = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // This local shadows the field, so the menu state read from the intent is left
                    // unchanged.
                    int ApplyState;
                    // An empty state is treated as 6 (待编辑). For example, "3" parses to 3 and shows
                    // approve_3, while a number outside 2–6 leaves the image unchanged.
                    if (specialPass.getApplyState().equals("")) {
                        ApplyState = 6;
                    } else {
                        ApplyState = Integer.parseInt(specialPass.getApplyState());
                    }

                    switch (ApplyState) {
                        case 2://审核中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://审核通过
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://退回驳回
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://撤销
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://待编辑
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(specialPass.getElapsedTime());
                    approval_layout.setAdapter(specialPass.getNodeRecordlist());
                    // With no node records there is no history to expand into, so the details are
                    // forced open with arrows hidden. isShow is set so that a later attachment
                    // reply also opens the file section.
                    if (specialPass.getNodeRecordlist().size() == 0) {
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
                    // Unlike the record case, a failure other than 103 leaves the screen open.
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
            default:
                break;
        }
    }


    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {//workflowid不为空才请求数据
                getApprovalData();
            }
        }
    }


    public void update() {
        // Acts only when the approval reply found no node records; it covers attachments arriving
        // after that reply.
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }

            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);

        }
    }

    /**
     * 修改计划状态
     *
     * @param token
     * @param ID
     */
    public void updateState(String token, String ID) {
        // Posts a form with state "1" and the user info dictionary as request 4, so a success
        // shows a toast, sets RESULT_OK and finishes.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", ID);
        map.put("state", "1");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, map, null);
    }

    /**
     * 删除计划
     *
     * @param token
     */
    public void deleteState(String token, String ID) {
        // Same form and request id as updateState without a state entry, so its reply takes the
        // same case 4 path.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads approval history each time the screen resumes, using the same guard as initData,
        // so it is refreshed after returning from ApproveAdd or ApproveDetial.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {//token不为空，workflowid不为空才请求数据
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    private void initMenu() {
        // The menu labels come from type, then ApplyState. For example, ApplyState "4" gives 编辑,
        // 撤销 and 删除, while state "3" or "" gives an empty list.
        List<String> stringlist = new ArrayList<>();
        if (type.equals("6")) {//已删除---包括删除与移交后删除
            stringlist.add("删除");
        } else if (ApplyState.equals("0")) {//待提交
            stringlist.add("编辑");
            stringlist.add("提交");
            stringlist.add("删除");
        } else if (ApplyState.equals("2")) {//审批中-待审核
            stringlist.add("撤销");
        } else if (ApplyState.equals("4")) {//以驳回---待编辑----以退回---可编辑可撤销
            stringlist.add("编辑");
            stringlist.add("撤销");
            stringlist.add("删除");
        } else if (ApplyState.equals("5")) {//已经撤回----可删除
            stringlist.add("删除");
        } else if (ApplyState.equals("6")) {//待编辑
            stringlist.add("编辑");
            stringlist.add("删除");
        }

        popupMenuWindow = new PopMenuMoreUtil(this, stringlist);
        //为PopWindow里的ListView里面的Item设置点击事件响应
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Items are matched by their label text, so these strings must stay identical to
                // those added above.
                popupMenuWindow.dismiss();
                //添加业务逻辑
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // The edit flag is set before opening the edit screen with the loaded bean
                    // under 0x0D2, so a successful save closes this screen with RESULT_OK.
                    BaseApplication.isEditData = true;
                    startActivityForResult(new Intent(EmplGoOutApplyDetailActivity.this, EmplGoOutApplyAddEdit.class).putExtra("editData", goOutInfoBean), 0x0D2);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(EmplGoOutApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // Delete sends the record ID and revoke sends workflowid, both as
                                // request 4, so both replies finish the screen on success.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();

                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(EmplGoOutApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                }
            }
        });

    }

    private void lookAttach() {

    }

    /**
     * 事项明细Adapter
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {
        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);//实体信息
            LinearLayout titleBg = helper.getView(R.id.title_bg);
            LinearLayout userBg = helper.getView(R.id.user_bg);
            // The department title row is hidden when the name is null or empty and shown with
            // that name otherwise.
            if (item.getDepartName() == null || item.getDepartName().equals("")) {
                titleBg.setVisibility(View.GONE);
            } else {
                titleBg.setVisibility(View.VISIBLE);
                titleLayout.setTitleText(item.getDepartName());
            }

            titleLayout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            titleLayout.setTitleText(item.getDepartName());
            TextViewDetailItemGroup itemNameLayout = helper.getView(R.id.item_name_layout);//项目事项
            TextViewDetailItemGroup itemTimeLayout = helper.getView(R.id.item_time_layout);//接收时间
            TextViewDetailItemGroup remarkInfo = helper.getView(R.id.reamrk_info);//备注
            TextViewDetailItemGroup userNameLayout = helper.getView(R.id.user_name_layout);//接单人

            if (item.getItemSort().equals("")) {
                itemNameLayout.setRightText(item.getItemMatter());
            } else {
                itemNameLayout.setRightText(item.getItemMatter());
            }
            itemTimeLayout.setRightText(item.getReceiveTiem());
            remarkInfo.setRightText(item.getRemark());

            // State 1 hides the receiver row; any other state shows it with the receiver's name.
            if (item.getState() == 1) {
                userBg.setVisibility(View.GONE);
            } else {
                userBg.setVisibility(View.VISIBLE);
                userNameLayout.setRightText(item.getReceiveUserName());
            }
        }
    }

    /**
     * 选择事由Adapter
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView selectIv = helper.getView(R.id.item_select_iv);//选中状态
            TextView nameTv = helper.getView(R.id.item_name_tv);//事由名称
            EditText contentEt = helper.getView(R.id.editContent);//备注内容
            LinearLayout selecterLl = helper.getView(R.id.item_selecter_ll);
            LinearLayout addContentLl = helper.getView(R.id.add_content_ll);//备注区域

            nameTv.setText(item.getItemName());

            // The check icon follows the item's selected flag on every bind, so recycled rows
            // never keep a stale icon.
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }

            // Items of type 0 never show the remark area; other types show the divider and remark
            // only while selected.
            if (item.getItemType() == 0) {
                addContentLl.setVisibility(View.GONE);
            } else {
                if(item.isSelect()) {
                    line.setVisibility(View.VISIBLE);
                    addContentLl.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    addContentLl.setVisibility(View.GONE);
                }

                // The remark box is disabled, so it only displays the stored content.
                contentEt.setEnabled(false);
                contentEt.setText(item.getItemContent());//备注内容
            }
        }
    }
}
