/*
 * Base class whose empty methods let a subclass implement only the cart calls it needs. It leaves
 * as no-ops the favor, add, SKU update and recommendation requests, promotion and SKU navigation,
 * destroy, loading and the three custom error views. A subclass must still provide queryBag,
 * deleteBag, updateCartQuantities, cache removal, image URLs, the timestamp, the sid, user and
 * TTID getters, and navigation to detail, shop, charge, H5 and home.
 */
package com.taobao.android.trade.cart.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBagToFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeItemRecommendRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateCartSkuRequest;

public abstract class CartJukeActionListener implements CartActionListener {
	
	static public final String JU_ID = "ju_id";
	static public final String JU_LG = "ju_lg";
	static public final String CODE_ITEM_JHS_ACTIVE_NOT_JOIN = "ITEM_JHS_ACTIVE_NOT_JOIN";

	/**
	 * The listener is never called here, so a caller waiting for a result from these empty request
	 * methods gets no callback.
	 */
	@Override
	public void addFavor(Context context, TradeBagToFavorRequest request,
			CartRequestListener listener,View view) {
	}

	@Override
	public void addBag(Context context, TradeAddBagRequest request,
			CartRequestListener listener,View view) {
	}

	@Override
	public void updateCartSku(Context context,
			TradeUpdateCartSkuRequest request, CartRequestListener listener,View view) {
	}

	@Override
	public void getRecommendItems(Context context,
			TradeItemRecommendRequest request, CartRequestListener listener,View view) {
	}

	@Override
	public void goToShopPromotion(Context context, Bundle extras) {
	}

	@Override
	public void goToSku(Context context, Bundle extras) {
	}

	@Override
	public void onDestroy(Context context) {
	}

	/**
	 * When this listener sits behind CartActionListenerProxy and the loading type is 2, the proxy
	 * forwards here and no loading is shown.
	 */
	@Override
	public void showLoading(Context context, CartBaseRequest request, View view) {
	}

	@Override
	public void hideLoading(Context context, CartBaseRequest request, View view) {
	}

	@Override
	public void showNetworkUnAvailable(Context context, OnCustomViewShowListener showListener,
			OnCustomViewRefreshListener refreshListener) {
	}

	@Override
	public void showSessionInvalid(Context context, OnCustomViewShowListener showListener,
			OnCustomViewRefreshListener refreshListener) {
	}

	@Override
	public void showAPILocked(Context context, OnCustomViewShowListener showListener,
			OnCustomViewRefreshListener refreshListener) {
	}

}
