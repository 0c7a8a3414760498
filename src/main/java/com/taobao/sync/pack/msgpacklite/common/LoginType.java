/*
 * Enumerates login requirements, each carrying an integer code that getLoginType returns.
 */
package com.taobao.sync.pack.msgpacklite.common;

public enum LoginType {
	DEFAULT(-1),

	NEED_LOGIN(0),

	NEED_USERID(1),

	NEED_NOTHING(2) ;
	
	private int loginType;

	
	public final int getLoginType() {
		return loginType;
	}

	/**
	 * Enum constants are singletons, so this rewrites the code for every user of that constant in
	 * the process.
	 */
	public final void setLoginType(int loginType) {
		this.loginType = loginType;
	}



	private LoginType(int loginType) {
		this.loginType = loginType;
	}
}
