/*
 * Receives the outcome of a module view request: either the built view with its model and params,
 * or the failure.
 */
package com.tmall.wireless.module.search.component;

import android.view.View;

import com.tmall.wireless.module.search.component.model.OreoDataModel;

import java.util.Map;

public interface XOreoCallback {
	
	void onSuccess(View view, OreoDataModel dataModel, Map<String, Object> param);
	
	void onException(String moduleName, Exception ex, Map<String, Object> param);
}
