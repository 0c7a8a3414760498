/*
 * Finishes a back step of AreaViewController when its hide animation ends: it hides the current
 * header and list, lowers mCurrentLevel by one, shows the previous level's pair and clears
 * animationIsShowing so list taps work again. It writes the controller's package-private fields
 * directly, so they must stay package-visible.
 */
package com.taobao.tao.sku.presenter.area.widget;

import android.view.View;
import android.view.animation.Animation;

import com.taobao.verify.Verifier;

class AreaHideAnimationListener implements Animation.AnimationListener {
    final AreaViewController controller;

    AreaHideAnimationListener(AreaViewController areaViewController) {
        controller = areaViewController;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.mTextView.setVisibility(View.INVISIBLE);
        controller.mListView.setVisibility(View.INVISIBLE);
        // backOnTitle starts the animation only above level 0, so the index stays at least 0 here.
        controller.mCurrentLevel--;
        controller.mListView = controller.mSectionLists.get(controller.mCurrentLevel);
        controller.mTextView = controller.mSectionViews.get(controller.mCurrentLevel);
        controller.mTextView.setVisibility(View.VISIBLE);
        controller.mListView.setVisibility(View.VISIBLE);
        controller.animationIsShowing = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
