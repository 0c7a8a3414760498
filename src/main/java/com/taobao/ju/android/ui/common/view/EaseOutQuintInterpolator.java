/*
 * Ease-out quintic curve computing (t-1)^5 + 1: input 0 gives 0, 0.5 gives 0.96875 and 1 gives 1,
 * so motion slows sharply near the end.
 */
package com.taobao.ju.android.ui.common.view;

import android.view.animation.Interpolator;

import com.taobao.verify.Verifier;

final class EaseOutQuintInterpolator implements Interpolator {
    EaseOutQuintInterpolator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
