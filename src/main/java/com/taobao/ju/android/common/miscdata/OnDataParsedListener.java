/*
 * Abstract callback whose subclasses must handle each dispatched data object and may override
 * failure handling.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.miscdata.model.MiscType;

public abstract class OnDataParsedListener {
    public MiscType type;
    public abstract void onDataDispatched(Object dataObject);
    /**
     * Empty by default, so failures are ignored unless overridden.
     */
    public void onFail(){

    }
}
