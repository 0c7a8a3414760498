// Stand-in for the cashier's template animator (a billing service's core, can't be had): it runs no transition, the
// view is laid out at once.
package com.alipay.android.app.template.anim;

import android.view.View;

public class TemplateIcecreamAnimator implements ITemplateAnimator {

    @Override
    public void checkAndAddHolder(String value, Object view, boolean isAnim) {
    }

    @Override
    public void requestLayout(int inView, View mView) {
        mView.requestLayout();
    }
}
