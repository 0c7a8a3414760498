/*
 * Read-only view of a batch stock-adjust component: an int "value", the "title" text and a
 * "checked" flag. All three are fetched from the inherited JSON fields on each call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 库存调整（批量修改数量） 业务组件 <br>
 * <p/>
 * Type：stockComponent<br>
 * Area：活动区域<br>
 * Struct：小徽章<br>
 * 满减、满折下方的部分促销
 */
public class StockItemComponent extends Component {
    public StockItemComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * 勾选时代表商品的参与的活动id 
     */
    public int getValue() {
        // Gives 0 when absent, which can't be told apart from an id of 0.
        return fields.getIntValue("value");
    }
    
    /**
     * 显示文字
     */
    public String getTitle() {
        return fields.getString("title");
    }
    
    /**
     * 是否勾选
     */
    public boolean isChecked() {
        // Gives false when "checked" is absent or null.
        return fields.getBooleanValue("checked");
    }
    
    @Override
    public String toString() {
        return super.toString() + " - StockItemComponent [value=" + getValue() + ",title=" + getTitle() + ",checked="
                + isChecked() + "]";
    }
}
