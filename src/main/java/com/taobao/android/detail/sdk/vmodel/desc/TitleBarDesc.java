/*
 * Holds a section title bar: the title is read from the JSON key "text", alongside colors, an
 * optional link and a logo. It is invalid without a title, and its view type is the component key
 * alone.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TitleBarDesc extends BaseDesc {

  public String title;
  public String titleColor;
  public String lineColor;
  public String backgroundColor;
  public String linkText;
  public String linkUrl;
  public String logo;

  /**
   * Passes a null model to BaseDesc, for title bars created without a component model.
   */
  public TitleBarDesc(){
    super(null);
  }

  public TitleBarDesc(ComponentModel model) {
    super(model);
  }

  @Override
  public void onViewModelCreate(JSONObject data) {

    title = data.getString("text");
    titleColor = data.getString("titleColor");
    lineColor = data.getString("lineColor");
    linkText = data.getString("linkText");
    linkUrl = data.getString("linkUrl");
    backgroundColor = data.getString("backgroundColor");
    logo = data.getString("logo");
  }

  @Override
  public int getViewModelType() {
    return 35009;
  }

  @Override
  public boolean isInValid() {
    return TextUtils.isEmpty(title);
  }

  @Override
  public String getViewType() {
    return key;
  }
}
