/*
 * Builds module views asynchronously through an OreoAgent created for each loader, and relays
 * results and actions to the caller's XOreoCallback and the page's ITMUIEventListener. getOreo
 * wraps each request in an adapter that carries that request's data model, so success reports
 * return it alongside the view. The lifecycle methods forward the activity state to the agent.
 */
package com.tmall.wireless.module.search.component;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tmall.oreo.OreoCallbackEx;
import com.tmall.oreo.OreoParams;
import com.tmall.oreo.exception.OreoException;
import com.tmall.oreo.pool.OreoAgent;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.component.model.OreoDataModel;

/**
 * Asynchronous loader which build component async
 * */
public class OreoAsyncLoader implements IOreoLifecycle {
	
	private Activity activity;
	
	private ITMUIEventListener listener;
	
	private OreoAgent pool;
	
	public OreoAsyncLoader(Activity activity, ITMUIEventListener listener) {
		this.activity = activity;
		this.listener = listener;
		pool = new OreoAgent(activity);
	}
	

	public boolean acceptable(String moduleName) {
		if(TextUtils.isEmpty(moduleName)) {
			return false;
		}
		
		// Requires a segment of letters, digits or underscores, then a slash, then at least two
		// more characters. For example, search/item_card matches, while search/a and a name
		// without a slash do not.
		String regex = "^([a-zA-Z0-9_]+)/([a-zA-Z0-9_#]+.+)$";
		return moduleName.matches(regex);
	}

	public boolean getOreo(OreoDataModel dataModel, XOreoCallback callback) {
		if(callback == null) {
			return false;
		}
		
		// dataModel can't be empty
		if(dataModel == null) {
			// A null model is reported synchronously with the code empty_model and null params,
			// and false is returned without contacting the agent. A null callback returns false
			// without any report.
			callback.onException("empty_model", new Exception("Data model is null."), null);
			return false;
		}
		
		return pool.asyncCreateView(dataModel.moduleName, dataModel.data, 
				new AsyncCallbackAdapter(dataModel, callback, listener));
	}

	@Override
	public void onActivityResume() {
		pool.onActivityResume();
	}

	@Override
	public void onActivityPause() {
		pool.onActivityPause();
	}

	@Override
	public void onActivityDestroy() {
		pool.onActivityDestroy();
	}
	
	private static class AsyncCallbackAdapter extends OreoCallbackEx {
		
		private XOreoCallback callback;
		
		private OreoDataModel model;
		
		private ITMUIEventListener listener;
		
		public AsyncCallbackAdapter(OreoDataModel model, 
				XOreoCallback callback, ITMUIEventListener listener) {
			super();
			this.model = model;
			this.callback = callback;
			this.listener = listener;
		}
		

		@Override
		public void onSuccess(String moduleName, View view, OreoParams callbackInfo) {
			callback.onSuccess(view, model, callbackInfo.oreoParams);
		}

		@Override
		public void onException(String moduleName, OreoException oreoException, OreoParams callbackInfo) {
			callback.onException(moduleName, oreoException, callbackInfo.oreoParams);
		}
		
		@Override
		public void onAction(String action, Object data) {
			// Routes the action through ActionDispatcher, which triggers the listener only for the
			// open-URL and modify-and-search actions.
			super.onAction(action, data);
			ActionDispatcher.callNative(listener, action, data);
		}
	}
}
