/*
 * Routes view creation, page opening and a status number to a video provider injected into a
 * static field, with each call checking the field when it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.injectproviders.IDWVideoProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * Module view provider proxy
 */
public class ViewProxy {

    /**
     * Without an injected provider, createView returns null, openWithParams does nothing and
     * getVersion returns 0.
     */
    @ExternalInject public static IDWVideoProvider provider;

    public static View createView(Context context) {
        return (provider != null)?
                provider.createView(context):
                null;
    }

    public static void openWithParams(Activity activity, String path, Object params) {
        if(provider != null) {
            provider.dwCreate(activity, path, params);
        }
    }

    public static int getVersion() {
        // The number comes from the provider's getDWPlayStatus, so it reflects that call rather
        // than any version lookup in this class.
        return (provider != null) ?
                provider.getDWPlayStatus():
                0;
    }

}
