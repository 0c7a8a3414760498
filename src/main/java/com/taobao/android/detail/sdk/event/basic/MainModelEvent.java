/*
 * Wraps a MainViewModel under event id 20035 and returns the same model from getParam, so
 * receivers can use either the param or the public model field.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.trade.event.Event;

/**
 * 携带MainViewModel的事件
 */
public class MainModelEvent implements Event {
    public MainViewModel model;

    public MainModelEvent(MainViewModel mainViewModel) {
        this.model = mainViewModel;
    }

    @Override
    public int getEventId() {
        return 20035;
    }

    @Override
    public Object getParam() {
        return model;
    }
}
