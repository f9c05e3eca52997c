/*
 * Shows one rank-adjustment application and offers the actions allowed on it. initView binds
 * views, reads the id, type and workflow extras, hides or relabels buttons by type and ApplyState,
 * then starts request 1 for the record. onResponse dispatches on the request id. Case 1 fills the
 * fields through initData, which starts request 5 for attachments and request 6 for the approval
 * flow. Cases 2 to 4 handle action results, and cases 5 and 6 fill the file and approval views.
 * The menu built in initPopupWindow offers edit, revoke or delete from the same type and
 * ApplyState values. Screens opened with request code 210 close this one when they return
 * RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhijiPromotionBean;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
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
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class ZhijiPromotionApplyDetail extends BaseActivity implements
        OnClickListener {

    private BaseQuickAdapter mAdapter;
    private int index = 1;
    /**
     * Start empty so later equals calls on them work. ApplyState is read from the intent only for
     * type "4" and isSignature only for type "1"; for other types they stay empty.
     */
    private String ID = "", type = "", ApplyState = "", isSignature = "", appuserid = "", insnodeid = "", workflowid = "";


    // 弹出菜单
    private PopupWindow popupWindow = null;

    /**
     * Holds the most recently built confirm dialog from the popup actions.
     */
    private UsualDialogger dialog2 = null;

    /**
     * Package-visible because the generated binder assigns these fields directly.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup type_layout;
    TextViewDetailItemGroup position_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup befor_zhiji_layout;
    TextViewDetailItemGroup after_zhiji_layout;
    TextViewDetailItemGroup befor_zhideng_layout;
    TextViewDetailItemGroup after_zhideng_layout;
    TextViewDetailItemGroup integral_layout;
    TextViewDetailItemGroup zhongrx_layout;
    TextViewDetailItemGroup propose_layout;
    TextViewDetailItemGroup number_layout;
    TextViewContentDetailItemGroup cause_layout;
    TextViewContentDetailItemGroup remark_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;


    /**
     * Stays null until request 1 succeeds; initData and lookAttach check it first.
     */
    private ZhijiPromotionBean detailBean = null;
    /**
     * Read once when the activity is constructed. The popup and supervise requests use this copy,
     * while the URL builders re-read the stored token.
     */
    private String token = SPUtils.getString("token", "");


    // 附件查看的ID
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and case 6 are valid before the
     * attachment reply arrives; case 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhiji_propose_info_detail;
    }

    /**
     * These views are looked up through viewHelper in initView rather than by the generated
     * binder.
     */
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;

    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;

    @Override
    protected void initView() {
        // Must run before any bound field below is touched.
        ButterKnife.bind(this);

        title_tv.setText("职级调整申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a record, so the popup actions cannot run
        // with a null detailBean.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // 获取上个页面传递的参数
        Intent intent = getIntent();
        // Assumes the launching intent carries extras with "id" and "type"; a missing type makes
        // the equals calls below fail.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");

        // 流程
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Type "1" only records isSignature, which is forwarded to ApproveAdd when the feedback
        // button is pressed.
        if (type.equals("1")) {
            // 用于判断是否已经签收，没有签收的话只显示签收，已签收的  则显示签收和操作
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides both the feedback button and the button row, "3" hides the row, "4"
        // depends on ApplyState, and "6" hides the row and shows the menu icon. Any other type
        // keeps the layout defaults.
        if (type.equals("2")) {
            // 已办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            // 已阅
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // 申请
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the feedback button as supervise and shows the menu icon;
            // "4", "5" and "6" show the menu and hide the buttons. Any other value leaves the
            // buttons as laid out.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                //审批通过 后即归档状态显示全部隐藏
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        //隐藏相关信息数据
        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed state, matching the upInImage branch of onClick.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Load id 1 routes the reply to case 1 of onResponse.
        getDetailData(1);
    }

    /**
     * Runs only after a successful case 1 reply; it fills every field, then starts the dependent
     * requests.
     */
    private void initData() {
        if (detailBean != null) {
            //头像
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // The id is stored in the field before getAttachData because getAttachUrl builds the
            // URL from attachId.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // The approval flow is requested only when a workflowid extra was supplied.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(detailBean.getEmployeeName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            type_layout.setRightText(detailBean.getPromotionAfterPosSequenceName());
            position_layout.setRightText(detailBean.getPromotionAfterPosTypeName());
            dept_layout.setRightText(detailBean.getPromotionAfterPositionName());
            befor_zhiji_layout.setRightText(detailBean.getPromotionBeforPosRankName());
            after_zhiji_layout.setRightText(detailBean.getPromotionAfterPosRankName());
            befor_zhideng_layout.setRightText(detailBean.getPromotionBeforPosGradeName());
            after_zhideng_layout.setRightText(detailBean.getPromotionAfterPosGradeName());
            integral_layout.setRightText(detailBean.getIntegralScore());
            // The saved zrStarNameType picks the label prefix: "1" gives one label, and "2" or any
            // other value, including an empty one, gives the other.
            String zrStarNameType = SPUtils.getString("zrStarNameType", "");
            String name = "";
            if (zrStarNameType.equals("1")) {
                name = "晨光星";
            } else if (zrStarNameType.equals("2")) {
                name = "企业荣誉";
            } else {
                name = "企业荣誉";
            }
            zhongrx_layout.setLeftText(name + "数量：");
            zhongrx_layout.setRightText(detailBean.getZrStarNumber());
            propose_layout.setRightText(detailBean.getProposeNumber());
            number_layout.setRightText(detailBean.getKnowledgeShareNumber());
            cause_layout.setContentText(this, detailBean.getReason());
            remark_layout.setContentText(this, detailBean.getRemark());

            // Request 6 can reply before this runs, since onResume also starts it. Calling update
            // here reapplies the expanded layout if case 6 already set isShow.
            update();
            // The record is now loaded, so the menu can be used safely.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 获取附件数据
     */
    public void getAttachData() {
        // checkUrl gates the request; a rejected URL means no attachment request is sent.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request id 5 routes the reply to the attachment case of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Combines the approval-detail endpoint with the current token and the workflowid from the
        // intent as query parameters.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 获取流程详情数据
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6 routes the reply to the approval-flow case.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Reads attachId at call time, so it reflects whatever initData stored last.
        return HttpManager.LOOKATTACH_URL + "?token="
                + token + "&attachId="
                + attachId;
    }

    /**
     * Returns null, so every request here carries no extra parameter; it is protected so a
     * subclass can supply one.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Parses the JSON into a FIleMsgBean and returns its file list; case 5 casts that list to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click registered in initView; the popup buttons have their own
        // listeners.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu. Other types open it only for ApplyState "2",
                // "4", "5" or "6", the states the popup is configured for, so "3" or an empty
                // state does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends the supervise request, id 2, built from the token
                // and workflowid. Other types open ApproveAdd with the flow extras under request
                // code 210, so onActivityResult can close this screen afterwards.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(ZhijiPromotionApplyDetail.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            // Collapses the detail sections and swaps the arrow icons; the remark background
            // switches to the "top" style.
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                remark_layout.setBackgroup(this, "top");
                approval_layout.setMarginTop(true);

                break;
            // Expands the sections again; the file section reappears only if attachments were
            // loaded.
            case R.id.downInImage:
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                remark_layout.setBackgroup(this, "null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 210 (ApproveAdd or the editor) is handled. It
        // passes RESULT_OK on to this screen's caller and closes the screen.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Returns silently until the record has loaded. It takes the attachment id from detailBean,
     * not from the attachId field.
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
     * 获取数据
     *
     * @param loadId
     */
    private void getDetailData(int loadId) {
        // Sends the token, the record id and the user-info dictionary. loadId becomes the request
        // id, so the reply returns to onResponse under the same number.
        HashMap params = new HashMap<String, String>();
        String token = SPUtils.getString("token", "");
        params.put("token", token);
        params.put("id", ID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(loadId, HttpManager.getDutyRankDetail, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Base handling runs before the per-request handling.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On success the record is parsed and shown. Code 103 shows the message, closes
                // all activities through ActivityCollector and opens login. Any other code shows
                // the message and closes this screen.
                if (response.getCode() == 200) {
                    // The returned data is not kept here; parsing reads it from the whole response
                    // on the next line.
                    response.getData();
                    detailBean = (ZhijiPromotionBean) response.getJsonToEntityClass(ZhijiPromotionBean.class, response);
                    initData();
                } else {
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
            case 2:   // 督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise call the approval flow is reloaded to show the
                    // new state.
                    getApprovalData();
                } else {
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
            case 3:
                // On success the message is shown and RESULT_OK is reported before closing.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred handles every failure first. Only code 103 then closes the
                    // screen; other failures leave it open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5:   // 附件
                if (response.getCode() == 200) {
                    // The parsed list replaces fileList, then update shows the file section if the
                    // screen is already expanded.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike cases 4 and 6, a non-103 failure here also closes the screen.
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
            case 6:  // 审批流程列表
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    int applyState;
                    // An empty state is treated as 6. For example "3" selects approve_3, and ""
                    // selects approve_6. A non-numeric value would make parseInt throw. A number
                    // outside 2 to 6 leaves the stamp visible with whatever image it had.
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
                    }

                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());

                    // With no flow records there is nothing to collapse, so everything is shown
                    // and both arrows are hidden. isShow makes update apply the same layout again
                    // when the detail or attachment replies arrive later.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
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
                    // Only code 103 leaves the screen here; other failures keep the details on
                    // screen.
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
        // An UpdateInfo event with the update flag set reloads the approval flow, but only when
        // this screen has a workflowid.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Set only in case 6 when the flow has no records; once true, update keeps the fully expanded
     * layout.
     */
    private boolean isShow = false;

    /**
     * Does nothing until isShow is set. It is called after the detail and attachment replies so
     * late data still lands in the expanded layout.
     */
    public void update() {
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            remark_layout.setBackgroup(this, "null");
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the flow on every return to the screen while a token is stored, for example
        // after visiting ApproveDetial. On first open it runs alongside the request started from
        // initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * The first call builds and shows the popup through initPopupWindow; later calls re-show the
     * same instance. The x offset aligns the popup's right edge with the bar: a 120px bar and
     * 300px content give 120 - 300 = -180, so the popup extends left.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        LayoutInflater layoutInflater = getLayoutInflater();
        final View popipWindow_view = layoutInflater.inflate(R.layout.main_popup_task_detial, null, false);
        // The transparent background set below, together with focusable true, lets a touch outside
        // close the popup.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the popup content dismisses it and drops the reference, so the next menu tap
        // rebuilds it from the current type and ApplyState. Returning false leaves the event
        // unconsumed.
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

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // All seven buttons come from a shared menu layout; each state keeps only the ones it
        // needs and relabels them.
        Button publish, feedback, edit, changed, updateState, detial, feedbackdetail;

        feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        changed = (Button) popipWindow_view.findViewById(R.id.button_change);
        publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" keeps only the edit button, relabelled as delete.
        if (type.equals("6")) {
            feedback.setVisibility(View.GONE);
            edit.setText("删除");
            changed.setVisibility(View.GONE);
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            detial.setVisibility(View.GONE);
            feedbackdetail.setVisibility(View.GONE);
        } else {
            // ApplyState "2" leaves only revoke; "4" gives edit, revoke and delete; "5" gives
            // delete; "6" gives edit and delete. Any other value keeps the layout defaults, but
            // onClick never opens the menu for those states.
            if (ApplyState.equals("2")) {
                feedback.setVisibility(View.GONE);
                edit.setText("撤销");
                changed.setVisibility(View.GONE);
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detial.setVisibility(View.GONE);
                feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                feedback.setText("编辑");
                edit.setText("撤销");
                changed.setText("删除");
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detial.setVisibility(View.GONE);
                feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                feedback.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                changed.setText("删除");
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detial.setVisibility(View.GONE);
                feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                feedback.setText("编辑");
                edit.setVisibility(View.GONE);
                changed.setText("删除");
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detial.setVisibility(View.GONE);
                feedbackdetail.setVisibility(View.GONE);
            }
        }
        feedback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The global edit flag is set before the editor opens with the current record.
                // Request code 210 lets a successful save close this screen as well.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ZhijiPromotionApplyDetail.this, ZhijiPromotionAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" deletes by record ID through getUrl3; other types revoke by workflowid
                // through getUrl2. Both use request id 4, so case 4 closes the screen on success.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ZhijiPromotionApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ZhijiPromotionApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build().shown();
                }

            }
        });
        changed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ZhijiPromotionApplyDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // Delete always goes by record ID and shares request id 4 with revoke.
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {

                        })
                        .build().shown();
            }
        });


        // The newly built popup is shown in the same place as the re-show path in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
