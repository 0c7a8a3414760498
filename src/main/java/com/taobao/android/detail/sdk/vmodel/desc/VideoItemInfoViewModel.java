/*
 * Description-page view model for video item info that copies a picture url, jump url, item id,
 * video count and video tag url from the mapping and is never invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 描述：视频商品信息
 */
public class VideoItemInfoViewModel extends DescViewModel {

    public String picUrl;
    public String jumpUrl;
    public String itemId;
    public String videoCount;
    public String videoTagUrl;

    public VideoItemInfoViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject mapping) {
        // Each field takes the same-named string from the mapping, and a key that is absent leaves
        // its field null.
        picUrl = mapping.getString("picUrl");
        jumpUrl = mapping.getString("jumpUrl");
        itemId = mapping.getString("itemId");
        videoCount = mapping.getString("videoCount");
        videoTagUrl = mapping.getString("videoTagUrl");
    }

    @Override
    public int getViewModelType() {
        return 35007;
    }

    @Override
    public boolean isInValid() {
        // Stays valid even when every field came back null.
        return false;
    }

}
