/*
 * Component with no added behavior: the raw JSON and engine go straight to the base constructor;
 * NoOpComponentLifeCycle makes every component this way.
 */
package com.taobao.ugc.component.lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.android.trade.component.data.ComponentEngine;

public class DefaultComponent extends Component {

    public DefaultComponent(JSONObject raw, ComponentEngine engine) {
        super(raw, engine);
    }

}
