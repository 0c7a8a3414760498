/*
 * Holds the list of coupon entries that make up one coupon component, on top of the shared
 * component base.
 */
package com.taobao.detail.domain.tuwen.module;

import com.taobao.verify.Verifier;

import java.util.List;

public class CouponComponentData extends BaseComponentData {
    public List<CouponData> dataList;

    public CouponComponentData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
