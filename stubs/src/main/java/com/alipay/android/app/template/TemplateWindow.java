// Stand-in for the cashier's template window (a billing service's core: its script engine and renderer can't be
// had): it runs no script, so a script call or property script answers that nothing handled it; its fields type on
// the system keyboard (the held KeyboardControl), as no safe keyboard is here.
package com.alipay.android.app.template;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.app.template.util.UiUtil;

import com.alipay.android.app.template.view.widget.TElement;

public class TemplateWindow {

    public boolean activityAttached;
    public boolean layoutSuspended;
    public boolean enabled;
    public long duktapeCtx;
    private Activity activity;
    private boolean executedOnload;
    private boolean executedFillView;
    private View keyboardParent;
    private final TemplateKeyboardService defaultKeyboardService = UiUtil.newDefaultKeyboardService();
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

    public boolean isDefaultKeyboard() {
        return true;
    }

    /** The window's own (safe) keyboard: none here. */
    public TemplateKeyboardService getTemplateKeyboardService() {
        return null;
    }

    public TemplateKeyboardService getDefaultKeyboardService() {
        return defaultKeyboardService;
    }

    public boolean isExecutedFillView() {
        return executedFillView;
    }

    public View getKeyboardParentView() {
        return keyboardParent;
    }

    public void setKeyboardParent(LinearLayout parent) {
        this.keyboardParent = parent;
    }

    /** The keeper of typed passwords: none without the cashier core. */
    public TemplatePasswordService getTemplatePasswordService() {
        return null;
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
