/*
 * Reads a banner's image URL, jump URL, width and height from the nested "data" object of the
 * component JSON; the banner is never reported invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class BannerDesc extends BaseDesc {
    public String bgUrl;
    public String jumpUrl;
    public int width;
    public int height;
    public BannerDesc(ComponentModel model) {
        super(model);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        JSONObject dt = data.getJSONObject("data");
        // Without a nested data object every field keeps its default: null URLs and zero width and
        // height.
        if (dt != null) {
            bgUrl = dt.getString("bgUrl");
            jumpUrl = dt.getString("jumpUrl");
            width = dt.getIntValue("width");
            height = dt.getIntValue("height");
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
