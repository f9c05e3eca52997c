package com.dalvoto.manage.ui.activity.use;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wi-Fi access for the attendance screens (punching in on the company network) and the Wi-Fi
 * list: state, the connected network, scan results, and joining a network.
 */
public class WifiSupport {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isOpenWifi(Context context) {
        WifiManager manager = wifiManager(context);
        return manager != null && manager.isWifiEnabled();
    }

    /** The network the device is on, or null when Wi-Fi is off or not connected. */
    public static WifiInfo getConnectedWifiInfo(Context context) {
        WifiManager manager = wifiManager(context);
        if (manager == null) {
            return null;
        }
        WifiInfo info = manager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            return null;
        }
        return info;
    }

    public static List<ScanResult> getWifiScanResult(Context context) {
        WifiManager manager = wifiManager(context);
        if (manager == null || manager.getScanResults() == null) {
            return new ArrayList<>();
        }
        return manager.getScanResults();
    }

    /** One result per network name (the strongest), without nameless ones. */
    public static List<ScanResult> noSameName(List<ScanResult> results) {
        Map<String, ScanResult> byName = new LinkedHashMap<>();
        if (results != null) {
            for (ScanResult result : results) {
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                ScanResult known = byName.get(result.SSID);
                if (known == null || result.level > known.level) {
                    byName.put(result.SSID, result);
                }
            }
        }
        return new ArrayList<>(byName.values());
    }

    /** Signal strength from 0 (weakest) to 4 (strongest). */
    public static int getLevel(int rssi) {
        return WifiManager.calculateSignalLevel(rssi, 5);
    }

    /** The security of a network from its scan capabilities, e.g. "[WPA2-PSK-CCMP][ESS]" is WPA. */
    public static WifiCipherType getWifiCipher(String capabilities) {
        if (TextUtils.isEmpty(capabilities)) {
            return WifiCipherType.WIFICIPHER_INVALID;
        } else if (capabilities.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        } else if (capabilities.contains("WPA")) {
            return WifiCipherType.WIFICIPHER_WPA;
        }
        return WifiCipherType.WIFICIPHER_NOPASS;
    }

    /** The saved configuration for the network name, or null if the device has none. */
    public static WifiConfiguration isExsits(String ssid, Context context) {
        WifiManager manager = wifiManager(context);
        if (manager == null || manager.getConfiguredNetworks() == null) {
            return null;
        }
        for (WifiConfiguration config : manager.getConfiguredNetworks()) {
            if (("\"" + ssid + "\"").equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    public static WifiConfiguration createWifiConfig(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == WifiCipherType.WIFICIPHER_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (type == WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /** Saves the configuration and connects to it; false when the device refuses it. */
    public static boolean addNetWork(WifiConfiguration config, Context context) {
        WifiManager manager = wifiManager(context);
        if (manager == null) {
            return false;
        }
        int networkId = config.networkId != -1 ? config.networkId : manager.addNetwork(config);
        return networkId != -1 && manager.enableNetwork(networkId, true);
    }
}
