/*
 * Loads the gift list for one broadcaster by sending a GiftListRequest, and the reply reaches the
 * listener as a GiftListResponse.
 */
package com.taobao.ju.android.live.gift.business;

import com.taobao.ju.android.live.business.BaseDetailBusiness;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

public class GiftListBusiness extends BaseDetailBusiness {

    public GiftListBusiness(IRemoteBaseListener listener) {
        super(listener);
    }

    public void queryGiftList(String broadcasterId) {
        GiftListRequest request = new GiftListRequest();
        // Long.parseLong throws NumberFormatException for a null or non-numeric id, and this
        // happens before any request starts.
        request.broadcasterId = Long.parseLong(broadcasterId);
        startRequest(1, request, GiftListResponse.class);
    }
}
