/*
 * Reads an SKU's title, id, status and supported area id as strings from the inherited JSON
 * fields. Only the id has a setter, which writes back to that same object.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 【SKU】业务组件 <br>
 */
public class SkuComponent extends Component {
    public SkuComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * sku名称
     */
    public String getTitle() {
        return fields.getString("title");
    }
    
    /**
     * skuId
     */
    public String getSkuId() {
        // Gives null when "skuId" is absent; fastjson's getString turns a numeric id into its
        // string form.
        return fields.getString("skuId");
    }
    
    public void setSkuId(String skuId) {
        // Overwrites "skuId", so the next getSkuId and toString return the new id.
        fields.put("skuId", skuId);
    }
    
    /**
     * sku状态
     */
    public String getSkuStatus() {
        return fields.getString("skuStatus");
    }
    
    /**
     * 支持的地址Id
     */
    public String getAreaId() {
        return fields.getString("areaId");
    }
    
    @Override
    public String toString() {
        return super.toString() + " - SkuComponent [title=" + getTitle() + ",skuId=" + getSkuId() + ",skuStatus=" + getSkuStatus()
                + ",areaId=" + getAreaId() + "]";
    }
}
