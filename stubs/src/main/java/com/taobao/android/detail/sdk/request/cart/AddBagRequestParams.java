// Stand-in for the detail SDK's AddBagRequestParams (outside code that nobody holds): what mtop.trade.addBag adds to the cart.
package com.taobao.android.detail.sdk.request.cart;

import com.alibaba.fastjson.JSON;
import com.taobao.android.trade.boost.request.mtop.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

public class AddBagRequestParams implements MtopRequestParams {
    public String itemId;
    public String skuId;
    public String quantity;
    public String serviceId;
    public String areaId;
    public Map<String, String> exParams;

    public AddBagRequestParams(String itemId, String skuId, String quantity, String serviceId, String areaId,
                               Map<String, String> exParams) {
        this.itemId = itemId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.serviceId = serviceId;
        this.areaId = areaId;
        this.exParams = exParams;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("itemId", itemId);
        map.put("skuId", skuId);
        map.put("quantity", quantity);
        map.put("serviceId", serviceId);
        map.put("areaId", areaId);
        if (exParams != null) {
            map.put("exParams", JSON.toJSONString(exParams));
        }
        return map;
    }
}
