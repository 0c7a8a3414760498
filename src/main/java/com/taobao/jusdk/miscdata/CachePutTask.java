/*
 * Hands the list given at construction to the loader's cache policy from onDoAsync, the only hook
 * with a body.
 */
package com.taobao.jusdk.miscdata;

import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.util.ArrayList;

/**
 * Writes fetched entries through the cache policy; nothing happens when it finishes.
 */
class CachePutTask extends AsyncTaskExt {

    final DefaultMiscDataLoader loader;
    final ArrayList dataList;

    CachePutTask(DefaultMiscDataLoader loader, ArrayList dataList) {
        this.loader = loader;
        this.dataList = dataList;
    }

    @Override
    protected void onUIAfter(Object result) throws GenericException {

    }

    @Override
    protected Object onDoAsync() throws GenericException {
        return saveList();
    }

    @Override
    protected void onUIBefore() throws GenericException {

    }

    /**
     * Always returns null, so onUIAfter receives no result; a GenericException thrown by putList
     * is not caught here.
     */
    protected Void saveList() throws GenericException {

        loader.cachePolicy.putList(dataList);
        return null;
    }
}
