package com.dalvoto.manage.ui.activity.forum.utilityClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 论坛列表的发帖时间：离现在多久（刚刚 / N分钟前 / N小时前 / 昨天 / N天前），更早的显示日期。
 */
public class TimeCalculator {

    /**
     * @param time "yyyy-MM-dd HH:mm:ss" as the server stores it; text in another form is shown as it is
     */
    public static String friendly_time(String time) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days == 1) {
            return "昨天";
        }
        if (days <= 10) {
            return days + "天前";
        }
        return time.substring(0, 10);
    }
}
