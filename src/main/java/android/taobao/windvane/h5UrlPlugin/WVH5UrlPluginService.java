/*
 * Keeps process-wide static slots for one rule handler and one module handler. Registering again
 * replaces the earlier handler. The getters return null until something is registered, which the
 * isRegistered checks let callers test first.
 */
package android.taobao.windvane.h5UrlPlugin;

import com.taobao.verify.Verifier;

public class WVH5UrlPluginService {

    public static final String MODULE_PROTOCOL = "waplugin://";
    private static WVH5UrlPluginRuleHandlerInterface mRuleHandler = null;
    private static WVH5UrlPluginModelInterface mWapModule = null;

    public WVH5UrlPluginService() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void registerH5UrlPluginRuleHandler(WVH5UrlPluginRuleHandlerInterface ruleHandler){
        // Passing null clears the slot, after which isRegisteredH5UrlPluginRuleHandler returns
        // false.
        mRuleHandler = ruleHandler;
    }

    public static WVH5UrlPluginRuleHandlerInterface registeredH5UrlPluginRuleHandler(){
        return mRuleHandler;
    }
    public static boolean isRegisteredH5UrlPluginRuleHandler(){
        return mRuleHandler != null;
    }

    public static void registerWapModuleHandler(WVH5UrlPluginModelInterface wapModuleHandler){
        // Same replace-or-clear rule as the rule handler slot, checked by
        // isRegisteredWapModuleHandler.
        mWapModule = wapModuleHandler;
    }

    public static WVH5UrlPluginModelInterface registeredWapModuleHandler(){
        return mWapModule;
    }

    public static boolean isRegisteredWapModuleHandler(){
        return mWapModule != null;
    }


}
