/*
 * Carries the fields of an automatic-login MTOP call: the API name and version, the ecode and
 * session flags, and device, token, user and app identifiers. Most identifiers start null until a
 * caller fills them in.
 */
package com.taobao.login4android.biz.autologin.mtop;

import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginAutoLoginRequest implements IMTOPDataObject {
	public String API_NAME = "com.taobao.mtop.login.autoLogin";

	public String VERSION = "1.0";

	public boolean NEED_ECODE = false;

	public boolean NEED_SESSION = true;

	public boolean needCookie=false;

	public boolean needHavanaSsoToken=false;
	
	public String deviceKey=null;
	
	public String apdid=null;
	
	public String sdkVersion;
	
	public String umidToken=null;
	public String userId=null;
	public String autoLoginToken= null;
	public String appVersion=null;
    public String deviceTokenSign=null;
	
	public String deviceTokenKey=null;

	public String apiReferer;
	
	public long t;
	/**
	 * Unlike the other boolean flags except NEED_SESSION, this one starts true.
	 */
	public boolean useDeviceToken=true;

	public ComTaobaoMtopLoginAutoLoginRequest() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
}
