/*
 * A box listener that is told when the looping box resumes and when it stops.
 */
package com.taobao.ju.android.compat.ui.boxsys.extension.listener;

public interface ILooperBoxListener extends IBoxListener {

	void onResume();
	
	void onStop();
}
