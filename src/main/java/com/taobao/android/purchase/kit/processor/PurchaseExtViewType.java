/*
 * Six view types for the purchase extension rows. Their declaration order gives the ordinals that
 * PurchaseExtHelper.getExtItemType offsets, so reordering them changes every computed type.
 */
package com.taobao.android.purchase.kit.processor;

import com.taobao.verify.Verifier;

/**
 * 扩展项的视图类型
 * 
 * 
 */
public enum PurchaseExtViewType {

    TAX_INFO, ACTIVITY, SHIP_DATE_PICKER, COUPON, INSTALLMENT_PICKER, INSTALLMENT_TOGGLE;

    PurchaseExtViewType() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static int size() {
        return PurchaseExtViewType.values().length;
    }
}
