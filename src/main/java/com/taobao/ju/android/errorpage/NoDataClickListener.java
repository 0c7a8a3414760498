/*
 * Click handler that sends every tap straight to the fragment's no-data policy, with no click
 * tracking.
 */
package com.taobao.ju.android.errorpage;

import android.view.View;

class NoDataClickListener implements View.OnClickListener {
    final JuPageErrorOrLoadingFragment fragment;

    NoDataClickListener(JuPageErrorOrLoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.doNoDataPolicy(v);

    }
}
