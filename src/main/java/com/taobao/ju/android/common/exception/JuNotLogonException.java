/*
 * Marks a call that failed because no user is logged in; NotLoginExceptionHandler reacts to this
 * type.
 */
package com.taobao.ju.android.common.exception;

import com.taobao.ju.android.sdk.exception.JuException;

public class JuNotLogonException extends JuException {

	private static final long serialVersionUID = 8696175786327420472L;

	public JuNotLogonException(Throwable exception) {
		super("Not Logined::Need call login process.", exception);
	}

}
