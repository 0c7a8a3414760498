/*
 * Translates the cart SDK's query, delete, update-quantity and add-bag requests into the app's own
 * request models by copying fields one at a time. Each of the four static methods returns null for
 * a null input and otherwise builds a new object. Every conversion carries over the API name,
 * version, session flag, ecode flag and feature value. The other fields copied differ by request
 * type, so a field missing from a method is simply not set on the result.
 */
package com.taobao.ju.android.ui.cart;

import com.taobao.ju.android.common.model.cart.JuCartQueryRequest;
import com.taobao.ju.android.common.model.cart.JuTradeAddBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeBatchDelBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeUpdateBagCountRequest;
import com.taobao.android.trade.cart.listener.CartQueryRequest;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartDeleteBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartUpdateQuantityRequest;

/**
 * 将购物车SDK的请求转换为聚划算的请求.
 */
public class CartRequestConverter {

    public CartRequestConverter() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * The query conversion copies the most fields. Besides the common API fields, it copies
     * extension status, network type, P, the page flag, data MD5, the refresh-cache flag and the
     * post flag.
     */
    public static JuCartQueryRequest toCartQueryRequest(CartQueryRequest request){
        JuCartQueryRequest juCartQueryRequest = null;

        if (request != null) {

            juCartQueryRequest = new JuCartQueryRequest();

            juCartQueryRequest.setAPI_NAME(request.getAPI_NAME());
            juCartQueryRequest.setVERSION(request.getVERSION());
            juCartQueryRequest.setNEED_SESSION(request.isNEED_SESSION());
            juCartQueryRequest.setNEED_ECODE(request.isNEED_ECODE());
            juCartQueryRequest.setExtStatus(request.getExtStatus());
            juCartQueryRequest.setNetType(request.getNetType());
            juCartQueryRequest.setP(request.getP());
            juCartQueryRequest.setPage(request.isPage());
            juCartQueryRequest.setDataMd5(request.getDataMd5());
            juCartQueryRequest.setFeature(request.getFeature());
            juCartQueryRequest.setRefreshCache(request.isRefreshCache());
            juCartQueryRequest.setPost(request.isPost());
        }

        return juCartQueryRequest;
    }

    /**
     * The delete conversion copies the common API fields plus P, extension status and feature. No
     * other field of the SDK request is read.
     */
    public static JuTradeBatchDelBagRequest toCartDeleteRequest(CartDeleteBagRequest request) {
        JuTradeBatchDelBagRequest juCartDeleteRequest = null;
        if (request != null) {
            juCartDeleteRequest = new JuTradeBatchDelBagRequest();
            juCartDeleteRequest.setAPI_NAME(request.getAPI_NAME());
            juCartDeleteRequest.setVERSION(request.getVERSION());
            juCartDeleteRequest.setNEED_SESSION(request.isNEED_SESSION());
            juCartDeleteRequest.setNEED_ECODE(request.isNEED_ECODE());
            juCartDeleteRequest.setP(request.getP());
            juCartDeleteRequest.setExtStatus(request.getExtStatus());
            juCartDeleteRequest.setFeature(request.getFeature());
        }

        return juCartDeleteRequest;
    }

    /**
     * The quantity conversion copies the same seven fields as the delete conversion. The two
     * methods differ only in their input and result types.
     */
    public static JuTradeUpdateBagCountRequest toCartUpdateQuantityRequest(CartUpdateQuantityRequest request) {
        JuTradeUpdateBagCountRequest juCartUpdateQuantityRequest = null;

        if (request != null) {
            juCartUpdateQuantityRequest = new JuTradeUpdateBagCountRequest();
            juCartUpdateQuantityRequest.setAPI_NAME(request.getAPI_NAME());
            juCartUpdateQuantityRequest.setVERSION(request.getVERSION());
            juCartUpdateQuantityRequest.setNEED_SESSION(request.isNEED_SESSION());
            juCartUpdateQuantityRequest.setNEED_ECODE(request.isNEED_ECODE());
            juCartUpdateQuantityRequest.setP(request.getP());
            juCartUpdateQuantityRequest.setExtStatus(request.getExtStatus());
            juCartUpdateQuantityRequest.setFeature(request.getFeature());
        }

        return juCartUpdateQuantityRequest;
    }

    /**
     * The add-bag conversion copies the common API fields and feature, then the item ID, SKU ID,
     * quantity and extra parameters. Unlike the delete and update conversions, it copies neither P
     * nor extension status.
     */
    public static JuTradeAddBagRequest toCartAddBagRequest(CartAddBagRequest request){

        JuTradeAddBagRequest juCartAddBagRequest = null;

        if (request != null) {

            juCartAddBagRequest = new JuTradeAddBagRequest();

            juCartAddBagRequest.setAPI_NAME(request.getAPI_NAME());
            juCartAddBagRequest.setVERSION(request.getVERSION());
            juCartAddBagRequest.setNEED_SESSION(request.isNEED_SESSION());
            juCartAddBagRequest.setNEED_ECODE(request.isNEED_ECODE());
            juCartAddBagRequest.setFeature(request.getFeature());

            juCartAddBagRequest.setItemId(request.getItemId());
            juCartAddBagRequest.setSkuId(request.getSkuId());
            juCartAddBagRequest.setQuantity(request.getQuantity());
            juCartAddBagRequest.setExParams(request.getExParams());

        }

        return juCartAddBagRequest;
    }

}
