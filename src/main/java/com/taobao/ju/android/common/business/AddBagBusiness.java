/*
 * Builds an add-to-cart request from an item, quantity, SKU and optional extra flags, then passes
 * it to the base class's startRequest tagged with ADD_BAG and JuCartAddBagResponse as the expected
 * response type.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.cart.JuCartAddBagResponse;
import com.taobao.ju.android.common.model.cart.JuTradeAddBagRequest;
import com.taobao.ju.android.sdk.utils.StringUtil;

/**
 * 添加购物车
 */
public class AddBagBusiness extends BaseBusiness {
    /**
     * Request code handed to startRequest so this add-to-cart call can be told apart from other
     * requests.
     */
    public static final int ADD_BAG = 1500;

    /**
     * @param context
     * @param listener
     */
    public AddBagBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    /**
     * @param quantity
     * @param itemId
     * @param skuId
     * @param serviceId
     * @param delIfDuplicate
     * @param netListener
     */
    public void addtoBag(long quantity, long itemId, String skuId, String serviceId, String delIfDuplicate,
                         INetListener netListener) {
        JuTradeAddBagRequest request = new JuTradeAddBagRequest();
        // The request carries the item id as text, so the long is turned into its decimal string,
        // e.g. 123 becomes "123".
        request.itemId = itemId + "";
        request.quantity = quantity;
        request.skuId = skuId;

        // Optional keys are added only when non-empty, so with neither given the request still
        // carries an empty JSON object, "{}".
        JSONObject exParams = new JSONObject();
        if (StringUtil.isNotEmpty(delIfDuplicate)) {
            exParams.put("delIfDuplicate", delIfDuplicate);
        }
        if(StringUtil.isNotEmpty(serviceId)) {
            exParams.put("serviceId", serviceId);
        }
        request.exParams = exParams.toJSONString();

        // The netListener passed here is given to startRequest along with the request.
        startRequest(ADD_BAG, request, netListener, JuCartAddBagResponse.class);
    }
}
