/*
 * Reports a remove click to the adapter's remove listener, using the position stored in the
 * clicked view's tag.
 */
package com.taobao.ugc.component.impl.adapter;

import android.view.View;

class MultiRemoveClickListener implements View.OnClickListener {
    final MultiAdapter adapter;

    MultiRemoveClickListener(MultiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Integer pos = (Integer) v.getTag();
        // A missing tag or an unset listener makes the click a no-op.
        if (adapter.mOnRemoveListener != null && pos != null) {
            adapter.mOnRemoveListener.onRemove(pos);
        }
    }
}
