/*
 * Holds one scanned network's name, signal level, connection state and capabilities as strings;
 * each getter returns an empty string for an unset field. Sorting a list of them puts the highest
 * level first.
 */
package com.dalvoto.manage.ui.wificonnect.bean;

import java.io.Serializable;

/**
 * A scanned WiFi network as the WiFi list shows it.
 */
public class WifiBean implements Comparable<WifiBean>, Serializable {
    private String wifiName;
    private String level;
    private String state;
    private String capabilities;
    /** Stronger signal (higher level) first. */
    @Override
    public int compareTo(WifiBean other) {
        // Both levels must be integer texts: Integer.parseInt throws NumberFormatException on
        // anything else, an unset level included. Example: for levels -50 and -70 the -50 bean
        // gets -70 - (-50) = -20, so it sorts first.
        return Integer.parseInt(other.getLevel()) - Integer.parseInt(getLevel());
    }

    public String getWifiName() {
        return wifiName == null ? "" : wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCapabilities() {
        return capabilities == null ? "" : capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }
}
