// Baidu location SDK stand-in (README): hands on to Android's GPS provider.
package com.baidu.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class LocationClient {
    private final LocationManager manager;
    private BDLocationListener listener;
    private LocationClientOption option;
    private final LocationListener gps = location -> listener.onReceiveLocation(new BDLocation(location));

    public LocationClient(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    /** The stand-in serves one listener. */
    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, gps, Looper.getMainLooper());
    }

    public void stop() {
        manager.removeUpdates(gps);
    }
}
