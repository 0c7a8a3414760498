/*
 * Supplies ids from the injected config provider, returning "" for each one when no provider is
 * injected.
 */
package unnamed;

import android.content.Context;

import com.taobao.ju.android.injectproviders.IAliConfigProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Application provider holder
 */
public class AppInfoProxy {

    @ExternalInject public static IAliConfigProvider provider;

    /**
     * Returns the provider's getUtdid; AppBootstrap.initConfig passes it to setUtdid.
     */
    public static String getChannelId(Context context) {
        return (provider != null)?
                provider.getUtdid(context):
                "";
    }

    /**
     * Returns the provider's getTtid; AppBootstrap.initEnvConfig stores it as the app identifier.
     */
    public static String getAppId() {
        return (provider != null)?
                provider.getTtid():
                "";
    }

}
