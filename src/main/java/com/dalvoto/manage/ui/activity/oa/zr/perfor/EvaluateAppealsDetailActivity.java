/*
 * Shows one performance-result appeal and lets the user act on it. initView reads the record id,
 * workflow id and a type code from the launch intent, plus a signature flag or apply state for
 * some types. It then sets which buttons show and requests the detail. onResponse dispatches on
 * the request id: 1 fills the screen and builds the popup menu, 5 loads attachments, 6 loads
 * approval progress, and 2 and 4 report the outcome of actions. type and ApplyState decide both
 * the visible buttons and the menu entries.
 */
package com.dalvoto.manage.ui.activity.oa.zr.perfor;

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
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.perfor.bean.EvaluateAppealsBean;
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

public class EvaluateAppealsDetailActivity extends BaseActivity implements View.OnClickListener{
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup file_layout;
    TextViewDetailItemGroup phone_layout;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup position_layout;
    TextViewDetailItemGroup ename_layout;
    TextViewDetailItemGroup eposition_layout;
    TextViewContentDetailItemGroup txt_name_remark;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;

    private ImageView imgApprove;
    private ImageView upInImage;

    private ImageView downInImage;
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;
    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private EvaluateAppealsBean  evaluateAppealsBean = null;
    /**
     * Read once, when the activity object is created. getUrl, the feedback request and the menu
     * requests use this snapshot, while getApprovalUrl and getAttachUrl read the stored token
     * again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId="";
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval record list comes back empty. update() then keeps the info section
     * expanded after attachments arrive, whichever of the two responses lands first.
     */
    private boolean isShow = false;
    /**
     * ButterKnife.bind must run first, because every bound field is null until it does.
     * getIntent().getExtras() is assumed non-null, and type must be present, since equals is
     * called on it directly. Only type "4" reads ApplyState. For every other type it stays "",
     * which leaves the later menu empty unless type is "6". For example, type "4" with ApplyState
     * "2" keeps the action button, relabels it for supervising, and shows the menu icon. The final
     * getData() sends request 1, and its reply drives the rest of the screen.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
            title_tv.setText("绩效结果申诉详情");
            title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid= intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if (type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }

        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
            fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
            downInImage.setOnClickListener(this);
            upInImage.setOnClickListener(this);
        getData();
    }
    //初始化数据
    private void initData() {
        // Runs only after request 1 succeeds, and does nothing when parsing gave no bean.
        // getAttachId() must be non-null because equals is called on it. An empty id skips request
        // 5 entirely. Request 6 is sent only when both a stored token and a workflow id exist.
        // initMenu is called last, so the menu reflects the loaded record. Until this point
        // popupMenuWindow is null and taps on the right bar are ignored.
        if (evaluateAppealsBean != null) {
            String imgUrl =  evaluateAppealsBean.getPicturePath();
            head_view_layout.setHeadImageView(this, imgUrl);
            if(!evaluateAppealsBean.getAttachId().equals("")){
                attachId = evaluateAppealsBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            //申请信息
            head_view_layout.setNameText(evaluateAppealsBean.getApplyEmplName());
            head_view_layout.setDeptText(evaluateAppealsBean.getApplyDepartName());
            serial_number_layout.setRightText(evaluateAppealsBean.getSerialNum());
            apply_date_layout.setRightText(evaluateAppealsBean.getCreateTime());

            name_layout.setRightText(evaluateAppealsBean.getBevaluationEmplName());
            dept_layout.setRightText(evaluateAppealsBean.getBevaluationDepartName());
            position_layout.setRightText(evaluateAppealsBean.getBevaluationPositionName());

            eposition_layout.setRightText(evaluateAppealsBean.getEvaluationPositionName());
            ename_layout.setRightText(evaluateAppealsBean.getEvaluationEmplName());
            phone_layout.setRightText(evaluateAppealsBean.getMobilePhone());
            file_layout.setRightText("1、申诉的有效时间：上个考核周期结束后一个月内。\n2、例：1季度考核结果有效申诉时间为4月份，1月考核结果有效申诉时间为2月，以此类推。");

            //申诉理由
            txt_name_remark.setContentText(this, evaluateAppealsBean.getAppealReason());
            initMenu();
        }
    }
    /**
     * Sends request 5; its reply is parsed by parseList and shown in fileinfo_layout. Nothing is
     * sent if checkUrl rejects the URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    /**
     * 获取审批详情URL
     */
    protected String getApprovalUrl() {
        // The token is read fresh here, not from the field, so a token saved after the activity
        // was created is still used.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial+"?token="+token+"&workFlowId="+workflowid;
    }
    /**
     * Sends request 6, which fills the approval timeline and status stamp. It is called from
     * initData, onResume, the event handler and after a successful request 2. Each reply fully
     * replaces the previous adapter contents.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    /**
     * 查看附件URL
     */
    protected String getAttachUrl() {
        // attachId is set in initData before this is called. Until then it is "", so the URL would
        // carry an empty attachId.
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL+"?token="+token+"&attachId="+attachId;
    }
    /**
     * Gson maps the response data onto FIleMsgBean, and the file list inside it is returned. The
     * caller casts the result back to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> list = fIleMsgBean.getFilelist();
        return list;
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetail = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetail;
    }
    /**
     * The expand and collapse arrows toggle the info section and swap with each other. Only one
     * arrow is visible at a time, and the approval margin is adjusted to match. The file list is
     * shown on expand only if attachments have loaded. The right-bar menu opens for type "6", or
     * when ApplyState is one of 0, 2, 4, 5 or 6. Those are the states for which initMenu adds
     * items.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.downInImage://详细信息
                layout_info.setVisibility(View.VISIBLE);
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
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll://弹出菜单
                if (popupMenuWindow == null) {
                    break;
                }
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else {

                    if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        popupMenuWindow.show(v, 300);
                    }
                }
                break;
            case R.id.work_look_evaluate_btn://查看审核
                Bundle bundle= new Bundle();
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;
            // type "4" sends request 2 directly to the workflow URL, and its reply refreshes the
            // approval data. Every other type opens the approval entry screen with request code
            // 210, so a successful submit there closes this screen via onActivityResult.
            case R.id.work_plan_feedback_btn://提交、审批、督办
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;

        }
    }
    /**
     * Request code 210 is shared by the approval screen and the edit screen opened from the menu.
     * When either returns OK, this screen also reports OK to its caller and closes, so the caller
     * can refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
    /**
     * Request 1 fetches the appeal detail. It is sent only from initView, so the fields are not
     * reloaded on resume; only the approval data is.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    /**
     * Always null, so every GET request here carries its parameters in the URL built by the
     * matching URL method.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_evaluate_appeals_apply_detail;
    }
    /**
     * Uses the token field captured at creation and the id from the intent.
     */
    protected String getUrl() {
        return HttpManager.getEstimateAppealDetail +"?token="+token+"&id="+ID;
    }
    /**
     * The cases share one pattern. Code 200 handles the data, code 103 shows the message, destroys
     * every collected activity and opens the login screen, and other codes show the message and
     * usually close this screen. Case 4 covers delete, revoke and the state or config posts, and
     * on success returns OK to the caller. In cases 4, 5 and 6 a non-200 reply first goes to
     * isNotTwohundred. Cases 4 and 6 then act further only on 103.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String content = response.getData();
                    // The content local is not used; the bean is mapped from the response object
                    // itself.
                    evaluateAppealsBean = response.getJsonToEntityClass(EvaluateAppealsBean.class, response);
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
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
                    List<FileMsg> list = (List<FileMsg>) parseList(response.getData());
                    fileList = list;
                    fileinfo_layout.setAdapter(list);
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
            // An empty apply state is treated as "6", so an unset state shows the approve_6 stamp.
            // A value outside 2–6, such as "1", makes the visibility change but leaves the image
            // unchanged. An empty node record list means there is no approval history to show. In
            // that case the info section is forced open and both arrows are hidden, so it cannot
            // be collapsed, and isShow records this for update().
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean detailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    String applyState = "";
                    if (detailsBean.getApplyState().equals("")) {
                        applyState = "6";
                    } else {
                        applyState = detailsBean.getApplyState();
                    }
                    int approveState = Integer.parseInt(applyState);
                    switch (approveState) {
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
                    approval_layout.setElapsedTime(detailsBean.getElapsedTime());
                    approval_layout.setAdapter(detailsBean.getNodeRecordlist());
                    if (detailsBean.getNodeRecordlist().size() == 0) {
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
        }
    }
    /**
     * Refreshes only the approval data, and only when the event flags an update and a workflow id
     * exists. The detail fields above are not reloaded.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }
    /**
     * Called after attachments load, to cover the case where request 6 came back first with an
     * empty node list. That earlier reply had no files to show yet, so this repeats its expansion
     * now that fileList is filled.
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
        }
    }
    /**
     * Posts the record id with state "1" as request 4, so the reply follows case 4 and closes the
     * screen on success.
     */
    public void updateState(String token, String ID) {
        HashMap param = new HashMap<>();
        param.put("token", token);
        param.put("id", ID);
        param.put("state", "1");
        param.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, param, null);
    }

    /**
     * Also posts as request 4, so a successful reply returns OK and finishes, the same as the menu
     * delete.
     */
    public void deleteState(String token, String ID) {
        HashMap param = new HashMap<>();
        param.put("token", token);
        param.put("id", ID);
        param.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, param, null);
    }


    /**
     * This also runs right after initView on first launch. Together with the call in initData, the
     * approval data can be requested twice when the screen opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    /**
     * Null until initMenu runs after the detail loads. The right-bar click checks for this before
     * showing it.
     */
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Menu items are chosen by type first, then ApplyState. Type "6" only allows delete. For
     * ApplyState "4", for example, the items are edit, revoke and delete. Clicks are matched by
     * the item's label text, so the labels here must match the strings compared below. Edit sets
     * the global isEditData flag, passes the loaded bean, and uses request code 210. Delete and
     * revoke ask for confirmation first, then send request 4: delete is keyed by the record ID,
     * and revoke by workflowid.
     */
    private void initMenu() {
        List<String> menuList = new ArrayList<>();
        if (type.equals("6")) {
            menuList.add("删除");
        } else {
            if (ApplyState.equals("0")) {
                menuList.add("编辑");
                menuList.add("提交");
                menuList.add("删除");
            } else if(ApplyState.equals("2")) {
                menuList.add("撤销");
            } else if(ApplyState.equals("4")) {
                menuList.add("编辑");
                menuList.add("撤销");
                menuList.add("删除");
            } else if(ApplyState.equals("5")) {
                menuList.add("删除");
            } else if(ApplyState.equals("6")) {
                menuList.add("编辑");
                menuList.add("删除");
            }
        }
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    BaseApplication.isEditData=true;
                    Intent i = new Intent(EvaluateAppealsDetailActivity.this,EvaluateAppealsAddEdit.class);
                    i.putExtra("editData",evaluateAppealsBean);
                    startActivityForResult(i, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(EvaluateAppealsDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").
                            setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view12 -> {
                    }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(EvaluateAppealsDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?").
                            setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view12 -> {
                    }).build().shown();
                }
            }
        });
    }

    /**
     * 打开附件
     */
    private void lookAttach(){
    }
}
