/*
 * Interface for template animators that register a value and view as a holder and request layout
 * for a view.
 */
package com.alipay.android.app.template.anim;

import android.view.View;

import com.taobao.verify.Verifier;

public interface ITemplateAnimator {

    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public void checkAndAddHolder(String value, Object view, boolean isAnim);

    public void requestLayout(int inView, View mView);
}
