/*
 * Puts each location fix on the map's my-location layer as latitude, longitude and accuracy
 * radius. The map recentres on a fix only when the listener was built with isFirstLoc true, and
 * then only for the first fix; later fixes move the location dot but not the view.
 */
package com.ixneren.shenqi.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位结果显示在定位图层上，首次定位时移动地图中心
 */
public class AsyncLocationResultListener implements BDLocationListener {

    private final MapView mMapView;
    /**
     * Cleared on the first fix, so one instance recentres the map at most once.
     */
    private boolean isFirstLoc;

    public AsyncLocationResultListener(MapView mapView, boolean isFirstLoc) {
        mMapView = mapView;
        this.isFirstLoc = isFirstLoc;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.setMyLocationData(new MyLocationData(location.getLatitude(), location.getLongitude(),
                location.getRadius()));
        // With fixes at latitude 31.24 and then 23.1, the layer ends at 23.1 while the map stays
        // centred on 31.24.
        if (isFirstLoc) {
            isFirstLoc = false;
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }
}
