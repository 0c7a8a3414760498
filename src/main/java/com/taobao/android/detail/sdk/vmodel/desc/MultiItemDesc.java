/*
 * A container view model with no fields of its own and no divider that is never invalid; its view
 * type reflects its sub-items.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class MultiItemDesc extends BaseDesc {
  
  public MultiItemDesc(ComponentModel model) {
    super(model);
  }
  
  @Override  //解析组件自定义的数据，子类根据自己的需要重写
  public void onViewModelCreate(JSONObject data) {
    
  }
  
  @Override
  public DividerViewModel onBuildDivider() {
    return null;
  }
  
  @Override  //返回当前组件的类型
  public int getViewModelType() {
    return 35040;
  }
  
  @Override // 判断组件数据是否有效，根据子组件需要重写
  public boolean isInValid() {
    return false;
  }
  
  @Override
  public String getViewType() {
    // For example, key "multi" with three sub-items whose first key is "item" gives
    // "multi_item_3"; with no sub-items it is just the key.
    return subItems.size() > 0 ? key + "_" + subItems.get(0).key + "_" + subItems.size() : key;
  }
}
