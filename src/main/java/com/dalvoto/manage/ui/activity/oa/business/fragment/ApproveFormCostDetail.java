/*
 * Shows the details of one expense-reimbursement form in a fragment. `initView` binds and labels
 * the views, reads the form id from the host activity's Intent extras, and reads more workflow ids
 * in approval mode. It then calls `getData`, which sends request 1. `onResponse` parses the reply
 * into `wF_Form_Cost`, and `initData` copies it into the views. The static
 * `BaseApplication.isApproveFormCostDetailPage` flag picks between approval mode, with listeners
 * on the buttons and a resized scroll view, and plain view mode, which hides the button bar.
 * `lookAttach` and `getDataInfo` read the same loaded form, so they depend on request 1 having
 * come back first.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Cost;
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
import com.zhy.autolayout.AutoRelativeLayout;

public class ApproveFormCostDetail extends BaseFragment implements View.OnClickListener {

    /**
     * Set by the generated view binder, not by `viewHelper`, so it stays package-visible.
     */
    ScrollView scrollView;

    /**
     * Form id from the Intent extra "id", read in both modes. It goes into the query of `getUrl`
     * and `getUrl3`.
     */
    private String ID = "";
    /**
     * Intent extra "type", read only in approval mode. The value "1" makes `initView` also read
     * `isSignature`.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow instance id, read only in approval mode. `getUrl1` and `getUrl2` send it as
     * `insworkflowID`.
     */
    private String workflowid = "";

    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    /**
     * The deduction group and its four text fields are bound by the view binder. They are filled
     * only when the form's deduct flag is "1".
     */
    LinearLayout deduction_ll;
    TextView is_deduct_tv;
    TextView borrow_serial_num_tv;
    TextView deduct_price_tv;
    TextView not_deduct_price_tv;

    private TextView name_tv;
    private TextView name_tv_data;

    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;

    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_startTime_tv;

    private TextView perfor_endTime_tv;

    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;

    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;

    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;

    private ImageView rate_iv;
    private TextView eval_tv;
    private TextView eval_data_tv;

    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;

    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;

    private LinearLayout eval_ll;
    private LinearLayout isself_eval_ll;

    private LinearLayout three_list_ll;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private ImageView button_menu;
    private ImageView head_iv;
    private ImageView eval_iv;
    private ImageView common_detail_one_iv;
    private ImageView common_detail_two_iv;
    private ImageView common_detail_three_iv;
    private ImageView common_detail_four_iv;
    private ImageView common_detail_five_iv;
    private ImageView common_detail_six_iv;
    private TextView perforinfo_title_tv;
    private LinearLayout attach_ll;
    private TextView attach_tv;
    private LinearLayout button_ll;

    private LinearLayout common_detail_one_ll;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private LinearLayout common_detail_four_ll;
    private LinearLayout common_detail_five_ll;
    private LinearLayout common_detail_six_ll;
    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;


    private TextView common_detail_muit_icon_title_tv;
    private TextView common_detail_one_tv;
    private TextView common_detail_two_tv;
    private TextView common_detail_three_tv;
    private TextView common_detail_four_tv;
    private TextView common_detail_five_tv;
    private TextView common_detail_six_tv;
    private TextView common_detail_one_left_tv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_three_left_tv;
    private TextView common_detail_four_left_tv;
    private TextView common_detail_five_left_tv;
    private TextView common_detail_six_left_tv;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;

    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    /**
     * Null until a successful reply to request 1 is parsed in `onResponse`. `initData`,
     * `lookAttach` and `getDataInfo` all read it.
     */
    private WF_Form_Cost wF_Form_Cost=null;
    /**
     * Read once, when the fragment instance is created. `getUrl3` reads its own fresh copy
     * instead.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    @Override
    public void onClick(View view) {
        // Only the attachment link's id has a case here. Any other view routed to this listener
        // falls through with no action.
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;

        }
    }

    @Override
    protected void initView() {
        // Must run before the `scrollView.setLayoutParams` call below, because `scrollView` and
        // the deduction fields are only set by this binding.
        ButterKnife.bind(this, getRootView());


        // Ids come from the host activity's Intent rather than from fragment arguments.
        Intent intent = getActivity().getIntent();

        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = viewHelper.getView(R.id.button_ll);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);


        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("费用报销信息");
        // Rows one, four and five are shown and rows two and three are hidden. Rows two and three
        // still get labels here and values in `initData`.
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.GONE);
        common_detail_three_ll = viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.GONE);
        common_detail_four_ll = viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll = viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.VISIBLE);

        // Each row gets its own icon. Row six and the six-row fields declared above are not
        // touched in this method.
        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage33);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.plan_type_icon);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.feed_state_icon);
        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.midimage49);
        common_detail_five_iv = (ImageView) viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("文件数：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("费用类型：");
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("报销类型：");
        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("报销金额(元)：");
        common_detail_five_tv = (TextView) viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("金额大写：");

        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);

        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);


        // Approval mode reads every workflow id. The else branch reads only the form id.
        if (BaseApplication.isApproveFormCostDetailPage) {
            work_plan_feedback_btn.setOnClickListener(this);
            work_look_evaluate_btn.setOnClickListener(this);
            // Full-size params with a top margin of 150 and a bottom margin of 200 replace the
            // scroll view's params only in this mode, where `button_ll` stays visible. In view
            // mode the layout's own params remain.
            AutoRelativeLayout.LayoutParams linearParams = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.MATCH_PARENT);
            linearParams.setMargins(0, 150, 0, 200);
            scrollView.setLayoutParams(linearParams);
            ID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");
            // `isSignature` is read only for type "1". Otherwise it keeps its initial empty
            // string.
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");
            }
        } else {
            button_ll.setVisibility(View.GONE);
            ID = intent.getExtras().getString("id");

        }

        // Called last, so `ID` is already set from the extras when `getUrl` builds the request
        // address.
        getData();
    }

    public void initData() {
        // Nothing is rendered until request 1 has succeeded, so views keep their layout defaults
        // until then.
        if (wF_Form_Cost != null) {

            // The attachment row is only ever made visible here, never hidden. A form without an
            // attachment leaves it as the layout defines it.
            if(!wF_Form_Cost.getAttachId().equals("")){
                attach_ll.setVisibility(View.VISIBLE);
            }

            perfor_sirnumber_tv_data.setText(wF_Form_Cost.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Cost.getCreateTime());
            name_tv_data.setText(wF_Form_Cost.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Cost.getDeptName());

            // Rows two and three are filled too, even though `initView` hid them.
            common_detail_one_left_tv.setText(wF_Form_Cost.getFileCount());
            common_detail_two_left_tv.setText(wF_Form_Cost.getPaidTypeName());
            common_detail_three_left_tv.setText(wF_Form_Cost.getCostTypeName());
            common_detail_four_left_tv.setText(wF_Form_Cost.getPaidPrice());
            common_detail_five_left_tv.setText(wF_Form_Cost.getAmountOfCapital());

            // The reason text goes through `UIUtils.setTextIndent` rather than a plain `setText`.
            UIUtils.setTextIndent(getActivity(),AB_text_tv_date,wF_Form_Cost.getReason());


            // The avatar is loaded only when the path is neither null nor empty, using the same
            // placeholder for loading and error. Otherwise `head_iv` keeps its layout image.
            if (wF_Form_Cost.getPictruePath() != null && !wF_Form_Cost.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), wF_Form_Cost.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // The deduction block is shown and filled only for flag "1". Inside this branch the
            // flag is already "1", so `is_deduct_tv` always gets the first of the two labels.
            if(wF_Form_Cost.getIsDeduct().equals("1")){
                deduction_ll.setVisibility(View.VISIBLE);
                is_deduct_tv.setText(wF_Form_Cost.getIsDeduct().equals("1") ? "是" : "否");
                borrow_serial_num_tv.setText(wF_Form_Cost.getBorrowSerialNum());
                deduct_price_tv.setText(wF_Form_Cost.getDeductPrice());
                not_deduct_price_tv.setText(wF_Form_Cost.getExpenseAccount());
            }

        }


    }


    /**
     * Returns null until the first successful detail reply has been parsed.
     */
    public WF_Form_Cost getDataInfo() {
        return wF_Form_Cost;
    }

    /**
     * Opens the attachment list screen, passing the attachment id, a fixed title and the form's
     * reason text as the content. It reads `wF_Form_Cost`, so it relies on the detail having
     * loaded.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Cost.getAttachId());
        bundle.putString("title", "费用报销申请事由");
        bundle.putString("content",wF_Form_Cost.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }


    /**
     * 获取数据
     */
    public void getData() {
        // When `netHelper.checkUrl` rejects the address, no request is sent and no reply arrives,
        // so the screen is never filled.
        if (!netHelper.checkUrl(this.getUrl())) {
            return;
        }
        // Request id 1 is what routes the reply to the first case in `onResponse`. The parameters
        // come from `getParameter`, which returns null.
        netHelper.getOrPostRequest(1, this.getUrl(), this.getParameter(), null);
    }

    protected String getUrl() {
        // Query values are joined in as-is. For example, token "abc" and ID "42" give
        // `FormCost_Detial` + "?token=abc&id=42".
        return HttpManager.FormCost_Detial + "?token=" + token + "&id=" + ID;
    }

    protected String getUrl1() {
        // Builds an address keyed by `workflowid`, the same way `getUrl2` does, with only the base
        // URL differing.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        // Unlike the other builders, this one reads the token from `SPUtils` on each call instead
        // of using the field.
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }


    @Override
    protected void onResponse(BaseResponse response, int reqid) {
        // The base handling runs before the per-request branches below.
        super.onResponse(response, reqid);
        switch (reqid) {
            case 1:
                //获取费用报销单详细
                if (response.getCode() == 200) {
                    response.getData();
                    wF_Form_Cost = response.getDataBean(WF_Form_Cost.class);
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
            // On success, request 2 only shows the message and keeps the screen open. Requests 3
            // and 4 close it after their message.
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
            // Request 4 hands every non-200 reply to `isNotTwohundred` first. For code 103 it then
            // shows its own fixed message instead of the server's text before sending the user to
            // login.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent2);
                        getActivity().finish();
                    }
                }
                break;
        }


    }

    /**
     * No extra parameters go with the request, because every value is already in the query string
     * built by `getUrl`.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_formleave_detail;
    }

}
