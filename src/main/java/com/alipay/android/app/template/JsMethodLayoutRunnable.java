/*
 * Calls a JavaScript method on a window with the given arguments, then asks the shared animator
 * layout helper for a layout pass unless the window's layout is suspended.
 */
package com.alipay.android.app.template;

import com.alipay.android.app.template.anim.AnimatorLayoutUtil;
import com.taobao.verify.Verifier;

class JsMethodLayoutRunnable implements Runnable {

    final TemplateWindow window;
    final String methodName;
    final Object[] args;

    JsMethodLayoutRunnable(TemplateWindow window, String methodName, Object[] args) {
        this.window = window;
        this.methodName = methodName;
        this.args = args;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        window.callJsMethod(methodName, args, window);
        // Layout is requested after the call so that changes the script makes are included; with
        // layoutSuspended set, no pass is requested here.
        if (!window.layoutSuspended) {
            AnimatorLayoutUtil.getInstance().requestLayout();
        }
    }
}
