/*
 * Forwards a click to the adapter's description callback, doing nothing when no callback is
 * registered.
 */
package com.taobao.ugc.component.impl.adapter;

import android.view.View;

class DescClickListener implements View.OnClickListener {
    final AnonymousAdapter adapter;

    DescClickListener(AnonymousAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mOnDescClickListener != null) {
            adapter.mOnDescClickListener.onDescClick();
        }
    }
}
