/*
 * Forwards a click to the address editor's saveAddress with true, the same call
 * SaveAddressClickListener makes.
 */
package com.taobao.ju.android.address.view;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final ModifyAddressActivity activity;

    DeleteClickListener(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Passes true, unlike SaveClickListener, which passes false.
        activity.saveAddress(true);
    }
}
