/*
 * Shows one schedule entry. It reads the agenda id from the launching intent, requests that
 * entry's detail and fills the header, times, title, type and indented content from the returned
 * Schedule. Requests go through netHelper with numeric ids, and onResponse dispatches on them. Id
 * 1 loads the detail and calls initData, which sends request 2 to the consult endpoint with the id
 * as FKID and, when the entry has an attachment id, request 5 for the attachment list. initData
 * and lookAttach both read the stored schedule, so they do nothing until request 1 has succeeded.
 * A 103 code on any of these requests closes every activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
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
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ScheduleDetailActivityOA extends BaseActivity implements View.OnClickListener {
    private LinearLayout head_two_ll, head_four_double_ll, head_five_double_ll, eval_ll, isself_eval_ll, three_list_ll, left_bar_ll, right_bar_ll, attach_ll;

    private TextView right_tv, attach_tv;

    private ImageView head_iv, isself_iv, rate_iv, eval_iv;

    private TextView perforinfo_title_tv;
    private TextView eval_data_tv, isself_eval_data_tv;
    private TextView name_tv, name_tv_data, perfor_checkName_tv, perfor_checkName_tv_data, perfor_isSelf_tv, perfor_isSelf_tv_data;
    private TextView perfor_typeName_tv, perfor_typeName_tv_data, perfor_tempName_tv, perfor_tempName_tv_data, perfor_perNum_tv, perfor_perNum_tv_data;
    private TextView perfor_sendName_tv, perfor_sendName_tv_data, perfor_startTime_tv, perfor_startTime_tv_data, perfor_endTime_tv, perfor_endTime_tv_data;
    private TextView eval_tv, isself_eval_tv;

    private TextView perfor_aim_tv, perfor_aim_tv_data, perfor_text_tv, perfor_text_data_tv;

    /**
     * Filled from the intent extra "id" in initView, then sent as agendaID for the detail request
     * and as FKID for request 2.
     */
    private String ID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Stays null until request 1 returns 200; initData and lookAttach both return early while it
     * is null.
     */
    private Schedule schedule = null;
    /**
     * Read once when the activity object is created, so getUrl uses the token stored at that
     * moment, while getAttachUrl and getUrl2 read it again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private TextView AB_text_tv, AB_text_tv_date;
    private FileInfoView fileinfo_layout;
    /**
     * Replaced as a whole by each successful attachment response and handed to fileinfo_layout.
     */
    private List<FileMsg> fileList = new ArrayList<>();


    @Override
    protected void initView() {
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("日程详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        // The launching intent must carry extras with an "id" string; the list screen puts the
        // agenda id there. With no extras, getExtras() returns null and this line throws a
        // NullPointerException.
        ID = getIntent().getExtras().getString("id");
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("负责人:");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        /*固定的数据*/
        perfor_aim_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("日程明细:");
        perfor_aim_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        perfor_startTime_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);

        perfor_text_data_tv = viewHelper.getView(R.id.item_detail_four_left_tv);

        three_list_ll = viewHelper.getView(R.id.item_detail_four_ll);
        three_list_ll.setVisibility(View.VISIBLE);
        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("日程内容:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);

        // First fetch of the detail; onResume also calls getData, so the first display sends this
        // request from both places.
        getData();

    }

    /*获取附件的方法*/
    public void getAttachData(String attachId) {
        if (!netHelper.checkUrl(getAttachUrl(attachId)))
            return;
        // Request id 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);

    }

    /*获取附件的路由*/
    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /*解析附件bean的方法*/
    protected List<?> parseList(String data) {
        // Parses the reply into FIleMsgBean and returns its filelist as an untyped list, which
        // onResponse casts to a FileMsg list.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    public void initData() {
        if (schedule != null) {
            // Attachments are requested only when the attachment id is non-empty; an empty id
            // leaves the file view as the layout set it.
            if (!schedule.getAttachId().equals(""))
                getAttachData(schedule.getAttachId());
            perfor_startTime_tv_data.setText(schedule.getStartTime());
            perfor_endTime_tv_data.setText(schedule.getEndTime());
            name_tv_data.setText(schedule.getEmplName());
            perfor_checkName_tv.setText(schedule.getDeptName());
            perfor_aim_tv_data.setText("日程主题：" + schedule.getAgendaTitle());
            perfor_text_data_tv.setText("日程类型：" + schedule.getAgendaTypeText());
            UIUtils.setTextIndent(this, AB_text_tv_date, schedule.getAgendaText());
            // The avatar is loaded as a circle with head_img_icon as both placeholder and error
            // image, and only when the path is neither null nor empty.
            if (schedule.getPictruePath() != null && !schedule.getPictruePath().equals(""))
                GlideUtils.getInstance().LoadContextCircleBitmap(this, schedule.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            // Sent after every successful detail load. Its reply is only checked for errors; a 200
            // changes nothing on screen.
            netHelper.getOrPostRequest(2, getUrl2(), getParameter(), null);
        }
    }

    @Override
    public void onClick(View v) {
        // right_bar_ll is also registered with this listener but has no case here, so tapping it
        // does nothing.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    protected String getUrl2() {
        String token = SPUtils.getString("token", "");
        return HttpManager.updateConsult + "?token=" + token + "&FKID=" + ID;
    }

    /**
     * Passes the attachment id, a fixed title label and the agenda title to
     * LookAttachListActivity. It does nothing before the detail has loaded.
     */
    private void lookAttach() {
        if (schedule == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", schedule.getAttachId());
        bundle.putString("title","日程主题");
        bundle.putString("content", schedule.getAgendaTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheduel_detial;
    }

    protected String getParameter() {
        // Returns null, so every request here carries its data only in the URL query string.
        return null;
    }

    protected String getUrl() {
        // Uses the token field read at construction, not a fresh read like the other URL builders.
        return HttpManager.GET_Schedule_detail + "?token=" + token + "&agendaID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Request 2 only reports failures. A 103 sends the user to login; any other non-200
            // code shows a toast and keeps the screen open.
            case 2:
                if (response.getCode() != 200) {
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            // A detail reply that fails without 103 shows the message and closes the screen,
            // because there is nothing to display.
            case 1:
                if (response.getCode() == 200) {
                    schedule = (Schedule) response.getDataBean(Schedule.class);
                    initData();
                } else {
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
            // The file view is made visible only when at least one file came back; an empty list
            // leaves its visibility untouched. A failed attachment request also closes the whole
            // detail screen.
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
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
        // Fetches again on every resume, so returning from the attachment screen or elsewhere
        // shows fresh data.
        getData();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

}
