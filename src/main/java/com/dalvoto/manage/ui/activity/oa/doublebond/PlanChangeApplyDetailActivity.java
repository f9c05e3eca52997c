/*
 * Shows one plan-change application, with its approval trail, attachments and the actions the
 * caller's context allows. initView reads the launch extras, shows or hides buttons by type and
 * ApplyState, then requests the detail. Each request carries an id that onResponse switches on: 1
 * detail, 2 supervise, 4 revoke or delete, 5 attachments, 6 approval records. A successful detail
 * response fills the rows in initData and fires the attachment and approval requests. The isShow
 * flag lets either of those two responses arrive first. The overflow menu, built lazily in
 * initPopupWindow, sends its revoke or delete requests back through the same onResponse.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import com.dalvoto.manage.model.bean.OA.doublebond.PlanChangeApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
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
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * oa-->计划变更申请单详情
 */
public class PlanChangeApplyDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewDetailItemGroup department_layout;
    @BindView(R.id.change_type_layout)
    TextViewDetailItemGroup change_type_layout;
    @BindView(R.id.customer_name_layout)
    TextViewDetailItemGroup customer_name_layout;
    @BindView(R.id.business_man_empl_layout)
    TextViewDetailItemGroup business_man_empl_layout;
    @BindView(R.id.product_name_layout)
    TextViewDetailItemGroup product_name_layout;
    @BindView(R.id.change_business_amount_layout)
    TextViewDetailItemGroup change_business_amount_layout;
    @BindView(R.id.change_reason_layout)
    TextViewContentDetailItemGroup change_reason_layout;

    @BindView(R.id.impact_evaluation_layout)
    TextViewContentDetailItemGroup impact_evaluation_layout;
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
     * Used as the id query value of the detail URL and of the delete URL.
     */
    private String ID = "";//详情请求所需ID
    /**
     * Launch context from the "type" extra; values "1", "2", "3", "4" and "6" each change which
     * buttons and menu entries appear.
     */
    private String type = "";//判断类型
    /**
     * Only read from the extras when type is "4"; otherwise it stays empty, and none of its state
     * checks match.
     */
    private String ApplyState = "";//申请状态
    private String isSignature="";
    private String appuserid = "";// 人员id
    private String insnodeid = "";//审批节点
    private String workflowid = "";

    /**
     * Null means the menu must be built on the next tap; the menu's touch handler resets it to
     * null after dismissing.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until request 1 succeeds; lookAttach and initData do nothing while it is null.
     */
    private PlanChangeApplyDetailBean planChangeApplyDetailBean = null;

    private String attachId = "";

    /**
     * Starts empty, so size checks made before the attachment response arrives never reveal the
     * file view.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;


    /**
     * 收缩布局
     */
    private LinearLayout isShowView;
    private LinearLayout layout_details;

    private ImageView upInImage, downInImage;
    private FileInfoView fileinfo_layout;
    private ImageView image;

    private boolean isOpen;
    private LinearLayout layout_info;

    /**
     * Read once when the activity is created; the detail, supervise and menu requests reuse this
     * copy, while getAttachUrl and getApprovalUrl read the token again each time.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void initView() {
        // Views must be bound before any field below is touched.
        ButterKnife.bind(this);
        title_tv.setText("计划变更申请单详情");
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);

        // Kept disabled until initData has a loaded detail, so the menu cannot open with a null
        // bean behind its edit action.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);
        Intent i = getIntent();
        // The extras must include "type", because type.equals is called on it below.
        ID = i.getExtras().getString("id");
        type = i.getExtras().getString("type");

        appuserid = i.getExtras().getString("appuserid");
        insnodeid = i.getExtras().getString("insnodeid");
        workflowid = i.getExtras().getString("workflowid");
        // Only type "1" forwards a signature flag to ApproveAdd when the action button is pressed.
        if (type.equals("1")) {
            isSignature = i.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For type "4", ApplyState decides the buttons. For "2", the action button becomes a
            // supervise button and the menu icon shows. For "4", "5" or "6", the menu shows and
            // the button row hides. For "3", only the button row hides.
            ApplyState = i.getExtras().getString("ApplyState");//申请状态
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

        // These views come through viewHelper rather than field binding; the arrows toggle the
        // folded info section in onClick.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);

        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Starts the chain: a successful request 1 leads to initData, which issues requests 5 and
        // 6.
        getData();
    }

    /**
     * Runs only after request 1 succeeds. It fills every row from the bean, then enables the menu
     * bar. An empty picture path keeps the default head image.
     */
    private void initData() {
        if (planChangeApplyDetailBean != null) {
            if (planChangeApplyDetailBean.getPicturePath() != null && !(planChangeApplyDetailBean.getPicturePath().equals(""))) {
                head_view_layout.setHeadImageView(PlanChangeApplyDetailActivity.this, planChangeApplyDetailBean.getPicturePath());
            }

            // An empty attach id skips request 5, so fileList stays empty and the file view is
            // never shown.
            if (!planChangeApplyDetailBean.getAttachId().equals("")) {
                attachId = planChangeApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval trail to load, so request 6 is skipped.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(planChangeApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(planChangeApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(planChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(planChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(planChangeApplyDetailBean.getEmplName());
            department_layout.setRightText(planChangeApplyDetailBean.getDepartName());
            change_type_layout.setRightText(planChangeApplyDetailBean.getChangeTypeName());
            customer_name_layout.setRightText(planChangeApplyDetailBean.getCustomerName());
            business_man_empl_layout.setRightText(planChangeApplyDetailBean.getBusinessManEmplName());
            product_name_layout.setRightText(planChangeApplyDetailBean.getProductName());
            change_business_amount_layout.setRightText(planChangeApplyDetailBean.getChangeBusinessAmount());
            change_reason_layout.setContentText(this, planChangeApplyDetailBean.getChangeReason());
            impact_evaluation_layout.setContentText(this, planChangeApplyDetailBean.getImpactEvaluation());

            right_bar_ll.setEnabled(true);
        }
    }

    //得到附件
    public void getAttachData() {
        // checkUrl can veto the request, in which case nothing is sent and no response 5 follows.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

    }

    //得到审批
    protected String getApprovalUrl() {
        // Example: with token "t" and workflowid "9", the query becomes "?token=t&workFlowId=9"
        // appended to approveDetial.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    //得到审批数据
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_change_apply_detail;
    }

    /**
     * Every request here is sent with a null parameter; all inputs travel in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Reads the token fresh, unlike getUrl, and uses attachId, which initData sets before
        // calling getAttachData.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the response body as FIleMsgBean and returns only its file list; response 5 casts it
     * to a list of FileMsg.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fileMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fileMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Unfolds the info section: it shows the file view only when attachments exist, swaps
            // the down arrow for the up arrow and drops the approval view's top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Folds the section back, hiding the files even if some exist, and restores the top
            // margin.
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
            case R.id.work_plan_feedback_btn:

                // For type "4", this button is the supervise action and posts request 2 in place.
                // Every other type opens ApproveAdd with request code 210, whose success result
                // closes this screen in onActivityResult.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(PlanChangeApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                //查看评论
                Bundle b = new Bundle();
                b.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, b);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.right_bar_ll:
                // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6"; other
                // states ignore the tap. The bar stays disabled until the detail loads.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After ApproveAdd succeeds, passes RESULT_OK on to this screen's caller and closes, so
        // the caller can refresh its list.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Ignored until the detail has loaded. It passes the attach id, a fixed title and the change
     * reason to the attachment list.
     */
    private void lookAttach() {
        if (planChangeApplyDetailBean == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("attachId", planChangeApplyDetailBean.getAttachId());
        b.putString("title", "计划变更");
        b.putString("content", planChangeApplyDetailBean.getChangeReason());
        startActivity(LookAttachListActivity.class, b);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with ID "12", the URL ends in "?token=" followed by the cached token and
        // "&id=12".
        return HttpManager.getPlanChangeApplyDetail + "?token=" + token + "&id=" + ID;
    }

    //解析json
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Each case checks code 200 for success and 103 for an expired login. Code 103 clears all
        // activities and opens the login screen.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Converts the response into the detail bean, then initData fills the rows and
                    // starts requests 5 and 6.
                    planChangeApplyDetailBean = response.getJsonToEntityClass(PlanChangeApplyDetailBean.class, response);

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

                    // After a successful supervise request, reloads the approval trail so the new
                    // record appears.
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
                // Revoke and delete both land here; success closes with RESULT_OK so the caller
                // can refresh.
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
                    // Replaces the initially empty list, so later fold and unfold clicks see the
                    // real file count.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // If request 6 already came back with no approval records, this reveals the
                    // files that arrived afterwards.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        // A failed attachment request closes the whole detail screen, not just the
                        // file section.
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
                    // An empty state string is treated as 6. Codes 2 to 6 each pick their own
                    // stamp image; any other value leaves the image unchanged.
                    int applyState = 6;
                    if (approvalDetailsBean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(approvalDetailsBean.getApplyState());
                    }
                    switch (applyState) {
                        //重要，控制审批组件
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
                    // With no approval records there is nothing to fold against, so the info
                    // section stays open, both arrows hide, and isShow is set so a later response
                    // 5 does the same.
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
                }else{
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
        // Reloads the approval trail when an update event is received, as long as a workflow id
        // exists.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Set once request 6 returns an empty record list; update uses it to unfold the files
     * whichever response arrives last.
     */
    private boolean isShow = false;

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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads approvals on each resume while logged in, so changes made on screens opened from
        // here show up on return; on first start this duplicates the request from initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * The first tap builds and shows the menu through initPopupWindow; later taps reuse it until a
     * touch dismisses it. The x offset of anchor width minus menu width right-aligns the menu
     * under the bar.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 返回弹出菜单
     */
    protected void initPopupWindow() {

        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Focusable so the popup takes touches; the transparent background set below goes with
        // that.
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 判断弹出的 "更多" 界面是否正在显示，如果是则让 "更多" 界面消失
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Menu entries depend on the state. Type "6" keeps only button_edit, as delete. ApplyState
        // "2" keeps only button_edit, as revoke. "4" gives edit, revoke and delete. "5" gives only
        // delete. "6" gives edit and delete. Type "6" is checked first, so its layout wins.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");

            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");

            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");

            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PlanChangeApplyDetailActivity.this, PlanChangeApplyAddActivity.class);
                intent.putExtra("planChangeEditData", planChangeApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                // This screen finishes right after launching the editor, so the editor takes its
                // place.
                finish();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button deletes by record ID under type "6" and revokes by workflow id
                // otherwise. Both send request 4, whose success closes this screen.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(PlanChangeApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(PlanChangeApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }

            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(PlanChangeApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // Deletes by record ID, exactly as button_edit does under type "6";
                            // the result is handled by response case 4.
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shown right after building, so the first tap both builds and opens the menu.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
