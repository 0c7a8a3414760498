/*
 * Click handler for a go-to-cart button: it reads SOURCE and ITEM_ID from the fragment's
 * arguments, either closes the page or opens the cart route depending on the source, and always
 * records the click with the item id.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.NavRouter;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.HashMap;
import java.util.Map;

class ToCartClickListener implements View.OnClickListener {
	final WVActionBarManager fragment;

	ToCartClickListener(WVActionBarManager fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Both values start empty, so a fragment without arguments opens the cart and tracks an
		// empty item id; getString can still yield null for an absent key, and equals on the
		// literal tolerates that.
		String source = "", itemid = "";
		if (fragment.getArguments() != null) {
			source = fragment.getArguments().getString("SOURCE");
			itemid = fragment.getArguments().getString("ITEM_ID");
		}
		Map<String, Object> params = new HashMap<String, Object>();
		// A SOURCE of "cart" finishes this page instead of navigating; any other source, null
		// included, opens the cart route with the show-back flag set to "true".
		if ("cart".equals(source)) {
			fragment.finish();
		}
		else {
			params.put(ParamType.PARAM_CART_SHOWBACK.name, "true");
			NavRouter.from(fragment.getActivity()).withExtras(BundleUtils.convert(params)).toUri("jhs://go/ju/cart");
		}
		// Tracking happens on both branches, after the page has been finished or the cart route
		// requested.
		UserTrackHelper.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart)
                .add(ParamType.PARAM_ITEM_ID.name, itemid), false);
	}

}
