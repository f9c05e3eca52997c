/*
 * Shows one talent inventory result. initView reads page, id and inventoryTitleID from the
 * launching intent and calls getData, which sends request 1 through netHelper to a URL built from
 * the stored token and those ids. onResponse turns a code-200 reply into a
 * TalentInventoryResultsDetailBean, and initData fills the header, the score rows and one inflated
 * row per field. When page is "0", a menu button is shown but stays disabled until data arrives.
 * It opens a popup whose evaluation button starts another screen with request code 210, and an OK
 * result from there finishes this screen with OK.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventoryResultsDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

public class TalentInventoryResultsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by the generated binder during ButterKnife.bind; package-private so that binder can
     * write them.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup score_layout;
    TextViewDetailItemGroup scoreLevelName_layout;
    LinearLayout mContainer_layout;
    private LayoutInflater inflater;
    /**
     * Empty until initView overwrites them with whatever the intent carries.
     */
    private String id = "";
    private String inventoryTitleID = "";
    private String page = "";

    /**
     * Built on the first menu tap and reused after that; its touch listener sets it back to null,
     * so the next tap builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until request 1 succeeds; onClick and initData both check it, so the menu does nothing
     * before data has arrived.
     */
    private TalentInventoryResultsDetailBean talentInventoryResultsDetailBean = null;
    /**
     * Read once, when the activity object is created.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_results_detail;
    }

    @Override
    protected void initView() {
        // Must run before any view field below is used, since the binder assigns them.
        ButterKnife.bind(this);
        title_tv.setText("盘点结果详情");
        left_bar_ll.setOnClickListener(this);
        inflater = getLayoutInflater();
        //获取列表端传过来的参数
        Intent intent = getIntent();
        page = intent.getStringExtra("page");
        id = intent.getStringExtra("id");
        inventoryTitleID = intent.getStringExtra("inventoryTitleID");

        // Only page "0" gets the menu button; it starts disabled, and initData enables it after
        // the details are shown.
        if (page.equals("0")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            right_bar_ll.setEnabled(false);
            button_menu.setVisibility(View.VISIBLE);
        }
        getData();

    }

    //展示详情数据
    private void initData() {
        // If the conversion yields null, nothing is updated and the menu stays disabled.
        if (talentInventoryResultsDetailBean != null) {

            head_view_layout.setHeadImageView(TalentInventoryResultsDetailActivity.this, talentInventoryResultsDetailBean.getPicturePath());
            head_view_layout.setNameText("姓名:" + talentInventoryResultsDetailBean.getEmployeeName());
            head_view_layout.setDeptText(talentInventoryResultsDetailBean.getDepartName());
            score_layout.setRightText(talentInventoryResultsDetailBean.getScore());
            scoreLevelName_layout.setRightText(talentInventoryResultsDetailBean.getScoreLevelName());
            // Clearing first keeps a repeated response from appending a second set of field rows.
            mContainer_layout.removeAllViews();
            List<TalentInventoryResultsDetailBean.FieldBean> field = talentInventoryResultsDetailBean.getField();
            for (TalentInventoryResultsDetailBean.FieldBean field_info : field) {
                // Each field gets its own row, labelled with its text and a full-width colon: a
                // field with text Attitude and value A shows as "Attitude：" next to "A".
                View view = inflater.inflate(R.layout.inventory_child_layout, null);
                TextViewDetailItemGroup detail_layout = (TextViewDetailItemGroup) view.findViewById(R.id.detail_layout);
                detail_layout.setLeftText(field_info.getText() + "：");
                detail_layout.setRightText(field_info.getValue());
                mContainer_layout.addView(view);
            }

            right_bar_ll.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_bar_ll:
                if (talentInventoryResultsDetailBean != null) {
                    getPopupWindow();
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    public void getData() {
        // If checkUrl returns false, no request is sent, and the screen stays empty with the menu
        // disabled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is what onResponse matches to recognise this reply; getParameter supplies
        // null because every value travels in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Token abc, id 7 and inventoryTitleID 3 give the endpoint followed by
        // ?token=abc&id=7&inventoryTitleID=3.
        return HttpManager.getTalentInventoryResultsDetail + "?token=" + token + "&id=" + id + "&inventoryTitleID=" + inventoryTitleID;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the code used when starting the evaluation screen; passing OK back lets whichever
        // screen started this one see that an evaluation was saved.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Replies to other request ids get only the base class handling.
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                talentInventoryResultsDetailBean = response.getJsonToEntityClass(TalentInventoryResultsDetailBean.class, response);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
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

    protected String getParameter() {
        return null;
    }

    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset right-aligns the popup under the button: a 120 px button and a 100 px
            // popup give an offset of 20.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START | Gravity.LEFT);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup content dismisses it and discards the instance; returning false
        // leaves the event unconsumed.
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
        // A fully transparent background, since 0x00000000 has zero alpha.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Every button except button_feedback is hidden, and that one stays visible only for page
        // "0", where it is relabelled.
        button_edit.setVisibility(View.GONE);
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        if (page.equals("0")) {
            button_feedback.setText("评价");
        } else {
            button_feedback.setVisibility(View.GONE);
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TalentInventoryResultsDetailActivity.this, TalentInventoryEvaluationActivity.class);
                // The whole bean travels as an extra; the 210 request code is what
                // onActivityResult checks when this screen returns.
                intent.putExtra("resultsDetailData", talentInventoryResultsDetailBean);
                startActivityForResult(intent, 210);
            }
        });
        // Uses the same right-aligned offset as the reuse path in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START | Gravity.LEFT);
    }
}
