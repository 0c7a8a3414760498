/*
 * Handles a cart event whose parameter is a list of cart components: it builds an item, sku and
 * quantity string and shows a toast with the share URL. handleEvent stores the engine and its
 * activity in fields. It reads the optional URL from the event extras under KEY_SHARE_URL, then
 * calls shareItems, which needs activity to be set first so it can show the toast.
 */
package com.alibaba.android.cart.kit.event.subscriber;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.protocol.widget.WidgetFactory;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享cartItems
 *
 */
public class ShareCartItemsSubscriber extends AbsEventSubscriber {

	private Activity activity;
	private BaseCartCore engine;

	@Override
	protected EventResult handleEvent(CartEvent event) {

		EventResult eventResult = EventResult.FAILURE;

		if (event.getParam() != null) {
			engine = event.getEngine();
			activity = engine.getContext();
			// The parameter is cast unchecked, so any non-null value is taken as a list of
			// components.
			List<CartComponent> cartItemlist = (List<CartComponent>) event.getParam();
			Map<String, Object> extras = event.getExtras();
			String shareUrl = null;
			// Missing extras, or a missing or non-String value under the key, leave shareUrl null.
			if(extras !=null) {
				Object url = extras.get(KEY_SHARE_URL);
				if(url != null && url instanceof String) {
					shareUrl = (String)url;
				}
			}

			shareItems(cartItemlist,shareUrl);
			eventResult = EventResult.SUCCESS;
		}
		return eventResult;
	}

	public static final String KEY_SHARE_URL = "share_url";

	protected void shareItems(List<CartComponent> dataList , String url) {
		Map<String, String> map = new HashMap<String, String>();
		int quantity = 0;
		StringBuilder sb = new StringBuilder();

		// Only CartItem entries add text. Each adds itemId_skuId_quantity, so two items give, for
		// example, "101_0_2,202_55_1". The sku id falls back to "0" when the item has no sku or an
		// empty sku id.
		for (CartComponent data : dataList) {
			String picUrl = null;

			if (data instanceof CartItem) {
				CartItem cartItem = (CartItem) data;
				String skuId = "0";
				if (cartItem.getSku() == null
						|| TextUtils.isEmpty(cartItem.getSku().getSkuId())) {
				} else {
					skuId = cartItem.getSku().getSkuId();
				}
				// item_id1_skuid1_number1,item_id2_skuid2_number2
				sb.append(cartItem.getItemId()).append("_").append(skuId)
						.append("_").append(cartItem.getItemQuantity().getQuantity());
				quantity += 1;
				// The comma is decided by comparing the number of entries written so far with the
				// list size.
				if (quantity < dataList.size()) {
					sb.append(",");
				}

				if (quantity == 1) {// 得到第一个商品的图片

					String url1 =cartItem.getPic();
					// 带_sum.jpg
					if (url1.endsWith("_sum.jpg")) {
						picUrl = url1.substring(0, url1.length() - 8);

					} else if (url1.endsWith("_m.jpg")
							|| url1.endsWith("_b.jpg")) {
						picUrl = url1.substring(0, url1.length() - 6);

					}
				}

			}
		}
		map.put("cartItemSku", sb.toString());

		WidgetFactory.showToast(activity, "分享商品：" + url, Toast.LENGTH_SHORT);
	}
}
