/*
 * Loads one travel application by id and shows it in a detail fragment. initView binds the views,
 * sets the travel labels and icons, and reads the form and workflow ids from the host activity's
 * intent. It then calls getData, which sends request 1. onResponse turns a code-200 reply into a
 * WF_Form_Travel, and initData copies its fields into the views. Tapping the attachment text opens
 * LookAttachListActivity with that form's attachment id and reason. Response ids 2 to 4 show the
 * server message and then close the screen or send the user back to login.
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

// 出差申请详情
public class ApproveFormTravelDetial extends BaseFragment implements View.OnClickListener {

    private LinearLayout attach_ll, head_two_ll, head_four_double_ll, head_five_double_ll, three_list_ll;
    private TextView attach_tv;
    private ImageView button_menu;// 按钮组菜单
    private LinearLayout button_ll;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;

    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_four_ll,
            common_detail_five_ll, common_detail_six_ll, right_bar_ll, left_bar_ll;
    private ImageView common_detail_one_iv, common_detail_two_iv, common_detail_three_iv, common_detail_four_iv,
            common_detail_five_iv, common_detail_six_iv, head_iv;
    private TextView common_detail_muit_icon_title_tv, common_detail_one_tv, common_detail_two_tv, common_detail_three_tv,
            common_detail_four_tv, common_detail_five_tv, common_detail_six_tv, common_detail_one_left_tv,
            common_detail_two_left_tv, common_detail_three_left_tv, common_detail_four_left_tv, common_detail_five_left_tv,
            common_detail_six_left_tv, AB_text_tv, AB_text_tv_date, name_tv, name_tv_data, perfor_checkName_tv, perfor_checkName_tv_data, right_tv;

    private ImageView isself_iv, eval_iv, rate_iv;
    private LinearLayout isself_eval_ll, eval_ll;
    private TextView perforinfo_title_tv, perfor_perNum_tv, perfor_perNum_tv_data, perfor_typeName_tv, perfor_typeName_tv_data,
            perfor_aim_tv_data, perfor_aim_tv, perfor_startTime_tv, perfor_endTime_tv, perfor_text_tv, isself_eval_tv, isself_eval_data_tv, eval_tv, eval_data_tv,
            perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_tempName_tv, perfor_tempName_tv_data, perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data, perfor_text_data_tv,
            perfor_sendName_tv, perfor_sendName_tv_data;

    /**
     * Form id from the "id" extra; it goes into the detail URL as id and into getUrl3 as
     * applyFormID, and stays "" until initView runs.
     */
    private String ID = "";
    /**
     * The intent must carry a "type" extra, because initView calls equals on it; only the value
     * "1" causes isSignature to be read.
     */
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow instance id from the intent, used as insworkflowID in getUrl1 and getUrl2.
     */
    private String workflowid = "";
    private String ApplyState = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Stays null until request 1 returns code 200, so initData, getDataInfo and lookAttach all
     * depend on that load having finished.
     */
    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    /**
     * Read from SPUtils once, when the fragment is created, with "" as the default; getUrl3 reads
     * it again instead of using this copy.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;

    @Override
    public void onClick(View v) {

        // Only the attachment text view is registered with this listener, so any other id falls
        // through and nothing happens.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:// 附件
                lookAttach();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
            // initView looks up every id it needs in this layout and casts each result without a
            // check, so each of those ids must exist in it with the matching widget type.
            return R.layout.fragment_formleave_detail;

    }

    @Override
    protected void initView() {

        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);

        // The values come from the host activity's intent, not from fragment arguments, so
        // getExtras must be non-null when this fragment is created.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // For any type other than "1", isSignature keeps its initial "".
        if (type.equals("1"))
            isSignature = intent.getExtras().getString("isSignature");

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("申请人:");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);// 部门
        perfor_checkName_tv.setText("部门:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);


        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("出差信息");


        // Rows one to four are made visible here. Rows five and six get icons and bound text
        // views, but their visibility is left as the layout sets it.
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage33);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.end_time_icon);
        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.time_icon);
        common_detail_five_iv = (ImageView) viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.midimage49);
        common_detail_six_iv = (ImageView) viewHelper.getView(R.id.common_detail_six_iv);
        common_detail_six_iv.setImageResource(R.mipmap.midimage27);


        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("出差地点：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("开始时间：");
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("结束时间：");
        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("出差天数：");


        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);

        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);
        common_detail_six_left_tv = (TextView) viewHelper.getView(R.id.common_detail_six_left_tv);

        // Searching under reason_ll, not the whole view, returns the common_detail_muit_tv inside
        // that container.
        AB_text_tv = (TextView) viewHelper.getView(R.id.reason_ll).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("出差事由:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
        // The request is sent last, after every view field is bound, so that initData can write to
        // all of them when the reply arrives.
        getData();
    }

    /**
     * Does nothing until the form is loaded. It then fills the header, the serial number, the
     * creation time, the four travel rows and the reason from the one WF_Form_Travel.
     */
    public void initData() {
        if (wF_Form_Travel != null) {
            // getAttachId must be non-null here. The attachment row is only made visible for a
            // non-empty id, and this method never hides it again.
            if (!wF_Form_Travel.getAttachId().equals("")) {
                attach_ll.setVisibility(View.VISIBLE);
            }

            perfor_sirnumber_tv_data.setText(wF_Form_Travel.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Travel.getCreateTime());
            name_tv_data.setText(wF_Form_Travel.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Travel.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_Travel.getAddr());
            common_detail_two_left_tv.setText(wF_Form_Travel.getStartTime());
            common_detail_three_left_tv.setText(wF_Form_Travel.getEndTime());
            // A day count of 3, for example, is shown as "3天".
            common_detail_four_left_tv.setText(wF_Form_Travel.getTravelDays() + "天");
            UIUtils.setTextIndent(getActivity(), AB_text_tv_date, wF_Form_Travel.getReason());

            // If the picture path is null or empty, head_iv keeps its layout image. Otherwise
            // Glide loads the picture as a circle, with head_img_icon as both placeholder and
            // error image.
            if (wF_Form_Travel.getPictruePath() != null && !wF_Form_Travel.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), wF_Form_Travel.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

        }
    }

    /**
     * Returns the loaded form, or null if request 1 has not yet succeeded.
     */
    public WF_Form_Travel getDataInfo() {
        return wF_Form_Travel;
    }

    /**
     * Passes the attachment id, a fixed title and the travel reason to the attachment list screen
     * under the keys "attachId", "title" and "content".
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Travel.getAttachId());
        bundle.putString("title", "出差申请原由");
        bundle.putString("content", wF_Form_Travel.getReason());

        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Left empty because loading is started directly from initView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * If netHelper.checkUrl rejects the URL, no request is sent. Id 1 routes the reply to case 1
     * of onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * No separate parameters are sent, because the token and the id travel in the query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // For example, token "abc" and ID "42" give FormTravel_Detial + "?token=abc&id=42".
        return HttpManager.FormTravel_Detial + "?token=" + token + "&id=" + ID;
    }

    protected String getUrl1() {
        // Builds the supervise-add URL for this workflow instance from the token and workflowid.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        // Builds the revocation URL from the same token and workflow id as getUrl1.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        // Reads the token again here, so a token saved after the fragment was created is the one
        // used.
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first, before this method dispatches on the request id.
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    wF_Form_Travel = response.getDataBean(WF_Form_Travel.class);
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
            // On code 200 this case only shows the message and keeps the screen open, while cases
            // 3 and 4 finish it.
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
            // Same handling as case 2, except that success also closes the screen.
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                   // Non-200 replies first go through isNotTwohundred. Code 103 then additionally
                   // shows a fixed expired-login message and opens login with an explicit Intent.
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

}
