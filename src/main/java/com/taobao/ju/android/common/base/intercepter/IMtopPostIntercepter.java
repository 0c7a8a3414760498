/*
 * A post-response hook. onCondition picks which responses to handle, then intercept returns a
 * replacement response built through the given MtopExt, or null.
 */
package com.taobao.ju.android.common.base.intercepter;

import com.taobao.ju.android.common.base.mtopExt.MtopExt;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public interface IMtopPostIntercepter {

    boolean onCondition(MtopRequest mtopRequest, MtopResponse mtopResponse, Object requestContext);

    MtopResponse intercept(MtopRequest mtopRequest, MtopResponse mtopResponse, Object requestContext, MtopExt mtopExt);

}
