/*
 * Carries one coupon's display data as public fields: seller id, type, title, limit amount and
 * usage period as strings, a tip, and a Unit describing the interface used to claim it.
 */
package com.taobao.detail.domain.tuwen.module;

import com.taobao.detail.domain.base.Unit;
import com.taobao.verify.Verifier;

public class CouponData extends BaseComponentData {
    // 卖家id 
    public Long supplierId;
    public String uuid;
    // 优惠券类型
    public int type;
    // 优惠券title
    public String title;
    // 优惠券限制金额
    public String price;
    // 优惠券使用时间范围
    public String timePeriod;
    // 优惠券领取提示
    public String tips;
    // 领取优惠券接口
    public Unit getCouponApi;

    public CouponData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
