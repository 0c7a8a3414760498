/*
 * Holds one picture URL, a jump URL and width and height ratios, all copied as strings from its
 * component JSON. The block is never reported invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class RatioPicViewModel extends BaseDesc {
    public String picUrl;
    public String jumpUrl;
    public String widthRatio;
    public String heightRatio;

    public RatioPicViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject jsonObject) {
        // The picture URL comes from the "actPicUrl" key, not "picUrl", and a missing key leaves
        // its field null.
        this.picUrl = jsonObject.getString("actPicUrl");
        this.jumpUrl = jsonObject.getString("jumpUrl");
        this.widthRatio = jsonObject.getString("widthRatio");
        this.heightRatio = jsonObject.getString("heightRatio");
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
