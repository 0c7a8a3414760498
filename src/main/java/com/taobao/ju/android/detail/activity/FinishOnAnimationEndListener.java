package com.taobao.ju.android.detail.activity;

import android.view.animation.Animation;

/**
 * 动画完成监听器，当动画结束时调用finish函数
 * 
 */
class FinishOnAnimationEndListener implements Animation.AnimationListener {

    /** 引用对应的Activity标的 */
    final DetailSkuActivity activity;

    /**
     * 构造方法
     * 
     * @param host
     *            宿主Activity
     */
    FinishOnAnimationEndListener(DetailSkuActivity host) {
        // Holds a DetailSkuActivity, not ItemDetailActivity. The end callback finishes that
        // activity, so attach this only to an animation whose end should close it.
        activity = host;
    }

    /**
     * 动画开始回调方法
     * 
     * @param animation
     *            动画实例
     * 
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * 动画完成回调方法
     * 
     * @param animation
     *            动画实例
     * 
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // 直接调用Activity的finish函数结束Activity后，相应的界面也会消失
        activity.finish();
    }

    /**
     * 动画重复回调方法
     * 
     * @param animation
     *            动画实例
     * 
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
