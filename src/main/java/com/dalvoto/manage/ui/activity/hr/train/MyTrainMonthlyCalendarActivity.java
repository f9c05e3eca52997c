/*
 * Shows the user's trainings as a month calendar, where days with trainings get a scheme mark,
 * above a single-day timeline of that day's sessions. initView binds the views, wires the
 * listeners and fires two requests. onResponse handles them by request code: code 1 turns the
 * day's trainings into timeline events through initData, and code 2 turns the month's marked days
 * into calendar schemes through initMonthRedData. Selecting a day rewrites nowDate and reloads
 * code 1; changing month rewrites nowMonth and reloads both. Tapping a timeline event opens
 * TrainDetail, using the training id carried in the event's location.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * 我的培训月历表
 * MyTrainMonthlyCalendarActivity
 *
 */
public class MyTrainMonthlyCalendarActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener
        , CalendarView.OnMonthChangeListener {
    /**
     * These fields are package-private so the generated binder can assign them; they are null
     * until ButterKnife.bind runs in initView.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    TextView bar_right_tv;
    TextView current_tv;
    TextView date_tv;
    ImageView lastMonth_iv;
    ImageView nextMonth_iv;
    CalendarView calendarView;
    WeekView mWeekView;
    private int width;
    CalendarLayout calendarLayout;
    NestedScrollView nestedScrollView;

    private String title = "";
    private String meetingRoomID = "";
    private List<MyTrainDetail.DataBean> dataBeans = null;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat timeFormats = new SimpleDateFormat("yyyy-MM-dd");
    private String format = "yyyy-MM-dd";
    /**
     * Read once when the activity is constructed, and then appended to both request URLs.
     */
    private String token = SPUtils.getString("token", "");
    private List<View> views = new ArrayList<>();
    private List<WeekViewEvent> weekEvents = new ArrayList<>();
    private List<WeekViewEvent> events = new ArrayList<>();
    RelativeLayout weekLayout;

    /**
     * Reset to false by initData whenever new events arrive; set to true once the WeekView month
     * loader has received weekEvents, so later loader calls get an empty list.
     */
    private boolean flag = false;
    private int count = 0;//重复计数
    /**
     * Holds a "yyyy-MM-dd" day string, which is the date parameter of the day request.
     */
    private String nowDate;//选中的日期
    /**
     * Starts as the full day string from initView; after the first month change it holds
     * "yyyy-MM".
     */
    private String nowMonth;//选中的月
    private int newYear;//当前日历年
    private int newMonth;//当前日历月
    private int oneHourPx60;//每小时像素60
    private int oneMimutePx1;//每分钟占的像素
    private TrainMonthRedDateListBean trainMonthRedDateListBean = null;
    private List<String> dateArray;

    @Override
    protected void initView() {
        // Must run before any view field below is used, since those fields stay null until it
        // runs.
        ButterKnife.bind(this);

        title_tv.setText("我的培训");
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        // Both strings start as today in "yyyy-MM-dd", so the first two requests ask for today's
        // trainings and today's month.
        nowDate = timeFormats.format(date);
        nowMonth = timeFormats.format(date);
        date_tv.setText(format.format(date));

        //添加监听事件
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);

        //设置点击事件
        left_bar_ll.setOnClickListener(this);
        current_tv.setOnClickListener(this);
        lastMonth_iv.setOnClickListener(this);
        nextMonth_iv.setOnClickListener(this);

        // Request code 1 (trainings for nowDate) and code 2 (marked days for nowMonth) are
        // dispatched separately in onResponse.
        getData();
        getMonthRedDateMeetingList();

        mWeekView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                // The location slot carries the training id set in initData, so only events with a
                // non-empty id open the detail screen.
                if (!event.getLocation().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trainType", "1");
                    bundle.putString("id", event.getLocation());
                    bundle.putString("isShowUser", "0");
                    startActivity(TrainDetail.class, bundle);
                }
            }

        });

        mWeekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
                List<WeekViewEvent> newEvents = new ArrayList<>();
                // The same event list is handed out only once per load; any further month requests
                // return an empty list until initData clears the flag again.
                if (!flag) {
                    newEvents.addAll(weekEvents);
                    for (WeekViewEvent weekEvent : newEvents) {
                        weekEvent.setColor(getResources().getColor(R.color.static_blue));
                    }
                    flag = true;
                }
                return newEvents;
            }
        });

        setupDateTimeInterpreter(false);
        // Shows a single day column, the day picked in the calendar.
        mWeekView.setNumberOfVisibleDays(1);//可见列数
        mWeekView.setOverlappingEventGap(2);//重叠事件之间的间隙
        // Converts 8dp into pixels for the current screen density before passing it on.
        mWeekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));//每列之间的间隔
        mWeekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));//日历日字体大小
        mWeekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));//事件字体大小

        // Posting delays this until the layout exists. measure(0, 0) passes UNSPECIFIED specs, so
        // the measured height is the content's natural height, which is then fixed as the layout
        // height.
        weekLayout.post(() -> {
            weekLayout.measure(0, 0);
            int height = weekLayout.getMeasuredHeight();
            ViewGroup.LayoutParams params = weekLayout.getLayoutParams();
            params.height = height;
            weekLayout.setLayoutParams(params);
            Log.i("zzz", "measuredHeight=" + height);
        });

    }

    /**
     * Set up a date time interpreter for the week view.
     *
     * @param shortDate True if the date values should be short.
     */
    private void setupDateTimeInterpreter(final boolean shortDate) {
        mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                String weekday = weekdayNameFormat.format(date.getTime());
                SimpleDateFormat format = new SimpleDateFormat("d", Locale.getDefault());
                if (shortDate) weekday = String.valueOf(weekday.charAt(0));
                return "";
            }

            @Override
            public String interpretTime(int hour) {
                // Formats the hour label with two digits, e.g. 9 becomes "09:00" and 14 becomes
                // "14:00".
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
                // Each navigation button only moves the calendar; any reload is left to the
                // calendar's own select and month-change callbacks.
                count = 0;
                calendarView.scrollToCurrent();
                break;
            case R.id.lastMonth_iv:
                count = 0;
                calendarView.scrollToPre(false);
                break;
            case R.id.nextMonth_iv:
                count = 0;
                calendarView.scrollToNext(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_train_monthly_calendar;
    }

    private void initData() {
        // On a null or empty list nothing is cleared, and the timeline keeps whatever it showed
        // before.
        if (dataBeans != null && dataBeans.size() > 0) {

            // Clears the old events and resets flag, so the month loader hands out the fresh
            // weekEvents once after notifyDatasetChanged.
            weekEvents.clear();
            mWeekView.removeAllEvent();
            flag = false;


            for (MyTrainDetail.DataBean bean : dataBeans) {
                SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-DD");
                // Both times are cut to their first ten characters, the "yyyy-MM-dd" part, so each
                // time string must have at least ten characters.
                dateArray = UIUtils.getBetweenDate(bean.getTrainStartTime().substring(0, 10), bean.getTrainEndTime().substring(0, 10));
                Calendar startTime = Calendar.getInstance();
                startTime.setTime(DateUtil.str2Date(bean.getTrainStartTime(), "yyyy-MM-dd HH:mm"));
                // The clone keeps startTime's calendar settings; setTime then replaces only the
                // instant with the end time.
                Calendar endTime = (Calendar) startTime.clone();
                endTime.setTime(DateUtil.str2Date(bean.getTrainEndTime(), "yyyy-MM-dd HH:mm"));
                // The bean id goes into the event's location field, which the click listener in
                // initView reads back.
                WeekViewEvent event = new WeekViewEvent(events.size() + 1,
                        bean.getTrainActivityName(), bean.getId(), startTime, endTime);
                event.setColor(getResources().getColor(R.color.static_blue));
                weekEvents.add(event);
            }
            mWeekView.notifyDatasetChanged();
        }
    }

    /**
     * 初始化月份有预定数据化的信息
     **/
    private void initMonthRedData() {

        // Keyed by the scheme calendar's toString, so repeated dates in the response collapse into
        // one entry.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < trainMonthRedDateListBean.getData().size(); i++) {
            // Reads fixed positions of a "yyyy-MM-dd" string: characters 0–3 for the year, 5–6 for
            // the month and 8–9 for the day. Integer.valueOf turns a "03" month into 3.
            int year = Integer.valueOf(trainMonthRedDateListBean.getData().get(i).substring(0, 4));
            int month = Integer.valueOf(trainMonthRedDateListBean.getData().get(i).substring(5, 7));
            int date = Integer.valueOf(trainMonthRedDateListBean.getData().get(i).substring(8, 10));
            map.put(getSchemeCalendar(year, month, date, 0xFF40DB25, "").toString(),
                    getSchemeCalendar(year, month, date, 0xFF40DB25, ""));
        }
        calendarView.setSchemeDate(map);
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // The scheme color always comes from blue_main_color, whatever color argument is passed.
        calendar.setSchemeColor(getResources().getColor(R.color.blue_main_color));
        return calendar;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values; for
        // example, 10dp at density 1.5 gives 15.5, which truncates to 15.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 日期转long类型
     *
     * @param time
     * @param type 0:yyyy-MM-dd HH:mm  1：yyyy-MM-dd
     * @return
     */
    public static long dateToLong(String time, int type) {
        long millionSeconds = 0;       //毫秒
        SimpleDateFormat sdf = null;
        // Type 0 parses date and time; every other value parses the date only.
        if (type == 0) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }

        try {
            // A string that does not match the pattern throws ParseException, which is printed
            // here, and the method returns 0.
            millionSeconds = sdf.parse(time).getTime();  //毫秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    /**
     * 验证当前时间是否在两个时间段内
     **/
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // The equality checks make both ends inclusive. With a start of 09:00 and an end of 10:00,
        // a time of exactly 10:00 returns true here, while the after/before test below alone would
        // reject it.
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

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    public void getData() {
        // If checkUrl rejects the URL, the method returns before count is reset or any request is
        // sent.
        if (!netHelper.checkUrl(getUrl()))
            return;
        count = 0;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Builds a GET-style URL with the token and the selected day; getParameter supplies no
        // body.
        return HttpManager.getMyTrainTimerShaft + "?token=" + token + "&date=" + nowDate;
    }

    protected String getParameter() {
        return null;
    }

    public void getMonthRedDateMeetingList() {
        // Same guard as getData; its response arrives in onResponse under request code 2.
        if (!netHelper.checkUrl(getMonthRedDate()))
            return;
        count = 0;
        netHelper.getOrPostRequest(2, getMonthRedDate(), getParameter(), null);
    }

    private String getMonthRedDate() {
        return HttpManager.getMyTrainMonthlyCalendar + "?token=" + token + "&date=" + nowMonth;
    }


    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        date_tv.setText(calendar.getYear()
                + "年" + ((calendar.getMonth() < 10) ? "0" + calendar.getMonth() : calendar.getMonth()) + "月");
        // Pads the month and day to two digits, so month 3 and day 7 give "-03-07", the
        // "yyyy-MM-dd" shape that getUrl and str2Calendar expect.
        nowDate = calendar.getYear() + "-" + ((calendar.getMonth() < 10) ? "0" + calendar.getMonth() : calendar.getMonth())
                + "-" + (((calendar.getDay()) < 10) ? "0" + calendar.getDay() : calendar.getDay());
        // Moves the timeline to the chosen day before its events are reloaded.
        mWeekView.goToDate(DateUtil.str2Calendar(nowDate, "yyyy-MM-dd"));
        count = 0;
        getData();
    }

    @Override
    public void onMonthChange(int year, int month) {
        count = 0;
        // Month 4 becomes "-04" and month 11 stays "-11". Only nowMonth changes here; getData
        // still asks for the previously selected nowDate.
        nowMonth = year + "-" + ((month < 10) ? "0" + month : month);
        getData();
        getMonthRedDateMeetingList();
    }

    protected List<?> parseList(String msg) {
        MyTrainDetail item = GsonTools.changeGsonToBean(msg, MyTrainDetail.class);
        // onResponse casts this raw list to the DataBean list type without checking it.
        return item.getData();
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 1:
                // 200 means success; 103 destroys every collected activity and opens the login
                // screen.
                if (response.getCode() == 200) {
                    String arr = response.getData();
                    dataBeans = (List<MyTrainDetail.DataBean>) parseList(response.getData());
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // A failed day load closes this screen, while a failed month load (case 2)
                    // only shows the message.
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    String arr = response.getData();
                    trainMonthRedDateListBean = response.getDataBean(TrainMonthRedDateListBean.class);

                    // initMonthRedData runs only when dates are returned; an empty list leaves the
                    // calendar's schemes as they were.
                    if (trainMonthRedDateListBean.getData().size() > 0) {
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
        return super.onKeyDown(keyCode, event);
    }
}
