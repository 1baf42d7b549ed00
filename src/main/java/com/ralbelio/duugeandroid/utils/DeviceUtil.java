package com.ralbelio.duugeandroid.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ralbelio.duugeandroid.R;

public class DeviceUtil {
    private static String cachedDeviceId = "";
    private static DisplayMetrics getDisplayMetrics() {
        return AppContext.getApp().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if(resourceId <= 0) {resourceId = R.dimen.status_bar_height;}
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Returns the unique device ID. For example, the IMEI for GSM and the MEID
     * or ESN for CDMA phones. Returns an empty string if device ID is not available.
     */
    public static String getDeviceId() {
        return getDeviceId(AppContext.getApp());
    }

    /**
     * Returns the unique device ID. For example, the IMEI for GSM and the MEID
     * or ESN for CDMA phones. Returns an empty string if device ID is not available.
     */
    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        } else {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    cachedDeviceId = tm.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            cachedDeviceId = cachedDeviceId == null ? "" : cachedDeviceId;
            return cachedDeviceId;
        }
    }
}
