/*
 * Dialog click listener that, for any button, calls the named JavaScript method with no arguments
 * on the window the template's owner returns.
 */
package com.alipay.android.app.template;

import android.content.DialogInterface;

import com.taobao.verify.Verifier;

class JsCallClickListener implements DialogInterface.OnClickListener {

    final TemplateAnt ant;
    final String methodName;

    JsCallClickListener(TemplateAnt ant, String methodName) {
        this.ant = ant;
        this.methodName = methodName;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored, and the window is looked up on each click
        // rather than stored.
        ant.windowOwner.getWindow().callJsMethod(methodName, null);
    }
}
