// Stand-in for WindVane's built-in "WVUIToast" JS API plugin (android.taobao.windvane.jsbridge.api): handles no action itself.
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class WVUIToast extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
