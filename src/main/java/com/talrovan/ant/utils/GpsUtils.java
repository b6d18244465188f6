/*
 * Reports whether the GPS provider is enabled. When it is off, it also shows GpsCloseTipsDialog
 * before returning false, so the context passed in must be an Activity.
 */
package com.talrovan.ant.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在宽阔的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 走入GPS是否打开
        if (gps) {
            return true;
        } else {
            // Shows the dialog and does not wait for it; the method still returns false at once.
            showOpenGpsDialog(context);
        }
        return false;
    }

    // 手动打开GPS
    private static void showOpenGpsDialog(Context context) {
        new GpsCloseTipsDialog(context).show();
    }

}
