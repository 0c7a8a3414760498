// Stand-in for WindVane's JS bridge (android.taobao.windvane.jsbridge): a page calls a plugin with
// prompt("hybrid://Object:token/method?params") (the web view's chrome client hands the prompt here); the bridge resolves
// aliases, finds the plugin registered under the object's name and runs the method; the plugin answers through a
// WVCallBackContext, which calls the page's window.WindVane.onSuccess/onFailure with the token.
package android.taobao.windvane.jsbridge;

import android.net.Uri;
import android.taobao.windvane.webview.IWVWebView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WVJsBridge {
    public static final String SCHEME = "hybrid://";
    private static final Pattern CALL = Pattern.compile("hybrid://([^:/?]+):([^/?]*)/([^?]+)(?:\\?(.*))?", Pattern.DOTALL);
    private static final WVJsBridge INSTANCE = new WVJsBridge();

    private final Map<IWVWebView, WVPluginEntryManager> entryManagers = new WeakHashMap<>();
    private volatile boolean enabled = true;

    public static WVJsBridge getInstance() {
        return INSTANCE;
    }

    public void init() {
        enabled = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The call that a bridge url names, or null when the url is none. */
    public static WVCallMethodContext parse(IWVWebView webView, String url) {
        Matcher m = url == null ? null : CALL.matcher(url);
        if (m == null || !m.matches()) {
            return null;
        }
        WVCallMethodContext context = new WVCallMethodContext();
        context.webview = webView;
        context.objectName = m.group(1);
        context.token = m.group(2);
        context.methodName = m.group(3);
        context.params = m.group(4) == null ? "{}" : Uri.decode(m.group(4));
        return context;
    }

    /** Runs the call that a page's bridge url names; false if the url is no bridge call or the bridge is off. */
    public boolean callMethod(IWVWebView webView, String url) {
        WVCallMethodContext context = enabled ? parse(webView, url) : null;
        if (context == null) {
            return false;
        }
        callMethod(entryManagerOf(webView), context, new WVCallBackContext(webView, context.token));
        return true;
    }

    /** The page's plugin holder, made on first use. */
    public WVPluginEntryManager entryManagerOf(IWVWebView webView) {
        synchronized (entryManagers) {
            WVPluginEntryManager entryManager = entryManagers.get(webView);
            if (entryManager == null) {
                entryManager = new WVPluginEntryManager(webView.getContext(), webView);
                entryManagers.put(webView, entryManager);
            }
            return entryManager;
        }
    }

    /** The page's plugins, as far as it has used singletons. */
    public WVPluginEntryManager getEntryManager(IWVWebView webView) {
        synchronized (entryManagers) {
            return entryManagers.get(webView);
        }
    }

    /** Runs a call from native code (a Weex page's module) with the plugins of entryManager; the answer goes to the callbacks. */
    public void exCallMethod(WVPluginEntryManager entryManager, WVCallMethodContext context,
                             IJsApiSucceedCallBack succeed, IJsApiFailedCallBack failed) {
        if (enabled && context != null && context.objectName != null && context.methodName != null) {
            callMethod(entryManager, context, new WVCallBackContext(null, null, succeed, failed));
        } else if (failed != null) {
            WVResult result = new WVResult();
            result.setResult(WVResult.NO_METHOD);
            failed.fail(result.toJsonString());
        }
    }

    void callMethod(WVPluginEntryManager entryManager, WVCallMethodContext context, WVCallBackContext callback) {
        String[] real = WVPluginManager.resolve(context.objectName, context.methodName);
        WVApiPlugin plugin = entryManager.getEntry(real[0]);
        context.classinstance = plugin;
        if (plugin == null || !plugin.execute(real[1], context.params, callback)) {
            WVResult result = new WVResult();
            result.setResult(WVResult.NO_METHOD);
            callback.error(result);
        }
    }
}
