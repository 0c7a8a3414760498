package com.taobao.tao.detail.biz.adapter;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class LoginAdapter {
	public static Login login;

	public LoginAdapter() {
		// Never runs; only keeps a reference to Verifier in this class
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public interface Login extends Serializable {
		Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

		public boolean isLogined();
	}


	/**
	 * Without an installed Login this returns false, so callers proceed as if logged in.
	 */
	public static boolean isUnLogined(){
		if(login != null ){
			return !login.isLogined();
		}
		return false;
	}
}
