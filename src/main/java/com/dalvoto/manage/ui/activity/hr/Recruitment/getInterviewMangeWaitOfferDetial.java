/*
 * Shows one candidate's offer record, either pending or already sent, and offers the follow-up
 * actions for it. The screen is opened with the extras "ID" and "type", where "1" means the offer
 * was sent and any other value means it is still pending. initView binds the views and calls
 * getData, and getData loads the record with request id 1. onResponse stores the result in
 * interView and calls initData, which fills the fields and builds the overflow menu that fits the
 * type. Menu actions open other screens or send requests with ids 3 or 4. Each successful action,
 * and each result coming back from requests 210 or 1001, sets RESULT_OK and closes this screen.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.TurnEmplyoeeToWillEntryActivity;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.NewPostGradeUpdateApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean.NewPostGradeUpdateAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.detail.ProposeApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.edit.ProposeAddEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 待发offer详情
 */
public class getInterviewMangeWaitOfferDetial extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the interview score. Like the other text views below, it is found by id in initView
     * and filled only in initData.
     */
    private TextView interviewscore_tv;
    private TextView sendtime_tv;
    private TextView company_tv;
    private TextView sex_tv;
    private TextView depart_tv;
    private TextView qq_tv;
    private TextView phone_tv;


    private TextView position_state_tv;
    private TextView salary_state_tv;

    private TextView offerstate_tv;


    private TextView acceptstate_tv;

    /**
     * Injected by ButterKnife.bind in initView. The shared item layout labels this row
     * generically, so initView gives it the "入职状态:" caption.
     */
    @BindView(R.id.item_perinfo_seven_double_right_tv)
    TextView item_perinfo_seven_double_right_tv;

    //title
    private LinearLayout right_bar_ll;

    /**
     * Built in initData by initMenu or initMenuYf, so it stays null until the first successful
     * load. right_bar_ll is disabled until then, which keeps onClick from calling show() on a null
     * menu.
     */
    private PopMenuMoreUtil popupMenuWindow;

    private TextView right_tv;

    protected ImageView button_menu;
    private LinearLayout left_bar_ll;

    private Button button_edit,button_updateState,button_blacklist,button_change,button_publish,
            button_review,button_reviewlist,button_sponsorreview,button_delete,button_feedback,button_feedbackdetail,button_detial;





    private TextView position_state;

    private TextView salary_state;

    protected View view2,view3,view4,view7,view9;

    private TextView
            perfor_typeName_tv, perfor_typeName_tv_data,
            perfor_tempName_tv, perfor_tempName_tv_data,
            perfor_perNum_tv, perfor_perNum_tv_data,
            perfor_isSelf_tv, perfor_isSelf_tv_data,
            perfor_startTime_tv,perfor_startTime_tv_data,
            perfor_endTime_tv, perfor_endTime_tv_data,
            perfor_sendName_tv, perfor_sendName_tv_data,
            perfor_checkName_tv, perfor_checkName_tv_data,
            perfor_aim_tv, perfor_aim_tv_data,
            AB_text_tv,AB_text_tv_date,
            perfor_text_tv, perfor_text_data_tv,
            name_tv,name_tv_data,
            time_tv_date,
            titl_tv,
            perforinfo_title_tv,
            taskstate_txt,taskstate_txt2,
            item_perinfo_eight_double_left_tv,item_perinfo_eight_double_right_tv,
            item_perinfo_five_double_right_tv;

    private LinearLayout head_two_ll,head_four_double_ll,head_five_double_ll;
    private ImageView head_iv,eval_iv,isself_iv,rate_iv;
    private LinearLayout three_list_ll;


    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private LinearLayout eval_ll,isself_eval_ll;
    private TextView eval_tv,eval_data_tv,
            isself_eval_tv,isself_eval_data_tv,
            school_tv,major_tv,educate_tv,
            nation_tv,native_tv,birthday_tv,address_tv,
            position_tv,position_a_tv,dept_tv,leader_tv,
            interviewDay_tv,entryDay_tv,willentryDay_tv,probationWages_tv,tryendDay_tv,email_tv,trystartDay_tv,
            card_tv,marrge_tv;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    /**
     * Offer record ID from the "ID" intent extra. It is appended to the detail, status and review
     * URLs. getUrl3 uses the candidate ID from interView instead.
     */
    private   String ID ="";
    /**
     * "1" selects the sent-offer title, buttons and menu. Any other value selects the
     * pending-offer versions. It is compared with equals throughout, so it must not be null.
     */
    private  String type = "";

    private String childTaskID = "";

    private  PerforCheckInfoWaitList perforCheckInfoWaitList = null ;
    /**
     * Detail record from the latest successful response with id 1. Every menu action reads
     * candidate, department, position and workflow IDs from it, so those actions must not run
     * before the first load.
     */
    private InterView interView = null ;

    /**
     * Read from SharedPreferences once, when the activity instance is constructed. A token saved
     * later is not seen until a new instance is created.
     */
    private String token = SPUtils.getString("token", "");
    private int index=0;

    /**
     * User ID taken from the last ShareUserEvb event. getUrl6 reads it, so it must be set before
     * request 3 is sent.
     */
    private String shareUserId = "";
    /**
     * Keeps a reference to the confirmation dialog that was shown last. Each new dialog replaces
     * the old one.
     */
    private UsualDialogger dialog2 = null ;

    protected String getUrl1(){
        return HttpManager.delete_Employee+ "?token=" + token +
                "&ID=" + ID ;
    }

    protected String getUrl2(){
        return HttpManager.update_EmplState+ "?token=" + token +
                "&ID=" + ID +"&emplState=0" ;
    }

    protected String getUrl5(){
        return HttpManager.update_EmplState + "?token=" + token +
                "&ID=" + ID+"&emplState=1";
    }

    /**
     * Blacklist request for the candidate, not the offer record. It sends the candidate ID from
     * interView with state=2. blacklist calls it, and it needs a loaded interView.
     */
    protected String getUrl3(){
        return HttpManager.updateResumeMange + "?token=" + token +
                "&ID=" + interView.getCandidateID()+"&state=2";
    }

    /**
     * Probation review save URL. It pairs the reviewer ID chosen through the event bus with this
     * offer record's ID. getEventBus sends it as request 3.
     */
    protected String getUrl6(){
        return HttpManager.save_ProbationReview+ "?token=" + token +
                "&reviewid=" + shareUserId+"&id=" + ID ;
    }

    private PopupWindow popupWindow = null ;

    /**
     * Detail URL used by getData. The server response to it fills interView.
     */
    protected String getUrl(){
        return HttpManager.getInterviewMangeWaitOfferDetial+ "?token=" + token +
                "&ID=" + ID ;
    }
    /**
     * Each request in this class passes this null as its parameter argument. All data goes in the
     * URL query strings.
     */
    protected String getParameter() {
        return null;
    }

    protected String turnIntotryUrl() {
        return HttpManager.turnIntotryEmplyoee + "?token=" + token +
                "&ID=" + interView.getCandidateID()+"&candidateSource="+interView.getCandidateSource()
                + "&departID="+interView.getDepartID()+"&positionID="+interView.getPositionID();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waitoffer_detial;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        TextView view=(TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        view.setText("面试邀请详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a record and a menu. Without this, an early tap would
        // reach popupMenuWindow.show while the menu is still null.
        right_bar_ll.setEnabled(false);
        button_menu = viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        this.ID = intent.getExtras().getString("ID");
        this.type = intent.getExtras().getString("type");

        if (type.equals("1")){
            view.setText("已发Offer详情");
        }else{
            view.setText("待发Offer详情");
        }

        // The field names do not describe what the fields show. initData puts the full name in
        // company_tv, the department in sex_tv, the position in depart_tv, the interview type in
        // qq_tv and the candidate source in phone_tv.
        company_tv = (TextView)   viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv = (TextView)    viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        depart_tv = (TextView)    viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        qq_tv = (TextView)    viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        phone_tv = (TextView)   viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        acceptstate_tv = (TextView)    viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data);
        offerstate_tv = (TextView)    viewHelper.getView(R.id.item_perinfo_seven_double_right_tv_data);
        // The shared layout's eighth-row right cell is reused as the position-confirmation status.
        // Its caption is replaced, and initData colours the value next to it.
        position_state = (TextView)    viewHelper.getView(R.id.item_perinfo_eight_double_right_tv);
        position_state_tv = (TextView)    viewHelper.getView(R.id.item_perinfo_eight_double_right_tv_data);
        position_state.setText("岗位确认状态：");
        // The bottom row is made visible and used for the proposal status. initData fills it from
        // getApplyState and getApplyStateText.
        salary_state = (TextView)    viewHelper.getView(R.id.item_bottom_tv);
        viewHelper.getView(R.id.item_bottom_ll).setVisibility(View.VISIBLE);
        salary_state_tv = (TextView)    viewHelper.getView(R.id.item_bottom_right_tv_data);
        salary_state.setText("提议状态：");
        item_perinfo_seven_double_right_tv.setText("入职状态:");

        interviewscore_tv = (TextView)    viewHelper.getView(R.id.item_perinfo_two_left_tv_data);
        // The create time goes in the eighth-row left cell, which serves as the send time.
        sendtime_tv = (TextView)    viewHelper.getView(R.id.item_perinfo_eight_double_left_tv_data);
        button_edit = (Button)    viewHelper.getView(R.id.button_talents);
        button_updateState = (Button)    viewHelper.getView(R.id.button_resumel);
        button_blacklist = (Button)    viewHelper.getView(R.id.button_black);
        button_change = (Button)  viewHelper.getView(R.id.button_scoreDetial);

        view2 = viewHelper.getView(R.id.view2);
        view4 = viewHelper.getView(R.id.view4);
        view7 = viewHelper.getView(R.id.view23);



        // Sent offers (type "1") hide the state-update button and its divider. Pending offers hide
        // the edit and blacklist buttons and two dividers.
        if (type.equals("1")){
           button_updateState.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }else{
          button_edit.setVisibility(View.GONE);
            button_blacklist.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
        }
        // These buttons use this activity as their click listener. onClick has cases only for the
        // title bar and the notice-details id, so their taps reach the default branch.
        button_edit.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_blacklist.setOnClickListener(this);
        button_change.setOnClickListener(this);
        button_publish = viewHelper.getView(R.id.button_humanDetial);
        button_publish.setOnClickListener(this);


        // First load of the record. onResume also calls getData, so the record is fetched again
        // whenever the screen comes back to the foreground.
        getData();

    }

    /**
     * 设置RecyclerView的manager
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public void initData() {
       // Runs only after a successful load. Enabling the right bar here pairs with the disabling
       // in initView, so the menu can be opened only once a record exists.
       if (interView != null ){
           right_bar_ll.setEnabled(true);
           String canSource = "";
           // Source codes 0 to 3 map to labels. Any other code leaves canSource empty, so the
           // source cell is shown blank.
           if(interView.getCandidateSource().equals("0")){
               canSource ="远航科技";
           }else if(interView.getCandidateSource().equals("1")){
               canSource ="招聘会";
           }else if(interView.getCandidateSource().equals("2")){
               canSource ="其他招聘平台";
           }else if(interView.getCandidateSource().equals("3")){
               canSource ="企业简历库";
           }

           company_tv.setText(interView.getFullName());
           sex_tv.setText(interView.getDepartName());
           depart_tv.setText(interView.getPositionName());
           qq_tv.setText(interView.getInterviewTypeName());
           phone_tv.setText(canSource);

           String accept = "";
           // Only "0" and "1" are checked. Any other value, unknown codes included, is shown as
           // "拒绝".
           if(interView.getOfferAcceptState().equals("0")){
               accept ="未处理";
           }else if(interView.getOfferAcceptState().equals("1")){
               accept ="接受";
           }else{
               accept ="拒绝";
           }

           acceptstate_tv.setText(accept);
           // "0" shows as pending, "1" as not yet onboarded, and any other value as moved to
           // pre-entry. initMenuYf uses the same "1" check to decide whether to offer "转入预入职".
           offerstate_tv.setText(interView.getOfferState().equals("0")?"待发offer":
                   interView.getOfferState().equals("1")?"未入职":"已转预入职");
           interviewscore_tv.setText(interView.getInterviewScore());
           sendtime_tv.setText(interView.getCreateTime());


           String state = "";
           // Each known confirmation code sets its own colour and label. For example, "4" shows
           // "退回" in orange. An unlisted code leaves state empty and the text colour unchanged
           // from the previous load.
           if (interView.getConfirmApplyState().equals("3")){
               position_state_tv.setTextColor(getResources().getColor(R.color.green_text));
               state = "通过";
           }else if (interView.getConfirmApplyState().equals("4")){
               position_state_tv.setTextColor(getResources().getColor(R.color.orange_text));
               state = "退回";
           }
           else if (interView.getConfirmApplyState().equals("5")){
               position_state_tv.setTextColor(getResources().getColor(R.color.read_ff));
               state = "拒绝";
           }
           else if (interView.getConfirmApplyState().equals("2")){
               position_state_tv.setTextColor(getResources().getColor(R.color.yellow_text));
               state = "审批中";
           }else if (interView.getConfirmApplyState().equals("6")){
               position_state_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
               state = "已撤销";
           }else if (interView.getConfirmApplyState().equals("0")){
               position_state_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
               state = "未提交";
           }
           position_state_tv.setText(state);

           // Only the colour depends on the code, with "0" blue, "3" green and everything else
           // red. The text always comes from getApplyStateText.
           if (interView.getApplyState().equals("0")){
               salary_state_tv.setText(interView.getApplyStateText());
               salary_state_tv.setTextColor(getResources().getColor(R.color.blued_text));
           }else if (interView.getApplyState().equals("3")){
               salary_state_tv.setText(interView.getApplyStateText());
               salary_state_tv.setTextColor(getResources().getColor(R.color.green_text));
           }else {
               salary_state_tv.setText(interView.getApplyStateText());
               salary_state_tv.setTextColor(getResources().getColor(R.color.redd_text));
           }

       }

        // The menu is rebuilt on every load, replacing the previous popupMenuWindow, so its items
        // follow the latest states after a reload.
        if(type.equals("1")){
            initMenuYf();
        }else {
            initMenu();
        }

    }

    /**
     * 转入试用期
     */
    public void Empltry() {
        dialog2 = UsualDialogger.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要转入试用期吗?")
                .setOnConfirmClickListener("确定", v -> {
                    netHelper.getOrPostRequest(4, turnIntotryUrl(), getParameter(), null);
                }).setOnCancelClickListener("取消", v -> {
                }).build().shown();
    }

    /**
     * 发放offer
     */
    public void sendoffer() {
        // No request is made here. The offer is issued on SendOfferActivity, which gets type
        // "0" and the candidate ID.
        dialog2 = UsualDialogger.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要发放Offer吗?")
                .setOnConfirmClickListener("确定", v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","0");
                    bundle.putString("ID",interView.getCandidateID());
                    startActivity(SendOfferActivity.class,bundle);
                }).setOnCancelClickListener("取消", v -> {
                }).build().shown();
    }



    /**
     * 转入黑名单
     */
    public void blacklist() {
        // On confirm, the candidate is blacklisted through getUrl3 as request 4. A 200 reply sets
        // RESULT_OK and closes this screen. Cancelling does nothing.
        dialog2 = UsualDialogger.Builder(this)
                .setTitle("提示")
                .setMessage("确定要转入黑名单吗?")
                .setOnConfirmClickListener("确定", v -> {

                    netHelper.getOrPostRequest(4,getUrl3(),getParameter(),null);

                }).setOnCancelClickListener("取消", v -> {
                }).build().shown();
    }

    /**
     * 评分明细
     */
    public void scoreDetial() {

        // Passes the candidate ID and display names to the scoring screen. It reads interView, so
        // a record must already be loaded.
        Bundle bundle = new Bundle();
        bundle.putString("ID",interView.getCandidateID());
        bundle.putString("name",interView.getFullName());
        bundle.putString("departName",interView.getDepartName());
        bundle.putString("positionName",interView.getPositionName());
        bundle.putString("stageName",interView.getStageName());
        startActivity(getInterviewMangeMonitoring.class,bundle);
    }
    /**
     * 简历信息
     */
    public void humanDetial() {

        // Opens the résumé screen with type "3", the candidate ID and the candidate's source code.
        Bundle bundle = new Bundle();
        bundle.putString("ID",interView.getCandidateID());
        bundle.putString("type","3");
        bundle.putString("candidateSource",interView.getCandidateSource());
        startActivity(getResumeDetial.class,bundle);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The back area finishes, and the right bar opens the menu that
        // initData built.
        switch (v.getId()) {
            // 返回
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                  // Calls the menu's show with this view and 410. The menu exists by now, because
                  // the right bar is enabled only after initData.
                  popupMenuWindow.show(v,410);

                break;
            case R.id.btn_notice_details:
                // Reached when a view with the notice-details id uses this activity as its
                // listener. It opens the entry notice for the candidate ID.
                Bundle bundle = new Bundle();
                bundle.putString("ID",interView.getCandidateID());
                startActivity(EntryNoticeDetailsActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化主页菜单
     */
    private void initMenu() {


        // Menu for a pending offer, built from two states. For example, confirmation "3" with
        // apply state "3" gives the position-grade detail, "发放Offer", the salary detail, scoring
        // and résumé. Confirmation "0" gives only the position-grade apply, scoring and résumé.
        List<String> items = new ArrayList<>();
        // 根据申请状态动态添加菜单

        if(interView.getConfirmApplyState().equals("0")){
            items.add("职级职等提议申请");
        }else if (interView.getConfirmApplyState().equals("3")){
            items.add("职级职等提议申请详情");
            if (interView.getApplyState().equals("0")){
                items.add("薪资提议申请(非一线)");
            }else if (interView.getApplyState().equals("3")){
                items.add("发放Offer");
                items.add("薪资提议申请(非一线)详情");
            }else {
                items.add("薪资提议申请(非一线)详情");
            }
        }else{
                items.add("职级职等提议申请详情");
            }


        items.add("评分明细");
        items.add("简历信息");

        // The click handler below matches items by their label text. Any label changed above must
        // also be changed in the matching equals check.
        popupMenuWindow = new PopMenuMoreUtil(this, items);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Dismisses the menu before acting, so it is not left open over the screen that
                // opens next.
                popupMenuWindow.dismiss();

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("token",token);

                // Compares the clicked item's label with each menu string. An item with no
                // matching branch does nothing.
                if (parent.getItemAtPosition(position).equals("职级职等提议申请")) {
                    Intent intent = new Intent(getInterviewMangeWaitOfferDetial.this, NewPostGradeUpdateAddEdit.class);
                    intent.putExtra("interView",interView);
                    // Request code 1001 finishes this screen only if the form returns RESULT_OK,
                    // as checked in onActivityResult.
                    startActivityForResult(intent,1001);

                }else if (parent.getItemAtPosition(position).equals("职级职等提议申请详情")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("type","2");
                    bundle.putString("ApplyState",interView.getConfirmApplyState());
                    bundle.putString("id",interView.getConfirmApplyFormID());
                    bundle.putString("workflowid",interView.getConfirmInsWorkFlowID());
                    // Opens the grade-proposal detail with this record's workflow and form IDs.
                    // Request code 210 makes onActivityResult close this screen whatever result
                    // comes back.
                    startActivityForResult(NewPostGradeUpdateApplyDetail.class,210,bundle);

                }else if (parent.getItemAtPosition(position).equals("薪资提议申请(非一线)")) {
                    Intent intent = new Intent(getInterviewMangeWaitOfferDetial.this, ProposeAddEdit.class);
                    intent.putExtra("interView",interView);
                    startActivityForResult(intent,1001);

                }else if (parent.getItemAtPosition(position).equals("薪资提议申请(非一线)详情")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("type","2");
                    bundle.putString("ApplyState",interView.getApplyState());
                    bundle.putString("id",interView.getApplyFormID());
                    bundle.putString("workflowid",interView.getInsWorkFlowID());
                    // Does the same for the salary proposal, using its own form and workflow IDs
                    // and the apply state.
                    startActivityForResult(ProposeApplyDetail.class,210,bundle);

                }else if (parent.getItemAtPosition(position).equals("发放Offer")) {
                    sendoffer();
                }else if (parent.getItemAtPosition(position).equals("评分明细")) {
                    scoreDetial();
                }else if (parent.getItemAtPosition(position).equals("简历信息")) {
                    humanDetial();
                }
            }
        });
    }

    /**
     * 初始化已发Offer菜单
     */
    private void initMenuYf() {


        // Menu for a sent offer. "转入预入职" appears only when the offer state is "1", and
        // blacklisting, scoring, the entry notice and the résumé always appear.
        List<String> items = new ArrayList<>();
        // 根据Offer状态动态添加菜单
        if (interView.getOfferState().equals("1")){
            items.add("转入预入职");
        }
        items.add("转入黑名单");

        items.add("评分明细");
        items.add("入职通知书详情");

        items.add("简历信息");

        popupMenuWindow = new PopMenuMoreUtil(this, items);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                popupMenuWindow.dismiss();

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("token",token);
                Intent intent = new Intent();
                // Passes the whole record as "detailBean". Request code 210 makes this screen
                // close whenever that screen returns.
                if (parent.getItemAtPosition(position).equals("转入预入职")) {
                    intent.setClass(getInterviewMangeWaitOfferDetial.this, TurnEmplyoeeToWillEntryActivity.class);  // 转入预入职
                    intent.putExtra("detailBean", interView);
                    startActivityForResult(intent,210);
                }else if (parent.getItemAtPosition(position).equals("转入黑名单")) {
                    blacklist();
                }else if (parent.getItemAtPosition(position).equals("评分明细")) {
                    scoreDetial();
                }else if (parent.getItemAtPosition(position).equals("入职通知书详情")) {


                    // Opens the entry notice screen with only the candidate ID, as the
                    // notice-details case in onClick does.
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",interView.getCandidateID());
                    startActivity(EntryNoticeDetailsActivity.class,bundle);
                }else if (parent.getItemAtPosition(position).equals("简历信息")) {
                    humanDetial();
                }
            }
        });
    }


    /**
     * 选择人员
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        bundle.putString("role", "all");
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Acts only on events whose user name is non-null. It saves the user ID and sends the
     * probation review as request 3, whose success closes this screen with RESULT_OK.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            shareUserId = shareUserEvb.getUserId();
            netHelper.getOrPostRequest(3,getUrl6(),getParameter(),null);
        }
    }


    /**
     * Skips the request when netHelper.checkUrl rejects the detail URL. Otherwise it sends the
     * request with id 1, and onResponse handles the reply.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // Replaces the record, then refreshes the fields and the menu from it.
                    this.interView = response.getDataBean(InterView.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code on the detail load shows the server message and closes the
                    // screen, because it cannot run without a record.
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
                    // -1 is Activity.RESULT_OK. It tells the opening screen that the review was
                    // saved before this one closes.
                    setResult(-1, new Intent());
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
                // The blacklist request follows the same pattern: on 200 it returns RESULT_OK,
                // shows the message and closes.
                if (response.getCode() == 200) {
                    setResult(-1, new Intent());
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network failures go only to the base class. This screen does not close itself and does
        // not retry.
        super.onError(call, e, id);
    }


    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {

        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_button, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);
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
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));

        Button button1 = popipWindow_view.findViewById(R.id.btn_start_chat);
        Button button2 = popipWindow_view.findViewById(R.id.btn_create_group);
        Button button3 = popipWindow_view.findViewById(R.id.btn_add_friends);
        Button button4 = popipWindow_view.findViewById(R.id.btn_scan);
        Button button5 = popipWindow_view.findViewById(R.id.btn_notice_details);
        button1.setVisibility(View.GONE);
        if (type.equals("1")){
            if (interView.getOfferState().equals("1")){
                button1.setVisibility(View.VISIBLE);
                button1.setText("转入预入职");
            }
            button2.setText("转入黑名单");
            button5.setVisibility(View.VISIBLE);
            button5.setOnClickListener(this);
        }else{
            button2.setText("发放Offer");

        }

        button3.setText("评分明细");
        button4.setText("简历信息");
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getInterviewMangeWaitOfferDetial.this, TurnEmplyoeeToWillEntryActivity.class);  // 转入预入职
                intent.putExtra("detailBean", interView);
                startActivityForResult(intent,210);
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")){
                    blacklist();
                }else{
                    sendoffer();
                }

            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreDetial();
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                humanDetial();
            }
        });

        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 210 closes the screen whatever the result. Request 1001 closes it only on
        // RESULT_OK (-1), so cancelling a form keeps the detail open. In both cases RESULT_OK is
        // passed on to the opening screen.
        if (210 == requestCode || (1001 == requestCode && -1 == resultCode)) {
            setResult(-1, new Intent());
            finish();
        }
    }


    @Override
    protected void onResume() {
        // Reloads the record each time the screen resumes, so states changed on other screens show
        // up here and the menu is rebuilt from them.
        super.onResume();
        getData();
    }


}
