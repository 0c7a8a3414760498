/*
 * When the watched view leaves the window, this clears focus from whichever view in its subtree
 * holds it, the view itself included. It then unregisters itself, so it acts once per
 * registration.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

class DetachFocusClearListener implements View.OnAttachStateChangeListener {

    final FilterListAdapter adapter;

    DetachFocusClearListener(FilterListAdapter filterListAdapter) {
        this.adapter = filterListAdapter;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        View findFocus = view.findFocus();
        if (findFocus != null) {
            findFocus.clearFocus();
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
