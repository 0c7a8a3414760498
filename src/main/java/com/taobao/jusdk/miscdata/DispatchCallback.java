package com.taobao.jusdk.miscdata;

import com.taobao.jusdk.model.MiscType;

/**
 * using this class as the response result notifier when using the dispatch interface
 *
 */

public abstract class DispatchCallback {

    /**
     * dispatchWithListener never sets this; only its class argument drives parsing.
     */
    public MiscType type;

    // empty
    public void onFail() {

    }

    public abstract void onDataDispatched(Object data);

    public MiscType getType() {
        return type;
    }

    public void setType(MiscType type) {
        this.type = type;
    }

}
