/*
 * Shows a month calendar of trainings above a one-day timeline of the trainings on the selected
 * day. Picking a date sets nowDate and fetches that day's trainings as request 1, which initData
 * turns into WeekViewEvents. Changing month sets nowMonth and fetches the days to mark as request
 * 2, which initMonthRedData puts on the calendar as scheme dates. Both results come back through
 * onResponse, which also sends the user to login on code 103. Tapping a timeline event opens
 * TrainDetail with that event's training id.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Context;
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
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.train.MyTrainDetail;
import com.dalvoto.manage.model.bean.hr.train.TrainMonthRedDateListBean;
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

public class TrainMonthlyCalendarActivity extends BaseActivity implements
        View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    TextView bar_right_tv;
    TextView current_tv;
    TextView date_tv;
    ImageView lastMonth_iv;
    ImageView nextMonth_iv;
    CalendarLayout calendarLayout;
    CalendarView calendarView;
    NestedScrollView nestedScrollView;
    WeekView mWeekView;

    private String title = "";
    private String meetingRoomID = "";
    private List<MyTrainDetail.DataBean> dataBeans = null;

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat timeFormats = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Day sent with request 1, kept in yyyy-MM-dd form.
     */
    private String nowDate;
    private String format = "yyyy-MM-dd";
    /**
     * Read once when the activity is created; both request URLs reuse it.
     */
    private String token = SPUtils.getString("token", "");

    private List<View> views = new ArrayList<>();
    private List<String> dateArray;
    private int oneHourPx60;
    private int oneMimutePx1;
    private int width;

    private String nowMonth;              //当前年月

    /**
     * Filled by initData and handed to the WeekView by the month loader. flag records whether the
     * loader has already handed them over since the last rebuild.
     */
    private List<WeekViewEvent> weekEvents = new ArrayList<>();
    private boolean flag = false;
    private int count = 0;

    /**
     * Last result of request 2; set only on code 200.
     */
    private TrainMonthRedDateListBean trainMonthRedDateListBean=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_monthly_calendar;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used below, since those fields stay null until bound.
        ButterKnife.bind(this);
        title_tv.setText("公司培训");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        nowDate = timeFormats.format(date);
        // Starts as a full yyyy-MM-dd date; onMonthChange later replaces it with the yyyy-MM form.
        nowMonth = timeFormats.format(date);
        date_tv.setText(sdf.format(date));
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        left_bar_ll.setOnClickListener(this);
        current_tv.setOnClickListener(this);
        lastMonth_iv.setOnClickListener(this);
        nextMonth_iv.setOnClickListener(this);
        // Both requests are sent at start so today's timeline and this month's marks load without
        // user input.
        getData();
        getMonthRedDateMeetingList();

        mWeekView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                // The location holds the training id placed there by initData; an event without
                // one opens nothing.
                if (!event.getLocation().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trainType", "1");
                    bundle.putString("id", event.getLocation());
                    startActivity(TrainDetail.class, bundle);
                }
            }
        });
        mWeekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
                // Returns weekEvents only on the first call after initData resets flag, and an
                // empty list on every later call. This keeps the same events from being added
                // again each time the WeekView asks for another month.
                mWeekView.removeAllEvent();
                List<WeekViewEvent> events = new ArrayList<WeekViewEvent>();
                if (!flag) {
                    events.addAll(weekEvents);
                    for (WeekViewEvent e : events) {
                        e.setColor(getResources().getColor(R.color.static_blue));
                    }
                    flag = true;
                }
                return events;
            }
        });
        setupDateTimeInterpreter(false);
        // One visible day matches the single date chosen on the calendar.
        mWeekView.setNumberOfVisibleDays(1);
        mWeekView.setOverlappingEventGap(2);
        // The gap and text sizes are converted from dp and sp to pixels with the screen's display
        // metrics.
        mWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        mWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mWeekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    private void setupDateTimeInterpreter(final boolean shortDate) {
        mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                SimpleDateFormat format = new SimpleDateFormat("d", Locale.getDefault());

                if (shortDate)
                    weekday = String.valueOf(weekday.charAt(0));
                return "";
            }

            @Override
            public String interpretTime(int hour) {
                // Labels the hour axis with two-digit hours; for example, 9 becomes 09:00.
                return String.format("%02d:00", hour);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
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
        }

    }


    private void initData() {
        // Clears the previous day's events first, so a null or empty result leaves an empty
        // timeline.
        weekEvents.clear();
        mWeekView.removeAllEvent();
        // Resetting flag lets the month loader hand over the rebuilt list once more.
        flag = false;
        if (dataBeans != null && dataBeans.size() > 0) {
            int i = 0;
            for (MyTrainDetail.DataBean data : dataBeans) {
                // Event ids count up from 1 in result order.
                i++;
                SimpleDateFormat timeFormat=new SimpleDateFormat("yyyy-MM-DD");
                dateArray = UIUtils.getBetweenDate(data.getTrainStartTime().substring(0,10),data.getTrainEndTime().substring(0,10));
                Calendar startTime = Calendar.getInstance();
                startTime.setTime(DateUtil.str2Date(data.getTrainStartTime(), "yyyy-MM-dd HH:mm"));
                // The end is cloned from the start so it shares the start's time zone and settings
                // before its own time is set.
                Calendar endTime = (Calendar) startTime.clone();
                endTime.setTime(DateUtil.str2Date(data.getTrainEndTime(), "yyyy-MM-dd HH:mm"));
                // The training id goes in the location slot, which the click listener reads back.
                WeekViewEvent event = new WeekViewEvent(i, data.getTrainActivityName(), data.getId(), startTime, endTime);
                event.setColor(getResources().getColor(R.color.static_blue));
                weekEvents.add(event);
            }
            // Called only when there were results.
            mWeekView.notifyDatasetChanged();
        }
    }

    /**
     * 标记有培训的日期
     */
    private void initMonthRedData(){
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // Each date string is cut at fixed positions: characters 0-3 give the year, 5-6 the month
        // and 8-9 the day. Entries must therefore begin in yyyy-MM-dd shape; a month written 07
        // parses to 7, and a shorter string throws.
        for (int i=0;i<trainMonthRedDateListBean.getData().size();i++){
            int year=Integer.valueOf(trainMonthRedDateListBean.getData().get(i).substring(0,4));
            int month=Integer.valueOf(trainMonthRedDateListBean.getData().get(i).substring(5,7));
            int day=Integer.valueOf(trainMonthRedDateListBean.getData().get(i).substring(8,10));
            // Keyed by the calendar's own string form, so a repeated date overwrites its earlier
            // entry instead of adding a second mark.
            map.put(getSchemeCalendar(year, month, day, -12526811, "").toString(),
                    getSchemeCalendar(year, month, day, -12526811, ""));
        }

        calendarView.setSchemeDate(map);
    }

    /**
     * Builds a date mark whose scheme color is always the app's main blue.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(getResources().getColor(R.color.blue_main_color));
        return calendar;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }


    public static long dateToLong(String date, int mode) {
        // Mode 0 expects a date with hours and minutes; any other mode expects a bare date.
        SimpleDateFormat sdf = new SimpleDateFormat(mode == 0 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
        long time = 0L;
        try {
            // On a ParseException the stack trace is printed and 0 is returned.
            time = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Inclusive range check: a time equal to either bound counts as inside, and otherwise nowTime
     * must fall strictly after startTime and before endTime. With swapped bounds the result is
     * false unless nowTime equals one of them.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    public void getData() {
        // checkUrl gates the request. getParameter returns null, so the token and date travel only
        // in the URL query.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    //获取日期详情地址
    protected String getUrl() {
        return HttpManager.getTrainTimerShaft + "?" +
                "token=" + token+
                "&date=" + nowDate;
    }

    //获取有培训的日期
    public void getMonthRedDateMeetingList() {
        if (!netHelper.checkUrl(getMonthRedDate()))
            return;
        netHelper.getOrPostRequest(2, getMonthRedDate(), getParameter(), null);
    }

    //获取有培训的日期(地址)
    private String getMonthRedDate() {
        return HttpManager.getTrainMonthlyCalendar+ "?" +
                "token=" + token+
                "&date=" + nowMonth;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Month and day are zero-padded to two digits, so month 3 and day 7 give -03-07, matching
        // the yyyy-MM-dd form that getUrl sends.
        date_tv.setText(calendar.getYear() + "年" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "月");
        nowDate = calendar.getYear() + "-" + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
        // Moves the timeline to the chosen day before the fetch; that day's events arrive later
        // through onResponse.
        mWeekView.goToDate(DateUtil.str2Calendar(nowDate, "yyyy-MM-dd"));
        getData();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The month is padded to two digits, so 9 becomes 09. Request 1 is sent again with nowDate
        // unchanged.
        nowMonth = year + "-" + (month < 10 ? "0" + month : month);
        getData();
        getMonthRedDateMeetingList();
    }

    protected List<?> parseList(String data) {
        // Parses the raw response body as MyTrainDetail and returns its data list.
        MyTrainDetail myTrainDetail = GsonTools.changeGsonToBean(data, MyTrainDetail.class);
        return myTrainDetail.getData();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // The id is the one passed to getOrPostRequest: 1 for the day's trainings and 2 for the
        // month's marked dates.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    dataBeans = (List<MyTrainDetail.DataBean>) parseList(response.getData());
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other code on the day request also closes this screen, whereas request 2
                    // only shows the message.
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200){
                    response.getData();
                    trainMonthRedDateListBean=response.getDataBean(TrainMonthRedDateListBean.class);
                    // Marks are set only when the list is non-empty, so a month without trainings
                    // leaves the marks already set in place.
                    if (trainMonthRedDateListBean.getData().size()>0){
                        initMonthRedData();
                    }
                }else if (response.getCode() == 103) {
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
        return super.onKeyDown(keyCode, event);
    }
}
