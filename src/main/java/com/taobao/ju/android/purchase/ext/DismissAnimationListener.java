/*
 * Closes the container's popup window when an animation ends. It is attached to the fade-out, so
 * the window stays open until the exit animation has played.
 */
package com.taobao.ju.android.purchase.ext;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {

    final PopupPageContainer container;

    DismissAnimationListener(PopupPageContainer container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.popup.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
