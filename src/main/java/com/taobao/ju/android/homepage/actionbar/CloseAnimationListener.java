/*
 * End listener for the final shrink of a collapse. It hides the icon, releases the isAnimated lock
 * and marks the window closed.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CloseAnimationListener extends AnimatorListenerAdapter {
    final ActionBarPopView popView;
    final View view;

    CloseAnimationListener(ActionBarPopView popView, View view) {
        this.popView = popView;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
        popView.isAnimated = false;
        // isWindowClosed is set before dismiss so that ActionBarPopupWindow.dismiss really closes
        // instead of starting another collapse.
        popView.isWindowClosed = true;
        // 关闭第一个窗口后执行的内容
        popView.mActionBarPopupWindow.dismiss();
    }
}
