// Stand-in for the trade SDK's MtopRequestListener (outside code that nobody holds): a RequestListener whose failure is the gateway's MtopResponse.
package com.taobao.android.trade.boost.request.mtop;

import mtopsdk.mtop.domain.MtopResponse;

public interface MtopRequestListener<T> extends RequestListener<T, MtopResponse> {

    /** A system (network, gateway) failure; a failure like any other unless the listener tells them apart. */
    default void onSystemFailure(MtopResponse response) {
        onFailure(response);
    }
}
