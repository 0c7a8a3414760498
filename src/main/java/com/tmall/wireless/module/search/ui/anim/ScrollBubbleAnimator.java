/*
 * Slides a target view out of place or back as a scroll position crosses a threshold. onScrolled
 * compares its dx argument with beginPos. Past the threshold the view animates to -transLength
 * along the chosen axis; otherwise it animates back to zero. scrollState records which of the two
 * animations started last, so repeated callbacks on the same side do nothing. The setters return
 * this for chaining and are read when an animation is built. onDestroy stops any running animation
 * and drops the view.
 */
package com.tmall.wireless.module.search.ui.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class ScrollBubbleAnimator implements IScrollListener {
    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    View target;
    private int scrollState = 0; // 0: initial, 1: scrolled beyond beginPos (moved out), 2: within beginPos (moved back)
    /**
     * Selects which translation property every animation reads and writes.
     */
    Orientation orientation = Orientation.VERTICAL;
    private ValueAnimator animator = null;
    private float transLength = 200f;
    private int duration = 1000;
    /**
     * Threshold in pixels, converted from 200 dp.
     */
    private int beginPos = ScreenUtil.dip2px(200f);

    public ScrollBubbleAnimator(View view) {
        this.target = view;
    }

    public ScrollBubbleAnimator setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ScrollBubbleAnimator setTransLength(float transLength) {
        this.transLength = transLength;
        return this;
    }

    public ScrollBubbleAnimator setOrientation(Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public ScrollBubbleAnimator setBeginPos(int beginPos) {
        this.beginPos = beginPos;
        return this;
    }

    @Override
    public void onScrolled(int dx, int dy) {

        // Only dx is compared; dy is not used.
        if (dx > beginPos) {
            if (scrollState == 1) {
                return;
            }
            scrollState = 1;
            // Cancelling first lets the new animation start from the current translation, so a
            // reversal midway continues from where the view is.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            if (orientation == Orientation.VERTICAL) {
                // Duration scales with the distance left. With transLength 200, duration 1000 and
                // translation -50, the view moves 150 pixels in 750 ms.
                animator = ValueAnimator.ofFloat(target.getTranslationY(),
                    -transLength).setDuration((long) (duration * (transLength + target.getTranslationY()) / transLength));
            } else {
                animator = ValueAnimator.ofFloat(target.getTranslationX(),
                    -transLength).setDuration((long) (duration * (transLength + target.getTranslationX()) / transLength));
            }

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    if (orientation == Orientation.VERTICAL) {
                        target.setTranslationY(value);
                    } else {
                        target.setTranslationX(value);
                    }
                }
            });
            animator.start();

        } else {
            if (scrollState == 2) {
                return;
            }
            scrollState = 2;
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            if (orientation == Orientation.VERTICAL) {
                // The return trip also scales with distance. From -150 it takes 1000 × 150 / 200 =
                // 750 ms, and from zero it takes 0 ms.
                animator = ValueAnimator.ofFloat(target.getTranslationY(),
                    0f).setDuration((long) (duration * -target.getTranslationY() / transLength));
            } else {
                animator = ValueAnimator.ofFloat(target.getTranslationX(),
                    0f).setDuration((long) (duration * -target.getTranslationX() / transLength));
            }

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    if (orientation == Orientation.VERTICAL) {
                        target.setTranslationY(value);
                    } else {
                        target.setTranslationX(value);
                    }
                }
            });
            animator.start();
        }

    }

    @Override
    public void onDestroy() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // The running animation is stopped before the view reference is released.
        target = null;
    }


}
