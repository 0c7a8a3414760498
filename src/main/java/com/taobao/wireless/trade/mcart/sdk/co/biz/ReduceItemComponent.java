/*
 * Read-only view over a discount component's fields: an int "value", a "title" string and a
 * "checked" flag. Each is read straight from the inherited JSON object with no caching, so any
 * change to the fields shows on the next call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 一口价商品(也叫打折) 业务组件 <br>
 * <p/>
 * Type：tmallInfoComponent<br>
 * Area：促销区域<br>
 * Struct：固定<br>
 */
public class ReduceItemComponent extends Component {
    public ReduceItemComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * 促销数量，组件里不识别，由其他地方识别
     */
    public int getValue() {
        // Gives 0 when "value" is missing.
        return fields.getIntValue("value");
    }
    
    /**
     * 请忽略活动名称：名称字符串-优惠金额： 活动优惠金额 直接从其他组件取数
     */
    public String getTitle() {
        return fields.getString("title");
    }
    
    /**
     * 是否勾选
     */
    public boolean isChecked() {
        // A missing or null "checked" gives false, so an unset flag counts as not checked.
        return fields.getBooleanValue("checked");
    }
    
    @Override
    public String toString() {
        return super.toString() + " - ReduceItemComponent [value=" + getValue() + ",title=" + getTitle() + ",checked=" + isChecked()
               + "]";
    }
}
