/*
 * Click handler that dismisses the TMSearchShowKeyInfo it was given, whichever view was clicked.
 */
package com.tmall.wireless.module.search.xbiz.extra;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final TMSearchShowKeyInfo info;

    CloseClickListener(TMSearchShowKeyInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        this.info.dismiss();
    }
}
