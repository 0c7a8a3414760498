/*
 * Relays the outcome of a combo query to the listener held by a ComboRequestHolder, and caches the
 * first successful result on that holder. Failures are forwarded whenever a listener is reachable,
 * while a success is stored and forwarded only when the holder has no data yet.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.network.combo.QueryComboData;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

class ComboQueryListener implements MtopRequestListener {
    final ComboRequestHolder owner;

    ComboQueryListener(ComboRequestHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Object params) {
        onComboFailure((MtopResponse) params);
    }

    @Override
    public void onSuccess(Object result) {
        onComboSuccess((QueryComboData) result);
    }

    public void onComboSuccess(QueryComboData result) {
        // A later success that arrives after data is cached is dropped without notifying the
        // listener.
        if (this.owner.comboData == null) {
            this.owner.comboData = result;
            if (this.owner.listenerRef != null) {
                MtopRequestListener<QueryComboData> listener = this.owner.listenerRef.get();
                // The reference can yield null, in which case nothing is forwarded but the result
                // stays cached on the holder.
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        }
    }

    public void onComboFailure(MtopResponse result) {
        if (this.owner.listenerRef != null) {
            MtopRequestListener<QueryComboData> listener = this.owner.listenerRef.get();
            if (listener != null) {
                listener.onFailure(result);
            }
        }
    }

}
