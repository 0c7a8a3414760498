/*
 * Click handler that calls dismiss on the shared TMSearchShowKeyInfo, acting just like the close
 * click listener.
 */
package com.tmall.wireless.module.search.xbiz.extra;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TMSearchShowKeyInfo info;

    DismissClickListener(TMSearchShowKeyInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        this.info.dismiss();
    }
}
