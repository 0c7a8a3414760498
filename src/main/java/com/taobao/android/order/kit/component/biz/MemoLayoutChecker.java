package com.taobao.android.order.kit.component.biz;

import android.view.View;

/**
 * Must run after the text view is laid out, because getLineCount reports 0 before any layout has
 * happened.
 */
class MemoLayoutChecker implements Runnable {
    final MemoComponent memoComponent;

    MemoLayoutChecker(MemoComponent memoComponent) {
        this.memoComponent = memoComponent;
    }

    // Runs after layout: limits the memo to two lines and shows the "more" toggle only when it overflows.
    public void run() {
        if (memoComponent.mMemoContentTextView.getLineCount() > 2) {
            memoComponent.mMemoContentTextView.setMaxLines(2);
            memoComponent.mMemoMoreTextView.setVisibility(View.VISIBLE);
        } else {
            memoComponent.mMemoMoreTextView.setVisibility(View.GONE);
        }
    }
}
