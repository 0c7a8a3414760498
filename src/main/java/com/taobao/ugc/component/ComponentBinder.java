/*
 * Contract for binding a component's JSON data and its typed style separately.
 */
package com.taobao.ugc.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ugc.component.input.style.Style;

public interface ComponentBinder<S extends Style> {
    void bindData(JSONObject data);

    void bindStyle(S style);
}
