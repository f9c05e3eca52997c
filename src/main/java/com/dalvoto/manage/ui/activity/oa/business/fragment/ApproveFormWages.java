/*
 * Shows one wage approval request and links to its full wage list. initView reads the record id
 * and workflow ids from the host activity's intent, binds the header and two detail rows, disables
 * the edit button and calls getData. The reply to request id 1 is parsed into
 * approveFormWagesBean, and initData fills the rows from the first list entry. It also stores that
 * entry in listBean and enables the button. Only then can onClick open ApproveFormWageList with
 * that entry's id and wage month, so the button's enabled state guards the use of listBean.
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
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.OA.workForm.wages.ApproveFormWagesBean;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormWageList;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.CustomPopupWindow;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class ApproveFormWages extends BaseFragment implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private Button button_editor;


    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private String ID = "";
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Parsed reply from the wage request; null until a code 200 reply arrives in onResponse case
     * 1.
     */
    private ApproveFormWagesBean approveFormWagesBean = null;
    /**
     * First entry of approveFormWagesBean's list; set only by initData, and read by onClick when
     * the button is pressed.
     */
    private ApproveFormWagesBean.ListBean listBean = null;
    private Schedule schedule = null;


    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    /**
     * Read once when the fragment object is created; getUrl and getUrl2 use this copy, while
     * getUrl3 reads the token again.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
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
    private ImageView common_detail_two_iv;
    private ImageView common_detail_three_iv;
    private ImageView common_detail_four_iv;
    private ImageView common_detail_five_iv;
    private ImageView common_detail_six_iv;
    private ImageView common_detail_seven_iv;
    private ImageView common_detail_eight_iv;
    private ImageView common_detail_nine_iv;
    private ImageView common_detail_ten_iv;
    private ImageView common_detail_eleven_iv;
    private TextView common_detail_one_tv;
    private TextView common_detail_two_tv;
    private TextView common_detail_three_tv;
    private TextView common_detail_four_tv;
    private TextView common_detail_five_tv;
    private TextView common_detail_six_tv;
    private TextView common_detail_seven_tv;
    private TextView common_detail_eight_tv;
    private TextView common_detail_nine_tv;
    private TextView common_detail_ten_tv;
    private TextView common_detail_eleven_tv;
    private TextView common_detail_one_left_tv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_three_left_tv;
    private TextView common_detail_four_left_tv;
    private TextView common_detail_five_left_tv;
    private TextView common_detail_six_left_tv;
    private TextView common_detail_seven_left_tv;
    private TextView common_detail_eight_left_tv;
    private TextView common_detail_nine_left_tv;
    private TextView common_detail_ten_left_tv;
    private TextView common_detail_eleven_left_tv;
    private TextView common_detail_muit_icon_title_tv;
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
    private TextView perfor_perNum_tv;
    private TextView perfor_tempName_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_aim_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_aim_tv_data;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private LinearLayout three_list_ll;
    private ImageView rate_iv;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private ImageView eval_iv;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private LinearLayout eval_ll;
    private ImageView isself_iv;
    private TextView isself_eval_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout isself_eval_ll;
    /**
     * Created together with the fragment, whether or not a popup is ever shown.
     */
    private CustomPopupWindow customPopupWindow = new CustomPopupWindow();
    private ImageView button_menu;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_wages_detial;
    }


    @Override
    protected void initView() {
        // The host activity's intent must carry extras, and "type" must be present because equals
        // is called on it directly.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is filled only for type "1" and otherwise keeps its "" default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // The header label is fixed here; the data view next to it is not set by the shown code.
        name_tv.setText("工资年月: ");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText( "工资评定相关信息: " );

        // Only rows one and two are used: one holds the rule or scheme name, the other the wage
        // year and month.
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_one_ll.setVisibility( View.VISIBLE );
        common_detail_two_ll.setVisibility( View.VISIBLE );

        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.plan_type_icon);

         // The button starts disabled so that onClick cannot run before initData has set listBean.
         // It is enabled only once the list has at least one entry.
         button_editor = (Button) viewHelper.getView(R.id.button_editor);
         button_editor.setOnClickListener( this );
         button_editor.setEnabled( false );
            // Row one's label is left blank here because initData picks it from the entry's type.
            common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText( "工资年月：" );

        common_detail_one_left_tv =( TextView ) viewHelper.getView(R.id.common_detail_one_left_tv);

        common_detail_two_left_tv= (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);

        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("培训申请备注:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

        // Called last so that ID is already read from the intent when getUrl builds the request.
        getData();
    }

    /**
     * Fills the rows from the first list entry only; any further entries are not shown.
     * approveFormWagesBean and its list must be non-null when this runs.
     */
    public void initData() {
        // An empty list leaves the rows blank and the button disabled.
        if( approveFormWagesBean.getList().size() > 0 ) {
            listBean = approveFormWagesBean.getList().get( 0);
            // A type of "0" labels row one with "计算规则：" (the calculation rule); any other value,
            // including an empty type, labels it with "方案名称：" (the scheme name). The type must not
            // be null, because equals is called on it.
            common_detail_one_tv.setText( listBean.getType().equals("0") ? "计算规则：" : "方案名称：");
            common_detail_one_left_tv.setText( listBean.getRuleName() );
            common_detail_two_left_tv.setText( listBean.getWageYearMonth() );

            // Enabling the button here, after listBean is set, is what makes the click handler's
            // use of listBean valid.
            button_editor.setEnabled( true );
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_editor:

                // Passes the entry's id and its wage year and month, the same value shown in row
                // two, to the list screen.
                Bundle bundle = new Bundle();
                bundle.putString( "id",  listBean.getID() );
                bundle.putString( "wageyears",  listBean.getWageYearMonth() );
                startActivity( ApproveFormWageList.class, bundle);

                break;
        }
    }


    @Override
    public void lazyLoad() {
    }

    /**
     * The request carries no body; the token and id are sent in the query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Sends nothing if netHelper.checkUrl rejects the URL. Otherwise it tags the request with id 1
     * for onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Values are joined without encoding; for example, token "t1" and ID "9" give getWagesApprove
     * + "?token=t1&insworkflowID" is not used here, only "?token=t1&id=9".
     */
    protected String getUrl() {
        return HttpManager.getWagesApprove + "?token=" + token + "&id=" + ID;
    }

    /**
     * Keyed by workflowid from the intent, not by the record id.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Reads a fresh token and sends the record id under the key applyFormID.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * The request id chooses the branch, and each branch then checks the server code. Id 2 has no
     * branch, so such a reply is ignored here.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // On success the reply is parsed and the views are filled at once.
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    approveFormWagesBean = response.getDataBean(ApproveFormWagesBean.class);
                    initData();
                } else if (response.getCode() == 103) {
                    // Code 103 shows the message, closes all tracked activities and opens
                    // LoginActivity. Any other failure shows the message and closes this page.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Case 3 closes the page after showing the message, whether the call succeeded or
            // failed.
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

            // Case 4 keeps the page open on success and shows only the server message.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else {
                    // Failures go to isNotTwohundred first. Only code 103 then adds a fixed
                    // re-login toast, closes all activities and opens LoginActivity.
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
