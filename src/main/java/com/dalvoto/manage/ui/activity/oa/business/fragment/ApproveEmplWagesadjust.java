/*
 * Shows one wage-adjustment record for approval inside the hosting activity, filling an employee
 * header, five labelled detail rows and a remark. initView reads the record id and workflow values
 * from the activity's intent, binds and labels the views, then calls getData. getData sends
 * request flag 1, whose reply arrives in onResponse, stores the parsed XPayRecord and lets
 * initData copy its values into the views. onResponse also handles flags 2 to 4 with the same
 * status rule: code 200 is success, 103 closes every activity and opens login, and any other code
 * shows the server message and usually closes the activity. getUrl1, getUrl2 and getUrl3 build
 * URLs keyed by workflowid or by the record id.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.OA.workForm.XPayRecord;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class ApproveEmplWagesadjust extends BaseFragment implements View.OnClickListener {
    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private ImageView rate_iv;
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_one_ll;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private LinearLayout common_detail_four_ll;
    private LinearLayout common_detail_five_ll;
    private LinearLayout common_detail_six_ll;
    private LinearLayout common_detail_seven_ll;
    private LinearLayout common_detail_eight_ll;
    private LinearLayout common_detail_nine_ll;
    private LinearLayout common_detail_ten_ll;
    private LinearLayout common_detail_eleven_ll;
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
    private ImageView common_detail_five_iv;
    private TextView common_detail_five_tv;
    private TextView common_detail_five_left_tv;
    private ImageView common_detail_six_iv;
    private TextView common_detail_six_tv;
    private TextView common_detail_six_left_tv;
    private ImageView common_detail_seven_iv;
    private TextView common_detail_seven_tv;
    private TextView common_detail_seven_left_tv;
    private ImageView common_detail_eight_iv;
    private TextView common_detail_eight_tv;
    private TextView common_detail_eight_left_tv;
    private ImageView common_detail_nine_iv;
    private TextView common_detail_nine_tv;
    private TextView common_detail_nine_left_tv;
    private ImageView common_detail_ten_iv;
    private TextView common_detail_ten_tv;
    private TextView common_detail_ten_left_tv;
    private ImageView common_detail_eleven_iv;
    private TextView common_detail_eleven_tv;
    private TextView common_detail_eleven_left_tv;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    private LinearLayout right_bar_ll;
    private TextView perforinfo_title_tv;
    private LinearLayout button_ll;
    private ImageView button_menu;
    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_startTime_tv;
    private TextView perfor_text_data_tv;
    private TextView perfor_endTime_tv;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private ImageView eval_iv;
    private TextView eval_tv;
    private TextView perfor_text_tv;
    private TextView eval_data_tv;
    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout head_two_ll;
    private LinearLayout head_five_double_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout eval_ll;
    private LinearLayout isself_eval_ll;
    private LinearLayout three_list_ll;

    /**
     * Record id from the intent's "id" extra. getUrl sends it as the "id" query value and getUrl3
     * sends it as "applyFormID".
     */
    private String ID = "";
    /**
     * Intent "type" extra. Only the exact value "1" makes initView also read isSignature.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";


    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow instance id from the intent. getUrl1 and getUrl2 send it as "insworkflowID".
     */
    private String workflowid = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Stays null until a flag-1 reply with code 200 is parsed. initData writes nothing while it is
     * null.
     */
    private XPayRecord xPayRecord = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    /**
     * Read once, when the fragment object is created. getUrl and getUrl1 and getUrl2 use this
     * cached value, so a token saved later is not seen by them.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // initView looks up every view id in this layout, so they must all exist there or the
        // casts get null views.
        return R.layout.fragment_approve_formemplcompanytransfer;

    }

    @Override
    protected void initView() {
        // getExtras() returns null when the intent carries no extras, so this block needs the
        // launching code to supply the extras. A missing "type" extra leaves type null and the
        // equals call below throws.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Any type other than "1" leaves isSignature as the empty string.
        if (type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);


        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // Labels are set here. The matching value views stay empty until initData runs after the
        // reply.
        name_tv.setText("员工姓名:");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);

        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("员工编号:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("调薪信息: ");
        // Only rows one to five are made visible and filled. Rows six to eleven are not touched by
        // this method.
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.VISIBLE);

        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        // Rows one and two share the same icon because both hold wage amounts (before and after).
        common_detail_one_iv.setImageResource(R.mipmap.midimage49);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage49);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.time_icon);
        common_detail_five_iv = (ImageView) viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.jixiao_image1);

        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("调薪前工资：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("调薪后工资：");
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("调薪日期：");
        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("生效日期：");
        common_detail_five_tv = (TextView) viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("调薪涨幅：");
        // These right-hand value views are the targets that initData writes record fields into,
        // row by row.
        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);

        // The multi-line row at the bottom holds the remark, with its label set here and its value
        // set in initData.
        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("备注:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
        // Runs last so that every view initData uses is already bound before any reply can arrive.
        getData();
    }

    /**
     * Copies the parsed record into the views. The wage gain is shown with a percent sign
     * appended, so a gain of 5 is shown as "5%".
     */
    public void initData() {
        if (xPayRecord != null) {
            name_tv_data.setText(xPayRecord.getEmplName());
            perfor_checkName_tv_data.setText(xPayRecord.getEmplNo());
            common_detail_one_left_tv.setText(xPayRecord.getPayBeforeWage());
            common_detail_two_left_tv.setText(xPayRecord.getPayRearWage());
            common_detail_three_left_tv.setText(xPayRecord.getPayDateTime());
            common_detail_four_left_tv.setText(xPayRecord.getTakeDateTime());
            common_detail_five_left_tv.setText(xPayRecord.getPayGain() + "%");
            AB_text_tv_date.setText(xPayRecord.getRemark());
            // The avatar is loaded as a circle only when the path is non-null and non-empty. The
            // same head_img_icon is passed twice, which Glide-style loaders use for the
            // placeholder and error images.
            if (xPayRecord.getPicturePath() != null && !xPayRecord.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), xPayRecord.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    public void getData() {
        // If netHelper rejects the URL, no request is sent and the screen keeps its labels with
        // empty values.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Flag 1 routes the reply to case 1 of onResponse. Parameters come from getParameter,
        // which returns null here.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse baseBean, int flag) {
        // The base class sees every reply first, before the flag-specific handling below.
        super.onResponse(baseBean, flag);
        switch (flag) {
            case 1:
                // Only code 200 stores the record and fills the views. It does not close the
                // screen.
                if (baseBean.getCode() == 200) {
                    xPayRecord = (XPayRecord) baseBean.getDataBean(XPayRecord.class);
                    initData();

                } else if (baseBean.getCode() == 103) {
                    UIUtils.showToast(baseBean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                }
                break;
            // Flag 2: success only shows the message and leaves the screen open, unlike flags 3
            // and 4.
            case 2:
                if (baseBean.getCode() == 200) {
                    UIUtils.showToast(baseBean.getDes());
                } else if (baseBean.getCode() == 103) {
                    UIUtils.showToast(baseBean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                }
                break;
            // Flag 3: success shows the message and closes the screen.
            case 3:
                if (baseBean.getCode() == 200) {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                } else if (baseBean.getCode() == 103) {
                    UIUtils.showToast(baseBean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                }
                break;
            // Flag 4: success also closes the screen. Failures first go to isNotTwohundred. Code
            // 103 then shows a fixed expired-login message and opens login through an explicit
            // Intent, instead of the server message used by the other flags.
            case 4:
                if (baseBean.getCode() == 200) {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(baseBean);
                    if (baseBean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    protected String getUrl() {
        // Builds a GET query by plain concatenation. For example, token "ab" and ID "7" give the
        // base URL followed by "?token=ab&id=7".
        return HttpManager.getWagesAdjustDetailById + "?token=" + token + "&id=" + ID;

    }

    protected String getUrl1() {
        // Takes the same form as getUrl, keyed by workflowid under the name "insworkflowID".
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;

    }

    protected String getUrl2() {
        // Uses the same query shape as getUrl1, but against the Revocation endpoint.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;

    }

    protected String getUrl3() {
        // Reads the token from SPUtils again instead of using the field, so this URL reflects the
        // token currently saved.
        String token = SPUtils.getString("token", "");
        // Keys the delete request by the record id under the name "applyFormID". For example, ID
        // "7" gives "&applyFormID=7".
        String url = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
        return url;
    }

    protected String getParameter() {
        // No request body or extra parameters are sent, because every value travels in the URL
        // query.
        return null;
    }


}
