/*
 * Reads an H5 container component: URL, business type, md5, spm, height and load mode from the top
 * level, and item and seller IDs from a nested "data" object. Negative height or loadMode is
 * clamped to 0, the component is invalid without a URL, and its view type is the component key
 * alone.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class H5ContainerDesc extends BaseDesc {

    public String url;
    public String bizType;
    public String itemId;
    public String sellerId;
    public int height;
    public int loadMode;
    public String md5;
    public String spm;

    public H5ContainerDesc(ComponentModel model) {
        super(model);
    }


    @Override
    public void onViewModelCreate(JSONObject data) {
        bizType = data.getString("bizType");
        height = data.getIntValue("height");
        loadMode = data.getIntValue("loadMode");

        // For example, a height of -5 becomes 0; absent values already read as 0 from getIntValue.
        if (height < 0) height = 0;
        if (loadMode < 0) loadMode = 0;

        url = data.getString("url");
        md5 = data.getString("md5");
        spm = data.getString("spm");

        JSONObject data1 = data.getJSONObject("data");
        if (data1 != null) {
            itemId = data1.getString("itemId");
            sellerId = data1.getString("sellerId");
        }
    }

    @Override
    public boolean isInValid() {
        return TextUtils.isEmpty(url);
    }

    @Override
    public int getViewModelType() {
        return 35035;
    }

    @Override
    public String getViewType() {
        return key;
    }
}
