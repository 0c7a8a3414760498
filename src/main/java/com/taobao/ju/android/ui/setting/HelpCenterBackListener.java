package com.taobao.ju.android.ui.setting;

import android.view.View;

/**
 * Delegates to the activity's back handling, same as the back key.
 */
class HelpCenterBackListener implements View.OnClickListener {
    final HelpCenterFragment fragment;

    HelpCenterBackListener(HelpCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getJuActivity().onBackPressed();
    }
}
