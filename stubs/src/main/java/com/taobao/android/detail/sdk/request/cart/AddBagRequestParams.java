// Stand-in for the detail SDK's AddBagRequestParams (outside code that nobody holds): what mtop.trade.addBag takes: item, SKU, quantity, service, area and extra parameters.
package com.taobao.android.detail.sdk.request.cart;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.request.BaseRequestParams;
import java.util.Map;

public class AddBagRequestParams extends BaseRequestParams {
    public String itemId;
    public String skuId;
    public String quantity;
    public String serviceId;
    public String areaId;
    public String exParams;

    public AddBagRequestParams(String itemId, String skuId, String quantity, String serviceId, String areaId, Map<String, String> exParams) {
        this.itemId = itemId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.serviceId = serviceId;
        this.areaId = areaId;
        this.exParams = exParams == null || exParams.isEmpty() ? null : JSON.toJSONString(exParams);
    }
}
