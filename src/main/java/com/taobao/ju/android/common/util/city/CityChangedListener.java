/*
 * Declares one callback, gpsCheck, which implementers receive with a city name string.
 */
package com.taobao.ju.android.common.util.city;

public interface CityChangedListener {

    public void gpsCheck(String cityName);


}
