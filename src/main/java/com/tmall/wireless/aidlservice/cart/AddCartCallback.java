/*
 * Delivers add-to-cart binder callbacks to the abstract success and failure hooks on the main
 * thread. A call that is already on the main thread runs its hook directly, and any other call is
 * posted to a Handler bound to the main Looper. Failure details travel to that Handler in the
 * message's data Bundle under ERROR_CODE and ERROR_MSG.
 */
package com.tmall.wireless.aidlservice.cart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

public abstract class AddCartCallback extends IAddCartCallback.Stub {
    public static final int MSG_SUCCESS = 0;
    public static final int MSG_FAILURE = 1;
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_msg";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    success();
                    break;
                case MSG_FAILURE:
                    Bundle bundle = msg.getData();
                    // getString falls back when the key is absent or holds null. So
                    // onFailure(null, null) from a background thread reaches failure as "-1" and
                    // the default message, while the direct main-thread path passes the nulls on
                    // unchanged.
                    String errorCode = bundle.getString(ERROR_CODE, "-1");
                    String errorMsg = bundle.getString(ERROR_MSG, "未知错误");
                    failure(errorCode, errorMsg);
                    // falls through to the default handling
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public final void onSucess() throws RemoteException {
        if (isMainThread()) {
            success();
        } else {
            mHandler.sendEmptyMessage(MSG_SUCCESS);
        }
    }

    @Override
    public final void onFailure(String errorCode, String errorMsg) throws RemoteException {
        if (isMainThread()) {
            failure(errorCode, errorMsg);
        } else {
            Message msg = Message.obtain();
            msg.what = MSG_FAILURE;
            Bundle bundle = new Bundle();
            bundle.putString(ERROR_CODE, errorCode);
            bundle.putString(ERROR_MSG, errorMsg);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public abstract void success();

    public abstract void failure(String errorCode, String errorMsg);
}
