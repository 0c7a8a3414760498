/*
 * Wraps one bubble view's dismissal as a Runnable, so it can be scheduled or passed along.
 */
package com.tmall.wireless.module.search.etao;

class BubbleDismissRunnable implements Runnable {
    final BubbleView bubbleView;
    BubbleDismissRunnable(BubbleView view) {
        this.bubbleView = view;
    }

    @Override
    public void run() {
        this.bubbleView.dismiss();
    }
}
