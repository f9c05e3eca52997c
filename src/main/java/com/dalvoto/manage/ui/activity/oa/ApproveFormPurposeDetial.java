/*
 * Shows one purchase application, its attachments and its approval record, and offers the actions
 * that fit how the screen was opened. initView reads the launch extras and uses type and
 * ApplyState to decide which buttons and menu show. It then binds the views and sends request 1
 * for the form. onResponse dispatches on the request id: the form response fills the views through
 * initData, which then sends request 5 for attachments and request 6 for the approval record; ids
 * 2, 3 and 4 are supervise, revoke and delete. Responses 5 and 6 can arrive in either order and
 * coordinate through fileList and isShow, while code 103 clears the activity stack and opens
 * login.
 */
package com.dalvoto.manage.ui.activity.oa;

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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Purchase;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Travel;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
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
 * Request ids handled in onResponse are 1 form, 2 supervise, 3 revoke, 4 delete, 5 attachment list
 * and 6 approval record; a new request needs an unused id and its own case there.
 */
public class ApproveFormPurposeDetial extends BaseActivity implements View.OnClickListener {
    private ImageView head_iv;
    private TextView name_tv;
    private TextView perfor_checkName_tv;
    private TextView name_tv_data;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_ApproveTime_tv_data;

    //表格内容
    private TextView common_detail_muit_icon_title_tv;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextView AB_text_tv1;
    private LinearLayout layout_bg;
    private TextView AB_text_tv_date1;
    private LinearLayout common_detail_one_ll;
    private ImageView common_detail_one_iv;
    private TextView common_detail_one_tv;
    private TextView common_detail_one_left_tv;
    private LinearLayout common_detail_two_ll;
    private ImageView common_detail_two_iv;
    private TextView common_detail_two_tv;
    private TextView common_detail_two_left_tv;
    private LinearLayout common_detail_three_ll;
    private ImageView common_detail_three_iv;
    private TextView common_detail_three_tv;
    private TextView common_detail_three_left_tv;
    private LinearLayout common_detail_four_ll;
    private ImageView common_detail_four_iv;
    private TextView common_detail_four_tv;
    private TextView common_detail_four_left_tv;
    private LinearLayout common_detail_five_ll;
    private ImageView common_detail_five_iv;
    private TextView common_detail_five_tv;
    private TextView common_detail_five_left_tv;
    private LinearLayout common_detail_six_ll;
    private ImageView common_detail_six_iv;
    private TextView common_detail_six_tv;
    private TextView common_detail_six_left_tv;
    //右上角
    private TextView right_tv;
    private ImageView button_menu;
    //附件
    private LinearLayout attach_ll;
    private TextView attach_tv;
    //底部按钮
    private LinearLayout button_ll;
    private Button work_plan_feedback_btn; //审批/督办
    private Button work_look_evaluate_btn; //查看审批详情

    /**
     * Form id from the "id" extra; it keys the form request and the delete request, and is passed
     * on to ApproveAdd and to the edit screen.
     */
    private String ID = "";
    /**
     * Launch mode from the "type" extra; initView branches on "1", "2", "3", "4" and "6", and
     * onClick and initPopupWindow test it again for "4" and "6".
     */
    private String type = "";
    /**
     * Read only when type is "4" and otherwise stays empty, so for any other type the top-right
     * menu opens only through the type "6" branch.
     */
    private String ApplyState = "";
    /**
     * Filled only when type is "1" and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow instance id; when empty, the approval record is never requested. It also keys the
     * supervise and revoke URLs and is handed to ApproveAdd and ApproveDetial.
     */
    private String workflowid = "";

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    private WF_Form_Purchase wF_Form_Purchase = null;
    /**
     * Captured once when the activity is constructed; getUrl, getUrl1 and getUrl2 use this copy,
     * while getUrl3, getAttachUrl and getApprovalUrl reread the preference on each call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Cached menu; the touch listener set in initPopupWindow nulls it, after which the next menu
     * tap builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirmation dialog built by the menu buttons.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Set from the form in initData before request 5 is sent, because getAttachUrl reads this
     * field.
     */
    private String attachId = ""; //附件ID
    /**
     * Replaced by the request 5 response; its size decides whether the attachment view shows when
     * the info panel expands, so until that response arrives it counts as having no files.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout layout_info;
    /**
     * Set by request 6 when the approval has no node records; update reads it after request 5, so
     * the panel ends up expanded whichever of the two responses comes back first.
     */
    private boolean isShow = false;
    /**
     * Static handle to the latest instance, assigned at the start of initView.
     */
    public static ApproveFormPurposeDetial approveFormPurposeDetial;

    //动态添加布局
    private LinearLayout upInLayout;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private LinearLayout.LayoutParams layoutParams;
    private ImageView upInImage;
    private boolean isOpen;
    private ImageView downInImage;
    private ImageView imgApprove;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formpurpose_detail;
    }

    /**
     * Binds every view before getData runs as the last step, because the form response writes
     * straight into these views.
     */
    @Override
    protected void initView() {
        approveFormPurposeDetial = this;
        TextView view = viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        view.setText("采购申请详情");

        // Both title bar areas are shown and routed to onClick: the left one closes the screen,
        // the right one opens the action menu.
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        // All extras come from the same Bundle; "id", "type", "appuserid", "insnodeid" and
        // "workflowid" are read for every launch mode.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = bundle.getString("isSignature");
        }
        // Bottom bar and menu icon per mode: "2" and "3" hide the bar. For "4", ApplyState "2"
        // keeps the bar, relabels the main button for supervising and shows the menu icon; "4",
        // "5" or "6" show the icon and hide the bar; "3" hides the bar. Mode "6" hides the bar and
        // shows the icon. Mode "1" keeps both buttons.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                // With type "4" the main button sends supervise request 2 instead of opening
                // ApproveAdd; see onClick.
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
////////////////////具体内容开始findView////////////////////////////
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        // initData writes the serial number and the creation time into these two views.
        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);
        // 采购信息开始
        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("采购信息");
        // Rows two and three, unit price and quantity, are hidden, so only name, total and amount
        // in words show, although initData fills all five rows.
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.GONE);
        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.GONE);
        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.VISIBLE);

        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage26);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.share_point_icon);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.jixiao_image5);
        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.midimage49);
        common_detail_five_iv = (ImageView) viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("物品名称：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("物品单价(元)：");
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("数量：");
        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("总金额(元)：");
        common_detail_five_tv = (TextView) viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("金额大写：");

        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);

        // The purpose and remark blocks include the same layout, so each inner view is looked up
        // inside its own include container; a plain id lookup on the activity would return the
        // first block's view.
        AB_text_tv = (TextView) findViewById(R.id.purpose).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请用途:");
        AB_text_tv_date = (TextView) findViewById(R.id.purpose).findViewById(R.id.common_detail_muit_tv_data);
        AB_text_tv1 = (TextView) findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv);
        layout_bg = (LinearLayout) findViewById(R.id.remark).findViewById(R.id.layout_bg);
        AB_text_tv1.setText("备注:");
        AB_text_tv_date1 = (TextView) findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv_data);
        //动态添加布局开始
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        // The info panel starts collapsed: only the down arrow shows and the approval view gets
        // the top margin that onClick also sets for the collapsed state.
        downInImage.setVisibility(View.VISIBLE);
        approval_layout.setMarginTop(true);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        //动态添加布局结束
        getData();
    }

    /**
     * 填充数据
     */
    public void initData() {
        // Null until request 1 succeeds; initData is called only from that response.
        if (wF_Form_Purchase != null) {
            // A non-empty attachment id is stored before request 5 is sent, since getAttachUrl
            // builds the URL from the field.
            if (!wF_Form_Purchase.getAttachId().equals("")) {
                attachId = wF_Form_Purchase.getAttachId();
                getAttachData();
            }
            // Requests 5 and 6 are sent back to back without waiting for each other, so their
            // responses can arrive in either order.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            perfor_sirnumber_tv_data.setText(wF_Form_Purchase.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Purchase.getCreateTime());
            name_tv_data.setText(wF_Form_Purchase.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Purchase.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_Purchase.getName());
            common_detail_two_left_tv.setText(wF_Form_Purchase.getUnitPrice());
            common_detail_three_left_tv.setText(wF_Form_Purchase.getAmount()); //数量
            common_detail_four_left_tv.setText(wF_Form_Purchase.getTotalPrice());
            common_detail_five_left_tv.setText(wF_Form_Purchase.getAmountOfCapital());

            // Purpose and remark go through UIUtils.setTextIndent rather than a plain setText.
            UIUtils.setTextIndent(this, AB_text_tv_date, wF_Form_Purchase.getPurpose());
            UIUtils.setTextIndent(this, AB_text_tv_date1, wF_Form_Purchase.getRemark());

            // The avatar is loaded as a circle only for a non-empty path, with head_img_icon as
            // both placeholder and error image; otherwise the layout's image stays.
            if (wF_Form_Purchase.getPictruePath() != null && !wF_Form_Purchase.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, wF_Form_Purchase.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * 获取附件详情
     **/
    public void getAttachData() {
        // checkUrl gates the request; when it rejects the URL nothing is sent and no id 5 response
        // will arrive.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }


    /**
     * 获取审批详情
     **/
    protected String getApprovalUrl() {
        // Reads the token fresh from preferences instead of using the token field.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }


    /**
     * Also called after a successful supervise and from getEventBus, to refresh only the approval
     * record.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    /**
     * 在线查看地址
     **/
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    /**
     * Returns just the filelist of the parsed FIleMsgBean; case 5 casts it to a list of FileMsg.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }


    /**
     * 解析审批对象及审批进程
     **/
    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    /**
     * 无需参数，返回null
     */
    protected String getParameter() {
        // Every request in this class passes null parameters; all inputs travel in the URL query.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first, then the request id picks the branch.
        super.onResponse(response, id);
        switch (id) {
            // Form load: 200 stores the bean and fills the screen; 103 closes every activity and
            // opens login; any other code shows the message and closes this screen, which then has
            // nothing to show.
            case 1:
                if (response.getCode() == 200) {
                    wF_Form_Purchase = response.getDataBean(WF_Form_Purchase.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // A successful supervise reloads the approval record through request 6 rather than the
            // whole form; other failures close the screen as for request 1.
            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // Success sets result -1, the value of RESULT_OK, so the caller gets the same result
            // as after an edit or approval and can refresh its list.
            case 3://撤回
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    //更新列表刷新
                    setResult(-1, new Intent());
                    this.finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            // Unlike requests 1 to 3, a failure other than 103 only goes to isNotTwohundred and
            // leaves the screen open; 103 shows a fixed expiry message before sending the user to
            // login.
            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    //更新列表刷新
                    setResult(-1, new Intent());
                    this.finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
            // The list replaces fileList before update runs, so an expanded panel can see the
            // files; a failure other than 103 closes the screen even though the form has already
            // loaded.
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData()); //附件
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            // A failure other than 103 only reaches isNotTwohundred, leaving the form on screen
            // without an approval record.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData()); //审批
                    // The approval view and the state stamp are made visible only on a successful
                    // approval response.
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // 状态为空时按6处理
                    int approveState = (bean.getApplyState().equals("")) ? 6 : Integer.parseInt(bean.getApplyState());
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
                    // Elapsed time and node list are handed to the approval view before the empty
                    // check, so an empty record still gets its adapter set.
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records there is nothing to fold, so the panel opens and the
                    // arrows hide; isShow makes a later request 5 response repeat this through
                    // update. If the files arrived first, fileList is already filled at this
                    // point.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        //审批流程
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        //隐藏展开、收起按钮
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
                        this.finish();
                    }
                }
                break;
        }
    }

    /**
     * On an UpdateInfo whose isUpdate is true, only the approval record is reloaded, and only when
     * a workflow id exists; the form fields stay as first loaded.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) { //更新数据
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Does nothing until request 6 has set isShow; after that it repeats the expanded layout of
     * case 6 once the attachment list is known.
     */
    public void update() {
        if (isShow) {
            //审批流程
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            //隐藏展开、收起按钮
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Collapse: hides the info and attachment views, swaps the arrows and restores the
            // collapsed top margin.
            case R.id.upInImage: //向上按钮
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // Expand: the attachment view shows only when the list has files; unlike update and
            // case 6, setBackgorund is not called here.
            case R.id.downInImage: //向下按钮
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }

                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                this.finish();
                break;
            // The menu opens for type "6" or for ApplyState "2", "4", "5" or "6"; state "3" or an
            // empty state leaves the tap without effect.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv: //查看附件
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    //督办
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    // Other modes open ApproveAdd under request code 210, which onActivityResult
                    // watches.
                    Intent intent = new Intent(ApproveFormPurposeDetial.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            // Opens ApproveDetial with only the workflow id.
            case R.id.work_look_evaluate_btn:
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle2);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 210 is used for both ApproveAdd and the edit screen; on RESULT_OK this screen
        // passes RESULT_OK up and closes, so its own caller can refresh. Any other result keeps it
        // open.
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                this.finish();
            }
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        if (wF_Form_Purchase == null) return;
        Bundle bundle = new Bundle();
        // wF_Form_Purchase is set only by request 1; until the form has loaded the tap is ignored.
        bundle.putString("attachId", wF_Form_Purchase.getAttachId()); //附件ID
        // The purpose text goes along as the attachment screen's content under a fixed title.
        bundle.putString("title", "采购申请用途");
        bundle.putString("content", wF_Form_Purchase.getPurpose());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Called once at the end of initView; if checkUrl rejects the URL the screen stays empty and
     * no response arrives.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token field captured at construction.
     */
    protected String getUrl() {
        String url = HttpManager.FormPurpose_Detial + "?token=" + token + "&id=" + ID;
        return url;
    }

    //督办
    protected String getUrl1() {
        // Supervise targets the workflow instance through the insworkflowID parameter.
        String url = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    //撤回
    protected String getUrl2() {
        // Revoke uses the same workflow key as supervise, and its success returns RESULT_OK.
        String url = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    //删除
    protected String getUrl3() {
        // Delete targets the form itself by ID through applyFormID, not the workflow instance.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
        return url;
    }

    /**
     * Only defers to the base class; no request id gets its own error handling here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses a cached menu and places its right edge under the right edge of right_bar_ll: a 120px
     * bar and a 300px measured menu give an x offset of -180. With no cached menu, for example
     * after a touch dismissal, initPopupWindow builds and shows one.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }

    }

    // 创建一个PopupWindow
    // 参数1：contentView 指定PopupWindow的内容
    // 参数2：width 指定PopupWindow的width
    // 参数3：height 指定PopupWindow的height
    protected void initPopupWindow() {
        // 获取弹出菜单布局的视图
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Created focusable and sized to its content.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity); // 设置动画
        // A touch that reaches the content root dismisses the menu and drops the cached reference;
        // returning false leaves the event unconsumed.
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
        // A fully transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //获取各按钮

        Button btn_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button bt_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button bt_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button bt_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button bt_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button bt_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button bt_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Buttons left per case: type "6" keeps only bt_edit labelled delete; ApplyState "2" keeps
        // bt_edit as revoke; "4" shows edit, revoke and delete; "5" only bt_change as delete; "6"
        // edit and delete. Type is tested first, and for type "6" ApplyState is empty anyway.
        if (type.equals("6")) {
            btn_feedback.setVisibility(View.GONE);
            bt_edit.setText("删除");
            bt_change.setVisibility(View.GONE);
            bt_publish.setVisibility(View.GONE);
            bt_updateState.setVisibility(View.GONE);
            bt_detial.setVisibility(View.GONE);
            bt_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            btn_feedback.setVisibility(View.GONE);
            bt_edit.setText("撤销");
            bt_change.setVisibility(View.GONE);
            bt_publish.setVisibility(View.GONE);
            bt_updateState.setVisibility(View.GONE);
            bt_detial.setVisibility(View.GONE);
            bt_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            btn_feedback.setText("编辑");
            bt_edit.setText("撤销");
            bt_change.setText("删除");
            bt_publish.setVisibility(View.GONE);
            bt_updateState.setVisibility(View.GONE);
            bt_detial.setVisibility(View.GONE);
            bt_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            btn_feedback.setVisibility(View.GONE);
            bt_edit.setVisibility(View.GONE);
            bt_change.setText("删除");
            bt_publish.setVisibility(View.GONE);
            bt_updateState.setVisibility(View.GONE);
            bt_detial.setVisibility(View.GONE);
            bt_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            btn_feedback.setText("编辑");
            bt_edit.setVisibility(View.GONE);
            bt_change.setText("删除");
            bt_publish.setVisibility(View.GONE);
            bt_updateState.setVisibility(View.GONE);
            bt_detial.setVisibility(View.GONE);
            bt_feedbackdetail.setVisibility(View.GONE);
        }

        //编辑
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            // Copies the loaded form values into the bundle and sets BaseApplication.isEditData
            // before opening ApproveFormPurposeAdd under code 210; it does nothing until the form
            // has loaded.
            @Override
            public void onClick(View v) {
                if (wF_Form_Purchase == null) return;
                BaseApplication.isEditData = true;
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("mName", wF_Form_Purchase.getName());
                bundle.putString("mUnitPrice", wF_Form_Purchase.getUnitPrice());
                bundle.putString("mAmount", wF_Form_Purchase.getAmount());
                bundle.putString("mTotalPrice", wF_Form_Purchase.getTotalPrice());
                bundle.putString("mAmountOfCapital", wF_Form_Purchase.getAmountOfCapital());
                bundle.putString("mPurpose", wF_Form_Purchase.getPurpose());
                bundle.putString("mRemark", wF_Form_Purchase.getRemark());
                bundle.putString("attachId", wF_Form_Purchase.getAttachId());
                startActivityForResult(ApproveFormPurposeAdd.class, 210, bundle);
            }
        });
        //删除或撤销
        bt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" labels this button delete, so it confirms with listener1, which sends
                // request 4 through getUrl3; otherwise it confirms a revoke with listener3, which
                // sends request 3 through getUrl2. The cancel choice, listener2, sends nothing.
                if (type.equals("6")) {
                    //删除
                    dialog2 = UsualDialogger.Builder(ApproveFormPurposeDetial.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", listener1)
                            .setOnCancelClickListener("取消", listener2)
                            .build().shown();
                } else {
                    //撤销
                    dialog2 = UsualDialogger.Builder(ApproveFormPurposeDetial.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", listener3)
                            .setOnCancelClickListener("取消", listener2)
                            .build().shown();
                }
            }
        });
        bt_change.setOnClickListener(new View.OnClickListener() {
            // bt_change is labelled delete in every case that shows it, so it confirms deletion
            // through listener1.
            @Override
            public void onClick(View v) {
                //删除
                dialog2 = UsualDialogger.Builder(ApproveFormPurposeDetial.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", listener1)
                        .setOnCancelClickListener("取消", listener2)
                        .build().shown();
            }
        });
        // 相对于指定的控件所在的位置展示
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    //删除
    UsualDialogger.OnDialogClickListener listener1 = view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
    //撤销
    UsualDialogger.OnDialogClickListener listener3 = view -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);

    //取消
    UsualDialogger.OnDialogClickListener listener2 = view -> {
    };
}
