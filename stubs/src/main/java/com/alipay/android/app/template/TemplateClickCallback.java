// Stand-in for a pending click callback of the cashier's templates (a billing service's core, can't be had).
package com.alipay.android.app.template;

import com.alipay.android.app.template.view.widget.TElement;

public class TemplateClickCallback {

    public final String methodName;
    public final Object callbackHost;
    public final TElement element;

    public TemplateClickCallback(String methodName, Object callbackHost, TElement element) {
        this.methodName = methodName;
        this.callbackHost = callbackHost;
        this.element = element;
    }
}
