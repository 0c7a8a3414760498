/*
 * Contract for receiving a named lifecycle event with its extras, reporting detected app-level
 * events through the listener passed in.
 */
package com.tmall.wireless.lifecycle.dector;

import android.os.Bundle;

import com.tmall.wireless.lifecycle.OnDetectListener;

/**
 * 应用生命周期检测器
 */
public interface ILifecycleDetector {
    void onEvent(String eventName, Bundle extras, OnDetectListener detectListener);
}
