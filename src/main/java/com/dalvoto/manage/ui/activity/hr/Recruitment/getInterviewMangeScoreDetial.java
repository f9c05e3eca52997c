/*
 * Shows one interview-score record, looked up by the ID passed in the launching intent. getData
 * requests the record under request id 1, and onResponse stores the parsed InterView and calls
 * initData to fill the labels. initData also enables the title bar's right button, which opens a
 * popup of actions: issuing an offer, score details and resume info. A ShareUserEvb event posts a
 * second request under id 3. Every request reports back through onResponse, keyed by its id: a 103
 * code clears all activities and opens login, and any other non-200 code shows the message and
 * closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Holds a large set of view fields, but only the labels bound in initView are filled by initData;
 * the request-id switch in onResponse is the single place results are handled.
 */
public class getInterviewMangeScoreDetial extends BaseActivity implements View.OnClickListener {
    private TextView AB_text_tv, time_tv_date, AB_text_tv_date,isself_eval_data_tv, eval_data_tv, eval_tv,isself_eval_tv, perfor_isSelf_tv_data, perfor_typeName_tv_data,
            perfor_tempName_tv_data, perfor_startTime_tv_data, perfor_endTime_tv_data, perfor_perNum_tv_data, perfor_checkName_tv_data,
            perfor_sendName_tv_data;
    private TextView perfor_text_data_tv, perfor_text_tv;
    private TextView titl_tv, nation_tv, native_tv, dept_tv, birthday_tv, school_tv, major_tv, educate_tv;
    private TextView position_a_tv, position_tv, leader_tv, email_tv;
    private TextView card_tv, address_tv,name_tv,name_tv_data;
    private TextView trystartDay_tv, tryendDay_tv, probationWages_tv, entryDay_tv, willentryDay_tv,interviewDay_tv;
    private TextView marrge_tv, perforinfo_title_tv;
    private TextView item_perinfo_eight_double_left_tv, item_perinfo_eight_double_right_tv, item_perinfo_five_double_right_tv;
    private ImageView head_iv, isself_iv, eval_iv, rate_iv;
    private LinearLayout three_list_ll, isself_eval_ll, eval_ll;

    private TextView taskstate_txt,perfor_aim_tv, perfor_aim_tv_data;
    private LinearLayout head_two_ll, head_five_double_ll,head_four_double_ll;
    protected RecyclerView mRecyclerView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected ImageView button_menu;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    private TextView perfor_startTime_tv, perfor_endTime_tv, perfor_perNum_tv,
            perfor_checkName_tv, perfor_sendName_tv, perfor_isSelf_tv,
            perfor_tempName_tv, perfor_typeName_tv;
    /**
     * Record key taken from the intent extra "ID"; every URL builder below appends it as a query
     * parameter.
     */
    private String ID = "";
    private String type = "";
    private String childTaskID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList=null;
    /**
     * Stays null until request 1 returns 200; the popup code reads it without a check, which is
     * why the right bar stays disabled until initData has run.
     */
    private InterView interView=null;
    /**
     * Read once from SPUtils when the activity is constructed, so a token saved later is not seen
     * by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Filled by getEventBus and consumed by getUrl6 as the reviewid parameter.
     */
    private String shareUserId = "";

    private UsualDialogger dialog2=null;

    private TextView company_tv,sex_tv,depart_tv,qq_tv,phone_tv,stageNmae_tv,InterViewState_tv,score_tv;

    private Button button_edit,button_updateState,button_publish,button_delete,button_change,button_feedback;
    private Button button_feedbackdetail,button_review,button_blacklist,button_reviewlist,button_sponsorreview,button_detial;
    protected View view2,view3,view4,view7,view9;
    private TextView taskstate_txt2;
    /**
     * Built lazily on the first right-bar tap and set back to null when a touch or onResume
     * dismisses it, so the next tap rebuilds it from the current interView.
     */
    private PopupWindow popupWindow=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interviewscore_detial;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);

        title_tv.setText("面试成绩详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        button_menu = viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);

        // Precondition: the launching intent must carry extras holding the string "ID";
        // getExtras() returns null when no extras were set.
        ID = getIntent().getExtras().getString("ID");
        // Field names do not match what they show: initData writes the applicant name into
        // company_tv, the department into sex_tv, the position into depart_tv, the interview type
        // into qq_tv, the source into phone_tv and the stage into stageNmae_tv.
        company_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);

        depart_tv = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        qq_tv = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);

        phone_tv = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        stageNmae_tv = viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);

        InterViewState_tv = viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data);
        score_tv = viewHelper.getView(R.id.item_perinfo_seven_double_right_tv_data);

        button_edit = viewHelper.getView(R.id.button_talents);
        button_updateState = viewHelper.getView(R.id.button_scoreDetial);
        button_edit.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_publish = viewHelper.getView(R.id.button_humanDetial);
        button_publish.setOnClickListener(this);
        // Keeps the popup from opening before interView exists; initData re-enables it after a
        // successful load.
        right_bar_ll.setEnabled(false);
        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Turns the code strings for candidate source and interview state into display labels; a code
     * with no branch leaves the label empty. Example: candidate source "1" shows "招聘会", and state
     * "2" shows "面试不通过". State "0" has no branch here, so it shows an empty result even though the
     * popup treats "0" as eligible for an offer.
     */
    public void initData() {
        if (interView!=null){
            String candidateSource="";
            if (interView.getCandidateSource().equals("0")){
                candidateSource="示例公司";
            }else if (interView.getCandidateSource().equals("1")){
                candidateSource="招聘会";
            }else if (interView.getCandidateSource().equals("2")){
                candidateSource="其他招聘平台";
            }else if (interView.getCandidateSource().equals("3")){
                candidateSource="企业简历库";
            }
            company_tv.setText("应聘者: " + interView.getFullName());
            sex_tv.setText("应聘部门: " + interView.getDepartName());
            depart_tv.setText("应聘岗位: " + interView.getPositionName());
            qq_tv.setText("面试类型: " + interView.getInterviewTypeName());
            phone_tv.setText("来源: " + candidateSource);
            stageNmae_tv.setText("面试阶段: " + interView.getStageName());
            score_tv.setText("面试评分: " + interView.getInterviewScore());

            String state="";
            if (interView.getInterviewState().equals("1")){
                state="面试通过";
            }else if (interView.getInterviewState().equals("2")){
                state="面试不通过";
            }else if (interView.getInterviewState().equals("3")){
                state="终止面试";
            }else if (interView.getInterviewState().equals("4")){
                state="已转预入职";
            }
            InterViewState_tv.setText("面试结果: " + state);
            // Done only after every label is set, so the popup always sees a non-null interView.
            right_bar_ll.setEnabled(true);
        }
    }


    /**
     * Only the two title-bar areas are handled; taps from any other view registered with this
     * listener fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
             case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
        }
    }

    /**
     * Opens the employee picker with multi-select enabled and role "all", forwarding the given
     * NUMBER string unchanged in the bundle.
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Acts only when the event carries a non-null user name; it then stores the user ID and posts
     * request 3 to the probation-review URL. A 200 reply sets RESULT_OK and closes this screen.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb result) {
        if (result.getUserName() != null) {
            shareUserId = result.getUserId();
            netHelper.getOrPostRequest(3, getUrl6(), getParameter(), null);
        }
    }

    /**
     * When netHelper.checkUrl rejects the URL, it returns without issuing a request and without
     * showing anything.
     */
    public void getData() {
        String posturl = getUrl();
        if (!netHelper.checkUrl(posturl)) {
            return;
        }
        netHelper.getOrPostRequest(1, posturl, getParameter(), null);
    }


    /**
     * Every request carries its arguments in the URL query string, so no body parameters are sent.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Builds the URL by plain string concatenation. Example: token "t" and ID "5" give
     * save_LaborTurnover + "?token=t&employeeID=5&emplState=1".
     */
    protected String getUrl3() {
        return HttpManager.save_LaborTurnover + "?token=" + token + "&" + "employeeID=" + ID + "&" + "emplState=1";
    }

    protected String getUrl1() {
        return HttpManager.delete_Employee + "?token=" + token + "&ID=" + ID;
    }

    /**
     * Shares the update_EmplState endpoint with getUrl5; the two differ only in emplState, 0 here
     * and 1 there.
     */
    protected String getUrl2() {
        return HttpManager.update_EmplState + "?token=" + token + "&ID=" + ID + "&emplState=0";
    }

    protected String getUrl5() {
        return HttpManager.update_EmplState + "?token=" + token + "&ID=" + ID + "&emplState=1";
    }

     protected String getUrl6(){
        return HttpManager.save_ProbationReview + "?token=" + token + "&reviewid=" + shareUserId + "&id=" + ID;
   }
    /**
     * URL for request 1, the detail load issued by getData.
     */
    protected String getUrl() {
        return HttpManager.getInterviewMangeScoreDetial + "?token=" + token + "&ID=" + ID;
    }

    /**
     * Dispatches on the request id given to getOrPostRequest. All four branches handle code 103
     * the same way, closing every activity through ActivityCollector before opening login. Ids 3
     * and 4 set RESULT_OK on 200 so the caller can tell the record changed; id 2 only shows the
     * message.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // Replaces any earlier record, so a reload from onResume refreshes the labels
                    // in place.
                    interView = response.getDataBean(InterView.class);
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
            case 3:
                if (response.getCode() == 200) {
                    setResult(Activity.RESULT_OK, new Intent());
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
            case 4:
                if (response.getCode() == 200) {
                    setResult(Activity.RESULT_OK, new Intent());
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
        }
    }

    /**
     * Refetches the record each time the screen returns to the foreground, for example after the
     * offer screen. It also drops any open popup so its offer button is rebuilt from the refreshed
     * state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing popup, or builds one; initPopupWindow shows the popup itself once it is
     * built. The x offset right-aligns the popup with the bar: a 200 px bar and 150 px of content
     * give an offset of 50.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }

    }

    // 创建PopupWindow
    protected void initPopupWindow() {
        // Inflated with no parent, so WRAP_CONTENT from the PopupWindow constructor decides the
        // size. The final true argument makes the popup focusable.
        final View popupView = getLayoutInflater().inflate(R.layout.main_popup_button, null, false);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup's content view dismisses it and nulls the field, forcing a
        // rebuild next time. Returning false leaves the event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupView != null && popupView.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The layout holds four buttons with chat-oriented IDs; here they are reused as offer,
        // score-detail and resume buttons, and the fourth is hidden.
        Button btn_start_chat = (Button) popupView.findViewById(R.id.btn_start_chat);
        Button btn_crate_group = (Button) popupView.findViewById(R.id.btn_create_group);
        Button btn_add_friends = (Button) popupView.findViewById(R.id.btn_add_friends);
        Button btn_scan = (Button) popupView.findViewById(R.id.btn_scan);

        // The offer button is hidden by default and shown only when the interview state is "0" or
        // "1" and the offer state is "0". Example: state "1" with offer "0" shows it, while state
        // "2" or offer "1" keeps it hidden.
        btn_start_chat.setVisibility(View.GONE);
        if ((interView.getInterviewState().equals("0")||interView.getInterviewState().equals("1"))&&interView.getOfferState().equals("0")){
            btn_start_chat.setVisibility(View.VISIBLE);
            btn_start_chat.setText("发放Offer");
        }
        btn_crate_group.setText("评分明细");
        btn_add_friends.setText("简历信息");
        btn_scan.setVisibility(View.GONE);

        //  发放Offer
        btn_start_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first; only the confirm action opens SendOfferActivity,
                // with type "1" and the candidate ID, and cancel just closes the dialog.
                dialog2 = UsualDialogger.Builder(getInterviewMangeScoreDetial.this)
                        .setTitle("提示")
                        .setMessage("你确定要发放Offer吗?")
                        .setOnConfirmClickListener("确定", v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("ID", interView.getCandidateID());
                            startActivity(SendOfferActivity.class, bundle);
                        })
                        .setOnCancelClickListener("取消", v -> {
                        })
                        .build()
                        .shown();
            }
        });

        //  评分明细
        btn_crate_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the candidate ID plus the name, department, position and stage, so the
                // next screen can show them without another fetch.
                Bundle bundle = new Bundle();
                bundle.putString("ID", interView.getCandidateID());
                bundle.putString("name",interView.getFullName());
                bundle.putString("departName",interView.getDepartName());
                bundle.putString("positionName",interView.getPositionName());
                bundle.putString("stageName",interView.getStageName());
                startActivity(getInterviewMangeMonitoring.class, bundle);
            }
        });
        //简历信息
        btn_add_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the raw candidate-source code, not the label built in initData, together
                // with type "3".
                Bundle bundle = new Bundle();
                bundle.putString("ID", interView.getCandidateID());
                bundle.putString("type", "3");
                bundle.putString("candidateSource",interView.getCandidateSource());
                startActivity(getResumeDetial.class, bundle);
            }
        });

        // Shows the popup at once after building it, using the same right-aligned offset as the
        // reuse path in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
