/*
 * Builds a semicolon-separated text with the account's rescode, the user id, the current network's
 * security type, the Wi-Fi password and the SSID, then shows it as a 400x400 QR code. The password
 * and SSID come from the launch extras. The security type comes from finding the configured
 * network whose SSID matches the current connection. An empty SSID shows a toast instead of a
 * code.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.FileUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.ralbelio.duugeandroid.utils.WifiSecurityUtil;

import java.util.Locale;

public class DuugeConnNetQrCodeActivity extends BaseActivity {
    @BindView(R.id.act_conn_net_qr_code_iv)
    ImageView qrCodeIv;

    private String rescode;
    private String userId;

    private String wifiSecurity;
    private String wifiPassword = "";
    private String wifiSsid = "";

    /**
     * Extra keys shared by start and onIntentData; both sides must use the same names.
     */
    private static String KEY_WIFI_PWD = "wifi_pwd";
    private static String KEY_WIFI_SSID = "wifi_ssid";

    public static void start(BaseActivity from, String password, String ssid) {
        Intent intent = new Intent(from, DuugeConnNetQrCodeActivity.class);
        intent.putExtra(KEY_WIFI_PWD, password);
        intent.putExtra(KEY_WIFI_SSID, ssid);
        from.startActivity(intent);
    }

    @Override
    public void onIntentData(Bundle extra, Uri data, boolean fromOnNewIntent) {
        super.onIntentData(extra, data, fromOnNewIntent);
        if (extra != null) {
            wifiPassword = extra.getString(KEY_WIFI_PWD, wifiPassword);
            wifiSsid = extra.getString(KEY_WIFI_SSID, wifiSsid);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_conn_net_qr_code;
    }

    @Override
    public void initViews() {
        setTitle("DuuGe联网");
        String qrContent = buildQrContent();
        // The payload is built before this check, but with no SSID no QR code is drawn.
        if (TextUtils.isEmpty(wifiSsid)) {
            ToastUtil.show("wifi错误");
            return;
        }
        Bitmap bitmap = FileUtil.createQrBitmap(qrContent, 400, 400);
        qrCodeIv.setImageBitmap(bitmap);
    }

    /**
     * Matches the current connection's SSID against each saved network by exact string, taking the
     * first match; returns null when nothing matches or the saved list is null. Either result goes
     * straight into WifiSecurityUtil.getSecurity.
     */
    private WifiConfiguration getCurrentWifiConfig() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo currentWifi = wifiManager.getConnectionInfo();
        WifiConfiguration currentWifiConfig = null;
        if (wifiManager.getConfiguredNetworks() == null) {
            return null; // Wi-Fi is off
        }
        for (WifiConfiguration wifiConfig : wifiManager.getConfiguredNetworks()) {
            if (TextUtils.equals(currentWifi.getSSID(), wifiConfig.SSID)) {
                currentWifiConfig = wifiConfig;
                break;
            }
        }
        return currentWifiConfig;
    }

    // QR payload: rescode;userId;security;password;ssid;001
    private String buildQrContent() {
        // Overwrites rescode, userId and wifiSecurity on each call.
        rescode = UserUtil.INS.getUserInfo().getRescode();
        userId = UserUtil.INS.getUserId();
        wifiSecurity = WifiSecurityUtil.getSecurity(getCurrentWifiConfig());
        // E.g. rescode "R1", user "42", security "WPA", password "pw", SSID "Home" give
        // "R1;42;WPA;pw;Home;001"; with only %s the locale does not change the output.
        return String.format(Locale.getDefault(), "%s;%s;%s;%s;%s;001", rescode, userId, wifiSecurity, wifiPassword, wifiSsid);
    }

    @OnClick(R.id.act_conn_net_help)
    public void onHelpClick() {
        ToastUtil.show("帮助");
    }
}
