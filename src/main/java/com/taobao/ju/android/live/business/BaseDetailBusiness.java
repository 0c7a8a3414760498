/*
 * Wraps one MTOP request at a time. startRequest cancels any request it still holds, then builds a
 * new RemoteBusiness from the request object with a fixed business header and biz id 59, and sends
 * results to the listener given at construction. destroy unregisters that listener from the held
 * request and clears every reference, so a later startRequest would register a null listener.
 */
package com.taobao.ju.android.live.business;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 数据请求处理相关
 * 
 */
public class BaseDetailBusiness {

	private RemoteBusiness mRemoteBusiness;
	public IRemoteBaseListener mIRemoteListener;
	private IMTOPDataObject mRequestDo;

	public BaseDetailBusiness(IRemoteBaseListener irl) {
		mIRemoteListener = irl;
	}

	public void startRequest(int id, IMTOPDataObject requestDo,
			Class<?> classType) {
		mRequestDo = requestDo;
		// Only one request is tracked, so the previous one is cancelled before its reference is
		// replaced.
		if (mRemoteBusiness != null) {
			mRemoteBusiness.cancelRequest();
		}
		Map<String,String> map=new HashMap<>();
		map.put("x-m-biz-live-bizcode","juhuasuan_android");
		mRemoteBusiness = (RemoteBusiness) RemoteBusiness.build(requestDo)
				.registeListener(mIRemoteListener).reqContext(this)
				.setBizId(59).headers(map);

		mRemoteBusiness.startRequest(id, classType);
	}

	public IMTOPDataObject getRequest() {
		return mRequestDo;
	}

	public void destroy() {
		if (mRemoteBusiness != null) {
			mRemoteBusiness.registeListener(null);
			mRemoteBusiness = null;
		}
		
		mIRemoteListener = null;
		mRequestDo = null;
	}

}
