/*
 * Routes URL checks to the injected UrlInterceptor2, answering false for both when none is
 * injected.
 */
package unnamed;

import android.app.Activity;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * URL handler proxy
 */
public class UrlHandlerProxy {

    @ExternalInject public static UrlInterceptor2 provider;

    /**
     * Returns the provider's handleUrl result.
     */
    public static boolean shouldOverrideUrl(Activity activity, String url) {
        return (provider != null) ?
                provider.handleUrl(activity, url) :
                false;
    }

    /**
     * Returns the provider's canHandleUrl result, not handleUrl.
     */
    public static boolean handleUrl(Activity activity, String s) {
        return (provider != null) ?
                provider.canHandleUrl(activity, s) :
                false;
    }
}
