package com.dalvoto.manage.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvoto.manage.common.BaseApplication;

/**
 * Shared preferences of the app, in three separate stores:
 * the signed-in user's values (token, userId, emplId, ...), which clearSpUser wipes on logout;
 * the server address ("ip") and first-run flag, which outlive a logout;
 * the notification-permission answer, which also outlives a logout.
 */
public class SPUtils {

    private static final String USER_FILE = "config";
    private static final String IP_FILE = "ipConfig";
    private static final String NOTICE_STATE_FILE = "noticeStateConfig";

    private static SharedPreferences sp(String name) {
        return BaseApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        sp(USER_FILE).edit().putString(key, value).apply();
    }

    /** The stored value, or defValue when the key was never saved (or was cleared). */
    public static String getString(String key, String defValue) {
        return sp(USER_FILE).getString(key, defValue);
    }

    public static void saveInt(String key, int value) {
        sp(USER_FILE).edit().putInt(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        sp(USER_FILE).edit().putBoolean(key, value).apply();
    }

    /** Wipes the user store only; the IP and notice-state stores stay. */
    public static void clearSpUser() {
        sp(USER_FILE).edit().clear().apply();
    }

    public static void saveIpString(String key, String value) {
        sp(IP_FILE).edit().putString(key, value).apply();
    }

    public static String getIpString(String key, String defValue) {
        return sp(IP_FILE).getString(key, defValue);
    }

    public static void saveIpBoolean(String key, boolean value) {
        sp(IP_FILE).edit().putBoolean(key, value).apply();
    }

    public static void saveNoticeStateString(String key, String value) {
        sp(NOTICE_STATE_FILE).edit().putString(key, value).apply();
    }

    public static String getNoticeStateString(String key, String defValue) {
        return sp(NOTICE_STATE_FILE).getString(key, defValue);
    }
}
