package com.taobao.weapp.adapter;

/** Stand-in for the WeApp SDK's WeAppLocationAdapter (not in the first commit): the device's location. */
public interface WeAppLocationAdapter {
    double getLatitude();
    double getLongitude();
}
