/*
 * Shows one contract payment record fetched from the server by id, and offers an edit action from
 * a popup menu. initView binds the views, reads the "id" extra and calls getData, which sends
 * request 1 to a URL built from the stored token and that id. onResponse parses a 200 reply into
 * the bean, and initData copies its fields into the detail rows, enabling the right-bar button
 * only then. Tapping that button shows the popup, whose single visible button opens
 * ContractPaymentRecordsAddActivity with the bean. A 103 reply closes all collected activities and
 * opens login.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.contract.ContractPaymentRecordsDetailBean;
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

/**
 * 合同收付款详情
 */

public class ContractPaymentRecordsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.contractName_layout)
    TextViewDetailItemGroup contractName_layout;
    @BindView(R.id.paymentType_layout)
    TextViewDetailItemGroup paymentType_layout;
    @BindView(R.id.paymentWay_layout)
    TextViewDetailItemGroup paymentWay_layout;
    @BindView(R.id.contractPrice_layout)
    TextViewDetailItemGroup contractPrice_layout;
    @BindView(R.id.paymentRecords_layout)
    TextViewDetailItemGroup paymentRecords_layout;
    @BindView(R.id.paymentDateTime_layout)
    TextViewDetailItemGroup paymentDateTime_layout;
    @BindView(R.id.agentEmplName_layout)
    TextViewDetailItemGroup agentEmplName_layout;
    @BindView(R.id.remake_layout)
    TextViewContentDetailItemGroup remake_layout;

    /**
     * Replaced in initView by the intent extra before getData runs, because getUrl appends it to
     * the request.
     */
    private String id = "";

    /**
     * Built lazily on the first right-bar tap; reset to null when its content is touched, so the
     * next tap builds a fresh window.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until a 200 reply to request 1 is parsed; the edit action sends whatever value it
     * holds at that moment.
     */
    private ContractPaymentRecordsDetailBean contractPaymentRecordsDetailBean = null;

    /**
     * Read once when the activity object is created, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    @Override
    protected void initView() {
        // Must run before any bound field is touched; every line below uses those fields.
        ButterKnife.bind(this);
        title_tv.setText("合同收付款详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData fills the rows, so the popup and its edit action cannot be
        // opened before the bean exists.
        right_bar_ll.setEnabled(false);
        left_bar_ll.setOnClickListener(this);
        button_menu.setVisibility(View.VISIBLE);

        id = getIntent().getExtras().getString("id");
        getData();
    }


    /**
     * Does nothing while the bean is null, leaving the rows blank and the right bar disabled. The
     * two amounts get a "元" suffix, e.g. a price of 1500 shows as "1500元".
     */
    private void initData() {
        if (null != contractPaymentRecordsDetailBean) {
            serial_number_layout.setRightText(contractPaymentRecordsDetailBean.getSerialNum());
            contractName_layout.setRightText(contractPaymentRecordsDetailBean.getContractName());
            paymentType_layout.setRightText(contractPaymentRecordsDetailBean.getPaymentTypeText());
            paymentWay_layout.setRightText(contractPaymentRecordsDetailBean.getPaymentWayText());
            contractPrice_layout.setRightText(contractPaymentRecordsDetailBean.getContractPrice() + "元");
            paymentRecords_layout.setRightText(contractPaymentRecordsDetailBean.getPaymentRecords() + "元");
            paymentDateTime_layout.setRightText(contractPaymentRecordsDetailBean.getPaymentDateTime());
            agentEmplName_layout.setRightText(contractPaymentRecordsDetailBean.getAgentEmplName());
            remake_layout.setContentText(this, contractPaymentRecordsDetailBean.getRemark());

            right_bar_ll.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_payment_records_detail;
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back bar, the menu bar and the popup's button_feedback, which
        // initPopupWindow registers with this activity.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            case R.id.button_feedback://编辑
                // Sets the application-wide isEditData flag before launch; the bean travels under
                // the extra key contractPaymentRecordsEditData.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(this, ContractPaymentRecordsAddActivity.class);
                intent.putExtra("contractPaymentRecordsEditData", contractPaymentRecordsDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 210);
                break;
        }
    }

    /**
     * No body parameters; the token and id travel in the URL query built by getUrl.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Skips the request entirely when checkUrl rejects the URL. Request id 1 routes the reply to
     * case 1 in onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);
    }

    protected String getUrl() {
        // For example, a token "abc" and an id "42" give the detail endpoint plus
        // "?token=abc&id=42".
        return HttpManager.getContractPaymentRecordsDetail + "?token=" + token + "&id=" + id;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    contractPaymentRecordsDetailBean = response.getJsonToEntityClass( ContractPaymentRecordsDetailBean.class,response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ContractPaymentRecordsDetailActivity.this, LoginActivity.class));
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
     * Reuses an existing window and shows it again; otherwise initPopupWindow builds the window
     * and shows it itself.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar width minus the popup's measured width, which right-aligns
            // the two. For example, a 120px bar and a 300px popup give x = -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // The popup layout holds seven buttons; only one of them is used here.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // The window sizes itself to its content and is focusable, so it takes input while shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 触摸弹窗内容时关闭弹窗
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismissing also clears the field, so getPopupWindow rebuilds the window next
                // time. Returning false leaves the touch event unconsumed.
                if (null != popipWindow_view) {
                    if (popipWindow_view.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                return false;
            }
        });

        // A fully transparent background, so only the inflated content is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // All seven buttons are hidden, then button_feedback alone is shown with the label "编辑".
        // Its clicks reach the button_feedback case in onClick.
        button_feedback.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        button_feedback.setVisibility(View.VISIBLE);
        button_feedback.setText("编辑");
        button_feedback.setOnClickListener(this);

        // Shown right after it is built; later taps go through the reuse branch in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
