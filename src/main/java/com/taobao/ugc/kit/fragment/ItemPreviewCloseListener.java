/*
 * Click handler that closes the item preview by finishing the activity hosting the
 * ItemPreviewFragment.
 */
package com.taobao.ugc.kit.fragment;

import android.view.View;

class ItemPreviewCloseListener implements View.OnClickListener {

    final ItemPreviewFragment fragment;

    ItemPreviewCloseListener(ItemPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
