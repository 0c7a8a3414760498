/*
 * Receives the code that AutoReadSmsCheckCode takes from an SMS, called on its worker thread.
 */
package com.ali.user.mobile.app.util;

public interface AutoReadSmsCheckCodeCallBack {
	void OnAutoReadSms(String sms);
}
