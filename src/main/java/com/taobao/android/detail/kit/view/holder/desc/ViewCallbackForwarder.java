/*
 * Vessel view callback that passes each viewCall's parameter map and result callback unchanged to
 * the host's handleViewCall, so the host answers calls from the view.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import com.taobao.vessel.base.ResultCallback;
import com.taobao.vessel.callback.VesselViewCallback;

import java.util.Map;

class ViewCallbackForwarder implements VesselViewCallback {

    final DescViewHost owner;

    ViewCallbackForwarder(DescViewHost owner) {
        this.owner = owner;
    }

    @Override
    public void viewCall(Map<String, Object> params, ResultCallback result) {
        owner.handleViewCall(params, result);
    }

}
