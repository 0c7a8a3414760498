/*
 * Activity and helper pair that OrderEventRegister shares across every handler it creates. Calling
 * setAct changes the activity for all of them at once.
 */
package com.taobao.ju.android.order.event;

import android.app.Activity;

import com.taobao.order.common.IActivityHelper;

public class EventContext {

    private Activity activity;
    private IActivityHelper actHelper;

    public EventContext(Activity activity, IActivityHelper actHelper) {
        this.activity = activity;
        this.actHelper = actHelper;
    }

    public IActivityHelper getActHelper() {
        return actHelper;
    }

    public Activity getAct() {
        return activity;
    }

    public void setAct(Activity act) {
        this.activity = act;
    }
}
