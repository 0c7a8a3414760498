/*
 * Click listener that holds one JuPageErrorOrLoadingFragment; its onClick is empty, so a click on
 * it changes nothing.
 */
package com.taobao.ju.android.common.errorpage;

import android.view.View;

class LoadingTimeoutClickListener implements View.OnClickListener {

    final JuPageErrorOrLoadingFragment fragment;
    LoadingTimeoutClickListener(JuPageErrorOrLoadingFragment juPageErrorOrLoadingFragment) {
        fragment = juPageErrorOrLoadingFragment;
    }

    @Override
    public void onClick(View v) {

    }

}
