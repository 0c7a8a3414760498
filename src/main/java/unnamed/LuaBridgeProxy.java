/*
 * Routes Lua bridge calls to the injected provider; with none injected, the actions do nothing and
 * getBizName falls back to "jhs".
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.Map;

/**
 * LuaBridgeProxy
 */
public class LuaBridgeProxy {

    @ExternalInject
    public static ILuaBridgeProvider provider;

    /**
     * Passes the context and data map to the provider's share method.
     */
    public static void startLua(Context ctx, Map<String, String> data) {
        if(provider != null){
            provider.share(ctx, data);
        }
    }

    public static String getBizName() {
        return (provider != null) ?
                provider.luaPlatform():
                "jhs";
    }

    /**
     * Hands the activity to the provider's configAct.
     */
    public static void bindActivity(Activity activity) {
        if(provider != null){
            provider.configAct(activity);
        }
    }

    /**
     * Clears the provider's cache on exit; AppBootstrap calls this on logout.
     */
    public static void release() {
        if(provider != null){
            provider.clearCacheWhenExit();
        }
    }
}
