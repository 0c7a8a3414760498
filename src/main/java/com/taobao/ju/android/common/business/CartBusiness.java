/*
 * Wraps four cart operations as BaseBusiness requests, each under its own code from 1451 to 1454
 * so a shared listener can tell the replies apart. Every method skips the call when its request
 * object is null, and in that case the listener is never invoked. The query decodes
 * JuCartQueryResponse and takes an MtopListener. Delete, add and quantity update all decode into
 * JuCartDeleteResponse and take an INetListener.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.cart.JuCartDeleteResponse;
import com.taobao.ju.android.common.model.cart.JuCartQueryRequest;
import com.taobao.ju.android.common.model.cart.JuCartQueryResponse;
import com.taobao.ju.android.common.model.cart.JuTradeAddBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeBatchDelBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeUpdateBagCountRequest;

import mtopsdk.mtop.common.MtopListener;

/**
 * 与购物车相关的业务操作
 * 
 */
public class CartBusiness extends BaseBusiness {
    /**
     * 查询购物车列表；标识：1451
     */
    public static final int QUERY_BAG_LIST = 1451;
    /**
     * Codes for batch deleting bag entries and adding a bag entry.
     */
    public static final int BATCH_DEL_BAG = 1452;
    public static final int ADD_BAG = 1453;
    /**
     * 操作购物车，更新数量；标识：1454
     */
    public static final int UPDATE_BAG_COUNT = 1454;

    public CartBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * 查询购物车列表；标识：1451
     * 
     * @param juCartQueryRequest
     * @param listener
     */
    public void queryBagList(JuCartQueryRequest juCartQueryRequest,
            MtopListener listener) {
        // A null request sends nothing, so the caller gets no callback at all.
        if (juCartQueryRequest != null) {
            startRequest(QUERY_BAG_LIST, juCartQueryRequest, listener,
                    JuCartQueryResponse.class);
        }
    }

    public void delBag(JuTradeBatchDelBagRequest juTradeBatchDelBagRequest,
            INetListener listener) {
        if (juTradeBatchDelBagRequest != null) {
            // Deletion is batched: one request object carries all entries to remove.
            startRequest(BATCH_DEL_BAG, juTradeBatchDelBagRequest, listener,
                    JuCartDeleteResponse.class);
        }
    }

    public void addBag(JuTradeAddBagRequest bagItemRequest,
            INetListener listener) {
        if (bagItemRequest != null) {
            // The add reply is decoded with the same JuCartDeleteResponse type as the delete call.
            startRequest(ADD_BAG, bagItemRequest, listener,
                    JuCartDeleteResponse.class);
        }
    }

    /**
     * 操作购物车，更新数量；标识：1454
     * 
     * @param juTradeUpdateBagCountRequest
     * @param listener
     */
    public void updateCartQuantities(
            JuTradeUpdateBagCountRequest juTradeUpdateBagCountRequest,
            INetListener listener) {
        if (juTradeUpdateBagCountRequest != null) {
            // Quantity updates also decode into JuCartDeleteResponse, so one reply handler can
            // serve delete, add and update.
            startRequest(UPDATE_BAG_COUNT, juTradeUpdateBagCountRequest,
                    listener, JuCartDeleteResponse.class);
        }
    }
}
