/*
 * Result of handling an event: an int status code, where only 0 counts as success, plus an
 * optional Bundle payload. SUCCESS and FAILURE are single shared instances whose result and bundle
 * fields are public and writable.
 */
package com.taobao.android.detail.sdk.event;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

public class DetailResult implements EventResult {
    
    public static final int RESULT_SUCCESS = 0;
    
    
    public static final int RESULT_FAILURE = 1;
    
    
    public static final DetailResult SUCCESS = new DetailResult(RESULT_SUCCESS);
    
    
    public static final DetailResult FAILURE = new DetailResult(RESULT_FAILURE);
    
    public int result;
    
    public Bundle bundle;
    
    public DetailResult(int result) {
        this.result = result;
    }
    
    /**
     * Any code other than 0 counts as failure, not only RESULT_FAILURE.
     */
    public boolean isSuccess() {
        return result == RESULT_SUCCESS;
    }
    
    public Bundle getData() {
        return bundle;
    }
}
