/*
 * Warning dialog shown when no default delivery address exists. It makes the cancel button and
 * divider visible. Cancel closes the dialog and finishes the activity through
 * DismissClickListener, and confirm passes the activity and the view's injected navigator to
 * AddressHelper.
 */
package com.taobao.tao.purchase.ui;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.taobao.tao.purchase.ui.dialog.WarningDialog;
import com.taobao.tao.purchase.utils.AddressHelper;
import com.taobao.verify.Verifier;

class NoAddressDialog extends WarningDialog {
    private final PurchaseView view;

    NoAddressDialog(PurchaseView purchaseView, Activity activity) {
        super(activity);
        view = purchaseView;
        // 仅引用 Verifier，不会执行
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void fillData(Pair<String, String> data) {
        super.fillData(data);
        tvCancel.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void confirm() {
        AddressHelper.dealWithNoAddress(activity, view.navigator.get());
    }
}
