/*
 * Keeps one process-wide map of share-related strings, keyed by names such as JUAPPURL or
 * COUPONSHARETITLE. update fills the map from a MiscType data map and getShareUrl reads it back.
 * Each non-empty update replaces the whole map, so only the latest block's keys can be looked up.
 */
package com.taobao.ju.android.common.miscdata;

import android.text.TextUtils;

import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享的url
 */
public class MiscDataShareUrls implements IMiscDataUpdater {


    private static MiscDataShareUrls instance;

    //默认分享库存详情页面的分享带的url
    public static final String DEFAULT_DETAIL_SHARE_URL = "http://share.example/market/ju/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}";

    /**
     * Placeholder tokens that occur literally in DEFAULT_DETAIL_SHARE_URL.
     */
    public static final String SHARE_ITEM_ID = "${item_id}";
    public static final String SHARE_JU_ID = "${ju_id}";

    /**
     * 内分享，分享到钉钉等第三方应用，当前商品是本平台商品的时候，分享的url
     */
    public static final String JUAPPURL = "JuAppUrl";//本平台库存详情的分享url
    /**
     * 内分享，分享当前丰富详情里展示的是(非本平台)的商品详情url
     */
    public static final String OTHERITEMDETAILURL = "OtherItemDetailUrl";//非本平台分享url
    /**
     * 取优惠券分享内容text
     */
    public static final String COUPONSHARETEXT = "CouponShareText";
    /**
     * 取优惠券分享内容title
     */
    public static final String COUPONSHARETITLE = "CouponShareTitle";
    /**
     * 取优惠券分享内容url
     */
    public static final String COUPONSHAREURL = "CouponShareUrl";

    public static final String ITEMDETAILURL = "ItemDetailUrl";


    public static final String LIVESHAREURL = "LiveShareUrl";
    
    private Map<String, String> shareUrlMap = new HashMap<String, String>();

    private MiscDataShareUrls() {

    }

    public static MiscDataShareUrls getInstance() {
        if (instance == null) {
            instance = new MiscDataShareUrls();
        }

        return instance;
    }

    @Override
    public void update(MiscType miscType, Map<String, Object> data) {
        // Null or empty data returns early and keeps the previous entries instead of clearing
        // them.
        if (data == null || data.size() == 0) return;

        final Map<String, String> temp = new HashMap<String, String>();

        // Values are cast into temp first, so a non-String value throws ClassCastException before
        // shareUrlMap is cleared, and the old entries survive.
        for (String key : data.keySet()) {
            String value = (String) data.get(key);
            temp.put(key, value);
        }


        shareUrlMap.clear();
        shareUrlMap.putAll(temp);

    }


    /**
     * Returns the stored value trimmed, or null for an empty key, an unknown key or an empty
     * value; a whitespace-only value such as "  " passes the check and comes back as "".
     */
    public String getShareUrl(String miscDataKey) {
        if (!TextUtils.isEmpty(miscDataKey) && shareUrlMap != null
                && !TextUtils.isEmpty(shareUrlMap.get(miscDataKey))) {
            return shareUrlMap.get(miscDataKey).trim();
        }

        return null;
    }
}
