/*
 * Holds one picture for a description section: onViewModelCreate reads its URL and optional size
 * from JSON, and isInValid rejects the picture when the URL is empty.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ImageViewModel extends BaseDesc {
    public String picUrl;
    public int width;
    public int height;

    public ImageViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject jsonObject) {
        this.picUrl = jsonObject.getString("picUrl");
        JSONObject size = jsonObject.getJSONObject("size");
        if (size != null) {
            // getIntValue yields 0 for an absent key, so a size with only a width still falls back
            // to 1x1 below.
            this.height = size.getIntValue("height");
            this.width = size.getIntValue("width");
        }
        // A missing, zero or negative size becomes 1x1, so both dimensions are always positive.
        if (height <= 0 || width <= 0) {
            height = 1;
            width = 1;
        }
    }

    @Override
    public DividerViewModel onBuildDivider() {
        // Images are laid out without a divider.
        return null;
    }

    /**
     * With children, the numeric defaultViewType is returned as a string; otherwise the
     * component's key is used.
     */
    @Override
    public String getViewType() {
        //相同类型，走不同key区分
        return children.size() > 0 ? defaultViewType + "" : key;
    }

    @Override
    public int getViewModelType() {
        return 35017;
    }

    @Override
    public boolean isInValid() {
        return TextUtils.isEmpty(picUrl);
    }

}
