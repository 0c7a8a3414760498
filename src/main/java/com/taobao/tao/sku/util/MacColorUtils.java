/*
 * Static view helpers. They show or hide a text view by its text, start fade animations and
 * slide-from-top animations, and build a value animator that resizes a view's height through
 * HeightAnimatorListener. Each animation helper does nothing for a null view or for a duration of
 * zero or less, and then its listener is never called. The nested listener types are no-op
 * defaults.
 */
package com.taobao.tao.sku.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class MacColorUtils {

    private MacColorUtils() {
    }

    /**
     * Null or empty text hides the view with GONE so it takes no space. Otherwise the view is made
     * visible and then given the text. A null view is ignored.
     */
    public static void setTextView(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            //不显示
            textView.setVisibility(View.GONE);
        } else {
            //展示
            textView.setVisibility(View.VISIBLE);

            textView.setText(text);
        }
    }

    /**
     * 生成 alpha 值变小的动画
     *
     * @param targetView        目标View
     * @param duration          动画时长
     * @param animationListener 监听器
     */
    public static void alphaValueDownAnimation(View targetView, long duration, Animation.AnimationListener animationListener) {
        if (targetView == null) {
            return;
        }

        // Fill-after is not set, so once the fade ends the view is drawn at its own alpha again.
        if (duration > 0) {
            Animation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(duration);
            if (animationListener != null) {
                animation.setAnimationListener(animationListener);
            }
            targetView.startAnimation(animation);
        }
    }

    /**
     * @param targetView        动画View
     * @param duration          时长
     * @param animationListener 监听
     */
    public static void alphaValueUpAnimation(View targetView, long duration, Animation.AnimationListener animationListener) {
        if (targetView == null) {
            return;
        }

        if (duration > 0) {
            Animation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(duration);
            if (animationListener != null) {
                animation.setAnimationListener(animationListener);
            }

            targetView.startAnimation(animation);
        }
    }

    /**
     * Slides the view up by its own height, from Y 0 to -1 times itself. Fill-after keeps it drawn
     * at the moved-out spot, but its layout position does not change.
     */
    public static void moveOutAnimationToTop(View targetView, long duration, Animation.AnimationListener animationListener) {
        if (targetView == null) {
            return;
        }

        if (duration > 0) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1);
            animation.setDuration(duration);
            animation.setFillAfter(true);
            if (animationListener != null) {
                animation.setAnimationListener(animationListener);
            }
            targetView.startAnimation(animation);
        }
    }

    /**
     * The reverse slide starts one own-height above the view and ends at its laid-out position.
     */
    public static void moveInAnimationFromTop(View targetView, long duration, Animation.AnimationListener animationListener) {
        if (targetView == null) {
            return;
        }

        if (duration > 0) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(duration);
            if (animationListener != null) {
                animation.setAnimationListener(animationListener);
            }
            targetView.startAnimation(animation);
        }
    }

    /**
     * Returns null when the view or its layout params are null, so callers must check the result.
     * Any running view animation is cleared first. The listener never reads the 1 to 100 values
     * and uses only the fraction. The caller sets the duration and starts the animator.
     */
    public static ValueAnimator buildValueAnimator(final View view, final int from, final int to, final AnimationEndListener animationEndListener) {
        if (view == null || view.getLayoutParams() == null) {
            return null;
        }
        view.clearAnimation();
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new HeightAnimatorListener(view, from, to, animationEndListener));
        return animator;
    }

    /**
     * Called with the animated view when a height animation reaches fraction 1.
     */
    public static interface AnimationEndListener {

        void onAnimationEnd(View animationView);
    }

    /**
     * No-op Animator listener, so callers override only the callbacks they need.
     */
    public static class EmptyAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * No-op end listener for places where nothing should happen at the end.
     */
    public static class EmptyAnimationEndListener implements AnimationEndListener {

        @Override
        public void onAnimationEnd(View animationView) {
        }
    }
}
