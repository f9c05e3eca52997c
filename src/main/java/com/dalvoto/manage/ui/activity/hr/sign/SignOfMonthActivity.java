/*
 * Shows one employee's attendance record for a chosen day, with a calendar whose marked days come
 * from a second request. initView reads the title, employee, photo and date from the launching
 * Intent, writes the date into tv_header_date and fires both loads. After that, every change to
 * that text, including the one written on a calendar tap, reruns both requests. onResponse splits
 * by request id. Id 1 parses the day's record into signOfMonthBean, which drives the header, the
 * punch list and the reissue and leave links. Id 2 marks abnormal dates on the calendar. Link
 * clicks and two adapter callbacks open approval or leave screens with their data in Bundles.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.sign.AbnormalClockDateBean;
import com.dalvoto.manage.model.bean.hr.sign.SignWorkTime;
import com.dalvoto.manage.model.bean.hr.sign.UserInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.mine.LeaveRecordListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPatchCardAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPatchCardDetial;
import com.dalvoto.manage.ui.adapter.mine.SignCheckListAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.MyGridLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives its own clicks, calendar selection and punch-list callbacks; of the adapter callbacks,
 * only patchcard and patchcardDetial do anything here.
 */
public class SignOfMonthActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener, SignCheckListAdapter.SignCheckListener {
    @BindView(R.id.statistic_noheader_ll)
    LinearLayout statistic_noheader_ll;
    @BindView(R.id.statistic_haveheader_ll)
    LinearLayout statistic_haveheader_ll;
    @BindView(R.id.statistic_haveheader_iv)
    ImageView iv_header_picture;
    @BindView(R.id.statistic_haveheader_nike_tv)
    TextView tv_header_name;
    @BindView(R.id.statistic_haveheader_des_tv)
    TextView tv_header_des2;
    @BindView(R.id.statistic_haveheader_phone_tv)
    TextView tv_header_des3;
    @BindView(R.id.statistic_haveheader_date_tv)
    TextView tv_header_date;
    @BindView(R.id.leave_record_tv)
    TextView leave_record_tv;
    @BindView(R.id.tv_leave_record)
    TextView tv_leave_record;
    @BindView(R.id.tv_shWorkTime)
    TextView tv_shWorkTime;
    @BindView(R.id.nodata_lay)
    RelativeLayout nodata_lay;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.tv_too_leave_record)
    TextView tv_too_leave_record;

    @BindView(R.id.tv_txt_leave_record)
    TextView tv_txt_leave_record;

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView tv_title;
    @BindView(R.id.sign_check_recycle)
    RecyclerView sign_check_recycle;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    /**
     * Replaced by a new instance each time setAdapterData shows a non-empty list.
     */
    SignCheckListAdapter signCheckListAdapter;

    /**
     * Read once when the activity is constructed; onResume reads the token again from SPUtils
     * instead of using this copy.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Compared with employeeID from the Intent, and tv_too_leave_record is made visible only when
     * the two are equal.
     */
    private String emplID = SPUtils.getString("emplId", "");
    /**
     * On code 200, compared with the record's employee name to decide whether list items are
     * marked as not the viewer's own.
     */
    private String userName = SPUtils.getString("userName", "");

    private String employeeID;
    private String employeeName;
    /**
     * Expected as three dash-separated numbers, because initView splits it into year, month and
     * day; a missing or non-numeric part throws there.
     */
    private String attendanceDate;
    private String picturePath;
    private String titleName;
    /**
     * Holds the last parsed day record, and a tap on tv_leave_record reads its absenteeism.
     */
    private SignOfMonthBean signOfMonthBean;
    /**
     * Stays null until the abnormal-date request returns code 200, and initData dereferences it.
     */
    private AbnormalClockDateBean abnormalClockDateBean = null;
    @BindView(com.yc.m3u8.R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_of_month;
    }

    @Override
    protected void initView() {
        // Must run before any field use below, since every view this method touches is assigned by
        // it.
        ButterKnife.bind(this);
        Intent intent = this.getIntent();
        // getExtras must be non-null here; a missing key gives a null string.
        titleName = intent.getExtras().getString("titleName");
        employeeID = intent.getExtras().getString("employeeID");
        employeeName = intent.getExtras().getString("employeeName");
        picturePath = intent.getExtras().getString("picturePath");
        attendanceDate = intent.getExtras().getString("attendanceDate");
        String[] dates = attendanceDate.split("-");
        // Leading zeros are harmless: Integer.valueOf turns a part such as "03" into 3.
        calendarView.scrollToCalendar(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
        // This is set before the watcher below is attached, so this write does not trigger the
        // loads; the explicit calls at the end of the method do.
        tv_header_date.setText(attendanceDate);
        statistic_haveheader_ll.setVisibility(View.VISIBLE);
        statistic_noheader_ll.setVisibility(View.GONE);
        iv_down.setVisibility(View.GONE);
        calendarView.setOnCalendarSelectListener(this);
        left_bar_ll.setOnClickListener(this);
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(com.sangfor.sdk.R.color.white));
        tv_title.setText(titleName);
        tv_header_name.setText(employeeName);
        tv_header_name.setTextColor(getResources().getColor(R.color.static_time_text));
        tv_nodata.setText(getResources().getText(R.string.custom_nodate_text));
        // picturePath must be non-null, and an empty path skips loading the photo.
        if (!picturePath.isEmpty()) {
            // The image is requested as a bitmap so setResource receives a Bitmap it can round;
            // the head icon covers both the loading and the failure case.
            Glide.with(this).load(picturePath).asBitmap().centerCrop().placeholder(R.mipmap.head_img_icon).error(R.mipmap.head_img_icon)
                    .into(new BitmapImageViewTarget(iv_header_picture) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Overriding setResource replaces the plain bitmap assignment with a
                            // circular drawable built from the same bitmap.
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv_header_picture.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        // Each change to the date text reloads both the day's record and the abnormal dates.
        // onCalendarSelect feeds this by writing the picked date, and getUrl and getAbnormal read
        // the date back from this same view.
        tv_header_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after the new text is in place, so the URLs built here already carry
                // the new date.
                getData();
                getAbnormalData();
            }
        });
        // Initial load for the Intent's date, needed because the setText above ran before the
        // watcher existed.
        getData();
        getAbnormalData();
    }

    /**
     * Turns the abnormal date strings into marked calendar days and hands them to the calendar as
     * its scheme dates. Each entry must be a dash-separated year, month and day. The map key is
     * the Calendar's own string form, so a date listed twice ends up as one entry.
     */
    protected void initData() {
        Map<String, Calendar> map = new HashMap<>();
        for (int i=0;i<abnormalClockDateBean.getData().size();i++){
            String workDate = abnormalClockDateBean.getData().get(i);
            String[] dates = workDate.split("-");
            map.put(getSchemeCalendar(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]),
                    0xFF40DB25, "").toString(),
                    getSchemeCalendar(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]),
                            0xFF40DB25, ""));

        }
        calendarView.setSchemeDate(map);

    }
    /**
     * Builds a day entry for the calendar's scheme map, with the mark colour taken from the
     * blue_main_color resource.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(getResources().getColor(R.color.blue_main_color));
       return calendar;
    }
    /**
     * Request id 1 routes the reply to the day-record branch of onResponse, and checkUrl can stop
     * the request before it is sent.
     */
    private void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // getParameter returns null, so the token, date and employee ID are carried only in the
        // query string built by getUrl.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    public void getAbnormalData() {
        if (!netHelper.checkUrl(getAbnormal())) {
            return;
        }
        // Uses the same query parameters as getData but request id 2, so the reply goes to the
        // abnormal-date branch.
        netHelper.getOrPostRequest(2, getAbnormal(), getParameter(), null);
    }

    /**
     * 考勤URL
     */
    private String getUrl() {
        // The date is read from the header view at call time, so the request uses whatever the
        // calendar last wrote there.
        String chioseDate = tv_header_date.getText().toString();
        String url = HttpManager.GET_SIGNIN_MONTH + "?token=" + token + "&date=" + chioseDate + "&emplID=" + employeeID ;
        return url;
    }

    /**
     * 考勤URL
     */
    private String getAbnormal() {
        String chioseDate = tv_header_date.getText().toString();
        String url = HttpManager.getAbnormalClockDate + "?token=" + token + "&date=" + chioseDate + "&emplID=" + employeeID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            // Hidden first so that a branch that never reaches setAdapterData leaves the work time
            // hidden.
            tv_shWorkTime.setVisibility(View.INVISIBLE);
            response.getData();
            // Parsed before the code is checked; the 106/107, 200 and fallback branches all read
            // this object.
            signOfMonthBean = parseList(response.getData());
            // Code 103 shows the message, closes every activity through ActivityCollector and
            // opens the login screen; the abnormal-date branch handles it the same way.
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 101) {
                UIUtils.showToast(getResources().getString(R.string.custom_error_text));
                sign_check_recycle.setVisibility(View.GONE);
                nodata_lay.setVisibility(View.VISIBLE);
                nodata_layout.setVisibility(View.VISIBLE);

            } else if (response.getCode() == 107 || response.getCode() == 106) {
                sign_check_recycle.setVisibility(View.GONE);
                nodata_lay.setVisibility(View.VISIBLE);
                nodata_layout.setVisibility(View.VISIBLE);
                tv_nodata.setText(response.getDes());
                setAdapterData(signOfMonthBean);
                tv_leave_record.setVisibility(View.GONE);
                tv_too_leave_record.setVisibility(View.GONE);

                // absenteeism decides the two reissue links. With no form ID, only the viewer's
                // own record gets the apply link; with a form ID, applyState picks the label.
                // Example: applyState "4" shows the rejected label on tv_leave_record and, on
                // one's own record, the apply link beside it.
                if (signOfMonthBean.getAbsenteeism() != null) {
                    if (!signOfMonthBean.getAbsenteeism().getApplyFormID().equals("")) {
                        // State "0" or an empty state counts as not yet applied, so only the apply
                        // link can appear.
                        if (signOfMonthBean.getAbsenteeism().getApplyState().equals("0") || signOfMonthBean.getAbsenteeism().getApplyState().equals("")) {
                            if (emplID.equals(employeeID)) {
                                tv_too_leave_record.setText("申请补卡>>");
                                tv_too_leave_record.setVisibility(View.VISIBLE);
                                tv_too_leave_record.setOnClickListener(this);
                            }
                        } else if (signOfMonthBean.getAbsenteeism().getApplyState().equals("1")) {
                            tv_leave_record.setText("补卡 • 正在审批");
                            tv_leave_record.setOnClickListener(this);
                            tv_too_leave_record.setOnClickListener(this);
                            tv_too_leave_record.setVisibility(View.GONE);
                            tv_leave_record.setVisibility(View.VISIBLE);
                        } else if (signOfMonthBean.getAbsenteeism().getApplyState().equals("2")) {
                            tv_leave_record.setText("补卡 • 正在审批");
                            tv_leave_record.setOnClickListener(this);
                            tv_too_leave_record.setOnClickListener(this);
                            tv_leave_record.setVisibility(View.VISIBLE);
                            tv_too_leave_record.setVisibility(View.GONE);
                        } else if (signOfMonthBean.getAbsenteeism().getApplyState().equals("3")) {
                            tv_leave_record.setText("已补卡 • 审批通过");
                            tv_leave_record.setOnClickListener(this);
                            tv_leave_record.setVisibility(View.VISIBLE);
                            tv_too_leave_record.setVisibility(View.GONE);
                        } else if (signOfMonthBean.getAbsenteeism().getApplyState().equals("4") || signOfMonthBean.getAbsenteeism().getApplyState().equals("5") || signOfMonthBean.getAbsenteeism().getApplyState().equals("6")) {
                            tv_leave_record.setText("补卡 • 审批不通过");
                            tv_leave_record.setOnClickListener(this);
                            tv_leave_record.setVisibility(View.VISIBLE);
                            tv_leave_record.setOnClickListener(this);
                            tv_too_leave_record.setText("申请补卡>>");
                            if (emplID.equals(employeeID)) {
                                tv_too_leave_record.setVisibility(View.VISIBLE);
                                tv_too_leave_record.setOnClickListener(this);
                            }
                        } else {
                            tv_leave_record.setVisibility(View.GONE);
                            tv_too_leave_record.setText("申请补卡>>");
                            if (emplID.equals(employeeID)) {
                                tv_too_leave_record.setVisibility(View.VISIBLE);
                                tv_too_leave_record.setOnClickListener(this);
                            }
                        }
                    } else {
                        tv_leave_record.setVisibility(View.GONE);
                        if (emplID.equals(employeeID)) {
                            tv_leave_record.setVisibility(View.GONE);
                            tv_too_leave_record.setVisibility(View.VISIBLE);
                            tv_too_leave_record.setText("申请补卡>>");
                            tv_too_leave_record.setOnClickListener(this);
                        }
                    }
                } else {
                    // With no absenteeism, both reissue links are hidden.
                    tv_leave_record.setVisibility(View.GONE);
                    tv_too_leave_record.setVisibility(View.GONE);
                }

                //請假記錄
                if (signOfMonthBean.getIsLeave().equals("1")) {
                    leave_record_tv.setVisibility(View.GONE);
                    tv_too_leave_record.setVisibility(View.GONE);
                    tv_txt_leave_record.setVisibility(View.VISIBLE);
                    tv_txt_leave_record.setText("请假记录");
                    tv_txt_leave_record.setOnClickListener(this);
                }
                //外出記錄
                if (signOfMonthBean.getIsLeave().equals("2")) {
                    tv_too_leave_record.setVisibility(View.GONE);
                    tv_txt_leave_record.setVisibility(View.VISIBLE);
                    tv_txt_leave_record.setText("外出记录");
                    tv_txt_leave_record.setOnClickListener(this);
                }
                if (signOfMonthBean.getIsLeave().equals("3")) {
                    tv_too_leave_record.setVisibility(View.GONE);
                    tv_txt_leave_record.setVisibility(View.VISIBLE);
                    tv_txt_leave_record.setText("请假/外出记录");
                    tv_txt_leave_record.setOnClickListener(this);
                }
                if (signOfMonthBean.getIsLeave().equals("0")) {
                    leave_record_tv.setVisibility(View.GONE);
                    tv_txt_leave_record.setVisibility(View.GONE);
                }

            } else if (response.getCode() == 200) {
                if (signOfMonthBean.getList() != null && signOfMonthBean.getList().size() > 0) {
                    for (int i = 0; i < signOfMonthBean.getList().size(); i++) {
                        // The test does not depend on i. If the record's employee name differs
                        // from the stored userName, every item gets setSelf(false); otherwise none
                        // is touched. userInfo must be non-null here.
                        if (!signOfMonthBean.userInfo.getEmployeeName().equals(userName))
                            signOfMonthBean.getList().get(i).setSelf(false);
                    }
                    setAdapterData(signOfMonthBean);
                    //請假記錄
                    if (signOfMonthBean.getIsLeave().equals("1")) {
                        leave_record_tv.setVisibility(View.VISIBLE);
                        leave_record_tv.setOnClickListener(this);
                        leave_record_tv.setText("请假记录");
                    }
                    //外出記錄
                    if (signOfMonthBean.getIsLeave().equals("2")) {
                        leave_record_tv.setVisibility(View.VISIBLE);
                        leave_record_tv.setOnClickListener(this);
                        leave_record_tv.setText("外出记录");
                    }
                    if (signOfMonthBean.getIsLeave().equals("3")) {
                        leave_record_tv.setVisibility(View.VISIBLE);
                        leave_record_tv.setOnClickListener(this);
                        leave_record_tv.setText("请假/外出记录");
                    }
                    if (signOfMonthBean.getIsLeave().equals("0")) {
                        leave_record_tv.setVisibility(View.GONE);
                        tv_txt_leave_record.setVisibility(View.GONE);
                    }
                } else {
                    // Still called so the header is filled from userInfo; the lines after it
                    // override the empty-panel message it may set.
                    setAdapterData(signOfMonthBean);
                    sign_check_recycle.setVisibility(View.GONE);
                    nodata_lay.setVisibility(View.VISIBLE);
                    nodata_layout.setVisibility(View.VISIBLE);
                    tv_nodata.setText(getResources().getString(R.string.custom_empty_text));
                    leave_record_tv.setVisibility(View.GONE);
                    tv_leave_record.setVisibility(View.GONE);
                }
            } else if (response.getCode() == 105) {
                sign_check_recycle.setVisibility(View.GONE);
                nodata_lay.setVisibility(View.VISIBLE);
                nodata_layout.setVisibility(View.VISIBLE);
                tv_nodata.setText(response.getDes());
                leave_record_tv.setVisibility(View.GONE);
                tv_leave_record.setVisibility(View.GONE);
            } else {
                nodata_lay.setVisibility(View.VISIBLE);
                nodata_layout.setVisibility(View.VISIBLE);
                tv_nodata.setText(response.getDes());
                //請假記錄
                if (signOfMonthBean.getIsLeave().equals("1")) {
                    leave_record_tv.setVisibility(View.GONE);
                } else {
                    leave_record_tv.setVisibility(View.GONE);
                    tv_leave_record.setVisibility(View.GONE);
                }
            }
        }else  if (id == 2){
            if (response.getCode() == 200) {
                response.getData();
                // initData then requires this bean and its data list to be non-null.
                abnormalClockDateBean = response.getDataBean(AbnormalClockDateBean.class);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }

    }

    /**
     * Fills the header from userInfo, then shows either the punch list or the empty panel. Each
     * non-empty field is shown and an empty one hides its view. The getters must return non-null
     * strings because isEmpty is called on them directly. A null userInfo switches the empty-panel
     * text to the rest message.
     */
    private void setAdapterData(SignOfMonthBean signOfMonthBean) {
        UserInfo userInfo = signOfMonthBean.getUserInfo();
        if (userInfo != null) {
            if (!userInfo.getMobilePhone().isEmpty()) {
                tv_header_des2.setVisibility(View.VISIBLE);
                tv_header_des2.setText(userInfo.getMobilePhone());
            } else {
                tv_header_des2.setVisibility(View.GONE);
            }
            if (!userInfo.getAgName().isEmpty()) {
                tv_header_des3.setVisibility(View.VISIBLE);
                tv_header_des3.setText("考勤组：" + userInfo.getAgName());
            } else {
                tv_header_des3.setVisibility(View.GONE);
            }
            if (!userInfo.getShWorkTime().isEmpty()) {
                tv_shWorkTime.setVisibility(View.VISIBLE);
                tv_shWorkTime.setText(userInfo.getShWorkTime());
            } else {
                // INVISIBLE instead of GONE keeps the work-time view's space in the layout.
                tv_shWorkTime.setVisibility(View.INVISIBLE);
            }

        } else {
            tv_nodata.setText(getResources().getText(R.string.custom_rest_text));
            tv_shWorkTime.setVisibility(View.INVISIBLE);
        }

        // A non-empty list hides both empty panels and shows the list; a null or empty list does
        // the reverse.
        if (signOfMonthBean.getList() != null && signOfMonthBean.getList().size() != 0) {
            nodata_layout.setVisibility(View.GONE);
            nodata_lay.setVisibility(View.GONE);
            sign_check_recycle.setVisibility(View.VISIBLE);
            // One column, with layout scrolling and nested scrolling turned off, leaves scrolling
            // to the outer ScrollView.
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 1);
            gridLayoutManager.setScrollEnabled(false);
            sign_check_recycle.setLayoutManager(gridLayoutManager);
            sign_check_recycle.setHasFixedSize(true);
            sign_check_recycle.setNestedScrollingEnabled(false);
            // A fresh adapter on every call replaces the previous one, and this activity receives
            // its punch callbacks.
            signCheckListAdapter = new SignCheckListAdapter(this, null, "0");
            signCheckListAdapter.setNewData(signOfMonthBean.getList());
            signCheckListAdapter.setSignCheckListner(this);
            sign_check_recycle.setAdapter(signCheckListAdapter);
            // Returns the outer scroll view to the top after the list is replaced.
            scrollView.scrollTo(0, 0);
            scrollView.smoothScrollTo(0, 0);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            nodata_lay.setVisibility(View.VISIBLE);
            sign_check_recycle.setVisibility(View.GONE);
        }
    }

    protected SignOfMonthBean parseList(String value) {
        return GsonTools.changeGsonToBean(value, SignOfMonthBean.class);
    }

    private String getParameter() {
        return null;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Writes the picked day as year-month-day, padding month and day to two digits, and the
        // date watcher turns that write into both reloads. Example: month 5 and day 12 end the
        // text in "-05-12".
        tv_header_date.setText(calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay()));
    }

    @Override
    public void signIn(String workDate, String inTervalTime, String workType, String isNextDay, String shName) {

    }

    @Override
    public void updatePunch(String workDate, String inTervalTime, String workType, String isNextDay, String shName) {

    }


    @Override
    public void changeTime(TextView btn) {

    }

    @Override
    public void locationPoint(ImageView iv_location_point, TextView tv_location_point, TextView tv_location_reset, TextView tv_location_address, LinearLayout item_check_btn_ll, TextView item_check_detail_clock_btn) {

    }

    @Override
    public void resetLocateon(TextView item_check_detail_reset_btn) {

    }

    @Override
    public void patchcard(SignWorkTime signBean) {
        Bundle bundle = new Bundle();
        bundle.putString("agID", signBean.getAgID());
        bundle.putString("shID", signBean.getShID());
        bundle.putString("dsID", signBean.getDsID());
        bundle.putString("workType", signBean.getWorkType());
        bundle.putString("signType", signBean.getSignType());
        bundle.putString("remark", "0");
        bundle.putString("patchCardTime", signBean.getWorkDate());
        bundle.putString("currentWorkDate", signBean.getWorkDate().isEmpty() ? signBean.getShStartingDay() : signBean.getWorkDate());// 反填班次开班日期
        startActivity(ApproveFormPatchCardAdd.class, bundle);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the request code onClick uses for the header reissue link; on RESULT_OK, only the
        // day's record is reloaded, not the calendar marks.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                getData();
            }
        }
    }

    @Override
    public void patchcardDetial(SignWorkTime signBean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", signBean.getApplyFormID());
        bundle.putString("workflowid", signBean.getWorkFlowID());
        if (signBean.getApplyState().equals("1")) {
            bundle.putString("type", "4");
            bundle.putString("ApplyState", "3");
        } else {
            bundle.putString("type", "2");
            bundle.putString("ApplyState", "3");
        }
        startActivity(ApproveFormPatchCardDetial.class, bundle);

    }

    @Override
    public void setSignIndot(SignWorkTime signBean) {

    }

    //去请假记录页
    private void startLeaveActivity() {
        // Passes the viewed employee and the date currently in the header to the leave list.
        Bundle bundle = new Bundle();
        bundle.putString("emplID", employeeID);
        bundle.putString("date", tv_header_date.getText().toString());
        startActivity(LeaveRecordListActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // One Bundle is made per click and filled only by the cases that start an activity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.tv_leave_record:
                // Reads absenteeism from the last parsed record; onResponse attaches this listener
                // only in branches where absenteeism is present.
                bundle.putString("id", signOfMonthBean.getAbsenteeism().getApplyFormID());
                bundle.putString("workflowid", signOfMonthBean.getAbsenteeism().getWorkFlowID());
                if (signOfMonthBean.getAbsenteeism().getApplyState().equals("1")) {
                    bundle.putString("type", "4");
                    bundle.putString("ApplyState", "3");
                } else {
                    bundle.putString("type", "2");
                    bundle.putString("ApplyState", "3");
                }
                startActivity(ApproveFormPatchCardDetial.class, bundle);
                break;

            // With no break here, leave_record_tv falls through to the same leave-list screen as
            // tv_txt_leave_record.
            case R.id.leave_record_tv:

            case R.id.tv_txt_leave_record:
                startLeaveActivity();
                break;
            case R.id.tv_too_leave_record:
                // Blank IDs and remark "1" start a reissue for the header date rather than for one
                // shift; request code 210 brings the result back to onActivityResult.
                bundle.putString("agID", "");
                bundle.putString("shID", "");
                bundle.putString("dsID", "");
                bundle.putString("workType", "");
                bundle.putString("signType", "");
                bundle.putString("remark", "1");
                bundle.putString("patchCardTime", tv_header_date.getText().toString());
                bundle.putString("currentWorkDate", tv_header_date.getText().toString());// 反填班次开班日期
                startActivityForResult(ApproveFormPatchCardAdd.class, 210, bundle);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the token from SPUtils again, so an empty stored token skips the request; only the
        // day's record is reloaded, not the calendar marks.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            getData();
        }

    }

    /**
     * Holds the reply to request id 1: the punch list, the header user info, a leave flag and an
     * optional absenteeism record for the shown day. Any field may be null, except that getIsLeave
     * returns an empty string in place of null.
     */
    class SignOfMonthBean {
        private List<SignWorkTime> list;
        private UserInfo userInfo;
        private String isLeave;
        private Absenteeism absenteeism;

        public Absenteeism getAbsenteeism() {
            return absenteeism;
        }

        public void setAbsenteeism(Absenteeism absenteeism) {
            this.absenteeism = absenteeism;
        }

        /**
         * Holds the reissue-application state for the shown day. onResponse and onClick call
         * equals directly on applyFormID and applyState, so the reply must supply both whenever
         * absenteeism is present.
         */
        public class Absenteeism {
            /**
             * workFlowID : 工作流ID
             */

            private String applyFormID;
            private String applyState;
            private String isReissueCard;
            private String workFlowID;

            public String getApplyFormID() {
                return applyFormID;
            }

            public void setApplyFormID(String applyFormID) {
                this.applyFormID = applyFormID;
            }

            public String getApplyState() {
                return applyState;
            }

            public void setApplyState(String applyState) {
                this.applyState = applyState;
            }

            public String getIsReissueCard() {
                return isReissueCard;
            }

            public void setIsReissueCard(String isReissueCard) {
                this.isReissueCard = isReissueCard;
            }

            public String getWorkFlowID() {
                return workFlowID;
            }

            public void setWorkFlowID(String workFlowID) {
                this.workFlowID = workFlowID;
            }
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public String getIsLeave() {
            // An empty value matches none of the "0" to "3" cases in onResponse, so no leave label
            // changes.
            return isLeave == null ? "" : isLeave;
        }

        public void setIsLeave(String isLeave) {
            this.isLeave = isLeave;
        }

        public List<SignWorkTime> getList() {
            return list;
        }

        public void setList(List<SignWorkTime> list) {
            this.list = list;
        }

    }
}
