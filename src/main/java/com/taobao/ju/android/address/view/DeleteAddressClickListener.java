/*
 * Passes any click on its view to the activity's saveAddress with the argument true, ignoring the
 * view it gets.
 */
package com.taobao.ju.android.address.view;

import android.view.View;

/**
 * Forwards a click to the activity's deleteAddress.
 */
class DeleteAddressClickListener implements View.OnClickListener {
    final ModifyAddressActivity activity;

    DeleteAddressClickListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.saveAddress(true);
    }
}
