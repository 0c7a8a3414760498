/*
 * Builds and runs a fly-away animation for one view: over one shared duration the view moves in X
 * and Y, shrinks to a third of its size and turns one full circle. init must run before
 * addUpdateListener, addListener, start or cancel, because it creates the animators they use, and
 * calling it again replaces them. The Y value follows a quadratic Bezier curve from
 * BezierEvaluator rather than a straight line.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class LogoAnimation {
    private View view;
    private AnimatorSet animatorSet;
    private ObjectAnimator xAnimator;
    /**
     * Milliseconds, applied to all five animators.
     */
    private long duration;

    public LogoAnimation(View view, long duration) {
        this.duration = duration;
        this.view = view;
    }

    public void init(float startX, float endX, float startY, float endY) {
        animatorSet = new AnimatorSet();
        xAnimator = ObjectAnimator.ofFloat(view, "X", startX, endX);
        xAnimator.setInterpolator(new AccelerateInterpolator());
        xAnimator.setDuration(duration);

        // Y values come from BezierEvaluator with control value 0, so the view first moves toward
        // Y 0 and then on to endY instead of going straight there.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "Y",  startY, endY);
        objectAnimator1.setInterpolator(new AccelerateInterpolator());
        objectAnimator1.setDuration(duration);
        objectAnimator1.setEvaluator(new BezierEvaluator(startY,0f,endY));

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleX",  1.0f, 0.333f);
        objectAnimator2.setInterpolator(new AccelerateInterpolator());
        objectAnimator2.setDuration(duration);

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, "scaleY",  1.0f, 0.333f);
        objectAnimator3.setInterpolator(new AccelerateInterpolator());
        objectAnimator3.setDuration(duration);

        // Rotation decelerates while the other four animators accelerate.
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(view, "rotation",  0.0f, -360.0f);
        objectAnimator4.setInterpolator(new DecelerateInterpolator());
        objectAnimator4.setDuration(duration);

        // Each animator is added by its own play call with no ordering, so all five start
        // together.
        animatorSet.play(xAnimator);
        animatorSet.play(objectAnimator1);
        animatorSet.play(objectAnimator2);
        animatorSet.play(objectAnimator3);
        animatorSet.play(objectAnimator4);
    }


    public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        // Only the X animator reports updates, once per frame of its run.
        xAnimator.addUpdateListener(listener);
    }

    public void addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
    }

    public void start() {
        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    static class BezierEvaluator implements TypeEvaluator {
        float startValue;
        float controlValue;
        float endValue;

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            return evaluateBezier(t, (Float) startValue, (Float) endValue);
        }

        public BezierEvaluator(float startValue, float controlValue, float endValue){
            this.startValue = startValue;
            this.controlValue = controlValue;
            this.endValue = endValue;
        }

        // Quadratic Bezier over the values given at construction; the passed-in values are not used
        public Float evaluateBezier(float time, Float startValue, Float endValue){
            // Example with startY 100, endY 300 and control 0: t 0.25 gives 56.25 + 0 + 18.75 =
            // 75, t 0.5 gives 25 + 0 + 75 = 100, and t 1 gives 300. Here t is the fraction after
            // the accelerate interpolator.
            return (float) (
                    this.startValue * Math.pow((1 - time), 2) +
                            2 * time * (1 - time) * controlValue +
                            Math.pow(time, 2) * this.endValue);
        }
    }
}
