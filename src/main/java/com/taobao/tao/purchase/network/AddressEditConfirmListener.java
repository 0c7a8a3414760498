/*
 * Confirm action for the address-full dialog: dismisses it and opens the address editor, passing
 * 54, with defaults taken from the activity's query key.
 */
package com.taobao.tao.purchase.network;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.tao.purchase.ui.dialog.AlertDialog;

class AddressEditConfirmListener implements AlertDialog.ConfirmButtonClickListener {

    final BuildOrderQueryListener owner;

    AddressEditConfirmListener(BuildOrderQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialog alertDialog) {
        alertDialog.dismissDialog();
        // Without an activity the dialog simply closes.
        if (owner.activity != null) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(owner.activity.queryKey.getAddressId())) {
                bundle.putString("defaultAddressId", owner.activity.queryKey.getAddressId());
            }
            if (owner.activity != null && owner.activity.queryKey != null) {
                // biztype follows put order: BIANLI gives 2, D2D gives 0, and a present source int
                // overrides both; with none of these the key is left out.
                if ("BIANLI".equals(owner.activity.queryKey.getLifeBizType())) {
                    bundle.putInt("biztype", 2);
                }
                if ("D2D".equals(owner.activity.queryKey.getLifeBizType())) {
                    bundle.putInt("biztype", 0);
                }
                if (owner.activity.queryKey != null && owner.activity.queryKey.isHasSourceIntKey()) {
                    bundle.putInt("biztype", owner.activity.queryKey.getSourceInt());
                }
                // A store id or address id is passed only when non-empty, so the editor gets no
                // default for blank values.
                if (owner.activity.queryKey != null && !TextUtils.isEmpty(owner.activity.queryKey.getStoreId())) {
                    bundle.putString("defaultStoreId", owner.activity.queryKey.getStoreId());
                }
                if (!TextUtils.isEmpty(owner.activity.queryKey.getAddressId())) {
                    bundle.putString("defaultAddressId", owner.activity.queryKey.getAddressId());
                }
            }

            owner.activity.navigator.get().openAddressEditor(owner.activity, bundle, 54);
        }
    }
}
