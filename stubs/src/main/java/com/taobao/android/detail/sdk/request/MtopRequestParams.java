// Stand-in for the detail SDK's MtopRequestParams (outside code that nobody holds): the detail SDK's name for mtop request parameters.
package com.taobao.android.detail.sdk.request;

public interface MtopRequestParams extends com.taobao.android.trade.boost.request.mtop.MtopRequestParams {
}
