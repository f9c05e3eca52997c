/*
 * Shows one job candidate's resume and lets the user move it between recruitment lists, invite it
 * to interview, or push it. initView reads the intent extras and sets the bar and buttons by the
 * "type" code, then calls getData. getData sends request 1; a successful reply is parsed into
 * resum, and initData then fills the views and builds the popup menu. Menu choices confirm in a
 * dialog and send update requests 2 or 3, the push request 4, or open the invite screen.
 * onResponse handles each reply by its request id, and onResume reloads the detail.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.Recruitment.Resum;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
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

public class getResumeDetial extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv,taskstate_txt,taskstate_txt2;
    private TextView AB_text_tv, AB_text_tv_date;
    private TextView name_tv, yearmoney_tv, position_tv, email_tv, phone_tv, education_tv, major_tv;
    private TextView name_tv_data, age_tv, sex_tv, address_tv, birthday_tv, school_tv, workyear_tv, qq_tv, mobilephone_tv, mailingaddress_tv,
            workplace_tv, edit_tv_time,  linkup_tv_time, interview_tv_time;

    private TextView item_perinfo_five_double_right_tv;

    private TextView perfor_typeName_tv, perfor_typeName_tv_data, perfor_checkName_tv, perfor_checkName_tv_data;
    private TextView perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_aim_tv, perfor_aim_tv_data;
    private TextView perfor_startTime_tv, perfor_startTime_tv_data, perfor_endTime_tv, perfor_endTime_tv_data;
    private TextView perfor_tempName_tv, perfor_tempName_tv_data, perfor_perNum_tv, perfor_perNum_tv_data;
    private TextView perfor_sendName_tv, perfor_sendName_tv_data, perfor_text_data_tv;

    private TextView feedback_ex_tv, feedback_ex_tv_data, work_ex_tv, work_ex_tv_data, educat_ex_tv, educat_ex_tv_data;

    private ImageView rate_iv,head_iv,isself_iv;
    private TextView isself_eval_tv,isself_eval_data_tv;
    private TextView time_tv_date;
    TextView recruitType_tv;
    TextView isStudyAbroad_tv;

    private LinearLayout three_list_ll;
    private LinearLayout eval_ll;
    private LinearLayout isself_eval_ll;

    private TextView eval_tv,eval_data_tv;

    private ImageView eval_iv;

    private TextView item_perinfo_eight_double_left_tv, item_perinfo_eight_double_right_tv;
    private Button button_edit, button_blacklist, button_updateState, button_invite;
    private Button button_change, button_delete, button_detial, button_feedback, button_feedbackdetail;
    private Button button_publish, button_review, button_reviewlist, button_sponsorreview;
    private LinearLayout head_two_ll, head_four_double_ll, head_five_double_ll;
    private TextView perforinfo_title_tv;

    private TextView titl_tv;
    private TextView company_tv;
    private TextView leader_tv;
    private TextView dept_tv;
    private TextView depart_tv;
    private TextView willentryDay_tv;
    private TextView interviewDay_tv;
    private TextView probationWages_tv;
    private TextView tryendDay_tv;
    private TextView nation_tv;
    private TextView native_tv;
    private TextView trystartDay_tv;
    private TextView card_tv;
    private TextView entryDay_tv;
    private TextView educate_tv;
    private TextView marrge_tv;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private TextView position_a_tv;
    private TextView perfor_text_tv;
    protected View view2, view3, view4, view7, view9;

    protected ImageView button_menu;
    protected RecyclerView mRecyclerView;

    /**
     * Candidate id from the intent extra "ID"; it is used for the detail, review and push
     * requests, while the list-move URLs use resum.getID() instead.
     */
    private String ID = "";
    /**
     * Screen mode from the intent extra "type", compared as "0" to "4"; it decides which bar
     * controls, buttons and menu items appear and which detail URL is used.
     */
    private String type = "";
    private String tjCount = "";
    /**
     * Read only when type is "0" or "1"; otherwise it stays "" so initMenu can call equals on it.
     */
    private String tagState = "";
    /**
     * Passed through to the detail URL and the talent-pool URL. The push request sends its own
     * fixed value instead.
     */
    private String candidateSource = "";
    private String childTaskID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private InterView interView = null;

    /**
     * Read once, when the activity object is created, and appended to every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;//选择的位置
    private Resum resum;
    private String shareUserId = "";
    /**
     * Also used as the request id of the review-assignment call made from getEventBus.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    @Override
    protected void initView() {
        // Binding happens before any view lookup; the fields themselves are filled through
        // viewHelper below.
        ButterKnife.bind(this);

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);

        title_tv.setText("简历详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);

        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);

        Intent intent = getIntent();
        // The extras must be present: getExtras() is dereferenced directly and type.equals is
        // called on the result, so a launch without "type" cannot reach the branches below.
        ID = intent.getExtras().getString("ID");

        type = intent.getExtras().getString("type");
        if(type.equals("0")||type.equals("1")){
            tagState = intent.getExtras().getString("tagState");
        }
        // tjCount is read for every type except "3" and is not used again in this class.
        if(!type.equals("3")){
        tjCount = intent.getExtras().getString("tjCount");
        }
        candidateSource = intent.getExtras().getString("candidateSource");
        // Types "3" and "4" never get a click listener on the right bar, so the popup menu cannot
        // be opened in those modes. Type "4" only changes the title; every other type shows the
        // menu button.
        if (type.equals("3")) {
            right_tv.setText("");
        }else if(type.equals("4")){
            title_tv.setText("应聘者详情");
        }
        else{
            right_bar_ll.setVisibility(View.VISIBLE);

            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
        }

        name_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        yearmoney_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        position_tv = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        email_tv = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        phone_tv = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        education_tv = viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);
        major_tv = viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data);

        sex_tv = viewHelper.getView(R.id.sex_tv_data);
        age_tv = viewHelper.getView(R.id.age_tv_data);
        address_tv = viewHelper.getView(R.id.addr_tv_data);
        birthday_tv = viewHelper.getView(R.id.birthday_tv_data);
        school_tv = viewHelper.getView(R.id.school_tv_data);
        workyear_tv = viewHelper.getView(R.id.workyear_tv_data);
        qq_tv = viewHelper.getView(R.id.qq_tv_data);
        mobilephone_tv = viewHelper.getView(R.id.phone_tv_data);
        mailingaddress_tv = viewHelper.getView(R.id.lineaddr_tv_data);
        workplace_tv = viewHelper.getView(R.id.workplace_tv_data);
        edit_tv_time = viewHelper.getView(R.id.edit_tv_time);
        linkup_tv_time = viewHelper.getView(R.id.linkup_tv_time);
        interview_tv_time = viewHelper.getView(R.id.interview_tv_time);

        // The three experience blocks reuse one included layout, so each label/value pair is found
        // by first finding its include by id and then looking inside it; a direct findViewById
        // would return the first include's child.
        feedback_ex_tv = (TextView) findViewById(R.id.feedback_ex).findViewById(R.id.common_detail_muit_tv);
        feedback_ex_tv.setText("简历反馈:");
        feedback_ex_tv_data = (TextView) findViewById(R.id.feedback_ex).findViewById(R.id.common_detail_muit_tv_data);

        work_ex_tv = (TextView) findViewById(R.id.work_ex).findViewById(R.id.common_detail_muit_tv);
        work_ex_tv.setText("工作经历:");
        work_ex_tv_data = (TextView) findViewById(R.id.work_ex).findViewById(R.id.common_detail_muit_tv_data);

        educat_ex_tv = (TextView) findViewById(R.id.educat_ex).findViewById(R.id.common_detail_muit_tv);
        educat_ex_tv.setText("学习经历:");
        educat_ex_tv_data = (TextView) findViewById(R.id.educat_ex).findViewById(R.id.common_detail_muit_tv_data);

        button_edit = viewHelper.getView(R.id.button_talents);
        button_blacklist = viewHelper.getView(R.id.button_black);
        button_updateState = viewHelper.getView(R.id.button_resumel);
        button_invite = viewHelper.getView(R.id.button_turnInterview);
        // Divider ids are crossed relative to the field names (view3 is R.id.view23, view2 is
        // R.id.view4, view4 is R.id.view3); each divider is hidden together with the button it
        // belongs to below.
        view3 = viewHelper.getView(R.id.view23);
        view2 = viewHelper.getView(R.id.view4);
        view4 = viewHelper.getView(R.id.view3);
        view7 = viewHelper.getView(R.id.view24);
        view9 = viewHelper.getView(R.id.view44);

        // Type "0" hides the state button, "1" hides the edit button, and "2" hides the blacklist
        // and invite buttons. Any other value, "3" and "4" included, hides all four buttons and
        // the extra divider view3.
        if (type.equals("0")) {

            button_updateState.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);

        } else if (type.equals("1")) {
            button_edit.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);

        } else if (type.equals("2")) {
            button_blacklist.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);

            button_invite.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);

        } else {
            button_updateState.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            button_blacklist.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);

            button_invite.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);

        }

        // onClick only handles the left and right bar ids, so these registrations lead to no
        // action in this class.
        button_edit.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_blacklist.setOnClickListener(this);
        button_invite.setOnClickListener(this);

        // The first detail request is sent as soon as the views are wired; the reply fills them
        // through onResponse.
        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * 初始化数据
     */
    public void initData() {

        // resum is null until a request-1 reply with code 200 arrives, so calling this before then
        // changes nothing and leaves the menu unbuilt.
        if (resum != null) {

            name_tv.setText(resum.getFullName());
            yearmoney_tv.setText(resum.getExpectedSalary());
            position_tv.setText(resum.getApplyPosition());
            email_tv.setText(resum.getEmail());
            phone_tv.setText(resum.getMobilePhone());
            education_tv.setText(resum.getEducation());
            major_tv.setText(resum.getProfession());

            // Sex codes: "0" shows male, "1" female, anything else unknown. getSex() must not be
            // null here.
            if(resum.getSex().equals("0")){
                sex_tv.setText("男");
            }
            else  if(resum.getSex().equals("1")){
                sex_tv.setText("女");
            }
            else {
                sex_tv.setText("未知");
            }
            age_tv.setText(resum.getAge());
            address_tv.setText(resum.getAddr());

            birthday_tv.setText(resum.getBirthDate());
            school_tv.setText(resum.getSchoolName());
            workyear_tv.setText(resum.getWorkYears());
            recruitType_tv.setText(resum.getRecruitTypeText());
            isStudyAbroad_tv.setText(resum.getIsStudyAbroadText());
            qq_tv.setText(resum.getQQ());
            mobilephone_tv.setText(resum.getTel());
            mailingaddress_tv.setText(resum.getPostalAddress());
            workplace_tv.setText(resum.getPresentUnit());
            edit_tv_time.setText(resum.getInteractTime());
            linkup_tv_time.setText(resum.getEntryTime());
            interview_tv_time.setText(resum.getInterviewTime());
            // The three long texts go through UIUtils.setTextIndent rather than setText, so
            // paragraph indentation is applied to them.
            UIUtils.setTextIndent(this, feedback_ex_tv_data, resum.getInterviewFeedBack());
            UIUtils.setTextIndent(this, work_ex_tv_data, resum.getWorkExperience());
            UIUtils.setTextIndent(this, educat_ex_tv_data, resum.getEduExperience());
            // The menu is rebuilt on every successful load, because onResume reloads the data and
            // the entries depend on type and tagState.
            initMenu();//初始化menu

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // popupMenuWindow is only created in initMenu after a successful load, so a tap
                // before the first reply arrives does nothing.
                if (popupMenuWindow != null) {
                    popupMenuWindow.show(v, 350);
                }
                break;


        }
    }

    /**
     * Opens the multi-select employee list for every role, passing NUMBER through the bundle.
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_resume_detial;
    }

    /**
     * Handles a ShareUserEvb event by keeping the chosen user id and sending request 3, which asks
     * that user to review candidate ID. Events with a null user name are skipped.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            shareUserId = shareUserEvb.getUserId();
            netHelper.getOrPostRequest(3, getUrl6(), getParameter(), null);

        }
    }

    /**
     * Returns null, so every request built from this class sends no separate body; all parameters
     * travel in the query strings of the getUrl methods.
     */
    protected String getParameter() {
        return null;
    }


    public void getData() {
        // If netHelper.checkUrl rejects the detail URL, no request is sent and the current views
        // keep their old content.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Each list-move URL sets the candidate's state: 2 here (blacklist), 0 in getUrl3 (resume
     * library) and 1 in getUrl2 (talent pool). All of them read resum, so they are valid only
     * after a detail load.
     */
    protected String getUrl4() {
        return HttpManager.updateResumeMange + "?token=" + token + "&ID=" + resum.getID() + "&state=2";
    }

    protected String getUrl3() {
        return HttpManager.updateResumeMange + "?token=" + token + "&ID=" + resum.getID() + "&state=0";
    }

    protected String getUrl1() {
        return HttpManager.delete_Employee + "?token=" + token + "&ID=" + ID;
    }

    protected String getUrl2() {
        return HttpManager.updateResumeMange + "?token=" + token + "&ID=" + resum.getID() + "&candidateSource=" + candidateSource + "&state=1";
    }

    protected String getUrl5() {
        return HttpManager.update_EmplState + "?token=" + token + "&ID=" + ID + "&emplState=1";
    }

    //指定人员评审
    protected String getUrl6() {
        // reviewid is the user picked in getEventBus, and id is the candidate ID from the intent.
        return HttpManager.save_ProbationReview + "?token=" + token + "&reviewid=" + shareUserId + "&id=" + ID;
    }


    protected String getUrl() {
        // Type "4" loads from the activity-candidate endpoint keyed by lowercase "id", without
        // candidateSource. All other types use the resume-management endpoint.
        if (type.equals("4")) {
            return HttpManager.getApplyRecruitActivityCandidateDetial + "?token=" + token + "&id=" + ID;
        }
        return HttpManager.getResumeMangeDetial + "?token=" + token + "&ID=" + ID + "&candidateSource=" + candidateSource;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request ids: 1 is the detail load, 2 the blacklist or resume-library move, 3 the
        // talent-pool move or review assignment, and 4 the push. Every branch treats code 103 the
        // same way: show the message, close all activities through ActivityCollector, and open
        // LoginActivity.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Only the 200 branch keeps the screen open; any other code closes it, so a
                    // failed reload from onResume also closes the screen.
                    resum = response.getDataBean(Resum.class);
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
            // Success shows the server's message and closes the screen without setting a result.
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
                    UIUtils.showToast(response.getDes());
                    // Unlike id 2, success here reports RESULT_OK to the caller before closing.
                    setResult(RESULT_OK, new Intent());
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
            // The push reply sets RESULT_OK and closes without showing a message on success.
            case 4:
                if (response.getCode() == 200) {
                    setResult(RESULT_OK, new Intent());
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

            default:
                break;
        }
    }

    //刷新数据
    @Override
    protected void onResume() {
        // Reloads the detail every time the screen comes back to the foreground, so changes made
        // in screens it opened are shown.
        super.onResume();
        getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Worked examples: type "0" with tagState "" gives talent pool, blacklist, interview invite,
     * push. Type "1" gives blacklist, resume library, push. Type "2" gives talent pool, resume
     * library, push. Any other type gives push only.
     */
    private void initMenu() {
        List<String> list = new ArrayList<>();
        if (type.equals("0")||type.equals("2")) {
            list.add("转入人才库");
        }
        if (type.equals("0")||type.equals("1")) {
            list.add("转入黑名单");
        }
        if (type.equals("1")||type.equals("2")) {
            list.add("转入简历库");
        }
        // Interview invite is offered only in type "0", and only while tagState is empty or "0".
        if ((tagState.equals("")||tagState.equals("0"))&&type.equals("0")) {
            list.add("面试邀请");
        }
        list.add("推送");
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                // Entries are matched by their displayed text, so each string here must equal the
                // one added to the list above.
                if (parent.getItemAtPosition(position).equals("转入人才库")) {
                    dialog2 = UsualDialogger.Builder(getResumeDetial.this)
                            .setTitle("提示").setMessage("确定将该应聘者转入人才库?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                // The confirm handler sends the request and closes the screen at
                                // once, without waiting for the reply.
                                netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                                finish();
                            })
                            .setOnCancelClickListener("取消", view1 -> {
                            })
                            .build().shown();


                }
                else if (parent.getItemAtPosition(position).equals("转入黑名单")) {
                    dialog2 = UsualDialogger.Builder(getResumeDetial.this)
                            .setTitle("提示").setMessage("确定要转入黑名单吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(2, getUrl4(), getParameter(), null);
                                finish();
                            })
                            .setOnCancelClickListener("取消", view1 -> {
                            })
                            .build().shown();



                }
                else if (parent.getItemAtPosition(position).equals("转入简历库")) {

                    dialog2 = UsualDialogger.Builder(getResumeDetial.this)
                            .setTitle("提示").setMessage("确定将该应聘者转入简历库?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(2, getUrl3(), getParameter(), null);
                                finish();
                            })
                            .setOnCancelClickListener("取消", view1 -> {
                            })
                            .build().shown();




                } else if (parent.getItemAtPosition(position).equals("面试邀请")) {
                    // Passes the loaded resume's id, name and mobile phone to the invite screen,
                    // under request code 210.
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", resum.getID());
                    bundle.putString("name", resum.getFullName());
                    bundle.putString("phone", resum.getMobilePhone());
                    startActivityForResult(InterviewInviteAdd.class, 210, bundle);

                } else if (parent.getItemAtPosition(position).equals("推送")) {

                    dialog2 = UsualDialogger.Builder(getResumeDetial.this)
                            .setTitle("提示").setMessage("确定要执行推送操作?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                // Pushes using the intent ID, not resum.getID().
                                updateState(ID);
                            })
                            .setOnCancelClickListener("取消", view1 -> {
                            })
                            .build().shown();


                }
            }
        });
    }

    //推送到系统
    public void updateState(String ID) {
        // Unlike the other calls, this one posts a parameter map, and its reply comes back as
        // request 4.
        HashMap<String, String> params = new HashMap();
        params.put("token", token);
        params.put("candidateID", ID);
        // The candidate source is fixed at "3" here, whatever value the candidateSource field
        // holds.
        params.put("candidateSource", "3");
        // Adds the logged-in user's info from BaseApplication.getUserInfoDict() to the posted
        // data.
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.addResumeDelivery, params, null);
    }

}
