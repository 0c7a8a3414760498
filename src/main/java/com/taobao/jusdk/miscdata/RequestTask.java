/*
 * Runs one load request. prepareRequest sorts the key list in place, builds the request key and
 * registers the callbacks before claiming the key. A task that loses the claim returns null, and
 * its callbacks are served when the running fetch completes. handleRequestResult sends the request
 * when any key is stale; otherwise it releases the key and answers every registered callback from
 * the cache.
 */
package com.taobao.jusdk.miscdata;

import com.alibaba.akita.util.Log;
import com.taobao.jusdk.base.json.JsonUtils;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;
import java.util.List;

/**
 * onDoAsync() builds the request, and onUIAfter() either sends it or answers from the cache.
 */
class RequestTask extends AsyncTaskExt {

    final DefaultMiscDataLoader loader;
    final MiscDataCallback callback;
    final ParseCallback typedCallback;
    /**
     * Raw list of MiscKey, sorted in place by prepareRequest.
     */
    final List requestList;
    final IMiscType type;
    final boolean forceRequest;

    RequestTask(DefaultMiscDataLoader loader, List requestList, MiscDataCallback callback, ParseCallback typedCallback,
                IMiscType type, boolean forceRequest) {
        this.loader = loader;
        this.requestList = requestList;
        this.callback = callback;
        this.typedCallback = typedCallback;
        this.type = type;
        this.forceRequest = forceRequest;
    }

    @Override
    protected void onUIAfter(Object result) throws GenericException {
        handleRequestResult((MiscDataRequest) result);
    }

    @Override
    protected Object onDoAsync() throws GenericException {
        return prepareRequest();
    }

    @Override
    protected void onUIBefore() throws GenericException {
    }

    protected MiscDataRequest prepareRequest() throws GenericException {

        MiscDataRequest miscDataRequest = null;

        // Must run before buildRequestKey so that the same key set in any order yields one request
        // key.
        loader.sortKeys(requestList);

        String requestKey = loader.buildRequestKey(requestList);

        // add callback method
        loader.addCallback(requestKey, callback);

        // add typedCallbacks
        loader.addTypedCallback(requestKey, typedCallback, this.type);

        // check if it's being requested now
        boolean requestable = loader.addPendingKey(requestKey);

        if (requestable) {
            // forceRequest sends every key; otherwise only stale keys are sent. Example: a_x fresh
            // and b_y stale sends only b_y, and resolveFromCache later adds the cached a_x to the
            // result.
            List<MiscKey> shouldRequestList = forceRequest ? requestList : loader.filterStale(requestList);
            shouldRequestList = loader.fillDataTypes(shouldRequestList);

            String jsonString = null;
            // If serialisation fails the JSON stays null, but the request object is still built
            // and returned.
            try {
                jsonString = JsonUtils.pojo2json(shouldRequestList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            miscDataRequest = new MiscDataRequest();
            miscDataRequest.setUserRequestList(requestList);
            miscDataRequest.setShouldRequestList(shouldRequestList);
            miscDataRequest.setRequestJsonString(jsonString);
        }

        return miscDataRequest;
    }

    protected void handleRequestResult(MiscDataRequest result) throws GenericException {

        // A null result means another task holds this request key, so this task does nothing
        // further.
        if (result != null) {
            if (result.getShouldRequestList() != null && result.getShouldRequestList().size() > 0) {
                // need request network to update cache;
                loader.requestFromNetwork(result);

            } else {
                Log.d("DefaultMiscDataLoader", "don't ask network, just use cache");
                // don't ask network, just use cache;
                String requestKey = loader.buildRequestKey(requestList);
                // Released here because no network callback will run to release it.
                loader.removePendingKey(requestKey);

                ArrayList<MiscData> resultList = loader.getCachedList(result.getUserRequestList());

                // A non-null but empty cache list still counts as success and is delivered as an
                // empty list.
                if (resultList != null && requestList != null && requestList.size() != 0) {
                    Log.d("DefaultMiscDataLoader", "use cache on success");
                    loader.notifySuccess(requestList, resultList);
                } else {
                    Log.d("DefaultMiscDataLoader", "use cache on error");
                    loader.notifyFailure(requestList, loader.errorCode);
                }
            }
        }
    }
}
