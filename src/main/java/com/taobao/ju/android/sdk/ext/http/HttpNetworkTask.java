/*
 * Ties one HTTP request of its owner to the AsyncTaskExt hooks: onDoAsync sends the owner's
 * request synchronously and returns the Response, onUIAfter passes it to the owner's
 * handleResponse, and the before, end and exception hooks forward to the owner's notify methods.
 */
package com.taobao.ju.android.sdk.ext.http;

import anetwork.channel.Response;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

/**
 * 网络请求任务
 *
 */
class HttpNetworkTask  extends AsyncTaskExt {
	final HttpNetworkExt owner;
	
	HttpNetworkTask(HttpNetworkExt exe){
		this.owner = exe;
	}
	
	@Override
	protected Object onDoAsync() throws GenericException {
		return sendRequest();
	}

	@Override
	protected void onUIAfter(Object result) throws GenericException {
		// The cast holds because onDoAsync returns the Response produced by sendRequest.
		dispatchResponse((Response)result);		
	}

	@Override
	protected void onUIBefore() throws GenericException {
		owner.notifyUIBefore();
	}

	/**
	 * 提交网络请求
	 * @return
	 * @throws GenericException
	 */
	protected Response sendRequest() throws GenericException {
		// Reads network, request and requestContext from the owner each time it is called.
		return owner.network.syncSend(owner.request, owner.requestContext);
	}

	/**
	 * 处理返回请求
	 * @param response
	 * @throws GenericException
	 */
	protected void dispatchResponse(Response response) throws GenericException {
		owner.handleResponse(response);
	}

	@Override
	protected void onHandleGenericException(GenericException e) {
		owner.notifyException(e);
	}

	@Override
	protected void onUITaskEnd() throws GenericException {
		owner.notifyUITaskEnd();
	}
}
