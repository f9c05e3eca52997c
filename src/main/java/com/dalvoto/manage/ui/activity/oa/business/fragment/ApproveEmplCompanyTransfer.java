/*
 * Shows the approval detail of one employee company-transfer form. initView reads the form and
 * workflow ids from the host activity's intent, binds and labels ten detail rows, then calls
 * getData, which sends request type 1 to the transfer-detail URL. For type 1 with code 200,
 * onResponse parses the body into an Empl_Company_transfer and initData copies its fields into the
 * rows; code 103 clears activities and returns to LoginActivity, and other codes toast the server
 * message and close the host. getUrl1 to getUrl3 build further request URLs keyed by workflowid or
 * ID, and onResponse also has branches for request types 2 to 4.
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
import com.dalvoto.manage.model.bean.OA.workForm.Empl_Company_transfer;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class ApproveEmplCompanyTransfer extends BaseFragment implements View.OnClickListener {

    /**
     * Form id taken from the intent extra "id"; it keys the detail URL in getUrl and the
     * applyFormID in getUrl3.
     */
    private String ID = "";
    /**
     * Intent extra "type"; it must be non-null because initView calls equals on it directly, and
     * only the value "1" makes initView also read isSignature.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow instance id from the intent, appended as insworkflowID by getUrl1 and getUrl2; a
     * missing extra leaves it null, which concatenates as the text null.
     */
    private String workflowid = "";

    private Button work_look_evaluate_btn, work_plan_feedback_btn;

    private ImageView button_menu;

    private LinearLayout button_ll;

    private LinearLayout left_bar_ll;

    private LinearLayout right_bar_ll;

    private TextView right_tv;

    private TextView perforinfo_title_tv;

    private ImageView head_iv;
    private TextView name_tv;
    private TextView perfor_sirnumber_tv_data;

    private TextView name_tv_data;


    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;

    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout head_two_ll;


    private LinearLayout three_list_ll;


    private LinearLayout head_four_double_ll;


    private TextView perfor_perNum_tv;

    private TextView perfor_perNum_tv_data;//评估次数

    private TextView perfor_aim_tv;

    private TextView perfor_aim_tv_data;//评价目的


    private LinearLayout head_five_double_ll;


    private TextView perfor_typeName_tv;

    private TextView perfor_typeName_tv_data;//评估类型


    private TextView perfor_tempName_tv;

    private TextView perfor_tempName_tv_data;//模板名称


    private TextView perfor_sendName_tv;

    private TextView perfor_sendName_tv_data;//征评人


    private TextView perfor_text_tv;

    private TextView perfor_text_data_tv;//添加附言


    private LinearLayout eval_ll;

    private ImageView eval_iv;

    private TextView eval_tv;

    private TextView eval_data_tv;


    private LinearLayout isself_eval_ll;

    private ImageView isself_iv;

    private TextView isself_eval_tv;

    private TextView isself_eval_data_tv;


    private ImageView rate_iv;


    private TextView perfor_ApproveTime_tv_data;//申请时间

    private TextView perfor_startTime_tv;


    private TextView perfor_endTime_tv;

    private TextView perfor_isSelf_tv;

    private TextView perfor_isSelf_tv_data;//是否需要综评

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Detail parsed from a successful type 1 reply; it stays null until then, which is why
     * initData checks it before touching any view.
     */
    private Empl_Company_transfer empl_Company_transfer = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;

    /**
     * Read from SPUtils once, when the fragment object is created, so getUrl, getUrl1 and getUrl2
     * keep using that value even if the stored token changes later; it falls back to an empty
     * string when nothing is stored.
     */
    private String token = (String)SPUtils.getString("token","");

    private int index=0;
    private PopupWindow popupWindow=null;
    private UsualDialogger dialog2=null;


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


	private TextView common_detail_one_tv;
	private TextView common_detail_two_tv;
	private TextView x_CompanyName_tv;
	private TextView common_detail_three_tv;
	private TextView common_detail_four_tv;
	private TextView common_detail_five_tv;
	private TextView common_detail_six_tv;
	private TextView common_detail_seven_tv;
	private TextView common_detail_eight_tv;
	private TextView common_detail_nine_tv;
	private TextView common_detail_ten_tv;
	private TextView common_detail_eleven_tv;
	private TextView AB_text_tv;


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

	private TextView AB_text_tv_date;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_formemplcompanytransfer;
    }

    /**
     * Reads every intent value before any view work, then binds rows one to ten, makes them
     * visible and sets their icons and labels, leaving the value views for initData to fill.
     */
    @Override
    protected void initView() {
        // getExtras() is dereferenced with no check, so the host must be started with extras; a
        // missing key just yields null, except for "type", which is dereferenced below.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // In the header block only the two _data views receive values later (name and employee
        // number); the label views are just bound.
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);

        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);


        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("调动信息");
		common_detail_one_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_one_ll);
		common_detail_one_ll.setVisibility(View.VISIBLE);
		common_detail_two_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_two_ll);
		common_detail_two_ll.setVisibility(View.VISIBLE);
		common_detail_three_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_three_ll);
		common_detail_three_ll.setVisibility(View.VISIBLE);
		common_detail_four_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_four_ll);
		common_detail_four_ll.setVisibility(View.VISIBLE);
		common_detail_five_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_five_ll);
		common_detail_five_ll.setVisibility(View.VISIBLE);
		common_detail_six_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_six_ll);
		common_detail_six_ll.setVisibility(View.VISIBLE);
		common_detail_seven_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_seven_ll);
		common_detail_seven_ll.setVisibility(View.VISIBLE);
		common_detail_eight_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_eight_ll);
		common_detail_eight_ll.setVisibility(View.VISIBLE);
		common_detail_nine_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_nine_ll);
		common_detail_nine_ll.setVisibility(View.VISIBLE);
		common_detail_ten_ll = (LinearLayout)viewHelper.getView(R.id.common_detail_ten_ll);
		common_detail_ten_ll.setVisibility(View.VISIBLE);

		// Each row gets its own icon resource, except rows two and three, which share the same
		// drawable.
		common_detail_one_iv = (ImageView)viewHelper.getView(R.id.common_detail_one_iv);
		common_detail_one_iv.setImageResource(R.mipmap.plan_type_icon);
		common_detail_two_iv= (ImageView)viewHelper.getView(R.id.common_detail_two_iv);
		common_detail_two_iv.setImageResource(R.mipmap.midimage49);
		common_detail_three_iv= (ImageView)viewHelper.getView(R.id.common_detail_three_iv);
		common_detail_three_iv.setImageResource(R.mipmap.midimage49);
		common_detail_four_iv = (ImageView)viewHelper.getView(R.id.common_detail_four_iv);
		common_detail_four_iv.setImageResource(R.mipmap.midimage27);
		common_detail_five_iv = (ImageView)viewHelper.getView(R.id.common_detail_five_iv);
		common_detail_five_iv.setImageResource(R.mipmap.jixiao_image13);
		common_detail_six_iv = (ImageView)viewHelper.getView(R.id.common_detail_six_iv);
		common_detail_six_iv.setImageResource(R.mipmap.jixiao_image5);
		common_detail_seven_iv = (ImageView)viewHelper.getView(R.id.common_detail_seven_iv);
		common_detail_seven_iv.setImageResource(R.mipmap.phone60);
		common_detail_eight_iv = (ImageView)viewHelper.getView(R.id.common_detail_eight_iv);
		common_detail_eight_iv.setImageResource(R.mipmap.jixiao_image6);
		common_detail_nine_iv = (ImageView)viewHelper.getView(R.id.common_detail_nine_iv);
		common_detail_nine_iv.setImageResource(R.mipmap.jixiao_image4);
		common_detail_ten_iv = (ImageView)viewHelper.getView(R.id.common_detail_ten_iv);
		common_detail_ten_iv.setImageResource(R.mipmap.jixiao_image1);

		// Labels go into the common_detail_*_tv views, while the matching *_left_tv views bound
		// below receive the values in initData.
		common_detail_one_tv= (TextView)viewHelper.getView(R.id.common_detail_one_tv);
		common_detail_one_tv.setText("申请时间：");

		common_detail_two_tv= (TextView)viewHelper.getView(R.id.common_detail_two_tv);
		common_detail_two_tv.setText("身份证号：");

		// The company before the transfer has no separate label view; initData writes label and
		// value together into this one view.
		x_CompanyName_tv= (TextView)viewHelper.getView(R.id.x_CompanyName_tv);

		common_detail_three_tv= (TextView)viewHelper.getView(R.id.common_detail_three_tv);
		common_detail_three_tv.setText("调动后公司：");

		common_detail_four_tv= (TextView)viewHelper.getView(R.id.common_detail_four_tv);
		common_detail_four_tv.setText("调动前部门：");

		common_detail_five_tv= (TextView)viewHelper.getView(R.id.common_detail_five_tv);
		common_detail_five_tv.setText("调动后部门：");

		common_detail_six_tv= (TextView)viewHelper.getView(R.id.common_detail_six_tv);
		common_detail_six_tv.setText("调动前岗位：");

		common_detail_seven_tv= (TextView)viewHelper.getView(R.id.common_detail_seven_tv);
		common_detail_seven_tv.setText("调动后岗位：");

		common_detail_eight_tv= (TextView)viewHelper.getView(R.id.common_detail_eight_tv);
		common_detail_eight_tv.setText("调动前职务：");

		common_detail_nine_tv= (TextView)viewHelper.getView(R.id.common_detail_nine_tv);
		common_detail_nine_tv.setText("调动后职务：");


		common_detail_ten_tv= (TextView)viewHelper.getView(R.id.common_detail_ten_tv);
		common_detail_ten_tv.setText("调动日期：");


		// These value views are the targets of initData, so they must be bound before any type 1
		// reply is handled.
		common_detail_one_left_tv= (TextView)viewHelper.getView(R.id.common_detail_one_left_tv);
		common_detail_two_left_tv= (TextView)viewHelper.getView(R.id.common_detail_two_left_tv);
		common_detail_three_left_tv= (TextView)viewHelper.getView(R.id.common_detail_three_left_tv);
		common_detail_four_left_tv= (TextView)viewHelper.getView(R.id.common_detail_four_left_tv);
		common_detail_five_left_tv= (TextView)viewHelper.getView(R.id.common_detail_five_left_tv);
		common_detail_six_left_tv= (TextView)viewHelper.getView(R.id.common_detail_six_left_tv);
		common_detail_seven_left_tv= (TextView)viewHelper.getView(R.id.common_detail_seven_left_tv);
		common_detail_eight_left_tv= (TextView)viewHelper.getView(R.id.common_detail_eight_left_tv);
		common_detail_nine_left_tv= (TextView)viewHelper.getView(R.id.common_detail_nine_left_tv);
		common_detail_ten_left_tv= (TextView)viewHelper.getView(R.id.common_detail_ten_left_tv);
		common_detail_eleven_left_tv= (TextView)viewHelper.getView(R.id.common_detail_eleven_left_tv);


		// Transfer-reason block: a fixed heading plus a data view that initData fills with the
		// reason text.
		AB_text_tv= (TextView)viewHelper.getView(R.id.common_detail_muit_tv);
		AB_text_tv.setText("调动原因:");
		AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);




		// Sent last, so every view that initData writes to is already bound when the reply is
		// handled.
		getData();
    }


    /**
     * Copies the parsed transfer fields into the bound views: the X_ getters fill rows four, six
     * and eight and the D_ getters fill rows three, five, seven and nine, matching the before and
     * after labels set in initView. While empl_Company_transfer is null the method does nothing,
     * so calling it before a successful type 1 reply is harmless.
     */
    public void initData() {

        if (empl_Company_transfer != null) {
        	name_tv_data.setText(empl_Company_transfer.getEmployeeName());
			perfor_checkName_tv_data.setText(empl_Company_transfer.getEmployeeNO());

			common_detail_one_left_tv.setText(empl_Company_transfer.getCreateTime());
			common_detail_two_left_tv.setText(empl_Company_transfer.getIDCard());

			// Label and value are joined into one string here; a null company name would show as
			// the text null after the label.
			x_CompanyName_tv.setText("调动前公司："+empl_Company_transfer.getX_CompanyName());
			common_detail_three_left_tv.setText(empl_Company_transfer.getD_CompanyName());

			common_detail_four_left_tv.setText(empl_Company_transfer.getX_Depart());

			common_detail_five_left_tv.setText(empl_Company_transfer.getD_Depart());
			common_detail_six_left_tv .setText(empl_Company_transfer.getX_Position());
			common_detail_seven_left_tv .setText(empl_Company_transfer.getD_Position());
			common_detail_eight_left_tv .setText(empl_Company_transfer.getX_Duty());
			common_detail_nine_left_tv .setText(empl_Company_transfer.getD_Duty());
			common_detail_ten_left_tv .setText(empl_Company_transfer.getD_Time());

			// The reason goes through UIUtils.setTextIndent with the activity passed in, rather
			// than a plain setText like the other fields.
			UIUtils.setTextIndent(getActivity(),AB_text_tv_date, empl_Company_transfer.getReason());
        }
    }

    /**
     * Returns without sending anything when netHelper.checkUrl rejects the URL; otherwise it
     * issues request type 1 with the null value from getParameter, and onResponse handles the
     * reply in case 1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /*调动审批详情*/
    protected String getUrl() {
        // Example: with token abc and ID 42 the result is the HttpManager base followed by
        // ?token=abc&id=42.
        return HttpManager.getEmployeeCompanyTransferApproveDetial + "?" + "token=" + token + "&id=" + ID;
    }

    /*督办*/
    protected String getUrl1() {
        // Same shape as getUrl, but keyed by workflowid under the name insworkflowID instead of
        // the form id.
        return HttpManager.superViseAdd + "?" + "token=" + token + "&insworkflowID=" + workflowid;
    }

    /*撤销*/
    protected String getUrl2() {
        // Differs from getUrl1 only in the HttpManager base; both use the token captured when the
        // fragment was created.
        return HttpManager.Revocation + "?" + "token=" + token + "&insworkflowID=" + workflowid;
    }

    /*删除审批流程*/
    protected String getUrl3() {
        // Re-reads the token from SPUtils, shadowing the field, so this URL carries whatever token
        // is stored at call time.
        String token = (String) SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?" + "token=" + token + "&applyFormID=" + ID;
    }
    /*参数*/
    protected String getParameter() {
        // Returns null, so getData passes no parameters beyond those already placed in the URL.
        return null;
    }

    /**
     * Base handling runs first, then the switch on request type; cases 1 to 3 treat 200 as
     * success, 103 as a reason to clear activities and open LoginActivity, and any other code as a
     * reason to toast the server's des text and finish the host.
     */
    @Override
    protected void onResponse(BaseResponse response, int type) {
        super.onResponse(response, type);
        switch (type) {
            case 1:
                if (response.getCode() == 200) {
                    // The body is parsed into the field before initData runs, so its null check
                    // passes and the rows are filled.
                    empl_Company_transfer = response.getDataBean(Empl_Company_transfer.class);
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
            case 2:
                // On success type 2 toasts the server message but keeps the screen open, whereas
                // types 3 and 4 finish the host after the toast.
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Non-200 replies go to the inherited isNotTwohundred first; only code 103
                    // then adds a fixed toast, clears activities and opens LoginActivity through
                    // an explicit Intent.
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
     * Empty, so loading here depends only on initView calling getData.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * The body is empty, so a click delivered to this listener does nothing.
     */
    @Override
    public void onClick(View v) {
    }

}
