package com.taobao.ju.android.ui.jutou;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;

/**
 * Scrolling of ExtendedTabIndicator's tab strip: the fading mask at its end shows while more tabs
 * lie beyond the right edge.
 */
class ScrollChangedListener implements UnderLineTabPageIndicator.OnScrollChangedListener {
    final ExtendedTabIndicator indicator;

    ScrollChangedListener(ExtendedTabIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onScrollChanged(HorizontalScrollView view, int l, int t, int oldl, int oldt) {
        View content = view.getChildAt(0);
        boolean atEnd = content == null || l + view.getWidth() >= content.getWidth();
        indicator.mFolderMask.setVisibility(atEnd ? View.INVISIBLE : View.VISIBLE);
    }
}
