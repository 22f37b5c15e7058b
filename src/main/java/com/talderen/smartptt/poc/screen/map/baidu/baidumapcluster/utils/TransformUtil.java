/*
 * Shifts a GCJ-02 point toward WGS-84 by subtracting an offset that delta computes at the input
 * point. The offset is taken at the shifted point rather than at the unknown result, so one pass
 * gives only an approximation.
 */
package com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * GCJ-02 坐标近似转换为 WGS-84 坐标
 */
public class TransformUtil {
    /**
     * Example: at (35, 105) both polynomial inputs are zero, so delta is about (-0.0009, 0.0033)
     * and the result is about (35.0009, 104.9967).
     */
    public static LatLng GCJ2WSG(double latitude, double longitude) {
        double[] delta = delta(latitude, longitude);
        return new LatLng(latitude - delta[0], longitude - delta[1]);
    }

    private static final double SEMI_MAJOR_AXIS = 6378245.0;
    private static final double ee = 0.00669342162296594323;

    private static double[] delta(double lat, double lng) {
        double[] latlng = new double[2];
        // transformLat and transformLon both take the longitude offset as their first argument and
        // the latitude offset as their second.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLon(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature, SEMI_MAJOR_AXIS*(1-ee)/magic^1.5, times pi
        // over 180, which turns the offset into degrees of latitude. The next line does the same
        // with the parallel radius, SEMI_MAJOR_AXIS/sqrtMagic*cos(lat).
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * Math.PI);
        latlng[0] = dLat;
        latlng[1] = dLng;
        return latlng;
    }

    /**
     * At zero inputs every sine term and the square root vanish, so this returns -100 and
     * transformLon returns 300.
     */
    private static double transformLat(double lat, double lon) {
        double ret = -100.0 + 2.0 * lat + 3.0 * lon + 0.2 * lon * lon + 0.1 * lat * lon + 0.2 * Math.sqrt(Math.abs(lat));
        ret += (20.0 * Math.sin(6.0 * lat * Math.PI) + 20.0 * Math.sin(2.0 * lat * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lon * Math.PI) + 40.0 * Math.sin(lon / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lon / 12.0 * Math.PI) + 320 * Math.sin(lon * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double lat, double lon) {
        double ret = 300.0 + lat + 2.0 * lon + 0.1 * lat * lat + 0.1 * lat * lon + 0.1 * Math.sqrt(Math.abs(lat));
        ret += (20.0 * Math.sin(6.0 * lat * Math.PI) + 20.0 * Math.sin(2.0 * lat * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * Math.PI) + 40.0 * Math.sin(lat / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lat / 12.0 * Math.PI) + 300.0 * Math.sin(lat / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
