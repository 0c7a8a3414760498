/*
 * Callback for dispatchWithListener: onDataDispatched receives the parsed object, and onFail,
 * empty unless overridden, runs when parsing yields null.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.miscdata.model.MiscType;

public abstract class MiscDataCallback2 {
    public MiscType type;

    public void onFail() {

    }

    public abstract void onDataDispatched(Object miscDataValue);

    public MiscType getType() {
        return type;
    }

    public void setType(MiscType type) {
        this.type = type;
    }
}
