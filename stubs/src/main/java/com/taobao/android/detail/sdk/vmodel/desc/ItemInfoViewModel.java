// Stand-in for the detail SDK's ItemInfoViewModel (outside code that nobody holds): a description block; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.desc;

import java.util.ArrayList;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ItemInfoViewModel extends DescViewModel {
    public String avType;
    public String itemId;
    public String jumpUrl;
    public String picUrl;
    public String price;
    public ArrayList<TagModel> tagList;
    public String tips;
    public String title;
    public String widthRatio;
    /** A tag picture beside the item (size in px at 2x). */
    public static class TagModel {
        public String url;
        public int width;
        public int height;
    }

    public ItemInfoViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        avType = data.getString("avType");
        itemId = data.getString("itemId");
        jumpUrl = data.getString("jumpUrl");
        picUrl = data.getString("picUrl");
        price = data.getString("price");
        tips = data.getString("tips");
        title = data.getString("title");
        widthRatio = data.getString("widthRatio");
        JSONArray tags = data.getJSONArray("tagList");
        if (tags != null) {
            tagList = new ArrayList<TagModel>();
            for (int i = 0; i < tags.size(); i++) {
                tagList.add(tags.getObject(i, TagModel.class));
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
