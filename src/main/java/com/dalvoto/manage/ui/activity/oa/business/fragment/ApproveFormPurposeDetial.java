/*
 * Shows the detail page of a purchase application form. initView binds the header, the
 * purchase-info rows and the purpose and remark blocks, reads the form id and workflow extras from
 * the host activity's intent, then calls getData to fetch the form. The reply comes back through
 * onResponse under request id 1, is parsed into wF_Form_Purchase, and initData copies it into the
 * bound views. That one field is shared state: initData, lookAttach and getDataInfo all read it,
 * and it stays null until a successful reply. So the views must be bound before the request goes
 * out, and the attachment link only has data to use after the load.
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Purchase;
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
 * 普通申请用途详情
 */

public class ApproveFormPurposeDetial  extends BaseFragment implements View.OnClickListener
{
    private LinearLayout left_bar_ll,right_bar_ll,head_two_ll,head_four_double_ll,head_five_double_ll,three_list_ll,attach_ll;
    private ImageView head_iv,rate_iv,isself_iv,eval_iv,button_menu;
    private TextView perforinfo_title_tv,right_tv,name_tv,name_tv_data,perfor_checkName_tv,perfor_checkName_tv_data,
            perfor_perNum_tv,perfor_perNum_tv_data,perfor_tempName_tv,perfor_tempName_tv_data,perfor_aim_tv,perfor_aim_tv_data,
            perfor_startTime_tv,perfor_endTime_tv,perfor_typeName_tv,
            perfor_typeName_tv_data,perfor_sendName_tv,perfor_sendName_tv_data,perfor_text_tv,perfor_text_data_tv,
            isself_eval_tv,isself_eval_data_tv,eval_tv,eval_data_tv,perfor_isSelf_tv,perfor_isSelf_tv_data,attach_tv;
    private LinearLayout button_ll;
    private String ID="",type="",ApplyState="",isSignature="";
    private Button work_plan_feedback_btn,work_look_evaluate_btn;
    private PerforCheckInfoWaitList perforCheckInfoWaitList=null;
    /**
     * Read once when the fragment is constructed; getUrl, getUrl1 and getUrl2 use this cached
     * value, while getUrl3 reads the token again at call time.
     */
    private String token=SPUtils.getString("token","");
    private int index=0;
    private PopupWindow popupWindow=null;
    private UsualDialogger dialog2=null;
    /**
     * Holds the instance whose initView ran most recently, so outside code can reach the live
     * page, for example through getDataInfo.
     */
    public static ApproveFormPurposeDetial approveFormPurposeDetial;
    //标题+图标行(采购信息)
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_one_ll,common_detail_two_ll,common_detail_three_ll,common_detail_four_ll,common_detail_five_ll,
            common_detail_six_ll;
    private ImageView common_detail_one_iv,common_detail_two_iv,common_detail_three_iv,common_detail_four_iv,common_detail_five_iv,
            common_detail_six_iv;
    private TextView common_detail_one_tv,common_detail_two_tv,common_detail_three_tv,common_detail_four_tv,common_detail_five_tv,
            common_detail_six_tv;
    private TextView common_detail_one_left_tv,common_detail_two_left_tv,common_detail_three_left_tv,common_detail_four_left_tv
            ,common_detail_five_left_tv,common_detail_six_left_tv;
    /**
     * Header values for the serial number and creation time, filled from the loaded form in
     * initData.
     */
    private TextView perfor_sirnumber_tv_data,perfor_ApproveTime_tv_data;
    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    private WF_Form_Purchase wF_Form_Purchase=null;
    /**
     * Workflow extras from the launching intent; workflowid feeds the insworkflowID query
     * parameter in getUrl1 and getUrl2.
     */
    private String appuserid = "", insnodeid = "", workflowid = "";

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Only the attachment link is registered with this listener, so this is the one case
            // handled.
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    protected void initView()
    {
        // Set before any view lookup, so the static reference exists even if a later step throws.
        approveFormPurposeDetial=this;
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll= (LinearLayout) viewHelper.getView(R.id.button_ll);
        Intent intent = getActivity().getIntent();
        // The extras bundle is read without a null check, so the launching activity must always
        // pass these keys.
        ID = intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // isSignature is only read when type is "1"; for any other type it keeps its initial empty
        // string.
        if(type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");}
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);//员工头像
        // The label parts of the name and department rows are blanked, leaving only the data parts
        // that initData fills.
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);//编号
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);//创建时间
        common_detail_muit_icon_title_tv= (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("采购信息");

        // Of the rows, only one (name), four (total) and five (amount in words) are shown. Rows
        // two (unit price) and three (quantity) are hidden but still get text in initData. Row six
        // is never bound here.
        common_detail_one_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);common_detail_two_ll.setVisibility(View.GONE);
        common_detail_three_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);common_detail_three_ll.setVisibility(View.GONE);
        common_detail_four_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);common_detail_five_ll.setVisibility(View.VISIBLE);

        common_detail_one_iv= (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        // Each row gets a fixed icon, whether it is visible or not.
        common_detail_one_iv.setImageResource(R.mipmap.midimage26);
        common_detail_two_iv= (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.share_point_icon);
        common_detail_three_iv= (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.jixiao_image5);
        common_detail_four_iv= (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.midimage49);
        common_detail_five_iv= (ImageView) viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv= (TextView) viewHelper.getView(R.id.common_detail_one_tv);common_detail_one_tv.setText("物品名称：");
        common_detail_two_tv= (TextView) viewHelper.getView(R.id.common_detail_two_tv);common_detail_two_tv.setText("物品单价(元)：");
        common_detail_three_tv= (TextView) viewHelper.getView(R.id.common_detail_three_tv);common_detail_three_tv.setText("数量：");
        common_detail_four_tv= (TextView) viewHelper.getView(R.id.common_detail_four_tv);common_detail_four_tv.setText("总金额(元)：");
        common_detail_five_tv= (TextView) viewHelper.getView(R.id.common_detail_five_tv);common_detail_five_tv.setText("金额大写：");

        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);

        // The purpose and remark blocks reuse the same included layout, so their children share
        // ids. Each lookup is scoped to its container (R.id.purpose or R.id.remark) so the right
        // TextView is found.
        AB_text_tv = (TextView) viewHelper.getView(R.id.purpose).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请用途:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.purpose).findViewById(R.id.common_detail_muit_tv_data);
        AB_text_tv1 = (TextView) viewHelper.getView(R.id.remark).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv1.setText("备注:");
        AB_text_tv_date1 = (TextView) viewHelper.getView(R.id.remark).findViewById(R.id.common_detail_muit_tv_data);
        // The request goes out only after every view is bound, because the reply writes straight
        // into these fields.
        getData();//请求网络
    }

    private TextView AB_text_tv,AB_text_tv_date,AB_text_tv1,AB_text_tv_date1;

    /**
     * Public so it can be called again; it does nothing while wF_Form_Purchase is still null.
     */
    public void initData()
    {
        if(wF_Form_Purchase!=null)
        {
            // The attachment row is only ever switched to visible here, never hidden. A form with
            // no attachment keeps whatever visibility the layout gives it.
            if(!wF_Form_Purchase.getAttachId().equals("")) {
                attach_ll.setVisibility(View.VISIBLE);
            }
            perfor_sirnumber_tv_data.setText(wF_Form_Purchase.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Purchase.getCreateTime());
            name_tv_data.setText(wF_Form_Purchase.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Purchase.getDeptName());

            common_detail_one_left_tv.setText(wF_Form_Purchase.getName());
            common_detail_two_left_tv.setText(wF_Form_Purchase.getUnitPrice());
            common_detail_three_left_tv.setText(wF_Form_Purchase.getAmount());
            common_detail_four_left_tv.setText(wF_Form_Purchase.getTotalPrice());
            common_detail_five_left_tv.setText(wF_Form_Purchase.getAmountOfCapital());

            // Purpose and remark go through UIUtils.setTextIndent rather than plain setText, so
            // long text is laid out with an indent.
            UIUtils.setTextIndent(getActivity(),AB_text_tv_date,wF_Form_Purchase.getPurpose());
            UIUtils.setTextIndent(getActivity(),AB_text_tv_date1,wF_Form_Purchase.getRemark());

            // The avatar is loaded only when the picture path is non-null and non-empty. Otherwise
            // head_iv keeps its layout image, and the Glide placeholder and error image are both
            // the default head icon.
            if(wF_Form_Purchase.getPictruePath()!=null && !wF_Form_Purchase.getPictruePath().equals(""))
            {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(),
                        wF_Form_Purchase.getPictruePath(),head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);//头像
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_formpurpose_detail;
    }

    /**
     * Returns null until a request-1 reply with code 200 has been parsed.
     */
    public WF_Form_Purchase getDataInfo()
    {
        return wF_Form_Purchase;
    }

    /**
     * Relies on wF_Form_Purchase being loaded; the link that calls it sits in the attachment row
     * that initData reveals.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();

        bundle.putString("attachId", wF_Form_Purchase.getAttachId());
        bundle.putString("title", "采购申请用途");
        bundle.putString("content", wF_Form_Purchase.getPurpose());
        // The attachment id, a fixed title and the purpose text are passed as a Bundle to
        // LookAttachListActivity.
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData()
    {
        // If netHelper rejects the URL, nothing is sent and no reply arrives, so the views stay
        // empty.
        if (!netHelper.checkUrl(getUrl())) return;
        // Request id 1 routes the reply to case 1 in onResponse; the parameter string is null, so
        // all data travels in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl(){
        // The query carries the token and the form id, e.g. token "abc" and id "42" give
        // FormPurpose_Detial?token=abc&id=42.
        String url= HttpManager.FormPurpose_Detial+"?token="+token+"&id="+ID;
        return url;
    }

    protected String getUrl1(){
        // Same pattern as getUrl, but keyed by the workflow instance id rather than the form id.
        String url= HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
        return url;
    }

    protected String getUrl2(){
        String url= HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
        return url;
    }

    protected String getUrl3()
    {
        String token= SPUtils.getString("token","");
        // Keyed by applyFormID, the same form id that getUrl sends as id.
        String url= HttpManager.deleteApprove+"?token="+token+"&applyFormID="+ID;
        return url;
    }

    protected String getParameter(){
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id)
    {
        // The base class handles the reply first, then the id picks the page-specific handling.
        super.onResponse(response, id);
        switch (id){
            // Code 200 stores the parsed form and fills the views. Code 103 is treated as an
            // expired session: every activity is destroyed, the login screen opens and this one
            // finishes. Any other code shows the server message and closes the page.
            case 1:
                if(response.getCode()==200){
                    wF_Form_Purchase=response.getDataBean(WF_Form_Purchase.class);
                    initData();//解析数据
                }else  if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();

                }  else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Same three branches as case 1, except that success only shows the message and keeps
            // the page open.
            case 2:
                if(response.getCode()==200)
                {
                    UIUtils.showToast(response.getDes());
                }else if(response.getCode()==103)
                {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast( response.getDes() );
                    getActivity().finish();
                }
                break;
            // Unlike case 2, a successful reply also finishes the activity, so the user returns to
            // the previous screen.
            case 3:
                if(response.getCode()==200)
                {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else  if(response.getCode()==103)
                {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Non-200 replies go through isNotTwohundred first. The re-login branch then shows a
            // fixed expired-identity message instead of the server text, and it starts
            // LoginActivity with an explicit Intent.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }

}
