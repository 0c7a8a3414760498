package com.tmall.wireless.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Stand-in for the Tmall UI kit's animation helper (not in the first commit): a fade between two
 * alpha values over the given milliseconds.
 */
public class AnimationUtil {

    public static Animation getAlphaAnimation(float from, float to, long durationMillis) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(durationMillis);
        return animation;
    }
}
