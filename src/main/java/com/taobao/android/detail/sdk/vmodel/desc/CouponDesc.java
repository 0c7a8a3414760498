/*
 * Builds a coupon component's view model: four display strings are copied from the JSON, and the
 * getCouponApi entry is turned into a Unit. A missing or empty getCouponApi leaves that field
 * null, and the coupon is never reported invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.model.base.Unit;

public class CouponDesc extends BaseDesc {
  
  
  /**
   field	type	描述
   price	String	购物券价格，比如： 10元
   timePeriod	String	有效期
   tips	String	优惠券组件的文案
   title	String	优惠券组件的标题
   getCouponApi	Unit		用户点击领取购物券调用的接口
   */
  
  public String price;
  public String timePeriod;
  public String tips;
  public String title;
  public Unit getCouponApi;
  
  public CouponDesc(ComponentModel model) {
    super(model);
  }
  
  @Override  //解析组件自定义的数据，子类根据自己的需要重写
  public void onViewModelCreate(JSONObject data) {
  
    price = data.getString("price");
    timePeriod = data.getString("timePeriod");
    tips = data.getString("tips");
    title = data.getString("title");
    
    // getCouponApi is read as text and then parsed on its own into a Unit; any parse failure is
    // caught and leaves the field null, so the rest of the coupon still loads.
    String getCouponApiStr = data.getString("getCouponApi");
    if (TextUtils.isEmpty(getCouponApiStr)) {
      getCouponApi = null;
    } else {
      try {
        getCouponApi = JSONObject.parseObject(getCouponApiStr, Unit.class);
      } catch (Exception e) {
        getCouponApi = null;
      }
    }
  }
  
  @Override  //返回当前组件的类型
  public int getViewModelType() {
    return 35008;
  }
  
  @Override // 判断组件数据是否有效，根据子组件需要重写
  public boolean isInValid() {
    return false;
  }
}
