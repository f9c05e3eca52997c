/*
 * Shows one department-head appointment approval record and lets the user act on it. initView
 * reads the id, type and workflow extras, sets which buttons and the menu icon are visible, then
 * calls getData. Every network call goes through netHelper with a numeric request id, and
 * onResponse branches on that id. Response 1 fills the bean; initData then requests attachments
 * (id 5) and the approval flow (id 6) and builds the overflow menu, while button and menu actions
 * send ids 2 or 4 or open other screens under request code 210. type, ApplyState, workflowid,
 * fileList and isShow are shared by click handlers and response branches, so the order in which
 * responses arrive decides what is shown.
 */
package com.dalvoto.manage.ui.activity.oa.zr.designate;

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
import com.dalvoto.manage.ui.activity.oa.zr.designate.bean.DeptEmplDesignateBean;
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
 * 类描述:部门负责人任命审批详情
 */
public class DeptEmplDesignateDetailActivity extends BaseActivity implements View.OnClickListener {
    private int index = 1;
    private String ID = "";
    private String type = "";
    /**
     * Read from the intent only when type is "4"; for any other type it stays "", so the
     * ApplyState checks in onClick and initMenu match nothing for them.
     */
    private String ApplyState = "";
    /**
     * Filled only when type is "1", and passed on to ApproveAdd unchanged.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until response 1 succeeds; initData does nothing while it is null.
     */
    private DeptEmplDesignateBean deptEmplDesignateBean = null;
    /**
     * Read once when the activity object is created. getUrl, the feedback button and the menu
     * actions use this copy, while getApprovalUrl and getAttachUrl read the token again on each
     * call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick and case 6 work before attachments arrive;
     * response 5 replaces it with the parsed list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * These fields are set by the view binder from the layout and set back to null by its unbind.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup file_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup position_layout;
    TextViewDetailItemGroup superior_name;
    TextViewDetailItemGroup xulie_layout;
    TextViewDetailItemGroup zhilei_layout;
    TextViewDetailItemGroup zhiji_layout;
    TextViewDetailItemGroup zhideng_layout;
    TextViewContentDetailItemGroup txt_name_remark;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;
    /**
     * Created by initMenu only after the detail has loaded, so it stays null until then.
     */
    private PopMenuMoreUtil popupMenuWindow;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private LinearLayout isShowView;
    private ImageView image;
    private ImageView downInImage;
    private ImageView upInImage;
    private boolean isOpen;
    private LinearLayout layout_details;
    private LinearLayout layout_info;
    private ImageView imgApprove;
    /**
     * Set when the approval flow has no node records. It keeps the details panel open with both
     * toggles hidden, and update applies that layout again once the attachments arrive.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_empl_designate_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must run first, because every line below uses the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("部门负责人任命审批详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // Extras must be present and must contain type, because type.equals is called on it
        // directly.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // type selects the mode, and each branch below hides action buttons. Types not handled
        // here, such as "1", keep the layout's default visibility.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For type "4", ApplyState decides the buttons. "0", "4", "5" and "6" hide the action
            // row and show the menu icon. "2" relabels the first button "督办" and keeps the row.
            // "3" hides the row but does not show the menu icon.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        // These views are looked up through viewHelper, not the binder. They must exist before
        // getData runs, because the response branches use them.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts with the margin for the collapsed layout; the toggles and case 6 switch it later.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Starts the chain: response 1 leads to initData, which then requests attachments and the
        // approval flow.
        getData();

    }

    /**
     * Copies the loaded bean into the views and starts the follow-up requests; it runs once per
     * successful response 1.
     */
    private void initData() {
        if (deptEmplDesignateBean != null) {
            //图片
            head_view_layout.setHeadImageView(this, deptEmplDesignateBean.getPicturePath());
            // An empty attachId means no request id 5 is sent, so fileList stays empty and the
            // attachment view stays hidden.
            if (!deptEmplDesignateBean.getAttachId().equals("")) {
                attachId = deptEmplDesignateBean.getAttachId();
                getAttachData();
            }
            // The approval request needs both a stored token and a workflow id; onResume applies
            // the same test.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            //申请人
            head_view_layout.setNameText(deptEmplDesignateBean.getApplyEmplName());
            //部门
            head_view_layout.setDeptText(deptEmplDesignateBean.getApplyDepartName());
            //序列编号
            serial_number_layout.setRightText(deptEmplDesignateBean.getSerialNum());
            //申请日期
            apply_date_layout.setRightText(deptEmplDesignateBean.getCreateTime());
            //任命人员
            name_layout.setRightText(deptEmplDesignateBean.getAppointEmplName());
            //部门
            dept_layout.setRightText(deptEmplDesignateBean.getApplyDepartName());
            //职位
            position_layout.setRightText(deptEmplDesignateBean.getAppointPositionName());
            //上级领导
            superior_name.setRightText(deptEmplDesignateBean.getSuperiorEmplName());
            //任命时间
            time_layout.setRightText(deptEmplDesignateBean.getTakeOfficeTime());
            //职位序列
            xulie_layout.setRightText(deptEmplDesignateBean.getPosSequenceName());
            //职位类别
            zhilei_layout.setRightText(deptEmplDesignateBean.getPosTypeName());
            //职级
            zhiji_layout.setRightText(deptEmplDesignateBean.getPosRankName());
            //职等
            zhideng_layout.setRightText(deptEmplDesignateBean.getPosGradeName());
            file_layout.setRightText(deptEmplDesignateBean.getAppFile());
            // 部门职责
            txt_name_remark.setContentText(this, deptEmplDesignateBean.getDepartJobDescript());
            // Built last, so the menu reflects type and ApplyState once the record is loaded.
            initMenu();
        }
    }

    /**
     * Fetches the attachment list for attachId, which arrives as response 5. If checkUrl rejects
     * the URL, nothing is sent.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Reads the token again on every call, so a token stored after the activity started is used
     * here.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Loads the approval flow for workflowid as response 6. It is called from initData, onResume,
     * the success of response 2 and the UpdateInfo event.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expands the details. The attachment view is shown only when fileList has items, so
            // an empty list leaves it hidden.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses back to the starting state that initView set up.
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
            case R.id.right_bar_ll:
                // Once the detail has loaded, type "6" always opens the menu; otherwise it opens
                // only for ApplyState 0, 2, 4, 5 or 6, the same states that give initMenu a
                // non-empty list.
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
            case R.id.work_plan_feedback_btn:
                // For type "4", this button sends request 2 directly, and its success refreshes
                // the approval flow. Other types open ApproveAdd, whose OK result closes this
                // screen through onActivityResult.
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
            // Opens the full approval history for the same workflow.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                //查看附件
                lookAttach();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is shared by ApproveAdd and the menu's edit screen. An OK from either
        // is passed up to this screen's caller, and this screen closes instead of reloading.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * 请求接口
     */

    public void getData() {
        // Sends request id 1; its response fills deptEmplDesignateBean.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.getDepartHeadAppointDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Always returns null; the values these requests need travel in the query strings built by the
     * URL getters.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Returns only the file list from the FIleMsgBean wrapper; response 5 casts it to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Each branch follows one pattern. 200 means success. 103 closes every activity through
     * ActivityCollector and opens LoginActivity. Any other code shows the server message, and for
     * ids 1, 2, 3 and 5 it also closes this screen, while ids 4 and 6 stay open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // The detail has loaded; the bean now drives every other view through initData.
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    deptEmplDesignateBean = response.getJsonToEntityClass(DeptEmplDesignateBean.class, response);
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
            // Result of the type "4" button; success refreshes the approval flow instead of
            // closing the screen.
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
            // Replies to the delete and revoke confirmations, and to updateState and deleteState.
            // Success returns RESULT_OK to the caller and closes this screen.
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
            // After showing the attachments, update applies the open-details layout again in case
            // response 6 already found no node records. The two responses can arrive in either
            // order.
            case 5:
                if (response.getCode() == 200) {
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
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    //审批状态
                    int state;
                    // An empty state counts as 6; any other value must be a decimal number for
                    // parseInt. For example, "" gives state 6 and shows approve_6. States outside
                    // 2 to 6 leave the stamp image as the layout set it.
                    if (approvalDetailsBean.getApplyState().equals("")) {
                        state = 6;
                    } else {
                        state = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }
                    switch (state) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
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
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;

                    }
                    //消耗时间
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    //审批流程
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no node records there is nothing to collapse, so the details are forced
                    // open and both toggles are hidden. isShow records this so update can repeat
                    // it.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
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

    private void lookAttach() {
    }

    /**
     * Reloads the approval flow when an UpdateInfo event has isUpdate set to true, but only if a
     * workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Applies the same open-details layout as case 6, and only after case 6 has set isShow.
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
     * Posts state "1" for the given record along with the user info dictionary. The reply is
     * handled as response 4, which closes this screen on success.
     */
    public void updateState(String token, String ID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", ID);
        params.put("state", "1");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        //发起网络请求
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, params, null);
    }

    /**
     * Same request shape as updateState but without a state; the reply is also handled as response
     * 4.
     */
    public void deleteState(String token, String ID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", ID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        //发起网络请求
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, params, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval flow whenever the screen comes to the foreground, under the same
        // token and workflow test as initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Maps type and ApplyState to menu items, and type "6" is checked first. For example, type "4"
     * with ApplyState "4" gives 编辑, 撤销 and 删除, while type "3" gives an empty list because
     * ApplyState stays "".
     */
    private void initMenu() {
        List<String> data = new ArrayList<>();
        if (type.equals("6")) {
            data.add("删除");
        } else if (ApplyState.equals("0")) {
            data.add("编辑");
            data.add("提交");
            data.add("删除");
        } else if (ApplyState.equals("2")) {
            data.add("撤销");
        } else if (ApplyState.equals("4")) {
            data.add("编辑");
            data.add("撤销");
            data.add("删除");
        } else if (ApplyState.equals("5")) {
            data.add("删除");
        } else if (ApplyState.equals("6")) {
            data.add("编辑");
            data.add("删除");
        }
        // Each call builds a new menu that replaces any earlier one.
        popupMenuWindow = new PopMenuMoreUtil(this, data);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are matched by their label text, so renaming a label in the lists above
                // means changing the comparisons below as well.
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // Sets a global edit flag, then opens the edit screen with the loaded bean;
                    // its 210 result is handled in onActivityResult.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(DeptEmplDesignateDetailActivity.this, DeptEmplDesignateAddEdit.class);
                    intent.putExtra("editData", deptEmplDesignateBean);
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(DeptEmplDesignateDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (view1) ->{
                                    // Delete sends the record id, while revoke below sends the
                                    // workflow id; both replies come back as response 4.
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (view1) -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(DeptEmplDesignateDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", (view1) ->{
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (view1) -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
    }
}
