/*
 * Holds the share URL templates named by the constants below in one shared instance. update
 * replaces the whole set when the misc-data updater delivers a non-empty map, and getShareUrl
 * returns a single entry trimmed.
 */
package com.taobao.ju.android.common.miscdata;

import android.text.TextUtils;

import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.HashMap;
import java.util.Map;

/**
 * 落地页分享，直播分享
 * 
 */
public class ShareUrlManager implements IMiscDataUpdater {

	public static final String LIVESHAREURL = "LiveShareUrl";
	public static final String ITEMDETAILURL = "ItemDetailUrl";
	public static final String JUAPPURL = "JuAppUrl";
	public static final String OTHERITEMDETAILURL = "OtherItemDetailUrl";
	public static final String COUPONSHAREURL = "CouponShareUrl";
	public static final String COUPONSHARETITLE = "CouponShareTitle";
	public static final String COUPONSHARETEXT = "CouponShareText";
	/**
	 * Its placeholders are the same tokens as SHARE_ITEM_ID and SHARE_JU_ID.
	 */
	public static final String DEFAULT_DETAIL_SHARE_URL = "http://share.example/market/ju/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}";
	public static final String SHARE_ITEM_ID = "${item_id}";
	public static final String SHARE_JU_ID = "${ju_id}";

	private Map<String, String> shareUrls = new HashMap<String, String>();
	private static ShareUrlManager instance;

	private ShareUrlManager() {
		super();
	}

	/**
	 * The instance is created on the first call and reused after that.
	 */
	public static ShareUrlManager getInstance() {
		if (instance == null) {
			instance = new ShareUrlManager();
		}
		return instance;
	}

	@Override
	public void update(MiscType type, Map<String, Object> dataMap) {
		// A null or empty map keeps the current URLs rather than clearing them.
		if (dataMap == null || dataMap.size() == 0) {
			return;
		}
		// The copy is built first, casting each value to String, so a non-string value throws
		// before shareUrls is cleared and the old entries remain.
		Map<String, String> data = new HashMap<String, String>();
		for (String key : dataMap.keySet()) {
			data.put(key, (String) dataMap.get(key));
		}
		this.shareUrls.clear();
		this.shareUrls.putAll(data);
	}

	public String getShareUrl(String key) {
		if (TextUtils.isEmpty(key) || shareUrls == null || TextUtils.isEmpty(shareUrls.get(key))) {
			return null;
		}
		return shareUrls.get(key).trim();
	}

}
