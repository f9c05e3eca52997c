/*
 * Shows the details of one resignation request from an approval workflow and lets the user open
 * its attachments. initView binds the views, sets the fixed labels and reads the request and
 * workflow ids from the host activity's intent extras. It then calls getData, which sends the
 * detail request with id 1. onResponse parses the reply into wF_Form_Quit and calls initData to
 * fill the views. lookAttach and getDataInfo read the same wF_Form_Quit field, so they only see
 * real data after that first response has arrived.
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Quit;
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
 * Fragment behind the resignation detail screen; it handles clicks itself for the attachment link.
 */
public class ApproveFormQuitDeaial extends BaseFragment implements View.OnClickListener {
    private TextView AB_text_tv_date;
    /**
     * Record id of the request; getUrl puts it in the detail query and getUrl3 uses it as
     * applyFormID.
     */
    private String ID = "";
    /**
     * Screen mode from the intent; only the value "1" causes isSignature to be read.
     */
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";//流程申请人的ID
    private String insnodeid = "";//流程实例节点ID
    /**
     * Used as insworkflowID by getUrl1 and getUrl2.
     */
    private String workflowid = "";//流程实例ID
    private ImageView common_detail_one_iv, common_detail_four_iv, common_detail_three_iv, common_detail_two_iv, common_detail_five_iv;
    private TextView common_detail_one_tv, common_detail_one_left_tv, common_detail_four_tv, common_detail_four_left_tv,
            common_detail_three_tv, common_detail_three_left_tv, common_detail_two_tv, common_detail_two_left_tv;
    private TextView perfor_text_data_tv;

    private TextView common_detail_muit_icon_title_tv;

    private LinearLayout left_bar_ll, button_ll, attach_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data;
    private TextView perfor_aim_tv, perfor_aim_tv_data, perfor_text_tv;
    private ImageView head_iv;
    private TextView name_tv, name_tv_data, perfor_checkName_tv, perfor_checkName_tv_data;
    private TextView perfor_perNum_tv, perfor_perNum_tv_data, perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_tempName_tv, perfor_tempName_tv_data, perfor_sendName_tv, perfor_sendName_tv_data, perfor_startTime_tv, perforinfo_title_tv, perfor_endTime_tv, perfor_typeName_tv, perfor_typeName_tv_data;
    private TextView AB_text_tv;
    private ImageView eval_iv, rate_iv;
    private LinearLayout eval_ll, isself_eval_ll;
    private TextView eval_tv, eval_data_tv, isself_eval_tv, isself_eval_data_tv, attach_tv;
    private ImageView isself_iv;

    private ImageView button_menu;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule schedule = null;
    private String ApplyState = "";
    /**
     * Parsed detail record; null until a response with code 200 arrives for request id 1.
     */
    private WF_Form_Quit wF_Form_Quit = null;
    private Button work_look_evaluate_btn, work_plan_feedback_btn;
    /**
     * Read once when the fragment is constructed, so getUrl, getUrl1 and getUrl2 all send the
     * token that was stored at that moment.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private LinearLayout three_list_ll, common_detail_one_ll, common_detail_two_ll, common_detail_four_ll,
            common_detail_three_ll, head_four_double_ll, head_five_double_ll, head_two_ll;


    @Override
    protected int getLayoutId() {
        // Every view id looked up in initView must exist in this layout.
        return R.layout.fragment_formturnpositivi_detial;
    }

    @Override
    public void onClick(View v) {
        // Only the attachment text view registers this listener, so it is the only id handled
        // here.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);

        button_ll = viewHelper.getView(R.id.button_ll);
        // The host activity must pass its values as intent extras, because the extras are read
        // directly from its intent.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // For any other type, isSignature keeps its initial empty string.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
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
        // Sets the title of the section that holds the date and reason rows.
        common_detail_muit_icon_title_tv.setText("离职信息");

        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        // Makes the single date row visible; it shows the resignation date filled in later by
        // initData.
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage31);
        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("离职日期：");
        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);


        // Runs last because getUrl builds its query from ID, which is only set by the extras read
        // above.
        getData();
    }


    @Override
    public void lazyLoad() {

    }

    /**
     * 初始化数据
     */
    public void initData() {


        // Returns early when nothing was parsed, so the labels keep the values set in initView.
        if (wF_Form_Quit == null) {
            return;
        }
        // The attachment row appears only when the record has a non-empty attach id; otherwise it
        // keeps its visibility from the layout.
        if (!wF_Form_Quit.getAttachId().equals("")) {
            attach_ll.setVisibility(View.VISIBLE);
        }

        perfor_sirnumber_tv_data.setText(wF_Form_Quit.getSerialNum());
        perfor_ApproveTime_tv_data.setText(wF_Form_Quit.getCreateTime());
        name_tv_data.setText(wF_Form_Quit.getEmplName());
        perfor_checkName_tv_data.setText(wF_Form_Quit.getDeptName());
        common_detail_one_left_tv.setText(wF_Form_Quit.getQuitDate());
        // The reason goes through UIUtils.setTextIndent instead of a plain setText.
        UIUtils.setTextIndent(getActivity(), AB_text_tv_date, wF_Form_Quit.getReason());
        // The avatar is loaded only for a non-null, non-empty path, with head_img_icon as both
        // placeholder and error image; otherwise head_iv keeps what the layout set.
        if (wF_Form_Quit.getPictruePath() != null && !wF_Form_Quit.getPictruePath().equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), wF_Form_Quit.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }


    }

    /**
     * 获取数据
     */
    public WF_Form_Quit getDataInfo() {
        // Returns null when called before the detail response has been handled.
        return wF_Form_Quit;
    }

    /**
     * Reached only from the attachment link, which initData shows after loading a record that has
     * an attach id.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        // Passes the attach id, a fixed title and the reason text to LookAttachListActivity.
        bundle.putString("attachId", wF_Form_Quit.getAttachId());
        bundle.putString("title", "离职申请原因");
        bundle.putString("content", wF_Form_Quit.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    //获取数据
    public void getData() {
        // Stops without sending anything when netHelper.checkUrl rejects the built URL.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 sends the answer to case 1 in onResponse; getParameter supplies null as the
        // parameters.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Values are joined as given; with token "abc" and ID "42" the query string is
        // "?token=abc&id=42".
        return HttpManager.FormQuit_Detial + "?token=" + token + "&id=" + ID;
    }

    //督办
    protected String getUrl1() {
        // Builds the supervise request for the workflow instance.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    //撤回
    protected String getUrl2() {
        // Builds the withdraw request for the workflow instance.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    //删除申请
    protected String getUrl3() {
        // Unlike the other builders, this one reads the token again at call time instead of using
        // the field.
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class gets the response first; the switch then acts on the request id that was
        // passed.
        super.onResponse(response, id);
        switch (id) {
            //获取数据
            case 1:
                // Code 200 loads the record. Code 103 clears every activity through
                // ActivityCollector and opens login. Any other code shows the server description
                // and closes the screen.
                if (response.getCode() == 200) {
                    wF_Form_Quit = response.getDataBean(WF_Form_Quit.class);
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
            // For id 2 a success only shows a toast and the screen stays open.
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
            // For id 3 a success shows a toast and then closes the screen.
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
                    // For id 4 the shared isNotTwohundred handler runs first. For code 103 it then
                    // shows a fixed re-login message and opens login with an explicit Intent.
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

    protected String getParameter() {
        // Gives the request no extra parameters, so all the data travels in the query strings
        // built above.
        return null;
    }
}
