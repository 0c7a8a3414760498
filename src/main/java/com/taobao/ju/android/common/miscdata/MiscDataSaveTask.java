/*
 * Writes a list of MiscData into the loader's cachePolicy from the background phase of an async
 * task. Its UI hooks are empty, and nothing is reported back once the write finishes.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.util.ArrayList;

class MiscDataSaveTask extends AsyncTaskExt {
    final DefaultMiscDataLoader loader;
    final ArrayList val$dataList;
    
    MiscDataSaveTask(final DefaultMiscDataLoader loader, final ArrayList val$dataList) {
        this.loader = loader;
        this.val$dataList = val$dataList;
    }
    
    @Override
    protected Object onDoAsync() throws GenericException {
        return this.saveToCache();
    }
    
    @Override
    protected void onUIAfter(final Object o) throws GenericException {
    }
    
    @Override
    protected void onUIBefore() throws GenericException {
    }
    
    protected Void saveToCache() throws GenericException {
        // The list is handed to putList as given; this task does not copy it.
        this.loader.cachePolicy.putList(this.val$dataList);
        return null;
    }
}
