package com.dalvoto.manage.ui.activity.forum.settings;

import android.content.Context;

/**
 *  本类主要用于封装sharePreferences
 */
public class ShareUtils {
    //文件名
    public static final String NAME = "config";

    /**
     * 保存Boolean
     *
     * @param mContext 上下文
     * @param key 存储节点名称
     * @param value 存储节点的值
     */
    public static void putBoolean(Context mContext, String key, boolean value){
        // Written synchronously with commit(), so the value is on disk when this returns; the
        // returned success flag is ignored.
        mContext.getSharedPreferences(NAME,Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * 获取Boolean
     *
     * @param mContext 上下文
     * @param key 存储节点名称
     * @param defValue 默认值
     */
    public static boolean  getBoolean(Context mContext, String key, boolean defValue){
        // All keys share the one private "config" file; defValue is returned when the key is
        // absent.
        return mContext.getSharedPreferences(NAME,Context.MODE_PRIVATE).getBoolean(key, defValue);
    }


    /**
     * 保存String
     *
     * @param mContext 上下文
     * @param key 存储节点名称
     * @param value 存储节点的值
     */
    public static void putFileName(Context mContext, String key, String value){
        mContext.getSharedPreferences(NAME,Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 获取String
     *
     * @param mContext 上下文
     * @param key 存储节点名称
     */
    public static String getFileName(Context mContext, String key){
        // Returns null when the key has never been saved.
        return mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * 获取String
     *
     * @param mContext 上下文
     * @param key 存储节点名称
     * @param value 默认值
     */
    public static String getFileName(Context mContext, String key, String value){
        return mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, value);
    }

}
