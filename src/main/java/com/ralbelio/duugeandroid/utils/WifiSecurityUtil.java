/*
 * Maps a saved Wi-Fi configuration to the security word used in a Wi-Fi QR code.
 */
package com.ralbelio.duugeandroid.utils;

import android.net.wifi.WifiConfiguration;

/**
 * Wi-Fi 二维码里的加密类型：WPA、WEP 或 nopass
 */
public class WifiSecurityUtil {

    public static String getSecurity(WifiConfiguration config) {
        if (config == null) {
            return "nopass";
        }
        // Any of the WPA key managements (personal, enterprise or 802.1X) is reported as WPA.
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return "WPA";
        }
        // Only the first WEP key slot is checked; a network that matches none of these tests is
        // reported as open.
        if (config.wepKeys != null && config.wepKeys[0] != null) {
            return "WEP";
        }
        return "nopass";
    }
}
