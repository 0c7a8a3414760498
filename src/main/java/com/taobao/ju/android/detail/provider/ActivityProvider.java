package com.taobao.ju.android.detail.provider;

import com.taobao.android.detail.protocol.adapter.core.IActivityAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ActivityLifecycleObserver;

/**
 * The detail pages are JuActivity screens, which follow their own life cycle: no observer is added.
 */
public class ActivityProvider implements IActivityAdapter {

    @Override
    public ActivityLifecycleObserver getLifecycleObserver() {
        return null;
    }
}
