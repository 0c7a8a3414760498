/*
 * Issues one network call: updateCpsTrack builds an empty UpdateCpsTrackRequest and hands it to
 * the inherited startRequest under code UPDATECPSTRACK, naming UpdateCpsTrackResponse as the
 * expected reply type.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.updatecpstrack.UpdateCpsTrackRequest;
import com.taobao.ju.android.common.model.updatecpstrack.UpdateCpsTrackResponse;

public class UpdateCpsTrackBusiness extends BaseBusiness {
    
    /** 调用updateCpsTrack接口 */
    public final static int UPDATECPSTRACK = 1701;
    
    public UpdateCpsTrackBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }
    
    public void updateCpsTrack(INetListener netListener) {
        UpdateCpsTrackRequest request = new UpdateCpsTrackRequest();
        // The request carries no fields, and no userId is given, so the startRequest overload
        // without one is used.
        startRequest(UPDATECPSTRACK, request, netListener, UpdateCpsTrackResponse.class);
    }
}
