/*
 * Wraps the data returned after CPS tracking is updated and returns it from getData unchanged.
 */
package com.taobao.ju.android.common.model.updatecpstrack;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class UpdateCpsTrackResponse extends BaseNetResponse {
    public UpdateCpsTrackResponseData data;

    @Override
    public UpdateCpsTrackResponseData getData() {
        return data;
    }
}
