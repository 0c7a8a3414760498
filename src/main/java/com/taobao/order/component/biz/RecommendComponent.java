/*
 * Wraps recommendation data with no accessors of its own, relying only on what BaseComponent2
 * provides.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.BaseComponent2;

public class RecommendComponent extends BaseComponent2 {

    /**
     * Read once, when the class is initialised.
     */
    private static final String recommendDesc = ComponentTag.RECOMMEND_HOLDER.getDesc();

    public RecommendComponent(JSONObject data) {
        super(data);
    }
}
