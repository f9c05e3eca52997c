/*
 * Shows one employee's work-state summary for a date range, with the employee id and range taken
 * from the launching intent. initView binds the views and wires the clicks, then calls getData.
 * getData sends a request whose parameters are all in the URL query string. onResponse sorts the
 * reply by status code; on 200 it parses a BigDataModel into a field and initData copies it into
 * the header and the four counter views. Taps on a counter row or its label open a list screen for
 * the same employee and range.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModel;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 工作状态详情分析
 */

public class BigDataWorkStateDetial extends BaseActivity implements View.OnClickListener {

    //绩效评定,请假,迟到,早退
    private LinearLayout jixiao_ll, leave_ll, chidao_ll, zaotui_ll;
    private TextView score_tv, leave_tv, chidao_tv, zaotui_tv;
    private TextView perforinfo_title_tv, eval_tv, eval_data_tv, task_tv, task_tv_data, waitcheck_tv, waitcheck_tv_data;
    private TextView isself_eval_tv, isself_eval_data_tv, AB_text_tv, AB_text_tv_date, attach_tv;
    private TextView perfor_aim_tv, perfor_aim_tv_data, perfor_checkName_tv, perfor_checkName_tv_data,
            perfor_endTime_tv, perfor_endTime_tv_data, perfor_isSelf_tv, perfor_isSelf_tv_data,
            perfor_perNum_tv, perfor_perNum_tv_data, perfor_sendName_tv, perfor_sendName_tv_data,
            perfor_startTime_tv, perfor_startTime_tv_data, perfor_tempName_tv, perfor_tempName_tv_data,
            perfor_text_tv, perfor_text_data_tv, perfor_typeName_tv, perfor_typeName_tv_data;
    private TextView targetIsadult, targetState, targetTitle, targetTransmit, targetType;
    private ImageView isself_iv, eval_iv, rate_iv;
    private LinearLayout left_bar_ll, right_bar_ll, head_two_ll, three_list_ll, head_four_double_ll, head_five_double_ll,
            eval_ll, isself_eval_ll, attach_ll, checkschedule_ll, leader_ll, self_ll;
    private TextView name_tv, leader_tv, self_tv, right_tv;
    private String WaitCheckUserName = "", startTime = "", endTime = "", EmplID = "", score = "";
    private String turnStartActivity = "";
    private String isAddandUpdate = "";
    private String isSearchSelf = "0";
    private ImageView head_iv;
    private TextView name_tv_data;
    private TextView no_data;
    private TextView Score_data;
    private TextView email_data;
    private TextView depart_data;
    private TextView qq_data;
    private TextView phone_data;
    private TextView State_data;
    private TextView Date_score;
    private TextView Date_leave;
    private TextView Date_chidao;
    private TextView Date_zaotui;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private BigDataModel bigDataModel = null;
    /**
     * Read once when the activity instance is created, so getUrl uses the token stored at that
     * moment even if it changes later.
     */
    private  String token = SPUtils.getString("token", "");
    private int index = 0;

    /**
     * Binds views and reads the extras before calling getData last, so EmplID and the range are
     * set before getUrl builds the request.
     */
    @Override
    protected void initView() {
        TextView titleView = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        titleView.setText("工作状态分析详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        Intent intent =getIntent();
        // The launching intent must carry an extras bundle; getExtras() returns null otherwise and
        // this line throws. The range end is read from key "EndTime", with a capital E.
        EmplID = intent.getExtras().getString("EmplID");
        startTime = intent.getExtras().getString("startTime");
        endTime=intent.getExtras().getString("EndTime");
        score=intent.getExtras().getString("score");
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        no_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        Score_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);
        email_data = viewHelper.getView(R.id.item_perinfo_two_left_tv_data);
        depart_data = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        qq_data = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        phone_data = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        State_data = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        Date_score = viewHelper.getView(R.id.Date_score);
        Date_leave = viewHelper.getView(R.id.Date_leave);
        Date_chidao = viewHelper.getView(R.id.Date_chidao);
        Date_zaotui = viewHelper.getView(R.id.Date_zaotui);

        // Both each row layout and the label TextView inside it get this activity as listener;
        // onClick sends each pair to the same screen.
        jixiao_ll=viewHelper.getView(R.id.jixiao_ll);
        jixiao_ll.setOnClickListener(this);
        leave_ll=viewHelper.getView(R.id.leave_ll);
        leave_ll.setOnClickListener(this);
        chidao_ll=viewHelper.getView(R.id.chidao_ll);
        chidao_ll.setOnClickListener(this);
        zaotui_ll=viewHelper.getView(R.id.zaotui_ll);
        zaotui_ll.setOnClickListener(this);

        score_tv=viewHelper.getView(R.id.score_tv);
        score_tv.setOnClickListener(this);
        leave_tv=viewHelper.getView(R.id.leave_tv);
        leave_tv.setOnClickListener(this);
        chidao_tv=viewHelper.getView(R.id.chidao_tv);
        chidao_tv.setOnClickListener(this);
        zaotui_tv=viewHelper.getView(R.id.zaotui_tv);
        zaotui_tv.setOnClickListener(this);


    // Runs after every view is bound, so initData can fill them as soon as a reply arrives.
    getData();
    }
    /**
     * Copies the parsed model into the views; while bigDataModel is null it changes nothing, so
     * the views keep their layout defaults.
     */
    public void initData() {
        if (bigDataModel != null) {
            name_tv_data.setText(bigDataModel.getEmplName());
            no_data.setText(bigDataModel.getEmplNo());
            // Appends the unit to the value, so a total of 85 shows as "85分"; the average score
            // below uses the same unit.
            Score_data.setText(bigDataModel.getTotalScore()+"分");
            email_data.setText(bigDataModel.getEmail());
            depart_data.setText(bigDataModel.getDeptName());
            qq_data.setText(bigDataModel.getQq());
            phone_data.setText(bigDataModel.getMobliePhone());
            State_data.setText(bigDataModel.getState());
            Date_score.setText(bigDataModel.getAvgScore()+"分");
            // Counts get the suffix "次", so 3 leaves shows as "3次"; the late and early-leave
            // counts are formatted the same way.
            Date_leave.setText(bigDataModel.getQJTSCOUNT()+"次");
            Date_chidao.setText(bigDataModel.getDKCDCOUNT()+"次");
            Date_zaotui.setText(bigDataModel.getDKZTCOUNT()+"次");
            // The avatar is loaded only for a non-null, non-empty path; the same icon resource is
            // passed for both image arguments.
            if (bigDataModel.getPicturePath()!=null&&!bigDataModel.getPicturePath().equals(""))
            GlideUtils.getInstance().LoadContextCircleBitmap(this,bigDataModel.getPicturePath(),head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);

        }

    }
    /**
     * Each branch builds a fresh Bundle holding the same EmplID and startTime. Performance and
     * leave lists get the range end under "EndTime"; the late and early-leave branches use
     * "endTime" and a "type" key instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jixiao_ll://绩效评定
                Bundle bundle=new Bundle();
                bundle.putString("EmplID",EmplID);
                bundle.putString("startTime",startTime);
                bundle.putString("EndTime",endTime);
                startActivity(BigDataPerformanceList.class,bundle);
                break;
            case R.id.leave_ll://请假
                Bundle bundle1=new Bundle();
                bundle1.putString("EmplID",EmplID);
                bundle1.putString("startTime",startTime);
                bundle1.putString("EndTime",endTime);
                startActivity(BigDataLeaveList.class,bundle1);
                break;
            case R.id.chidao_ll://迟到
                Bundle bundle2=new Bundle();
                bundle2.putString("EmplID",EmplID);
                bundle2.putString("startTime",startTime);
                bundle2.putString("endTime",endTime);
                // Type "1" picks late arrivals; the early-leave branch opens the same
                // BigDatalateList screen with type "2".
                bundle2.putString("type","1");
                startActivity(BigDatalateList.class,bundle2);
                break;
            case R.id.zaotui_ll://早退
                Bundle bundle3=new Bundle();
                bundle3.putString("EmplID",EmplID);
                bundle3.putString("startTime",startTime);
                bundle3.putString("endTime",endTime);
                bundle3.putString("type","2");
                startActivity(BigDatalateList.class,bundle3);
                break;
            // The four label cases repeat the row cases above with the same keys and targets, so a
            // tap on a label or its row gives the same result.
            case R.id.score_tv:
                Bundle bundle4 = new Bundle();
                bundle4.putString("EmplID", EmplID);
                bundle4.putString("startTime", startTime);
                bundle4.putString("EndTime", endTime);
                startActivity(BigDataPerformanceList.class, bundle4);
                break;
            case R.id.leave_tv:
                Bundle bundle5 = new Bundle();
                bundle5.putString("EmplID", EmplID);
                bundle5.putString("startTime", startTime);
                bundle5.putString("EndTime", endTime);
                startActivity(BigDataLeaveList.class, bundle5);
                break;
            case R.id.chidao_tv:
                Bundle bundle6 = new Bundle();
                bundle6.putString("EmplID", EmplID);
                bundle6.putString("startTime", startTime);
                bundle6.putString("endTime", endTime);
                bundle6.putString("type", "1");
                startActivity(BigDatalateList.class, bundle6);
                break;
            case R.id.zaotui_tv:
                Bundle bundle7 = new Bundle();
                bundle7.putString("EmplID", EmplID);
                bundle7.putString("startTime", startTime);
                bundle7.putString("endTime", endTime);
                bundle7.putString("type", "2");
                startActivity(BigDatalateList.class, bundle7);
                break;
            // Closes this screen; right_bar_ll has a listener too but no case here, so its taps
            // fall through the switch.
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Sends nothing when netHelper.checkUrl rejects the URL; otherwise sends one request with id 1
     * and a null parameter string.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Values are concatenated as they are, with no encoding; for token "t" and EmplID "7" the
        // query begins "?token=t&emplId=7&startTime=".
        return HttpManager.getBigDataWorkStateDetial+"?token="+token+"&emplId="+EmplID+"&startTime="+startTime+"&endTime="+endTime;
    }

    protected String getParameter() {

        // A null parameter leaves the query string built by getUrl as the only carrier of request
        // data.
        return null;
    }

    /**
     * Calls the base handler first, then branches on the status code only; the request id is not
     * checked, as getData sends just id 1.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // The parsed model is stored in the field before initData reads it back.
            bigDataModel = response.getDataBean(BigDataModel.class);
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
    }

    /**
     * Only delegates; no refresh happens on resume, so data is fetched once per initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Error handling is left to the base class.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Layout resource whose ids every viewHelper.getView lookup in initView refers to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_workstate_detial;
    }
}
