/*
 * Runs a WeappComponent's engine render off the UI thread. doInBackground passes the component's
 * page name, the captured render parameters and the JSON data to asyncRenderWithPageName. It skips
 * the call when the engine is null and logs any exception so it does not escape the background
 * thread.
 */
package com.tmall.wireless.module.search.component.entity;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.Map;

class AsyncRenderTask extends AsyncTask<Void, Void, Void> {
	final WeappComponent __this;
	final Map renderParams;
	final JSONObject data;

	AsyncRenderTask(WeappComponent __this, Map renderParams, JSONObject data) {
		this.__this = __this;
		this.renderParams = renderParams;
		this.data = data;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (__this.weappEngine != null) {
			try{
				__this.weappEngine.asyncRenderWithPageName(__this.pageName, renderParams, data);
			}catch(Exception e){
				String msg = "weapp asyncRenderWithPageName exception pageName=" + __this.pageName;
				SearchLog.e("search.searchitems", msg, e);// $NON-NLS-0$
			}
		}

		return null;
	}
}
