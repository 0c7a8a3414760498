/*
 * Reads the settle button's title, tips text and action string from the component's JSON fields.
 * Nothing here acts on the action; callers receive it as a plain string.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * <b>购物车去结算按钮组件</b>
 */
public class BuyComponent extends Component {

    public BuyComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public String getTitle(){
        return this.fields.getString("title");
    }
    public String getTips(){
        return this.fields.getString("tips");
    }
    public String getAction(){
        return this.fields.getString("action");
    }

    @Override
    public String toString() {
        // Missing keys appear as null in the text that follows the base Component's own
        // description.
        return super.toString() + " - BuyComponent [title=" + getTitle() + ",tips=" + getTips() + ",action=" + getAction()
            + "]";
    }
}
