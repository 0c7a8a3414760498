package com.taobao.weapp;

import android.view.View;

/** Stand-in for the WeApp SDK's WeAppStateListener (not in the first commit): the engine's render states. */
public interface WeAppStateListener {
    void onCreate(WeAppEngine engine);
    void onDestroy(WeAppEngine engine);
    void onException(WeAppEngine engine, WeAppStateEnum state, String errorMsg, boolean hasCache);
    void onProtocolParseStart(WeAppEngine engine);
    void onProtocolParseFinish(WeAppEngine engine);
    void onSoftRenderStart(WeAppEngine engine);
    void onSoftRenderFinish(WeAppEngine engine);
    void onHardwareRenderStart(WeAppEngine engine);
    void onHardwareRenderFinish(WeAppEngine engine);
    void onAsyncRenderFinish(WeAppEngine engine, View contentView);
}
