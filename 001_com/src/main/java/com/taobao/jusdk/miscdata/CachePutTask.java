package com.taobao.jusdk.miscdata;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.task.AsyncTaskExt;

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
    protected void postExecute(Object result) throws GenericException {

    }

    @Override
    protected Object work() throws GenericException {
        return saveList();
    }

    @Override
    protected void prepare() throws GenericException {

    }

    protected Void saveList() throws GenericException {

        loader.cachePolicy.putList(dataList);
        return null;
    }
}
