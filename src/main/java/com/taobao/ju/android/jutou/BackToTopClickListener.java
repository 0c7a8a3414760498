package com.taobao.ju.android.jutou;

import android.view.View;

/**
 * The back-to-top button of a JuTouListFragment: scrolls its list to the first row.
 */
class BackToTopClickListener implements View.OnClickListener {
    final JuTouListFragment fragment;

    BackToTopClickListener(JuTouListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.backToTop();
    }
}
