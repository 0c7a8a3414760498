/*
 * End listener attached to the last icon of an expand. Clearing isAnimated lets the next
 * changeStatus run, such as the collapse started by dismiss.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetAnimationListener extends AnimatorListenerAdapter {
    final ActionBarPopView popView;

    ResetAnimationListener(ActionBarPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // 打开最后一个窗口后的执行内容
        popView.isAnimated = false;
    }
}
