/*
 * Shows one accident-insurance record and lets the user edit it. initView reads the id, type and
 * isFile extras, wires the title bar and calls getData, which issues request 1 to the detail URL;
 * onResponse parses the reply and initData copies the first list entry into the views. The
 * right-bar menu opens a popup whose visible Edit item launches the add screen for result 210,
 * while a hidden Submit button carries a confirm dialog that issues request 2. Both requests use
 * the id field and send the user to login on code 103.
 */
package com.dalvoto.manage.ui.activity.hr.empl.insurance;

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
import com.dalvoto.manage.model.bean.hr.empl.AccidentInsuranceDetaliBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

// 意外险详情
public class AccidentInsuranceDetailActivity extends BaseActivity implements View.OnClickListener {

    // 视图由 AccidentInsuranceDetailActivity$$ViewBinder 绑定
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    ImageView button_menu;
    ImageView head_iv;
    TextView emplName;
    TextView policy_number_tv;
    TextView insurance_tv;
    TextView buy_date_tv;
    TextView maturity_date_tv;
    TextView insurance_fee_tv;
    TextView pay_amount_tv;
    TextView remake_tv;

    /**
     * id goes into both request URLs; type and isFile are compared with "0" to decide whether the
     * right-bar menu stays visible.
     */
    private String id = "";
    private String type = "";
    private String isFile="";
    /**
     * Set only by a successful request 1; listBean is its first list entry and is the extra handed
     * to the edit screen.
     */
    private AccidentInsuranceDetaliBean accidentInsuranceDetaliBean = null;
    private AccidentInsuranceDetaliBean.ListBean listBean = null;
    /**
     * Built lazily on the first menu tap and set back to null whenever one of the popup's own
     * handlers dismisses it, so the next tap builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private String token;

    {
        // Read once when the instance is constructed; getUrl1 uses this copy, while getUrl reads
        // the stored token again on each call.
        token = SPUtils.getString("token", "");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accident_insurance_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first, since every line below uses the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile= intent.getExtras().getString("isFile");
        title_tv.setText("意外险详情");
        left_bar_ll.setOnClickListener(this);
        // The menu is shown by default and hidden here when isFile is "0"; initData can hide it
        // again after the record arrives, when type is "0".
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        if (isFile.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        getData();
    }

    private void initData() {
        // Only the first entry is displayed; with an empty list no view is filled and listBean
        // stays null.
        if (accidentInsuranceDetaliBean.getList().size() > 0) {
            listBean = accidentInsuranceDetaliBean.getList().get(0);
            if (type.equals("0")) {
                right_bar_ll.setVisibility(View.INVISIBLE);
            }
            // Glide is called only for a non-empty picture path, with the same head_img_icon
            // resource passed for both image arguments; otherwise head_iv keeps its layout image.
            if (listBean.getPicturePath() != null && !listBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            emplName.setText(listBean.getEmplName());
            policy_number_tv.setText(listBean.getPolicyNo());
            insurance_tv.setText(listBean.getInsuranceType());
            buy_date_tv.setText(listBean.getBuyDate());
            maturity_date_tv.setText(listBean.getExpireDate());
            insurance_fee_tv.setText(listBean.getInsurancePrice());
            pay_amount_tv.setText(listBean.getCompensLimitPrice());
            // Unlike the other fields, the remark goes through UIUtils.setTextIndent instead of a
            // plain setText.
            UIUtils.setTextIndent(this, remake_tv, listBean.getRemark());
        }
    }

    /**
     * No request parameters: both calls carry the token and id only in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // 编辑
                getPopupWindow();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the request code startUpdate uses; when the edit screen returns RESULT_OK, this
        // screen passes RESULT_OK on to its own caller and closes instead of reloading.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    // 编辑
    private void startUpdate() {
        // The shared edit flag is set to true before the add screen is started with the current
        // listBean.
        BaseApplication.isEditData = true;
        Intent intent = new Intent(AccidentInsuranceDetailActivity.this, AccidentInsuranceAddActivity.class);
        intent.putExtra("insuranceEditData", listBean);
        startActivityForResult(intent, 210);
    }

    public void getData() {
        // Stops without a request when netHelper.checkUrl rejects the URL; the argument 1 routes
        // the reply to the first case of onResponse.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // For example, token abc and id 42 give the detail endpoint followed by ?token=abc&id=42.
        return HttpManager.get_RS_AccidentInsuranceDetail + "?token=" + token + "&id=" + id;
    }

    protected String getUrl1() {
        // The query always sends type=2, whatever the type extra holds.
        return HttpManager.humanMessagesubmit + "?token=" +token+"&id="+id+"&type=2";
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int type) {
        super.onResponse(baseResponse, type);
        // This type is the request number given to getOrPostRequest and hides the field of the
        // same name: 1 is the detail load, 2 the submit.
        switch (type) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    // 业务正确成功处理逻辑
                    baseResponse.getData();
                    accidentInsuranceDetaliBean = baseResponse.getDataBean(AccidentInsuranceDetaliBean.class);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    // 返回状态，身份过期，跳转登陆界面
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    // 业务正确成功处理逻辑
                    UIUtils.showToast("提交成功");
                    // A successful submit closes the screen without setting a result, unlike a
                    // successful edit.
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    // 返回状态，身份过期，跳转登陆界面
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int type) {
        // Errors are left entirely to BaseActivity's handling.
        super.onError(call, e, type);
    }

    // PopupWindow
    private void getPopupWindow() {
        // A kept popup is shown again at the same offset; with none, initPopupWindow builds one
        // and shows it itself.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Created focusable, sized to its content.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the touch unconsumed after the popup is dismissed.
                return false;
            }
        });

        // A zero colour int gives a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        final Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        final Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        final Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // The layout is shared with other menus: six of its seven buttons are hidden, leaving only
        // button_feedback, relabelled Edit, visible.
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);

        button_feedback.setText("编辑");
        button_edit.setText("提交");
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    // The popup is dismissed and forgotten before the edit screen opens, so the
                    // next menu tap builds a fresh one.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                startUpdate();
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Request 2 is sent only from the confirm button; the cancel handler is empty.
                dialog2 = UsualDialogger.Builder(AccidentInsuranceDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要提交吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
            }
        });
        // The x offset lines the popup's right edge up with the bar's: a 120 px bar and a 300 px
        // measured content view give -180, shifting the popup 180 px left of the bar's start.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


}
