/*
 * Attendance register screen that shows a month calendar and a registration summary for the
 * selected day. initView binds the views, sets nowDate to today as yyyy-MM-dd and wires the
 * listeners. It then issues two requests through netHelper: id 1 fetches day statistics for
 * nowDate, and id 2 fetches the dates to mark for employeeID. onResponse branches on that id: id 1
 * either fills the one-item list or shows the "未登记" panel, and id 2 turns the returned date
 * strings into calendar schemes. Selecting a date, or an OK result from a screen started with
 * request code 1001, updates or keeps nowDate and reruns both requests.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingPlanData;
import com.dalvoto.manage.model.bean.OA.meeting.MonthRedDateMeetingListBean;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sangfor.sdk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class AttendRegisterCalendar extends BaseActivity implements CalendarView.OnCalendarSelectListener, View.OnClickListener {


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
    RecyclerView mRecyclerView;
    RelativeLayout nodata_lay;
    TextView tv_nodata;

    private String title = "";
    private BaseQuickAdapter mAdapter;
    private String carID = "";
    /**
     * Read from SPUtils when the activity object is constructed, before initView; the same holds
     * for userName and token.
     */
    private String emplId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private List<MeetingPlanData> meetingPlanData = new ArrayList<>();
    private List<DispatchCarDetailBean.ListBean> listBean = null;
    /**
     * Selected day as yyyy-MM-dd; read by both request URLs and passed to the record list screen,
     * and replaced on every calendar selection.
     */
    private String nowDate;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat timeFormats;
    private String format = "yyyy-MM-dd";// 设置日期格式
    private String token = SPUtils.getString("token", "");
    private int width;
    private int oneHourPx60;
    private int oneMimutePx1;
    private List<View> views = new ArrayList<>();
    private List<String> dateArray;
    private MonthRedDateMeetingListBean monthRedDateMeetingListBean = null;
    private AttendRegisterInfo attendRegisterInfo = null;
    /**
     * Copied from emplId in initView and sent as the emplID query value of the marked-dates
     * request.
     */
    private String employeeID=null;
    private String employeeName=null;
    /**
     * ButterKnife.bind must run first because every later line uses the bound fields, and nowDate
     * must be set before getData and getMonthRedDateList build their URLs.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        // This colour comes from the imported com.sangfor.sdk.R; ids elsewhere are written as
        // com.dalvoto.managezr.R.
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.white));

        employeeID=emplId;
        title_tv.setText("考勤登记");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("补录");
        // Month header pattern: four-digit year, "年", two-digit month, "月", matching the text
        // onCalendarSelect writes later.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        timeFormat = new SimpleDateFormat("HH:mm");
        timeFormats = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        nowDate = timeFormats.format(date);
        date_tv.setText(format.format(date));
        calendarView.setOnCalendarSelectListener(this);
        left_bar_ll.setOnClickListener(this);
        current_tv.setOnClickListener(this);
        lastMonth_iv.setOnClickListener(this);
        nextMonth_iv.setOnClickListener(this);

        mAdapter = new AttendRegisterAdapter();
        mRecyclerView.setAdapter(mAdapter);
        setRecyclerViewManager();
        getData();
         getMonthRedDateList();
        // Item taps are forwarded to onItemClickListener so the handler can be overridden.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttendRegisterCalendar.this.onItemClickListener(adapter, view, position);
            }
        });

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * The tapped summary and nowDate go to the record list; request code 1001 makes an OK result
     * from that screen reload this one.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
       AttendRegisterInfo calender = (AttendRegisterInfo) adapter.getItem(position);
        Intent intent = new Intent(this, AttendRegisterRecordListActivity.class);
        intent.putExtra("calender", calender);
        intent.putExtra("nowDate", nowDate);
        startActivityForResult(intent, 1001);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        // Ids are fully qualified because the imported R belongs to another package.
        switch (v.getId()) {
            case com.dalvoto.managezr.R.id.current_tv:
                calendarView.scrollToCurrent();
                break;
            case com.dalvoto.managezr.R.id.lastMonth_iv:
                calendarView.scrollToPre(false);
                break;
            case com.dalvoto.managezr.R.id.nextMonth_iv:
                calendarView.scrollToNext(false);
                break;
            case com.dalvoto.managezr.R.id.left_bar_ll:
                // Clears the same shared flag that the back key clears in onKeyDown before
                // closing.
                BaseApplication.isMyVehiclePage = false;
                finish();
                break;
            case com.dalvoto.managezr.R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                // Opens the add screen with an empty bundle under request code 1001, so it shares
                // the reload path with the record list.
                startActivityForResult(AttendRegisterAddEdit.class, 1001, bundle);
                break;
        }

    }

    /**
     * Reads each date string by fixed positions: indexes 0–3 as year, 5–6 as month and 8–9 as day,
     * so it expects yyyy-MM-dd. A shorter string throws StringIndexOutOfBoundsException, and
     * non-digits throw NumberFormatException. A fresh map is built on each call and handed whole
     * to the calendar.
     */
    private void initMonthRedData() {
        Map<String, Calendar> schemeDateMap = new HashMap<>();

        for (int i = 0; i < monthRedDateMeetingListBean.getData().size(); i++) {
            int year = Integer.valueOf(monthRedDateMeetingListBean.getData().get(i).substring(0, 4));
            int month = Integer.valueOf(monthRedDateMeetingListBean.getData().get(i).substring(5, 7));
            int day = Integer.valueOf(monthRedDateMeetingListBean.getData().get(i).substring(8, 10));

            // Keyed by the scheme Calendar's string form, so two entries that produce the same key
            // keep only one mark.
            schemeDateMap.put(getSchemeCalendar(year, month, day, 0xFF40db25, "").toString(), getSchemeCalendar(year, month, day, 0xFF40db25, ""));
        }
        calendarView.setSchemeDate(schemeDateMap);
    }

    /**
     * Builds a library Calendar for one day; its scheme colour is read from the blue_main_color
     * resource.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(getResources().getColor(com.dalvoto.managezr.R.color.blue_main_color));
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Rounds the pixel value half up, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to
     * 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Type 0 parses a date plus hour and minute; any other type parses the date alone. On a parse
     * error the stack trace is printed and 0 is returned.
     */
    public static long dateToLong(String time, int type) {
        String format = type == 0 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";// 设置日期格式
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);// 设置日期格式
        long l = 0;
        try {
            l = df.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * Today at the given hour with minutes, seconds and milliseconds zeroed, in the default time
     * zone; hour 0 gives the start of today, and the default lenient Calendar rolls hour 24 into
     * the next day's midnight.
     */
    public static long getTimesnight(int hour) {
        java.util.Calendar todaystart = java.util.Calendar.getInstance();
        todaystart.set(java.util.Calendar.HOUR_OF_DAY, hour);
        todaystart.set(java.util.Calendar.SECOND, 0);
        todaystart.set(java.util.Calendar.MINUTE, 0);
        todaystart.set(java.util.Calendar.MILLISECOND, 0);
        return todaystart.getTimeInMillis();
    }

    /**
     * Both ends count: exact equality with start or end returns true before the strict
     * after/before test. If start is later than end, only those equalities can succeed.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTime(nowTime);

        java.util.Calendar begin = java.util.Calendar.getInstance();
        begin.setTime(startTime);

        java.util.Calendar end = java.util.Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns without a request when netHelper.checkUrl rejects the URL. Request id 1 routes the
     * reply to the id 1 branch of onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        String json = getParameter();
        netHelper.getOrPostRequest(1, getUrl(), json, null);
    }

    /**
     * Returns null here, so both requests pass no body; subclasses may override it and getUrl.
     */
    protected  String getParameter(){
        return null;
    }

    /**
     * Token and the selected nowDate are appended as raw query values.
     */
    protected String getUrl() {
            return HttpManager.getDAttendRegisterStatistics + "?token=" + token + "&date=" + nowDate;
    }

    /**
     * Same gate as getData, but with request id 2, which onResponse treats as the marked-dates
     * reply.
     */
    public void getMonthRedDateList() {
        if (!netHelper.checkUrl(getMonthRedDate())) {
            return;
        }
        String json = getParameter();
        netHelper.getOrPostRequest(2, getMonthRedDate(), json, null);

    }

    private String getMonthRedDate() {
        return HttpManager.getDAttendRegisterRecord +"?token="+token+"&emplID="+employeeID+"&date="+nowDate;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        date_tv.setText(calendar.getYear() + "年"
                + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "月");
        nowDate = calendar.getYear() + "-"
                + (calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth()) + "-"
                + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
        initData();
        // The day statistics and the marked dates for the selected date are reloaded here, as
        // well as at start and after an OK result from request 1001.
        getData();
        getMonthRedDateList();
    }


    @Override
    protected int getLayoutId() {
        return com.dalvoto.managezr.R.layout.activity_my_attend_register;
    }

    /**
     * Renders one AttendRegisterInfo per row, reading only the first element of its data list for
     * the registered count.
     */
    public class AttendRegisterAdapter extends BaseQuickAdapter<AttendRegisterInfo, AutoBaseViewHolder> {
        public AttendRegisterAdapter() {
            super(com.dalvoto.managezr.R.layout.item_report_table3);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper,AttendRegisterInfo item) {
            helper.setGone(com.dalvoto.managezr.R.id.linearLayout2, false);
            helper.setText(com.dalvoto.managezr.R.id.companyName_tv, "已登记人数：" + item.getData().get(0).getRecordNum());
            helper.setText(com.dalvoto.managezr.R.id.left_tv, "考勤负责人:");
            helper.setText(com.dalvoto.managezr.R.id.left_tv_data, item.getMessage().getAttendManagerEmplName());
            helper.setText(com.dalvoto.managezr.R.id.center_tv, "");
            helper.setText(com.dalvoto.managezr.R.id.center_tv_data,item.getMessage().getCompanyName());
        }
    }

    /**
     * Converts the JSON with GsonTools into a DispatchCarDetailBean and returns its list.
     */
    protected List<?> parseList(String json) {
        final DispatchCarDetailBean carList = GsonTools.changeGsonToBean(json, DispatchCarDetailBean.class);
        return carList.getList();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                attendRegisterInfo=response.getDataBean(AttendRegisterInfo.class);
                 // The list shows only when the first record count is neither "" nor "0";
                 // otherwise the list is hidden and the empty panel reads "未登记".
                 if (!attendRegisterInfo.getData().get(0).getRecordNum().equals("")&&!attendRegisterInfo.getData().get(0).getRecordNum().equals("0")) {
                     List<AttendRegisterInfo> mData = new ArrayList<AttendRegisterInfo>();
                     mData.add(attendRegisterInfo);
                     mAdapter.setNewData(mData);
                     nodata_lay.setVisibility(View.GONE);
                     mRecyclerView.setVisibility(View.VISIBLE);
                }else{
                     nodata_lay.setVisibility(View.VISIBLE);
                     tv_nodata.setText("未登记");
                     mRecyclerView.setVisibility(View.GONE);
                 }
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // ActivityCollector closes all activities before the login screen starts, and this
                // one also finishes itself.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                // Any other failing code on the statistics request closes the screen, while the
                // same case for request 2 only shows the toast.
                finish();
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                response.getData();
                monthRedDateMeetingListBean = response.getDataBean(MonthRedDateMeetingListBean.class);
                // An empty result skips initMonthRedData, so marks from an earlier load stay on
                // the calendar.
                if (monthRedDateMeetingListBean.getData().size() > 0)
                    initMonthRedData();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK reloads; a cancelled result leaves the screen as
        // it was.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    getData();
                    getMonthRedDateList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clears the shared flag on the back key just as the left bar button does, then lets
            // the base class handle the key.
            BaseApplication.isMyVehiclePage = false;
        }
        return super.onKeyDown(keyCode, event);

    }
}
