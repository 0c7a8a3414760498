/*
 * Forwards a click on its view to the held search option fragment's backToTop method.
 */
package com.taobao.ju.android.search.view;

import android.view.View;

class BackToTopClickListener implements View.OnClickListener {
    final SearchOptionListFragment fragment;

    BackToTopClickListener(SearchOptionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.backToTop();
    }
}
