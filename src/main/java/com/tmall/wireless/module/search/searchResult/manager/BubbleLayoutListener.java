/*
 * Sets the bubble animator's travel length once the bubble container has been laid out, then
 * detaches itself from the container's view tree observer.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.view.ViewTreeObserver;

class BubbleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchBubbleManager bubbleManager;

    BubbleLayoutListener(SearchBubbleManager bubbleManager) {
        this.bubbleManager = bubbleManager;
    }

    @Override
    public void onGlobalLayout() {
        int assistantHeight = bubbleManager.assistantBubble == null ? 0 : bubbleManager.assistantBubble.getHeight();
        // A missing assistant bubble counts as 0: a 300 px container with an 80 px footprint and a
        // 60 px assistant gives 160, or 220 with no assistant.
        bubbleManager.bubbleAnimator.setTransLength(bubbleManager.bubbleContainer.getHeight() - bubbleManager.footprintBubble.getHeight() - assistantHeight);
        //只执行一次
        bubbleManager.bubbleContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
