/*
 * Shows one employee's overtime figures for one month. initView binds the views and reads emplId
 * and yearMonth from the launching intent. getData then sends request id 1 to the overtime detail
 * URL. When onResponse gets code 200 for that id, it parses the body into EmplOverTimeInfo, and
 * initData fills the detail rows and builds a day-by-day list. onClick, onActivityResult and the
 * other onResponse cases cover approval actions keyed on the workflow fields. Any request that
 * comes back with code 103 closes all activities and opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.report.bean.EmplOverTimeInfo;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 员工加班统计详情页面
 */

public class OverTimeDetailActivity extends BaseActivity implements View.OnClickListener {

    // Views are bound by OverTimeDetailActivity$$ViewBinder
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextViewDetailItemGroup post_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup number_layout;
    TextView content;
    TextViewDetailItemGroup week_one_layout;
    TextViewDetailItemGroup week_two_layout;
    TextViewDetailItemGroup week_three_layout;
    TextViewDetailItemGroup week_fore_layout;
    TextViewDetailItemGroup week_five_layout;
    TextViewDetailItemGroup week_six_layout;
    TextViewDetailItemGroup week_seven_layout;
    TextViewDetailItemGroup week_eight_layout;
    TextViewDetailItemGroup week_nine_layout;
    TextViewDetailItemGroup week_ten_layout;


    private int index = 1;
    private String ID = "";
    /**
     * Compared with "4" in onClick to choose between sending a request directly and opening
     * ApproveAdd; its initial value is "" rather than null, so equals is safe to call on it.
     */
    private String type = "";//审核的类型

    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;



    private EmplOverTimeInfo emplOverTimeInfo = null;
    /**
     * Read once, when the activity object is created, and then reused for every URL this page
     * builds.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = "";
    private String yearMonth = "";

    @Override
    protected void initView() {
        // Must run before any view field is used, since the fields stay null until the binder
        // fills them.
        ButterKnife.bind(this);
        title_tv.setText("员工加班报表详情");
        left_bar_ll.setOnClickListener(this);
        // getStringExtra returns null when the extra is missing, and getUrl's string concatenation
        // then writes the text "null" into the query.
        emplId = getIntent().getStringExtra("emplId");
        yearMonth = getIntent().getStringExtra("yearMonth");
        getData();
    }



    /**
     * Expects emplOverTimeInfo to be set already; it is called only from onResponse case 1, right
     * after parsing. The rows show what the getters return rather than what the field names
     * suggest: post_layout shows the employee name, time_layout the employee number, dept_layout
     * the department and number_layout the ID card value.
     */
    private void initData() {
        post_layout.setRightText(emplOverTimeInfo.getEmployeeName());
        time_layout.setRightText(emplOverTimeInfo.getEmployeeNO());
        dept_layout.setRightText(emplOverTimeInfo.getDepartName());
        number_layout.setRightText(emplOverTimeInfo.getIdCard());

        // The next three groups show overtime hours, exchanged hours and remaining hours. Each
        // group is split into weekdays, weekend and total, and the first group also has a
        // legal-holiday row.
        week_one_layout.setRightText(emplOverTimeInfo.getWeekDays());//周一至周五
        week_two_layout.setRightText(emplOverTimeInfo.getWeekEnd());//周六周日
        week_three_layout.setRightText(emplOverTimeInfo.getLegalHoliday());//法定节假日
        week_fore_layout.setRightText(emplOverTimeInfo.getTotal());//总和

        week_five_layout.setRightText(emplOverTimeInfo.getWeekDaysExchangeTimeLen());//周一至周五
        week_six_layout.setRightText(emplOverTimeInfo.getWeekEndExchangeTimeLen());//周六周日
        week_seven_layout.setRightText(emplOverTimeInfo.getExchangeTimeLenTotal());//总和

        week_eight_layout.setRightText(emplOverTimeInfo.getWeekDaysResidueTimeLen());//周一至周五
        week_nine_layout.setRightText(emplOverTimeInfo.getWeekEndResidueTimeLen());//周六周日
        week_ten_layout.setRightText(emplOverTimeInfo.getTotalResidueTimeLen());//总和

        // Parses yearMonth with the pattern "yyyy-MM" and lists every day of that month; each day
        // becomes one line of the form "yyyy-MM-dd:" followed by that day's value.
        List<Date> dateList = DateUtil.getAllTheDateOftheMonth(DateUtil.str2Date(yearMonth, "yyyy-MM"));
        // With an empty list, content keeps whatever text it already had.
        if (dateList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < dateList.size(); i++) {
                stringBuilder.append(DateUtil.date2Str(dateList.get(i), "yyyy-MM-dd") + ":");
                // Position i is paired with getDate(i+1). For a 28-day month, for example, the
                // lines use getDate1 through getDate28, and getDate29 to getDate31 are never read.
                // A position past 30 would get only the date and colon.
                if (i == 0) {
                    stringBuilder.append(emplOverTimeInfo.getDate1());
                } else if (i == 1) {
                    stringBuilder.append(emplOverTimeInfo.getDate2());
                } else if (i == 2) {
                    stringBuilder.append(emplOverTimeInfo.getDate3());
                } else if (i == 3) {
                    stringBuilder.append(emplOverTimeInfo.getDate4());
                } else if (i == 4) {
                    stringBuilder.append(emplOverTimeInfo.getDate5());
                } else if (i == 5) {
                    stringBuilder.append(emplOverTimeInfo.getDate6());
                }else if (i == 6) {
                    stringBuilder.append(emplOverTimeInfo.getDate7());
                }else if (i == 7) {
                    stringBuilder.append(emplOverTimeInfo.getDate8());
                }else if (i == 8) {
                    stringBuilder.append(emplOverTimeInfo.getDate9());
                }else if (i == 9) {
                    stringBuilder.append(emplOverTimeInfo.getDate10());
                }else if (i == 10) {
                    stringBuilder.append(emplOverTimeInfo.getDate11());
                }else if (i == 11) {
                    stringBuilder.append(emplOverTimeInfo.getDate12());
                }else if (i == 12) {
                    stringBuilder.append(emplOverTimeInfo.getDate13());
                }else if (i == 13) {
                    stringBuilder.append(emplOverTimeInfo.getDate14());
                }else if (i == 14) {
                    stringBuilder.append(emplOverTimeInfo.getDate15());
                }else if (i == 15) {
                    stringBuilder.append(emplOverTimeInfo.getDate16());
                }else if (i == 16) {
                    stringBuilder.append(emplOverTimeInfo.getDate17());
                }else if (i == 17) {
                    stringBuilder.append(emplOverTimeInfo.getDate18());
                }else if (i == 18) {
                    stringBuilder.append(emplOverTimeInfo.getDate19());
                }else if (i == 19) {
                    stringBuilder.append(emplOverTimeInfo.getDate20());
                }else if (i == 20) {
                    stringBuilder.append(emplOverTimeInfo.getDate21());
                }else if (i == 21) {
                    stringBuilder.append(emplOverTimeInfo.getDate22());
                }else if (i == 22) {
                    stringBuilder.append(emplOverTimeInfo.getDate23());
                }else if (i == 23) {
                    stringBuilder.append(emplOverTimeInfo.getDate24());
                }else if (i == 24) {
                    stringBuilder.append(emplOverTimeInfo.getDate25());
                }else if (i == 25) {
                    stringBuilder.append(emplOverTimeInfo.getDate26());
                }else if (i == 26) {
                    stringBuilder.append(emplOverTimeInfo.getDate27());
                }else if (i == 27) {
                    stringBuilder.append(emplOverTimeInfo.getDate28());
                }else if (i == 28) {
                    stringBuilder.append(emplOverTimeInfo.getDate29());
                }else if (i == 29) {
                    stringBuilder.append(emplOverTimeInfo.getDate30());
                }else if (i == 30) {
                    stringBuilder.append(emplOverTimeInfo.getDate31());
                }

                // A newline goes between entries but not after the last one, so the text has no
                // trailing blank line.
                if (i != (dateList.size() - 1)) {
                    stringBuilder.append("\n");
                }
            }
            content.setText(stringBuilder.toString());
        }
    }


    @Override
    public void onClick(View v) {
        // In initView only left_bar_ll gets this listener, so the other cases run only for views
        // that have also been registered with this activity.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // With type "4", request id 2 goes straight to the server for this workflow. Any
                // other type opens ApproveAdd with request code 210, and onActivityResult handles
                // the result.
                if (type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid),
                            getParameter(), null);
                }else{
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 210 with RESULT_OK is acted on: it passes RESULT_OK back to this
        // page's caller and closes the page. A cancelled approval leaves the page open.
        switch (requestCode) {
            case 210:
                if (RESULT_OK == resultCode) {
                    Intent result = new Intent();
                    setResult(RESULT_OK, result);
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_overtime_statistics_detail;
    }

    /**
     * checkUrl decides whether the request is sent at all. Id 1 ties the reply to case 1 in
     * onResponse, where the data is shown.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);
    }

    protected String getUrl() {
        String url = "";
        // All inputs go in the query string: the token, the employee id and the month.
        // getParameter returns null, so the request carries no separate parameters.
        url = HttpManager.getOverTimeCountDetail+"?token="+token+"&emplID="+emplId+"&yearMonth="+yearMonth;
        return url;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * id is the request id passed to getOrPostRequest and selects the branch. In each case, code
     * 200 means success and code 103 means the login has expired, which clears every activity
     * through ActivityCollector and opens LoginActivity. For ids 1 to 3, any other code shows the
     * server's description and closes the page.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parsing comes before initData, because initData reads every value from
                    // emplOverTimeInfo.
                    emplOverTimeInfo = response.getJsonToEntityClass(EmplOverTimeInfo.class, response);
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

            // Cases 3 and 4 report RESULT_OK to the caller on success, so the screen that opened
            // this page can react.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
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
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // For any code other than 200, the inherited isNotTwohundred handles the
                    // response first. Only code 103 is also handled here, and for other codes this
                    // branch does not close the page.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    private void lookAttach() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {

    }

}
