/*
 * Builds the two URLs for sharing a deal item and opens its share dialog. shareItem derives a
 * default page URL and a target URL. Each can be replaced by a server-configured template looked
 * up by key through getShareUrl, and getUrl fills that template's ${item_id} and ${ju_id}
 * placeholders from the item. showShareDialog wraps the target URL, text, title and images in a
 * ShareContent. It hands the other URL to a ShareTargetListener that acts on the chosen target.
 */
package com.taobao.ju.android.detail.share;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * 详情页分享功能
 *
 */
public class ShareHelper {

	/**
	 * The configured template wins when it is non-empty after substitution; a missing or empty
	 * config returns defaultUrl unchanged.
	 */
	public static String getShareUrl(ItemDetailTO item, String defaultUrl, String configKey) {
		String url = MiscDataManager.getInstance().getShareUrl(configKey);
		url = getUrl(item, url);
		if (TextUtils.isEmpty(url)) {
			return defaultUrl;
		} else {
			return url;
		}
	}

	public static String getUrl(ItemDetailTO item, String url) {
		if (!TextUtils.isEmpty(url)) {
			int i = url.indexOf("${item_id}");
			// Replacement runs only when the placeholder starts after index 0, which holds for any
			// template with a scheme in front; replace then swaps every occurrence.
			if (i > 0) {
				url = url.replace("${item_id}", String.valueOf(item.itemId));
			}
			i = url.indexOf("${ju_id}");
			if (i > 0) {
				url = url.replace("${ju_id}", String.valueOf(item.juId));
			}
		}
		return url;
	}

	public static void showShareDialog(Activity context, ItemDetailTO item,
			String shareUrl, String shareTargetUrl, String shareContent, String title, boolean showJuTaoKoulin) {
		if (item != null) {
			// With no pictures the image URL is only the brand image prefix returned for an empty
			// name.
			String pic = "";
			if (item.itemPics != null && !item.itemPics.isEmpty()) {
				pic = item.itemPics.get(0);
			}
			String imgUrl = EnvConfig.getBrandImageServerPrefix(pic) + pic;
			String wxPic = EnvConfig.getImageServerPrefix(item.shareWirelessPicUrl)
					+ item.shareWirelessPicUrl;
			ShareContent shareModel = new ShareContent(context, shareContent,
					title, imgUrl, shareTargetUrl,
					R.drawable.jhs_detail_icon);
			shareModel.weiXinSharePicUrl = wxPic;
			ShareView shareView=new ShareView(shareModel,showJuTaoKoulin);
			shareView.requestTaoKouLingListener = new ShareTargetListener(shareModel, shareUrl, item);
			shareView.show();
		}
	}

	/**
	 * 分享商品
	 */
	public static void shareItem(Activity context, View view, ItemDetailTO item) {
		if (item != null) {
			String defShareUrl;
			defShareUrl = "https://detail.shop.example/home.htm?item_id=" + item.itemId;
			defShareUrl = getShareUrl(item, defShareUrl, "OtherItemDetailUrl");
			String urlPattern = "http://m.deals.example/market/deal/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}";
			// Example: itemId 123 and juId 45 turn the pattern into ...item_id=123&id=45, which
			// the "ItemDetailUrl" config may still replace on the next line.
			String shareTargetUrl = getUrl(item, urlPattern);
			shareTargetUrl = getShareUrl(item, shareTargetUrl, "ItemDetailUrl");
			showShareDialog(context, item, defShareUrl, shareTargetUrl, "我在手机特惠汇上发现了一个宝贝", item.shortName, true);
			UserTrack.click(view,
					TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Share)
							.add(ParamType.PARAM_ITEM_ID.name, item.itemId)
							.add(ParamType.PARAM_JU_ID.name, item.juId), true);
		}
	}
}
