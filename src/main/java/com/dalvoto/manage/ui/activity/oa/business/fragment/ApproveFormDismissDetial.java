/*
 * Shows one dismissal application as a read-only detail screen. initView reads the form id and
 * workflow keys from the hosting activity's intent extras, binds and labels the views, then calls
 * getData, which sends request tag 1 to a detail URL built from the stored token and id. When
 * onResponse gets code 200 for tag 1, it parses the body into a WF_Form_KissOFF, and initData
 * copies that bean's fields into the value views, reveals the attachment row and loads the avatar.
 * Code 103 calls ActivityCollector.onDestroyAll and opens login, and any other code shows a toast
 * and finishes the host activity.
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_KissOFF;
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

//辞退申请表
public class ApproveFormDismissDetial extends BaseFragment implements View.OnClickListener{
    private  ImageView head_iv,common_detail_one_iv,common_detail_two_iv,common_detail_three_iv,common_detail_four_iv,common_detail_five_iv,
            common_detail_six_iv, rate_iv,isself_iv,button_menu,eval_iv;
    private TextView name_tv,perfor_checkName_tv,perfor_sendName_tv,perforinfo_title_tv,common_detail_one_tv,common_detail_two_tv,common_detail_three_tv,
            common_detail_four_tv,common_detail_five_tv,common_detail_six_tv,perfor_startTime_tv,perfor_endTime_tv,perfor_typeName_tv,perfor_tempName_tv, perfor_isSelf_tv,
            perfor_perNum_tv,perfor_aim_tv,right_tv,common_detail_one_left_tv,common_detail_two_left_tv,common_detail_three_left_tv,
            common_detail_four_left_tv,common_detail_five_left_tv,common_detail_six_left_tv,perfor_text_tv,eval_tv,isself_eval_tv;
    private LinearLayout right_bar_ll,head_two_ll,three_list_ll,common_detail_one_ll,common_detail_two_ll,common_detail_three_ll,common_detail_four_ll,common_detail_five_ll,common_detail_six_ll,
            left_bar_ll,head_five_double_ll,head_four_double_ll,eval_ll,isself_eval_ll,button_ll;
    private  TextView name_tv_data,perfor_checkName_tv_data,perfor_sendName_tv_data,perfor_typeName_tv_data,perfor_tempName_tv_data, perfor_isSelf_tv_data,
            perfor_perNum_tv_data,perfor_aim_tv_data,common_detail_muit_icon_title_tv,perfor_text_data_tv,isself_eval_data_tv, eval_data_tv,perfor_sirnumber_tv_data,perfor_ApproveTime_tv_data,
            AB_text_tv,AB_text_tv_date;
    private LinearLayout attach_ll;
    private TextView attach_tv;

    private Button work_plan_feedback_btn,work_look_evaluate_btn;

    /**
     * Stays "" until initView copies the "id" extra into it; getUrl and getUrl3 put it in the
     * query string as the form id.
     */
    private String ID= "";
    private String type = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState = "";
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private WF_Form_Travel wF_Form_Travel = null;
    private Schedule schedule = null;
    private WF_Form_KissOFF wF_Form_KissOFF = null;
    /**
     * Read once when the fragment object is built, so getUrl, getUrl1 and getUrl2 use that
     * snapshot even if the stored token changes later.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_formleave_detail;
    }

    /**
     * Left empty because loading is started directly from initView through getData.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Only the attachment text view is given this listener in initView, so its id is the only case
     * handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        // The host intent must carry extras, since getExtras() returning null would throw on the
        // first getString below.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");

        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        //是否有签名
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        //一行两个控件 姓名布局
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // The caption views are blanked, and the values go into the matching _data views in
        // initData.
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        //一行两个控件
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);

        //公共控件 标题
        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("辞退信息");


        //公共控件 --condition 样式 图标+信息
        //布局
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        // Only the first three condition rows are shown: employee, compensation amount and amount
        // in words; rows four to six keep their layout visibility.
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);




        //图标
        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage47);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage49);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.midimage27);
       //主信息
        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("辞退员工：" );
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("补偿金额(元)："  );
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("金额大写："  );

        //辅助信息
        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);

         //内容输入样式
        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("辞退原因:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

        // Called last so every view field used by initData is already bound when the tag-1
        // response arrives.
        getData();
    }

    /**
     * Does nothing while the bean is null, which is the case until a tag-1 response with code 200
     * has been parsed.
     */
    public void initData() {
        if (wF_Form_KissOFF!=null){
            // getAttachId() must be non-null here; an empty id leaves the attachment row as the
            // layout defines it, and any other value makes it visible.
            if (!wF_Form_KissOFF.getAttachId().equals("")){
                attach_ll.setVisibility(View.VISIBLE);
            }


                perfor_sirnumber_tv_data.setText(wF_Form_KissOFF.getSerialNum());
                perfor_ApproveTime_tv_data.setText(wF_Form_KissOFF.getCreateTime());



            name_tv_data.setText(wF_Form_KissOFF.getEmplName());
            common_detail_one_left_tv.setText(wF_Form_KissOFF.getKissOffEmplName());


            perfor_checkName_tv_data.setText(wF_Form_KissOFF.getDepartName());
            // The compensation amount goes into the helper text of row two, and the written-out
            // amount goes into row three.
            common_detail_two_left_tv.setText(wF_Form_KissOFF.getCompensatePrice()
                );
            common_detail_three_left_tv.setText(wF_Form_KissOFF.getAamountOfCapital());
            UIUtils.setTextIndent(getActivity(),AB_text_tv_date,wF_Form_KissOFF.getReason());
            // A null or empty picture path skips Glide, so head_iv keeps whatever image the layout
            // gives it.
            if (wF_Form_KissOFF.getPicturePath()!=null&&!wF_Form_KissOFF.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), wF_Form_KissOFF.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }



        }
    }

    /**
     * Sends the form's attach id, a fixed title and the dismissal reason as "attachId", "title"
     * and "content" to LookAttachListActivity; it reads wF_Form_KissOFF, so it relies on the
     * detail having loaded.
     */
    private void lookAttach(){
        Bundle bundle = new Bundle();
        bundle.putString("attachId",wF_Form_KissOFF.getAttachId());
        bundle.putString("title", "辞退申请原由");
        bundle.putString("content", wF_Form_KissOFF.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends no request when netHelper.checkUrl rejects the URL; otherwise request tag 1 makes
     * onResponse take its detail-loading branch.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * No body parameters are sent, because all values travel in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // With token "abc" and ID "12" this yields getFormKissOffDetialByID + "?token=abc&id=12";
        // both values are concatenated as they are.
        return HttpManager.getFormKissOffDetialByID + "?token=" + token + "&id="+ID ;
    }

    /**
     * Builds the supervise-assignment URL keyed on workflowid, the "workflowid" extra read in
     * initView.
     */
    protected String getUrl1(){
        return HttpManager.superViseAdd + "?token=" + token +"&insworkflowID=" + workflowid;
    }

    /**
     * Builds the revocation URL for the same workflow instance as getUrl1.
     */
    protected String getUrl2(){
        return HttpManager.Revocation + "?token=" + token +"&insworkflowID=" + workflowid;
    }

    /**
     * Reads the token again at call time instead of using the field, so it picks up a token saved
     * after this fragment was created.
     */
    protected String getUrl3(){
        String token = SPUtils.getString("token", "");
        return  HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestTag) {
        // The base class sees every response before the tag-specific handling below.
        super.onResponse(response, requestTag);
        switch (requestTag) {
            case 1:
                //	加载辞退详情
                if (response.getCode() == 200) {
                    wF_Form_KissOFF = response.getDataBean(WF_Form_KissOFF.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //调到登录页面
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // On success, supervision assignment only shows the server message and keeps this
            // screen open, unlike tags 3 and 4.
            case 2:
                //	分配督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //调到登录页面
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                // On success this branch shows the message and then closes the screen, because the
                // form's state has changed.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //调到登录页面
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                // As with tag 3, success shows the message and finishes the host activity.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else{
                    // isNotTwohundred runs for every non-200 code first; only for 103 does this
                    // branch then add a fixed re-login toast and open LoginActivity through an
                    // explicit Intent.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        //调到登录页面
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
