/*
 * Computes the great-circle distance in meters between two latitude/longitude points, turns a
 * meter distance into a short label, and checks whether the app or its caller holds fine location
 * permission. getDistanceString expects meters, which is the unit getDistanceOfTwoPoints returns.
 */
package com.taobao.ju.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;

public class LocationUtil {
    private final static String TAG = LocationUtil.class.getSimpleName();

    /**
     * Created on the first call to getDistanceString and reused after that.
     */
    private static DecimalFormat distanceFormat = null;

    public static double getDistanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {

        double d1 = toRadians(lat1);
        double d2 = toRadians(lat2);
        double diff1 = d1 - d2;
        double diff2 = toRadians(lng1) - toRadians(lng2);
        // Haversine formula: gives the central angle in radians from the squared half-angle sines
        // of the latitude and longitude differences.
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(diff1 / 2), 2) + Math.cos(d1) * Math.cos(d2)
                * Math.pow(Math.sin(diff2 / 2), 2)));
        // Scales the angle by an earth radius of 6378137 m and rounds to four decimals, e.g.
        // 1234.56789 m becomes 1234.5679.
        distance = Math.round(distance * 6378137.0 * 10000.0) / 10000.0;
        return distance;
    }

    private static double toRadians(double d) {
        return d * Math.PI / 180;
    }

    public static String getDistanceString(double distance) {

        if (distanceFormat == null) {
            distanceFormat = new DecimalFormat("#.0");
        }
        // Below 1000 m the label is in meters, above 50000 m it is a fixed cap, and otherwise it
        // is in kilometers: 850 gives "850.0 m" and 2500 gives "2.5 km".
        if (distance < 1000) {
            return distanceFormat.format(distance) + " m";
        } else if (distance > 50000) {
            return ">50km";
        } else {
            return distanceFormat.format(distance / 1000) + " km";
        }
    }

    public static boolean checkLocationPermission(Context Context) {
        // Starts as -1, which is not PERMISSION_GRANTED, so an exception thrown by the check
        // yields false.
        int perm = -1;
        try {
            perm = Context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION");
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
