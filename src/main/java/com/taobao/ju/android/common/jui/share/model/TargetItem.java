/*
 * Turns a share-target type string into a display item that holds a label, a drawable resource id,
 * the type string and a row code. The static factory compares the input with each ShareTargetType
 * value in turn and fills a fresh instance through the setters. Items are mutable holders with no
 * checks, so any caller can later overwrite fields that the factory set.
 */
package com.taobao.ju.android.common.jui.share.model;

import android.text.TextUtils;

import com.taobao.ju.android.R;

public class TargetItem {

	/**
	 * Android drawable resource id chosen by getTarget. It stays 0 on an instance built directly
	 * and never set.
	 */
	private int iconImage;
	private String name;
	/**
	 * Holds the ShareTargetType value that matched, so callers can tell which target was picked
	 * without comparing labels.
	 */
	private String type;
	private int viewType;  //1应用内 2分享到第三方应用

	public void setName(String name) {
		this.name = name;
	}

	public void setIconImage(int iconImage) {
		this.iconImage = iconImage;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * ShareTargetView only places view types 1 and 2; an item with any other value is dropped.
	 */
	public void setViewType(int viewType){
		this.viewType = viewType;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getIconImage() {
		return iconImage;
	}

	public int getViewType(){
		return viewType;
	}


	/**
	 * Builds the display item for a short value from ShareTargetType. Returns null for null, empty
	 * or unknown values. Copy, QR code, message, jukouling and other get view type 1 (in-app row).
	 * Alipay, Dingding, Weibo, WeChat and timeline get view type 2 (third-party row). The stored
	 * type always equals the input.
	 */
	public static TargetItem getTarget(String type) {

		// Stays null unless both the empty check passes and one branch matches.
		TargetItem targetItem = null;

		// TextUtils.isEmpty returns true for null as well as "", so neither reaches the equals
		// calls below.
		if (!TextUtils.isEmpty(type)) {
			// The item is made before any match is known. That is why the final else must reset it
			// to null rather than return a blank item.
			targetItem = new TargetItem();
			// Comparisons run in the written order and the first match wins. Calling equals on the
			// enum value rather than on the input keeps the check null-safe.
			if (ShareTargetType.Share2Copy.getValue().equals(type)) {
				targetItem.setName("复制链接");
				// The stored type comes from the enum, not the argument. Since equals just
				// matched, the two strings are equal.
				targetItem.setType(ShareTargetType.Share2Copy.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_url);
				targetItem.setViewType(1);

			} else if (ShareTargetType.Share2QRCode.getValue().equals(type)) {
				targetItem.setName("二维码");
				targetItem.setType(ShareTargetType.Share2QRCode.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_qrcode);
				targetItem.setViewType(1);

			} else if (ShareTargetType.Share2Message.getValue().equals(type)) {
				targetItem.setName("短信");
				targetItem.setType(ShareTargetType.Share2Message.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_message);
				targetItem.setViewType(1);

			} else if (ShareTargetType.Share2JuKouLing.getValue().equals(type)) {
				targetItem.setName("聚口令");
				targetItem.setType(ShareTargetType.Share2JuKouLing.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_jukouling);
				targetItem.setViewType(1);
			}

			else if (ShareTargetType.Share2ALiPay.getValue().equals(type)) {
				targetItem.setName("支付宝");
				targetItem.setType(ShareTargetType.Share2ALiPay.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_zhifubao);
				targetItem.setViewType(2);

			} else if (ShareTargetType.Share2Dingding.getValue().equals(type)) {
				targetItem.setName("钉钉");
				targetItem.setType(ShareTargetType.Share2Dingding.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_dingding);
				targetItem.setViewType(2);

			} else if (ShareTargetType.Share2SinaWeibo.getValue().equals(type)) {
				targetItem.setName("新浪微博");
				targetItem.setType(ShareTargetType.Share2SinaWeibo.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_weibo);
				targetItem.setViewType(2);

			} else if (ShareTargetType.Share2Weixin.getValue().equals(type)) {
				targetItem.setName("微信");
				targetItem.setType(ShareTargetType.Share2Weixin.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_weixin);
				targetItem.setViewType(2);

			} else if (ShareTargetType.Share2WeixinTimeline.getValue().equals(type)) {
				targetItem.setName("朋友圈");
				targetItem.setType(ShareTargetType.Share2WeixinTimeline.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_ic_popup_pyq);
				targetItem.setViewType(2);
			}  else if (ShareTargetType.Share2Other.getValue().equals(type)) {
				targetItem.setName("更多");
				targetItem.setType(ShareTargetType.Share2Other.getValue());
				targetItem.setIconImage(R.drawable.jhs_jui_icon_more_shareto);
				targetItem.setViewType(1);
			} else {
				// 未知的分享类型
				targetItem = null;
			}
		}

		// A caller must null-check the result before reading any field.
		return targetItem;
	}
}
