/*
 * Adds a delayed auto-next callback, flagged by a timeout, to the looper listener.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension.listener;

public interface IBannerBoxListener extends ILooperBoxListener {

	void onResume();
	
	void onStop();
	
	void onDelayAutoNext(boolean isTimeOut);
}
