/*
 * Writes a list of items to the loader's cache policy through putList inside onDoAsync; the other
 * hooks do nothing, and the result is always null.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.util.ArrayList;

class MemCacheWriteTask extends AsyncTaskExt{
	final DefaultMiscDataLoader loader;
	final ArrayList items;
	MemCacheWriteTask(DefaultMiscDataLoader loader,ArrayList items){
		super();
		this.loader = loader;
		this.items = items;
	}

	@Override
	protected void onUIBefore() throws GenericException {
	}

	@Override
	protected Object onDoAsync() throws GenericException {
		return writeCache();
	}

	@Override
	protected void onUIAfter(Object arg0) throws GenericException {
	}
	
	protected Void writeCache() throws GenericException{
		//持久化到disk
		loader.cachePolicy.putList(items);
		
		return null;
	}
}
