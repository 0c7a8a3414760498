package com.taobao.ju.android.jutou;

import android.view.ViewTreeObserver;

/**
 * Starts the header's enter animation of JutouFragment once, before the header is first drawn.
 */
class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final JutouFragment fragment;

    PreDrawListener(JutouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        fragment.mHeader.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.mHeader.startEnterAnimation();
        return true;
    }
}
