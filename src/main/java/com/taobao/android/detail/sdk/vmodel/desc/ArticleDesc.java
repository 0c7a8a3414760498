/*
 * Fills an article component's view model by copying seven strings from its JSON data as given.
 * The component counts as invalid when the thumbnails or the title is null or empty, while every
 * other field may stay null.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ArticleDesc extends BaseDesc {
  
  public String thumbnails;
  public String title;
  public String author;
  public String authorAvatar;
  public String tagUrl;
  public String updateTime;
  public String likeCount;
  
  public ArticleDesc(ComponentModel model) {
    super(model);
  }
  
  @Override  //解析组件自定义的数据，子类根据自己的需要重写
  public void onViewModelCreate(JSONObject data) {
    // A key absent from data leaves its field null, because getString returns null for it;
    // likeCount and updateTime are kept as text, not parsed.
    thumbnails = data.getString("thumbnails");
    title = data.getString("title");
    author = data.getString("author");
    authorAvatar = data.getString("authorAvatar");
    tagUrl = data.getString("tagUrl");
    updateTime = data.getString("updateTime");
    likeCount = data.getString("likeCount");
  }
  
  @Override  //返回当前组件的类型
  public int getViewModelType() {
    return 35031;
  }
  
  @Override // 判断组件数据是否有效，根据子组件需要重写
  public boolean isInValid() {
    return TextUtils.isEmpty(thumbnails) || TextUtils.isEmpty(title);
  }
}
