/*
 * Click listener that asks the float fragment to query its data again each time the view is
 * tapped.
 */
package com.taobao.android.detail.kit.fragment;

import android.view.View;

class FloatQueryClickListener implements View.OnClickListener {
    final FloatFragment fragment;

    FloatQueryClickListener(FloatFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.queryData();
    }
}
