/*
 * Shows one mentor-apprentice record together with its attachments and approval flow. initView
 * binds the views, reads the record id, the type and the workflow ids from the intent extras, and
 * requests the record. onResponse routes each reply by the integer id its request was sent with: 1
 * for the record, 2 for an action that then refreshes approval, 4 for revoke or delete, 5 for
 * attachments and 6 for approval detail, so every request id must stay paired with its case. The
 * record reply fills two lists and the header and may start the attachment request. onResume and
 * update events reload approval detail when a workflow id exists, and a popup on the title bar
 * offers edit, revoke and delete entries chosen by type and ApplyState.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtRecordBean;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * One onClick, switched on view id, serves the back bar, the menu bar, the expand and collapse
 * arrows and the two bottom buttons.
 */
public class MasterDtRecordDetail extends BaseActivity implements View.OnClickListener {
    //带教记录详情
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    /**
     * 学员信息
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    /**
     * Header rows for the application date, entry date, position, mentor and the two evaluation
     * links; initData fills all of them once the record has arrived.
     */
    @BindView(R.id.time_layout)
    TextViewDetailItemGroup time_layout;
    @BindView(R.id.time_rz_layout)
    TextViewDetailItemGroup time_rz_layout;
    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;
    @BindView(R.id.master_name_layout)
    TextViewDetailItemGroup master_name_layout;
    @BindView(R.id.xy_info_layout)
    TextViewDetailItemGroup xy_info_layout;
    @BindView(R.id.ds_info_layout)
    TextViewDetailItemGroup ds_info_layout;

    /**
     * 每月绩效考核
     */
    @BindView(R.id.mRecyclerViewKh)
    RecyclerView mRecyclerView;
    /**
     * Both adapters are created in initView but get rows only from the id-1 reply, so both lists
     * stay empty until the record loads.
     */
    private BaseQuickAdapter khAdapter;

    /**
     * 师徒互动记录
     */
    @BindView(R.id.mRecyclerViewGt)
    RecyclerView mRecyclerViewGt;
    private BaseQuickAdapter gtAdapter;
    private int index = 1;

    /**
     * Filled from the intent extras in initView. ID identifies the record for the detail and
     * delete requests; type chooses the popup entries and the behaviour of the feedback button.
     */
    private String ID = "";
    private String type = "";
    /**
     * ApplyState selects which popup entries appear. With its empty starting value, only type "6"
     * opens the menu; isSignature is passed unchanged to ApproveAdd.
     */
    private String ApplyState = "";
    private String isSignature = "";

    /**
     * Workflow identifiers from the intent. workflowid drives the approval-detail, revoke and
     * action URLs, and an empty workflowid stops the approval reload in onResume and on update
     * events.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Created lazily by initPopupWindow and set back to null on dismissal, so a null value means
     * the next open of the menu rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Stays null until the id-1 reply is parsed. initData and the edit entry read it, and initData
     * does nothing while it is null.
     */
    private MasterDtRecordBean detailBean = null;


    /**
     * Read once when the activity object is built. The popup requests and the id-2 action use this
     * snapshot, while the URL builders and getDetailData read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_record_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every bound field used below is null until it runs.
        ButterKnife.bind(this);
        title_tv.setText("师带徒记录");

        khAdapter = new KhAdapter();
        // Nested scrolling is turned off so the list does not scroll on its own inside the page;
        // the second list gets the same setup.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(khAdapter);

        gtAdapter = new GTAdapter();
        mRecyclerViewGt.setNestedScrollingEnabled(false);
        mRecyclerViewGt.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewGt.setAdapter(gtAdapter);

        // Only the back bar gets a listener here; the two arrows get theirs further down.
        left_bar_ll.setOnClickListener(this);


        Intent intent = getIntent();
        // getExtras() is used without a null check, so the activity must be started with an extras
        // bundle. A missing key leaves its field null, not the empty default.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // These views are fetched through viewHelper instead of ButterKnife. The approval section
        // starts collapsed, so its top margin is turned on.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Request id 1 sends the reply to the record case in onResponse.
        getDetailData(1);
    }

    /**
     * Fills the header from detailBean. It is called only from the id-1 reply, after both lists
     * have received their rows.
     */
    private void initData() {
        if (detailBean != null) {

            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());//头像
            // Only a non-empty attachment id starts the attachment request (id 5); otherwise
            // fileList stays empty and the file section stays hidden.
            if(!detailBean.getAttachId().equals("")){
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Tapping the apprentice's name or avatar opens the employee detail with request code
            // 210, so a RESULT_OK from that screen also finishes this one (see onActivityResult).
            head_view_layout.getNameTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getEmplID());
                    bundle.putString("menuType", "0");
                    bundle.putString("type", "0");
                    bundle.putString("state", "");
                    bundle.putString("pageType", "0");
                    bundle.putString("isAudit", "");
                    startActivityForResult(EmployeeTryDetial.class, 210, bundle);

                }
            });
            head_view_layout.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getEmplID());
                    bundle.putString("menuType", "0");
                    bundle.putString("type", "0");
                    bundle.putString("state", "");
                    bundle.putString("pageType", "0");
                    bundle.putString("isAudit", "");
                    startActivityForResult(EmployeeTryDetial.class, 210, bundle);
                }
            });

            head_view_layout.setNameText("学员姓名：" + detailBean.getEmployeeName());//姓名
            head_view_layout.setDeptText("部门：" + detailBean.getDepartName());//部门
            head_view_layout.setThreeText("员工编号：" + detailBean.getEmployeeNO());//员工编号

            time_layout.setRightText(detailBean.getApplyDate());//申请日期
            time_rz_layout.setRightText(detailBean.getEntryDate());//入职日期
            position_layout.setRightText(detailBean.getPositionName());//岗位

            master_name_layout.setRightText(detailBean.getMentorEmplName());//导师
            master_name_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
            // The mentor row is coloured as a link and opens that employee's detail without
            // expecting a result.
            master_name_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getMentorEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class,bundle);
                }
            });

            // An empty evaluation id shows a placeholder and leaves the row with no click handler;
            // otherwise the row becomes a link that passes the id. The mentor evaluation row below
            // follows the same rule.
            if (detailBean.getEmplEvaluateID().equals("")) {
                xy_info_layout.setRightText("暂无学员评价数据");//学员评价
            } else {
                xy_info_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
                xy_info_layout.setRightText("学员考评详情");//学员评价
                xy_info_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //学员考评详情
                        Intent intent = new Intent(MasterDtRecordDetail.this, StudentEvaluationDetail.class);
                        intent.putExtra("id", detailBean.getEmplEvaluateID());
                        startActivity(intent);
                    }
                });
            }

            if (detailBean.getMentorEvaluateID().equals("")) {
                ds_info_layout.setRightText("暂无导师学员评价数据");//导师学员评价
            } else {
                ds_info_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
                ds_info_layout.setRightText("导师考评详情");//导师学员评价
                ds_info_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //导师考评详情
                        Intent intent = new Intent(MasterDtRecordDetail.this, TeacherEvaluationDetail.class);
                        intent.putExtra("id", detailBean.getMentorEvaluateID());
                        startActivity(intent);
                    }
                });
            }

            // The attachment reply is asynchronous and also calls update, so whichever finishes
            // last shows the file list.
            update();

            // Enables the menu bar once a record is on screen.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Returns null, and every getOrPostRequest call in this class passes this value as its
     * parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Joins the base URL with the stored token and attachId; with token "t1" and attachId "42" it
     * gives LOOKATTACH_URL?token=t1&attachId=42.
     */
    protected String getAttachUrl() {
        String method = HttpManager.LOOKATTACH_URL;
        String token = SPUtils.getString("token", "");
        String url = method + "?" + "token=" + token + "&" + "attachId=" + attachId;
        return url;
    }

    /**
     * Set by initData from the record before getAttachData runs.
     */
    private String attachId = "";

    public void getAttachData() {
        // checkUrl must accept the built URL before request id 5 is sent; the URL is rebuilt for
        // the call itself.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 取出附件文件列表
     */
    protected List<?> parseList(String data) {
        // Expects the reply data to parse as FIleMsgBean; the id-5 case casts the returned list to
        // List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected String getApprovalUrl() {
        String method = HttpManager.approveDetial;
        String token = SPUtils.getString("token", "");
        // Same pattern as the attachment URL, keyed by workFlowId; with an empty workflowid the
        // query value is empty.
        String url = method + "?" + "token=" + token + "&" + "workFlowId=" + workflowid;
        return url;
    }

    /**
     * Sends request id 6. It is called from onResume, from the update event and after a successful
     * id-2 action.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean =
                GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private ImageView image;
    private LinearLayout isShowView;
    private ImageView imgApprove;
    private ImageView downInImage;
    private ImageView upInImage;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;

    private boolean isOpen;
    /**
     * Starts empty so that size checks made before the attachment reply still work; the id-5 reply
     * replaces the whole list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private boolean isShow = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu; otherwise ApplyState must be 2, 4, 5 or 6, so
                // ApplyState "3" does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.downInImage:
                // Expanding shows the info block and, only when attachments exist, the file list,
                // then swaps the arrows and drops the approval margin. Collapsing reverses each
                // step.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this sends request id 2 to the action URL, and a success then
                // reloads approval detail. Any other type opens ApproveAdd with the workflow ids
                // under request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    //加签
                    Intent mIntent = new Intent(this, ApproveAdd.class);
                    mIntent.putExtra("id", ID);
                    mIntent.putExtra("isSignature", isSignature);
                    mIntent.putExtra("workflowid", workflowid);
                    mIntent.putExtra("insnodeid", insnodeid);
                    mIntent.putExtra("appuserid", appuserid);
                    startActivityForResult(mIntent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                // Opens the full approval detail for this workflow; no result is expected.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is used by every launch here that expects a result (employee detail,
        // ApproveAdd, edit). On RESULT_OK this screen returns RESULT_OK with an empty intent to
        // its caller and closes; any other result keeps it open.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
                finish();
            }
        }
    }

    private void getDetailData(int resultId) {
        // The token is read fresh here, and getRequest receives the token and id as the parameter
        // map.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getTeacherLeadsApprenticeRecordDetail, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first for every id. Inside the switch, code 200 is handled as
        // success, and code 103 clears every activity and opens login.
        super.onResponse(response, id);
        switch (id) {
            case 1://详情
                if (response.getCode() == 200) {
                    response.getData();
                    // Both lists get their rows before initData fills the header, and detailBean
                    // must be assigned first, because initData does nothing on null.
                    detailBean = response.getJsonToEntityClass(MasterDtRecordBean.class, response);

                    khAdapter.setNewData(detailBean.getMonthCheckList());

                    gtAdapter.setNewData(detailBean.getInteractRecordList());

                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code shows the message and closes the screen, since there is no
                    // record to display.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful action keeps the screen open and reloads approval detail in
                    // place.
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
                // Revoke or delete succeeded: RESULT_OK goes to whoever started this screen, and
                // the screen closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Failures go to the base handler first. Only code 103 also forces a new
                    // login; for any other code the screen stays open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//账号过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces fileList, hands it to the file view, and then update shows the
                    // section only if the list has entries.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike the approval reply, a failed attachment load with any code other than
                    // 103 closes the screen.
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
                    // An empty state maps to 6; otherwise the string is parsed, so "4" shows
                    // approve_4. A state outside 2 to 6, such as 1, leaves the icon image
                    // unchanged, even though the icon is now visible.
                    int listCondition = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (listCondition) {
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

                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());


                    // With no approval nodes there is nothing to toggle: isShow is set, the
                    // details are shown expanded, and both arrows are hidden.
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
                    // For codes other than 103 the screen stays open after the base handler has
                    // run.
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
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Can only show the file section, never hide it, so an empty list leaves the current
     * visibility as it is.
     */
    public void update() {
        if (fileList.size() > 0) {
            fileinfo_layout.setVisibility(View.VISIBLE);
            fileinfo_layout.setBackgorund();
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs on the first show, so approval detail is fetched at startup and again
        // after returning from other screens; it is skipped when the token or workflow id is
        // empty.
        super.onResume();
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only passes the error to the base handling; no request id gets extra handling here.
        super.onError(call, e, id);
    }

    private void getPopupWindow() {
        // A menu kept from an earlier open is shown again; otherwise it is built and shown in one
        // step. The x offset lines up the right edges: a bar width of 120 and a content width of
        // 300 give -180.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 显示popupWindow
     */
    protected void initPopupWindow() {
        // Rebuilt each time popupWindow is null, so the visible entries follow type and ApplyState
        // at that moment.
        View popipWindow_view = getLayoutInflater()
                .inflate(R.layout.main_popup_task_detial, null, false);

        // The last argument makes the popup focusable, so it takes input while open.
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touching the content area dismisses the menu and clears the field, so the next open
        // builds a fresh one.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A fully transparent background, so only the inflated content is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view
                .findViewById(R.id.button_updateState);
        Button button_look = popipWindow_view
                .findViewById(R.id.button_detial);
        Button button_look_feedback = popipWindow_view
                .findViewById(R.id.button_feedbackdetail);
        // Type "6" takes precedence over ApplyState and leaves a single entry, relabelled as
        // delete. ApplyState 2 leaves only revoke; 4 shows edit, revoke and delete; 5 shows only
        // delete; 6 shows edit and delete. Any other combination keeps the layout's default
        // entries.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_look.setVisibility(View.GONE);
            button_look_feedback.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_look.setVisibility(View.GONE);
            button_look_feedback.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_look.setVisibility(View.GONE);
            button_look_feedback.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_look.setVisibility(View.GONE);
            button_look_feedback.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_look.setVisibility(View.GONE);
            button_look_feedback.setVisibility(View.GONE);
        }
        //编辑
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                // Sets the shared edit flag and then opens the editor with the whole record as an
                // extra. Request code 210 lets a saved edit close this screen as well.
                BaseApplication.isEditData = true;

                Intent mIntent = new Intent(MasterDtRecordDetail.this, ZhongrXApplyAddEdit.class);
                mIntent.putExtra("editData", detailBean);
                startActivityForResult(mIntent, 210);
            }
        });
        //撤销 和 删除
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type "6" this entry deletes by record ID; otherwise it revokes by workflow
                // id. Both are sent as request id 4, so one reply case handles both.
                if (type.equals("6")) {
                    //删除
                    dialog2 = UsualDialogger.Builder(MasterDtRecordDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定",view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(MasterDtRecordDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定",view -> {
                                netHelper.getOrPostRequest(4,
                                        HttpManager.getUrl2(token, workflowid), getParameter(), null);

                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                }
            }
        });
        //删除
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmed deletion by record ID, also sent as request id 4 and using the token
                // snapshot.
                dialog2 = UsualDialogger.Builder(MasterDtRecordDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定",view -> {
                            netHelper.getOrPostRequest(4,
                                    HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build().shown();
            }
        });


        // Shown right after it is built, with the same right-aligned offset used when an existing
        // menu is reused.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    /**
     * 每月绩效考核
     */
    public class KhAdapter extends BaseQuickAdapter<MasterDtRecordBean.MonthCheckList, AutoBaseViewHolder> {

        public KhAdapter() {
            // Rows use a shared item layout; convert hides the rows this list does not need and
            // relabels the rest.
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final MasterDtRecordBean.MonthCheckList item) {
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
            // Hiding is repeated on every bind, so a recycled row always has the same set of rows.
            title_tv.setVisibility(View.GONE);
            departName_layout.setVisibility(View.GONE);
            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            departBudgetTypeName_layout.setVisibility(View.GONE);
            TextViewDetailItemGroup totalPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup totalPrice_after = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);

            month_layout.setLeftText("阶段：");
            month_layout.setRightText(item.getStage());
            month_layout.setRightTextColor(mContext.getResources().getColor(R.color.blue_main_color));

            totalPrice_layout.setLeftText("目标：");
            totalPrice_layout.setRightText(item.getTarget());
            setprice_layout.setLeftText("实际完成：");
            setprice_layout.setRightText(item.getCompleteSituation());
            setprice_layout.setRightTextColor(mContext.getResources().getColor(R.color.blue_main_color));

            totalPrice_after.setLeftText("备注：");
            totalPrice_after.setRightText(item.getRemark());

            remark_layout.setLeftText("完成率：");
            // A percent sign is appended to whatever the bean returns, so 85 shows as "85%".
            remark_layout.setRightText(item.getCompleteRate() + "%");//完成率

            // The stage row opens the stage detail and the completion row opens its feedback, both
            // with this row's ID. Listeners are replaced on each bind, so a recycled row never
            // keeps a handler for an earlier item.
            month_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EvaluationStageDetail.class);
                    intent.putExtra("id", item.getID());
                    startActivity(intent);
                }
            });
            setprice_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EvaluationStageFeedbackDetail.class);
                    intent.putExtra("id", item.getID());
                    startActivity(intent);
                }
            });


        }
    }

    /**
     * 师徒互动记录
     */
    public class GTAdapter extends BaseQuickAdapter<MasterDtRecordBean.InteractRecordList, AutoBaseViewHolder> {

        public GTAdapter() {
            // Uses the same layout and hides the same rows as KhAdapter, relabelled for
            // interaction records.
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final MasterDtRecordBean.InteractRecordList item) {
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
            title_tv.setVisibility(View.GONE);
            departName_layout.setVisibility(View.GONE);
            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            departBudgetTypeName_layout.setVisibility(View.GONE);
            TextViewDetailItemGroup totalPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup totalPrice_after = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);

            month_layout.setLeftText("阶段：");
            month_layout.setRightText(item.getStageText());
            month_layout.setRightTextColor(mContext.getResources().getColor(R.color.blue_main_color));

            totalPrice_layout.setLeftText("沟通内容：");
            totalPrice_layout.setRightText(item.getInteractContent());
            // Content is coloured as a link because tapping it opens the contact record.
            totalPrice_layout.setRightTextColor(mContext.getResources().getColor(R.color.blue_main_color));

            setprice_layout.setLeftText("沟通时间：");
            setprice_layout.setRightText(item.getInteractTime());

            totalPrice_after.setLeftText("沟通人：");
            totalPrice_after.setRightText(item.getInteractEmplName());

            remark_layout.setLeftText("记录时间：");
            remark_layout.setRightText(item.getRecordTime());

            // The stage link passes the item's stage value as the id, unlike KhAdapter, which
            // passes the row ID; the content row passes the row ID.
            month_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EvaluationStageDetail.class);
                    intent.putExtra("id", item.getStage());
                    startActivity(intent);
                }
            });
            totalPrice_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EvaluationContactRecordDetail.class);
                    intent.putExtra("id", item.getID());
                    startActivity(intent);
                }
            });
        }

    }

}
