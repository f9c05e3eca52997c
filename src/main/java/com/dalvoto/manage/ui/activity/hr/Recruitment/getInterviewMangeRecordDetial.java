/*
 * Shows one interview record on a detail screen. The record ID comes from the launching intent and
 * is put, with the stored token, into a query URL. The reply is parsed into an InterView and
 * written into labelled text views. Network replies reach onResponse keyed by a request id: 1 is
 * the detail load, and 3 is the reviewer save sent after an employee-selection event arrives. The
 * top-right bar opens a popup whose two buttons pass fields of the loaded record to score-detail
 * and resume screens.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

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
import com.dalvoto.managezr.R;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 面试管理记录详情
 */

public class getInterviewMangeRecordDetial extends BaseActivity implements View.OnClickListener {

    private Button button_delete, button_detial, button_updateState, button_feedbackdetail, button_blacklist;
    private Button button_change, button_edit, button_publish;
    private Button button_review, button_reviewlist, button_sponsorreview, button_feedback;
    private TextView company_tv,sex_tv,depart_tv,qq_tv,phone_tv;
    private TextView stageNmae_tv,InterViewState_tv,score_tv,content_tv;
    protected ImageView button_menu, ivEmpty;
    protected RecyclerView mRecyclerView;
    protected View view2, view3, view4, view7, view9;
    protected TextView tvEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    /**
     * ID is the record key placed in every URL below, and it is set only in initView. shareUserId
     * stays empty until the event handler fills it just before the reviewer save.
     */
    private String ID = "", type = "", childTaskID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private InterView interView = null;
    /**
     * The token is read from preferences once, when the instance is created, so a token stored
     * later is not seen by this screen's URLs.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private String shareUserId = "";
    private LinearLayout state_ll,left_bar_ll,right_bar_ll;
    private TextView right_tv;
    /**
     * Null means the popup has to be built. The touch handler sets it back to null after
     * dismissing, so the next tap on the bar inflates a new popup.
     */
    private PopupWindow popupWindow = null; //顶部菜单弹窗

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv=viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("面试记录详情");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll= viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);

        state_ll=viewHelper.getView(R.id.item_perinfo_seven_double_left_ll);
        // The left cell of the seventh row is hidden from the start, while its text view is still
        // filled by initData.
        state_ll.setVisibility(View.GONE);


        // The launching intent must carry extras with an "ID" string. Without extras, getExtras()
        // returns null and this line throws.
        ID = getIntent().getExtras().getString("ID");

        company_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data); //姓名
        sex_tv =viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data); //部门
        depart_tv = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data); //岗位
        qq_tv = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data); //面试类型
        phone_tv = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);//来源
        stageNmae_tv=viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data); //当前阶段
        InterViewState_tv=viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data); //面试结果
        score_tv=viewHelper.getView(R.id.item_perinfo_seven_double_right_tv_data);  //面试评分
        content_tv=viewHelper.getView(R.id.item_perinfo_three_left_tv_data);

        button_edit = viewHelper.getView(R.id.button_talents);
        button_change = viewHelper.getView(R.id.button_scoreDetial);

        button_edit.setOnClickListener(this);
        button_change.setOnClickListener(this);

        button_publish = viewHelper.getView(R.id.button_humanDetial);
        button_publish.setOnClickListener(this);

        // Starts the detail load with request id 1. The view fields above must already be found,
        // because the reply writes into them.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interviewscore_detial;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Writes the loaded record into the views. It does nothing while no successful detail reply
     * has arrived.
     */
    public void initData() {
        if (interView != null) {
            String source="";
            // Source codes "0" to "3" map to fixed labels. Any other code leaves source empty, so,
            // for example, "5" shows just "来源: ".
            if(interView.getCandidateSource().equals("0")){
                source="才智云集团";
            } else if(interView.getCandidateSource().equals("1")){
                source="招聘会";
            } else if(interView.getCandidateSource().equals("2")){
                source="其他招聘平台";
            } else if(interView.getCandidateSource().equals("3")){
                source="企业简历库";
            }
            company_tv.setText("应聘者: " + interView.getFullName());
            sex_tv.setText("应聘部门: " + interView.getDepartName());
            depart_tv.setText("应聘岗位: " + interView.getPositionName());
            qq_tv.setText("面试类型: " + interView.getInterviewTypeName());
            phone_tv.setText("来源: " + source);
            stageNmae_tv.setText("面试阶段: " + interView.getStageName());
            content_tv.setText("评价内容: " + interView.getContent());
            score_tv.setText("面试评分: " + interView.getInterviewScore());

            String state="";
            // Only states "1", "2" and "3" get a label. Any other value shows "面试结果: " with
            // nothing after it.
            if(interView.getInterviewState().equals("1")){
                state="面试通过";
            }else if(interView.getInterviewState().equals("2")){
                state="面试不通过";
            } else if(interView.getInterviewState().equals("3")){
                state="终止面试";
            }
            InterViewState_tv.setText("面试结果: " + state);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two title-bar areas are handled here: the right one toggles the menu popup and
        // the left one closes the screen.
        switch (view.getId()){
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Opens the employee list in multi-select mode over all roles. It forwards NUMBER unchanged
     * for the chosen users to be reported back.
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Receives the selected user. A null userName skips the save. Otherwise the user ID is kept
     * for getUrl6 before request 3 is sent, so the order of these two lines matters.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            shareUserId = shareUserEvb.getUserId();
            netHelper.getOrPostRequest(3, getUrl6(), getParameter(), null);
        }
    }

    public void getData() {
        // Returns early without sending anything when netHelper.checkUrl rejects the URL.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Each of these builders appends the token and record ID as raw query parameters. emplState is
     * 1 here and in getUrl5, and 0 in getUrl2.
     */
    protected String getUrl3() {
        return HttpManager.save_LaborTurnover+ "?token="
                + token + "&employeeID=" + ID + "&emplState=1";
    }

    protected String getUrl1() {
        return HttpManager.delete_Employee + "?token="
                + token + "&ID=" + ID;
    }

    protected String getUrl2() {
        return HttpManager.update_EmplState + "?token="
                + token + "&ID=" + ID + "&emplState=0";
    }

    protected String getUrl5() {
        return HttpManager.update_EmplState + "?token="
                + token + "&ID=" + ID + "&emplState=1";
    }

    /**
     * Uses the selected user as reviewid and the record as id. It must run after shareUserId is
     * set, or reviewid goes out empty.
     */
    protected String getUrl6() {
        return HttpManager.save_ProbationReview + "?token="
                + token + "&reviewid=" + shareUserId + "&id=" + ID;
    }

    /**
     * Returns no body parameters, so every request here carries its data only in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        return HttpManager.getInterviewMangeRecordDetial + "?token="
                + token + "&ID=" + ID;
    }

    /**
     * Dispatches on the request id given when the request was sent. Every branch shows the
     * server's description whenever it leaves the screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On code 200 the body is parsed as InterView. The reply is then shown at once.
                if (response.getCode() == 200) {
                    interView = response.getDataBean(InterView.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 销毁所有Activity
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
                    ActivityCollector.onDestroyAll();// 销毁所有Activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Returns RESULT_OK with an empty intent so that the screen which started this
                    // one can tell that the save succeeded.
                    setResult(RESULT_OK, new Intent());
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 销毁所有Activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Same handling as case 3, but a success closes the screen without a toast.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 销毁所有Activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the record on every resume, so edits made on screens opened from here are shown
        // on return.
        getData();
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing of its own; request failures are left to the base class.
        super.onError(call, e, id);
    }

    /**
     * 显示或者隐藏弹窗
     */
    private void getPopupWindow() {

        // A popup kept from before is shown again. A null popup means it was never built or was
        // dismissed, so it is built and shown in initPopupWindow.
        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the bar's right edge. For example, a
            // bar 120 px wide and content 300 px wide give 120 - 300 = -180.
            popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(),0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 弹窗初始化
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_button, null, false);
        // The last argument makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        //设置popupwindow外的区域事件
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
        //设置透明度背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The variable names do not follow the layout ids. By id, btn_start_chat becomes the
        // score-detail button and btn_create_group the resume button, while btn_add_friends and
        // btn_scan are hidden.
        Button btn_create_group = (Button) popipWindow_view.findViewById(R.id.btn_start_chat);
        Button btn_add_friends = (Button) popipWindow_view.findViewById(R.id.btn_create_group);
        Button btn_addscan = (Button) popipWindow_view.findViewById(R.id.btn_add_friends);
        Button btn_addcontacts = (Button) popipWindow_view.findViewById(R.id.btn_scan);
        btn_create_group.setText("评分明细");
        btn_add_friends.setText("简历信息");

        btn_addscan.setVisibility(View.GONE);
        btn_addcontacts.setVisibility(View.GONE);


        btn_create_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a detail reply has set interView, because every value passed
                // below comes from the record.
                if (interView == null) return;
                Bundle bundle = new Bundle();
                // Passes the candidate's ID, not the record's ID, along with the name, department,
                // position and stage to show on the score-detail screen.
                bundle.putString("ID",interView.getCandidateID());
                bundle.putString("name",interView.getFullName());
                bundle.putString("departName",interView.getDepartName());
                bundle.putString("positionName",interView.getPositionName());
                bundle.putString("stageName",interView.getStageName());
                startActivity(getInterviewMangeMonitoring.class,bundle);
            }
        });

        btn_add_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interView == null) return;
                Bundle bundle=new Bundle();
                bundle.putString("ID",interView.getCandidateID());
                // Passes the candidate ID, the fixed type "3" and the raw source code, not the
                // label built in initData.
                bundle.putString("type","3");
                bundle.putString("candidateSource", interView.getCandidateSource());
                startActivity(getResumeDetial.class,bundle);
            }
        });

        // Shows the popup right after building it, with the same right-aligned offset as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll,right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(),0, Gravity.START);
    }

}
