/*
 * Returns the host Application from ApplicationHolder, holding the Globals class lock during the
 * call.
 */
package com.taobao.tao;

import android.app.Application;

import com.taobao.ju.android.sdk.ApplicationHolder;

public class Globals {
	public static synchronized Application getApplication(){
		return ApplicationHolder.getApplication();
	}
}
