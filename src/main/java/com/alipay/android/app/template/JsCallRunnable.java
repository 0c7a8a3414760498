/*
 * When run, calls the named JavaScript method with no arguments on the window that the template's
 * owner returns at that moment.
 */
package com.alipay.android.app.template;

import com.taobao.verify.Verifier;

class JsCallRunnable implements Runnable {

    final TemplateAnt ant;
    final String methodName;

    JsCallRunnable(TemplateAnt ant, String methodName) {
        this.ant = ant;
        this.methodName = methodName;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        ant.windowOwner.getWindow().callJsMethod(methodName, null);
    }
}
