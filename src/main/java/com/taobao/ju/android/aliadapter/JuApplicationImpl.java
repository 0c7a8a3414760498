/*
 * Supplies the container Application by returning the one held in Globals; no state is kept here.
 */
package com.taobao.ju.android.aliadapter;

import android.app.Application;

import com.taobao.aliadapter.interfaces.IAliApplication;
import com.taobao.tao.Globals;

public class JuApplicationImpl implements IAliApplication {

	@Override
	public Application getContainerApplication() {
		return Globals.getApplication();
	}

}
