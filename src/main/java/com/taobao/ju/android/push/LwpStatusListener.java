/*
 * Reports the LWP link state to user tracking as an EXT_LWP_STATUS event with status "on" or
 * "off"; PushBootstrap registers it. A failed connect and a disconnect both report "off", and the
 * exception passed in is not sent.
 */
package com.taobao.ju.android.push;

import com.selrovel.protocol.android.NetworkListener;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.verify.Verifier;

final class LwpStatusListener implements NetworkListener {
    LwpStatusListener() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Loss of the network is not tracked; only connect results and disconnects are.
     */
    @Override
    public void onNetworkUnavailable() {
    }

    @Override
    public void onConnectFailed(Exception e) {
        TrackFacade.ext(JExtParamBuilder.make(UTCtrlParam.EXT_LWP_STATUS)
                .add("status", "off"));
    }

    @Override
    public void onConnected() {
        TrackFacade.ext(JExtParamBuilder.make(UTCtrlParam.EXT_LWP_STATUS)
                .add("status", "on"));
    }

    @Override
    public void onDisconnected(Exception e) {
        TrackFacade.ext(JExtParamBuilder.make(UTCtrlParam.EXT_LWP_STATUS)
                .add("status", "off"));
    }

    @Override
    public void onRequest(long millis, long signUp, String userId) {
    }
}
