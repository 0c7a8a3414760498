/*
 * Click listener that keeps a reference to one JuPageErrorOrLoadingFragment; its onClick does
 * nothing, so clicks have no effect.
 */
package com.taobao.ju.android.common.errorpage;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final JuPageErrorOrLoadingFragment fragment;

    EmptyClickListener(JuPageErrorOrLoadingFragment juPageErrorOrLoadingFragment) {
        fragment = juPageErrorOrLoadingFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
