package com.taobao.ju.android.ui.setting;

import android.view.View;

/**
 * Delegates to the activity's back handling, same as the back key.
 */
class CopyrightBackListener implements View.OnClickListener {
    final CopyrightFragment fragment;

    CopyrightBackListener(CopyrightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getJuActivity().onBackPressed();
    }
}
