/*
 * Reads the settings for a container that loads content from a URL: business type, URL, md5 and
 * spm strings, a height and load mode clamped to be non-negative, and item and seller IDs from a
 * nested "data" object. It is invalid without a URL and uses its key as its view type.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class VesselViewModel extends DescViewModel {
    public String bizType;
    public String url;
    public String spm;
    public String md5;
    public int height;
    public int loadMode;
    public String itemId;
    public String sellerId;

    public VesselViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        bizType = attributes.getString("bizType");
        // getIntValue returns 0 for a missing key, and the checks below raise negative values to
        // 0, so height and loadMode are never negative.
        height = attributes.getIntValue("height");
        loadMode = attributes.getIntValue("loadMode");
        if (height < 0) {
            height = 0;
        }
        if (loadMode < 0) {
            loadMode = 0;
        }
        url = attributes.getString("url");
        md5 = attributes.getString("md5");
        spm = attributes.getString("spm");
        JSONObject data = attributes.getJSONObject("data");
        if (data != null) {
            itemId = data.getString("itemId");
            sellerId = data.getString("sellerId");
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
