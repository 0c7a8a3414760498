// Stand-in for the cashier's request context (a billing service's core, can't be had): whether the request was an
// in-page (ajax) one.
package com.alipay.android.app.flybird.ui.data;

public class RequestContext {

    private final boolean ajax;

    public RequestContext(boolean ajax) {
        this.ajax = ajax;
    }

    public boolean isAjax() {
        return ajax;
    }
}
