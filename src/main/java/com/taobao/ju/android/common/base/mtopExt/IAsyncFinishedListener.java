/*
 * Callback that AsyncRequestTask invokes after buildResult with the final response, which may be
 * null.
 */
package com.taobao.ju.android.common.base.mtopExt;

import mtopsdk.mtop.domain.MtopResponse;

public interface IAsyncFinishedListener {

    void onAsyncFinished(MtopResponse mtopResponse, IRequestContext requestContext);
}
