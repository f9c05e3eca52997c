/*
 * Shows one employee downgrade record, fetched by id, and offers editing or submitting it from a
 * drop-down menu on the title bar. initView reads the id, type and isFile extras and starts
 * request 1. onResponse stores the parsed record in downgradeExp, and initData then copies it into
 * the views. The menu popup is built lazily and discarded whenever its own handlers dismiss it.
 * Its edit action opens DowngradeExpAddActivity with request code 210, and its submit action,
 * offered only when type is "0", posts request 2 after a confirmation dialog.
 */
package com.dalvoto.manage.ui.activity.hr.empl.downgrade;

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

public class DowngradeExpDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView title_re_tv, right_tv;
    /**
     * Id of the record shown here; it goes into both request URLs and is passed on to the edit
     * screen.
     */
    private String id = "";
    /**
     * When this is "0", the menu button on the right of the title bar is hidden.
     */
    private String isFile = "";
    private TextView empName_tv, position_tv, old_empl_tv, new_empl_tv, old_position_tv;
    private TextView new_position_tv, old_salary_tv, new_salary_tv, promotion_data_tv;
    private TextView promotion_reason_tv, type_tv, type_right_tv, unit_tv, time_tv, content_tv;
    /**
     * Stays null until request 1 returns code 200, so startUpdate and initData check it before
     * use.
     */
    private PromotionExpBean.PromotionExp downgradeExp = null;
    private ImageView head_iv, button_menu;
    private RoundImageView head_iv_de;
    /**
     * When this is "0", the menu also offers the submit action; the value is forwarded unchanged
     * to the edit screen.
     */
    private String type = "";
    /**
     * Set back to null by each menu handler that dismisses the popup, so getPopupWindow builds a
     * fresh one next time.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private String token ;
    private TextView measures_tv, remark_tv;

    public DowngradeExpDetailActivity() {
        // The token is read once, when the activity is constructed, and both getUrl and getUrl1
        // reuse it.
        this.token = SPUtils.getString("token", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downgrade_exp_detail;
    }

    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        // The launching intent must carry the id, type and isFile extras; isFile and type are
        // later compared with equals.
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        getData();
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工降级详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        button_menu = viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        if (isFile.equals("0")) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the title does
            // not shift.
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        head_iv = viewHelper.getView(R.id.empl_head_iv);
        head_iv_de = viewHelper.getView(R.id.empl_head_iv_default);
        empName_tv = viewHelper.getView(R.id.empl_name_tv);
        position_tv = viewHelper.getView(R.id.empl_position_tv);
        old_empl_tv = viewHelper.getView(R.id.old_empl_tv);
        new_empl_tv = viewHelper.getView(R.id.new_empl_tv);
        old_position_tv = viewHelper.getView(R.id.old_position_tv);
        new_position_tv = viewHelper.getView(R.id.new_position_tv);
        old_salary_tv = viewHelper.getView(R.id.old_salary_tv);
        new_salary_tv = viewHelper.getView(R.id.new_salary_tv);
        promotion_data_tv = viewHelper.getView(R.id.promotion_data_tv);
        promotion_reason_tv = viewHelper.getView(R.id.promotion_reason_tv);

    }

    /**
     * Does nothing while downgradeExp is null. A null or empty picture path leaves the head image
     * as laid out. A path equal to HttpManager.IMAGES_URL swaps head_iv for the default round
     * image. Any other path is loaded as a circle bitmap, with head_img_icon passed for both
     * fallback images.
     */
    private void initData() {
        if (downgradeExp != null) {
            if (downgradeExp.getPictruePath() != null && !downgradeExp.getPictruePath().equals("")) {
                if (!downgradeExp.getPictruePath().equals(HttpManager.IMAGES_URL)) {
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, downgradeExp.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                } else {
                    head_iv.setVisibility(View.GONE);
                    head_iv_de.setVisibility(View.VISIBLE);
                }
            }
            empName_tv.setText(downgradeExp.getEmplName());
            position_tv.setText(downgradeExp.getDeptName());
            old_empl_tv.setText(downgradeExp.getOldDepartName());
            new_empl_tv.setText(downgradeExp.getNewDepartName());
            old_position_tv.setText(downgradeExp.getOldPosition());
            new_position_tv.setText(downgradeExp.getNewPosition());
            old_salary_tv.setText(downgradeExp.getOldPay());
            new_salary_tv.setText(downgradeExp.getNewPay());
            promotion_data_tv.setText(downgradeExp.getChangeDate());
            // The reason text goes through UIUtils.setTextIndent instead of a plain setText.
            UIUtils.setTextIndent(this, promotion_reason_tv, downgradeExp.getPromotionExplain());

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_bar_ll) {
            finish();

        } else if (id == R.id.right_bar_ll) {
            getPopupWindow();

        }
    }

    /**
     * Nothing opens until the record has loaded. The record id travels as both "id" and
     * "downgradeId", and request code 210 is matched in onActivityResult.
     */
    private void startUpdate() {
        if (downgradeExp == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("downgradeId", downgradeExp.getID());
        startActivityForResult(DowngradeExpAddActivity.class, 210, bundle);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen counts. This screen then passes RESULT_OK
        // back to its caller and closes, which lets the list screen, waiting on code 1001, reload.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Skips the request when netHelper.checkUrl rejects the URL. Otherwise it issues request 1,
     * whose reply onResponse handles.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // For example, id "15" gives "...?token=<saved token>&id=15".
        return HttpManager.getPromotionPositionRecordDetailByID + "?token=" + token + "&id=" + id;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestWhat) {
        super.onResponse(response, requestWhat);
        // For both request codes, 200 is success and 103 closes every activity tracked by
        // ActivityCollector and opens the login screen. Any other code shows the server's
        // description.
        if (requestWhat == 1) {
            if (response.getCode() == 200) {
                // The response data is parsed as a single PromotionExp, and the views are filled
                // only on this path.
                downgradeExp = response.getDataBean(PromotionExpBean.PromotionExp.class);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        } else if (requestWhat == 2) {
            if (response.getCode() == 200) {
                // A successful submit closes the screen without setting a result, so the caller is
                // not told to reload.
                UIUtils.showToast("提交成功");
                finish();

            } else if (response.getCode() == 103) {
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int requestWhat) {
        super.onError(call, e, requestWhat);
    }


    /**
     * Reuses the popup while it exists and builds and shows a new one otherwise. The x offset
     * lines up the popup's right edge with the bar's: a 120px bar and a 300px popup give 120 - 300
     * = -180.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the popup's content dismisses it and clears the field, so the next tap on the
        // menu rebuilds it.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Colour 0 gives a fully transparent background.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        Button feedbackButton = popipWindow_view.findViewById(R.id.button_feedback);
        Button editButton = popipWindow_view.findViewById(R.id.button_edit);
        Button changeButton = popipWindow_view.findViewById(R.id.button_change);
        Button publishButton = popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateButton = popipWindow_view.findViewById(R.id.button_updateState);
        Button detialButton = popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailButton = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Of the seven buttons in the shared layout, only feedbackButton always shows; it is
        // relabelled as the edit action. editButton becomes the submit action and shows only when
        // type is "0".
        changeButton.setVisibility(View.GONE);
        publishButton.setVisibility(View.GONE);
        updateStateButton.setVisibility(View.GONE);
        detialButton.setVisibility(View.GONE);
        feedbackDetailButton.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        feedbackButton.setText("编辑");
        editButton.setText("提交");
        if (type.equals("0")) {
            editButton.setVisibility(View.VISIBLE);
        }
        feedbackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The popup is dismissed before startUpdate opens the edit screen.
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                startUpdate();

            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Confirming posts request 2 to getUrl1 with no parameters, and cancelling does
                // nothing. The dialog is kept in dialog2.
                dialog2 = UsualDialogger.Builder(DowngradeExpDetailActivity.this).setTitle("提示").setMessage("确定要提交吗?").setOnConfirmClickListener("确定", v -> {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);

                }).setOnCancelClickListener("取消", v -> {

                }).build().shown();

            }
        });


        // Shows the newly built popup at the same offset getPopupWindow uses.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    /**
     * Submit URL; for example, id "15" gives "...?token=<saved token>&id=15&type=1".
     */
    protected String getUrl1() {
        return HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=1";
    }

}
