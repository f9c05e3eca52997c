/*
 * Shows one employee welfare application in a fragment. initView reads the form id and workflow
 * values from the host activity's intent extras, binds the header and detail views, then calls
 * getData, which sends request id 1 to the detail endpoint. onResponse turns a 200 reply into
 * emplWelfApplyBean, and initData copies its fields into the views. A 103 reply shows the server
 * message, closes every activity through ActivityCollector and opens the login screen. A click on
 * the attachment view opens LookAttachListActivity with the attachment id and remark, and request
 * ids 2 to 4 and getUrl1 to getUrl3 reuse the same token, ID and workflowid.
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
import com.dalvoto.manage.model.bean.OA.workForm.EmplWelfApplyBean;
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

/**
 * 员工福利详情
 */

public class EmplWelfareApplyDetail extends BaseFragment implements View.OnClickListener {


    /**
     * View references looked up in initView through viewHelper; initData later writes the loaded
     * form's values into the ones that were bound.
     */
    private TextView perforinfo_title_tv;
    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;
    private TextView perfor_startTime_tv;
    private TextView perfor_endTime_tv;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;

    private LinearLayout isself_eval_ll;
    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout button_ll;
    private LinearLayout eval_ll;
    private ImageView eval_iv;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private Button work_look_evaluate_btn;
    private Button work_plan_feedback_btn;
    private ImageView button_menu;
    private PopupWindow popupWindow;
    private UsualDialogger dialog2;



    /**
     * Filled from the intent extras in initView, so the empty defaults are replaced by whatever
     * the extras hold, null included; ID feeds the detail and delete URLs, workflowid the
     * supervise and revocation URLs.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    /**
     * Only read from the extras when type is "1".
     */
    private String isSignature = "";// 是否签收
    private String appuserid = "";  //当前流转节点下面的执行人ID
    private String insnodeid = "";  //流转节点ID
    private String workflowid = "";  //流程ID

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private WF_Form_Travel wF_Form_Travel =null;
    private Schedule schedule = null;

    private LinearLayout attach_ll;
    private TextView attach_tv;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    private LinearLayout right_bar_ll;
    private LinearLayout three_list_ll;
    private TextView common_detail_muit_icon_title_tv;


    private LinearLayout common_detail_one_ll;
    private TextView common_detail_one_tv;
    private TextView common_detail_one_left_tv;
    private ImageView common_detail_one_iv;
    private LinearLayout common_detail_two_ll;
    private TextView common_detail_two_tv;
    private TextView common_detail_two_left_tv;
    private ImageView common_detail_two_iv;
    private LinearLayout common_detail_three_ll;
    private TextView common_detail_three_tv;
    private TextView common_detail_three_left_tv;
    private ImageView common_detail_three_iv;
    private LinearLayout common_detail_four_ll;
    private TextView common_detail_four_tv;
    private TextView common_detail_four_left_tv;
    private ImageView common_detail_four_iv;
    private LinearLayout common_detail_five_ll;
    private TextView common_detail_five_tv;
    private TextView common_detail_five_left_tv;
    private ImageView common_detail_five_iv;
    private LinearLayout common_detail_six_ll;
    private TextView common_detail_six_tv;
    private TextView common_detail_six_left_tv;
    private ImageView common_detail_six_iv;
    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;
    private TextView AB_text_tv1;
    private TextView AB_text_tv_date1;

    /**
     * Read once when the fragment object is created and used by getUrl, getUrl1 and getUrl2;
     * getUrl3 reads the stored token again each time it is called.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;

    /**
     * BaseFragment inflates this layout, so every id looked up in initView must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empl_welfare_apply_detail;
    }


    /**
     * Needs a host activity whose intent has an extras bundle containing "type", because
     * getExtras() and type.equals are used without null checks.
     */
    @Override
    protected void initView() {
        Intent intent = getActivity().getIntent();

        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // The top and bottom label texts of the header row are cleared, so the row shows only the
        // applicant's name and department values.
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);//头像
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);//编号
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);//创建时间


        // Only the first two generic rows are made visible, labelled for the amount in yuan and
        // its written-out form; the value views of rows three to five are fetched, but no label is
        // set for them here.
        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("员工福利信息");

        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);


        common_detail_one_ll.setVisibility(View.VISIBLE);

        common_detail_two_ll.setVisibility(View.VISIBLE);

        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("金额(元)：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("大写：");

        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);


        // The remark label and value sit inside the view with id remark, so they are found from
        // that view rather than straight through viewHelper.
        AB_text_tv1 = (TextView) viewHelper.getView(R.id.remark).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv1.setText("备注:");
        AB_text_tv_date1 = (TextView) viewHelper.getView(R.id.remark).findViewById(R.id.common_detail_muit_tv_data);

        // Runs after every view is bound, so the reply handled by initData always finds its target
        // views.
        getData();
    }

    /**
     * Called from case 1 of onResponse after a 200 reply; while the bean is null nothing changes
     * on screen.
     */
    public void initData() {
        if (emplWelfApplyBean != null) {


            // An empty attachment id leaves the attachment row at its layout visibility; any other
            // id makes it visible.
            if(!emplWelfApplyBean.getAttachId().equals("")){
                attach_ll.setVisibility(View.VISIBLE);
            }

            perfor_sirnumber_tv_data.setText(emplWelfApplyBean.getSerialNum());//编号
            perfor_ApproveTime_tv_data.setText(emplWelfApplyBean.getCreateTime());//创建时间
            name_tv_data.setText(emplWelfApplyBean.getEmplName());
            perfor_checkName_tv_data.setText(emplWelfApplyBean.getDeptName()); //申请人部门

            common_detail_one_left_tv.setText(emplWelfApplyBean.getAmountMoney());
            common_detail_two_left_tv.setText(emplWelfApplyBean.getAmountOfCapital());

            // The remark goes through UIUtils.setTextIndent instead of setText, so its shown
            // format is set by that helper.
            UIUtils.setTextIndent(getActivity(), AB_text_tv_date1, emplWelfApplyBean.getRemark());


            // The avatar is loaded only for a non-null, non-empty picture path; otherwise head_iv
            // keeps its layout image, and the same icon serves as placeholder and error image.
            if (emplWelfApplyBean.getPictruePath()!=null&&!emplWelfApplyBean.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), emplWelfApplyBean.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }



        }
    }


    @Override
    public void onClick(View v) {
        // Only the view with id plan_detail_attach_tv has an action here; other ids are ignored.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }



    /**
     * Sends the attachment id, the fixed title "备注" and the remark text to LookAttachListActivity,
     * reading them from the loaded bean.
     */
    private void lookAttach(){
        Bundle bundle = new Bundle();
        bundle.putString("attachId",emplWelfApplyBean.getAttachId());
        bundle.putString("title","备注");
        bundle.putString("content",emplWelfApplyBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Left empty; loading starts from initView through getData instead.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Null until request 1 returns code 200, then replaced by each later successful detail reply.
     */
    private EmplWelfApplyBean emplWelfApplyBean = null;

    /**
     * Sends no request when netHelper.checkUrl rejects the URL; otherwise uses request id 1, which
     * routes the reply to case 1 of onResponse, with the null body from getParameter.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * With ID "15" and token "abc" the result is the detail endpoint followed by
     * "?token=abc&id=15".
     */
    protected String getUrl() {
        String urlStr = HttpManager.getFormEmplWelfareDetailByID + "?token=" + token + "&id=" + ID;
        return urlStr;
    }

    /**
     * getUrl1 and getUrl2 are keyed on the workflow id rather than the form ID, under the
     * parameter name insworkflowID.
     */
    protected String getUrl1() {
        String urlStr = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
        return urlStr;
    }

    protected String getUrl2() {
        String urlStr = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return urlStr;
    }

    protected String getUrl3() {
        String tokenStr = SPUtils.getString("token", "");
        String urlStr = HttpManager.deleteApprove + "?token=" + tokenStr + "&applyFormID=" + ID;
        return urlStr;
    }


    /**
     * The base class handles the reply first; then the request id picks the case, and code 103 is
     * treated as an expired login in every case.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    emplWelfApplyBean = (EmplWelfApplyBean) response.getDataBean(EmplWelfApplyBean.class);
                    initData();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Case 2 only reports the server message on success and leaves the screen open.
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
                }
                break;
            // Case 3 closes the host activity after a successful reply.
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
                }

                break;
            // Case 4 passes any non-200 reply to isNotTwohundred before its own 103 check, then
            // shows a fixed login-expired message and starts login with an explicit Intent.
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

}
