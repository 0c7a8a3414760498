/*
 * Flips a Transition3dButtonView by swapping its front and back views and animating, then reposts
 * the view's transition runnable while it stays attached.
 */
package com.taobao.ju.android.common.box.extension;

import com.taobao.ju.android.common.widget.motion.ParallaxImageView;

class FlipRunnable implements Runnable {
    final Transition3dButtonView target;

    FlipRunnable(Transition3dButtonView target) {
        this.target = target;
    }

    @Override
    public void run() {
        // With a 3000 ms duration, a run 2950 ms after the last animation flips, but one 2800 ms
        // after it only reschedules.
        if ((System.currentTimeMillis() - this.target.mLastAnimateTime) > (this.target.mScheduleDuration - 100L)) {//排除动画未结束时在上一个动画结束时间内反复调转

            ParallaxImageView mTmpView = this.target.mFrontView;
            this.target.mFrontView = this.target.mBackView;
            this.target.mBackView = mTmpView;
            this.target.scheduleAnimate(0);
        }
        // 循环触发
        if (this.target.mAttachedToWindow) {
            this.target.postDelayed(this.target.mTransitionRunnable, this.target.mScheduleDuration);
        }
    }
}
