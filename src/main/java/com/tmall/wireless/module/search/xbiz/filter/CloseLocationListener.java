/*
 * Click listener that closes the location selector of the filter fragment it was created with.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.view.View;

class CloseLocationListener implements View.OnClickListener {
    final FilterFragment fragment;

    CloseLocationListener(FilterFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View paramView) {
        fragment.closeLoctionSelector();
    }
}
