package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Application provider holder
 */
public class AppInfoProxy {

    /**
     * Both getters return an empty string while no provider is injected.
     */
    @ExternalInject public static NameProvider provider;

    public static String getChannelId(Context context) {
        return (provider != null)?
                provider.getNameFor(context):
                "";
    }

    public static String getAppId() {
        return (provider != null)?
                provider.getName():
                "";
    }

}
