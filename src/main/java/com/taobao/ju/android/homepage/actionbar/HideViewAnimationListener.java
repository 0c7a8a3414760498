/*
 * Sets an icon to GONE once its shrink animation ends, so the next expand sees it as hidden and
 * grows it again. It is used for every icon of a collapse except index 0.
 */
package com.taobao.ju.android.homepage.actionbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimationListener extends AnimatorListenerAdapter {
    final ActionBarPopView popView;
    final View view;

    HideViewAnimationListener(ActionBarPopView popView, View view) {
        this.popView = popView;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }
}
