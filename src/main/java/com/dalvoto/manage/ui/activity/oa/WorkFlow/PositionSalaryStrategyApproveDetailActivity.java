/*
 * Shows one position salary strategy request with its approval trail, and offers the actions
 * allowed for this viewer. initView reads the launch extras, sets which buttons and menu icon show
 * from type and ApplyState, then requests the detail. A successful detail reply runs initData,
 * which fills the header and totals, renders the position list through setShow and, when
 * workflowid is set, requests the approval record. Every network reply comes back through
 * onResponse, keyed by the request id given to netHelper. The overflow menu is a PopupWindow built
 * on first use; its delete and revoke actions share reply id 4.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.PositionSalaryBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 岗位薪酬策略流程详情
 */
public class PositionSalaryStrategyApproveDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//头像
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;//编号
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;//时间
    @BindView(R.id.strategyName_layout)
    TextViewDetailItemGroup strategyName_layout;//策略名称
    @BindView(R.id.positionInfo_layout)
    LinearLayout positionInfo_layout;//岗位信息

    @BindView(R.id.currentSalarySum_layout)
    TextViewDetailItemGroup currentSalarySum_layout;//当前薪资总额
    @BindView(R.id.newSalarySum_layout)
    TextViewDetailItemGroup newSalarySum_layout;//新薪资总额
    @BindView(R.id.increaseQuotaSum_layout)
    TextViewDetailItemGroup increaseQuotaSum_layout;//增长额度总额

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
    /**
     * Used by setShow to inflate one position_item_child_layout for each detail entry it displays.
     */
    private LayoutInflater inflater;
    private LinearLayout layout_info, layout_details;
    private boolean isOpen;
    private ImageView downInImage;
    private ImageView upInImage;
    private ApprovalInfoView approval_layout;
    private ImageView image, imgApprove;
    /**
     * ID, type, appuserid, insnodeid and workflowid are overwritten in initView from the extras.
     * isSignature is read only when type is "1" and ApplyState only when type is "4"; otherwise
     * both stay empty strings.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Built on the first menu tap and set back to null when touched, so the next tap builds it
     * again with the current state.
     */
    private PopupWindow popupWindow = null;
    private FileInfoView fileinfo_layout;

    /**
     * Read once when the activity object is created and used for the getUrl1, getUrl2 and getUrl3
     * requests. The other URL builders read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Becomes true once the approval record arrives with no node entries. update then keeps the
     * position list expanded.
     */
    private boolean isShow = false;
    /**
     * Null until reply id 1 succeeds. setShow reads getDetails from it, so each setShow call
     * depends on this being set.
     */
    private PositionSalaryBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_salary_strategy_approve_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come before any use of the @BindView fields below.
        ButterKnife.bind(this);
        title_tv.setText("岗位薪酬策略详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a loaded detail, so the popup cannot open
        // before the record arrives.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // The intent must carry extras with a non-null type, because type.equals is called below.
        // When type is "4", the ApplyState extra must also be present.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the feedback button and button_ll, "3" hides button_ll, and "6" hides
        // both and shows the menu icon. Type "4" depends on ApplyState. Type "1" and any other
        // value keep the layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the feedback button and shows the menu. "4", "5" and "6"
            // show the menu and hide the buttons, and "3" hides the buttons with no menu. The
            // click handler sends reply id 2 for any type "4", whatever the label.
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
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are taken from the base class's viewHelper instead of ButterKnife.
        inflater = getLayoutInflater();
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts with a top margin, which is removed when the approval record turns out to have no
        // nodes.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);


        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        upInImage.setOnClickListener(this);
        // Request id 1 sends the reply to the detail branch of onResponse, which then calls
        // initData.
        getDetailData(1);
    }

    /**
     * Called only from a successful detail reply. A null parse result leaves the screen unfilled
     * and the menu disabled.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDeptName());

            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            strategyName_layout.setRightText(detailBean.getStrategyName());
            // Starts collapsed, showing only the first position entry.
            setShow(false);
            // The approval record is requested after the detail is set, so its id 6 reply normally
            // finds detailBean available.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            // Totals show only when there is at least one position entry; with none, the three
            // total rows are hidden. getDetails must not return null here.
            if (detailBean.getDetails().size() > 0) {
                currentSalarySum_layout.setRightText(UIUtils.subZeroAndDot(detailBean.getCurrentSalarySum()));
                newSalarySum_layout.setRightText(UIUtils.subZeroAndDot(detailBean.getNewSalarySum()));
                increaseQuotaSum_layout.setRightText(UIUtils.subZeroAndDot(detailBean.getIncreaseQuotaSum()));
            } else {
                currentSalarySum_layout.setVisibility(View.GONE);
                newSalarySum_layout.setVisibility(View.GONE);
                increaseQuotaSum_layout.setVisibility(View.GONE);
            }

            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Rebuilds positionInfo_layout on every call. Expanded (true) inflates one row per detail
     * entry and shows layout_info and the collapse arrow. Collapsed (false) shows only the first
     * entry with a down arrow that calls setShow(true), and hides layout_info and the collapse
     * arrow. Titles are numbered only when there are two or more entries; three entries give
     * 岗位信息(1): through 岗位信息(3):. A single entry keeps the layout's own title.
     */
    public void setShow(boolean isOpen) {
        // Clearing first stops repeated toggles from stacking duplicate rows.
        positionInfo_layout.removeAllViews();
        if (isOpen) {

            int i = 0;
            for (PositionSalaryBean.DetailsData bean : detailBean.getDetails()) {
                // Incremented before use, so the first entry is numbered 1.
                i++;
                View view = inflater.inflate(R.layout.position_item_child_layout, null);
                TitleLabelTextViewDetailItemGroup title_layout = view.findViewById(R.id.title_layout);
                title_layout.setTitleSize(17);
                TextViewDetailItemGroup positionName_layout = view.findViewById(R.id.positionName_layout);
                TextViewDetailItemGroup departName_layout = view.findViewById(R.id.departName_layout);
                TextViewDetailItemGroup positonSortNo_layout = view.findViewById(R.id.positonSortNo_layout);
                TextViewDetailItemGroup currentSalary_layout = view.findViewById(R.id.currentSalary_layout);
                TextViewDetailItemGroup newSalary_layout = view.findViewById(R.id.newSalary_layout);
                TextViewDetailItemGroup increaseRange_layout = view.findViewById(R.id.increaseRange_layout);
                TextViewDetailItemGroup increaseQuota_layout = view.findViewById(R.id.increaseQuota_layout);

                if (detailBean.getDetails().size() > 1) {
                    title_layout.setTitleText("岗位信息(" + i + "):");
                }
                positionName_layout.setRightText(bean.getPositionName());
                departName_layout.setRightText(bean.getDepartName());
                positonSortNo_layout.setRightText(bean.getPositonSortNo());
                // Amounts go through UIUtils.subZeroAndDot; the increase range is followed by a %
                // sign.
                currentSalary_layout.setRightText(UIUtils.subZeroAndDot(bean.getCurrentSalary()));
                newSalary_layout.setRightText(UIUtils.subZeroAndDot(bean.getNewSalary()));
                increaseRange_layout.setRightText(UIUtils.subZeroAndDot(bean.getIncreaseRange())  + "%");
                increaseQuota_layout.setRightText(UIUtils.subZeroAndDot(bean.getIncreaseQuota()));
                positionInfo_layout.addView(view);
            }
            layout_info.setVisibility(View.VISIBLE);
            upInImage.setVisibility(View.VISIBLE);
        } else {
            // With no entries nothing is added, so the list stays empty.
            if (detailBean.getDetails().size() > 0) {
                PositionSalaryBean.DetailsData bean = detailBean.getDetails().get(0);
                View view = inflater.inflate(R.layout.position_item_child_layout, null);
                TitleLabelTextViewDetailItemGroup title_layout = view.findViewById(R.id.title_layout);
                ImageView downInImage = view.findViewById(R.id.downInImage);
                downInImage.setVisibility(View.VISIBLE);
                LinearLayout isShowView = view.findViewById(R.id.isShowView);
                // This local arrow belongs to the inflated row and hides the downInImage field.
                // Tapping it rebuilds the list expanded.
                downInImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShow(true);
                    }
                });
                // In collapsed mode the row's isShowView section is hidden.
                isShowView.setVisibility(View.GONE);
                title_layout.setTitleSize(17);
                TextViewDetailItemGroup positionName_layout = view.findViewById(R.id.positionName_layout);
                TextViewDetailItemGroup departName_layout = view.findViewById(R.id.departName_layout);
                TextViewDetailItemGroup positonSortNo_layout = view.findViewById(R.id.positonSortNo_layout);
                TextViewDetailItemGroup currentSalary_layout = view.findViewById(R.id.currentSalary_layout);
                TextViewDetailItemGroup newSalary_layout = view.findViewById(R.id.newSalary_layout);
                TextViewDetailItemGroup increaseRange_layout = view.findViewById(R.id.increaseRange_layout);
                TextViewDetailItemGroup increaseQuota_layout = view.findViewById(R.id.increaseQuota_layout);

                if (detailBean.getDetails().size() > 1) {
                    // Numbered as entry 1 only when more entries exist, matching the expanded
                    // titles.
                    title_layout.setTitleText("岗位信息(" + 1 + "):");
                }
                positionName_layout.setRightText(bean.getPositionName());
                departName_layout.setRightText(bean.getDepartName());
                positonSortNo_layout.setRightText(bean.getPositonSortNo());
                currentSalary_layout.setRightText(UIUtils.subZeroAndDot(bean.getCurrentSalary()));
                newSalary_layout.setRightText(UIUtils.subZeroAndDot(bean.getNewSalary()));
                increaseRange_layout.setRightText(UIUtils.subZeroAndDot(bean.getIncreaseRange())  + "%");
                increaseQuota_layout.setRightText(UIUtils.subZeroAndDot(bean.getIncreaseQuota()));
                positionInfo_layout.addView(view);
            }

            layout_info.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the token fresh on each call and appends token and workflowid as query parameters to
     * HttpManager.approveDetial.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Sends request id 6, or nothing when netHelper.checkUrl rejects the URL. It is called from
     * initData, the id 2 success branch, onResume and the UpdateInfo handler.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Appends the token and attachId to HttpManager.LOOKATTACH_URL.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses a file-list reply body with GsonTools and returns its file list; the id 5 branch
     * casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, FIleMsgBean.class).getFilelist();
    }

    /**
     * Parses the approval reply body for the id 6 branch of onResponse.
     */
    protected ApprovalDetailsBean parseApproveList(String response) {
        return GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.right_bar_ll://菜单
                // The popup opens only for type "6" or for ApplyState 2, 4, 5 or 6. Because
                // ApplyState is read only for type "4", other types get no menu.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.upInImage:
                // Collapses the list back to its first entry.
                layout_info.setVisibility(View.GONE);
                setShow(false);
                upInImage.setVisibility(View.GONE);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" posts straight to getUrl1 on reply id 2. Any other type opens
                // ApproveAdd with the launch ids and waits for request code 210.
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
                // Opens ApproveDetial for the same workflowid.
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
        // A successful ApproveAdd result ends this screen with RESULT_OK as well.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Converts the reply into the detail bean; initData does nothing if the result
                    // is null.
                    detailBean = response.getJsonToEntityClass(PositionSalaryBean.class, response);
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
                // Reply to the getUrl1 post: success shows the message and reloads the approval
                // record.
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
                // Reply to the delete or revoke confirmed in the popup. Success ends the screen
                // with RESULT_OK.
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
                // File-list reply: fills fileinfo_layout, then reapplies the expanded state
                // through update.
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
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state string is treated as 6; any other value must be an integer,
                    // or parseInt throws NumberFormatException. States 2 to 6 pick the matching
                    // stamp, so "4" selects approve_4. Other numbers leave the image as it is.
                    int applyState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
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
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no approval nodes and the detail loaded, the full list is shown and its
                    // collapse arrow hidden, so it stays open. The detailBean check matters
                    // because onResume can request this record before the detail reply, and
                    // setShow would dereference a null bean.
                    if (bean.getNodeRecordlist().size() == 0 && detailBean != null) {
                        isShow = true;
                        setShow(true);
                        layout_info.setVisibility(View.VISIBLE);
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

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Reapplies the expanded, non-collapsible list only after isShow has been set by an empty
     * approval record; otherwise does nothing.
     */
    public void update() {
        if (isShow) {
            setShow(true);
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Sends a GET with token and id to the detail endpoint. resultId picks the onResponse branch,
     * and initView passes 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getPositionSalaryStrategyApproveDetail, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval record on each resume while a token is stored and workflowid is
        // set, for example after returning from ApproveDetial.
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

    private void getPopupWindow() {
        // The first tap builds and shows the popup through initPopupWindow; later taps reuse it
        // until a touch clears the reference. The x offset right-aligns the popup with the bar: a
        // 200 px bar and 150 px content give an offset of 50.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected String getParameter() {
        // Returns null; every getOrPostRequest call in this class passes this as its parameter
        // argument.
        return null;
    }

    /**
     * 初始化popupWindow
     */
    protected void initPopupWindow() {
        // Builds the menu as a focusable popup sized to its content and shows it at the end. Which
        // buttons stay visible depends on type and ApplyState.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch that reaches this listener dismisses the popup and clears the field, so the next
        // menu tap rebuilds it. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {// 触摸时关闭弹窗

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" leaves only button_edit, labelled 删除. ApplyState "2" leaves only button_edit,
        // labelled 撤销. "4" shows button_edit as 撤销 and button_change as 删除. "5" and "6" leave only
        // button_change as 删除.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }
        // For type "6", button_edit deletes by ID through getUrl3; otherwise it revokes by
        // workflowid through getUrl2. Both ask for confirmation first and reply on id 4.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    UsualDialogger.Builder(PositionSalaryStrategyApproveDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定",
                            view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    UsualDialogger.Builder(PositionSalaryStrategyApproveDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定",
                            view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });
        // button_change always deletes by ID after confirmation, also replying on id 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsualDialogger.Builder(PositionSalaryStrategyApproveDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定",
                        view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });


        // The offset uses the content view's measured width, the same way getPopupWindow does.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }

    private void lookAttach() {
    }
}
