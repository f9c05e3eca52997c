/*
 * Loads one mentor–apprentice communication record by the id from the launching intent and fills
 * the detail rows once the reply arrives. Three of the rows open other detail screens. When the
 * caller passes an editType extra, an edit/delete menu is also offered. Every network reply comes
 * back through onResponse, which switches on the integer sent with the request. initData and the
 * menu therefore exist only after the detail reply has been handled. detailBean, isUpdate and the
 * workflow strings are shared between the click handlers, the activity-result handling and those
 * replies. A successful edit reloads the record, and a successful delete or workflow action closes
 * the screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.ContactRecordInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.ContactRecordEdit;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Requests are told apart by the number sent with them: 1 is the detail load, 2 the workflow
 * request from the feedback button, 4 delete or revoke, 5 the attachment list and 6 the approval
 * details. onResponse switches on the same numbers.
 */
public class EvaluationContactRecordDetail extends BaseActivity implements OnClickListener {


    /**
     * These header and detail-row views are assigned by the generated ViewBinder when
     * ButterKnife.bind runs in initView. They are null before that and after unbinding.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    /**
     * Built by initMenu only when the intent carries editType. The right bar gets its click
     * listener at the same point, so the right_bar_ll branch of onClick always finds this menu
     * set.
     */
    private PopMenuMoreUtil popupMenuWindow;

    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup stage_layout;
    TextViewDetailItemGroup contact_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup record_time_layout;
    TextViewContentDetailItemGroup matter_layout;
    TextViewContentDetailItemGroup content_layout;
    TextViewContentDetailItemGroup plan_layout;

    private LinearLayout layout_details;
    private ImageView image;
    private LinearLayout layout_info;

    private boolean isOpen;
    private ImageView upInImage;
    private ImageView downInImage;
    private int index = 1;
    /**
     * Record id from the intent extra "id". It is sent with the detail and delete requests and
     * with the popup's delete URL.
     */
    private String ID = "";
    /**
     * type, ApplyState and workflowid steer the popup buttons, the feedback button and the
     * approval refreshes. While they hold empty strings, every equals check on them is false.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * The last parsed detail reply, null until request 1 succeeds. The listeners set in initData
     * read it at click time, so they see a record reloaded after an edit.
     */
    private ContactRecordInfo detailBean = null;
    /**
     * Read once when the activity is created. The URL builders and request methods below read the
     * stored token again on each call instead.
     */
    private String token = SPUtils.getString("token", "");

    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * While this stays false, update() changes nothing.
     */
    private boolean isShow = false;
    private LinearLayout isShowView;
    /**
     * Set after a successful edit. Both exits, the back key and the left bar, then return
     * RESULT_OK instead of the default result.
     */
    private boolean isUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_evaluation_contact_record_detail;
    }

    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;

    private BaseQuickAdapter khAdapter;

    @Override
    protected void initView() {
        // Binding must come first, because title_tv and left_bar_ll are null until it runs.
        ButterKnife.bind(this);
        title_tv.setText("师带徒沟通记录详情");
        left_bar_ll.setOnClickListener(this);
        // getStringExtra returns null when the extra is missing, and that null then goes into the
        // request parameters.
        ID = getIntent().getStringExtra("id");

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The approval block starts with its top margin, the same state the upInImage branch of
        // onClick restores.
        approval_layout.setMarginTop(true);
        // The rows are filled only when this reply arrives and is handled in case 1 of onResponse.
        getDetailData(1);
    }

    // 赋值
    private void initData() {
        // Does nothing until a detail reply has been parsed. It runs again after each reload, and
        // each run replaces the listeners and the menu rather than adding to them.
        if (detailBean != null) {
            // The three rows given click handlers below are the ones drawn in the main blue color.
            name_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
            contact_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
            stage_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
            name_layout.setRightText(detailBean.getEmployeeName());
            // 被联系人
            contact_layout.setRightText(detailBean.getInteractEmplName());
            time_layout.setRightText(detailBean.getInteractTime());
            record_time_layout.setRightText(detailBean.getRecordTime());
            stage_layout.setRightText(detailBean.getStageText());

            matter_layout.setContentText(this, detailBean.getInteractItem());
            content_layout.setContentText(this, detailBean.getInteractContent());
            plan_layout.setContentText(this, detailBean.getAfterPlan());

            name_layout.getRightView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getEmplID());
                    bundle.putString("type", "0");
                    bundle.putString("state", "");
                    bundle.putString("isAudit", "");
                    // Request code 210: a RESULT_OK answer makes onActivityResult close this
                    // screen with RESULT_OK as well.
                    startActivityForResult(EmployeeTryDetial.class, 210, bundle);
                }
            });

            stage_layout.getRightView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EvaluationContactRecordDetail.this, EvaluationStageDetail.class);
                    // The record's stage value is passed as the id for the stage detail screen.
                    intent.putExtra("id", detailBean.getStage());
                    startActivity(intent);
                }
            });

            contact_layout.getRightView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getInteractEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });

            // Only the presence of the editType extra is checked; its value is never read.
            if (getIntent().hasExtra("editType")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                initMenu();
            }
        }

    }

    private void initMenu() {
        List<String> menuList = new ArrayList<>();
        menuList.add("编辑");
        menuList.add("删除");

        // Item clicks are matched on the label text, so the strings added above must equal the
        // ones tested in the listener.
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    BaseApplication.isEditData = true;
                    intent.setClass(EvaluationContactRecordDetail.this, ContactRecordEdit.class);
                    // Passes the whole parsed record. The edit screen's RESULT_OK under code 1001
                    // triggers a reload in onActivityResult.
                    intent.putExtra("edtiBean", detailBean);
                    startActivityForResult(intent, 1001);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    // Confirming sends delete request 4; cancelling only closes the dialog.
                    dialog2 = UsualDialogger.Builder(EvaluationContactRecordDetail.this).setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setOnConfirmClickListener("确定", v -> delete(4))
                            .setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                }
            }
        });

    }

    public void getAttachData() {
        // When checkUrl rejects the URL, nothing is sent.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        // The attachment reply is handled as id 5, which fills fileList and then calls update().
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // workflowid is appended as it is. While it is empty, onResume and getEventBus skip this
        // request.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // The reply is handled as id 6.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected List<?> parseList(String result) {
        // The reply JSON is parsed into FIleMsgBean and only its file list is kept. Case 5 casts
        // that list to List<FileMsg>.
        return GsonTools.changeGsonToBean(result, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String result) {
        return GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
    }


    /**
     * Handles the system back key. The left bar in onClick follows the same isUpdate path.
     */
    public void onBackPressed() {
        // the result must be set before the activity finishes, or it is lost
        if (isUpdate) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Switches on the view id, so one listener serves the header bar, the menu, the feedback
        // buttons and the expand and collapse arrows.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                if (isUpdate) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4", the workflow request goes out directly with the token stored at
                // creation, and its reply is handled as id 2. Other types open ApproveAdd with the
                // workflow ids and wait on code 210.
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
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle2);
                break;
            case R.id.right_bar_ll:
                // Shows the edit/delete menu anchored to the tapped bar. The value 300 is passed
                // to PopMenuMoreUtil unchanged.
                popupMenuWindow.show(v, 300);
                break;
            case R.id.downInImage:
                // Expanding shows the info block, and the file block only if the list has at least
                // one entry. It also swaps the arrows and removes the approval block's top margin.
                // The upInImage branch undoes each of these steps.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 comes back from the employee detail, ApproveAdd or the popup's edit screen.
        // Success there closes this screen with RESULT_OK, so the result reaches this screen's
        // caller.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == RESULT_OK) {
            isUpdate = true;
            getDetailData(1);
        }
    }

    private void getDetailData(int what) {
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("id", ID);
        // Sends token and id. The what value selects the onResponse case; it is 1 from initView
        // and after an edit.
        netHelper.getRequest(what, HttpManager.getTeacherLeadApprenticeInteractRecordDetail, param, null);
    }

    /**
     * Called from the delete confirmation in initMenu with what set to 4.
     */
    private void delete(int what) {
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("id", ID);
        netHelper.getRequest(what, HttpManager.deleteTeacherLeadApprenticeInteractRecord, param, null);
    }

    @SuppressWarnings("unchecked")
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The parsed record replaces any earlier one before initData redraws every
                    // row.
                    detailBean = response.getJsonToEntityClass(ContactRecordInfo.class, response);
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

                    // A successful workflow request refreshes the approval details as request 6.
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Delete and revoke both end here, and the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Unlike cases 1 to 3, a reply that is neither 200 nor 103 neither shows a
                    // message here nor closes the screen.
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
                    // Replaces the list that onClick and update() check before showing the file
                    // block.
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

    /**
     * EventBus handler. It only reloads approval details when the event carries the update flag
     * and a workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    //根据文件的数量来动态设置它们的显示或隐藏（fileinfo_layout，downimg）
    public void update() {
        // When isShow is set, the file block appears if files exist, and both arrows are hidden,
        // leaving nothing to toggle.
        if (isShow) {
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }

            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }

    }

    protected String getParameter() {
        // This null is passed as the parameter argument of every getOrPostRequest call in this
        // class.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes approval details on each return to the foreground, but only when a token is
        // stored and a workflow id is known.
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
        // The first call only builds the window, and initPopupWindow shows it itself. A touch on
        // the content or button1 sets the window back to null, so the next call rebuilds it with
        // the current type and ApplyState.
        if (null != popupWindow) {
            // The x offset is the bar width minus the popup's measured width, which lines up the
            // right edges. For example, a 120 px bar and a 300 px popup give -180, shifting the
            // popup left.
            popupWindow.showAsDropDown(this.right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            // 初始化popupwindow
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflated without a parent, so the WRAP_CONTENT sizes given to the window decide its
        // size. The true flag makes the window focusable.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the popup's content dismisses it and clears the reference. Returning false
        // leaves the touch unconsumed.
        popipWindow_view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // Color 0 is fully transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 初始化弹出窗体内部控件
        Button button1 = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button2 = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button3 = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button4 = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button5 = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button6 = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button7 = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Visibility and labels are set by type first, then by ApplyState. Type "6" leaves only
        // button2, labelled as delete. State 2 leaves only revoke. State 4 shows edit, revoke and
        // delete. State 5 shows only delete. State 6 shows edit and delete. Any other state keeps
        // the layout's own settings.
        if (type.equals("6")) {
            button1.setVisibility(View.GONE);
            button2.setText("删除");
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
            button7.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                button1.setVisibility(View.GONE);
                button2.setText("撤销");
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                button1.setText("编辑");
                button2.setText("撤销");
                button3.setText("删除");
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                button3.setText("删除");
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                button1.setText("编辑");
                button2.setVisibility(View.GONE);
                button3.setText("删除");
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
            }
        }

        // Edit opens ZhongrXApplyAddEdit with the parsed record under code 210, so a successful
        // save closes this screen as well.
        button1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EvaluationContactRecordDetail.this, ZhongrXApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        button2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Delete uses the record id and revoke uses the workflow id; both confirm with
                // request 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EvaluationContactRecordDetail.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v2 ->
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EvaluationContactRecordDetail.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v2 ->
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build().shown();
                }

            }
        });
        // Deletes by record id under request 4, the same request button2 sends for type "6".
        button3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(EvaluationContactRecordDetail.this).setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v2 ->
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
            }
        });

        // Shown right after it is built, with the same anchor and offset as in getPopupWindow.
        popupWindow.showAsDropDown(this.right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }
}
