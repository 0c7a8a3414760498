/*
 * Holds the quantity actually to be bought as an int under "value". The setter overwrites that key
 * in the inherited fields object, so the next getter or toString reads the new number.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 【实际购买数量】业务组件 <br>
 * <p/>
 * Type：retailComponent<br>
 * Area：fetchRealQuantities接口请求后的指定更新区域<br>
 * Struct：固定<br>
 * 接口请求后，更新实际要购买的商品数量
 */
public class RealQuantityComponent extends Component {
    public RealQuantityComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * 实际购买数量 
     */
    public int getValue() {
        // An absent or null "value" reads as 0.
        return fields.getIntValue("value");
    }
    
    public void setValue(int value) {
        // Replaces any existing "value" entry instead of adding to it.
        fields.put("value", value);
    }
    
    @Override
    public String toString() {
        return super.toString() + " - RealQuantityComponent [value=" + getValue() + "]";
    }
}
