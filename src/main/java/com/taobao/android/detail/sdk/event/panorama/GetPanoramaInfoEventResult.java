/*
 * Reply to a panorama-info request that pairs an integer status code with a Bundle of data, read
 * through isSuccess and getData.
 */
package com.taobao.android.detail.sdk.event.panorama;

import android.os.Bundle;

import com.taobao.android.trade.event.EventResult;

/**
 * the result of getting info of panorama<br/>
 */

public class GetPanoramaInfoEventResult implements EventResult {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;

    public int result;
    private Bundle bundle;

    public GetPanoramaInfoEventResult(int result, Bundle bundle) {
        this.result = result;
        this.bundle = bundle;
    }

    public boolean isSuccess() {
        // Only RESULT_SUCCESS counts; any other code, not just RESULT_FAILURE, makes this false.
        return this.result == RESULT_SUCCESS;
    }

    public Bundle getData(){
        return bundle;
    }
}
