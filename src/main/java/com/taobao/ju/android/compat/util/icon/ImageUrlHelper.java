/*
 * Builds image URLs. picUrlProcess rewrites the size segment of CDN image URLs. The
 * getImageFullPath and getImageMediumFullPath methods put the image server prefix that EnvConfig
 * picks for a path in front of that path. The Type constants name the places in the app that ask
 * for an image, and each carries a lowercase key that getType returns.
 */
package com.taobao.ju.android.compat.util.icon;

import com.taobao.jusdk.config.EnvConfig;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlHelper {

	public static final int NO_CJ = 0;
	public static final String QUALITY_Q50 = "q50";
	public static final String QUALITY_Q75 = "q75";
	public static final String QUALITY_Q90 = "q90";
	
	public static final int XZ = 1;
	public static final int XC = 2;
	

	public enum Type {
		BANNER("banner"),
		OPERATE_4("operate_4"),
		OPERATE_3("operate_3"),
		OPERATE_3_2("operate_3_2"),
		OPERATE_3_1("operate_3_1"),
		LIST_ITEM("list_item"),
		LIST_ITEM_MID("list_item_mid"),
		LIST_ITEM_BIG("list_item_big"),
		LIST_ITEM_MARK("list_item_mark"),
		SPLASH("splash"),
		POPMENU("popmenu"),
		CHECKCODE("checkcode"),
		CAPTCHA("captcha"),
		CAT_ICON("cat_icon"),
		
		BRAND_LIST_ITEM("brand_list_item"),
		BRAND_LIST_ITEM_LOGO("brand_list_item_logo"),
		BARND_CAT_BG("brand_cat_bg"),
		BRAND_DETAIL_BANNER("brand_detail_banner"),
		BRAND_DETAIL_LOGO("brand_detail_logo"),
		
		FLOAT_BIG("float_big"),
		
		TRADE_ITEM("trade_item"),
		TRADE_SHOP_ICON("trade_shop_icon"),
		TRADE_ORDER_BOND("trade_order_bond"),
		TRADE_ORDER_INFO("trade_order_info"),
		
		ITEMDETAIL_PIC("itemdetail_pic"),
		ITEMDETAIL_COMMENT_HEAD("itemdetail_comment_head"),
		ITEMDETAIL_3D_GALLERY("itemdetail_3d_gallery"),
		ITEMDETAIL_SHARE("itemdetail_share"),
		ITEMDETAIL_DESC("itemdetail_desc"),
		ITEMDETAIL_LIST_DISPLAY("itemdetail_list_display"),
		ITEMDETAIL_SINGLE_DISPLAY("itemdetail_single_display"),
		ITEMDETAIL_SKU("itemdetail_sku"),
		ITEMDETAIL_TBDETAIL("itemdetail_tbdetail"),
		
		ORDER_VERIFY("order_verify"),
		PREORDER_DETAIL("preorder_detail"),
		
		
		BOX_ZDQ("box_zdq"),
		BOX_MUSTBUY("box_mustbuy"),
		
		
		;
		String type;
		Type(String type) {
			this.type = type;
		}
		public String getType() {
			return this.type;
		}

	}
	
	public static Map<String, Object> mImageUrlConfigs;

	public static String getImageSizeAndQuality(Type type){
		String sizeQuality = "";
		return sizeQuality;
	}
	
	public static String getImageSizeAndQuality(int scaleMode, int quality){
		String sizeQuality = "";
		return sizeQuality;
	}
	
	public static String processUrl(String url, Type type){
		String finalUrl = url;
		return finalUrl;
	}
	
	public static String picUrlProcess(String originUrl, String sizeAndQuality, String suffix) {
		// Only URLs containing one of the two host markers are rewritten; null and any other URL
		// come back unchanged.
		if (originUrl == null || !(originUrl.contains("taobao") || originUrl.contains("alicdn"))) return originUrl;
		// Everything from the first '|' onward is dropped, but only when '|' is not the first
		// character, because pos must be above zero.
		int pos = originUrl.indexOf('|');
		if (pos > 0)
			originUrl = originUrl.substring(0, pos);
		String rlt = originUrl.replace(" ", "");
		Pattern regex = Pattern.compile("_\\d+x\\d+\\.jpg", Pattern.CASE_INSENSITIVE);
		// With sizeAndQuality null, the URL is only cut and stripped of spaces. Otherwise,
		// a.jpg_120x120.jpg with sizeAndQuality 200x200 and suffix q75 becomes
		// a.jpg_200x200q75.jpg. A URL with no such segment, such as a.jpg, gets _200x200q75.jpg
		// appended. Every match is replaced, not just the first.
		if (sizeAndQuality != null) {
			String selectString = "_" + sizeAndQuality + ((StringUtils2.isEmpty(suffix) ? "" : suffix)) + ".jpg";
			Matcher matcher = regex.matcher(rlt);
			if (!matcher.find()) {
				rlt += selectString;
			} else {
				rlt = matcher.replaceAll(selectString);
			}
		}
		return rlt;
	}
	
	public static String getImageFullPath(String path, Type type) {
		return EnvConfig.getImageServerPrefix(path) + path;
	}
	
	public static String getImageFullPath(String url, int width, int height) {
		return EnvConfig.getImageServerPrefix(url) + url;
	}
	
	public static String getImageMediumFullPath(String path, Type type) {
		return EnvConfig.getImageServerPrefix(path) + path;
	}

}
