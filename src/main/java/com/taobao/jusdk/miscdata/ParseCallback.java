package com.taobao.jusdk.miscdata;

/**
 * using this class as the response result notifier when using the predispatch & parse interface.
 *
 */

public abstract class ParseCallback {

    /**
     * Set by the loader at registration, so results parse into type.getDataClz().
     */
    public IMiscType type;

    // empty
    public void onFail() {

    }

    public abstract void onDataParsed(Object data);

    public IMiscType getType() {
        return type;
    }

    public void setType(IMiscType type) {
        this.type = type;
    }

}
