/*
 * After each global layout, works out how tall the list's head really is and resizes the
 * placeholder view to match. The last applied height is kept in headHeight.
 */
package com.tmall.wireless.module.search.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class PlaceHolderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TMSearchResultQuickReturnList quickReturnList;

    PlaceHolderHeightListener(TMSearchResultQuickReturnList target) {
        this.quickReturnList = target;
    }

    @Override
    public void onGlobalLayout() {
        int realHeight = quickReturnList.realHeadView.getHeight();
        if (quickReturnList.blewHeadView != null && quickReturnList.blewHeadView.getVisibility() == View.VISIBLE) {
            // When the view below the head is visible, its height is swapped for
            // defaultCeilingheight. For example, head 300, ceiling 40 and below 100 give 240.
            realHeight = realHeight + quickReturnList.defaultCeilingheight - quickReturnList.blewHeadView.getHeight();
        }
        // 全局变化且高度变化
        if (quickReturnList.headHeight != realHeight && quickReturnList.placeHolderView != null) {
            ViewGroup.LayoutParams layoutParams = quickReturnList.placeHolderView.getLayoutParams();
            layoutParams.height = realHeight;
            quickReturnList.placeHolderView.setLayoutParams(layoutParams);
            quickReturnList.headHeight = realHeight;
        }
    }
}
