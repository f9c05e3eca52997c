/*
 * Shows one seal-use application form in a fragment, with its applicant, department, serial
 * number, seal type, file name, file count, reason and avatar. initView reads the form id and
 * workflow extras from the host activity's intent and binds the views. It sets fixed labels and
 * icons, then calls getData, which sends request 1 for the detail URL. onResponse dispatches on
 * that request id: a 200 reply is parsed into wF_Form_Seal and written to the views by initData,
 * and code 103 sends the user to login. A tap on the attachment link opens LookAttachListActivity
 * with the form's attachment id and reason.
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Seal;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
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

/**
 * Registers itself as the click listener of the attachment text, so onClick receives that view's
 * taps.
 */
public class ApproveFormSealDetail extends BaseFragment implements
        View.OnClickListener {

    private LinearLayout head_five_double_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_two_ll;

    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_startTime_tv;
    private TextView perfor_endTime_tv;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private LinearLayout three_list_ll;
    private ImageView common_detail_one_iv;
    private TextView common_detail_one_tv;
    private TextView common_detail_one_left_tv;
    private ImageView common_detail_two_iv;
    private TextView common_detail_two_tv;
    private TextView common_detail_two_left_tv;
    private ImageView common_detail_three_iv;
    private TextView common_detail_three_tv;
    private TextView common_detail_three_left_tv;
    private ImageView common_detail_four_iv;
    private TextView common_detail_four_tv;
    private TextView common_detail_four_left_tv;
    private LinearLayout common_detail_four_ll;
    private ImageView common_detail_five_iv;
    private TextView common_detail_five_tv;
    private TextView common_detail_five_left_tv;
    private LinearLayout common_detail_five_ll;

    private ImageView common_detail_six_iv;
    private TextView common_detail_six_tv;
    private TextView common_detail_six_left_tv;
    private LinearLayout common_detail_six_ll;

    /**
     * These are filled from intent extras in initView. ID becomes the id parameter of the detail
     * URL and the applyFormID of the delete URL, and workflowid becomes insworkflowID in getUrl1
     * and getUrl2.
     */
    private String ID = "";
    private String type = "";
    /**
     * Read from the extras only when type is "1"; for any other type it keeps its initial empty
     * string.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState = "";
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;


    /**
     * Only the attachment text id is handled; any other view id falls through the switch and does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    private PopupWindow popupWindow = null;
    private Button work_look_evaluate_btn;
    private Button work_plan_feedback_btn;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout eval_ll;
    private ImageView eval_iv;
    private ImageView rate_iv;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private LinearLayout isself_eval_ll;
    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private TextView perforinfo_title_tv;
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_one_ll;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private LinearLayout attach_ll;
    private TextView attach_tv;
    private UsualDialogger dialog2 = null;


    /**
     * Left empty: loading is started from initView through getData rather than here.
     */
    public void lazyLoad() {

    }

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Holds the parsed detail reply. It stays null until request 1 returns code 200, and initData,
     * lookAttach and getDataInfo all read it.
     */
    private WF_Form_Seal wF_Form_Seal = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    private ImageView head_iv;
    private LinearLayout button_ll;
    private ImageView button_menu;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;

    /**
     * Binds views and fixed texts first and calls getData last, so every view initData writes to
     * already exists when the reply arrives.
     */
    protected void initView() {
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);

        //接受传递过来的 用印申请单 ID
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        head_iv = (ImageView) viewHelper
                .getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // The heading texts are cleared; the applicant name and department go into the matching
        // _data views in initData.
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper
                .getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper
                .getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper
                .getView(R.id.item_perinfo_one_bottom_tv_data);
        // Rows of the shared detail layout reused here: row one shows the serial number and row
        // two the creation time.
        perfor_sirnumber_tv_data = (TextView) viewHelper
                .getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper
                .getView(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv = (TextView) viewHelper
                .getView(R.id.common_detail_muit_icon_title_tv);
        // Section title meaning seal information; the three rows below are labelled seal type,
        // file name and file count.
        common_detail_muit_icon_title_tv.setText("用印信息");
        common_detail_one_ll = (LinearLayout) viewHelper
                .getView(R.id.common_detail_one_ll);
        // Only rows one to three are made visible; rows four to six keep whatever visibility the
        // layout gives them.
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper
                .getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = (LinearLayout) viewHelper
                .getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = (ImageView) viewHelper
                .getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage82);
        common_detail_two_iv = (ImageView) viewHelper
                .getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage46);
        common_detail_three_iv = (ImageView) viewHelper
                .getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.feed_state_icon);
        common_detail_one_tv = (TextView) viewHelper
                .getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("用印类型：");
        common_detail_two_tv = (TextView) viewHelper
                .getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("文件名称：");
        common_detail_three_tv = (TextView) viewHelper
                .getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("文件数：");
        common_detail_one_left_tv = (TextView) viewHelper
                .getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper
                .getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper
                .getView(R.id.common_detail_three_left_tv);
        // The multi-line block is labelled as the application reason, and its data view receives
        // the reason text with an indent in initData.
        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = (TextView) viewHelper
                .getView(R.id.common_detail_muit_tv_data);
        getData();
    }

    /**
     * Does nothing while wF_Form_Seal is null. getAttachId must not be null, because equals is
     * called on it directly.
     */
    public void initData() {
        if (wF_Form_Seal != null) {
            // The attachment row is shown only for a non-empty attachment id. Otherwise it keeps
            // its layout visibility.
            if (!wF_Form_Seal.getAttachId().equals("")) {
                attach_ll.setVisibility(View.VISIBLE);
            }

            perfor_sirnumber_tv_data.setText(wF_Form_Seal.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Seal.getCreateTime());
            name_tv_data.setText(wF_Form_Seal.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Seal.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_Seal.getSealTypeName());
            common_detail_two_left_tv.setText(wF_Form_Seal.getFileName());
            common_detail_three_left_tv.setText(wF_Form_Seal.getFileCount());
            UIUtils.setTextIndent(getActivity(), AB_text_tv_date, wF_Form_Seal.getReason());
            // The avatar is loaded as a circle only when the picture path is neither null nor
            // empty. head_img_icon is passed for both fallback image arguments.
            if (wF_Form_Seal.getPictruePath() != null && !wF_Form_Seal.getPictruePath().equals("")) {
                GlideUtils.getInstance()
                        .LoadContextCircleBitmap(getActivity(), wF_Form_Seal.getPictruePath(), head_iv,
                                R.mipmap.head_img_icon,
                                R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * Returns null until the detail request has succeeded, so callers must check for null.
     */
    public WF_Form_Seal getDataInfo() {
        return wF_Form_Seal;
    }


    /**
     * Reads wF_Form_Seal without a null check. It relies on the attachment row being revealed by
     * initData only after the form has loaded. The reason text travels with the attachment id and
     * a fixed title.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Seal.getAttachId());
        bundle.putString("title", "用印申请原由");
        bundle.putString("content", wF_Form_Seal.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Nothing is sent when checkUrl rejects the URL. Request id 1 ties the reply to case 1 in
     * onResponse, and the parameter and last argument are null.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so the request carries no body and everything it needs sits in the query
     * string of getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Read once when the fragment object is created, so getUrl, getUrl1 and getUrl2 keep that
     * value. getUrl3 reads the token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * For example, with ID "42" the result is FormSeal_Detial followed by "?token=" plus the
     * stored token and "&id=42". ID is appended without encoding.
     */
    protected String getUrl() {
        String url1 = HttpManager.FormSeal_Detial + "?token=" + token + "&id="
                + ID;
        return url1;
    }

    /**
     * Builds the superViseAdd URL keyed by the workflow instance id from the extras rather than by
     * the form id.
     */
    protected String getUrl1() {
        String url1 = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
        return url1;
    }

    /**
     * Builds the Revocation URL, which has the same shape as getUrl1 but a different base.
     */
    protected String getUrl2() {
        String url1 = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return url1;
    }

    /**
     * Builds the deleteApprove URL keyed by the form id under the name applyFormID.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        String url3 = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
        return url3;
    }

    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_formleave_detail;
    }


    /**
     * Each reply is matched to its request by id. Code 200 is success and 103 means an expired
     * session. For 103, ActivityCollector.onDestroyAll runs before the login screen starts and the
     * host finishes.
     */
    @Override
    protected void onResponse(BaseResponse info, int id) {
        super.onResponse(info, id);
        switch (id) {
            case 1:
                if (info.getCode() == 200) {
                    // getDataBean converts the reply payload into the form bean. initData then
                    // fills the views; a null result leaves them untouched.
                    wF_Form_Seal = info.getDataBean(WF_Form_Seal.class);
                    initData();
                } else if (info.getCode() == 103) {
                    UIUtils.showToast(info.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(info.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // For request 2 a success only shows the message and keeps the screen open, unlike
                // requests 3 and 4.
                if (info.getCode() == 200) {
                    UIUtils.showToast(info.getDes());
                } else if (info.getCode() == 103) {
                    UIUtils.showToast(info.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(info.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                // For request 3 a success shows the message and then closes the host.
                if (info.getCode() == 200) {
                    UIUtils.showToast(info.getDes());
                    getActivity().finish();
                } else if (info.getCode() == 103) {
                    UIUtils.showToast(info.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(info.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (info.getCode() == 200) {
                    UIUtils.showToast(info.getDes());
                    getActivity().finish();
                } else {
                    // For request 4, isNotTwohundred runs on every non-200 reply first. Code 103
                    // then shows a fixed expired-session message and starts login through an
                    // explicit Intent. Other codes leave the host open.
                    isNotTwohundred(info);
                    if (info.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(),
                                LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                break;

            // Replies with any other request id are ignored.
            default:
                break;
        }
    }
}
