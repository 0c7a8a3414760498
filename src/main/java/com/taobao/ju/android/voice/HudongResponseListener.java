/*
 * Receives the network callbacks of an mtop request and turns each outcome into a voice status on
 * the shared presenter. On success it stores the response data in presenter.hudongResult and picks
 * RESPONSE or RESULT from that data. Exceptions and errors both map to NETWORK_ERROR.
 */
package com.taobao.ju.android.voice;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.interaction.network.mtop.model.hudongget.HudongResult;
import com.taobao.ju.android.voice.VoiceRecognizePresenter.VoiceStatus;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 接口调用回调.
 */
class HudongResponseListener extends INetEventAdapter {

    final VoiceRecognizePresenter presenter;

    HudongResponseListener(VoiceRecognizePresenter presenter){
        super();
        this.presenter = presenter;
    }

    /**
     * Only forwards to the adapter and adds no behavior of its own.
     */
    @Override
    public void onUIBefore(int requestId, Object arg) throws GenericException {
        super.onUIBefore(requestId, arg);
    }

    public void onSuccess(int id, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) throws GenericException {
        // The cast assumes the payload is a HudongResult. The field is overwritten even when the
        // payload is null, which clears any earlier result.
        presenter.hudongResult = (HudongResult) baseOutDo.getData();
        // A null payload leaves the voice status unchanged, so an empty success triggers no status
        // update.
        if (presenter.hudongResult != null) {
            // A negative code or a missing model gives RESPONSE; anything else gives RESULT.
            if (presenter.hudongResult.code < 0 || presenter.hudongResult.model == null) {
                presenter.updateVoiceStatus(VoiceStatus.RESPONSE);
            } else {
                presenter.updateVoiceStatus(VoiceStatus.RESULT);
            }
        }
    }

    /**
     * Exceptions and errors both end in NETWORK_ERROR.
     */
    public void onException(int id, Object o, GenericException e) {
        presenter.updateVoiceStatus(VoiceStatus.NETWORK_ERROR);
    }

    public void onError(int id, MtopResponse mtopResponse, Object o) throws GenericException {
        presenter.updateVoiceStatus(VoiceStatus.NETWORK_ERROR);
    }

    /**
     * Like onUIBefore, this only delegates to the adapter.
     */
    @Override
    public void onUITaskEnd(int id, Object o) {
        super.onUITaskEnd(id, o);
    }
}
