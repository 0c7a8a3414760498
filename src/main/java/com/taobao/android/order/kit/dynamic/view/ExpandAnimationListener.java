/*
 * Finishes an ExpandableTextView expand/collapse animation by reading and writing that view's
 * package-visible fields directly. On start it applies the starting alpha to the inner text; on
 * end it clears the animating flag, sets the line limit for the new state and notifies the
 * listener.
 */
package com.taobao.android.order.kit.dynamic.view;

import android.view.animation.Animation;

/**
 * Listener for the expand/collapse animation of the text view
 */
class ExpandAnimationListener implements Animation.AnimationListener {
    private final ExpandableTextView textView;

    ExpandAnimationListener(ExpandableTextView targetTextView) {
        this.textView = targetTextView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        textView.clearAnimation();

        textView.mAnimating = false;
        // A collapsed view keeps mMaxCollapsedLines, while an expanded one lifts the cap with
        // Integer.MAX_VALUE.
        textView.mTv.setMaxLines((textView.mCollapsed ? textView.mMaxCollapsedLines : Integer.MAX_VALUE));

        if (textView.mListener != null) {
            textView.mListener.onExpandStateChanged(textView.mTv, !textView.mCollapsed);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Applies the starting alpha to the text when the animation begins.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.applyAlphaAnimation(textView.mTv, textView.mAnimAlphaStart);

    }
}
