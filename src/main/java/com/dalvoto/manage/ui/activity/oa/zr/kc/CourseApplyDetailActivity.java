/*
 * Shows one course development application and the actions allowed on it. initView reads the
 * launch extras and uses type, plus ApplyState when type is "4", to show or hide the action
 * buttons and the menu icon. It then requests the detail. onResponse handles every reply by its
 * request id: the detail reply fills the fields, starts the attachment and approval-flow requests
 * and builds the popup menu. Menu actions and the feedback button send further requests that come
 * back through the same switch. fileList and isShow let the attachment and approval replies arrive
 * in either order and still end with the same expanded layout.
 */
package com.dalvoto.manage.ui.activity.oa.zr.kc;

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
import com.dalvoto.manage.ui.activity.oa.zr.kc.bean.CourseBean;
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

public class CourseApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The ViewBinder assigns these fields directly from the same package, so they must stay
     * non-private and unset until ButterKnife.bind runs.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;


    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup to_depart_time;
    TextViewDetailItemGroup job_title;
    TextViewDetailItemGroup entry_time;
    TextViewDetailItemGroup kc1_layout;
    TextViewDetailItemGroup kc2_layout;
    TextViewDetailItemGroup kc3_layout;
    TextViewContentDetailItemGroup txt_name_remark;
    TextViewContentDetailItemGroup txt_desc_remark;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;


    private int index = 1;
    /**
     * ID is used both in the detail URL and in the delete URL, while workflowid is used for the
     * approval, feedback and withdraw requests.
     */
    private String ID = "";
    private String type = "";
    /**
     * ApplyState is read from the intent only when type is "4", so for other types it stays "" and
     * matches none of the state checks in initMenu or onClick.
     */
    private String ApplyState = "";
    /**
     * Only set for type "1"; it is forwarded to ApproveAdd and is otherwise "".
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2 = null;

    private CourseBean recommendInfoBean = null;

    /**
     * Read once when the activity is created and reused by getUrl, the feedback request and the
     * menu actions, while the approval and attachment URLs read the stored token again on each
     * call.
     */
    private String token = SPUtils.getString("token", "");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_develop_apply_detail;
    }

    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;

    private ImageView image;
    private ImageView imgApprove;

    private ImageView upInImage;
    private ImageView downInImage;
    private boolean isOpen;
    private BaseQuickAdapter mAdapter;
    private LinearLayout isShowView;

    private BaseQuickAdapter reasonAdapter;

    @Override
    protected void initView() {


        // Binding must come before any of the bound fields below are touched, or they are still
        // null.
        ButterKnife.bind(this);
        title_tv.setText("课程开发申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The launching intent must carry extras and a "type" string, since type is compared with
        // equals below without a null check.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types "2" and "3" both hide the button row, type "4" depends on ApplyState, and type "6"
        // hides the row and shows the menu icon. Any other type keeps the layout's default
        // visibility.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // For example, ApplyState "2" keeps the button row, relabels the feedback button as
            // "督办" (supervise) and shows the menu icon. "3" hides the buttons but leaves the menu
            // icon as the layout sets it.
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

        // These views are not covered by the ViewBinder, so they are fetched through viewHelper.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The screen starts collapsed: details hidden and the approval list offset by a top
        // margin. onClick and the approval reply change this later.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);

        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The detail request is sent last so every view is ready when its reply is handled.
        getData();
    }


    /**
     * Runs only after the detail reply succeeds. The attachment request is sent only when the bean
     * has a non-empty attachId, and the approval request only when a token and workflowid exist.
     */
    private void initData() {
        if (recommendInfoBean != null) {
            head_view_layout.setHeadImageView(this, recommendInfoBean.getPicturePath());
            if (!recommendInfoBean.getAttachId().equals("")) {
                attachId = recommendInfoBean.getAttachId();
                getAttachData();
            }
            //获取审批流程信息
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(recommendInfoBean.getApplyEmplName());
            head_view_layout.setDeptText(recommendInfoBean.getApplyDepartName());
            serial_number_layout.setRightText(recommendInfoBean.getSerialNum());
            apply_date_layout.setRightText(recommendInfoBean.getCreateTime());
            name_layout.setRightText(recommendInfoBean.getEmplName());
            dept_layout.setRightText(recommendInfoBean.getDepartName());
            // Several rows show different data from what their ids suggest: to_depart_time shows
            // the course name, entry_time the entry date, and kc1 to kc3 the position sequence,
            // position type and course length.
            to_depart_time.setRightText(recommendInfoBean.getCourseName());
            job_title.setRightText(recommendInfoBean.getPositionName());
            entry_time.setRightText(recommendInfoBean.getEntryDate());
            kc1_layout.setRightText(recommendInfoBean.getPosSequenceName());
            kc2_layout.setRightText(recommendInfoBean.getPosTypeName());
            kc3_layout.setRightText(recommendInfoBean.getCourseTimeLen());
            txt_desc_remark.setContentText(this, recommendInfoBean.getCourseInstorduction());
            txt_name_remark.setContentText(this, recommendInfoBean.getCourseDvpEmplName());
            // The menu is built only here, after the bean exists, because its edit action passes
            // recommendInfoBean on to the edit screen.
            initMenu();
        }
    }

    /**
     * Empty until the attachment reply replaces it; its size decides whether the file panel
     * appears when the details are expanded.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Request id 5 routes the reply to the attachment branch of onResponse. Nothing is sent if
     * checkUrl rejects the URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    //审批路线
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // The URL is built at call time from the stored token and the current workflowid.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    //请求参数
    protected String getParameter() {
        // Every request in this screen passes this null as its parameter argument.
        return null;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6 routes the reply to the approval-flow branch of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * initData sets this before calling getAttachData, so getAttachUrl sees the real id.
     */
    private String attachId = "";

    /**
     * The list is returned untyped; the caller casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    //解析审批信息
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expanding shows the details and shows the file panel only if files have loaded. It
            // then swaps the arrow icons and removes the approval list's top margin, and upInImage
            // undoes each step.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // The menu is null until the detail has loaded, so taps before that do nothing. For
            // example, ApplyState "3" never opens it, while type "6" opens it regardless of state.
            case R.id.right_bar_ll:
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

            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4", request id 2 goes to the URL that HttpManager.getUrl1 builds from
                // token and workflowid, and its success branch reloads the approval flow. Every
                // other type opens ApproveAdd with request code 210.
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
        // Code 210 is shared by ApproveAdd and the edit screen, so success in either closes this
        // screen with RESULT_OK for the caller.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }

    }

    /**
     * Request id 1 is the detail load; its reply drives everything else on the screen.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        return HttpManager.getCourseDevelopDetail + "?token=" + token + "&id=" + ID;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    recommendInfoBean = response.getJsonToEntityClass(CourseBean.class, response);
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
                // Reply to the type "4" feedback request; on success the approval flow is fetched
                // again so it shows the new record.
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
                    this.setResult(RESULT_OK);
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

            // Shared by the delete and withdraw menu actions, which both use id 4. Non-200 replies
            // go to isNotTwohundred, and 103 also shows a fixed "login expired" message.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    this.setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(CourseApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            // update() is called after the list is set so that, if the approval reply already
            // found no records, the file panel is shown as well.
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
                    // An empty state counts as 6. For example, "3" selects approve_3, while values
                    // outside 2 to 6 leave the image unchanged but still visible. A non-numeric
                    // state would throw in parseInt.
                    int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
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
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());


                    // With no approval records there is nothing to collapse, so the details stay
                    // open and both arrows are hidden. isShow records this so a later attachment
                    // reply can repeat it through update().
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


    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Refreshes the approval flow when an UpdateInfo event requests it, but only if this
        // screen has a workflowid.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }


    private boolean isShow = false;

    /**
     * Repeats the no-records layout from the approval reply. It does nothing until that reply has
     * set isShow.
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
     * Posts state "1" for the given id, with the token and the user info dictionary, as request 4,
     * so its reply lands in the delete/withdraw branch.
     */
    public void updateState(String token, String id) {
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("state", "1");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, params, null);
    }


    /**
     * Same request shape as updateState but without a state, sent to the delete endpoint under
     * request id 4.
     */
    public void deleteState(String token, String id) {
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, params, null);
    }


    @Override
    protected void onResume() {
        // Reloads the approval flow each time the screen returns to the front, for example after
        // coming back from ApproveDetial, when a token and workflowid exist.
        super.onResume();
        //获取审批流程信息
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * 初始化菜单列表
     */
    private void initMenu() {
        // Type "6" takes priority over ApplyState. For example, ApplyState "4" gives edit,
        // withdraw and delete, while "3" or an empty state gives an empty menu.
        List<String> menuList = new ArrayList<>();
        if (type.equals("6")) {
            menuList.add("删除");
        } else if (ApplyState.equals("0")) {
            menuList.add("编辑");
            menuList.add("提交");
            menuList.add("删除");
        } else if (ApplyState.equals("2")) {
            menuList.add("撤销");
        } else if (ApplyState.equals("4")) {
            menuList.add("编辑");
            menuList.add("撤销");
            menuList.add("删除");
        } else if (ApplyState.equals("5")) {
            menuList.add("删除");
        } else if (ApplyState.equals("6")) {
            menuList.add("编辑");
            menuList.add("删除");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);

        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are matched by their text, so these labels must stay identical to the
                // strings added above.
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // The global edit flag is set before the edit screen opens; it receives the
                    // loaded bean and uses request code 210, like ApproveAdd.
                    BaseApplication.isEditData = true;
                    Intent mIntent = new Intent(CourseApplyDetailActivity.this, CourseAddEdit.class);
                    mIntent.putExtra("editData", recommendInfoBean);
                    startActivityForResult(mIntent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(CourseApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                // Delete identifies the record by ID, while withdraw below uses
                                // workflowid. Both send request id 4 and are sent only after the
                                // dialog is confirmed.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID),
                                        getParameter(), null);
                            }).setOnCancelClickListener("取消", view12 -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {

                    dialog2 = UsualDialogger.Builder(CourseApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid),
                                        getParameter(), null);
                            }).setOnCancelClickListener("取消", view12 -> {
                            }).build().shown();
                }
            }
        });

    }

    private void lookAttach() {
    }

}
