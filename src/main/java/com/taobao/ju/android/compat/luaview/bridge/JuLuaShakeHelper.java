/*
 * Lets a caller attach a shake callback to a ShakeListener that is created lazily. stopShakeListen
 * detaches only the callback. destroyShakeListen stops listening and drops the instance, so the
 * next start builds a new one.
 */
package com.taobao.ju.android.compat.luaview.bridge;

import com.taobao.aliadapter.context.ContextAdapter;
import com.taobao.ju.android.compat.ui.shake.ShakeListener;

public class JuLuaShakeHelper {

    private static final String TAG = JuLuaShakeHelper.class.getSimpleName();

    private ShakeListener mShakeListener;

    private ShakeListener.OnShakeListener mOnShakeListener;

    public void startShakeListen() {
        if (mShakeListener == null) {
            mShakeListener = new ShakeListener(new ContextAdapter().getContext());
        }

        mShakeListener.setOnShakeListener(mOnShakeListener);
    }

    public void stopShakeListen() {
        if (mShakeListener != null) {
            mShakeListener.setOnShakeListener(null);
        }
    }

    public void destroyShakeListen() {
        if (mShakeListener != null) {
            mShakeListener.stopListening();
            mShakeListener.setOnShakeListener(null);
        }
        mShakeListener = null;
    }

    public void setOnShakeListener(ShakeListener.OnShakeListener onShakeListener) {
        // The callback is kept here so it can be set before start; if a listener already exists,
        // it is applied immediately.
        mOnShakeListener = onShakeListener;
        if (mShakeListener != null) {
            mShakeListener.setOnShakeListener(mOnShakeListener);
        }
    }
}
