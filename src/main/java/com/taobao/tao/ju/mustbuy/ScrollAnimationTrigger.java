/*
 * Scroll listener that plays a must-buy view's entrance animation once, the first time the view is
 * fully shown within its root view and the shared cached flag says it has not played yet.
 */
package com.taobao.tao.ju.mustbuy;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.sdk.util.ViewUtil;

class ScrollAnimationTrigger implements ViewTreeObserver.OnScrollChangedListener {
    final MustBuyView mView;

    ScrollAnimationTrigger(MustBuyView view) {
        mView = view;
    }

    @Override
    public void onScrollChanged() {
        if (!JuApp.getApp().getCachedVariables().isMustBuyAnimationShowed() && mView.getRootView() != null) {

            ViewGroup parent = (ViewGroup) mView.getRootView();
            if (parent != null) {
                if (ViewUtil.isFullShow(mView, parent)) {
                    // Removes this listener before animating, so later scroll events cannot start
                    // the animation again.
                    mView.getViewTreeObserver().removeOnScrollChangedListener(this);
                    mView.doInAnimation();
                    // Setting this flag also stops ImageLoadListener2 from applying its 1.2
                    // initial scale.
                    JuApp.getApp().getCachedVariables().setMustBuyAnimationShowed(true);
                }
            }
        }
    }
}
