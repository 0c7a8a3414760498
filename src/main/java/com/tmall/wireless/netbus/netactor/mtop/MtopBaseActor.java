/*
 * Shared base for the mtop actors: it holds the request, output class, context, response headers
 * and an MtopBuilder that the subclasses build lazily and reuse. It extends MtopRequest, and its
 * own call returns null.
 */
package com.tmall.wireless.netbus.netactor.mtop;

import android.content.Context;

import com.tmall.wireless.netbus.base.TMNetBaseRequest;
import com.tmall.wireless.netbus.base.TMNetHttpType;
import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseRequest;
import com.tmall.wireless.netbus.netactor.NetbusActor;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopBuilder;

public  class MtopBaseActor<T> extends MtopRequest implements NetbusActor {

	protected final TMNetMtopBaseRequest mRequest;
	protected Class mOutputClassType;
	protected Context mContext;
	protected Map<String, List<String>> mHeaders;
	private static final long serialVersionUID = 1L;
	
	protected MtopBuilder mBuidler;

	public MtopBaseActor(Context context,TMNetBaseRequest mtopRequest, Class<?> clazzType) {
		mContext = context;
		mOutputClassType = clazzType;
		// The cast needs a TMNetMtopBaseRequest; any other TMNetBaseRequest throws
		// ClassCastException here.
		mRequest = (TMNetMtopBaseRequest) mtopRequest;
	}
	
	protected MethodEnum getMtopHttpType(TMNetHttpType tmHttpType) {
	    // Only GET maps to GET; every other value, null included, becomes POST.
	    return TMNetHttpType.GET == tmHttpType ? MethodEnum.GET : MethodEnum.POST;
	}

	@Override
	public Object call() throws Exception {
		return null;
	}
}
