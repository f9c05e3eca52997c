/*
 * Shows a purchase request's details and offers the actions allowed for it. initView reads the id,
 * type and workflow extras from the launching intent, sets which buttons and menu are visible, and
 * sends the detail request. onResponse routes each reply by request id: id 1 fills the labelled
 * rows and, if the form has an attachment id, sends id 5 for the file list; ids 2, 3 and 4 report
 * supervise, revoke and delete. The buttons and popup menu read fields set in initView (type,
 * ApplyState, ID, workflowid), so initView must run before any click.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Purchase;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Travel;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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

/**
 * 采购申请详情
 */
public class ApproveFormPurposeDetialNew extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll, button_ll, attach_ll;
    private TextView right_tv, name_tv, name_tv_data, perfor_checkName_tv, perfor_checkName_tv_data, perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data, perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_startTime_tv,
            perfor_endTime_tv, AB_text_tv, AB_text_tv_date, AB_text_tv1, AB_text_tv_date1, perfor_text_tv, perfor_text_data_tv, isself_eval_tv, isself_eval_data_tv, eval_tv, eval_data_tv, attach_tv, common_detail_muit_icon_title_tv,
            common_detail_one_tv, common_detail_one_left_tv, common_detail_two_tv, common_detail_two_left_tv, common_detail_three_tv, common_detail_three_left_tv, common_detail_four_tv, common_detail_four_left_tv, common_detail_five_tv,common_detail_five_left_tv;
    private ImageView button_menu, head_iv, common_detail_one_iv, common_detail_two_iv, common_detail_three_iv, common_detail_four_iv, common_detail_five_iv;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    /**
     * ID, type and ApplyState come from intent extras in initView. ApplyState is read only when
     * type is "4" and otherwise stays "", so the ApplyState branches elsewhere match nothing for
     * other types.
     */
    private String ID = "", type = "", ApplyState = "";
    /**
     * Set only in initData when the loaded form's attachment id is non-empty; getAttachUrl reads
     * it, so getAttachData must run after it is assigned.
     */
    private String attachId = "";
    /**
     * Replaced by the parsed list when the attachment request (id 5) succeeds, then handed to
     * fileinfo_layout.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    private List<FileMsg> imgList = new ArrayList<FileMsg>();
    /**
     * isSignature is read only for type "1"; appuserid, insnodeid and workflowid are forwarded to
     * ApproveAdd, and workflowid also goes into the supervise, revoke and evaluation calls.
     */
    private String isSignature = "", appuserid = "", insnodeid = "", workflowid = "";
    private LinearLayout isself_eval_ll, eval_ll;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    /**
     * Null until the detail request (id 1) succeeds; lookAttach and the menu's edit handler return
     * early while it is null.
     */
    private WF_Form_Purchase wF_Form_Purchase = null;
    private ImageView isself_iv, eval_iv, rate_iv;
    /**
     * Read once when the instance is created; getUrl, getUrl1 and getUrl2 use this copy, while
     * getAttachUrl and getUrl3 read the token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout head_two_ll, three_list_ll;
    private LinearLayout head_four_double_ll, common_detail_four_ll;
    private LinearLayout head_five_double_ll, common_detail_five_ll;
    private FileInfoView fileinfo_layout;
    private int index = 0;
    /**
     * A null value means the menu must be built; the touch listener sets it back to null after
     * dismissing, so the next open builds a new popup.
     */
    private PopupWindow popupWindow = null;
    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_six_ll;
    private ImageView common_detail_six_iv;
    private TextView common_detail_six_tv, common_detail_six_left_tv;
    private TextView perfor_perNum_tv, perfor_aim_tv, perfor_perNum_tv_data, perfor_aim_tv_data, perfor_tempName_tv, perfor_tempName_tv_data, perfor_typeName_tv,
            perfor_typeName_tv_data, perfor_sendName_tv, perfor_sendName_tv_data, perforinfo_title_tv;
    /**
     * Assigned this instance in initView; nothing in this class clears it, so it keeps pointing at
     * the most recently created instance.
     */
    public static ApproveFormPurposeDetialNew approveFormPurposeDetial = null;
    /**
     * Holds the most recently built confirmation dialog from the popup menu's revoke or delete
     * actions.
     */
    private UsualDialogger dialog2 = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formpurpose_detail_new;
    }

    @Override
    protected void initView() {
        approveFormPurposeDetial = this;
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("采购申请详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        right_tv.setVisibility(View.VISIBLE);
        // The right bar is made visible with empty text, so it only shows the menu icon when
        // button_menu is made visible below.
        right_tv.setText("");

        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() is dereferenced directly and type is compared with equals, so the caller
        // must supply the extras bundle and a non-null "type".
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only taken for type "1"; for other types it stays "" when forwarded to
        // ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        //通过type值判断点击的流程是是什么。
        if (type.equals("2")) {
            // Type "2" keeps the evaluation button but hides the feedback button; type "3" hides
            // the whole button row; any type not listed keeps both buttons and no menu.
            work_plan_feedback_btn.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // For type "4" the button set depends on ApplyState. Under "2" the feedback button
            // becomes supervise (督办), which onClick sends as request 2, and the menu is shown.
            // Under "4", "5" or "6" only the menu is shown. Under "3" neither is shown.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            // Type "6" hides the feedback button and shows the menu, which initPopupWindow reduces
            // to a single delete entry.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        /**员工信息*/
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        //员工信息
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // The static labels are cleared; the matching *_data views receive the values in initData.
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        //部门
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        //单据编号
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        //创建时间
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);
        //采购信息
        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("采购信息");

        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        // Only rows one, four and five (name, total, amount in words) are visible. initData still
        // fills the hidden unit-price and quantity rows.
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

        /**附件*/
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        /**申请用途*/
        //申请用途
        AB_text_tv = (TextView) findViewById(R.id.purpose).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请用途:");
        AB_text_tv_date = (TextView) findViewById(R.id.purpose).findViewById(R.id.common_detail_muit_tv_data);
        //备注
        AB_text_tv1 = (TextView) findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv1.setText("备注:");
        AB_text_tv_date1 = (TextView) findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv_data);

        // Called last so every view field exists before the detail response reaches initData.
        getData();
    }

    public void initData() {
        // Runs from onResponse case 1 after the form is parsed; if parsing gave null, the screen
        // keeps its empty views.
        if (wF_Form_Purchase != null) {
            // getAttachId() is called without a null check, so the form must carry a non-null
            // attachment id. An empty string means no attachments, and the file-list request is
            // skipped.
            if (!wF_Form_Purchase.getAttachId().equals("")) {
                attachId = wF_Form_Purchase.getAttachId();
                getAttachData();
            }
            perfor_sirnumber_tv_data.setText(wF_Form_Purchase.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Purchase.getCreateTime());
            name_tv_data.setText(wF_Form_Purchase.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Purchase.getDeptName());

            common_detail_one_left_tv.setText(wF_Form_Purchase.getName());
            common_detail_two_left_tv.setText(wF_Form_Purchase.getUnitPrice());
            common_detail_three_left_tv.setText(wF_Form_Purchase.getAmount());
            common_detail_four_left_tv.setText(wF_Form_Purchase.getTotalPrice());
            common_detail_five_left_tv.setText(wF_Form_Purchase.getAmountOfCapital());

            // Purpose and remark go through UIUtils.setTextIndent rather than setText, which is
            // used for the short single-value rows.
            UIUtils.setTextIndent(this, AB_text_tv_date, wF_Form_Purchase.getPurpose());
            UIUtils.setTextIndent(this, AB_text_tv_date1, wF_Form_Purchase.getRemark());

            // The avatar is loaded as a circle only when the picture path is non-null and
            // non-empty; otherwise head_iv keeps what the layout gives it.
            if (wF_Form_Purchase.getPictruePath() != null && !(wF_Form_Purchase.getPictruePath().equals(""))) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, wF_Form_Purchase.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

        }
    }

    /**
     * @Description: 查看附件列表
     */
    public void getAttachData() {
        // If checkUrl rejects the URL, no request is sent and the file list stays empty.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request id 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                // The menu opens under the same conditions that made button_menu visible in
                // initView. For example, type "4" with ApplyState "3" does nothing here.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (type.equals("4")) {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_look_evaluate_btn:
                // The evaluation screen receives only workflowid.
                Bundle bundle1 = new Bundle();
                bundle1.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle1);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" this button is the supervise action: request 2 reports the server
                // message, stays open on success and closes on failure.
                if (type.equals("4")) {
                    // 督办
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    // 其他流程的送反馈
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    // 我的流程中
                    intent.putExtra("workflowid", workflowid);
                    // 代办流程中
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码等于210代表从添加反馈页面刷新上来;
        if (210 == requestCode && resultCode == -1) {
            setResult(-1, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        // Needs the loaded form, because the attachment screen receives its attachment id, a fixed
        // title and the purpose text as content.
        if (wF_Form_Purchase == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Purchase.getAttachId());
        bundle.putString("title", "采购申请用途");
        bundle.putString("content", wF_Form_Purchase.getPurpose());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Returns null for every request, so all values travel in the URL query strings built below.
     */
    protected String getParameter() {

        return null;
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to the detail branch of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * @description 获取采购申请详情
     */
    protected String getUrl() {
        // Builds the detail query from the cached token and the intent's id.
        String url = HttpManager.FormPurpose_Detial + "?" + "token=" + token + "&id=" + ID;
        return url;
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?" + "token=" + token + "&attachId=" + attachId;
        return url;
    }

    protected String getUrl1() {
        // The supervise call (request 2) identifies the workflow instance by workflowid.
        String url = HttpManager.superViseAdd + "?" + "token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl2() {
        // 流程反馈界面中的撤销
        String url = HttpManager.Revocation + "?" + "token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl3() {
        // 删除我的申请中的该流程
        String token = SPUtils.getString("token", "");
        // The delete call (request 4) sends the intent's id as applyFormID.
        String url = HttpManager.deleteApprove + "?" + "token=" + token + "&applyFormID=" + ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Replies are dispatched by request id: 1 detail, 2 supervise, 3 revoke, 4 delete, 5
        // attachment list. Code 103 is treated as an expired session: all collected activities are
        // destroyed and the login screen is opened.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The form is parsed from the reply's data and passed straight to initData,
                    // which also starts the attachment request when needed.
                    wF_Form_Purchase = response.getDataBean(WF_Form_Purchase.class);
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
                    // On success the screen stays open; only the server message is shown.
                    UIUtils.showToast(response.getDes());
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
                    // A successful revoke returns OK (-1) to the caller before closing, so the
                    // caller can react to the change.
                    setResult(-1, new Intent());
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
                    setResult(-1, new Intent());
                    finish();
                } else {
                    // Delete failures first go to isNotTwohundred. Only code 103 then adds the
                    // fixed session-expired toast and the login redirect; other codes leave the
                    // screen open.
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
                    // The unchecked cast relies on parseList returning the FIleMsgBean file list
                    // of FileMsg items.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                } else {
                    // A failed attachment request also closes the detail screen, unless the code
                    // is 103, which goes to login instead.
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
        }
    }

    protected List<?> parseList(String jsonResult) {

        // Parses the whole data string into FIleMsgBean with Gson and returns only its file list.
        FIleMsgBean oA_Addressbook = GsonTools.changeGsonToBean(jsonResult, FIleMsgBean.class);
        return oA_Addressbook.getFilelist();
    }

    @Override
    protected void onResume() {
        // Only calls through to the base class; no reload happens on resume.
        super.onResume();
    }

    /**
     * @see com.dalvoto.manage.ui.base.BaseActivity#onError(okhttp3.Call,
     * java.lang.Exception, int)
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network errors are left entirely to BaseActivity.
        super.onError(call, e, id);
    }

    /**
     * @return void
     * @Description: 显示popupWindow
     */
    private void getPopupWindow() {// 如果popupWindow不为空
        // A built menu is reused and dropped below the right bar. The x offset is the bar width
        // minus the popup content's measured width, which lines up the right edges: a 200px bar
        // and 150px content give an offset of 50.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // With no popup yet, initPopupWindow builds it and shows it in the same call.
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The popup is created focusable (last argument true) and sized to its content.
        popupWindow = new PopupWindow(popipWindow_view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch on the shown content dismisses the popup and clears the field, so getPopupWindow
        // builds a fresh one next time. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view) {
                    // 判断popupWindow布局是否已经显示，如果显示则影藏
                    if (popipWindow_view.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                return false;
            }
        });
        // 点击popupWindow之外的区域时,使得popupWindow消失。
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button_feedback, button_edit, button_change, button_publish,
                button_updateState, button_detial, button_feedbackdetail;
        button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The seven layout buttons are relabelled per case: type "6" keeps only button_edit as
        // delete; ApplyState "2" keeps only revoke; "4" keeps edit, revoke and delete; "5" keeps
        // only delete; "6" keeps edit and delete. button_edit's handler chooses delete or revoke
        // by type, matching its label.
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
        } else if (ApplyState.equals("6")) {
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
                // 表示为编辑操作
                if (wF_Form_Purchase == null) return;
                // A global edit flag is set before the form screen opens, along with every form
                // field and the attachment id, so that screen is given the current values.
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
                // Request code 210 is shared with ApproveAdd, so a saved edit closes this screen
                // through onActivityResult.
                startActivityForResult(ApproveFormPurposeAdd.class, 210, bundle);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 判断是删除我的申请中的流程还是，撤销流程反馈中的流程，是看type的值
                if (type.equals("6")) {
                    // For type "6" this entry deletes (request 4); for every other type it revokes
                    // (request 3). In both cases the request is sent only after the dialog is
                    // confirmed.
                    dialog2 = UsualDialogger.Builder(ApproveFormPurposeDetialNew.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // Request 4 is answered in onResponse case 4, which returns OK and
                                // closes on success.
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormPurposeDetialNew.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                // Request 3 is answered in onResponse case 3, which returns OK and
                                // closes on success.
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        /**删除流程*/
        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 删除我的申请中的流程
                dialog2 = UsualDialogger.Builder(ApproveFormPurposeDetialNew.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // button_change always deletes by form id, whatever the type or state.
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });

        // Shown right after building, with the same right-aligned offset used when reusing the
        // popup.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
