/*
 * Receives the endorsement request's outcome. On success it stores the result in the holder's
 * cache and opens the gallery with it. Both failure callbacks do nothing, so the cache stays empty
 * and the next tap requests again.
 */
package com.taobao.android.detail.kit.view.holder.main;

import com.taobao.android.detail.sdk.request.endorsement.EndorsementResult;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

class EndorsementRequestCallback implements MtopRequestListener {
    final EndorsementClickListener clickListener;

    EndorsementRequestCallback(EndorsementClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        onEndorsementLoaded((EndorsementResult) data);
    }

    @Override
    public void onFailure(Object data) {

    }

    @Override
    public void onSystemFailure(MtopResponse response) {

    }

    public void onEndorsementLoaded(EndorsementResult endorsementResult){
        // Caching before opening lets later taps skip the request.
        clickListener.holder.endorsementCache = endorsementResult.result;
        clickListener.holder.goGalleryActivity(endorsementResult.result);
    }
}
