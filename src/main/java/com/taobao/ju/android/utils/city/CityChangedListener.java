/*
 * Callback contract used once the user accepts a GPS-detected city.
 */
package com.taobao.ju.android.utils.city;

import com.taobao.verify.Verifier;

public interface CityChangedListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * gps检测到新城市，并且用户确认切换后回调
     * @param city 新的城市
     */
    void gpsCheck(String city);
}
