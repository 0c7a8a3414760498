/*
 * Base view plugin whose lifecycle callbacks and onNewCommand do nothing by default, and which
 * reports single launch mode and Integer.MIN_VALUE as layout id unless a subclass overrides them.
 */
package com.tmall.wireless.aidlservice.interfun.layer;

import android.os.Bundle;
import android.view.View;

/**
 * 视图插件，实现IViewLifeCycle接口
 * 
 */
public class ViewPlugin extends BasePlugin implements IViewLifeCycle {

	public static final int LAUNCH_MODE_SINGLE = 0;
	public static final int LAUNCH_MODE_MULTI = 1;

	protected PluginCallback mPluginCallback;

	public int getLaunchMode() {
		return LAUNCH_MODE_SINGLE;
	}

	public int getLayoutResId() {
		return Integer.MIN_VALUE;
	}

	@Override
	public void onCreate(View view, String params) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	public void onNewCommand(String params) {
	}

	public void setPluginCallback(PluginCallback callback) {
		mPluginCallback = callback;
	}

	/**
	 * Passes the event to the registered callback with this plugin as source; if no callback was
	 * set, the event is dropped.
	 */
	public void notifyLayer(int eventType, Bundle paras) {
		if (mPluginCallback != null)
			mPluginCallback.onEvent(eventType, ViewPlugin.this, paras);
	}
}
