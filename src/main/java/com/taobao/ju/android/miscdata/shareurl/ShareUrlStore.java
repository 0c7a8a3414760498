/*
 * Holds share-link templates and share texts from a misc config batch in one process-wide map.
 * update replaces the whole map with each non-empty batch, and getShareUrl reads one entry,
 * trimmed. DEFAULT_DETAIL_SHARE_URL embeds the SHARE_ITEM_ID and SHARE_JU_ID placeholders in its
 * query string.
 */
package com.taobao.ju.android.miscdata.shareurl;

import android.text.TextUtils;

import com.taobao.ju.android.common.miscdata.IMiscDataUpdater;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 负责分享URL的存储仓库；通过{@link IMiscDataUpdater#update}更新各分享配置url。
 * @see MiscType
 */
public class ShareUrlStore implements IMiscDataUpdater {
     /** 应用分享url的配置键 **/
    public static final String JUAPPURL = "JuAppUrl";
    /** 其他商品详情分享url的配置键 **/
    public static final String OTHERITEMDETAILURL = "OtherItemDetailUrl";
    /** 商品详情分享url的配置键 * */
    public static final String ITEMDETAILURL = "ItemDetailUrl";

    /**
     * 优惠券分享url的配置键
     */
    public static final String COUPONSHAREURL="CouponShareUrl";

    /**
     * 优惠券分享标题的配置键
     */
    public static final String COUPONSHARETITLE="CouponShareTitle";

    /*
     * * 优惠券分享内容的配置键
     */
    public static final String COUPONSHARETEXT="CouponShareText";

    // 分享链接中ju_id的占位符
    public static final String SHARE_JU_ID = "${ju_id}";

    // 分享链接中item_id的占位符
    public static final String SHARE_ITEM_ID = "${item_id}";

    // 默认的商品详情分享url
	public static final String DEFAULT_DETAIL_SHARE_URL = "https://share.example/"
	        + "call-app-detail.php?item_id=" + SHARE_ITEM_ID
	        + "&id=" + SHARE_JU_ID;
    /**
     * Keys are config keys such as JUAPPURL. The constructor creates this map once, and update
     * refills it in place without reassigning it.
     */
    private Map<String, String>shareUrls;

    private static ShareUrlStore instance;

    /**
     * Lazily creates the single store on the first call and returns that same instance afterwards.
     */
    public static ShareUrlStore getInstance() {
        if (instance == null) {
            instance = new ShareUrlStore();
        }
        return instance;
    }

    private ShareUrlStore() {
        shareUrls = new HashMap<String, String>();
    }

    /**
     * A null or empty batch leaves the current entries untouched. Otherwise the map is replaced,
     * not merged, so keys missing from the new batch are dropped, and type is not consulted.
     * Values are cast to String into a temporary map first, so a ClassCastException from a
     * non-String value leaves the old entries intact.
     */
    @Override
    public void update(MiscType type, Map<String, Object>cachedData) {
        if (cachedData != null && cachedData.size() != 0) {
            Map<String, String>tempShareUrls = new HashMap<String, String>();
            Set<String>keySetTemp = cachedData.keySet();
            for (String key : keySetTemp) {
                tempShareUrls.put(key, (String)cachedData.get(key));
            }
            this.shareUrls.clear();
            this.shareUrls.putAll(tempShareUrls);
        }
    }

    public String getShareUrl(String shareUrlKey) {
        if (!TextUtils.isEmpty(shareUrlKey)) {
            if (shareUrls != null) {
                if (!TextUtils.isEmpty(shareUrls.get(shareUrlKey))) {
                    return shareUrls.get(shareUrlKey).trim();
                }
            }
        }
        return null;
    }
}
