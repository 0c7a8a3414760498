/*
 * Adapts an ITokenCallback to the internal token callback interface, passing success and failure
 * on to it unchanged.
 */
package com.taobao.ju.android.julogin;

import com.taobao.login4android.api.aidl.ITokenCallback;
import com.taobao.login4android.login.InternalTokenCallback;

class TokenCallbackWrapper implements InternalTokenCallback {
    final JuLoginService.LoginBinder binder;
    final ITokenCallback callback;

    TokenCallbackWrapper(JuLoginService.LoginBinder binder, ITokenCallback callback) {
        this.binder = binder;
        this.callback = callback;
    }

    @Override
    public void onSucess(String userName) {
        // Any exception thrown by the AIDL callback is printed and swallowed rather than passed
        // back to the caller.
        try {
            callback.onSucess(userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        // Handled the same way as success: the error code and message pass through as given, and
        // any exception is printed and dropped.
        try {
            callback.onFail(errorCode, errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
