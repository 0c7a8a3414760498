/*
 * Post-request interceptor for MTOP calls. When a request that needs ecode comes back with an
 * invalid session, it logs in again from locally stored data and re-sends the request through the
 * given MtopExt. The login service is created lazily from the stored context. A static flag makes
 * any interception that starts while another is logging in return null.
 */
package com.taobao.jusdk.base.intercepter;

import android.content.Context;

import api.mtop.ju.service.LoginBusiness2;

import com.alibaba.akita.util.AkitaLog;
import com.taobao.jusdk.base.mtopExt.MtopExt;
import com.taobao.jusdk.model.JuUser;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class AutoLoginIntercepter implements IMtopPostIntercepter{
	
	public static final String TAG = "AutoLoginIntercepter";
	private LoginBusiness2 loginService;
	/**
	 * 静态变量，防止两个处理同时发起
	 */
	public static boolean IS_LOGINING = false;
	
	private Context context;
	
	public AutoLoginIntercepter(Context context){
		this.context = context;
	}
	
	private LoginBusiness2 getLoginService(){
		if(loginService == null){
			loginService = new LoginBusiness2(context, null);
		}
		return loginService;
	}
	
	@Override
	public boolean onCondition(MtopRequest mtopRequest,
			MtopResponse mtopResponse, Object reqContext) {
		// A null request or a null response means no interception.
		if (mtopRequest != null && mtopRequest.isNeedEcode()
				&& mtopResponse != null
				&& mtopResponse.isSessionInvalid()) {
				return true;
		}
		return false;
	}

	@Override
	public MtopResponse intercept(MtopRequest request, MtopResponse mtopResponse, Object reqContext,
			MtopExt mtopExt) {
		
		MtopResponse result = null;
		if(!IS_LOGINING){
			try{
				IS_LOGINING = true;
				// The request is re-sent only if login returns a user with a session id.
				// Otherwise, or on any exception, null is returned.
				JuUser user = this.getLoginService().loginWithLocalDataSync();
				if(user != null){
					if(user.sid != null){
						result = mtopExt.syncRequest();
					}
				}
			}catch(Exception e){
				AkitaLog.e(TAG, e.toString());
			}finally{
				// The flag is cleared in finally, so a failed or throwing login does not block
				// later attempts.
				IS_LOGINING = false;
			}
		}
		return result;
	}
}
