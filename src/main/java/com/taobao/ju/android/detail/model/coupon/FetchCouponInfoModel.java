package com.taobao.ju.android.detail.model.coupon;

import java.io.Serializable;

/**
 * Data of the coupon fetch response (FetchCouponInfoResult).
 */
public class FetchCouponInfoModel implements Serializable {
    public ApplyDo applyDo;

    /**
     * The fetch's outcome: the user's count of the coupon now, the new point line if it changed, and the toast's text.
     */
    public static class ApplyDo implements Serializable {
        public boolean success;
        public Integer count;
        public boolean needNewPoint;
        public String point;
        public String title;
        public String subtitle;
    }
}
