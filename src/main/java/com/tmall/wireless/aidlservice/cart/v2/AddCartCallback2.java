/*
 * Hands add-to-cart results that carry JSON strings to the abstract success and failure hooks on
 * the main thread. onSuccess and onFailure run the hook directly when already on the main thread,
 * and otherwise post it to a main-Looper Handler. The posted message keeps its payload in obj:
 * either the success string itself or a Bundle holding the code, message and error response.
 */
package com.tmall.wireless.aidlservice.cart.v2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

public abstract class AddCartCallback2 extends IAddCartCallback2.Stub {

    public static final int MSG_SUCCESS = 0;
    public static final int MSG_FAILURE = 1;

    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_msg";
    public static final String ERROR_RESPONSE = "error_response";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    // castSafeString turns a null payload into "", so success never gets null on
                    // this posted path, whereas a main-thread onSuccess(null) passes null through.
                    success(castSafeString(msg.obj));
                    break;
                case MSG_FAILURE:
                    String errorCode = "-1";
                    String errorMsg = "未知错误";
                    String errorResponse = "";
                    // If obj is not a Bundle, failure still runs, with "-1", the default message
                    // and an empty response.
                    if (msg.obj instanceof Bundle) {
                        Bundle bundle = (Bundle) msg.obj;
                        // Absent or null entries fall back to the defaults; for example,
                        // onFailure(null, null, null) off the main thread arrives as "-1", the
                        // default message and "".
                        errorCode = bundle.getString(ERROR_CODE, "-1");
                        errorMsg = bundle.getString(ERROR_MSG, "未知错误");
                        errorResponse = bundle.getString(ERROR_RESPONSE, "");
                    }
                    failure(errorCode, errorMsg, errorResponse);
                    // falls through to the default handling
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Not final, so a subclass that overrides it skips the main-thread dispatch.
     */
    @Override
    public void onSuccess(String jsonStringResponse) throws RemoteException {
        if (isMainThread()) {
            success(jsonStringResponse);
        } else {
            Message.obtain(mHandler, MSG_SUCCESS, jsonStringResponse).sendToTarget();
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg, String jsonStringErrorResponse) throws RemoteException {
        if (isMainThread()) {
            failure(errorCode, errorMsg, jsonStringErrorResponse);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(ERROR_CODE, errorCode);
            bundle.putString(ERROR_MSG, errorMsg);
            bundle.putString(ERROR_RESPONSE, jsonStringErrorResponse);
            Message.obtain(mHandler, MSG_FAILURE, bundle).sendToTarget();
        }
    }

    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private String castSafeString(Object obj) {
        return null == obj ? "" : obj.toString();
    }

    public abstract void success(String jsonStringResponse);

    public abstract void failure(String errorCode, String errorMsg, String jsonStringErrorResponse);
}
