/*
 * Finishes the activity that hosts the item preview fragment when the close view is clicked.
 */
package com.taobao.ugc.fragment;

import android.view.View;

class ItemPreviewCloseListener implements View.OnClickListener {
    final ItemPreviewFragment fragment;

    ItemPreviewCloseListener(ItemPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
