/*
 * Loads and shows one employee's payslip. initView binds the annotated fields, reads the Intent
 * extras, sets up the title bar and calls getData. getData sends the URL from getUrl through
 * netHelper with request id 1. onResponse acts on the result code: 200 parses the body into
 * EmployeeWagesItemsListBean and runs initData; 103 shows the message, closes all tracked
 * activities and opens login; any other code only shows the message. initData fills the header
 * views and appends a card of rows to wages_item_ll for each wage group.
 */
package com.dalvoto.manage.ui.activity.hr.wages;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.wages.EmployeeWagesItemsListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.uimanager.MysingleLineInputAndLabelView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 工资条详情
 */
public class MyWagesDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout wages_item_ll;
    /**
     * The empty defaults are overwritten in initView; an absent extra leaves null, which string
     * concatenation in getUrl turns into the text "null".
     */
    private String id = "", ruleId = "", userId = "", wageYears = "";
    private LinearLayout left_bar_ll, right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView right_tv;
    @BindView(R.id.wages_detail_year_tv)
    TextView year_tv;
    @BindView(R.id.wages_detail_emplname_tv)
    TextView emplname_tv;
    @BindView(R.id.empl_name_tv)
    TextView empl_name_tv;

    private View item_view;
    private EmployeeWagesItemsListBean employeeWagesItemsListBean = null;
    private ImageView head_iv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wages_detail;
    }

    @Override
    protected void initView() {
        // Binding must happen before any of the four annotated fields are used, as right_tv is a
        // few lines below.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // getExtras() must be non-null, or this line throws NullPointerException.
        id = intent.getExtras().getString("id");
        ruleId = intent.getExtras().getString("ruleId");
        userId = intent.getExtras().getString("userId");
        wageYears = intent.getExtras().getString("wageYears");

        ((TextView) viewHelper.getView(R.id.title_tv)).setText("个人工资详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);


        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        head_iv = (ImageView) viewHelper.getView(R.id.wages_detail_img_iv);
        item_view = viewHelper.getView(R.id.wages_item_view);
        wages_item_ll = (LinearLayout) viewHelper.getView(R.id.wages_item_ll);
        // The request starts only after all views are found, because the response path writes to
        // them.
        getData();
    }

    private void initData() {

        if (employeeWagesItemsListBean != null) {
            // emplname_tv receives the wage period, and year_tv receives the real wages followed
            // by the 元 suffix.
            emplname_tv.setText(employeeWagesItemsListBean.getWageYears());
            year_tv.setText(employeeWagesItemsListBean.getRealWages() + "元");
            empl_name_tv.setText(employeeWagesItemsListBean.getEmployeeName());

            // The avatar loads only for a non-null, non-empty path; the same icon serves as
            // placeholder and error image, and otherwise head_iv keeps its layout image.
            if(employeeWagesItemsListBean.getPicturePath()!=null&&!employeeWagesItemsListBean.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(MyWagesDetailActivity.
                        this, employeeWagesItemsListBean.getPicturePath(), head_iv,
                        R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            }

            List<EmployeeWagesItemsListBean.WagesItemListBean> wagesItemListAll = new ArrayList<>();
            List<EmployeeWagesItemsListBean.WagesItemListBean.WagesItemDetailsBean> wagesItemDetailSigle = new ArrayList<>();
            // getWagesItemList() must return a non-null list, because size() is called on it next.
            wagesItemListAll = employeeWagesItemsListBean.getWagesItemList();

            if (wagesItemListAll.size() > 0) {

                List<View> viewsList_lable = new ArrayList<>();
                for (int i = 0; i < wagesItemListAll.size(); i++) {
                    EmployeeWagesItemsListBean.WagesItemListBean wagesItemListBean = wagesItemListAll.get(i);
                    wagesItemDetailSigle = wagesItemListBean.getWagesItemDetails();
                    // group header for each non-empty wage item
                    if (wagesItemDetailSigle.size() != 0) {
                        MysingleLineInputAndLabelView views = new MysingleLineInputAndLabelView(MyWagesDetailActivity.this).initMineLabel(R.mipmap.share_point_icon, wagesItemListAll.get(i).getWagesItemName(), "", "", false, false, true);
                        // Every header after the first gets an extra divider to separate it from
                        // the previous group's card.
                        if (i != 0) {
                            wages_item_ll.addView(views.setBackground1(R.drawable.withe_top_radius_bg).showDividerTiao(true));
                        } else {
                            wages_item_ll.addView(views.setBackground1(R.drawable.withe_top_radius_bg));
                        }

                    }
                    // Each detail row shows a name and an amount with no icon. For a group with
                    // three details, rows 0 and 1 get a top divider of 1, and row 2 gets the
                    // bottom-rounded background with no divider, closing the card that the
                    // header's top-rounded background opened. Rows are appended without clearing
                    // wages_item_ll, so each call to initData adds to what is already there.
                    for (int j = 0; j < wagesItemDetailSigle.size(); j++) {
                        MysingleLineInputAndLabelView view1 = new MysingleLineInputAndLabelView(MyWagesDetailActivity.this).initMineLabel(R.mipmap.share_point_icon, wagesItemDetailSigle.get(j).getWagesItemName(), wagesItemDetailSigle.get(j).getMoney(), "", false, false, true).showLeftIcon(false);

                        if (j ==wagesItemDetailSigle.size() - 1) {
                            wages_item_ll.addView(view1.setBackground1(R.drawable.withe_bottom_radius_bg).showDivider(false, false));
                        } else {
                            wages_item_ll.addView(view1.setDividerTopHigiht(1));
                        }
                    }

                }
            }

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the screen keeps its empty views.
        if (!netHelper.checkUrl(getUrl()))
            return;

        // Request id 1 is passed through to onResponse and onError, and getParameter supplies no
        // body.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The token comes from shared preferences, defaulting to empty, and the query also carries
        // wageYears, userId and ruleId under the key ruleID.
        String token = SPUtils.getString("token", "");

        return HttpManager.getPaySlipEnquiry + "?token=" + token + "&wageYears=" + wageYears
                + "&userId=" + userId + "&ruleID=" + ruleId;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, then the code is checked.
        super.onResponse(response, id);

        if (response.getCode() == 200) {
            response.getData();

            employeeWagesItemsListBean = response.getDataBean(EmployeeWagesItemsListBean.class);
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
