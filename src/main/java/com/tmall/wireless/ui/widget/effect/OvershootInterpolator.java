/*
 * Produces an ease-out curve that overshoots and settles. Shifting t to t-1 gives 0 at t=0 and 1
 * at t=1. setDistance divides the tension by the distance, and disableSettle zeroes the tension,
 * which leaves a plain cubic with no overshoot.
 */
package com.tmall.wireless.ui.widget.effect;

import android.view.animation.Interpolator;

public class OvershootInterpolator implements Interpolator {
    private float mTension = 1.3f;

    public void setDistance(int distance) {
        mTension = distance > 0 ? 1.3f / distance : 1.3f;
    }

    public void disableSettle() {
        mTension = 0.f;
    }

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * ((mTension + 1) * t + mTension) + 1.0f;
    }
}
