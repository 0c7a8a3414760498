/*
 * Holds remotely pushed share settings as a key-to-string map and answers lookups by config key.
 * getInstance creates one shared instance on first call and returns it afterwards. update replaces
 * the whole map when a non-empty payload arrives, and getShareUrl reads from that map. The
 * ${item_id} and ${ju_id} tokens mark where values go in the default detail URL template.
 */
package com.taobao.ju.android.common.miscdata;

import android.text.TextUtils;

import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享回写远端配置项帮助类
 */
public class ShareInfoMiscDataHelper implements IMiscDataUpdater{
    /**
     * 0）项目分享配置项
     */
	// 详情页微信/微博分享链接
	public static final String ITEMDETAILURL = "ItemDetailUrl";
	// 其它详情页微信/微博分享链接
	public static final String OTHERITEMDETAILURL = "OtherItemDetailUrl";
	// 领卷中心微信/微博分享链接
	public static final String COUPONSHAREURL = "CouponShareUrl";
	// 领卷中心微信分享内容
	public static final String COUPONSHARETITLE = "CouponShareTitle";
	// 领卷中心微博分享内容
	public static final String COUPONSHARETEXT = "CouponShareText";
	// 直播间分享地址
	public static final String LIVESHAREURL = "LiveShareUrl";
	// 云端兜底地址
	public static final String JUAPPURL = "JuAppUrl";

    /**
     * 1）sdk分享配置项
     */
	public static final String DEFAULT_DETAIL_SHARE_URL = "http://share.example/market/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}";
	/**
	 * These tokens appear literally in DEFAULT_DETAIL_SHARE_URL, so a caller can replace them by
	 * plain string substitution.
	 */
	public static final String SHARE_ITEM_ID = "${item_id}";
	public static final String SHARE_JU_ID = "${ju_id}";

	private Map<String,String> shares = new HashMap<String, String>();
	private static ShareInfoMiscDataHelper mInstance;

	private ShareInfoMiscDataHelper(){

	}

	public static ShareInfoMiscDataHelper getInstance(){
        if (null == mInstance) {
        	mInstance = new ShareInfoMiscDataHelper();
        }

        return mInstance;
	}

	@Override
	public void update(MiscType type, Map<String, Object> data) {
		// Null or empty data leaves the previous entries in place instead of wiping them.
		if (data != null && data.size() != 0) {
            // Each value is cast into a separate map first. A non-String value therefore throws
            // ClassCastException before shares is cleared, and the old entries survive.
            Map<String, String> tmp = new HashMap<String, String>();
            for (String key : data.keySet()) {
                tmp.put(key, (String) data.get(key));
            }
            shares.clear();
            shares.putAll(tmp);
        }
	}


	/**
	 * 根据share config key获取对应的分享url
	 */
	public String getShareUrl(String shareConfigKey){
		String ret = null;

		// An empty or missing value yields null. Otherwise the value is trimmed, so " abc " comes
		// back as "abc".
		if(!TextUtils.isEmpty(shareConfigKey) && shares != null && !TextUtils.isEmpty(shares.get(shareConfigKey))){
			ret = shares.get(shareConfigKey).trim();
		}

		return ret;
	}

}
