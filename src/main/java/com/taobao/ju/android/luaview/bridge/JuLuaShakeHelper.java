package com.taobao.ju.android.luaview.bridge;

import android.app.Activity;

import com.taobao.ju.android.compat.ui.shake.ShakeListener;

/**
 * 摇一摇监听
 */
public class JuLuaShakeHelper {

    private ShakeListener mShakeListener;
    private ShakeListener.OnShakeListener mOnShakeListener;

    /**
     * 开始摇一摇监听，利用此回调拿到Activity的上下文
     * @param activity
     */
    public void startShakeListen(Activity activity) {
        if (mShakeListener == null) {
            // Built once on the application context, so it holds no activity reference; later
            // calls reuse it.
            mShakeListener = new ShakeListener(activity.getApplicationContext());
        }
        // Registers the listener last stored by setOnShakeListener, also one set before this start.
        mShakeListener.setOnShakeListener(mOnShakeListener);
    }


    /**
     * 停止摇一摇监听
     */
    public void stopShakeListen() {
        if (mShakeListener != null) {
            mShakeListener.setOnShakeListener(null);
        }
    }

    /**
     * 停止并销毁摇一摇监听
     */
    public void destroyShakeListen() {
        if (mShakeListener != null) {
            mShakeListener.stopListening();
            mShakeListener.setOnShakeListener(null);
        }

        // After destroy, the next start builds a fresh instance.
        mShakeListener = null;
    }

    /**
     * 设置摇一摇动作监听
     */
    public void setOnShakeListener(ShakeListener.OnShakeListener listener) {
        // A listener set before startShakeListen is kept for it.
        mOnShakeListener =  listener;
        if (mShakeListener != null) {
            mShakeListener.setOnShakeListener(mOnShakeListener);
        }
    }
}
