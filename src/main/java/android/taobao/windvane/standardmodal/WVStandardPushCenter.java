/*
 * Bridge plugin with the same two-way relay as the event center. postNotificationToJS fires a
 * named message into a web view. execute turns the page's "postNotificationToNative" call into an
 * id 3003 event on WVEventService and then calls success on the bridge callback.
 */
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.webview.WVWebView;

import com.taobao.verify.Verifier;

public class WVStandardPushCenter extends WVApiPlugin {
    public WVStandardPushCenter() {
        if (Boolean.FALSE) {

            String.valueOf(Verifier.class);
        }
    }

    public static void postNotificationToJS(WVWebView webView, String msgName, String message)
    {

        WVCallBackContext.fireEvent(webView, msgName, message);
    }

    public void postNotificationToNative(String message, WVCallBackContext callback){
        // 3003: H5-to-native event id
        WVEventService.getInstance().onEvent(3003, message, callback);
        // success is called after onEvent returns, with no result value.
        callback.success();
    }

    @Override
    public boolean execute( String action, String params, WVCallBackContext callback) {
       boolean result = false;
        if( "postNotificationToNative".equals(action)) {
            postNotificationToNative(params, callback);
            return true;
        }
        // Any unrecognised action falls through here as false, leaving it for other plugins.
        return result;
    }

}
