package com.taobao.ju.android.ui.item;

/**
 * Show or hide filter view with animation.
 */
class SortViewAnimator implements Runnable {
    final JuItemListFragment fragment;

    SortViewAnimator(JuItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The height is read once and then cached. It stays zero until the view is laid out, so a
        // later run reads it again.
        if (fragment.mSortViewHeight <= 0) {
            fragment.mSortViewHeight = fragment.mSortView.getHeight();
        }

        // Move the sort view out of sight above the top while the scroll direction is -1
        int translationY = fragment.mScrollDirection == -1 ? -fragment.mSortViewHeight : 0;

        fragment.mSortView.animate().setDuration(300).translationY(translationY);
    }
}
