package com.dalvoto.manage.ui.activity.hr.sign;

/**
 * A clock-in WiFi of an attendance group: its name and router address.
 */
public class MacAddr {
    private String wifiName;
    private String wifiAddr;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiAddr() {
        return wifiAddr;
    }

    public void setWifiAddr(String wifiAddr) {
        this.wifiAddr = wifiAddr;
    }
}
