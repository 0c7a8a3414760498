/*
 * Reads a single picture URL and its pixel size, forcing a positive size, and marks the model
 * invalid when there is no URL; it builds no divider.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class PicContainerModel extends DescViewModel {
    public String picUrl;

    public int width;
    public int height;

    public PicContainerModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        picUrl = attributes.getString("picUrl");
        JSONObject size = attributes.getJSONObject("size");
        if (size != null) {
            height = size.getIntValue("height");
            width = size.getIntValue("width");
        }
        // Any zero or negative side, including the 0 left by an absent size object, resets both
        // sides to 1, so the pair is always positive.
        if (height <= 0 || width <= 0) {
            height = 1;
            width = 1;
        }
    }

    @Override
    public DividerViewModel onBuildDivider() {
        return null;
    }

    @Override
    public int getViewModelType() {
        return 35017;
    }

    @Override
    public boolean isInValid() {
        return TextUtils.isEmpty(picUrl);
    }

    @Override
    public String getViewType() {
        // With children, the view type is the defaultViewType number as a string; without
        // children, it is the model's key.
        if (children.size() > 0) {
            return defaultViewType + "";
        } else {
            return key;
        }
    }
}
