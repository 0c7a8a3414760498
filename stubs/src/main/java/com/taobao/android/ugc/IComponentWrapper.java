// Stand-in for the UGC engine's view of one component's data (com.taobao.android.ugc, not in the tree); the held
// com.taobao.ugc.component.wrapper.ComponentWrapper implements it over a trade component.
package com.taobao.android.ugc;

import com.alibaba.fastjson.JSONObject;

public interface IComponentWrapper {
    JSONObject getDataJSONObject();

    JSONObject getStyleJSONObject();

    boolean getPrepose();

    String getPreposeUrl();

    Object getWrapper();

    void mergeDataJSONObject(JSONObject json);

    String getType();

    String getId();

    JSONObject getFields();
}
