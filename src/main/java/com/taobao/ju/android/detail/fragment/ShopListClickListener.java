/*
 * Opens ShopListActivity with the full branch list under the extra "key_shops", then records the
 * click with the fragment's item id and Ju id. Both ids are read from TbDetailFragment at click
 * time, so they hold whatever its onCreate resolved, including null when no item argument was
 * given.
 */
package com.taobao.ju.android.detail.fragment;

import android.content.Intent;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.activity.ShopListActivity;
import com.taobao.ju.track.param.TrackParamBuilder;

import java.util.ArrayList;

class ShopListClickListener implements View.OnClickListener {

	final TbDetailFragment fragment;
	final ArrayList shopList;

	ShopListClickListener(TbDetailFragment fragment, ArrayList shopList) {
		this.fragment = fragment;
		this.shopList = shopList;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ShopListActivity.class);
		// ArrayList is Serializable, so this call uses the Serializable overload of putExtra.
		intent.putExtra("key_shops", shopList);
		fragment.startActivity(intent);
		//埋点
		TrackFacade.click(v,
				TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_ShopList)
						.add(ParamType.PARAM_ITEM_ID.getName(), fragment.itemId)
						.add(ParamType.PARAM_JU_ID.getName(), fragment.juId)
		);
	}
}
