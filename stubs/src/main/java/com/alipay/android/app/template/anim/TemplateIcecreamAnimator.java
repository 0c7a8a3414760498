// Stand-in for the cashier's template animator (a billing service's core, can't be had).
package com.alipay.android.app.template.anim;

public class TemplateIcecreamAnimator {
}
