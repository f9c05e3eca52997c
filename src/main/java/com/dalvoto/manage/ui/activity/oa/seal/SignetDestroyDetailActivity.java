/*
 * Shows one seal destruction request with its attachments and approval record, and offers the
 * actions allowed for how the page was opened. initView binds views, reads the launch extras and
 * sets button visibility from type and ApplyState, then getData starts a chain of requests: each
 * carries an integer id and onResponse dispatches on it, with id 1 filling the fields and starting
 * the attachment (5) and approval (6) loads. ApplyState, type, workflowid and listBean are shared
 * by the click handlers, the popup menu and the response handler. Edits, submitted approvals,
 * revocations and deletions end with RESULT_OK so the launching screen is told.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.app.ActionBar;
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
import com.dalvoto.manage.model.bean.OA.seal.SignetDestroyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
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
 * 印章销毁详情
 */

public class SignetDestroyDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;


    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;


    @BindView(R.id.apply_date_tv)
    TextView apply_date_tv;
    @BindView(R.id.seal_tv)
    TextView seal_tv;
    @BindView(R.id.person_tv)
    TextView person_tv;
    @BindView(R.id.destroy_date_tv)
    TextView destroy_date_tv;
    @BindView(R.id.destroy_reason_tv)
    TextView destroy_reason_tv;
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Sent as the ID parameter for the detail and delete calls and passed on to ApproveAdd; empty
     * until read from the launch extras.
     */
    private String ID = "";
    /**
     * Launch mode that decides the layout: "1" also carries isSignature, "2" and "3" hide the
     * bottom bar, "4" reads ApplyState, and "6" hides the bar and offers only a delete action in
     * the menu.
     */
    private String type = "";
    /**
     * Stays empty unless type is "4", so for other types the right-bar menu opens only when type
     * is "6".
     */
    private String ApplyState = "";//流程状态
    private String isSignature = "";
    private String appuserid = "";//审批节点用户编号
    private String insnodeid = "";//审批节点编号
    private String workflowid = "";//审批流程实例ID

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private SignetDestroyDetailBean signetDestroyDetailBean = null;
    private SignetDestroyDetailBean.ListBean listBean = null;

    /**
     * Read once when the activity object is created; getApprovalUrl, getAttachUrl and getUrl3
     * instead reread the stored token on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and the approval handler work before
     * attachments arrive; response 5 replaces it wholesale.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private LinearLayout layout_info, layout_details;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView image, imgApprove, downInImage, upInImage;
    private LinearLayout isShowView;
    private boolean isOpen;
    /**
     * Set by response 6 when the approval record has no nodes; update then keeps the detail
     * section open with no arrows when attachments arrive later.
     */
    private boolean isShow = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_signet_destroy_detail;
    }

    @Override
    protected void initView() {
        // Binding must happen before any bound field is used below; the fields are null until
        // then.
        ButterKnife.bind(this);
        title_tv.setText("印章销毁申请详情");
        button_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a record, so popup actions that read listBean
        // cannot run before it is set.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // All five extras are read together; workflowid may be empty, which later suppresses
        // approval loading.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        //设置页面元素
        if (type.equals("2")) {
            // Example: type "2" hides both the submit button and the whole bottom bar, leaving
            // only the fields and the approval panel.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the submit button so that it sends a supervise request (id 2
            // in onClick) and shows the menu icon; states 4, 5 and 6 leave only the menu; state 3
            // leaves neither.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") ||
                    ApplyState.equals("5") ||
                    ApplyState.equals("6")) {//隐藏"提交"按钮,显示"..."
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//隐藏"提交"按钮
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views come from viewHelper rather than the bindings; downInImage and upInImage
        // toggle the collapsible detail section around the approval panel.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // A top margin of true pairs with the collapsed state in the up-arrow handler, and false
        // with the expanded one.
        approval_layout.setMarginTop(true);

        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);//审核状态
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Sends request 1; the rest of the page is filled from its response.
        getData();//获取数据
    }

    /**
     * Runs only after a 200 reply to request 1. An empty list leaves every field blank and the
     * menu disabled; otherwise only the first entry is shown.
     */
    private void initData() {
        if (signetDestroyDetailBean.getList().size() > 0) {
            listBean = signetDestroyDetailBean.getList().get(0);
            if (!TextUtils.isEmpty(listBean.getPicturePath())) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, listBean.getPicturePath(), head_iv,
                        R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            //判断是否有附件
            if (!listBean.getAttachId().equals("")) {
                // attachId must be stored before getAttachData, because getAttachUrl builds its
                // query from this field.
                attachId = listBean.getAttachId();
                getAttachData();//获取附件数据
            }

            if (!TextUtils.isEmpty(workflowid)) {//workflowid可以为空
                // The reply arrives as request 6 and may come before or after the attachment
                // reply.
                getApprovalData();//获取审核意见
            }
            name_tv_data.setText(listBean.getEmployeeName());//员工名字
            perfor_checkName_tv_data.setText(listBean.getDepartName());//员工部门
            apply_date_tv.setText(listBean.getCreateTime());//申请日期
            seal_tv.setText(listBean.getSignetName());//印章名称
            person_tv.setText(listBean.getDestroyEmplName());//销毁经办人
            destroy_date_tv.setText(listBean.getDestroyDate());//销毁日期
            // Reason and remark go through the indent helper rather than plain setText.
            UIUtils.setTextIndent(this, destroy_reason_tv, listBean.getDestroyReason());//销毁原因
            UIUtils.setTextIndent(this, use_remark_tv, listBean.getRemark());//备注
            // Enabling the menu only now ensures listBean is set for the edit and attachment
            // actions it leads to.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Returns null for every request here, so each call carries its data only in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 获取附件数据
     */
    public void getAttachData() {
        // Skips the request when netHelper rejects the URL; the reply arrives as id 5.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Keyed by the workflow instance; callers in initData, onResume and getEventBus only reach
        // this with a non-empty workflowid.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected List<?> parseList(String data) {
        // Only the file list of the parsed wrapper is kept; response 5 casts it to List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        // Handles every click registered in initView, plus the two arrow images.
        switch (v.getId()) {
            case R.id.downInImage://向下箭头
                layout_info.setVisibility(View.VISIBLE);
                // Attachments are revealed only if response 5 has already delivered some;
                // otherwise their panel stays hidden.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);//附件
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                // The expanded state drops the approval panel's top margin; the up arrow restores
                // it.
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage://向上箭头
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);//附件
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.right_bar_ll:
                // Type "6" always opens the menu; other types open it only for ApplyState 2, 4, 5
                // or 6, so with ApplyState empty the click does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") ||
                        ApplyState.equals("2") ||
                        ApplyState.equals("5") ||
                        ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn://提交
                // Type "4" sends a supervise request (id 2) and stays on the page; other types
                // open ApproveAdd with the workflow ids, whose OK result closes this page through
                // onActivityResult.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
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
            case R.id.work_look_evaluate_btn://审批详情
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 210 is shared by ApproveAdd and the popup's edit screen; either one returning OK
        // passes RESULT_OK to this page's caller and closes this page.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Ignores clicks that arrive before request 1 has produced a record.
        if (listBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the raw attachment id, the reason text and a fixed title to the attachment list
        // screen, which does its own loading.
        bundle.putString("attachId", listBean.getAttachId());
        bundle.putString("title", "销毁原因");
        bundle.putString("content", listBean.getDestroyReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // URL for request 1; uses the token captured when the activity object was created.
        return HttpManager.getFormSignetDestroyDetail + "?token=" + token + "&ID=" + ID;
    }

    protected String getUrl1() {
        // Supervise (request 2) and revoke (request 4) both key on the workflow instance, while
        // delete keys on the form ID.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        // Delete call used by both delete buttons; it is sent as request 4, like revocation, so
        // both share one response branch.
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Each branch matches the id given to getOrPostRequest; code 200 is success, and 103 shows
        // the message, closes every collected activity and opens the login screen.
        super.onResponse(response, id);
        switch (id) {
            case 1://印章销毁申请详情
                if (response.getCode() == 200) {
                    response.getData();
                    signetDestroyDetailBean = response.getDataBean(SignetDestroyDetailBean.class);
                    // initData then starts requests 5 and 6 when the record has an attachment or a
                    // workflow.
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
                    // After a successful supervise request only the approval record is reloaded;
                    // any failure other than 103 closes the page.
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
                // Revoke and delete both arrive here; success returns RESULT_OK and closes the
                // page.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs first for every failure; only code 103 also forces a
                    // new login, and other failures leave the page open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://获取附件
                if (response.getCode() == 200) {
                    // The list replaces the initial empty one, so later size checks see the server
                    // result; update then applies the no-approval layout if response 6 already set
                    // isShow.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);//附件
                    update();
                } else {
                    // Unlike a failed approval load, a failed attachment load closes the page
                    // unless it is a 103.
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
            case 6://审批意见
                if (response.getCode() == 200) {
                    ApprovalDetailsBean dataList = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // Example: an empty ApplyState is treated as 6 and shows approve_6; "3" parses
                    // to 3 and shows approve_3. A state outside 2 to 6 leaves the image resource
                    // as it was while the image is still made visible.
                    int applyState = 0;
                    if (dataList.getApplyState().equals("")) {
                        applyState = 6;
                    } else applyState = Integer.parseInt(dataList.getApplyState());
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
                    approval_layout.setElapsedTime(dataList.getElapsedTime());
                    approval_layout.setAdapter(dataList.getNodeRecordlist());
                    // With no approval nodes there is nothing for the details to collapse beside:
                    // they are forced open, both arrows hidden and isShow set, so a later
                    // attachment reply keeps the same layout.
                    if (dataList.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);//附件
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
        // Reloads the approval record when an UpdateInfo event asks for an update and the page has
        // a workflow.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();//获取审核意见
            }
        }

    }

    public void update() {
        // Called after attachments load; does nothing until response 6 has found no approval nodes
        // and set isShow.
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size()>0) {
                fileinfo_layout.setVisibility(View.VISIBLE);//附件
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval record every time the page comes back to the foreground, but only
        // with a stored token and a non-empty workflowid.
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
        // Reuses the popup if it still exists; otherwise initPopupWindow builds it and shows it
        // itself. The x offset is the bar's width minus the content's measured width, lining up
        // their right edges: 200 and 150 give an offset of 50.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }


    /**
     * 创建弹出的PopupWindow
     */
    protected void initPopupWindow() {
        // Builds the popup; its buttons are set up from type and ApplyState, which are only
        // assigned in initView.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        //触摸时关闭
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content dismisses and discards the popup, so the next menu
                // click rebuilds it; returning false leaves the touch unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A colour with zero alpha is fully transparent, so the popup gets an invisible
        // background.
        ColorDrawable cd = new ColorDrawable(0x0000);
        popupWindow.setBackgroundDrawable(cd);
        Button feedbackBtn = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button editBtn = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button changeBtn = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publishBtn = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateBtn = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button detailBtn = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailBtn = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" leaves a single action relabelled as delete; otherwise state 2 leaves only
        // revoke, 4 leaves edit, revoke and delete, 5 leaves only delete, and 6 leaves edit and
        // delete.
        if (type.equals("6")) {
            feedbackBtn.setVisibility(View.GONE);
            editBtn.setText("删除");
            changeBtn.setVisibility(View.GONE);
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detailBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setText("撤销");
                changeBtn.setVisibility(View.GONE);
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                feedbackBtn.setText("编辑");
                editBtn.setText("撤销");
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setVisibility(View.GONE);
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                feedbackBtn.setText("编辑");
                editBtn.setVisibility(View.GONE);
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            }
        }

        feedbackBtn.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                // The global edit flag is set before opening the edit form with the loaded record;
                // an OK result comes back through request 210.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(SignetDestroyDetailActivity.this, SaveFormSignetDestroyActivity.class);
                intent.putExtra("sealEditData", listBean);
                startActivityForResult(intent, 210);
            }
        });
        editBtn.setOnClickListener(new View.OnClickListener() {//撤销或删除
            @Override
            public void onClick(View v) {
                // The same button deletes by form ID for type "6" and revokes by workflow
                // otherwise; both replies arrive as request 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(SignetDestroyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(SignetDestroyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                }

            }
        });
        changeBtn.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // Deletion is sent only after the dialog is confirmed; cancelling sends nothing.
                dialog2 = UsualDialogger.Builder(SignetDestroyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build();
                dialog2.shown();
            }
        });
        // The first show happens here, straight after the popup is built.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
