/*
 * When a marker drag ends, passes the marker's new position to
 * MockLocationActivity.setCurrentMapLatLng, so a drag picks a point the same way a tap does.
 */
package com.ixneren.shenqi.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.ixneren.shenqi.MockLocationActivity;

public class MarkerDragListener implements BaiduMap.OnMarkerDragListener {

    @Override
    public void onMarkerDragEnd(Marker marker) {
        MockLocationActivity.setCurrentMapLatLng(marker.getPosition());
    }
}
