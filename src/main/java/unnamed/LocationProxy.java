/*
 * Reads location data from the injected location provider and returns a neutral default for each
 * value when none is injected, so callers need not check for the provider.
 */
package unnamed;

import com.taobao.ju.android.injectproviders.IAliLocationProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * location provider holder
 */
public class LocationProxy {

    @ExternalInject public static IAliLocationProvider provider;

    /**
     * Starts locating with the listener; without a provider the listener is never called.
     */
    public static void addLocationListener(IAliLocationProvider.OnLocationChangedListener listener) {
        if(provider != null) {
            provider.startLocate(listener);
        }
    }

    /**
     * The only method here that returns null without a provider.
     */
    public static Object getLocation() {
        return (provider != null) ?
                provider.getLocationObject() :
                null;
    }

    /**
     * Returns the provider's getDistrict value.
     */
    public static String getAddress() {
        return (provider != null)?
                provider.getDistrict():
                "";
    }

    /**
     * Without a provider both coordinates come back as 0.0, so a zero value may mean there is no
     * provider.
     */
    public static Double getLatitude() {
        return (provider != null)?
                provider.getLatitude():
                new Double(0);
    }

    public static Double getLongitude() {
        return (provider != null)?
                provider.getLongitude():
                new Double(0);
    }

    public static Float getAccuracy() {
        return (provider != null)?
                provider.getAccuracy():
                Float.valueOf(0f);
    }

    /**
     * Returns the provider's getLocaleCity value.
     */
    public static String getCityName() {
        return (provider != null)?
                provider.getLocaleCity():
                "";
    }

    public static String getCityCode() {
        return (provider != null)?
                provider.getCityCode():
                "";
    }
}
