/*
 * Shows one record fetched by id and, in one case, lets the user sign it by hand and submit the
 * signature. initView binds the views and sends request 1. Its reply fills detailBean and triggers
 * initData, which fills the rows, may send request 5 for the attachment list, and decides whether
 * to offer the signing menu or show the existing signature details. Confirming the menu item
 * reveals the signing pad, and the submit button sends request 2. All three requests share
 * onResponse and onError, where the numeric thirdId tells the replies apart; code 103 on any of
 * them clears all activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.TargetRpsBookListDetailBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.AutographDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.manage.view.HandWriteView;
import com.dalvoto.managezr.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

public class TargetRpsBookListDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.departName_layout)
    TextViewDetailItemGroup departName_layout;
    @BindView(R.id.cycle_layout)
    TextViewDetailItemGroup cycle_layout;
    @BindView(R.id.financeTarget_layout)
    TextViewContentDetailItemGroup financeTarget_layout;
    @BindView(R.id.customerTarget_layout)
    TextViewContentDetailItemGroup customerTarget_layout;
    @BindView(R.id.processTarget_layout)
    TextViewContentDetailItemGroup processTarget_layout;
    @BindView(R.id.studyTarget_layout)
    TextViewContentDetailItemGroup studyTarget_layout;
    @BindView(R.id.checkBonus_layout)
    TextViewContentDetailItemGroup checkBonus_layout;
    @BindView(R.id.checkMode_layout)
    TextViewContentDetailItemGroup checkMode_layout;
    @BindView(R.id.sign_promise_layout)
    TextViewContentDetailItemGroup sign_promise_layout;
    @BindView(R.id.autograph_ll)
    LinearLayout autograph_ll;
    @BindView(R.id.signEmplName_layout)
    TextViewDetailItemGroup signEmplName_layout;
    @BindView(R.id.autograph_layout)
    AutographDetailItemGroup autograph_layout;
    @BindView(R.id.signDate_layout)
    TextViewDetailItemGroup signDate_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.sign_ll)
    LinearLayout sign_ll;
    @BindView(R.id.promise_layout)
    TextViewContentDetailItemGroup promise_layout;
    @BindView(R.id.hand_write_view)
    HandWriteView hand_write_view;
    @BindView(R.id.clear_iv)
    ImageView clear_iv;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.submit_ll)
    LinearLayout submit_ll;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    /**
     * Null until request 1 returns code 200. lookAttach checks it; submitData can only be reached
     * through listeners that initData attaches, so it runs with this already set.
     */
    private TargetRpsBookListDetailBean detailBean;
    /**
     * Looked up through viewHelper rather than bound by ButterKnife, so the binder class does not
     * touch it.
     */
    private FileInfoView  fileinfo_layout;

    /**
     * Assigned only in submitData; onResponse and onError re-enable the submit button only when it
     * has been set.
     */
    private Dialog mLoadingDialog;
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Created only by initMenu, so it stays null unless the record qualifies for signing, which is
     * the same case that makes the right bar clickable.
     */
    PopMenuMoreUtil popupWindow;
    //传递过来的id
    private String id = "";
    /**
     * Compared with Objects.equals in initData, so a missing extra (null) just disables the
     * signing menu.
     */
    private String rpsBookType = "";

    /**
     * Read once, when the activity object is created, and sent with the signature. getAttachUrl
     * reads the stored token again instead of using this field.
     */
    private   String token =   SPUtils.getString("token","");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_rps_book_list_detail;
    }
    @Override
    protected void initView() {
        // Must run before any bound field is used, including the title set on the next line.
        ButterKnife.bind(this);
        title_tv.setText("目标责任书详情");

        id =   getIntent().getStringExtra("id");
        rpsBookType =   getIntent().getStringExtra("rpsBookType");
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        // Request 1 is asynchronous, so nothing that depends on detailBean can run until its reply
        // reaches onResponse.
        netHelper.getDetailRequest(1, HttpManager.getTargetRpsBookListDetail, id, null);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

    }

    /**
     * 数据回显
     */
    private void initData() {
        // Guards against a code 200 reply whose data did not map to a bean.
        if (detailBean != null) {
            // The attachment list is requested only when the record has a non-empty attachment id.
            if (!detailBean.getAttachId().equals("")) {
                getAttachData(detailBean.getAttachId());
            }
            departName_layout.setRightText(detailBean.getDepartName());
            // The two check dates are joined into one row with a fixed separator, so start A and
            // end B show as "A至B".
            cycle_layout.setRightText(detailBean.getCheckStartDate() + "至" + detailBean.getCheckEndDate());
            financeTarget_layout.setContentText(this, detailBean.getFinanceTarget());
            customerTarget_layout.setContentText(this, detailBean.getCustomerTarget());
            processTarget_layout.setContentText(this, detailBean.getProcessTarget());
            studyTarget_layout.setContentText(this, detailBean.getStudyTarget());
            checkBonus_layout.setContentText(this, detailBean.getCheckBonus());
            checkMode_layout.setContentText(this, detailBean.getCheckMode());
            promise_layout.setContentText(this, getResources().getString(R.string.sign_promise));

            //类型为"0"且状态为"2"时显示签订菜单
            if (Objects.equals(rpsBookType, "0")){
                if (detailBean.getState().equals("2")){
                    right_bar_ll.setVisibility(View.VISIBLE);
                    right_bar_ll.setOnClickListener(this);
                    button_menu.setVisibility(View.VISIBLE);
                    // The clear and submit buttons get listeners only here, so for other records
                    // tapping them does nothing, even if they become visible.
                    clear_iv.setOnClickListener(this);
                    submit_btn.setOnClickListener(this);

                    initMenu();
                }
            }

            //状态不为"2"时显示签名信息
            if (!detailBean.getState().equals("2")){
                autograph_ll.setVisibility(View.VISIBLE);
                sign_promise_layout.setContentText(this, getResources().getString(R.string.sign_promise));
                signEmplName_layout.setRightText(detailBean.getSignEmplName());
                // The stored signature string is turned into a bitmap by UIUtils.stringtoBitmap
                // for display; submitData produces such strings with UIUtils.bitmaptoString.
                autograph_layout.showAutograph(UIUtils.stringtoBitmap(detailBean.getEmplSign()));
                signDate_layout.setRightText(detailBean.getSignDate());
            }
        }
    }

    /**
     * 请求附件列表
     */
    public void getAttachData(String attachId) {
        // If the built URL fails netHelper.checkUrl, no request is sent and the attachment view
        // stays as it is.
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        // Request 5 sends no parameters, because getParameter returns null and the token and
        // attachment id are already in the URL's query string; the reply is handled in onResponse
        // case 5.
        netHelper.getOrPostRequest(5, this.getAttachUrl(attachId), this.getParameter(), null);
    }

    /**
     * 拼接查看附件接口地址
     */
    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL+"?token="+token+"&attachId="+attachId;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String jsonData) {
        // Maps the reply JSON onto FIleMsgBean and returns only its file list, untyped, so
        // onResponse casts it back to List<FileMsg>.
        return (List) GsonTools.changeGsonToBean(jsonData, FIleMsgBean.class).getFilelist();
    }

    private void initMenu() {
        List<String> menuItems = new ArrayList<>();
        // There is a single entry, so any item click means sign and the click position is never
        // checked.
        menuItems.add("签订");

        popupWindow = new PopMenuMoreUtil(this, menuItems);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                UsualDialogger.Builder(TargetRpsBookListDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("是否确认执行签订操作?")
                        .setOnConfirmClickListener("确定", v -> {
                            // Confirming gives the scroll area top and bottom margins taken from
                            // dimension resources, then shows the signature pad and the submit
                            // bar.
                            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.MATCH_PARENT);
                            params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.scroll_margin_top), 0, getResources().getDimensionPixelOffset(R.dimen.scroll_margin_bottom));
                            scrollView.setLayoutParams(params);
                            sign_ll.setVisibility(View.VISIBLE);
                            submit_ll.setVisibility(View.VISIBLE);
                            // Removing the listener and hiding the menu icon stop the menu from
                            // being opened again once signing has started.
                            right_bar_ll.setOnClickListener(null);
                            button_menu.setVisibility(View.GONE);
                            // Posted rather than called directly, so the scroll runs after the
                            // click handler returns and the newly visible views have been laid
                            // out; this lets it reach the signing area at the bottom.
                            scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
                        })
                        .setOnCancelClickListener("取消", v ->{})
                        .build().shown();

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Only reachable after initMenu has run, because right_bar_ll gets this listener
                // nowhere else.
                popupWindow.show(v,350);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.clear_iv:
                hand_write_view.clear();
                break;
            case R.id.submit_btn:
                submitData();
                break;
        }
    }

    //查看附件
    private void lookAttach() {
        // Tapping the attachment link before request 1 succeeds does nothing.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId",this.detailBean.getAttachId());
        bundle.putString("title", "借款事由");
        bundle.putString("content","detailBean.getReason()");
        startActivity(LookAttachListActivity.class,bundle);
    }


    /**
     * 提交数据
     */
    private void submitData() {
        //判断是否签名
        boolean isSign = hand_write_view.isSign();
        // isSign decides between submitting and showing a toast that asks the user to sign, so
        // nothing is sent without a signature.
        if (isSign){
            //签名的图片
            Bitmap transparentSignatureBitmap = hand_write_view.getTransparentSignatureBitmap();
            // The transparent signature bitmap goes through HandWriteView.clearBlank and
            // UIUtils.imageZoom, with the arguments shown, before being encoded as a string for
            // the emplSign parameter.
            Bitmap bitmap = HandWriteView.clearBlank(transparentSignatureBitmap, 10);
            Bitmap imageZoom = UIUtils.imageZoom(bitmap, 5.0);

            //转为字符串
            String signStr = UIUtils.bitmaptoString(imageZoom);

            Map<String, Object> params = new HashMap<>();
            params.put("token",token);
            params.put("id",detailBean.getId());
            params.put("emplSign",signStr);

            // Sends request 2; the loading dialog and the disabled button set below stay that way
            // until onResponse or onError restores them.
            netHelper.postRequest(2, HttpManager.setSignature, params, null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();

            // Disabling the button blocks a second submission while request 2 is pending.
            submit_btn.setEnabled(false);
        }else {
            UIUtils.showToast("请签名");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int thirdId) {
        super.onResponse(response, thirdId);
        // thirdId matches the first argument of each request: 1 for the detail, 2 for the
        // signature and 5 for the attachment list.
        switch (thirdId) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The getData result on the line above is discarded; the bean is built from
                    // the response by getJsonToEntityClass.
                    detailBean = response.getJsonToEntityClass(TargetRpsBookListDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other failure to load the detail closes the screen, since there is
                    // nothing to show.
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // A successful signature returns RESULT_OK to the caller with an empty Intent
                    // and closes the screen.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    // After a failed submission, the dialog is dismissed and the button
                    // re-enabled, so the user can try again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;

            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // The file view is made visible only for a non-empty list; with an empty list
                    // it keeps its layout visibility, although the adapter is still set.
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // isNotTwohundred runs first for every non-200 reply. After that, unlike
                    // request 2, any failure here also closes the screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(response.getDes());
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
    protected void onError(Call call, Exception e, int thirdId) {
        super.onError(call, e, thirdId);
        Log.e("FeedbackWorkPlan", "失败！");
        // Any failed request ends up here; the dialog and button are restored only if a submission
        // has created the dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
}
