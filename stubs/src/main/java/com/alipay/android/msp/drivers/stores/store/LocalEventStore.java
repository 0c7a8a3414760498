// Stand-in for the base of the cashier's local event handlers (a billing service's core, can't be had): the kind
// of store, the trade's context, and the handling of one event.
package com.alipay.android.msp.drivers.stores.store;

import android.content.Context;

import com.alipay.android.msp.core.context.MspContext;
import com.alipay.android.msp.drivers.actions.EventAction;

public abstract class LocalEventStore {

    protected final int storeType;
    protected MspContext mspContext;
    protected Context context;

    public LocalEventStore(int storeType) {
        this.storeType = storeType;
    }

    public abstract String onMspAction(EventAction action, EventAction.MspEvent event);
}
