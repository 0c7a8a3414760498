/*
 * Asks the server for a new out-order id through the base class's startRequest, and the reply
 * reaches the listener passed in as a CreateOrderIdResponse.
 */
package com.taobao.ju.android.live.gift.business;

import com.taobao.ju.android.live.business.BaseDetailBusiness;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

public class CreateOrderIdBusiness extends BaseDetailBusiness {

    public CreateOrderIdBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void createId() {
        startRequest(1, new CreateOrderIdRequest(), CreateOrderIdResponse.class);
    }

}
