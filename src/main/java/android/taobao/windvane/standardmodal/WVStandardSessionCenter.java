/*
 * Gives page script access to the native login session and pushes login or logout changes into web
 * views. Every query and sync goes through the interface registered with WVStandardSessionService.
 * Until one is registered, isNativeLogin answers false, getNativeSession answers null and both
 * sync actions do nothing. The static helpers fire the LOGIN_NOTIFY or LOGINOUT_NOTIFY event with
 * a message payload.
 */
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.WVWebView;

import com.taobao.verify.Verifier;

public class WVStandardSessionCenter extends WVApiPlugin {

    /**
     * Event names that page script listens for; fired by the two static helpers below.
     */
    public static String LOGIN_NOTIFY = "nativeLoginSynH5";
    public static String LOGINOUT_NOTIFY = "nativeLogoutSynH5";

    public WVStandardSessionCenter() {
        if (Boolean.FALSE) {

            String.valueOf(Verifier.class);
        }
    }

    public static void nativeLoginSynH5(String message, WVWebView webView) {
        WVCallBackContext.fireEvent(webView, LOGIN_NOTIFY, message);
    }

    public static void nativeLogoutSynH5(String message, WVWebView webView) {
        WVCallBackContext.fireEvent(webView, LOGINOUT_NOTIFY, message);
    }

    public boolean isNativeLogin() {
        return WVStandardSessionService.getWVStandardSession() != null ? WVStandardSessionService.getWVStandardSession()
                .isNativeLogin() : false;
    }

    public String getNativeSession() {
        return WVStandardSessionService.getWVStandardSession() != null ? WVStandardSessionService
                .getWVStandardSession().getNativeSession() : null;
    }

    public void h5LoginSynNative(String message, WVCallBackContext callback) {
        if (WVStandardSessionService.getWVStandardSession() != null) {
            // The succ flag is passed as true, and the callback is not used, so the page gets no
            // response from this action.
            WVStandardSessionService.getWVStandardSession().h5LoginSynNative(true, message);
        }
    }

    public void h5LogoutSynNative(String message, WVCallBackContext callback) {
        if (WVStandardSessionService.getWVStandardSession() != null) {
            WVStandardSessionService.getWVStandardSession().h5LogoutSynNative(true, message);
        }
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean result = true;
        if ("isNativeLogin".equals(action)) {
            // The boolean reaches the page as the string "true" or "false".
            callback.success(String.valueOf(isNativeLogin()));
        } else if ("getNativeSession".equals(action)) {
            // Without a registered session this sends null through success.
            callback.success(getNativeSession());
        } else if ("h5LogoutSynNative".equals(action)) {
            h5LogoutSynNative(params, callback);
        } else if ("h5LoginSynNative".equals(action)) {
            h5LoginSynNative(params, callback);
        } else {
            // Only unknown actions land here, so the four named actions report handled even when
            // no session is registered.
            result = false;
        }
        return result;
    }

}
