/*
 * Shows the detail screen of a 360 assessment questionnaire approval request. initView reads the
 * launch extras, sets which buttons are visible, and calls getData; that reply (request id 3)
 * fills the header and question list through initData. initData then asks for the approval
 * progress (id 6), whose reply picks a status stamp and fills the ApprovalInfoView. The title-bar
 * menu opens a popup whose actions, after a confirm dialog, send a revoke or delete request (id
 * 4), and the feedback button sends a supervise request (id 2) or opens ApproveAdd. Every reply
 * comes back to onResponse keyed by the integer id given to netHelper, and code 103 closes all
 * collected activities and opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360Question;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360Questionnaire;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApproveForm360Question extends BaseActivity implements View.OnClickListener {

    private Button work_plan_feedback_btn,work_look_evaluate_btn;
    private ImageView button_menu,upInImage;
    private LinearLayout button_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout title_radio_bg_ll;
    private List<DiaLogBean> list=new ArrayList<>();
    /**
     * Question list taken from the loaded questionnaire in initData and handed by reference to the
     * adapter.
     */
    private List<Performance360Question> list_date;
    private RecyclerView rvRecyclerView;
    private ApproveForm360QuestionViewAdapter adapter;
    private String anonymityStatus = "";
    /**
     * Written only by getEventBus when a ShareUserEvb with a non-null user name arrives.
     */
    private String shareUserId = "";
    /**
     * Read once when the activity object is built, and used by getUrl, getUrl1 and getUrl2;
     * getUrl3 and getApprovalUrl read the stored token again instead.
     */
    private String token = SPUtils.getString("token", "");
    private String checkemplID="";
    /**
     * Record id from the "id" extra; sent as id when loading the detail and as applyFormID when
     * deleting.
     */
    private String ID="";
    /**
     * Screen mode from the "type" extra; "1", "2", "3", "4" and "6" each change buttons or menu
     * actions, and any other value leaves the layout defaults.
     */
    private String type="";
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    /**
     * Stays "" unless type is "4", so for other types the menu and popup checks on ApplyState
     * match nothing.
     */
    private String ApplyState="";
    private ApprovalInfoView approval_layout;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2=null;
    private String gradeState="";
    private String emplType="";
    private String checkType="";
    private String emplID="";
    private String isAddandUpdate="";
    private int opsion=0;
    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set true by the progress reply when the approval has no node records.
     */
    private boolean isShow = false;
    private ImageView imgApprove;
    private TextView depart_tv;
    private TextView applytime_tv;
    /**
     * Parsed detail payload; null until request 1 or 3 succeeds, and initData does nothing while
     * it is null.
     */
    private Performance360Questionnaire Questionnaire;
    private TextView quesTitle_tv;


    /**
     * Binds views, reads the intent extras and sets button visibility by mode, then starts the
     * detail request. getData is called last so every view field is assigned before its reply can
     * reach initData.
     */
    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; this registration is what lets getEventBus
        // receive ShareUserEvb events.
        EventBus.getDefault().register(this);

        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);

        work_look_evaluate_btn= (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        button_ll= (LinearLayout) viewHelper.getView(R.id.button_ll);
        work_look_evaluate_btn.setOnClickListener(this);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        // The intent must carry extras and a "type" value, because getExtras() and type.equals are
        // called without null checks and a missing value throws NullPointerException.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only in mode "1"; other modes forward "" to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Example: mode "2" hides both the feedback button and the bottom button row, which leaves
        // a read-only view; modes "3" and "6" also show the menu icon.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the feedback button as supervise, and in mode "4" onClick
            // sends request 2 for that button.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if ((ApplyState.equals("4")) || (ApplyState.equals("5")) || (ApplyState.equals("6"))) {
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

        applytime_tv= (TextView) viewHelper.getView(R.id.applytime_tv);
        depart_tv= (TextView) viewHelper.getView(R.id.depart_tv);
        rvRecyclerView=(RecyclerView)viewHelper.getView(R.id.taskChild);
        approval_layout= (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove= (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage= (ImageView) viewHelper.getView(R.id.upInImage);
        upInImage.setOnClickListener(this);
        TextView title_tv= (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("360考核问卷申请详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        title_radio_bg_ll= (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        title_radio_bg_ll.setVisibility(View.GONE);
        quesTitle_tv= (TextView) viewHelper.getView(R.id.question_title_tv);
        getData();

    }

    /**
     * Builds the progress URL from a freshly read token and the workflow id.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    //获取流程进度
    public void getApprovalData() {
        // The URL is built once for the check and again for the request; both come out the same
        // because neither the stored token nor workflowid changes in between.
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Id 6 routes the reply to the matching case in onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Converts the raw JSON data string of the progress reply into an ApprovalDetailsBean through
     * GsonTools.
     */
    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }


    /**
     * Fills the header texts and the question list from Questionnaire, then requests approval
     * progress. It returns at once when Questionnaire is null.
     */
    public void initData() {

        if (Questionnaire!=null){
            quesTitle_tv.setText(Questionnaire.getTitle());
            list_date=Questionnaire.getQuestionList();
            applytime_tv.setText(Questionnaire.getCreateTime());
            depart_tv.setText(Questionnaire.getDepartName());
            // The adapter is created and collapsed to three rows before the progress reply can
            // arrive, so case 6 in onResponse can rely on adapter being set.
            adapter = new ApproveForm360QuestionViewAdapter(this, list_date);
            rvRecyclerView.setAdapter(adapter);
            adapter.setShowOnlyItem(true);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            //获取审批流程信息
            if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
                if (!TextUtils.isEmpty(workflowid)) {
                    getApprovalData();
                }

            }
        }

    }

    /**
     * Detail URL: token plus the record id; requested with id 3.
     */
    protected String getUrl() {
        return HttpManager.get360CheckApproveQuestionDetial + "?token=" + token + "&id=" + ID;
    }

    /**
     * Supervise URL for the workflow, sent with id 2 from the feedback button in mode "4".
     */
    protected String getUrl1() {
        String url = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    /**
     * Revoke URL for the workflow, sent with id 4 from the popup.
     */
    protected String getUrl2() {
        String url = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    /**
     * Delete URL keyed by the record id, sent with id 4 from the popup.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
        return url;
    }

    /**
     * Every request in this screen passes this null as its parameter, so all data travels in the
     * URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Skips the request when netHelper.checkUrl rejects the URL; otherwise the reply arrives as id
     * 3.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(3, getUrl(), getParameter(), null);
    }

    /**
     * Handles taps on the title bar, footer buttons and the collapse arrow; listeners are set for
     * left_bar_ll, right_bar_ll, the two footer buttons and upInImage.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                //撤销及编辑
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.downInImage:
                upInImage.setVisibility(View.VISIBLE);
                break;
            case R.id.upInImage:
                // Collapses the list back to three questions and hides the collapse arrow again.
                adapter.setShowOnlyItem(true);
                upInImage.setVisibility(View.GONE);
                break;
            case R.id.work_plan_feedback_btn:
                // Mode "4" sends the supervise request directly; every other mode opens ApproveAdd
                // with the workflow extras and waits for request code 210.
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

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd returns RESULT_OK, this screen returns RESULT_OK to its own caller with
        // an empty intent and closes.
        if (210 == requestCode) {
            if(resultCode == RESULT_OK) {
                Intent item = new Intent();

                setResult(RESULT_OK, item);

                this.finish();
            }

        }
    }

    /**
     * Builds two DiaLogBean entries, key "0" with the single-choice label and key "1" with the
     * multiple-choice label, taken by index from strs.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> lists=new ArrayList<>();
        String [] strs={"单选","多选"};
        for (int i=0;i<2;i++){
            DiaLogBean bean=new DiaLogBean();
            if (i==2){
                bean.setKey("");
            }else {
                bean.setKey(""+i);
            }
            bean.setValue(strs[i]);
            lists.add(bean);
        }
        return lists;
    }

    /**
     * Opens SelectMuiltEmplListActivity in multi-select mode with role "all".
     */
    private void showSharePoint() {
        Bundle bundle=new Bundle();
        bundle.putString("role","all");
        bundle.putBoolean("isMulitSelect",true);
        startActivity(SelectMuiltEmplListActivity.class,bundle);
    }

    /**
     * Dispatches each network reply by the request id given to netHelper. In every case code 200
     * is success, and code 103 leads to LoginActivity after closing all collected activities.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        switch (id) {
            // Requests 1 and 3 are handled the same way: success stores the questionnaire and
            // calls initData, and any code other than 200 or 103 shows the message and closes the
            // screen.
            case 1://获取问卷详情
                if (response.getCode()==200){
                    Questionnaire=response.getDataBean(Performance360Questionnaire.class);
                    initData();

                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2://督办
                // Supervise success reports RESULT_OK to the caller and closes.
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode()==200){
                    Questionnaire=response.getDataBean(Performance360Questionnaire.class);
                    initData();

                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4://撤销流程
                // Revoke and delete share id 4, so one success branch covers both and closes the
                // screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode()==103) {
                    isNotTwohundred(response);
                    // For 103 a fixed expired-login message is shown after isNotTwohundred,
                    // instead of the server text used by the other cases.
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    isNotTwohundred(response);
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    // Progress reply: shows the approval area and stamp, picks the stamp from
                    // ApplyState, then fills the node list.
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int code=0;
                    // An empty ApplyState is treated as 6. A numeric value such as "3" selects
                    // approve_3, a number outside 2..6 leaves the stamp image unchanged, and
                    // non-numeric text makes parseInt throw NumberFormatException.
                    if (!bean.getApplyState().equals("")){
                        code=Integer.parseInt(bean.getApplyState());
                    }else {
                        code=6;
                    }
                    switch (code) {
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
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    approval_layout.setBackgroundColor();
                    // With no node records the question list is fully expanded and the collapse
                    // arrow hidden. adapter is non-null here because request 6 is only sent from
                    // initData after the adapter is created.
                    if (bean.getNodeRecordlist().size()==0){
                        isShow=true;
                        adapter.setShowOnlyItem(false);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    isNotTwohundred(response);
                    if(response.getCode()==103){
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
     * Failures are only logged; no message is shown and the screen stays as it is.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the EventBus no longer holds this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // The event is ignored when it carries no user name. Otherwise shareUserId is replaced.
        if (shareUserEvb.getUserName() != null) {
            shareUserId = shareUserEvb.getUserId();
        }
    }

    /**
     * Reuses the built popup when one exists; the first call, and any call after the touch handler
     * cleared the field, builds it through initPopupWindow, which also shows it.
     */
    private void getPopupWindow() {
        if (popupWindow!=null){
            // The x offset right-aligns the popup with the title-bar area: for a 200 px wide bar
            // and 120 px of measured content it shifts by 80 px.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        }else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The final true makes the popup focusable; it is sized to wrap its content.
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content root dismisses the popup and clears the field, so the
        // next menu tap rebuilds it. Returning false leaves the event unconsumed.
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
        // A transparent background drawable is set on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Mode "6" shows only button_edit, relabelled delete. Otherwise ApplyState "2" shows
        // revoke only, "4" shows revoke plus delete on button_change, and "5" or "6" show delete
        // only.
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
            } else if (ApplyState.equals("5") ||ApplyState.equals("6") ) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }

        }
        // button_edit deletes in mode "6" (getUrl3) and revokes otherwise (getUrl2); both send id
        // 4 only after the dialog is confirmed.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveForm360Question.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveForm360Question.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);

                            })
                            .setOnCancelClickListener("取消", view -> {

                            }).build().shown();

                }

            }
        });
        // button_change always deletes the record by ID after confirmation.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ApproveForm360Question.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", view -> {

                        }).build().shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }



    /**
     * Inner, non-static adapter, so its rows can reach the activity's adapter and upInImage
     * fields. It lists the questions read-only and can cap the visible rows at mCount.
     */
    public class ApproveForm360QuestionViewAdapter extends RecyclerView.Adapter<ApproveForm360QuestionViewAdapter.ViewHolder> {

        /**
         * Holds the list passed in by reference; it must not be null because getItemCount reads
         * its size.
         */
        private List<Performance360Question> brands;
        private int mCount = 3;
        private boolean mIsShowOnlyCount;
        private Context context;

        public ApproveForm360QuestionViewAdapter(Activity context, List<Performance360Question> list) {
            this.context = context;
            brands = new ArrayList<>();
            brands=list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_performance360_question, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Title text for position 0 with weight 20 reads "1." plus the question title,
            // followed by the weight label and "【20%】".
            holder.questiontitle_tv.setText((position+1)+"."+brands.get(position).getQuestionTitle()+"   权重: 【"+brands.get(position).getWeight()+"%】");
            holder.describe_tv.setText(brands.get(position).getQuestionDescribe());

            // The score row is always hidden, which keeps rows read-only.
            holder.pingfen_ll.setVisibility(View.GONE);
            //作展开更多收起更多的操作
            if (mIsShowOnlyCount && (position + 1) == 3 && brands.size() > 3) {
                holder.downInImage.setVisibility(View.VISIBLE);
            } else {
                holder.downInImage.setVisibility(View.GONE);
            }
            // Expanding goes through the activity's adapter field and shows upInImage, which the
            // activity's click handler uses to collapse again.
            holder.downInImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.setShowOnlyItem(false);
                    upInImage.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * Sets the three-row cap on or off.
         */
        public void setShowOnlyItem(boolean isShowOnlyThree) {
            setShowOnlyCount(isShowOnlyThree, 3);
        }

        /**
         * notifyDataSetChanged makes RecyclerView ask getItemCount again and rebind every visible
         * row, so the cap and the arrow update together.
         */
        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            mIsShowOnlyCount = isShowOnlyCount;
            mCount = count;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Example: with 5 questions, collapsed gives 3 rows and expanded gives 5; with 2
            // questions both give 2.
            int count = mIsShowOnlyCount && brands.size() > mCount ? mCount : brands.size();
            return count;
        }

        /**
         * Looks up each row's views in item_performance360_question once, when the holder is
         * created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private Context mContext;
            private EditText brandEt;
            private ImageView view,downInImage;
            private TextView questiontitle_tv;
            private TextView describe_tv;
            private LinearLayout pingfen_ll;

            public ViewHolder(View itemView) {
                super(itemView);
                downInImage= (ImageView) itemView.findViewById(R.id.downInImage);
                brandEt = (EditText) itemView.findViewById(R.id.select_tv);
                describe_tv= (TextView) itemView.findViewById(R.id.describe_tv);
                questiontitle_tv= (TextView) itemView.findViewById(R.id.questiontitle_tv);
                view = (ImageView) itemView.findViewById(R.id.common_input_top_r_insert_tv);
                pingfen_ll= (LinearLayout) itemView.findViewById(R.id.pingfen_ll);

            }
        }
    }




    /**
     * Returns the layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form360questiondetial;
    }
}
