/*
 * Runs one HTTP request for an HttpNetworkExt as an AsyncTaskExt. Each lifecycle hook (prepare,
 * work, result, error, finish) delegates to the owner. The work step sends the owner's request
 * synchronously through the owner's network, and the resulting Response is passed back to the
 * owner to dispatch.
 */
package com.taobao.jusdk.base.http;

import anetwork.channel.Response;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.task.AsyncTaskExt;

class HttpNetworkTask extends AsyncTaskExt{

	final HttpNetworkExt owner;

	HttpNetworkTask(HttpNetworkExt owner) {
		this.owner = owner;
	}

	@Override
	protected void onResult(Object result) throws GenericException {
		this.deliverResponse((Response)result);
	}

	@Override
	protected Object work() throws GenericException {
		return this.fetchResponse();
	}

	@Override
	protected void prepare() throws GenericException {
		owner.notifyUIBefore();
	}

	protected Response fetchResponse() throws GenericException {

		// This is a blocking call, and the owner's request and request context are read at send
		// time, so they must be set before the task runs.
		Response response = owner.network.syncSend(owner.request, owner.requestContext);
		
		return response;
	}

	protected void deliverResponse(Response response) throws GenericException {
		owner.dispatchResponse(response);
	}
	
	@Override
	protected void onError(GenericException exceptionHolder) {
		owner.notifyException(exceptionHolder);
	}
	
	@Override
	protected void finish() throws GenericException {
		owner.notifyUITaskEnd();
	}

}
