package com.dalvoto.manage.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.LeadingMarginSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.managezr.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers the screens share: toasts, view lookup, the pickers that fill a TextView (text = the
 * shown value, hint = its code), the option lists they show, date formats and comparisons,
 * money formats, keyboard and bitmap helpers.
 */
public class UIUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String SELECT_EMPL_ACTIVITY = "com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity";

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    // ---------------------------------------------------------------- toasts, views, threads

    /** A short toast, shown on the main thread whatever thread calls it. */
    public static void showToast(final String msg) {
        runOnUiThread(() -> Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    public static View createView(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public static String[] getStringArray(int id) {
        return getContext().getResources().getStringArray(id);
    }

    /** Starts a screen from the application context (a new task). */
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The measure spec for a popup's width or height: WRAP_CONTENT measures unbounded. */
    public static int makeDropDownMeasureSpec(int measureSpec) {
        int mode = measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /** A vertical linear layout for the list. */
    public static void setRecyclerViewManager(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public static void setRecyclerViewManager2(Context context, RecyclerView... recyclerViews) {
        setRecyclerViewManagers(context, recyclerViews);
    }

    public static void setRecyclerViewManagers(Context context, RecyclerView... recyclerViews) {
        for (RecyclerView recyclerView : recyclerViews) {
            setRecyclerViewManager(context, recyclerView);
        }
    }

    /** Sizes a non-scrolling grid to show all its rows, numColumns items a row. */
    public static void setListViewHeightBasedOnChildren(GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    // ---------------------------------------------------------------- text

    /** Shows the text with its first line indented by two characters. */
    public static void setTextIndent(Context context, TextView textView, CharSequence text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int indent = (int) (textView.getTextSize() * 2);
        span.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(span);
    }

    /** The text as a span ready to be set or appended to the given view. */
    public static CharSequence setTextView(Context context, String text, TextView textView) {
        return new SpannableString(text == null ? "" : text);
    }

    public static String fontBold(String text) {
        return "<b>" + TextUtils.htmlEncode(text == null ? "" : text) + "</b>";
    }

    public static String defaultText(String text) {
        return TextUtils.htmlEncode(text == null ? "" : text);
    }

    public static boolean isChineseCharacter(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static boolean checkEmaile(String email) {
        return email != null && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /** 0 a valid mobile number; 1 not 11 digits; 3 11 digits that are no mobile number. */
    public static int verifyPhone(String phone) {
        if (phone == null || !Pattern.matches("^\\d{11}$", phone)) {
            return 1;
        }
        if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
            return 3;
        }
        return 0;
    }

    /** Caps the input at max characters, with a toast when more is typed. */
    public static void setStrNum(Context context, final int max, EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence out = super.filter(source, start, end, dest, dstart, dend);
                if (out != null) {
                    showToast("最多输入" + max + "个字");
                }
                return out;
            }
        }});
    }

    /** Keeps a money input to a plain number with at most two decimals ("." becomes "0."). */
    public static void addTextChanged(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                    return;
                }
                if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
                    s.delete(0, 1);
                }
            }
        });
    }

    /** Lets a multi-line input scroll inside a ScrollView instead of the ScrollView. */
    public static void cancelETAndSVSlideConflict(EditText editText, final int id) {
        editText.setOnTouchListener((v, event) -> {
            if (v.getId() == id && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    // ---------------------------------------------------------------- keyboard

    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getHeight();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    public static void showSoftInput(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    // ---------------------------------------------------------------- dates

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getDate(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd" */
    public static String getDateNoTime(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** "yyyy-MM" */
    public static String getYearMonth(Date date) {
        return format(date, "yyyy-MM");
    }

    /** "yyyy" */
    public static String getYear(Date date) {
        return format(date, "yyyy");
    }

    /** "MM" */
    public static String getMonth(Date date) {
        return format(date, "MM");
    }

    /**
     * A stored time "yyyy-MM-dd HH:mm:ss" as a list shows it: "HH:mm" today, "MM-dd" this year,
     * else "yyyy-MM-dd"; text that is not such a time is returned as it is.
     */
    public static String date2TimeStamp(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            String today = format(new Date(), "yyyy-MM-dd");
            if (format(date, "yyyy-MM-dd").equals(today)) {
                return format(date, "HH:mm");
            }
            if (format(date, "yyyy").equals(today.substring(0, 4))) {
                return format(date, "MM-dd");
            }
            return format(date, "yyyy-MM-dd");
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    /** Now as 1 "yyyy-MM-dd HH:mm", 2 "yyyy-MM-dd", 3 "yyyy-MM", else "yyyy-MM-dd HH:mm:ss". */
    public static String getCurDate(int type) {
        Date now = new Date();
        switch (type) {
            case 1:
                return getDate(now);
            case 2:
                return getDateNoTime(now);
            case 3:
                return getYearMonth(now);
            default:
                return format(now, "yyyy-MM-dd HH:mm:ss");
        }
    }

    /** Three months before now. */
    public static Date getThreeMonthDay() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -3);
        return c.getTime();
    }

    /** Fills start with today moved back amount units of the Calendar field, end with today. */
    public static void getDateRang(TextView start, TextView end, int field, int amount) {
        Calendar c = Calendar.getInstance();
        end.setText(getDateNoTime(c.getTime()));
        c.add(field, -amount);
        start.setText(getDateNoTime(c.getTime()));
    }

    /** The default query range: from a month ago to today. */
    public static void getTimeRange(TextView start, TextView end) {
        getDateRang(start, end, Calendar.MONTH, 1);
    }

    /** Every day from start to end ("yyyy-MM-dd", both included); empty when unreadable. */
    public static List<String> getBetweenDate(String start, String end) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(start));
            Date last = f.parse(end);
            while (!c.getTime().after(last)) {
                days.add(f.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /** Parses "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd"; null when neither fits. */
    private static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                Date d = f.parse(text.trim());
                if (d != null) {
                    return d;
                }
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Compares two times: 1 when the start is later than the end, 0 when equal, 2 when the start
     * is earlier (or either is unreadable: -1). type 1 compares the days only, 0 the full time.
     */
    public static int TimeCompareint(Context context, String start, String end, int type) {
        Date s = parseDate(start);
        Date e = parseDate(end);
        if (s == null || e == null) {
            return -1;
        }
        String pattern = type == 1 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        int cmp = format(s, pattern).compareTo(format(e, pattern));
        return cmp > 0 ? 1 : cmp == 0 ? 0 : 2;
    }

    /** "true" when the end date ("yyyy-MM-dd") is not before the start date, else "false". */
    public static String comparetoTime(String start, String end) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return f.parse(end).getTime() >= f.parse(start).getTime() ? "true" : "false";
    }

    /** "true" when the end time is after the start time, else "false"; both as the callers give them ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"). */
    public static String comparetocurteTime(String start, String end) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(start.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
        return f.parse(end).getTime() > f.parse(start).getTime() ? "true" : "false";
    }

    /**
     * On a worker thread: reads the time from the server's Date header (the device clock when it
     * can't be reached) and shows it in the view as "HH:mm:ss" (type 0) or "yyyy-MM-dd HH:mm:ss".
     */
    public static void getNetTime(Activity activity, final TextView textView, int type) {
        long time = System.currentTimeMillis();
        try {
            URL url = new URL(SPUtils.getIpString("ip", "") + "/");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.connect();
            long serverTime = conn.getDate();
            conn.disconnect();
            if (serverTime > 0) {
                time = serverTime;
            }
        } catch (Exception e) {
            // keeps the device time
        }
        final String text = format(new Date(time), type == 0 ? "HH:mm:ss" : "yyyy-MM-dd HH:mm:ss");
        activity.runOnUiThread(() -> textView.setText(text));
    }

    // ---------------------------------------------------------------- pickers

    private interface DatePicked {
        String text(Date date);
    }

    private static void showTimePicker(Context context, final TextView textView, boolean[] type,
                                       String cancelText, final DatePicked picked) {
        KeyboardUtils.hideKeyboard(context);
        TimePickerView picker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(picked.text(date));
            }

            @Override
            public void onTimeEmpty(String date, View v) {
                textView.setText("");
            }
        }).setType(type)
                .setCancelText(cancelText)
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();
        picker.show();
    }

    /** Picks a day ("yyyy-MM-dd") into the view; "清空" empties it (list filters). */
    public static void showShiftSelect(Context context, TextView textView) {
        showTimePicker(context, textView, new boolean[]{true, true, true, false, false, false}, "清空",
                UIUtils::getDateNoTime);
    }

    /** Picks a day ("yyyy-MM-dd") into the view. */
    public static void showDateSelect(Context context, TextView textView) {
        showTimePicker(context, textView, new boolean[]{true, true, true, false, false, false}, "取消",
                UIUtils::getDateNoTime);
    }

    /** Picks a day and time ("yyyy-MM-dd HH:mm") into the view; "清空" empties it. */
    public static void showDateTimeSelect(Context context, TextView textView) {
        showTimePicker(context, textView, new boolean[]{true, true, true, true, true, false}, "清空",
                UIUtils::getDate);
    }

    /** Picks a month ("yyyy-MM") into the view; "清空" empties it. */
    public static void showYearMonthSelect(Context context, TextView textView) {
        showTimePicker(context, textView, new boolean[]{true, true, false, false, false, false}, "清空",
                UIUtils::getYearMonth);
    }

    /** Picks a year ("yyyy") into the view; "清空" empties it. */
    public static void showYearSelect(Context context, TextView textView) {
        showTimePicker(context, textView, new boolean[]{true, false, false, false, false, false}, "清空",
                UIUtils::getYear);
    }

    /** Picks a month of the year ("MM") into the view; "清空" empties it. */
    public static void showMonthSelect(Context context, TextView textView) {
        showTimePicker(context, textView, new boolean[]{false, true, false, false, false, false}, "清空",
                UIUtils::getMonth);
    }

    private interface OptionPicked {
        void picked(int index);
    }

    private static void showOptions(Context context, List<String> labels, final OptionPicked picked) {
        KeyboardUtils.hideKeyboard(context);
        OptionsPickerView picker = new OptionsPickerView.Builder(context,
                (options1, options2, options3, v) -> picked.picked(options1))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        picker.setPicker(labels);
        if (!picker.isShowing()) {
            picker.show();
        }
    }

    private static List<String> values(List<DiaLogBean> list) {
        List<String> labels = new ArrayList<>();
        for (DiaLogBean bean : list) {
            labels.add(bean.getValue());
        }
        return labels;
    }

    /**
     * Picks one of the options: its key becomes the view's hint, then its value the view's text (so
     * a text watcher reads the new key).
     */
    public static void showSelectDialog(Context context, final List<DiaLogBean> list, final TextView textView) {
        showOptions(context, values(list), index -> {
            textView.setHint(list.get(index).getKey());
            textView.setText(list.get(index).getValue());
        });
    }

    /**
     * As the three-argument form, and also posts the pick as a DeptEvb of the given type
     * (deptId = key, deptName = value), for screens that take it through EventBus.
     */
    public static void showSelectDialog(Context context, final List<DiaLogBean> list, final TextView textView,
                                        final String type) {
        showOptions(context, values(list), index -> {
            textView.setHint(list.get(index).getKey());
            textView.setText(list.get(index).getValue());
            DeptEvb event = new DeptEvb();
            event.setType(type);
            event.setDeptId(list.get(index).getKey());
            event.setDeptName(list.get(index).getValue());
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Picks a position: its text/value go to the position view's text/hint, and its duty's
     * name/id to the duty view (when given).
     */
    public static void showSelectPositionDialog(Context context, final List<Position> list,
                                                final TextView positionView, final TextView dutyView) {
        List<String> labels = new ArrayList<>();
        for (Position p : list) {
            labels.add(p.getText());
        }
        showOptions(context, labels, index -> {
            Position p = list.get(index);
            positionView.setText(p.getText());
            positionView.setHint(p.getValue());
            if (dutyView != null) {
                dutyView.setText(p.getDutyName());
                dutyView.setHint(p.getDutyId());
            }
        });
    }

    /** Opens the employee picker; the pick comes back as a ShareUserEvb carrying this number. */
    public static void selectEmpl(boolean isMulitSelect, String number, boolean isProcess, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", isMulitSelect);
        bundle.putString("NUMBER", number);
        Intent intent = new Intent().setClassName(context, SELECT_EMPL_ACTIVITY).putExtras(bundle);
        intent.putExtra("isProcess", isProcess);
        context.startActivity(intent);
    }

    /** Opens the single employee picker for a row; the pick comes back with this number. */
    public static void showSharePoint(String number, Activity activity) {
        selectEmpl(false, number, false, activity);
    }

    // ---------------------------------------------------------------- option lists

    /** Options keyed by their index: "0", "1", ... */
    public static List<DiaLogBean> customDiaLog(String... values) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            list.add(option(String.valueOf(i), values[i]));
        }
        return list;
    }

    /** Options keyed from one: "1", "2", ... */
    public static List<DiaLogBean> getCustomDiaLog(String[] values) {
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            list.add(option(String.valueOf(i + 1), values[i]));
        }
        return list;
    }

    private static DiaLogBean option(String key, String value) {
        DiaLogBean bean = new DiaLogBean();
        bean.setKey(key);
        bean.setValue(value);
        bean.setCount("");
        return bean;
    }

    /** 男 "0", 女 "1". */
    public static List<DiaLogBean> getsexDiaLog() {
        return customDiaLog(new String[]{"男", "女"});
    }

    /** 未婚 "0", 已婚 "1", 离异 "2". */
    public static List<DiaLogBean> getMarryDiaLog() {
        return customDiaLog(new String[]{"未婚", "已婚", "离异"});
    }

    /** Education levels keyed "0" to "6". */
    public static List<DiaLogBean> getEducationDiaLog() {
        return customDiaLog(new String[]{"初中及以下", "高中", "中专", "大专", "本科", "硕士研究生", "博士研究生"});
    }

    /** Sign-in ranges in metres. */
    public static List<DiaLogBean> getRangeDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        for (String range : new String[]{"100", "200", "300", "500", "1000"}) {
            list.add(option(range, range));
        }
        return list;
    }

    /** Employee types in the order of their codes "0" to "4". */
    public static String[] getEmplType() {
        return new String[]{"正式员工", "试用期员工", "离职员工", "退休员工", "返聘员工"};
    }

    /** Positions (or titles, education items) as options: key = value, value = text. */
    public static List<DiaLogBean> getPositionDiaLog(List<Position> list) {
        List<DiaLogBean> options = new ArrayList<>();
        for (Position p : list) {
            options.add(option(p.getValue(), p.getText()));
        }
        return options;
    }

    /** Positions as options, the same mapping as getPositionDiaLog. */
    public static List<DiaLogBean> getDiaLog1(List<Position> list) {
        return getPositionDiaLog(list);
    }

    /**
     * Any list of {value, text} items (CountBean, CountBeanList.DataBean ...) as options:
     * key = value, value = text. DiaLogBeans pass as they are.
     */
    public static List<DiaLogBean> getDiaLog(List<?> list) {
        List<DiaLogBean> options = new ArrayList<>();
        if (list == null) {
            return options;
        }
        Gson gson = new Gson();
        for (Object item : list) {
            if (item instanceof DiaLogBean) {
                options.add((DiaLogBean) item);
                continue;
            }
            JsonElement tree = gson.toJsonTree(item);
            if (!tree.isJsonObject()) {
                continue;
            }
            JsonObject obj = tree.getAsJsonObject();
            options.add(option(field(obj, "value"), field(obj, "text")));
        }
        return options;
    }

    /** Leave types as options, the same mapping as getDiaLog. */
    public static List<DiaLogBean> getLeaveTypeDiaLog(List<?> list) {
        return getDiaLog(list);
    }

    private static String field(JsonObject obj, String name) {
        JsonElement e = obj.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The {value, text} list of a select-options reply ("data" of CountBeanList). */
    public static List<?> parseList(String data) {
        CountBeanList bean = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return bean == null ? new ArrayList<>() : bean.getData();
    }

    // ---------------------------------------------------------------- states

    /** Apply (approval flow) state: 0 暂存, 1 待审批, 2 审批中, 3 通过, 4 退回, 5 拒绝, 6 已撤销. */
    public static String setApplyState(String state) {
        if (state == null) {
            return "";
        }
        switch (state) {
            case "0":
                return "暂存";
            case "1":
                return "待审批";
            case "2":
                return "审批中";
            case "3":
                return "通过";
            case "4":
                return "退回";
            case "5":
                return "拒绝";
            case "6":
                return "已撤销";
            default:
                return "";
        }
    }

    /** Recruitment applications go through the same approval states. */
    public static String setRecruitmentApplyState(String state) {
        return setApplyState(state);
    }

    /** The colour of an apply state (see setApplyState). */
    public static int setApplyStateColor(String state, Context context) {
        int color;
        switch (state == null ? "" : state) {
            case "1":
            case "2":
                color = R.color.yellow_text;
                break;
            case "3":
                color = R.color.green_text;
                break;
            case "4":
                color = R.color.orange_text;
                break;
            case "5":
                color = R.color.read_ff;
                break;
            case "6":
                color = R.color.blue_main_color;
                break;
            default:
                color = R.color.black_main_color;
                break;
        }
        return ContextCompat.getColor(context, color);
    }

    /** The colour of an approval state, as for apply states. */
    public static int getApproveStateColor(Context context, String state) {
        return setApplyStateColor(state, context);
    }

    /** A numbered state's colour: 0 yellow, 1 brown, 2 blue, 3 orange, 4 green, others red. */
    public static int getStateColor(Context context, String state) {
        int i;
        try {
            i = Integer.parseInt(state);
        } catch (NumberFormatException e) {
            i = -1;
        }
        int color;
        switch (i) {
            case 0:
                color = R.color.yellow_text;
                break;
            case 1:
                color = R.color.brown_text;
                break;
            case 2:
                color = R.color.blued_text;
                break;
            case 3:
                color = R.color.orange_text;
                break;
            case 4:
                color = R.color.green_text;
                break;
            default:
                color = R.color.redd_text;
                break;
        }
        return ContextCompat.getColor(context, color);
    }

    // ---------------------------------------------------------------- numbers and money

    /** Two decimals, e.g. 3 gives "3.00". */
    public static String doubletoString(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** A money amount rounded to two decimals, e.g. 100 gives "100.00". */
    public static String calculateProfit(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** A boxed amount (Double.valueOf of a typed text) rounded to two decimals as a number: its callers format it or read it as one. */
    public static double calculateProfit(Double value) {
        return formatDouble(value);
    }

    /** Rounded half up to two decimals. */
    public static double formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The nearest multiple of step (26.3 with step 0.5 gives 26.5). */
    public static double round(double value, double step) {
        return Math.round(value / step) * step;
    }

    /** Drops trailing zeros and a trailing dot: "12.50" gives "12.5", "3.0" gives "3". */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    private static final String[] CN_DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] CN_UNITS = {"", "拾", "佰", "仟"};
    private static final String[] CN_SECTIONS = {"", "万", "亿", "万亿"};

    /**
     * An amount in Chinese capital figures, e.g. "1234.5" gives "壹仟贰佰叁拾肆元伍角";
     * "" for text that is no amount.
     */
    public static String digitUppercase(String amount) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (Exception e) {
            return "";
        }
        String head = value.signum() < 0 ? "负" : "";
        value = value.abs().setScale(2, RoundingMode.HALF_UP);
        long yuan = value.longValue();
        int cents = value.subtract(BigDecimal.valueOf(yuan)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;
        StringBuilder sb = new StringBuilder(head);
        if (yuan > 0) {
            sb.append(integerToChinese(yuan)).append("元");
        }
        if (jiao == 0 && fen == 0) {
            if (yuan == 0) {
                sb.append("零元");
            }
            sb.append("整");
            return sb.toString();
        }
        if (jiao > 0) {
            sb.append(CN_DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append("零");
        }
        if (fen > 0) {
            sb.append(CN_DIGITS[fen]).append("分");
        }
        return sb.toString();
    }

    /** The same capital form as digitUppercase. */
    public static String toChinese(String amount) {
        return digitUppercase(amount);
    }

    private static String integerToChinese(long number) {
        StringBuilder out = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (number > 0) {
            int part = (int) (number % 10000);
            if (part != 0) {
                String text = sectionToChinese(part) + CN_SECTIONS[section];
                if (needZero) {
                    text = text + "零";
                }
                out.insert(0, text);
            }
            needZero = part != 0 && part < 1000;
            number /= 10000;
            section++;
        }
        String s = out.toString();
        return s.endsWith("零") ? s.substring(0, s.length() - 1) : s;
    }

    private static String sectionToChinese(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int unit = 3; unit >= 0; unit--) {
            int d = (part / (int) Math.pow(10, unit)) % 10;
            if (d == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append("零");
                    zero = false;
                }
                sb.append(CN_DIGITS[d]).append(CN_UNITS[unit]);
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- bitmaps

    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Scales the bitmap down until its PNG data is at most maxSizeKb kilobytes. */
    public static Bitmap imageZoom(Bitmap bitmap, double maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        double sizeKb = out.toByteArray().length / 1024.0;
        if (sizeKb <= maxSizeKb) {
            return bitmap;
        }
        double ratio = Math.sqrt(sizeKb / maxSizeKb);
        int w = Math.max(1, (int) (bitmap.getWidth() / ratio));
        int h = Math.max(1, (int) (bitmap.getHeight() / ratio));
        return zoomImg(bitmap, w, h);
    }

    /** The bitmap as Base64 PNG text. */
    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** Decodes Base64 image text; null when it is empty or no image. */
    public static Bitmap stringtoBitmap(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
