/*
 * Handles a click on the first branch row. It checks whether the device has enough memory for the
 * map and shows a long toast if it does not. It then opens MapActivity with the shop under the
 * extra "key_shop" and records the map click with the fragment's item id and Ju id.
 */
package com.taobao.ju.android.detail.fragment;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.ShopMO;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.activity.MapActivity;
import com.taobao.ju.android.sdk.utils.NetworkUtils2;
import com.taobao.ju.android.sdk.utils.ToastUtils;
import com.taobao.ju.track.param.TrackParamBuilder;

class ShopMapClickListener implements View.OnClickListener {

	final TbDetailFragment fragment;
	final ShopMO shop;

	ShopMapClickListener(TbDetailFragment fragment, ShopMO shop) {
		this.fragment = fragment;
		this.shop = shop;
	}

	@Override
	public void onClick(View v){
		// The memory check only warns the user; MapActivity is started in either case.
		if (!NetworkUtils2.isEnoughMemory4Map(fragment.getActivity())) {
			ToastUtils.showLongToast(fragment.getActivity(), fragment.getString(R.string.jhs_tip_need_more_memory4map));
		}
		Intent intent = new Intent(fragment.getActivity(), MapActivity.class);
		intent.putExtra("key_shop", (shop));
		fragment.startActivity(intent);
		//埋点
		TrackFacade.click(v,
				TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Map)
						.add(ParamType.PARAM_ITEM_ID.getName(), fragment.itemId)
						.add(ParamType.PARAM_JU_ID.getName(), fragment.juId)
		);
	}
}
