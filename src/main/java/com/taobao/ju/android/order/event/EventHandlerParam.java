/*
 * Carries the Activity and IOrderListener to order event handlers; the Activity can be replaced
 * through setAct, the listener only set in the constructor.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;

import com.taobao.ju.android.order.listener.IOrderListener;

public class EventHandlerParam {

    private Activity activity;
    private IOrderListener listener;

    public EventHandlerParam(Activity activity, IOrderListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns the listener passed to the constructor.
     */
    public IOrderListener getActHelper() {
        return listener;
    }

    public Activity getAct() {
        return activity;
    }

    public void setAct(Activity activity) {
        this.activity = activity;
    }

}
