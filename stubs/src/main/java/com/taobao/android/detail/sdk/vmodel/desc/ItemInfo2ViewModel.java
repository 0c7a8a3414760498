// Stand-in for the detail SDK's ItemInfo2ViewModel (outside code that nobody holds): a description block; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ItemInfo2ViewModel extends DescViewModel {
    public String picUrl;
    public String price;
    public String title;
    public String avType;
    public String itemId;
    public String jumpUrl;
    public String widthRatio;
    public ItemInfo2ViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        picUrl = data.getString("picUrl");
        price = data.getString("price");
        title = data.getString("title");
        avType = data.getString("avType");
        itemId = data.getString("itemId");
        jumpUrl = data.getString("jumpUrl");
        widthRatio = data.getString("widthRatio");
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
