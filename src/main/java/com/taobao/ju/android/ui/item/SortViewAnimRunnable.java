/*
 * Animates the sort view's translationY over 300 ms. It moves up by the view's own height when the
 * fragment's scroll direction is -1 and back to 0 otherwise.
 */
package com.taobao.ju.android.ui.item;

import com.taobao.verify.Verifier;

class SortViewAnimRunnable implements Runnable {
    final JuItemListFragment fragment;

    SortViewAnimRunnable(JuItemListFragment juitemlistfragment)
    {
        this.fragment = juitemlistfragment;
        if(Boolean.FALSE.booleanValue())
            String.valueOf(Verifier.class);
    }

    @Override
    public void run()
    {
        // The height is cached in the fragment. It is read again while the cached value is zero or
        // negative.
        if(fragment.mSortViewHeight <= 0)
            fragment.mSortViewHeight = fragment.mSortView.getHeight();
        int translateY = 0;
        if(fragment.mScrollDirection == -1)
            translateY = -fragment.mSortViewHeight;
        fragment.mSortView.animate().setDuration(300L).translationY(translateY);
    }
}
