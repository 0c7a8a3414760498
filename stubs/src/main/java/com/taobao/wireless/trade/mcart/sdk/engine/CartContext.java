// Stand-in for the newer cart SDK's engine state (com.taobao.wireless.trade.mcart.sdk.engine.CartContext), the base of
// the engine's CartEngineContext: the answer's control data and the rows last laid out.
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.List;

public abstract class CartContext {

    private List<CartComponent> output;

    public abstract JSONObject getControlParas();

    public abstract JSONObject getPageMeta();

    /** The body rows of the last layout (a new list each answer, so a caller can tell an answer changed). */
    public List<CartComponent> getOutput() {
        return output;
    }

    void setOutput(List<CartComponent> output) {
        this.output = output;
    }
}
