/*
 * Shows vehicle-use records as a one-day timeline under a month calendar, either for one car or
 * for the current user. initView picks the mode from BaseApplication.isMyVehiclePage, sets nowDate
 * to today and sends two requests through netHelper. Request id 1 asks for the records of nowDate,
 * and id 2 asks for the days that have records. onResponse routes each answer by its id: records
 * go to initData, which turns them into WeekView events, and days go to initMonthRedData, which
 * marks them on the calendar. Picking a calendar day rewrites nowDate, moves the WeekView and
 * repeats request 1, while initData and the month-change listener share weekEvents and flag.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.alamkanak.weekview.DateTimeInterpreter;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingPlanData;
import com.dalvoto.manage.model.bean.OA.meeting.MonthRedDateMeetingListBean;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的车辆
 */

public class MyVehicleActivity extends BaseActivity implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    TextView bar_right_tv;
    TextView current_tv, date_tv;
    ImageView lastMonth_iv, nextMonth_iv;
    CalendarLayout calendarLayout;
    CalendarView calendarView;
    NestedScrollView nestedScrollView;
    private String title = "";
    /**
     * Stays empty unless the activity was opened in single-car mode, in which case the request
     * URLs carry that car's id.
     */
    private String carID = "";
    private List<MeetingPlanData> meetingPlanData = new ArrayList<>();
    /**
     * Holds the records from the last successful id 1 response, and is null until one arrives.
     */
    private List<DispatchCarDetailBean.ListBean> listBean = null;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private int oneHourPx60;
    private int oneMimutePx1;
    private int width;
    /**
     * The day whose records are requested, in yyyy-MM-dd form. It is set in initView before the
     * first request and rewritten on each calendar selection.
     */
    private String nowDate;
    private SimpleDateFormat timeFormats = new SimpleDateFormat("yyyy-MM-dd");
    private String format = "yyyy-MM-dd"; // 日期格式
    WeekView mWeekView;
    /**
     * Read once when the activity is constructed, then appended to every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private List<String> dateArray;
    private List<View> views = new ArrayList<>();
    /**
     * Events built by initData, which the month-change listener hands to the WeekView.
     */
    private List<WeekViewEvent> weekEvents = new ArrayList<>();
    private List<WeekViewEvent> events = new ArrayList<>();
    /**
     * False means weekEvents has not yet been handed to the WeekView since the last initData.
     */
    private boolean flag = false;
    private int count = 0;
    private MonthRedDateMeetingListBean monthRedDateMeetingListBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vehicle;
    }

    protected String getUrl() {
        // The query is built by plain concatenation with no encoding, and nowDate supplies the
        // day, so nowDate must be set before this is called.
        return HttpManager.getMyUseVehicleList + "?token=" + token + "&carID=" + carID + "&date=" + nowDate;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * 获取有用车记录的日期
     */
    public void getMonthRedDateVehicleList() {
        if (!netHelper.checkUrl(getMonthRedDate())) {
            return;
        }
        // Request id 2 tells onResponse to decode the answer as the list of days that have
        // records.
        netHelper.getOrPostRequest(2, getMonthRedDate(), getParameter(), null);
    }

    private String getMonthRedDate() {
        return HttpManager.getUseVehicleDay + "?token=" + token + "&carID=" + carID;
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 tells onResponse to decode the answer as that day's records.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // In single-car mode the title and carID come from the intent extras and a details button
        // appears. Otherwise the generic title is shown and carID stays empty.
        if (BaseApplication.isMyVehiclePage) {
            Intent intent = getIntent();
            title = intent.getExtras().getString("title");
            carID = intent.getExtras().getString("carID");
            title_tv.setText(title);
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            bar_right_tv.setVisibility(View.VISIBLE);
            bar_right_tv.setText("车辆详情");
        } else {
            title_tv.setText("我的用车");
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        // nowDate has to be set here, before getData builds its URL from it.
        nowDate = timeFormats.format(date);
        date_tv.setText(df.format(date));
        calendarView.setOnCalendarSelectListener(this);

        left_bar_ll.setOnClickListener(this);
        current_tv.setOnClickListener(this);
        lastMonth_iv.setOnClickListener(this);
        nextMonth_iv.setOnClickListener(this);
        // Both requests start before the WeekView listeners below are attached, and their answers
        // come back through onResponse.
        getData();
        getMonthRedDateVehicleList();

        mWeekView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                // The event location holds the record ID set in initData, and an empty location
                // opens nothing. vehicleType is 3 under the generic title and 4 in single-car
                // mode.
                if (!event.getLocation().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicleID", event.getLocation());
                    bundle.putString("vehicleType", title_tv.getText().toString().equals("我的用车")
                            ? "3" : "4");
                    bundle.putString("leftText", title_tv.getText().toString());
                    startActivity(DispatchCarDetailActivity.class, bundle);
                }
            }
        });

        mWeekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
                // Hands over weekEvents only on the first call after initData resets flag. Any
                // later month request gets an empty list, so the same events are not added twice.
                List<WeekViewEvent> list = new ArrayList<>();
                if (!flag) {
                    list.addAll(weekEvents);
                    for (WeekViewEvent event : list) {
                        event.setColor(getResources().getColor(R.color.static_blue));
                    }
                    flag = true;
                }
                return list;
            }
        });

        setupDateTimeInterpreter(false);

        // A single visible day matches nowDate being one selected day.
        mWeekView.setNumberOfVisibleDays(1); // 设置显示天数
        mWeekView.setOverlappingEventGap(2); // 设置重叠事件之间的间隙
        mWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())); // 设置列间距
        mWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())); //设置文本尺寸
        mWeekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())); // 设置事件文本尺寸
    }

    private void setupDateTimeInterpreter(final boolean shortDate) {
        mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                new SimpleDateFormat("d", Locale.getDefault());
                if (shortDate)
                    weekday = String.valueOf(weekday.charAt(0));
                return "";
            }

            @Override
            public String interpretTime(int hour) {
                // Hour labels are zero-padded, so 9 becomes 09:00.
                return String.format("%02d:00", hour);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                bundle.putString("carID", carID);
                // Opens the car's details page with the same carID this page uses.
                startActivity(VehicleDetailActivity.class, bundle);

                break;
            case R.id.current_tv:
                calendarView.scrollToCurrent();
                break;
            case R.id.lastMonth_iv:
                calendarView.scrollToPre(false);
                break;
            case R.id.nextMonth_iv:
                calendarView.scrollToNext(false);
                break;
            case R.id.left_bar_ll:
                // Clearing the flag makes the next opening of this screen use the generic mode
                // unless a caller sets it again.
                BaseApplication.isMyVehiclePage = false;
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the timeline from listBean. Old events are dropped and flag is reset, so the
     * month-change listener will hand over the new list. Event ids count up from 1 in list order,
     * and each record's leave and back times become the event's start and end. The WeekView is
     * told to refresh only when there is at least one record.
     */
    private void initData() {
        weekEvents.clear();
        mWeekView.removeAllEvent();
        flag = false;
        if (listBean != null && listBean.size() > 0) {
            for (DispatchCarDetailBean.ListBean bean : listBean) {
                // The first ten characters of each time are taken as its yyyy-MM-dd part.
                dateArray = UIUtils.getBetweenDate(bean.getLeaveTime().substring(0, 10),
                        bean.getBackTime().substring(0, 10)); // 出车到回车之间的日期
                Calendar starTime = Calendar.getInstance();
                // Leave and back times are parsed as yyyy-MM-dd HH:mm, so seconds are not part of
                // the expected input.
                starTime.setTime(DateUtil.str2Date(bean.getLeaveTime(), "yyyy-MM-dd HH:mm"));
                // The clone only gives endTime its own Calendar object, and setTime then replaces
                // its instant with the back time.
                Calendar endTime = (Calendar) starTime.clone(); // 拷贝
                endTime.setTime(DateUtil.str2Date(bean.getBackTime(), "yyyy-MM-dd HH:mm"));
                WeekViewEvent event = new WeekViewEvent(weekEvents.size() + 1, bean.getTitle(),
                        bean.getID(), starTime, endTime);
                event.setColor(getResources().getColor(R.color.static_blue));
                weekEvents.add(event);
            }
            mWeekView.notifyDatasetChanged();
        }
    }


    /**
     * 在日历上标记有用车记录的日期
     */
    private void initMonthRedData() {
        // Each day string is read at fixed positions as yyyy-MM-dd: characters 0-4 give the year,
        // 5-7 the month and 8-10 the day. For example, a string ending -03-07 gives month 3 and
        // day 7.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < monthRedDateMeetingListBean.getList().size(); i++) {
            int year = Integer.valueOf(monthRedDateMeetingListBean.getList().get(i).substring(0, 4));
            int month = Integer.valueOf(monthRedDateMeetingListBean.getList().get(i).substring(5, 7));
            int day = Integer.valueOf(monthRedDateMeetingListBean.getList().get(i).substring(8, 10));
            map.put(getSchemeCalendar(year, month, day, 0xFF40db25, "").toString(),
                    getSchemeCalendar(year, month, day, 0xFF40db25, ""));
        }
        // Replaces the calendar's marked days with the days in this map.
        calendarView.setSchemeDate(map);
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Only year, month and day are copied onto the result, and the scheme colour comes from
        // resources.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(getResources().getColor(R.color.blue_main_color));
        return calendar;
    }

    /**
     * 将字符串转为时间戳
     *
     * @param time
     * @param type: 0 时间类型为：yyyy-MM-dd HH:mm , 其他类型：yyyy-MM-dd
     */
    public static long dateToLong(String time, int type) {
        // Type 0 parses to minute precision and any other type parses a bare day, both in the
        // China locale. If parsing fails, the stack trace is printed and 0 is returned.
        String pattern = "";
        if (type == 0) {
            pattern = "yyyy-MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        long data = 0;
        try {
            data = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static long getTimesnight(int h) {
        // Returns today's date at hour h, with minutes, seconds and milliseconds set to zero, as
        // epoch milliseconds in the default time zone. For example, h = 18 gives today at
        // 18:00:00.000.
        Calendar cal = Calendar.getInstance();
        // 时
        cal.set(Calendar.HOUR_OF_DAY, h);// 24小时制
        // 秒
        cal.set(Calendar.SECOND, 0);
        // 分
        cal.set(Calendar.MINUTE, 0);
        // 毫秒
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 判断当前时间是否在 时间段内
     *
     * @param nowTime
     * @param beginTime
     * @param endTime
     */
    public static boolean isEffectiveDate(Date nowTime, Date beginTime, Date endTime) {
        // Both ends count as inside: equal instants return true here, and the strict after/before
        // test below covers the points between. For example, with begin 9:00 and end 10:00, both
        // 9:00 and 10:00 give true, 9:30 gives true and 10:01 gives false.
        if (nowTime.getTime() == beginTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Month and day are zero-padded to two digits, so month 3 and day 7 end nowDate with
        // -03-07. This matches the yyyy-MM-dd form that the request and goToDate expect.
        date_tv.setText(calendar.getYear() + "年" + (calendar.getMonth() < 10 ? ("0" + calendar.getMonth()) : calendar.getMonth()) + "月");
        // 区分选择的不同日期
        nowDate = calendar.getYear() + "-" + (calendar.getMonth() < 10 ?
                ("0" + calendar.getMonth()) : calendar.getMonth()) + "-" +
                (calendar.getDay() < 10 ? ("0" + calendar.getDay()) : calendar.getDay());
        // The WeekView moves to the chosen day, and a fresh id 1 request replaces its events when
        // the answer arrives.
        mWeekView.goToDate(DateUtil.str2Calendar(nowDate, "yyyy-MM-dd"));
        getData();
    }

    protected List<?> parseList(String response) {
        // Decodes the raw data string as DispatchCarDetailBean and returns its record list.
        DispatchCarDetailBean dispatchCarDetailBean = GsonTools.changeGsonToBean(response, DispatchCarDetailBean.class);
        return dispatchCarDetailBean.getList();
    }

    @Override
    protected void onResponse(BaseResponse baseBean, int id) {
        super.onResponse(baseBean, id);
        // Code 200 loads the data. Code 103 shows the message, closes every activity through
        // ActivityCollector and opens login. Any other code shows the message, and for request 1
        // it also closes this screen.
        if (id == 1) {
            // 我的用车的数据
            if (baseBean.getCode() == 200) {
                String data = baseBean.getData();
                listBean = (List<DispatchCarDetailBean.ListBean>) parseList(baseBean.getData());
                initData();
            } else if (baseBean.getCode() == 103) {
                UIUtils.showToast(baseBean.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(baseBean.getDes());
                finish();
            }
        } else if (id == 2) {
            if (baseBean.getCode() == 200) {
                String days = baseBean.getData();
                monthRedDateMeetingListBean = baseBean.getDataBean(MonthRedDateMeetingListBean.class);
                // The calendar is marked only when at least one day comes back.
                if (monthRedDateMeetingListBean.getList().size() > 0) {
                    initMonthRedData();
                }
            } else if (baseBean.getCode() == 103) {
                UIUtils.showToast(baseBean.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(baseBean.getDes());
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key resets the single-car flag in the same way as the left bar button.
            BaseApplication.isMyVehiclePage = false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
