/*
 * Refreshes the shopping cart of the manager's activity when an animation ends; start and repeat
 * events are ignored.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.view.animation.Animation;

class ShoppingCartAnimationListener implements Animation.AnimationListener {
    final SearchWaterfallManager manager;

    ShoppingCartAnimationListener(SearchWaterfallManager manager) {
        this.manager = manager;
    }

    public void onAnimationEnd(Animation animation) {
        // The activity is read through the manager at the moment the animation ends.
        this.manager.activity.updateShoppingCart();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
