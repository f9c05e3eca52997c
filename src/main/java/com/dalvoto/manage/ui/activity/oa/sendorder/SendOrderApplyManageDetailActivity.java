/*
 * Shows one labour-dispatch application in detail and offers the actions its state allows.
 * initView reads the record id and several state strings from the launching Intent and calls
 * getData, which sends request 1. When that succeeds, onResponse parses it into
 * sendOrderApplyDetailBean, and initData fills the rows, enables the menu bar and, if there is an
 * attachment, sends request 5 for its file list. Tapping the right bar opens a PopupWindow whose
 * buttons depend on sendOrderType, ApplyState and the record's feedback state. Their clicks come
 * back through onClick to delete or revoke (request 4), edit, give feedback, or open the approval
 * screens. Several of these actions read sendOrderApplyDetailBean, so they rely on request 1
 * having succeeded first.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.sendorder.SendOrderApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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

public class SendOrderApplyManageDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu) //下拉展开按钮
            ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//头像
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;//流水号
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;//申请日期
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;//标题

    @BindView(R.id.start_time_layout)
    TextViewDetailItemGroup start_time_layout;//开始时间
    @BindView(R.id.end_time_layout)
    TextViewDetailItemGroup end_time_layout;//结束时间
    @BindView(R.id.over_time_layout)
    TextViewDetailItemGroup over_time_layout;//总时长
    /**
     * Filled in initData from getIsUsuallyWageText.
     */
    @BindView(R.id.isNormal_salary_layout)
    TextViewDetailItemGroup isNormal_salary_layout;
    @BindView(R.id.few_times_salary_layout)
    TextViewDetailItemGroup few_times_salary_layout;

    @BindView(R.id.content_layout)
    TextViewContentDetailItemGroup content_layout;//事由

    @BindView(R.id.empl_layout)
    TextViewContentDetailItemGroup empl_layout;//相关人员

    @BindView(R.id.remake_layout)
    TextViewContentDetailItemGroup remake_layout;//备注
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;//附件层
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;//附件内容
    //按钮层
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    /**
     * initData hides this button unless sendOrderType is "0" and ApplyState is "2", where it is
     * relabelled "督办". Its click either sends request 2 or opens ApproveAdd, depending on type.
     */
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;//查看流程评价页面

    /**
     * These strings start empty and are overwritten from Intent extras in initView. The menus
     * branch on their exact values, such as "0", "2", "4" or "5".
     */
    private String sendOrderType = "";
    private String ID="";//申请ID
    private String type="";
    private String ApplyState="";
    /**
     * Passed unchanged to ApproveAdd when the feedback button opens it.
     */
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    /**
     * Not bound by ButterKnife: initView looks it up through viewHelper, and case 5 of onResponse
     * shows it only when the attachment list has entries.
     */
    private FileInfoView fileinfo_layout;
    /**
     * Cached menu. It is null until the first open, and reset to null when a touch inside it
     * dismisses it, so the next open rebuilds it from the current state.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 returns code 200; onResponse sets it and then calls initData.
     */
    private SendOrderApplyDetailBean sendOrderApplyDetailBean = null;

    /**
     * Read once when the activity object is created. Delete, revoke, supervise and the detail URL
     * use this copy, but getAttachUrl reads the token again.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Replaced by the parsed list when request 5 succeeds.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_apply_manage_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first: every line below uses a bound field.
        ButterKnife.bind(this);
        title_tv.setText("劳务发起申请详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The bar is visible but disabled until initData runs, so the menu cannot open before the
        // bean exists.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent=getIntent();
        // The caller must supply these extras, because the button and menu logic compares them
        // with fixed strings.
        sendOrderType= intent.getExtras().getString("sendOrderType");
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        ApplyState=intent.getExtras().getString("ApplyState");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");

        // The id must be present in activity_send_order_apply_manage_detail, or the cast target is
        // null.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        // The detail request is the first network call; every later update to the screen follows
        // from its response.
        getData();
    }

    private void initData() {
        // A null bean leaves every row empty and the right bar disabled.
        if (null != sendOrderApplyDetailBean) {
            head_view_layout.setHeadImageView(this, sendOrderApplyDetailBean.getPicturePath());

            // A non-empty attachId sends request 5, whose response fills fileinfo_layout. With ""
            // no request is made and the file list is never shown.
            if(!sendOrderApplyDetailBean.getAttachId().equals("")){
                getAttachData(sendOrderApplyDetailBean.getAttachId());
            }

            head_view_layout.setNameText(sendOrderApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(sendOrderApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(sendOrderApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(sendOrderApplyDetailBean.getCreateTime());
            title_layout.setRightText(sendOrderApplyDetailBean.getSendOrderTitle());

            start_time_layout.setRightText(sendOrderApplyDetailBean.getStartTime());
            end_time_layout.setRightText(sendOrderApplyDetailBean.getEndTime());
            over_time_layout.setRightText(sendOrderApplyDetailBean.getTotalHours());
            isNormal_salary_layout.setRightText(sendOrderApplyDetailBean.getIsUsuallyWageText());
            few_times_salary_layout.setRightText(sendOrderApplyDetailBean.getFewTimesSalary());
            content_layout.setContentText(this, sendOrderApplyDetailBean.getReason());
            empl_layout.setContentText(this, sendOrderApplyDetailBean.getSendOrderEmplName());
            remake_layout.setContentText(this, sendOrderApplyDetailBean.getRemark());

            // Only now can the right bar open the popup, because the menu code reads the bean's
            // feedback state.
            right_bar_ll.setEnabled(true);

            //判断状态，维护按钮层隐藏显示
            if (sendOrderType.equals("0")) {
                // When sendOrderType is "0", the arrow is shown unless ApplyState is "5" or empty.
                // This is the same test onClick uses for right_bar_ll, so the arrow appears
                // exactly when tapping the bar opens the menu. Example: ApplyState "3" shows the
                // arrow and hides the feedback button, because it is not "2".
                if (ApplyState.equals("5") || ApplyState.equals("")) {

                } else {
                    button_menu.setVisibility(View.VISIBLE);
                }
                if(ApplyState.equals("2")){
                    work_plan_feedback_btn.setText("督办");
                }else{
                    work_plan_feedback_btn.setVisibility(View.GONE);
                }
            } else {
                // For any other sendOrderType, the feedback button is always hidden, and the arrow
                // appears only when the feedback state is "1", matching the right-bar check in
                // onClick.
                work_plan_feedback_btn.setVisibility(View.GONE);
                if(sendOrderApplyDetailBean.getFeedbackState().equals("1")){
                    button_menu.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    public void getAttachData(String attachId) {
        // Request id 5 routes the response to the attachment case in onResponse.
        if (!netHelper.checkUrl(getAttachUrl(attachId))) return;
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    /**
     * Example: attachId "12" gives LOOKATTACH_URL?token=<saved token>&attachId=12, with the value
     * appended exactly as given.
     */
    protected String getAttachUrl( String attachId) {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns the parsed filelist; case 5 in onResponse casts it back to List<FileMsg>.
     */
    protected List<?> parseList(String jsonStr) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(jsonStr, FIleMsgBean.class);
        List<FileMsg> mpflist = fIleMsgBean.getFilelist();

        return mpflist;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // button_change is labelled "删除". After confirmation it sends request 4 with getUrl3
            // and the record ID. Delete and revoke share id 4, so one case in onResponse handles
            // both.
            case R.id.button_change:
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null);
                }).setOnCancelClickListener("取消", view -> {

                }).build().shown();
                break;
            // button_edit is labelled "撤销". Unlike delete, its URL is built from workflowid, not
            // the record ID.
            case R.id.button_edit:
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null);
                }).setOnCancelClickListener("取消", view -> {

                }).build().shown();
                break;
            // button_feedback is labelled "编辑" and is offered only when ApplyState is "4". It sets
            // the shared BaseApplication.isEditData flag, hands the whole bean to
            // SendOrderAddActivity and closes this screen.
            case R.id.button_feedback:
                BaseApplication.isEditData=true;
                Intent intent = new Intent(this, SendOrderAddActivity.class);
                intent.putExtra("sendOrderEditData", sendOrderApplyDetailBean);//传递编辑数据
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.button_publish:
                // Feedback state "0" opens a new feedback form prefilled with the record id, title
                // and total hours. Any other value opens the existing feedback by
                // getSendOrderFeedbackID. This matches the "反馈" and "反馈详情" labels set in
                // initPopupWindow.
                if(sendOrderApplyDetailBean.getFeedbackState().equals("0")){
                    Bundle bundle = new Bundle();
                    bundle.putString("sendOrderID", sendOrderApplyDetailBean.getId());
                    bundle.putString("title", sendOrderApplyDetailBean.getSendOrderTitle());
                    bundle.putString("planWorkHours", sendOrderApplyDetailBean.getTotalHours());
                    startActivity(SendOrderFeedbackAddActivity.class, bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("id", sendOrderApplyDetailBean.getSendOrderFeedbackID());
                    startActivity(SendOrderFeedbackDetailActivity.class, bundle);
                }

                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Repeats initData's arrow test, so that tapping the bar does nothing exactly when
                // no arrow is shown. Change both places together.
                if (sendOrderType.equals("0")) {
                    if (ApplyState.equals("5") || ApplyState.equals("")) {

                    } else {
                        getPopupWindow();
                    }
                }else{
                    if(sendOrderApplyDetailBean.getFeedbackState().equals("1")){
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn:
                // A type of "4" sends request 2 built from workflowid. Any other type opens
                // ApproveAdd with request code 210, which onActivityResult waits for.
                if(type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);
                }else{
                    Intent intent2 = new Intent(SendOrderApplyManageDetailActivity.this, ApproveAdd.class);
                    intent2.putExtra("id", ID);
                    intent2.putExtra("isSignature", isSignature);
                    intent2.putExtra("workflowid", workflowid);
                    intent2.putExtra("insnodeid", insnodeid);
                    intent2.putExtra("appuserid", appuserid);
                    startActivityForResult(intent2, 210);
                }


                break;
            case R.id.plan_detail_attach_tv: //附件查看
                lookAttach();
                break;
            case R.id.work_look_evaluate_btn: //查看评价详情
                // Opens the approval record for this workflow, keyed only by workflowid.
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
        // Only a RESULT_OK from the ApproveAdd launch (code 210) is passed on. This screen then
        // reports RESULT_OK to its own caller and closes.
        if (210==requestCode&&resultCode==RESULT_OK){
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        // Returns without doing anything if the detail has not loaded yet.
        if (sendOrderApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", sendOrderApplyDetailBean.getAttachId());
        // The "标题" label and the record title are passed as the heading shown with the attachment
        // list.
        bundle.putString("title", "标题");
        bundle.putString("content", sendOrderApplyDetailBean.getSendOrderTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }
    public void getData() {
        // If checkUrl rejects the URL, no request is sent, and the screen stays empty with the
        // right bar disabled.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The record ID from the Intent is appended exactly as given.
        return HttpManager.getSendOrderApplyDetail + "?token=" + token+"&id="+ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    sendOrderApplyDetailBean = response.getJsonToEntityClass(SendOrderApplyDetailBean.class, response);//转化json对象数据
                    initData();
                } else if (response.getCode() == 103) {
                    // Code 103 sends the user back to login with the server's message, closing
                    // this screen and all others.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other failure of the detail request closes the screen rather than
                    // leaving empty rows.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // Success only shows the message; the screen stays open with its current data.
                if (response.getCode() == 200) {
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
            case 4://删除、撤销操作
                // Success of either delete or revoke closes the screen. For any other code,
                // isNotTwohundred runs first. Code 103 then also clears the stack and returns to
                // login with a fixed message.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SendOrderApplyManageDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://附件
                // Example: three parsed files fill the adapter and make the list visible. An empty
                // list still goes to the adapter but leaves the visibility unchanged.
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if(fileList.size()>0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        // Any code other than 200 or 103 closes the whole screen, even though the
                        // details have already loaded.
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected String getParameter() {
        // Every request on this screen passes this null as its parameter argument.
        return null;
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the cached popup if there is one. Because dismissing it by a touch inside sets
     * popupWindow to null, the menu is rebuilt with fresh buttons after such a dismissal. The x
     * offset lines up the popup's right edge with the bar's right edge: a 200 px bar and 150 px
     * content give an offset of 50.
     */
    private void getPopupWindow() {//显示popupwindow
        if (null != popupWindow) {//popupwindow已存在则直接显示
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow(); // 初始化PopupWindow
        }

    }

    protected void initPopupWindow() {//显示popupwindow
        // Builds the menu. The fourth constructor argument makes the popup focusable, so it takes
        // key and touch focus while it is shown.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false); // 获取弹窗布局的视图

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(popipWindow_view, width, height, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);// 设置动画效果
        // 触摸弹窗时关闭
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the menu's own view dismisses it and drops the cache. Returning false
                // leaves the event unconsumed. A dismissal by touching outside does not clear
                // popupWindow, so that window is reused next time.
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A background drawable, here fully transparent, is what lets the focusable popup be
        // dismissed by touching outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //绑定按钮
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        //默认全部隐藏
        button_feedback.setVisibility(View.GONE);
        // All seven buttons start hidden, and only the ones shown below get this activity as their
        // click listener. button_updateState, button_detial and button_feedbackdetail are never
        // shown.
        button_edit.setVisibility(View.GONE);
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        // With sendOrderType "0": ApplyState "2" offers revoke, plus feedback detail when the
        // feedback state is "1". "3" offers feedback or feedback detail. "4" offers edit, revoke
        // and delete. "6" offers delete. Any other state shows no buttons. Example: "4" shows
        // three buttons.
        if (sendOrderType.equals("0")) {

            if(ApplyState.equals("2")){
                button_edit.setVisibility(View.VISIBLE);
                button_edit.setText("撤销");
                button_edit.setOnClickListener(this);
                if(sendOrderApplyDetailBean.getFeedbackState().equals("1")){
                    button_publish.setVisibility(View.VISIBLE);
                    button_publish.setText("反馈详情");
                    button_publish.setOnClickListener(this);
                }

            }else if (ApplyState.equals("3")) {
                if(sendOrderApplyDetailBean.getFeedbackState().equals("0")){
                    button_publish.setVisibility(View.VISIBLE);
                    button_publish.setText("反馈");
                    button_publish.setOnClickListener(this);
                }else{
                    button_publish.setVisibility(View.VISIBLE);
                    button_publish.setText("反馈详情");
                    button_publish.setOnClickListener(this);
                }
            } else if (ApplyState.equals("4")) {
                button_feedback.setVisibility(View.VISIBLE);
                button_feedback.setText("编辑");
                button_feedback.setOnClickListener(this);
                button_edit.setVisibility(View.VISIBLE);
                button_edit.setText("撤销");
                button_edit.setOnClickListener(this);
                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
                button_change.setOnClickListener(this);

            } else if (ApplyState.equals("6")) {
                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
                button_change.setOnClickListener(this);

            }
        } else {
            // For other types, the only possible item is feedback detail, shown when the feedback
            // state is "1".
            if(sendOrderApplyDetailBean.getFeedbackState().equals("1")){
                button_publish.setVisibility(View.VISIBLE);
                button_publish.setText("反馈详情");
                button_publish.setOnClickListener(this);
            }
        }
        // Uses the same anchor and offset as the reuse path in getPopupWindow, so a rebuilt menu
        // appears where the cached one did.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
