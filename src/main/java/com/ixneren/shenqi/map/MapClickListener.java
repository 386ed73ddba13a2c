/*
 * Passes the coordinates of each tap on the map to MockLocationActivity.setCurrentMapLatLng, the
 * same method a marker drag calls.
 */
package com.ixneren.shenqi.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.ixneren.shenqi.MockLocationActivity;

public class MapClickListener implements BaiduMap.OnMapClickListener {

    @Override
    public void onMapClick(LatLng latLng) {
        MockLocationActivity.setCurrentMapLatLng(latLng);
    }
}
