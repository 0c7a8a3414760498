/*
 * Supplies the submit button's label from the "title" key of the inherited JSON fields; the class
 * adds no other state.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 【提交订单区】业务组件 <br>
 * <p/>
 * Type：submitComponent<br>
 * Area：价格区域<br>
 * Struct：固定<br>
 * 整个页面的右下角-提交订单按钮
 */
public class SubmitComponent extends Component {
    public SubmitComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * 右下角-提交订单按钮名称
     */
    public String getTitle() {
        // Gives null when "title" is absent, so callers get null rather than a default label.
        return fields.getString("title");
    }
    
    @Override
    public String toString() {
        return super.toString() + " - SubmitComponent [title=" + getTitle() + "]";
    }
}
