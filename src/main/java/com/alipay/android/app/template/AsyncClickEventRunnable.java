/*
 * Forwards an element's event to the document's asynchronous event handler, passing this runnable,
 * the event name and a new click callback built from the method name, the document's callback host
 * and the element.
 */
package com.alipay.android.app.template;

import com.alipay.android.app.template.view.widget.TElement;
import com.taobao.verify.Verifier;

class AsyncClickEventRunnable implements Runnable {

    final TemplateDocument document;
    final String methodName;
    final TElement element;
    final String eventName;

    AsyncClickEventRunnable(TemplateDocument document, String methodName, TElement element, String
            eventName) {
        this.document = document;
        this.methodName = methodName;
        this.element = element;
        this.eventName = eventName;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // With no handler set, nothing happens and no callback is recorded.
        if (document.asyncEventHandler != null) {
            TemplateClickCallback callback = new TemplateClickCallback(methodName, document.callbackHost, element);
            // The callback goes into the document's list before the handler receives it, so the
            // document holds every callback it hands out.
            document.clickCallbacks.add(callback);
            document.asyncEventHandler.onAsyncEvent(this, eventName, callback);
        }
    }
}
