// Stand-in for the cashier's animator factory (a billing service's core, can't be had).
package com.alipay.android.app.template.anim;

public class TemplateAnimatorFactory {

    public static ITemplateAnimator getTemplateIcecreamAnimator() {
        return new TemplateIcecreamAnimator();
    }
}
