/*
 * Resolves a batch of misc-data keys in two phases on the loader. buildRequest runs off the UI
 * thread: it sorts the keys, derives a list key, registers the callback under it, and builds a
 * LoadRequest holding the keys to fetch and their JSON form. dispatchResult then runs on the UI
 * thread. It either asks the loader to fetch from the network or, when nothing needs fetching,
 * answers the callback from cache with success or an error.
 */
package com.taobao.ju.android.common.miscdata;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

class MiscDataFetchTask extends AsyncTaskExt {
    final DefaultMiscDataLoader loader;
    final List val$requestList;
    final MiscDataCallback val$listener;
    final boolean val$forceNetwork;
    
    MiscDataFetchTask(final DefaultMiscDataLoader loader, final List val$requestList, final MiscDataCallback val$listener, final boolean val$forceNetwork) {
        this.loader = loader;
        this.val$requestList = val$requestList;
        this.val$listener = val$listener;
        this.val$forceNetwork = val$forceNetwork;
    }
    
    @Override
    protected Object onDoAsync() throws GenericException {
        return this.buildRequest();
    }
    
    @Override
    protected void onUIAfter(final Object o) throws GenericException {
        this.dispatchResult((LoadRequest)o);
    }
    
    @Override
    protected void onUIBefore() throws GenericException {
    }
    
    protected LoadRequest buildRequest() throws GenericException {
        LoadRequest loadRequest = null;
        // Sorting happens before the key is derived, so lists holding the same keys in different
        // orders can map to one key.
        this.loader.sortRequestList(this.val$requestList);
        final String requestListKey = this.loader.getRequestListKey(this.val$requestList);
        // The callback is attached before needRequest is checked, so it is registered even when no
        // request is built.
        this.loader.handleDataReceiverListener(requestListKey, this.val$listener);
        // When the loader reports no request is needed, null is returned and dispatchResult does
        // nothing for this task.
        if (this.loader.needRequest(requestListKey)) {
            List<MiscDataKey> list;
            if (this.val$forceNetwork) {
                // A forced refresh asks for every key, copied into a new list so handleMockedList
                // acts on the copy, not the caller's list.
                list = new ArrayList<MiscDataKey>(this.val$requestList);
            }
            else {
                list = this.loader.getRequestList(this.val$requestList);
            }
            this.loader.handleMockedList(list);
            final List<MiscDataKey> miscdataHasTList = this.loader.getMiscdataHasTList(list);
            String pojo2json;
            try {
                pojo2json = JsonUtils.pojo2json(miscdataHasTList);
            }
            catch (Exception ex) {
                Logger.e("DefaultMiscDataLoader", ex);
                pojo2json = null;
            }
            (loadRequest = new LoadRequest()).userRequestList = this.val$requestList;
            loadRequest.shouldRequestList = miscdataHasTList;
            loadRequest.requestJsonString = pojo2json;
        }
        return loadRequest;
    }
    
    protected void dispatchResult(final LoadRequest loadRequest) throws GenericException {
        if (loadRequest != null) {
            // A null or empty list means every key can be served locally, so the cache branch
            // runs.
            if (loadRequest.shouldRequestList != null && loadRequest.shouldRequestList.size() > 0) {
                this.loader.getMiscdata(loadRequest);
            }
            else {
                Logger.d("DefaultMiscDataLoader", "don't ask network, just use cache");
                this.loader.removeRequestKey(this.loader.getRequestListKey(this.val$requestList));
                // Reads the cache for the caller's full list, not just the keys that would have
                // been fetched.
                final ArrayList<MiscData> allRequestCache = this.loader.getAllRequestCache(loadRequest.userRequestList);
                if (allRequestCache != null && allRequestCache.size() > 0) {
                    Logger.d("DefaultMiscDataLoader", "use cache on success");
                    this.loader.handleSuccessCallBack(this.val$requestList, allRequestCache);
                }
                else {
                    Logger.d("DefaultMiscDataLoader", "use cache on error");
                    // Called when the cache lookup returns null or an empty list.
                    this.loader.handleOnExceptionCallBack(this.val$requestList, this.loader.REQUEST_TYPE_GET_DATA_FROM_CACHE_ERROR);
                }
            }
        }
    }
}
