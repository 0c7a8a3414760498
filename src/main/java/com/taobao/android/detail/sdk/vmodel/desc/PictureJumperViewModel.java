/*
 * Copies a picture URL, a jump link and width and height ratio strings from the JSON attributes.
 * The model never reports itself invalid, so missing keys simply leave null fields.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 图片跳转容器.
 */
public class PictureJumperViewModel extends DescViewModel {

    // 图片链接
    public String picUrl;

    // 跳转链接
    public String jumpUrl;

    // 图片的宽/高
    public String widthRatio;
    public String heightRatio;

    public PictureJumperViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        // The picture URL is taken from the "actPicUrl" key, not "picUrl".
        picUrl = attributes.getString("actPicUrl");
        jumpUrl = attributes.getString("jumpUrl");
        // The ratios stay strings as given; no numeric parsing or check happens here.
        widthRatio = attributes.getString("widthRatio");
        heightRatio = attributes.getString("heightRatio");
    }

    @Override
    public int getViewModelType() {
        return 35011;
    }

    @Override
    public boolean isInValid() {
        return false;
    }
}
