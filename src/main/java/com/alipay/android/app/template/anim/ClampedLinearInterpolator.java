/*
 * Time interpolator that runs linearly at twice the normal rate and holds at 1 for the second
 * half: input 0.25 gives 0.5, and any input from 0.5 on gives 1.
 */
package com.alipay.android.app.template.anim;

import android.animation.TimeInterpolator;

import com.taobao.verify.Verifier;

class ClampedLinearInterpolator implements TimeInterpolator {

    final TemplateIcecreamAnimator animator;

    ClampedLinearInterpolator(TemplateIcecreamAnimator animator) {
        this.animator = animator;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public float getInterpolation(float input) {
        float output = 2 * input;
        if (output > 1) {
            output = 1;
        }
        return output;
    }
}
