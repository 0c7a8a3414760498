/*
 * Post-processing hook: onCondition tests a request and response with user data, and intercept
 * gets the same plus the MtopExt and returns a response.
 */
package com.taobao.jusdk.base.intercepter;

import com.taobao.jusdk.base.mtopExt.MtopExt;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public interface IMtopPostIntercepter {

	boolean onCondition(MtopRequest request, MtopResponse response, Object userData);
	/**
     * 触发自动登录后的回调
     * @param resp 上一次请求的结果
     * @param userData 上次请求附带的UserData
     */
    MtopResponse intercept(MtopRequest mtopRequest,MtopResponse resp, Object userData, MtopExt mtopExt);
}
