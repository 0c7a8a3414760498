/*
 * Receives the outcome of one MiscDataBusiness call and reports it through the loader, reading the
 * key lists from the config object set in requestFromNetwork. On success it decodes and persists
 * the response, adds cached entries for keys the response omitted, and notifies success or, if
 * nothing was gathered, failure. Errors and exceptions notify failure with the request id as the
 * error code. onUITaskEnd releases the pending request key.
 */
package com.taobao.jusdk.miscdata;

import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;

import api.mtop.ju.service.MiscDataBusiness;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class NetCallback implements INetListener {

    final DefaultMiscDataLoader loader;
    final MiscDataBusiness request;

    NetCallback(DefaultMiscDataLoader loader, MiscDataBusiness request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onUIBefore(int requestId, Object request) throws GenericException {

    }

    @Override
    public void onException(int requestId, Object request, GenericException exception) {
        loader.notifyFailure(this.request.getConfigObject().getUserRequestList(), requestId);
    }

    @Override
    public void onSuccess(int requestId, MtopResponse response, BaseOutDo baseOutDo, Object request)
            throws GenericException {
        ArrayList<MiscData> resultList = loader.extractResponseData(baseOutDo);

        //get missed list & fill from cache
        ArrayList<MiscData> missedList = loader.resolveFromCache(this.request.getConfigObject().getUserRequestList(),
                resultList);

        loader.persistList(resultList);


        if (resultList != null) {
            resultList.addAll(missedList);
        } else {
            resultList = missedList;
        }


        // if cacheList is null or size equals 0, means request failed
        if (this.request.getConfigObject().getUserRequestList() == null || resultList == null
                || resultList.size() == 0) {

            loader.notifyFailure(this.request.getConfigObject().getUserRequestList(), requestId);
        } else {
            loader.notifySuccess(this.request.getConfigObject().getUserRequestList(), resultList);

            // Only the keys actually sent get new fetch times, and only on success, so keys from a
            // failed fetch stay stale and are requested again next time.
            loader.recordFetchTimes(new ArrayList<MiscKey>(this.request.getConfigObject().getShouldRequestList()));
        }

    }

    @Override
    public void onError(int requestId, MtopResponse response, Object request) throws GenericException {

        loader.notifyFailure(this.request.getConfigObject().getUserRequestList(), requestId);
    }

    @Override
    public void onUITaskEnd(int requestId, Object request) throws GenericException {

        // Recomputes the key from the same sorted user list, so it matches the key claimed in
        // prepareRequest.
        String requestKey = loader.buildRequestKey(this.request.getConfigObject().getUserRequestList());

        // remove request lock
        loader.removePendingKey(requestKey);

    }

}
