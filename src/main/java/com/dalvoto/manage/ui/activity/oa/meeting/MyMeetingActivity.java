/*
 * Shows a one-day meeting schedule in a WeekView under a month CalendarView, in one of two modes
 * chosen by BaseApplication.isMyMeetingPage. Room mode shows a meeting room's schedule, with its
 * title and room id taken from the intent and a button that opens the room details; the other mode
 * shows the user's own meetings. initView wires the listeners and fires two requests: the day list
 * (id 1, for nowDate) and the month's marked dates (id 2). onResponse routes each result by id,
 * turning the day list into WeekViewEvents through initData and the marked dates into calendar
 * schemes through initMonthRedData. Selecting a calendar day rewrites nowDate, moves the WeekView
 * and requests that day again, and tapping an event opens MeetingDetailActivity with the meeting
 * id stored in the event's location.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alamkanak.weekview.DateTimeInterpreter;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingDetailBean;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingPlanData;
import com.dalvoto.manage.model.bean.OA.meeting.MonthRedDateMeetingListBean;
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

public class MyMeetingActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.current_tv)
    TextView current_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.lastMonth_iv)
    ImageView lastMonth_iv;
    @BindView(R.id.nextMonth_iv)
    ImageView nextMonth_iv;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.weekView)
    WeekView mWeekView;

    /**
     * The room name and id come from the intent only in room mode. Otherwise they stay empty, and
     * meetingRoomID is then sent as an empty URL parameter.
     */
    private String title = "";
    private String meetingRoomID = "";
    private List<MeetingPlanData> meetingPlanData = new ArrayList<>();
    private MeetingDetailBean meetingDetailBean = null;
    private List<MeetingDetailBean.ListBean> listBean = null;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat timeFormats = new SimpleDateFormat("yyyy-MM-dd");
    private String format = "yyyy-MM-dd";
    /**
     * Read once when the activity object is constructed, then appended to both request URLs.
     */
    private String token = SPUtils.getString("token", "");
    private List<View> views = new ArrayList<>();
    private List<String> dateArray;
    /**
     * Holds the events that initData built from the last day-list response. The WeekView receives
     * them only through the month listener.
     */
    private List<WeekViewEvent> weekEvents = new ArrayList<>();
    private List<WeekViewEvent> events = new ArrayList<>();
    /**
     * initData sets this to false, and the month listener sets it to true once it has handed
     * weekEvents to the WeekView.
     */
    private boolean flag = false;
    private int count = 0;
    private MonthRedDateMeetingListBean monthRedDateMeetingListBean = null;
    /**
     * Holds the selected day as yyyy-MM-dd and is sent as the date parameter of the day-list
     * request. initView starts it at today, and onCalendarSelect replaces it.
     */
    private String nowDate;
    private int oneHourPx60, oneMimutePx1;
    private int width;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Room mode expects the launching intent to carry the title and meetingRoomID extras. Only
        // this branch shows the right bar, which opens the room details.
        if (BaseApplication.isMyMeetingPage) {
            Intent intent = getIntent();
            title = intent.getExtras().getString("title");
            meetingRoomID = intent.getExtras().getString("meetingRoomID");
            title_tv.setText(title);
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            bar_right_tv.setVisibility(View.VISIBLE);
            bar_right_tv.setText("会议室详情");
        } else {
            title_tv.setText("我的会议");
        }
        // The header shows year and month in Chinese form, while nowDate keeps the yyyy-MM-dd form
        // that the request needs.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        nowDate = timeFormats.format(date);
        date_tv.setText(format.format(date));
        calendarView.setOnCalendarSelectListener(this);
        left_bar_ll.setOnClickListener(this);
        current_tv.setOnClickListener(this);
        lastMonth_iv.setOnClickListener(this);
        nextMonth_iv.setOnClickListener(this);
        // Both requests start here, and their results arrive later in onResponse under ids 1 and
        // 2.
        getData();
        getMonthRedDateMeetingList();
        mWeekView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                // The location carries the meeting id set in initData, and an empty one opens
                // nothing. The meeting type is 4 when the title reads 我的会议 and 5 otherwise.
                if (!event.getLocation().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("meetingID", event.getLocation());
                    bundle.putString("meetingType", title_tv.getText().toString().equals("我的会议") ? "4" : "5");
                    bundle.putString("leftText", title_tv.getText().toString());
                    startActivity(MeetingDetailActivity.class, bundle);
                }
            }
        });
        mWeekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
                // Each call returns a new local list, not the events field. Only the first call
                // after initData resets flag receives weekEvents. Every later call returns an
                // empty list, so the same meetings are not handed over again for other months.
                List<WeekViewEvent> events = new ArrayList<>();
                if (flag == false) {
                    events.addAll(weekEvents);
                    for (WeekViewEvent event : events) {
                        event.setColor(getResources().getColor(R.color.static_blue));
                    }
                    flag = true;
                }
                return events;
            }
        });
        // Sets one visible day, 12sp label and event text, and an 8dp column gap, each converted
        // to pixels for the current display.
        setupDateTimeInterpreter(false);
        mWeekView.setNumberOfVisibleDays(1);
        mWeekView.setOverlappingEventGap(2);
        mWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics()));
        mWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
        mWeekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_meeting;
    }


    private void setupDateTimeInterpreter(final boolean shortDate) {
        mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                SimpleDateFormat format = new SimpleDateFormat("d", Locale.getDefault());

                if (shortDate) {
                    weekday = String.valueOf(weekday.charAt(0));
                }
                // The date header is hidden
                return "";
            }

            @Override
            public String interpretTime(int hour) {
                // Hour labels are padded to two digits, so hour 9 reads 09:00 and hour 14 reads
                // 14:00.
                return String.format("%02d:00", hour);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the flag on the way out means the next opening shows my meetings unless
                // its launcher sets the flag again. The back key does the same in onKeyDown.
                BaseApplication.isMyMeetingPage = false;
                finish();
                break;
            case R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                bundle.putString("meetingRoomID", meetingRoomID);
                startActivity(MeetingRoomDetailActivity.class, bundle);
                break;
            case R.id.current_tv:
                // These buttons only move the calendar. The schedule is reloaded only through
                // onCalendarSelect.
                calendarView.scrollToCurrent();
                break;
            case R.id.lastMonth_iv:
                calendarView.scrollToPre(false);
                break;
            case R.id.nextMonth_iv:
                calendarView.scrollToNext(false);
                break;

        }
    }


    /**
     * Rebuilds the schedule from listBean. It empties weekEvents and the WeekView and resets flag
     * before adding, so the month listener hands over the new list once. Each meeting becomes an
     * event whose id is its position counting from 1, whose name is the title and whose location
     * is the meeting id. A null or empty list leaves the view cleared without a dataset
     * notification.
     */
    private void initData() {
        weekEvents.clear();
        mWeekView.removeAllEvent();
        flag = false;
        if (listBean != null && listBean.size() > 0) {
            for (MeetingDetailBean.ListBean bean : listBean) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-DD");
                dateArray = UIUtils.getBetweenDate(bean.getStartTime().substring(0, 10), bean.getEndTime().substring(0, 10));
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(DateUtil.str2Date(bean.getStartTime(), "yyyy-MM-dd HH:mm"));
                // cal2 starts as a copy of cal1, so the end time is set on a separate object and
                // the start stays untouched. Both times are parsed as yyyy-MM-dd HH:mm.
                Calendar cal2 = (Calendar) cal1.clone();
                cal2.setTime(DateUtil.str2Date(bean.getEndTime(), "yyyy-MM-dd HH:mm"));
                WeekViewEvent event = new WeekViewEvent(weekEvents.size() + 1, bean.getTitle(), bean.getID(), cal1, cal2);
                event.setColor(getResources().getColor(R.color.static_blue));
                weekEvents.add(event);
            }
            mWeekView.notifyDatasetChanged();
        }
    }

    /**
     * Turns each date string from the month response into a calendar scheme. Year, month and day
     * are cut at the fixed positions 0-4, 5-7 and 8-10, so each entry must start with yyyy-MM-dd;
     * month text 03 and day text 07 give month 3 and day 7. The map is keyed by the scheme
     * Calendar's string, so a day listed twice keeps a single entry. The filled map then goes to
     * setSchemeDate.
     */
    private void initMonthRedData() {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < monthRedDateMeetingListBean.getList().size(); i++) {
            int year = Integer.valueOf(monthRedDateMeetingListBean.getList().get(i).substring(0, 4));
            int month = Integer.valueOf(monthRedDateMeetingListBean.getList().get(i).substring(5, 7));
            int day = Integer.valueOf(monthRedDateMeetingListBean.getList().get(i).substring(8, 10));
            map.put(getSchemeCalendar(year, month, day, 0xFF40db25, "").toString(),
                    getSchemeCalendar(year, month, day, 0xFF40db25, ""));
        }
        calendarView.setSchemeDate(map);
    }


    /**
     * Builds a marked day, with the mark colour taken from the blue_main_color resource.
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
     * dp转px
     */
    public static int dip2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 将日期转换为时间戳
     */
    public static long dateToLong(String date, int type) {
        // Type 0 parses the date with hours and minutes. Any other type parses the date alone, at
        // midnight. Text that does not match leaves time at 0, so the caller receives 0 for a bad
        // date.
        SimpleDateFormat sdf = null;
        if (type == 0) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
        long time = 0;
        try {
            Date dt2 = sdf.parse(date);
            time = dt2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * 获取当日指定小时的时间戳
     */
    public static long getTimesnight(int hours) {
        // Keeps today's date and sets the given hour with minutes, seconds and milliseconds
        // zeroed. For example, 18 returns today at 18:00:00.000 in epoch milliseconds.
        Calendar todayEnd = Calendar.getInstance();

        todayEnd.set(Calendar.HOUR_OF_DAY, hours);

        todayEnd.set(Calendar.SECOND, 0);

        todayEnd.set(Calendar.MINUTE, 0);

        todayEnd.set(Calendar.MILLISECOND, 0);

        return todayEnd.getTimeInMillis();
    }

    /**
     * 判断时间是否在开始与结束时间之间（含两端）
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // This equality test makes both endpoints count, because after and before below are
        // strict. If start is later than end, only the two exact endpoints return true.
        if (nowTime.getTime() == startTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar start = Calendar.getInstance();
        start.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(start) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }



    public void getData() {
        // Skips the request when netHelper.checkUrl rejects the URL. Request id 1 sends the
        // response to the day-list branch of onResponse.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The URL is rebuilt on each call from the current token, room id and nowDate. Setting
        // nowDate before getData therefore picks the day that is fetched.
        return HttpManager.getDayMeetingList + "?token=" + token + "&meetingRoomID=" + meetingRoomID + "&date=" + nowDate;
    }


    public void getMonthRedDateMeetingList() {
        if (!netHelper.checkUrl(getMonthRedDate())) {
            return;
        }
        // Request id 2 sends the result to the marked-dates branch. Its URL carries no date.
        netHelper.getOrPostRequest(2, getMonthRedDate(), getParameter(), null);
    }

    private String getMonthRedDate() {
        return HttpManager.getMonthRedDateMeetingList + "?token=" + token + "&meetingRoomID=" + meetingRoomID;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Month and day are padded to two digits, so month 3 and day 7 become 03 and 07. This
        // matches the yyyy-MM-dd pattern that str2Calendar and the day request expect.
        date_tv.setText(calendar.getYear() + "年" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "月");
        nowDate = calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
        mWeekView.goToDate(DateUtil.str2Calendar(nowDate, "yyyy-MM-dd"));
        getData();
    }

    /**
     * Parses the response data as a MeetingDetailBean and returns its list, which onResponse casts
     * back to ListBean.
     */
    protected List<?> parseList(String data) {
        MeetingDetailBean bean = GsonTools.changeGsonToBean(data, MeetingDetailBean.class);
        return bean.getList();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 means success. Code 103 closes every activity through ActivityCollector and
        // opens the login screen. Any other code shows the message; a failed day list also closes
        // this screen, while a failed month list only shows the message.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    listBean = (List<MeetingDetailBean.ListBean>) parseList(response.getData());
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
                    String data = response.getData();
                    monthRedDateMeetingListBean = response.getDataBean(MonthRedDateMeetingListBean.class);
                    // Marks are set only when the month list is non-empty, so an empty response
                    // leaves the earlier marks in place.
                    if (monthRedDateMeetingListBean.getList().size() > 0) {
                        initMonthRedData();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());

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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key clears the room-mode flag just as the left bar does, then the base
            // class handles the key as usual.
            case KeyEvent.KEYCODE_BACK:
                BaseApplication.isMyMeetingPage = false;
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
