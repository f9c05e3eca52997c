/*
 * Shows the details of one overtime application inside its host activity. initView reads the
 * record id and workflow values from the host's intent extras and binds the views with fixed
 * labels. It then calls getData, which fetches the detail under request id 1. When onResponse gets
 * code 200 for that id, it parses a WF_Form_OverTime and initData copies its fields into the
 * views. Code 103 sends the user back to login and any other code closes the host. The attachment
 * link reuses the loaded record, so it only works after that response arrives.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_OverTime;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Travel;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class ApproveFormOverTimeDetial extends BaseFragment implements View.OnClickListener {
    /**
     * Record id from the "id" extra; it becomes the id query value of the detail URL and the
     * applyFormID value of the delete URL.
     */
    private String ID = "";
    /**
     * Only the value "1" makes initView also read the isSignature extra.
     */
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Sent as insworkflowID by both the supervise URL and the revocation URL.
     */
    private String workflowid = "";
    private String ApplyState = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    /**
     * Stays null until request 1 returns 200; initData checks for null but lookAttach and
     * getDataInfo do not.
     */
    private WF_Form_OverTime wF_Form_OverTime = null;
    /**
     * Read once from SPUtils under key "token" with an empty default when the fragment is
     * constructed; getUrl3 reads it again into a local instead.
     */
    private String token = SPUtils.getString("token", "");

    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;

    private ImageView eval_iv;
    private TextView eval_tv;
    private TextView eval_data_tv;

    private TextView perfor_endTime_tv;
    private LinearLayout eval_ll;

    private ImageView rate_iv;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;

    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private TextView perforinfo_title_tv;
    private TextView right_tv;

    private LinearLayout isself_eval_ll;

    private TextView perfor_startTime_tv;
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;

    private LinearLayout three_list_ll;

    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView common_detail_one_tv;
    private TextView common_detail_two_tv;
    private TextView common_detail_three_tv;
    private TextView common_detail_four_tv;
    private TextView common_detail_five_tv;


    private TextView common_detail_one_left_tv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_three_left_tv;
    private TextView common_detail_four_left_tv;
    private TextView common_detail_five_left_tv;
    private TextView common_detail_muit_icon_title_tv;
    private TextView common_detail_six_tv;
    private TextView common_detail_six_left_tv;
    private ImageView common_detail_one_iv;
    private ImageView common_detail_two_iv;
    private ImageView common_detail_three_iv;
    private ImageView common_detail_four_iv;
    private ImageView common_detail_five_iv;
    private ImageView common_detail_six_iv;
    private ImageView button_menu;

    private LinearLayout common_detail_one_ll;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private LinearLayout common_detail_four_ll;
    private LinearLayout common_detail_five_ll;
    private LinearLayout common_detail_six_ll;
    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;
    private LinearLayout button_ll;

    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private LinearLayout attach_ll;
    private TextView attach_tv;

    private int index = 0;

    /**
     * Only the attachment text view is given this listener in initView, so that id is the one case
     * handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    /**
     * Uses the leave-form detail layout; initView relabels and hides its rows to fit the overtime
     * fields.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_formleave_detail;
    }

    @Override
    protected void initView() {
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        // The fragment takes its arguments from the host activity's intent, so that intent must
        // carry extras; missing keys come back as null from Bundle.getString.
        Intent intent = getActivity().getIntent();
        this.ID = intent.getExtras().getString("id");
        this.type = intent.getExtras().getString("type");
        this.appuserid = intent.getExtras().getString("appuserid");
        this.insnodeid = intent.getExtras().getString("insnodeid");
        this.workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            this.isSignature = intent.getExtras().getString("isSignature");
        }

        this.head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        this.name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        this.name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        this.perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        this.perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        // Serial number and creation time are looked up inside the R.id.sirm container, because
        // their ids are resolved relative to that view.
        this.perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.sirm).findViewById(R.id.detail_one_left_tv);
        this.perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.sirm).findViewById(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        // Section title "加班信息", overtime information.
        common_detail_muit_icon_title_tv.setText("加班信息");

        // Rows one to three stay visible while rows four and five are set GONE. The cost and
        // amount-in-words values that initData writes there are filled in but not shown.
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.GONE);
        common_detail_five_ll = viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.GONE);

        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage55);
        common_detail_two_iv = viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_three_iv = viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.end_time_icon);
        common_detail_four_iv = viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.midimage49);
        common_detail_five_iv = viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.midimage27);


        // Row labels are duration in hours, start time, end time, cost, and amount written in
        // capital characters, matching the order initData fills the value views.
        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("加班时长(小时): ");
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("开始时间: ");
        common_detail_three_tv = viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("结束时间: ");
        common_detail_four_tv = viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("加班费用: ");
        common_detail_five_tv = viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("金额大写: ");


        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = viewHelper.getView(R.id.common_detail_five_left_tv);

        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        // Label for the application reason, whose text initData sets with indentation.
        AB_text_tv.setText("申请原因: ");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        // The request is issued only after every view is bound, so initData never runs against
        // unbound fields.
        getData();
    }

    /**
     * Copies the loaded record into the views and does nothing while it is null. The attachment
     * row is made visible for a non-empty attachId but is never hidden again here. The cost gets a
     * "元" (yuan) suffix, so 150 shows as "150元". The avatar is loaded as a circle only for a
     * non-null, non-empty picture path, with head_img_icon as both placeholder and error image.
     */
    public void initData() {
        if (wF_Form_OverTime != null) {
            if (!wF_Form_OverTime.getAttachId().equals("")) {
                attach_ll.setVisibility(View.VISIBLE);
            }
            perfor_sirnumber_tv_data.setText(wF_Form_OverTime.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_OverTime.getCreateTime());
            name_tv_data.setText(wF_Form_OverTime.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_OverTime.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_OverTime.getTotalHours());
            common_detail_two_left_tv.setText(wF_Form_OverTime.getStartTime());
            common_detail_three_left_tv.setText(wF_Form_OverTime.getEndTime());
            common_detail_four_left_tv.setText(wF_Form_OverTime.getCostPrice() + "元");
            common_detail_five_left_tv.setText(wF_Form_OverTime.getAmountOfCapital());
            UIUtils.setTextIndent(getActivity(), AB_text_tv_date, wF_Form_OverTime.getReason());
            if (wF_Form_OverTime.getPictruePath() != null && !wF_Form_OverTime.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), wF_Form_OverTime.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }

    }

    /**
     * Hands the loaded record to callers and returns null before request 1 succeeds.
     */
    public WF_Form_OverTime getDataInfo() {
        return this.wF_Form_OverTime;
    }

    /**
     * Opens the attachment list with the attach id, a fixed title "加班申请原因" (overtime application
     * reason) and the reason text as content.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_OverTime.getAttachId());
        bundle.putString("title", "加班申请原因");
        bundle.putString("content", wF_Form_OverTime.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Request id 1 is what routes the reply to the first case of onResponse. checkUrl can stop the
     * request before it is sent, and then nothing is shown.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获得加班申请详情
     */
    protected String getUrl() {
        // Values are joined without encoding. For example, token "abc" and ID "42" give
        // FormOverTime_Detial + "?token=abc&id=42".
        return HttpManager.FormOverTime_Detial + "?token=" + token + "&id=" + ID;
    }


    /**
     * 督办
     */
    protected String getUrl1() {
        // Uses the field token captured at construction, not a fresh read.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * 撤回
     */
    protected String getUrl2() {
        // Same query shape as getUrl1, but against the revocation endpoint.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * 删除申请单
     */
    protected String getUrl3() {
        // Reads the token again here, so this URL reflects any token stored after the fragment was
        // created.
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?" + "token=" + token + "&applyFormID=" + ID;
    }


    /**
     * 加班申请请求参数
     */
    protected String getParameter() {
        // All parameters travel in the URL query, so no body parameters are passed.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every response before the request-specific handling below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Only this branch fills wF_Form_OverTime; the other branches leave it null.
                if (response.getCode() == 200) {
                    wF_Form_OverTime = response.getDataBean(WF_Form_OverTime.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Request 2 only shows a toast on success and leaves the screen open, unlike 3 and 4.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Request 3 closes the screen on success as well as on failure.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Request 4 passes every non-200 reply to isNotTwohundred first. For 103 it shows the
            // fixed text "身份过期，请重新登录" (identity expired, please log in again) instead of the
            // server's message.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;

        }
    }

    /**
     * Left empty because initView already starts the only load.
     */
    @Override
    public void lazyLoad() {

    }

}
