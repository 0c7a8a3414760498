/*
 * Watches global layout of the activity's container and keeps the edit bar above the soft keyboard
 * by adjusting the bar's bottom margin.
 */
package com.taobao.ju.android.live;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class EditBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveVideoActivity activity;
    
    EditBarLayoutListener(LiveVideoActivity activity) {
        this.activity = activity;
    }
    
    // Moves the edit bar above the soft keyboard when it takes more than a quarter of the screen
    public void onGlobalLayout() {
        if (this.activity.mFooterView != null) {
            Rect r = new Rect();
            this.activity.mContainer.getWindowVisibleDisplayFrame(r);
            int screenHeight = this.activity.mContainer.getRootView().getHeight();
            // This is the height of the visible frame. For example, root 1920 with visible top 60
            // and bottom 1100 gives 1040, and the margin becomes 1920 - 1040 - 60 = 820.
            int heightDifference = r.bottom - r.top;
            int bottomMagin = screenHeight - heightDifference - r.top;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.activity.mEditBar.getLayoutParams();
            // In that example 1920 - 1040 = 880 exceeds 1920 / 4 = 480, so the keyboard counts as
            // open. Smaller gaps reset the margin to 0.
            if (screenHeight - heightDifference > screenHeight / 4) {
                // Setting layout params triggers another layout pass and another call here, so
                // params are only set when the margin actually changes.
                if (lp.bottomMargin != bottomMagin) {
                    lp.bottomMargin = bottomMagin;
                    this.activity.mEditBar.setLayoutParams(lp);
                }
            } else if (lp.bottomMargin != 0) {
                lp.bottomMargin = 0;
                this.activity.mEditBar.setLayoutParams(lp);
            }
        }
    }
}
