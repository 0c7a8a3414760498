/*
 * Response wrapper whose getData returns the BuyingListModel payload held in its data field.
 */
package com.taobao.ju.android.atmosphere.net;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class AtmosphereResponse extends BaseNetResponse {

    public BuyingListModel data;
    @Override
    public Object getData() {
        return data;
    }

}
