/*
 * An EventResult with a fixed outcome: the success flag is set once in the constructor and
 * returned unchanged, and no data is attached.
 */
package com.taobao.android.purchase.kit.event;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

public class SimpleEventResult implements EventResult {

    private boolean success;

    public SimpleEventResult(boolean b) {
        this.success = b;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    /** A fixed result carries no data. */
    @Override
    public Bundle getData() {
        return null;
    }
}
