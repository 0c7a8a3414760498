/*
 * Turns detail-page navigation requests into JuNavigator calls. Without a bundle, a seller link
 * gets a built extras bundle with the current item and ju ids, and it picks a shop-recommend
 * tracking param. With a bundle, a buy-page URL is redirected to the in-app purchase route. When a
 * tracking param was chosen, a click event is recorded. Any exception is logged rather than
 * thrown.
 */
package com.taobao.ju.android.detail.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.core.INavAdapter;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;

public class NavProvider implements INavAdapter {
	private static final String TAG = NavProvider.class.getSimpleName();

	@Override
	public void navigateTo(Context context, String url, Bundle bundle) {
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		if (url.startsWith("//")) {
			url = "http:" + url;
		}
		Uri uri = Uri.parse(url);
		// Either query value is null when absent, and it is copied into the extras and the
		// tracking data unchanged.
		String sellerId = uri.getQueryParameter("seller_id");
		String title = uri.getQueryParameter("title");
		try {
			UTCtrlParam param = null;
			if (bundle == null) {
				if (url.startsWith("jhs://go/ju/seller")) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("optstr", "sellerId:" + sellerId);
					bundle1.putString("title", title);
					bundle1.putSerializable("item_list_type", ItemListType.SELLERGOODS);
					param = UTCtrlParam.ITEMDETAIL_BTN_ShopRecommend;
                    // Each step of the chain is null-checked before the ids are read, so a missing
                    // model only leaves the item_id and ju_id extras out.
                    if(DetailActivityCache.getCurrent().detailActivity != null && DetailActivityCache.getCurrent().detailActivity.getController() != null && DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel() != null) {
                        bundle1.putString("item_id", DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel().itemId);
                        bundle1.putString("ju_id", DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel().juId);
                    }
					JuNavigator.from(context).withExtras(bundle1).toUri(url);
				}else {
					JuNavigator.from(context).toUri(url);
				}
			} else {
				if (url.startsWith("http://h5.m.taobao.com/awp/base/buy.htm")) {
					JuNavigator.from(context).withExtras(bundle).toUri("jhs://go/ju/purchase");
				} else {
					JuNavigator.from(context).withExtras(bundle).toUri(url);
				}
			}

			// This matches only when the caller passed exactly this URL, because the buy-page
			// redirect above does not reassign url.
			if (url.equals("jhs://go/ju/purchase")) {
				param = UTCtrlParam.ITEMDETAIL_BTN_SKU_DONE;
			}

			if (param != null) {
					JuUserTrack.click(
						context,
						TrackBuilder2.make(param)
								.add(ParamType.PARAM_SELLER_ID.getName(),sellerId)
								.add(ParamType.PARAM_ITEM_ID.getName(), DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel().itemId)
								.add(ParamType.PARAM_JU_ID.getName(), DetailActivityCache.getCurrent().detailActivity.getController().getJuDetailModel().juId),
						false
                );

			}
		} catch (Exception e) {
			Logger.e(TAG, e);
		}
	}
}
