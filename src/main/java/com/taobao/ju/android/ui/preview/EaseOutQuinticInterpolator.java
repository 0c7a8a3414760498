/*
 * Eases animation progress along the quintic curve (t-1)^5 + 1: output rises fast and slows to
 * exactly 1 at t = 1.
 */
package com.taobao.ju.android.ui.preview;

import android.view.animation.Interpolator;

import com.taobao.verify.Verifier;

final class EaseOutQuinticInterpolator implements Interpolator {

    EaseOutQuinticInterpolator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

	@Override
	public float getInterpolation(float t) {

        t -= 1.0f;
        // Example: t 0.5 becomes -0.5, then -0.03125 + 1 = 0.96875.
        t = t * t * t * t * t + 1;

        return t;
	}
}
