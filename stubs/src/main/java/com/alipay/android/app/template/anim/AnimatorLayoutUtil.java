// Stand-in for the cashier's layout animator (a billing service's core, can't be had): it counts the layouts asked;
// params queued for relayout are laid out at once.
package com.alipay.android.app.template.anim;

import com.alipay.android.app.template.util.TemplateLayoutParams;

public class AnimatorLayoutUtil {

    private static final AnimatorLayoutUtil INSTANCE = new AnimatorLayoutUtil();
    private int layoutRequests;

    public static AnimatorLayoutUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void requestLayout() {
        layoutRequests++;
    }

    public void addParamToLayout(TemplateLayoutParams params) {
        params.requestLayout();
    }
}
