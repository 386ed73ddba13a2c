/*
 * Feeds a chosen point to Android as mock GPS. initLocation stores the LocationManager and reports
 * whether the mock-location app op is allowed. initLocationManager adds and enables a GPS test
 * provider. startLocaton then runs a main-thread loop that sends the point in Common about once a
 * second. initLocation must come first, because the other calls use the manager it stores.
 */
package com.ixneren.shenqi.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.ixneren.shenqi.base.Common;

/**
 * 每秒经 GPS 测试位置源上报 Common 中的点
 */
public class LocationUtil {

    private static final String GPS = LocationManager.GPS_PROVIDER;
    private static LocationManager mLocationManager;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    private static final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            // Nothing is sent while the latitude is 0.0, yet the loop still reschedules, so a
            // point set later goes out within about a second.
            if (Common.myGpslatitude != 0.0) {
                Location location = new Location(GPS);
                location.setLatitude(Common.myGpslatitude);
                location.setLongitude(Common.myGpslongitude);
                // Accuracy, wall time and elapsed realtime are all filled in because Android
                // rejects an incomplete location from a test provider.
                location.setAccuracy(1);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                try {
                    // Android throws here if the test provider is missing or mock locations are
                    // not allowed; catching the exception keeps the loop running.
                    mLocationManager.setTestProviderLocation(GPS, location);
                } catch (RuntimeException e) {
                    // 未允许模拟定位
                }
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /** 是否允许本应用模拟定位 */
    public static boolean initLocation(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void initLocationManager() {
        mLocationManager.addTestProvider(GPS, false, false, false, false, true, true, true,
                Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
        mLocationManager.setTestProviderEnabled(GPS, true);
    }

    public static void setLongitudeAndLatitude(double longitude, double latitude) {
        Common.myGpslongitude = longitude;
        Common.myGpslatitude = latitude;
    }

    public static void startLocaton() {
        // Removing any queued run first means repeated calls still leave a single loop.
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }
}
