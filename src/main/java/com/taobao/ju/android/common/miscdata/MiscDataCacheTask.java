/*
 * Writes a list of misc data into the cache policy of the given loader on a background thread;
 * doInBackground calls saveToCache, and the pre- and post-execute hooks do nothing.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

/**
 * 杂项数据缓存任务
 *
 */
class MiscDataCacheTask extends AsyncTaskExt {
     /**
      * Stored by reference from the constructor, so later changes by the caller reach the cache
      * write.
      */
     private final ArrayList miscDataList;
     private final DefaultMiscDataLoader loader;
     
     MiscDataCacheTask(DefaultMiscDataLoader miscDataLoader, ArrayList datas) {
       this.loader = miscDataLoader;
       this.miscDataList = datas;
       // Boolean.FALSE unboxes to false, so this block never runs.
       if (Boolean.FALSE) {
           String.valueOf(Verifier.class);
       }
	}

	
	@Override
	protected void onPostExecute(Object adata) throws GenericException {
		  
	}

	@Override
	protected Object doInBackground() throws GenericException {
		return saveToCache();
	}

	@Override
	protected void onPreExecute() throws GenericException {
			
	}
    

	
	/**
	 * 写入缓存
	 * @return
	 */
	protected Void saveToCache() throws GenericException {
		// Called from doInBackground. onPostExecute is empty, so nothing waits on or reports this
		// write.
		loader.cachePolicy.putList(miscDataList);
		return null;
	}

}
