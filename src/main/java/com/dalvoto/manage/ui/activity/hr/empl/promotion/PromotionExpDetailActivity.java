/*
 * Shows one promotion record and lets the user edit or submit it. initView reads the id, type and
 * isFile extras and starts request 1. When that request succeeds, onResponse stores the record and
 * initData copies it into the header and into the old/new department, position and pay views. The
 * top-right bar opens a popup menu. Its edit entry launches PromotionExpAddActivity with request
 * code 210. Its submit entry, shown only when type is "0", sends request 2 after a confirm dialog.
 * Both URLs carry the stored token and the record id in the query string.
 */
package com.dalvoto.manage.ui.activity.hr.empl.promotion;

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
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.PromotionExpBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

public class PromotionExpDetailActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private ImageView head_iv;
    private RoundImageView head_iv_de;
    private TextView empName_tv;

    private TextView position_tv;
    private TextView old_empl_tv;
    private TextView new_empl_tv;
    private TextView old_position_tv;
    private TextView new_position_tv;
    private TextView old_salary_tv;
    private TextView new_salary_tv;

    private TextView promotion_data_tv;
    private TextView promotion_reason_tv;

    /**
     * id goes into both request URLs and is passed on to the edit screen; type controls the submit
     * entry and is forwarded unchanged.
     */
    private String id = "";
    private String type = "";

    /**
     * Stays null until request 1 succeeds, and initData and startUpdate do nothing while it is
     * null.
     */
    private PromotionExpBean.PromotionExp promotionExp = null;

    /**
     * Set back to null whenever the menu's own touch or button handlers dismiss it, so the next
     * tap on the bar builds a new one.
     */
    private PopupWindow popupWindow = null;//右上角下拉框
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity object is constructed, so a token stored after that is not seen
     * by this instance.
     */
    private String token = SPUtils.getString("token", "");//登录成功返回的唯一号
    private ImageView button_menu;
    private TextView right_tv;
    private String isFile = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_exp_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The values are read from the Intent's Bundle, so the caller must supply an extras
        // Bundle; the list screen passes id, type and isFile.
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        // The response handler writes into the views looked up below, so it relies on the response
        // being delivered after initView has finished.
        getData();
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("员工晋升详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        // With isFile equal to "0" the bar keeps its space but is invisible, so the menu, and with
        // it edit and submit, cannot be reached.
        if(isFile.equals("0")){
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        head_iv = (ImageView) viewHelper.getView(R.id.empl_head_iv);
        head_iv_de = (RoundImageView) viewHelper.getView(R.id.empl_head_iv_default);
        empName_tv = (TextView) viewHelper.getView(R.id.empl_name_tv);

        position_tv = (TextView) viewHelper.getView(R.id.empl_position_tv);
        old_empl_tv = (TextView) viewHelper.getView(R.id.old_empl_tv);
        new_empl_tv = (TextView) viewHelper.getView(R.id.new_empl_tv);
        old_position_tv = (TextView) viewHelper.getView(R.id.old_position_tv);
        new_position_tv = (TextView) viewHelper.getView(R.id.new_position_tv);
        old_salary_tv = (TextView) viewHelper.getView(R.id.old_salary_tv);
        new_salary_tv = (TextView) viewHelper.getView(R.id.new_salary_tv);

        promotion_data_tv = (TextView) viewHelper.getView(R.id.promotion_data_tv);
        promotion_reason_tv = (TextView) viewHelper.getView(R.id.promotion_reason_tv);
    }

    /**
     * No parameters are supplied; the token and id travel in the query strings built by getUrl and
     * getUrl1.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request 1 is the detail load from getData and request 2 is the submit from
        // withDrawListener; other ids are ignored.
        if (id == 1){
            if (response.getCode()==200){
                promotionExp = (PromotionExpBean.PromotionExp) response.getDataBean(PromotionExpBean.PromotionExp.class);
                initData();
            } else if(response.getCode() == 103){
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }else {
                UIUtils.showToast(response.getDes());
            }
        } else if (id == 2){
            if (response.getCode()==200){
                UIUtils.showToast("提交成功");
                finish();
            } else if(response.getCode() == 103){
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }else {
                UIUtils.showToast(response.getDes());
            }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    private void initData(){
        if (promotionExp!=null){
            // The head views are only changed when the record has a non-empty picture path;
            // otherwise they keep their layout state.
            if(promotionExp.getPictruePath()!=null&&!promotionExp.getPictruePath().equals("")){
                // A path equal to HttpManager.IMAGES_URL itself switches to the default round
                // image. Any other path is loaded as a circle, with head_img_icon passed for both
                // drawable arguments.
                if(!promotionExp.getPictruePath().equals(HttpManager.IMAGES_URL)){
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, promotionExp.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                }else{
                    head_iv.setVisibility(View.GONE);
                    head_iv_de.setVisibility(View.VISIBLE);
                }
            }
            empName_tv.setText(promotionExp.getEmplName());

            // position_tv shows the record's department name, not a position.
            position_tv.setText(promotionExp.getDeptName());
            old_empl_tv.setText(promotionExp.getOldDepartName());
            new_empl_tv.setText(promotionExp.getNewDepartName());
            old_position_tv.setText(promotionExp.getOldPosition());
            new_position_tv.setText(promotionExp.getNewPosition());
            old_salary_tv.setText(promotionExp.getOldPay());
            new_salary_tv.setText(promotionExp.getNewPay());
            promotion_data_tv.setText(promotionExp.getChangeDate());
            // The explanation goes through UIUtils.setTextIndent rather than a plain setText.
            UIUtils.setTextIndent(this,promotion_reason_tv, promotionExp.getPromotionExplain());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode){
            // 210 is startUpdate's request code. A RESULT_OK from the edit screen is passed back
            // as RESULT_OK, so the list that opened this screen reloads, and this screen closes.
            case 210:
                if ( Activity.RESULT_OK == resultCode ) {
                    setResult(Activity.RESULT_OK,new Intent());
                    finish();
                }
                break;
        }
    }

    protected String getUrl() {
        // With id 42 the query is ?token=<stored token>&id=42; neither value is URL-encoded.
        String url = HttpManager.getPromotionPositionRecordDetailByID + "?token=" + token + "&id=" + id;
        return url;
    }

    protected String getUrl1() {
        // Same query as getUrl with a fixed type=1, sent to the submit endpoint.
        String url = HttpManager.humanMessagesubmit + "?token=" + token +"&id=" + id + "&type=1";
        return url;
    }

    private void startUpdate() {
        // The edit screen needs the loaded record's own ID, so nothing happens before request 1
        // has succeeded.
        if (promotionExp == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        // The edit screen receives this screen's id and the record's ID as promotionId; the list's
        // add button sends an empty promotionId instead.
        bundle.putString("promotionId", promotionExp.getID());
        startActivityForResult(PromotionExpAddActivity.class, 210, bundle);
    }

    public void getData(){
        // If checkUrl rejects the URL, no request is made and the views keep their layout values.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    private void getPopupWindow() {
        // An existing window is shown again; otherwise initPopupWindow builds the window and shows
        // it itself.
        if (null != popupWindow) {
            // The x offset is the bar width minus the menu width, which lines up their right
            // edges: a 200 px bar and a 150 px menu give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                    - popupWindow.getContentView().getMeasuredWidth() , 0,Gravity.START);
            return;
        } else {
            initPopupWindow();
        }
    }

    /**
     * 初始化弹出菜单
     * 设置好OnTouchListener可以弹出框消失。
     *
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // The final true makes the window focusable.
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch that reaches the menu's root view dismisses the menu and clears popupWindow;
        // returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button_feedback = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);

        // The shared menu layout has seven buttons. Six are hidden here, and only button_edit can
        // be shown again below.
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);

        // The layout's buttons are reused under new labels: button_feedback becomes edit and
        // button_edit becomes submit.
        button_feedback.setText("编辑");
        button_edit.setText("提交");
        if (type.equals("0")){
            button_edit.setVisibility(View.VISIBLE);
        }

        button_feedback
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The menu is closed and cleared before the edit screen opens.
                        if (null != popipWindow_view && popipWindow_view.isShown()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                        startUpdate();
                    }
                });



        button_edit
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (null != popipWindow_view && popipWindow_view.isShown()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }

                        // Submitting waits for confirmation; only the dialog's confirm button runs
                        // withDrawListener.
                        dialog2 = UsualDialogger.Builder(PromotionExpDetailActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要提交吗?")
                                .setOnConfirmClickListener("确定", withDrawListener)
                                .setOnCancelClickListener("取消", cancelListener)
                                .build();

                        dialog2.shown();

                    }
                });


        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                - popupWindow.getContentView().getMeasuredWidth(), 0,Gravity.START);

    }

    UsualDialogger.onCancelClickListener cancelListener = v -> {
    };

    //提交请求
    UsualDialogger.onConfirmClickListener withDrawListener = v -> {
        // Sends request 2 and closes this screen right away, without waiting for onResponse.
        netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
        finish();
    };

}
