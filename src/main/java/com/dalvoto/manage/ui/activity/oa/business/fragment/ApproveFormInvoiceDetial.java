/*
 * Shows the read-only detail of one invoice application inside an approval screen. initView reads
 * the form id and workflow extras from the host activity's intent, binds the shared detail layout,
 * and fills its ten rows with fixed labels and icons. It then calls getData, which requests the
 * invoice detail with request id 1. onResponse turns the reply into a WF_Form_Invoice and passes
 * it to initData, which writes it into the bound views. The attachment link opens a separate list
 * screen built from the same loaded object, and response code 103 ends every collected activity
 * and returns to login.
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Invoice;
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
 * Implements View.OnClickListener so the fragment itself handles taps, but only the attachment
 * text view registers it as a listener.
 */
public class ApproveFormInvoiceDetial extends BaseFragment implements View.OnClickListener{
    private ImageView head_iv;
    private TextView name_tv,name_tv_data;
    private TextView perfor_checkName_tv, perfor_checkName_tv_data;
    /**
     * Form id taken from the "id" extra; it becomes the id query value in getUrl and the
     * applyFormID in getUrl3.
     */
    private String ID = "";
    /**
     * Only the value "1" changes behaviour: it is the one case where the isSignature extra is
     * read.
     */
    private String type = "";
    private String isSignature = "";
    private String appuserid="";
    private String insnodeid="";
    /**
     * Workflow instance id from the intent, sent as insworkflowID by getUrl1 and getUrl2.
     */
    private String workflowid="";
    private String ApplyState = "";

    private TextView perforinfo_title_tv;
    private ImageView rate_iv, eval_iv;
    private TextView eval_tv, eval_data_tv;
    private TextView isself_eval_tv, isself_eval_data_tv;

    private LinearLayout button_ll;
    private ImageView button_menu;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;

    /**
     * Stays null until a case-1 response with code 200 arrives. While it is null, initData does
     * nothing and getDataInfo returns null.
     */
    private WF_Form_Invoice wF_Form_Invoice = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;

    /**
     * Read from SPUtils once, when the fragment instance is created, so every URL built from this
     * field uses that token even if the stored one changes later.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;

    private ImageView isself_iv;
    //header
    private TextView perfor_sirnumber_tv_data,perfor_ApproveTime_tv_data;
    //my
    private ImageView common_detail_one_iv,common_detail_two_iv,common_detail_three_iv,common_detail_four_iv,
            common_detail_five_iv,common_detail_six_iv,common_detail_seven_iv,common_detail_eight_iv,
            common_detail_nine_iv,common_detail_ten_iv;
    private TextView common_detail_one_tv,common_detail_two_tv,common_detail_three_tv,common_detail_four_tv,
            common_detail_five_tv,common_detail_six_tv,common_detail_seven_tv,common_detail_eight_tv,
            common_detail_nine_tv,common_detail_ten_tv;
    private LinearLayout common_detail_one_ll,common_detail_two_ll,common_detail_three_ll,common_detail_four_ll,
            common_detail_five_ll,common_detail_six_ll,common_detail_seven_ll,common_detail_eight_ll,
            common_detail_nine_ll,common_detail_ten_ll;
    private TextView common_detail_one_left_tv,common_detail_two_left_tv,common_detail_three_left_tv,common_detail_four_left_tv,
            common_detail_five_left_tv,common_detail_six_left_tv,common_detail_seven_left_tv,common_detail_eight_left_tv,
            common_detail_nine_left_tv,common_detail_ten_left_tv,common_detail_eleven_left_tv;
    private TextView perfor_aim_tv,perfor_typeName_tv,perfor_perNum_tv,perfor_tempName_tv,perfor_text_tv;
    private TextView perfor_aim_tv_data,perfor_typeName_tv_data,perfor_perNum_tv_data,perfor_tempName_tv_data,perfor_text_data_tv;
    private TextView AB_text_tv,AB_text_tv_date;
    //eleven
    private ImageView common_detail_eleven_iv;
    private TextView common_detail_eleven_tv;
    private LinearLayout common_detail_eleven_ll;

    private TextView perfor_isSelf_tv, perfor_isSelf_tv_data;
    private Button work_plan_feedback_btn,work_look_evaluate_btn;
    private TextView right_tv,common_detail_muit_icon_title_tv,perfor_startTime_tv,perfor_endTime_tv;
    private LinearLayout three_list_ll,head_two_ll,head_four_double_ll,head_five_double_ll,
            left_bar_ll,right_bar_ll,attach_ll,isself_eval_ll,eval_ll;
    private TextView attach_tv,perfor_sendName_tv,perfor_sendName_tv_data;
    @Override
    public void onClick(View v) {
        // plan_detail_attach_tv is the only view given this listener, so this branch is the only
        // one that can fire.
        switch (v.getId()){
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The invoice detail reuses the fragment_formleave_detail layout, so every id looked up in
        // initView must exist in that layout.
        return R.layout.fragment_formleave_detail;
    }

    @Override
    public void lazyLoad() {

    }
    @Override
    protected void initView() {

        attach_ll=(LinearLayout)viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv=(TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);

        // The extras come from the host activity's intent, not from fragment arguments, so that
        // activity must supply a non-null extras bundle with these keys.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature keeps its empty default unless type is "1"; for example, type "2" skips this
        // read.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        head_iv=(ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);


        //name
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // The name and department captions are cleared here; the actual values go into the
        // matching _data views in initData.
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        //department
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        // header
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv=(TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        // The section title and the row captions below are fixed Chinese labels for the invoice
        // fields; only the value views change per record.
        common_detail_muit_icon_title_tv.setText("开票信息");
        // All ten generic rows are forced visible so that the ten invoice fields, from invoice
        // type through bank account, each get a row.
        common_detail_one_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.VISIBLE);
        common_detail_six_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_six_ll);
        common_detail_six_ll.setVisibility(View.VISIBLE);
        common_detail_seven_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_seven_ll);
        common_detail_seven_ll.setVisibility(View.VISIBLE);
        common_detail_eight_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_eight_ll);
        common_detail_eight_ll.setVisibility(View.VISIBLE);
        common_detail_nine_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_nine_ll);
        common_detail_nine_ll.setVisibility(View.VISIBLE);
        common_detail_ten_ll=(LinearLayout) viewHelper.getView(R.id.common_detail_ten_ll);
        common_detail_ten_ll.setVisibility(View.VISIBLE);

        // Row icons are drawn from shared mipmap resources; rows two and three use the same icon.
        common_detail_one_iv=(ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.plan_type_icon);
        common_detail_two_iv=(ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage49);
        common_detail_three_iv=(ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.midimage49);
        common_detail_four_iv=(ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.midimage27);
        common_detail_five_iv=(ImageView) viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.jixiao_image13);
        common_detail_six_iv=(ImageView) viewHelper.getView(R.id.common_detail_six_iv);
        common_detail_six_iv.setImageResource(R.mipmap.jixiao_image5);
        common_detail_seven_iv=(ImageView) viewHelper.getView(R.id.common_detail_seven_iv);
        common_detail_seven_iv.setImageResource(R.mipmap.phone60);
        common_detail_eight_iv=(ImageView) viewHelper.getView(R.id.common_detail_eight_iv);
        common_detail_eight_iv.setImageResource(R.mipmap.jixiao_image6);
        common_detail_nine_iv=(ImageView) viewHelper.getView(R.id.common_detail_nine_iv);
        common_detail_nine_iv.setImageResource(R.mipmap.jixiao_image4);
        common_detail_ten_iv=(ImageView) viewHelper.getView(R.id.common_detail_ten_iv);
        common_detail_ten_iv.setImageResource(R.mipmap.jixiao_image1);

        common_detail_one_tv=(TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("发票类型：");
        common_detail_two_tv=(TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("开票金额(元)：");
        common_detail_three_tv=(TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("金额大写：");
        common_detail_four_tv=(TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("到账金额(元)：");
        common_detail_five_tv=(TextView) viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("客户名称：");
        common_detail_six_tv=(TextView) viewHelper.getView(R.id.common_detail_six_tv);
        common_detail_six_tv.setText("开票税号：");
        common_detail_seven_tv=(TextView) viewHelper.getView(R.id.common_detail_seven_tv);
        common_detail_seven_tv.setText("开票电话：");
        common_detail_eight_tv=(TextView) viewHelper.getView(R.id.common_detail_eight_tv);
        common_detail_eight_tv.setText("开票地址：");
        common_detail_nine_tv=(TextView) viewHelper.getView(R.id.common_detail_nine_tv);
        common_detail_nine_tv.setText("开户银行：");
        common_detail_ten_tv=(TextView) viewHelper.getView(R.id.common_detail_ten_tv);
        common_detail_ten_tv.setText("银行账号：");

        // Value views for each row; initData writes one through ten in the same order as the
        // captions above.
        common_detail_one_left_tv=(TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv=(TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv=(TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv=(TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv=(TextView) viewHelper.getView(R.id.common_detail_five_left_tv);
        common_detail_six_left_tv=(TextView) viewHelper.getView(R.id.common_detail_six_left_tv);
        common_detail_seven_left_tv=(TextView) viewHelper.getView(R.id.common_detail_seven_left_tv);
        common_detail_eight_left_tv=(TextView) viewHelper.getView(R.id.common_detail_eight_left_tv);
        common_detail_nine_left_tv=(TextView) viewHelper.getView(R.id.common_detail_nine_left_tv);
        common_detail_ten_left_tv=(TextView) viewHelper.getView(R.id.common_detail_ten_left_tv);
        common_detail_eleven_left_tv=(TextView) viewHelper.getView(R.id.common_detail_eleven_left_tv);
        // The multi-line block is relabelled as the invoicing content, and its data view is filled
        // with indented text in initData.
        AB_text_tv=(TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("开票内容:");
        AB_text_tv_date=(TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

        // Called last so that every view field that initData writes is already bound when the
        // response arrives.
        getData();


    }
    /**
     * Copies the loaded invoice into the views, and is a no-op while wF_Form_Invoice is still
     * null.
     */
    public void initData(){
        if (wF_Form_Invoice!= null) {
            // The attachment row is only ever made visible here, and only when getAttachId is
            // non-empty; nothing in this class hides it again.
            if(!wF_Form_Invoice.getAttachId().equals("")){
                attach_ll.setVisibility(View.VISIBLE);
            }
            // header
            perfor_sirnumber_tv_data.setText(wF_Form_Invoice.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Invoice.getCreateTime());
            //header
            name_tv_data.setText(wF_Form_Invoice.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Invoice.getDeptName());
            //my
            common_detail_one_left_tv.setText(wF_Form_Invoice.getInvoiceTypeName());
            common_detail_two_left_tv.setText(wF_Form_Invoice.getInvoicePrice());
            common_detail_three_left_tv.setText(wF_Form_Invoice.getAmountOfCapital());
            common_detail_four_left_tv.setText(wF_Form_Invoice.getPaymentPrice());
            common_detail_five_left_tv.setText(wF_Form_Invoice.getInvoiceName());
            common_detail_six_left_tv.setText(wF_Form_Invoice.getTaxNum());
            common_detail_seven_left_tv.setText(wF_Form_Invoice.getTel());
            common_detail_eight_left_tv.setText(wF_Form_Invoice.getAddr());
            common_detail_nine_left_tv.setText(wF_Form_Invoice.getBank());
            common_detail_ten_left_tv.setText(wF_Form_Invoice.getAccountNum());
            // UIUtils.setTextIndent writes the invoice text into the multi-line view with its own
            // formatting, instead of a plain setText.
            UIUtils.setTextIndent(getActivity(),AB_text_tv_date,wF_Form_Invoice.getInvoiceText());
            // The avatar is loaded as a circle only when the path is non-null and non-empty;
            // head_img_icon is passed for both placeholder and error, and otherwise head_iv is
            // left unchanged.
            if (wF_Form_Invoice.getPictruePath()!=null && !wF_Form_Invoice.getPictruePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), wF_Form_Invoice.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }
    /**
     * Lets the host read the loaded form; it returns null before the first successful detail
     * response.
     */
    public WF_Form_Invoice getDataInfo() {
        return wF_Form_Invoice;
    }
    /**
     * Reads wF_Form_Invoice directly, so it depends on the detail having loaded. It passes the
     * attachment id, a fixed title and the form's reason text to LookAttachListActivity.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Invoice.getAttachId());
        bundle.putString("title", "开票申请内容");
        bundle.putString("content", wF_Form_Invoice.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }
    // 获取开票详情
    public void getData() {
        // If netHelper.checkUrl rejects the URL, the method returns quietly and no request is
        // sent, so initData never runs.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is what onResponse's case 1 matches to parse the detail, and getParameter
        // supplies the body argument.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so the request carries only the values placed in the query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * The URL is built by plain concatenation; for example, token "abc" and ID "42" give the
     * detail URL followed by "?token=abc&id=42".
     */
    protected String getUrl() {
        return HttpManager.getFormInvoiceDetailByID + "?token=" + token + "&id=" + ID;
    }
    /**
     * Targets the workflow instance rather than the form, sending workflowid as insworkflowID.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }
    /**
     * Same query shape as getUrl1, sent to the Revocation endpoint.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }
    /**
     * Unlike the other URL builders, this one re-reads the token from SPUtils through a local
     * variable that shadows the field, so it uses the current stored value.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token","");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }
    @Override
    protected void onResponse(BaseResponse base, int id) {
        super.onResponse(base, id);
        switch (id) {
            case 1:
                if (base.getCode() == 200) {
                    // The data bean is parsed as WF_Form_Invoice before initData, which reads only
                    // this field.
                    wF_Form_Invoice = base.getDataBean(WF_Form_Invoice.class);
                    initData();
                }else if(base.getCode() == 103){
                    // For code 103, every activity tracked by ActivityCollector is destroyed
                    // before LoginActivity starts, so the back stack holds nothing from the old
                    // session.
                    UIUtils.showToast(base.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                else {
                    // Any code other than 200 or 103 shows the server's description and closes the
                    // host activity, because a detail screen with no data has nothing to show.
                    UIUtils.showToast(base.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                if (base.getCode() == 200) {
                    // On success, case 2 only shows the message and leaves the screen open, while
                    // cases 3 and 4 close it after success.
                    UIUtils.showToast(base.getDes());
                } else if(base.getCode() == 103){
                    UIUtils.showToast(base.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(base.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                // On success, this case shows the message and then finishes the activity, so the
                // user returns to the previous screen.
                if (base.getCode() == 200) {
                    UIUtils.showToast(base.getDes());
                    getActivity().finish();
                } else if(base.getCode() == 103){
                    UIUtils.showToast(base.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(base.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (base.getCode() == 200) {
                    UIUtils.showToast(base.getDes());
                    getActivity().finish();
                } else {
                    // Case 4 first hands every non-200 reply to isNotTwohundred and only then
                    // checks for 103. For 103 it shows a fixed re-login message instead of the
                    // server text and starts login through an explicit Intent.
                    isNotTwohundred(base);
                    if (base.getCode() == 103) {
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
