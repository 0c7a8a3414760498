/*
 * Confirm action for the address-not-full dialog: dismisses it and opens the address editor in
 * auto-fill mode, seeded with the query key's location and POI id.
 */
package com.taobao.tao.purchase.network;

import android.os.Bundle;

import com.taobao.tao.purchase.ui.dialog.AlertDialog;

class AddressAutoFillConfirmListener implements AlertDialog.ConfirmButtonClickListener {

    final BuildOrderQueryListener owner;

    AddressAutoFillConfirmListener(BuildOrderQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialog alertDialog) {
        alertDialog.dismissDialog();
        if (owner.activity != null) {
            Bundle bundleNew = new Bundle();
            // A parse failure, such as a null or non-numeric latitude, leaves out the remaining
            // coordinates, but the POI id and auto-fill flag are still sent.
            try{
                bundleNew.putDouble("addressAutoFillLat", Double.parseDouble(owner.activity.queryKey.getLatitude()));
                bundleNew.putDouble("addressAutoFillLon", Double.parseDouble(owner.activity.queryKey.getLongitude()));
            }catch(Exception e){
                e.printStackTrace();
            }
            bundleNew.putString("addressAutoFillPOIid", owner.activity.queryKey.getPoiId());
            bundleNew.putBoolean("addressAutoFill", true);
            owner.activity.navigator.get().openAddressEditor(owner.activity, bundleNew, 71);

        }
    }
}
