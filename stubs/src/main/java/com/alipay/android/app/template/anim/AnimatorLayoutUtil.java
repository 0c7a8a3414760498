// Stand-in for the cashier's layout animator (a billing service's core, can't be had): it counts the layouts asked.
package com.alipay.android.app.template.anim;

public class AnimatorLayoutUtil {

    private static final AnimatorLayoutUtil INSTANCE = new AnimatorLayoutUtil();
    private int layoutRequests;

    public static AnimatorLayoutUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void requestLayout() {
        layoutRequests++;
    }
}
