package com.dalvoto.manage.ui.wificonnect.app;

/**
 * 常量
 *
 */
public class AppContants {

    //wifi连接状态

    /**
     * 未连接
     */
    public static final String WIFI_STATE_UNCONNECT = "未连接";

    /**
     * 已连接
     */
    public static final String WIFI_STATE_CONNECT = "已连接";

    /**
     * 正在连接
     */
    public static final String WIFI_STATE_ON_CONNECTING = "正在连接";

}
