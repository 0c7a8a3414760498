/*
 * Requests the server timestamp through BaseBusiness under request code 1 and delivers the decoded
 * servertime Response to the listener passed in. The other constants reuse the same small code
 * values as ExtCommonBusiness.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

/**
 * 聚划算通用业务类
 * 
 */
public class CommonBusiness extends BaseBusiness {

	public final static int GET_SERVER_TIME_STAMP = 1;
	public final static int GET_SESSION_ID = 2;
	public final static int CHECK_APP_VER = 3;
    public final static String GROUP = "juhuasuan";

	/**
	 * Passes no business listener, so results come only through the INetListener given to each
	 * call.
	 */
	public CommonBusiness(Context context) {
		super(context, null);
	}

	public CommonBusiness(Context context, IBusinessListener businessListener) {
		super(context, businessListener);
	}

	/**
	 * 获取服务器当前时间
	 */
	public void getServerTimeStamp(INetListener listener) {
		startRequest(GET_SERVER_TIME_STAMP, new com.taobao.ju.android.common.model.common.servertime.Request(), listener,
				com.taobao.ju.android.common.model.common.servertime.Response.class);
	}

}
