/*
 * Turns one JSON entry of a content list into a ContentListViewModel.ContentInfo holding a name, a
 * text and the image strings, which are converted through StringConverter.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.detail.sdk.utils.EntryConverter;

class ContentItemConverter implements EntryConverter {
    final ContentListViewModel owner;

    ContentItemConverter(ContentListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object jsonObj) {
        return convertItem(jsonObj);
    }

    public ContentListViewModel.ContentInfo convertItem(Object jsonObj) {
        // Each entry must be a JSONObject; any other type makes this cast throw
        // ClassCastException.
        JSONObject jsonObject = (JSONObject) jsonObj;
        ContentListViewModel.ContentInfo contentInfo = new ContentListViewModel.ContentInfo();
        // fastjson's getString returns null for an absent key, so name and content may be null.
        contentInfo.name = jsonObject.getString("name");
        contentInfo.content = jsonObject.getString("content");
        contentInfo.image = DataUtils.convertJSONArray(jsonObject.getJSONArray("image"), new StringConverter(this));
        return contentInfo;
    }
}
