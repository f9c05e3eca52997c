package com.dalvoto.manage.model.bean.hr.sign;

import java.io.Serializable;

/**
 * A clock-in WiFi of the company: its name and router address.
 */
public class MacAddrInfo implements Serializable {
    private String wifiName;
    private String wifiAddr;

    public String getWifiName() {
        return wifiName == null ? "" : wifiName;
    }

    public String getWifiAddr() {
        return wifiAddr == null ? "" : wifiAddr;
    }
}
