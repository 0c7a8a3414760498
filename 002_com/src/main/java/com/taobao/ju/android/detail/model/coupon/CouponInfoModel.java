package com.taobao.ju.android.detail.model.coupon;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data of the coupon list response (CouponInfoListResult): the shop's coupons, the point line
 * shown above them, and the API that fetches a coupon.
 */
public class CouponInfoModel implements Serializable {
    public ArrayList<CouponInfo> coupons;
    public String pointText;
    public String point;
    public String mtop;

    /**
     * One coupon row.
     */
    public static class CouponInfo implements Serializable {
        public String title;
    }
}
