/*
 * Consumes every touch while the recycler view's mIsRefreshing flag is set, so rows get no touches
 * during a refresh; otherwise it returns false and normal handling proceeds.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import android.view.MotionEvent;
import android.view.View;

class RefreshTouchListener implements View.OnTouchListener {
    final BaseRecyclerView recyclerView;

    RefreshTouchListener(BaseRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (recyclerView.mIsRefreshing) {
            return true;
        } else {
            return false;
        }
    }
}
