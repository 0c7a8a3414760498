package com.tmall.oreo.dysdk.weapp;

import android.view.View;

import com.taobao.weapp.WeAppStateEnum;
import com.taobao.weapp.WeAppStateListener;
import com.taobao.weapp.b_2;

/**
 * WeAppStateListener的空实现
 */
public class NoOpWeAppStateListener implements WeAppStateListener {
    /**
     * Every callback ignores its arguments, including fatal onException reports. A subclass can
     * override just the ones it needs.
     */
    public void onCreate(b_2 engine) {
    }
    public void onDestroy(b_2 engine) {
    }
    public void onException(b_2 engine, WeAppStateEnum error,
                            String exceptionMsg, boolean isFatal) {
    }
    public void onProtocolParseStart(b_2 engine) {
    }
    public void onProtocolParseFinish(b_2 engine) {
    }
    public void onSoftRenderStart(b_2 engine) {
    }
    public void onSoftRenderFinish(b_2 engine) {
    }
    public void onHardwareRenderStart(b_2 engine) {
    }
    public void onHardwareRenderFinish(b_2 engine) {
    }
    public void onAsyncRenderFinish(b_2 engine, View containerView) {
    }
}
