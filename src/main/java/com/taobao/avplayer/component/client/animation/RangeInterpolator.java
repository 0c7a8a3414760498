/*
 * Maps animation progress linearly onto the range from start to end and clamps input outside 0 to
 * 1 to the endpoints; with start 0.2 and end 1, input 0.5 gives 0.6.
 */
package com.taobao.avplayer.component.client.animation;

import android.view.animation.Interpolator;

public class RangeInterpolator implements Interpolator {

    private float startValue;
    private float endValue;

    public RangeInterpolator(float start, float end) {
        startValue = start;
        endValue = end;
    }

    @Override
    public float getInterpolation(float input) {
        if(input <= 0.0f) return startValue;
        if(input >= 1.0f) return endValue;
        return startValue + (endValue - startValue) * input;
    }
}
