/*
 * Implements each WeAppStateListener callback as an empty body, so an instance can be handed to
 * the engine wherever a listener object is needed, and it reacts to none of the engine's lifecycle
 * events.
 */
package com.tmall.oreo.dysdk.weapp;

import android.view.View;

import com.taobao.weapp.WeAppStateEnum;
import com.taobao.weapp.WeAppStateListener;
import com.taobao.weapp.WeAppEngine;

/**
 * WeAppStateListener的空实现
 */
public class NoOpWeAppStateListener implements WeAppStateListener {
    /**
     * Every callback ignores its arguments, including fatal onException reports. A subclass can
     * override just the ones it needs.
     */
    public void onCreate(WeAppEngine engine) {
    }
    /**
     * Nothing is released on destroy, because this class keeps no fields or other state.
     */
    public void onDestroy(WeAppEngine engine) {
    }
    public void onException(WeAppEngine engine, WeAppStateEnum error,
                            String exceptionMsg, boolean isFatal) {
    }
    public void onProtocolParseStart(WeAppEngine engine) {
    }
    public void onProtocolParseFinish(WeAppEngine engine) {
    }
    public void onSoftRenderStart(WeAppEngine engine) {
    }
    public void onSoftRenderFinish(WeAppEngine engine) {
    }
    public void onHardwareRenderStart(WeAppEngine engine) {
    }
    public void onHardwareRenderFinish(WeAppEngine engine) {
    }
    /**
     * The container view argument is neither stored nor changed.
     */
    public void onAsyncRenderFinish(WeAppEngine engine, View containerView) {
    }
}
