/*
 * When run, marks a template window as enabled by setting its enabled flag to true.
 */
package com.alipay.android.app.template;

import com.taobao.verify.Verifier;

class WindowEnableRunnable implements Runnable {

    final TemplateWindow window;

    WindowEnableRunnable(TemplateWindow window) {
        this.window = window;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        window.enabled = true;
    }
}
