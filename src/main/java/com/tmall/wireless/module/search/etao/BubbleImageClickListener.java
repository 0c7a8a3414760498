/*
 * Forwards a plain view click to the bubble's own click listener, passing along the bubble and the
 * picture it currently holds.
 */
package com.tmall.wireless.module.search.etao;

import android.view.View;

class BubbleImageClickListener implements View.OnClickListener {
    final BubbleView bubbleView;
    BubbleImageClickListener(BubbleView view) {
        this.bubbleView = view;
    }

    @Override
    public void onClick(View view) {
        this.bubbleView.clickListener.onClick(this.bubbleView, this.bubbleView.currentPicture);
    }
}
