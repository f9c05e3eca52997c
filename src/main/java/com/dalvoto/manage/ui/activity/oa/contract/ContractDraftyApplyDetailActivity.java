/*
 * Shows one contract application loaded from the server and offers the actions its state allows.
 * initView reads extras from the launching Intent, picks the title by contractApplyType, and calls
 * getData, which sends request id 1. On a 200 reply, onResponse turns the response into
 * contractDraftyApplyDetailBean, and initData fills the rows and sets which buttons and menu are
 * usable. The top-right bar opens a popup whose buttons, chosen by ApplyState, route back into
 * onClick. There, confirm dialogs send request ids 2 or 3 or start other screens. The Intent
 * fields and the loaded bean are the shared state that these later steps rely on.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.contract.ContractDraftyApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.zhy.autolayout.AutoRelativeLayout;

import okhttp3.Call;

/**
 * The activity is its own OnClickListener. The screen views set up in initView and the popup
 * buttons all land in onClick and are told apart by view id.
 */
public class ContractDraftyApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.contractTitle_layout) TextViewDetailItemGroup contractTitle_layout;
    @BindView(R.id.contractNumber_layout) TextViewDetailItemGroup contractNumber_layout;
    @BindView(R.id.contractName_layout) TextViewDetailItemGroup contractName_layout;
    @BindView(R.id.contactName_layout) TextViewDetailItemGroup contactNameLayout;
    @BindView(R.id.contactTel_layout) TextViewDetailItemGroup contactTelLayout;
    @BindView(R.id.contactProfessional_layout) TextViewDetailItemGroup contactProfessionalLayout;
    @BindView(R.id.contactPosition_layout) TextViewDetailItemGroup contactPositionLayout;
    @BindView(R.id.customerName_layout) TextViewDetailItemGroup customerName_layout;
    @BindView(R.id.categoryName_layout) TextViewDetailItemGroup categoryName_layout;
    @BindView(R.id.contractPrice_layout) TextViewDetailItemGroup contractPrice_layout;
    @BindView(R.id.timeLimitModeText_layout) TextViewDetailItemGroup timeLimitModeText_layout;
    @BindView(R.id.incomeExpensesModeText_layout) TextViewDetailItemGroup incomeExpensesModeText_layout;
    @BindView(R.id.startDate_layout) TextViewDetailItemGroup startDate_layout;
    @BindView(R.id.endDate_layout) TextViewDetailItemGroup endDate_layout;
    @BindView(R.id.directorEmplName_layout) TextViewDetailItemGroup directorEmplName_layout;
    @BindView(R.id.directorDepartName_layout) TextViewDetailItemGroup directorDepartName_layout;
    @BindView(R.id.content_layout) TextViewContentDetailItemGroup content_layout;
    @BindView(R.id.signAddr_layout) TextViewContentDetailItemGroup signAddr_layout;
    @BindView(R.id.remake_layout) TextViewContentDetailItemGroup remake_layout;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;


    /**
     * Selects between two sets of endpoints. "0" and "1" pick the Drafty and Change HttpManager
     * URLs in getUrl, contractDraftySubmit and contractDraftyDelete, and any other value leaves
     * those URLs empty and the title blank.
     */
    private String contractApplyType="";
    /**
     * These start as empty strings and are overwritten in initView from the launching Intent's
     * extras. isSignature is not among them and is passed to ApproveAdd as it stands.
     */
    private String ID="";
    /**
     * Only compared with "4", in onClick: that value makes the feedback button call the server
     * directly instead of opening ApproveAdd.
     */
    private String type = "";
    /**
     * Comes from the Intent, not from the loaded bean. initData and initPopupWindow branch on it,
     * while the bean's own getApplyState is checked separately.
     */
    private String ApplyState = "";//申请状态
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * Built lazily on the first menu click and set back to null when its content is touched, so
     * the next click rebuilds it from the current ApplyState.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirm dialog built in onClick; each popup action replaces it with a
     * new one.
     */
    private UsualDialogger dialog2 = null;

    //合同起草申请 详情参数
    private ContractDraftyApplyDetailBean contractDraftyApplyDetailBean=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_drafty_apply_detail;
    }

    /**
     * Read once when the activity object is constructed, before initView runs. Every URL built
     * here embeds this value, so a token stored later is not seen by this instance.
     */
    private String  token=  SPUtils.getString("token","");;



    @Override
    protected void initView() {
        ButterKnife.bind(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu bar stays disabled until initData enables it for the states that have menu
        // actions. This way the popup, which may read the bean, cannot be opened before the detail
        // has arrived.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Must be read before getData, because getUrl switches on it. For example, "1" sets the
        // second title text here and later makes getUrl use getContractChangeApplyDetail.
        contractApplyType=intent.getExtras().getString("contractApplyType");

        if (  contractApplyType.equals("0")){
            title_tv.setText("合同起草申请详情");
        }else  if (  contractApplyType.equals("1")){
            title_tv.setText("合同变更申请详情");
        }else {
            title_tv.setText("");
        }

        //getString 获取数据
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        ApplyState = intent.getExtras().getString("ApplyState");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only a request is sent here; the views are filled later, in onResponse, once id 1
        // returns 200.
        getData();
    }


    /**
     * Runs after each successful detail reply and does nothing while the bean is null. Rows are
     * filled straight from bean getters, then the menu and bottom buttons are set from ApplyState.
     */
    private void initData() {
        if (contractDraftyApplyDetailBean != null) {
            // 头像
            head_view_layout.setHeadImageView(this,contractDraftyApplyDetailBean.getPicturePath());
            // The attachment row is made visible only when getAttachId is non-empty. Nothing here
            // hides it, so otherwise it keeps its layout default.
            if (!contractDraftyApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // 名字
            head_view_layout.setNameText(contractDraftyApplyDetailBean.getUserName());

            //部门
            head_view_layout.setDeptText(contractDraftyApplyDetailBean.getDepartName());
            // 编号
            serial_number_layout.setRightText(contractDraftyApplyDetailBean.getSerialNum());
            //申请日期
            apply_date_layout.setRightText(contractDraftyApplyDetailBean.getApplyDate());

            //合同标题
            contractTitle_layout.setRightText(contractDraftyApplyDetailBean.getContractTitle());
            //合同编号
            contractNumber_layout.setRightText(contractDraftyApplyDetailBean.getContractNumber());
            //合同名称
            contractName_layout.setRightText(contractDraftyApplyDetailBean.getContractName());
            //联系人
            contactNameLayout.setRightText(contractDraftyApplyDetailBean.getContactName());
            //联系电话
            contactTelLayout.setRightText(contractDraftyApplyDetailBean.getContactTel());
             //行业
            contactProfessionalLayout.setRightText(contractDraftyApplyDetailBean.getContactProfessional());
            //联系人职位
            contactPositionLayout.setRightText(contractDraftyApplyDetailBean.getContactPosition());

            //客户单位
            customerName_layout.setRightText(contractDraftyApplyDetailBean.getCustomerName());
            //合同分类
            categoryName_layout.setRightText(contractDraftyApplyDetailBean.getCategoryName());
              //合同金额
            contractPrice_layout.setRightText(contractDraftyApplyDetailBean.getContractPrice());
            //时间限制
            timeLimitModeText_layout.setRightText(contractDraftyApplyDetailBean.getTimeLimitModeText());
            //收支模式
            incomeExpensesModeText_layout.setRightText(contractDraftyApplyDetailBean.getIncomeExpensesModeText());

            // The start and end dates are shown only when getTimeLimitMode is "0". For any other
            // mode, both rows keep the visibility the layout gives them and their text is left
            // unset.
            if(contractDraftyApplyDetailBean.getTimeLimitMode().equals("0")){
                startDate_layout.setVisibility(View.VISIBLE);
                endDate_layout.setVisibility(View.VISIBLE);
                //开始日期
                startDate_layout.setRightText(contractDraftyApplyDetailBean.getStartDate());
                //结束日期
                endDate_layout.setRightText(contractDraftyApplyDetailBean.getEndDate());
            }



            //合同主管
            directorEmplName_layout.setRightText(contractDraftyApplyDetailBean.getDirectorEmplName());
            //合同主管部门
            directorDepartName_layout.setRightText(contractDraftyApplyDetailBean.getDirectorDepartName());
            //合同概述
            content_layout.setContentText(this,contractDraftyApplyDetailBean.getContent());
            //签订地点
            signAddr_layout.setContentText(this,contractDraftyApplyDetailBean.getSignAddr());
            //备注
            remake_layout.setContentText(this,contractDraftyApplyDetailBean.getRemark());








            // Three separate checks can each enable the menu. They only turn it on, never off, so
            // the menu is usable if any one of them matches.
            if (contractDraftyApplyDetailBean.getApplyState().equals("0")) {
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setEnabled(true);
            }

            // Combines the Intent's ApplyState with the bean's getBaseInfoCount. initPopupWindow
            // uses the same pair to show the ContractToSignActivity button, so the menu is enabled
            // whenever that button will exist.
            if (ApplyState.equals("3")&&contractDraftyApplyDetailBean.getBaseInfoCount().equals("0")) {
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setEnabled(true);
            }

            // Worked cases: "2" relabels the feedback button and enables the menu; "4", "5" or "6"
            // enable the menu and hide the feedback button; "0" hides the whole bottom bar. Any
            // other value, such as "3", hides only the feedback button and leaves the evaluate
            // button visible.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setEnabled(true);
            } else {
                if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    button_menu.setVisibility(View.VISIBLE);
                    right_bar_ll.setEnabled(true);
                    work_plan_feedback_btn.setVisibility(View.GONE);
                } else {
                    if (ApplyState.equals("0")) {
                        button_ll.setVisibility(View.GONE);
                        // With button_ll gone, the scroll view's bottom margin is set to 0 so its
                        // content reaches the bottom. The cast requires the scroll view's layout
                        // params to be AutoRelativeLayout.LayoutParams, or it throws
                        // ClassCastException.
                        AutoRelativeLayout.LayoutParams params1 = (AutoRelativeLayout.LayoutParams) scrollView.getLayoutParams();
                        params1.bottomMargin = 0;
                        scrollView.setLayoutParams(params1);
                    } else {
                        work_plan_feedback_btn.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Every request in this class passes this null as its parameter argument; the token and ids
     * are carried in the URL strings instead.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Each popup case builds a confirm dialog and acts only from its confirm listener, while the
     * cancel listener does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            case R.id.work_look_evaluate_btn: {
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            }
            case R.id.work_plan_feedback_btn: {
                // With type "4", the button sends request id 2 to HttpManager.getUrl1, and the
                // screen stays open on a 200 reply. Otherwise it opens ApproveAdd with the
                // workflow identifiers.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid),getParameter(),null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is the one onActivityResult matches.
                    startActivityForResult(intent, 210);
                }
                break;
            }
            case R.id.plan_detail_attach_tv :{
                lookAttach();
                break;
            }
            case R.id.button_feedback: {
                // Request id 3 is shared with revoke and delete, so onResponse treats a submit
                // reply the same way and finishes on 200.
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("是否要提交?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(3, contractDraftySubmit(), getParameter(), null)).setOnCancelClickListener("取消", view -> {
                }).build();
                dialog2.shown();
                break;
            }
            case R.id.button_publish: {
                // Builds the ContractToSignActivity extras from the loaded bean. This button is
                // added only when ApplyState is "3" and getBaseInfoCount is "0", a check that
                // itself reads the bean.
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("是否要转入签订?").setOnConfirmClickListener("确定", view -> {
                    Bundle bundle = new Bundle();
                    //合同ID
                    bundle.putString("id", contractDraftyApplyDetailBean.getId());
                    bundle.putString("serialNum", contractDraftyApplyDetailBean.getSerialNum());
                    //合同标题
                    bundle.putString("contractTitle", contractDraftyApplyDetailBean.getContractTitle());
                    // 合同名称
                    bundle.putString("contractName", contractDraftyApplyDetailBean.getContractName());
                    //客户单位
                    bundle.putString("customerName", contractDraftyApplyDetailBean.getCustomerName());
                    // applyDate is the current date from UIUtils.getCurDate, not a value taken
                    // from the bean.
                    bundle.putString("applyDate", UIUtils.getCurDate(2));
                    startActivity(ContractToSignActivity.class, bundle);

                }).setOnCancelClickListener("取消", view -> {
                }).build();
                dialog2.shown();
                break;
            }
            case R.id.button_edit: {
                // The button_edit case revokes: it sends HttpManager.getUrl2 with the workflow id
                // as request id 3.
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> {
                    netHelper.getOrPostRequest(3, HttpManager.getUrl2(token,workflowid), getParameter(), null);
                }).setOnCancelClickListener("取消", view -> {
                }).build();
                dialog2.shown();
                break;
            }
            case R.id.button_change: {
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                    // Delete chooses its URL from the bean's state, not the Intent's ApplyState.
                    // State "0" uses contractDraftyDelete, which depends on contractApplyType, and
                    // any other state uses HttpManager.getUrl3 with ID.
                    if (contractDraftyApplyDetailBean.getApplyState().equals("0")) {
                        netHelper.getOrPostRequest(3, contractDraftyDelete(), getParameter(), null);
                    } else {
                        netHelper.getOrPostRequest(3, HttpManager.getUrl3(token,ID), getParameter(), null);
                    }
                }).setOnCancelClickListener("取消", view -> {
                }).build();
                dialog2.shown();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ApproveAdd launch with code 210 is handled. On RESULT_OK this screen returns
        // -1, the value of Activity.RESULT_OK, to its own caller and closes.
        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(-1, new Intent());
                finish();
            }
        }
    }


    //查看附件
    private void lookAttach() {
        // Returns without opening anything until the detail has loaded, since the attachment id
        // comes from the bean.
        if (contractDraftyApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", contractDraftyApplyDetailBean.getAttachId());

        // The title extra is a fixed label, while content carries the contract title from the
        // bean.
        bundle.putString("title", "合同标题");
        bundle.putString("content", contractDraftyApplyDetailBean.getContractTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }



    /*******************************网络请求*************************************************/
    public void getData() {
        // netHelper.checkUrl decides whether the URL from getUrl is usable. When it rejects it, no
        // request is made and initData is never reached.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String url = "";
        // A type other than "0" or "1" leaves url as "", which getData then hands to checkUrl.
        switch (contractApplyType) {
            case "0":
                //合同起草申请详情
                String all_url_0 = HttpManager.getContractDraftyApplyDetail;


                // With token "abc" and ID "17", this yields the base URL followed by
                // "?token=abc&id=17".
                url =  all_url_0 + "?" + "token=" + token + "&" + "id=" + ID;
                break;

            case "1":
                //合同变更申请详情
                String all_url_1 = HttpManager.getContractChangeApplyDetail;
                url =  all_url_1 + "?" + "token=" + token + "&" + "id=" + ID;
                break;

        }
        return url;
    }


    //合同起草申请提交
    public String contractDraftySubmit() {
        // Same switch as getUrl, giving the submit URL for the current type, or "" for any other
        // type.
        String url = "";
        switch (contractApplyType) {
            case "0":
                //合同起草申请提交
                String all_url_0 = HttpManager.contractDraftySubmitByID;
                url =  all_url_0 + "?" + "token=" + token + "&" + "id=" + ID;
                break;

            case "1":
                //合同变更申请提交
                String all_url_1 = HttpManager.contractChangeSubmitByID;
                url =  all_url_1 + "?" + "token=" + token + "&" + "id=" + ID;
                break;

        }
        return url;
    }

    //合同起草申请删除
    public String contractDraftyDelete() {
        // Same pattern for delete; onClick uses it only when the bean's state is "0".
        String url = "";
        switch (contractApplyType) {
            case "0":
                //合同起草申请删除
                String all_url_0 = HttpManager.contractDraftyDelete;
                url =  all_url_0 + "?" + "token=" + token + "&" + "id=" + ID;
                break;

            case "1":
                //合同变更申请删除
                String all_url_1 = HttpManager.contractChangeDelete;
                url =  all_url_1 + "?" + "token=" + token + "&" + "id=" + ID;
                break;

        }
        return url;
    }






    /**
     * Dispatches on the request id given to getOrPostRequest: 1 is the detail, 2 is the type-"4"
     * feedback call, 3 covers submit, revoke and delete, and 4 is also handled. Code 200 is
     * success. In cases 1 to 3, code 103 leads to LoginActivity, and other codes show getDes and
     * close the screen.
     */
    @Override
    protected void onResponse(BaseResponse bean, int id) {
        super.onResponse(bean, id);
        switch (id) {
            //详情接口
            case 1:
                if (bean.getCode() == 200) {
                    bean.getData();
                    // The bean is replaced on every successful detail reply, and initData redraws
                    // the screen from it.
                    contractDraftyApplyDetailBean = bean.getJsonToEntityClass(ContractDraftyApplyDetailBean.class, bean);
                    initData();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;
            // Success only shows the message and keeps the screen open; failures other than 103
            // close it.
            case 2:
                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;
            // Every outcome closes this screen; only non-200 replies show a message first.
            case 3:
                if (bean.getCode() == 200) {
                    finish();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;
            // Case 4 hands non-200 replies to isNotTwohundred. Then, on 103, it shows its own
            // fixed toast before the login redirect.
            case 4:
                if (bean.getCode() == 200) {
                    UIUtils.showToast(bean.getDes());
                    finish();
                } else {
                    isNotTwohundred(bean);
                    if (bean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;


        }


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * The first click builds and shows the popup through initPopupWindow. Later clicks reuse it
     * until a touch on its content dismisses it and sets it back to null.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the anchor width minus the content's measured width, which lines up
            // the two right edges. For example, a 120 px bar and 300 px content give an offset of
            // -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }


    /**
     * Inflates the menu, hides all seven buttons, shows and wires only those that ApplyState
     * allows, and then displays the popup. ApplyState is read on each rebuild.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup content dismisses the popup and drops the reference; returning
        // false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // ColorDrawable(0) is fully transparent, so the popup draws no background of its own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        // The view with id button_change is held as button_finish; in onClick, its case is the
        // delete flow.
        Button button_finish = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Every button starts hidden, so only those turned on by the checks below appear.
        button_feedback.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_finish.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);


        // The checks can overlap. State "4" shows both button_edit and button_change, and states
        // "0", "4", "5" and "6" all reach button_change with the same label and listener.
        if (ApplyState.equals("0")) {
            button_feedback.setVisibility(View.VISIBLE);
            button_feedback.setText("提交");
            button_feedback.setOnClickListener(this);

            button_finish.setVisibility(View.VISIBLE);
            button_finish.setText("删除");
            button_finish.setOnClickListener(this);
        }
        if (ApplyState.equals("2")|| ApplyState.equals("4")) {
            button_edit.setVisibility(View.VISIBLE);
            button_edit.setText("撤销");
            button_edit.setOnClickListener(this);
        }

        if (ApplyState.equals("4")|| ApplyState.equals("5")|| ApplyState.equals("6")) {
            button_finish.setVisibility(View.VISIBLE);
            button_finish.setText("删除");
            button_finish.setOnClickListener(this);
        }
        // Reads the loaded bean, so it relies on the detail reply having arrived; initData enables
        // the menu bar under the same condition.
        if (ApplyState.equals("3")&&contractDraftyApplyDetailBean.getBaseInfoCount().equals("0")) {
            button_publish.setVisibility(View.VISIBLE);
            button_publish.setText("转入签订");
            button_publish.setOnClickListener(this);
        }

        // Shown at once, so the click that built the popup also displays it, with the same
        // placement as the reuse path in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }



}
