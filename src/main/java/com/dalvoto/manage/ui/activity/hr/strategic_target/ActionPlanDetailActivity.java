/*
 * Shows the details of one action plan in a column of label/value rows; the plan arrives in the
 * launching intent as a serialized bean. initView binds the views, fills the year, title, type,
 * total and twelve monthly amounts, and then branches on the intent's detailPage string. With "0"
 * it shows the top-right menu and wires it to a one-item popup that opens
 * ActionPlanListDetailActivity for the plan's id. With "1" it relabels the first four rows to show
 * department, annual total, operator and operation time. onClick serves both the back bar and the
 * menu bar.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionPlanListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class ActionPlanDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.year_layout)
    TextViewDetailItemGroup year_layout;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.planType_layout)
    TextViewDetailItemGroup planType_layout;
    @BindView(R.id.totalAmount_layout)
    TextViewDetailItemGroup totalAmount_layout;
    @BindView(R.id.month1_layout)
    TextViewDetailItemGroup month1_layout;
    @BindView(R.id.month2_layout)
    TextViewDetailItemGroup month2_layout;
    @BindView(R.id.month3_layout)
    TextViewDetailItemGroup month3_layout;
    @BindView(R.id.month4_layout)
    TextViewDetailItemGroup month4_layout;
    @BindView(R.id.month5_layout)
    TextViewDetailItemGroup month5_layout;
    @BindView(R.id.month6_layout)
    TextViewDetailItemGroup month6_layout;
    @BindView(R.id.month7_layout)
    TextViewDetailItemGroup month7_layout;
    @BindView(R.id.month8_layout)
    TextViewDetailItemGroup month8_layout;
    @BindView(R.id.month9_layout)
    TextViewDetailItemGroup month9_layout;
    @BindView(R.id.month10_layout)
    TextViewDetailItemGroup month10_layout;
    @BindView(R.id.month11_layout)
    TextViewDetailItemGroup month11_layout;
    @BindView(R.id.month12_layout)
    TextViewDetailItemGroup month12_layout;

    /**
     * Created only by initMenu, which runs only in mode "0"; in any other mode it stays null.
     */
    private PopMenuMoreUtil popupWindow;
    /**
     * Set in initView; the menu's click handler later reads the plan id from it.
     */
    private ActionPlanListBean.DataBean actionPlanListBean;
    private String detailPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_detail;
    }

    @Override
    protected void initView() {
        // Must run before the lines below, since they all dereference bound view fields.
        ButterKnife.bind(this);
        title_tv.setText(getIntent().getStringExtra("title"));
        left_bar_ll.setOnClickListener(this);
        detailPage = getIntent().getStringExtra("detailPage");
        // The bean has to be in the intent, because every following line reads from it.
        actionPlanListBean = (ActionPlanListBean.DataBean) getIntent().getSerializableExtra("actionPlanListBean");
        year_layout.setRightText(actionPlanListBean.getYear());
        title_layout.setRightText(actionPlanListBean.getTitle());
        planType_layout.setRightText(actionPlanListBean.getActionPlanTypeName());
        // Concatenation turns the amount into text with a currency suffix: a total of "1200" shows
        // as "1200元". A null value would appear as the text "null" before the suffix.
        totalAmount_layout.setRightText(actionPlanListBean.getTotalAmount() + "元");
        month1_layout.setRightText(actionPlanListBean.getMonth1() + "元");
        month2_layout.setRightText(actionPlanListBean.getMonth2() + "元");
        month3_layout.setRightText(actionPlanListBean.getMonth3() + "元");
        month4_layout.setRightText(actionPlanListBean.getMonth4() + "元");
        month5_layout.setRightText(actionPlanListBean.getMonth5() + "元");
        month6_layout.setRightText(actionPlanListBean.getMonth6() + "元");
        month7_layout.setRightText(actionPlanListBean.getMonth7() + "元");
        month8_layout.setRightText(actionPlanListBean.getMonth8() + "元");
        month9_layout.setRightText(actionPlanListBean.getMonth9() + "元");
        month10_layout.setRightText(actionPlanListBean.getMonth10() + "元");
        month11_layout.setRightText(actionPlanListBean.getMonth11() + "元");
        month12_layout.setRightText(actionPlanListBean.getMonth12() + "元");
        // Mode "0" is the only branch that gives the right bar a click listener, so the menu can
        // be opened only after initMenu has built popupWindow. Any other value leaves the rows as
        // filled above and the menu bar inert.
        if (detailPage.equals("0")) {
            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
            initMenu();
        } else if (detailPage.equals("1")) {
            // These four rows are overwritten after the generic fill above. In mode "1" they show
            // the department-level fields, while the twelve month rows keep their amounts.
            year_layout.setLeftText("部门名称:");
            year_layout.setRightText(actionPlanListBean.getDepartName());
            title_layout.setLeftText("年度总额:");
            // Unlike the generic fill, this shows the total without the currency suffix.
            title_layout.setRightText(actionPlanListBean.getTotalAmount());
            planType_layout.setLeftText("操作人:");
            planType_layout.setRightText(actionPlanListBean.getOperateName());
            totalAmount_layout.setLeftText("操作时间:");
            totalAmount_layout.setRightText(actionPlanListBean.getOperateTime());

        }

    }

    /**
     * Builds the popup with a single entry, so position 0 is the only case the click handler acts
     * on.
     */
    private void initMenu() {
        List<String> listString = new ArrayList<>();
        listString.add("行动任务分解");
        popupWindow = new PopMenuMoreUtil(this, listString);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the popup first so it is not left open over the screen started next.
                popupWindow.dismiss();
                switch (position) {
                    case 0:
                        Bundle bundle = new Bundle();
                        // The next screen receives only the plan id, under the key "id", not the
                        // whole bean.
                        bundle.putString("id", actionPlanListBean.getId());
                        startActivity(ActionPlanListDetailActivity.class, bundle);

                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Reached only in mode "0", where popupWindow has already been created; the popup
                // is anchored to the tapped bar.
                popupWindow.show(v, 350);
                break;
        }
    }

}
