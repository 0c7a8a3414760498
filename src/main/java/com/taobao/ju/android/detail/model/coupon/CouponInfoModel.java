package com.taobao.ju.android.detail.model.coupon;

import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.detail.request.FetchCouponInfoClient;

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
     * One coupon row: what the fetch call names it by (type, uuid, asac, lotteryId, displayType) and how many the user
     * holds; the fetch's client and listener are kept with it while the panel is open.
     */
    public static class CouponInfo implements Serializable {
        public String title;
        public int type;
        public String uuid;
        public String asac;
        public String lotteryId;
        public int displayType;
        public Integer count;
        public transient boolean isLoading;
        public transient MtopRequestListener fetchCouponInfoListener;
        public transient FetchCouponInfoClient fetchCouponInfoClient;
    }
}
