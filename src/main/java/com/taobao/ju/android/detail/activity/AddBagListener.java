/*
 * Reports the result of an add-to-cart request on the item detail screen. Each outcome shows a
 * short toast using the owning activity's main page context. Success also broadcasts a cart data
 * update through CartInitializer. The activity reference is set once at construction and is read
 * on every callback.
 */
package com.taobao.ju.android.detail.activity;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.sdk.utils.ToastUtils;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.ju.android.ui.cart.CartInitializer;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class AddBagListener extends INetEventAdapter {

	final ItemDetailActivity activity;

	AddBagListener(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onException(int requestCode, Object obj, GenericException e) {
		// Only a JuException carries an errorMsg to show. Any other exception type, or a
		// JuException whose message is null, ends without any feedback to the user.
		if (e instanceof JuException) {
			if (((JuException) e).errorMsg != null) {
				ToastUtils.showShortToast(activity.mMainPage.getContext(), ((JuException) e).errorMsg);
			}
		}

	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response, BaseOutDo result, Object obj) throws GenericException {
		ToastUtils.showShortToast(activity.mMainPage.getContext(), "恭喜，加入购物车成功");
		CartInitializer.broadcastCartDataUpdate(activity.mMainPage.getContext());
	}

	@Override
	public void onError(int requestCode, MtopResponse response, Object obj) throws GenericException {
		// The server's own retMsg is used only when the response exists, is not an API success,
		// and has a non-empty message. In every other case the generic add-to-cart failure string
		// is shown.
		if (response != null && !response.isApiSuccess() && StringUtils2.isNotEmpty((response.getRetMsg()))) {
			ToastUtils.showShortToast(activity.mMainPage.getContext(), response.getRetMsg());
		} else {
			ToastUtils.showShortToast(activity.mMainPage.getContext(), activity.getResources().getString(R.string.jhs_tip_addcart_fail));
		}

	}

	/**
	 * The empty body means nothing runs when the UI task ends.
	 */
	@Override
	public void onUITaskEnd(int requestType, Object obj) {

	}

}
