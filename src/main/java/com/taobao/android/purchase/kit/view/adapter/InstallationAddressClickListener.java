/*
 * Handles a click on one service-address row by making that address the component's selected one,
 * or by clearing the selection when the same address is clicked again.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.ServiceAddressOption;

class InstallationAddressClickListener implements android.view.View.OnClickListener {

    final InstallationAddressAdapter adapter;
    final ServiceAddressOption address;

    InstallationAddressClickListener(InstallationAddressAdapter adapter, ServiceAddressOption address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // Null options, options without an id and unusable options are ignored, so clicking them
        // leaves the selection unchanged.
        if (address == null || TextUtils.isEmpty(address.getId()) || !address.isUsable()) {
            return;
        }

        // clicking the selected address again clears the selection
        if (!TextUtils.isEmpty(adapter.serviceAddressComponent.getSelectedId())
                && address.getId().equalsIgnoreCase(adapter.serviceAddressComponent.getSelectedId())) {
            // The id match ignores case, so ids "A1" and "a1" count as the same address; clearing
            // stores an empty id rather than null.
            adapter.serviceAddressComponent.setSelectedId("");
        } else {
            adapter.serviceAddressComponent.setSelectedId(address.getId());
        }
    }
}
