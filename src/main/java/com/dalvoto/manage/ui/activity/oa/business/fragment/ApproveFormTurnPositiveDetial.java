/*
 * Shows the detail page for one employee's request to become a permanent employee (the "转正" form),
 * filled from a single server request. initView reads the record id and workflow ids from the host
 * activity's intent and binds the header, date row and reason views. It then calls getData, which
 * sends request id 1. When the reply arrives, onResponse stores the parsed form in
 * wF_Form_TurnPositive and calls initData to fill the views. The attachment link opens
 * LookAttachListActivity with that same stored form, so it only has content after a successful
 * load.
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_TurnPositive;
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

public class ApproveFormTurnPositiveDetial extends BaseFragment implements View.OnClickListener {

    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private LinearLayout head_two_ll;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;
    private TextView perforinfo_title_tv;
    private LinearLayout head_four_double_ll;
    private TextView perfor_startTime_tv;
    private TextView perfor_endTime_tv;
    private LinearLayout head_five_double_ll;
    private TextView perfor_typeName_tv;
    private TextView perfor_tempName_tv;
    private TextView perfor_perNum_tv;
    private TextView perfor_aim_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_aim_tv_data;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private LinearLayout three_list_ll;
    private ImageView rate_iv;
    private TextView perfor_typeName_tv_data;
    private ImageView eval_iv;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private LinearLayout eval_ll;
    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout isself_eval_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout button_ll;
    private ImageView button_menu;


    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;
    /**
     * Record id of the form, copied from the "id" intent extra in initView; it stays "" until then
     * and is the id sent by getUrl and getUrl3.
     */
    private String ID = "";
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule schedule = null;
    /**
     * Parsed detail form; null until a reply with code 200 arrives, and read by initData,
     * getDataInfo and lookAttach.
     */
    private WF_Form_TurnPositive wF_Form_TurnPositive = null;
    /**
     * Read once when the fragment object is created, so getUrl and the other builders use this
     * copy, while getUrl3 reads the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private LinearLayout common_detail_one_ll;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private ImageView common_detail_one_iv;
    private ImageView common_detail_two_iv;
    private ImageView common_detail_three_iv;
    private TextView common_detail_one_tv;
    private TextView common_detail_two_tv;
    private TextView common_detail_three_tv;
    private TextView common_detail_one_left_tv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_three_left_tv;
    private LinearLayout common_detail_four_ll;
    private ImageView common_detail_four_iv;
    private TextView common_detail_four_tv;
    private TextView common_detail_four_left_tv;
    private TextView common_detail_muit_icon_title_tv;
    private ImageView common_detail_five_iv;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private LinearLayout attach_ll;
    private TextView attach_tv ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_formturnpositivi_detial;
    }


    @Override
    protected void initView() {


        // The attachment row is bound before the intent is read; tapping attach_tv goes through
        // onClick to lookAttach.
        attach_ll = ( LinearLayout )viewHelper.getView( R.id.plan_detail_attach_ll );
        attach_tv  = ( TextView )viewHelper.getView( R.id.plan_detail_attach_tv );
        attach_tv.setOnClickListener( this );


        // The host activity's intent must carry extras, and "type" must be present because equals
        // is called on it directly.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only read when type is "1"; for any other type it stays "".
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        // The header text is fixed here, while the row values are set later in initData from the
        // server data.
        common_detail_muit_icon_title_tv.setText( "转正信息" );

        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
      common_detail_one_ll.setVisibility( View.VISIBLE );

        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage31);

        common_detail_one_tv= (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText( "转正日期：" );

        common_detail_one_left_tv =( TextView ) viewHelper.getView(R.id.common_detail_one_left_tv);

        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);



        // getData runs last so that ID has already been read from the intent; calling it earlier
        // would build the URL with an empty id.
        getData();
    }

    /**
     * Copies the loaded form into the bound views; it does nothing while wF_Form_TurnPositive is
     * null. It is called from onResponse case 1 only after a code 200 reply.
     */
    public void initData() {

        if(wF_Form_TurnPositive != null) {
           // The attachment row is made visible only when the attach id is non-empty; getAttachId
           // must not return null here, because equals is called on it.
           if( !wF_Form_TurnPositive.getAttachId().equals( "" ) ){
               attach_ll.setVisibility( View.VISIBLE  );
           }
            perfor_sirnumber_tv_data.setText( wF_Form_TurnPositive.getSerialNum() );
            perfor_ApproveTime_tv_data.setText( wF_Form_TurnPositive.getCreateTime() );

            name_tv_data.setText(wF_Form_TurnPositive.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_TurnPositive.getDeptName()  );
            common_detail_one_left_tv.setText( wF_Form_TurnPositive.getTurnPosDate() );


            // The reason text goes through UIUtils.setTextIndent instead of a plain setText call.
            UIUtils.setTextIndent(getContext(), AB_text_tv_date,  wF_Form_TurnPositive.getReason() );

            // The avatar is loaded only for a non-null, non-empty picture path; otherwise head_iv
            // keeps whatever image the layout gives it. head_img_icon is passed as both fallback
            // images.
            if (wF_Form_TurnPositive.getPictruePath() != null && !wF_Form_TurnPositive.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getContext(),wF_Form_TurnPositive
                .getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }
    /**
     * Returns the form loaded by the last successful detail request, or null before one has
     * arrived.
     */
    public WF_Form_TurnPositive getDataInfo(){
        return wF_Form_TurnPositive;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    // 查看附件
    private void lookAttach() {
        // Passes the attach id, a fixed title and the reason text to LookAttachListActivity. This
        // uses wF_Form_TurnPositive, so it depends on the detail having loaded.
        Bundle bundle = new Bundle();
        bundle.putString( "attachId", wF_Form_TurnPositive.getAttachId());
        bundle.putString( "title" ,  "转正申请原由" );
        bundle.putString( "content" ,  wF_Form_TurnPositive.getReason() );
        startActivity(LookAttachListActivity.class, bundle);
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * No request body or parameters; the id and token travel in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Sends nothing if netHelper.checkUrl rejects the URL. Otherwise the request is tagged with id
     * 1, which onResponse handles in case 1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Values are joined without encoding; for example, token "t1" and ID "7" give
     * FormTurnPositive_Detial + "?token=t1&id=7".
     */
    protected String getUrl() {
        return HttpManager.FormTurnPositive_Detial + "?token=" + token + "&id=" + ID;
    }

    /**
     * Keys the request by workflowid, the "workflowid" intent extra, rather than by the form id.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Same query shape as getUrl1 but aimed at HttpManager.Revocation.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Uses the form id under the key applyFormID and reads a fresh token instead of the field.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every reply first; then the request id picks which branch handles
        // the outcome.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Case 1 is the detail load: on success it stores the form and fills the views.
                if (response.getCode() == 200) {
                   wF_Form_TurnPositive = response.getDataBean(WF_Form_TurnPositive.class);
                    initData();
                } else if (response.getCode() == 103) {
                    // Code 103 shows the server message, closes every activity tracked by
                    // ActivityCollector and opens LoginActivity. Any other failure code shows the
                    // message and closes this page.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Case 2 shows the message on success but keeps the page open; its failure handling
            // matches case 1.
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
            // Case 3 closes the page on success as well as on failure, after showing the server
            // message.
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
            // Case 4 closes the page on success. Otherwise it passes the reply to isNotTwohundred
            // first, and only code 103 also forces a return to login.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        // This branch builds an explicit Intent from the context, while the other
                        // branches use the base class's startActivity helper.
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        getActivity().finish();
                    }

                }
                break;
        }
    }


}
