/*
 * Click listener that stores one JuPageErrorOrLoadingFragment; onClick has an empty body, so
 * clicks do nothing.
 */
package com.taobao.ju.android.common.errorpage;

import android.view.View;

class NoNetClickListener implements View.OnClickListener {

    final JuPageErrorOrLoadingFragment fragment;

    NoNetClickListener(JuPageErrorOrLoadingFragment juPageErrorOrLoadingFragment) {
        fragment = juPageErrorOrLoadingFragment;
    }

    @Override
    public void onClick(View v) {

    }

}
