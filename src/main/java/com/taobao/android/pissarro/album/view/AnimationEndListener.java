package com.taobao.android.pissarro.album.view;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final AnimationPopupWindow window;

    AnimationEndListener(AnimationPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    /**
     * Dismisses the window at once (dismissImmediately) only when the animation ends. Start and repeat
     * events are ignored.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        AnimationPopupWindow.dismissImmediately(window);
    }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
