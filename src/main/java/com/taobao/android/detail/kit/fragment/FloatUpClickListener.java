/*
 * On click, runs the fragment's alpha change on its llContainer and then its moveDown, in that
 * order.
 */
package com.taobao.android.detail.kit.fragment;

import android.view.View;

class FloatUpClickListener implements View.OnClickListener {
    final FloatFragment fragment;

    FloatUpClickListener(FloatFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.alphaUp(fragment.llContainer);
        fragment.moveDown();
    }
}
