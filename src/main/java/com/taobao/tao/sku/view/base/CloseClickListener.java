/*
 * Click listener that asks its fragment to close through requestClose, which leaves the actual
 * closing to the outside listener.
 */
package com.taobao.tao.sku.view.base;

import android.view.View;

import com.taobao.verify.Verifier;

class CloseClickListener implements View.OnClickListener {
    final BaseSkuFragment fragment;
    CloseClickListener(BaseSkuFragment fragment){
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onClick(View v) {
        fragment.requestClose();
    }
}
