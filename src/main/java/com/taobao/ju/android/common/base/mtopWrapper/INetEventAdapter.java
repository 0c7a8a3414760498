/*
 * No-op implementation of every INetListener callback, so a caller can subclass it and override
 * only the callbacks it needs. Each method body is empty and throws nothing, even where the
 * signature allows GenericException.
 */
package com.taobao.ju.android.common.base.mtopWrapper;

import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class INetEventAdapter implements INetListener {

	@Override
	public void onUIBefore(int requestCode, Object paramObject)
			throws GenericException {
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse response,
			BaseOutDo paramBaseOutDo, Object paramObject)
			throws GenericException {

	}

	@Override
	public void onException(int paramInt, Object paramObject,
			GenericException paramGenericException) {

	}

	/**
	 * Leaving this empty means a subclass that skips onError silently drops error responses.
	 */
	@Override
	public void onError(int requestCode, MtopResponse response,
			Object reqContent) throws GenericException {

	}

	@Override
	public void onUITaskEnd(int arg0, Object arg1) {

	}
}
