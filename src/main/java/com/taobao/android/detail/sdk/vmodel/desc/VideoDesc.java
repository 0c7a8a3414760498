/*
 * Copies a video component's picture URL, jump URL, item ID, video count and tag URL from JSON as
 * plain strings; the component is never reported invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class VideoDesc extends BaseDesc {
    
    public String picUrl;
    public String jumpUrl;
    public String itemId;
  
    public String videoCount;
    public String videoTagUrl;
    
    public VideoDesc(ComponentModel model) {
        super(model);
    }
    
    @Override  //解析组件自定义的数据，子类根据自己的需要重写
    public void onViewModelCreate(JSONObject data) {
      picUrl = data.getString("picUrl");
      jumpUrl = data.getString("jumpUrl");
      itemId = data.getString("itemId");
  
      // videoCount is kept as text, not parsed; an absent key leaves it null rather than zero.
      videoCount = data.getString("videoCount");
      videoTagUrl = data.getString("videoTagUrl");
    }
    
    @Override  //返回当前组件的类型
    public int getViewModelType() {
        return 35007;
    }
    
    @Override // 判断组件数据是否有效，根据子组件需要重写
    public boolean isInValid() {
      return false;
    }
}
