/*
 * Starts the fragment header's enter animation just before the first draw, then removes itself so
 * it runs only once.
 */
package com.taobao.ju.android.ui.jutou;

import android.view.ViewTreeObserver;

class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final JutouFragment fragment;

    HeaderPreDrawListener(JutouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        fragment.mHeader.startEnterAnimation();
        fragment.mHeader.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets this frame draw.
        return true;
    }
}
