/*
 * Quintic ease-out curve (t-1)^5+1, which maps 0 to 0, 1 to 1 and 0.5 to 0.96875.
 */
package com.taobao.ju.android.common.jui.page;

import android.view.animation.Interpolator;

final class ScrollInterpolator implements Interpolator {
        ScrollInterpolator() {
        }

        public float getInterpolation(float input) {
            --input;
            return input * input * input * input * input + 1.0F;
        }
    }
