package com.dalvoto.manage.util.camera;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The WiFi adapter's hardware address, read from the network interfaces where WifiInfo hides it.
 */
public class WifiUtil {

    /** The MAC address of wlan0 as "AA:BB:CC:DD:EE:FF", or "" when it can't be read. */
    public static String getNewMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
