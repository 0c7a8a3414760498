/*
 * Wraps a component's JSON fields to expose the actual payable amount, its caption and a postage
 * hint, each read from a key of the inherited fields object on every call. The setters write back
 * into that same object, so a later getter or toString sees the new value.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 【实际支付】业务组件 <br>
 * <p/>
 * Type：retailComponent<br>
 * Area：价格区域<br>
 * Struct：固定<br>
 * 提交订单按钮旁边的展示实际支付
 */
public class RealPayComponent extends Component {
    public RealPayComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * 价格(分)
     */
    public long getPrice() {
        // Fastjson yields 0 when "price" is absent or null, so a missing price reads the same as a
        // price of 0.
        return fields.getLongValue("price");
    }
    
    public void setPrice(long price) {
        fields.put("price", price);
    }
    
    public String getPriceTitle() {
        // Returns null when "priceTitle" is absent; a non-string value comes back as its string
        // form.
        return fields.getString("priceTitle");
    }
    
    public void setPriceTitle(String priceTitle) {
        fields.put("priceTitle", priceTitle);
    }
    
    /**
     * 运费的提示信息 
     */
    public String getPostTitle() {
        return fields.getString("postTitle");
    }
    
    @Override
    public String toString() {
        // Appends to the base class text and calls each getter, so absent keys print as 0 or null.
        return super.toString() + " - RealPayComponent [price=" + getPrice() + ",priceTitle=" + getPriceTitle() + ",postTitle="
                + getPostTitle() + "]";
    }
}
