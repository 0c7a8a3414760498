/*
 * Defines a Component subclass that adds no state or behaviour of its own; the lifecycle in this
 * package creates one for every field object by passing the field JSON and engine to the base
 * constructor.
 */
package com.taobao.ugc.component.lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;

public class UgcComponent extends Component {

    /****************************************************************************
     * Public Methods
     ****************************************************************************/

    public UgcComponent(JSONObject fields, ComponentEngine cart) {
        super(fields, cart);
    }
}
