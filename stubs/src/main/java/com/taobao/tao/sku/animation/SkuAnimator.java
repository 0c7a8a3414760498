// Stand-in for the SKU SDK's SkuAnimator (outside code): animates the SKU panel with property animators.
package com.taobao.tao.sku.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

public abstract class SkuAnimator {
    private final AnimatorSet mSet = new AnimatorSet();
    private View mTarget;

    protected abstract void prepare(AnimatorSet set, View target);

    public SkuAnimator setTarget(View target) {
        mTarget = target;
        return this;
    }

    public SkuAnimator setInterpolator(Interpolator interpolator) {
        mSet.setInterpolator(interpolator);
        return this;
    }

    public SkuAnimator setDuration(long duration) {
        mSet.setDuration(duration);
        return this;
    }

    public SkuAnimator addAnimatorListener(Animator.AnimatorListener listener) {
        if (listener != null) {
            mSet.addListener(listener);
        }
        return this;
    }

    public void animate() {
        prepare(mSet, mTarget);
        mSet.start();
    }

    public boolean isRunning() {
        return mSet.isRunning();
    }

    public void cancel() {
        mSet.cancel();
    }
}
