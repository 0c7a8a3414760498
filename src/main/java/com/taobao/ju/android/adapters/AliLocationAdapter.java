/*
 * Forwards location requests and readings to an injected provider and substitutes neutral values
 * while the shared static provider is unset: empty strings for text, zero for coordinates and
 * accuracy, and null for the raw location object.
 */
package com.taobao.ju.android.adapters;

import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class AliLocationAdapter {
    @ExternalInject
    public static IAliLocationProvider aliLocationProvider;
    
    /**
     * With no provider the listener is silently dropped and never called, so callers waiting on it
     * must not assume a callback will arrive.
     */
    public static void startLocate(IAliLocationProvider.OnLocationChangedListener listener) {
        if (aliLocationProvider != null) {
            aliLocationProvider.startLocate(listener);
        }
    }

    public static Object getLocationObject() {
        return aliLocationProvider != null ? aliLocationProvider.getLocationObject() : null;
    }

    public static String getLocaleCity() {
        return aliLocationProvider != null ? aliLocationProvider.getLocaleCity() : "";
    }

    public static String getDistrict() {
        return aliLocationProvider != null ? aliLocationProvider.getDistrict() : "";
    }

    /**
     * A zero fallback coordinate looks the same as a real reading at 0, so check that the provider
     * is set before trusting these values.
     */
    public static Double getLongitude() {
        return aliLocationProvider != null ? aliLocationProvider.getLongitude() : new Double(0);
    }

    public static Double getLatitude() {
        return aliLocationProvider != null ? aliLocationProvider.getLatitude() : new Double(0);
    }

    public static Float getAccuracy() {
        return aliLocationProvider != null ? aliLocationProvider.getAccuracy() : Float.valueOf(0.0F);
    }

    public static String getCityCode() {
        return aliLocationProvider != null ? aliLocationProvider.getCityCode() : "";
    }
}
