/*
 * Description view model that reads a background URL, a jump URL, a width and a height from a
 * nested "data" object in the create-time JSON. It never reports itself invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class CustomModuleModel extends DescViewModel {

    public String bgUrl;

    public String jumpUrl;

    public int width;

    public int height;

    public CustomModuleModel(ComponentModel node) {
        super(node);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        // Values come from data.data, not data. Without that nested object, all four fields keep
        // their defaults: null URLs and zero sizes.
        JSONObject jdata = data.getJSONObject("data");
        if(jdata != null) {
            bgUrl = jdata.getString("bgUrl");
            jumpUrl = jdata.getString("jumpUrl");
            // getIntValue gives 0 for a missing key, so an absent width or height reads as 0.
            width = jdata.getIntValue("width");
            height = jdata.getIntValue("height");
        }
    }

    @Override
    public int getViewModelType() {
        return 35022;
    }

    @Override
    public boolean isInValid() {
        return false;
    }
}
