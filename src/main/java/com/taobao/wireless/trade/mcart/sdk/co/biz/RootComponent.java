/*
 * Adds no behaviour to the base Component: it only passes its JSON fields to the superclass,
 * giving the root node a distinct type.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 【根】业务组件<br>
 * <p/>
 * Type：rootComponent<br>
 * Area：底层区域，一般用不到<br>
 * Struct：根节点，没有逻辑，追求稳定一般用不到
 */
public class RootComponent extends Component {

    public RootComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
