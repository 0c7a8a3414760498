/*
 * Finishes the dismissal BottomBarPanel starts: when the fade-out animation ends it closes the
 * owner's popup window; start and repeat need no action.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.animation.Animation;

class PopupDismissAnimationListener implements Animation.AnimationListener {
    final PopupPanel owner;

    PopupDismissAnimationListener(PopupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
