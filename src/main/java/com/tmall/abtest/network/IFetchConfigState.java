/*
 * Callbacks for one fetch: begin stamp, success with the result or failure with code and message,
 * then cost and outcome.
 */
package com.tmall.abtest.network;

import com.tmall.abtest.model.AbConfigDo;

public interface IFetchConfigState {

    void onTaskBegin(long startStamp);

    void onFetchConfigSuccess(AbConfigDo result);

    void onFetchConfigFailed(String errorCode,String errorMsg);

    void onTaskEnd(long cost, boolean success);

}
