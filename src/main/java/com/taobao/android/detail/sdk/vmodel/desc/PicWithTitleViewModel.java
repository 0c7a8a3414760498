/*
 * Copies a title and a picture URL from the JSON attributes. isInValid always returns false, so
 * the model is kept even when both strings are null.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 带标题大图.
 */
public class PicWithTitleViewModel extends DescViewModel {

    public String title;
    public String picUrl;

    public PicWithTitleViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        title = attributes.getString("title");
        picUrl = attributes.getString("picUrl");
    }

    @Override
    public int getViewModelType() {
        return 35016;
    }

    @Override
    public boolean isInValid() {
        return false;
    }
}
