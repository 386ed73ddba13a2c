// Baidu search SDK and server stand-in (README): the nearest Place's address, sent to the main
// thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Place;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        Place place = Place.nearest(option.location);
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = place.city() + place.district() + place.name();
        }
        // Nothing goes over the network, unlike the Baidu SDK: the address is worked out at once,
        // and only the listener call is deferred.
        return handler.post(() -> listener.onGetReverseGeoCodeResult(result));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
