package com.taobao.ju.android.detail.model.coupon;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

/**
 * Parameters of the coupon fetch call (FetchCouponInfoClient): which coupon of which seller.
 */
public class FetchCouponInfoParams implements MtopRequestParams {
    private String sellerId;
    private String ttid;
    private int type;
    private String uuid;
    private String asac;
    private String from;
    private String sellerType;
    private String displayType;
    private String lotteryId;

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAsac(String asac) {
        this.asac = asac;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sellerId", sellerId);
        map.put("ttid", ttid);
        map.put("type", String.valueOf(type));
        map.put("uuid", uuid);
        map.put("asac", asac);
        map.put("from", from);
        map.put("sellerType", sellerType);
        map.put("displayType", displayType);
        map.put("lotteryId", lotteryId);
        return map;
    }
}
