// Stand-in for the cashier's template window (a billing service's core: its script engine and renderer can't be
// had): it runs no script, so a script call or property script answers that nothing handled it.
package com.alipay.android.app.template;

import android.app.Activity;
import android.view.View;

import com.alipay.android.app.template.view.widget.TElement;

public class TemplateWindow {

    public boolean activityAttached;
    public boolean layoutSuspended;
    public boolean enabled;
    public long duktapeCtx;
    private Activity activity;
    private boolean executedOnload;
    private TElement bodyElement;

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void releaseDuktapeContext(TemplateWindow window) {
        window.activity = null;
    }

    public boolean callJsMethod(String methodName, Object[] args) {
        return false;
    }

    public boolean callJsMethod(String methodName, Object[] args, TemplateWindow window) {
        return false;
    }

    public boolean executePropertyScript(String script, ScriptPropertyType type) {
        return false;
    }

    public boolean hiddenKeyboardService(View rootLayout, boolean animated) {
        return false;
    }

    /** Whether the page's onload script ran: no script runs here, so never. */
    public boolean isExecutedOnload() {
        return executedOnload;
    }

    public boolean hasOnreloadFunc() {
        return false;
    }

    public Activity getContext() {
        return activity;
    }

    public TElement getBodyElement() {
        return bodyElement;
    }

    public Object getEvent() {
        return null;
    }
}
