/*
 * Creates module views synchronously by validating each request and handing it to an
 * OreoViewManager, which receives this host, the activity and the listener. Activity lifecycle
 * calls are forwarded to that manager unchanged.
 */
package com.tmall.wireless.module.search.component;

import android.app.Activity;
import android.text.TextUtils;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

/**
 * Oreo view look-up container and constructor
 * */
public class OreoHost implements IOreoLifecycle {

	private Activity activity;

	private ITMUIEventListener listener;

	private OreoViewManager viewPool;

	public OreoHost(Activity activity, ITMUIEventListener listener) {
		this.activity = activity;
		this.listener = listener;
		
		viewPool = new OreoViewManager(this, this.activity, this.listener);
	}
	
	/**
	 * 同步创建组件方法
	 * **/
	public boolean syncCreateOreoView(OreoDataModel dataModel, XOreoCallback callback) {
		// A null model, an empty module name or a null callback returns false before the manager
		// is asked. Otherwise the manager's result is returned.
		if(dataModel == null || TextUtils.isEmpty(dataModel.moduleName) || callback == null) {
			return false;
		}
		
		return viewPool.getOreo(dataModel, callback);
	}

	@Override
	public void onActivityResume() {
		viewPool.onActivityResume();
	}

	@Override
	public void onActivityPause() {
		viewPool.onActivityPause();
	}

	@Override
	public void onActivityDestroy() {
		viewPool.onActivityDestroy();
	}
}
