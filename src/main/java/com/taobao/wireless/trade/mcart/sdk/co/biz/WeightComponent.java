/*
 * Gives the total-weight caption and the numeric total weight, read from "title" and "value" of
 * the inherited JSON fields.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 【总重量】业务组件 <br>
 * <p/>
 * Type：weightComponent<br>
 * Area：价格区域<br>
 * Struct：固定<br>
 */
public class WeightComponent extends Component {
    public WeightComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * @return 展示文字，如： 总重0千克
     */
    public String getTitle() {
        return fields.getString("title");
    }
    
    /**
     * 总重量 
     */
    public long getValue() {
        // Read as a long; an absent or null "value" gives 0.
        return fields.getLongValue("value");
    }
    
    @Override
    public String toString() {
        return super.toString() + " - WeightComponent [title=" + getTitle() + ",value=" + getValue() + "]";
    }
}
