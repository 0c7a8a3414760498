/*
 * Holds the place-get response data parsed from the network and returns it from getData unchanged.
 */
package com.taobao.ju.android.common.model.place.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class MtopJuPlaceGetResponse extends BaseNetResponse {
    public MtopJuPlaceGetResponseData data;

    @Override
    public MtopJuPlaceGetResponseData getData() {
        return data;
    }
}
