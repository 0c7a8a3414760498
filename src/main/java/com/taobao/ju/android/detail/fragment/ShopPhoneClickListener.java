/*
 * Handles the dial button for a branch. It first records the click with the item id and Ju id,
 * then reads the shop's comma-separated contact field: one number is dialled directly, several
 * open the fragment's number picker, and an empty field shows a toast.
 */
package com.taobao.ju.android.detail.fragment;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.ShopMO;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.sdk.utils.ToastUtils;
import com.taobao.ju.android.utils.JuUtils;
import com.taobao.ju.track.param.TrackParamBuilder;

class ShopPhoneClickListener implements View.OnClickListener {

		final TbDetailFragment fragment;
		final ShopMO shop;

		ShopPhoneClickListener(TbDetailFragment fragment, ShopMO shop) {
			this.fragment = fragment;
			this.shop = shop;
		}

		@Override
		public void onClick(View v) {
			//埋点
			TrackFacade.click(v,
					TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Tel)
							.add(ParamType.PARAM_ITEM_ID.getName(), fragment.itemId)
							.add(ParamType.PARAM_JU_ID.getName(), fragment.juId)
			);

			if (!StringUtils2.isEmpty(shop.contact)) {
				// For example, "123,456" gives two entries and opens the picker, while "123" gives
				// one and dials it. split drops trailing empty strings, so "123," also gives one
				// entry. Spaces around numbers are kept.
				String[] contacts = shop.contact.split(",");
				if (contacts.length == 1) {
					JuUtils.dial(fragment.getActivity(), contacts[0]);
				} else {
					fragment.showPhoneList(v,contacts);
				}
			} else {
				// The toast tells the user that no phone number is available.
				ToastUtils.showShortToast(fragment.getActivity(), "抱歉，亲，没有可用的电话号码");
			}
		}
	}
