/*
 * Shows a read-only detail page for one monthly budget entry, with every value arriving as a
 * string extra on the launching Intent. initView finds the views through viewHelper, copies the
 * extras into fields and then calls initData. initData chooses one of four layouts by comparing
 * pageTitle with four fixed title strings. Each branch relabels the shared rows, shows or hides
 * rows, and copies the stored strings into the value views. The same fields serve every budget
 * kind, so placeCost always fills site_tv and trainNumTimes always fills session_tv. Tapping the
 * left bar closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.training;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

public class ApproveFormMonthlyBudgetDetail extends BaseActivity implements View.OnClickListener {


    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout button_ll;

    /**
     * one_tv to five_tv are row labels that some branches of initData rewrite; the other text
     * views receive the budget values, and title_tv receives the page title.
     */
    private TextView train_title_tv, years_tv, session_tv, number_people_tv, site_tv,
            lecturer_tv, activity_tv,
            insurance_tv, other_tv, total_tv,title_tv,one_tv,two_tv,three_tv,four_tv,five_tv;

    private LinearLayout insurance_layout,four_layout,five_layout,one_layout,two_layout,three_layout;

    /**
     * The values are kept exactly as received, as strings, with no parsing or arithmetic;
     * totalCost is shown as sent, not summed here.
     */
    private String title,pageTitle, year, trainNumTimes;//主题 年份， 培训场次
    private String trainPeoples, placeCost, lecturerCost;
    private String activityCost, insurance, otherCost, totalCost;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form_monthly_budget_detail;
    }

    /**
     * Every view must be found before initData runs, because initData writes to them and the
     * branches dereference them.
     */
    protected void initView() {
        one_tv=(TextView) viewHelper.getView(R.id.one_tv);
        two_tv=(TextView) viewHelper.getView(R.id.two_tv);
        three_tv=(TextView) viewHelper.getView(R.id.three_tv);
        four_tv=(TextView) viewHelper.getView(R.id.four_tv);
        five_tv=(TextView) viewHelper.getView(R.id.five_tv);

        insurance_layout=(LinearLayout) viewHelper.getView(R.id.insurance_layout);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        four_layout=(LinearLayout) viewHelper.getView(R.id.four_layout);
        five_layout=(LinearLayout) viewHelper.getView(R.id.five_layout);

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        train_title_tv = (TextView) viewHelper.getView(R.id.train_title_tv);
        years_tv = (TextView) viewHelper.getView(R.id.years_tv);
        session_tv = (TextView) viewHelper.getView(R.id.session_tv);
        number_people_tv = (TextView) viewHelper.getView(R.id.number_people_tv);
        site_tv = (TextView) viewHelper.getView(R.id.site_tv);
        lecturer_tv = (TextView) viewHelper.getView(R.id.lecturer_tv);
        activity_tv = (TextView) viewHelper.getView(R.id.activity_tv);
        insurance_tv = (TextView) viewHelper.getView(R.id.insurance_tv);
        other_tv = (TextView) viewHelper.getView(R.id.other_tv);
        total_tv = (TextView) viewHelper.getView(R.id.total_tv);

        // getExtras() must be non-null, so the Intent must carry extras, or this line throws
        // NullPointerException; any key that is absent yields a null field.
        Intent intent = getIntent();
        pageTitle = intent.getExtras().getString("pageTitle");
        title = intent.getExtras().getString("title");
        year = intent.getExtras().getString("year");

        trainNumTimes = intent.getExtras().getString("trainNumTimes");
        trainPeoples = intent.getExtras().getString("trainPeoples");
        placeCost = intent.getExtras().getString("placeCost");
        lecturerCost = intent.getExtras().getString("lecturerCost");

        activityCost = intent.getExtras().getString("activityCost");
        insurance = intent.getExtras().getString("insurance");
        otherCost = intent.getExtras().getString("otherCost");
        totalCost = intent.getExtras().getString("totalCost");

        // initData must run after the fields are read, because it only copies fields into views.
        initData();

    }

    public void initData() {
        // pageTitle must be non-null, because the branch tests below call equals on it; a title
        // matching none of the four strings leaves every row except the page title unfilled.
        title_tv.setText(pageTitle);

        // The salary branch is the only one that relabels all five generic rows and makes
        // insurance_layout visible, so it is also the only one that fills insurance_tv.
        if(pageTitle.equals("薪酬预算月预算详情")){
            one_tv.setText("员工总数:");
            two_tv.setText("基本工资费用:");
            three_tv.setText("绩效工资费用:");
            four_tv.setText("奖金费用:");
            five_tv.setText("福利费用:");

            insurance_layout.setVisibility(View.VISIBLE);

            train_title_tv.setText(title);
            years_tv.setText(year);
            session_tv.setText(trainNumTimes);

            number_people_tv.setText(trainPeoples);
            site_tv.setText(placeCost);
            lecturer_tv.setText(lecturerCost);
            activity_tv.setText(activityCost);
            insurance_tv.setText(insurance);

            other_tv.setText(otherCost);
            total_tv.setText(totalCost);
        }

       else if(pageTitle.equals("培训预算月预算详情")){

            train_title_tv.setText(title);
            years_tv.setText(year);
            session_tv.setText(trainNumTimes);
            number_people_tv.setText(trainPeoples);
            site_tv.setText(placeCost);
            lecturer_tv.setText(lecturerCost);
            activity_tv.setText(activityCost);
            other_tv.setText(otherCost);
            total_tv.setText(totalCost);
        }  else if(pageTitle.equals("辞退预算月预算详情")){
            four_layout.setVisibility(View.GONE);
            five_layout.setVisibility(View.GONE);
            one_tv.setText("辞退补偿费:");
            two_tv.setText("离职补偿费:");
            three_tv.setText("退休补偿费:");

            train_title_tv.setText(title);
            years_tv.setText(year);
            session_tv.setText(trainNumTimes);
            number_people_tv.setText(trainPeoples);
            site_tv.setText(placeCost);
            other_tv.setText(otherCost);
            total_tv.setText(totalCost);
        } else if(pageTitle.equals("招聘预算月预算详情")){
            five_layout.setVisibility(View.GONE);
            one_tv.setText("招聘场次:");
            two_tv.setText("招聘人数:");
            three_tv.setText("场地费用:");
            four_tv.setText("招聘费用:");
            train_title_tv.setText(title);
            years_tv.setText(year);
            session_tv.setText(trainNumTimes);
            number_people_tv.setText(trainPeoples);
            site_tv.setText(placeCost);
            lecturer_tv.setText(lecturerCost);
            other_tv.setText(otherCost);
            total_tv.setText(totalCost);
        }
    }


    @Override
    public void onClick(View view) {
        // Only left_bar_ll has a case, and finish() returns the user to the previous screen.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

        }
    }
}
