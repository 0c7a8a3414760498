package com.taobao.business;

import android.taobao.apirequest.ApiID;
import android.taobao.apirequest.ApiResult;

import com.taobao.verify.Verifier;

/**
 * onSuccess receives the returned value. onError receives the ApiID and ApiResult, so a listener
 * shared by several requests can tell which one failed.
 */
public interface IRemoteBusinessRequestListener {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 数据接口请求成功
	 * 
	 * @param remoteBusiness 请求的业务类
	 * @param context 调用者上下文
	 * @param requestType 请求类型
	 * @param returnValue 返回值
	 */
	public void onSuccess(BaseRemoteBusiness remoteBusiness,
						  Object context, int requestType, Object returnValue);

	/**
	 * 数据接口请求失败
	 * 
	 * @param remoteBusiness 请求的业务类
	 * @param context 调用者上下文
	 * @param requestType 请求类型
	 * @param apiID 请求的apiID，如果有多个请求，可以根据apiId具体得出是哪个请求出错
	 * @param apiResult 详细错误信息
	 */
	public void onError(BaseRemoteBusiness remoteBusiness,
						Object context, int requestType, ApiID apiID, ApiResult apiResult);
}
