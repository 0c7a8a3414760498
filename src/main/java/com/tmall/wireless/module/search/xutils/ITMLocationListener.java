package com.tmall.wireless.module.search.xutils;

/**
 * Callback for a resolved location, with its coordinates and an address string.
 */
public interface ITMLocationListener {

    /**
     * 当定位成功后，回调会方法。
     * @param latitude
     * @param longitude
     * @param address
     */
    public void onLocationChanged(double latitude, double longitude, String address);
}
