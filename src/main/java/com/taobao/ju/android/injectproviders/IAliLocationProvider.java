/*
 * Location contract: startLocate registers a listener for new locations, while getters report the
 * city code, district, locale city, coordinates and accuracy.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

/**
 *
 * 定位接口
 *
 */
public interface IAliLocationProvider extends Definition {

    /**
     * Callback for startLocate; the location arrives as a plain Object, so receivers must cast it
     * themselves.
     */
    public static interface OnLocationChangedListener {
        public void onLocationChanged(Object location);
    }
    
    public String getCityCode();
    public String getDistrict() ;
    public String getLocaleCity();
    /**
     * Boxed Double and Float return types allow null, so callers should check before unboxing.
     */
    public Double getLongitude();
    public Double getLatitude();
    public Float getAccuracy();
    public Object getLocationObject();
    public void startLocate(OnLocationChangedListener listener);
}
