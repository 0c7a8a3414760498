/*
 * Receives a typed load's start, its result, or its failure with retry count.
 */
package com.tmall.wireless.module.search.xmodel;

import mtopsdk.mtop.domain.MtopResponse;

public interface DataCallBack <T>{

    void onSuccess(T t);

    void onLoadDataStart();

    void onFailed(MtopResponse mRsp, int retryTimes, String failedMessage);

}
