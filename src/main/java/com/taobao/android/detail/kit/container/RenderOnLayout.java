/*
 * Global-layout listener that calls render() on the multimedia view model at the first layout pass
 * only. It then clears the flag, so later passes do nothing while it stays registered.
 */
package com.taobao.android.detail.kit.container;

import android.view.ViewTreeObserver;

/**
 * <p>Only render once, on the first global layout. </p>
 */
class RenderOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    boolean firstLayout;
    final MultiMediaViewModel multiMediaViewModel;

    RenderOnLayout(MultiMediaViewModel multiMediaViewModel) {
        this.multiMediaViewModel = multiMediaViewModel;
        firstLayout = true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        if (firstLayout) {
            multiMediaViewModel.render();
            firstLayout = false;
        }
    }
}
