/*
 * Follows the same request path as the coupon task: a Unit and its parameters become an ApiRequest
 * flagged with setNeedEcode(true) and go to the inherited request method. RequestApiResponse,
 * holding an ApiResponse, is named as the reply type.
 */
package com.taobao.tao.detail.biz.api5.desc;

import android.content.Context;

import com.taobao.detail.domain.base.Unit;
import com.taobao.mtop.api.ApiResponse;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public class DescRequestApiBusiness extends AsynApiTask {

 public DescRequestApiBusiness(Context rootAbstractActivity) {
  super(rootAbstractActivity);
 }

 @Override
 protected Class<? extends BaseOutDo> getResponseClass() {
  return RequestApiResponse.class;
 }

 public static class RequestApiResponse extends BaseOutDo {
  private ApiResponse data;
  
  public String apiName;

  public RequestApiResponse() {
  }

  @Override
  public ApiResponse getData() {
   return data;
  }

  public void setData(ApiResponse data) {
   this.data = data;
  }
 }
 
 /**
  * Without a unit no request is made and nothing reports that to the caller. This instance is
  * still returned so the call can be chained.
  */
 public DescRequestApiBusiness request(Unit unit, Map<String, String> requestParam, ApiRequestListener listener) {
  if(unit != null){
   ApiRequest req = new ApiRequest(unit,requestParam);
        req.setNeedEcode(true);
        super.request(req, requestParam, listener);
  }
  
  return this;
 }
 
}
