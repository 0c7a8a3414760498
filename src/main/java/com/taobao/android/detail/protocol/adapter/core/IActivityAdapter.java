/*
 * Declares a serializable hook through which a host supplies the activity lifecycle observer for
 * the detail page.
 */
package com.taobao.android.detail.protocol.adapter.core;

import com.taobao.android.detail.protocol.adapter.optional.ActivityLifecycleObserver;

import java.io.Serializable;

public interface IActivityAdapter extends Serializable {

    /**
     * 获取activity 的生命周期监听器
     */
    ActivityLifecycleObserver getLifecycleObserver();

}
