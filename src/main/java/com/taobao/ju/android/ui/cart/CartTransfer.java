/*
 * Converts cart SDK request objects into the app's Ju request models by assigning each SDK
 * getter's result to the matching public field of a new model. Every converter returns null for a
 * null request. All four set the API name, version, and the session and ecode flags. Beyond those,
 * the query converter also carries paging, cache, POST and data-digest fields. The delete and
 * quantity-update converters carry p, extStatus and feature, and the add-to-bag converter carries
 * item, SKU, quantity, extra params and feature.
 */
package com.taobao.ju.android.ui.cart;

import com.taobao.android.trade.cart.listener.CartQueryRequest;
import com.taobao.ju.android.common.model.cart.JuCartQueryRequest;
import com.taobao.ju.android.common.model.cart.JuTradeAddBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeBatchDelBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeUpdateBagCountRequest;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBatchDelBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateBagCountRequest;

public class CartTransfer {
	public CartTransfer() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Only the fields assigned here reach the Ju request; any other field of the SDK request is
	 * left out of the result.
	 */
	public static JuCartQueryRequest toCartQueryRequest(CartQueryRequest request) {
		if (request == null) {
			return null;
		}

		JuCartQueryRequest juRequest = new JuCartQueryRequest();

		juRequest.API_NAME = request.getAPI_NAME();
		juRequest.VERSION = request.getVERSION();
		juRequest.NEED_SESSION = request.isNEED_SESSION();
		juRequest.NEED_ECODE = request.isNEED_ECODE();
		juRequest.extStatus = request.getExtStatus();
		juRequest.netType = request.getNetType();
		juRequest.p = request.getP();
		juRequest.isPage = request.isPage();
		juRequest.dataMd5 = request.getDataMd5();
		juRequest.feature = request.getFeature();
		juRequest.refreshCache = request.isRefreshCache();
		juRequest.isPost = request.isPost();

		return juRequest;
	}

	/**
	 * Delete and quantity update carry the same field set and differ only in the model class
	 * built.
	 */
	public static JuTradeBatchDelBagRequest toCartDeleteRequest(TradeBatchDelBagRequest request) {
		if (request == null) {
			return null;
		}

		JuTradeBatchDelBagRequest juRequest = new JuTradeBatchDelBagRequest();

		juRequest.API_NAME = request.getAPI_NAME();
		juRequest.VERSION = request.getVERSION();
		juRequest.NEED_SESSION = request.isNEED_SESSION();
		juRequest.NEED_ECODE = request.isNEED_ECODE();

		juRequest.p = request.getP();
		juRequest.extStatus = request.getExtStatus();
		juRequest.feature = request.getFeature();

		return juRequest;
	}

	public static JuTradeUpdateBagCountRequest toCartUpdateQuantityRequest(TradeUpdateBagCountRequest request) {
		if (request == null) {
			return null;
		}

		JuTradeUpdateBagCountRequest juRequest = new JuTradeUpdateBagCountRequest();

		juRequest.API_NAME = request.getAPI_NAME();
		juRequest.VERSION = request.getVERSION();
		juRequest.NEED_SESSION = request.isNEED_SESSION();
		juRequest.NEED_ECODE = request.isNEED_ECODE();

		juRequest.p = request.getP();
		juRequest.extStatus = request.getExtStatus();
		juRequest.feature = request.getFeature();

		return juRequest;
	}

	/**
	 * Unlike the other converters, this one sets no p or extStatus; itemId and skuId identify the
	 * item to add.
	 */
	public static JuTradeAddBagRequest toCartAddBagRequest(TradeAddBagRequest request) {
		if (request == null) {
			return null;
		}

		JuTradeAddBagRequest juRequest = new JuTradeAddBagRequest();

		juRequest.API_NAME = request.getAPI_NAME();
		juRequest.VERSION = request.getVERSION();
		juRequest.NEED_SESSION = request.isNEED_SESSION();
		juRequest.NEED_ECODE = request.isNEED_ECODE();

		juRequest.feature = request.getFeature();
		juRequest.itemId = request.getItemId();
		juRequest.skuId = request.getSkuId();
		juRequest.quantity = request.getQuantity();
		juRequest.exParams = request.getExParams();

		return juRequest;
	}


}
