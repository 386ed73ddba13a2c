// Baidu search server stand-in (README): the places that GeoCoder and SuggestionSearch search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public record Place(String name, String city, String district, double latitude, double longitude) {
    /**
     * Baidu's search service works from online data, while this stub looks only through these six
     * places.
     */
    public static final Place[] ALL = {
            new Place("天安门", "北京市", "东城区", 39.9087, 116.3975),
            new Place("故宫博物院", "北京市", "东城区", 39.9163, 116.3972),
            new Place("北京站", "北京市", "东城区", 39.9029, 116.4270),
            new Place("北京西站", "北京市", "丰台区", 39.8949, 116.3218),
            new Place("外滩", "上海市", "黄浦区", 31.2400, 121.4900),
            new Place("广州塔", "广州市", "海珠区", 23.1064, 113.3245),
    };

    private double kilometresTo(LatLng point) {
        return 111.2 * Math.hypot(latitude - point.latitude,
                (longitude - point.longitude) * Math.cos(Math.toRadians(point.latitude)));
    }

    /** null: none within 5 km */
    public static Place nearest(LatLng point) {
        Place nearest = ALL[0];
        for (Place place : ALL) {
            if (place.kilometresTo(point) < nearest.kilometresTo(point)) {
                nearest = place;
            }
        }
        return nearest.kilometresTo(point) <= 5 ? nearest : null;
    }
}
