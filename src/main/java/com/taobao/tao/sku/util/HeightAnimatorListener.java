/*
 * Drives a view's height from a value animator. Each frame maps the animation's fraction linearly
 * between a start and end height, writes it into the view's layout params and asks for a new
 * layout. When the fraction reaches 1, it tells an optional end listener and passes it the view.
 */
package com.taobao.tao.sku.util;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 控制高度的监听
 */

final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;
    final int startHeight;
    final int endHeight;
    final MacColorUtils.AnimationEndListener listener;

    private IntEvaluator evaluator;

    HeightAnimatorListener(View view, int startHeight, int endHeight, MacColorUtils.AnimationEndListener animationEndListener) {
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.listener = animationEndListener;
        evaluator = new IntEvaluator();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 获得当前动画的进度，0~1之间
        float animatedFraction = animation.getAnimatedFraction();
        // Example: start 100, end 300 at fraction 0.25 gives 150.
        int midHeight = evaluator.evaluate(animatedFraction, startHeight, endHeight);
        view.getLayoutParams().height = midHeight;
        // Changing the params alone is not enough; requestLayout makes the view measure and draw
        // at the new height.
        view.requestLayout();

        // 判断动画结束了
        if ((int) animatedFraction == 1) {
            // The int cast makes the check pass only when the fraction is exactly 1.0, which is on
            // the last frame. A null listener is allowed.
            if (listener != null) {
                listener.onAnimationEnd(view);
            }
        }
    }
}
