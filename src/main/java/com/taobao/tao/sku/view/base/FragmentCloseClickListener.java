/*
 * Tapping the attached view asks the fragment to close through requestClose, which notifies the
 * outside listener.
 */
package com.taobao.tao.sku.view.base;

import android.view.View;

class FragmentCloseClickListener implements View.OnClickListener {
    final BaseSkuFragment fragment;

    FragmentCloseClickListener(BaseSkuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestClose();
    }
}
