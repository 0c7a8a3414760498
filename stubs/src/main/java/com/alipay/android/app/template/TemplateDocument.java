// Stand-in for the cashier's template document (a billing service's core, can't be had): who gets its
// asynchronous click events, and their pending callbacks.
package com.alipay.android.app.template;

import java.util.ArrayList;
import java.util.List;

public class TemplateDocument {

    public interface AsyncEventHandler {
        void onAsyncEvent(Runnable source, String eventName, TemplateClickCallback callback);
    }

    public AsyncEventHandler asyncEventHandler;
    public Object callbackHost;
    public final List<TemplateClickCallback> clickCallbacks = new ArrayList<TemplateClickCallback>();
}
