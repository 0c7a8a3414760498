/*
 * Runs one remote call over HTTP. call builds an HttpUrlRequest from the configured URL and
 * request list, adds identity headers, then hands it to the configured Transport and blocks on the
 * returned Future for the response body as a String. If the transport fails with an HttpException
 * while the URL holds the current environment domain, the request is retried once against the
 * environment IP. Other failures, and a failed retry, become RpcException codes.
 */
package com.ali.user.mobile.rpc.transport.http;

import com.ali.user.mobile.app.config.LoginDNS;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.net.transport.Response;
import com.ali.user.mobile.net.transport.Transport;
import com.ali.user.mobile.rpc.config.RpcConfig;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.transport.RpcCaller;
import com.taobao.verify.Verifier;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.apache.http.message.BasicHeader;

public class HttpCaller implements RpcCaller {
	private RpcConfig mRpcConfig;
	private Object reqData;

	/**
	 * Only the config and the request data are kept; the request data must be an ArrayList,
	 * because call casts it before sending.
	 */
	public HttpCaller(RpcConfig rcpConfig, Method method, Object requestData) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.mRpcConfig = rcpConfig;
		this.reqData = requestData;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object call() throws RpcException {
		HttpUrlRequest httpReq = new HttpUrlRequest(this.mRpcConfig.getUrl());
		httpReq.setReqData((ArrayList) reqData);
		addHeader(httpReq);
		try {
			return innerCall(httpReq);
		} catch (InterruptedException e) {
			// Code 13 reports that the wait on the transport future was interrupted.
			throw new RpcException(13, "" + e);
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			// Only HttpException causes are retried or mapped; any other cause, including a null
			// one, becomes code 9.
			if (cause == null || !(cause instanceof HttpException)) {
				throw new RpcException(9, "" + e);
			}
			try {
				if (httpReq.getUrl().contains(LoginDNS.getCurrentEnvDomain())) {
					//如果走到这里，需要使用IP访问
					String originUrl = httpReq.getUrl();
					originUrl = originUrl.replace(LoginDNS.getCurrentEnvDomain(), LoginDNS.getCurrentEnvIp());
					httpReq.setUrl(originUrl);
					return innerCall(httpReq);
				} else {
					HttpException httpException = (HttpException)cause;
					int code = httpException.getCode();
					code = transferCode(code);
					throw new RpcException(code, httpException.getMsg());
				}
			} catch (InterruptedException e1) {
				throw new RpcException(13, "" + e1);
			} catch (ExecutionException e2) {
				// A failed retry is reported the same way as a first failure, with no further
				// attempt.
				Throwable cause2 = e2.getCause();
				if (cause2 == null || !(cause2 instanceof HttpException)) {
					throw new RpcException(9, "" + e2);
				}
				HttpException e3 = (HttpException) cause2;
				int code = e3.getCode();
				code = transferCode(code);
				throw new RpcException(code, e3.getMsg());
			}

		}
	}

	private Object innerCall(HttpUrlRequest httpReq) throws InterruptedException, ExecutionException {
		AliUserLog.i("HttpCaller", "innerCall threadid = " + Thread.currentThread().getId() + "; " + httpReq.toString());
		Future<Response> future = getHttpTransport().execute(httpReq);
		// Blocks the calling thread until the transport finishes; errors raised inside the
		// transport arrive here wrapped in ExecutionException.
		Response response = future.get();
		if (response == null) {
			throw new RpcException(9, "response is null");
		}
		// The body bytes are decoded with the platform default charset.
		String responseString = new String(response.getResData());
		AliUserLog.v("HttpCaller", "threadid = " + Thread.currentThread().getId() + "; rpc response:  " +responseString);
		return responseString;
	}
	
	// maps an http error code to the rpc error code
	private int transferCode(int code){
		// Codes 1 to 7 are shifted up by one, e.g. 3 becomes 4; any other code, such as 9, is
		// returned unchanged.
		switch(code){
			case 1:
				code = 2;
				break;
			case 2:
				code = 3;
				break;
			case 3:
				code = 4;
				break;
			case 4:
				code = 5;
				break;
			case 5:
				code = 6;
				break;
			case 6:
				code = 7;
				break;
			case 7:
				code = 8;
				break;
		}
		return code;
	}
	
	private Transport getHttpTransport() {
		Transport responseTransport = this.mRpcConfig.getHttpTransport();
		// A missing transport fails with IllegalArgumentException before any request is sent.
		if (responseTransport == null) {
			throw new IllegalArgumentException("must set default http transport");
		}		
		return responseTransport;
	}
	private void addHeader(HttpUrlRequest httpUrlRequest){
		String apdid = AppInfo.getInstance().getApdid();
		String clientId = AppInfo.getInstance().getClientId();
		// The unit-deploy flag is sent as the text "true" or "false" alongside the device id and
		// client id.
		boolean isUnitDeploy = DataProviderFactory.getDataProvider().isUnitDeploy();
		httpUrlRequest.addHeader(new BasicHeader("did", apdid));
		httpUrlRequest.addHeader(new BasicHeader("clientId", clientId));
		httpUrlRequest.addHeader(new BasicHeader("isUnitDeployed",isUnitDeploy+""));
	}
}
