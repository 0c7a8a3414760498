// Stand-in for the detail SDK's DescRecommendStructure (outside code that nobody holds): builds a description answer
// (the mtop envelope, or its data) into a DescContainer: each of the data's "components" through the registered
// description view-model factories.
package com.taobao.android.detail.sdk.structure.desc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;

public class DescRecommendStructure {
    public DescContainer build(String body) {
        DescContainer container = new DescContainer();
        JSONObject answer = body == null ? null : JSON.parseObject(body);
        if (answer != null && answer.getJSONObject("data") != null) {
            answer = answer.getJSONObject("data");
        }
        JSONArray components = answer == null ? null : answer.getJSONArray("components");
        if (components != null) {
            for (ComponentModel model : JSON.parseArray(components.toJSONString(), ComponentModel.class)) {
                BaseDesc desc = ViewModelFactoryManager.getInstance().makeDescViewModel(model);
                if (desc != null) {
                    container.contents.add(desc);
                }
            }
        }
        return container;
    }
}
