/*
 * Holds a title and a picture URL copied as strings from the "title" and "picUrl" keys of its
 * component JSON, and returns a fixed type code.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TitlePicViewModel extends BaseDesc {
    public String title;
    public String picUrl;

    public TitlePicViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject jsonObject) {
        this.title = jsonObject.getString("title");
        this.picUrl = jsonObject.getString("picUrl");
    }

    @Override
    public int getViewModelType() {
        return 35016;
    }

    @Override
    public boolean isInValid() {
        // Never invalid, so the block is kept even when both fields are null.
        return false;
    }
}
