/*
 * Holds the outcome of handling an event as an int code plus an optional Bundle payload. SUCCESS
 * and FAILURE are shared instances, so a result that carries its own bundle should be a new
 * object.
 */
package com.taobao.android.detail.sdk.event;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

public class DetailEventResult implements EventResult {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;

    public static final DetailEventResult SUCCESS = new DetailEventResult(RESULT_SUCCESS);
    public static final DetailEventResult FAILURE = new DetailEventResult(RESULT_FAILURE);


    public int result;

    public Bundle bundle;

    public DetailEventResult(int result) {
        this.result = result;
    }


    /**
     * True only for code 0; any other value counts as failure, not just RESULT_FAILURE.
     */
    public boolean isSuccess() {
        return this.result == RESULT_SUCCESS;
    }

    /**
     * Returns the bundle field as is, which stays null unless a caller assigned it.
     */
    public Bundle getData() {
        return bundle;
    }
}
