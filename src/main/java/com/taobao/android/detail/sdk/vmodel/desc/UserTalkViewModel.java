/*
 * Copies thumbnail, title, tag URL, author, avatar, update time and like count strings for a user
 * post from the JSON attributes. The model is invalid when either thumbnails or title is empty.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class UserTalkViewModel extends DescViewModel {

    public String thumbnails;
    public String title;
    public String tagUrl;
    public String author;
    public String authorAvatar;
    public String updateTime;
    public String likeCount;

    public UserTalkViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    @Override
    public void onViewModelCreate(JSONObject attributes) {
        // thumbnails is kept as a single string as read, not split into a list.
        thumbnails = attributes.getString("thumbnails");
        title = attributes.getString("title");
        author = attributes.getString("author");
        authorAvatar = attributes.getString("authorAvatar");
        tagUrl = attributes.getString("tagUrl");
        // updateTime and likeCount remain strings, so no date or number parsing happens here.
        updateTime = attributes.getString("updateTime");
        likeCount = attributes.getString("likeCount");
    }

    @Override
    public int getViewModelType() {
        return 35031;
    }

    @Override
    public boolean isInValid() {
        return TextUtils.isEmpty(thumbnails) || TextUtils.isEmpty(title);
    }
}
