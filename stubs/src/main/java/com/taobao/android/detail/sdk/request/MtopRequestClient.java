// Stand-in for the detail SDK's MtopRequestClient (outside code that nobody holds): an mtop client built with its parameters, ttid and listener (mRemoteBusiness is built at once), sent by execute().
package com.taobao.android.detail.sdk.request;

import android.view.View;
import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import java.lang.ref.WeakReference;

public abstract class MtopRequestClient<P extends MtopRequestParams, R> extends AbsMtopRequestClient<P, R> {

    /** A view (loading mask) that the client's callers hide once the answer is in. */
    public View mMask;
    public WeakReference<MtopRequestListener<R>> mRequestListenerRef;

    public MtopRequestClient(P params, String ttid, MtopRequestListener<R> listener) {
        super(params, ttid, listener);
        this.mRequestListenerRef = new WeakReference<>(listener);
        buildRemoteBusiness();
    }
}
