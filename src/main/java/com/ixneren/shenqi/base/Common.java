/*
 * The point LocationUtil sends as mock GPS, set through setLongitudeAndLatitude and read on each
 * report.
 */
package com.ixneren.shenqi.base;

/**
 * 虚拟定位的点，纬度 0.0 表示未选点
 */
public class Common {
    public static double myGpslatitude;
    public static double myGpslongitude;
}
