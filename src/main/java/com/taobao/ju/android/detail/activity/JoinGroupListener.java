/*
 * Handles the join-group request that must succeed before a group-buy item can be bought or added
 * to the cart. isAddCart, fixed at construction, chooses which of the two follows. After a
 * successful join, the returned key is stored in the activity's mTgKey. The user then either picks
 * SKU properties in a popup, or goes straight to the cart or to purchase confirmation with
 * quantity 1. Failure paths show a toast, call the activity's error handlers, or start login.
 */
package com.taobao.ju.android.detail.activity;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.model.trader.JoinGroupResult;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.sdk.utils.ToastUtils;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class JoinGroupListener extends INetEventAdapter {

	final boolean isAddCart;
	final ItemDetailActivity activity;

	JoinGroupListener(ItemDetailActivity activity, boolean addCart) {
		this.activity = activity;
		this.isAddCart = addCart;
	}

	@Override
	public void onUIBefore(int requestCode, Object obj) {
		activity.showProgress(true);
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response, BaseOutDo result, Object obj) throws GenericException {
		activity.showProgress(false);
		// Success is acted on only when result data exists and the Taobao detail node is loaded.
		// Otherwise a failure toast that matches isAddCart is shown.
		if (null != result && result.getData() != null && activity.mDetailInfoState.nodeBundle != null) {
			JoinGroupResult data = (JoinGroupResult) result.getData();
			if (data.resultCode == 1) {
				// The key is stored before joinType is checked, so it is kept even when the join
				// is rejected below.
				activity.mTgKey = data.key;
				// joinType 1 needs a non-empty key, while joinType 2 proceeds without one. Any
				// other combination is thrown as a join failure from this callback.
				if ((data.joinType == 1 && !StringUtils2.isEmpty(data.key)) || data.joinType == 2) {
					activity.showProgress(false);
					// Items with SKU properties need the user to choose them first, so the popup
					// opens instead of acting at once with quantity 1 and null SKU values.
					if (activity.haSkuProps()) {
						activity.displayPopuoWindow(isAddCart);
					} else {
						if (isAddCart) {
							activity.addtoCart(1, null, null);
						} else {
							activity.gotoPurchaseConfirmActivity(1, null, null);
						}
					}
				} else {
					GenericException e = new GenericException("参团失败");
					throw e;
				}

			} else {
				// A missing server message is filled with the failure string for the current
				// action, then passed on together with the result code.
				if (StringUtils2.isEmpty(data.message)) {
					if (isAddCart) {
						data.message = activity.getResources().getString(R.string.jhs_tip_addcart_fail);
					} else {
						data.message = activity.getResources().getString(R.string.jhs_tip_joingroup_fail);
					}
				}
				activity.handleResponseError("mtop", data.resultCode, data.message);
			}
		} else {
			String defaultErrorStr = activity.getResources().getString(R.string.jhs_tip_joingroup_fail);
			String errorStr = isAddCart ? activity.getResources().getString(R.string.jhs_tip_addcart_fail) : defaultErrorStr;
			ToastUtils.showShortToast(activity.mMainPage.getContext(), errorStr);
		}
	}

	@Override
	public void onException(int requestCode, Object obj, GenericException e) {
		// A not-logged-in exception starts the activity's join-group login flow. In every case the
		// progress indicator is hidden afterwards.
		if (e instanceof JuNotLogonException) {
			ToastUtils.showShortToast(activity.mMainPage.getContext(), R.string.jhs_tip_need_login);
			activity.loginForJoingroup();
		} else {
			activity.handleApiError(e);
		}
		activity.showProgress(false);
	}

	@Override
	public void onError(int requestCode, MtopResponse response, Object obj) throws GenericException {
		ToastUtils.showShortToast(activity.mMainPage.getContext(), "" + response.getRetMsg());
		activity.showProgress(false);

	}

}
