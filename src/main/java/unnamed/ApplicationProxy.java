/*
 * Passes the Application to the injected AppInitializer's initialize, and does nothing when none
 * is injected.
 */
package unnamed;

import android.app.Application;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Application interceptor holder
 */
public class ApplicationProxy {

    @ExternalInject
    public static AppInitializer provider;

    public static void init(Application application) {
        if(provider != null){
            provider.initialize(application);
        }
    }
}
