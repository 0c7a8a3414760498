/*
 * On click, calls the address editor's saveAddress with true and logs no tracking event.
 */
package com.taobao.ju.android.address.view;

import android.view.View;

class SaveAddressClickListener implements View.OnClickListener {

    final ModifyAddressActivity activity;

    SaveAddressClickListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.saveAddress(true);
    }
}
