/*
 * Moves a view along a curved path to a target point while shrinking it and spinning it once. init
 * builds five animators with one shared duration: X with accelerating interpolation, Y along a
 * quadratic Bézier curve, scale on both axes down to one third, and a counterclockwise full
 * rotation. All five are played together in one AnimatorSet. init must run before
 * addUpdateListener, addListener, start or cancel, since those use objects that only init creates.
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
import android.view.animation.Interpolator;

public class DWCollectAnimator {

    private AnimatorSet mAnimatorSet;
    private ObjectAnimator mAnimator;
    private View mView;
    /**
     * Shared by all five animators, so they begin and end together.
     */
    private long mDuration;

    public DWCollectAnimator(View view, long duration){
        this.mDuration = duration;
        this.mView = view;
    }

    /**
     * Each call builds a new set and animators and replaces the earlier ones without cancelling
     * them.
     */
    public void init(float startX, float endX, float startY, float endY){
        mAnimatorSet = new AnimatorSet();
        mAnimator = ObjectAnimator.ofFloat(mView, "X", startX, endX);
        Interpolator interpolator = new AccelerateInterpolator();
        mAnimator.setInterpolator(interpolator);
        mAnimator.setDuration(mDuration);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mView, "Y", startY, endY);
        animatorY.setInterpolator(new AccelerateInterpolator());
        animatorY.setDuration(mDuration);
        // The evaluator ignores the animator's start and end values and uses startY, a control
        // value of 0 and endY. Example: startY 800, endY 800, fraction 0.5 gives 0.25*800 + 0 +
        // 0.25*800 = 400, so the view rises halfway toward 0 and comes back down.
        CustomTypeEvaluator cte = new CustomTypeEvaluator(startY, 0, endY);
        animatorY.setEvaluator(cte);

        // Scales down to 0.333, about one third of the original size, on each axis.
        ObjectAnimator animatorSX = ObjectAnimator.ofFloat(mView, "scaleX", 1.0f, 0.333f);
        animatorSX.setInterpolator(new AccelerateInterpolator());
        animatorSX.setDuration(mDuration);

        ObjectAnimator animatorSY = ObjectAnimator.ofFloat(mView, "scaleY", 1.0f, 0.333f);
        animatorSY.setInterpolator(new AccelerateInterpolator());
        animatorSY.setDuration(mDuration);

        // Rotation goes from 0 to -360, one full turn counterclockwise, and slows down toward the
        // end.
        ObjectAnimator animatorR = ObjectAnimator.ofFloat(mView, "rotation", 0, -360);
        animatorR.setInterpolator(new DecelerateInterpolator());
        animatorR.setDuration(mDuration);

        // Separate play calls with no with or after chaining make all five animators start at the
        // same moment.
        mAnimatorSet.play(mAnimator);
        mAnimatorSet.play(animatorY);
        mAnimatorSet.play(animatorSX);
        mAnimatorSet.play(animatorSY);
        mAnimatorSet.play(animatorR);
    }

    public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener){
        // Attached to the X animator only, so the listener fires on X's frames.
        mAnimator.addUpdateListener(listener);
    }

    public void addListener(Animator.AnimatorListener listener){
        // Attached to the whole set, so start and end events cover the group.
        mAnimatorSet.addListener(listener);
    }

    public void start(){
        mAnimatorSet.start();
    }

    public void cancel(){
        mAnimatorSet.cancel();
    }

    static class CustomTypeEvaluator implements TypeEvaluator<Float> {
        float pointX;
        float pointY;
        float pointZ;

        public CustomTypeEvaluator(float x, float y, float z) {
            this.pointX = x;
            this.pointY = y;
            this.pointZ = z;
        }

        @Override
        public Float evaluate(float t, Float startValue, Float endValue) {
            //二次贝塞尔曲线的数学表达公式：
            //B(t) = (1 - t)^2 * P0 + 2t(1 - t)*P1 + t^2*P2, t ∈[0,1]
            return (float) (pointX * Math.pow(1 - t, 2) + 2 * pointY * t * (1 - t) + pointZ * Math.pow(t, 2));
        }
    }
}
