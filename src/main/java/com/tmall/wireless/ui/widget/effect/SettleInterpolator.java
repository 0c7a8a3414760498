package com.tmall.wireless.ui.widget.effect;

import android.view.animation.Interpolator;

/**
 * Overshooting interpolator whose tension can be scaled by a distance or turned off.
 */
public class SettleInterpolator implements Interpolator {

    private float tension;

    public SettleInterpolator() {
        tension = 1.3f;
    }

    /**
     *
     * @param distance     Divides the default tension; non-positive values keep the default.
     */
    public void setDistance(int distance) {
        // e.g. distance 2 gives tension 0.65; distance 0 or less keeps 1.3.
        tension = (0 < distance) ? 1.3f / distance : 1.3f;
    }

    public void disableSettle() {
        // With tension 0 the curve is 1 + (t−1)³: ease-out with no overshoot.
        tension = 0;
    }

    @Override
    public float getInterpolation(float t) {
        // Shifted t runs −1..0, so the result is 0 at t=0 and 1 at t=1. With tension > 0 it rises
        // above 1 just before the end.
        t -= 1.0f;
        return t * t * ((tension + 1) * t + tension) + 1.0f;
    }
}
