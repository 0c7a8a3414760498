// Stand-in for the cashier's form event listener (a billing service's core, can't be had).
package com.alipay.android.app.flybird.ui.event;

public interface FlybirdOnFormEventListener {
    boolean onEvent(FlybirdActionType actionType);
}
