/*
 * Shows one employee appeal and drives its approval actions. initView reads the appeal id, a type
 * code, an apply-state code and workflow ids from the launching Intent, sets button visibility
 * from them and sends the detail request; every network reply comes back to onResponse keyed by an
 * integer request id. A successful detail reply fills detailBean, and initData then fills the
 * views, starts the attachment and approval requests and builds the overflow menu from type,
 * ApplyState and the appeal's own state. The fields detailBean, fileList and isShow are shared
 * between those reply handlers and the expand and collapse arrows, and update reapplies the layout
 * whenever one of them changes.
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
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamineAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealInfoBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.CompanyPerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.DeptPerforScoreDetailActivity;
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

//员工申诉申请详情
public class EmplAppealApplyDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView through the generated binder; these fields are null
     * before that call.
     */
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
    TextViewContentDetailItemGroup txt_remark;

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
    //申请时下拉后的layout
    private LinearLayout layout_details, layout_info;
    private int index = 1;
    private BaseQuickAdapter mAdapter;
    /**
     * Appeal id from the "id" extra; sent as emplAppealID for the detail request, used in the
     * delete URL and forwarded to ApproveAdd.
     */
    private String ID = "";
    /**
     * Code from the "type" extra that selects which buttons and menu items appear; initView calls
     * equals on it directly, so the launching Intent must supply it.
     */
    private String type = "";
    /**
     * State code from the "ApplyState" extra; together with type it decides the menu items, for
     * example type "4" with "5" gives only the delete item.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private FileInfoView fileinfo_layout;
    private ImageView upInImage, downInImage, image;
    private LinearLayout isShowView;
    private boolean isOpen;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Null until request 1 succeeds; lookAttach checks for null, while the click handlers set in
     * initData and initMenu only exist after it has been assigned.
     */
    private AppealInfoBean detailBean = null;
    /**
     * Read once when the activity object is built and reused by the menu actions, whereas the URL
     * builders read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and case 6 work before the attachment
     * reply arrives; case 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    /**
     * Set to true when the approval reply has no node records; update then keeps the details
     * expanded and hides both arrows.
     */
    private boolean isShow = false;

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_apply_info_detail;
    }

    /**
     * Null is passed as the parameter argument for every GET request built from a full URL here.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Binding must run first because every step after it reads the bound fields.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("员工申诉详情");
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent i = getIntent();
        // getExtras must not be null; the extras other than type and ApplyState may be absent and
        // are then stored as null.
        ID = i.getExtras().getString("id");
        type = i.getExtras().getString("type");
        ApplyState = i.getExtras().getString("ApplyState");

        appuserid = i.getExtras().getString("appuserid");
        insnodeid = i.getExtras().getString("insnodeid");
        workflowid = i.getExtras().getString("workflowid");
        // isSignature is read only for type "1"; for any other type it stays "" and is forwarded
        // to ApproveAdd as "".
        if (type.equals("1")) {
            isSignature = i.getExtras().getString("isSignature");
        }

        // Initial visibility by type. Example: type "4" with ApplyState "2" relabels the feedback
        // button and keeps the button row, while type "4" with "3" hides both and shows the menu
        // icon; initMenu adjusts these again once the detail has loaded.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = i.getExtras().getString("ApplyState");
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

        // These views are found through viewHelper rather than ButterKnife, so they are not
        // cleared by the generated unbind.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed look; the arrow handlers in onClick and update switch this
        // margin as the details open or close.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Sends request id 1; its reply is handled in onResponse case 1, which calls initData.
        getDetailData(1);
    }

    /**
     * Runs after each successful detail reply and does nothing while detailBean is null; it also
     * issues requests 5 and 6, whose replies can arrive in either order.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // An empty attachId skips the attachment request, leaving fileList empty so the file
            // view stays hidden; getAttachId must not return null here.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }

            // The approval request is sent only when a workflow id came in with the Intent.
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

            // Tapping the title opens a score detail with the appeal's FkID as checkId: appeal
            // type "1" goes to the department screen, any other value to the company screen.
            title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    if (detailBean.getAppealType().equals("1")) {
                        bundle1.putString("checkId", detailBean.getFkID());
                        startActivity(DeptPerforScoreDetailActivity.class, bundle1);
                    } else {
                        bundle1.putString("checkId", detailBean.getFkID());
                        startActivity(CompanyPerforScoreDetailActivity.class, bundle1);
                    }
                }
            });
            // Applies the current isShow state; if the approval reply has not arrived yet, isShow
            // is still false and the details start collapsed.
            update();
            //员工详情
            uname_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getAppealEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });
            // Rebuilt after each detail load, since the items depend on the freshly loaded appeal
            // state.
            initMenu(type);
        }
    }

    //请求附件清单接口
    public void getAttachData() {
        // If the base helper rejects the URL, no request is sent and the attachment list stays as
        // it was.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request id 5; the reply is parsed by parseList in onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    //审批详情接口
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Query built by plain concatenation, giving approveDetial + "?token=T&workFlowId=W" for
        // token T and workflow W.
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    //请求审批详情接口
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    //附件清单接口
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    /**
     * Parses the reply JSON into FIleMsgBean and returns its file list; case 5 casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    /**
     * Converts the approval reply JSON into the bean read by case 6.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    /**
     * Single click handler for the bound buttons, the title bar areas, the attachment link and
     * both arrows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // For type "4" the button sends request id 2 through getUrl1; any other type opens
                // ApproveAdd with request code 210, whose OK result closes this screen.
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
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // right_bar_ll only gets this listener inside initMenu, which also creates
                // popupMenuWindow, so the popup exists whenever this case runs.
                popupMenuWindow.show(v, 350);
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.downInImage: //展开详情

                // Expands the details; the file view appears only once attachments have loaded,
                // and the approval view loses its top margin.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);

                break;
            // Collapses the details and restores the arrow and margin state set in initView.
            case R.id.upInImage: {
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);

                break;
            }
            default:
                break;
        }
    }

    /**
     * Request code 210 with RESULT_OK passes OK back to the caller and closes this screen; 1001
     * with RESULT_OK reloads the detail instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == RESULT_OK) {
            getDetailData(1);
        }
    }

    /**
     * Opens the attachment list for the appeal's attachId with the remark as content; before the
     * detail loads it does nothing.
     */
    private void lookAttach() {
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
     * Builds the overflow items from type, ApplyState and the loaded appeal state; only types "2"
     * and "4" add items, so for other types the popup is created with an empty list. Example: type
     * "2", ApplyState "3" and appeal state "2" give the single "申诉详情" item, while any other appeal
     * state gives "申诉处理".
     */
    private void initMenu(String type) {
        List<String> itemList = new ArrayList<String>();
        if (type.equals("2")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            if (ApplyState != null && ApplyState.equals("3")) {
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
                // detailBean is set before initMenu runs, because initData calls this only after
                // the null check.
                if (detailBean.getAppealState().equals("2")) {
                    itemList.add("申诉详情");
                } else {
                    itemList.add("申诉处理");
                }
            }
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {

            if (ApplyState != null && ApplyState.equals("2")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                itemList.add("撤销");
            } else if (ApplyState != null && ApplyState.equals("3")) {
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.GONE);
                if (detailBean.getAppealState().equals("2")) {
                    right_bar_ll.setOnClickListener(this);
                    right_bar_ll.setVisibility(View.VISIBLE);
                    button_menu.setVisibility(View.VISIBLE);
                    itemList.add("申诉详情");
                }
            } else if (ApplyState != null && ApplyState.equals("4") || ApplyState.equals("6")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                itemList.add("编辑");
                itemList.add("删除");
            } else if (ApplyState != null && ApplyState.equals("5")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                itemList.add("删除");
            }
        }
        // A new popup replaces the previous one on every call, so the items always reflect the
        // latest detail.
        popupMenuWindow = new PopMenuMoreUtil(this, itemList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int pos, long id) {
                // Items are matched by their label text, so each label compared below must equal
                // the one added above.
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(pos).equals("申诉详情")) {
                    Bundle b = new Bundle();
                    b.putString("id", detailBean.getId());
                    // Request code 210 lets an OK result from the handling screen close this one
                    // as well.
                    startActivityForResult(AppealHandleDetail.class, 210, b);
                } else if (parent.getItemAtPosition(pos).equals("申诉处理")) {
                    intent.setClass(EmplAppealApplyDetail.this,
                            EmplExamAppealAddActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(pos).equals("撤销")) {
                    // After confirmation, revoke sends request id 4 built from the workflow id;
                    // the reply is handled by case 4.
                    dialog2 = UsualDialogger.Builder(EmplAppealApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid),
                                        getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(pos).equals("编辑")) {
                    intent.setClass(EmplAppealApplyDetail.this, EmplExamineAppealAddActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(pos).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(EmplAppealApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // Delete also uses request id 4 but builds its URL from the appeal
                                // id, so both actions share the same close-on-success handling.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });
    }

    /**
     * Posts the new state under "tlaState" as request id 4, so its reply is handled like revoke
     * and delete.
     */
    public void updateState(String state) {
        HashMap hashMap = new HashMap();
        hashMap.put("token", token);
        hashMap.put("id", ID);
        hashMap.put("tlaState", state);
        hashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updateTlaStateByID, hashMap, null);
    }

    /**
     * resultID becomes the id passed back to onResponse; callers here pass 1 so the reply goes to
     * the detail case.
     */
    private void getDetailData(int resultID) {
        HashMap hashMap = new HashMap();
        hashMap.put("token", SPUtils.getString("token", ""));
        hashMap.put("emplAppealID", ID);
        hashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultID, HttpManager.getEmplAppealDetail, hashMap, null);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        super.onResponse(baseResponse, id);
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    // The parsed entity comes from getJsonToEntityClass; the getData result on the
                    // line above is not kept.
                    baseResponse.getData();
                    detailBean = baseResponse.getJsonToEntityClass(AppealInfoBean.class, baseResponse);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            case 2: {//督办
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    // After the urge action succeeds, the approval data is reloaded to show the
                    // new state.
                    getApprovalData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            }
            case 3:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
            // Replies for revoke, delete and updateState; apart from 103, a failure goes to
            // isNotTwohundred and leaves this screen open.
            case 4://撤销、删除
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(EmplAppealApplyDetail.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (baseResponse.getCode() == 200) {
                    // Replaces the list and reapplies update, so the file view shows if isShow was
                    // already set by the approval reply.
                    fileList = (List<FileMsg>) parseList(baseResponse.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        // A failed attachment load closes the whole screen.
                        UIUtils.showToast(baseResponse.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (baseResponse.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(baseResponse.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state string is treated as 6; otherwise it is parsed as a number,
                    // so "3" shows approve_3 and values outside 2 to 6 leave the image unchanged.
                    int applyState = 0;
                    if (approvalDetailsBean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }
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
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // No node records means nothing to collapse below, so the details are forced
                    // open and both arrows are hidden; update repeats this when attachments arrive
                    // later.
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
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Reloads the approval data when an UpdateInfo event carries the update flag and this appeal
     * has a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Shared by initData and the attachment reply to apply isShow; with isShow false it only hides
     * the details and leaves the arrows and file view as they are.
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

    /**
     * Refreshes the approval data each time the screen returns to the foreground, but only while a
     * token is stored and a workflow id is known.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

}
