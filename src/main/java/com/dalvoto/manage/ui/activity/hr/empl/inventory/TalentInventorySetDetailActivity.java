/*
 * Shows the details of one talent inventory setting and lets the user edit it, delete it or cancel
 * its reminder. initView binds the views, reads the "id" and "page" extras and calls getData,
 * which sends request 1. onResponse fills the rows through initData and only then enables the menu
 * bar. The menu popup's buttons depend on page: edit opens the add screen with the bean under
 * request code 210, while delete and cancel-reminder send request 2. A successful request 2, like
 * a successful edit, ends this screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventorySetDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

public class TalentInventorySetDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView title_tv;

    LinearLayout left_bar_ll;

    LinearLayout right_bar_ll;

    ImageView button_menu;

    TextViewDetailItemGroup title_layout;
    
    TextViewDetailItemGroup inventoryTime_layout;
    
    TextViewDetailItemGroup reminderDays_layout;
    
    TextViewDetailItemGroup isReminder_layout;
    
    TextViewDetailItemGroup remainingDays_layout;
    
    TextViewDetailItemGroup createName_layout;

    TextViewDetailItemGroup createTime_layout;

    TextViewContentDetailItemGroup describe_layout;
    
    /**
     * Record id sent with every request; initView overwrites it from the "id" extra.
     */
    private String id = "";

    /**
     * Mode from the "page" extra: "0" offers edit and delete, "1" offers cancel reminder.
     */
    private String page = "";

    /**
     * Cached popup; null means it must be built. The touch listener resets it to null after
     * dismissing, so the next menu tap rebuilds it.
     */
    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;

    /**
     * Set only by a response with code 200 to request 1; while it is null the menu cannot open.
     */
    private TalentInventorySetDetailBean talentInventorySetDetailBean = null;

    /**
     * Read from preferences once, when the activity instance is created, defaulting to "", so a
     * token saved later is not seen here.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_set_detail;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, since those fields are filled only by this bind.
        ButterKnife.bind(this);
        title_tv.setText("盘点设置详情");

        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until the detail arrives; initData re-enables it, so the popup cannot open
        // before there is a bean to edit.
        right_bar_ll.setEnabled(false);

        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        page=intent.getStringExtra("page");
        button_menu.setVisibility(View.VISIBLE);

        // Data is fetched once, on creation; onResume does not refresh it.
        getData();

    }
    private void initData() {

        // A null bean leaves the rows blank and the menu bar disabled.
        if (talentInventorySetDetailBean != null) {

            title_layout.setRightText(talentInventorySetDetailBean.getTitle());
            inventoryTime_layout.setRightText(talentInventorySetDetailBean.getInventoryTime());
            reminderDays_layout.setRightText(talentInventorySetDetailBean.getReminderDays());
            isReminder_layout.setRightText(talentInventorySetDetailBean.getIsReminderText());
            // A negative remaining-day count shows the expired label, zero shows the
            // inventory-today label, and anything else shows the raw value: "-2" gives expired,
            // "0" gives today, "5" gives "5".
            remainingDays_layout.setRightText(Integer.valueOf(talentInventorySetDetailBean.getRemainingDays())<0?"已过期":Integer.valueOf(talentInventorySetDetailBean.getRemainingDays())==0?"今天盘点":talentInventorySetDetailBean.getRemainingDays());
            createName_layout.setRightText(talentInventorySetDetailBean.getCreateName());
            createTime_layout.setRightText(talentInventorySetDetailBean.getCreateTime());
            describe_layout.setContentText(this,talentInventorySetDetailBean.getDescribe());

            right_bar_ll.setEnabled(true);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Checked again so a click that arrives before the bean is loaded does nothing.
                if (talentInventorySetDetailBean != null) {
                    getPopupWindow();
                }
                break;
            default:break;
        }
    }

    public void getData(){
        // Skips the request when checkUrl rejects the URL; nothing is shown to the user here.
        if(!netHelper.checkUrl(getUrl()))return;
        // Request id 1 routes the reply to the detail branch of onResponse.
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }


    protected String getUrl() {
        // Token and id travel as query parameters: token "abc" and id "7" give the endpoint
        // followed by "?token=abc&id=7".
        return HttpManager.getTalentInventorySetDetail + "?token=" + token+"&id="+id;
    }

    /**
     * Same query shape as getUrl, aimed at the delete endpoint.
     */
    private String talentInventorySetDelete(String token, String id) {
        return HttpManager.talentInventorySetDelete + "?token=" + token+"&id="+id;
    }

    private String cancelRemander(String token, String id) {
        return HttpManager.cancelRemander + "?token=" + token+"&id="+id;
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the request code used when opening the edit screen. An OK result means the record
        // changed, so this screen passes OK on to its own caller and closes.
        if(210==requestCode&&resultCode==Activity.RESULT_OK){
            setResult(Activity.RESULT_OK,new Intent());
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Here id is the request id, and it hides the record id field.
        switch (id) {
            case 1:
                // Code 200 parses the bean and fills the rows. Code 103 shows the message, closes
                // every tracked activity and opens login. Any other code shows the message and
                // closes this screen.
                if(response.getCode()==200){
                    response.getData();
                    talentInventorySetDetailBean=response.getJsonToEntityClass(TalentInventorySetDetailBean.class,response);
                    initData();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // Request 2, either the delete or the reminder cancel, succeeded; RESULT_OK tells
                // the caller the record changed.
                if(response.getCode()==200){
                    setResult(Activity.RESULT_OK,new Intent());
                    finish();
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:break;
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

    //弹窗
    private void getPopupWindow() {
        if (popupWindow != null) {// 如果不为空
            // Reuses the cached popup, anchored under the right bar. The x offset right-aligns it
            // with the bar: a 120 px bar and 300 px of content give -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else { // 如果为空

            this.initPopupWindow();
        }
    }

    protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Created focusable so that, together with the transparent background set below, the popup
        // can be dismissed from outside.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);//加动画
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the popup's root dismisses it and clears the cache. Returning false
                // leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_del = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detail = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackDetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Page "0" keeps edit and delete. Any other value hides edit and relabels the second
        // button for cancelling the reminder.
        if(page.equals("0")){
            button_edit.setText("编辑");
            button_del.setText("删除");
        }else {
            button_edit.setVisibility(View.GONE);
            button_del.setText("取消提醒");
        }

        // The shared popup layout holds more actions; only the two above apply on this screen.
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detail.setVisibility(View.GONE);
        button_feedbackDetail.setVisibility(View.GONE);

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the global edit flag before opening the add screen with the current bean;
                // its result returns under request code 210.
                BaseApplication.isEditData=true;
                Intent  intent = new Intent(TalentInventorySetDetailActivity.this, TalentInventorySetAddActivity.class);
                intent.putExtra("talentInventoryEditData", talentInventorySetDetailBean);
                startActivityForResult(intent, 210);
            }
        });

        button_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches ask for confirmation before sending request 2, with only the URL
                // differing. A page other than "0" or "1" does nothing.
                switch (page){
                    case "0":
                        dialog2 = UsualDialogger.Builder(TalentInventorySetDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要删除吗?")
                                .setOnConfirmClickListener("确定", v1 -> {
                                    netHelper.getOrPostRequest(2, talentInventorySetDelete(token, id), getParameter(), null);
                                }).setOnCancelClickListener("取消", v1 -> {
                                }).build().shown();
                        break;
                    case "1":
                        dialog2 = UsualDialogger.Builder(TalentInventorySetDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要取消提醒吗?")
                                .setOnConfirmClickListener("确定", v1 -> {
                                    netHelper.getOrPostRequest(2, cancelRemander(token, id), getParameter(), null);
                                }).setOnCancelClickListener("取消", v1 -> {
                                }).build().shown();
                        break;
                }
            }
        });

        // A newly built popup is shown at once, with the same right-aligned offset as a reused
        // one.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    protected String getParameter() {
        // No body parameters are sent; token and id go in the URL query.
        return null;
    }
}
